/*
 * Binds search-suggestion items into item_suggest_search rows: each bind fills the word text, an
 * optional suggest icon and an optional course tag. A non-empty highlight string goes through
 * setHighlightText. If formatting that string throws, the method shows the text with its markers
 * stripped instead.
 */
package com.mivovia.top.framework.client.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.searchSuggestBean;
import com.mivovia.top.framework.client.utils.AppUtils;

public class SuggestSearchAdapter extends BaseQuickAdapter<searchSuggestBean.Data.SuggestItem, BaseViewHolder> {
    private final String keyword;

    public SuggestSearchAdapter(String keyword) {
        super(R.layout.item_suggest_search);
        this.keyword = keyword;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, searchSuggestBean.Data.SuggestItem item) {
        TextView tvWords = holder.getView(R.id.tv_words);
        ImageView ivSuggestIcon = holder.getView(R.id.iv_suggest_icon);
        ImageView ivCourseIcon = holder.getView(R.id.iv_course_icon);

        // 设置高亮文本
        String highLight = item.getHighLight();
        // A null highlight and an empty highlight both fall back to the plain suggest text.
        if (highLight != null && !highLight.isEmpty()) {
            setHighlightText(tvWords, highLight);
        } else {
            tvWords.setText(item.getSuggest());
        }

        // 设置搜索图标
        String icon = item.getIcon();
        // Both branches set visibility because rows are recycled, and a row would otherwise keep
        // the previous item's icon state; the icon URL is loaded through Glide on every bind.
        if (icon != null && !icon.isEmpty()) {
            ivSuggestIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(icon).into(ivSuggestIcon);

        } else {
            ivSuggestIcon.setVisibility(View.GONE);
        }

        // 设置课程标签
        String courseIcon = item.getCourseIcon();
        // The course tag shows only when type is 0 and courseIcon is non-empty; any other type
        // hides it even when an icon URL is present.
        if (item.getType() != 0 || courseIcon == null || courseIcon.isEmpty()) {
            ivCourseIcon.setVisibility(View.GONE);
        } else {
            ivCourseIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(courseIcon).into(ivCourseIcon);
        }
    }

    /**
     * Formats highlight text through AppUtils using the highlight colour, and falls back to plain
     * text on any exception.
     */
    private void setHighlightText(TextView textView, String text) {
        try {
            // Doubled "##" collapses to a single "#" before AppUtils gets the string, so "a##b"
            // becomes "a#b".
            String highLightWithHash = text.replace("##", "#");
            AppUtils.setTextColorForm(highLightWithHash, textView, "#1B6FDB", false);
        } catch (Exception e) {
            // 如果解析失败，直接显示文本
            String cleanText = text.replace("##", "").replace("#", "");
            // The fallback removes every "##" and "#", so "a##b" is shown as "ab".
            textView.setText(cleanText);
        }
    }


}
