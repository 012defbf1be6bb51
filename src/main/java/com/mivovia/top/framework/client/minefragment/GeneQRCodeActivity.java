/*
 * Lets a user request a new ticket by entering an account and a goodsId. Two text watchers keep
 * the confirm button's selected state and text color in step with whether both fields contain
 * text. The confirm click re-checks the trimmed inputs before calling makeNewTicket. On a 200
 * reply the screen shows a confirmation toast and finishes; otherwise it shows the server's
 * message or a generic failure toast.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.newTicketBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class GeneQRCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_goodsId)
    EditText etGoodsId;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    /**
     * Sends the account under the key username together with goodsId. A 200 code shows a toast and
     * closes the screen; any other code shows bean.getMsg() and keeps the user on the form so they
     * can retry.
     */
    private void makeNewTicket(String accounts, String goodsId) {
        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("username",accounts);
        stringObjectHashMap.put("goodsId", goodsId);
        RxHttpUtils.createApi(AndroidApi.class).makeNewTicket(stringObjectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {


                            // A parse failure or null response is caught, logged and reported to
                            // the user with a toast.
                            newTicketBean bean = new Gson().fromJson(s, newTicketBean.class);
                            if (bean.getCode() == 200) {
                                ToastUtils.showToast("生成新票成功，请去【我的】页面-【我的门票】查看");
                                finish();
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("请求失败，请稍后重试");
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Errors delivered to the observer's error path are shown to the user
                        // exactly as given, and the form stays open.
                        ToastUtils.showToast(errorMsg);

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gene_qrcode;
    }

    @Override
    public void init(Bundle savedInstanceState) {


        // Each watcher reads the other field's current text, so the button is highlighted only
        // once both fields are non-empty, whichever one was typed last. Lengths are checked
        // untrimmed, so whitespace alone counts as text here.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing one character in etPhone while etGoodsId holds "5" gives 1 >
                // 0 and 1 > 0, so the button is selected and takes the textfff color.
                if (s.length() > 0 && etGoodsId.getText().toString().length()>0) {
                    tvQueding.setSelected(true);
                    tvQueding.setTextColor(getResources().getColor(R.color.textfff));
                } else {
                    tvQueding.setSelected(false);
                    tvQueding.setTextColor(getResources().getColor(R.color.text666));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirror of the etPhone watcher with the fields swapped; both must apply the same rule, or
        // the highlight would depend on which field was edited last.
        etGoodsId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && etPhone.getText().toString().length()>0) {
                    tvQueding.setSelected(true);
                    tvQueding.setTextColor(getResources().getColor(R.color.textfff));
                } else {
                    tvQueding.setSelected(false);
                    tvQueding.setTextColor(getResources().getColor(R.color.text666));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void intData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queding:
                // The request path runs only when AppUtils.isFastClick() returns true; otherwise
                // the tap does nothing.
                if (AppUtils.isFastClick()) {
                    // The button stays clickable even when not highlighted, so emptiness is
                    // checked again here after trimming. Input of only spaces passes the watchers
                    // but is rejected with a toast.
                    String accounts = etPhone.getText().toString().trim();
                    String goodsId = etGoodsId.getText().toString().trim();

                    if (TextUtils.isEmpty(accounts)||TextUtils.isEmpty(goodsId)) {
                        ToastUtils.showToast("请输入账号goodsId");
                    } else {
                        makeNewTicket(accounts, goodsId);

                    }
                }
                break;
        }
    }
}
