/*
 * Receives the result of a WeChat payment and acts on it. onCreate and onNewIntent pass the
 * incoming intent to the WeChat API object, which calls back into onResp. For a pay response,
 * success clears the stored last-activity marker, posts events over EventBus and closes the
 * screen. Failure or cancellation closes the screen and asks the server to cancel the order whose
 * id was saved earlier in SPUtils. Which of the two cancel endpoints is used depends on the
 * last-activity marker kept in the same store.
 */
package com.mivovia.top.framework.client.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.IsYuYueHotel;
import com.easefun.torlevo.livecloudclass.modules.data.IsZhiBo;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.WXPayEvent;
import com.mivovia.top.framework.client.utils.SharedStatic;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI wxApi;

    private boolean paying = false;

    private int payResultCode;


    /**
     * Posts the order id to the cancelOrder endpoint and parses the reply as a BaseBean. A code of
     * 200 needs no action; any other code, or a transport error, is only shown as a toast.
     */
    private void CancleDeal(Long orderID) {
        HashMap<String, Long> map = new HashMap<>();
        map.put("orderId", orderID);
        RxHttpUtils.createApi(AndroidApi.class)
                .cancelOrder(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        response.toString();
                        BaseBean cancleDealBean = new Gson().fromJson(response, BaseBean.class);
                        if (cancleDealBean.getCode() == 200) {
                        } else {
                            ToastUtils.showToast(cancleDealBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }


    /**
     * Same flow as CancleDeal but against the booking-cancel endpoint. The marker is cleared
     * before the request is sent, so a later failure or cancel with that empty marker routes to
     * CancleDeal.
     */
    private void cancelBooking(Long orderID) {
        SPUtils.put(Constant.CurrentLastActicity, "");

        HashMap<String, Long> map = new HashMap<>();
        map.put("orderId", orderID);
        RxHttpUtils.createApi(AndroidApi.class)
                .cancleBookingOrder(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        response.toString();
                        BaseBean cancleDealBean = new Gson().fromJson(response, BaseBean.class);
                        if (cancleDealBean.getCode() == 200) {
                        } else {
                            ToastUtils.showToast(cancleDealBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String response) {
                        ToastUtils.showToast(response);
                    }
                });
    }


    /**
     * Registration is guarded because the default EventBus throws if the same subscriber registers
     * twice; the check in onDestroy mirrors it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // handleIntent dispatches the launching intent to onReq or onResp on this handler.
        wxApi = WXAPIFactory.createWXAPI(this, SharedStatic.WX_APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * setIntent keeps getIntent in step with the newest delivery, and the intent is handled as in
     * onCreate, so a result reaching an existing instance still arrives at onResp.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // 微信会通过这个回调向应用发送请求，也有可能是分享
    }

    @Override
    public void onResp(BaseResp resp) {// 微信各种回调的入口
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {// 微信支付回调
            // 支付是否成功
            if (resp.errCode == -1) {
                // finish() only schedules the end of the activity, so the cancellation below still
                // runs after the toast.
                showToastAndFinish("支付失败");
                // The order id falls back to 0 when none was stored, and that 0 is still sent.
                // With the marker "QueRenDingDanActivity" the booking is cancelled; with any other
                // marker, or an empty one, the plain order cancel runs.
                Long orderID = SPUtils.get(Constant.CurrentOrderId, 0L);
                String LastActicity = SPUtils.get(Constant.CurrentLastActicity, "");
                if (!TextUtils.isEmpty(LastActicity)) {
                    if ("QueRenDingDanActivity".equals(LastActicity)) {
                        cancelBooking(orderID);
                    } else {
                        CancleDeal(orderID);
                    }
                } else {
                    CancleDeal(orderID);
                }

            }
            // Clearing the marker keeps this order's origin from steering a later result.
            // WXPayEvent with 0 and the IsZhiBo and IsYuYueHotel notices then go to whatever
            // subscribers are registered.
            if (resp.errCode == 0) {
                SPUtils.put(Constant.CurrentLastActicity,"");
                /**
                 * 支付成功
                 */
                EventBus.getDefault().post(new WXPayEvent(0));
                EventBus.getDefault().post(new IsZhiBo());
                EventBus.getDefault().post(new IsYuYueHotel());
                showToastAndFinish("支付完成");
            }
            // User cancellation (-2) takes the same cancel route as failure. An errCode other than
            // -1, 0 or -2 matches no branch and leaves the activity open.
            if (resp.errCode == -2) {
                showToastAndFinish("取消支付");
                Long orderID = SPUtils.get(Constant.CurrentOrderId, 0L);
                String LastActicity = SPUtils.get(Constant.CurrentLastActicity, "");
                if (!TextUtils.isEmpty(LastActicity)) {
                    if ("QueRenDingDanActivity".equals(LastActicity)) {
                        cancelBooking(orderID);
                    } else {
                        CancleDeal(orderID);
                    }
                } else {
                    CancleDeal(orderID);
                }

            }
        }
    }

    /**
     * Shows the message and closes this screen; the calling code keeps running after this returns.
     */
    private void showToastAndFinish(String info) {
        ToastUtils.showToast(info);
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(IsZhiBo iszhibo) {

    }

}
