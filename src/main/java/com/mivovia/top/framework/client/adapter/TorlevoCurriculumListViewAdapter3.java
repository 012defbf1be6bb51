/*
 * Turns the first chapter's items of a course into list rows that reuse cached child views through
 * a holder kept as each row's tag. The first row also carries the chapter header and the overall
 * progress text, split on "#" into a grey and a blue part. Every row shows the item name, its
 * duration, the section count and the course play count. For items without rights, a free or paid
 * label's text and colour follow videoFree, and the clicked flag switches a row to the playing
 * look. The constructor also builds image display options and gets the shared download database
 * helper. A side-icon flag can be set, which redraws the list, and read back. A nested listener
 * records a byte count from download callbacks.
 */
package com.mivovia.top.framework.client.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.TorlevoVlmsHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * List adapter whose row count is the size of the first chapter's item list.
 */
public class TorlevoCurriculumListViewAdapter3 extends BaseAdapter {

    private List<TorlevoVlmsHelper.CurriculumsDetail> curriculumDetails;
    private List<ClassDetails.DataBean.ChapterListBean.ItemListBean> itemList;
    private ClassDetails.DataBean dataBean;
    private Context context;
    private LayoutInflater inflater;
    private ViewHolder viewHolder;
    private TorlevoDownloadSQLiteHelper downloadHelper;
    private DisplayImageOptions defaultOptions;
    private int pendingIndex;
    /**
     * Changed only through setSideIconVisible, which also triggers a rebind of every visible row.
     */
    private boolean sideIconVisible;
    private boolean expanded = false;
    private int position;



