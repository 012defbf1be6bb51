/*
 * Lets the user write and submit review text for one reviewId, with a 3000-character limit, a live
 * character counter and a locally stored draft. getLayoutId reads the review id and any starting
 * text from the intent extras. init then wires the views, the input filter and the listeners, and
 * offers to restore a draft saved in the "Toppps_Android" preferences under
 * "CommitNote_<reviewId>". Leaving with non-blank text asks whether to save it as a draft. Sending
 * posts the text through AndroidApi.editReviews; on a code-200 reply it removes the draft, posts a
 * ZBBianjireFresh event and closes the screen. onResume shows or hides the floating window
 * according to the "tag" extra.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.BaseActivity;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.SuccessBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBBianjireFresh;
import com.google.gson.Gson;
import com.pelrinex.thirdpart.blankj.utilcode.util.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommitNoteActivity extends BaseActivity {
    EditText etEditNote;
    TextView tvSendNote;
    ImageView ivBack;
    TextView tvTextnum;

    TextView tvTitle;
    private String noteContent;
    private int reviewId;
    /**
     * Character limit enforced by the input filter and shown in the counter as len/3000;
     * setupNestedScrolling also passes it to setMinHeight.
     */
    private int textall = 3000;
    NestedScrollView nestedScrollView;

    /**
     * Preferences key for this review's draft: "CommitNote_" plus reviewId, for example
     * CommitNote_42.
     */
    String key;
    private SharedPreferences sharedPreferences;

    @Override
    public void intData() {

    }

    @Override
    public int getLayoutId() {
        // Reads reviewId (0 if the extra is missing) and the starting text. init builds the draft
        // key from reviewId, so these fields must be set before init runs.
        Intent intent = getIntent();
        reviewId = intent.getIntExtra("reviewId", 0);
        noteContent = intent.getStringExtra("NoteContent");
        return R.layout.activity_commit_note;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        sharedPreferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        key = "CommitNote_" + reviewId;
        nestedScrollView = findViewById(R.id.scroll_view);

        ivBack = findViewById(R.id.iv_back);
        tvSendNote = findViewById(R.id.tv_send_note);
        tvTextnum = findViewById(R.id.tv_textnum);

        tvTitle = findViewById(R.id.tv_title);


        etEditNote = findViewById(R.id.et_edit_note);
        // With starting text, the cursor moves to the end, the counter shows the text's length and
        // the send button is styled as enabled.
        if (noteContent != null) {

            etEditNote.setText(noteContent);
            etEditNote.setSelection(noteContent.length());
            tvTextnum.setText(noteContent.length() + "/" + textall);
            tvSendNote.setSelected(true);
            tvSendNote.setTextColor(getResources().getColor(R.color.textfff));

        }

        // The title is a fixed prefix plus the business name stored under Constant.ReviewBizName,
        // or just the prefix if no name is stored.
        tvTitle.setText("发表" + SPUtils.get(Constant.ReviewBizName, ""));


        etEditNote.setFocusable(true);
        etEditNote.setFocusableInTouchMode(true);
        etEditNote.requestFocus();
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // dindex is the text length left once the replaced range (dend - dstart) is
                // removed; sindex is the length of the incoming text.
                int dindex = dest.length() - (dend - dstart);
                int sindex = end - start;
                // Worked case: with 2990 characters kept and 20 typed, the total is 3010 > 3000,
                // so allow is 10 and only the first 10 typed characters are kept. With 3000 kept,
                // allow is 0 and the empty string drops the input. Returning null accepts the
                // input unchanged.
                if (dindex + sindex > textall) {
                    int allow = textall - dindex;
                    if (allow <= 0) {
                        return "";
                    } else if (allow >= sindex) {
                        return null;
                    } else {
                        return source.subSequence(start, allow + start);

                    }
                } else {
                    return null;
                }

            }
        };
        // setFilters replaces every filter already on the field, so this is its only length limit.
        etEditNote.setFilters(new InputFilter[]{inputFilter});
        //强制显示输入法键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        etEditNote.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;
            private boolean isSelfChange = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();

                int len = editable.toString().length();
                // The send button looks enabled whenever the field has any characters at all, even
                // though sending trims the text first.
                if (len > 0) {
                    tvSendNote.setSelected(true);
                    tvSendNote.setTextColor(getResources().getColor(R.color.textfff));
                } else {
                    tvSendNote.setSelected(false);
                    tvSendNote.setTextColor(getResources().getColor(R.color.text999));
                }

                // The counter counts untrimmed characters, for example 120/3000.
                tvTextnum.setText(len + "/" + textall);

            }
        });


        setupNestedScrolling();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The trimmed text decides between the save-draft prompt and closing at once, so
                // whitespace-only text closes without asking.
                String s = etEditNote.getText().toString().trim();
                if (s.length() > 0) {
                    showbcDialog(s);
                } else
                    finish();
            }
        });
        tvSendNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    KeyboardUtils.hideSoftInput(CommitNoteActivity.this);

                    String s = etEditNote.getText().toString().trim();

                    // Only non-blank text is sent, and it is sent trimmed.
                    if (s.length() > 0) {
                        sendNote(s);
                    } else {
                        ToastUtils.showToast("请输入" + SPUtils.get(Constant.ReviewBizName, "") + "内容");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A saved non-empty draft brings up the restore prompt every time the screen is created;
        // the empty string written when the user declines brings up nothing.
        String value = sharedPreferences.getString(key, "");


        if (value != null && !TextUtils.isEmpty(value)) {
            showbcDialog1(value);
        }
    }

    @Override
    public void onBackPressed() {

        // Same rule as the back icon: non-blank text gets the draft prompt, anything else just
        // finishes.
        String s = etEditNote.getText().toString().trim();
        if (s.length() > 0) {
            showbcDialog(s);
        } else
            finish();
    }

    /**
     * Asks whether to keep the unsent text; both choices close the screen.
     */
    private void showbcDialog(String draft) {
        View v = getLayoutInflater().inflate(R.layout.dialog_baocun_layout, null);
        TextView tv_no = v.findViewById(R.id.tv_no);
        TextView tv_yes = v.findViewById(R.id.tv_yes);

        AlertDialog dialog = DialogUtils.ShowDialog315(v, CommitNoteActivity.this);
        dialog.setView(v);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                // Declining closes without touching storage, so any draft saved earlier under the
                // same key stays.
                finish();

            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(key, draft);
                // commit() writes synchronously, so the draft is stored before finish() closes the
                // screen.
                edit.commit();
                ToastUtils.showToast("内容保存成功");
                finish();

            }
        });
        dialog.show();


    }

    /**
     * Restore prompt that reuses the save dialog layout with its texts replaced.
     */
    private void showbcDialog1(String value) {
        View v = getLayoutInflater().inflate(R.layout.dialog_baocun_layout, null);
        TextView tv_no = v.findViewById(R.id.tv_no);
        TextView tv_yes = v.findViewById(R.id.tv_yes);
        TextView tv_content = v.findViewById(R.id.tv_content);

        tv_content.setText("是否恢复上次编辑的内容");
        tv_no.setText("不恢复");
        tv_yes.setText("恢复");

        AlertDialog dialog = DialogUtils.ShowDialog315(v, CommitNoteActivity.this);
        dialog.setView(v);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Declining overwrites the draft with an empty string, which the check in init
                // treats as no draft.
                edit.putString(key, "");
                edit.commit();
                dialog.dismiss();

            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Restoring replaces the editor's contents; setText still runs the input filter,
                // so a draft longer than 3000 characters is cut to 3000.
                etEditNote.setText(value);
                etEditNote.setSelection(value.length());
            }
        });
        dialog.show();


    }

    private void sendNote(String content) {
        //发送笔记
        Map<Object, Object> params = new HashMap<>();
        params.put("reviewId", reviewId);
        params.put("content", content);

        // Sends reviewId and the trimmed text through editReviews; the reply is a JSON string
        // parsed into SuccessBean.
        RxHttpUtils.createApi(AndroidApi.class)
                .editReviews(reviewId, content)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected void onSuccess(String t) {
                        Gson gson = new Gson();
                        SuccessBean successBean = gson.fromJson(t, SuccessBean.class);
                        // Only code 200 counts as success; any other code leaves the draft and the
                        // screen as they are and just shows the server message.
                        if (successBean.getCode() == 200) {
                            sharedPreferences.edit().remove(key).commit();
                            // Posts ZBBianjireFresh on the default EventBus before this screen
                            // finishes.
                            EventBus.getDefault().post(new ZBBianjireFresh());
                            finish();
                            ToastUtils.showToast(successBean.getMsg());
                        } else {
                            ToastUtils.showToast(successBean.getMsg());

                        }
                    }
                });
    }


    private void setupNestedScrolling() {
        // 设置EditText最小高度
        etEditNote.setMinHeight(textall);
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Every branch returns false, so the scroll view still handles the touch itself;
                // the cursor is hidden while the finger is down or moving.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        etEditNote.setCursorVisible(false);
                        return false;

                    case MotionEvent.ACTION_UP:
                        // The cursor is shown again 300 ms after the finger lifts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                etEditNote.setCursorVisible(true);

                            }
                        }, 300);
                        return false;
                }
                return false;
            }
        });


        etEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the field shows the cursor at once instead of waiting for the delayed
                // restore.
                etEditNote.setCursorVisible(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "tag" extra (false by default) decides whether the floating window is shown or
        // hidden; nothing happens when FloatWindow.get() is null or the window is already in that
        // state.
        boolean isLand = getIntent().getBooleanExtra("tag", false);
        if (isLand) {
            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                FloatWindow.get().show();
            }
        } else {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }

    }


}
