/*
 * Lets the user write and send a reply to a note, using the reply target and note id passed in the
 * launching intent. Input works as on the note screen but is capped at 500 characters, with the
 * same counter and send-button states. On send, the trimmed text, the two intent ids and the
 * stored user id go into one map posted through createReviewsAnswer. The screen closes only when
 * the reply carries code 200.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.AndroidApi;
import com.google.gson.Gson;

import java.util.HashMap;

public class HFCommitReplyActivity extends BaseActivity{
    ImageView ivBack;
    EditText etEditNote;
    TextView tvSendNote;
    TextView tvTextnum;
    /**
     * Maximum reply length; the counter text repeats 500 as a literal, so both must change
     * together.
     */
    private int textall = 500;
    private int replyUserId,noteId;

    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        // Missing extras default to 0, and that 0 is what sendNote sends.
        replyUserId = intent.getIntExtra("replyUserId",0);
        noteId = intent.getIntExtra("noteId",0);
        return R.layout.activity_commit_reply;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ivBack = findViewById(R.id.iv_back);
        tvSendNote = findViewById(R.id.tv_send_note);
        etEditNote = findViewById(R.id.et_edit_note);
        tvTextnum = findViewById(R.id.tv_textnum);
        etEditNote.setFocusable(true);
        etEditNote.setFocusableInTouchMode(true);
        etEditNote.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE opens the keyboard at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etEditNote.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Captured before afterTextChanged runs for the same edit, so the limit check uses
                // the text just typed.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button looks active while there is any text and grey when the box is
                // empty.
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
                    // At the 500 limit, a character typed at the end gives length 501 with the
                    // cursor at 501, so the range 500 to 501 is removed, which is the new
                    // character.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText runs this watcher again on the trimmed text, which is within the
                    // limit, so nothing more is deleted.
                    etEditNote.setText(s);
                    etEditNote.setSelection(tempSelection);
                }
                tvTextnum.setText(temp.length() + "/500");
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
                // Whitespace-only input trims to empty and only gets a prompt toast.
                String s = etEditNote.getText().toString().trim();
                if (s.length()>0) {
                    sendNote(s);
                } else {
                    ToastUtils.showToast("请输入" + SPUtils.get(Constant.ReviewBizName, "") + "内容");
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void intData() {

    }

    private void sendNote(String content) {
        Log.e("ReplyDetailsActivity", "replyUserId:" + replyUserId);
        // Current user id from preferences, or 0 when none is stored.
        int userId = SPUtils.get(Constant.userid, 0);
        HashMap<String, Object> map = new HashMap<>();
        // These keys are the field names sent to createReviewsAnswer, so a renamed key changes the
        // request.
        map.put("content", content);
        map.put("noteId", noteId);
        map.put("replyUserId", replyUserId);
        map.put("userId", userId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .createReviewsAnswer(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed request only shows a toast; the screen and its text stay for
                        // another try.
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // Code 200 thanks the user and closes the screen; any other code shows the
                        // server message and keeps the text.
                        SuccessBean suc = new Gson().fromJson(data, SuccessBean.class);
                        if (suc.getCode() == 200) {
                            ToastUtils.showToast("感谢您的分享，审核通过后将展示您的回复");
                            finish();
                        } else {
                            ToastUtils.showToast(suc.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
