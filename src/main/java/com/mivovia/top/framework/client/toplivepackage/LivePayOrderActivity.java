/*
 * Runs an order confirmation and checkout page. Extras read in getLayoutId pick the product and
 * order kind. intData fetches the priced order from the server and fills the views, and the plus
 * and minus buttons recompute the same split between balance, coupon and the amount still owed.
 * zhiFu turns that split into a makeOrder request whose reply either hands a signed payload to the
 * Alipay or WeChat SDK or, when nothing is owed, schedules the balance-only success path. Alipay
 * results return through payResultHandler, and the Alipay and balance-only routes end with
 * jumpHandler starting a result page and finishing this one.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.IsZhiBo;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.activity.LivePaySucActivity;
import com.mivovia.top.framework.client.activity.PayGiftStatusActivity;
import com.mivovia.top.framework.client.activity.PayStatusActivity;
import com.mivovia.top.framework.client.activity.PaySuccessActivity;
import com.mivovia.top.framework.client.activity.PaySuccessGiftActivity;
import com.mivovia.top.framework.client.activity.QuanYiActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.Chapter;
import com.mivovia.top.framework.client.bean.ConfirmOrderBean;
import com.mivovia.top.framework.client.bean.GaoduanLiveListBean;
import com.mivovia.top.framework.client.bean.PayBean;
import com.mivovia.top.framework.client.bean.WXPayEvent;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.PayResult;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.utils.UserRightsUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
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

/*************************************************************************************
 *
 * 文件描述： 直播支付
 *
 *************************************************************************************/
