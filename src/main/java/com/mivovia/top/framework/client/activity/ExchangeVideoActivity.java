/*
 * Loads the exchange details for the product and goods ids passed in the launching intent, shows
 * them, and lets the user pick a quantity from 1 to 10 before confirming and sending an exchange
 * request. getLayoutId stores the two ids, and intData later sends them in the confirm request, so
 * getLayoutId must run first. The confirm response fills exchangeData and productType, which the
 * rights-screen and top-up clicks read. A successful exchange posts a RefreshEvent, opens
 * DuiHuanSuccessActivity and closes this screen.
 */
package com.mivovia.top.framework.client.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.ConformExVideoBean;
import com.mivovia.top.framework.client.bean.ExchangeVideoBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ExchangeVideoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    @BindView(R.id.tv_youxiaoqi)
    TextView tv_youxiaoqi;
    @BindView(R.id.iv_content)
    RoundedCornersImageView ivContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.rl_fenshu)
    RelativeLayout rlFenshu;
    @BindView(R.id.ll_zhuanshu)
    LinearLayout llZhuanshu;
    @BindView(R.id.tv_page_title)
    TextView tvPage_title;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_quanyism)
    TextView tv_quanyism;
    String tag;
    /**
     * Response data from intData. It stays null until a 200 response with data arrives, and the
     * rights and top-up clicks do nothing while it is null.
     */
    private ConformExVideoBean.DataBean exchangeData;
    /**
     * Set from the confirm response. It is sent in the RefreshEvent after a successful exchange
     * and passed to the rights screen, and it is 0 until that response is loaded.
     */
    private int productType;
    /**
     * Both ids come from intent extras in getLayoutId and default to 0 when the extra is absent.
     * Both requests send them unchanged.
     */
    private int productId;
    private int goodsId;

    /**
     * Selected quantity, kept between 1 and 10 by the minus and plus buttons. It feeds the tip
     * text, the confirm dialog and the num parameter of the exchange request.
     */
    int count = 1;


    /**
     * Posts num, goodsId and productId as a map to exchangeVideo. The response body arrives as a
     * raw string and is parsed here with Gson. The inherited loading_dialog is handed to the
     * scheduler transformer.
     */
    private void requestExchange(int num, int
                                         goodsId, int productId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("num", num);
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class).exchangeVideo(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // A parse failure ends in the catch below, which shows a message and
                            // closes this screen.
                            ExchangeVideoBean exchangeVideoPointsBean = new Gson().fromJson(s, ExchangeVideoBean.class);
                            // Only code 200 counts as success. Any other code shows the server
                            // message and leaves the form open, so the user can try again.
                            if (exchangeVideoPointsBean.getCode() == 200) {
                                ExchangeVideoBean.DataBean data = exchangeVideoPointsBean.getData();
                                // The event is posted before this screen finishes, carrying the
                                // productType loaded by intData.
                                EventBus.getDefault().post(new RefreshEvent(productType));
                                Intent intent = new Intent(ExchangeVideoActivity.this, DuiHuanSuccessActivity.class);
                                // orderId is added only when the response has data. Otherwise the
                                // success screen gets no orderId extra, while amount and both ids
                                // are still sent.
                                if (data != null) {
                                    intent.putExtra("orderId", data.getOrderId());
                                }
                                // amount is the requested quantity (count), not a price.
                                intent.putExtra("amount", num);
                                intent.putExtra("productId", productId);
                                intent.putExtra("goodsId", goodsId);
                                startActivity(intent);
                                // Finishing here means going back from the success screen does not
                                // return to this already submitted form.
                                finish();
                            } else {
                                ToastUtils.showToast(exchangeVideoPointsBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The message warns against exchanging again, and the screen closes so
                            // the same form cannot be sent twice.
                            ToastUtils.showToast("兑换结果获取失败，请勿重复兑换");
                            finish();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Transport or HTTP failures only show the message. The screen stays open
                        // and count keeps its value.
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * 去掉内容中的 # 号后显示，原先被 #...# 包裹的部分标为橙色
     */

    private void setDataColorForm(String content, TextView mTvTextColor) {
        try {
            String substring = content.replace("#", "");
            SpannableString spannableString = new SpannableString(substring);
            String pattern = "(#.+?#)";
            Pattern r1 = Pattern.compile(pattern);
            Matcher m = r1.matcher(content);
            while (m.find()) {
                String var = m.group(0);
                int index = content.indexOf(var);
                // Removes the opening and closing # of this one match, giving the text length used
                // for the span end.
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // var and realVar are quoted so replaceFirst treats them as literal text.
                content = content.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), index, index + realVar.length(), 0);
            }
            mTvTextColor.setText(spannableString);
        } catch (Exception e) {
            // On any failure the TextView gets uncolored text instead of staying empty.
            mTvTextColor.setText(content);
            e.printStackTrace();
        }
    }

    /**
     * 课程停售提示弹窗，任一按钮都会关闭当前页面
     */
    private void showPop() {
        final AlertDialog dialog = new AlertDialog.Builder(ExchangeVideoActivity.this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_xiajia_layout, null);
        TextView tvDialogTitle = dialogView.findViewById(R.id.tv_title);
        tvDialogTitle.setText("该课程已停售，不能支付。");
        TextView tvNo = dialogView.findViewById(R.id.tv_no);
        TextView tvYes = dialogView.findViewById(R.id.tv_yes);
        dialog.setView(dialogView);
        // Back and outside taps cannot dismiss the dialog, so the only way out is a button, and
        // both buttons also finish the activity.
        dialog.setCancelable(false);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        productId = intent.getIntExtra("productId", 0);
        goodsId = intent.getIntExtra("goodsId", 0);
        return R.layout.activity_exchange_video;
    }

    @Override
    public void intData() {
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("productId", productId);
        paramsMap.put("goodsId", goodsId);
        RxHttpUtils.createApi(NewAndroidApi.class).confirmExchangeVideo(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            ConformExVideoBean conformExVideoBean = gson.fromJson(s, ConformExVideoBean.class);
                            if (conformExVideoBean.getCode() == 200) {
                                try {
                                    exchangeData = conformExVideoBean.getData();
                                    // With no data, the views keep their layout defaults and
                                    // exchangeData stays null.
                                    if (exchangeData == null) return;
                                    productType = exchangeData.getProductType();
                                    if (tvZhanghao != null) {
                                        // Prefixing "" turns any value into text, so a null field
                                        // appears as "null".
                                        tvZhanghao.setText("" + exchangeData.getShowInfo());
                                    }
                                    tvTuichu.setText("" + exchangeData.getExchangeCount());
                                    tv_youxiaoqi.setText("" + exchangeData.getMark());
                                    tv_quanyism.setText("" + exchangeData.getExchangeInstructions());

                                } catch (Resources.NotFoundException e) {
                                    try {
                                        CrashReport.postCatchedException(e);
                                        e.printStackTrace();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    return;
                                }
                                // A separate try, so a failure loading the logo, title or price
                                // does not undo the fields already set above.
                                try {
                                    Glide.with(ExchangeVideoActivity.this).load(exchangeData.getLogoUrl()).into(ivContent);
                                    tvTitle.setText("" + exchangeData.getGoodsName());
                                    tvUnitamount.setText("" + exchangeData.getPriceDesc());
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Resources.NotFoundException e1) {
                                        CrashReport.postCatchedException(e1);
                                        e1.printStackTrace();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                // Return after success so the non-200 code checks below are
                                // skipped.
                                return;
                            }
                            // Code 910 ends the handler with no message. Code 401 goes to the
                            // AppUtils 401 handling and login check with the server message. Any
                            // other code shows the message.
                            if (conformExVideoBean.getCode() == 910) {
                                return;
                            } else if (conformExVideoBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(ExchangeVideoActivity.this, ExchangeVideoActivity.this, conformExVideoBean.getMsg());
                                return;
                            } else {
                                ToastUtils.showToast(conformExVideoBean.getMsg());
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
                        // Label string this observer returns to the HTTP library through setTag.
                        return "取消网络请求PayOrderActivity";
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // super runs first. The float window is then hidden if one exists, and any exception is
        // caught so destruction still completes.
        super.onDestroy();
        try {
            if (FloatWindow.get() != null) {
                FloatWindow.get().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_quanyi, R.id.bt_jian, R.id.bt_jia, R.id.tv_chongzhi, R.id.tv_zhifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_quanyi:
                // Opens the rights screen only when AppUtils.isFastClick() returns true and the
                // confirm data has loaded. It passes productType, the product rights and tag.
                if (AppUtils.isFastClick() && exchangeData != null) {
                    Intent intent = new Intent(ExchangeVideoActivity.this, QuanYiActivity.class);
                    intent.putExtra("productType", productType);
                    intent.putExtra("quanyi", exchangeData.getProductRights());
                    intent.putExtra("tag", tag);
                    startActivity(intent);
                }
                break;
            case R.id.bt_jian:
                try {
                    // Lower bound: at count 1 a press changes nothing, and both texts keep their
                    // values.
                    if (count > 1) {
                        count--;
                        tvNumb.setText("" + count);
                        tv_tip.setText("本次共买赠" + count + "个视频，消耗转赠额度" + count + "次");
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
                break;
            case R.id.bt_jia:
                try {
                    // Upper bound: from 9 a press gives 10. The next press shows the limit toast,
                    // count stays 10, and both texts are rewritten with the same value.
                    if (count < 10) {
                        count++;
                    } else {
                        ToastUtils.showToast("最多只能买赠十份");
                    }
                    tvNumb.setText("" + count);
                    tv_tip.setText("本次共买赠" + count + "个视频，消耗转赠额度" + count + "次");

                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                }
                break;

            case R.id.tv_zhifu:

                // Unlike showPop, this dialog keeps default cancelability. No only dismisses it,
                // so the form remains usable.
                final AlertDialog dialog = new AlertDialog.Builder(ExchangeVideoActivity.this).create();
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_duihuan_layout, null);
                TextView tvContent = dialogView.findViewById(R.id.tv_content);
                TextView tvNo = dialogView.findViewById(R.id.tv_no);
                TextView tvYes = dialogView.findViewById(R.id.tv_yes);
                // The text uses count as it is when the dialog opens. zhiFu reads count again when
                // Yes is tapped.
                tvContent.setText("本次将消耗您" + count + "次会员短视频转赠额度，兑换成功后将无法修改、退换，请再次确认。");
                dialog.setView(dialogView);
                tvNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the request starts, so it is gone while
                        // the loading dialog shows.
                        dialog.dismiss();

                        zhiFu();
                    }
                });
                dialog.show();


                break;
            case R.id.tv_chongzhi:
                // Opens the route URL from the confirm data through AppLinksUtil. Nothing happens
                // before that data loads.
                if (exchangeData != null)
                    AppLinksUtil.getlinkport(exchangeData.getRouteUrl(), this);
                break;
        }
    }

    /**
     * Runs the exchange for the current count only when AppUtils.isFastClick() returns true. Any
     * exception thrown while starting the request is reported to Bugly and not rethrown.
     */
    public void zhiFu() {
        try {
            if (com.mivovia.top.framework.client.utils.AppUtils.isFastClick()) {
                requestExchange(count, goodsId, productId);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }

    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Sets the tip for the starting count of 1, so it matches the quantity before any button
        // is pressed.
        tv_tip.setText("本次共买赠" + count + "个视频，消耗转赠额度" + count + "次");

    }

    @Override
    public void onBackPressed() {

        // Calls finish directly instead of the superclass back handling.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
