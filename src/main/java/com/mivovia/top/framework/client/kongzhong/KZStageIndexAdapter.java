/*
 * Renders the activity's category list as a vertical list, followed by one footer row after the
 * last category. Each row shows a category name above a nested vertical list of its goods, bound
 * through KZstageIndexInnerAdapter. The row type is chosen by position alone, so the footer always
 * sits at index categoryList.size().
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
import com.mivovia.top.framework.client.bean.KzstageIndexBean;

import java.util.List;

public class KZStageIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list by reference, so changes the caller makes are seen on the next bind
     * or count.
     */
    List<KzstageIndexBean.DataBean.CategoryListBean> categoryList;
    private final int typeActivity = 0;
    private final int typeFoot = 1;

    private OnitemClick itemClickListener;
    private LayoutInflater inflater;
    private Context context;

    public KZStageIndexAdapter(List<KzstageIndexBean.DataBean.CategoryListBean> categoryList, LayoutInflater inflater, Context context) {
        this.categoryList = categoryList;
        this.context = context;
        this.inflater = inflater;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind and is skipped.
        if (holder instanceof ActivityViewHolder) {
            List<KzstageIndexBean.DataBean.CategoryListBean.GoodsListBean> goodsList = categoryList.get(position).getGoodsList();

            ((ActivityViewHolder) holder).titleView.setText("" + categoryList.get(position).getCategoryName());
            // A new layout manager and inner adapter are built on every bind, so a recycled row
            // never keeps a previous category's goods.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            ((ActivityViewHolder) holder).recyclerView.setLayoutManager(linearLayoutManager);
            KZstageIndexInnerAdapter kZstageIndexInnerAdapter = new KZstageIndexInnerAdapter(goodsList,
                    inflater, context);
            ((ActivityViewHolder) holder).recyclerView.setAdapter(kZstageIndexInnerAdapter);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeFoot) {
            return new FootViewHolder(inflater.inflate(R.layout.item_kzstage_footer_layout, parent, false));
        }
        return new ActivityViewHolder(inflater.inflate(R.layout.item_kzstageindex_layout, parent, false));
    }


    @Override
    public int getItemCount() {

        // One extra slot for the footer; an empty category list still yields one row, the footer.
        return categoryList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //对比下标position
        if (position == categoryList.size()) {
            //尾布局
            return typeFoot;
        }
        return typeActivity;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView recyclerView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recyclerview);
        }


    }


    public static class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }


    public void setOnitemClickLintener(OnitemClick dlistener) {
        this.itemClickListener = dlistener;

    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

}
