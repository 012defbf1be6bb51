/*
 * Runs the order confirmation and payment screen for a live course product. intData fetches the
 * order summary from the server. The screen then works out, in fen, how much of the total the
 * coupon and account balance cover and how much is left to pay. zhiFu picks a pay code from that
 * remainder and the checked method. makeOrder creates the order, and its reply starts an Alipay
 * call on a worker thread, a WeChat Pay request, or a balance-only path. Alipay results return
 * through mHandler, which queues a delayed message on handler; that message starts a result screen
 * and finishes this one. WeChat and IsZhiBo outcomes arrive as EventBus events. Leaving by back or
 * the back icon first loads cancel reasons and posts the chosen one. Fields such as numb,
 * totalamount, payamount and accountamout are shared state: intData and the quantity buttons write
 * them, and ordering reads them.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.alipay.PayResult;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.BaseActivity;
import com.easefun.polyv.livecloudclass.modules.data.BaseBean;
import com.easefun.polyv.livecloudclass.modules.data.CancelReasonList;
import com.easefun.torlevo.livecloudclass.modules.data.Chapter;
import com.easefun.polyv.livecloudclass.modules.data.ConfirmOrderBean;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.IsZhiBo;
import com.easefun.polyv.livecloudclass.modules.data.PayBean;
import com.easefun.polyv.livecloudclass.modules.data.ScreenUtil;
import com.easefun.polyv.livecloudclass.modules.data.UserRightsUtil;
import com.easefun.polyv.livecloudclass.modules.data.WXPayEvent;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.BuyListAdapter;
import com.easefun.polyv.livecloudclass.modules.widget.GlideRoundTransform;
import com.easefun.polyv.livecloudclass.modules.widget.PullToRefreshRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付订单详情界面
 *
 */
