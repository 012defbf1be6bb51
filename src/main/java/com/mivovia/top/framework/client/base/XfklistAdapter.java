/*
 * Lists the items of a course chapter, each row showing a name and a running time in minutes. An
 * item flagged by isIsclicked is drawn in blue with a now-playing note, and the rest are drawn in
 * grey. Row clicks are forwarded by position to an optional OnitemClick listener set through
 * setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.base;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ClassDetails;

import java.util.List;

public class XfklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<ClassDetails.DataBean.ChapterListBean.ItemListBean> itemList;

    private LayoutInflater layoutInflater;

    private OnitemClick itemClickListener;

    //设置click事件
    public void setOnitemClickLintener(final OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }

    //自定义Item的点击回调
    public interface OnitemClick {
        public void onItemClick(int position);
    }

    /**
     * The list is stored as given, not copied, so later changes to it show up on the next bind.
     */
    public XfklistAdapter(List<ClassDetails.DataBean.ChapterListBean.ItemListBean> itemList, LayoutInflater layoutInflater, Context mContext) {
        this.itemList = itemList;
        this.context=mContext;
        this.layoutInflater=layoutInflater;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both branches set the text and both colours, because a recycled row may carry the other
        // state. For example, a playing item with running time 12 shows 时长：12 分钟 | 正在播放中 in
        // #1B6FDB. Otherwise it shows 时长：12 分钟, with the name in #333333 and the duration in
        // #888D98.
        if (itemList.get(position).isIsclicked()){
            ((ActivityViewHolder) holder).contentText.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).durationText.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).durationText.setText("时长："+itemList.get(position).getRunningTime()+" 分钟 | 正在播放中");
        }else {
            ((ActivityViewHolder) holder).durationText.setText("时长："+itemList.get(position).getRunningTime()+" 分钟 ");
            ((ActivityViewHolder) holder).contentText.setTextColor(Color.parseColor("#333333"));
            ((ActivityViewHolder) holder).durationText.setTextColor(Color.parseColor("#888D98"));
        }

        ((ActivityViewHolder) holder).contentText.setText(itemList.get(position).getItemName());

        // 给holder.itemView设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position captured when this row was bound, not a value
                // read at click time. With no listener set, the click does nothing.
                if (itemClickListener!=null){
                    // 在此处理点击事件
                    itemClickListener.onItemClick(position);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             // There is only one view type, so every row uses item_xfk_list_layout, inflated
             // against the parent without being attached to it.
             return  new ActivityViewHolder(layoutInflater.inflate(R.layout.item_xfk_list_layout,parent,false));
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView contentText  ;
        TextView durationText ;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            durationText = itemView.findViewById(R.id.shichang);
        }
    }
}
