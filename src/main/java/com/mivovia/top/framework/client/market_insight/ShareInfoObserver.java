/*
 * Handles the share-info response for MIPackageActivity. The JSON is parsed into FreeShareBean,
 * and on code 200 with data the four share fields are copied into the activity before its share is
 * started.
 */
package com.mivovia.top.framework.client.market_insight;

import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.google.gson.Gson;

class ShareInfoObserver extends CommonObserver<String> {
    final MIPackageActivity activity;
    @Override
    protected void onSuccess(String response) {
        Gson gson = new Gson();
        // Any exception while parsing or copying, including a null parsed bean, is caught and only
        // printed.
        try {
            FreeShareBean freeShareBean = gson.fromJson(response, FreeShareBean.class);
            if (freeShareBean.getCode() == 200) {
                if (freeShareBean.getData() != null) {
                    FreeShareBean.DataBean data = freeShareBean.getData();
                    activity.shareDesc = data.getShareContentV3();
                    activity.shareUrl = data.getShareLinkV3();
                    activity.shareTitle = data.getShareTitleV3();
                    activity.shareImage = data.getShareLogoV3();
                    // Called after all four fields are set, so the share uses the new values.
                    activity.goshare();
                }
            } else {
                // A non-200 code shows the server message; code 200 with null data does nothing.
                ToastUtils.showToast(freeShareBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    ShareInfoObserver(MIPackageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onError(String error) {

    }
}
