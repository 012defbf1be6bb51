/*
 * Binds a list of history entries to a RecyclerView with one row layout per entry, showing the
 * product name and the running-time text. onBindViewHolder passes non-empty running-time text
 * through highlightText. That method enlarges #-marked segments to 1.4 times size, colours them
 * blue and removes the marks. onBindViewHolder also hides the row divider, but only on the last
 * entry.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyVideoDetailBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //List数据的容器
    private List<MyVideoDetailBean.DataBean.HistoryProductLearningListBean> dataList;
    //实例化LayoutInflater控件
    private LayoutInflater layoutInflater;
    private Context context;
    private Activity activity;

    private OnCheckClick checkClickListener;

    public VideoDetailItemAdapter(List<MyVideoDetailBean.DataBean.HistoryProductLearningListBean> dataList, LayoutInflater layoutInflater, Context context, Activity activity) {
        this.dataList = dataList;
        this.activity = activity;
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    /**
     * 遍历文本找出标签
     */
    private void highlightText(String desc, TextView value) {
        // Same index scheme as in the single-video adapter: each #…# pair is stripped from the
        // working desc in turn, so indexOf there matches the position in the fully stripped span
        // text. For "x#12#" the span text is "x12", the index is 1, and both spans cover 1..3.
        // Both spans share one range, so the marked text is enlarged and coloured together. Any
        // failure shows the text plain with every '#' removed.
        try {
            String substring = desc.replace("#", "");
            SpannableString textSetSpan = new SpannableString(substring);

            Pattern p = Pattern.compile("(#.+?#)");//用正则表达式提取#...#内的内容的模板
            Matcher matcher = p.matcher(desc);
            while (matcher.find()) {
                String var = matcher.group(0);
                int index = desc.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
                textSetSpan.setSpan(sizeSpan, index, index + realVar.length(), 0);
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
        // Only one view type exists, so every holder is an ActivityViewHolder and the casts below
        // hold. An empty value clears the view, so a recycled row keeps no earlier text.
        String time = dataList.get(position).getRunningTimeDesc();
        if (!TextUtils.isEmpty(time)) {
            highlightText(time, ((ActivityViewHolder) holder).timeView);
        } else {
            ((ActivityViewHolder) holder).timeView.setText("");
        }

        ((ActivityViewHolder) holder).productNameView.setText(dataList.get(position).getGoodsName());

        // The divider is set on every bind because rows are recycled. With 5 entries, position 4
        // hides it, and a holder later reused for positions 0 to 3 must show it again.
        if (position == dataList.size() - 1) {
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // There is no footer row here, so positions map one to one onto dataList entries.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //去加载子项的布局
        View view = layoutInflater.inflate(R.layout.item_videodetail, parent, false);
        return new ActivityViewHolder(view);
    }


    /**
     *  ActivityViewHolder子项对应的布局的内部类
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView productNameView;
        TextView timeView;
        TextView dataTitleView;
        LinearLayout titleLayout;
        LinearLayout contentLayout;
        View dividerView;

        public ActivityViewHolder(View pView) {
            super(pView);
            productNameView = pView.findViewById(R.id.tv_productname);
            timeView = pView.findViewById(R.id.tv_time);
            dataTitleView = pView.findViewById(R.id.tv_data_title);
            titleLayout = pView.findViewById(R.id.ll_title);
            contentLayout = pView.findViewById(R.id.ll);
            dividerView = pView.findViewById(R.id.v_line);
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
