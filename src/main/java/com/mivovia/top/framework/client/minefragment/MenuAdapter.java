/*
 * Shows a list of menu entries in a RecyclerView, one row from R.layout.menu_layout per entry,
 * each with a title, a Glide-loaded icon and an optional colored badge. onCreateViewHolder
 * inflates rows with the inflater passed in, and onBindViewHolder fills them from the list given
 * to the constructor. Row clicks go to the listener set through setOnitemClickLintener, along with
 * the row position.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveCenterBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored as given and is not copied. Binding and getItemCount read it directly, so
     * changes made by the caller show only after the adapter is notified.
     */
    private List<LiveCenterBean.Data.MenuList> items ;
      private Context context;
      private LayoutInflater inflater;
      public MenuAdapter(List<LiveCenterBean.Data.MenuList> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns ActivityViewHolder.
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        viewHolder.name.setText(items.get(position).getMenuTitle());
        // R.mipmap.top1 is shown while the icon loads, and it stays if the icon cannot be loaded.
        Glide.with(context).load(items.get(position).getIcon()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)).into(viewHolder.icon);
        // TextUtils.isEmpty is true for both null and "", so either one hides the badge.
        // Color.parseColor throws IllegalArgumentException when a badge color string is not a
        // valid color.
        if (!TextUtils.isEmpty(items.get(position).getBadge())){
            viewHolder.tag.setVisibility(View.VISIBLE);
            // The cast needs the tv_tag background to be a GradientDrawable. The drawable may be
            // shared between views, so it is mutated first to keep the color on this badge.
            GradientDrawable myGrad = (GradientDrawable) viewHolder.tag.getBackground().mutate();
            myGrad.setColor(Color.parseColor(items.get(position).getBadgeBackgroundColor()));
            viewHolder.tag.setBackground(myGrad);
            viewHolder.tag.setText(items.get(position).getBadge()+"");
            viewHolder.tag.setTextColor(Color.parseColor(items.get(position).getBadgeFontColor()));
        }else {
            // Rows are recycled, so GONE must be set here; without it, a row that showed a badge
            // for an earlier item would keep showing it.
            viewHolder.tag.setVisibility(View.GONE);
        }
        // A new listener is set on every bind. The field is read when the click happens, so a
        // listener set after binding still gets clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }




    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.menu_layout, parent, false));
    }
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView name,tag;
        ImageView icon;
        public ActivityViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            tag = view.findViewById(R.id.tv_tag);
            icon = view.findViewById(R.id.iv);
        }
    }
    public interface OnitemClick{
        void onItemClick(int position);
    }
    private OnitemClick onItemClickListener;
    public void setOnitemClickLintener(OnitemClick l){
        onItemClickListener = l;
    }
}
