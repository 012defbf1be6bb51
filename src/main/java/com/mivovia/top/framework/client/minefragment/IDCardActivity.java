/*
 * Collects an ID card number and passes it, with the values this screen received, on to
 * SignatureActivity. getLayoutId copies the incoming intent extras into fields, and init reads
 * signStatus and idCard from them, so init relies on getLayoutId having run first. A text watcher
 * keeps the placeholder hint and the next button's color in step with the entered length, and
 * onClick checks the trimmed text again before moving on. The screen registers with EventBus while
 * alive and finishes when a FinishActivitybean event arrives.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.FinishActivitybean;
import com.zyl.customkeyboardview.CustomKeyboardEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//身份证号输入界面
public class IDCardActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backView;
    private CustomKeyboardEditText codeEdit;
    private TextView nextView,tipView,hintView;
    private String idCard;
    private String lastActivity;
    //判断身份证的正则表达式
    private String idCardPattern = "^(\\d{6}(18|19|20)\\d{2}(0[1-9]|1[12])(0[1-9]|[12]\\d|3[01])\\d{3}(\\d|X|x))|(\\d{8}(0[1-9]|1[12])(0[1-9]|[12]\\d|3[01])\\d{3})$";
    private String agreementPdf;

    private int productId;
    private int signStatus;
    private int isSignIDCard;



    @Override
    public int getLayoutId() {
        // Missing string extras leave these fields null and missing int extras become 0; the same
        // keys are written back out when starting SignatureActivity.
        lastActivity = getIntent().getStringExtra("lastactivity");
        productId = getIntent().getIntExtra("productId",0);
        signStatus = getIntent().getIntExtra("signStatus",0);
        agreementPdf = getIntent().getStringExtra("AgreementPDF");
        idCard = getIntent().getStringExtra("idCard");
        isSignIDCard = getIntent().getIntExtra("isSignIDCard",0);
        return R.layout.activity_id_card;
    }

    @Override
    public void intData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void init(Bundle savedInstanceState) {
        backView = (ImageView) findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        codeEdit = (CustomKeyboardEditText)findViewById(R.id.et_code);
        nextView = (TextView) findViewById(R.id.tv_next);
        tipView = (TextView) findViewById(R.id.tv_tishi);
        nextView.setOnClickListener(this);
        hintView = (TextView) findViewById(R.id.tv_hint);
        // The tip is shown only when signStatus is exactly -10; INVISIBLE rather than GONE keeps
        // its space in the layout otherwise.
        if (signStatus == -10){
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.INVISIBLE);
        }

        // The watcher is attached only after setText, so prefilled text does not trigger it; this
        // block repeats its hint and color checks for the initial value. A null idCard skips it
        // and leaves the layout defaults until the user types.
        if (idCard != null) {
            if (idCard.length() > 0) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
            }
            codeEdit.setText(idCard);
            codeEdit.setSelection(idCard.length());//将光标移至文字末尾
            if (idCard.length() == 15 || idCard.length() == 18){
                nextView.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
            } else {
                nextView.setBackgroundColor(getResources().getColor(R.color.text999));
            }
        }

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included: an empty field shows the hint again,
                // and any 15- or 18-character entry gets the ready color whatever its characters
                // are.
                String v = editable.toString();
                if (v.length() > 0) {
                    hintView.setVisibility(View.GONE);
                } else {
                    hintView.setVisibility(View.VISIBLE);
                }

                if (v.length() == 15 || v.length() == 18){
                    nextView.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                } else {
                    nextView.setBackgroundColor(getResources().getColor(R.color.text999));
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.leftin, R.anim.rightout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.leftin, R.anim.rightout);
                break;
            case R.id.tv_next:
                // The button color never blocks a click, so this check on the trimmed text is the
                // real gate: it rejects empty input and any length other than 15 or 18.
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入身份证号码");
                } else if (code.length() != 15 && code.length() != 18) {
                    ToastUtils.showToast("请输入正确的身份证号码");
                } else {
                    // This screen is not finished here and stays in the back stack; the trimmed
                    // number replaces the idCard extra it was given.
                    Intent intent = new Intent(IDCardActivity.this,SignatureActivity.class);
                    intent.putExtra("AgreementPDF",agreementPdf);
                    intent.putExtra("productId",productId);
                    intent.putExtra("signStatus",signStatus);
                    intent.putExtra("isSignIDCard",isSignIDCard);
                    intent.putExtra("idCard",code);
                    intent.putExtra("lastactivity",lastActivity);
                    startActivity(intent);
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs many times, so the check prevents a second registration; unregistering
        // happens only in onDestroy, so events still reach this screen while it sits behind later
        // screens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A visible floating window is hidden while this screen is in front.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishActivitybean message) {
        finish();
    }
}
