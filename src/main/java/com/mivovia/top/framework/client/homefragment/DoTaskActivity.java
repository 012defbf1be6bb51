/*
 * Runs a questionnaire task screen. It loads a task's questions from the server, using the id
 * passed in the intent, and builds one TaskFragment page per question inside a ViewPager. A Next
 * button walks through the pages and becomes a submit button on the last one. isenableNext gates
 * that button: it is reset from each page's required flag, and AlreadyChosedBean events posted
 * over EventBus flip it when a choice is made. Each accepted press stores the page's answer in
 * answerMap by page index, and the last press sends all stored answers with taskId and welfareId
 * in one RwBean.
 */
package com.mivovia.top.framework.client.homefragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.RwBean;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.MainViewPageAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.AlreadyChosedBean;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.homefragment.CloseMainPlayerBean;
import com.mivovia.top.framework.client.bean.TaskTypeBean;
import com.mivovia.top.framework.client.view.CustomScrollViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoTaskActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpage)
    CustomScrollViewPager viewpage;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * Read from the "taskId" intent extra, defaulting to 0 when absent, and used both to load the
     * questions and in the submitted RwBean.
     */
    private int taskId;
    /**
     * One page per question, added in question order, so an index here equals the matching index
     * in questionList and the ViewPager position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Zero-based index of the page on screen, kept in step by onPageSelected and read by the Next
     * handler to choose between advancing and submitting.
     */
    public int Currentpage = 0;
    private List<TaskTypeBean.Data.QuestionList> questionList;
    /**
     * Refreshed from fragments on page selection and on each Next press, so it always points at
     * the page whose answer is being read.
     */
    private TaskFragment currentFragment;
    /**
     * True when the question on the current page is marked required; set together with
     * isenableNext.
     */
    public boolean required;
    /**
     * Next does nothing but show a toast while this is false; it starts false for required
     * questions, true for optional ones, and AlreadyChosedBean events overwrite it.
     */
    public boolean isenableNext;
    /**
     * Holds the maximum choice count of the first question, taken once after loading.
     */
    private int currentMaxCount;
    //所有的答案
    HashMap<Integer, RwBean.AnswerList> answerMap = new HashMap<>();
    /**
     * Taken from the loaded task data and sent back unchanged in the submission.
     */
    private int welfareId;
    /**
     * True from the start of a submission until it fails; a successful submit finishes the
     * activity, so it is never cleared on that path.
     */
    private boolean submitting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_do_task;
    }
    //加载问题详情
    private void loadTaskDetail(int id) {
        // The request body is a single-entry map {"taskId": id}.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("taskId", id);
        "taskId:".concat(String.valueOf(taskId));
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryTask(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Any failure shows the same disconnected-network toast; errorMsg is not
                        // shown.
                        ToastUtils.showToast("网络好像已经断开");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            "DoTaskActivity;".concat(data);
                            Gson gson = new Gson();
                            // The raw string is parsed with Gson; a malformed body or a null field
                            // throws into the catch below, which only prints the trace and leaves
                            // the pager without pages.
                            TaskTypeBean taskTypeBean = gson.fromJson(data, TaskTypeBean.class);

                            // Pages are built only for code 200; any other code shows the server's
                            // msg instead.
                            if (taskTypeBean.getCode() == 200) {
                                TaskTypeBean.Data datas = taskTypeBean.getData();
                                if (datas != null) {
                                    welfareId = datas.getWelfareId();
                                    // The empty-string prefix turns a null name into the text
                                    // "null" rather than throwing.
                                    tvTitle.setText("" + datas.getTaskTypeName());
                                    questionList = datas.getQuestionList();

                                    if (questionList != null&&questionList.size()>0) {

                                        // 题目数
                                        int page = Currentpage + 1;
                                        tvProgress.setText("共" + questionList.size() + "题(" + page + "/" + questionList.size() + ")");
                                        pbProgress.setMax(questionList.size());
                                        pbProgress.setProgress(page);
                                        // Every pass tests question 0, so the Next button starts
                                        // greyed (#999999) or enabled blue (#1B6FDB) depending
                                        // only on whether the first question is required.
                                        for (int i = 0; i < questionList.size(); i++) {
                                            //判断这一页是否是必答题
                                            if (questionList.get(0).isRequired()) {

                                                required = true;
                                                isenableNext = false;
                                                tvNext.setBackgroundColor(Color.parseColor("#999999"));
                                            } else {
                                                required = false;
                                                isenableNext = true;
                                                tvNext.setBackgroundColor(Color.parseColor("#1B6FDB"));

                                            }
                                            TaskTypeBean.Data.QuestionList questionItem = questionList.get(i);
                                            List<String> answerList = questionItem.getAnswerList();
                                            // Each page receives its question text, taskSubId,
                                            // type, maxCount and required flag as fragment
                                            // arguments.
                                            Fragment fragment = new TaskFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("question", questionItem.getQuestion());
                                            bundle.putInt("taskSubId", questionItem.getTaskSubId());
                                            bundle.putString("type", questionItem.getType());
                                            bundle.putInt("maxCount", questionItem.getMaxCount());
                                            bundle.putBoolean("required", questionItem.isRequired());
                                            // A null or empty answerList leaves the page without
                                            // the answerList argument.
                                            if (answerList != null && answerList.size() > 0) {
                                                bundle.putStringArray("answerList", answerList.toArray(new String[answerList.size()]));
                                            }
                                            fragment.setArguments(bundle);
                                            fragments.add(fragment);
                                        }

                                        FragmentManager fm = getSupportFragmentManager();
                                        // The adapter is given the complete list only after the
                                        // loop, so every page exists before the pager first shows.
                                        MainViewPageAdapter adapter = new MainViewPageAdapter(fm, fragments);
                                        viewpage.setAdapter(adapter);
                                        TaskTypeBean.Data.QuestionList questionItem = questionList.get(0);
                                        //获取本题选择的最大个数
                                        currentMaxCount = questionItem.getMaxCount();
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
                        return "取消网络请求" + "DoTaskActivity";
                    }
                });
    }

    //提交答案
    private void submitAnswers(RwBean rwBean) {
        // Posts the finished RwBean; the observer below turns the server code into either closing
        // the screen or allowing another try.
        RxHttpUtils
                .createApi(AndroidApi.class)
                .commitTaskAnswer(rwBean)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Clearing the flag lets the user press Submit again after a failed
                        // request.
                        submitting = false;
                        ToastUtils.showToast("网络好像已经断开");
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            "DoTaskActivity;".concat(data);
                            Gson gson = new Gson();
                            BaseBean bulletScreenBean = gson.fromJson(data, BaseBean.class);
                            if (bulletScreenBean.getCode() == 200) {
                                ToastUtils.showToast(bulletScreenBean.getMsg());
                                // Success closes the screen, so the completed task cannot be
                                // submitted a second time from here.
                                finish();
                            } else {
                                submitting = false;
                                ToastUtils.showToast(bulletScreenBean.getMsg());
                            }
                        } catch (Exception e) {
                            submitting = false;
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "DoTaskActivity";
                    }
                });
    }

    @Override
    public void init(Bundle bundle) {
        // The isRegistered check keeps a second init from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Provisional title from the value stored under Constant.ReviewBizName; a successful load
        // replaces it with the task type name.
        this.tvTitle.setText("发表" + SPUtils.get(Constant.ReviewBizName, ""));
        //接收到的任务ID
        taskId = getIntent().getIntExtra("taskId", 0);
        loadTaskDetail(taskId);
    }

    @Override
    public void intData() {
        // Every page change, whether from the Next button or elsewhere, runs through this listener
        // to update progress and the Next gate.
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    Currentpage = position;
                    int page = position + 1;
                    // Position is zero-based, so selecting position 2 of 5 questions shows (3/5)
                    // and sets the bar to 3.
                    tvProgress.setText("共" + questionList.size() + "题(" + page + "/" + questionList.size() + ")");

                    pbProgress.setProgress(page);
                    currentFragment = (TaskFragment) fragments.get(position);
                    for (int i1 = 0; i1 < questionList.size(); i1++) {
                        // Indexes with the selected position, not the loop variable, so every pass
                        // writes the same values; the loop only repeats one decision.
                        if (questionList.get(position).isRequired()) {

                            required = true;
                            isenableNext = false;
                            tvNext.setBackgroundColor(Color.parseColor("#999999"));
                        } else {
                            required = false;
                            isenableNext = true;
                            tvNext.setBackgroundColor(Color.parseColor("#1B6FDB"));
                        }
                    }
                    // Only the last page relabels Next as 提交 (submit), the same point where the
                    // click handler switches to submitting.
                    if (Currentpage == fragments.size() - 1) {
                        tvNext.setText("提交");
                    }
                } catch (Exception e) {
                    // If a page is selected before the questions have loaded, questionList is
                    // still null and the exception stops here after being printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the guarded registration in init, so the destroyed activity
        // no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Whatever ishasChosed carries becomes isenableNext for the current page and recolors Next
     * blue when true or grey when false.
     */
    @Subscribe
    public void onEvent(AlreadyChosedBean alreadyChosedBean) {
        this.isenableNext = alreadyChosedBean.ishasChosed;
        "AlreadyChosedBean:".concat(String.valueOf(alreadyChosedBean.ishasChosed));
        if (alreadyChosedBean.ishasChosed) {
            tvNext.setBackgroundColor(Color.parseColor("#1B6FDB"));
        } else {
            tvNext.setBackgroundColor(Color.parseColor("#999999"));
        }

    }

    @Subscribe
    public void onEvent(CloseMainPlayerBean closeBean) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "tag" extra decides, on every resume, whether the shared FloatWindow is shown or
        // hidden; the null checks cover a window that has not been created.
        boolean tag = getIntent().getBooleanExtra("tag", false);
        if (tag) {
            if (FloatWindow.get() != null && !FloatWindow.get().isShowing())
                FloatWindow.get()
                        .show();
        } else {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                FloatWindow.get()
                        .hide();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                try {
                    if (isenableNext) {
                        //还有下一页
                        if (Currentpage < fragments.size() - 1) {
                            currentFragment = (TaskFragment) fragments.get(Currentpage);
                            RwBean.AnswerList choiceContent = currentFragment.getChosed();
                            "Currentpage:".concat(String.valueOf(Currentpage)).concat("choiceContent:").concat(choiceContent.getChoiceContent() + "").concat("taskSubId:").concat(choiceContent.getTaskSubId() + "");
                            answerMap.put(Currentpage, choiceContent);
                            viewpage.setCurrentItem(Currentpage + 1);
                        } else if (Currentpage == fragments.size() - 1 && !submitting) {
                            currentFragment = (TaskFragment) fragments.get(Currentpage);
                            RwBean.AnswerList choiceContent = currentFragment.getChosed();
                            "Currentpage:".concat(String.valueOf(Currentpage)).concat("choiceContent:").concat(choiceContent.getChoiceContent() + "").concat("taskSubId:").concat(choiceContent.getTaskSubId() + "");
                            answerMap.put(Currentpage, choiceContent);
                            RwBean rwBean = new RwBean();
                            rwBean.setTaskId(taskId);
                            List<RwBean.AnswerList> answerLists = new ArrayList<>();
                            // Builds the list from the map, one entry per page index, so a page
                            // answered more than once contributes only its latest answer.
                            for (int key : answerMap.keySet()) {
                                "键：".concat(String.valueOf(key)).concat("  值：").concat(answerMap.get(key) + "");
                                answerLists.add(answerMap.get(key));
                            }
                            rwBean.setAnswerList(answerLists);
                            rwBean.setWelfareId(welfareId);
                            // Set before the request so that a second tap while it is pending
                            // matches neither branch and does nothing.
                            submitting = true;
                            submitAnswers(rwBean);

                        }
                    } else {
                        // Shown whenever Next is pressed while disabled, asking the user to answer
                        // this question.
                        ToastUtils.showToast("请答此题");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
