/*
 * Turns a list of item beans into ViewPager pages, each inflated from item_pager_zt with a title,
 * a subtitle, two optional colored badges and two optional buttons. Tapping the page body or the
 * left button opens a route through AppLinksUtil; the right button opens its route or, with no
 * route, shows a confirm dialog that starts a WeChat web share. The share runs in two steps: the
 * dialog's confirm handler copies the item's share data into the four share fields, and shareUrl
 * then reads those fields. Each page view serves as its own key object, so it is added in
 * instantiateItem and removed in destroyItem.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * One adapter instance holds the share fields for all of its pages, so a share uses whichever
 * item's confirm button last wrote them.
 */
public class ZTPagerAdapter extends PagerAdapter {

    /**
     * The constructor keeps this list as given, and getCount and every click handler read it, so
     * any later change to the list is seen by existing pages.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> items;
    private Context context;
    /**
     * The share is built from this Activity, while inflation, dialogs and routing use context.
     */
    private Activity activity;
    private int viewType;

    /**
     * The list must not be null, because getCount calls size on it.
     */
    public ZTPagerAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> items, Context context, Activity activity,int viewType) {
        this.items = items;
        this.context = context;
        this.activity = activity;
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated page view itself as the key, so an identity check
        // is enough to match a view to its key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With a null root, the layout's own root LayoutParams are dropped, and the view picks up
        // the container's defaults when it is added at the end of this method.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pager_zt, null);
        LinearLayout rl_scale = itemView.findViewById(R.id.ll_zb);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        TextView tvIntro = itemView.findViewById(R.id.tvintro);
        TextView tv_yaoqing =  itemView.findViewById(R.id.tv_yaoqing);
        TextView tv_canjia =  itemView.findViewById(R.id.tvcanjia);
        TextView tv_left_foot =  itemView.findViewById(R.id.tv_left_foot);
        TextView tv_right_foot =  itemView.findViewById(R.id.tv_right_foot);
        View rl_left_btn =  itemView.findViewById(R.id.rl_left_btn);
        View rl_right_btn =  itemView.findViewById(R.id.rl_right_btn);

        rl_scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route opens only when AppUtils.isFastClick returns true. The two button
                // listeners below skip this check.
                if (AppUtils.isFastClick()) {
                    AppLinksUtil.getlinkport(items.get(position).getRouteUrl(), context);
                }
            }
        });

        try {
                // If the badge content is null, isEmpty throws, and the catch leaves the badge as
                // the layout inflated it. The same applies to each of the four try blocks in this
                // method.
                if (!items.get(position).getRightBadgeContent().isEmpty()) {
                    tv_right_foot.setVisibility(View.VISIBLE);
                    tv_right_foot.setText(""+items.get(position).getRightBadgeContent());
                    if (!items.get(position).getRightBadgeColor().isEmpty()) { //获取背景颜色
                        String color = items.get(position).getRightBadgeColor()+"";
                        GradientDrawable drawable = new GradientDrawable();//创建drawable
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        // setCornerRadius takes pixels, so 30 is applied as-is here, while the
                        // other three drawables convert 15 dp with ScreenUtil.dp2Px.
                        drawable.setCornerRadius(30);
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Any
                        // other string throws IllegalArgumentException, which skips setBackground,
                        // so the badge stays visible with its text but keeps its inflated
                        // background.
                        drawable.setColor(Color.parseColor(items.get(position).getRightBadgeColor()));
                        tv_right_foot.setBackground(drawable);
                    } else {
                        tv_right_foot.setBackgroundResource(R.drawable.tabbacgtop);
                    }

                } else {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout, so an
                    // empty badge does not shift its neighbours.
                    tv_right_foot.setVisibility(View.INVISIBLE);
                }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The left badge follows the same rules as the right one: it is shown only with
            // non-empty content, and it gets a parsed color or the tabbacgtop drawable.
            if (!items.get(position).getLeftBadgeContent().isEmpty()) {
                tv_left_foot.setVisibility(View.VISIBLE);
                tv_left_foot.setText(""+items.get(position).getLeftBadgeContent());
                if (!items.get(position).getLeftBadgeColor().isEmpty()) { //获取背景颜色
                    GradientDrawable drawable = new GradientDrawable();//创建drawable
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadius(ScreenUtil.dp2Px(15,context));
                    drawable.setColor(Color.parseColor(items.get(position).getLeftBadgeColor()));
                    tv_left_foot.setBackground(drawable);
                } else {
                    tv_left_foot.setBackgroundResource(R.drawable.tabbacgtop);
                }

            } else {
                tv_left_foot.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
                // The button background is colored only when a color string is given. Otherwise
                // the bacgzt4 drawable is used, and an unparsable color leaves the inflated
                // background as it was.
                if (!items.get(position).getLeftButtonBjColor().isEmpty()) { //获取背景颜色
                    GradientDrawable drawable = new GradientDrawable();//创建drawable
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadius(ScreenUtil.dp2Px(15,context));
                    drawable.setColor(Color.parseColor(items.get(position).getLeftButtonBjColor()));
                    tv_yaoqing.setBackground(drawable);
                } else {
                    tv_yaoqing.setBackgroundResource(R.drawable.bacgzt4);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
                if (!items.get(position).getRightButtonBjColor().isEmpty()) { //获取背景颜色
                    GradientDrawable drawable = new GradientDrawable();//创建drawable
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadius(ScreenUtil.dp2Px(15,context));
                    drawable.setColor(Color.parseColor(items.get(position).getRightButtonBjColor()));
                    tv_canjia.setBackground(drawable);
                } else {
                    tv_canjia.setBackgroundResource(R.drawable.bacgzt4);
                }
        }catch (Exception e){
            e.printStackTrace();
        }



        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This does not check for an empty route; whatever getLeftButtonRouteUrl returns
                // is passed straight on.
                AppLinksUtil.getlinkport(items.get(position).getLeftButtonRouteUrl(), context);
            }
        });
        tv_canjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String RightButtonRouteUrl = items.get(position).getRightButtonRouteUrl();
                // A non-empty right route always wins. The share dialog is considered only when
                // this route is null or empty.
                if(!TextUtils.isEmpty(RightButtonRouteUrl)){
                    AppLinksUtil.getlinkport(items.get(position).getRightButtonRouteUrl(), context);
                }else {
                   FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.toastInfoBean itToastInfo = items.get(position).getToastInfo();
                    if(itToastInfo!=null){
                        String shareLinkV3 = itToastInfo.getShareLinkV3();
                        // With no toast info, or an empty share link, tapping the right button
                        // does nothing at all.
                        if(!TextUtils.isEmpty(shareLinkV3)) {
                            final AlertDialog dialog = new AlertDialog.Builder(context).create();
                            LayoutInflater factory = LayoutInflater.from(context);//提示框
                            View showView = factory.inflate(R.layout.dialog_fenxiang, null);
                            TextView tv_quxiao = showView.findViewById(R.id.tv_quxiao);
                            TextView tv_name = showView.findViewById(R.id.tv_name);
                            TextView tv_shizhong = showView.findViewById(R.id.tv_time);

                            TextView tv_zhidao = showView.findViewById(R.id.tv_zhidao);
                            tv_shizhong.setText("" + itToastInfo.getContent());
                            tv_name.setText("" + itToastInfo.getTitle());
                            tv_quxiao.setText("" + itToastInfo.getCancelText());
                            tv_zhidao.setText("" + itToastInfo.getConfirmText());

                            dialog.setView(showView);
                            // Without cancelable, neither Back nor an outside tap closes the
                            // dialog; only the cancel and confirm buttons dismiss it.
                            dialog.setCancelable(false);
                            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            tv_zhidao.setOnClickListener(new View.OnClickListener() { //点击确定分享
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // These four assignments must run before shareUrl, because it
                                    // reads only the fields and takes no item data as parameters.
                                    shareContent = itToastInfo.getShareContentV3();
                                    shareLink = itToastInfo.getShareLinkV3();
                                    shareTitle = itToastInfo.getShareTitleV3();
                                    shareLogo = itToastInfo.getShareLogoV3();
                                    // The share target is always WeChat here.
                                    shareUrl(SHARE_MEDIA.WEIXIN);
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        });
        String leftButtonText = items.get(position).getLeftButtonText();
        // GONE removes the whole left button container from the layout when its text is null or
        // empty.
        if (TextUtils.isEmpty(leftButtonText)) {
            rl_left_btn.setVisibility(View.GONE);
        } else {
            rl_left_btn.setVisibility(View.VISIBLE);
            tv_yaoqing.setText(leftButtonText);
            // Both the empty case and the unparsable case fall back to this default color, so the
            // button text always ends up with a valid color.
            String color = "#1B6FDB";
            String leftTextColor = items.get(position).getLeftButtonTextColor();
            if (TextUtils.isEmpty(leftTextColor)) {
                tv_yaoqing.setTextColor(Color.parseColor(color));
            } else {
                // An unparsable text color falls back to the default color.
                try {
                    tv_yaoqing.setTextColor(Color.parseColor(leftTextColor));
                } catch (IllegalArgumentException e) {
                    tv_yaoqing.setTextColor(Color.parseColor(color));
                }
            }
        }
        String rightButtonText = items.get(position).getRightButtonText();
        // The right button mirrors the left one: it is hidden when it has no text, and its text
        // color falls back to the same default.
        if (TextUtils.isEmpty(rightButtonText)) {
            rl_right_btn.setVisibility(View.GONE);
        } else {
            rl_right_btn.setVisibility(View.VISIBLE);
            tv_canjia.setText(rightButtonText);
            String color = "#1B6FDB";
            String rightTextColor = items.get(position).getRightButtonTextColor();
            if (TextUtils.isEmpty(rightTextColor)) {
                tv_canjia.setTextColor(Color.parseColor(color));
            } else {
                try {
                    tv_canjia.setTextColor(Color.parseColor(rightTextColor));
                } catch (IllegalArgumentException e) {
                    tv_canjia.setTextColor(Color.parseColor(color));
                }
            }
        }





        // Concatenating with "" shows a null title or subtitle as the text "null" instead of
        // throwing.
        tvTitle.setText(""+items.get(position).getTitle());
        tvIntro.setText(""+items.get(position).getSubTitle());

        // The page must be added to the container before it is returned, or the ViewPager would
        // hold a key with no visible view.
        container.addView(itemView);
        return itemView;
    }

    /**
     * These four fields are written by the confirm handler and read by shareUrl. If any is empty
     * when shareUrl runs, it shows a toast and does not share.
     */
    private String shareTitle;
    private String shareLogo;
    private String shareContent;
    private String shareLink;

    public void shareUrl(SHARE_MEDIA shareTo) { //添加分享的内容
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle)
                    && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                if(!shareLink.contains("http")){
                    ToastUtils.showToast("赞不支持分享");
                    return;
                }
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                web.setThumb(new UMImage(context, R.mipmap.top_logo));  //缩略图
                // The thumbnail comes from the shareLogo string, and this call runs after the logo
                // resource thumbnail set on the line above.
                web.setThumb(new UMImage(context, shareLogo));  //缩略图
                web.setDescription(shareContent);//描述
                new ShareAction(activity).withMedia(web).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        try {
                            String errorMsg = throwable.getMessage();
                            // A throwable with a null message makes contains throw, and the inner
                            // catch swallows that exception, so no toast appears.
                            if(errorMsg.contains("2008")){
                                ToastUtils.showToast("未安装应用");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).setPlatform(shareTo).share();
            } else {
                ToastUtils.showToast("暂不能分享");
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }


    @Override
    public void destroyItem(@NonNull @NotNull ViewGroup container, int position, @NonNull @NotNull Object object) {
        // The key object is the page view returned by instantiateItem, so this cast always gets a
        // View and removes that exact page.
        container.removeView((View) object);
    }
}
