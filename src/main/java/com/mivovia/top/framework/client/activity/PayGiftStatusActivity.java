/*
 * Shows the result of a paid order and lets the buyer gift what was bought. On start it reads
 * product and goods ids from the launching Intent and the order id from SPUtils. upLoad() then
 * polls syncOrder with that id and fills the status image, messages and buttons from the returned
 * order, storing its item count, product type and guide for the click handlers. A tap on the
 * present button opens a recipient list when the order holds more than one item; otherwise
 * requestPresentCoupons() fetches a gift coupon and shares its link to WeChat, going through the
 * invite dialog first for productType 19. Both requests share one cancel tag, and the Handler
 * closes the screen after a delay.
 */
package com.mivovia.top.framework.client.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GaoduanLiveListBean;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.bean.OrderStatusBean;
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
import java.util.List;
import java.util.Map;

import net.torlevo.android.player.demo.bean.AppLinksUtil;
import net.torlevo.android.player.demo.bean.Constant;
import net.torlevo.android.player.demo.scene.feed.item.layout.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;

/**
 * 赠送课程
 */
public class PayGiftStatusActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buynumb)
    TextView tvBuynumb;
    @BindView(R.id.tv_unitamount)
    TextView tvUnitamount;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_gotoplayactivity)
    TextView tvGotoplayactivity;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.ll_onecourese)
    RelativeLayout llOnecourese;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_contenttag)
    ImageView ivContenttag;
    @BindView(R.id.iv_contenttag1)
    ImageView ivContenttag1;
    @BindView(R.id.rl_content1)
    RelativeLayout rlContent1;
    @BindView(R.id.iv_content1)
    ImageView ivContent1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * Closes the activity when message 0 arrives. The back-to-watch button posts that message with
     * a one-second delay, and onDestroy() removes any pending ones and nulls this field.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                finish();
            }
        }
    };

    /**
     * productType starts as the Intent extra, but upLoad() overwrites it with the server's value.
     * Once a 200 response with an order has arrived, the click branches use the server's type.
     */
    private int productId, goodsId, productType;

    /**
     * Item count of the order, set only by upLoad(). It stays 0 until then, so a tap on the
     * present button before the response takes the single-item branch.
     */
    private int orderNum;

    /**
     * String extra. When it is not blank it is passed to Integer.parseInt, so it is expected to
     * hold a decimal integer.
     */
    private String goodsIds;

    /**
     * Read from preferences, not from the Intent, and 0 when no current order id was saved. Both
     * requests send it as orderId.
     */
    private long orderId;

    /**
     * Intent extra; the value 17 selects the screen-cast message in upLoad(). The success branch
     * there declares a local orderType from the server that shadows this field.
     */
    private int orderType;

    /**
     * Last order returned by syncOrder. upLoad() assigns it before it checks the response code.
     */
    private OrderStatusBean.DataBean.OrderBean order;

    /**
     * Live list of the last order, assigned in upLoad().
     */
    private List<GaoduanLiveListBean> liveList;

    /**
     * Guide of the last order, read by the iv_guide click listener. A tap before any response, or
     * on a guide with no route URL, does nothing.
     */
    private OrderStatusBean.DataBean.OrderBean.GuideBean guide;

    @Override
    public void init(Bundle savedInstanceState) {
        // Only these five values come from the Intent, and a missing int extra defaults to 0.
        goodsIds = getIntent().getStringExtra("goodsIds");
        orderType = getIntent().getIntExtra("orderType", 0);
        productId = getIntent().getIntExtra("productId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        // The order id is read from preferences under CurrentOrderId, with 0L when absent.
        orderId = SPUtils.get(com.easefun.torlevo.livecloudclass.modules.data.Constant.CurrentOrderId, 0L);
        productType = getIntent().getIntExtra("productType", 0);

        // upLoad() shows the guide image only when the order carries a guide image URL. This
        // listener then opens the guide's route URL through AppLinksUtil.
        iv_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guide == null || guide.getGuideRouteUrl() == null) {
                    return;
                }
                com.mivovia.top.framework.client.utils.AppLinksUtil.getlinkport(guide.getGuideRouteUrl(), PayGiftStatusActivity.this);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_gift_status;
    }

    @Override
    public void intData() {
        // Starts the order-status poll as soon as the base class asks for data.
        upLoad();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests by the same tag that upLoad() and requestPresentCoupons()
        // register, and drops queued finish messages so none arrive after destruction.
        super.onDestroy();
        RxHttpUtils.cancel("取消网路请求PayGiftStatusActivity");
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    /**
     * Re-read from the Intent on each resume and forwarded to ZsAllVideoListActivity for
     * productType 19 orders with more than one item.
     */
    String tag;

    @Override
    protected void onResume() {
        super.onResume();
        tag = getIntent().getStringExtra("tag");
        // Hides the floating window while this screen is visible, but only if one exists and is
        // showing.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // Set when the user left the invite dialog to edit their profile; coming back reopens the
        // dialog once (it still sees the flag) and then clears it so later resumes don't reopen it.
        if (reopenDialog) {
            showInviteDialog();
            reopenDialog = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Handles taps on the four views bound by ButterKnife. The branches depend on productType and
     * orderNum, which upLoad() sets.
     */
    @OnClick({R.id.tv_present, R.id.iv_back, R.id.tv_gotoplayactivity, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gotoplayactivity:
                // Only productType 6 logs the Xuanke_Live_Goback event before leaving.
                if (productType == 6) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ChName", "返回观看");
                    MobclickAgent.onEventObject(this, "Xuanke_Live_Goback", map);
                }
                // The screen closes 1000 ms later through the Handler, not at once.
                handler.sendEmptyMessageDelayed(0, 1000);
                break;
            case R.id.tv_refresh:
                // This button is made visible only in the productType 6 pending state, and a tap
                // re-runs the status query.
                upLoad();
                break;
            case R.id.tv_present:
                // With more than one item the buyer picks recipients on a list screen; with one
                // item the coupon is shared directly. For productType 19 the single-item case
                // first opens the invite dialog, and that dialog's invite button calls
                // requestPresentCoupons().
                if (productType == 19) {
                    if (orderNum > 1) {
                        //点击跳转页面
                        Intent intent = new Intent(PayGiftStatusActivity.this, ZsAllVideoListActivity.class);
                        intent.putExtra("tag", tag);
                        intent.putExtra("productId", this.productId);
                        intent.putExtra("goodsId", 0);
                        startActivity(intent);
                    } else {
                        //弹框显示
                        showInviteDialog();
                    }
                } else {
                    if (orderNum > 1) {
                        // Maps productType to an analytics label: 1 gives single, 2 gives jingpin
                        // and any other value gives system_N.
                        String stateType;
                        if (productType == 1) {
                            stateType = "single";
                        } else if (productType == 2) {
                            stateType = "jingpin";
                        } else {
                            stateType = "system_N";
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", "gift");
                        map.put("product", stateType);
                        MobclickAgent.onEventObject(activity, "Results_Return", map);
                        //点击跳转页面
                        Intent intent = new Intent(PayGiftStatusActivity.this, PresentCourseActivity.class);
                        // Sends the tag hide only when a floating window exists but is not
                        // showing. With no window, or with a visible one, no tag is sent.
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            intent.putExtra("tag", "hide");
                        }
                        intent.putExtra("productId", this.productId);
                        intent.putExtra("couponStatus", 1);
                        // A positive goodsIds string takes priority: " 12 " trims to 12 and is
                        // sent as the int extra goodsIds. A null, blank, zero or negative value
                        // falls back to the goodsId extra instead.
                        if (goodsIds != null && goodsIds.trim().length() > 0 && Integer.parseInt(this.goodsIds.trim()) > 0) {
                            intent.putExtra("goodsIds", Integer.parseInt(this.goodsIds.trim()));
                        } else {
                            intent.putExtra("goodsId", this.goodsId);
                        }
                        startActivity(intent);
                    } else {
                        requestPresentCoupons();
                    }
                }
                break;
        }
    }

    /**
     * Set by the dialog's profile-edit taps and cleared by its invite button and by onResume()
     * after it reopens the dialog. While it is true, the dialog hides the QR image when none is
     * saved.
     */
    private boolean reopenDialog = false;

    /**
     * 弹框显示
     */
    private void showInviteDialog() {
        AlertDialog dialog;
        // A new view and dialog are built on each call, so the listeners below capture only this
        // dialog instance.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_demo_yaoqing_layout, null);
        TextView tv_name = dialogView.findViewById(R.id.tv_name);
        TextView tv_phone = dialogView.findViewById(R.id.tv_phone);
        ImageView iv_ewm = dialogView.findViewById(R.id.iv_ewm);
        CheckBox checkBox = dialogView.findViewById(R.id.cb);
        TextView tv_xiugai = dialogView.findViewById(R.id.tv_xiugai);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        ImageView iv_tx = dialogView.findViewById(R.id.iv_tx);
        TextView tv_yaoqing = dialogView.findViewById(R.id.tv_yaoqing);
        // Appending an empty string turns whatever SPUtils returns into text.
        tv_name.setText(SPUtils.get(Constant.realName, "") + "");
        tv_phone.setText("手机号：" + SPUtils.get(Constant.userName, "") + "");
        // The checkbox starts from hideReferrer and writes back to it, so the choice survives
        // closing and reopening the dialog within this activity.
        checkBox.setChecked(hideReferrer == 1);
        checkBox.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //0-显示，1-不显示
                if (isChecked) {
                    hideReferrer = 1;
                } else {
                    hideReferrer = 0;
                }
            }
        }));
        //////用户头像
        if (!TextUtils.isEmpty((String) SPUtils.get(Constant.Useravatar, ""))) {
            iv_ewm.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(SPUtils.get(Constant.Useravatar, ""))
                    .transform(new CenterCrop(),
                            new GlideRoundTransform(this
                                    , 33
                            ))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(iv_tx);
        }
        //////保存的二维码
        if (!TextUtils.isEmpty((String) SPUtils.get(Constant.wxerweima, ""))) {
            iv_ewm.setVisibility(View.VISIBLE);
            Glide.with(this).load(SPUtils.get(Constant.wxerweima, "")).skipMemoryCache(true).into(iv_ewm);
        } else {
            //重新编辑基本信息回来后（隐藏二维码）
            if (reopenDialog) {
                iv_ewm.setVisibility(View.GONE);
            } else {
                iv_ewm.setVisibility(View.VISIBLE);
            }
        }
        // DialogUtils builds the dialog around the inflated view, and the dialog is shown only at
        // the end, after every listener is attached.
        dialog = DialogUtils.ShowDialog318(dialogView, this);
        // The QR area and the edit text both set reopenDialog before opening the profile editor,
        // so onResume() shows the dialog again on return.
        iv_ewm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reopenDialog = true;
                dialog.dismiss();
                AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", PayGiftStatusActivity.this, "");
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
                reopenDialog = true;
                dialog.dismiss();
                AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", PayGiftStatusActivity.this, "");
            }
        });
        // Clears reopenDialog so a later resume does not reopen the dialog, then requests the
        // coupon with the current hideReferrer.
        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reopenDialog = false;
                dialog.dismiss();
                requestPresentCoupons();
            }
        });
        dialog.show();
    }

    /**
     * Every share callback is empty, so the screen does not react to a share succeeding, failing
     * or being cancelled.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 微信分享
     */
    private void shareToWeixin(GiveCouponBean.DataBean data) {
        // WeChat is the only platform passed to shareUrl here.
        shareUrl(SHARE_MEDIA.WEIXIN, data);
    }

    /**
     * 分享
     */
    public void shareUrl(SHARE_MEDIA platform, GiveCouponBean.DataBean data) {
        // Nothing is shared when the link URL is null or empty. A null or empty share title falls
        // back to one built from the product name: for product X the title becomes
        // 我为你购买了《X》，赶快学习吧！.
        if (!TextUtils.isEmpty(data.getLinkUrl())) {
            UMWeb web = new UMWeb(data.getLinkUrl());
            if (data.getShareTitle() != null && !TextUtils.isEmpty(data.getShareTitle())) {
                web.setTitle(data.getShareTitle() + "");//标题
            } else {
                web.setTitle("我为你购买了《" + data.getProductName() + "》，赶快学习吧！");//标题
            }
            web.setThumb(new UMImage(this, data.getShareLogo()));//缩略图
            web.setDescription(data.getShareContent());//描述
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        }
    }

    private int hideReferrer = 0;

    /**
     * 获取赠送券并分享
     */
    private void requestPresentCoupons() {
        // action and bizType are always sent as 1. hideUserReferrer carries the checkbox choice,
        // where 1 hides the referrer and 0 shows it.
        Map<String, Object> map = new HashMap<>();
        map.put("action", 1);
        map.put("orderId", orderId);
        map.put("bizType", 1);
        //0-显示，1-不显示
        map.put("hideUserReferrer", hideReferrer);//隐藏二维码显示

        RxHttpUtils
                .createApi(AndroidApi.class)
                .sharePresentCoupons(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // Code 200 shares the returned data to WeChat. Code 401 runs the app's 401
                        // handling, clears all saved preferences and opens login. Any other code
                        // shows the server message, and malformed JSON is only logged.
                        try {
                            GiveCouponBean giveCouponBean = new Gson().fromJson(s, GiveCouponBean.class);
                            if (giveCouponBean.getCode() == 200) {
                                shareToWeixin(giveCouponBean.getData());
                            } else if (giveCouponBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                AppUtils.goToOneLogin(PayGiftStatusActivity.this, activity);
                            } else {
                                ToastUtils.showToast(giveCouponBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This is the tag onDestroy() cancels.
                        return "取消网路请求PayGiftStatusActivity";
                    }
                });
    }

    /**
     * 上拉订单支付结果
     */
    private void upLoad() {
        // Queries syncOrder for the stored orderId and renders the result.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .syncOrder(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        OrderStatusBean bean;
                        String str = "s:" + s;
                        try {
                            bean = new Gson().fromJson(s, OrderStatusBean.class);
                            // The order is read before the code check. If the response has no
                            // data, the resulting exception is caught and logged below, and no
                            // further query is made.
                            PayGiftStatusActivity.this.order = bean.getData().getOrder();
                            if (bean.getCode() == 200) {
                                if (PayGiftStatusActivity.this.order == null) {
                                    return;
                                }
                                // Posts a RefreshEvent with the order's product type for each 200
                                // response that has an order, including pending ones, so every
                                // poll posts again.
                                EventBus.getDefault().post(new RefreshEvent(order.getProductType()));
                                String expTime = PayGiftStatusActivity.this.order.getExpTime();
                                liveList = PayGiftStatusActivity.this.order.getLiveList();

                                PayGiftStatusActivity.this.order = bean.getData().getOrder();
                                // Stores the item count and the server's product type, which the
                                // click handler branches on.
                                PayGiftStatusActivity.this.orderNum = bean.getData().getOrder().getNum();
                                PayGiftStatusActivity.this.productType = PayGiftStatusActivity.this.order.getProductType();
                                int orderStatus = bean.getData().getOrder().getStatus();//2 支付成功

                                guide = PayGiftStatusActivity.this.order.getGuide();
                                // The guide image is shown only for a non-empty guide image URL;
                                // otherwise it is hidden.
                                if (guide != null && guide.getGuideImgUrl() != null && guide.getGuideImgUrl().length() > 0) {
                                    iv_guide.setVisibility(View.VISIBLE);
                                    AppUtils.LoadIntenetImage(PayGiftStatusActivity.this, guide.getGuideImgUrl(), iv_guide);
                                } else {
                                    iv_guide.setVisibility(View.GONE);
                                }

                                // Status 2 means success, and the first matching case wins: the
                                // Intent's orderType 17, then productType 6, then the server's
                                // orderType 4, then productType 4, then the default. The orderType
                                // 17 case returns before any status image is set, while the
                                // productType 6 case sets the image itself and returns.
                                if (orderStatus == 2) {//成功
                                    try {
                                        if (orderType == 17) {
                                            String zfdd = "学习有效期至" + order.getExpTime();
                                            SpannableString spannableString = new SpannableString(zfdd);
                                            // Colours the text from the expiry date to the end. If
                                            // getExpTime() returns T, zfdd is 学习有效期至T, and indexOf
                                            // puts the span start at 6, the first character of T.
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), zfdd.indexOf(order.getExpTime()), zfdd.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tvTimelimit.setText(spannableString);

                                            SpannableString stringAfter = new SpannableString("可到“我的”->“我的投屏”中查看");
                                            // Indices 2 to 14 cover “我的”->“我的投屏” with both closing
                                            // quotes. The opening quote sits at 2, and the end
                                            // index is exclusive at 中, which is at 14.
                                            stringAfter.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tv_location.setText(stringAfter);
                                            tvGotoplayactivity.setText("去投屏");
                                            return;
                                        }
                                        if (productType == 6) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("ChName", "确认支付");
                                            MobclickAgent.onEventObject(PayGiftStatusActivity.this, "Xuanke_Live_Confirm", map);
                                            Map<String, Object> map1 = new HashMap<>();
                                            map1.put("ChName", "返回观看");
                                            MobclickAgent.onEventObject(PayGiftStatusActivity.this, "Xuanke_Live_Goback", map1);
                                            ivStatus.setBackgroundResource(R.mipmap.zfcg);
                                            tvGotoplayactivity.setVisibility(View.VISIBLE);
                                            tvPresent.setVisibility(View.GONE);
                                            tvGotoplayactivity.setBackgroundResource(R.drawable.loginblue);
                                            tvGotoplayactivity.setTextColor(getResources().getColor(R.color.backgroud1));
                                            tvTimelimit.setText("恭喜购买成功，届时请您准时观看。\n直播主题：《" + order.getProductName() +
                                                    "》\n开始时间:" + order.getLiveEffTime());
                                            return;
                                        }
                                        tvPresent.setVisibility(View.GONE);
                                        // This local orderType comes from the server and shadows
                                        // the Intent field checked above. The value 4 marks a gift
                                        // order and re-shows the present button that was hidden
                                        // just before.
                                        int orderType = bean.getData().getOrder().getOrderType();//4-赠送
                                        if (orderType == 4) {
                                            ivStatus.setBackgroundResource(R.mipmap.zfcg);
                                            tvPresent.setVisibility(View.VISIBLE);
                                            tvGotoplayactivity.setVisibility(View.VISIBLE);

                                            String zfdd = "《" + order.getProductName() + "》赠送有效期至" + order.getExpTime();
                                            SpannableString spannableString = new SpannableString(zfdd);
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), zfdd.indexOf(order.getExpTime()), zfdd.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tvTimelimit.setText(spannableString);
                                            if (productType == 19) {
                                                SpannableString stringAfter = new SpannableString("可到“专题短视频列表”->“赠送视频”中查看");
                                                // The span runs from the opening quote at 2 to 中 at
                                                // 19, covering “专题短视频列表”->“赠送视频”.
                                                stringAfter.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                tv_location.setText(stringAfter);
                                            } else {
                                                SpannableString stringAfter = new SpannableString("可到“学课”->“赠送课”中查看");
                                                // Here 中 is at 13, so 2 to 13 covers “学课”->“赠送课”.
                                                stringAfter.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                tv_location.setText(stringAfter);
                                            }
                                        } else if (productType == 4) {
                                            tvGotoplayactivity.setText("返回专属空间");
                                            String zfdd = "《" + order.getProductName() + "》开通成功";
                                            tvTimelimit.setText(zfdd);

                                            SpannableString stringAfter = new SpannableString("可到“我的”->“线下面授班专属空间”中查看");
                                            // Here 中 is at 19, so 2 to 19 covers
                                            // “我的”->“线下面授班专属空间”.
                                            stringAfter.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tv_location.setText(stringAfter);
                                        } else {
                                            String zfdd = "《" + order.getProductName() + "》学习有效期至" + order.getExpTime();
                                            SpannableString spannableString = new SpannableString(zfdd);
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), zfdd.indexOf(order.getExpTime()), zfdd.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tvTimelimit.setText(spannableString);
                                            if (productType == 19) {
                                                SpannableString stringAfter = new SpannableString("可到“专题短视频列表”->“我的视频”中查看");
                                                // Same character layout as the gift text for
                                                // productType 19, so 中 is again at 19.
                                                stringAfter.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                tv_location.setText(stringAfter);
                                                tvGotoplayactivity.setText("返回观看视频");
                                            } else {
                                                SpannableString stringAfter = new SpannableString("可到“学课”->“已购课程”中查看");
                                                // Here 中 is at 14, so 2 to 14 covers “学课”->“已购课程”.
                                                stringAfter.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                tv_location.setText(stringAfter);
                                                tvGotoplayactivity.setText("返回观看视频");
                                            }
                                        }
                                        // Reached by the gift, productType 4 and default cases.
                                        ivStatus.setBackgroundResource(R.mipmap.zfcg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Any status other than 2 sends another syncOrder request at
                                    // once, with no delay. Requests keep coming until a status 2
                                    // order, a null order or an exception ends the chain, or until
                                    // onDestroy() cancels by tag.
                                    upLoad();
                                    try {
                                        ivStatus.setBackgroundResource(R.mipmap.clz);
                                        // productType 6 shows the refresh button and a waiting
                                        // message. Other types show the contact-support message
                                        // with the back button.
                                        if (productType == 6) {
                                            tvGotoplayactivity.setVisibility(View.GONE);
                                            tvRefresh.setVisibility(View.VISIBLE);
                                            tvTimelimit.setText("正在等待第三方支付结果，需稍等片刻。点击下方刷新按钮查看订单结果。如有疑问请联系客服。");
                                            return;
                                        }
                                        tvTimelimit.setText("由于第三方支付系统的原因，2个工作日订单状 态未发生变化，请联系客服解决。");
                                        tvPresent.setVisibility(View.GONE);
                                        tvGotoplayactivity.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A non-200 code shows the server message and then queries again.
                                ToastUtils.showToast(bean.getMsg());
                                upLoad();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // A network or request error shows its message and retries at once.
                        ToastUtils.showToast(errorMsg);
                        upLoad();
                    }

                    @Override
                    protected String setTag() {
                        return "取消网路请求PayGiftStatusActivity";
                    }
                });
    }
}
