/*
 * Binds each goods entry into an item_mybuycourse_content row of a BaseQuickAdapter. The row shows
 * the logo, title, top badge, more icon, progress with its divider, mark, and an intro with an
 * optional text colour. Tapping the more icon reports the row's current layout position to the
 * listener set through setOnitemClickLintener, if one is set.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.MyBuyCourseBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* 购买的课程列表*/
public class MyBuyCourseContentAdapter extends BaseQuickAdapter<MyBuyCourseBean.DataBean.GoodsListBean, BaseViewHolder> {


    /**
     * The listener is read at tap time, so it may be set before or after rows are bound.
     */
    private MoreOnitemClick moreItemClickListener;

    public MyBuyCourseContentAdapter() {
        super(R.layout.item_mybuycourse_content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyBuyCourseBean.DataBean.GoodsListBean item) {
        TextView  processTv=(TextView)holder.findView(R.id.tv_process);

        TextView shuxian = (TextView)holder.findView(R.id.tv_shuxian);
        // The casts require these ids to exist in the layout with matching view types.
        RoundedCornersImageView iv = (RoundedCornersImageView) holder.findView(R.id.iv);
        ImageView iv_info = (ImageView) holder.getView(R.id.iv_info);
        // skipMemoryCache(true) keeps logos out of the memory cache, so every bind loads the logo
        // again. The kt image is shown while loading and on failure.
        Glide.with(getContext()).load(item.getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true)).into(iv);
        holder.setText(R.id.tv_title,item.getProductName());

        // iv_footer is the top badge. Both visibility branches are set so that recycled rows reset
        // it.
        if (item.isTop()) {
            holder.setVisible(R.id.iv_footer,true);
        } else {
            holder.setVisible(R.id.iv_footer,false);
        }
        if (item.isMoreAction()) {
            iv_info.setVisibility(View.VISIBLE);
        }else{
            iv_info.setVisibility(View.GONE);
        }

        // The progress text and its divider are shown or hidden together.
        if (null == item.getProcessDesc() || TextUtils.isEmpty(item.getProcessDesc())) {
            processTv.setVisibility(View.GONE);
            shuxian.setVisibility(View.GONE);
        } else {
            processTv.setVisibility(View.VISIBLE);
            shuxian.setVisibility(View.VISIBLE);
        }
        // Appending "" turns a null value into the text "null". For progress, the check above
        // hides that text.
        holder.setText(R.id.tv_process, item.getProcessDesc() + "");
        holder.setText(R.id.tv_mark, item.getMark() + "");


        // A new listener is attached on each bind, replacing the one from the holder's previous
        // item.
        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != moreItemClickListener) {
                    moreItemClickListener.onMoreItemClick(holder.getLayoutPosition());
                }
            }
        });
        holder.setText(R.id.tv_intro, item.getIntro());
        // A null, empty or invalid intro color leaves the text color unchanged.
        if (!TextUtils.isEmpty(item.getIntroColor())) {
            try {
                holder.setTextColor(R.id.tv_intro, Color.parseColor(item.getIntroColor()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }
    private void setHighlightedText(String desc, TextView tv) {
        try {
            if (desc.contains("#")) {
                String substring = desc.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                Pattern pattern = Pattern.compile("(#.+?#)");
                //创建一个 matcher 对象
                Matcher m = pattern.matcher(desc);
                while (m.find()) {
                    String var = m.group(0);
                    int index = desc.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // var and realVar are quoted so replaceFirst treats them as literal text.
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), index, index + realVar.length(), 0);
                }
                tv.setText(spannableString);
            } else {
                tv.setText(desc);
            }
        } catch (Exception b) {
            tv.setText(desc);
            b.printStackTrace();
        }

    }

    /**
     * Sets the listener for more-icon taps; passing null turns those taps off.
     */
    public void setOnitemClickLintener(MoreOnitemClick listener) {
        this.moreItemClickListener = listener;
    }

    public interface MoreOnitemClick {
        void onMoreItemClick(int position);
    }


}
