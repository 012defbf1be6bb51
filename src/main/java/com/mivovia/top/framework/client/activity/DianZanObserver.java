/*
 * Handles the reply to a like request sent by LiuYanActivity. The JSON body is parsed into
 * DianZanBean, and its code picks a thank-you toast, a login redirect or the server's message.
 */
package com.mivovia.top.framework.client.activity;

import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;

class DianZanObserver extends CommonObserver<String> {
    final LiuYanActivity activity;

    DianZanObserver(LiuYanActivity activity) {
        this.activity = activity;
    }
    @Override
    protected void onError(String errorMsg) {
        // Network or transport errors are only shown as a toast.
        ToastUtils.showToast(errorMsg);
    }

    @Override
    protected void onSuccess(String response) {
        DianZanBean dianZanBean = new Gson().fromJson(response, DianZanBean.class);
        // Code 200 thanks the user; 401 passes the message to AppUtils.checkTokenToLogin1 with the
        // activity; any other code shows the server's msg.
        if (dianZanBean.getCode() == 200) {

            ToastUtils.showToast("感谢您的认可");
        }else if (dianZanBean.getCode() == 401){
            AppUtils.checkTokenToLogin1(activity,activity,dianZanBean.getMsg());

        }else {
            ToastUtils.showToast(dianZanBean.getMsg());
        }
    }

    @Override
    protected String setTag() {
        return "取消网络请求LianXiFragment";
    }
}
