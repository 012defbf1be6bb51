/*
 * Fills a RecyclerView with one row per premium-video entry from the supplied list.
 * onCreateViewHolder inflates the row layout and ActivityViewHolder caches its views;
 * onBindViewHolder then writes the entry's title, mark, view count, name, expiry and avatar, and
 * attaches click handlers. The list, inflater and context passed to the constructor are kept by
 * reference and read again on every bind and click, so the list's current size drives
 * getItemCount. Listeners are registered through setters after construction, and a row tap is
 * forwarded only when an item listener has been set.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ZSVideoDetails;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 我的精品视频详情列表适配器
 */

public class MyZSVideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Read by adapter position in binding and in every click callback; a null list makes
     * getItemCount throw.
     */
    private List<ZSVideoDetails.DataBean.MyPremiumVideoListBean> dataList;
    private Context context;
    private int totalCount;
    private OnitemClick itemClickListener;
    /**
     * Used both to inflate rows and to build the copy-confirmation dialog.
     */
    private LayoutInflater inflater;
    private RoundedCornersImageView avatarImage;
    private Activity activity;

    private OnDianzanClick dianzanClickListener;
    private OnitemClickShare shareClickListener;

    /**
     * Stores references only; the caller's list is not copied, so changes to it show after the
     * next notify/rebind.
     */
    public MyZSVideoDetailAdapter(List<ZSVideoDetails.DataBean.MyPremiumVideoListBean> data, LayoutInflater inflater, Context context) {
        this.totalCount = totalCount;
        this.dataList = data;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }


    /**
     * 把#包围的部分去掉#并设置为指定颜色
     *
     * @param data
     * @param desc1
     * @param color
     */
    private void setDataColorForm(String data, TextView desc1, String color) {

        // Example: "a#bc#d" is stripped to "abcd"; the match "#bc#" is found at index 1 with
        // realVar "bc", so the colour span covers indices 1 to 3, exactly "bc".
        try {
            // Text without any # is set as-is with no colouring.
            if (data.contains("#")) {
                //把#去除再截取
                String substring = data.replace("#", "");
                // Spans are placed on the fully stripped text, so indices must refer to positions
                // after the # marks are gone.
                SpannableString spannableString = new SpannableString(substring);

                // The non-greedy group pairs each # with the next one, so "#x#y#z#" yields "#x#"
                // and "#z#".
                Pattern pattern = Pattern.compile("(#.+?#)");
                // The matcher keeps scanning the original string even though data is reassigned in
                // the loop. Each earlier pair is removed from data before the next indexOf, so
                // each index lines up with the stripped text.
                Matcher matcher = pattern.matcher(data);
                while (matcher.find()) {
                    String var = matcher.group(0);
                    //获取该#段出现的位置
                    int index = data.indexOf(var);
                    //截取替换的字符串
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    //替换掉#
                    data = data.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    // An unparseable colour string throws IllegalArgumentException here; the catch
                    // below then skips setText, so desc1 keeps its previous text.
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor(color));
                    //给相应的范围设置颜色
                    spannableString.setSpan(span1, index, index + realVar.length(), 0);
                }
                desc1.setText(spannableString);
            } else {
                desc1.setText(data);
            }

        } catch (Exception e) {
            // Failures are only printed; the method returns normally either way.
            e.printStackTrace();
        }

    }

    /**
     * Called again for each recycled row, so every field and listener is overwritten rather than
     * accumulated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only this holder type is ever created, so this check always passes for views from
        // onCreateViewHolder.
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
            // Concatenating with "" shows a null field as the literal text "null" instead of
            // throwing.
            viewHolder.goodsNameText.setText(dataList.get(position).getGoodsName() + "");
            viewHolder.reviewCountText.setText(dataList.get(position).getMark() + "");
            int expDay = dataList.get(position).getExpDay();
            viewHolder.viewsText.setText("共观看" + dataList.get(position).getViewsCount() + "次");
            viewHolder.nameText.setText(dataList.get(position).getRealName() + "");
            // A negative day count hides the day label and shows an expired message. Zero or more
            // shows e.g. "3天" followed by the suffix text, so 0 still reads as about to expire.
            if (expDay < 0) {
                viewHolder.expDayText.setVisibility(View.GONE);
                viewHolder.expireText.setText("视频已过期");
            }else{
                viewHolder.expDayText.setVisibility(View.VISIBLE);
                viewHolder.expDayText.setText(expDay + "天");
                viewHolder.expireText.setText("后到期");
            }

            // The avatar is center-cropped and then rounded with radius 55. The default image is
            // shown while loading and whenever the URL is null or the load fails.
            Glide.with(context).load(dataList.get(position).getAvatar())
                    .transform(new CenterCrop(), new GlideRoundTransform(context, 55)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren)).into(viewHolder.avatarImage);

            // Copies the entry's real name to the clipboard, then shows a dialog whose confirm
            // text only dismisses it.
            viewHolder.wxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(dataList.get(position).getRealName() + "");
                    // Inflated without a parent because the dialog helper supplies the window.
                    View inflate = inflater.inflate(R.layout.dialog_fuzhi_layout, null);
                    TextView tvSure = (TextView) inflate.findViewById(R.id.tv_zhidao);
                    final AlertDialog alertDialog = DialogUtils.ShowDialog315(inflate, context);
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();
                }
            });

            // Taps on the mark area do nothing when the route URL is null or empty.
            viewHolder.markLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(dataList.get(position).getMarkRouteUrl())){
                        AppLinksUtil.getlinkport(dataList.get(position).getMarkRouteUrl(),context);
                    }
                }
            });

            // The position captured at bind time is reported, not the holder's current adapter
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MyZSVideoDetailAdapter.this.itemClickListener != null) {
                        MyZSVideoDetailAdapter.this.itemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // There is a single row layout; viewType is not consulted.
        return new MyZSVideoDetailAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_myzsvideo_detail_layout, viewGroup, false));
    }

    /**
     * Replaces any previously set like-click listener.
     */
    public void setOnDianzanLintener(MyZSVideoDetailAdapter.OnDianzanClick Listener) {

        this.dianzanClickListener = Listener;

    }


    /**
     * Looks up each row view once, at creation, so binding avoids repeated findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        View lineView, dividerView;
        TextView nameText, viewsText, expDayText, goodsNameText, expireText, reviewCountText;
        RelativeLayout markLayout;
        RoundedCornersImageView avatarImage;
        ImageView wxImage;
        LinearLayout contentLayout;

        public ActivityViewHolder(View inflate) {
            super(inflate);
            markLayout = inflate.findViewById(R.id.rl_mark);
            reviewCountText = inflate.findViewById(R.id.tv_reviewcount);
            nameText = inflate.findViewById(R.id.tv_name);
            expireText = inflate.findViewById(R.id.tv_daoqi);
            avatarImage = inflate.findViewById(R.id.iv);
            viewsText = inflate.findViewById(R.id.tv_statetime);
            expDayText = inflate.findViewById(R.id.tv_createtime);
            goodsNameText = inflate.findViewById(R.id.contenttitle);
            lineView = inflate.findViewById(R.id.v_line);
            dividerView = inflate.findViewById(R.id.v_devider);
            wxImage = inflate.findViewById(R.id.iv_wx);
            contentLayout = inflate.findViewById(R.id.ll1);
        }
    }

    /**
     * Receives the bound position of a tapped row.
     */
    public interface OnitemClick {
        public void onItemClick(int position);
    }

    /**
     * Setting null stops row taps from being forwarded, because the click handler checks for null.
     */
    public void setOnitemClickLintener(OnitemClick Listener) {
        this.itemClickListener = Listener;

    }

    public interface OnDianzanClick {
        public void onDianzanClick(int position);
    }

    public interface OnitemClickShare {
        public void onItemClick(int position);
    }

    public void setOnitemClickShareLintener(OnitemClickShare Listener) {
        this.shareClickListener = Listener;
    }

    /**
     * Overwrites the stored total count.
     */
    public void setTotalData(int totalCount) {
        this.totalCount = totalCount;
    }
}
