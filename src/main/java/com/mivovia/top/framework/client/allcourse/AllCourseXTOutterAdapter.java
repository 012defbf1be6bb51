/*
 * Shows a vertical list of course groups followed by one footer row. Each group row has a cover
 * image loaded with Glide and its own nested vertical RecyclerView of goods. getItemCount reserves
 * one slot past the data and getItemViewType marks that last slot as the footer, so view creation
 * and binding branch on the two types. A group's live status decides both whether the cover shows
 * and how far the nested list is pushed down, keeping the two in step.
 */
package com.mivovia.top.framework.client.allcourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.XTGoodsList;
import com.mivovia.top.framework.client.utils.ScreenUtil;

import java.util.List;

public class AllCourseXTOutterAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<XTGoodsList> xtGoodsList;
    private LayoutInflater layoutInflater;
    /**
     * These are the type codes returned by getItemViewType and matched in onCreateViewHolder, and
     * only these two values are ever produced.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeFoot = 1;
    private OnitemClick itemClickListener;

    //设置click事件
    public void setOnitemClickLintener(final OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }

    //自定义Item的点击回调
    public interface OnitemClick {
        public void onItemClick(int position);
    }
    public AllCourseXTOutterAdapter(List<XTGoodsList> xtGoodsList, LayoutInflater layoutInflater, Context mContext) {
        this.xtGoodsList = xtGoodsList;
        this.context=mContext;
        this.layoutInflater=layoutInflater;
    }
    /**
     * Only group rows are bound, and the footer keeps what its layout inflates with. The position
     * is used directly as a data index, which holds because the footer is always the last row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ActivityViewHolder) {

            String tvname = xtGoodsList.get(position).getUrl();
            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsLists =    xtGoodsList.get(position).getGoodsList();
           // A live status below 3 shows the cover and gives the nested list a 28dp top margin. A
           // status of 3 or above hides the cover and sets the margin to 0, so status 1 gives 28dp
           // and status 5 gives 0.
           if (xtGoodsList.get(position).getLiveStatus()<3){
               ((ActivityViewHolder) viewHolder).coverImage.setVisibility(View.VISIBLE);
           }else {
               ((ActivityViewHolder) viewHolder).coverImage.setVisibility(View.GONE);
           }
            // 设置上边距（单位 dp）
            float dpTopMargin = xtGoodsList.get(position).getLiveStatus()<3?28:0;
            int topMarginInPx = ScreenUtil.dp2Px(dpTopMargin, context); // 将 dp 转换为像素
           // 获取内部 RecyclerView 的 LayoutParams，并设置上边距
            ViewGroup.MarginLayoutParams recyclerViewParams = (ViewGroup.MarginLayoutParams) ((ActivityViewHolder) viewHolder).innerRecyclerView.getLayoutParams();
            // The margin is written on every bind, even when it is 0, because a recycled holder
            // may still carry the previous group's 28dp.
            recyclerViewParams.topMargin = topMarginInPx;
            ((ActivityViewHolder) viewHolder).innerRecyclerView.setLayoutParams(recyclerViewParams);

            // The cover URL comes from getUrl, the same placeholder is used while loading and on
            // failure, and results are kept in the disk and memory caches.
            Glide.with(context)
                    .load(tvname)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.shengjiholder)
                            .error(R.mipmap.shengjiholder)

                            .skipMemoryCache(false))
                            .into(((ActivityViewHolder) viewHolder).coverImage);

            // A new inner adapter and layout manager are made on each bind, so a recycled row
            // never keeps the previous group's goods.
            AllCourseXTInnerAdapter adapter = new AllCourseXTInnerAdapter(goodsLists,layoutInflater,context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            ((ActivityViewHolder) viewHolder).innerRecyclerView.setLayoutManager(layoutManager);
            ((ActivityViewHolder) viewHolder).innerRecyclerView.setAdapter(adapter);

        } else if (viewHolder instanceof FootViewHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            return new ActivityViewHolder(layoutInflater.inflate(R.layout.item_xtcourse_info_layout, parent, false));
        } else if (viewType == viewTypeFoot) {
            View foot = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(foot);
        }
        return  null;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer. For example, 3 groups report 4 rows, with positions 0 to 2
        // as groups and 3 as the footer, and an empty list still shows the footer.
        return xtGoodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return viewTypeFoot;//item类型为：底部布局
        }
        return viewTypeItem;//item类型为：普通布局
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_footer);
        }
    }
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        RecyclerView innerRecyclerView  ;
        ImageView coverImage  ;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.tv_name);
            innerRecyclerView = itemView.findViewById(R.id.recyclerViewinner);
        }
    }

}
