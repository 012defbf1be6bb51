/*
 * Shows the success screen after a course is redeemed and lets the user either leave or gift the
 * course. Launch extras are read into fields when the layout id is requested. The present button
 * then branches on amount. With more than one unit, it opens PresentCourseActivity with the ids.
 * Otherwise it requests a share coupon from the server and, on code 200, shares the returned link
 * to WeChat through the Umeng share API.
 */
package com.mivovia.top.framework.client.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.minefragment.PresentCourseActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

public class DuiHuanCourseSuccessActivity extends BaseActivity {

    /**
     * Taken from the launch intent on every resume and passed on to PresentCourseActivity under
     * the same key.
     */
    String tag;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_gotoplayactivity)
    TextView tvGotoplayactivity;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    /**
     * All of these are filled from intent extras in getLayoutId; missing int extras become 0.
     */
    private String productName;
    private int amount;
    private int goodsId;
    private int giftGoodsId;
    private int productId;
    private int stageId;
    private int serialId;

    @Override
    public int getLayoutId() {
        // The extras are read here, so the fields are set whenever the layout id is requested.
        productName = getIntent().getStringExtra("productName");
        amount = getIntent().getIntExtra("amount", 0);
        giftGoodsId = getIntent().getIntExtra("giftGoodsId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        productId = getIntent().getIntExtra("productId", 0);
        stageId = getIntent().getIntExtra("stageId", 0);
        serialId = getIntent().getIntExtra("serialId", 0);
        return R.layout.activity_duihuancourse_success;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // The span runs from index 2 up to, but not including, index 13. In this text that
            // covers “学课”->“赠送课” together with both pairs of quotes, and leaves 可到 and 中查看 in the
            // default color.
            SpannableString spannableString = new SpannableString("可到“学课”->“赠送课”中查看");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_location.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tag is re-read on each resume, so the value forwarded on a later click matches the
        // current intent.
        tag = getIntent().getStringExtra("tag");
        // The global floating window is hidden while this screen is visible; it is only hidden
        // when it exists and is showing.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @Override
    public void intData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_gotoplayactivity, R.id.tv_present})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and the go-to-play button both just close this screen.
            case R.id.tv_gotoplayactivity:
                finish();
                break;
            case R.id.tv_present:
                //赠送
                try {
                    // An amount of 0 or 1, including a missing extra, takes the coupon-share path
                    // instead of the gifting screen.
                    if (amount > 1) {
                        Intent intent = new Intent(this, PresentCourseActivity.class);
                        intent.putExtra("tag", tag);
                        // The target screen receives stageId under the "goodsId" key and goodsId
                        // under "giftGoodsId"; couponStatus is fixed at 1.
                        intent.putExtra("productId", productId);
                        intent.putExtra("goodsId", stageId);
                        intent.putExtra("couponStatus", 1);
                        intent.putExtra("giftGoodsId", goodsId);

                        startActivity(intent);
                    } else {
                        requestShareCoupon();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    private void requestShareCoupon() {
        // The request is keyed by serialId; the other parameters are fixed values, with orderId
        // sent as 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", 1);
        params.put("orderId", 0);
        params.put("serialId", serialId);
        params.put("bizType", 1);
        params.put("hideUserReferrer", 0);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .sharePresentCoupons(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {

                        try {
                            // The reply arrives as a raw string and is parsed here, so a malformed
                            // body only reaches the catch below and the user sees nothing.
                            GiveCouponBean giveCouponBean = new Gson().fromJson(s, GiveCouponBean.class);
                            if (giveCouponBean.getCode() == 200) {

                                shareToWeixin(giveCouponBean.getData());
                            } else if (giveCouponBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                AppUtils.goToOneLogin(DuiHuanCourseSuccessActivity.this, activity);
                            } else {
                                // Any other code shows the server's message as a toast.
                                ToastUtils.showToast(giveCouponBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String s) {
                        ToastUtils.showToast(s);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求PresentCourseActivity";
                    }
                });
    }

    /**
     * Every callback is empty, so the results of a share, including errors and cancels, are
     * ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public void shareUrl(SHARE_MEDIA social, GiveCouponBean.DataBean dataBean) {
        // Nothing is shared when the link is null or empty.
        if (!TextUtils.isEmpty(dataBean.getLinkUrl())) {
            UMWeb web = new UMWeb(dataBean.getLinkUrl());//连接地址
            if (dataBean.getShareTitle() != null && !TextUtils.isEmpty(dataBean.getShareTitle())) {
                web.setTitle(dataBean.getShareTitle() + "");//标题
            } else {
                // Without a share title, a default title is built from the product name.
                web.setTitle("我为你购买了《" + dataBean.getProductName() + "》，赶快学习吧！");//标题
            }
            web.setThumb(new UMImage(this, dataBean.getShareLogo()));  //缩略图
            web.setDescription(dataBean.getShareContent());//描述
            // The share is built on the inherited activity field, while shareUrl1 uses this.
            new ShareAction(activity).withMedia(web)
                    .setPlatform(social)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Same steps as shareUrl, but for the GiveCouponBean data type from the livecloudclass module.
     */
    public void shareUrl1(SHARE_MEDIA social, com.easefun.torlevo.livecloudclass.modules.data.GiveCouponBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getLinkUrl())) {
            UMWeb web = new UMWeb(dataBean.getLinkUrl());//连接地址
            if (dataBean.getShareTitle() != null && !TextUtils.isEmpty(dataBean.getShareTitle())) {
                web.setTitle(dataBean.getShareTitle() + "");//标题
            } else {
                web.setTitle("我为你购买了《" + dataBean.getProductName() + "》，赶快学习吧！");//标题
            }
            web.setThumb(new UMImage(this, dataBean.getShareLogo()));  //缩略图
            web.setDescription(dataBean.getShareContent());//描述
            new ShareAction(this).withMedia(web)
                    .setPlatform(social)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * 微信分享
     */
    private void shareToWeixin(GiveCouponBean.DataBean dataBean) {
        // Always targets WeChat.
        shareUrl(SHARE_MEDIA.WEIXIN, dataBean);
    }

    private void toshare(com.easefun.torlevo.livecloudclass.modules.data.GiveCouponBean.DataBean dataBean) {
        // Shares the livecloudclass bean variant to WeChat through shareUrl1.
        shareUrl1(SHARE_MEDIA.WEIXIN, dataBean);
    }
}
