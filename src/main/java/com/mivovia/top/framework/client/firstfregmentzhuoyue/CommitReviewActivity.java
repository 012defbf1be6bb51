/*
 * Lets the user write a comment of at most 500 characters and submit it, together with the reply,
 * resource and review ids taken from the launching intent. The ids are read in getLayoutId. init
 * sets up the editor with a length filter and a watcher that keeps the counter, the send button
 * state and the scroll position in step with the text. A tap on send posts the trimmed text
 * through commitReview. A successful response broadcasts a RefreshReview event and closes the
 * screen, and the floating window is hidden on resume and on keyboard changes.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RefreshReview;
import com.mivovia.top.framework.client.bean.SuccessBean;
import com.mivovia.top.framework.client.view.KeyboardChangeListener;
import com.google.gson.Gson;

import java.util.HashMap;

import net.torlevo.android.player.demo.bean.Constant;

import org.greenrobot.eventbus.EventBus;

public class CommitReviewActivity extends com.mivovia.top.framework.client.base.BaseActivity implements KeyboardChangeListener.KeyBoardListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_send_note)
    TextView tvSendNote;
    @BindView(R.id.et_edit_note)
    EditText etEditNote;
    @BindView(R.id.tv_textnum)
    TextView tvTextnum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Upper bound enforced by the input filter and shown as the denominator of the character
     * counter.
     */
    private int maxLength = 500;//设置最大文字为500
    private int spareIntOne;
    private int spareIntTwo;

    /**
     * Ids copied from the launching intent and sent unchanged with the comment; a missing extra
     * leaves 0.
     */
    int replyId = 0;
    int reviewId = 0;
    int resourceId;

    @Override
    public void intData() {
    }

    @Override
    public int getLayoutId() {
        // getIntExtra falls back to 0 for absent keys, so replyId, resourceId and reviewId are all
        // 0 when not supplied.
        Intent intent = getIntent();
        replyId = intent.getIntExtra("replyId", 0);
        resourceId = intent.getIntExtra("resourceId", 0);
        reviewId = intent.getIntExtra("reviewId", 0);

        return R.layout.activity_commit_review;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        etEditNote.setHint("欢迎参与交流，评论将由平台筛选后公开显示。");

        etEditNote.setFocusable(true);
        etEditNote.setFocusableInTouchMode(true);
        etEditNote.requestFocus();//获取焦点 光标出现
// 通过InputFilter限制输入字符数最多maxLength个字符
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Length the text will have once the replaced range dend-dstart is removed, before
                // the new characters go in. Example: 498 characters, nothing selected, a paste of
                // 5 gives originalLength 498 and addLength 5. Since 503 > 500, allowLength is 2
                // and only the first 2 pasted characters are kept.
                int originalLength = dest.length() - (dend - dstart);
                int addLength = end - start;

                if (originalLength + addLength > maxLength) {
                    int allowLength = maxLength - originalLength;
                    // When the field is already full, the insertion is replaced by an empty
                    // string, so nothing is added.
                    if (allowLength <= 0) {
                        return "";
                    } else if (allowLength < addLength) {
//实际添加的文本超出可以允许的最大长度
                        return source.subSequence(start, start + allowLength);
                    }
//不添加文本 返回null
                    return null;

                }
                // Returning null from an InputFilter accepts the source text unchanged.
                return null;
            }
        };
        //setFilters这个方法是设置输入字符的个数
        etEditNote.setFilters(new InputFilter[]{filter});
        //弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Keeps the send button, the counter and the scroll position in step with every edit.
        etEditNote.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int spareStart;
            private int spareCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
// 暂存要编辑的文本
                lastText = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tep = s.toString();
                int length = s.toString().length();

                // Any non-empty text, even only spaces, marks the send button selected; the click
                // handler still rejects text that is empty after trimming.
                if (length > 0) {
                    tvSendNote.setSelected(true);
                    tvSendNote.setTextColor(getResources().getColor(R.color.textfff));
                } else {
                    tvSendNote.setSelected(false);
                    tvSendNote.setTextColor(getResources().getColor(R.color.text999));
                }

                // The counter shows the untrimmed length, for example 12/500.
                tvTextnum.setText(length + "/" + maxLength);
                if (length > 0) {
                    // Posted so it runs after the EditText has laid out the new text; if getLayout
                    // is still null, the scroll is skipped.
                    etEditNote.post(new Runnable() {
                        @Override
                        public void run() {
                            Layout layout = etEditNote.getLayout();
                            if (layout != null) {
                                // getLineTop of lineCount is the bottom of the last line, so
                                // subtracting the view height gives the offset that puts the last
                                // line at the bottom edge. Text shorter than the view yields a
                                // value of zero or less and resets the scroll to the top.
                                int scrollY = layout.getLineTop(etEditNote.getLineCount()) - etEditNote.getHeight();
                                if (scrollY > 0) {
                                    etEditNote.scrollTo(0, scrollY);
                                } else {
                                    etEditNote.scrollTo(0, 0);
                                }
                            }
                        }
                    });
                }
            }

        });
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // Runs when the keyboard is shown and when it is hidden, hiding the floating window if it
        // is up; isShow and keyboardHeight are not consulted.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is hidden each time this screen comes to the front.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_send_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_note:
                // Leading and trailing whitespace is dropped before sending, so blank input never
                // reaches commitReview.
                String s = etEditNote.getText().toString().trim();
                if (s.length() > 0) {
                    commitReview(s, replyId, resourceId, reviewId);
                } else {
                    // The prompt inserts the label stored under Constant.ReviewBizName, or the
                    // given fallback text when none is stored.
                    ToastUtils.showToast("请输入" + SPUtils.get(Constant.ReviewBizName, "留言") + "内容");
                }

                break;
        }
    }

    private void commitReview(String content, int replyId, int resourceId, int reviewId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("replyId", replyId);
        map.put("resourceId", resourceId);

        map.put("reviewId", reviewId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .commitreview(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Failures only show the message; the text stays in the editor and the
                        // screen stays open.
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // The body is parsed as a SuccessBean and only code 200 counts as success.
                        // Any other code shows the server's msg and keeps the screen open, so the
                        // text can be sent again.
                        SuccessBean successBean = new Gson().fromJson(s, SuccessBean.class);
                        if (successBean.getCode() == 200) {
                            // RefreshReview subscribers are notified before the activity closes.
                            EventBus.getDefault().post(new RefreshReview());
                            ToastUtils.showToast("感谢您的分享，审核通过后将展示您的评论");
                            finish();
                        } else {
                            ToastUtils.showToast(successBean.getMsg());
                        }

                    }
                });
    }

}
