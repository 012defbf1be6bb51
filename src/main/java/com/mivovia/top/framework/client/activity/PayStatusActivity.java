/*
 * Shows the result of a purchase order by polling the server's order-sync endpoint and filling the
 * screen from each reply. intData starts upLoad with the order id read in getLayoutId. Each reply
 * is parsed with Gson into OrderStatusBean and copied into fields (product type, live list, guide,
 * origin, next route) before views are set. Status 2 shows a success layout picked from the
 * intent's orderType and the reply's productType and orderType. Any other status, a non-200 code
 * or a request error sends the request again at once, so polling runs until success or until
 * onDestroy cancels requests tagged with the setTag string.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GaoduanLiveListBean;
import com.mivovia.top.framework.client.bean.OrderStatusBean;
import com.mivovia.top.framework.client.bean.RecordInfoBeanTouPing;
import com.mivovia.top.framework.client.toplivepackage.TopBuySucListAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//支付状态页面
public class PayStatusActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_gotoplayactivity)
    TextView tvGotoplayactivity;
    @BindView(R.id.iv_stutas)
    ImageView ivStutas;
    @BindView(R.id.ll_onecourese)
    RelativeLayout llOnecourese;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unitamount)
    TextView tvUnitamount;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_buynumb)
    TextView tvBuynumb;
    @BindView(R.id.iv_contenttag)
    ImageView ivContenttag;
    @BindView(R.id.iv_content1)
    ImageView ivContent1;
    @BindView(R.id.iv_contenttag1)
    ImageView ivContenttag1;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_content1)
    RelativeLayout rlContent1;
    /**
     * Guide banner: shown only when the last reply carries a non-empty guide image URL, and its
     * click listener is set in init.
     */
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    /**
     * Order from the most recent successful reply with code 200; it stays null until the first
     * such reply arrives.
     */
    private OrderStatusBean.DataBean.OrderBean order;
    private boolean loaded = false;
    /**
     * Order id sent to syncOrder; it is read from SPUtils under Constant.CurrentOrderId and is 0L
     * when nothing is stored.
     */
    private Long orderId;
    String tag;
    private String guideBean;
    /**
     * orderType from the launching intent, default 0. It is separate from the order type in the
     * reply: 17 selects the screen-cast layout here and the link on return, while the reply's own
     * type 4 selects the gift layout.
     */
    private int orderType;
    /**
     * Name of the launching screen; when it equals "MainPlayerActivity", an order of type 17 skips
     * opening nextRouteUrl on return.
     */
    private String fromClass;
    /**
     * Purchased topics from the reply. One entry shows the single-course card, and more than one
     * shows the first two logos plus a count button.
     */
    private List<GaoduanLiveListBean> liveList;//专题集合
    /**
     * Guide from the reply, read both when the banner is drawn and when it is tapped, so a tap
     * before any reply does nothing.
     */
    private OrderStatusBean.DataBean.OrderBean.GuideBean guide;
    /**
     * Product type from the reply. It picks the success layout (4, 6, 19 or other), the analytics
     * label on return, and the pending message.
     */
    private int productType;
    /**
     * Origin from the reply; the value "recovery" makes the return button open nextRouteUrl and
     * finish, whatever orderType is.
     */
    private String origin;
    /**
     * Link opened on return. It comes from the reply's record info and keeps its old value when a
     * later reply has no record info.
     */
    private String nextRouteUrl;
    @BindView(R.id.tv_location)
    TextView tv_location;
    private String message;

    /**
     * Reads the intent extras and the stored order id here, before the layout is returned, so they
     * are set before init and intData use them.
     */
    @Override
    public int getLayoutId() {
        orderId = SPUtils.get(Constant.CurrentOrderId, 0L);
        guideBean = getIntent().getStringExtra("guideBean");
        orderType = getIntent().getIntExtra("orderType", 0);
        fromClass = getIntent().getStringExtra("fromClass");
        return R.layout.activity_pay_status;
    }

    /**
     * Only wires the guide banner. Its content and visibility come later from upLoad replies.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            iv_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guide stays null until a reply arrives, and a null route URL is skipped
                    // instead of being passed to AppLinksUtil.
                    if (guide != null && guide.getGuideRouteUrl() != null) {
                        AppLinksUtil.getlinkport(guide.getGuideRouteUrl(), PayStatusActivity.this);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels pending requests with the same tag string that setTag returns, which stops the
     * upLoad retry loop. It then clears queued finish messages and drops the handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpUtils.cancel("取消网络请求PayStatusActivity");
        if (finishHandler != null) {
            finishHandler.removeMessages(0);
            finishHandler = null;
        }
    }

    /**
     * Rereads the "tag" extra on every resume and hides the floating window if one is showing, so
     * it does not cover this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tag = getIntent().getStringExtra("tag");
        if (null != FloatWindow.get()) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    /**
     * tv_buynumb is listed here but does nothing, because its real click listener is set in upLoad
     * once a list with items has arrived.
     */
    @OnClick({R.id.tv_refresh, R.id.tv_gotoplayactivity, R.id.tv_buynumb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                upLoad();
                break;
            case R.id.tv_gotoplayactivity:
                // Analytics label from productType: 1 gives "single", 2 gives "jingpin", and
                // anything else (for example 6) gives "system_N".
                String type = productType == 1 ? "single" : productType == 2 ? "jingpin" : "system_N";
                Map<String, Object> map = new HashMap<>();
                map.put("type", "self");
                map.put("product", type);
                MobclickAgent.onEventObject(activity, "Results_Return", map);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("ChName", "返回观看");
                MobclickAgent.onEventObject(PayStatusActivity.this, "Xuanke_Live_Goback", map2);

                // The fields checked here come from the last reply. Before any reply arrives they
                // are null or 0, so the button just finishes.
                if (origin != null && origin.equals("recovery") && nextRouteUrl != null && nextRouteUrl.length() > 0) {
                    AppLinksUtil.getlinkport(nextRouteUrl, this);
                    finish();
                } else {
                    // Screen-cast orders (type 17) open the next route unless they were launched
                    // from MainPlayerActivity. Every other case only finishes.
                    if (orderType == 17 && (fromClass == null || !fromClass.equals("MainPlayerActivity")) && (nextRouteUrl != null && nextRouteUrl.length() > 0)) {
                        AppLinksUtil.getlinkport(nextRouteUrl, this);
                    }
                    finish();
                }
                // Queues a second finish() after 200 ms on finishHandler, which onDestroy clears
                // if the activity is destroyed first.
                finishHandler.sendEmptyMessageDelayed(0, 200);
                break;
            case R.id.tv_buynumb:
                break;
        }
    }

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity. Message
     * 0 calls finish() and catches any exception it throws.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Called by the base class to load data, and it starts the first status poll.
     */
    @Override
    public void intData() {
        upLoad();
    }

    /**
     * Sends the stored order id to syncOrder and renders the reply on the main thread through
     * Transformer.switchSchedulers. This method calls itself again on error, on a non-200 code and
     * on any status other than 2, with no delay, and stops only once status 2 arrives.
     */
    private void upLoad() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        RxHttpUtils.createApi(AndroidApi.class)
                .syncOrder(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Shows the error, then polls again at once, so a failing network repeats
                        // requests and toasts until the activity cancels them.
                        ToastUtils.showToast(errorMsg);
                        upLoad();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // Parses the raw string here instead of using a typed observer, and reads
                        // the code before any data.
                        OrderStatusBean bean = new Gson().fromJson(s, OrderStatusBean.class);
                        if (bean.getCode() == 200) {
                            order = bean.getData().getOrder();
                            productType = order.getProductType();
                            String expTime = order.getExpTime();
                            liveList = order.getLiveList();
                            guide = order.getGuide();
                            origin = order.getOrigin();
                            RecordInfoBeanTouPing recordInfo1 = order.getRecordInfo();
                            if (recordInfo1 != null) {
                                nextRouteUrl = recordInfo1.getNextRouteUrl();
                            }
                            // The banner appears only for a non-null, non-empty image URL, and it
                            // is hidden otherwise so an earlier image does not stay on screen.
                            if (guide != null && guide.getGuideImgUrl() != null && guide.getGuideImgUrl().length() > 0) {
                                iv_guide.setVisibility(View.VISIBLE);
                                AppUtils.LoadIntenetImage(PayStatusActivity.this, guide.getGuideImgUrl(), iv_guide);
                            } else {
                                iv_guide.setVisibility(View.GONE);
                            }
                            // Status 2 is the only value treated as paid. Every other status shows
                            // the pending texts below and polls again.
                            if (bean.getData().getOrder().getStatus() == 2) {
                                if (liveList != null && liveList.size() > 0) {
                                    rl1.setVisibility(View.VISIBLE);
                                    if (liveList.size() == 1) {
                                        //单个课程
                                        tvTimelimit.setVisibility(View.VISIBLE);
                                        // Span 2 to 14 colors the quoted path: in this string,
                                        // index 2 is the first opening quote and index 13 is the
                                        // last closing quote.
                                        String str = "可到“学课”->“已购课程”中查看";
                                        SpannableString spannableString = new SpannableString(str);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tv_location.setText(spannableString);
                                        Glide.with(PayStatusActivity.this).load(liveList.get(0).getAppLogoUrl()).apply(new RequestOptions().transform(new GlideRoundTransform(PayStatusActivity.this))).into(ivContent);
                                        rlContent1.setVisibility(View.GONE);
                                        llOnecourese.setVisibility(View.VISIBLE);
                                        tvBuynumb.setVisibility(View.GONE);
                                        tvTitle.setText(liveList.get(0).getGoodsName() + "");
                                        if (tvUnitamount != null) {
                                            tvUnitamount.setText("学习有效期至：" + expTime);
                                        }
                                    } else if (liveList.size() > 1) {
                                        //多个专题
                                        tvTimelimit.setVisibility(View.INVISIBLE);
                                        // The date starts after the 7-character prefix, so
                                        // indexOf(expTime) is normally 7 and the span colors just
                                        // the date up to the end.
                                        String str = "学习有效期至：" + expTime;
                                        SpannableString spannableString = new SpannableString(str);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), str.indexOf(expTime), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvTimelimit.setText(spannableString);


                                        String str2 = "可到“学课”->“已购课程”中查看";
                                        SpannableString spannableString2 = new SpannableString(str2);
                                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tv_location.setText(spannableString2);
                                        rlContent1.setVisibility(View.VISIBLE);
                                        tvBuynumb.setVisibility(View.VISIBLE);
                                        llOnecourese.setVisibility(View.GONE);
                                        // Only the first two topics get logos, whatever the list
                                        // size is, and the full list is in the dialog opened from
                                        // tvBuynumb.
                                        Glide.with(PayStatusActivity.this).load(liveList.get(0).getAppLogoUrl()).apply(new RequestOptions().transform(new GlideRoundTransform(PayStatusActivity.this))).into(ivContent);
                                        Glide.with(PayStatusActivity.this).load(liveList.get(1).getAppLogoUrl()).apply(new RequestOptions().transform(new GlideRoundTransform(PayStatusActivity.this))).into(ivContent1);
                                    }
                                    // Set for every non-empty list but shown only when there are
                                    // more than one, because the single-course branch hides
                                    // tvBuynumb.
                                    tvBuynumb.setText("共计" + liveList.size() + "个专题");
                                    tvBuynumb.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens only when AppUtils.isFastClick() returns true
                                            // and the list is still non-empty. The listener is set
                                            // again on every successful reply.
                                            if (AppUtils.isFastClick() && liveList != null && liveList.size() > 0) {
                                                View inflate = getLayoutInflater().inflate(R.layout.toppaydialog_zhuanti, null);
                                                PullToRefreshRecyclerView recyclerView = inflate.findViewById(R.id.recyclerview);
                                                TextView tv_close_dia = inflate.findViewById(R.id.tv_close_dia);
                                                Dialog dialog = DialogUtils.ShowDialog315(inflate, PayStatusActivity.this);
                                                LinearLayoutManager manager = new LinearLayoutManager(PayStatusActivity.this);
                                                manager.setOrientation(RecyclerView.VERTICAL);
                                                recyclerView.setLayoutManager(manager);
                                                recyclerView.setPullRefreshEnabled(false);
                                                recyclerView.setLoadMoreEnabled(false);
                                                recyclerView.setAdapter(new TopBuySucListAdapter(liveList, getLayoutInflater(), PayStatusActivity.this));
                                                tv_close_dia.setText("共计" + liveList.size() + "个专题");
                                                tv_close_dia.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                // The window attributes are changed after show(): a
                                                // bottom-aligned, full-width panel 530 dp tall with
                                                // no decor padding.
                                                dialog.show();
                                                Window dialogWindow = dialog.getWindow();
                                                dialogWindow.setGravity(Gravity.BOTTOM);
                                                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                                                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                lp.height = ScreenUtil.dp2Px(530f, PayStatusActivity.this);
                                                dialogWindow.setAttributes(lp);
                                            }
                                        }
                                    });
                                } else {
                                    rl1.setVisibility(View.GONE);
                                }
                                try {
                                    // Posts a RefreshEvent with productType on every paid reply,
                                    // before the layout is picked. The order of checks below is:
                                    // intent orderType 17, productType 6, reply orderType 4, then
                                    // the rest.
                                    EventBus.getDefault().post(new RefreshEvent(productType));
                                    if (orderType == 17) {//投屏
                                        // Screen-cast success: it reuses the expiry-date coloring
                                        // and points the user to the screen-cast list, with span 2
                                        // to 14 again covering the quoted path.
                                        ivStutas.setBackgroundResource(R.mipmap.zfcg);
                                        ivStutas.setVisibility(View.VISIBLE);
                                        String str = "学习有效期至" + expTime;
                                        SpannableString spannableString = new SpannableString(str);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), str.indexOf(expTime), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvTimelimit.setText(spannableString);

                                        String str2 = "可到“我的”->“我的投屏”中查看";
                                        SpannableString spannableString2 = new SpannableString(str2);
                                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tv_location.setText(spannableString2);
                                        tvGotoplayactivity.setText("去投屏");
                                    } else if (productType == 6) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("ChName", "确认支付");
                                        MobclickAgent.onEventObject(PayStatusActivity.this, "Xuanke_Live_Confirm", map);
                                        Map<String, Object> map2 = new HashMap<>();
                                        map2.put("ChName", "返回观看");
                                        MobclickAgent.onEventObject(PayStatusActivity.this, "Xuanke_Live_Goback", map2);
                                        // productType 6 shows plain text with the product name and
                                        // live start time, so no span is applied.
                                        tvTimelimit.setText("恭喜购买成功，届时请您准时观看。\n" + "直播主题：" + "《" + order.getProductName() + "》" + "\n开始时间:" + order.getLiveEffTime());
                                        ivStutas.setBackgroundResource(R.mipmap.zfcg);
                                        ivStutas.setVisibility(View.VISIBLE);
                                        tvGotoplayactivity.setBackgroundResource(R.drawable.loginblue);
                                        tvGotoplayactivity.setTextColor(getResources().getColor(R.color.backgroud1));
                                    } else if (bean.getData().getOrder().getOrderType() == 4) {
                                        //赠送支付成功
                                        String str = "《" + order.getProductName() + "》" + "赠送有效期至" + expTime;
                                        SpannableString spannableString = new SpannableString(str);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), str.indexOf(expTime), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvTimelimit.setText(spannableString);
                                        String str2 = "可到“学课”->“赠送课”中查看";
                                        SpannableString spannableString2 = new SpannableString(str2);
                                        // This path is one character shorter than the
                                        // purchased-course path, so the span ends at 13: the
                                        // closing quote is at index 12.
                                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tv_location.setText(spannableString2);
                                        ivStutas.setVisibility(View.VISIBLE);
                                        ivStutas.setBackgroundResource(R.mipmap.zfcg);
                                        tvGotoplayactivity.setVisibility(View.VISIBLE);
                                    } else {
                                        if (productType == 4) {//小班支付成功
                                            tvGotoplayactivity.setText("返回专属空间");
                                            tvTimelimit.setText("《" + order.getProductName() + "》" + "开通成功");
                                            String str2 = "可到“我的”->“线下面授班专属空间”中查看";
                                            SpannableString spannableString2 = new SpannableString(str2);
                                            // The quoted path here ends with its closing quote at
                                            // index 18, so the span runs from 2 to 19.
                                            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tv_location.setText(spannableString2);
                                        } else if (productType == 19) {//短视频支付成功
                                            String str = "《" + order.getProductName() + "》" + "学习有效期至" + expTime;
                                            SpannableString spannableString = new SpannableString(str);
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), str.indexOf(expTime), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tvTimelimit.setText(spannableString);

                                            String str2 = "可到“专题短视频列表”->“我的视频”中查看";
                                            SpannableString spannableString2 = new SpannableString(str2);
                                            // As with the small-class text, the closing quote sits
                                            // at index 18, so the span ends at 19.
                                            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tv_location.setText(spannableString2);
                                            tvGotoplayactivity.setText("返回观看视频");
                                        } else {
                                            String str = "《" + order.getProductName() + "》" + "学习有效期至" + expTime;
                                            SpannableString spannableString = new SpannableString(str);
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), str.indexOf(expTime), str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tvTimelimit.setText(spannableString);

                                            String str2 = "可到“学课”->“已购课程”中查看";
                                            SpannableString spannableString2 = new SpannableString(str2);
                                            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tv_location.setText(spannableString2);
                                            tvGotoplayactivity.setText("返回课程播放页");
                                        }
                                        // Shared by the three branches above. The gift branch sets
                                        // these views itself.
                                        ivStutas.setBackgroundResource(R.mipmap.zfcg);
                                        tvGotoplayactivity.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {//支付中/支付失败
                                try {
                                    // Any status other than 2 shows the pending icon. Only
                                    // productType 6 gets the refresh button, and the return button
                                    // is hidden for it.
                                    ivStutas.setBackgroundResource(R.mipmap.clz);
                                    if (productType == 6) {
                                        tvGotoplayactivity.setVisibility(View.GONE);
                                        tvRefresh.setVisibility(View.VISIBLE);
                                        tvTimelimit.setText("正在等待第三方支付结果，需稍等片刻。点击下方刷新按钮查看订单结果。如有疑问请联系客服。");
                                    } else {
                                        tvTimelimit.setText("由于第三方支付系统的原因，2个工作日订单状 态未发生变化，请联系客服解决。");
                                        tvGotoplayactivity.setVisibility(View.VISIBLE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Polls again right after showing the pending state, so tv_refresh
                                // starts an extra request chain alongside this one.
                                upLoad();
                            }
                        } else {
                            // A code other than 200 also repeats the request, and the server
                            // message is shown as a toast.
                            upLoad();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected String setTag() {
                        // The same string onDestroy passes to RxHttpUtils.cancel, so every request
                        // made here is cancelled when the screen is destroyed.
                        return "取消网络请求PayStatusActivity";
                    }
                });
    }


}
