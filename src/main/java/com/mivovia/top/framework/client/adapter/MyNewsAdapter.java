package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.SysNewsBean;
import com.mivovia.top.framework.client.mainplayer.KCDaGangActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息中心adapter
 */
public class MyNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<SysNewsBean.Data.MessageList> messageList;
    private Activity activity;
    private Context context;

    public MyNewsAdapter(List<SysNewsBean.Data.MessageList> messageList, LayoutInflater inflater, Context context, Activity activity) {
        this.messageList = messageList;
        this.activity = activity;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = messageList.get(position).getType();//类型(1:产品样式  2:图片样式  3:文字样式)

        if (type == 1) {

            ((ActivityViewHolder) holder).logoView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).goodsLayout.setVisibility(View.VISIBLE);
            // With no logo URL the image view is cleared, so it does not keep whatever it showed
            // before this holder was recycled.
            if (!TextUtils.isEmpty(messageList.get(position).getLogoUrl())) {
                Glide.with(this.context).load(messageList.get(position).getLogoUrl()).placeholder(R.mipmap.top2).error(R.mipmap.top2).into(((ActivityViewHolder) holder).goodsLogoView);
            } else {
                Glide.with(this.context).clear(((ActivityViewHolder) holder).goodsLogoView);
                ((ActivityViewHolder) holder).goodsLogoView.setImageDrawable(null);
            }

        } else if (type == 2) {
            ((ActivityViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).goodsLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(messageList.get(position).getLogoUrl())) {
                // The last argument is passed through to AppUtils as given.
                AppUtils.LoadInterImage1(this.context, messageList.get(position).getLogoUrl(), ((ActivityViewHolder) holder).logoView, 40);
            }
        } else {
            ((ActivityViewHolder) holder).logoView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).goodsLayout.setVisibility(View.GONE);

        }
        ((ActivityViewHolder) holder).logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //app跳转
                if (!TextUtils.isEmpty(messageList.get(position).getRouteUrl())) {
                    AppLinksUtil.getlinkport(messageList.get(position).getRouteUrl(), context);
                } else {
                    Intent intent = new Intent(context, KCDaGangActivity.class);
                    intent.putExtra("MindLogoUrl", messageList.get(position).getLogoUrl());
                    context.startActivity(intent);
                }

            }
        });
        // A status of 0 shows the unread marker. Any other value hides it.
        if (messageList.get(position).getSts() == 0) {

            ((ActivityViewHolder) holder).readIconView.setVisibility(View.VISIBLE);

        } else {
            ((ActivityViewHolder) holder).readIconView.setVisibility(View.GONE);
        }
        ((ActivityViewHolder) holder).goodsNameView.setText(messageList.get(position).getProductName() + "");
        ((ActivityViewHolder) holder).introView.setText(messageList.get(position).getMark() + "");
        ((ActivityViewHolder) holder).timeView.setText(messageList.get(position).getSendTime() + "");
        // Caps the title at screen width minus 60dp. For example, 1080px at density 3 gives 1080 -
        // 180 = 900px. A failure here is logged and the title keeps its layout width.
        try {
            ((ActivityViewHolder) holder).titleView.setMaxWidth(
                    ScreenUtil.getScreenWidth(this.context) - ScreenUtil.dp2Px(60.0f, this.context)

            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ((ActivityViewHolder) holder).titleView.setText(messageList.get(position).getMessageTitle() + "");
        ((ActivityViewHolder) holder).contentView.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件

        ((ActivityViewHolder) holder).fromView.setText("查看详情");
        final String ms = messageList.get(position).getMessageContent();
        if (!TextUtils.isEmpty(ms)) {
            // Messages containing "href=" are turned into a partly clickable span. All other
            // messages are shown as plain text.
            if (ms.contains("href=")) {

                // Any failure while parsing or styling is only logged, so one malformed message
                // cannot stop the list from binding.
                try {

                    // Only the visible text of an anchor is captured; the tag and its attributes
                    // are dropped, so "see <a href='x'>here</a>" contributes "here".
                    String re = "<a[^>]*>([^<]*)</a>";
                    Pattern pattern = Pattern.compile(re);
                    Matcher matcher = pattern.matcher(ms);
                    // 查找字符串中是否有匹配正则表达式的字符/字符串
                    String yy = "";
                    // The loop keeps the last match, so with several anchors only the last
                    // anchor's text is used as the highlighted word.
                    while (matcher.find()) {
                        yy = matcher.group(1);
                    }

                    // Only single-quoted href values match; a double-quoted href leaves url empty
                    // and the link does nothing when tapped.
                    String r2 = "href='(.*?)'";
                    Pattern p2 = Pattern.compile(r2);
                    Matcher m2 = p2.matcher(ms);
                    String url = "";
                    // As with the text, the last href wins when the message holds several links.
                    while (m2.find()) {

                        url = m2.group(1);
                    }


                    // Every anchor is replaced by the same captured text, quoted so that a '$' or
                    // backslash in it is taken literally.
                    String text = ms.replaceAll(re, Matcher.quoteReplacement(yy));
                    // The span starts at the first occurrence of the text, which can be earlier
                    // plain text rather than the former link. If the text is empty, s and e are
                    // both 0 and the spans cover nothing.
                    int s = text.indexOf(yy);
                    int e = s + yy.length();
                    //创建一个 SpannableString对象
                    final SpannableString sp = new SpannableString(text);
                    //设置高亮样式一
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The captured final copy lets the click handler read the URL after this bind
                    // returns.
                    final String linkUrl = url;
                    sp.setSpan(new ClickableSpan() {


                        @Override
                        public void onClick(View widget) {

                            // An empty URL makes the click a no-op instead of routing nowhere.
                            if (!TextUtils.isEmpty(linkUrl)) {
                                AppLinksUtil.getlinkport(linkUrl, context);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Overrides the default link colour from super so the clickable part
                            // matches the highlight colour.
                            ds.setColor(context.getResources().getColor(R.color.text1B6FDB));
                        }
                    }, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ((ActivityViewHolder) holder).contentView.setText(sp);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                ((ActivityViewHolder) holder).contentView.setText(ms + "");
            }

        }
        ((ActivityViewHolder) holder).goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners are optional. Taps do nothing until a listener is registered.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            }
        });
        ((ActivityViewHolder) holder).logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            }
        });
        ((ActivityViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain click on the whole row reports to the long-click listener, with the
                // bound position.
                if (longItemClickListener != null) {
                    longItemClickListener.onItemLongClick(position);
                }
            }
        });
    }

    private OnitemClick itemClickListener;
    private OnLongitemClick longItemClickListener;

    public void setOnitemClickLintener(OnitemClick clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setOnitemLongClick(OnLongitemClick clickListener) {
        this.longItemClickListener = clickListener;
    }

    public interface OnitemClick {
        void onItemClick(int p);
    }

    public interface OnLongitemClick {
        void onItemLongClick(int p);
    }

    /**
     * One holder type serves all three message styles. The bind toggles the logo and goods
     * sections per type.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView fromView;
        TextView goodsNameView;
        TextView titleView;
        TextView contentView;
        LinearLayout secondaryLayout;
        LinearLayout itemLayout;
        LinearLayout goodsLayout;
        RoundedCornersImageView logoView;
        RoundedCornersImageView goodsLogoView;
        ImageView readIconView;
        TextView introView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.fromView = (TextView) itemView.findViewById(R.id.tv_from);
            this.goodsNameView = (TextView) itemView.findViewById(R.id.tv_goodsName);

            this.contentView = itemView.findViewById(R.id.tv_newscontent);
            this.secondaryLayout = itemView.findViewById(R.id.ll2);
            this.itemLayout = itemView.findViewById(R.id.ll1);
            this.goodsLayout = itemView.findViewById(R.id.ll_goods);
            this.logoView = itemView.findViewById(R.id.iv_logo);
            this.goodsLogoView = itemView.findViewById(R.id.iv_logol_goods);
            this.readIconView = itemView.findViewById(R.id.iv_isread);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.introView = (TextView) itemView.findViewById(R.id.tvintro);


        }
    }

}
