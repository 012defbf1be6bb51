/*
 * Shows one category's goods as rows inflated from item_innerkzstageindex_layout. Each bind fills
 * the texts, the logo, an optional footer image and a nested horizontal list of tab labels, and
 * sets up three kinds of click. Tapping ll_item routes the goods' route URL through AppLinksUtil,
 * and tapping a label routes that tab's URL. Tapping the whole item view hands the bound position
 * to an optional OnitemClick listener. The adapter keeps the caller's list by reference and reads
 * it on every bind and count.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.KzstageIndexBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

//空中展台内部Adapter适配器

public class   KZstageIndexInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, not a copy. Both row binding and getItemCount read from it.
     */
    List<KzstageIndexBean.DataBean.CategoryListBean.GoodsListBean>  goodsList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Optional listener, set through setOnitemClickLintener. While it is null, a tap on the item
     * view itself does nothing.
     */
    private  OnitemClick itemClickListener;
    /**
     * The inflater builds each row in onCreateViewHolder. The context is passed to Glide, AppUtils
     * and AppLinksUtil.
     */
    public KZstageIndexInnerAdapter(List<KzstageIndexBean.DataBean.CategoryListBean.GoodsListBean> goodsList,LayoutInflater mInflater,Context mContext) {
        this.goodsList =goodsList;
        this.context = mContext;
        this.inflater = mInflater;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever returns ActivityViewHolder, so this check passes for every
        // holder this adapter creates.
        if (viewHolder instanceof ActivityViewHolder) {


            // Both dividers are set in each branch because holders are recycled. With 3 goods,
            // position 2 shows v_line1 and hides v_line. If that holder is later reused for
            // position 0, the else branch swaps them back.
            if(position==goodsList.size()-1) {
                ((ActivityViewHolder) viewHolder).itemDivider.setVisibility(View.GONE);
                ((ActivityViewHolder) viewHolder).lastItemDivider.setVisibility(View.VISIBLE);
            }else {
                ((ActivityViewHolder) viewHolder).itemDivider.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).lastItemDivider.setVisibility(View.GONE);
            }
            ((ActivityViewHolder) viewHolder).titleText.setText(""+goodsList.get(position).getProductName());
            ((ActivityViewHolder) viewHolder).authorText.setText(""+goodsList.get(position).getIntro());
            ((ActivityViewHolder) viewHolder).sizeText.setText(""+goodsList.get(position).getMark());
            ((ActivityViewHolder) viewHolder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when this row was bound, so the route URL
                    // comes from that entry.
                    AppLinksUtil.getlinkport(goodsList.get(position).getRouteUrl(), context);
                }
            });


            // TextUtils.isEmpty is true for both null and "". INVISIBLE hides the footer but keeps
            // its space, so the row layout does not shift.
            if(TextUtils.isEmpty(goodsList.get(position).getFooterUrl())){
                ((ActivityViewHolder) viewHolder).footerImage.setVisibility(View.INVISIBLE);
            }else {
                ((ActivityViewHolder) viewHolder).footerImage.setVisibility(View.VISIBLE);
                // Any URL that contains "gif" anywhere, such as ".../tag.gif", is loaded by Glide
                // as an animated GIF. Every other URL goes through AppUtils.LoadInterImageTag.
                if(goodsList.get(position).getFooterUrl().contains("gif")){
                    Glide.with(context).asGif().load(goodsList.get(position).getFooterUrl())
                            .into(((ActivityViewHolder) viewHolder).footerImage);

                }else {
                    AppUtils.LoadInterImageTag(context,goodsList.get(position).getFooterUrl(),((ActivityViewHolder) viewHolder).footerImage);
                }

            }

            // When there are no tabs (null or empty), the else branch hides the label list with
            // INVISIBLE.
            List<KzstageIndexBean.DataBean.CategoryListBean.GoodsListBean.TabList> tabList = goodsList.get(position).getTabList();
            if(tabList!=null&&tabList.size()>0){
                ((ActivityViewHolder) viewHolder).tabRecyclerView.setVisibility(View.VISIBLE);
                // The names are collected in tabList order. This lets a label's click position
                // index straight back into tabList.
                List<String> hotSearches = new ArrayList<>();
                hotSearches.clear();
                for (int i = 0; i < goodsList.get(position).getTabList().size(); i++) {
                    String categoryName = goodsList.get(position).getTabList().get(i).getTabName();
                    hotSearches.add(categoryName);
                }
                // A new horizontal layout manager and LabelAdapter are made on every bind. They
                // replace whatever a recycled holder carried from its previous row.
                LinearLayoutManager labelLayoutManager = new LinearLayoutManager(context);
                labelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((ActivityViewHolder) viewHolder).tabRecyclerView.setLayoutManager(labelLayoutManager);
                LabelAdapter tablabelAdapter = new LabelAdapter(hotSearches);
                ((ActivityViewHolder) viewHolder).tabRecyclerView.setAdapter(tablabelAdapter);
                // labelPosition indexes this row's tabList to find the route URL. Any exception is
                // caught and printed, so a failing lookup does not end the click handler with a
                // crash.
                tablabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int labelPosition) {

                        try {
                            AppLinksUtil.getlinkport(goodsList.get(position).getTabList().get(labelPosition).getRouteUrl(),context);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }


                });
            }else {
                ((ActivityViewHolder) viewHolder).tabRecyclerView.setVisibility(View.INVISIBLE);
            }




            // R.mipmap.top1 is shown while the logo loads and again if the load fails.
            Glide.with(context).load((goodsList.get(position).getLogoUrl())).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)).into(((ActivityViewHolder) viewHolder).logoImage);

            // This listener sits on the row's root view. Taps that land on ll_item are handled by
            // ll_item's own listener set above.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }

            });

        }

    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. viewGroup is still
        // passed so the layout's params are resolved.
        return new KZstageIndexInnerAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_innerkzstageindex_layout, viewGroup, false));
    }

    //自定义一个接口,用于暴露点击事件
    public interface OnitemClick {
        /**
         * Receives the adapter position that was bound into the tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null turns off item-view clicks.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }


    /**
     * Looks up each child view once, when the row is created. Later binds reuse these references
     * instead of searching again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView authorText;
        TextView sizeText;
        TextView badgeText;
        View lastItemDivider;
        View itemDivider;
        RelativeLayout containerLayout;
        ImageView previousImage;
        RoundedCornersImageView  logoImage;
        ImageView footerImage;
        LinearLayout itemLayout;
        RecyclerView tabRecyclerView;



        public ActivityViewHolder(View itemView) {
            super(itemView);
            previousImage = (ImageView)itemView.findViewById(R.id.iv_shangci);
            logoImage = (RoundedCornersImageView)itemView.findViewById(R.id.iv);
            footerImage = (ImageView)itemView.findViewById(R.id.iv_tag);
            authorText = itemView.findViewById(R.id.tv_author);
            sizeText = itemView.findViewById(R.id.tv_size);
            titleText = (TextView) itemView.findViewById(R.id.contenttitle);
            containerLayout = (RelativeLayout) itemView.findViewById(R.id.recyclerview);
            itemLayout = itemView.findViewById(R.id.ll_item);
            tabRecyclerView  = itemView.findViewById(R.id.lin_label);

            lastItemDivider = itemView.findViewById(R.id.v_line1);
            itemDivider = itemView.findViewById(R.id.v_line);

        }
    }


}
