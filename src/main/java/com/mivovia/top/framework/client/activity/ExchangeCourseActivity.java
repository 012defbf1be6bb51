/*
 * Shows one course that the signed-in user can redeem with transfer credits, lets them pick how
 * many copies to redeem, and submits the redemption. The ids from the launching intent are stored
 * in fields and sent with both server requests. intData loads the course details into courseInfo,
 * and bindCourseInfo fills the views and enables or disables the confirm view from them. The
 * quantity buttons and the tip text read courseInfo and quantity. Confirming goes through a dialog
 * to submitExchange, which opens the success screen and closes this one.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.ExchangeCourseBean;
import com.mivovia.top.framework.client.bean.ExchangeCourseInfoBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class ExchangeCourseActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_exchange_type)
    TextView tvExchangeType;
    @BindView(R.id.tv_exchange_points)
    TextView tvExchangePoints;
    @BindView(R.id.tv_balance_info)
    TextView tvBalanceInfo;
    @BindView(R.id.iv_content)
    RoundedCornersImageView ivContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    @BindView(R.id.bt_jian)
    Button btJian;
    @BindView(R.id.tv_numb)
    TextView tvNumb;
    @BindView(R.id.bt_jia)
    Button btJia;
    @BindView(R.id.rl_quantity)
    RelativeLayout rlQuantity;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_exchange_desc_content)
    TextView tvExchangeDescContent;
    @BindView(R.id.tv_no_exchange_reason)
    TextView tvNoExchangeReason;
    @BindView(R.id.tv_confirm_exchange)
    TextView tvConfirmExchange;

    /**
     * Only forwarded to the success screen as an extra; neither request built here sends it.
     */
    private int giftGoodsId;
    private int productId;
    private int stageId;
    private int goodsId;
    private int priceId;
    /**
     * Defaults to 1 when the launching intent has no such extra, unlike the other ids, which
     * default to 0.
     */
    private int exchangeType;
    /**
     * Starts at 1. bt_jian never lowers it below 1, and bt_jia raises it only while it is below
     * userBalance / exchangePoints.
     */
    private int quantity = 1;
    /**
     * Not changed anywhere in this class; its value is passed to the rights screen as the
     * productType extra.
     */
    private int productType = 0;
    /**
     * Stays null until the detail request returns code 200 with data, so every handler that reads
     * it checks for null first.
     */
    private ExchangeCourseInfoBean.DataBean courseInfo;


    /**
     * Besides giving the layout, this reads the intent extras into the id fields that intData and
     * submitExchange send; a missing int extra falls back to the given default.
     */
    @Override
    public int getLayoutId() {

        Intent intent = getIntent();
        giftGoodsId = intent.getIntExtra("giftGoodsId", 0);
        productId = intent.getIntExtra("productId", 0);
        stageId = intent.getIntExtra("stageId", 0);
        goodsId = intent.getIntExtra("goodsId", 0);
        priceId = intent.getIntExtra("priceId", 0);
        exchangeType = intent.getIntExtra("exchangeType", 1);

        return R.layout.activity_exchange_course;
    }

    @Override
    public void intData() {
        // The detail request sends the five ids as they came from the intent, with no quantity;
        // quantity is only sent on submit.
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("stageId", stageId);
        params.put("goodsId", goodsId);
        params.put("exchangeType", exchangeType);
        params.put("priceId", priceId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .getExchangeCourseInfo(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The body arrives as a raw string and is parsed here, so the response
                        // code is checked in this method rather than by the observer.
                        Gson gson = new Gson();
                        try {
                            ExchangeCourseInfoBean courseInfoBean = gson.fromJson(response, ExchangeCourseInfoBean.class);
                            // Code 200 with non-null data binds the views and writes the first
                            // tip, which uses the starting quantity of 1. Code 200 with null data
                            // changes nothing on screen.
                            if (courseInfoBean.getCode() == 200) {
                                courseInfo = courseInfoBean.getData();
                                if (courseInfo != null) {
                                    bindCourseInfo(courseInfo);
                                    updateTipText();
                                }
                            } else if (courseInfoBean.getCode() == 401) {
                                //token过期
                                AppUtils.dealNet401();
                                // A 401 response is passed to AppUtils, once to dealNet401 and
                                // once with the server message to checkTokenToLogin.
                                AppUtils.checkTokenToLogin(ExchangeCourseActivity.this, ExchangeCourseActivity.this, courseInfoBean.getMsg());
                            } else {
                                ToastUtils.showToast(courseInfoBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception, such as a null bean from an empty body, is reported
                            // to Bugly and printed; the screen stays as it was.
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "ExchangeCourseActivity";
                    }
                });
    }

    /**
     * Runs only with non-null data from intData. It sets every view from one response and decides
     * whether the confirm view is enabled.
     */
    private void bindCourseInfo(ExchangeCourseInfoBean.DataBean info) {

        // Reads the stored user name with an empty-string default, so a missing name still gives
        // readable text.
        String username = SPUtils.get(Constant.userName, "");
        tvExchangeType.setText("当前账号" + username + "\n可兑换转赠次数为");
        tvExchangePoints.setText(info.getUserBalance() + "");

        // A null or empty expiry clears the line instead of showing the prefix alone.
        if (info.getExpTime() != null && !info.getExpTime().isEmpty()) {
            tvBalanceInfo.setText("有效期至" + info.getExpTime());
        } else {
            tvBalanceInfo.setText("");
        }

        // Image load errors are printed and ignored so the text fields are still filled.
        try {
            Glide.with(this).load(info.getLogoUrl()).into(ivContent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTitle.setText(info.getProductName() != null ? info.getProductName() : "");
        tvProductType.setText(info.getTotalCountDesc() != null ? info.getTotalCountDesc() : "");


        // exchangeDesc wins when it is non-empty, otherwise rightsDesc is used; when both are
        // empty the view keeps its layout text.
        if (info.getExchangeDesc() != null && !info.getExchangeDesc().isEmpty()) {
            tvExchangeDescContent.setText(buildHighlightedText(info.getExchangeDesc()));
        } else if (info.getRightsDesc() != null && !info.getRightsDesc().isEmpty()) {
            tvExchangeDescContent.setText(buildHighlightedText(info.getRightsDesc()));
        }


        if (!info.isCanExchange()) {
            // Falls back to totalCountDesc when the server gives no reason.
            String reason = info.getNoExchangeReason() != null ? info.getNoExchangeReason() : info.getTotalCountDesc();
            tvNoExchangeReason.setText(reason);
            tvNoExchangeReason.setVisibility(View.VISIBLE);
            tvConfirmExchange.setEnabled(false);
            tvConfirmExchange.setBackgroundColor(Color.parseColor("#CCCCCC"));
        } else {
            tvNoExchangeReason.setVisibility(View.GONE);
            tvConfirmExchange.setEnabled(true);
            tvConfirmExchange.setBackgroundResource(R.drawable.bacgprice);
        }

        // A sufficient balance only matters once the course is exchangeable, so this step
        // overrides the enabled branch above: the confirm view is greyed out again and the reason
        // text is replaced by the balance message.
        if (info.isCanExchange() && !info.isBalanceEnough()) {
            tvConfirmExchange.setEnabled(false);
            tvConfirmExchange.setBackgroundColor(Color.parseColor("#CCCCCC"));
            tvNoExchangeReason.setText("余额不足");
            tvNoExchangeReason.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Colours the text between each pair of ## markers and leaves the markers in the string. For
     * "a##bc##d", openStart is 1 and closeEnd is 5, so the span covers indexes 3 to 5, which is
     * "bc". The next search starts at 7 and finds nothing. An unpaired trailing ## leaves the rest
     * of the text uncoloured.
     */
    private SpannableString buildHighlightedText(String text) {
        SpannableString spannableString = new SpannableString(text);
        int start = 0;

        while (true) {

            int openStart = text.indexOf("##", start);
            if (openStart < 0) {
                break;
            }

            // The search starts past the opening marker so that the same two characters are not
            // taken as the closing one; "####" yields an empty span from 2 to 2.
            int closeEnd = text.indexOf("##", openStart + 2);
            if (closeEnd < 0) {
                break;
            }

            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#F36A0C")),
                    openStart + 2,     // 从 ## 后面开始
                    closeEnd,          // 到 ## 前面结束
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // Continuing after the closing marker keeps pairs from overlapping.
            start = closeEnd + 2;
        }
        return spannableString;
    }


    /**
     * Each cleanup step has its own try so that a failure closing the loading dialog still lets
     * the float window be hidden.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (loading_dialog != null && loading_dialog.isShowing()) {
                loading_dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (FloatWindow.get() != null) {
                FloatWindow.get().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes a loading dialog still showing when the user returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (loading_dialog != null && loading_dialog.isShowing()) {
                loading_dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All clickable views share this handler; the view id chooses the branch.
     */
    @OnClick({R.id.iv_back, R.id.tv_quanyi, R.id.bt_jian, R.id.bt_jia, R.id.tv_confirm_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                showBackConfirmDialog();
                break;
            case R.id.tv_quanyi:
                // The rights screen opens only after the details have loaded with a rights text
                // and when AppUtils.isFastClick allows it.
                if (courseInfo != null && courseInfo.getRightsDesc() != null && AppUtils.isFastClick()) {
                    Intent intent = new Intent(ExchangeCourseActivity.this, QuanYiActivity.class);
                    intent.putExtra("productType", productType);
                    intent.putExtra("quanyi", courseInfo.getRightsDesc());
                    intent.putExtra("tag", "");
                    startActivity(intent);
                }
                break;
            case R.id.bt_jian:

                try {
                    // The lower bound is 1, so presses at 1 change nothing and show no message.
                    if (quantity > 1) {
                        quantity--;
                        tvNumb.setText("" + quantity);
                        updateTipText();
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
                break;
            case R.id.bt_jia:

                try {
                    // Without loaded details exchangePoints is 0, which leads to the error message
                    // and keeps getUserBalance from being called on null.
                    int exchangePoints = courseInfo != null ? courseInfo.getExchangePoints() : 0;
                    if (exchangePoints > 0) {
                        // Integer division gives the most whole copies the balance covers; a
                        // balance of 10 at 3 points each allows 3, and a fourth press shows the
                        // limit message.
                        int maxQuantity = courseInfo.getUserBalance() / exchangePoints;
                        if (quantity < maxQuantity) {
                            quantity++;
                            tvNumb.setText("" + quantity);
                            updateTipText();
                        } else {
                            ToastUtils.showToast("最多只能兑换" + maxQuantity + "份");
                        }
                    } else {
                        ToastUtils.showToast("兑换积分信息异常");
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
                break;
            case R.id.tv_confirm_exchange:

                // The same checks as bindCourseInfo are repeated here, so a click is refused even
                // if the view is clickable, and the server reason is shown.
                if (courseInfo == null || !courseInfo.isCanExchange() || !courseInfo.isBalanceEnough()) {
                    String msg = courseInfo != null ? courseInfo.getNoExchangeReason() : "暂不支持兑换";
                    ToastUtils.showToast(msg);
                    return;
                }
                showExchangeConfirmDialog();
                break;
        }
    }

    /**
     * Total cost is the quantity times the per-copy points, for example 3 copies at 2 points give
     * 6; with no details loaded the tip is left unchanged.
     */
    private void updateTipText() {
        if (courseInfo != null) {
            int totalPoints = quantity * courseInfo.getExchangePoints();
            tvTip.setText("本次共兑换" + quantity + "份课程，将消耗" + totalPoints + "次转赠次数");
        }
    }

    /**
     * Builds a centred dialog from the back-confirm layout each time it is called.
     */
    private void showBackConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View window_lay = getLayoutInflater().inflate(R.layout.dialog_back_confirm_layout, null);
        TextView tv_cancel = window_lay.findViewById(R.id.tv_cancel);
        TextView tv_confirm = window_lay.findViewById(R.id.tv_confirm);

        dialog.setContentView(window_lay);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }

        // The view with id tv_confirm only closes the dialog, so the user stays on this screen.
        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The view with id tv_cancel closes the dialog and then finishes the activity.
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        dialog.show();
    }

    /**
     * Shows the total cost before anything is sent; 2 copies at 5 points show 10.
     */
    private void showExchangeConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View window_lay = getLayoutInflater().inflate(R.layout.dialog_duihuan_layout, null);
        TextView tv_no = (TextView) window_lay.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) window_lay.findViewById(R.id.tv_yes);
        TextView tv_content = (TextView) window_lay.findViewById(R.id.tv_content);

        int exchangePoints = courseInfo != null ? courseInfo.getExchangePoints() : 0;
        int totalPoints = quantity * exchangePoints;
        String contentText = "本次将消耗您" + totalPoints + "次课程兑换次数，兑换成功后将无法修改、退换，请再次确认。";
        tv_content.setText(contentText);

        dialog.setContentView(window_lay);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is closed first so that it is not left open over the success screen
                // that submitExchange may open.
                submitExchange();
            }
        });
        dialog.show();
    }

    /**
     * Sends the redemption with the current quantity and, on success, hands the ids and count to
     * DuiHuanCourseSuccessActivity.
     */
    private void submitExchange() {
        // A click that AppUtils.isFastClick rejects sends nothing.
        if (!AppUtils.isFastClick()) return;

        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("stageId", stageId);
        params.put("goodsId", goodsId);
        params.put("priceId", priceId);
        // Quantity and the per-copy points are sent separately; the total is not sent.
        params.put("quantity", quantity);
        params.put("exchangePoints", courseInfo != null ? courseInfo.getExchangePoints() : 0);
        params.put("exchangeType", exchangeType);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .exchangeCourse(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            // A parse failure ends in the catch below, which shows a message and
                            // closes this screen.
                            ExchangeCourseBean EchangeBean = gson.fromJson(response, ExchangeCourseBean.class);
                            // On success this screen finishes after starting the success screen,
                            // so back navigation does not return to a form that was already
                            // submitted.
                            if (EchangeBean.getCode() == 200) {
                                //兑换成功
                                ExchangeCourseBean.DataBean exchangeData = EchangeBean.getData();
                                Intent intent = new Intent(ExchangeCourseActivity.this, DuiHuanCourseSuccessActivity.class);
                                intent.putExtra("amount", quantity);
                                intent.putExtra("productId", productId);
                                intent.putExtra("goodsId", goodsId);
                                intent.putExtra("giftGoodsId", giftGoodsId);
                                intent.putExtra("stageId", stageId);
                                // serialId is added only when the response has a data object.
                                if (exchangeData != null) {
                                    intent.putExtra("serialId", exchangeData.getSerialId());
                                }
                                startActivity(intent);
                                finish();
                            } else {
                                // Any other code shows the server message and keeps the screen
                                // open with the same quantity.
                                ToastUtils.showToast(EchangeBean.getMsg());
                            }
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                            ToastUtils.showToast("兑换结果获取失败，请勿重复兑换");
                            finish();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "ExchangeCourseActivity";
                    }
                });
    }

    /**
     * Only sets the page title; the content comes from intData.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        tvPageTitle.setText("课程兑换");
    }

    /**
     * System back goes through the same dialog as the back icon instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        showBackConfirmDialog();
    }
}
