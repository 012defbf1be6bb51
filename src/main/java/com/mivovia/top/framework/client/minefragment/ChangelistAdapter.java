/*
 * Shows a list of change records in a RecyclerView, one row each with a check icon, a time line
 * and a goods name, and tints rows whose record is marked chosen in blue. The host supplies the
 * list and an inflater, and can register a click callback that receives the tapped row's index.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ChangeListBean;

import java.util.List;

public class ChangelistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stored as given, so the caller's later edits to this list, such as flipping the chosen flag,
     * appear once the adapter is notified.
     */
    private List<ChangeListBean.Data.Records> records;
    private ChangelistAdapter.OnitemClick itemClickListener;
    private LayoutInflater inflater;
    /**
     * 初始化
     */
    public ChangelistAdapter (List<ChangeListBean.Data.Records> list, LayoutInflater inflater, Context context){
        this.records = list;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this call throws.
        return records.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies the item layout's params while
        // letting RecyclerView attach the row itself.
        return new ChangelistAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_change_list_layout, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {


        // Both branches set the icon and both text colors because holders are recycled, and
        // skipping one would keep another row's look.
        if (records.get(position).isChosed()){
            ((ChangelistAdapter.ActivityViewHolder) viewHolder).checkImage.setSelected(true);
            ((ChangelistAdapter.ActivityViewHolder) viewHolder).nameView.setTextColor(Color.parseColor("#1B6FDB"));
            ((ChangelistAdapter.ActivityViewHolder) viewHolder).timeView.setTextColor(Color.parseColor("#1B6FDB"));
        }else {
            ((ChangelistAdapter.ActivityViewHolder) viewHolder).checkImage.setSelected(false);
            ((ChangelistAdapter.ActivityViewHolder) viewHolder).timeView.setTextColor(Color.parseColor("#999999"));
            ((ChangelistAdapter.ActivityViewHolder) viewHolder).nameView.setTextColor(Color.parseColor("#111111"));
        }

        // The city is appended only when non-empty: showTime "10:00" with city "Pudong" shows
        // "10:00 | Pudong", while a null or empty city shows "10:00".
        if (!TextUtils.isEmpty(records.get(position).getCity())){

            ((ChangelistAdapter.ActivityViewHolder) viewHolder).timeView.setText(records.get(position).getShowTime()+" | "+records.get(position).getCity());
        }else {
            ((ChangelistAdapter.ActivityViewHolder) viewHolder).timeView.setText(records.get(position).getShowTime());
        }
        ((ChangelistAdapter.ActivityViewHolder) viewHolder).nameView.setText(""+records.get(position).getGoodsName());
        // The listener captures the bind-time position. If items move without a rebind, the
        // click reports the old index.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing until a listener is set through setOnitemClickLintener.
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    // 自定义的Holder  extends RecyclerView.ViewHolder
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView timeView,nameView;
        ImageView checkImage;
        /**
         * onBindViewHolder casts every holder to this type, which holds because onCreateViewHolder
         * creates only this type.
         */
        public ActivityViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            nameView = view.findViewById(R.id.tv_name);
            checkImage = view.findViewById(R.id.iv_xuanze);
        }
    }


    public void setOnitemClickLintener(ChangelistAdapter.OnitemClick itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public interface OnitemClick{
        void onItemClick(int position);
    }

}
