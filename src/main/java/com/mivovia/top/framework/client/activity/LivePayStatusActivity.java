/*
 * Polls the server for the status of the order whose id is stored in shared preferences and shows
 * the outcome on a result screen. upLoad sends the sync request, and its callback calls upLoad
 * again after a transport error, after a non-200 reply code, and after any order status other than
 * 2. So requests repeat until status 2 arrives or onDestroy cancels them by the shared tag string.
 * On status 2 it posts a RefreshEvent with the product type and fills the image and text according
 * to order type and product type. The action button goes through a one-second delayed handler
 * message that logs an analytics event and finishes.
 */
package com.mivovia.top.framework.client.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.OrderStatusBean;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LivePayStatusActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_gotoplayactivity)
    TextView tvGotoplayactivity;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.iv_stutas)
    ImageView ivStutas;
    String tag;
    private Long orderId;
    private boolean flag = false;
    private String productName;
    private String amount;
    private int productType;

    @Override
    public int getLayoutId() {
        // Falls back to 0L when nothing is stored under the key, and 0 is then sent as the orderId
        // in every request.
        orderId = SPUtils.get(Constant.CurrentOrderId, 0L);
        return R.layout.activity_live_pay_status;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void intData() {
        upLoad();
    }

    /**
     * Builds a one-entry body with the order id, runs the call with the library's scheduler switch
     * and handles the reply in an anonymous observer whose tag ties it to the cancel in onDestroy.
     */
    private void upLoad() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        RxHttpUtils.createApi(AndroidApi.class)
                .syncOrder(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // Starts another request at once, so each failed attempt is followed
                        // directly by a new one.
                        upLoad();
                    }

                    @Override
                    protected void onSuccess(String result) {
                        OrderStatusBean orderStatusBean = new Gson().fromJson(result, OrderStatusBean.class);
                        // A code of 200 only means the reply envelope is valid; the order itself
                        // is judged by getStatus below.
                        if (orderStatusBean.getCode() == 200) {
                            OrderStatusBean.DataBean.OrderBean order = orderStatusBean.getData().getOrder();
                            productType = order.getProductType();
                            // Status 2 is the only case that ends polling; every other status
                            // takes the pending branch and calls upLoad again.
                            if (orderStatusBean.getData().getOrder().getStatus() == 2) {
                                try {
                                    // 订单成功之后，通知首页，重新加载数据
                                    EventBus.getDefault().post(new RefreshEvent(productType));
                                    // Order type 4 is checked before product type, so such an
                                    // order shows the quantity text from getNum whatever its
                                    // productType is.
                                    if (orderStatusBean.getData().getOrder().getOrderType() == 4) {
                                        ivStutas.setBackgroundResource(R.mipmap.zfcg);
                                        tvTimelimit.setText("已购买《" + order.getProductName() + "》" + order.getNum() + "份,\n可到“学课”->“赠送课”去赠送给任意好友。");
                                        ivStutas.setVisibility(View.VISIBLE);
                                        tvGotoplayactivity.setVisibility(View.VISIBLE);
                                    } else {
                                        // Product type picks the button label and where-to-find
                                        // hint: 4 and 19 each get their own wording, and any other
                                        // value, e.g. 1 or 2, gets the default course text.
                                        if (productType == 4) {
                                            tvGotoplayactivity.setText("返回专属空间");
                                            tvTimelimit.setText("《" + order.getProductName() + "》  学习有效期至" + order.getExpTime() + "\n" + "可到“我的”->“线下面授班专属空间”中查看");
                                        } else if (productType == 19) {
                                            tvTimelimit.setText("《" + order.getProductName() + "》  学习有效期至" + order.getExpTime() + "\n可到“专题短视频列表”->“我的视频”中查看");
                                            tvGotoplayactivity.setText("返回继续观看");
                                        } else {
                                            tvTimelimit.setText("《" + order.getProductName() + "》  学习有效期至" + order.getExpTime() + "\n可到“学课”->“已购课程”->“最近购买”中查看");
                                            tvGotoplayactivity.setText("返回学习课程");
                                        }
                                        ivStutas.setBackgroundResource(R.mipmap.zfcg);
                                        tvGotoplayactivity.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // Shows the pending image and message on every non-2 reply,
                                    // then asks again.
                                    ivStutas.setBackgroundResource(R.mipmap.clz);
                                    tvTimelimit.setText("由于第三方支付系统的原因，2个工作日订单状 态未发生变化，请联系客服解决。");
                                    tvGotoplayactivity.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                upLoad();
                            }

                        } else {
                            // The retry starts before the toast, so a persistent error code shows
                            // one toast per round trip.
                            upLoad();
                            ToastUtils.showToast(orderStatusBean.getMsg());
                        }

                    }

                    @Override
                    protected String setTag() {
                        // Must equal the string passed to RxHttpUtils.cancel in onDestroy, or
                        // pending requests are not cancelled.
                        return "取消网络请求PayStatusActivity";
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpUtils.cancel("取消网络请求PayStatusActivity");
        // Removing message 0 stops a click made within the last second from running handleMessage
        // after destroy.
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tag = getIntent().getStringExtra("tag");
        // Hides the floating window while this screen is in front; nothing here shows it again.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_gotoplayactivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gotoplayactivity:
                // The finish and analytics call run 1000 ms after the tap, through message 0.
                handler.sendEmptyMessageDelayed(0,1000);
                break;
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, which runs handleMessage on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // productType 1 maps to "single", 2 to "jingpin", and every other value, including
                // 4 and 19, to "system_N".
                String product = (productType == 1) ? "single" : (productType == 2) ? "jingpin" : "system_N";
                Map<String, Object> map = new HashMap<>();
                map.put("type", "self");
                map.put("product", product);
                MobclickAgent.onEventObject(activity, "Results_Return", map);
                finish();
            }
        }
    };

}
