/*
 * Lists course categories, each row showing the category name above a vertical nested list of that
 * category's courses drawn by KZSpaceInnerCourseAdapter. A footer row from foot_layout is appended
 * after the last category whenever the list is not empty. getItemCount and getItemViewType
 * together decide which positions are categories and which is the footer, and onCreateViewHolder
 * builds the matching holder.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;

import java.util.List;

//空中话课堂（课程列表）适配器

public class KongZhongSpaceCourseAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductList;
    private LayoutInflater inflater;
    private Context context;
    private  OnitemClick itemClickListener;
    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOT = 1;

    public KongZhongSpaceCourseAdapter(List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductList, LayoutInflater mInflater, Context mContext) {
        this.liveProductList =liveProductList;
        this.context = mContext;
        this.inflater = mInflater;
    }

    @Override
    public int getItemCount() {
        // One extra slot is reserved for the footer only when there is data. 4 categories give 5
        // items; an empty list gives 0 items and no footer.
        if (liveProductList.size()>0) {
            return liveProductList.size() + 1;
        } else {
            return liveProductList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 4 categories getItemCount is 5, so position 4
        // returns TYPE_FOOT and positions 0 to 3 return TYPE_ITEM.
        if (getItemCount() > 0 && position + 1 == getItemCount()) {
            return TYPE_FOOT;
        } else {
            return TYPE_ITEM;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer holders fail this check and are not bound, so position never indexes past the
        // category list.
        if (viewHolder instanceof ActivityViewHolder) {

            List<SpaceIndexBean.DataBean.LiveProductsListBean.LiveKzktProductBean> liveKzktProduct = liveProductList.get(position).getLiveKzktProduct();

            ((ActivityViewHolder)viewHolder).titleText.setText(""+liveProductList.get(position).getCategoryName());


            // A new layout manager and inner adapter on each bind make a recycled row show only
            // this category's courses.
            LinearLayoutManager templayoutManage = new LinearLayoutManager(context);
            templayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
            ((ActivityViewHolder)viewHolder).courseRecyclerView.setLayoutManager(templayoutManage);
            KZSpaceInnerCourseAdapter kzSpaceInnerCourseAdapter = new KZSpaceInnerCourseAdapter(liveKzktProduct,inflater,context);
            ((ActivityViewHolder)viewHolder).courseRecyclerView.setAdapter(kzSpaceInnerCourseAdapter);

        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new KongZhongSpaceCourseAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_spacecourse_layout, viewGroup, false));
        } else if (viewType == TYPE_FOOT) {
            // Inflated with a null parent, so layout params declared on the footer layout's root
            // are not applied.
            View footerView = LayoutInflater.from(context).inflate(R.layout.foot_layout,null);
            return new KongZhongSpaceCourseAdapter.FootViewHolder(footerView);
        }
        return null;
    }

    //自定义一个接口,用于暴露点击事件
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView courseRecyclerView;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            courseRecyclerView = itemView.findViewById(R.id.recyclerview);

        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View footView) {
            super(footView);
        }
    }

}
