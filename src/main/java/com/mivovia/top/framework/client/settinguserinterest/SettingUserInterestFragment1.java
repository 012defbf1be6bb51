/*
 * Shows the first page of an interest questionnaire, parsed from the JSON string in the fragment's
 * "data" argument, and lists that page's questions through SettingUserInterestAdapter. The next
 * button is enabled only when every required question has a selection. The adapter's change
 * callback reruns checkAllAnswered and updates both the button background and the canProceed flag
 * that the click handler reads. Navigation is done by posting UserSettingEvent values on the
 * default EventBus: FINISH for back and skip, and COMPLETE or SKIP on next, depending on whether
 * the page is the last. getAnswerInfo needs initView to have run first, because the adapter is
 * created there.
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

public class SettingUserInterestFragment1 extends BaseFragment {

    RecyclerView recyclerView;

    private SettingUserInterestAdapter interestAdapter;

    /**
     * Holds the last checkAllAnswered result. It starts false, is set once when the page is bound
     * and again on every adapter change.
     */
    private boolean canProceed = false;

    @Override
    protected void initView(View view) {

        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            EventBus.getDefault().post(UserSettingEvent.FINISH);
        });


        // Throws if the fragment has no arguments.
        String data = getArguments().getString("data");
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        Button btNext = view.findViewById(R.id.bt_next);
        ImageView im = view.findViewById(R.id.iv_setting);
        TextView tvTitle = view.findViewById(R.id.tv_setting_title);
        TextView tvSubtitle = view.findViewById(R.id.tv_setting_subtitle);

        UserInterestBean user = GsonUtils.getObject(data, UserInterestBean.class);
        recyclerView = view.findViewById(R.id.recyclerViewContent);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        interestAdapter = new SettingUserInterestAdapter();
        recyclerView.setAdapter(interestAdapter);

        List<UserInterestBean.DataDTO.PageListDTO> pageList = user.getData().getPageList();


        // With no pages, the list stays empty, skip visibility is left untouched and neither skip
        // nor next gets a handler, so only back responds.
        if (pageList != null && pageList.size() > 0) {

            interestAdapter.setList(user.getData().getPageList().get(0).getQuestionList());

            UserInterestBean.DataDTO.PageListDTO dataDTO = pageList.get(0);

            Glide.with(requireContext())
                    .load(dataDTO.getLogoUrl())
                    .into(im);

            tvTitle.setText(dataDTO.getTitle());
            tvSubtitle.setText(dataDTO.getSubTitle());
            btNext.setText(dataDTO.getBtnText());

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

            // The page's jumpAble flag only controls whether skip is shown. Once tapped, skip
            // always posts FINISH.
            if (dataDTO.isJumpAble()) {
                tvSkip.setVisibility(View.VISIBLE);
            } else {
                tvSkip.setVisibility(View.GONE);
            }
            tvSkip.setOnClickListener(view1 -> {
                EventBus.getDefault().post(UserSettingEvent.FINISH);
            });


            btNext.setOnClickListener(view1 -> {
                // The disabled look is only a background. The button stays clickable, and this
                // flag is what blocks it, showing a toast instead.
                if (!canProceed) {
                    ToastUtils.showToast("请选择必填项");
                    return;
                }

                List<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO> questions = interestAdapter.getData();
                boolean isAny = false;
                // isAny becomes true once any question has a selected option, and the scan stops
                // at that question.
                for (UserInterestBean.DataDTO.PageListDTO.QuestionListDTO questionListDTO : questions) {
                    if (hasSelection(questionListDTO.getAnswerList())) {
                        isAny = true;
                        break;
                    }
                }

                // When every question is optional and nothing is chosen, canProceed is true but
                // isAny stays false, so the click posts nothing and shows no message.
                if (isAny){
                    // The last page posts COMPLETE; any other page posts SKIP.
                    if (dataDTO.isEnd()) {
                        EventBus.getDefault().post(UserSettingEvent.COMPLETE);
                    } else {
                        EventBus.getDefault().post(UserSettingEvent.SKIP);
                    }
                }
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
            // The condition reduces to "not required, or has a selection". The first required
            // question with no selected option returns false at once. Example: [optional, required
            // with one option selected] gives true; [optional, required with none selected] gives
            // false.
            if (!(item.isRequired() && !hasSelection(answerList)) || !item.isRequired()) {
                allAnswered = true;
            } else {
                return false; // ❌ 只要有未选中的，立即返回 false
            }
        }
        // Only an empty list reaches this point still false.
        return allAnswered;
    }

    /**
     * 判断某个问题是否有选中项
     */
    private boolean hasSelection(List<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO> answers) {
        // Returns on the first selected option. An empty list gives false, and a null list throws.
        for (UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO a : answers) {
            if (a.isSelected()) return true;
        }
        return false;
    }




    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_settinguserinterest1;
    }



    /**
     * Builds one entry per question that has at least one selected option, with the selected ids
     * joined by commas in list order. Example: options with ids 3 and 7 selected build "3,7,",
     * which is trimmed to "3,7". Questions with nothing selected are left out entirely.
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

                // The value comes from any edit-text option, whether or not it is selected, and
                // the last such option in the list wins. It is only kept if the question is added
                // below.
                if (model.isEditText()){
                    answers.setAnswerValue(model.getText());
                }
            }

            // A length over one means at least one id was appended. The trailing comma is then cut
            // off.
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
