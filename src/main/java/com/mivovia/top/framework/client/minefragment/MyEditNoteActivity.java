/*
 * Edits the text of one note, identified by the reviewId intent extra and optionally prefilled
 * from NoteContent, with a 3000-character cap and a live counter. getLayoutId reads both extras,
 * and init then relies on those fields to prefill the editor and attach the length filter and the
 * counter/send-button watcher. Sending trims the text, rejects it if empty, and calls editReviews;
 * on a 200 it posts a BianjireFresh event on EventBus and closes. Touches on the scroll view hide
 * the cursor while dragging and restore it shortly after release.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.BianjireFresh;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyEditNoteActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_edit_note)
    EditText etEditNote;
    @BindView(R.id.tv_send_note)
    TextView tvSendNote;
    @BindView(R.id.tv_textnum)
    TextView tvTextnum;
    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Enforced by the input filter and shown in the counter; setupNestedScrolling also uses it as
     * the editor's minimum height in pixels.
     */
    private int maxLength = 3000;
    /**
     * Defaults to 0 when the intent has no reviewId extra.
     */
    private int reviewId;
    private String noteContent;

    /**
     * Reads the intent extras here, ahead of layout inflation, because init reads noteContent and
     * sendNote reads reviewId.
     */
    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        reviewId = intent.getIntExtra("reviewId", 0);
        noteContent = intent.getStringExtra("NoteContent");
        return R.layout.activity_edit_note;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Existing text is shown with the cursor at its end, its length in the counter, and the
        // send button already active.
        if (noteContent != null) {
            etEditNote.setText(noteContent);
            etEditNote.setSelection(noteContent.length());
            tvTextnum.setText(noteContent.length()+"/"+maxLength);
            tvSendNote.setSelected(true);
            tvSendNote.setTextColor(getResources().getColor(R.color.textfff));
        }
        // The title is a fixed prefix plus the stored business name, or the prefix alone when none
        // is stored.
        tvTitle.setText("发表" + SPUtils.get(Constant.ReviewBizName, ""));
        InputFilter inputFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Cuts an insertion so the total stays within maxLength. For example, with 2995
                // characters, pasting 10 keeps only the first 5. The range being replaced
                // (dstart..dend) is not counted.
                int destCount = dest.length() - (dend - dstart);
                int sourceCount = end - start;

                if (destCount + sourceCount > maxLength) {
                    int keep = maxLength - destCount;
                    // With 3000 characters already present, keep is 0 and the insertion is dropped
                    // by returning an empty string.
                    if (keep <= 0) {
                        return "";
                    } else if (keep >= sourceCount) {
                        // Returning null tells the EditText to accept the input unchanged.
                        return null;
                    } else {
                        return source.subSequence(start, start + keep);
                    }
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, so this filter is the only one on the field.
        etEditNote.setFilters(new InputFilter[]{inputFilter});
        etEditNote.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int startPos;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                int len = editable.length();
                // The send button looks active whenever any character is present, including only
                // spaces.
                if (len > 0) {
                    tvSendNote.setSelected(true);
                    tvSendNote.setTextColor(getResources().getColor(R.color.textfff));
                } else {
                    tvSendNote.setSelected(false);
                    tvSendNote.setTextColor(getResources().getColor(R.color.text999));
                }
                // The counter shows the untrimmed length, while sending checks the trimmed text.
                tvTextnum.setText(len + "/" + maxLength);
            }
        });
        setupNestedScrolling();
    }

    /**
     * Sends reviewId and content as arguments to editReviews; on a 200 the refresh event is posted
     * before the screen closes.
     */
    private void sendNote(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reviewId", reviewId);
        map.put("content", content);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .editReviews(reviewId, content)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                        if (baseBean.getCode() == 200) {
                            EventBus.getDefault().post(new BianjireFresh());
                            finish();
                            ToastUtils.showToast(baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * 设置嵌套滑动
     */
    private void setupNestedScrolling() {
        // The minimum height is the numeric value of maxLength, in pixels.
        etEditNote.setMinHeight(maxLength);
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor is hidden on press and drag and restored 300 ms after release;
                // returning false leaves the touch to the scroll view.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        etEditNote.setCursorVisible(false);
                        break;
                    case android.view.MotionEvent.ACTION_MOVE:
                        etEditNote.setCursorVisible(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Handler() binds to the calling thread's looper, which is the main thread
                        // here because touch events arrive there.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                etEditNote.setCursorVisible(true);
                            }
                        }, 300);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // A tap on the editor shows the cursor immediately, without the delay.
        etEditNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEditNote.setCursorVisible(true);
            }
        });
    }

    @Override
    public void intData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating window while this screen is in front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing())
            FloatWindow.get().hide();
    }

    @OnClick({R.id.iv_back, R.id.tv_send_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_note:
                // Leading and trailing spaces are trimmed, so whitespace-only input gets the
                // prompt toast and is not sent.
                String content = etEditNote.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtils.showToast("请输入练习内容");
                } else {
                    sendNote(content);
                }
                break;
        }
    }
}
