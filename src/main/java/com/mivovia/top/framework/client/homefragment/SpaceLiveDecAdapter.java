/*
 * Binds description entries (a title and content) into RecyclerView rows. The section heading
 * appears only on the first row, and the expand control appears only on the last row, and only
 * when the visibleLimit given to the constructor is above 2. The control's label and arrow follow
 * the current list size. Taps on the control go to the OnDianzanClick listener, and row taps go to
 * the OnitemClick listener. The adapter only reads the list, so a caller that reacts to the expand
 * tap must change the list and notify the adapter before the label can flip.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveSpaceDetailBean;

import java.util.List;

/**
 * 直播专场
 */
public class SpaceLiveDecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LiveSpaceDetailBean.DataBean.DetailsBean.DescListBean> descList;

    private LayoutInflater inflater;

    private Context context;

    private OnDianzanClick dianzanClickListener;

    private OnitemClick itemClickListener;

    /**
     * Fixed at construction; each bind compares it with 2 to decide whether the expand control can
     * appear at all.
     */
    private int visibleLimit = 0;

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * The inflater builds rows; the list is held by reference and read on every bind.
     */
    public SpaceLiveDecAdapter(List<LiveSpaceDetailBean.DataBean.DetailsBean.DescListBean> list, LayoutInflater inflater, Context context, int visibleLimit) {
        this.descList = list;
        this.context = context;
        this.inflater = inflater;
        this.visibleLimit = visibleLimit;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Set both ways because recycled holders keep visibility from earlier binds.
        if (position == 0) {
            ((ActivityViewHolder) holder).decText.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).decText.setVisibility(View.GONE);
        }


        // Example: with visibleLimit 5 and 3 entries, only position 2 shows the control; with
        // visibleLimit 2, no row shows it.
        if (visibleLimit > 2) {
            if (position == descList.size() - 1) {
                ((ActivityViewHolder) holder).expandLayout.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).expandLayout.setVisibility(View.GONE);
            }

        } else {
            ((ActivityViewHolder) holder).expandLayout.setVisibility(View.GONE);
        }


        // Decided by descList.size(), not visibleLimit. With 4 entries the label reads "收起" with
        // the up arrow; with 2 it reads "展开更多" with the right arrow. It is set on every row,
        // though only the last row can show it.
        if (descList.size() > 2) {
            ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.toprow_blue);
            ((ActivityViewHolder) holder).expandButton.setText("收起");
        } else {
            ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.right_row_blue);
            ((ActivityViewHolder) holder).expandButton.setText("展开更多");
        }


        ((ActivityViewHolder) holder).titleText.setText(descList.get(position).getTitle());
        ((ActivityViewHolder) holder).infoText.setText(descList.get(position).getContent());


        ((ActivityViewHolder) holder).expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the bound position. Nothing happens when no listener is registered.
                if (dianzanClickListener != null) {
                    dianzanClickListener.onDianzanClick(position);
                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return descList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.spaceitem_head3_layout, parent, false));
        return holder;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        ImageView expandIcon;
        TextView decText;
        TextView expandButton;
        TextView titleText;
        TextView infoText;
        LinearLayout expandLayout;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            expandIcon = itemView.findViewById(R.id.iv_zhankai);
            decText = itemView.findViewById(R.id.tv_dec);
            expandButton = itemView.findViewById(R.id.tv_zhankai);
            titleText = itemView.findViewById(R.id.tv_dec_title);
            infoText = itemView.findViewById(R.id.tv_dec_info);
            expandLayout = itemView.findViewById(R.id.ll_zhankai);
        }
    }


    public void setOnDianzanLintener(OnDianzanClick clickListener) {
        this.dianzanClickListener = clickListener;
    }

    public void setOnitemClickLintener(OnitemClick clickListener) {
        this.itemClickListener = clickListener;
    }

}
