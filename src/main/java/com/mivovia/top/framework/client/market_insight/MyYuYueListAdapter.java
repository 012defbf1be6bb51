/*
 * Binds a list of server-described rows into a RecyclerView, with one footer row appended after
 * them. Each row shows a title and a subtitle, up to two buttons with optional corner badges, and
 * colors given as strings in the data. The left button opens its route URL through AppLinksUtil.
 * The right button opens its route URL if it has one; otherwise it may open a confirmation dialog
 * that copies share fields into the adapter and starts a WeChat share through the Umeng
 * ShareAction API. The share fields are state shared between that dialog and shareUrl, and the row
 * and other listeners are installed through setters.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.YuYueListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyYuYueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data for the item rows; the list is held by reference, so changes to it show only
     * after the caller notifies the adapter.
     */
    private List<YuYueListBean.DataBean.TopButtonBean> topButtons;
    private Context context;
    private Activity activity;
    private RoundedCornersImageView cornerImage;
    /**
     * Null until setOnitemClickLintener is called; row clicks are ignored while it is null.
     */
    private OnitemClick itemClickListener;//点击事件监听
    private OnDianzanClick dianzanClickListener;//点赞事件监听
    private final int typeItem = 0;
    private final int typeFoot = 1;
    private OnitemClickShare shareClickListener;
    private LayoutInflater inflater;
    /**
     * Filled by the share dialog's confirm button just before shareUrl reads them, so a direct
     * shareUrl call uses whatever the last confirmed dialog left here.
     */
    private String shareContent, shareLink, shareTitle, shareLogo;
    private int totalData;

    /***
     * 构造方法
     * @param topButtons 数据
     * @param context 上下文
     */
    public MyYuYueListAdapter(List<YuYueListBean.DataBean.TopButtonBean> topButtons, LayoutInflater inflater,
                              Context context) {
        this.topButtons = topButtons;
        this.context = context;
        // Null when the context is not an Activity; only the ShareAction in shareUrl uses this
        // field.
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.inflater = inflater;
    }

    /**
     * 将#包裹的文字去掉#并设置为指定颜色
     */
    private void setDataColorForm(String text, TextView textView, String color) {
        try {
            // Text with no '#' is set unchanged; otherwise every '#' is removed and each
            // pair-wrapped segment is colored.
            if (text.contains("#")) {
                String strName = text.replace("#", "");
                SpannableString spannableString = new SpannableString(strName);//第一步将所有内容添加进来
                // Non-greedy, so pairs match left to right: "a#bc#d#e#" yields "#bc#" and then
                // "#e#".
                Pattern p = Pattern.compile("(#.+?#)");
                Matcher m = p.matcher(text);
                String desc1 = text;
                //对找到的数据进行色彩处理
                while (m.find()) {
                    String var = m.group(0);
                    // The index is taken in desc1, which has all earlier pairs already stripped,
                    // so it equals the segment's offset in strName. Tracing "a#bc#d#e#": "#bc#" is
                    // at 1 and desc1 becomes "abcd#e#"; "#e#" is then at 4, giving spans 1..3 and
                    // 4..5 in "abcde".
                    int index = desc1.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // var and realVar are quoted so special characters inside the '#' pair are
                    // matched and inserted literally.
                    desc1 = desc1.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    // An unparseable color throws here, and the catch below stops before setText,
                    // so the view keeps its earlier text.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
                }
                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Only the two values returned by getItemViewType are produced, so one of these branches
        // is taken for every position.
        if (viewType == typeItem) {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_yuyue_list, parent, false));
        } else if (viewType == typeFoot) {
            // Inflated with no parent, so the root's layout_ attributes from the footer XML are
            // not applied to the view.
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(view);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer holder is skipped, so topButtons is never indexed at the extra last position.
        if (holder instanceof ActivityViewHolder) {
            try {
                // Each styling step sits in its own try, so a null field or bad color string in
                // one part does not stop the rest of the row from binding.
                if (!TextUtils.isEmpty(topButtons.get(position).getRightBadgeContent())) {
                    ((ActivityViewHolder) holder).rightBadge.setVisibility(View.VISIBLE);
                    ((ActivityViewHolder) holder).rightBadge.setText(topButtons.get(position).getRightBadgeContent() + "");
                    // A non-empty color becomes a rounded rectangle. The radius 30 here is raw
                    // pixels, while the buttons below use 15dp converted by ScreenUtil.
                    if (!topButtons.get(position).getRightBadgeColor().isEmpty()) {

                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(30);
                        drawable.setColor(Color.parseColor(topButtons.get(position).getRightBadgeColor()));
                        ((ActivityViewHolder) holder).rightBadge.setBackground(drawable);
                    } else {

                        ((ActivityViewHolder) holder).rightBadge.setBackgroundResource(R.drawable.tabbacgtop);
                    }
                } else {
                    ((ActivityViewHolder) holder).rightBadge.setVisibility(View.INVISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Same pattern as the badge: a parsed custom color, or the bacgzt4 drawable when
                // the string is empty.
                if (!topButtons.get(position).getLeftButtonBjColor().isEmpty()) {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadius(ScreenUtil.dp2Px(15, context));
                    drawable.setColor(Color.parseColor(topButtons.get(position).getLeftButtonBjColor()));
                    ((ActivityViewHolder) holder).leftButton.setBackground(drawable);
                } else {

                    ((ActivityViewHolder) holder).leftButton.setBackgroundResource(R.drawable.bacgzt4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The left badge mirrors the right one; INVISIBLE keeps its space in the layout,
                // unlike GONE.
                if (!TextUtils.isEmpty(topButtons.get(position).getLeftBadgeContent())) {
                    ((ActivityViewHolder) holder).leftBadge.setVisibility(View.VISIBLE);
                    ((ActivityViewHolder) holder).leftBadge.setText(topButtons.get(position).getLeftBadgeContent() + "");
                    if (!topButtons.get(position).getLeftBadgeColor().isEmpty()) {

                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setCornerRadius(ScreenUtil.dp2Px(15, context));
                        drawable.setColor(Color.parseColor(topButtons.get(position).getLeftBadgeColor()));
                        ((ActivityViewHolder) holder).leftBadge.setBackground(drawable);
                    } else {

                        ((ActivityViewHolder) holder).leftBadge.setBackgroundResource(R.drawable.tabbacgtop);
                    }
                } else {
                    ((ActivityViewHolder) holder).leftBadge.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The right button uses the same color-or-default rule as the left button.
                if (!topButtons.get(position).getRightButtonBjColor().isEmpty()) {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadius(ScreenUtil.dp2Px(15, context));
                    drawable.setColor(Color.parseColor(topButtons.get(position).getRightButtonBjColor()));
                    ((ActivityViewHolder) holder).rightButton.setBackground(drawable);
                } else {

                    ((ActivityViewHolder) holder).rightButton.setBackgroundResource(R.drawable.bacgzt4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ActivityViewHolder) holder).leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is looked up at click time, using the position captured when the row
                    // was bound.
                    AppLinksUtil.getlinkport(topButtons.get(position).getLeftButtonRouteUrl(), context);
                }
            });
            ((ActivityViewHolder) holder).rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A route URL takes priority; the share dialog is only considered when it is
                    // empty.
                    if (!TextUtils.isEmpty(topButtons.get(position).getRightButtonRouteUrl())) {

                        AppLinksUtil.getlinkport(topButtons.get(position).getRightButtonRouteUrl(), context);

                    } else {
                        YuYueListBean.DataBean.TopButtonBean.ToastInfoBean toastInfo = topButtons.get(position).getToastInfo();

                        if (toastInfo != null) {
                            // Nothing happens on click when there is no toast info or it has no
                            // share link.
                            if (!TextUtils.isEmpty(toastInfo.getShareLinkV3())) {

                                final AlertDialog dialog;
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                dialog = builder.create();
                                View view = LayoutInflater.from(context).inflate(R.layout.dialog_fenxiang, null);
                                TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
                                TextView tv_name = view.findViewById(R.id.tv_name);
                                TextView tv_time = view.findViewById(R.id.tv_time);
                                TextView tv_zhidao = view.findViewById(R.id.tv_zhidao);
                                tv_time.setText(toastInfo.getContent() + "");
                                tv_name.setText(toastInfo.getTitle() + "");
                                tv_quxiao.setText(toastInfo.getCancelText() + "");
                                tv_zhidao.setText(toastInfo.getConfirmText() + "");
                                dialog.setView(view);
                                // Not cancelable, so the dialog closes only through the cancel or
                                // confirm text.
                                dialog.setCancelable(false);
                                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                tv_zhidao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // All four values must be non-empty or shareUrl shows a
                                        // "cannot share" toast instead.
                                        shareContent = toastInfo.getShareContentV3();
                                        shareLink = toastInfo.getShareLinkV3();
                                        shareTitle = toastInfo.getShareTitleV3();
                                        shareLogo = toastInfo.getShareLogoV3();

                                        shareUrl(SHARE_MEDIA.WEIXIN);
                                    }
                                });
                                dialog.show();

                            }
                        }

                    }


                }
            });
            // These texts decide the layout below. An empty left text shows only the right button
            // across the full width, even if the right text is also empty. An empty right text
            // shows only the left button at full width. When both are present, each gets weight 1
            // with width 0, so each takes half the row.
            String leftButtonText = topButtons.get(position).getLeftButtonText();
            String rightButtonText = topButtons.get(position).getRightButtonText();

            // 判断左右按钮文字是否存在
            if (leftButtonText == null || leftButtonText.isEmpty()) {
            //左边没有文字
                ((ActivityViewHolder) holder).leftButtonLayout.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).rightButtonLayout.setVisibility(View.VISIBLE);
                // 右边占满整行
                ((ActivityViewHolder) holder).rightButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // Reached only when the left text is present.
                if (rightButtonText == null || rightButtonText.isEmpty()) {
                    // 左边有文字，右边不显示
                    ((ActivityViewHolder) holder).leftButtonLayout.setVisibility(View.VISIBLE);
                    ((ActivityViewHolder) holder).rightButtonLayout.setVisibility(View.GONE);
                    // 左边占满整行
                    ((ActivityViewHolder) holder).leftButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    // 左右按钮都显示
                    ((ActivityViewHolder) holder).leftButtonLayout.setVisibility(View.VISIBLE);
                    ((ActivityViewHolder) holder).rightButtonLayout.setVisibility(View.VISIBLE);
                    // 左右按钮各占一半
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    ((ActivityViewHolder) holder).leftButtonLayout.setLayoutParams(params);
                    ((ActivityViewHolder) holder).rightButtonLayout.setLayoutParams(params);
                }
            }

            // 设置文字
            ((ActivityViewHolder) holder).leftButton.setText(leftButtonText != null ? leftButtonText : "");
            // 左边按钮文字色值
            String leftButtonTextColor = topButtons.get(position).getLeftButtonTextColor();
            // With no color given the layout's original text color is restored, so a recycled row
            // does not keep another row's color.
            if (leftButtonTextColor != null && !leftButtonTextColor.isEmpty()) {
                // Only IllegalArgumentException from parseColor is caught, which falls back to
                // opaque gray; the else branch restores the color captured in the holder.
                try {
                    ((ActivityViewHolder) holder).leftButton.setTextColor(Color.parseColor(leftButtonTextColor));
                } catch (IllegalArgumentException e) {
                    // 处理无效颜色值
                    ((ActivityViewHolder) holder).leftButton.setTextColor(Color.parseColor("#FF666666")); // 默认灰色
                }
            } else {
                ((ActivityViewHolder) holder).leftButton.setTextColor(((ActivityViewHolder) holder).leftButtonDefaultColors);
            }
            ((ActivityViewHolder) holder).rightButton.setText(rightButtonText != null ? rightButtonText : "");
            // 右边按钮文字色值
            String rightButtonTextColor = topButtons.get(position).getRightButtonTextColor();
            // Same rule as the left button: parsed color, gray on a bad string, or the holder's
            // captured default.
            if (rightButtonTextColor != null && !rightButtonTextColor.isEmpty()) {
                try {
                    ((ActivityViewHolder) holder).rightButton.setTextColor(Color.parseColor(rightButtonTextColor));
                } catch (IllegalArgumentException e) {
                    // 处理无效颜色值
                    ((ActivityViewHolder) holder).rightButton.setTextColor(Color.parseColor("#FF666666")); // 默认灰色
                }
            } else {
                ((ActivityViewHolder) holder).rightButton.setTextColor(((ActivityViewHolder) holder).rightButtonDefaultColors);
            }

            ((ActivityViewHolder) holder).titleView.setText(topButtons.get(position).getTitle() + "");
            ((ActivityViewHolder) holder).subTitleView.setText(topButtons.get(position).getSubTitle() + "");


            //点击事件的处理
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is passed to the listener, not the holder's current
                    // adapter position.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }


    public void shareUrl(SHARE_MEDIA shareType) {

        try {
            // Reads the shared share fields; any empty one aborts with a toast before the Umeng
            // calls.
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("暂不能分享");
                return;
            }
            // Only links containing "http" are shared as a web page; any other link shows a
            // different toast.
            if (shareLink.contains("http")) {
                //创建链接实例
                UMWeb web = new UMWeb(shareLink);
                //设置分享链接的标题
                web.setTitle(shareTitle);
                web.setThumb(new UMImage(context, R.mipmap.top_logo));
                //创建图片实例
                UMImage image = new UMImage(context, shareLogo);
                //设置缩略图
                web.setThumb(image);

                //设置分享链接的描述
                web.setDescription(shareContent);
                //分享
                new ShareAction(activity).withMedia(web)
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
                                    // Only an error whose message contains this code shows the
                                    // "not installed" toast. A null message throws, and the inner
                                    // catch absorbs it.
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
                        .setPlatform(shareType)
                        .share();
            } else {
                ToastUtils.showToast("赞不支持分享");
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }


    }


    @Override
    public int getItemCount() {
        // One more than the data size for the footer, so an empty list still shows the footer
        // alone.
        return topButtons.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //判断当前的item是否是最后一个，最后一个就显示正在加载
        if (position + 1 == getItemCount()) {
            // The last position is the footer, for example position 3 when the data holds 3 rows
            // and the count is 4.
            return typeFoot;
        } else {
            return typeItem;
        }
    }


    /**
     * Stores the listener only; onBindViewHolder does not call it.
     */
    public void setOnDianzanLintener(OnDianzanClick dianzanclickLintener) {
        this.dianzanClickListener = dianzanclickLintener;
    }

    //点击事件监听的建立
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }




    //点击事件监听的建立
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Must be set for row clicks to reach the caller; it can be set before or after binding, since
     * the check runs at click time.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }

    /**
     * Stores the listener only; onBindViewHolder does not call it.
     */
    public void setOnitemClickShareLintener(OnitemClickShare onitemClickLintener) {
        this.shareClickListener = onitemClickLintener;
    }

    /**
     * 继承RecyclerView.ViewHolder的ViewHolder
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        //定义控件
        RelativeLayout leftButtonLayout;
        RelativeLayout rightButtonLayout;
        TextView leftButton;
        TextView rightButton;
        TextView titleView;
        TextView subTitleView;
        LinearLayout zbLayout;
        TextView leftBadge;
        TextView rightBadge;
        /**
         * Captured before any bind changes the text color, so onBindViewHolder can restore a
         * recycled row to the layout's own colors.
         */
        ColorStateList leftButtonDefaultColors;
        ColorStateList rightButtonDefaultColors;

        //构造函数
        public ActivityViewHolder(View itemView) {
            //构造函数
            super(itemView);
            //绑定
            zbLayout = itemView.findViewById(R.id.ll_zb);
            titleView = itemView.findViewById(R.id.tvTitle);
            subTitleView = itemView.findViewById(R.id.tvintro);
            leftButton = itemView.findViewById(R.id.tv_yaoqing);
            rightButton = itemView.findViewById(R.id.tvcanjia);
            // Taken right after lookup, while the buttons still hold their XML text colors.
            leftButtonDefaultColors = leftButton.getTextColors();
            rightButtonDefaultColors = rightButton.getTextColors();
            leftBadge = itemView.findViewById(R.id.tv_left_foot);
            rightBadge = itemView.findViewById(R.id.tv_right_foot);
            // The casts need these ids to be RelativeLayout views in item_yuyue_list.
            leftButtonLayout = (RelativeLayout) itemView.findViewById(R.id.rl_left_btn);
            rightButtonLayout = (RelativeLayout) itemView.findViewById(R.id.rl_right_btn);

        }

    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footer;

        public FootViewHolder(View itemView) {
            super(itemView);
            // The foot_layout view must contain a TextView with this id.
            footer = (TextView) itemView.findViewById(R.id.tv_footer);
        }
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    /**
     * Stores the value only; onBindViewHolder does not use it.
     */
    public void setTotalData(int totaldata) {
        this.totalData = totaldata;
    }
}
