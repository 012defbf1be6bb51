/*
 * Shows a list of live items in a RecyclerView, one row per entry of the list passed to the
 * constructor. onCreateViewHolder inflates each row and keeps its views in an ActivityViewHolder.
 * onBindViewHolder then fills in the title, the validity text, a status badge and a rounded logo
 * loaded with Glide. Row taps go to the listener set through setOnitemClickLintener, which can be
 * set at any time because each click reads the field when it happens.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.ConfirmOrderBean;
import com.easefun.polyv.livecloudclass.modules.widget.GlideRoundTransform;

import java.util.List;

public class BuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores a reference to the caller's list, and getItemCount reads its size on
     * every call.
     */
    private List<ConfirmOrderBean.DataBean.LiveListBean> activityBeans;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private OnitemClick onitemClick;

    public BuyListAdapter(List<ConfirmOrderBean.DataBean.LiveListBean> activityBeans, LayoutInflater mLayoutInflater, Context context) {
        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder holder_view = null;
        // This cast holds because onCreateViewHolder only ever creates ActivityViewHolder
        // instances.
        holder_view = (ActivityViewHolder) holder;
        // Concatenating "" makes a null name show as the text "null" instead of passing null to
        // setText.
        holder_view.contenttitle.setText(activityBeans.get(position).getGoodsName()+"");
        holder_view.tv_price.setText(activityBeans.get(position).getEffTimeName()+"");



        // Only status values 1, 2 and 3 set a badge; any other value clears the badge so a
        // recycled holder does not keep the previous one.
        if (activityBeans.get(position).getLiveSts()==1){
            holder_view.iv2.setImageResource(R.drawable.ygtop);
        }else if (activityBeans.get(position).getLiveSts()==2){
            holder_view.iv2.setImageResource(R.drawable.zbtop);
        }else if (activityBeans.get(position).getLiveSts()==3){
            holder_view.iv2.setImageResource(R.drawable.hftop);
        }else {
            holder_view.iv2.setImageDrawable(null);
        }
        

        // The same drawable is shown while the image loads and if loading fails.
        // GlideRoundTransform is applied to the loaded image.
        Glide.with(context).load(activityBeans.get(position).getAppLogoUrl()).placeholder(R.drawable.top1).error(R.drawable.top1).transform(new GlideRoundTransform(context)).into(holder_view.iv);


        // A new listener is attached on every bind, and it reports the position this row had when
        // it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, taps do nothing.
                if (onitemClick!=null){
                    onitemClick.onItemClick(position);
                }
            }
        });



    }

    public interface OnitemClick{
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return activityBeans.size();
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        TextView tv_price;

        TextView contenttitle;

        ImageView iv;

        ImageView iv2;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, so each bind reuses them instead of
            // searching the row again.
            tv_price = itemView.findViewById(R.id.tv_price);
            iv = itemView.findViewById(R.id.iv1);
            iv2=itemView.findViewById(R.id.iv2);
            contenttitle=itemView.findViewById(R.id.contenttitle);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent applies the layout's params. attachToRoot is false because RecyclerView
        // adds the row to the parent itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_buylist_layout, parent, false));
    }





    /**
     * This replaces any earlier listener, and passing null turns row taps off.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick=onitemClick;

    }
}
