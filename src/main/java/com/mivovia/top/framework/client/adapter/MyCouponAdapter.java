/*
 * Binds a list of coupon beans to rows inflated from item_my_coupon, and shares a coupon link
 * through the Umeng share SDK. onCreateViewHolder builds an ActivityViewHolder that records the
 * expiry text's layout colour and the tag background's constant state. onBindViewHolder restores
 * both before applying the coupon's own colours, because holders are recycled between rows. Share
 * and row taps go to caller-registered listeners as the bound position, while the rules button
 * builds and shows its own dialog. shareUrl relies on the activity and context passed to the
 * constructor.
 */
package com.mivovia.top.framework.client.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.bean.YouHuiQuan;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * context builds the rules dialog and the share thumbnail; activity is what ShareAction and
     * the permission request run against.
     */
    private Context context;
    /**
     * Kept by reference, not copied, so getItemCount and every bind read the caller's live list; a
     * caller that changes it must notify the adapter.
     */
    private List<YouHuiQuan.DataBean.CouponListBean> coupons;
    private Activity activity;
    //分享到
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * inflater inflates both the row layout and the rules dialog layout.
     */
    public MyCouponAdapter(List<YouHuiQuan.DataBean.CouponListBean> coupons, LayoutInflater inflater, Context context, Activity activity) {
        this.context = context;
        this.coupons = coupons;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view1 = inflater.inflate(R.layout.item_my_coupon, parent, false);
        ActivityViewHolder activityViewHolder = new ActivityViewHolder(view1);
        return activityViewHolder;
    }

    /**
     * Until a listener is set, or after null is set, share taps do nothing because the click
     * handler checks for null.
     */
    public void setOnShareLintener(OnshareClick onshareClickListener) {
        this.onShareClickListener = onshareClickListener;
    }

    public void setOnitemClickLintener(OnitemClick onitemClickListener) {
        this.onItemClickListener = onitemClickListener;
    }

    public interface OnshareClick {
        void onShareClick(int position);
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    private OnshareClick onShareClickListener;
    private OnitemClick onItemClickListener;
    private LayoutInflater inflater;

    /**
     * 设置高亮显示的内容
     * 包含在两个 # 号中的文字高亮显示
     */
    private void setHighlightedText(String sourceString, TextView textView) {
        // Spans are placed on the text with every '#' removed. Tracing "a#bc#d#e#": the text shown
        // is "abcde", the first match "#bc#" colours [1,3), and the second match "#e#" colours
        // [4,5).
        try {
            String substring = sourceString.replace("#", "");
            String var = null;
            int index = 0;
            String realVar = null;
            String desc1 = sourceString;

            SpannableString ss = new SpannableString(substring);
            Pattern p = Pattern.compile("(#.+?#)");
            Matcher m = p.matcher(sourceString);
            while (m.find()) {
                var = m.group(0);
                // desc1 has had every earlier pair's '#' removed, so the index of this match's
                // opening '#' in desc1 equals where realVar starts in the '#'-free text that ss
                // holds.
                index = desc1.indexOf(var);
                //去掉头部和尾部的两个#号
                realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // var and realVar are quoted so replaceFirst treats them as literal text.
                desc1 = desc1.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5F00")),
                        index,
                        index + realVar.length(),
                        0);
            }
            textView.setText(ss);
        } catch (Exception e) {
            // Any failure, such as a null source string, leaves the TextView's text unchanged.
            e.printStackTrace();
        }

    }

    /**
     * Requests the listed permissions on API 23 and later, then shares the link to WeChat.
     */
    private void requestPermissionAndShare(GiveCouponBean.DataBean couponBean) {
        //由于6.0以后 权限做了修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //在6.0及以上的设备上在这里做下权限申请
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            //1 先动态申请权限
            ActivityCompat.requestPermissions(activity, permissions, 123);
        }
        // ActivityCompat.requestPermissions returns before the user answers, so the share starts
        // at once whatever the result of the request turns out to be.
        shareUrl(SHARE_MEDIA.WEIXIN, couponBean);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The last character of the price string is drawn at 60% size. An empty price is shown
        // without a span.
        SpannableString ss = new SpannableString(coupons.get(position).getPriceShowName());

        //相对大小
        if (ss.length() > 0) {
            ss.setSpan(new RelativeSizeSpan(0.6f), coupons.get(position).getPriceShowName().length() - 1, coupons.get(position).getPriceShowName().length(), 0);
        }
        final ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        activityViewHolder.priceText.setText(ss);
        // Visibility is set in both branches because a recycled holder may still carry the
        // previous row's state; coupons of type 2 get no share button.
        if (coupons.get(position).getCouponType() == 2) {
            activityViewHolder.shareText.setVisibility(View.GONE);
        } else {
            activityViewHolder.shareText.setVisibility(View.VISIBLE);
        }
        // Each bind installs a fresh mutable copy of the layout's tag background, so a tint
        // applied for an earlier coupon on this recycled holder does not carry over.
        if (activityViewHolder.tagBgState != null) {
            activityViewHolder.tagText.setBackground(activityViewHolder.tagBgState.newDrawable().mutate());
        }
        // The tag colour changes only for a non-empty value containing '#'. Without it the row
        // keeps the layout's colour set just above. parseColor still throws on a malformed value.
        if (coupons.get(position).getFooterBgColor() != null && !TextUtils.isEmpty(coupons.get(position).getFooterBgColor()) && coupons.get(position).getFooterBgColor().contains("#")) {
            // getBackground is this row's own copy, set just above, so the colour applies only to
            // this row and not to other views from the same resource.
            GradientDrawable drawable = (GradientDrawable) activityViewHolder.tagText.getBackground();//直接获取即可
            drawable.setColor(Color.parseColor(coupons.get(position).getFooterBgColor()));//修改颜色
            activityViewHolder.tagText.setBackground(drawable);
        }
        activityViewHolder.tagText.setText(coupons.get(position).getProductName());
        activityViewHolder.couponNameText.setText(coupons.get(position).getCouponName());
        activityViewHolder.dataText.setText(coupons.get(position).getExpDesc());

        // The expiry text colour is set when a value exists; otherwise it returns to the layout's
        // colour.
        if (coupons.get(position).getFooterYxColor() != null && !TextUtils.isEmpty(coupons.get(position).getFooterYxColor()) && coupons.get(position).getFooterYxColor().contains("#")) {
            activityViewHolder.dataText.setTextColor(Color.parseColor(coupons.get(position).getFooterYxColor()));
        } else {
            activityViewHolder.dataText.setTextColor(activityViewHolder.dataDefaultColors);
        }
        // The listener reports the position captured when this row was bound, not a position
        // looked up at tap time.
        activityViewHolder.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(position);
                }
            }
        });
        activityViewHolder.checkupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, styled with R.style.dialog, and shows the
                // rules of the coupon at the bound position; only the cancel text closes it from
                // inside the layout.
                final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
                View view = inflater.inflate(R.layout.dialog_tishi_layout1, null);
                dialog.setView(view);


                TextView rulesText = view.findViewById(R.id.tv_rules);
                TextView cancelText = view.findViewById(R.id.tv_no);
                rulesText.setText(coupons.get(position).getRules());
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }


    public void shareUrl(SHARE_MEDIA shareMedia, GiveCouponBean.DataBean couponBean) {
        // A null or empty link ends the call without sharing, and no share callback fires.
        if (TextUtils.isEmpty(couponBean.getLinkUrl())) {
            return;
        }

        // The web card has a fixed title, description and logo thumbnail; only the link URL comes
        // from the coupon.
        UMWeb web = new UMWeb(couponBean.getLinkUrl());
        web.setTitle("我为你购买了实战课程，任你挑选，赶快学习吧！");//标题
        web.setThumb(new UMImage(context, R.mipmap.top_logo));  //缩略图
        web.setDescription("在示例社区学习，一起成为“自尊、自信、自爱”的行业精英"); //描述

        // The later setCallback call replaces the earlier one, so the listener with the toast on
        // error 2008 is the one called.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(shareListener)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        try {
                            // A null exception message throws inside the try, and that exception
                            // is only logged with no toast.
                            if (throwable.getMessage().contains("2008")) {
                                ToastUtils.showToast("未安装应用");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();

    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list directly, so the count follows whatever the caller has
        // put in it.
        return coupons.size();
    }

    /**
     * Caches the row's views, together with the colour and background state the layout gives them
     * before any bind changes them.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView priceText, shareText, dataText, checkupText, couponNameText, tagText;
        ColorStateList dataDefaultColors;
        Drawable.ConstantState tagBgState;


        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            priceText = itemView.findViewById(R.id.tv_price);
            shareText = itemView.findViewById(R.id.tv_share);
            dataText = itemView.findViewById(R.id.tv_data);
            // Captured straight after lookup, before any setTextColor call, so it holds the
            // layout's colours for the else branch of onBindViewHolder to restore.
            dataDefaultColors = dataText.getTextColors();
            checkupText = itemView.findViewById(R.id.tv_checkup);
            couponNameText = itemView.findViewById(R.id.tv_couponName);
            tagText = itemView.findViewById(R.id.tv_tag);
            Drawable tagBackground = tagText.getBackground();
            // A tag with no background stores null, and onBindViewHolder then skips the background
            // reset.
            tagBgState = tagBackground != null ? tagBackground.getConstantState() : null;
        }
    }
}
