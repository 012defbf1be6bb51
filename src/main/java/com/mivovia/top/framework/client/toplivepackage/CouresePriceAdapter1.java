/*
 * Lists course stages, each row showing the stage name, stage mark, price description and a
 * selection icon, with the stage's goods in a nested vertical list rendered by
 * CouresePriceAdapter2. The selection icon only mirrors each stage's isChosed flag; a tap on it
 * reports the position to the OnitemClick set via setOnitemClickLintener, and this adapter never
 * changes the flag itself. Tapping the stage-mark text toggles its arrow drawable and the nested
 * list's visibility, but only when the stage has goods. Every bind resets that toggle and rebuilds
 * the nested list.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.CourseListBean;

import java.util.List;

public class CouresePriceAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CourseListBean.Data.StageList> stageList;
    private Context context;
    private LayoutInflater inflater;

    public CouresePriceAdapter1(List<CourseListBean.Data.StageList> stageList, LayoutInflater  inflater, Context context) {
        this.stageList = stageList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches are needed because a recycled row may still carry the selected state of
        // the stage it showed before.
        if (stageList.get(position).isChosed()){
            ((ActivityViewHolder)holder).selectView.setSelected(true);
        }else {
            ((ActivityViewHolder)holder).selectView.setSelected(false);
        }
        ((ActivityViewHolder)holder).priceView.setText(""+stageList.get(position).getPriceDesc());
        ((ActivityViewHolder)holder).courseCountView.setText(""+stageList.get(position).getStageMark());
        ((ActivityViewHolder)holder).nameView.setText(""+stageList.get(position).getStageName());
        ((ActivityViewHolder)holder).courseCountView.setSelected(false);
        ((ActivityViewHolder)holder).innerRecyclerView.setVisibility(View.VISIBLE);
        // Captured by the click handler below, where its size decides whether the toggle reacts at
        // all.
        List<CourseListBean.Data.StageList.GoodsList>goodsList = stageList.get(position).getGoodsList();
        if (goodsList.size()>0){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.xtxiangxia);
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set to its minimum size first; the arrow appears only when there are goods to
            // expand.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((ActivityViewHolder)holder).courseCountView.setCompoundDrawables(null,null, drawable,null);
        }else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.xtxiangxia);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((ActivityViewHolder)holder).courseCountView.setCompoundDrawables(null,null, null,null);
        }
        // A fresh layout manager and inner adapter are made per bind, since a LayoutManager can
        // belong to only one RecyclerView and the row now shows a different stage's goods.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        ((ActivityViewHolder)holder).innerRecyclerView.setLayoutManager(layoutManager1);
        CouresePriceAdapter2 adapter = new CouresePriceAdapter2(goodsList,LayoutInflater.from(context),context);
        ((ActivityViewHolder)holder).innerRecyclerView.setAdapter(adapter);
        ((ActivityViewHolder)holder).selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after binding still applies.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder)holder).courseCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle state lives in the view's selected flag, which every bind resets to the
                // state a new row starts in.
                if (goodsList.size()>0){
                    // From the bound state (not selected, list visible), a first tap takes the
                    // else branch: it marks the text selected, keeps the list visible and shows
                    // the xtxiangsh arrow. A second tap hides the list and restores xtxiangxia.
                    if (((ActivityViewHolder)holder).courseCountView.isSelected()){
                        ((ActivityViewHolder)holder).courseCountView.setSelected(false);
                        ((ActivityViewHolder)holder).innerRecyclerView.setVisibility(View.GONE);
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.xtxiangxia);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((ActivityViewHolder)holder).courseCountView.setCompoundDrawables(null,null, drawable,null);
                    }else {
                        ((ActivityViewHolder)holder).courseCountView.setSelected(true);
                        ((ActivityViewHolder)holder).innerRecyclerView.setVisibility(View.VISIBLE);
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.xtxiangsh);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((ActivityViewHolder)holder).courseCountView.setCompoundDrawables(null,null, drawable,null);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stageList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from item_course_price_layout1; attachToRoot is false because the RecyclerView
        // attaches them itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_course_price_layout1,parent,false));
    }

    /**
     * Looks up the five row views once so that binds can reuse them.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView courseCountView;
        ImageView selectView;
        TextView priceView;
        RecyclerView innerRecyclerView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            courseCountView = itemView.findViewById(R.id.tv_course_count);
            selectView = itemView.findViewById(R.id.iv_xuanze);
            priceView = itemView.findViewById(R.id.tv_price);
            innerRecyclerView = itemView.findViewById(R.id.recyclerinner);
        }
    }
    /**
     * Stays null until setOnitemClickLintener is called; the select icon's tap handler checks for
     * that.
     */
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
