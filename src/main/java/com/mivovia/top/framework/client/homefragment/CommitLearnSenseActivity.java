/*
 * Screen where the user writes a text answer to one task and submits it. init reads taskId from
 * the intent, starts the task query, and focuses the editor with the keyboard forced open. The
 * query's success handler fills in the title, hint and description and sets welfareId, maxCount
 * and maxLength, which the text watcher and sendNote read later. The watcher styles the send
 * button once the text passes ten characters, removes characters typed past maxLength and
 * refreshes the counter. Submitting posts the trimmed text with taskId and welfareId, and a 200
 * response closes the screen.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.RwBean;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.TaskTypeBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommitLearnSenseActivity extends BaseActivity {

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
    @BindView(R.id.view_kongbai)
    View viewKongbai;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Stays 0 until the task query returns data, so a note sent before that carries welfareId 0.
     */
    private int welfareId;
    private int taskId;
    /**
     * maxLength starts at 100 and maxCount at 0. Both are replaced by the first question's maximum
     * count when the query succeeds, so until then the limit is 100 and the counter reads "/0".
     */
    private int maxLength = 100,  maxCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_learn_sense;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Defaults to 0 when the intent has no "taskId" extra; the same value is sent back by
        // sendNote.
        taskId = getIntent().getIntExtra("taskId", 0);
        loadTask(taskId);
        etEditNote.setFocusable(true);
        etEditNote.setFocusableInTouchMode(true);
        etEditNote.requestFocus();
        //获取焦点 并始终弹出输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        etEditNote.addTextChangedListener(new TextWatcher() {
            // The full text as of the last onTextChanged, read in afterTextChanged for the length
            // check and the counter.
            private CharSequence wordNum;//记录输入的字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than 10 characters, so 11 or more including spaces, marks the send button
                // selected with light text.
                if (s.length() > 10) {
                    tvSendNote.setSelected(true);
                    tvSendNote.setTextColor(getResources().getColor(R.color.textfff));
                } else {
                    tvSendNote.setSelected(false);
                    tvSendNote.setTextColor(getResources().getColor(R.color.text999));
                }

                // Read after the edit, so a typed character leaves both ends just after it.
                // Example: with maxLength 100 and a 100-character text, typing at the end gives
                // length 101 and selection 101, and the trim below deletes range 100 to 101.
                selectionStart = etEditNote.getSelectionStart();
                selectionEnd = etEditNote.getSelectionEnd();

                //限制输入字数
                if (wordNum.length() > maxLength) {

                    //截取新字符串
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText notifies this watcher again. On that pass the length no longer
                    // exceeds maxLength, so only the button style and the counter are refreshed.
                    etEditNote.setText(s);
                    //恢复光标位置，不超过文本长度
                    etEditNote.setSelection(Math.min(tempSelection, s.length()));

                }
                //更新字数统计
                tvTextnum.setText(wordNum.length() + "/" + maxCount);
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The "tag" extra decides on each resume whether the floating window is shown or hidden.
        // FloatWindow.get() is null-checked, and show or hide is called only when the window's
        // current state differs.
        if (getIntent().getBooleanExtra("tag", false)) {
            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                FloatWindow.get().show();
            }
        } else {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    @Override
    public void intData() {

    }

    private void loadTask(int taskId) {

        String log = "taskId:" + taskId;
        HashMap<String, Integer> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("taskId", taskId);
        // Sends the task id as a one-entry map with Transformer.switchSchedulers applied; the
        // response arrives as a raw JSON string and is parsed with Gson.
        RxHttpUtils.createApi(AndroidApi.class).queryTask(stringStringHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        ToastUtils.showToast("网络好像已经断开");
                    }

                    @Override
                    protected void onSuccess(String msg) {
                        //这里做展示任务逻辑
                        try {
                            String log = "CommitLearnSense;" + msg;
                            TaskTypeBean taskTypeBean = new Gson().fromJson(msg, TaskTypeBean.class);
                            // Only code 200 fills the screen; any other code shows the server's
                            // message as a toast.
                            if (taskTypeBean.getCode() == 200) {
                                TaskTypeBean.Data data = taskTypeBean.getData();
                                if (data != null) {
                                    welfareId = data.getWelfareId();
                                    tvTitle.setText(data.getTaskTypeName() + "");
                                    List<TaskTypeBean.Data.QuestionList> questionList = data.getQuestionList();
                                    // Only the first question is used. Its maximum count becomes
                                    // both the typing limit and the counter's denominator.
                                    if (questionList.size() > 0) {
                                        TaskTypeBean.Data.QuestionList questionList1 = questionList.get(0);
                                        etEditNote.setHint(questionList1.getQuestion() + "");
                                        maxCount=questionList1.getMaxCount();
                                        maxLength=maxCount;
                                        tvTextnum.setText("0/" +maxCount);
                                       tvTips.setText(questionList1.getQuestionDesc()+"");
                                    }


                                }
                            } else {
                                ToastUtils.showToast(taskTypeBean.getMsg());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Tag string handed to the library observer; both requests on this screen
                        // use the same value.
                        return "取消网络请求CommitLearnSenseActivity";
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.tv_send_note, R.id.view_kongbai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_note:
                //提交
                String s = etEditNote.getText().toString().trim();
                // Checks the trimmed text, so "  abcdefghij" (12 characters) styles the button as
                // enabled but trims to 10 and gets the toast instead of being sent.
                if (s.length() > 10) {
                    sendNote(s);
                } else {
                    ToastUtils.showToast("请提交学习感悟,不少于10个字");
                }
                break;
            case R.id.view_kongbai:
                // view_kongbai serves as a tap-outside area that closes the keyboard.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
        }
    }

    private void sendNote(String conteng) {
        // Builds the request with a single answer that holds the note text.
        RwBean rwBean = new RwBean();
        // The task id sent is the taskId this screen loaded; only welfareId comes
        // from the server response.
        rwBean.setTaskId(taskId);
        RwBean.AnswerList answerList = new RwBean.AnswerList();
        answerList.setChoiceContent(conteng);
        List<RwBean.AnswerList> answerLists = new ArrayList<>();
        answerLists.add(answerList);
        rwBean.setAnswerList(answerLists);
        rwBean.setWelfareId(welfareId);
        RxHttpUtils.createApi(AndroidApi.class).commitTaskAnswer(rwBean)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        ToastUtils.showToast("网络好像已经断开");
                    }

                    @Override
                    protected void onSuccess(String msg) {
                        try {
                            String log = "NewWelfareActivity;" + msg;
                            BaseBean baseBean = new Gson().fromJson(msg, BaseBean.class);
                            // A 200 response toasts the server message and closes the screen; any
                            // other code toasts the message and keeps the text for another try.
                            if (baseBean.getCode() == 200) {
                                ToastUtils.showToast(baseBean.getMsg());
                                //提交完成后 回到之前的界面

                                finish();

                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求CommitLearnSenseActivity";
                    }
                });
    }
}
