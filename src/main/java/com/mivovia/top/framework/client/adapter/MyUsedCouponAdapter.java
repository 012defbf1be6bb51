/*
 * Shows a list of used or expired coupons in a RecyclerView, one item_my_usedcoupon row per coupon
 * bean. onBindViewHolder fills each ActivityViewHolder from the bean at that position: the price
 * with a shrunken last character, status labels, the tag colour and the expiry colour. It also
 * wires two clicks: the rule button opens either a rules dialog or the coupon's route URL, and the
 * whole row calls the optional OnitemClick listener. The coupon list is read on every bind and
 * count, so it must not be null.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.YouHuiQuan;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyUsedCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the theme context for the rules dialog and passed to AppLinksUtil when routing.
     */
    private Context context;
    private List<YouHuiQuan.DataBean.CouponListBean> couponList;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnitemClickLintener is called; row clicks are ignored while it is null.
     */
    private MyUsedCouponAdapter.OnitemClick itemClickListener;

    /**
     * The list is kept by reference, so getItemCount and binds always see its current contents.
     */
    public MyUsedCouponAdapter(List<YouHuiQuan.DataBean.CouponListBean> couponList, LayoutInflater inflater, Context context) {
        this.couponList = couponList;
        this.context = context;
        this.inflater = inflater;

    }

    /**
     * @param desc
     * @param tv   将描述中的#内容#标识的内容变为醒目的色值
     */
    private void highlightKeywords(String desc, TextView tv) {
        // Strips every # for the displayed text, then colours each former #...# run. For example,
        // "满#100#减#20#" displays as "满100减20". The first match "#100#" is found at index 1 and
        // spans 1 to 4. Each handled match is then removed from desc, so the next match "#20#" is
        // found at index 4 and spans 4 to 6. The indexes therefore line up with the stripped text.
        try {
            // 替换示例
            String substring = desc.replace("#", "");
            SpannableString spannableString = new SpannableString(substring);
            String regex = "(#.+?#)";
            Matcher matcher = Pattern.compile(regex).matcher(desc);


            while (matcher.find()) {
                String var = matcher.group(0);
                int index = desc.indexOf(var);
                // 首尾引号不必要加入变量
                String substring1 = var.replaceFirst("#", "")
                        .replaceFirst("#", "");
                // var and substring1 are quoted so replaceFirst treats them as literal text.
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(substring1));
                String keywords = substring1;

                // Flags 0 is passed as the span mode.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5F00")),
                        index, index + keywords.length(), 0);

            }
            tv.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // parent is passed with attachToRoot false, so the row gets the parent's layout params but
        // RecyclerView attaches it itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_my_usedcoupon, parent, false));

    }

    /**
     * Each call reads the bean at position afresh. Both click listeners capture this bind-time
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Assumes priceShowName is non-null; an empty string is shown without a span.
        SpannableString spannableString = new SpannableString(couponList.get(position).getPriceShowName());
        // 最后一个字缩小显示
        if (spannableString.length() > 0) {
            // Shrinks only the last character to 60% size, so "50元" shows "元" smaller. The length
            // check skips empty names, whose end index would be negative.
            spannableString.setSpan(new RelativeSizeSpan(0.6f), couponList.get(position).getPriceShowName().length() - 1, couponList.get(position).getPriceShowName().length(), 0);
        }
        ((ActivityViewHolder) holder).priceText.setText(spannableString);
        // -1 已过期，给出规则信息；11 已使用
        if (couponList.get(position).getStatus() == -1) {
            ((ActivityViewHolder) holder).expiryText.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).ruleButton.setText("规则");
            ((ActivityViewHolder) holder).shareButton.setText("已过期");
        } else if (couponList.get(position).getStatus() == 11) {
            ((ActivityViewHolder) holder).expiryText.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).ruleButton.setText("使用详情");
            ((ActivityViewHolder) holder).shareButton.setText("已使用");
        }
        // The colour is applied only when the value contains '#'. Other values leave the
        // background as the recycled view last had it.
        if (couponList.get(position).getFooterBgColor() != null && !TextUtils.isEmpty(couponList.get(position).getFooterBgColor()) && couponList.get(position).getFooterBgColor().contains("#")) {
            // mutate() gives this row its own drawable state, so recolouring one tag does not
            // change tags in other rows that share the resource.
            GradientDrawable myGrad = (GradientDrawable) ((ActivityViewHolder) holder).tagView.getBackground().mutate();
            myGrad.setColor(Color.parseColor(couponList.get(position).getFooterBgColor()));
            ((ActivityViewHolder) holder).tagView.setBackground(myGrad);
        }

        ((ActivityViewHolder) holder).tagView.setText(couponList.get(position).getProductName());
        ((ActivityViewHolder) holder).couponNameText.setText(couponList.get(position).getCouponName());
        ((ActivityViewHolder) holder).expiryText.setText(couponList.get(position).getExpDesc());
        // The else branch restores the colours captured in the holder. Without it, a recycled row
        // would keep the previous coupon's custom colour.
        if (!TextUtils.isEmpty(couponList.get(position).getFooterYxColor())) {
            ((ActivityViewHolder) holder).expiryText.setTextColor(Color.parseColor(couponList.get(position).getFooterYxColor()));
        } else {
            ((ActivityViewHolder) holder).expiryText.setTextColor(((ActivityViewHolder) holder).expiryDefaultColors);
        }
        ((ActivityViewHolder) holder).ruleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click goes ahead only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    // Expired coupons (status -1) show their rules in a dialog. Any other status
                    // follows the coupon's route URL.
                    if (couponList.get(position).getStatus() == -1) {
                        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
                        // The view is inflated with a null parent because the dialog, not a
                        // RecyclerView row, hosts it.
                        View dialogView = inflater.inflate(R.layout.dialog_tishi_layout1, null);
                        TextView no = dialogView.findViewById(R.id.tv_no);
                        TextView tvRules = dialogView.findViewById(R.id.tv_rules);
                        tvRules.setText(couponList.get(position).getRules());
                        dialog.setView(dialogView);
                        // tv_no is the only dismiss action wired in this layout.
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // AppLinksUtil.getlinkport receives the raw route URL and the adapter's
                        // context.
                        AppLinksUtil.getlinkport(couponList.get(position).getRouteUrl(), context);
                    }

                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the adapter position captured at bind time, not a bean.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {

        // Item count follows the shared list size directly.
        return couponList.size();
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void setOnitemClickLintener(OnitemClick itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for whole-row taps, given the bound position.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        ImageView backgroundImage;
        TextView priceText;
        TextView tagView;
        TextView couponNameText;
        TextView expiryText;
        TextView ruleButton;
        TextView shareButton;
        /**
         * Holds the expiry text's layout-default colours for resetting on rebind.
         */
        ColorStateList expiryDefaultColors;


        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            expiryText = (TextView) itemView.findViewById(R.id.tv_data);
            // Read right after lookup, before any bind changes the colour, so it holds the XML
            // default.
            expiryDefaultColors = expiryText.getTextColors();
            ruleButton = (TextView) itemView.findViewById(R.id.tv_checkup);
            couponNameText = (TextView) itemView.findViewById(R.id.tv_couponName);
            tagView = (TextView) itemView.findViewById(R.id.tv_tag);
            shareButton = (TextView) itemView.findViewById(R.id.tv_share);
            // Looked up but never set by this adapter.
            backgroundImage = (ImageView) itemView.findViewById(R.id.iv_meng);
        }
    }


}
