/*
 * Lists trial guide entries followed by one trailing footer row. getItemCount reserves an extra
 * slot, getItemViewType marks the last position as the footer, onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills only entry rows. Taps on entry rows go by position to
 * an optional listener set through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class CourseGuideAdapternew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<TrialListBean> trialList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int itemViewType=0,footViewType=1;
    private OnitemClick onItemClickListener;

    public CourseGuideAdapternew(List<TrialListBean>trialList, LayoutInflater inflater, Context context) {
        this.trialList=trialList;
        this.context=context;
        this.inflater=inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Footer holders fail this check, so the footer is never bound and shows its layout as
        // inflated.
        if(holder instanceof ActivityViewHolder){
            //设置图片
           if (!TextUtils.isEmpty(trialList.get(position).getTrialTitle())){
               ((ActivityViewHolder) holder).titleView.setText(trialList.get(position).getTrialTitle());
           }
           // top1 serves as both placeholder and error image, and GlideRoundTransform rounds the
           // logo.
           Glide.with(context).load(trialList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).logoView);

           //注册点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other code returns null, but getItemViewType yields only these two.
        if (viewType==itemViewType){
            return new ActivityViewHolder(inflater.inflate(R.layout.item_daodu_layout,parent,false));
        }else if (viewType==footViewType){
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout,null);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list still shows a single footer row.
        return trialList.size()+1;
    }

    @Override
    public int getItemViewType(int position){
        // With 3 entries getItemCount is 4. Position 3 gives count 4, equal to the total, so it is
        // the footer; positions 0 to 2 are entries.
        int count = position + 1;
        if (count == getItemCount()) {
            return footViewType;
        } else {
            return itemViewType;
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder{
        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the logo and title views once per row so binding does not repeat the search.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView titleView;
        public ActivityViewHolder(View itemView) {
            super(itemView);
            logoView=itemView.findViewById(R.id.iv);
            titleView=itemView.findViewById(R.id.tv_title);
        }
    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onItemClickListener = onitemClick;
    }

    public interface OnitemClick{
        public void onItemClick(int position);
    }

}
