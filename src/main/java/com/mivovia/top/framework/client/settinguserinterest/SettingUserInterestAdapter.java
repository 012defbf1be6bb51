/*
 * Binds one row per questionnaire question. Year questions show a text field that opens a year
 * picker, and every other type shows a nested grid of options backed by a child adapter. Clicks
 * and picker choices write straight into the answer objects of the bean, so the owner reads the
 * current state from the same data. Every change calls OnChangeListener so the owner can react.
 */
package com.mivovia.top.framework.client.settinguserinterest;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.UserInterestBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * 设置感兴趣的领域主题的子条目
 */
public class SettingUserInterestAdapter extends BaseQuickAdapter<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO, BaseViewHolder> {


    /**
     * Rebuilt on each opening, so it only ever holds the picker last shown.
     */
    private TimePickerView timePicker;
    private OnChangeListener onChangeListener;
    private int getMaxYear() {
        // Returns next year because Calendar.set(year, 0, 0) rolls back one day. For example, in
        // 2025 this gives set(2026, 0, 0), which is 31 December 2025, so the current year is the
        // last one offered.
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }
    public interface OnChangeListener {
        void onChange();
    }



    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }
    public SettingUserInterestAdapter() {
        super(R.layout.item_setting_user_interest);
    }

    /**
     * Forwards changes reported by a child adapter to the owner.
     */
    private void notifyChange() {
        if (onChangeListener != null) {
            onChangeListener.onChange();
        }
    }



    @Override
    protected void convert(@NotNull BaseViewHolder holder, UserInterestBean.DataDTO.PageListDTO.QuestionListDTO s) {
        String name =s.getName();
        // A required checkbox gets 【可多选】 and any other required type gets 【必填】; optional
        // questions, checkboxes included, get no suffix.
        if (s.isRequired()&&s.getType().equals("checkbox")){
            name+=" 【可多选】";

        }else if(s.isRequired()){
            name+=" 【必填】";
        }
        holder.setText(R.id.tvTitle,name);
        if(s.getType().equals("yeartime")){
            // Only the first answer is used. Its text must be a year such as "2000" or "2000年".
            final UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO answer = s.getAnswerList().get(0);
            final TextView tv_year = holder.getView(R.id.tv_year);
            tv_year.setText(answer.getText());
            tv_year.setVisibility(View.VISIBLE);
            holder.getView(R.id.recyclerViewChild).setVisibility(View.GONE);
            holder.getView(R.id.tv_year).setOnClickListener((view)->{
                showYearPicker(getContext(), s.getName(), tv_year, answer);
            });
        }else {
            holder.getView(R.id.tv_year).setVisibility(View.GONE);
            holder.getView(R.id.recyclerViewChild).setVisibility(View.VISIBLE);

            // Option columns: radioImg 2, checkbox and radio 3, text and unknown types 1.
            int spanCount = 2;
            switch (s.getType()) {
                case "radioImg":
                    spanCount = 2;
                    break;
                case "text":
                    spanCount = 1;
                    break;
                case "checkbox":
                case "radio":
                    spanCount = 3;
                    break;
                default:
                    spanCount = 1;
                    break;
            }

            RecyclerView view = holder.getView(R.id.recyclerViewChild);
            view.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            // A new child adapter is made on every bind and shares the question's answer objects,
            // so selections land in the bean.
            final SettingUserInterestChildAdapter settingUserInterestChildAdapter = new SettingUserInterestChildAdapter(s.getType());
            view.setAdapter(settingUserInterestChildAdapter);
            settingUserInterestChildAdapter.setList(s.getAnswerList());

            settingUserInterestChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if ("radio".equals(s.getType()) ||"radioImg".equals(s.getType())) {
                        for (int i = 0; i < s.getAnswerList().size(); i++) {
                            s.getAnswerList().get(i).setSelected(false);
                        }
                        // Every option is cleared before the toggle, so the clicked one always
                        // ends up selected. If A is selected and B is clicked, A becomes false and
                        // B becomes !false, which is true; clicking A again still leaves A
                        // selected.
                        s.getAnswerList().get(position).setSelected(!s.getAnswerList().get(position).isSelected());
                        settingUserInterestChildAdapter.notifyDataSetChanged();
                    } else {
                        // For other types each click flips only the clicked option, so several can
                        // be selected.
                        s.getAnswerList().get(position).setSelected(!s.getAnswerList().get(position).isSelected());
                        settingUserInterestChildAdapter.notifyDataSetChanged();
                    }
                    if (onChangeListener != null) {
                        onChangeListener.onChange();
                    }
                }
            });
            settingUserInterestChildAdapter.setOnChangeListener(() -> notifyChange());
        }
    }
    private String formatYear(Date date) {
        // yyyy gives the four-digit year, which the picker callback suffixes with 年.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        return formatter.format(date);
    }
    private void showYearPicker(Context context,
                                String name,
                                TextView tv_year,UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO answer) {
        // The picker is built again on every opening. Its callback, range and start year are
        // bound to the question and answer it was opened for.
        timePicker = null;
        if (timePicker == null) {
            final Calendar calendarStart = Calendar.getInstance();
            final Calendar calendarEnd = Calendar.getInstance();
            // control year and month range
            calendarStart.set(1943, 0, 0);
            calendarEnd.set(getMaxYear(), 0, 0);
            //当前选中的年份
            final Calendar calendarCurrent = Calendar.getInstance();
            if(answer.getText().contains("年")){
                String[] split = answer.getText().split("年");
                // "2000年" splits to "2000", and 2000 + 1 gives set(2001, 0, 0), which is 31
                // December 2000, so the picker opens on 2000. Text that is not a number makes
                // Integer.valueOf throw.
                calendarCurrent.set(Integer.valueOf(split[0])+1, 0, 0);
            }else {
                calendarCurrent.set(Integer.valueOf(answer.getText())+1, 0, 0);
            }

            // 需注意月份是从0开始的, 所以3月是从2开始
            timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen year is saved as "yyyy年" and the answer is marked selected and
                    // edited. The next opening takes the split branch for that text.
                    tv_year.setText(formatYear(date)+"年");
                    answer.setSelected(true);
                    answer.setEditText(true);
                    answer.setText(tv_year.getText().toString());
                    if (onChangeListener != null) {
                        onChangeListener.onChange();
                    }
                }
            }).setTitleText(name)
                    .setTitleBgColor(Color.parseColor("#FFFFFF"))
                    .setTitleColor(Color.parseColor("#333333"))
                    .setTitleSize(16)
                    .setSubmitText("确认")
                    .setSubmitColor(Color.parseColor("#186EDB"))
                    .setSubCalSize(18)
                    .setCancelText("取消")
                    .setDate(calendarCurrent)
                    .setRangDate(calendarStart, calendarEnd)
                    .setType(new boolean[]{true, false, false, false, false, false})
                    .setCancelColor(Color.parseColor("#186EDB"))
                    .setContentTextSize(18)
                    .build();
        }
        timePicker.show();
    }
}
