/*
 * Binds video entries into RecyclerView rows. Each row shows a title, a creation time, mark and
 * state texts with their #-delimited parts colored, a status button, a rounded logo and an
 * optional footer image. Every view type gets the same ActivityViewHolder, so each row goes
 * through the same binding. Taps on the button and on the mark row pass their route URL and the
 * context to AppLinksUtil.getlinkport, and a tap on the row reports its position to the registered
 * item listener. The list passed to the constructor is kept by reference, so its contents at bind
 * time are what the rows show.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.MyMiVideoListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyMIShiPinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final int typeActivity = 0;
    private final int typeFoot = 1;
    private LayoutInflater inflater;
    /**
     * Read by getItemCount and by every bind, so changes the owner makes to this list object show
     * up in later binds.
     */
    private List<MyMiVideoListBean.DataBean.MyPremiumVideoListBean> videoList;
    private OnitemClick itemClickListener;
    private OnitemClickShare shareClickListener;
    private OnDianzanClick likeClickListener;
    private RoundedCornersImageView imageView;
    private int totalCount;
    private Activity activity;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every holder from onCreateViewHolder is an ActivityViewHolder, so this branch runs for
        // each row.
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.contentTitleText.setText("" + videoList.get(position).getGoodsName());
            activityViewHolder.createTimeText.setText("" + videoList.get(position).getCreateTimeDesc());
            // A null mark becomes the text "null" here, but the visibility check below uses the
            // raw value, so markLayout is hidden for null and empty marks.
            setDataColorForm("" + videoList.get(position).getMark(), activityViewHolder.reviewCountText, "#1B6FDB");
            setDataColorForm("" + videoList.get(position).getStateDesc(), activityViewHolder.stateTimeText, "#FF0000");

            if (!TextUtils.isEmpty(videoList.get(position).getMark())) {
                activityViewHolder.markLayout.setVisibility(View.VISIBLE);
            } else {
                activityViewHolder.markLayout.setVisibility(View.GONE);
            }
            int goodsStatus = videoList.get(position).getStatus();
            // Only statuses 10 and -10 change the button; for any other value it keeps the text,
            // color and background a previously bound row left on the recycled view.
            if (goodsStatus == 10) {
                //去观看
                activityViewHolder.checkTimesText.setTextColor(Color.parseColor("#FFFFFF"));
                activityViewHolder.checkTimesText.setText("去观看");
                activityViewHolder.checkTimesText.setBackgroundResource(R.drawable.bacg101);
            } else if (goodsStatus == -10) {
                //已过期
                activityViewHolder.checkTimesText.setTextColor(Color.parseColor("#FFFFFF"));
                activityViewHolder.checkTimesText.setText("已过期");
                activityViewHolder.checkTimesText.setBackgroundResource(R.drawable.bacg112);
            }
            // Shows top1 while loading and on failure, and applies GlideRoundTransform to the
            // loaded image.
            Glide.with(context).load(videoList.get(position).getLogoUrl()).apply(
                    new RequestOptions().placeholder(R.mipmap.top1)
                            .error(R.mipmap.top1)
                            .transform(new GlideRoundTransform(context))).into(activityViewHolder.image);

            // Visibility is set on both branches because a recycled row may still show the
            // previous item's footer.
            if (!TextUtils.isEmpty(videoList.get(position).getFooterUrl())) {
                activityViewHolder.footerImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(videoList.get(position).getFooterUrl()).apply(
                        new RequestOptions().placeholder(R.mipmap.top1)
                                .error(R.mipmap.top1)
                                .transform(new GlideRoundTransform(context))).into(activityViewHolder.footerImage);
            } else {
                activityViewHolder.footerImage.setVisibility(View.GONE);
            }

            // Listeners are set on every bind, so a reused view always points at its current
            // position, and the click reads the list at that position when it happens.
            activityViewHolder.checkTimesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty route URL makes the tap do nothing.
                    if (!TextUtils.isEmpty(videoList.get(position).getRouteUrl())) {
                        AppLinksUtil.getlinkport(
                                videoList.get(position).getRouteUrl(),
                                context);
                    }
                }
            });

            activityViewHolder.markLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(videoList.get(position).getMarkRouteUrl())) {
                        AppLinksUtil.getlinkport(
                                videoList.get(position).getMarkRouteUrl(),
                                context);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a registered listener, a row tap does nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        }

    }

    /**
     * 设置字符串的字体颜色
     *
     * @param content
     * @param textView
     * @param color
     */
    private void setDataColorForm(String content, TextView textView, String color) {

        // Each #...# segment is shown without its # marks and colored, with no size change.
        // Example: "x#5#y" displays as "x5y" and colors index 1..2. On an exception the text is
        // shown plain with the # marks removed, so a recycled row never keeps its old text.
        try {
            if (content.contains("#")) {
                String substring = content.replace("#", "");

                //设置字符串内容
                SpannableString spannableString = new SpannableString(substring);
                //#号中间的字符串
                String regexStr = "(#.+?#)";
                //使用正则表达式，找出#号中间的字符串
                Pattern pt = Pattern.compile(regexStr);
                Matcher matcher = pt.matcher(content);
                //逐一找出字符串
                while (matcher.find()) {
                    String var = matcher.group(0);

                    // The index comes from content after earlier segments were unwrapped, so it
                    // lines up with the stripped text. For "a#1#b#2#", the second match "#2#" is
                    // found at 3 in "a1b#2#", the position of "2" in "a1b2".
                    int index = content.indexOf(var);

                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    //直接将逐一找出的文字 替换掉
                    content = content.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));

                    // Color.parseColor throws on an unparseable color, which sends control to the
                    // catch.
                    ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(
                            Color.parseColor(color));
                    spannableString.setSpan(foregroundColorSpan3, index, index + realVar.length(),
                            0);
                }


                textView.setText(spannableString);
            } else {
                textView.setText(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText(content.replace("#", ""));
        }

    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return videoList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: each row gets item_mymivideo_list_layout and an ActivityViewHolder.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_mymivideo_list_layout, parent, false));
    }

    /**
     * Looks up the row's views once, so each bind only sets values on them.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RoundedCornersImageView footerImage;
        View topLine, dividerView;
        LinearLayout bottomLayout;
        RelativeLayout markLayout;
        TextView checkTimesText, reviewCountText, createTimeText, stateTimeText, contentTitleText;
        RoundedCornersImageView image, redImage;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            markLayout = itemView.findViewById(R.id.rl_mark);
            reviewCountText = itemView.findViewById(R.id.tv_reviewcount);
            checkTimesText = itemView.findViewById(R.id.checktimes);
            image = itemView.findViewById(R.id.iv);
            footerImage = itemView.findViewById(R.id.iv_footer);
            redImage = itemView.findViewById(R.id.ivred);
            stateTimeText = itemView.findViewById(R.id.tv_statetime);
            createTimeText = itemView.findViewById(R.id.tv_createtime);
            contentTitleText = itemView.findViewById(R.id.contenttitle);
            topLine = itemView.findViewById(R.id.v_line);
            bottomLayout = itemView.findViewById(R.id.ll1);
            dividerView = itemView.findViewById(R.id.v_devider);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    /**
     * The inflater builds every row, and the context serves Glide loads and link handling; the
     * list is stored, not copied.
     */
    public MyMIShiPinAdapter(List<MyMiVideoListBean.DataBean.MyPremiumVideoListBean> videoList, LayoutInflater inflater, Context context) {
        this.videoList = videoList;
        this.context = context;
        this.inflater = inflater;
    }

    /**
     * Each setter replaces any listener registered before it, so only one listener of each kind is
     * held.
     */
    public void setOnDianzanLintener(OnDianzanClick listener) {
        this.likeClickListener = listener;
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

    public void setOnitemClickShareLintener(OnitemClickShare listener) {
        this.shareClickListener = listener;
    }

    public void setTotalData(int totalCount) {
        this.totalCount = totalCount;
    }
}
