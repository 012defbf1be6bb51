/*
 * Takes a phone number, prefilled from the "phone" extra, and offers two ways on. Back returns to
 * PwdLoginActivity with whatever was typed. Next, when the trimmed number is 11 characters long,
 * opens SetPWDInputCodeActivity with it under the key "phonenumber".
 */
package com.mivovia.top.framework.client.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * Forgotten password, first step: the phone number (the "phone" extra, or typed) goes on to
 * SetPWDInputCodeActivity, which sends the SMS code.
 */
public class FindPwdActivity extends BaseActivity {
    EditText etPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.et_phone);
        // A missing extra leaves the field empty, since TextView treats null text as empty.
        etPhone.setText(getIntent().getStringExtra("phone"));
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            // Back passes the number even if it is incomplete, and closes this screen.
            startActivity(new Intent(this, PwdLoginActivity.class).putExtra("phone", etPhone.getText().toString().trim()));
            finish();
        });
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // Only the trimmed length is checked, so any 11-character entry goes on. This screen
            // stays open underneath the next one.
            if (phone.length() != 11) {
                ToastUtils.showToast("请输入正确的手机号");
            } else {
                startActivity(new Intent(this, SetPWDInputCodeActivity.class).putExtra("phonenumber", phone));
            }
        });
    }

    @Override
    public void intData() {

    }
}
