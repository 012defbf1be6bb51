/*
 * Shows a list of article records in rows built from one layout. Each row holds a large-picture
 * block and a small-picture block. Record type 1 shows the large block and any other type shows
 * the small one. On each bind, the visible block gets the record's logo (loaded with Glide),
 * title, intro, formatted browse count, open time with author, and a horizontal row of tag labels.
 * Tag taps open the tag's route through AppLinksUtil. A row tap goes to the single listener set
 * through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.findfragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.ArticalBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.CountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * There is one view type and one layout for all rows, so the large or small presentation is picked
 * at bind time by toggling visibility.
 */
public class ArticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so rows the owner adds show up once the
     * owner calls a notify method; positions index straight into it.
     */
    private List<ArticalBean.Data.Records> articles;
    private Context context;
    /**
     * Stays null until setOnitemClickLintener is called, and row taps do nothing while it is null.
     */
    private OnitemClick itemClickListener;
    /**
     * Supplied by the caller and used only to inflate rows.
     */
    private LayoutInflater inflater;

    public ArticalAdapter(List<ArticalBean.Data.Records> articles, LayoutInflater inflater, Context context) {
        this.articles=articles;
        this.context=context;
        this.inflater=inflater;
    }

    /**
     * Caches the views of both blocks, so a recycled row can switch presentation without looking
     * its views up again.
     */
    public class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView articleNoticeText;
        LinearLayout smallPicLayout ,bigPicLayout,contentLayout;
        RoundedCornersImageView bigPicImage,smallPicImage;
        TextView timeText;
        TextView smallUpdateTime,smallTitle,smallIntro,bigTitle;
        TextView bigBrowseNum,bigUpdateTime,bigIntro,markText;
        RecyclerView bigLabelList,labelRecyclerView,smallLabelList;
        View divider;
        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            bigLabelList=itemView.findViewById(R.id.lin_label);
            smallLabelList=itemView.findViewById(R.id.lin_label1);
            markText=itemView.findViewById(R.id.tvmark);
            smallTitle=itemView.findViewById(R.id.tvTitle);
            smallIntro=itemView.findViewById(R.id.tvintro);
            bigTitle=itemView.findViewById(R.id.tv_article_title);
            articleNoticeText=itemView.findViewById(R.id.tv_articenotice);
            smallPicLayout=itemView.findViewById(R.id.ll_smallpic);
            bigPicLayout=itemView.findViewById(R.id.ll_bigpic);
            contentLayout=itemView.findViewById(R.id.ll1);
            bigPicImage=itemView.findViewById(R.id.iv_big_pic_one);
            smallPicImage=itemView.findViewById(R.id.iv_pic_one);
            timeText=itemView.findViewById(R.id.tv_time);
            bigIntro=itemView.findViewById(R.id.tv_article_intro);
            labelRecyclerView=itemView.findViewById(R.id.recyclerview);
            bigUpdateTime=itemView.findViewById(R.id.tv_update_time);
            smallUpdateTime=itemView.findViewById(R.id.tv_update_time1);
            divider=itemView.findViewById(R.id.view);
            bigBrowseNum=itemView.findViewById(R.id.tv_browse_num);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the XML layout params apply.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_article_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Type 1 picks the large block, and every other value, 0 included, picks the small block;
        // the tab list may be null.
        int picType=articles.get(position).getType();
        List<ArticalBean.Data.Records.TabList> tabList=articles.get(position).getTabList();
        // Both blocks live in the same recycled row, so both visibilities are set on every bind;
        // otherwise a row reused from the other type could show both blocks.
        if (picType==1){

            ((ActivityViewHolder)viewHolder).bigPicLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder)viewHolder).smallPicLayout.setVisibility(View.GONE);
            // Glide shows the placeholder while loading and the same image again if the load
            // fails.
            Glide.with(context)
                    .load(articles.get(position).getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3))
                    .into(((ActivityViewHolder)viewHolder).bigPicImage);

            ((ActivityViewHolder)viewHolder).bigBrowseNum.setText(CountUtil.TransferCountbrows1(articles.get(position).getArticleBrowse()));
            ((ActivityViewHolder)viewHolder).bigTitle.setText(articles.get(position).getArticleTitle());
            ((ActivityViewHolder)viewHolder).bigIntro.setText(articles.get(position).getArticleIntroducer());
            ((ActivityViewHolder)viewHolder).bigUpdateTime.setText(articles.get(position).getOpenTime()+" "+articles.get(position).getAuthorName());

            // A null or empty tab list hides the tag row with INVISIBLE, not GONE, so the row
            // keeps its space and the block keeps its height.
            if (tabList!=null&&tabList.size()>0){
                ((ActivityViewHolder)viewHolder).bigLabelList.setVisibility(View.VISIBLE);
                // A fresh label list and adapter are built on each bind, so labels from the row's
                // previous record never remain.
                List<String> labels=new ArrayList<>();
                labels.clear();
                for (int j=0;j<tabList.size();j++){
                    labels.add(tabList.get(j).getTabName());
                }
                // A new horizontal layout manager is set on every bind, so the tags sit on one
                // scrollable line.
                LinearLayoutManager manager=new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((ActivityViewHolder)viewHolder).bigLabelList.setLayoutManager(manager);
                LabelAdapter labelAdapter=new LabelAdapter(labels);
                ((ActivityViewHolder)viewHolder).bigLabelList.setAdapter(labelAdapter);
                // The lambda captures this record's tabList, so position1 indexes the same list
                // the labels were built from.
                labelAdapter.setOnItemClickListener((adapter, view, position1) -> onBigLabelClick(tabList,adapter,view,position1));
            }else {
                ((ActivityViewHolder)viewHolder).bigLabelList.setVisibility(View.INVISIBLE);
            }

        }else {
            ((ActivityViewHolder)viewHolder).bigPicLayout.setVisibility(View.GONE);
            ((ActivityViewHolder)viewHolder).smallPicLayout.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(articles.get(position).getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3))
                    .into(((ActivityViewHolder)viewHolder).smallPicImage);

            ((ActivityViewHolder)viewHolder).markText.setText(CountUtil.TransferCountbrows1(articles.get(position).getArticleBrowse()));
            ((ActivityViewHolder)viewHolder).smallTitle.setText(articles.get(position).getArticleTitle());
            ((ActivityViewHolder)viewHolder).smallIntro.setText(articles.get(position).getArticleIntroducer());
            ((ActivityViewHolder)viewHolder).smallUpdateTime.setText(articles.get(position).getOpenTime()+" "+articles.get(position).getAuthorName());

            // The same null-or-empty rule as the large block applies to the small tag row.
            if (tabList!=null&&tabList.size()>0){
                ((ActivityViewHolder)viewHolder).smallLabelList.setVisibility(View.VISIBLE);
                List<String> labels=new ArrayList<>();
                labels.clear();
                for (int j=0;j<tabList.size();j++){
                    labels.add(tabList.get(j).getTabName());
                }
                LinearLayoutManager manager=new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((ActivityViewHolder)viewHolder).smallLabelList.setLayoutManager(manager);
                LabelAdapter labelAdapter=new LabelAdapter(labels);
                ((ActivityViewHolder)viewHolder).smallLabelList.setAdapter(labelAdapter);
                labelAdapter.setOnItemClickListener((adapter, view, position1) -> onSmallLabelClick(tabList,adapter,view,position1));
            }else {
                ((ActivityViewHolder)viewHolder).smallLabelList.setVisibility(View.INVISIBLE);
            }
        }

        ((ActivityViewHolder)viewHolder).bigIntro.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(articles.get(position).getArticleIntroducer());
                ToastUtils.showToast("复制成功");
                return true;
            }
        });
        // The tap forwards the position this row was bound with, which is the index into articles.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports the size of the shared list, so it always matches what the owner put there
        // before notifying.
        return articles.size();
    }

    /**
     * Looks up the tapped tag by its label position and passes that tag's route URL and this
     * adapter's context to AppLinksUtil.getlinkport.
     */
    private void onBigLabelClick(List<ArticalBean.Data.Records.TabList> tabList, BaseQuickAdapter adapter, View view, int position) {

        AppLinksUtil.getlinkport(tabList.get(position).getRouteUrl(),context);
    }

    private void onSmallLabelClick(List<ArticalBean.Data.Records.TabList> tabList, BaseQuickAdapter adapter, View view, int position) {
        AppLinksUtil.getlinkport(tabList.get(position).getRouteUrl(),context);
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    public void setOnitemClickLintener(OnitemClick listener){
        this.itemClickListener=listener;
    }

    /**
     * Callback that receives the tapped row's index in the articles list.
     */
    public interface OnitemClick{
        void onItemClick(int position);
    }
}