public class ZBLivePayOrderActivity extends BaseActivity {
    /**
     * Shared Intent. The Alipay branches in mHandler build it and then ask handler (what 666) to
     * start it, so message 666 starts whatever was last assigned here; message 1 overwrites it
     * before starting.
     */
    Intent intent;
    /**
     * Set from makeOrder's successful reply, written to SPUtils under Constant.CurrentOrderId, and
     * passed as "orderId" to every result screen.
     */
    private long orderId;//支付Id
    private String liveEffTime;  //专栏到期时间
    private String liveExpTime;  //点播到期时间
    private String expTime; //直播到期时间
    /**
     * Purchase quantity. It starts at 1, and the minus and plus buttons keep it between 1 and 10.
     * It is sent as "num" and forwarded to result screens as the string extra "amount".
     */
    int numb = 1;//购买的数量
    /**
     * Re-read from the launching Intent in every onResume. It is forwarded unchanged to the result
     * screens and to QuanYiActivity.
     */
    String tag;
    private String productName;
    private String serialsIds;
    private ImageView ivContent;
    private ImageView ivContent1;
    private ImageView ivContenttag;
    private ImageView ivContenttag1;
    /**
     * Read from the launching Intent in getLayoutId and sent in both confirmOrder and makeOrder.
     * productId1, from the server reply, is only stored.
     */
    private int productId;
    private int productId1;
    TextView tv_buynumb;
    /**
     * Read from the launching Intent (0 when absent). init uses it to pick which rows show, and
     * intData applies a coupon only when it is below 4.
     */
    private int orderType;
    private String goodsIds;
    private Button btJian;
    private TextView tvNumb;
    private Button btJia;
    /**
     * Every money field here holds integer fen exactly as the server sends it. yuan converts fen
     * only for display, so arithmetic never touches decimals.
     */
    private int unitamount;//单价
    private int balance;//余额
    /**
     * Coupon amount in fen. It is taken from the server only when positive and orderType < 4,
     * otherwise it is 0. It is subtracted before balance in every payable calculation.
     */
    private int CouponPrice = 0;//优惠金额
    private int totalamount;//总计
    private boolean useDiscount;//是否使用优惠
    /**
     * Fen still owed after coupon and balance. It is 0 whenever balance + CouponPrice >=
     * totalamount, and zhiFu uses that to choose between an online payment and a balance-only
     * order.
     */
    private int payamount;//支付金额
    private ConfirmOrderBean.DataBean.Discount beanDiscount;//优惠信息实体类
    private String beanTips;
    private boolean showSubject;
    RelativeLayout llOnecourese;
    TextView tvTitle;
    TextView tvQuanyi;
    TextView tvUnitamount;
    private ImageView ivBack;//返回按钮
    private TextView tv;
    private RelativeLayout rl;
    private TextView tvZhanghao;//账号名
    private TextView tvTuichu;//放弃购买原因
    ImageView ivZhanKai;//展开图标
    private RelativeLayout rlFenshu;//展开分数布局
    private TextView tvTotalamount;//展开后的总计
    private TextView tvCouponPrice;//优惠金额
    private TextView tvCoupontext;//使用优惠券金额
    private RelativeLayout rlAboutus;//优惠券布局
    private TextView tvBalance;//余额
    private TextView tvDeBalance;//抵扣余额
    private CheckBox cbZhifubao;
    private RelativeLayout rlAlipay;//支付宝布局
    private CheckBox cbWeixin;
    private RelativeLayout rlWechat;//微信布局
    private TextView tvPayamount;//支付按钮上面的支付金额
    private TextView tvZhifu;
    private Dialog alertDialogreason;
    private FlexboxLayout flexboxHotkeys;
    private TextView tvCanclereason;
    private String offlineproduct;
    private long pendingOrderId;
    /**
     * True while one cancel reason is marked checked. addFlexBoxView resets it and then re-derives
     * it from the beans' check flags. The give-up button reads it to decide whether to post the
     * reason.
     */
    boolean ischeck = false;
    /**
     * Tap id of the checked reason, picked up while addFlexBoxView redraws the tags; postReasonId
     * sends it.
     */
    private int reasonsId;
    private ConfirmOrderBean.DataBean dataBean;
    private LinearLayout llMaizengtishi;
    private LinearLayout llGoumaitishi;
    ImageView iv_guide;
    private String productRights;
    private int priceId;
    private int productType;
    /**
     * Product label chosen from productType in intData ("single", "jingpin", "system_N"). For
     * productType 4 it is left at its previous value, initially "". It is passed as the "product"
     * extra.
     */
    private String productS = "";//全款支付提交
    private List<PayBean.DataBean.LiveListBean> liveList;
    private RelativeLayout rlContent;
    private RelativeLayout rlContent1;
    private TextView tvUnitAndNumb;
    /**
     * Running line counter and current line width used by addFlexBoxView to estimate tag wrapping.
     * Both are reset at the start of each non-empty rebuild.
     */
    private int row = 0;
    private int curWith = 0;
    RelativeLayout rlYue;
    TextView tvYuanYouJia;
    TextView tvChoseNumb;
    /**
     * Balance portion, in fen, sent as accountAmount. It equals the whole balance when the balance
     * does not cover the rest, otherwise totalamount minus CouponPrice.
     */
    private int accountamout;
    /**
     * The what value used for Alipay results posted from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the looper of the thread that constructs the activity, which is the main
     * thread, so Alipay results posted from the worker thread are handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (productType == 13 || productType == 15 || productType == 16) {
                            // handleMessage already runs on the main thread, so runOnUiThread
                            // executes this block at once rather than queueing it.
                            ZBLivePayOrderActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    intent = new Intent(ZBLivePayOrderActivity.this, ZBTopLivePayStatusActivity.class);
                                    intent.putExtra("productName", productName);
                                    intent.putExtra("amount", "" + numb);
                                    intent.putExtra("product", productS);
                                    intent.putExtra("productType", productType);
                                    intent.putExtra("tag", tag);
                                    intent.putExtra("liveList", (Serializable) liveList);
                                    intent.putExtra("liveExpTime", liveExpTime);
                                    intent.putExtra("liveEffTime", liveEffTime);
                                    intent.putExtra("ExpTime", expTime);
                                    intent.putExtra("orderId", orderId);
                                    // Navigation is deferred 500 ms through handler's message 666.
                                    // The null check matters because onDestroy sets handler to
                                    // null, and the message would otherwise start a screen after
                                    // this one is gone.
                                    if (handler != null) handler.sendEmptyMessageDelayed(666, 500);
                                }
                            });
                        }
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (productType == 13 || productType == 15 || productType == 16) {
                            ZBLivePayOrderActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    intent = new Intent(ZBLivePayOrderActivity.this, ZBTopLivePayStatusActivity.class);
                                    intent.putExtra("productName", productName);
                                    intent.putExtra("amount", "" + numb);
                                    intent.putExtra("liveList", (Serializable) liveList);
                                    intent.putExtra("liveExpTime", liveExpTime);
                                    intent.putExtra("liveEffTime", liveEffTime);
                                    intent.putExtra("tag", tag);
                                    intent.putExtra("orderId", orderId);
                                    if (handler != null) handler.sendEmptyMessageDelayed(666, 500);
                                }
                            });

                        }
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        ToastUtils.showToast("取消支付");
                        Long aLong = SPUtils.get(Constant.CurrentOrderId, 0L);
                        /**
                         * 当用户取消订单是，传入订单Id取消订单
                         */
                        CancleDeal(aLong);
                    } else {
                        // 其他值判断为支付失败
                        ToastUtils.showToast("支付失败");
                    }
                    // Other what values fall through to default and are ignored.
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Second Handler that drives navigation off this screen. Message 666 starts the already-built
     * intent. Message 1 builds the success screen for a balance-only order. Both finish this
     * activity, and onDestroy removes both what values before nulling the field.
     */
    Handler handler = new Handler() {
        @SuppressLint("UseCompatLoadingForDrawables")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 666:
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    intent = new Intent(ZBLivePayOrderActivity.this, HFTopLivePaySucActivity.class);
                    // An action and category are set, but the Intent also names
                    // HFTopLivePaySucActivity explicitly, and the explicit component decides which
                    // screen opens.
                    intent.setAction("my.android.action.test");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra("productName", productName);
                    intent.putExtra("amount", "" + numb);
                    intent.putExtra("product", productS);
                    intent.putExtra("productType", productType);
                    intent.putExtra("tag", tag);
                    intent.putExtra("liveList", (Serializable) liveList);
                    intent.putExtra("ExpTime", expTime);
                    intent.putExtra("liveExpTime", liveExpTime);
                    intent.putExtra("liveEffTime", liveEffTime);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 当用户取消订单是，传入订单Id取消订单
     * @param aLong
     */
    private void CancleDeal(Long aLong) {
        HashMap<String, Long> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("orderId", aLong);
        RxHttpUtils.createApi(AndroidApi.class).cancelOrder(stringObjectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String mBeanRes) {
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(mBeanRes, BaseBean.class);
                        if (baseBean.getCode() != 200) ToastUtils.showToast(baseBean.getMsg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * 填充放弃购买原因标签
     * @param cancelReasons
     */
    private void addFlexBoxView(List<CancelReasonList.DataBean.CancelReasonsListBean> cancelReasons) {
        // Rebuilds every reason tag from the list on each call. A tag click updates the beans'
        // check flags and calls this method again, so the selection lives in the beans rather than
        // in the views.
        ischeck = false;
        if (cancelReasons.size() > 0) {
            row = 0;
            curWith = 0;
            // Needed because each tag click re-enters this method; without clearing, a new set of
            // tags would be appended after the old ones.
            if (flexboxHotkeys != null && flexboxHotkeys.getChildCount() > 0) {
                //避免重复填充FlexboxLayout之前先清空其中的View（重新填充的时候需要，不然会叠加）
                flexboxHotkeys.removeAllViews();
            }
            // Usable line width in px: screen width minus 30 dp minus 30 px. For example, a 1080
            // px screen at density 3 gives 1080 - 90 - 30 = 960.
            int allWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2Px(30, this) - 30;
            for (int i = 0; i < cancelReasons.size(); i++) {
                if (flexboxHotkeys != null) {
                    //利用LayoutInflater关联原因标签的布局
                    LinearLayout ll_hotview = (LinearLayout) ZBLivePayOrderActivity.this.getLayoutInflater().inflate(R.layout.zhibolayout_cancel_reason, null);
                    //获取TextView,设置原因标签名字，点击事件监听器
                    TextView tv_hotkeyName = (TextView) ll_hotview.findViewById(R.id.tv_content);
                    String name_tag = cancelReasons.get(i).getTapName();
                    // The listener matches the clicked row by comparing each index with
                    // ll_hotview's tag. That tag is set further down, before the view is added, so
                    // exactly one bean ends up checked.
                    View.OnClickListener hotlabelListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int k = 0; k < cancelReasons.size(); k++) {
                                if (k == (Integer) ll_hotview.getTag()) {
                                    //处理选中状态
                                    cancelReasons.get(k).setCheck(true);
                                    ischeck = true;
                                } else {
                                    cancelReasons.get(k).setCheck(false);
                                }
                            }
                            // Colours the give-up button blue once a reason is selected; the grey
                            // branch covers the case where no bean matched.
                            if (ischeck) {
                                tvCanclereason.setTextColor(Color.parseColor("#1A6FE7"));
                                tvCanclereason.setBackgroundResource(R.drawable.zbbacg_cancle_reson_check);

                            } else {
                                tvCanclereason.setTextColor(Color.parseColor("#666666"));
                                tvCanclereason.setBackgroundResource(R.drawable.zhibobacg_quxiao);
                            }
                            addFlexBoxView(cancelReasons);
                        }
                    };
                    // Tag width is estimated as measured text plus 16 dp, plus 30 px for the right
                    // margin. Example at density 3: text 100 px gives 148; with curWith 850 the
                    // sum 1028 >= 960, so row becomes 1 and curWith restarts at 178.
                    float width = tv_hotkeyName.getPaint().measureText(name_tag);
                    int dp2Px = ScreenUtil.dp2Px(16, this);
                    width = width + dp2Px;
                    curWith = curWith + (int) width + 30;
                    //大于屏幕的宽度，另起一行。row加一，当前宽移动到width
                    if (curWith >= allWidth) {
                        row++;
                        curWith = (int) width + 30;
                    }
                    tv_hotkeyName.setVisibility(View.VISIBLE);
                    tv_hotkeyName.setText("" + name_tag);
                    // reasonsId and ischeck are taken from the checked bean during the redraw, so
                    // after a click they point at the clicked reason.
                    if (cancelReasons.get(i).isCheck()) {
                        reasonsId = cancelReasons.get(i).getTapId();
                        ischeck = true;
                        tv_hotkeyName.setTextColor(Color.parseColor("#1A6FE7"));
                        tv_hotkeyName.setBackgroundResource(R.drawable.zbbacg_reason_check);
                    } else {
                        tv_hotkeyName.setTextColor(Color.parseColor("#666666"));
                        tv_hotkeyName.setBackgroundResource(R.drawable.zbbacg_cancle_reason);
                    }
                    tv_hotkeyName.setOnClickListener(hotlabelListener);
                    //给ll_hotview设置Tag,不然点击后拿不到正确的选中位置
                    ll_hotview.setTag(i);
                    //给流式布局设置margin属性
                    ViewGroup.MarginLayoutParams margin = new FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,//设置宽为包裹内容
                            FlexboxLayout.LayoutParams.WRAP_CONTENT//设置高为包裹内容
                    );
                    // Margins in px: 30 right and 40 below. The right margin matches the 30 added
                    // to each tag in the width estimate.
                    margin.setMargins(0, 0, 30, 40);//设置其上下左右间距
                    ll_hotview.setLayoutParams(margin);
                    //把需要显示的原因标签LinearLayout添加到流式布局中
                    flexboxHotkeys.addView(ll_hotview);
                }
            }
        } else {
            // An empty list hides the tag area, ischeck stays false, and the give-up button then
            // only shows the "choose a reason" toast.
            flexboxHotkeys.setVisibility(View.GONE);
        }
    }

    /**
     * Binds all views and attaches click listeners. init calls it, and it must run before any code
     * touches these fields. Several listeners recompute the same payable split that intData
     * performs.
     */
    private void initView() {
        ivZhanKai = findViewById(R.id.iv_zhankai);
        tvYuanYouJia = findViewById(R.id.tv_yuanyoujia);
        tvChoseNumb = findViewById(R.id.tv_chosenumb);
        rlYue = findViewById(R.id.rl_yue);

        llOnecourese = findViewById(R.id.ll_onecourese);
        tvTitle = findViewById(R.id.tv_title);
        tvQuanyi = findViewById(R.id.tv_quanyi);
        tv_buynumb = findViewById(R.id.tv_buynumb);
        tvUnitamount = findViewById(R.id.tv_unitamount);
        ivBack = findViewById(R.id.iv_back);
        tv = findViewById(R.id.tv);
        rl = findViewById(R.id.rl);
        tvZhanghao = findViewById(R.id.tv_zhanghao);
        tvTuichu = findViewById(R.id.tv_tuichu);

        ivContent = findViewById(R.id.iv_content);
        ivContent1 = findViewById(R.id.iv_content1);
        iv_guide = findViewById(R.id.iv_guide);
        ivContenttag = findViewById(R.id.iv_contenttag);
        ivContenttag1 = findViewById(R.id.iv_contenttag1);
        rlContent = findViewById(R.id.rl_content);
        rlContent1 = findViewById(R.id.rl_content1);
        btJian = findViewById(R.id.bt_jian);
        tvNumb = findViewById(R.id.tv_numb);
        btJia = findViewById(R.id.bt_jia);
        rlFenshu = findViewById(R.id.rl_fenshu);
        tvTotalamount = findViewById(R.id.tv_totalamount);
        tvUnitAndNumb = findViewById(R.id.tv_unit_and_numb);//1份X40元
        tvCouponPrice = findViewById(R.id.tv_couponPrice);
        tvCoupontext = findViewById(R.id.tv_coupontext);
        rlAboutus = findViewById(R.id.rl_aboutus);
        tvBalance = findViewById(R.id.tv_balance);
        tvDeBalance = findViewById(R.id.tv_de_balance);
        cbZhifubao = findViewById(R.id.cb_zhifubao);
        rlAlipay = findViewById(R.id.rl_alipay);
        cbWeixin = findViewById(R.id.cb_weixin);
        rlWechat = findViewById(R.id.rl_wechat);
        llGoumaitishi = findViewById(R.id.ll_goumaitishi);
        llMaizengtishi = findViewById(R.id.ll_maizengtishi);
        tvPayamount = findViewById(R.id.tv_payamount);
        tvZhifu = findViewById(R.id.tv_zhifu);

        // The back icon does not finish directly; like onBackPressed, it first fetches and shows
        // the cancel reason dialog.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcancelReasonList();
            }

        });
        //减商品个数
        btJian.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                try {
                    // Decrements only above 1, so the quantity never drops below one. The total is
                    // recomputed as unit price times quantity.
                    if (numb > 1) {
                        numb = numb - 1;
                        tvNumb.setText("" + numb);
                        totalamount = unitamount * numb;
                        tvTotalamount.setText("共计" + yuan(totalamount) + "元");
                        tvUnitAndNumb.setText(numb + "份X" + yuan(unitamount) + "元");
                        // Coupon plus balance covers the total, so nothing is paid online:
                        // payamount is 0, the balance covers total minus coupon, and both payment
                        // method rows are hidden.
                        if ((balance + CouponPrice) >= totalamount) {
                            payamount = 0;
                            SpannableString ss = new SpannableString("合计:" + yuan(payamount) + "元");
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
                            // The span starts at index 3, after the three-character prefix "合计:",
                            // so only the amount and "元" are coloured.
                            ss.setSpan(span, 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPayamount.setText(ss);
                            accountamout = totalamount - CouponPrice;
                            tvDeBalance.setText("-" + yuan(accountamout) + "元");
                            rlWechat.setVisibility(View.GONE);
                            rlAlipay.setVisibility(View.GONE);
                        } else {
                            // Example: unit 4000, quantity 2, total 8000, balance 5000, coupon 0.
                            // Then 5000 < 8000, so payamount is 3000 ("合计:30元") and accountamout
                            // is the whole 5000.
                            payamount = totalamount - balance - CouponPrice;
                            SpannableString ss = new SpannableString("合计:" + yuan(payamount) + "元");
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
                            ss.setSpan(span, 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPayamount.setText(ss);
                            accountamout = balance;
                            tvDeBalance.setText("-" + yuan(accountamout) + "元");
                            rlWechat.setVisibility(View.VISIBLE);
                            rlAlipay.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are reported to Bugly and swallowed, leaving the previous values
                    // on screen.
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        });
        //加商品个数
        btJia.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
                try {
                    // Capped at 10. At the cap the toast shows, but totals are still recomputed
                    // with the unchanged quantity.
                    if (numb < 10) {
                        numb = numb + 1;
                    } else {
                        ToastUtils.showToast("最多只能买赠十份");
                    }
                    tvNumb.setText("" + numb);
                    totalamount = unitamount * numb;
                    tvTotalamount.setText("共计" + yuan(totalamount) + "元");
                    tvUnitAndNumb.setText(numb + "份X" + yuan(unitamount) + "元");
                    if ((balance + CouponPrice) >= totalamount) {
                        payamount = 0;
                        SpannableString ss = new SpannableString("合计:" + yuan(payamount) + "元");
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
                        ss.setSpan(span, 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvPayamount.setText(ss);
                        accountamout = totalamount - CouponPrice;
                        tvDeBalance.setText("-" + yuan(accountamout) + "元");
                        rlWechat.setVisibility(View.GONE);
                        rlAlipay.setVisibility(View.GONE);
                    } else {
                        // Same split as the minus button: the whole balance is deducted and the
                        // rest, minus the coupon, is payable online.
                        payamount = totalamount - balance - CouponPrice;
                        SpannableString ss = new SpannableString("合计:" + yuan(payamount) + "元");
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
                        ss.setSpan(span, 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvPayamount.setText(ss);
                        accountamout = balance;
                        tvDeBalance.setText("-" + yuan(accountamout) + "元");
                        rlWechat.setVisibility(View.VISIBLE);
                        rlAlipay.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                }
            }
        });
        //支付
        tvZhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhiFu();
            }
        });
        //多门课全部
        tv_buynumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course list dialog opens only after intData has stored dataBean and the list
                // is non-empty; otherwise the click does nothing.
                if (dataBean != null) {
                    List<ConfirmOrderBean.DataBean.LiveListBean> liveList1 = dataBean.getLiveList();
                    if (liveList1 != null && liveList1.size() > 0) {
                        View inflate = getLayoutInflater().inflate(R.layout.hfpaydialog_zhuanti, null);
                        PullToRefreshRecyclerView recyclerview = inflate.findViewById(R.id.recyclerview);
                        TextView tv_close_dia = inflate.findViewById(R.id.tv_close_dia);
                        TextView tv_ckquanyi = inflate.findViewById(R.id.tv_ckquanyi);
                        Dialog builder = DialogUtils.ShowDialog315(inflate, ZBLivePayOrderActivity.this);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(ZBLivePayOrderActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerview.setLayoutManager(layoutManager);
                        recyclerview.setPullRefreshEnabled(false);
                        recyclerview.setLoadMoreEnabled(false);
                        recyclerview.setAdapter(new BuyListAdapter(liveList1, getLayoutInflater(), ZBLivePayOrderActivity.this));
                        tv_close_dia.setText("共计" + liveList1.size() + "门");
                        tv_close_dia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        });
                        tv_ckquanyi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View dialogView = getLayoutInflater().inflate(R.layout.hfquanyi_layout, null);
                                LinearLayout ll = dialogView.findViewById(R.id.ll);
                                ImageView iv_close = dialogView.findViewById(R.id.iv_close);
                                Dialog builderquanyi = DialogUtils.ShowDialog315(dialogView, ZBLivePayOrderActivity.this);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builderquanyi.dismiss();
                                    }
                                });
                                // Concatenating with "" turns a null productRights into the text
                                // "null" instead of passing null to handlerText.
                                List<Chapter> chapterTitleList = UserRightsUtil.handlerText("" + dataBean.getProductRights());
                                for (int i = 0; i < chapterTitleList.size(); i++) {
                                    LinearLayout linearLayout = new LinearLayout(ZBLivePayOrderActivity.this);
                                    TextView toptext = new TextView(ZBLivePayOrderActivity.this);
                                    toptext.setTextColor(getResources().getColor(R.color.text111));
                                    toptext.setTextSize(16);
                                    toptext.setText(chapterTitleList.get(i).getLabel());
                                    TextView nextext = new TextView(ZBLivePayOrderActivity.this);
                                    nextext.setTextColor(getResources().getColor(R.color.text666));
                                    nextext.setTextSize(14);
                                    nextext.setText(chapterTitleList.get(i).getContent());
                                    // Each rights chapter adds a 16 sp label line followed by a 14
                                    // sp content line directly into the dialog's container.
                                    ll.addView(toptext);
                                    ll.addView(nextext);
                                }
                                builderquanyi.show();
                                // Window attributes are adjusted after show(): bottom gravity, no
                                // decor padding, full width and a fixed height of 2000 px.
                                Window window1 = builderquanyi.getWindow();
                                window1.setGravity(Gravity.BOTTOM);
                                View decorView = window1.getDecorView();
                                decorView.setPadding(0, 0, 0, 0);
                                ViewGroup.LayoutParams layoutParams = window1.getAttributes();
                                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                layoutParams.height = 2000;
                                window1.setAttributes((WindowManager.LayoutParams) layoutParams);
                            }
                        });
                        // The course dialog uses the same bottom-sheet window settings as the
                        // rights dialog, also with a fixed 2000 px height.
                        builder.show();
                        Window window = builder.getWindow();
                        window.setGravity(Gravity.BOTTOM);
                        View decorView = window.getDecorView();
                        decorView.setPadding(0, 0, 0, 0);
                        ViewGroup.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = 2000;
                        window.setAttributes((WindowManager.LayoutParams) layoutParams);
                    }
                }
            }
        });
        //权益
        tvQuanyi.setOnClickListener(new View.OnClickListener() {//quanyi
            @Override
            public void onClick(View v) {
                // AppUtils.isFastClick gates the rights screen so rapid taps do not open it twice;
                // the rights text and productType travel as extras.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(ZBLivePayOrderActivity.this, QuanYiActivity.class);
                    intent.putExtra("productType", productType);
                    intent.putExtra("quanyi", productRights);
                    intent.putExtra("tag", tag);
                    startActivity(intent);
                }
            }
        });
        //展开
        ivZhanKai.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Shows a price breakdown built from beanDiscount. When beanDiscount is null, the
                // dialog opens with its layout text unchanged.
                if (AppUtils.isFastClick()) {
                    View inflate = getLayoutInflater().inflate(R.layout.dialog_gdmingxi, null);
                    TextView tv_totlal_count = inflate.findViewById(R.id.tv_totlal_count);
                    TextView tv_heji = inflate.findViewById(R.id.tv_heji);
                    TextView tv_youhui = inflate.findViewById(R.id.tv_youhui);
                    TextView tv_sourcetotal = inflate.findViewById(R.id.tv_sourcetotal);
                    TextView tv_note = inflate.findViewById(R.id.tv_note);
                    TextView tv_yuanyoujiapop = inflate.findViewById(R.id.tv_yuanyoujiapop);
                    TextView tv_payamountpop = inflate.findViewById(R.id.tv_payamountpop);
                    TextView tv_chosenumbpop = inflate.findViewById(R.id.tv_chosenumbpop);
                    TextView tv_zhifupop = inflate.findViewById(R.id.tv_zhifupop);
                    ImageView iv_zhankaipop = inflate.findViewById(R.id.iv_zhankaipop);
                    ImageView iv_close = inflate.findViewById(R.id.iv_close);

                    //点击区域外，退出dialog
                    Dialog builder = DialogUtils.ShowDialogtouch(inflate, ZBLivePayOrderActivity.this);
                    if (beanDiscount != null) {
                        tv_totlal_count.setText("(共" + beanDiscount.getSelectedCount() + "个专题");
                        tv_sourcetotal.setText("￥" + beanDiscount.getSourceTotalPrice());
                        tv_youhui.setText("-￥" + beanDiscount.getDiscountPrice());
                        // The note text has every '#' marker removed, unlike the main screen,
                        // where setDataColorForm turns the markers into colour.
                        tv_note.setText(beanDiscount.getNoteText().replace("#", ""));
                        tv_heji.setText("￥" + beanDiscount.getCurrentTotalPrice());
                        tv_yuanyoujiapop.setText("" + beanDiscount.getSourceTotalPrice());
                        tv_chosenumbpop.setText("已选" + beanDiscount.getSelectedCount() + "个");
                        // This second assignment replaces the "￥"-prefixed total set a few lines
                        // above, so tv_heji shows the bare number.
                        tv_heji.setText("" + beanDiscount.getCurrentTotalPrice());
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("合计：" + beanDiscount.getCurrentTotalPrice());
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
                        //flag = 17,指头不指尾
                        spannableStringBuilder.setSpan(span, 3, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_payamountpop.setText(spannableStringBuilder);
                    }
                    //点击展开图标
                    iv_zhankaipop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
                    if (ivZhanKai.isSelected()) {
                        //判断Dialog的隐藏
                        builder.dismiss();
                    } else {
                        builder.show();
                    }
                    //点击x退出
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.isShowing()) builder.dismiss();
                        }
                    });
                    //点击支付按钮
                    tv_zhifupop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The breakdown is dismissed before zhiFu runs, so any Alipay or
                            // WeChat flow starts with this dialog closed.
                            builder.dismiss();
                            zhiFu();
                        }
                    });
                    // show() is called here as well, and window attributes only take effect on a
                    // shown dialog, so gravity and width are set afterwards.
                    builder.show();
                    Window window = builder.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    View decorView1 = window.getDecorView();
                    decorView1.setPadding(0, 0, 0, 0);
                    ViewGroup.LayoutParams layoutParams1 = window.getAttributes();
                    layoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes((WindowManager.LayoutParams) layoutParams1);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets this dialog window interact with the
                    // input method normally.
                    builder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                }
            }
        });
    }

    /**
     * 金额都按服务器的分保存，不舍去角分；显示时换成元，有角分才带小数：19900为"199"，19990为"199.9"
     */
    private static String yuan(int fen) {
        // movePointLeft divides by 100 exactly, with no floating rounding. toPlainString avoids
        // scientific form after stripping. Example: 20000 becomes 200.00, strip gives 2E+2, and
        // plain output is "200"; 1950 gives "19.5".
        return new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * 点击事件下单接口
     * @param numb
     * @param orderType
     * @param payAmount
     * @param payCode
     * @param productType
     * @param serialsIds
     * @param totalAmount
     * @param unitAmount
     * @param accountAmount
     * @param discountAmount
     * @param discountId
     * @param productId
     * @param orderDesc
     * @param priceId
     */
    private void makeOrder(int numb, int orderType, int payAmount,int payCode,
                           int productType, String serialsIds, int totalAmount,
                           int unitAmount, int accountAmount, int discountAmount,
                           int discountId, int productId,
                           String orderDesc, int priceId) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("num", numb);
        stringObjectHashMap.put("orderType", orderType);
        stringObjectHashMap.put("payCode", payCode);
        stringObjectHashMap.put("productType", productType);
        stringObjectHashMap.put("serialIds", serialsIds);
        stringObjectHashMap.put("totalAmount", totalAmount);
        stringObjectHashMap.put("unitAmount", unitAmount);
        stringObjectHashMap.put("accountAmount", accountAmount);
        stringObjectHashMap.put("discountAmount", discountAmount);
        stringObjectHashMap.put("discountId", discountId);
        stringObjectHashMap.put("productId", productId);
        stringObjectHashMap.put("orderDesc", orderDesc);
        stringObjectHashMap.put("priceId", priceId);
        if (goodsIds!=null)
            stringObjectHashMap.put("goodsIds", goodsIds);
        stringObjectHashMap.put("payAmount", payAmount);
        RxHttpUtils.createApi(AndroidApi.class).makeOrder(stringObjectHashMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    protected void onSuccess(String mBeanRes) {
                        try {
                            Gson gson = new Gson();
                            PayBean payBean = gson.fromJson(mBeanRes, PayBean.class);
                            PayBean.DataBean data = payBean.getData();
                            if (payBean.getCode() == 200) {//下单成功
                                orderId = data.getOrderId();
                                // Persisted so the Alipay cancel branch in mHandler can find this
                                // order id after the Alipay screen returns.
                                SPUtils.put(Constant.CurrentOrderId, orderId);
                                expTime = data.getExpTime();
                                liveEffTime = data.getLiveEffTime();
                                liveExpTime = data.getLiveExpTime();
                                // liveList and the expiry times are kept in fields because the
                                // result screens read them later, after the payment outcome
                                // arrives.
                                liveList = data.getLiveList();
                                PayBean.DataBean.PayInfoBean payInfo = data.getPayInfo();
                                if (payCode == 20) {//支付宝支付
                                    // A null payInfo throws here; the catch below turns it into
                                    // the "支付失败" toast.
                                    alipay(payInfo.getAliPayData());
                                } else if (payCode == 21) {//微信支付
                                    PayBean.DataBean.PayInfoBean.PayDataBean payData = payInfo.getPayData();
                                    wxpay(payData.getOrderInfo());

                                } else {//余额抵扣支付
                                    // zhiFu passes payCode 1 for zero-amount orders. Only product
                                    // types 13, 15 and 16 then move to the success screen, after a
                                    // 1000 ms delay on handler.
                                    if (productType == 13 || productType == 15 || productType == 16) {
                                        if (handler != null) handler.sendEmptyMessageDelayed(1, 1000);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(payBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("支付失败");
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });


    }

    /**
     * 用户放弃购买时 上传订单取消原因
     */
    private void postReasonId(int reasonsId) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("reasonsId", reasonsId);
        stringObjectHashMap.put("pendingOrderId", pendingOrderId);
        RxHttpUtils.createApi(AndroidApi.class).cancelReason(stringObjectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ZBLivePayOrderActivity.this.finish();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String mBeanRes) {
                        Gson gson = new Gson();
                        try {
                            CancelReasonList bean = gson.fromJson(mBeanRes, CancelReasonList.class);
                            if (bean.getCode() == 200) {//提交成功
                                ZBLivePayOrderActivity.this.finish();
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 匹配字符串中间以#包括的字符串颜色改变
     * @param desc
     * @param tvPayamount
     */
    private void setDataColorForm(String desc, TextView tvPayamount) {
        // Displays desc with '#' removed and colours each #…# segment. The matcher runs over the
        // original text, while each offset is looked up in the progressively unwrapped desc, so
        // the offsets match the stripped text. Example: "合计#199#元" gives "合计199元" with a span over
        // indices 2 to 5.
        try {
            String substring = desc.replace("#", "");
            SpannableString spanString = new SpannableString(substring);
            // The lazy pattern pairs markers from left to right and needs at least one character
            // between them; a lone '#' is removed from the text but gets no colour.
            String p = "(#.+?#)";
            Pattern pattern = Pattern.compile(p);
            Matcher m = pattern.matcher(desc);
            while (m.find()) {
                String var = m.group(0);
                // Two replaceFirst calls drop the opening and closing markers, leaving the inner
                // text whose length fixes the span end.
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                int index = desc.indexOf(var);
                //匹配结果替换原字符串
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
                spanString.setSpan(span, index, index + realVar.length(), 0);
            }
            tvPayamount.setText(spanString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 课程已停售时，显示停售提示dialog
     */
    private void showPop() {
        // Stop-sale notice. It cannot be cancelled by back or an outside touch, and both buttons
        // dismiss it and close this screen.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        View inflate = this.getLayoutInflater().inflate(R.layout.dialog_xiajia_layout, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText("该课程已停售，不能支付。");
        TextView tv_no = inflate.findViewById(R.id.tv_no);
        TextView tv_yes = inflate.findViewById(R.id.tv_yes);
        builder.setView(inflate);
        builder.setCancelable(false);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                ZBLivePayOrderActivity.this.finish();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                ZBLivePayOrderActivity.this.finish();
            }
        });
        builder.show();
    }

    /**
     * 当用户点击【放弃购买】时显示弹窗
     *
     */
    private void showcancelReasonList() {
        // Fetches the reasons on every back press or back icon tap. A null list finishes the
        // screen at once. A non-empty list builds the bottom dialog, with its height depending on
        // how many reasons there are.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class).getcancelReasonList(stringObjectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String mBeanRes) {
                        Gson gson = new Gson();
                        try {
                            CancelReasonList bean = gson.fromJson(mBeanRes, CancelReasonList.class);
                            if (bean.getCode() == 200) {//请求成功
                                View view = getLayoutInflater().inflate(R.layout.zbdialog_goumai_layout, null);
                                alertDialogreason = DialogUtils.ShowDialog315(view, ZBLivePayOrderActivity.this);
                                flexboxHotkeys = view.findViewById(R.id.flexbox_hotkeys);
                                tvCanclereason = view.findViewById(R.id.tv_no);
                                TextView tv_yes = view.findViewById(R.id.tv_yes);
                                tvCanclereason.setOnClickListener(new View.OnClickListener() {
                                    @SuppressLint("ResourceAsColor")
                                    @Override
                                    public void onClick(View v) {
                                        // Posting needs a selected reason. postReasonId then
                                        // finishes the screen from its callback, not here.
                                        if (ischeck) {
                                            alertDialogreason.dismiss();
                                            postReasonId(reasonsId);
                                        } else {
                                            ToastUtils.showToast("请选择放弃购买原因");
                                        }
                                    }
                                });
                                // The second button only closes the dialog, keeping the user on
                                // the payment screen.
                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialogreason.dismiss();
                                    }
                                });
                                List<CancelReasonList.DataBean.CancelReasonsListBean> cancelReasonsList = bean.getData().getCancelReasonsList();
                                if (cancelReasonsList == null) {
                                    ZBLivePayOrderActivity.this.finish();
                                    return;
                                } else {
                                    // Must run before the colour check below, because it resets
                                    // ischeck and then restores it from any bean already marked
                                    // checked.
                                    addFlexBoxView(cancelReasonsList);
                                    if (ischeck) {
                                        tvCanclereason.setTextColor(Color.parseColor("#1A6FE7"));
                                        tvCanclereason.setBackgroundResource(R.drawable.zbbacg_cancle_reson_check);
                                    } else {
                                        tvCanclereason.setTextColor(Color.parseColor("#666666"));
                                        tvCanclereason.setBackgroundResource(R.drawable.zhibobacg_quxiao);
                                    }
                                    alertDialogreason.show();
                                    Window window = alertDialogreason.getWindow();
                                    window.setGravity(Gravity.BOTTOM);
                                    View decorView = window.getDecorView();
                                    decorView.setPadding(0, 0, 0, 0);
                                    ViewGroup.LayoutParams layoutParams = window.getAttributes();
                                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    // More than six reasons get a 480 dp dialog; six or fewer get
                                    // 320 dp.
                                    if (cancelReasonsList.size() > 6) {
                                        layoutParams.height = ScreenUtil.dp2Px(480, ZBLivePayOrderActivity.this);
                                    } else {
                                        layoutParams.height = ScreenUtil.dp2Px(320, ZBLivePayOrderActivity.this);
                                    }
                                    window.setAttributes((WindowManager.LayoutParams) layoutParams);
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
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
     * EventBus回调，跳转支付状态界面
     * @param payZhiBoConfrimActivity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IsZhiBo payZhiBoConfrimActivity) {
        Intent intent = new Intent(this, ZBTopLivePayStatusActivity.class);
        if (FloatWindow.get() != null) {
            if (!FloatWindow.get().isShowing()) {
                intent.putExtra("tag", "hide");
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * 调用支付宝支付
     * @param key
     */
    protected void alipay(final String key) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // handed to mHandler as SDK_PAY_FLAG, and the UI work happens back on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(key, true);
                Message msg = new Message();                                    //传递消息
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);                                                  //handle处理消息
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public int getLayoutId() {
        //上一界面获取数据
        Intent intent = getIntent();
        priceId = intent.getIntExtra("priceId", 0);
        productId = intent.getIntExtra("productId", 0);
        orderType = intent.getIntExtra("orderType", 0);
        goodsIds = intent.getStringExtra("goodsIds");
        return R.layout.activity_live_pay_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registration pairs with the unregister in onDestroy; without it the IsZhiBo and
        // WXPayEvent handlers never fire.
        EventBus.getDefault().register(this);
        //初始化
        initView();

        //初始化
        if (orderType == 4) {//多门课程的专题
            rlFenshu.setVisibility(View.VISIBLE);
            llMaizengtishi.setVisibility(View.VISIBLE);
            llGoumaitishi.setVisibility(View.GONE);
            tvUnitAndNumb.setVisibility(View.VISIBLE);
            rlAboutus.setVisibility(View.GONE);
        } else if (orderType == 3) {
            rlFenshu.setVisibility(View.GONE);
            tvUnitAndNumb.setVisibility(View.GONE);
            rlAboutus.setVisibility(View.VISIBLE);
            llMaizengtishi.setVisibility(View.GONE);
            llGoumaitishi.setVisibility(View.VISIBLE);
        } else {
            llMaizengtishi.setVisibility(View.GONE);
            llGoumaitishi.setVisibility(View.VISIBLE);
            rlFenshu.setVisibility(View.GONE);
            tvUnitAndNumb.setVisibility(View.GONE);
            rlAboutus.setVisibility(View.VISIBLE);
        }
        // The two boxes are kept mutually exclusive: checking one unchecks the other, and
        // unchecking one checks the other. setChecked fires only on a change, so the pair cannot
        // loop.
        cbZhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWeixin.setChecked(false);
                } else {
                    cbWeixin.setChecked(true);
                }
            }
        });
        cbWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbZhifubao.setChecked(false);
                } else {
                    cbZhifubao.setChecked(true);
                }
            }
        });

    }

    @Override
    public void intData() {//支付详情界面
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("productId", productId);
        stringObjectHashMap.put("priceId", priceId);
        stringObjectHashMap.put("orderType", orderType);
        if (goodsIds != null) stringObjectHashMap.put("goodsIds", goodsIds);
        RxHttpUtils.createApi(AndroidApi.class).confirmOrder(stringObjectHashMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    protected void onSuccess(String mBeanRes) {
                        Gson gson = new Gson();
                        ConfirmOrderBean payBean = gson.fromJson(mBeanRes, ConfirmOrderBean.class);
                        if (payBean.getCode() == 200) {//接口请求成功
                            dataBean = payBean.getData();
                            if (dataBean != null) {
                                if (tvZhanghao != null) {
                                    tvZhanghao.setText("账号：" + dataBean.getUsername());
                                }
                                productName = dataBean.getProductName();
                                productId1 = dataBean.getProductId();
                                productRights = dataBean.getProductRights();
                                productType = dataBean.getProductType();
                                useDiscount = dataBean.isUseDiscount();
                                unitamount = dataBean.getUnitAmount();
                                if (productType == 1) {//单节课
                                    productS = "single";
                                    // Integer division: any unit price from 99999900 to 99999999
                                    // fen gives 999999, which marks the item as off sale and opens
                                    // showPop.
                                    if (unitamount / 100 == 999999) {
                                        showPop();//单节课下架
                                    }
                                } else if (productType == 2) {//精品课
                                    productS = "jingpin";
                                    if (unitamount / 100 == 999999) {
                                        showPop();//精品课下架
                                    }
                                } else if (productType == 4) {//专题直播课
                                } else {
                                    productS = "system_N";
                                }

                                //引导图
                                ConfirmOrderBean.DataBean.GuideBean guide = dataBean.getGuide();
                                if (guide != null) {
                                    if (guide.getGuideImgUrl() != null && !(TextUtils.isEmpty(guide.getGuideImgUrl()))) {
                                        iv_guide.setVisibility(View.VISIBLE);
                                        Glide.with(ZBLivePayOrderActivity.this).load(guide.getGuideImgUrl()).into(iv_guide);
                                        iv_guide.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!TextUtils.isEmpty(guide.getGuideRouteUrl())) {
                                                    AppLinksUtilZB.getlinkport(guide.getGuideRouteUrl(), ZBLivePayOrderActivity.this);
                                                }

                                            }
                                        });
                                    } else {
                                        iv_guide.setVisibility(View.GONE);
                                    }
                                }

                                serialsIds = dataBean.getCouponSerialsIds();
                                List<ConfirmOrderBean.DataBean.LiveListBean> liveList = dataBean.getLiveList();
                                // Exactly one course uses the single-course layout. Two or more
                                // show only the first two logos and their status badges. An empty
                                // list leaves both layouts as they are.
                                if (liveList.size() == 1) {//如果只有一个课程
                                    Glide.with((ZBLivePayOrderActivity.this)).load(liveList.get(0).getAppLogoUrl()).transform(new GlideRoundTransform(ZBLivePayOrderActivity.this)).into(ivContent);
                                    if (liveList.get(0).getLiveSts() == 1) {//预告
                                        ivContenttag.setImageResource(R.drawable.ygtop);
                                    } else if (liveList.get(0).getLiveSts() == 2) {//直播
                                        ivContenttag.setImageResource(R.drawable.zbtop);
                                    } else if (liveList.get(0).getLiveSts() == 3) {//回放
                                        ivContenttag.setImageResource(R.drawable.hftop);
                                    }
                                    llOnecourese.setVisibility(View.VISIBLE);
                                    tv_buynumb.setVisibility(View.GONE);
                                    tvTitle.setText(liveList.get(0).getGoodsName() + "");
                                    if (tvUnitamount != null) {
                                        tvUnitamount.setText(dataBean.getEffTimeName());
                                    }
                                    rlContent1.setVisibility(View.GONE);
                                } else if (liveList.size() > 1) {//如果多门课程
                                    tv_buynumb.setVisibility(View.VISIBLE);
                                    llOnecourese.setVisibility(View.GONE);
                                    rlContent1.setVisibility(View.VISIBLE);
                                    Glide.with((ZBLivePayOrderActivity.this)).load(liveList.get(0).getAppLogoUrl()).transform(new GlideRoundTransform(ZBLivePayOrderActivity.this)).into(ivContent);
                                    Glide.with((ZBLivePayOrderActivity.this)).load(liveList.get(1).getAppLogoUrl()).transform(new GlideRoundTransform(ZBLivePayOrderActivity.this)).into(ivContent1);
                                    if (liveList.get(0).getLiveSts() == 1) {//预告
                                        ivContenttag.setImageResource(R.drawable.ygtop);
                                    } else if (liveList.get(0).getLiveSts() == 2) {//直播
                                        ivContenttag.setImageResource(R.drawable.zbtop);
                                    } else if (liveList.get(0).getLiveSts() == 3) {//回放
                                        ivContenttag.setImageResource(R.drawable.hftop);
                                    }
                                    if (liveList.get(1).getLiveSts() == 1) {//预告
                                        ivContenttag1.setImageResource(R.drawable.ygtop);
                                    } else if (liveList.get(1).getLiveSts() == 2) {//直播
                                        ivContenttag1.setImageResource(R.drawable.zbtop);
                                    } else if (liveList.get(1).getLiveSts() == 3) {//回放
                                        ivContenttag1.setImageResource(R.drawable.hftop);
                                    }
                                }
                                tv_buynumb.setText("共计" + liveList.size() + "门");
                                // Total and unit price come straight from the server in fen; the
                                // quantity buttons later overwrite totalamount with unit price
                                // times quantity.
                                totalamount = dataBean.getTotalAmount();//总金额
                                beanDiscount = dataBean.getDiscount();//优惠信息
                                if (useDiscount) {
                                    tvYuanYouJia.setVisibility(View.VISIBLE);
                                    ivZhanKai.setVisibility(View.VISIBLE);
                                    tvChoseNumb.setVisibility(View.VISIBLE);
                                    tvYuanYouJia.setText("" + beanDiscount.getSourceTotalPrice());
                                    tvChoseNumb.setText(beanDiscount.getMarkOnPrice());
                                    // The payable text written here is overwritten further down by
                                    // the computed "合计" text whenever tvPayamount and both payment
                                    // rows exist.
                                    setDataColorForm(beanDiscount.getCurrentTotalPriceStr(), tvPayamount);
                                } else {
                                    tvChoseNumb.setVisibility(View.GONE);
                                    tvYuanYouJia.setVisibility(View.GONE);
                                    ivZhanKai.setVisibility(View.GONE);
                                    if (beanDiscount != null) {
                                        tvChoseNumb.setText(beanDiscount.getMarkOnPrice());
                                        setDataColorForm(beanDiscount.getCurrentTotalPriceStr(), tvPayamount);
                                    }
                                }
                                balance = dataBean.getBalance();//余额
                                // With no balance, the balance row is hidden and accountamout is
                                // reset to 0.
                                if (balance == 0) {
                                    accountamout = 0;
                                    if (rlYue != null)
                                        rlYue.setVisibility(View.GONE);
                                } else {
                                    if (rlYue != null)
                                        rlYue.setVisibility(View.VISIBLE);

                                }

                                if (tvTotalamount != null) {
                                    tvTotalamount.setText("共计" + yuan(totalamount) + "元");
                                }
                                if (tvUnitAndNumb != null) {
                                    tvUnitAndNumb.setText("1份X" + yuan(unitamount) + "元");
                                }
                                if (tvCouponPrice != null && tvCoupontext != null) {
                                    // A coupon applies only when the server offers a positive
                                    // amount and orderType is below 4, so multi-course orders
                                    // (type 4) always have CouponPrice 0.
                                    if (dataBean.getCouponPrice() > 0 && orderType < 4) {
                                        rlAboutus.setVisibility(View.VISIBLE);
                                        int couponPrice = dataBean.getCouponPrice();
                                        CouponPrice = couponPrice;
                                        tvCouponPrice.setText("抵扣" + yuan(CouponPrice) + "元");
                                        tvCouponPrice.setTextColor(getResources().getColor(R.color.texthei));
                                        tvCoupontext.setVisibility(View.VISIBLE);
                                        tvCoupontext.setText(dataBean.getCouponText());
                                    } else {
                                        CouponPrice = 0;
                                        tvCouponPrice.setText("无可使用优惠券");
                                        rlAboutus.setVisibility(View.GONE);
                                        tvCoupontext.setVisibility(View.GONE);
                                    }
                                }

                                if (tvBalance != null) {
                                    tvBalance.setText(yuan(balance) + "元");
                                }
                                if (tvPayamount != null && rlWechat != null && rlAlipay != null) {
                                    // Example: total 19900, coupon 2000, balance 20000. Then 22000
                                    // >= 19900, so payamount is 0 and the balance covers 17900;
                                    // with a balance of 5000, payamount would be 12900.
                                    if ((balance + CouponPrice) >= totalamount) {
                                        payamount = 0;
                                        accountamout = totalamount - CouponPrice;
                                        tvDeBalance.setText("-" + yuan(accountamout) + "元");
                                        SpannableString ss = new SpannableString("合计:" + yuan(payamount) + "元");
                                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
                                        //flag = 17,指头不指尾
                                        ss.setSpan(span, 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvPayamount.setText(ss);
                                        rlWechat.setVisibility(View.GONE);
                                        rlAlipay.setVisibility(View.GONE);
                                    } else {
                                        accountamout = balance;
                                        tvDeBalance.setText("-" + yuan(accountamout) + "元");
                                        payamount = totalamount - balance - CouponPrice;
                                        SpannableString ss = new SpannableString("合计:" + yuan(payamount) + "元");
                                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
                                        //flag = 17,指头不指尾
                                        ss.setSpan(span, 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvPayamount.setText(ss);
                                        rlWechat.setVisibility(View.VISIBLE);
                                        rlAlipay.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if (payBean.getCode() == 401) {//未登录或登录已失效
                        } else {
                            ToastUtils.showToast(payBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ZBLivePayOrderActivity";//取消网络请求
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to UMShareAPI so its share and login callbacks are delivered.
        super.onActivityResult(requestCode, resultCode, data);
        /**QQ登录分享授权回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending 666 and 1 messages and nulling handler stops a delayed navigation
        // from starting screens after this one is destroyed; each posting site checks for null.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (handler != null) {
            handler.removeMessages(666);
            handler.removeMessages(1);
            handler = null;
        }

    }

    @Override
    protected void onResume() {
        // tag is re-read on every resume, and a showing floating window is hidden while this
        // screen is in front.
        super.onResume();
        tag = getIntent().getStringExtra("tag");
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    public <E> void wxpay(PayBean.DataBean.PayInfoBean.PayDataBean.OrderInfoBean payData) {
        // Builds a PayReq from the server's order info, with the timestamp converted to a string.
        // It registers the app id before sending. A null payload returns without any message.
        if (payData==null)return;

        PayReq req = new PayReq();
        req.appId = payData.getAppid();
        req.partnerId = payData.getPartnerid();
        req.prepayId = payData.getPrepayid();
        req.packageValue = payData.getPackageX();
        req.nonceStr = payData.getNoncestr();
        req.timeStamp = String.valueOf(payData.getTimestamp());
        req.sign = payData.getSign();
        IWXAPI mWXapi = WXAPIFactory.createWXAPI(this, payData.getAppid(),false);
        mWXapi.registerApp(payData.getAppid());
        mWXapi.sendReq(req);
    }

    /**
     * isFastClick gates duplicate orders. A positive payamount requires a checked method, and
     * WeChat is tested first. A zero amount always orders with payCode 1. discountAmount and
     * discountId are always 0, and orderDesc is always "".
     */
    public void zhiFu() {
        try {
            if (AppUtils.isFastClick()) {
                if (payamount > 0) {//实付金额不为0
                    if (!cbWeixin.isChecked() && !cbZhifubao.isChecked()) {
                        ToastUtils.showToast("请选择支付方式");
                    } else if (cbWeixin.isChecked()) {//微信支付
                        makeOrder(numb, orderType, payamount, 21, productType, serialsIds,
                                totalamount, unitamount, accountamout, 0, 0,
                                productId, "", priceId);
                    } else if (cbZhifubao.isChecked()) {//支付宝支付
                        makeOrder(numb, orderType, payamount, 20, productType, serialsIds,
                                totalamount, unitamount, accountamout, 0, 0,
                                productId, "", priceId);
                    }
                } else {//实付金额为0
                    makeOrder(numb, orderType, 0, 1, productType,
                            serialsIds, totalamount, unitamount,
                            accountamout, 0, 0, productId,
                            "", priceId);
                }
            }
        } catch (Exception e) {
            // Any exception while ordering is reported to Bugly and swallowed, so the screen stays
            // as it was.
            CrashReport.postCatchedException(e);
            e.printStackTrace();

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXPayEvent event){
        finish();
    }

    @Override
    public void onBackPressed() {
        showcancelReasonList();
    }
}
