/*
 * Runs one checkout. Extras are read into fields, and confirmOrder's answer fills the page through
 * showOrder. showAmounts splits the total between account balance, coupon and an outside payment,
 * and the copy buttons change the total when gifting. The pay button goes through zhiFu to
 * makeOrder, which either ends at once when the balance covers everything or hands off to Alipay
 * on a worker thread or to WeChat. The Alipay result comes back through payResultHandler and the
 * WeChat result as a WXPayEvent. nextIntent then picks the success or status page. All amounts are
 * kept in fen, the server's ×100 units, from receipt to makeOrder.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.ConfirmOrderBean;
import com.mivovia.top.framework.client.bean.GaoduanLiveListBean;
import com.mivovia.top.framework.client.bean.PayBean;
import com.mivovia.top.framework.client.bean.WXPayEvent;
import com.mivovia.top.framework.client.toplivepackage.BuyListAdapter;
import com.mivovia.top.framework.client.toplivepackage.TopLivePayStatusActivity;
import com.mivovia.top.framework.client.toplivepackage.TopLivePaySucActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.PayResult;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单: the checkout every buy button opens (extras productId, priceId, orderType, goodsIds,
 * tag; orderType 4 gifts copies, 17 buys a screencast service and also brings goodsId and
 * fromClass). Amounts come from the server ×100 and are shown in whole yuan.
 */
