/*
 * Lists DuiHuanBean node entries, showing each entry's info text and highlighting the entries
 * whose bean is marked selected. Taps on an item's container are reported by position to an
 * optional listener. The adapter only reads isSelected and never changes it. A listener that
 * changes the selection therefore has to update the beans and refresh the adapter before the
 * highlight moves.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.DuiHuanBean;

import java.util.List;

public class PointDHAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DuiHuanBean.DataBean.NodeListBean> items;
    private Context context;

    private LayoutInflater inflater;


    private OnitemClick itemClickListener;

    public PointDHAdapter(List<DuiHuanBean.DataBean.NodeListBean> data, LayoutInflater inflat, Context context) {
        super();
        this.items = data;
        this.context = context;
        this.inflater = inflat;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Selected entries set the container's selected state and one text colour, while other
        // entries clear that state and use the other colour. Because both branches set both
        // values, a recycled holder never keeps an earlier item's look.
        if (items.get(position).isSelected()){
            ((ActivityViewHolder) holder).container.setSelected(true);
            ((ActivityViewHolder) holder).infoView.setTextColor(Color.parseColor("#1B6FDB"));
        }else{
            ((ActivityViewHolder) holder).container.setSelected(false);
            ((ActivityViewHolder) holder).infoView.setTextColor(Color.parseColor("#888D98"));
        }

        ((ActivityViewHolder) holder).infoView.setText(""+items.get(position).getInfo());

        ((ActivityViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the container is clickable. The callback gets the position captured at bind
                // time, and nothing happens when no listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list passed to the constructor throws here.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_dhpoint_layout, parent, false));
    }

    /**
     * A static nested holder, so it keeps no reference to the adapter.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView infoView;
        TextView secondaryView;
        LinearLayout container;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            //将控件绑定到指定的 ViewHolder
            infoView = (TextView) itemView.findViewById(R.id.tv1);
            secondaryView = (TextView) itemView.findViewById(R.id.tv2);
            container = (LinearLayout) itemView.findViewById(R.id.ll);

        }

    }

    public void setOnitemClickLintener(OnitemClick lintener) {
        itemClickListener = lintener;
    }


    public interface OnitemClick {
        public void onItemClick(int Position);
    }
}
