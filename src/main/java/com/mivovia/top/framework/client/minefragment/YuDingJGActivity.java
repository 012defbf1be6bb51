/*
 * Shows the result of paying for a booking. init reads the order id from the launching intent, and
 * intData starts upLoad, which asks the server for that order. The reply sets the status icon, the
 * hint text and which buttons show. A pay status of 10 shows the success state with the view and
 * back buttons. Any other status, and any request error, shows the waiting state with a refresh
 * button that runs the same query again. The view and back buttons go to TopLiveCenterActivity
 * when the stored login flag is set, and to the login flow otherwise.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.YuDingDetailBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.pelrinex.thirdpart.blankj.utilcode.util.ActivityUtils;

import java.util.HashMap;

/**
 * 文件描述：预约的结果
 */
public class YuDingJGActivity extends BaseActivity {


    /**
     * Finishes the activity only for a message whose what is 0. onDestroy removes pending 0
     * messages and drops the handler, so nothing queued can run after destruction.
     */
    Handler finishHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                finish();
            }
        };
    };
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    @BindView(R.id.tv_gotoback)
    TextView tvGotoback;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    /**
     * The order id sent to the server, taken from the "orderId" intent extra.
     */
    private long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yu_ding_jgactivity;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Falls back to 0 when the launching intent has no "orderId" extra, and that 0 is then
        // sent in the query.
        orderId = getIntent().getLongExtra("orderId", 0);

    }

    @Override
    public void intData() {
        upLoad();
    }

    /**
     * Sends a single-entry map {orderId} to queryBookingOrder. The result is shown through the
     * observer below, and the observer's tag lets onDestroy cancel the call.
     */
    private void upLoad() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        String dfd = orderId + "";

        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryBookingOrder(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // A failed request is toasted and then treated like an unpaid order, so the
                    // user still gets the refresh button to try again.
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);

                        // Guards the view updates so an exception while touching the views is only
                        // printed and does not escape the callback.
                        try{
                            ivStatus.setBackgroundResource(R.mipmap.clz);
                            tvGotoback.setVisibility(View.VISIBLE);
                            tvChakan.setVisibility(View.GONE);
                            tvRefresh.setVisibility(View.VISIBLE);
                            tvTishi.setText("正在等待第三方支付结果，需稍等片刻。点击下方刷新按钮查看订单结果。如有疑问请联系客服。");

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }

                    @Override
                    protected void onSuccess(String res) {
                        try {

                            // A malformed body or a null data object throws inside this try; the
                            // exception is only printed and the screen keeps its previous state.
                            YuDingDetailBean yuDingDetailBean = new Gson().fromJson(res, YuDingDetailBean.class);

                            // Any code other than 200 only toasts the server message and leaves
                            // the icon, text and buttons unchanged.
                            if (yuDingDetailBean.getCode() == 200) {

                                // Worked case: payStatus 10 shows the success icon, the view and
                                // back buttons, and hides refresh. payStatus 0, or any other
                                // value, falls to the waiting branch with refresh visible.
                                if (yuDingDetailBean.getData().getPayStatus() == 10) {
                                    ivStatus.setBackgroundResource(R.mipmap.zfcg);
                                    tvTishi.setText("您可在“参训订单”查看您本次预订详情");


                                    tvGotoback.setVisibility(View.VISIBLE);
                                    tvChakan.setVisibility(View.VISIBLE);
                                    tvRefresh.setVisibility(View.GONE);

                                } else {

                                    try{
                                        ivStatus.setBackgroundResource(R.mipmap.clz);
                                        tvGotoback.setVisibility(View.VISIBLE);
                                        tvChakan.setVisibility(View.GONE);
                                        tvRefresh.setVisibility(View.VISIBLE);

                                        tvTishi.setText("正在等待第三方支付结果，需稍等片刻。点击下方刷新按钮查看订单结果。如有疑问请联系客服。");

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }

                            } else {
                                ToastUtils.showToast(yuDingDetailBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // This tag must match the string cancelled in onDestroy, or the cancel will
                    // not reach this request.
                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "YuDingJGActivity";
                    }
                });

    }


    /**
     * Each action runs only when AppUtils.isFastClick returns true.
     */
    @OnClick({R.id.tv_chakan, R.id.tv_gotoback, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chakan:
                if (AppUtils.isFastClick()) {

                    // The login flag is read from SPUtils and defaults to false. When it is set,
                    // this screen opens TopLiveCenterActivity, marks itself as the "LastActivity"
                    // and finishes. When it is not set, the user is sent to login and this screen
                    // stays open.
                    if (SPUtils.get(Constant.IsAlreadyLogin,false)) {

                        Intent intent1 = new Intent(this, TopLiveCenterActivity.class);
                        intent1.putExtra("LastActivity","YuDingJGActivity");
                        startActivity(intent1);
                        finish();




                    }else{

                        AppUtils.goToOneLogin(this, ActivityUtils.getTopActivity());

                    }

                }
                break;
            case R.id.tv_gotoback:

                if (AppUtils.isFastClick()) {

                    if (SPUtils.get(Constant.IsAlreadyLogin,false)) {

                        // Same as the view button except that no "LastActivity" extra is passed.
                        Intent intent1 = new Intent(this, TopLiveCenterActivity.class);
                        startActivity(intent1);
                        finish();



                    }else{

                        AppUtils.goToOneLogin(this, ActivityUtils.getTopActivity());

                    }

                }
                break;
            case R.id.tv_refresh:

                if (AppUtils.isFastClick()) {
                    // Runs the same query again. Each tap subscribes a new observer under the same
                    // tag.
                    upLoad();
                }


                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any query still in flight by the tag from setTag, so a late reply is not
        // delivered to this destroyed screen.
        RxHttpUtils.cancel("取消网络请求" + "YuDingJGActivity");
        if (finishHandler != null) {
            finishHandler.removeMessages(0);
            finishHandler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On every resume, a floating window that exists and is currently showing is hidden.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }

        }


    }
}
