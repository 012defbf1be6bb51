/*
 * Shows a list of invite entries as rows with a creation time, a name and a description. Each
 * row's description is rendered as a SpannableString in which every #...# segment loses its '#'
 * marks and is drawn larger, bold and dark. The adapter reads the list it was given directly on
 * every bind and count. The click and select listeners are only stored by their setters.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyInviteDetailsBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyInviteRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnitemClick itemClickListener;
    private MoreOnitemClick moreItemClickListener;
    private LayoutInflater inflater;
    private int pageSize;
    /**
     * Kept as passed rather than copied, so a caller that changes this list must notify the
     * adapter before the next layout pass.
     */
    private List<MyInviteDetailsBean.DataBean.InviteListBean> inviteList;
    private Context context;
    private Activity activity;
    public MyInviteRankAdapter(List<MyInviteDetailsBean.DataBean.InviteListBean> inviteList, int pageSize, LayoutInflater inflater, Context context, Activity activity) {
        this.inviteList = inviteList;
        this.pageSize = pageSize;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载item的布局
        View view = inflater.inflate(R.layout.item_myrank_invite, parent, false);
        //创建ViewHolder
        ActivityViewHolder viewHolder = new ActivityViewHolder(view);
        return viewHolder;
    }
    /**
     * Builds the span text once with every '#' removed, then walks each #...# match to find where
     * its inner text sits in that stripped text. For example "Got #3# new #2#" becomes "Got 3 new
     * 2", with the 3 at offset 4 and the 2 at offset 10 styled.
     */
    private void setHighlightedText(String keyword, TextView tvView) {
        try {
            // The displayed text has no '#' at all, so every span offset below must be measured in
            // this stripped string, not in the input.
            String substring = keyword.replace("#", "");
            SpannableString msp = new SpannableString(substring);
            String reg = "(#.+?#)";
            // The matcher scans the original input while keyword is rewritten inside the loop.
            // Because every earlier pair has already lost its marks, indexOf in the rewritten
            // keyword equals the offset in msp. In the example above, after "#3#" becomes "3",
            // "#2#" is found at 10, which matches its place in "Got 3 new 2".
            Matcher matcher = Pattern.compile(reg).matcher(keyword);
            int index;
            String var;
            while (matcher.find()) {
                var = matcher.group(0);
                index = keyword.indexOf(var);
                String realVar = var.replaceFirst(("#"), "");
                String realVar2 = realVar.replaceFirst(("#"), "");
                //去掉首尾的#号
                keyword = keyword.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar2));
                // The three spans share one range, the unmarked segment from index to index plus
                // its length. They are added with flags 0.
                msp.setSpan(new RelativeSizeSpan(1.4f), index, index + realVar2.length(), 0);
                msp.setSpan(new StyleSpan(Typeface.BOLD), index, index + realVar2.length(), 0);
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), index, index + realVar2.length(), 0);  // 设置前景颜色
            }
            tvView.setText(msp);
        } catch (Exception e) {
            // A null description throws on replace and lands here, giving an empty row text. Any
            // other failure shows the plain text with all '#' removed and no styling.
            tvView.setText(keyword != null ? keyword.replace("#", "") : "");
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityViewHolder) {
            final ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
            // String concatenation makes a null field show as the text "null" instead of throwing.
            viewHolder.createTimeView.setText(""+inviteList.get(position).getCreateTime());
            viewHolder.nameView.setText(""+inviteList.get(position).getRealName());
            setHighlightedText(inviteList.get(position).getDesc(),viewHolder.descView);
        }
    }

    /**
     * Holds the three text views looked up once per inflated row, so binding only sets text.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView createTimeView, nameView, descView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
           createTimeView = itemView.findViewById(R.id.tv_index);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv11);
        }
    }

    /**
     * 设置点击事件
     * @param moreItemClickListener
     */
    public void setOnitemClickLintener(MoreOnitemClick moreItemClickListener) {
        this.moreItemClickListener = moreItemClickListener;
    }

    public interface MoreOnitemClick {
        void onMoreItemClick(int position);
    }    /**
     * 设置点击事件
     * @param itemClickListener
     */
    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the list must be non-null from
        // construction on.
        return inviteList.size();
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }


    private onSelectListener selectListener;

    public void setOnSelectListener(onSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface onSelectListener {
        void onSelect();
    }
}
