/*
 * A RecyclerView adapter that shows a list of filter entries as single text rows. Selected entries
 * are drawn in blue and the rest in dark gray. Each row shows the goods name, or the short name
 * when the goods name is empty. Tapping a row passes its position to the item-click listener
 * registered through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LastWeekingLearnBean;

import java.util.List;

public class MyVideosxuanzeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed in, so the caller owns the list; every bind and count reads it directly.
     */
    private List<LastWeekingLearnBean.DataBean.InviteStageFilterListBean> items;
    private LayoutInflater inflater;
    private Context context;
    // 回调接口
    private OnitemClick itemClickListener;
    private OnDianzanClick dianzanClickListener;
    private OnitemClickShare itemClickShareListener;
    private Activity activity;


    public MyVideosxuanzeAdapter(List<LastWeekingLearnBean.DataBean.InviteStageFilterListBean> items,
                                 LayoutInflater inflater, Context context
    ) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Both branches set a colour because a recycled holder would otherwise keep the colour of
        // the row it last showed.
        if(items.get(position).isSelected()){
            ((ActivityViewHolder)viewHolder).titleView.setTextColor(Color.parseColor( "#1B6FDB"));
        }else{
            ((ActivityViewHolder)viewHolder).titleView.setTextColor(Color.parseColor( "#333333"));
        }
        // A null or zero-length goods name falls back to the short name, e.g. goods name "" with
        // short name "A1" shows "A1"; the "" + concatenation turns a null short name into the text
        // "null".
        if(items.get(position).getGoodsName() == null || items.get(position).getGoodsName().length() == 0){
            ((ActivityViewHolder)viewHolder).titleView.setText("" + items.get(position).getShortName());
        }else{
            ((ActivityViewHolder)viewHolder).titleView.setText("" +items.get(position).getGoodsName());
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at click time.
                    itemClickListener.onItemClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing false for attachToRoot lets RecyclerView attach the row view itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_videoxuanze_layout, viewGroup, false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View divider;


        public ActivityViewHolder(View view) {
            super(view);
            // The title view is found once per holder, so binding can reuse it without further
            // lookups.
            titleView = (TextView) view.findViewById(R.id.tv_contenttitle);
            divider = view.findViewById(R.id.view);

        }
    }


    /**
     * 点赞监听接口
     */
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    public void setOnDianzanLintener(OnDianzanClick dianzanClickListener) {
        this.dianzanClickListener = dianzanClickListener;
    }


    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Taps are ignored until a listener is set here, because onClick checks for null first.
     */
    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 分享监听接口
     */
    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    public void setOnitemClickShareLintener(OnitemClickShare itemClickShareListener) {
        this.itemClickShareListener = itemClickShareListener;
    }

}
