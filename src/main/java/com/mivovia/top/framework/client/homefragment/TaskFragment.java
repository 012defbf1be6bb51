/*
 * Shows one question of a task from the fragment arguments, either as a list of choices (types
 * checkbox and radio) or as a free-text box (type textarea), and collects the user's answer.
 * onCreateView reads the arguments and then initView builds the UI, so the arguments must be set
 * before the view is created. Whenever a required question gains or loses an answer, an
 * AlreadyChosedBean carrying true or false is posted on the default EventBus. getChosed later
 * packs the current answer into an RwBean.AnswerList tagged with this question's taskSubId.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.easefun.torlevo.livecloudclass.modules.data.RwBean;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.AlreadyChosedBean;
import com.mivovia.top.framework.client.bean.AnswerBean;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TaskFragment extends Fragment {

    TextView titleView;

    PullToRefreshRecyclerView listView;
    EditText noteEdit;
    TextView textNumView;
    /**
     * Character cap enforced by the text watcher. It stays 100 unless a textarea question supplies
     * a positive maxCount.
     */
    private int maxLength = 100;
    private int maxCount;
    private String question;
    private int taskSubId;
    private int taskId;
    private boolean required;
    private String type;
    private String[] answerList;
    RelativeLayout textLayout;

    private ArrayList<AnswerBean> answers = new ArrayList<>();
    View blankView;
    /**
     * Recomputed from scratch on each deselection, by scanning every answer.
     */
    boolean anyChosen = false;

    /**
     * 隐藏键盘
     *
     * @param context
     * @param view
     */
    public static void hideSoftInput(Context context, View view) {
        // Hides the keyboard of the window that holds view, and returns quietly when either the
        // view or the input method service is missing.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view == null || imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initView(View view) {
        titleView = view.findViewById(R.id.tv_qe_title);
        listView = view.findViewById(R.id.listview);
        noteEdit = view.findViewById(R.id.et_edit_note);
        textNumView = view.findViewById(R.id.tv_textnum);
        textLayout = view.findViewById(R.id.rl_text);
        // Joining with an empty string makes a null question display as the text null instead of
        // throwing.
        titleView.setText("" + question);
        blankView = view.findViewById(R.id.view_kongbai);

        // type must not be null, since equals is called on it. Any other value leaves both the
        // list and the text area at their layout defaults.
        if (type.equals("checkbox")) {
            listView.setVisibility(View.VISIBLE);
            textLayout.setVisibility(View.GONE);
        } else if (type.equals("radio")) {
            listView.setVisibility(View.VISIBLE);
            textLayout.setVisibility(View.GONE);
        } else if (type.equals("textarea")) {
            listView.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
            // A non-positive maxCount falls back to 100, so 0 starts the counter at 0/100, while
            // 50 gives 0/50 and a cap of 50 characters.
            if (maxCount > 0) {
                maxLength = maxCount;
            } else {
                maxCount = 100;
                maxLength = maxCount;
            }
            textNumView.setText("0" + "/" + maxCount);
        }
        // Each answer string becomes an unchosen AnswerBean, and the list is cleared first so the
        // beans match answerList exactly. With no answers no adapter is set, and the list stays
        // empty.
        answers.clear();
        if (null != answerList && answerList.length > 0) {
            for (int i = 0; i < answerList.length; i++) {
                AnswerBean answerBean = new AnswerBean();
                answerBean.setAnswerName(answerList[i]);
                answerBean.setChosed(false);
                answers.add(answerBean);
            }

            TaskListAdapter taskListAdapter = new TaskListAdapter(answers, LayoutInflater.from(getContext()), getContext());

            //线形表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(linearLayoutManager);
            listView.setPullRefreshEnabled(false);
            listView.setLoadMoreEnabled(false);
            listView.setAdapter(taskListAdapter);
            taskListAdapter.setOnitemClickLintener(new TaskListAdapter.OnitemClick() {

                @Override
                public void onItemClick(final int position) {
                    // Tapping a chosen item unchooses it, and if a required question is left with
                    // nothing chosen, false is posted. Tapping an unchosen item posts true for a
                    // required question, then radio unchooses every other item while checkbox adds
                    // to the selection.
                    if (answers.get(position).isChosed()) {
                        answers.get(position).setChosed(false);
                        anyChosen = false;
                        for (int i = 0; i < answers.size(); i++) {
                            if (answers.get(i).isChosed()) {
                                anyChosen = true;
                            }
                        }
                        if (!anyChosen && required) {
                            EventBus.getDefault().post(new AlreadyChosedBean(false));
                        }
                    } else {
                        if (required) {
                            EventBus.getDefault().post(new AlreadyChosedBean(true));
                        }
                        if (type.equals("radio")) {
                            for (int i = 0; i < answers.size(); i++) {
                                if (i == position) {
                                    answers.get(i).setChosed(true);
                                } else {
                                    answers.get(i).setChosed(false);
                                }
                            }
                        } else if (type.equals("checkbox")) {
                            answers.get(position).setChosed(true);
                        }

                    }
                    // The whole list is redrawn because a radio pick can change every row.
                    taskListAdapter.notifyDataSetChanged();
                }
            });
        }


        // After each edit of a required question, true or false is posted depending on whether the
        // text is empty. The watcher then enforces maxLength and updates the counter.
        noteEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved for afterTextChanged, which compares its length with maxLength.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (required) {
                        EventBus.getDefault().post(new AlreadyChosedBean(true));
                    }

                } else {
                    if (required) {
                        EventBus.getDefault().post(new AlreadyChosedBean(false));
                    }

                }
                int length = s.length();
                selectionStart = noteEdit.getSelectionStart();
                selectionEnd = noteEdit.getSelectionEnd();
                // Over the cap, the text from one character before the cursor up to the selection
                // end is removed, the text is set again and the cursor is put back at the old
                // selection end. With maxLength 100, typing a 101st character at the end (cursor
                // 101) deletes range 100 to 101, leaving 100 characters.
                if (lastText.length() > maxLength) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    noteEdit.setText(s);
                    noteEdit.setSelection(tempSelection);//设置光标在最后
                }
                // The counter reads current length over maxCount, for example 37/100.
                textNumView.setText(lastText.length() + "" + "/" + maxCount);

            }
        });
        // Tapping the blank area hides the keyboard, which gives the user a way out of the text
        // box.
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(getContext(), blankView);

            }
        });

    }

    /**
     * For textarea the trimmed text is the answer. Otherwise the names of the chosen items are
     * joined with underscores in list order, so choosing A and C gives A_C, and choosing nothing
     * gives an empty string. It reads the views, so it must be called after onCreateView.
     */
    public RwBean.AnswerList getChosed() {
        RwBean.AnswerList answerList = new RwBean.AnswerList();
        String ischosed = "";
        if (type.equals("textarea")) {
            ischosed = noteEdit.getText().toString().trim();
        } else {
            for (int i = 0; i < answers.size(); i++) {
                if (answers.get(i).isChosed()) {
                    ischosed = ischosed + answers.get(i).getAnswerName() + "_";
                }
            }
            // Drops the trailing underscore left by the loop, turning A_C_ into A_C.
            if (ischosed.length() > 0) {
                ischosed = ischosed.substring(0, ischosed.length() - 1);
            }
        }
        answerList.setChoiceContent(ischosed);
        answerList.setTaskSubId(taskSubId);
        return answerList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments must not be null. Missing keys give 0, false or null, and type must be
        // present because initView compares it.
        Bundle arguments = getArguments();
        maxCount = arguments.getInt("maxCount");

        question = arguments.getString("question");
        taskSubId = arguments.getInt("taskSubId");
        taskId = arguments.getInt("taskId");
        required = arguments.getBoolean("required");
        type = arguments.getString("type");
        answerList = arguments.getStringArray("answerList");
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only forwards to the base class, so visibility changes do not touch the answers.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
