/*
 * Binds a list of history entries to a RecyclerView, showing each entry's running-time text and
 * creation time in one row layout, and adds a single footer row after the last entry. getItemCount
 * and getItemViewType together reserve the final position for the footer, and onCreateViewHolder
 * inflates the matching layout for each type. onBindViewHolder fills only entry rows, passing each
 * non-empty text through highlightText so that #-marked segments are drawn in blue with the marks
 * removed.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MySingleVideoDetailBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SingleVideoDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //List数据的容器
    private List<MySingleVideoDetailBean.DataBean.HistoryProductLearningListBean> dataList;
    //实例化LayoutInflater控件
    private LayoutInflater layoutInflater;
    private Context context;
    private Activity activity;

    //在ViewType中标记当前view的状态
    private final int activityViewType = 0;
    private final int footViewType = 1;

    private OnCheckClick checkClickListener;

    public SingleVideoDetailItemAdapter(List<MySingleVideoDetailBean.DataBean.HistoryProductLearningListBean> dataList, LayoutInflater layoutInflater, Context context, Activity activity) {
        this.dataList = dataList;
        this.activity = activity;
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    /**
     * 遍历文本找出标签
     */
    private void highlightText(String desc, TextView value) {
        // Builds the span text from desc with every '#' removed, then walks the #…# pairs of the
        // original desc. Each pair is stripped from a working copy in turn, so indexOf in that
        // copy gives the pair's position in the fully stripped text. For "ab#cd#ef#gh#" the span
        // text is "abcdefgh". The first pair gives index 2 and spans "cd" at 2..4, and the copy
        // becomes "abcdef#gh#". The second pair gives index 6 and spans "gh" at 6..8.
        try {
            String substring = desc.replace("#", "");
            SpannableString textSetSpan = new SpannableString(substring);

            Pattern p = Pattern.compile("(#.+?#)");//用正则表达式提取#...#内的内容的模板
            Matcher matcher = p.matcher(desc);
            // The matcher keeps scanning the original desc; reassigning desc below changes only
            // the copy used for indexOf.
            while (matcher.find()) {
                String var = matcher.group(0);
                int index = desc.indexOf(var);
                // Drops the two delimiters and keeps the inner text, which has at least one
                // character because the pattern needs .+ between them.
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // var and realVar are quoted so special characters inside the '#' pair are
                // matched and inserted literally. A bad span range is caught, and then the text is
                // shown plain with the '#' marks removed.
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
                textSetSpan.setSpan(colorSpan, index, index + realVar.length(), 0);

            }
            value.setText(textSetSpan);
        } catch (Exception e) {
            e.printStackTrace();
            value.setText(desc.replace("#", ""));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityViewHolder) {
            // Footer positions fail the instanceof check and keep their inflated content. Only
            // entry rows read dataList, so position here is always below its size.
            String time = dataList.get(position).getRunningTimeDesc();
            // An empty value clears the TextView, so a recycled row does not keep text from
            // an earlier item.
            if (!TextUtils.isEmpty(time)) {
                highlightText(time, ((ActivityViewHolder) holder).timeView);
            } else {
                ((ActivityViewHolder) holder).timeView.setText("");
            }

            String dataTitle = dataList.get(position).getCreateTime();
            if (!TextUtils.isEmpty(dataTitle)) {
                highlightText(dataTitle, ((ActivityViewHolder) holder).dataTitleView);
            } else {
                ((ActivityViewHolder) holder).dataTitleView.setText("");
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //去加载子项的布局
        if (viewType == activityViewType) {
            View view = layoutInflater.inflate(R.layout.item_singlevideodetail, parent, false);
            return new ActivityViewHolder(view);
        } else if (viewType == footViewType) {
            View layout = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            FootViewHolder holder = new FootViewHolder(layout);
            return holder;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 entries the count is 4, so positions 0 to 2 are entries and position 3
        // is the footer. An empty list shows only the footer.
        int count = position + 1;
        if (count == getItemCount()) {
            return footViewType;
        } else {
            return activityViewType;
        }
    }

    /**
     *  ActivityViewHolder子项对应的布局的内部类
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView dataTitleView;
        LinearLayout titleLayout;
        LinearLayout contentLayout;

        public ActivityViewHolder(View pView) {
            super(pView);
            timeView = pView.findViewById(R.id.tv_time);
            dataTitleView = pView.findViewById(R.id.tv_data_title);
            titleLayout = pView.findViewById(R.id.ll_title);
            contentLayout = pView.findViewById(R.id.ll);
        }
    }


    /**
     *  FootViewHolder子项对应的布局的内部类
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {

        TextView footerView;

        public FootViewHolder(View pView) {
            super(pView);
            footerView = pView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * 定义OnCheckClick接口
     */
    public interface OnCheckClick {
        void onItemClick(int position);
    }

    /**
     * 定义OnCheckClick监听器对象设置方法
     */
    public void setOnCheckLintener(OnCheckClick listener) {
        this.checkClickListener = listener;
    }
}
