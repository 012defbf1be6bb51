/*
 * Fills the nested goods list that CouresePriceAdapter1 puts inside each stage row. Each goods
 * entry becomes one row with its mark text, its name, and a logo loaded through Glide into a
 * RoundedCornersImageView. The list passed in is the stage's own goods list, kept by reference.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.CourseListBean;

import java.util.List;

public class CouresePriceAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CourseListBean.Data.StageList.GoodsList>goodsList;
    private Context context;
    private LayoutInflater inflater;

    public CouresePriceAdapter2(List<CourseListBean.Data.StageList.GoodsList> goodsList, LayoutInflater  inflater, Context context) {
        this.goodsList = goodsList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the first row shows the divider, so it appears once at the top of the nested list.
        // Both branches are set because holders are reused: a holder that moves from position 0 to
        // position 2 must hide it again.
        if (position==0){
            ((ActivityViewHolder)holder).divider.setVisibility(View.VISIBLE);
        }else {
            ((ActivityViewHolder)holder).divider.setVisibility(View.GONE);
        }
        ((ActivityViewHolder)holder).authorView.setText(""+goodsList.get(position).getGoodsMark());
        ((ActivityViewHolder)holder).nameView.setText(""+goodsList.get(position).getGoodsName());
        // top1 shows until the logo loads. No error drawable is given here, unlike in the other
        // adapters in this package.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.top1);
        Glide.with(context).load(goodsList.get(position).getLogoUrl())
                .apply(options)
                .into(((ActivityViewHolder)holder).picView);
    }

    @Override
    public int getItemCount() {
        // An empty goods list gives zero rows; CouresePriceAdapter1 also hides the expand arrow in
        // that case.
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder looks up tv_name, tv_au, iv_pic and view in this layout.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_course_price_layout2,parent,false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView authorView;
        RoundedCornersImageView picView;
        View divider;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            authorView = itemView.findViewById(R.id.tv_au);
            picView = itemView.findViewById(R.id.iv_pic);
            divider = itemView.findViewById(R.id.view);
        }
    }
    private OnitemClick onItemClickListener;
    //2、在接口中定义一个方法
    public interface OnitemClick{
        void onItemClick(int postion);
    }
    //3、提供对外公共的方法
    public void setOnitemClickLintener(OnitemClick listener){
        this.onItemClickListener = listener;
    }
}
