/*
 * Lets the user write and submit a note for a goods and product pair whose ids come from the
 * launching intent. A text watcher caps the note at textall characters, updates the counter and
 * switches the send button between its active and grey looks. Tapping send trims the text and
 * posts it through uploadNote. The screen closes only when the JSON reply carries code 200.
 * onResume shows or hides the shared float window according to the intent's "tag" flag.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.AndroidApi;
import com.google.gson.Gson;

import java.util.HashMap;

public class HFCommitNoteActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView tv_title;
    private TextView tvSendNote;
    private TextView tvTextnum;
    /**
     * Maximum note length in characters; the counter text repeats 1500 as a literal, so both must
     * change together.
     */
    private int textall = 1500;
    private EditText etEditNote;
    private int goodsId, productId;

    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        // Missing extras default to 0; sendNote sends these ids unchanged.
        goodsId = intent.getIntExtra("goodsId", 0);
        productId = intent.getIntExtra("productId", 0);
        return R.layout.activity_commit_note_hf;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ivBack = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tvSendNote = findViewById(R.id.tv_send_note);
        tvTextnum = findViewById(R.id.tv_textnum);
        etEditNote = findViewById(R.id.et_edit_note);
        // Title and hint embed the business name stored under ReviewBizName, or an empty string
        // when none is stored.
        tv_title.setText("发表" + SPUtils.get(Constant.ReviewBizName, ""));
        etEditNote.setHint("欢迎参与交流，" + SPUtils.get(Constant.ReviewBizName, "") + "将由平台筛选后公开显示。");
        etEditNote.setFocusable(true);
        etEditNote.setFocusableInTouchMode(true);
        etEditNote.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE opens the keyboard together with the focused editor.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etEditNote.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged, which runs before afterTextChanged for the same edit, so the
            // length check below sees the text just typed.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state plus white text mark the send button active only while the
                // box has content.
                if (s.length() > 0) {
                    tvSendNote.setSelected(true);
                    tvSendNote.setTextColor(getResources().getColor(R.color.textfff));
                } else {
                    tvSendNote.setSelected(false);
                    tvSendNote.setTextColor(getResources().getColor(R.color.text999));
                }
                int number = textall - s.length();
                selectionStart = etEditNote.getSelectionStart();
                selectionEnd = etEditNote.getSelectionEnd();
                // over the limit: drop the character before the cursor
                if (temp.length() > textall) {
                    // With the limit at 1500, typing one character at the end gives length 1501
                    // with the cursor at 1501, so the range 1500 to 1501 is removed, which is the
                    // new character.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText runs this watcher again with the shortened text, which is no longer
                    // over the limit, so nothing more is deleted.
                    etEditNote.setText(s);
                    etEditNote.setSelection(tempSelection);
                }
                // The counter shows the current length against the fixed 1500 maximum.
                tvTextnum.setText(temp.length() + "/1500");
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSendNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text made only of whitespace count as empty, which gets a prompt
                // instead of a request.
                String s = etEditNote.getText().toString().trim();
                if (s.length() > 0) {
                    sendNote(s);
                } else {
                    ToastUtils.showToast("请输入" + SPUtils.get(Constant.ReviewBizName, "") + "内容");
                }

            }
        });

    }

    private void sendNote(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .uploadNote(goodsId, productId, content)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On request failure only a toast is shown and the screen stays open, so
                        // the text is kept for another try.
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The reply is parsed as SuccessBean. Code 200 thanks the user and closes
                        // the screen; any other code shows the server message and keeps the screen
                        // open.
                        SuccessBean suc = new Gson().fromJson(data, SuccessBean.class);
                        if (suc.getCode() == 200) {
                            ToastUtils.showToast("感谢您的分享，审核通过后将展示您的" + SPUtils.get(Constant.ReviewBizName, ""));
                            finish();
                        } else {
                            ToastUtils.showToast(suc.getMsg());
                        }
                    }
                });
    }
    @Override
    public void intData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A true "tag" extra makes sure the float window is visible; otherwise it is hidden. Both
        // branches skip the call when FloatWindow.get() returns null.
        if (getIntent().getBooleanExtra("tag",false)){
            if (FloatWindow.get() != null) {
                if (!FloatWindow.get().isShowing()){
                    FloatWindow.get().show();
                }
            }
        }else {
            if (FloatWindow.get() != null) {
                if (FloatWindow.get().isShowing()){
                    FloatWindow.get().hide();
                }
            }
        }

    }
}
