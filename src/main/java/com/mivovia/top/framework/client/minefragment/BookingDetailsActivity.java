/*
 * Shows one booking order in detail. On load it sends the "bookingOrderId" extra to
 * queryBookingOrderDetails, with the inherited loading dialog passed to the scheduler transformer.
 * The raw string reply is parsed with Gson. The result is shown only when the code is 200 and data
 * is present; otherwise the server message is shown as a toast. Network failures toast the error
 * text instead.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.google.gson.Gson;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.YuDingDetailBean;

import java.util.HashMap;

/**
 * 预订详情 of a ticket: loads the booking order of the "bookingOrderId" extra and shows its class,
 * hotel, room, stay and check-in status.
 */
public class BookingDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Back only closes the screen; the request is not stopped here.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void intData() {
        // The value type is Long because the id travels as a serialized Long extra.
        HashMap<String, Long> map = new HashMap<>();
        // The cast throws ClassCastException if the extra was stored as another type, such as an
        // Integer; a missing extra puts null into the map.
        map.put("bookingOrderId", (Long) getIntent().getSerializableExtra("bookingOrderId"));
        RxHttpUtils.createApi(AndroidApi.class)
                .queryBookingOrderDetails(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        // The reply arrives as a plain string, so it is parsed here rather than by
                        // the HTTP layer.
                        YuDingDetailBean bean = new Gson().fromJson(t, YuDingDetailBean.class);
                        // A code other than 200 or empty data stops before any field is read, so
                        // getData() is never dereferenced as null.
                        if (bean.getCode() != 200 || bean.getData() == null) {
                            ToastUtils.showToast(bean.getMsg());
                            return;
                        }
                        // Appending "" turns each value into text, so a null field shows as the
                        // word null instead of throwing.
                        YuDingDetailBean.Data d = bean.getData();
                        ((TextView) findViewById(R.id.tv_title)).setText(d.getClassName() + "");
                        ((TextView) findViewById(R.id.tv_hotel)).setText(d.getHotelName() + "");
                        ((TextView) findViewById(R.id.tv_roomtype)).setText(d.getRoomName() + "");
                        ((TextView) findViewById(R.id.tv_check_in_time)).setText(d.getInTime() + "");
                        ((TextView) findViewById(R.id.tv_check_out_time)).setText(d.getOutTime() + "");
                        ((TextView) findViewById(R.id.tv_check_in_status)).setText(d.getCheckinStatusDesc() + "");
                    }
                });
    }
}
