/*
 * Verifies the signed-in user by SMS code. Tapping the send button starts a resend countdown and
 * asks the server to send a code to the stored phone number. Once every box of the VerifyEditText
 * is filled, the code is sent for checking. A 200 reply carries a keyInfo value, which is passed
 * to SettingSetpwdActivity, and this screen then finishes. Both requests go through
 * Transformer.switchSchedulers with the loading_dialog, and failures are shown as toasts.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mivovia.top.framework.client.bean.CheckCodeBean;
import com.mivovia.top.framework.client.bean.Codebean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountDownHelper1;
import com.google.gson.Gson;
import com.songsenior.verifyedittext.VerifyEditText;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vet1)
    VerifyEditText vet1;
    /**
     * Read in init from the value stored under Constant.userName. It feeds both the masked label
     * and the mobile parameter of requestSmsCode.
     */
    private String phoneNumber;
    private boolean codeSent = false; // 标记验证码是否已发送过，默认未发送
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }
    /**
     * Sends the typed code under the key smsCode and acts on the code field of the parsed
     * CheckCodeBean. If it is 200, SettingSetpwdActivity opens with the returned keyInfo extra and
     * this screen finishes. Any other value clears the boxes and shows the server message.
     */
    private void checkSmsCode(String verificationCode) {

        Map<String, String> map=new HashMap<>();
        map.put("smsCode", verificationCode);

        RxHttpUtils.createApi(AndroidApi.class)
                .CheckSmsCode(map)

                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        CheckCodeBean checkCodeBean=new Gson().fromJson(bean,CheckCodeBean.class);
                        if(checkCodeBean.getCode()==200){
                            String keyInfo = checkCodeBean.getData().getKeyInfo();
                            Intent intent = new Intent(ChangePwdActivity.this, SettingSetpwdActivity.class);
                            intent.putExtra("keyInfo",keyInfo);
                            startActivity(intent);
                            finish();
                        }else{
                            ChangePwdActivity.this.vet1.clearContent(); // 校验失败，清空输入
                            ToastUtils.showToast(checkCodeBean.getMsg());
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Requests a code for loginphone, with bizType and checkUser fixed at "21" and "0". Only a
     * non-200 reply or a transport error is reported; a successful send shows nothing.
     */
    private void requestSmsCode(String loginphone){
        Map<String, String> map=new HashMap<>();
        map.put("bizType", "21");
        map.put("checkUser", "0");
        map.put("mobile",loginphone);

        RxHttpUtils.createApi(AndroidApi.class)
                .getCode(map)

                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        Codebean checkCodeBean=new Gson().fromJson(bean,Codebean.class);
                        if(checkCodeBean.getCode()!=200){
                            ToastUtils.showToast(checkCodeBean.getMsg());
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Hides the middle four digits of an 11-character number, for example 13812345678 becomes
     * 138****5678. Null, empty or any other length is returned unchanged.
     */
    private String maskPhone(String phone) {
        // 检查手机号是否有效，一般为11位数字
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone; // 不符合长度要求时返回原号码
        }
        // 使用substring方法截取手机号的前三位和后四位，中间用星号填充
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        phoneNumber= SPUtils.get(Constant.userName,"");
        String failphone =maskPhone(phoneNumber);
        tvPhone.setText("发送验证码至手机号 "+failphone);
        // Fires when all boxes are filled, so verification starts without a submit button. After a
        // failed check, clearContent lets the next full entry trigger it again.
        vet1.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String verificationCode) {
                checkSmsCode(verificationCode);
            }


        });
    }



    @Override
    protected void onResume() {
        super.onResume();

        // get() is checked for null before the shared FloatWindow is asked whether it is showing.
        // The window is hidden on every return to the foreground.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    @Override
    public void intData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Nothing happens unless AppUtils.isFastClick() returns true. The countdown starts
                // before the request, so it runs even if the request fails.
                if(AppUtils.isFastClick()){
                    codeSent=true;
                    showDelayTime(tvSendCode);
                    requestSmsCode(phoneNumber);
                }
                break;
        }
    }

    private CountDownHelper1 countDownHelper;
    /**
     * Removes the button background and starts a CountDownHelper1 on that TextView with a retry
     * label and the values 60 and 1. Each qualifying tap creates a new helper that replaces the
     * field.
     */
    public void showDelayTime(TextView tvSendCode) {
        //使用特定的CountDownHelper
        tvSendCode.setBackgroundResource(0);
        countDownHelper = new CountDownHelper1(tvSendCode, null, "重新发送", 60, 1, this);
        //倒计时结束监听
        countDownHelper.setOnFinishListener(new CountDownHelper1.OnFinishListener() {
            // setPadding takes pixels, so the button gets 5 px of horizontal padding once the
            // countdown ends.
            @Override
            public void onFinish() {
                //倒计时结束后的处理
                tvSendCode.setPadding(5,0,5,0);
            }
        });
        //启动倒计时
        countDownHelper.start();
    }
}
