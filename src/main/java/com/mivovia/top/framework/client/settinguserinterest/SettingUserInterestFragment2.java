/*
 * Shows the second page of the same questionnaire JSON, reusing the first page's layout. It
 * applies the same required-question check to enable its next button through the adapter's change
 * callback. Back posts BACK. Skip on the last page posts FINISH; otherwise skip and next both go
 * through postCompleteEvent. On a page not marked jumpAble, postCompleteEvent posts COMPLETE only
 * when some question has a selection. Skip does not check canProceed, which next enforces.
 * getAnswerInfo collects the selections in the same comma-joined form as the first page, and needs
 * initView to have run first.
 */
package com.mivovia.top.framework.client.settinguserinterest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.GsonUtils;
import com.mivovia.top.framework.client.bean.UserInterestBean;
import com.mivovia.top.framework.client.eventbean.UserSettingEvent;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;
import com.mivovia.top.framework.client.requestbean.CommitPreferenceInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingUserInterestFragment2 extends BaseFragment {

    RecyclerView recyclerView;
    private SettingUserInterestAdapter interestAdapter;
    private boolean canProceed = false;
    /**
     * Within this class, only initView reads this parsed result.
     */
    private UserInterestBean userInterest;

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            EventBus.getDefault().post(UserSettingEvent.BACK);
        });

        // 从 arguments 获取数据
        String data = getArguments().getString("data");

        TextView tvSkip = view.findViewById(R.id.tv_skip);
        Button btNext = view.findViewById(R.id.bt_next);
        ImageView im = view.findViewById(R.id.iv_setting);
        TextView tvTitle = view.findViewById(R.id.tv_setting_title);
        TextView tvSubtitle = view.findViewById(R.id.tv_setting_subtitle);

        recyclerView = view.findViewById(R.id.recyclerViewContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        interestAdapter = new SettingUserInterestAdapter();
        recyclerView.setAdapter(interestAdapter);

        userInterest = GsonUtils.getObject(data, UserInterestBean.class);
        List<UserInterestBean.DataDTO.PageListDTO> pageList = userInterest.getData().getPageList();

        // Requires at least two pages. Otherwise the list stays empty and skip and next get no
        // handlers, so only back responds.
        if (pageList != null && pageList.size() > 1) {
            UserInterestBean.DataDTO.PageListDTO dataDTO = pageList.get(1); // 第二页
            interestAdapter.setList(dataDTO.getQuestionList());

            // ✅ 首次进入判断是否能点击
            if (checkAllAnswered()) {
                canProceed = true;
                btNext.setBackgroundResource(R.drawable.bgd186e_26);
            } else {
                btNext.setBackgroundResource(R.drawable.bgd8d9_26);
                canProceed = false;
            }

            // ✅ 选项变更时动态更新状态
            interestAdapter.setOnChangeListener(() -> {
                if (checkAllAnswered()) {
                    btNext.setBackgroundResource(R.drawable.bgd186e_26);
                    canProceed = true;
                } else {
                    btNext.setBackgroundResource(R.drawable.bgd8d9_26);
                    canProceed = false;
                }
            });

            Glide.with(requireContext())
                    .load(dataDTO.getLogoUrl())
                    .into(im);
            tvTitle.setText(dataDTO.getTitle());
            tvSubtitle.setText(dataDTO.getSubTitle());
            btNext.setText(dataDTO.getBtnText());

            // Skip visibility is not set on this page, so it stays as the layout defines it.
            tvSkip.setOnClickListener(view1 -> {
                onSkipClicked(dataDTO, view1);
            });

            btNext.setOnClickListener(view1 -> {
                onNextClicked(dataDTO, view1);
            });
        }
    }

    /**
     * 检查所有必选项是否都已选中
     */
    private boolean checkAllAnswered() {
        boolean allAnswered = false;
        List<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO> list = interestAdapter.getData();
        for (UserInterestBean.DataDTO.PageListDTO.QuestionListDTO item : list) {
            List<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO> answerList = item.getAnswerList();
            if (!(item.isRequired() && !hasSelection(answerList)) || !item.isRequired()) {
                allAnswered = true;
            } else {
                return false; // ❌ 只要有未选中的，立即返回 false
            }
        }
        return allAnswered;
    }

    /**
     * 判断某个问题是否有选中项
     */
    private boolean hasSelection(List<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO> answers) {
        for (UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO a : answers) {
            if (a.isSelected()) return true;
        }
        return false;
    }

    private void onSkipClicked(UserInterestBean.DataDTO.PageListDTO dataDTO, View view1) {
        // On the last page, skip posts FINISH without looking at any answers.
        if (dataDTO.isEnd()) {
            EventBus.getDefault().post(UserSettingEvent.FINISH);
        } else {
            postCompleteEvent(dataDTO);
        }
    }

    private void onNextClicked(UserInterestBean.DataDTO.PageListDTO dataDTO, View view1) {
        // The disabled background does not stop clicks. This flag does, and it shows a toast
        // instead.
        if (!canProceed) {
            ToastUtils.showToast("请选择必填项");
            return;
        }
        postCompleteEvent(dataDTO);
    }

    private void postCompleteEvent(UserInterestBean.DataDTO.PageListDTO dataDTO) {
        List<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO> questions = interestAdapter.getData();
        // When the page cannot be skipped, COMPLETE is posted only if isAny is set; isAny becomes
        // true once any question has a selected option.
        if (!dataDTO.isJumpAble()) {
            boolean isAny = false;
            for (UserInterestBean.DataDTO.PageListDTO.QuestionListDTO questionListDTO : questions) {
                if (hasSelection(questionListDTO.getAnswerList())) {
                    isAny = true;
                    break;
                }
            }
            // With nothing selected on such a page, the call posts nothing and shows no message.
            if (isAny){
                EventBus.getDefault().post(UserSettingEvent.COMPLETE);
            }
        } else {
            // A jumpAble page posts COMPLETE with no selection check, even when nothing is chosen.
            EventBus.getDefault().post(UserSettingEvent.COMPLETE);
        }
    }

    @Override
    protected int getContentViewResourceId() {
        // Same layout as the first page, so every view id looked up in initView must exist in it.
        return R.layout.fragment_settinguserinterest1;
    }

    /**
     * Builds one entry per question with at least one selected option, holding its comma-joined
     * ids and question id. Example: ids 2, 5 and 9 selected build "2,5,9,", which is trimmed to
     * "2,5,9".
     */
    public ArrayList<CommitPreferenceInfoBean.Answers> getAnswerInfo() {

        ArrayList<CommitPreferenceInfoBean.Answers> answersArrayList = new ArrayList<>();

        List<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO> data = interestAdapter.getData();

        for (UserInterestBean.DataDTO.PageListDTO.QuestionListDTO questionListDTO : data) {
            CommitPreferenceInfoBean.Answers answers = new CommitPreferenceInfoBean.Answers();

            String answerId = "";
            List<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO> answerList = questionListDTO.getAnswerList();
            for (UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO model : answerList) {
                if (model.isSelected()) {
                    answerId = answerId + model.getAnswerId() + ",";
                }
                // The last edit-text option in the list sets the value, selected or not. It only
                // reaches the result if the question has a selection.
                if (model.isEditText()){
                    answers.setAnswerValue(model.getText());
                }
            }

            // A length over one means at least one id was appended. The trailing comma is then
            // removed.
            if (answerId.length() > 1) {
                answerId = answerId.substring(0, answerId.length() - 1);

                answers.setAnswerIds(answerId);
                answers.setQuestionId(questionListDTO.getQuestionId());
                answersArrayList.add(answers);
            }
        }

        return answersArrayList;

    }
}
