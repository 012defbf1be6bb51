/*
 * Renders a flat list of coupons as RecyclerView rows, one item_conpon_list_layout view per entry
 * of couponList. The usable and unusable lists are read only for their sizes, which decide where
 * section headers appear and what counts they show, so the display list must hold the usable
 * coupons first and the unusable ones after them. Each bind sets the check and mask images from
 * the coupon's usable and current flags, colors #-marked parts of the expiry text orange, and
 * recolors the footer tag. Taps on the check image pass the row position to a listener registered
 * through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ConfirmOrderBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list actually displayed; its size is the item count and each row reads its coupon from
     * it by position.
     */
    private List<ConfirmOrderBean.DataBean.CouponListBean> couponList;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick onItemClickListener;
    /**
     * Only the sizes of these two lists are used, to place the section headers and fill in their
     * counts.
     */
    List<ConfirmOrderBean.DataBean.CouponListBean> usableList;
    List<ConfirmOrderBean.DataBean.CouponListBean> unusableList;
    public ConponListAdapter(List<ConfirmOrderBean.DataBean.CouponListBean> usableList,List<ConfirmOrderBean.DataBean.CouponListBean> unusableList,List<ConfirmOrderBean.DataBean.CouponListBean> couponList,  LayoutInflater inflater, Context context) {
        this.usableList = usableList;
        this.unusableList = unusableList;
        this.couponList = couponList;
        this.context = context;
        this.inflater = inflater;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }
    /**
     * 将#标记的文字字体颜色变色
     */
    private void applyHighlightText(String content, TextView textView) {
        // Strips every '#' for display and colors each #...# run. The matcher walks the original
        // string, but each run's start is looked up in content after earlier markers are removed,
        // so it lines up with the stripped text. Example: '#A# and #B#' shows 'A and B'; the first
        // match gives index 0 and span 0..1, content becomes 'A and #B#', and the second match is
        // found at 6 and colors 6..7, the 'B' in 'A and B'.
        try {
            String substring = content.replace("#", "");//去掉#
            SpannableString substring1 = new SpannableString(substring);
            Pattern vPattern = Pattern.compile("(#.+?#)");//中间包括了任何字符
            Matcher vMatcher = vPattern.matcher(content);
            // 将单个记录中所有的#标记的字体颜色变色
            while (vMatcher.find()) {
                String var = vMatcher.group(0);
                int index = content.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // var and realVar are quoted so replaceFirst treats them as literal text. If
                // anything still throws, the catch below shows the text without highlighting.
                content = content.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                substring1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5F00")), index, index + realVar.length(), 0);
            }
            textView.setText(substring1);
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText(content == null ? null : content.replace("#", ""));
        }
    }
    /**
     * Each visual state is set both ways on every bind, because holders are recycled and would
     * otherwise keep the previous coupon's header, mask or images.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // holder底层控件的设置
        if (couponList.get(position).isUseAble()) {
            ((ActivityViewHolder) holder).maskImage.setVisibility(View.GONE);
            // Among usable coupons the current one gets the checkbox image and the rest the gray
            // one; unusable coupons get bacg_cb with the mask shown.
            if (couponList.get(position).isCurrent()) {
                ((ActivityViewHolder) holder).checkImage.setImageResource(R.drawable.checkbox);
            } else {
                ((ActivityViewHolder) holder).checkImage.setImageResource(R.drawable.checkbox_gray);
            }
        } else {
            ((ActivityViewHolder) holder).checkImage.setImageResource(R.drawable.bacg_cb);

            ((ActivityViewHolder) holder).maskImage.setVisibility(View.VISIBLE);

        }
        // With both sections present, header rows sit at 0 for usable coupons and at
        // usableList.size() for unusable ones. With 3 usable and 2 unusable, rows 0 ('3张') and 3
        // ('2张') show the title layout, and rows 1, 2 and 4 hide it.
        if (usableList.size() > 0 && unusableList.size() > 0) {
            if (position == 0) {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).categoryText.setText("可使用优惠券");
                ((ActivityViewHolder) holder).categoryCountText.setText(usableList.size() + "张");
            } else if (position == usableList.size()) {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).categoryText.setText("不可使用优惠券");
                ((ActivityViewHolder) holder).categoryCountText.setText(unusableList.size() + "张");
            } else {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
            }
        } else if (usableList.size() == 0 && unusableList.size() > 0) {
            // Only unusable coupons: the single header at row 0 shows the unusable count.
            if (position == 0) {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).categoryText.setText("不可使用优惠券");
                ((ActivityViewHolder) holder).categoryCountText.setText(unusableList.size() + "张");
            } else {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
            }
        } else {
            // Reached whenever unusableList is empty, including when both lists are empty; row 0
            // carries the usable header.
            if (position == 0) {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).categoryText.setText("可使用优惠券");
                ((ActivityViewHolder) holder).categoryCountText.setText(usableList.size() + "张");
            } else {
                ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
            }
        }
        ((ActivityViewHolder) holder).priceText.setText(couponList.get(position).getPriceDesc() + "");
        applyHighlightText(couponList.get(position).getExpDate(),((ActivityViewHolder) holder).expTimeText);
        ((ActivityViewHolder) holder).couponNameText.setText(couponList.get(position).getCouponName() + "");
        // The rule-title label shows only on unusable coupons, while the rules text is set on
        // every row.
        if (!couponList.get(position).isUseAble()) {
            ((ActivityViewHolder) holder).logTitleText.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).logTitleText.setVisibility(View.GONE);
        }
        ((ActivityViewHolder) holder).logText.setText(couponList.get(position).getRules()+"");
        // Restores the tag background from the holder's saved original, mutated so the color
        // change below affects only this view and no earlier coupon's color remains.
        if (((ActivityViewHolder) holder).tagBgState != null) {
            ((ActivityViewHolder) holder).tagText.setBackground(((ActivityViewHolder) holder).tagBgState.newDrawable().mutate());
        }
        // A footer color is applied only when non-empty and containing '#'; otherwise the restored
        // original color stays.
        if (couponList.get(position).getFooterBgColor()!=null&&!TextUtils.isEmpty(couponList.get(position).getFooterBgColor())) {
            if (couponList.get(position).getFooterBgColor().contains("#")) {
                // Relies on the tag background being a GradientDrawable so setColor can recolor it
                // in place.
                GradientDrawable drawable = (GradientDrawable) ((ActivityViewHolder) holder).tagText.getBackground();
                drawable.setColor(Color.parseColor(couponList.get(position).getFooterBgColor()));
                ((ActivityViewHolder) holder).tagText.setBackground(drawable);
            }
        }
        ((ActivityViewHolder) holder).tagText.setText(couponList.get(position).getFooterName());
        ((ActivityViewHolder) holder).checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at this bind; clicks do nothing until a
                    // listener is set.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Header rows are drawn inside items, so they add no positions to this count.
        return couponList.size();      // item数量的设置
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches item views itself.
        View view = inflater.inflate(R.layout.item_conpon_list_layout, parent, false);    // findview的设置
        return new ConponListAdapter.ActivityViewHolder(view);
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView couponNameText;
        TextView expTimeText;
        ImageView checkImage;
        ImageView maskImage;
        TextView priceText;
        TextView logTitleText;
        TextView categoryText;
        TextView categoryCountText;
        TextView logText;
        TextView tagText;
        LinearLayout titleLayout;
        /**
         * Snapshot of the tag background as inflated, taken once per holder so every bind can
         * start from an unmodified copy.
         */
        Drawable.ConstantState tagBgState;
        public ActivityViewHolder(View itemView) {
            super(itemView);
            categoryText = (TextView) itemView.findViewById(R.id.tv_category);
            categoryCountText = (TextView) itemView.findViewById(R.id.tv_category_count);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            couponNameText = (TextView) itemView.findViewById(R.id.tv_couponname);
            expTimeText = (TextView) itemView.findViewById(R.id.tv_exptime);
            checkImage = (ImageView) itemView.findViewById(R.id.iv_xuanze);
            maskImage = (ImageView) itemView.findViewById(R.id.iv_meng);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            logTitleText = (TextView) itemView.findViewById(R.id.tv_log_title);
            logText = (TextView) itemView.findViewById(R.id.tv_log);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.ll_title);
            Drawable tagBackground = tagText.getBackground();
            tagBgState = tagBackground != null ? tagBackground.getConstantState() : null;
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        onItemClickListener = onitemClickLintener;
    }
}
