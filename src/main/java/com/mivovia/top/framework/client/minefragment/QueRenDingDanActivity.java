/*
 * Shows an order-confirmation screen and starts a WeChat payment for the order. Booking parameters
 * arrive as intent extras in getLayoutId, intData posts them to confirmBookingOrder, and the reply
 * fills the views and is kept in orderData and rule. Tapping commit, either on the page or in the
 * price-detail sheet, opens a rules dialog; confirming there runs createBookingOrder2, which sends
 * the server's amounts with the extras and passes the returned pay parameters to wxpay. The
 * activity listens on EventBus from init to onDestroy and closes itself when a WXPayEvent or
 * IsYuYueHotel event is posted; for IsYuYueHotel it first opens YuDingJGActivity with the created
 * orderId.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.IsYuYueHotel;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.ConfirmOrderBean1;
import com.mivovia.top.framework.client.bean.CreateBookingOrderBean;
import com.mivovia.top.framework.client.bean.WXPayEvent;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueRenDingDanActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @BindView(R.id.llbg)
    View llbg;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_timelimit)
    TextView tv_timelimit;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_roomtype)
    RelativeLayout rl_roomtype;
    @BindView(R.id.rl_hoteladdress)
    RelativeLayout rlHoteladdress;
    @BindView(R.id.tv_taocan)
    TextView tvTaocan;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;
    @BindView(R.id.tv_rule_title1)
    TextView tvRuleTitle1;
    @BindView(R.id.tv_rule_content1)
    TextView tvRuleContent1;
    @BindView(R.id.tv_rule_title2)
    TextView tvRuleTitle2;
    @BindView(R.id.tv_rule_content2)
    TextView tvRuleContent2;
    @BindView(R.id.tv_rule_title3)
    TextView tvRuleTitle3;
    @BindView(R.id.tv_rule_content3)
    TextView tvRuleContent3;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_hoteladdress)
    TextView tv_hoteladdress;
    @BindView(R.id.tv_totalamount)
    TextView tv_totalamount;
    @BindView(R.id.togo)
    ImageView togo;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_totalamount)
    RelativeLayout rlTotalamount;
    @BindView(R.id.ll_wushisu)
    LinearLayout llWushisu;
    @BindView(R.id.tv_hotel)
    TextView tv_hotel;
    @BindView(R.id.tv_check_in_time)
    TextView tv_check_in_time;
    @BindView(R.id.tv_check_out_time)
    TextView tv_check_out_time;
    @BindView(R.id.tv_roomtype)
    TextView tv_roomtype;
    @BindView(R.id.rl_check_in)
    RelativeLayout rl_check_in;
    @BindView(R.id.ll_tuangou)
    LinearLayout llTuangou;
    @BindView(R.id.rl_check_out)
    RelativeLayout rl_check_out;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.ll_tipinfo)
    LinearLayout ll_tipinfo;
    @BindView(R.id.tv_tipinfo)
    TextView tv_tipinfo;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl_tipinfo)
    RelativeLayout rl_tipinfo;
    /**
     * Booking parameters copied from the launching intent in getLayoutId. Missing int extras
     * become 0 and missing string extras become null, and both are sent to the server as they are.
     */
    private int bookingType;
    private int goodsId;
    private int hotelId;
    private String realName;
    private int roomId;
    private int checkinType;
    private int userGender;
    private String userMark;
    /**
     * Id of the order created by createBookingOrder2. It stays 0 until that call succeeds, and it
     * is what the IsYuYueHotel handler forwards to the next screen.
     */
    private long orderId;
    /**
     * Data from the latest successful confirm response. createBookingOrder2 reads its amounts, so
     * an order can only be created after this has been filled.
     */
    private ConfirmOrderBean1.Data orderData;
    /**
     * Rule block taken from orderData in the same response. showRuleDialog returns early while
     * this is null, which is what gates order creation on a loaded confirmation.
     */
    private ConfirmOrderBean1.Data.Rule rule;

    /**
     * Runs on the main thread whenever a WXPayEvent is posted while this activity is registered,
     * and simply closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXPayEvent event) {
        finish();
    }

    @Override
    public int getLayoutId() {
        // The extras are stored here, alongside returning the layout id, so that the fields are
        // set by the time intData and later createBookingOrder2 use them.
        bookingType = getIntent().getIntExtra("bookingType", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        hotelId = getIntent().getIntExtra("hotelId", 0);
        realName = getIntent().getStringExtra("realName");
        roomId = getIntent().getIntExtra("roomId", 0);
        checkinType = getIntent().getIntExtra("checkinType", 0);
        userGender = getIntent().getIntExtra("userGender", 0);
        userMark = getIntent().getStringExtra("userMark");
        return R.layout.activity_queren_dingdan;
    }

    /**
     * Opens YuDingJGActivity with the current orderId and then closes this screen. If the event
     * arrives before an order was created, the value sent is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IsYuYueHotel event) {
        Intent intent1 = new Intent(QueRenDingDanActivity.this, YuDingJGActivity.class);
        intent1.putExtra("orderId", orderId);
        startActivity(intent1);
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The registration is paired with the isRegistered check in onDestroy. Without it, neither
        // Event handler would ever be called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void intData() {
        // Only bookingType, goodsId, hotelId, realName, roomId and userMark go to the confirm
        // call. checkinType and userGender are used later, for layout choices and for order
        // creation.
        loadConfirmOrder(bookingType, goodsId, hotelId, realName, roomId, userMark);
    }

    @OnClick({R.id.iv_back, R.id.tv_mingxi, R.id.tv_commit})
    public void onClick(View view) {
        // Three clickable views share this handler: back closes the screen, tv_mingxi opens the
        // price-detail sheet, and tv_commit opens the rules dialog.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mingxi:
                // The sheet is built only when AppUtils.isFastClick returns true, which filters
                // repeated taps.
                if (AppUtils.isFastClick()) {

                    // A fresh view is inflated on every tap, so these local TextViews are
                    // unrelated to the activity's bound fields that have the same names.
                    View view1 = getLayoutInflater().inflate(R.layout.dialog_mingxi, null);
                    TextView tv_total = view1.findViewById(R.id.tv_total);
                    TextView tv_shisujin = view1.findViewById(R.id.tv_shisujin);
                    TextView tv_canxunjin = view1.findViewById(R.id.tv_canxunjin);
                    TextView tv_totalamount = view1.findViewById(R.id.tv_totalamount);
                    TextView tv_mingxi = view1.findViewById(R.id.tv_mingxi);
                    TextView tv_commit = view1.findViewById(R.id.tv_commit);
                    RelativeLayout rl_canxunjin = view1.findViewById(R.id.rl_canxunjin);
                    RelativeLayout rl_shisujin = view1.findViewById(R.id.rl_shisujin);

                    // The row is decided by the bookingType in the server data, not the intent's
                    // bookingType. It is shown only for type 2, and it stays hidden when no data
                    // has loaded yet.
                    if (orderData != null && orderData.getBookingType() == 2) {
                        rl_shisujin.setVisibility(View.VISIBLE);
                        tv_shisujin.setText(orderData.getHotelAmountDesc() + "元");
                    } else {
                        rl_shisujin.setVisibility(View.GONE);
                    }

                    // If the confirm request has not succeeded yet, the sheet opens with the
                    // layout's default texts.
                    if (orderData != null) {
                        tv_totalamount.setText("应付：" + orderData.getOrderAmountDesc() + "元");
                        tv_canxunjin.setText(orderData.getBookingAmountDesc() + "元");
                        tv_total.setText(orderData.getOrderAmountDesc() + "元");
                    }

                    // tv_mingxi inside the sheet only dismisses it. The sheet's tv_commit opens
                    // the rules dialog without closing the sheet first.
                    Dialog dialog = DialogUtils.ShowDialogtouch(view1, QueRenDingDanActivity.this);
                    tv_mingxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }

                        }
                    });
                    tv_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                showRuleDialog();
                            }
                        }
                    });
                    // The window is adjusted after show(): the sheet is pinned to the bottom, its
                    // decor padding is removed and it is stretched to full width, so it spans the
                    // screen edge to edge.
                    dialog.show();
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(lp);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets views in the dialog interact with the
                    // soft keyboard.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                }
                break;
            case R.id.tv_commit:
                // Same double-tap filter as the detail sheet. The rules dialog then decides
                // whether an order can be created at all.
                if (AppUtils.isFastClick()) {
                    showRuleDialog();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag matches the string returned by setTag in both observers, so any confirm or
        // create request still in flight is cancelled together with the screen.
        RxHttpUtils.cancel("取消网络请求QueRenDingDanActivity");
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A floating window that is showing is hidden each time this screen comes to the
        // foreground.
        if (FloatWindow.get() != null)
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
    }

    private void loadConfirmOrder(int bookingType, int goodsId, int hotelId, String realName, int roomId, String userMark) {
        // Request body for the confirm call. Values are put in as they are, so a null realName or
        // userMark is sent as a null entry.
        Map<String, Object> map = new HashMap<>();
        map.put("bookingType", bookingType);
        map.put("goodsId", goodsId);
        map.put("hotelId", hotelId);
        map.put("realName", realName);
        map.put("roomId", roomId);
        map.put("userMark", userMark);
        // Transformer.switchSchedulers moves the work off the main thread and delivers onSuccess
        // and onError back to the UI thread, where the views below are updated.
        RxHttpUtils.createApi(AndroidApi.class).confirmBookingOrder(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String jsonStr) {
                        // Any exception thrown while parsing or binding is caught and only
                        // printed. The screen then keeps whatever had been bound before the
                        // failure.
                        try {
                            ConfirmOrderBean1 confirmOrderBean1 = new Gson().fromJson(jsonStr, ConfirmOrderBean1.class);
                            // Only code 200 counts as success. Any other code shows the server's
                            // msg as a toast and leaves orderData and rule unchanged.
                            if (confirmOrderBean1.getCode() == 200) {
                                orderData = confirmOrderBean1.getData();
                                if (orderData != null && orderData != null) {
                                    // The logo falls back to the top1 image while loading or on
                                    // error, and it is drawn with rounded corners through
                                    // GlideRoundTransform at a radius of 4.
                                    Glide.with(QueRenDingDanActivity.this).load(orderData.getLogoUrl())
                                            .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)
                                                    .transform(new GlideRoundTransform(QueRenDingDanActivity.this, 4))
                                            ).into(iv_content);
                                    tv_timelimit.setText("" + orderData.getShowTime());
                                    tv_address.setText("" + orderData.getClassAddress());
                                    // The info block follows the server's bookingType: 1 hides it,
                                    // 2 shows it, and any other value leaves the layout's default
                                    // visibility.
                                    if (orderData.getBookingType() == 1) {
                                        ll_info.setVisibility(View.GONE);

                                    } else if (orderData.getBookingType() == 2) {
                                        ll_info.setVisibility(View.VISIBLE);
                                    }
                                    tv_title.setText("" + orderData.getClassName());
                                    tvTaocan.setText("" + orderData.getRoomDesc());
                                    tv_username.setText(orderData.getUsername() + " | " + orderData.getRealName());
                                    tv_hoteladdress.setText("" + orderData.getHotelAddress());
                                    // An empty or null remark is replaced with a fixed placeholder
                                    // label. The tap handler further down checks the same
                                    // condition, so the placeholder never opens a dialog.
                                    if (!TextUtils.isEmpty(orderData.getUserMark())) {
                                        tv_tipinfo.setText("" + orderData.getUserMark());
                                    } else {
                                        tv_tipinfo.setText("未填写");
                                    }
                                    // The room-type row and its label come from the intent's
                                    // checkinType. Values 1 and 2 each show their own fixed label,
                                    // and anything else hides the row.
                                    if (checkinType == 1) {
                                        rl_roomtype.setVisibility(View.VISIBLE);
                                        tvType.setText("随即拼住");
                                    } else if (checkinType == 2) {
                                        rl_roomtype.setVisibility(View.VISIBLE);
                                        tvType.setText("自主安排");
                                    } else {
                                        rl_roomtype.setVisibility(View.GONE);
                                    }
                                    // Unlike ll_info, these sections use the intent's bookingType.
                                    // Type 1 shows only llWushisu, and every other value,
                                    // including 0, shows the package, group and divider sections.
                                    if (bookingType == 1) {
                                        llTaocan.setVisibility(View.GONE);
                                        llTuangou.setVisibility(View.GONE);
                                        llWushisu.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.GONE);

                                    } else {

                                        llTuangou.setVisibility(View.VISIBLE);
                                        llWushisu.setVisibility(View.GONE);
                                        llTaocan.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.VISIBLE);
                                    }

                                    // rule is set here and kept in a field because showRuleDialog
                                    // builds its own copy of these three sections later from the
                                    // same object.
                                    rule = orderData.getRule();
                                    if (rule.getRule1Name() != null && !TextUtils.isEmpty(rule.getRule1Name())) {
                                        tvRuleTitle1.setVisibility(View.VISIBLE);
                                        tvRuleContent1.setVisibility(View.VISIBLE);
                                        tvRuleTitle1.setText("" + rule.getRule1Name());
                                        List<String> rule1 = rule.getRule1();
                                        StringBuffer stringBuffer = new StringBuffer();
                                        // Each entry is followed by a newline, so the list ["A",
                                        // "B"] becomes "A\nB\n" with a trailing line break. An
                                        // empty list yields an empty body under a visible title.
                                        for (int i = 0; i < rule1.size(); i++) {
                                            stringBuffer.append(rule1.get(i) + "\n");
                                        }
                                        tvRuleContent1.setText("" + stringBuffer);
                                    } else {
                                        tvRuleTitle1.setVisibility(View.GONE);
                                        tvRuleContent1.setVisibility(View.GONE);
                                    }

                                    if (rule.getRule2Name() != null && !TextUtils.isEmpty(rule.getRule2Name())) {
                                        tvRuleTitle2.setVisibility(View.VISIBLE);
                                        tvRuleContent2.setVisibility(View.VISIBLE);
                                        tvRuleTitle2.setText("" + rule.getRule2Name());
                                        List<String> rule2 = rule.getRule2();
                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (int i = 0; i < rule2.size(); i++) {
                                            stringBuffer.append(rule2.get(i) + "\n");
                                        }
                                        tvRuleContent2.setText("" + stringBuffer);
                                    } else {
                                        tvRuleTitle2.setVisibility(View.GONE);
                                        tvRuleContent2.setVisibility(View.GONE);
                                    }
                                    if (rule.getRule3Name() != null && !TextUtils.isEmpty(rule.getRule3Name())) {
                                        tvRuleTitle3.setVisibility(View.VISIBLE);
                                        tvRuleContent3.setVisibility(View.VISIBLE);
                                        tvRuleTitle3.setText("" + rule.getRule3Name());
                                        List<String> rule3 = rule.getRule3();
                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (int i = 0; i < rule3.size(); i++) {
                                            stringBuffer.append(rule3.get(i) + "\n");
                                        }
                                        tvRuleContent3.setText("" + stringBuffer);
                                    } else {
                                        tvRuleTitle3.setVisibility(View.GONE);
                                        tvRuleContent3.setVisibility(View.GONE);
                                    }

                                    // The listener reads the orderData field when it is tapped, so
                                    // it always shows the remark of the latest response. A tap
                                    // does nothing when there is no remark.
                                    ll_tipinfo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            if (!TextUtils.isEmpty(orderData.getUserMark())) {
                                                AlertDialog dialog = new AlertDialog.Builder(QueRenDingDanActivity.this).create();
                                                View view1 = getLayoutInflater().inflate(R.layout.dialog_tip_layout, null);
                                                TextView tv_content = view1.findViewById(R.id.tv_content);
                                                TextView tv_yes = view1.findViewById(R.id.tv_yes);
                                                dialog.setView(view1);
                                                tv_content.setText("" + orderData.getUserMark());
                                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                dialog.show();
                                            }

                                        }
                                    });


                                    // The header total and the sheet total both use
                                    // getOrderAmountDesc, which keeps the two amounts the same.
                                    tv_totalamount.setText("应付:" + orderData.getOrderAmountDesc() + "元");
                                    tv_hotel.setText("" + orderData.getHotelName());
                                    tv_roomtype.setText("" + orderData.getRoomName());
                                    tv_check_in_time.setText("" + orderData.getInTime());
                                    tv_check_out_time.setText("" + orderData.getOutTime());
                                }
                            } else {
                                // A non-200 reply is shown to the user only through its msg text.
                                // The views stay as they were.
                                ToastUtils.showToast(confirmOrderBean1.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Network or transport failures arrive here instead of onSuccess, and the
                        // message is shown unchanged.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // This tag is what RxHttpUtils.cancel in onDestroy matches against.
                        return "取消网络请求QueRenDingDanActivity";
                    }
                });
    }

    private void createBookingOrder2() {

        Map<String, Object> map = new HashMap<>();
        // Amounts come from the confirm response and identifiers from the intent. orderAmount is
        // sent both as orderAmount and as payAmount, with accountAmount fixed at 0.
        map.put("accountAmount", 0);
        map.put("bookingAmount", orderData.getBookingAmount());
        map.put("bookingType", bookingType);
        map.put("checkinType", checkinType);
        map.put("goodsId", goodsId);
        map.put("hotelAmount", orderData.getHotelAmount());
        map.put("hotelId", hotelId);
        map.put("orderAmount", orderData.getOrderAmount());
        map.put("payAmount", orderData.getOrderAmount());
        map.put("payCode", 21);
        map.put("roomId", roomId);
        map.put("userGender", userGender);
        map.put("userMark", userMark);
        // Uses the same scheduler switch and cancel tag as the confirm call, so a pending creation
        // request is also dropped in onDestroy.
        RxHttpUtils.createApi(AndroidApi.class).createBookingOrder(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String jsonStr) {
                        try {
                            CreateBookingOrderBean confirmOrderBean1 = new Gson().fromJson(jsonStr, CreateBookingOrderBean.class);
                            if (confirmOrderBean1.getCode() == 200) {
                                // This local orderData is the creation reply and hides the
                                // activity's orderData field inside this block.
                                CreateBookingOrderBean.Data orderData = confirmOrderBean1.getData();
                                if (orderData != null) {
                                    // Storing orderId before payment starts means the IsYuYueHotel
                                    // handler can forward it. The id and this screen's name are
                                    // also saved through SPUtils under Constant keys, where code
                                    // running outside this activity can read them.
                                    orderId = orderData.getOrderId();
                                    SPUtils.put(Constant.CurrentOrderId, orderId);
                                    SPUtils.put(Constant.CurrentLastActicity, "QueRenDingDanActivity");
                                    // getPayData() is not null-checked. If it is missing, the
                                    // exception is caught below and no payment starts.
                                    CreateBookingOrderBean.Data.PayData.OrderInfo orderInfo = orderData.getPayData().getOrderInfo();
//创建微信支付
                                    wxpay(orderInfo);
                                }
                            } else {
                                ToastUtils.showToast(confirmOrderBean1.getMsg());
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
                        return "取消网络请求QueRenDingDanActivity";
                    }
                });
    }

    public <E> void wxpay(CreateBookingOrderBean.Data.PayData.OrderInfo body) {
        if (body == null) return;
        // Each pay-parameter field of the reply is copied one to one into the WeChat Open SDK
        // PayReq.
        PayReq request = new PayReq();
        request.appId = body.getAppid();
        request.partnerId = body.getPartnerid();
        request.prepayId = body.getPrepayid();
        request.packageValue = body.getPackageX();
        request.nonceStr = body.getNoncestr();
        // PayReq carries the timestamp as a string, so the numeric value is converted, for example
        // 1700000000 becomes "1700000000".
        request.timeStamp = String.valueOf(body.getTimestamp());
        request.sign = body.getSign();
        // The API object is created and registered with the appid from the reply just before
        // sending, so the app id is not fixed in this class.
        IWXAPI api = WXAPIFactory.createWXAPI(this, body.getAppid(), false);
        api.registerApp(body.getAppid());
        //调起微信支付
        api.sendReq(request);
    }

    /**
     * This reads the field rule, which is set only after a successful confirm response. Until then
     * the commit buttons do nothing.
     */
    private void showRuleDialog() {
        if (rule == null) return;
        // The rules view is inflated fresh on each call. Its rule TextViews are local and hide the
        // activity's bound fields that have the same names.
        View view1 = getLayoutInflater().inflate(R.layout.dialog_yuyue_rule, null);
        Dialog dialog = DialogUtils.ShowDialog315(view1, QueRenDingDanActivity.this);
        TextView tvRuleTitle1 = view1.findViewById(R.id.tv_rule_title1);
        TextView tvRuleContent1 = view1.findViewById(R.id.tv_rule_content1);
        TextView tvRuleTitle2 = view1.findViewById(R.id.tv_rule_title2);
        TextView tvRuleContent2 = view1.findViewById(R.id.tv_rule_content2);
        TextView tvRuleTitle3 = view1.findViewById(R.id.tv_rule_title3);
        TextView tvRuleContent3 = view1.findViewById(R.id.tv_rule_content3);
        TextView tv_zanbu = view1.findViewById(R.id.tv_zanbu);
        TextView liji = view1.findViewById(R.id.liji);


        // Same section logic as in loadConfirmOrder: a title and body are shown only when the name
        // is non-empty, and each body line ends with a newline.
        if (rule.getRule1Name() != null && !TextUtils.isEmpty(rule.getRule1Name())) {
            tvRuleTitle1.setVisibility(View.VISIBLE);
            tvRuleContent1.setVisibility(View.VISIBLE);
            tvRuleTitle1.setText("" + rule.getRule1Name());
            List<String> rule1 = rule.getRule1();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < rule1.size(); i++) {
                stringBuffer.append(rule1.get(i) + "\n");
            }
            tvRuleContent1.setText("" + stringBuffer);
        } else {
            tvRuleTitle1.setVisibility(View.GONE);
            tvRuleContent1.setVisibility(View.GONE);
        }

        if (rule.getRule2Name() != null && !TextUtils.isEmpty(rule.getRule2Name())) {
            tvRuleTitle2.setVisibility(View.VISIBLE);
            tvRuleContent2.setVisibility(View.VISIBLE);
            tvRuleTitle2.setText("" + rule.getRule2Name());
            List<String> rule2 = rule.getRule2();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < rule2.size(); i++) {
                stringBuffer.append(rule2.get(i) + "\n");
            }
            tvRuleContent2.setText("" + stringBuffer);
        } else {
            tvRuleTitle2.setVisibility(View.GONE);
            tvRuleContent2.setVisibility(View.GONE);
        }
        if (rule.getRule3Name() != null && !TextUtils.isEmpty(rule.getRule3Name())) {
            tvRuleTitle3.setVisibility(View.VISIBLE);
            tvRuleContent3.setVisibility(View.VISIBLE);
            tvRuleTitle3.setText("" + rule.getRule3Name());
            List<String> rule3 = rule.getRule3();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < rule3.size(); i++) {
                stringBuffer.append(rule3.get(i) + "\n");
            }
            tvRuleContent3.setText("" + stringBuffer);
        } else {
            tvRuleTitle3.setVisibility(View.GONE);
            tvRuleContent3.setVisibility(View.GONE);
        }

        // This button only closes the dialog, so no order is created.
        tv_zanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog is dismissed before the create request is sent, so a second tap cannot reach
        // createBookingOrder2 from the same dialog.
        liji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                createBookingOrder2();
            }
        });

    }
}
