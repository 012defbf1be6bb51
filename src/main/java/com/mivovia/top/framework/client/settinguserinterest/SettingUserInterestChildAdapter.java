/*
 * Binds the answer options of one question as list rows, choosing one of three row layouts from
 * the type string given at construction. For "checkbox" and "radio" it shows a text chip styled by
 * the option's selected flag, for "radioImg" a Glide-loaded image with a selected or unselected
 * marker, and for "text" an editable field. Typed text is written back into the bound option, and
 * the optional change listener is called on each edit so an owner can recheck its own state.
 * Selection is only read here, except that a text option is marked selected when bound.
 */
package com.mivovia.top.framework.client.settinguserinterest;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.UserInterestBean;

import org.jetbrains.annotations.NotNull;

public class SettingUserInterestChildAdapter extends BaseQuickAdapter<UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO, BaseViewHolder> {

    /**
     * The type string fixes the layout for every row of this adapter, so one instance serves one
     * kind of question. A null type throws when the first row binds, because a switch on a String
     * dereferences it. An unknown type matches no case and leaves rows exactly as inflated.
     */
    public SettingUserInterestChildAdapter(String itemType) {
        super(R.layout.item_child_setting_user_interest);
        this.itemType = itemType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, UserInterestBean.DataDTO.PageListDTO.QuestionListDTO.AnswerListDTO item) {

        // Each case sets the visibility of the row containers itself, because a recycled row may
        // still show another layout's views.
        switch (itemType) {
            case "checkbox":
            case "radio":
                holder.setText(R.id.tv_type, item.getText());
                holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
                holder.getView(R.id.cons_gender).setVisibility(View.GONE);
                holder.getView(R.id.rela_type).setVisibility(View.GONE);
                holder.getView(R.id.tv_year).setVisibility(View.GONE);
                // Both branches set the text colour and the background, so a recycled row never
                // keeps the previous item's styling.
                if (item.isSelected()) {
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#186EDB"));
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.bg_eff4ff_20);
                } else {
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#888D98"));
                    holder.setBackgroundResource(R.id.tv_type, R.drawable.bg_f6f6f6_20);
                }
                break;
            case "radioImg":
                holder.setText(R.id.tv_gender, item.getText());
                holder.getView(R.id.tv_type).setVisibility(View.GONE);
                holder.getView(R.id.cons_gender).setVisibility(View.VISIBLE);
                holder.getView(R.id.rela_type).setVisibility(View.GONE);

                ImageView img_gender = holder.getView(R.id.iv_gender);
                ImageView img_select = holder.getView(R.id.iv_select);
                holder.getView(R.id.tv_year).setVisibility(View.GONE);

                // The image loads asynchronously into the reused ImageView, so a recycled row can
                // briefly show the previous option's image.
                Glide.with(getContext())
                        .load(item.getImage())
                        .into(img_gender);

                if (item.isSelected()) {
                    img_select.setImageResource(R.drawable.icon_gender);
                } else {
                    img_select.setImageResource(R.drawable.icon_gender_un);
                }
                break;
            case "text":
                holder.getView(R.id.tv_type).setVisibility(View.GONE);
                holder.getView(R.id.cons_gender).setVisibility(View.GONE);
                holder.getView(R.id.rela_type).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_year).setVisibility(View.GONE);


                // A text option is forced selected and flagged as an edit field on every bind.
                // This makes it count as answered in the fragments' selection checks, even while
                // empty, and lets getAnswerInfo read its text as the answer value.
                item.setSelected(true);
                item.setEditText(true);
                EditText editText = holder.getView(R.id.ed_name);

                // A new watcher is attached on every bind and the one from the previous bind is
                // removed first, so a recycled EditText writes only into its current item.
                Object oldWatcher = editText.getTag(R.id.ed_name);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence text, int start,
                                              int before, int count) {
                        // Every change writes the whole current text into the item and then
                        // notifies the owner. This also fires for the setText call further down
                        // during binding.
                        item.setText(text.toString());
                        if (changeListener != null) {
                            changeListener.onChange();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.ed_name, watcher);
                // This restore runs after the watcher is attached, so it triggers onTextChanged,
                // which writes the same text back and notifies the listener. A null text throws
                // here.
                if (!item.getText().isEmpty()) {
                    editText.setText(item.getText());
                }

                break;
        }
    }

    private String itemType;

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * May stay null; text edits then update the item without notifying anyone.
     */
    private OnChangeListener changeListener;

    public interface OnChangeListener {
        public void onChange();
    }
}