    public TorlevoCurriculumListViewAdapter3(ClassDetails.DataBean dataBean, Context context,int position) {
        super();
        this.dataBean = dataBean;
        this.curriculumDetails = curriculumDetails;
        this.position = position;
        dataBean.getGuessList();
        // Requires at least one chapter, or get(0) throws IndexOutOfBoundsException.
        this.itemList = dataBean.getChapterList().get(0).getItemList();
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Obtained through getInstance, so a shared helper is returned, not a new one per adapter.
        downloadHelper = TorlevoDownloadSQLiteHelper.getInstance(context);
        // The placeholder image covers the loading, empty-URI and failure cases. RGB_565 stores
        // two bytes per pixel with no alpha, and images are cached both in memory and on disk.
        defaultOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.torlevo_demo)
                .showImageForEmptyUri(R.drawable.torlevo_demo)
                .showImageOnFail(R.drawable.torlevo_demo)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shipin1_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.rootLayout = (LinearLayout) convertView.findViewById(R.id.item1);
            viewHolder.chapterLayout =(RelativeLayout) convertView.findViewById(R.id.rl_zhangjie);
            viewHolder.jijieText = (TextView) convertView.findViewById(R.id.tv_jijie);
            viewHolder.progressLayout = (LinearLayout) convertView.findViewById(R.id.lin_pro);
            viewHolder.progressText = (TextView) convertView.findViewById(R.id.tv_pro);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.pross);
            viewHolder.viewCount = (TextView) convertView.findViewById(R.id.guankanshu);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.durationText = (TextView) convertView.findViewById(R.id.shichang);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.freeText = (TextView) convertView.findViewById(R.id.tv_isfree);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.rela_zj);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The root is made visible on every bind, so a recycled row never stays hidden.
        viewHolder.rootLayout.setVisibility(View.VISIBLE);
        // Only row 0 shows the chapter header; other rows hide it explicitly because rows are
        // recycled.
        if (position==0){
            viewHolder.chapterLayout.setVisibility(View.VISIBLE);
            if (dataBean.getProcessDTO()!=null&&!TextUtils.isEmpty(dataBean.getProcessDTO().getProcessDesc())) {
                viewHolder.progressLayout.setVisibility(View.VISIBLE);
                String progressDesc = dataBean.getProcessDTO().getProcessDesc();
                if (progressDesc.contains("#")) {
                    // For "A#B" the shown text is "AB", with "A" grey and "B" blue; text after a
                    // second "#" is dropped.
                    String[] parts = progressDesc.split("#", -1);
                    String part1 = parts[0];
                    // The negative limit keeps a trailing empty part, so this index exists even
                    // with no text after the "#".
                    String part2 = parts[1];
                    String displayText = part1 + part2;
                    SpannableStringBuilder ssb = new SpannableStringBuilder(displayText);
                    int color1 = Color.parseColor("#666666"); // 第一部分颜色，可以自定义
                    int color2 = Color.parseColor("#1B6FDB"); // 第二部分颜色，可以自定义
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                    ssb.setSpan(colorSpan1, 0, part1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(colorSpan2, part1.length(), part1.length() + part2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.progressText.setText(ssb);
                    viewHolder.progressBar.setProgress(dataBean.getProcessDTO().getProcess());
                } else {
                    // Without a "#" the description is shown plain and the progress bar is not
                    // touched here.
                    viewHolder.progressText.setText(progressDesc);
                }
            }else {
                viewHolder.progressLayout.setVisibility(View.GONE);
            }
        }else {
            viewHolder.chapterLayout.setVisibility(View.GONE);
        }
        // For items without rights, the label text, colour and selected state follow videoFree. A
        // value of 1 gives the free label, selected; any other value gives the paid label,
        // unselected.
        if (itemList.get(position).isHasRights()) {
           viewHolder.freeText.setVisibility(View.GONE);
        } else {
            viewHolder.freeText.setVisibility(View.GONE);
            if (itemList.get(position).getVideoFree()==1) {
                viewHolder.freeText.setText("免费");
                viewHolder.freeText.setSelected(true);
                viewHolder.freeText.setTextColor(context.getResources().getColor(R.color.text196FDB));

            } else {
                viewHolder.freeText.setText("收费");
                viewHolder.freeText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                viewHolder.freeText.setSelected(false);

            }

        }
        // The same section count, from the list size, appears on every row.
        viewHolder.jijieText.setText("共"+itemList.size()+"节");
        viewHolder.viewCount.setText(CountUtil.TransferCountplay(dataBean.getPlayCount()));
        viewHolder.contentText.setText(itemList.get(position).getItemName());
        // The duration is shown in minutes after a fixed label.
        viewHolder.durationText.setText("时长：" + itemList.get(position).getRunningTime()+"分钟");
        itemList.get(position).getBreakPoint();

        // In the else branch the text999 and text666 calls come last, so those are the colours
        // that remain on state, duration and content text.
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
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.text999));
            viewHolder.durationText.setTextColor(context.getResources().getColor(R.color.text999));
            viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.text666));


        }

        return convertView;
    }

    /**
     * notifyDataSetChanged makes the list call getView again for its visible rows after the flag
     * changes.
     */
    public void setSideIconVisible(boolean visible) {
        sideIconVisible = visible;
        notifyDataSetChanged();
    }

    public boolean getSideIconVisible() {
        return sideIconVisible;
    }

    @Override
    public int getCount() {
        // One row per item in the first chapter's list.
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    /**
     * Caches the child views of one inflated row, found once when the row is inflated.
     */
    private class ViewHolder {
        LinearLayout rootLayout;
        TextView stateText;
        TextView contentText;
        TextView durationText;
        TextView spareText;
        TextView spareLabel;
        TextView jijieText;
        TextView freeText;
        TextView viewCount;
        LinearLayout progressLayout;
        LinearLayout itemLayout;
        RelativeLayout chapterLayout;

        ProgressBar progressBar;
        TextView progressText;

    }

    /**
     * Listens to a Torlevo download and keeps the total byte count it reports.
     */
    private static class MyDownloadListener implements IPolyvDownloaderProgressListener {
        /**
         * Kept from the constructor; no callback below reads it.
         */
        private TorlevoDownloadInfo downloadInfo;
        private long downloadedBytes;

        public MyDownloadListener(TorlevoDownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onDownload(long current, long total) {
            downloadedBytes = total;
        }

        @Override
        public void onDownloadSuccess() {
            // A success that arrives while the count is still zero sets it to 1, so after success
            // the field is never zero.
            if (downloadedBytes == 0) {
                downloadedBytes = 1;
            }
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason) {
        }
    }
}