public class LivePayOrderActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields from the layout ids. intData null-checks some of them, such
     * as tvZhanghao, tvTotalamount and tvPayamount, before writing, and uses the rest directly.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    /**
     * bt_jia and bt_jian change buyCount. tvNumb shows the count, and tvUnitAndNumb shows the
     * "count × unit price" line that both buttons rebuild.
     */
    @BindView(R.id.bt_jia)
    Button btJia;
    @BindView(R.id.tv_page_title)
    TextView tvPage_title;
    @BindView(R.id.bt_jian)
    Button btJian;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.tv_unit_and_numb)
    TextView tvUnitAndNumb;
    @BindView(R.id.tv_chosenumb)
    TextView tvChoseNumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_content1)
    ImageView ivContent1;
    @BindView(R.id.iv_guide)
    RoundedCornersImageView iv_guide;
    @BindView(R.id.iv_contenttag)
    ImageView ivContenttag;
    @BindView(R.id.iv_contenttag1)
    ImageView ivContenttag1;
    @BindView(R.id.tv_unitamount)
    TextView tvUnitamount;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_content1)
    RelativeLayout rlContent1;
    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_totalamount)
    TextView tvTotalamount;
    /**
     * rl_alipay and rl_wechat are hidden whenever balance plus coupon covers the total, and shown
     * again when an external payment is needed.
     */
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    /**
     * intData hides this row when the balance is 0.
     */
    @BindView(R.id.rl_yue)
    RelativeLayout rlYue;
    /**
     * Opens the discount breakdown popup. intData makes it visible only when the confirm reply
     * sets useDiscount.
     */
    @BindView(R.id.iv_zhankai)
    ImageView ivZhanKai;
    /**
     * Quantity row, shown only for orderType 4.
     */
    @BindView(R.id.rl_fenshu)
    RelativeLayout rlFenshu;
    @BindView(R.id.tv_yuanyoujia)
    TextView tvYuanYouJia;
    @BindView(R.id.tv_payamount)
    TextView tvPayamount;
    /**
     * The listeners set in init keep the two payment checkboxes mutually exclusive.
     */
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhifubao;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    /**
     * Opens the list of every course in the order. intData shows it only when the reply lists more
     * than one course.
     */
    @BindView(R.id.tv_buynumb)
    TextView tv_buynumb;
    @BindView(R.id.ll_maizengtishi)
    LinearLayout llMaizengtishi;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Shows balanceDeduction, the balance actually used, as a negative yuan amount.
     */
    @BindView(R.id.tv_de_balance)
    TextView tvDeBalance;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_onecourese)
    RelativeLayout llOnecourese;
    @BindView(R.id.tv_couponPrice)
    TextView tvCouponPrice;//优惠券金额
    @BindView(R.id.tv_coupontext)
    TextView tvCouponText;//抵扣说明
    @BindView(R.id.ll_goumaitishi)
    LinearLayout llGoumaitishi;
    /**
     * Coupon row, shown only when the reply has a positive coupon price and orderType is below 4.
     */
    @BindView(R.id.rl_aboutus)
    RelativeLayout rlAboutus;//红包可以查看
    /**
     * One handler serves every bound click and dispatches on the view id. Back asks for
     * confirmation first. The rights link, the breakdown popup and the course list only act when
     * AppUtils.isFastClick returns true. Plus and minus recompute the payment split in place, and
     * the pay button delegates to zhiFu. view1 is bound, but its case does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_quanyi, R.id.bt_jia, R.id.bt_jian, R.id.tv_zhifu, R.id.tv_buynumb, R.id.iv_zhankai,R.id.view1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                // Same confirmation dialog as onBackPressed: tv_no dismisses it and finishes the
                // page, while tv_yes only dismisses it so the user stays.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog dialog = builder.create();
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_goumai_layout, null);
                TextView tv_no = (TextView) dialogView.findViewById(R.id.tv_no);
                TextView tv_yes = (TextView) dialogView.findViewById(R.id.tv_yes);
                dialog.setView(dialogView);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            }
            case R.id.view1:
                break;
            case R.id.tv_quanyi:
                if (AppUtils.isFastClick()) {
                    // Passes productType and productRights from the confirm reply, plus the intent
                    // tag, to the rights page. Before intData's reply arrives, these are still 0
                    // and null.
                    Intent intent3 = new Intent(this, QuanYiActivity.class);
                    intent3.putExtra("productType", productType);
                    intent3.putExtra("quanyi", productRights);
                    intent3.putExtra("tag", tag);
                    startActivity(intent3);

                }

                break;
            case R.id.bt_jia:
                try {
                    // Caps the quantity at 10. A tap at 10 only shows the toast, and the amounts
                    // below are recomputed with the unchanged count.
                    if (buyCount < 10) {
                        buyCount++;
                    } else {
                        ToastUtils.showToast("最多只能买赠十份");
                    }
                    tvNumb.setText(buyCount + "");
                    // Uses the same split rule as intData, with the new count. Example: unitAmount
                    // 19900 and buyCount 2 give totalAmount 39800. With balance 10000 and
                    // couponPrice 5000 the sum is 15000, which falls short, so payAmount is 39800
                    // − 10000 − 5000 = 24800, shown as "合计:248元", and balanceDeduction is the
                    // whole 10000.
                    totalAmount = unitAmount * buyCount;
                    // Labels show yuan through yuan(). A total of 39800 displays as "共计398元", and
                    // the unit line as "2份X199元".
                    tvTotalamount.setText("共计" + yuan(totalAmount) + "元");
                    tvUnitAndNumb.setText(buyCount + "份X" + yuan(unitAmount) + "元");

                    // When balance and coupon together cover the total, nothing is owed externally
                    // and the external payment rows are hidden. Example: total 39800, balance
                    // 50000 and coupon 0 give payAmount 0 and balanceDeduction 39800.
                    if (balance + couponPrice >= totalAmount) {
                        payAmount = 0;
                        SpannableString ss = new SpannableString("合计:" + yuan(payAmount) + "元");
                        // The span starts at index 3, just after the three characters of "合计:", so
                        // only the amount and the 元 sign are coloured.
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvPayamount.setText(ss);
                        // The coupon is taken off first, and the balance pays only the rest.
                        balanceDeduction = totalAmount - couponPrice;
                        tvDeBalance.setText("-" + yuan(balanceDeduction) + "元");
                        rlWechat.setVisibility(View.GONE);
                        rlAlipay.setVisibility(View.GONE);
                    } else {//补差
                        payAmount = totalAmount - balance - couponPrice;
                        SpannableString ss = new SpannableString("合计:" + yuan(payAmount) + "元");
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvPayamount.setText(ss);
                        // In the short case the whole balance is used, and the remainder goes to
                        // the external payment.
                        balanceDeduction = balance;
                        tvDeBalance.setText("-" + yuan(balanceDeduction) + "元");
                        rlWechat.setVisibility(View.VISIBLE);
                        rlAlipay.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // The error is printed and reported through CrashReport, and the tap is
                    // otherwise dropped.
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                }
                break;
            case R.id.bt_jian:
                try {
                    // The count never drops below 1. At 1 this tap changes nothing, not even the
                    // labels.
                    if (buyCount > 1) {
                        buyCount--;
                        tvNumb.setText(buyCount + "");
                        totalAmount = unitAmount * buyCount;
                        tvTotalamount.setText("共计" + yuan(totalAmount) + "元");
                        tvUnitAndNumb.setText(buyCount + "份X" + yuan(unitAmount) + "元");
                        // Mirrors the bt_jia branch. After a decrement, a smaller total can switch
                        // the page back to balance-only, which hides the external payment rows
                        // again.
                        if (balance + couponPrice >= totalAmount) {
                            payAmount = 0;
                            SpannableString ss = new SpannableString("合计:" + yuan(payAmount) + "元");
                            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPayamount.setText(ss);
                            balanceDeduction = totalAmount - couponPrice;
                            tvDeBalance.setText("-" + yuan(balanceDeduction) + "元");
                            rlWechat.setVisibility(View.GONE);
                            rlAlipay.setVisibility(View.GONE);
                        } else {//补差
                            payAmount = totalAmount - balance - couponPrice;
                            SpannableString ss = new SpannableString("合计:" + yuan(payAmount) + "元");
                            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPayamount.setText(ss);
                            balanceDeduction = balance;
                            tvDeBalance.setText("-" + yuan(balanceDeduction) + "元");
                            rlWechat.setVisibility(View.VISIBLE);
                            rlAlipay.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }

                break;
            case R.id.tv_zhifu:
                // zhiFu sends the fields exactly as the last recalculation left them.
                zhiFu();
                break;
            case R.id.iv_zhankai:
                if (AppUtils.isFastClick()) {
                    // Builds the discount breakdown as a bottom sheet from the confirm reply's
                    // discount object, removing the "#" markers the server puts around highlighted
                    // parts. If discount is null, the popup keeps the layout's own text.
                    View popview = getLayoutInflater().inflate(R.layout.dialog_gdmingxi, null);
                    TextView totalcount = popview.findViewById(R.id.tv_totlal_count);
                    TextView heji = popview.findViewById(R.id.tv_heji);
                    TextView youhui = popview.findViewById(R.id.tv_youhui);
                    TextView sourcetotal = popview.findViewById(R.id.tv_sourcetotal);
                    TextView tvnote = popview.findViewById(R.id.tv_note);
                    TextView tv_yuanyoujiapop = popview.findViewById(R.id.tv_yuanyoujiapop);
                    TextView tv_payamountpop = popview.findViewById(R.id.tv_payamountpop);
                    TextView tv_chosenumbpop = popview.findViewById(R.id.tv_chosenumbpop);
                    TextView zhifu = popview.findViewById(R.id.tv_zhifupop);
                    ImageView zhankai = popview.findViewById(R.id.iv_zhankaipop);
                    ImageView guanbi = popview.findViewById(R.id.iv_close);
                    // DialogUtils.ShowDialogtouch wraps popview in a dialog. The texts and
                    // listeners are set before the dialog is shown.
                    Dialog dialog = DialogUtils.ShowDialogtouch(popview, this);
                    // Each popup line comes from a server value. For example, a selected count of
                    // 3 gives "(共3个专题)" and "已选3个".
                    if (discount != null) {
                        totalcount.setText("(共" + discount.getSelectedCount() + "个专题)");
                        sourcetotal.setText(discount.getSourceTotalPriceStr().replace("#", ""));
                        youhui.setText("-" + discount.getDiscountPriceStr().replace("#", ""));
                        tvnote.setText(discount.getCurrentNoteText().replace("#", ""));
                        heji.setText(discount.getCurrentTotalPriceStr().replace("#", ""));
                        tv_yuanyoujiapop.setText(discount.getSourceTotalPriceStr().replace("#", ""));
                        tv_chosenumbpop.setText("已选" + discount.getSelectedCount() + "个");
                        heji.setText(discount.getCurrentTotalPriceStr().replace("#", ""));
                        // "合计：" uses a full-width colon but is still three characters long, so the
                        // colour span from index 3 covers only the price.
                        SpannableStringBuilder ssb = new SpannableStringBuilder("合计：" + discount.getCurrentTotalPriceStr().replace("#", ""));
                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), 3, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_payamountpop.setText(ssb);
                    }

                    zhankai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    if (ivZhanKai.isSelected()) {
                        dialog.dismiss();
                    } else {
                        dialog.show();
                    }
                    guanbi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    // The pay button inside the popup closes it and runs the same zhiFu as the
                    // page's own pay button.
                    zhifu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            zhiFu();


                        }
                    });

                    dialog.show();
                    // Window settings are applied after show(): the sheet is anchored to the
                    // bottom edge, with no decor padding and full screen width.
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.BOTTOM); // 显示在底部
                    window.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's window work with the soft
                    // keyboard.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                }

                break;
            case R.id.tv_buynumb:
                if (AppUtils.isFastClick()) {
                    // Needs the confirm reply. Before it arrives, or when the course list is null
                    // or empty, the tap opens nothing.
                    if (confirmOrderData != null) {
                        List<ConfirmOrderBean.DataBean.LiveListBean> liveDataBean = confirmOrderData.getLiveList();
                        if (liveDataBean != null && liveDataBean.size() > 0) {
                            View dialogView = getLayoutInflater().inflate(R.layout.toporderdialog_zhuanti, null);
                            PullToRefreshRecyclerView recyclerView = (PullToRefreshRecyclerView) dialogView.findViewById(R.id.recyclerview);
                            TextView close = (TextView) dialogView.findViewById(R.id.tv_close_dia);
                            TextView tvckquanyi = (TextView) dialogView.findViewById(R.id.tv_ckquanyi);
                            // Course list sheet with pull-to-refresh and load-more switched off,
                            // because the whole list is already held in memory.
                            Dialog buylistDialog = DialogUtils.ShowDialog315(dialogView, this);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setPullRefreshEnabled(false);
                            recyclerView.setLoadMoreEnabled(false);
                            // BuyListAdapter renders the confirm reply's course entries as they
                            // are.
                            BuyListAdapter adapter = new BuyListAdapter(liveDataBean, getLayoutInflater(), this);
                            recyclerView.setAdapter(adapter);
                            // The close label also shows the count; three courses give "共计3个专题".
                            close.setText("共计" + liveDataBean.size() + "个专题");
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    buylistDialog.dismiss();
                                }
                            });
                            tvckquanyi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each tap builds a fresh rights sheet.
                                    // UserRightsUtil.handlerText splits the rights text into
                                    // chapters, and each chapter adds a 16sp label view and a 14sp
                                    // content view to the linear layout.
                                    View quanyidialog = getLayoutInflater().inflate(R.layout.quanyi_layout, null);
                                    LinearLayout lLayout = (LinearLayout) quanyidialog.findViewById(R.id.ll);
                                    ImageView close = (ImageView) quanyidialog.findViewById(R.id.iv_close);
                                    Dialog buyquanyilist = DialogUtils.ShowDialog315(quanyidialog, LivePayOrderActivity.this);
                                    close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            buyquanyilist.dismiss();
                                        }
                                    });
                                    // Concatenating with "" turns a null productRights into the
                                    // text "null" rather than passing null on.
                                    List<Chapter> chapters = UserRightsUtil.handlerText(confirmOrderData.getProductRights() + "");
                                    for (int i = 0; i < chapters.size(); i++) {
                                        TextView textView = new TextView(LivePayOrderActivity.this);
                                        textView.setTextColor(getResources().getColor(R.color.text111));
                                        textView.setTextSize(16);
                                        textView.setText(chapters.get(i).getLabel());
                                        TextView contentText = new TextView(LivePayOrderActivity.this);
                                        contentText.setTextColor(getResources().getColor(R.color.text666));
                                        contentText.setTextSize(14);
                                        contentText.setText(chapters.get(i).getContent());

                                        lLayout.addView(textView);
                                        lLayout.addView(contentText);
                                        LogUtil.e("", chapters.get(i).getLabel() + "......" + chapters.get(i).getContent());
                                    }
                                    buyquanyilist.show();
                                    Window window1 = buyquanyilist.getWindow();
                                    window1.setGravity(Gravity.BOTTOM); // 显示在底部
                                    window1.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
                                    WindowManager.LayoutParams lp = window1.getAttributes();
                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    // Both sheets get a fixed height of 530 passed through
                                    // ScreenUtil.dp2Px, so longer content has to fit inside that
                                    // height.
                                    lp.height = ScreenUtil.dp2Px(530, LivePayOrderActivity.this);
                                    window1.setAttributes(lp);
                                }
                            });
                            buylistDialog.show();
                            Window window = buylistDialog.getWindow();
                            window.setGravity(Gravity.BOTTOM); // 显示在底部
                            window.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = ScreenUtil.dp2Px(530, this);
                            window.setAttributes(lp);
                        }
                    }

                }

                break;
        }
    }

    /**
     * Amount fields below hold the server's ×100 units (fen) as they come, so the cents are
     * kept; yuan() shows them and zhiFu sends them unchanged.
     */
    private boolean useDiscount;//是否显示优惠明细
    /**
     * Filled from the confirm reply. It feeds the breakdown popup, and the original-price text
     * when useDiscount is set.
     */
    private ConfirmOrderBean.DataBean.Discount discount;//优惠明细
    /**
     * Raw rights text from the confirm reply, passed on to QuanYiActivity.
     */
    private String productRights;//详情传输
    /**
     * Data object of the last successful confirm reply. It stays null until that reply arrives,
     * which the course list tap checks.
     */
    private ConfirmOrderBean.DataBean confirmOrderData;//数据
    /**
     * priceId, productId and orderType come from the launching intent, defaulting to 0. All three
     * are sent with both the confirm request and the order request.
     */
    private int priceId;
    private int productId;
    /**
     * orderType 4 switches the page to the gift layout, drops any coupon and routes results to the
     * gift pages. Other values keep the normal purchase layout.
     */
    private int orderType;
    /**
     * Set from the order reply and forwarded as "ExpTime" to each result page.
     */
    private String expTime;//到期时间
    /**
     * Price of one copy in the server's units, multiplied by buyCount to get totalAmount.
     */
    private int unitAmount;//单价
    private int totalAmount;//共计
    /**
     * Overwritten by the confirm reply. Values 13, 15 and 16 route results to the TopLive pages, 6
     * routes the balance-only result to LivePaySucActivity, and the value also decides
     * productKind.
     */
    private int productType;//产品类型（套餐分类）1标版 2精品 3直播 4礼包
    private int balance;//账户余额
    /**
     * Part of the total still owed after balance and coupon, or 0 when they cover it. zhiFu uses
     * it to choose between an external payment and payCode 1.
     */
    private int payAmount;//合计
    /**
     * Coupon value in server units. It stays 0 when no coupon applies or the order is of type 4.
     */
    private int couponPrice = 0;//优惠券的抵扣
    /**
     * Product id taken from the confirm reply, kept apart from the intent's productId.
     */
    private int confirmedProductId;//确认的产品id
    private String productName;
    /**
     * Coupon serial ids from the confirm reply, sent with the order as "serialIds".
     */
    private String couponSerialIds;
    /**
     * Comes from the intent. makeOrder reads this field directly rather than taking it as a
     * parameter.
     */
    private String goodsIds;
    /**
     * Label for analytics and result pages: "single", "jingpin" or "system_N" depending on
     * productType. Type 4 leaves it as it was, initially empty.
     */
    private String productKind = "";
    /**
     * Result-page intent built by payResultHandler and launched later by jumpHandler's message
     * 666. It has to be assigned before that message is handled.
     */
    Intent nextIntent;
    /**
     * Id of the order just created. It is also stored under Constant.CurrentOrderId, which is
     * where the cancel path reads it back.
     */
    private long orderId;
    /**
     * Course list from the order reply, not the confirm reply's list, passed as a Serializable to
     * the TopLive result pages.
     */
    private List<GaoduanLiveListBean> liveList;  //高端存这个数组
    /**
     * Stays between 1 and 10 through the plus and minus buttons. It is sent as "num" and passed as
     * the "amount" extra.
     */
    int buyCount = 1;//购买的数量  用户选择的个数
    /**
     * Balance actually used: total minus coupon when the balance covers the rest, otherwise the
     * whole balance. It is sent as "accountAmount".
     */
    private int balanceDeduction;//余额抵扣

    /**
     * Value 1 means different things per handler. In payResultHandler it carries an Alipay result
     * map; in jumpHandler it is the success signal when no external payment was needed. Message
     * 666 is the separate delayed "open nextIntent" signal.
     */
    private static final int PAY_RESULT_MSG = 1;

    /**
     * Posts the order with all amounts exactly as given. Some parameters go out under other keys:
     * balanceDeduction as accountAmount, couponPrice as discountAmount and confirmedProductId as
     * discountId. payCode decides what happens with the reply: 20 hands the signed string to
     * alipay, 21 hands the WeChat order info to wxpay, and any other value (zhiFu uses 1)
     * schedules the balance-only success message.
     */
    private void makeOrder(int num, int orderType, int payAmount, int payCode, int productType, String couponSerialIds, int totalAmount, int unitAmount, int balanceDeduction, int couponPrice, int confirmedProductId, int productId, String orderdesc, int priceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("num", num);
        params.put("orderType", orderType);
        params.put("payCode", payCode);
        params.put("productType", productType);
        params.put("serialIds", couponSerialIds);
        params.put("totalAmount", totalAmount);
        params.put("unitAmount", unitAmount);
        params.put("accountAmount", balanceDeduction);
        params.put("discountAmount", couponPrice);
        params.put("discountId", confirmedProductId);
        params.put("productId", productId);
        params.put("orderDesc", orderdesc);
        params.put("priceId", priceId);
        params.put("goodsIds", goodsIds);
        params.put("payAmount", payAmount);

        RxHttpUtils.createApi(AndroidApi.class)
                .makeOrder(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            PayBean payBean = gson.fromJson(data, PayBean.class);
                            // payData is stored before the code check, so it holds the last
                            // reply's data even when that reply is an error.
                            payData = payBean.getData();
                            if (payBean.getCode() == 200) {
                                // The order id, course list and expiry are kept for the result
                                // pages that follow.
                                orderId = payData.getOrderId();
                                liveList = payData.getLiveList();
                                // The id is stored in SPUtils as well as in the field, because the
                                // Alipay cancel branch reads it back from SPUtils rather than from
                                // orderId.
                                SPUtils.put(Constant.CurrentOrderId, orderId);
                                expTime = payData.getExpTime();

                                PayBean.DataBean.PayInfoBean payInfoBean = payData.getPayInfo();
                                // 20 and 21 are the payCodes that zhiFu sends for Alipay and
                                // WeChat.
                                if (payCode == 20) {  //支付宝
                                    //服务器支付签名
                                    String aliPayData = payInfoBean.getAliPayData();
                                    alipay(aliPayData);
                                } else if (payCode == 21) {  //微信
                                    //微信签名
                                    PayBean.DataBean.PayInfoBean.PayDataBean.OrderInfoBean orderInfoBean =
                                            payInfoBean.getPayData().getOrderInfo();
                                    wxpay(orderInfoBean);
                                } else { //不需要支付，直接返回
                                    // Waits a fixed second before the balance-only success page.
                                    // The null check covers a page already destroyed, since
                                    // onDestroy nulls jumpHandler.
                                    if (jumpHandler != null) jumpHandler.sendEmptyMessageDelayed(PAY_RESULT_MSG, 1000);
                                }
                            } else {
                                ToastUtils.showToast(payBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure, or a missing payData or payInfo, ends here with the
                            // 支付失败 toast, and no payment is started.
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
     * Turns text with #…# markers into a SpannableString without the markers, coloured orange
     * where the markers were. Matching runs on the untouched original, while each match's position
     * is looked up in a copy whose earlier markers are already removed. Example: "a#b#c#d#"
     * becomes "abcd". "#b#" is found at 1 and colours index 1; the copy then turns into "abc#d#",
     * so "#d#" is found at 3 and colours index 3.
     */
    private void setDataColorForm(String desc, TextView tvDesc) {
        try {
            // The stripped text is what gets displayed; the loop below only works out the span
            // positions.
            String substring = desc.replace("#", "");
            SpannableString ss = new SpannableString(substring);
            //正则表达式，匹配#(字符串)#
            Pattern pattern = Pattern.compile("(#.+?#)");
            //原始描述文本
            String desc1 = desc;
            Matcher matcher = pattern.matcher(desc1);
            while (matcher.find()) {
                String var = matcher.group(0);
                // indexOf searches desc, which by now has the earlier markers removed, so the
                // index points into the stripped text.
                int index = desc.indexOf(var);
                String realVar = var.replaceFirst("#", "");
                realVar = realVar.replaceFirst("#", "");
                // Pattern.quote and Matcher.quoteReplacement keep any regex characters inside the
                // matched text literal.
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), index, index + realVar.length(), 0);
            }
            tvDesc.setText(ss);
        } catch (Exception e) {
            // On a failure tvDesc is left untouched, because setText is only reached after every
            // span is set.
            e.printStackTrace();
        }
    }

    /**
     * Re-read from the intent on each onResume, and forwarded as the "tag" extra to QuanYiActivity
     * and the status and success pages.
     */
    String tag;

    /**
     * Not-for-sale notice. Both buttons dismiss it and finish the page.
     */
    private void showPop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LivePayOrderActivity.this);
        final AlertDialog dialog = builder.create();
        View pop = getLayoutInflater().inflate(R.layout.dialog_xiajia_layout, null);
        TextView title = pop.findViewById(R.id.tv_title);
        title.setText("该课程已停售，不能支付。");
        TextView no = (TextView) pop.findViewById(R.id.tv_no);
        TextView yes = (TextView) pop.findViewById(R.id.tv_yes);
        dialog.setView(pop);
        // Back presses and outside taps cannot close it, so the user can only leave through its
        // buttons.
        dialog.setCancelable(false);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }


    /**
     * Data part of the last order reply. The balance-only success path reads its live status and
     * dates for the live result pages.
     */
    private PayBean.DataBean payData;
    private String couponText;

    /** A ×100 amount as yuan, with cents only when it has some: 19900 is "199", 19990 "199.9". */
    private static String yuan(int fen) {
        // stripTrailingZeros on its own can produce exponent form, so toPlainString is needed. For
        // example, 10000 moves to 100.00, strips to 1E+2 and prints as "100". Negative amounts
        // keep their sign, so −500 gives "-5".
        return new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * Besides returning the layout, this copies the launch extras into fields. Missing ints become
     * 0, and a missing goodsIds stays null.
     */
    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        // A missing int extra defaults to 0, which is also the value the server then receives for
        // it.
        priceId = intent.getIntExtra("priceId", 0);
        productId = intent.getIntExtra("productId", 0);
        orderType = intent.getIntExtra("orderType", 0);
        goodsIds = intent.getStringExtra("goodsIds");
        return R.layout.activity_live_pay_order;
    }

    /**
     * Registers for the IsZhiBo and WXPayEvent events, arranges the header sections by orderType
     * and wires up the payment checkboxes. The unregister in onDestroy matches the registration
     * here.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // For a gift order, the quantity row, gift hint and per-copy line are shown, and the
        // purchase hint is hidden.
        if (orderType == 4) {
            tvPage_title.setText("送课程给好友");
            rlFenshu.setVisibility(View.VISIBLE);
            llMaizengtishi.setVisibility(View.VISIBLE);
            llGoumaitishi.setVisibility(View.GONE);
            tvUnitAndNumb.setVisibility(View.VISIBLE);
        } else if (orderType == 3) {
            rlFenshu.setVisibility(View.GONE);
            tvPage_title.setText("确认订单");
            tvUnitAndNumb.setVisibility(View.GONE);
            llMaizengtishi.setVisibility(View.GONE);
            llGoumaitishi.setVisibility(View.VISIBLE);
        } else {
            // Only this fallback branch, where orderType is neither 4 nor 3, sends the Umeng
            // Course_Purchase event.
            Map<String, Object> course_purchase = new HashMap<String, Object>();
            course_purchase.put("ChName", "购买");
            tvPage_title.setText("确认订单");
            llMaizengtishi.setVisibility(View.GONE);
            llGoumaitishi.setVisibility(View.VISIBLE);
            MobclickAgent.onEventObject(this, "Course_Purchase", course_purchase);
            rlFenshu.setVisibility(View.GONE);
            tvUnitAndNumb.setVisibility(View.GONE);
        }
        // 支付宝与微信二选一
        cbZhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking one box checks the other, so once either has been touched exactly one
                // stays checked. The chain stops because setChecked only notifies on a real state
                // change: unchecking Alipay checks WeChat, whose listener sets Alipay to false,
                // which it already is.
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

    //封装 wxpay 调起微信支付的方法
    public <E> void wxpay(PayBean.DataBean.PayInfoBean.PayDataBean.OrderInfoBean orderInfo) {
        // Without order info from the reply, nothing is sent to WeChat and the page stays as it
        // is.
        if (orderInfo == null) {
            return;
        }
        // Copies the server-signed fields into the SDK request unchanged.
        PayReq request = new PayReq();
        request.appId = orderInfo.getAppid();
        request.partnerId = orderInfo.getPartnerid();
        request.prepayId = orderInfo.getPrepayid();
        request.packageValue = orderInfo.getPackageX();
        request.nonceStr = orderInfo.getNoncestr();
        // String.valueOf turns the numeric timestamp into the text form that PayReq holds.
        request.timeStamp = String.valueOf(orderInfo.getTimestamp());
        request.sign = orderInfo.getSign();

        //注册微信
        IWXAPI api = WXAPIFactory.createWXAPI(this, orderInfo.getAppid(), false);
        // The app id comes from each reply, so the app is registered with it again before each
        // request.
        api.registerApp(orderInfo.getAppid());
        //发送数据
        api.sendReq(request);
    }


    /**
     * Fetches the priced order for the intent's ids and fills the page from it. On code 200 it
     * stores the reply fields, picks the course header for one or several courses, sets the coupon
     * and computes the same balance, coupon and external split as the plus and minus buttons. Code
     * 401 wipes stored preferences and sends the user to login. Any other code shows the server's
     * message.
     */
    @Override
    public void intData() {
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
                        Gson gson = new Gson();
                        try {
                            // Gson maps the reply onto ConfirmOrderBean. A malformed body throws
                            // into the outer catch, which only prints the error.
                            ConfirmOrderBean baseBean = gson.fromJson(data, ConfirmOrderBean.class);
                            if (baseBean.getCode() == 200) {
                                try {
                                    confirmOrderData = baseBean.getData();

                                    if (confirmOrderData != null) {
                                        // Shows the account name from the reply after an "账号："
                                        // prefix.
                                        if (tvZhanghao != null) {
                                            tvZhanghao.setText("账号：" + confirmOrderData.getUsername());
                                        }
                                        productName = confirmOrderData.getProductName();
                                        confirmedProductId = confirmOrderData.getProductId();
                                        productRights = confirmOrderData.getProductRights();
                                        // The reply's productType replaces the 0 default, and the
                                        // rights page and result routes read it later.
                                        productType = confirmOrderData.getProductType();  //单品还是大礼包
                                        useDiscount = confirmOrderData.isUseDiscount();
                                        // The server sends ×100 units, and the rest of the page
                                        // keeps that unit.
                                        unitAmount = confirmOrderData.getUnitAmount();//单价
                                        //套餐分类SystemClassify 1标准版 2精品 4礼包
                                        if (productType == 1) { //标准版
                                            productKind = "single";
                                            // With integer division, any unitAmount from 99999900
                                            // to 99999999 gives 999999 and opens the not-for-sale
                                            // dialog. This check runs for types 1 and 2 only.
                                            if (unitAmount / 100 == 999999) {
                                                showPop();
                                            }
                                        } else if (productType == 2) {  //精品
                                            productKind = "jingpin";
                                            if (unitAmount / 100 == 999999) {
                                                showPop();
                                            }
                                        } else if (productType == 4) {   //大礼包，保留原有的商品类型
                                        } else {
                                            productKind = "system_N";
                                        }
                                        // The guide banner is hidden when its image URL is null or
                                        // empty. Otherwise Glide loads it, and a tap follows the
                                        // route URL through AppLinksUtil when one is present.
                                        // Without a guide object, the banner keeps its layout
                                        // visibility.
                                        final ConfirmOrderBean.DataBean.GuideBean guide = confirmOrderData.getGuide();
                                        if (guide != null) {
                                            if (guide.getGuideImgUrl() == null || TextUtils.isEmpty(guide.getGuideImgUrl())) {
                                                iv_guide.setVisibility(View.GONE);
                                            } else {
                                                iv_guide.setVisibility(View.VISIBLE);
                                                Glide.with(LivePayOrderActivity.this).load(guide.getGuideImgUrl()).into(iv_guide);
                                                iv_guide.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (!TextUtils.isEmpty(guide.getGuideRouteUrl())) {
                                                            AppLinksUtil.getlinkport(guide.getGuideRouteUrl(), LivePayOrderActivity.this);
                                                        }
                                                    }
                                                });
                                            }
                                        }

                                        // The serial ids go back unchanged in the order request.
                                        couponSerialIds = confirmOrderData.getCouponSerialsIds();
                                        List<ConfirmOrderBean.DataBean.LiveListBean> liveList = confirmOrderData.getLiveList();
                                        // With one course, the single-course card shows its logo,
                                        // status tag and validity text. With two or more, two
                                        // logos sit side by side, tagged from the first two
                                        // entries, next to the "all courses" link. An empty list
                                        // shows neither card.
                                        if (liveList.size() == 1) {
                                            Glide.with(LivePayOrderActivity.this).load(liveList.get(0).getBlueLogoUrl())
                                                    .apply(new RequestOptions().transform(new GlideRoundTransform(LivePayOrderActivity.this))).into(ivContent);
                                            // getLiveSts picks the corner tag. Values other than 1
                                            // to 4 leave the tag image unchanged.
                                            if (liveList.get(0).getLiveSts() == 1) {//精品
                                                ivContenttag.setImageResource(R.mipmap.jptoplive);
                                            } else if (liveList.get(0).getLiveSts() == 2) {//直播
                                                ivContenttag.setImageResource(R.mipmap.zbtoplive);
                                            } else if (liveList.get(0).getLiveSts() == 3) {//回放
                                                ivContenttag.setImageResource(R.mipmap.hftoplive);
                                            } else if (liveList.get(0).getLiveSts() == 4) {//直播版
                                                ivContenttag.setImageResource(R.mipmap.zbbtoplive);
                                            }
                                            // getMarkOnDetails supplies the selected-count text
                                            // for both card variants.
                                            tvChoseNumb.setVisibility(View.VISIBLE);
                                            tvChoseNumb.setText(confirmOrderData.getMarkOnDetails());
                                            rlContent1.setVisibility(View.GONE);
                                            llOnecourese.setVisibility(View.VISIBLE);
                                            tv_buynumb.setVisibility(View.GONE);
                                            tvTitle.setText("" + liveList.get(0).getGoodsName());
                                            if (tvUnitamount != null) {
                                                tvUnitamount.setText(confirmOrderData.getEffTimeName());
                                            }
                                        } else if (liveList.size() > 1) {
                                            tvChoseNumb.setVisibility(View.VISIBLE);
                                            tv_buynumb.setVisibility(View.VISIBLE);
                                            llOnecourese.setVisibility(View.GONE);
                                            rlContent1.setVisibility(View.VISIBLE);
                                            tvChoseNumb.setText(confirmOrderData.getMarkOnDetails());
                                            Glide.with(LivePayOrderActivity.this).load(liveList.get(0).getBlueLogoUrl())
                                                    .apply(new RequestOptions().transform(new GlideRoundTransform(LivePayOrderActivity.this))).into(ivContent);
                                            Glide.with(LivePayOrderActivity.this).load(liveList.get(1).getBlueLogoUrl())
                                                    .apply(new RequestOptions().transform(new GlideRoundTransform(LivePayOrderActivity.this))).into(ivContent1);
                                            if (liveList.get(0).getLiveSts() == 1) {
                                                ivContenttag.setImageResource(R.mipmap.jptoplive);
                                            } else if (liveList.get(0).getLiveSts() == 2) {
                                                ivContenttag.setImageResource(R.mipmap.zbtoplive);
                                            } else if (liveList.get(0).getLiveSts() == 3) {
                                                ivContenttag.setImageResource(R.mipmap.hftoplive);
                                            } else if (liveList.get(0).getLiveSts() == 4) {
                                                ivContenttag.setImageResource(R.mipmap.zbbtoplive);
                                            }
                                            if (liveList.get(1).getLiveSts() == 1) {
                                                ivContenttag1.setImageResource(R.mipmap.jptoplive);
                                            } else if (liveList.get(1).getLiveSts() == 2) {
                                                ivContenttag1.setImageResource(R.mipmap.zbtoplive);
                                            } else if (liveList.get(1).getLiveSts() == 3) {
                                                ivContenttag1.setImageResource(R.mipmap.hftoplive);
                                            } else if (liveList.get(1).getLiveSts() == 4) {
                                                ivContenttag1.setImageResource(R.mipmap.zbbtoplive);
                                            }
                                        }
                                        // Gift orders hide the selected-count text that both
                                        // branches above just made visible.
                                        if (orderType == 4) {
                                            tvChoseNumb.setVisibility(View.GONE);
                                        }
                                        // The course count label is set even for a single course,
                                        // where the link stays hidden.
                                        tv_buynumb.setText("共计" + liveList.size() + "个专题");
                                        // totalAmount and balance stay in ×100 units. Later
                                        // comparisons rely on the coupon using the same unit.
                                        totalAmount = confirmOrderData.getTotalAmount();//共计
                                        balance = confirmOrderData.getBalance();
                                        discount = confirmOrderData.getDiscount();
                                        // When useDiscount is set, discount has to be non-null,
                                        // because its original price string is read here without a
                                        // check and without removing the "#" markers.
                                        if (useDiscount) {
                                            tvYuanYouJia.setVisibility(View.VISIBLE);
                                            ivZhanKai.setVisibility(View.VISIBLE);
                                            tvYuanYouJia.setText("" + discount.getSourceTotalPriceStr());
                                        } else {
                                            tvYuanYouJia.setVisibility(View.GONE);
                                            ivZhanKai.setVisibility(View.GONE);
                                        }
                                        // A zero balance hides the balance row and clears any
                                        // earlier deduction.
                                        if (balance == 0) {
                                            if (rlYue != null) {
                                                rlYue.setVisibility(View.GONE);
                                            }
                                            balanceDeduction = 0;
                                        } else {
                                            if (rlYue != null) {
                                                rlYue.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        if (tvTotalamount != null) {
                                            tvTotalamount.setText("共计" + yuan(totalAmount) + "元");//共计
                                        }
                                        if (tvUnitAndNumb != null) {
                                            tvUnitAndNumb.setText("1份X" + yuan(unitAmount) + "元");
                                        }

                                        if (tvCouponPrice != null && tvCouponText != null) {
                                            // Coupons apply only when orderType is below 4.
                                            // Otherwise couponPrice is reset to 0, so the split
                                            // below ignores any coupon.
                                            if (confirmOrderData.getCouponPrice() > 0 && orderType < 4) {
                                                rlAboutus.setVisibility(View.VISIBLE);
                                                couponPrice = confirmOrderData.getCouponPrice();
                                                // For example, a couponPrice of 2000 shows as
                                                // "抵扣20元".
                                                tvCouponPrice.setText("抵扣" + yuan(couponPrice) + "元");
                                                tvCouponPrice.setTextColor(getResources().getColor(R.color.text111));
                                                tvCouponText.setVisibility(View.VISIBLE);
                                                tvCouponText.setText(confirmOrderData.getCouponText());
                                            } else {
                                                couponPrice = 0;
                                                tvCouponPrice.setText("无可使用优惠券");
                                                tvCouponText.setVisibility(View.GONE);
                                                rlAboutus.setVisibility(View.GONE);
                                            }
                                        }

                                        if (tvPayamount != null && rlWechat != null && rlAlipay != null) {
                                            // Example: totalAmount 29900, balance 30000,
                                            // couponPrice 5000. The 35000 covers it, so payAmount
                                            // is 0, balanceDeduction is 29900 − 5000 = 24900 and
                                            // the external payment rows disappear. With a balance
                                            // of 10000 instead, payAmount is 29900 − 10000 − 5000
                                            // = 14900.
                                            if (balance + couponPrice >= totalAmount) {
                                                payAmount = 0;

                                                balanceDeduction = totalAmount - couponPrice;
                                                tvDeBalance.setText("-" + yuan(balanceDeduction) + "元");
                                                SpannableString ss = new SpannableString("合计:" + yuan(payAmount) + "元");
                                                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                tvPayamount.setText(ss);

                                                rlWechat.setVisibility(View.GONE);
                                                rlAlipay.setVisibility(View.GONE);
                                                if (tvBalance != null) {
                                                    tvBalance.setText(yuan(balance) + "元");
                                                }
                                            } else {//补差
                                                if (tvBalance != null) {
                                                    // The "(不足支付)" suffix marks the balance as too small
                                                    // to pay alone.
                                                    tvBalance.setText(yuan(balance) + "元(不足支付)");
                                                }

                                                balanceDeduction = balance;
                                                tvDeBalance.setText("-" + yuan(balanceDeduction) + "元");
                                                payAmount = totalAmount - balance - couponPrice;
                                                SpannableString ss = new SpannableString("合计:" + yuan(payAmount) + "元");
                                                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), 3, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                tvPayamount.setText(ss);
                                                rlWechat.setVisibility(View.VISIBLE);
                                                rlAlipay.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } catch (Resources.NotFoundException e) {
                                    // Only a missing resource, such as the colour lookup, is
                                    // caught here. Other exceptions reach the outer catch, which
                                    // just prints them, and views already updated keep their new
                                    // values.
                                    CrashReport.postCatchedException(e);
                                    e.printStackTrace();
                                }

                            } else if (baseBean.getCode() == 401) {
                                // A 401 reply logs the user out: stored preferences are wiped, the
                                // login flow opens and this page closes.
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                AppUtils.goToOneLogin(LivePayOrderActivity.this, activity);
                                finish();
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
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
                        return "取消网络请求LivePayOrderActivity";
                    }
                });

    }


    /**
     * Cancels an order by id, without a loading dialog. Success is silent; only a non-200 code or
     * a network error shows a toast. It is called from the Alipay cancel branch with the id read
     * from SPUtils, which is 0 when none was stored.
     */
    private void CancleDeal(Long uuid) {
        HashMap<String, Long> params = new HashMap<>();
        params.put("orderId", uuid);

        RxHttpUtils.createApi(AndroidApi.class)
                .cancelOrder(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // Only the code and message of the reply are read.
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



    /**
     * Passes activity results on to UMShareAPI so the Umeng share SDK can complete its flows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Back goes through the same confirmation dialog as the back arrow, and the page closes only
     * from tv_no.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LivePayOrderActivity.this);
        final AlertDialog dialog = builder.create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_goumai_layout, null);
        TextView tv_no = (TextView) dialogView.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) dialogView.findViewById(R.id.tv_yes);
        dialog.setView(dialogView);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * tag is re-read on every resume, and an existing floating window is hidden while this page is
     * in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tag = getIntent().getStringExtra("tag");
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }

    /* 支付宝支付 */
    protected void alipay(final String orderInfo) {

        // payV2 blocks until Alipay returns, so it runs on a new thread, and its true argument
        // asks the SDK to show its loading view. The PayTask uses the base class's activity
        // reference, and the result map is posted back to payResultHandler as PAY_RESULT_MSG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = PAY_RESULT_MSG;
                msg.obj = result;
                // The map crosses threads inside a new Message, and handleMessage casts it back to
                // Map<String, String>.
                payResultHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reads the Alipay result status. For 9000 and 8000 it builds nextIntent for one of three
     * pages: orderType 4 gets the gift status page; productType 13, 15 or 16 gets
     * TopLivePayStatusActivity with the order's course list; anything else gets PayStatusActivity.
     * It then schedules jumpHandler message 666 half a second later. 6001 cancels the stored
     * order, and any other status only shows a toast.
     */
    private Handler payResultHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_MSG:
                    // 解析返回的支付结果信息
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    if (TextUtils.equals(resultInfo, "9000")) {//支付成功
                        // Only the 9000 branches report the Umeng ORDER_PAY event, and the TopLive
                        // branch skips it. Status 8000 routes to the same pages without any event.
                        if (orderType == 4) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Map<String, Object> pay = new HashMap<String, Object>();
                                    pay.put("pay", "alipay");//支付方式
                                    pay.put("type", "gift");//支付类型
                                    pay.put("product", productKind);//购买商品

                                    MobclickAgent.onEventObject(activity, "ORDER_PAY", pay);
                                    nextIntent = new Intent(LivePayOrderActivity.this, PayGiftStatusActivity.class);
                                    nextIntent.putExtra("productName", productName);
                                    nextIntent.putExtra("amount", buyCount + "");
                                    nextIntent.putExtra("ExpTime", expTime);
                                    nextIntent.putExtra("tag", tag);
                                    nextIntent.putExtra("orderId", orderId);
                                    nextIntent.putExtra("product", productKind);

                                    if (jumpHandler != null) jumpHandler.sendEmptyMessageDelayed(666, 500);
                                }
                            });

                        } else {
                            // These three product types use the TopLive status page, which also
                            // receives the order's course list.
                            if (productType == 13 || productType == 15 || productType == 16) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        nextIntent = new Intent(LivePayOrderActivity.this, TopLivePayStatusActivity.class);

                                        nextIntent.putExtra("productName", productName);
                                        nextIntent.putExtra("amount", buyCount + "");
                                        nextIntent.putExtra("product", productKind);
                                        nextIntent.putExtra("productType", productType);
                                        nextIntent.putExtra("tag", tag);
                                        nextIntent.putExtra("liveList", (Serializable) liveList);
                                        nextIntent.putExtra("ExpTime", expTime);
                                        nextIntent.putExtra("orderId", orderId);
                                        if (jumpHandler != null) jumpHandler.sendEmptyMessageDelayed(666, 500);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Map<String, Object> pay = new HashMap<String, Object>();
                                        pay.put("pay", "alipay");//支付方式
                                        pay.put("type", "self");//支付类型
                                        pay.put("product", productKind);//购买商品
                                        MobclickAgent.onEventObject(activity, "ORDER_PAY", pay);
                                        nextIntent = new Intent(LivePayOrderActivity.this, PayStatusActivity.class);
                                        nextIntent.putExtra("productName", productName);
                                        nextIntent.putExtra("amount", buyCount + "");
                                        nextIntent.putExtra("ExpTime", expTime);
                                        nextIntent.putExtra("product", productKind);
                                        nextIntent.putExtra("orderId", orderId);
                                        nextIntent.putExtra("tag", tag);
                                        if (jumpHandler != null) jumpHandler.sendEmptyMessageDelayed(666, 500);
                                    }
                                });
                            }
                        }
                    } else if (TextUtils.equals(resultInfo, "8000")) {//支付结果确认中
                        if (orderType == 4) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    nextIntent = new Intent(LivePayOrderActivity.this, PayGiftStatusActivity.class);
                                    nextIntent.putExtra("productName", productName);
                                    nextIntent.putExtra("amount", buyCount + "");
                                    nextIntent.putExtra("ExpTime", expTime);
                                    nextIntent.putExtra("orderId", orderId);
                                    nextIntent.putExtra("tag", tag);
                                    if (jumpHandler != null) jumpHandler.sendEmptyMessageDelayed(666, 500);
                                }
                            });


                        } else {
                            if (productType == 13 || productType == 15 || productType == 16) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        nextIntent = new Intent(LivePayOrderActivity.this, TopLivePayStatusActivity.class);
                                        nextIntent.putExtra("productName", productName);
                                        nextIntent.putExtra("amount", buyCount + "");
                                        nextIntent.putExtra("liveList", (Serializable) liveList);
                                        nextIntent.putExtra("ExpTime", expTime);
                                        nextIntent.putExtra("tag", tag);
                                        nextIntent.putExtra("orderId", orderId);
                                        if (jumpHandler != null) jumpHandler.sendEmptyMessageDelayed(666, 500);
                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        nextIntent = new Intent(LivePayOrderActivity.this, PayStatusActivity.class);
                                        nextIntent.putExtra("productName", productName);
                                        nextIntent.putExtra("amount", buyCount + "");
                                        nextIntent.putExtra("ExpTime", expTime);
                                        nextIntent.putExtra("tag", tag);
                                        nextIntent.putExtra("orderId", orderId);
                                        if (jumpHandler != null) jumpHandler.sendEmptyMessageDelayed(666, 500);
                                    }
                                });

                            }
                        }
                    } else if (TextUtils.equals(resultInfo, "6001")) {//支付取消
                        Toast.makeText(LivePayOrderActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                        // The id comes from SPUtils with a 0L default, so a cancel before any
                        // order was stored sends 0.
                        Long uuid = (Long) SPUtils.get(Constant.CurrentOrderId, 0L);
                        CancleDeal(uuid);
                    } else {//支付失败
                        // Any other status leaves the order in place and the page open.
                        Toast.makeText(LivePayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Second stage of the Alipay and balance-only routes. Message 666 launches whatever nextIntent
     * holds and finishes the page. PAY_RESULT_MSG is the balance-only path from makeOrder: it
     * posts a RefreshEvent with productType, then builds the success intent and launches it at
     * once. onDestroy removes both messages and nulls this field, which is why senders check it
     * for null.
     */
    Handler jumpHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 666:
                    startActivity(nextIntent);
                    finish();
                    break;
                case PAY_RESULT_MSG:
                    // Routes are tried in order: gift orders first, then productType 6, then 13,
                    // 15 and 16, and finally the generic success page.
                    EventBus.getDefault().post(new RefreshEvent(productType));
                    if (orderType == 4) {
                        Map<String, Object> pay = new HashMap<String, Object>();
                        pay.put("pay", "balance");//支付方式
                        pay.put("type", "gift");//支付类型
                        pay.put("product", productKind);
                        MobclickAgent.onEventObject(activity, "ORDER_PAY", pay);
                        // Gift orders paid fully by balance go to PaySuccessGiftActivity, with the
                        // quantity as "amount".
                        nextIntent = new Intent(LivePayOrderActivity.this, PaySuccessGiftActivity.class);
                        nextIntent.putExtra("productName", productName);
                        nextIntent.putExtra("amount", buyCount + "");
                        nextIntent.putExtra("ExpTime", expTime);
                        nextIntent.putExtra("orderId", orderId);
                        nextIntent.putExtra("tag", tag);
                        nextIntent.putExtra("product", productKind);
                        startActivity(nextIntent);
                        finish();

                    } else if (productType == 6) {
                        Map<String, Object> chname = new HashMap<String, Object>();
                        chname.put("ChName", "确认支付");
                        MobclickAgent.onEventObject(LivePayOrderActivity.this, "Xuanke_Live_Confirm", chname);

                        // productType 6 goes to LivePaySucActivity after a Umeng
                        // Xuanke_Live_Confirm event. Among the later routes, only the generic page
                        // logs ORDER_PAY.
                        nextIntent = new Intent(LivePayOrderActivity.this, LivePaySucActivity.class);
                        nextIntent.putExtra("productName", productName);
                        nextIntent.putExtra("amount", buyCount + "");
                        nextIntent.putExtra("product", productKind);
                        nextIntent.putExtra("productType", productType);
                        nextIntent.putExtra("tag", tag);
                        nextIntent.putExtra("ExpTime", expTime);
                        nextIntent.putExtra("orderId", orderId);
                        // payData from the last order reply supplies the live status and dates.
                        // Its getExpTime value goes out as liveExpTime, alongside the ExpTime
                        // extra taken from expTime.
                        nextIntent.putExtra("liveStatus", payData.getLiveStatus());
                        nextIntent.putExtra("liveEffTime", payData.getLiveEffTime());
                        nextIntent.putExtra("liveExpTime", payData.getExpTime());

                        startActivity(nextIntent);
                        finish();
                    } else {
                        if (productType == 13 || productType == 15 || productType == 16) {
                            nextIntent = new Intent(LivePayOrderActivity.this, TopLivePaySucActivity.class);
                            nextIntent.putExtra("productName", productName);
                            nextIntent.putExtra("amount", buyCount + "");
                            nextIntent.putExtra("product", productKind);
                            nextIntent.putExtra("productType", productType);
                            nextIntent.putExtra("tag", tag);
                            nextIntent.putExtra("liveList", (Serializable) liveList);
                            nextIntent.putExtra("ExpTime", expTime);
                            nextIntent.putExtra("orderId", orderId);
                            nextIntent.putExtra("liveEffTime", payData.getLiveEffTime());
                            nextIntent.putExtra("liveExpTime", payData.getExpTime());
                            startActivity(nextIntent);
                            finish();

                        } else {

                            Map<String, Object> pay = new HashMap<String, Object>();
                            pay.put("pay", "balance");//支付方式
                            pay.put("type", "self");//支付类型
                            pay.put("product", productKind);
                            MobclickAgent.onEventObject(activity, "ORDER_PAY", pay);
                            nextIntent = new Intent(LivePayOrderActivity.this, PaySuccessActivity.class);
                            nextIntent.putExtra("productName", productName);
                            nextIntent.putExtra("amount", buyCount + "");
                            nextIntent.putExtra("product", productKind);
                            nextIntent.putExtra("productType", productType);
                            nextIntent.putExtra("tag", tag);
                            nextIntent.putExtra("ExpTime", expTime);
                            nextIntent.putExtra("orderId", orderId);
                            startActivity(nextIntent);
                            finish();
                        }
                    }
                    break;
            }
        }

    };


    /**
     * An IsZhiBo event jumps straight to TopLivePayStatusActivity with no order extras and closes
     * this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IsZhiBo zhibo) {
        Intent intent = new Intent(LivePayOrderActivity.this, TopLivePayStatusActivity.class);
        // The "hide" tag is added only when a floating window exists but is not showing.
        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
            intent.putExtra("tag", "hide");
        }
        startActivity(intent);
        finish();
    }

    /**
     * Unregisters from EventBus if registered and drops pending jumps, so a delayed 666 or
     * PAY_RESULT_MSG cannot start a page after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (jumpHandler != null) {
            jumpHandler.removeMessages(666);
            jumpHandler.removeMessages(PAY_RESULT_MSG);
            jumpHandler = null;
        }
    }

    /**
     * Any WXPayEvent closes the page; the WeChat result itself is not read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXPayEvent event) {
        finish();
    }

    /**
     * Entry point for both pay buttons. When AppUtils.isFastClick returns true, it clears the
     * stored last-activity marker and then picks the payCode from the current split. An external
     * method is required when payAmount is above 0; otherwise the order goes out with payCode 1
     * and payAmount 0, so makeOrder takes the balance-only path. Exceptions are reported through
     * CrashReport.
     */
    public void zhiFu() {
        try {
            if (AppUtils.isFastClick()) {
                // CurrentLastActicity is reset to "" in SPUtils before any order is made.
                SPUtils.put(Constant.CurrentLastActicity, "");

                if (payAmount > 0) {  //用户需要补差
                    // Covers the case where neither payment box is checked.
                    if (!cbWeixin.isChecked() && !cbZhifubao.isChecked()) {
                        ToastUtils.showToast("请选择支付方式");
                    } else {
                        // A mixed payment of balance plus external is logged as "zhuhe", and its
                        // type is sent as "gift" whatever the orderType.
                        if (balanceDeduction > 0) {//余额支付
                            Map<String, Object> pay = new HashMap<String, Object>();
                            pay.put("pay", "zhuhe");//支付方式
                            pay.put("type", "gift");//支付类型
                            pay.put("product", productKind);
                            MobclickAgent.onEventObject(activity, "ORDER_PAY", pay);
                        }
                        if (cbWeixin.isChecked()) {
                            // WeChat path with payCode 21. The fields already hold ×100 units,
                            // so a unit amount of 199.90 is sent as 19990. The coupon amount and
                            // discountId arguments are passed as 0 in this call.
                            makeOrder(buyCount, orderType, payAmount
                                    , 21, productType,
                                    couponSerialIds, totalAmount, unitAmount, balanceDeduction,
                                    0, 0, productId, "", priceId);
                        } else if (cbZhifubao.isChecked()) {
                            // Alipay path with payCode 20. Like the WeChat call, it sends the
                            // same ×100 units that intData received.
                            makeOrder(buyCount, orderType, payAmount, 20, productType,
                                    couponSerialIds, totalAmount, unitAmount, balanceDeduction,
                                    0, 0, productId, "", priceId);
                        }
                    }
                } else {   //余额足够支付
                    // Balance and coupon cover everything, yet totalAmount, unitAmount and
                    // balanceDeduction are still sent to describe the order.
                    makeOrder(buyCount, orderType, 0, 1, productType,
                            couponSerialIds, totalAmount, unitAmount, balanceDeduction,
                            0, 0, productId, "", priceId);

                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }
}
