/*
 * Edits the details shown on invite cards. intData loads the current profile and fills the fields.
 * Tapping the avatar or QR image opens a one-photo album picker, and onActivityResult routes the
 * chosen photo by request code. The QR code is held only in SPUtils under Constant.wxerweima, and
 * showQrCode redraws its image and delete button from that value whenever it changes. Saving the
 * name and company and uploading an avatar both go through upload, whose name argument decides
 * whether the screen closes or the profile reloads. Both requests share one tag, which onDestroy
 * cancels.
 */
package com.mivovia.top.framework.client.invitement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.observer.StringObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.GlideEngine;
import com.mivovia.top.framework.client.bean.UserAllInfoV407;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改邀请信息 (toppps://ReEditInfoActivity): the name, company, avatar and WeChat QR code that the
 * invite cards show. Name and company are saved to the profile, a new avatar is uploaded, and the
 * QR code picked from the album is kept on this device (SPUtils wxerweima) for the cards.
 */
public class ReEditInfoActivity extends BaseActivity {
    ImageView ivBack;
    TextView tv1;
    EditText edName;
    TextView tv2;
    /**
     * A TextView rather than an EditText, so the account name is shown but cannot be edited or
     * sent with the save.
     */
    TextView edPhone;
    TextView tv3;
    EditText edCompany;
    TextView tvCommite;
    ImageView ivUserimg;
    ImageView ivEwm;
    ImageView iv_delete;
    ScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reedit_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Draws the QR code already stored on the device without waiting for the profile request.
        showQrCode();
    }

    @Override
    public void intData() {
        // Also called by upload after an avatar upload succeeds, so the new avatar URL is loaded
        // into ivUserimg.
        RxHttpUtils.createApi(AndroidApi.class).getUserInformationV407()
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        UserAllInfoV407 info = new Gson().fromJson(response, UserAllInfoV407.class);
                        // A non-200 code or missing data leaves every field as it was and only
                        // shows the server message.
                        if (info.getCode() != 200 || info.getData() == null) {
                            ToastUtils.showToast(info.getMsg());
                            return;
                        }
                        UserAllInfoV407.DataBean data = info.getData();
                        edName.setText(data.getRealName());
                        edPhone.setText(data.getUsername());
                        edCompany.setText(data.getCompanyName());
                        // GlideCircleTransform crops the avatar to a circle.
                        Glide.with(ReEditInfoActivity.this).load(data.getAvatar()).transform(new GlideCircleTransform(activity)).into(ivUserimg);
                        // A code the server keeps is used only while this device has never held one:
                        // a code deleted here is stored as "" and stays deleted.
                        if (SPUtils.get(Constant.wxerweima, (String) null) == null && !TextUtils.isEmpty(data.getWxQrcodeUrl())) {
                            SPUtils.put(Constant.wxerweima, data.getWxQrcodeUrl());
                            showQrCode();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // This is the same tag upload uses, so the single cancel in onDestroy
                        // covers both kinds of request.
                        return "取消网络请求ReEditInfoActivity";
                    }
                });
    }

    private void showQrCode() {
        // Reads with an empty default, so a key never written and a code cleared by iv_delete both
        // show the txmoren placeholder and hide the delete button.
        String qrCode = SPUtils.get(Constant.wxerweima, "");
        iv_delete.setVisibility(TextUtils.isEmpty(qrCode) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(qrCode)) {
            ivEwm.setImageResource(R.mipmap.txmoren);
        } else {
            // Skips Glide's memory cache, so the picture is loaded again each time this runs
            // instead of reused from memory.
            Glide.with(this).load(qrCode).skipMemoryCache(true).into(ivEwm);
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_userimg:
            case R.id.iv_ewm:
                // 101 is the avatar, 102 the QR code.
                EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                        .setCount(1)
                        .start(view.getId() == R.id.iv_userimg ? 101 : 102);
                break;
            case R.id.iv_delete:
                // Stores an empty value instead of removing the key, so the null check in intData
                // no longer copies the server's code back.
                SPUtils.put(Constant.wxerweima, "");
                showQrCode();
                break;
            case R.id.tv_commite:
                // A blank name stops the save with a toast; the company may be empty and is sent
                // as is.
                String name = edName.getText().toString().trim();
                if (name.length() == 0) {
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("realName", name)
                        .addFormDataPart("companyName", edCompany.getText().toString().trim());
                // The non-null name tells upload to store it under Constant.realName and close the
                // screen on success.
                upload(UrlConfig.APPBaseUrl + "v3/blueMain/v407/updateUserInfo", builder, name);
                break;
        }
    }

    /**
     * Posts the form to url; on 200 the stored name follows a saved name, and the screen closes.
     */
    private void upload(String url, MultipartBody.Builder builder, String name) {
        RxHttpUtils.createApi(AndroidApi.class).uploadFiles(url, builder.build().parts())
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new StringObserver() {
                    @Override
                    protected void onSuccess(String response) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.showToast(baseBean.getMsg());
                        if (baseBean.getCode() == 200) {
                            // name is null only for the avatar upload, which keeps the screen open
                            // and reloads the profile; any non-200 code only shows the message.
                            if (name != null) {
                                SPUtils.put(Constant.realName, name);
                                finish();
                            } else {
                                intData();
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ReEditInfoActivity";
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result with no data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        if (photos == null || photos.isEmpty()) {
            return;
        }
        // The QR code is never uploaded; its local file path is stored and showQrCode loads the
        // image from that path.
        if (requestCode == 102) {
            SPUtils.put(Constant.wxerweima, photos.get(0).path);
            showQrCode();
        } else if (requestCode == 101) {
            File file = new File(photos.get(0).path);
            // The single chosen file goes into one form part named files, and upload is given a
            // null name so the screen stays open.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            upload(UrlConfig.APPBaseUrl + "v1/app/users/uploadAvatar", builder, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any profile or upload request still running, so its observer does not touch views
        // after the screen is gone.
        RxHttpUtils.cancel("取消网络请求ReEditInfoActivity");
    }
}
