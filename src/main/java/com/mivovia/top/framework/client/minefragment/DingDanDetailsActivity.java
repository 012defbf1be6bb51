/*
 * Shows the details of one booking order and lets the user ask for a refund. The order id comes
 * from the launching intent; intData passes it to loadOrderDetail, whose success handler parses
 * the JSON reply into the shared detail field and fills every view from it. The tip-info click,
 * the refund dialog and applyRefund all read that same detail field. A refund the server accepts
 * posts a TuiKuanBean event and reloads the details. The activity registers with EventBus in init
 * and unregisters in onDestroy, where tagged requests are also cancelled; it closes on a payment
 * event, or on a hotel event hands off to YuDingJGActivity.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.IsYuYueHotel;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.ConfirmOrderBean1;
import com.mivovia.top.framework.client.bean.CreateBookingOrderBean;
import com.mivovia.top.framework.client.bean.WXPayEvent;
import com.mivovia.top.framework.client.bean.YuDingDetailBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingDanDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_check_in)
    RelativeLayout rl_check_in;
    @BindView(R.id.rl_check_out)
    RelativeLayout rl_check_out;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;
    @BindView(R.id.tv_timelimit)
    TextView tv_timelimit;
    @BindView(R.id.tv_taocan)
    TextView tvTaocan;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_totalamount)
    RelativeLayout rlTotalamount;
    @BindView(R.id.ll_tuangou)
    LinearLayout llTuangou;
    @BindView(R.id.ll_dingdan)
    LinearLayout llDingdan;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;
    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.ll_tuikuan1)
    LinearLayout llTuikuan1;
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_hotel_type)
    TextView tvHotelType;
    @BindView(R.id.rl_tipinfo)
    RelativeLayout rl_tipinfo;
    @BindView(R.id.ll_tipinfo)
    LinearLayout ll_tipinfo;
    @BindView(R.id.tv_tipinfo)
    TextView tv_tipinfo;
    @BindView(R.id.rl_hotel)
    RelativeLayout rl_hotel;
    @BindView(R.id.rl_roomtype)
    RelativeLayout rl_roomtype;
    @BindView(R.id.tv_hotelamount)
    TextView tvHotelamount;
    @BindView(R.id.tv_bookamount)
    TextView tvBookamount;
    @BindView(R.id.tv_hoteladdress)
    TextView tv_hoteladdress;
    @BindView(R.id.rl_hoteladdress)
    RelativeLayout rlHoteladdress;
    @BindView(R.id.tv_check_in_time)
    TextView tv_check_in_time;
    @BindView(R.id.tv_check_out_time)
    TextView tv_check_out_time;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.rl_createtime)
    RelativeLayout rlCreatetime;
    @BindView(R.id.tv_payamount)
    TextView tvPayamount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_stutas)
    ImageView ivStutas;
    @BindView(R.id.tv_stutas)
    TextView tvStutas;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_tkxx)
    TextView tvTkxx;
    @BindView(R.id.togo)
    ImageView togo;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_hotel)
    TextView tv_hotel;
    @BindView(R.id.tv_roomtype)
    TextView tv_roomtype;


    /**
     * Taken from the intent extra "orderId"; reused for every reload and forwarded to the result
     * page, and stays null if the extra is absent.
     */
    private String orderId;
    private int sortOrder;
    private int pageSize;
    /**
     * Null until a load returns code 200 with non-null data; later loads replace it, and listeners
     * read it at click time, so they always see the latest reply.
     */
    private YuDingDetailBean.Data detail;
    private ConfirmOrderBean1.Data.Rule rule;
    private int position;
    private int mode;
    private String extraInfo;
    @Override
    public int getLayoutId() {
        // The extra is captured here, alongside returning the layout resource.
        orderId = getIntent().getStringExtra("orderId");
        return R.layout.activity_details_dingdan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy and is what delivers events to
        // the two @Subscribe methods below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void intData() {
        // The first load of the page; applyRefund calls the same method again to refresh after a
        // refund request.
        loadOrderDetail(orderId);
    }

    private String extra;

    /**
     * 查询订单详情
     */
    private void loadOrderDetail(String orderId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The request body carries only the order id.
        hashMap.put("orderId", orderId);
        RxHttpUtils.createApi(AndroidApi.class)
                .queryBookingOrder(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // Any parsing or binding exception is printed and a message is shown; a
                        // malformed reply may leave the page partly filled.
                        try {
                            YuDingDetailBean bean = new Gson().fromJson(response, YuDingDetailBean.class);
                            // Only code 200 counts as success; any other code shows the server's
                            // message and leaves the views untouched.
                            if (bean.getCode() == 200) {
                                detail = bean.getData();
                                // A 200 reply with null data changes nothing on screen and shows
                                // no message.
                                if (detail !=null) {
                                    // The logo is drawn with rounded corners; the same drawable is
                                    // used while loading and when the load fails.
                                    Glide.with(DingDanDetailsActivity.this).load(detail.getLogoUrl()).apply(new RequestOptions()
                                            .placeholder(R.mipmap.top1)
                                            .error(R.mipmap.top1)
                                            .transform(new GlideRoundTransform(DingDanDetailsActivity.this))).into(iv_content);

                                    // Appending an empty string turns each value into text, so a
                                    // null getter result is shown as the literal text "null".
                                    tv_timelimit.setText(detail.getShowTime() + "");
                                    tv_address.setText(detail.getClassCity()+"");
                                    tvHotelType.setText(detail.getBookingTypeDesc() + "");
                                    // Type 1 hides the info block and type 2 shows it; any other
                                    // type leaves its visibility as it was before this load.
                                    if (detail.getBookingType() == 1) {
                                        ll_info.setVisibility(View.GONE);
                                    } else if (detail.getBookingType() == 2) {
                                        ll_info.setVisibility(View.VISIBLE);
                                    }
                                    tv_title.setText(detail.getClassName() + "");
                                    tvTaocan.setText(detail.getRoomDesc() + "");
                                    // Account name and real name are joined with " | ", e.g.
                                    // "alice | Alice Wang".
                                    tv_username.setText(detail.getUsername() + " | " + detail.getRealName());
                                    tv_hoteladdress.setText(detail.getHotelAddress() + "");
                                    // A null or empty mark shows placeholder text; the click
                                    // handler below checks the same condition, so no dialog opens
                                    // for the placeholder.
                                    if (!TextUtils.isEmpty(detail.getUserMark())) {
                                        tv_tipinfo.setText(detail.getUserMark() + "");
                                    } else {
                                        tv_tipinfo.setText("未填写");
                                    }
                                    // The check-in type row is shown only when a description is
                                    // present.
                                    if (!TextUtils.isEmpty(detail.getCheckinTypeDesc())) {
                                        rlType.setVisibility(View.VISIBLE);
                                        tvType.setText(detail.getCheckinTypeDesc() + "");
                                    } else {
                                        rlType.setVisibility(View.GONE);
                                    }

                                    // Refund status is checked before payment status: 5 means a
                                    // request is pending, 10 means refunded, and any other value
                                    // falls through to the payment branch.
                                    if (detail.getRefundStatus() == 5) {//退款申请中
                                        tvStutas.setText("退款申请中");
                                        tvStutas.setTextColor(getResources().getColor(R.color.textF36A0C));
                                        rlTotalamount.setVisibility(View.GONE);
                                        ivStutas.setBackgroundResource(R.mipmap.tuikuansq);
                                        tvTkxx.setVisibility(View.GONE);
                                        llTuikuan1.setVisibility(View.GONE);

                                    }else if (detail.getRefundStatus() == 10) {//退款成功
                                        tvStutas.setText("退款成功");
                                        tvStutas.setTextColor(getResources().getColor(R.color.textF36A0C));
                                        rlTotalamount.setVisibility(View.GONE);
                                        ivStutas.setBackgroundResource(R.mipmap.tkcg);
                                        tvTkxx.setVisibility(View.VISIBLE);
                                        llTuikuan1.setVisibility(View.VISIBLE);
                                    }else  {

                                        // These two visibilities are set again by the refund-list
                                        // block below, which decides them only by whether the list
                                        // is empty. For example, status 5 with one refund record
                                        // still ends up showing the records.
                                        tvTkxx.setVisibility(View.GONE);
                                        llTuikuan1.setVisibility(View.GONE);
                                        rlTotalamount.setVisibility(View.VISIBLE);
                                        // Only payStatus 10 sets the status text, colour and icon;
                                        // any other value keeps whatever the layout or an earlier
                                        // load left there.
                                        if (detail.getPayStatus() == 10) {//预约成功
                                            tvStutas.setText("预订成功");
                                            tvStutas.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                            ivStutas.setBackgroundResource(R.mipmap.ydcg);

                                        }

                                    }
                                    // The listener reads detail when clicked, not when attached,
                                    // so after a reload it shows the newest mark.
                                    ll_tipinfo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!TextUtils.isEmpty(detail.getUserMark())) {
                                                // A new dialog with the custom tip layout is built
                                                // on each click; its confirm button only dismisses
                                                // it.
                                                AlertDialog ad = new AlertDialog.Builder(DingDanDetailsActivity.this).create();
                                                View view = getLayoutInflater().inflate(R.layout.dialog_tip_layout, null);
                                                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                                                TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
                                                ad.setView(view);
                                                tv_content.setText(detail.getUserMark() + "");

                                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ad.dismiss();
                                                    }
                                                });
                                                ad.show();
                                            }

                                        }
                                    });
                                   // The hotel, room, time, id and amount fields below are filled
                                   // for every successful load, whatever the booking type.
                                   tv_hotel.setText(detail.getHotelName() + "");
                                    tv_roomtype.setText(detail.getRoomName() + "");
                                    tv_check_in_time.setText(detail.getInTime() + "");
                                    tv_check_out_time.setText(detail.getOutTime() + "");
                                    tvOrderId.setText(detail.getOrderId() + "");
                                    tvCreatetime.setText(detail.getCreateTime() + "");
                                    // The payment method label is fixed text and is not taken from
                                    // the reply.
                                    tvPaytype.setText("微信支付");
                                    // Each amount description from the server gets the currency
                                    // unit appended.
                                    tvBookamount.setText(detail.getBookingAmountDesc()+"元");
                                    tvHotelamount.setText(detail.getHotelAmountDesc()+"元");
                                    tvPayamount.setText(detail.getOrderAmountDesc()+"元");
                                    List<YuDingDetailBean.Data.RefundResponseList> tuiKuanList = detail.getRefundResponseList();
                                    if (tuiKuanList !=null && tuiKuanList.size() > 0) {
                                        llTuikuan1.setVisibility(View.VISIBLE);
                                        tvTkxx.setVisibility(View.VISIBLE);
                                        // Old rows are cleared first, so a reload after a refund
                                        // request does not stack duplicate records.
                                        llTuikuan.removeAllViews();
                                        for (int i = 0; i < tuiKuanList.size(); i++) {
                                            // One row is inflated per refund record, holding its
                                            // number, time, amount with unit, and status text.
                                            LinearLayout view = (LinearLayout) LinearLayout.inflate(activity, R.layout.tkxinxi_layout, null);
                                            TextView tv_tkorderId = (TextView) view.findViewById(R.id.tv_tkorderId);
                                            TextView tv_tuiktime = (TextView) view.findViewById(R.id.tv_tuiktime);
                                            TextView tv_tkamount = (TextView) view.findViewById(R.id.tv_tkamount);
                                            TextView tv_tkstatus = (TextView) view.findViewById(R.id.tv_tkstatus);
                                            tv_tkorderId.setText(tuiKuanList.get(i).getRefundNo()+"");
                                            tv_tuiktime.setText(tuiKuanList.get(i).getRefundTime()+"");
                                            tv_tkamount.setText(tuiKuanList.get(i).getRefundAmountDesc()+"元");
                                            tv_tkstatus.setText(tuiKuanList.get(i).getRefundStatusDesc()+"");
                                            // Each row is tagged with its index in the refund
                                            // list.
                                            view.setTag(i);
                                            llTuikuan.addView(view);

                                        }
                                    }else {
                                        tvTkxx.setVisibility(View.GONE);
                                        llTuikuan1.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("订单详情加载失败");
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Transport errors are only reported; the page keeps whatever it showed
                        // before.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // Both requests in this activity use this tag, so the single cancel in
                        // onDestroy stops either one still running.
                        return "取消网络请求DingDanDetailsActivity";
                    }
                });
    }

    private int retryCount;
    private int maxCount;

    @OnClick({R.id.iv_back, R.id.tv_tuikuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.tv_tuikuan:
                // The refund dialog is built only when AppUtils.isFastClick() returns true for
                // this click.
                if (AppUtils.isFastClick()) {//退款
                    View inflate = getLayoutInflater().inflate(R.layout.dialog_sqtk, null);
                    Dialog dialog = DialogUtils.ShowDialog315(inflate, this);
                    TextView tvYuyuejin = inflate.findViewById(R.id.tv_yuyuejin);
                    ImageView ivClose = inflate.findViewById(R.id.iv_close_dia);
                    EditText etTip = inflate.findViewById(R.id.et_tip);
                    TextView tvNext = inflate.findViewById(R.id.tv_next);
                    // With no loaded detail the dialog is created but never shown, so the button
                    // does nothing visible.
                    if (detail !=null) {

                        // The full order amount is shown as the sum to be refunded.
                        tvYuyuejin.setText(detail.getOrderAmountDesc() + "元");

                        dialog.show();
                        Window window =dialog.getWindow();
                        // The dialog is anchored at the bottom, spans the full width and has no
                        // decor padding, so it reads as a bottom sheet.
                        window.setGravity(Gravity.BOTTOM);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        window.setAttributes(lp);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the
                        // reason field inside this dialog; the field then takes focus straight
                        // away.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        etTip.setFocusableInTouchMode(true);
                        etTip.requestFocus();

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        etTip.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // The reason must be more than five characters after trimming: "
                                // abcde " trims to 5 and leaves the button unselected, while
                                // "abcdef" selects it.
                                if (s.toString().trim().length() > 5) {
                                    tvNext.setSelected(true);
                                } else {
                                    tvNext.setSelected(false);
                                }
                            }
                        });
                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String content = etTip.getText().toString().trim();
                                // The length rule is checked again here because the button can be
                                // tapped even when it is not selected.
                                if (content.length() > 5) {//申请退款
                                    dialog.dismiss();
                                    // The dialog is dismissed before the request is sent, and the
                                    // trimmed reason is passed on as the refund note.
                                    applyRefund(content);
                                } else {
                                    ToastUtils.showToast("请输入您的退款原因，5个字以上");
                                }
                            }
                        });

                    }
                }
                break;

        }
    }

    /**
     * 申请退款
     */
    private void applyRefund(String refundMark) {
        HashMap<String, Object> booking = new HashMap();
        // The id comes from the loaded detail, not from the intent field, and both values are sent
        // as strings.
        booking.put("orderId", detail.getOrderId() + "");
        booking.put("refundMark", refundMark + "");
        RxHttpUtils.createApi(AndroidApi.class)
                .applyRefundBookingOrder(booking)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean.getCode() == 200) {
                                ToastUtils.showToast("提交成功");
                                // Other screens subscribed to TuiKuanBean are notified, then this
                                // page reloads to show the new refund status.
                                EventBus.getDefault().post(new TuiKuanBean());
                                loadOrderDetail(orderId);
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("退款结果解析失败");
                            // Even when the reply cannot be parsed, the page is reloaded so it
                            // shows whatever state the server now reports.
                            loadOrderDetail(orderId);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Request failures only show the message; no reload happens.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求DingDanDetailsActivity";
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight load or refund request by their shared tag.
        RxHttpUtils.cancel("取消网络请求DingDanDetailsActivity");
        // The registration check keeps unregister from being called for an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any floating window that is showing is hidden each time this page comes to the front.
        if (FloatWindow.get() != null) {//判断是否存在悬浮窗
            if (FloatWindow.get().isShowing()) {//判断悬浮窗是否显示
                FloatWindow.get().hide();//隐藏悬浮窗
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXPayEvent event) {
            finish();


    }

    /**
     * 启动微信支付
     */
    public <E> void wxpay(CreateBookingOrderBean.Data.PayData.OrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = orderInfo.getAppid();
        req.partnerId = orderInfo.getPartnerid();
        req.prepayId = orderInfo.getPrepayid();
        req.packageValue = orderInfo.getPackageX();
        req.nonceStr = orderInfo.getNoncestr();
        req.timeStamp = String.valueOf(orderInfo.getTimestamp());
        req.sign = orderInfo.getSign();
        // The API object is created and registered with the same app id carried in the request
        // before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, orderInfo.getAppid(), false);
        api.registerApp(orderInfo.getAppid());
        api.sendReq(req);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IsYuYueHotel hotel)
    {
        Intent intent = new Intent(this, YuDingJGActivity.class);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
        finish();
    }
}
