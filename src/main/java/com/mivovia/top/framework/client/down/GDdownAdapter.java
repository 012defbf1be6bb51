/*
 * RecyclerView adapter for grouped goods: each row shows a group's name and lists its goods in a
 * nested ListView backed by a fresh MyGdAdepter. It holds the caller's list directly, so changes
 * to it show once the caller notifies. A click on a row is passed by position to an optional
 * OnitemClick listener set through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HBGoodsModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;

import java.util.List;

public class GDdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The list instance the caller passed, used directly.
     */
    private List<HBGoodsModel> groups;
    private OnitemClick itemClickListener;//声明自定义的接口

    public GDdownAdapter(List<HBGoodsModel> groups, LayoutInflater layoutInflater, Context context) {
        this.groups = groups;
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            // String concatenation shows a null name as "null" instead of throwing.
            holder1.nameText.setText(""+groups.get(position).getShowName());
        List<GoodsModel> goodsModels = groups.get(position).getGoodsModels();
        // A new inner adapter is made on every bind, over the group's own goods list.
        MyGdAdepter adepter = new MyGdAdepter(goodsModels,LayoutInflater.from(context),context);
        holder1.innerList.setAdapter(adepter);

        //点击时如果设置了回调，则通知回调
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so RecyclerView adds the view itself.
            return new GDdownAdapter.ActivityViewHolder(layoutInflater.inflate(R.layout.down_gdinfo_layout, parent, false));
    }
    /**
     * 定义接口
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }
    public void setOnitemClickLintener(GDdownAdapter.OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ListView innerList;
        public ActivityViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            innerList = (ListView) view.findViewById(R.id.recyclerViewinner);

        }
    }
}
