/*
 * Binds a stage's goods items into rows of item_zsinner_layout2, each showing a mark, the goods
 * name and a logo loaded with Glide. A tap on a row reports the row's position to the listener set
 * through setOnitemClickLintener. ZSXTAdapter uses that position to open the tapped goods item's
 * route URL.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import java.util.List;

public class ZSXTInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the reference passed in; getItemCount and every bind read it directly, so it must
     * not be null.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean.GoodsListBean> goodsList;

    private ZSXTInnerAdapter.OnitemClick itemClickListener;

    public void setOnitemClickLintener(final ZSXTInnerAdapter.OnitemClick itemClickLintener) {
        this.itemClickListener = itemClickLintener;
    }

    public ZSXTInnerAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean.GoodsListBean> goodsList, LayoutInflater inflater, Context context) {
        this.goodsList = goodsList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // One layout for every row, inflated without attaching so RecyclerView can add it.
        return new ZSXTInnerAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_zsinner_layout2, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ZSXTInnerAdapter.ActivityViewHolder holder1 = (ZSXTInnerAdapter.ActivityViewHolder) holder;
        // Appending "" shows a null mark or goods name as the text "null".
        holder1.authorView.setText(goodsList.get(position).getMark() + "");
        holder1.nameView.setText(goodsList.get(position).getGoodsName() + "");
        // Glide shows the top1 image while logoUrl loads into the rounded image view.
        Glide.with(context).load(goodsList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1)).into(holder1.picView);
        holder1.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set. The position reported is the one given
                // to this bind.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Looks up the row's views by id once, when the row is created.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        TextView nameView, authorView;
        RoundedCornersImageView picView;
        View rootView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(R.id.ll);
            nameView = itemView.findViewById(R.id.tv_name);
            authorView = itemView.findViewById(R.id.tv_au);
            picView = itemView.findViewById(R.id.iv_pic);
            rootView = itemView.findViewById(R.id.view);

        }
    }

    /**
     * The context is used for Glide requests; the inflater builds each row.
     */
    private Context context;
    private LayoutInflater inflater;

}
