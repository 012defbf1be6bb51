package com.mivovia.top.framework.client.activity;

import android.view.View;

import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.bean.MyBean;

/**
 * Answer of the update check: keeps the version found for the next start and shows the update
 * panel when there is a newer version, or hides the one an earlier start kept when there is none.
 */
class MainActivity$12 extends CommonObserver<String> {
   final MainActivity  mainActivity;

    MainActivity$12(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    protected void onError(String errorMsg) {
    }

    @Override
    protected void onSuccess(String s) {
        MyBean bean = MyBean.objectFromData(s);
        if (bean == null || bean.getCode() != 200 || bean.getData() == null || bean.getData().getVersion() == null) {
            return;
        }
        MyBean.Data.Version version = bean.getData().getVersion();
        SPUtils.put(Constant.downloadUrl, version.getDownloadUrl());
        SPUtils.put(Constant.hasUpdate, version.getHasUpdate());
        SPUtils.put(Constant.optional, version.getOptional());
        SPUtils.put(Constant.version, version.getVersion());
        SPUtils.put(Constant.versionDesc, version.getVersionDesc());
        if (version.getHasUpdate() == 1) {
            mainActivity.showUpdate(version.getVersion(), version.getVersionDesc(), version.getDownloadUrl(), version.getOptional());
            mainActivity.tvUpdate.setOnClickListener(new MainActivity$12$2(this, null));
            mainActivity.tvYesLoad.setOnClickListener(new MainActivity$12$3(this, null, version.getOptional()));
        } else {
            mainActivity.llUp.setVisibility(View.GONE);
        }
    }
}
