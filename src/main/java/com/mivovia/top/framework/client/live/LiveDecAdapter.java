/*
 * Shows description entries, each with a title and content, in a RecyclerView. The first row
 * carries a header label and the last row can carry an expand/collapse control. The showLimit
 * passed to the constructor decides whether that control can appear at all. The current list size
 * decides its label and icon. Tapping the control sends the position to OnDianzanClick, and
 * tapping a row sends it to OnitemClick. Both listeners are optional.
 */
package com.mivovia.top.framework.client.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveDetailsBean;

import java.util.List;

public class LiveDecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnitemClick itemClickListener;
    private OnDianzanClick dianzanClickListener;
    private Context context;
    private List<LiveDetailsBean.DataBean.DescListBean> descList;
    private LayoutInflater inflater;
    /**
     * Compared against 2 in onBindViewHolder. Only values above 2 let the expand control show.
     */
    private int showLimit;

    public LiveDecAdapter(List<LiveDetailsBean.DataBean.DescListBean> data, LayoutInflater inflater, Context context,int length) {
        descList = data;
        this.context = context;
        this.inflater = inflater;
        showLimit = length;
    }

    @Override
    public int getItemCount() {
        return descList.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_head3_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Only the first row shows the header. The explicit GONE resets recycled holders.
        if (position==0){
            ((ActivityViewHolder) holder).decText.setVisibility(View.VISIBLE);
        }else {
            ((ActivityViewHolder) holder).decText.setVisibility(View.GONE);
        }


        // With showLimit 5 and 3 entries, only the row at position 2 shows the control. With
        // showLimit 2, no row shows it, whatever the list size.
        if (showLimit>2){
            if (position==descList.size()-1){
                ((ActivityViewHolder) holder).expandLayout.setVisibility(View.VISIBLE);
            }else {
                ((ActivityViewHolder) holder).expandLayout.setVisibility(View.GONE);
            }
        }else {
            ((ActivityViewHolder) holder).expandLayout.setVisibility(View.GONE);
        }
        // The label follows the current list size, not showLimit. With 5 entries it shows
        // toprow_blue and "收起"; with 2 entries it shows right_row_blue and "展开更多".
        if (descList.size()>2){
            ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.toprow_blue);
            ((ActivityViewHolder) holder).expandText.setText("收起");
        }else {
            ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.right_row_blue);
            ((ActivityViewHolder) holder).expandText.setText("展开更多");

        }
        ((ActivityViewHolder) holder).decTitleText.setText(descList.get(position).getTitle());
        ((ActivityViewHolder) holder).decInfoText.setText(descList.get(position).getContent());

        ((ActivityViewHolder) holder).expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter only reports the tap. Whatever expanding or collapsing means is left
                // to the listener, which receives the position captured at bind time.
                if (dianzanClickListener != null) {
                    dianzanClickListener.onDianzanClick(position);
                }
            }
        });

        // A row tap reports its bind-time position, and does nothing if no item listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Caches the child views of item_head3_layout once per inflated row.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
         TextView decText, decTitleText, decInfoText, expandText;
        ImageView expandIcon;
        LinearLayout expandLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            expandIcon = itemView.findViewById(R.id.iv_zhankai);
            decText = itemView.findViewById(R.id.tv_dec);
            expandText = itemView.findViewById(R.id.tv_zhankai);
            decTitleText = itemView.findViewById(R.id.tv_dec_title);
            decInfoText = itemView.findViewById(R.id.tv_dec_info);
            expandLayout = itemView.findViewById(R.id.ll_zhankai);
        }
    }

    /**
     * Replaces any earlier expand-control listener. null makes those taps do nothing.
     */
    public void setOnDianzanLintener(OnDianzanClick listener) {
        dianzanClickListener = listener;
    }
    /**
     * Replaces any earlier row listener. null makes row taps do nothing.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        itemClickListener = listener;
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);

    }

    public interface OnitemClick {
        void onItemClick(int position);

    }
}
