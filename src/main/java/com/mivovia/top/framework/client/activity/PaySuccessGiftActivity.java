/*
 * Shows the screen after a paid gift order and lets the buyer pass the gift on. getLayoutId copies
 * the intent extras into fields, and init uses them to build the expiry and where-to-find-it
 * texts. It picks one of three versions: orderType 17, productType 19, or neither. Tapping the
 * present button opens a list screen when amount is above 1; otherwise it runs a coupon-sharing
 * request whose successful reply is shared as a WeChat web link. For productType 19 an invite
 * dialog comes first; it can send the user to an edit-info screen and is reopened by onResume when
 * they return, steered by returnFromEditInfo.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.GiveCouponBean;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.PayBean;
import com.mivovia.top.framework.client.market_insight.ZsAllVideoListActivity;
import com.mivovia.top.framework.client.minefragment.PresentCourseActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import net.torlevo.android.player.demo.bean.AppLinksUtil;
import net.torlevo.android.player.demo.bean.Constant;
import net.torlevo.android.player.demo.scene.feed.item.layout.GlideRoundTransform;

//礼品页面
public class PaySuccessGiftActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    @BindView(R.id.tv_gotoplayactivity)
    TextView tvGotoplayactivity;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * These are filled from intent extras in getLayoutId; a missing int or long extra reads as 0
     * and a missing string stays null.
     */
    private String goodsIds;
    private String productName;
    private int amount;
    private int productId;
    private int goodsId;
    private long orderId;
    private String expTime;
    private String product;
    String tag;
    /**
     * JSON text of a PayBean guide entry, parsed in init to decide whether the guide image is
     * shown.
     */
    private String guideBean;
    private int productType;
    private int orderType;

    /**
     * Requests share data for the given order with action 1 and bizType 1 and, on code 200, hands
     * it to toshare for a WeChat share. Unlike requestShareCoupon, it sends no hideUserReferrer,
     * parses into the livecloudclass GiveCouponBean, takes no action on 401 and catches any
     * exception from parsing.
     */
    private void getInfo(long id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", 1);
        map.put("orderId", id);
        map.put("bizType", 1);

        RxHttpUtils.createApi(AndroidApi.class).sharePresentCoupons(map).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            GiveCouponBean json = new Gson().fromJson(result,
                                    GiveCouponBean.class);

                            if (json.getCode() == 200) {
                                toshare(json.getData());
                            } else if (json.getCode() == 401) {
                                // 401 is ignored here
                            } else {
                                // Any other code shows the server's message as a toast.
                                ToastUtils.showToast(json.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求PresentCourseActivity";
                    }
                });
    }

    /**
     * Sends the same request as getInfo, but for the stored orderId and with the dialog's
     * hideUserReferrer choice, and parses the reply into the app's own GiveCouponBean; only
     * JsonSyntaxException is caught here.
     */
    private void requestShareCoupon() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", 1);
        map.put("orderId", orderId);
        map.put("bizType", 1);
        map.put("hideUserReferrer", hideUserReferrer);

        RxHttpUtils.createApi(AndroidApi.class).sharePresentCoupons(map).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            com.mivovia.top.framework.client.bean.GiveCouponBean json = new Gson().fromJson(result,
                                    com.mivovia.top.framework.client.bean.GiveCouponBean.class);

                            if (json.getCode() == 200) {
                                shareCouponToWeixin(json.getData());

                            } else if (json.getCode() == 401) {
                                // A 401 is handled as a lost login: dealNet401 runs, all SPUtils
                                // storage is cleared and the one-tap login screen is opened.
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                AppUtils.goToOneLogin(PaySuccessGiftActivity.this,activity);

                            } else {
                                ToastUtils.showToast(json.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Set when the user leaves the invite dialog for the edit-info screen. onResume uses it to
     * reopen the dialog, and showInviteDialog reads it to decide whether an empty QR view is
     * hidden.
     */
    private boolean returnFromEditInfo = false;
    /**
     * Holds 0 or 1, mirrored from the dialog checkbox and sent only by requestShareCoupon; it
     * lives on the activity, so reopening the dialog restores the checkbox state.
     */
    private int hideUserReferrer = 0;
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

    /**
     * Builds the invite dialog from stored profile values (real name, phone, avatar and QR code
     * URL) and wires its buttons. The dialog is created before the listeners so each click handler
     * can dismiss it, and it is shown only after every listener is set.
     */
    private void showInviteDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_demo_yaoqing_layout, null);
        TextView tv_name = dialogView.findViewById(R.id.tv_name);
        TextView tv_phone = dialogView.findViewById(R.id.tv_phone);
        ImageView imageView = dialogView.findViewById(R.id.iv_ewm);
        CheckBox cb = dialogView.findViewById(R.id.cb);
        TextView tv_xiugai = dialogView.findViewById(R.id.tv_xiugai);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        ImageView iv_tx = dialogView.findViewById(R.id.iv_tx);
        TextView tv_yaoqing = dialogView.findViewById(R.id.tv_yaoqing);


        tv_name.setText(SPUtils.get(Constant.realName, "") + "");
        tv_phone.setText("手机号：" + SPUtils.get(Constant.userName, ""));

        // The checkbox starts from the current hideUserReferrer, and each toggle writes 1 or 0
        // straight back to that field.
        cb.setChecked(hideUserReferrer == 1);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hideUserReferrer = 1;
                } else {
                    hideUserReferrer = 0;
                }
            }
        });
        // When an avatar URL is stored, it is center-cropped and rounded with radius 33 into
        // iv_tx, cached on disk but not in memory; this branch also makes the QR view visible.
        if (!TextUtils.isEmpty(SPUtils.get(Constant.Useravatar, ""))) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(SPUtils.get(Constant.Useravatar, ""))
                    .transform(new CenterCrop(), new GlideRoundTransform(this, 33))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(iv_tx);
        }
        // When a QR URL is stored, it is loaded into the QR view, which stays visible.
        if (!TextUtils.isEmpty(SPUtils.get(Constant.wxerweima, ""))) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(SPUtils.get(Constant.wxerweima, ""))
                    .skipMemoryCache(true)
             .into(imageView);
        } else {
            // Without a stored QR URL, the view is hidden only when the dialog is reopened on
            // return from the edit screen, because onResume calls this method before clearing the
            // flag. On a normal opening, the view stays visible and tapping it leads to the edit
            // screen.
            if (returnFromEditInfo) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }

        }


        AlertDialog dialog = DialogUtils.ShowDialog318(dialogView, PaySuccessGiftActivity.this);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the QR area or the edit text does the same three steps: it sets the
                // flag, closes the dialog and opens the edit-info route, so onResume shows the
                // dialog again on return.
                returnFromEditInfo = true;
                dialog.dismiss();
                AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", PaySuccessGiftActivity.this,"");

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        tv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnFromEditInfo = true;
                dialog.dismiss();
                AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", PaySuccessGiftActivity.this,"");

            }
        });


        // The invite button clears the flag so onResume will not reopen the dialog, then sends the
        // share request with the current checkbox choice.
        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnFromEditInfo = false;
                dialog.dismiss();
                requestShareCoupon();
            }
        });

        dialog.show();

    }


    @Override
    public int getLayoutId() {
        // The extras are read here, before the layout id is returned, and init relies on these
        // fields; the expiry key is spelled ExpTime.
        goodsIds = getIntent().getStringExtra("goodsIds");
        productName = getIntent().getStringExtra("productName");
        amount = getIntent().getIntExtra("amount", 0);
        productId = getIntent().getIntExtra("productId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        expTime = getIntent().getStringExtra("ExpTime");
        product = getIntent().getStringExtra("product");
        productType = getIntent().getIntExtra("productType", 0);
        guideBean = getIntent().getStringExtra("guideBean");
        orderType = getIntent().getIntExtra("orderType",0);

        return R.layout.activity_pay_gift_success;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // The guide image appears only when guideBean parses to a bean with a non-empty image
            // URL. A parse failure jumps to the catch at the end and skips all the text setup
            // below as well.
            if (guideBean != null && guideBean.length() > 0) {
                PayBean.DataBean.GuideBean bean = new Gson().fromJson(guideBean, PayBean.DataBean.GuideBean.class);
                if (bean != null && bean.getGuideImgUrl() != null && bean.getGuideImgUrl().length() > 0) {
                    iv_guide.setVisibility(View.VISIBLE);
                    AppUtils.LoadIntenetImage(PaySuccessGiftActivity.this, bean.getGuideImgUrl(), iv_guide);
                    iv_guide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the guide image routes through the app's own AppLinksUtil,
                            // not the one the invite dialog uses, and does nothing when the route
                            // URL is null.
                            if (bean.getGuideRouteUrl() != null) {
                                com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(bean.getGuideRouteUrl(), PaySuccessGiftActivity.this);

                            }
                        }
                    });
                } else {
                    iv_guide.setVisibility(View.GONE);
                }

            }

            // orderType 17 is checked first, so it wins even when productType is 19. The final
            // else leaves tvGotoplayactivity with its layout text.
            if(orderType == 17){
                String content = "学习有效期至" + expTime;
                SpannableString spannableString = new SpannableString(content);
                // The blue span runs from where expTime starts to the end, so only the date is
                // colored. The prefix here has 6 characters, so an expTime of length n colors
                // indices 6 to 6+n. A null expTime makes String.indexOf throw, and the catch below
                // then leaves the remaining texts unset.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), content.indexOf(expTime),
                        content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTimelimit.setText(spannableString);

                SpannableString locationSpannable = new SpannableString("可到“我的”->“我的投屏”中查看");
                // These span indices are fixed: 2 to 14, end exclusive, cover the quoted menu path
                // from the first opening quote through the last closing quote, so editing the text
                // means recounting them.
                locationSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2,
                        14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_location.setText(locationSpannable);

                tvGotoplayactivity.setText("去投屏");

            }else if (productType == 19) {
                String content = "《" + productName + "》" + "赠送有效期至" + expTime;
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), content.indexOf(expTime),
                        content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTimelimit.setText(spannableString);

                SpannableString locationSpannable = new SpannableString("可到“专题短视频列表”->“赠送视频”中查看");
                // This uses the same fixed-index rule; 2 to 19 spans the quoted path from the
                // first opening quote through the closing quote before 中.
                locationSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2,
                        19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_location.setText(locationSpannable);

                tvGotoplayactivity.setText("返回观看视频");
            } else {
                String content = "《" + productName + "》" + "赠送有效期至" + expTime;
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), content.indexOf(expTime),
                        content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTimelimit.setText(spannableString);

                SpannableString locationSpannable = new SpannableString("可到“学课”->“赠送课”中查看");
                // Here 2 to 13 spans the quoted path up to and including its last closing quote.
                locationSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2,
                        13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_location.setText(locationSpannable);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
        // tag is re-read on every resume and later forwarded to whichever list screen the present
        // button opens.
        tag = getIntent().getStringExtra("tag");
        // A floating window that is still showing is hidden whenever this screen comes to the
        // front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {

            FloatWindow.get().hide();
        }

        // Reset after showing so the dialog sees the flag and opens once per return from the edit screen.
        if (returnFromEditInfo) {
            showInviteDialog();
            returnFromEditInfo = false;
        }
    }


    @Override
    public void intData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_gotoplayactivity, R.id.tv_present})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // the back button closes this screen
                finish();
                break;

            case R.id.tv_gotoplayactivity:
                finish();
                break;
            case R.id.tv_present:
                // Here productType 19 alone decides, unlike init, where orderType 17 takes
                // priority.
                if ( productType== 19) {
                        // An amount above 1 opens the video list with goodsId forced to 0.
                        // Otherwise the invite dialog opens, including when the amount extra was
                        // missing and reads as 0.
                        if(amount>1){
                            Intent intent = new Intent(this, ZsAllVideoListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("productId", productId);
                            intent.putExtra("goodsId", 0);
                            startActivity(intent);
                        }else {
                            showInviteDialog();
                        }
                    break;

                } else {

                    // Logs a Umeng Results_Return event with type gift before opening the
                    // present-course list with couponStatus 1.
                    if(amount>1){
                        Map<String, Object> statisticsmap = new HashMap<>();
                        statisticsmap.put("type", "gift");
                        statisticsmap.put("product", "products");
                        MobclickAgent.onEventObject(activity, "Results_Return", statisticsmap);
                        Intent intent = new Intent(this, PresentCourseActivity.class);
                        intent.putExtra("tag", tag);
                        intent.putExtra("productId", productId);
                        // A goodsIds string holding a positive integer is sent as an int under
                        // goodsIds, so " 12 " becomes 12. A null, blank or "0" value falls back to
                        // sending the goodsId field under goodsId.
                        if (goodsIds != null && goodsIds.trim().length() > 0 && Integer.parseInt(goodsIds.trim()) > 0) {
                            intent.putExtra("goodsIds", Integer.parseInt(goodsIds.trim()));
                        } else {
                            intent.putExtra("goodsId", goodsId);
                        }
                        intent.putExtra("couponStatus", 1);
                        startActivity(intent);
                    }else {
                        // With amount at 1 or less, no dialog is shown; getInfo runs directly, and
                        // its reply is shared through shareUrl1.
                        getInfo(orderId);
                    }

                }
                break;
        }
    }

    /**
     * Shares a web link built from the server data to the given platform through a ShareAction
     * bound to activity, reporting to shareListener; nothing happens when linkUrl is empty.
     */
    public void shareUrl(SHARE_MEDIA content, com.mivovia.top.framework.client.bean.GiveCouponBean.DataBean dataBean) {

        if (!TextUtils.isEmpty(dataBean.getLinkUrl())) {
            UMWeb web = new UMWeb(dataBean.getLinkUrl());
            // Without a share title, a default line naming the product is used; for a productName
            // of X it reads 我为你购买了《X》，赶快学习吧！.
            if (dataBean.getShareTitle() != null && !TextUtils.isEmpty(dataBean.getShareTitle())) {
                web.setTitle(dataBean.getShareTitle() + "");//标题
            } else {
                web.setTitle("我为你购买了《" + dataBean.getProductName() + "》，赶快学习吧！");//标题
            }

            web.setThumb(new UMImage(this, dataBean.getShareLogo()));  //缩略图

            web.setDescription(dataBean.getShareContent());//描述

            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(content)
                    .setCallback(shareListener)
                    .share();


        }
    }

    /**
     * Works like shareUrl, but takes the livecloudclass GiveCouponBean type and uses this activity
     * as the ShareAction context.
     */
    public void shareUrl1(SHARE_MEDIA content, GiveCouponBean.DataBean dataBean) {

        if (!TextUtils.isEmpty(dataBean.getLinkUrl())) {
            UMWeb web = new UMWeb(dataBean.getLinkUrl());
            if (dataBean.getShareTitle() != null && !TextUtils.isEmpty(dataBean.getShareTitle())) {
                web.setTitle(dataBean.getShareTitle() + "");//标题
            } else {
                web.setTitle("我为你购买了《" + dataBean.getProductName() + "》，赶快学习吧！");//标题
            }

            web.setThumb(new UMImage(this, dataBean.getShareLogo()));  //缩略图

            web.setDescription(dataBean.getShareContent());//描述

            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(content)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * 分享优惠券给微信好友
     */
    private void shareCouponToWeixin(com.mivovia.top.framework.client.bean.GiveCouponBean.DataBean shareBean) {
        // Fixes the platform to WeChat; it serves requestShareCoupon's success path.
        shareUrl(SHARE_MEDIA.WEIXIN, shareBean);
    }

    /**
     * Fixes the platform to WeChat for getInfo's success path.
     */
    private void toshare(GiveCouponBean.DataBean dataBean) {
        shareUrl1(SHARE_MEDIA.WEIXIN, dataBean);
    }
}