public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_unitamount)
    TextView tvUnitamount;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    @BindView(R.id.bt_jian)
    Button btJian;
    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.bt_jia)
    Button btJia;
    @BindView(R.id.tv_totalamount)
    TextView tvTotalamount;
    @BindView(R.id.tv_unit_and_numb)
    TextView tvUnitAndNumb;
    @BindView(R.id.tv_couponPrice)
    TextView tvCouponPrice;
    @BindView(R.id.tv_coupontext)
    TextView tvCouponText;
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhifubao;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.tv_payamount)
    TextView tvPayamount;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.rl_fenshu)
    RelativeLayout rlFenshu;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_aboutus)
    RelativeLayout rlAboutus;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_de_balance)
    TextView tvDeBalance;
    @BindView(R.id.tv_instruction_title)
    TextView tvInstructionTitle;
    @BindView(R.id.tv_instruction_content)
    TextView tvInstructionContent;
    @BindView(R.id.tv_page_title)
    TextView tvPage_title;
    @BindView(R.id.rl_yue)
    RelativeLayout rlYue;
    @BindView(R.id.tv_chosenumb)
    TextView tvChoseNumb;
    @BindView(R.id.tv_yuanyoujia)
    TextView tvYuanYouJia;
    @BindView(R.id.tv_gongyouhui)
    TextView tv_gongyouhui;
    @BindView(R.id.iv_zhankai)
    ImageView ivZhanKai;
    @BindView(R.id.iv_guide)
    RoundedCornersImageView iv_guide;
    @BindView(R.id.iv_contenttag)
    ImageView ivContenttag;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_contenttag1)
    ImageView ivContenttag1;
    @BindView(R.id.rl_content1)
    RelativeLayout rlContent1;
    @BindView(R.id.tv_buynumb)
    TextView tv_buynumb;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_content1)
    ImageView ivContent1;
    @BindView(R.id.ll_onecourese)
    RelativeLayout llOnecourese;

    /**
     * The what-code of the message the Alipay thread sends to payResultHandler.
     */
    private static final int PAY_RESULT_MSG = 1;
    /**
     * Null until confirmOrder answers; the rights, discount and list clicks check it before use.
     */
    private ConfirmOrderBean.DataBean confirmOrderData;
    private int priceId;
    private int productId;
    private int orderType;
    private int goodsId;
    /**
     * Never null after getLayoutId, because both query maps put it.
     */
    private String goodsIds;
    private String fromClass;
    /**
     * Read from the intent in onResume and passed on to QuanYiActivity and the result pages.
     */
    private String tag;
    private String productName;
    /**
     * Stays "" for productType 4, because showOrder keeps the current value for that type.
     */
    private String productKind = "";
    /**
     * The server's coupon serial ids, sent back unchanged as serialIds when ordering.
     */
    private String couponSerialIds;
    private String expTime;
    private int productType;
    /**
     * All the amount fields below are in fen as sent by the server; only yuan() turns them into
     * display text.
     */
    private int unitAmount;//单价
    private int totalAmount;//共计
    private int balance;//账户余额
    private int couponPrice;//优惠券的抵扣
    private int payAmount;//合计
    private int balanceDeduction;//余额抵扣
    /**
     * Kept between 1 and 10 by the copy buttons, and sent as num.
     */
    int buyCount = 1;
    /**
     * Set from makeOrder's answer and passed to the result pages, narrowed to int for the non-gift
     * pages.
     */
    private long orderId;
    /**
     * The live list from makeOrder's answer, passed on to the result page; null until that answer
     * arrives.
     */
    private List<GaoduanLiveListBean> liveList;

    @Override
    public int getLayoutId() {
        // Every value that intData sends is taken from the intent here; missing int extras default
        // to 0.
        Intent intent = getIntent();
        priceId = intent.getIntExtra("priceId", 0);
        productId = intent.getIntExtra("productId", 0);
        orderType = intent.getIntExtra("orderType", 0);
        goodsId = intent.getIntExtra("goodsId", 0);
        // Callers without goodsIds name their one goods by goodsId (the screencast service) or
        // none; a null value would stop the query maps of confirmOrder and makeOrder.
        goodsIds = intent.getStringExtra("goodsIds");
        if (goodsIds == null) {
            // For example, goodsId 37 with no goodsIds gives "37", and no goodsId gives "".
            goodsIds = goodsId == 0 ? "" : String.valueOf(goodsId);
        }
        fromClass = intent.getStringExtra("fromClass");
        return R.layout.activity_pay_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registered for WXPayEvent and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // orderType 4 gifts copies: only then can the count be changed.
        if (orderType == 4) {
            tvPage_title.setText("送课程给好友");
            rlFenshu.setVisibility(View.VISIBLE);
            tvUnitAndNumb.setVisibility(View.VISIBLE);
        } else {
            tvPage_title.setText("确认订单");
            rlFenshu.setVisibility(View.GONE);
            tvUnitAndNumb.setVisibility(View.GONE);
        }
        // 支付宝与微信二选一
        cbZhifubao.setOnCheckedChangeListener((buttonView, isChecked) -> cbWeixin.setChecked(!isChecked));
        // Each box sets the other to the opposite value. setChecked only notifies on a real
        // change, so the echo back stops after one round. Once either box is toggled exactly one
        // stays checked; before that both may be unchecked, and zhiFu then asks for a method.
        cbWeixin.setOnCheckedChangeListener((buttonView, isChecked) -> cbZhifubao.setChecked(!isChecked));
    }

    @Override
    public void intData() {
        // Sends the same ids later used by makeOrder, so the server prices the same order it will
        // create.
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("priceId", priceId);
        params.put("orderType", orderType);
        params.put("goodsIds", goodsIds);
        RxHttpUtils.createApi(AndroidApi.class)
                .confirmOrder(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        ConfirmOrderBean bean = new Gson().fromJson(data, ConfirmOrderBean.class);
                        // 200 with data fills the page; 200 without data leaves it empty. 401
                        // clears the session and every SPUtils entry, opens login and closes the
                        // checkout. Any other code shows the server's message.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                showOrder(bean.getData());
                            }
                        } else if (bean.getCode() == 401) {
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                            AppUtils.goToOneLogin(PayOrderActivity.this, activity);
                            finish();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // This tag ties the request to the RxHttpUtils.cancel call in onDestroy.
                        return "取消网络请求PayOrderActivity";
                    }
                });
    }

    private void showOrder(ConfirmOrderBean.DataBean data) {
        // Kept so the rights page and the discount and list dialogs can read it later.
        confirmOrderData = data;
        tvZhanghao.setText("账号：" + data.getUsername());
        productName = data.getProductName();
        productType = data.getProductType();
        couponSerialIds = data.getCouponSerialsIds();
        // Amounts stay in the server's ×100 units (fen), so the cents are kept; yuan() shows them.
        unitAmount = data.getUnitAmount();
        totalAmount = data.getTotalAmount();
        balance = data.getBalance();
        // Becomes the "product" extra: 1 gives "single", 2 "jingpin", 4 keeps the current value,
        // and any other type gives "system_N".
        productKind = productType == 1 ? "single" : productType == 2 ? "jingpin" : productType == 4 ? productKind : "system_N";
        // This unit amount marks a course that is off sale.
        if (unitAmount / 100 == 999999) {
            showPop();
        }
        final ConfirmOrderBean.DataBean.GuideBean guide = data.getGuide();
        // A guide without an image URL hides the banner; otherwise a tap opens the guide's route.
        if (guide == null || TextUtils.isEmpty(guide.getGuideImgUrl())) {
            iv_guide.setVisibility(View.GONE);
        } else {
            iv_guide.setVisibility(View.VISIBLE);
            Glide.with(this).load(guide.getGuideImgUrl()).into(iv_guide);
            iv_guide.setOnClickListener(v -> AppLinksUtil.getlinkport(guide.getGuideRouteUrl(), PayOrderActivity.this));
        }
        List<ConfirmOrderBean.DataBean.LiveListBean> list = data.getLiveList();
        int size = list == null ? 0 : list.size();
        // One course shows its card, several show the first two logos and the list button.
        llOnecourese.setVisibility(size == 1 ? View.VISIBLE : View.GONE);
        rlContent1.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        tv_buynumb.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        // The text is set even when the button is hidden for zero or one item.
        tv_buynumb.setText("共计" + size + "个专题");
        tvChoseNumb.setText(data.getMarkOnDetails());
        // The detail mark is hidden when gifting or when no courses are listed.
        tvChoseNumb.setVisibility(orderType == 4 || size == 0 ? View.GONE : View.VISIBLE);
        // Takes the first course's name when there is a list, otherwise the product name from the
        // answer.
        tvTitle.setText(size > 0 ? list.get(0).getGoodsName() : productName);
        tvTimelimit.setText(data.getEffTimeName());
        tvUnitamount.setText(yuan(unitAmount) + "元");
        if (size > 0) {
            Glide.with(this).load(list.get(0).getBlueLogoUrl()).into(ivContent);
        }
        if (size > 1) {
            Glide.with(this).load(list.get(1).getBlueLogoUrl()).into(ivContent1);
        }
        if (data.isUseDiscount() && data.getDiscount() != null) {
            tvYuanYouJia.setVisibility(View.VISIBLE);
            ivZhanKai.setVisibility(View.VISIBLE);
            // The server's price strings contain "#" marks, which are removed before display here
            // and in the breakdown dialog.
            tvYuanYouJia.setText(data.getDiscount().getSourceTotalPriceStr().replace("#", ""));
            tv_gongyouhui.setText("共优惠" + data.getDiscount().getDiscountPriceStr().replace("#", ""));
        } else {
            tvYuanYouJia.setVisibility(View.GONE);
            ivZhanKai.setVisibility(View.GONE);
            tv_gongyouhui.setVisibility(View.GONE);
        }
        // The balance row is hidden when the balance is 0; the balance still takes part in
        // showAmounts.
        rlYue.setVisibility(balance == 0 ? View.GONE : View.VISIBLE);
        // Coupons are not applied when gifting.
        if (data.getCouponPrice() > 0 && orderType < 4) {
            rlAboutus.setVisibility(View.VISIBLE);
            // The coupon stays in fen and takes part in the split in showAmounts.
            couponPrice = data.getCouponPrice();
            tvCouponPrice.setText("抵扣" + yuan(couponPrice) + "元");
            tvCouponText.setVisibility(View.VISIBLE);
            tvCouponText.setText(data.getCouponText());
        } else {
            // Reset to 0 so showAmounts leaves out any coupon from an earlier answer.
            couponPrice = 0;
            tvCouponPrice.setText("无可使用优惠券");
            tvCouponText.setVisibility(View.GONE);
            rlAboutus.setVisibility(View.GONE);
        }
        // Called last, once every amount field is set from the answer.
        showAmounts();
    }

    /** A ×100 amount as yuan, with cents only when it has some: 19900 is "199", 19990 "199.9". */
    private static String yuan(int fen) {
        // toPlainString avoids scientific notation after stripping: 20000 gives 200.00, which
        // strips to 2E+2 and prints as "200". 0 prints "0".
        return new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * Balance and coupon first: when they cover the total nothing is due and the WeChat and
     * Alipay rows go; otherwise the balance is used up and the rest is paid outside.
     */
    private void showAmounts() {
        // Worked example with total 19900, balance 5000 and coupon 2000: 7000 is less than 19900,
        // so payAmount is 12900 and the deduction 5000, shown as "129" and "-50". With balance
        // 20000 instead, payAmount is 0 and the deduction 19900 - 2000 = 17900.
        tvNumb.setText(buyCount + "");
        tvTotalamount.setText("共计" + yuan(totalAmount) + "元");
        tvUnitAndNumb.setText(buyCount + "份X" + yuan(unitAmount) + "元");
        if (balance + couponPrice >= totalAmount) {
            payAmount = 0;
            balanceDeduction = totalAmount - couponPrice;
            tvBalance.setText(yuan(balance) + "元");
        } else {//补差
            payAmount = totalAmount - balance - couponPrice;
            balanceDeduction = balance;
            tvBalance.setText(yuan(balance) + "元(不足支付)");
        }
        tvDeBalance.setText("-" + yuan(balanceDeduction) + "元");
        SpannableString ss = new SpannableString("合计:" + yuan(payAmount) + "元");
        // The span starts at index 3, right after the three characters "合计:", so only the amount
        // and 元 are coloured.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPayamount.setText(ss);
        // Both pay-method rows hide when nothing is due, which matches zhiFu choosing payCode 1.
        rlWechat.setVisibility(payAmount > 0 ? View.VISIBLE : View.GONE);
        rlAlipay.setVisibility(payAmount > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_tuichu, R.id.tv_quanyi, R.id.bt_jian, R.id.bt_jia, R.id.tv_zhifu, R.id.iv_zhankai, R.id.tv_buynumb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_quanyi:
                // Opens only when AppUtils.isFastClick allows it and the order data has arrived.
                if (AppUtils.isFastClick() && confirmOrderData != null) {
                    Intent intent = new Intent(this, QuanYiActivity.class);
                    intent.putExtra("productType", productType);
                    intent.putExtra("quanyi", confirmOrderData.getProductRights());
                    intent.putExtra("tag", tag);
                    startActivity(intent);
                }
                break;
            case R.id.bt_jia:
                // At most ten copies; the total follows the count.
                if (buyCount < 10) {
                    buyCount++;
                } else {
                    ToastUtils.showToast("最多只能买赠十份");
                }
                // The total is recomputed from the unit amount even at the cap, so a server total
                // is replaced after the first change. For example, 3 copies at 19900 give 59700.
                totalAmount = unitAmount * buyCount;
                showAmounts();
                break;
            case R.id.bt_jian:
                // The count never drops below 1; at 1 nothing is recomputed.
                if (buyCount > 1) {
                    buyCount--;
                    totalAmount = unitAmount * buyCount;
                    showAmounts();
                }
                break;
            case R.id.tv_zhifu:
                zhiFu();
                break;
            case R.id.iv_zhankai:
                if (confirmOrderData != null && confirmOrderData.getDiscount() != null) {
                    ConfirmOrderBean.DataBean.Discount discount = confirmOrderData.getDiscount();
                    // Fills the price breakdown from the discount data. Its own pay button closes
                    // the dialog and runs the same zhiFu path.
                    View pop = getLayoutInflater().inflate(R.layout.dialog_gdmingxi, null);
                    ((TextView) pop.findViewById(R.id.tv_totlal_count)).setText("(共" + discount.getSelectedCount() + "个专题)");
                    ((TextView) pop.findViewById(R.id.tv_sourcetotal)).setText(discount.getSourceTotalPriceStr().replace("#", ""));
                    ((TextView) pop.findViewById(R.id.tv_youhui)).setText("-" + discount.getDiscountPriceStr().replace("#", ""));
                    ((TextView) pop.findViewById(R.id.tv_note)).setText(discount.getCurrentNoteText().replace("#", ""));
                    ((TextView) pop.findViewById(R.id.tv_heji)).setText(discount.getCurrentTotalPriceStr().replace("#", ""));
                    Dialog dialog = DialogUtils.ShowDialogtouch(pop, this);
                    pop.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
                    pop.findViewById(R.id.tv_zhifupop).setOnClickListener(v -> {
                        dialog.dismiss();
                        zhiFu();
                    });
                    // The height wraps its content; the course list below uses a fixed 530dp
                    // instead.
                    showAtBottom(dialog, WindowManager.LayoutParams.WRAP_CONTENT);
                }
                break;
            case R.id.tv_buynumb:
                if (AppUtils.isFastClick() && confirmOrderData != null && confirmOrderData.getLiveList() != null) {
                    View dialogView = getLayoutInflater().inflate(R.layout.toporderdialog_zhuanti, null);
                    PullToRefreshRecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview);
                    TextView close = dialogView.findViewById(R.id.tv_close_dia);
                    dialogView.findViewById(R.id.tv_ckquanyi).setVisibility(View.GONE);
                    Dialog dialog = DialogUtils.ShowDialog315(dialogView, this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setPullRefreshEnabled(false);
                    recyclerView.setLoadMoreEnabled(false);
                    // The list is filled once from the confirmed order data; pull-to-refresh and
                    // load-more are turned off.
                    recyclerView.setAdapter(new BuyListAdapter(confirmOrderData.getLiveList(), getLayoutInflater(), this));
                    close.setText("共计" + confirmOrderData.getLiveList().size() + "个专题");
                    close.setOnClickListener(v -> dialog.dismiss());
                    showAtBottom(dialog, ScreenUtil.dp2Px(530, this));
                }
                break;
        }
    }

    /**
     * The window attributes are changed after show() and written back with setAttributes. Zero
     * decor padding lets MATCH_PARENT reach both screen edges.
     */
    private void showAtBottom(Dialog dialog, int height) {
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = height;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * The dialog cannot be cancelled and both buttons close the checkout, so an off-sale course
     * cannot be paid for.
     */
    private void showPop() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View pop = getLayoutInflater().inflate(R.layout.dialog_xiajia_layout, null);
        ((TextView) pop.findViewById(R.id.tv_title)).setText("该课程已停售，不能支付。");
        View.OnClickListener leave = v -> {
            dialog.dismiss();
            finish();
        };
        pop.findViewById(R.id.tv_no).setOnClickListener(leave);
        pop.findViewById(R.id.tv_yes).setOnClickListener(leave);
        dialog.setView(pop);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * super is not called, so back always asks first and only tv_no closes the page.
     */
    @Override
    public void onBackPressed() {
        // tv_no leaves the order, tv_yes stays on it.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_goumai_layout, null);
        dialogView.findViewById(R.id.tv_no).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialogView.findViewById(R.id.tv_yes).setOnClickListener(v -> dialog.dismiss());
        dialog.setView(dialogView);
        dialog.show();
    }

    public void zhiFu() {
        // Returns early when AppUtils.isFastClick says no, so a blocked tap does nothing.
        if (!AppUtils.isFastClick()) {
            return;
        }
        SPUtils.put(Constant.CurrentLastActicity, "");
        // For example, payAmount 12900 with WeChat checked orders with payCode 21, with Alipay
        // checked 20, and with neither only shows a toast.
        if (payAmount > 0) {  //用户需要补差
            if (cbWeixin.isChecked()) {
                makeOrder(21);
            } else if (cbZhifubao.isChecked()) {
                makeOrder(20);
            } else {
                ToastUtils.showToast("请选择支付方式");
            }
        } else {   //余额足够支付
            makeOrder(1);
        }
    }

    /**
     * Creates the order; payCode 20 pays with Alipay, 21 with WeChat, anything else means the
     * balance and coupon cover it. Amounts go back to the server in the ×100 units it sent.
     */
    private void makeOrder(int payCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("num", buyCount);
        params.put("orderType", orderType);
        params.put("payCode", payCode);
        params.put("productType", productType);
        // The coupon travels by serial ids here; the discount fields are sent as 0.
        params.put("serialIds", couponSerialIds);
        params.put("totalAmount", totalAmount);
        params.put("unitAmount", unitAmount);
        params.put("accountAmount", balanceDeduction);
        // The coupon goes by its serial ids, as on the live checkout.
        params.put("discountAmount", 0);
        params.put("discountId", 0);
        params.put("productId", productId);
        params.put("orderDesc", "");
        params.put("priceId", priceId);
        params.put("goodsIds", goodsIds);
        // With payCode 1 nothing is paid outside, so 0 is sent whatever the field holds.
        params.put("payAmount", payCode == 1 ? 0 : payAmount);
        RxHttpUtils.createApi(AndroidApi.class)
                .makeOrder(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        PayBean payBean = new Gson().fromJson(data, PayBean.class);
                        // A non-200 code or a missing data object shows the server's message and
                        // stops before anything is stored.
                        if (payBean.getCode() != 200 || payBean.getData() == null) {
                            ToastUtils.showToast(payBean.getMsg());
                            return;
                        }
                        PayBean.DataBean payData = payBean.getData();
                        orderId = payData.getOrderId();
                        expTime = payData.getExpTime();
                        liveList = payData.getLiveList();
                        // The order id is kept for the status page and for cancelling.
                        SPUtils.put(Constant.CurrentOrderId, orderId);
                        if (payCode == 20) {
                            // Codes 20 and 21 read the pay info from the answer, the Alipay order
                            // string and the WeChat order info respectively.
                            alipay(payData.getPayInfo().getAliPayData());
                        } else if (payCode == 21) {
                            wxpay(payData.getPayInfo().getPayData().getOrderInfo());
                        } else {
                            // Balance-only orders are complete at this point: subscribers get a
                            // RefreshEvent for the product type, and the success page replaces the
                            // checkout.
                            EventBus.getDefault().post(new RefreshEvent(productType));
                            startActivity(nextIntent(true));
                            finish();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * The page after the order: paid shows the success page, otherwise the page that polls the
     * order status (the stored CurrentOrderId) until the payment arrives.
     */
    private Intent nextIntent(boolean paid) {
        Class<?> next;
        // Gifting is checked first, then the live product types 13, 15 and 16; everything else
        // uses the general pages.
        if (orderType == 4) {
            next = paid ? PaySuccessGiftActivity.class : PayGiftStatusActivity.class;
        } else if (productType == 13 || productType == 15 || productType == 16) {
            next = paid ? TopLivePaySucActivity.class : TopLivePayStatusActivity.class;
        } else {
            next = paid ? PaySuccessActivity.class : PayStatusActivity.class;
        }
        Intent intent = new Intent(this, next);
        intent.putExtra("productName", productName);
        // Gift pages get the count as an int and the id as a long; the others get the count as a
        // String and the id as an int. Each page reads its extras with these exact types.
        if (orderType == 4) {
            intent.putExtra("amount", buyCount);
            intent.putExtra("orderId", orderId);
        } else {
            intent.putExtra("amount", buyCount + "");
            intent.putExtra("orderId", (int) orderId);
        }
        intent.putExtra("ExpTime", expTime);
        intent.putExtra("product", productKind);
        intent.putExtra("productType", productType);
        intent.putExtra("orderType", orderType);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsIds", goodsIds);
        intent.putExtra("fromClass", fromClass);
        // Null when makeOrder has not answered.
        intent.putExtra("liveList", (Serializable) liveList);
        intent.putExtra("tag", tag);
        if (confirmOrderData != null && confirmOrderData.getGuide() != null) {
            // The guide travels as a JSON string and is only added when the confirmed order has
            // one.
            intent.putExtra("guideBean", new Gson().toJson(confirmOrderData.getGuide()));
        }
        return intent;
    }

    public void wxpay(PayBean.DataBean.PayInfoBean.PayDataBean.OrderInfoBean orderInfo) {
        // Without order info nothing is sent and the page stays as it is.
        if (orderInfo == null) {
            return;
        }
        PayReq request = new PayReq();
        request.appId = orderInfo.getAppid();
        request.partnerId = orderInfo.getPartnerid();
        request.prepayId = orderInfo.getPrepayid();
        request.packageValue = orderInfo.getPackageX();
        request.nonceStr = orderInfo.getNoncestr();
        // PayReq takes its timestamp as a String.
        request.timeStamp = String.valueOf(orderInfo.getTimestamp());
        request.sign = orderInfo.getSign();
        // The app id is registered before sendReq. The result does not come back here; it arrives
        // later as a WXPayEvent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, orderInfo.getAppid(), false);
        api.registerApp(orderInfo.getAppid());
        api.sendReq(request);
    }

    /* 支付宝支付: payV2 blocks until Alipay answers, so it runs on its own thread. */
    protected void alipay(final String orderInfo) {
        new Thread(() -> {
            // true asks the Alipay SDK to show its loading view while it works.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = PAY_RESULT_MSG;
            msg.obj = result;
            // The message goes back to payResultHandler, which handles the result off this worker
            // thread.
            payResultHandler.sendMessage(msg);
        }).start();
    }

    /**
     * Built with the no-argument Handler while the activity is constructed, so it runs on the main
     * thread's looper and may start activities.
     */
    private Handler payResultHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // PayResult reads the resultStatus entry from the map that payV2 returns.
            String status = new PayResult((Map<String, String>) msg.obj).getResultStatus();
            // 9000 paid, 8000 still being confirmed: both go to the status page; 6001 cancelled.
            if (TextUtils.equals(status, "9000") || TextUtils.equals(status, "8000")) {
                startActivity(nextIntent(false));
                finish();
            } else if (TextUtils.equals(status, "6001")) {//支付取消
                Toast.makeText(PayOrderActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                // The order is cancelled by the id makeOrder stored, with 0 when no id is stored.
                cancleDeal(SPUtils.get(Constant.CurrentOrderId, 0L));
            } else {//支付失败
                // Other codes only show a toast; the order stays open and the page stays.
                Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Stays silent on success and shows the server's message on a non-200 answer or the error text
     * on failure.
     */
    private void cancleDeal(Long uuid) {
        HashMap<String, Long> params = new HashMap<>();
        params.put("orderId", uuid);
        RxHttpUtils.createApi(AndroidApi.class)
                .cancelOrder(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        BaseBean bean = new Gson().fromJson(data, BaseBean.class);
                        if (bean.getCode() != 200) {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /** WeChat Pay reported success (WXPayEntryActivity): follow the order to its status page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXPayEvent event) {
        // The status page rather than the success page, so the order's state is confirmed there
        // before it shows as paid.
        startActivity(nextIntent(false));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so tag is set before the user can reach the rights page or a
        // result page.
        tag = getIntent().getStringExtra("tag");
        // A floating window, if one exists, is hidden while the checkout is showing.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so no WXPayEvent reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        // Cancels the requests that carry this tag, which includes the confirmOrder request from
        // intData.
        RxHttpUtils.cancel("取消网络请求PayOrderActivity");
    }
}
