/*
 * Turns the items of the first chapter in a course's data into list rows, all built from one row
 * layout. The child views of a new row are looked up once, kept in a holder and stored as the
 * row's tag, so a recycled row reuses them. Each getView call fills the row for its position: the
 * item name, with a coloured two-character prefix for some items the user has no rights to, and a
 * chapter header with overall progress on the first row only. It also sets a bottom divider on the
 * last row only, and duration and per-item progress text on every row. An item's clicked flag
 * switches its row to the playing colours and background. getCount, getItem and getView all index
 * the same list, which is fixed at construction.
 */
package com.mivovia.top.framework.client.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.utils.CountUtil;

import java.util.List;

/**
 * List adapter whose row count is the size of the first chapter's item list.
 */
public class TorlevoCurriculumListViewAdapter1 extends BaseAdapter {

    /**
     * Always the item list of chapter 0, whatever chapterPosition was passed in.
     */
    private List<ClassDetails.DataBean.ChapterListBean.ItemListBean> itemList;
    private ClassDetails.DataBean dataBean;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the holder of whichever row was bound last; getView reassigns it before any use, so
     * nothing carries over from one row to the next.
     */
    private ViewHolder viewHolder;
    private int chapterPosition;
    private int playIndex;

    public TorlevoCurriculumListViewAdapter1(ClassDetails.DataBean dataBean, Context context,int chapterPosition) {
        super();
        this.dataBean = dataBean;
        this.chapterPosition = chapterPosition;
        playIndex = dataBean.getCurrentPlayItemIndex()-1;
        // The chapter list must have at least one entry, or get(0) throws
        // IndexOutOfBoundsException.
        this.itemList = dataBean.getChapterList().get(0).getItemList();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row that already carries its holder as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shipin1_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.chapterLayout =(RelativeLayout) convertView.findViewById(R.id.rl_zhangjie);
            viewHolder.chapterText = (TextView) convertView.findViewById(R.id.zhangjie);
            viewHolder.jijieText = (TextView) convertView.findViewById(R.id.tv_jijie);
            viewHolder.sideIcon = (ImageView) convertView.findViewById(R.id.tv_sk);
            viewHolder.viewCount = (TextView) convertView.findViewById(R.id.guankanshu);
            viewHolder.progressLayout = (LinearLayout) convertView.findViewById(R.id.lin_pro);
            viewHolder.progressText = (TextView) convertView.findViewById(R.id.tv_pro);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.pross);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.durationText = (TextView) convertView.findViewById(R.id.shichang);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.freeText = (TextView) convertView.findViewById(R.id.tv_isfree);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.rela_zj);
            viewHolder.bottomDivider = convertView.findViewById(R.id.viewbb);
            viewHolder.topDivider = convertView.findViewById(R.id.view_tt);
            // Storing the holder on the view lets recycled rows skip every findViewById call
            // above.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // && binds tighter than ||, so the prefix is used when the user has no rights and either
        // videoFree is 1, or videoFree is 0 and tryTime is above zero. For example, no rights with
        // videoFree 0 and tryTime 0 gives the plain name.
        if (!itemList.get(position).isHasRights()&&itemList.get(position).getVideoFree()==1
                ||!itemList.get(position).isHasRights()&&itemList.get(position).getVideoFree()==0&&itemList.get(position).getTryTime()>0) {
            String text= itemList.get(position).getItemName();
            // Two spaces separate the label from the name, so the spans on indices 0 to 2 cover
            // only the two label characters. For a name "Intro", the red text on a pink background
            // ends before the spaces.
            SpannableString spannableString = new SpannableString("试看  " + text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            spannableString.setSpan(foregroundColorSpan,0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FFE9E9"));
            spannableString.setSpan(backgroundColorSpan, 0,2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.contentText.setText(spannableString);
        } else {
            viewHolder.contentText.setText(itemList.get(position).getItemName());
        }
        // Every branch sets visibility both ways because a recycled row keeps whatever the
        // previous row left visible.
        if (position==0){
            viewHolder.chapterLayout.setVisibility(View.VISIBLE);
            viewHolder.chapterText.setText(dataBean.getChapterListTitle()+"");
            viewHolder.topDivider.setVisibility(View.VISIBLE);
            // The progress block appears only when a progress object exists and its description is
            // non-empty.
            if (dataBean.getProcessDTO()!=null&&!TextUtils.isEmpty(dataBean.getProcessDTO().getProcessDesc())) {
                viewHolder.progressLayout.setVisibility(View.VISIBLE);
                String progressDesc = dataBean.getProcessDTO().getProcessDesc();
                if (progressDesc.contains("#")) {
                    // For "A#B" the parts are "A" and "B" and the shown text is "AB". Any text
                    // after a second "#" is dropped, because only the first two parts are used.
                    String[] parts = progressDesc.split("#", -1);
                    String part1 = parts[0];
                    // A negative limit keeps trailing empty strings, so "学习进度#" still yields two
                    // parts.
                    String part2 = parts[1];
                    String displayText = part1 + part2;
                    SpannableStringBuilder ssb = new SpannableStringBuilder(displayText);
                    int color1 = Color.parseColor("#666666"); // 第一部分颜色，可以自定义
                    int color2 = Color.parseColor("#1B6FDB"); // 第二部分颜色，可以自定义

                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                    // The part before "#" is grey and the part after it is blue. For "A#B", grey
                    // covers index 0 and blue covers index 1.
                    ssb.setSpan(colorSpan1, 0, part1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(colorSpan2, part1.length(), part1.length() + part2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.progressText.setText(ssb);
                    viewHolder.progressBar.setProgress(dataBean.getProcessDTO().getProcess());
                } else {
                    // Without a "#" the whole description is shown in the view's own colour.
                    viewHolder.progressText.setText(progressDesc);
                    viewHolder.progressBar.setProgress(dataBean.getProcessDTO().getProcess());
                }
            }else {
                // Hides the progress block when there is no description, including when a recycled
                // row had shown one.
                viewHolder.progressLayout.setVisibility(View.GONE);
            }
        }else {
            viewHolder.chapterLayout.setVisibility(View.GONE);
            viewHolder.topDivider.setVisibility(View.GONE);
        }

        // Only the last row shows the bottom divider.
        if (position == getCount() - 1) {
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomDivider.setVisibility(View.GONE);
        }
        // Every row shows the same section count, taken from the list size.
        viewHolder.jijieText.setText("(共"+itemList.size()+"节)");
        // The course-wide play count is formatted by CountUtil.TransferCountplay and is the same
        // on each row.
        viewHolder.viewCount.setText(CountUtil.TransferCountplay(dataBean.getPlayCount()));
        // The per-item description uses the same "#" split and colours as the header, placed after
        // the duration.
        if (itemList.get(position).getProcessDesc()!=null&&!TextUtils.isEmpty(itemList.get(position).getProcessDesc())) {
            String progressDesc = itemList.get(position).getProcessDesc();
            if (progressDesc.contains("#")){
                // 使用#号作为分隔符将文本分割成两部分
                String[] parts = progressDesc.split("#", -1);
                String part1 = parts[0];
                String part2 = parts[1];
                String displayText = part1 + part2;
                SpannableStringBuilder ssb = new SpannableStringBuilder(displayText);
                int color1 = Color.parseColor("#666666"); // 第一部分颜色，可以自定义
                int color2 = Color.parseColor("#1B6FDB"); // 第二部分颜色，可以自定义

                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                ssb.setSpan(colorSpan1, 0, part1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(colorSpan2, part1.length(), part1.length() + part2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Appending the builder keeps its spans, so the two colours set above are shown in
                // durationText.
                viewHolder.durationText.setText(new SpannableStringBuilder("共"+itemList.get(position).getRunningTime()+"分钟"+" | ").append(ssb));
            }else {
                // Without a "#" the description is joined as plain text after the duration.
                viewHolder.durationText.setText("共"+itemList.get(position).getRunningTime()+"分钟"+" | "+progressDesc);
            }
        }else {
            // Items with no description get the fixed "not studied" wording after the duration.
            viewHolder.durationText.setText("共"+itemList.get(position).getRunningTime()+"分钟"+ "| 未学习");
        }

        // Each colour and background is set in both branches so that a recycled row never keeps
        // the playing look.
        if (itemList.get(position).isIsclicked()) {
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            viewHolder.durationText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            viewHolder.stateText.setText("| 正在播放中");
            viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_zj_select);

        } else {
            viewHolder.stateText.setText("");
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.c89));
            viewHolder.durationText.setTextColor(context.getResources().getColor(R.color.c89));
            viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.top_txt_studying));
            viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_zj);

        }

        return convertView;
    }

    /**
     * One row per item in the first chapter's list.
     */
    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    /**
     * Caches the child views of one inflated row; a few fields are looked up but never written to
     * in getView.
     */
    private class ViewHolder {
        TextView stateText;
        TextView contentText;
        TextView durationText;
        TextView jijieText;
        TextView viewCount;
        TextView freeText;
        TextView chapterText;
        LinearLayout progressLayout;
        LinearLayout itemLayout;
        RelativeLayout chapterLayout;
        TextView progressText;
        ProgressBar progressBar;
        ImageView sideIcon;
        View bottomDivider;
        View topDivider;


    }
}
