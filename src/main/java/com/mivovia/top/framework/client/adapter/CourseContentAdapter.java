/*
 * Binds course goods items into item_course_content rows through BaseQuickAdapter's convert
 * callback: it loads the logo with Glide, sets title and intro, colors #-marked parts of the mark
 * text blue, and applies an optional intro color.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.MyCourseBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseContentAdapter extends BaseQuickAdapter<MyCourseBean.DataDTO.GoodsListDTO, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyCourseBean.DataDTO.GoodsListDTO item) {
        RoundedCornersImageView iv = holder.findView(R.id.iv);
        // skipMemoryCache(true) keeps the decoded image out of Glide's memory cache, so each bind
        // loads it again; kt stands in while loading and on failure.
        Glide.with(getContext())
                .load(item.getLogoUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.kt) // 占位图
                        .error(R.mipmap.kt) // 错误图
                        .skipMemoryCache(true))
                .into(iv);
        holder.setText(R.id.tv_title,item.getProductName());
        applyHighlightText(item.getMark(), holder.findView(R.id.tv_des));
        holder.setText(R.id.tv_subtitle,item.getIntro());
        // A null, empty or invalid intro color leaves the text color unchanged.
        if (!TextUtils.isEmpty(item.getIntroColor())) {
            try {
                holder.setTextColor(R.id.tv_subtitle,Color.parseColor(item.getIntroColor()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the row layout to the base class, which inflates it for each row; items arrive through
     * the base class's data methods.
     */
    public CourseContentAdapter() {
        super(R.layout.item_course_content);
    }
    /**
     * 将#标记的文字字体颜色变色
     */
    private void applyHighlightText(String content, TextView textView) {
        try {
            if (content.contains("#")) {
                String substring = content.replace("#", "");//去掉#
                SpannableString substring1 = new SpannableString(substring);
                Pattern vPattern = Pattern.compile("(#.+?#)");//中间包括了任何字符
                Matcher vMatcher = vPattern.matcher(content);
                // 将单个记录中所有的#标记的字体颜色变色
                while (vMatcher.find()) {
                    String var = vMatcher.group(0);
                    // Looked up in the already rewritten content, so for '#A# and #B#' the second
                    // run is found at 6, its place in 'A and B'.
                    int index = content.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // var and realVar are quoted so replaceFirst treats them as literal text.
                    content = content.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    substring1.setSpan(new ForegroundColorSpan(Color.parseColor("#176BDA")), index, index + realVar.length(), 0);
                }
                textView.setText(substring1);
            }else {
                textView.setText(content);
            }
        } catch (Exception e) {
            textView.setText(content);
            e.printStackTrace();
        }
    }
}
