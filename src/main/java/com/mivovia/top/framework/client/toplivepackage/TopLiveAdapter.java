/*
 * Fills rows of item_top_live_layout from TopLiveGLBean.DataBean.LivingListBean entries, showing
 * author with play count, a status badge, a buy label, a circular avatar, show time and goods
 * name. onCreateViewHolder inflates a row and caches its views in ActivityViewHolder;
 * onBindViewHolder then picks images, colors and labels from the entry's fields. The first and
 * last rows get a different marker image than the rows between them. Taps are reported by position
 * to an OnitemClick set through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.toplivepackage;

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
import com.mivovia.top.framework.client.bean.TopLiveGLBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

public class TopLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TopLiveGLBean.DataBean.LivingListBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list reference is kept as passed, so the caller's later changes appear after it notifies
     * the adapter.
     */
    public TopLiveAdapter(List<TopLiveGLBean.DataBean.LivingListBean> dataList1, LayoutInflater inflater,Context context){
        this.dataList = dataList1;
        this.context=context;
        this.inflater=inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
           // Picks the marker by row position: with three entries, positions 0 and 2 get yuan1 and
           // position 1 gets yuan2; with one entry, position 0 is both first and last and gets
           // yuan1.
           if(position==0||position==(dataList.size()-1)){
               ((ActivityViewHolder) holder).yuanImage.setImageResource(R.mipmap.yuan1);
           }else{
               ((ActivityViewHolder) holder).yuanImage.setImageResource(R.mipmap.yuan2);
           }
        // When the play count description is non-empty the author line reads author | count; when
        // it is null or empty only the author is shown, with no trailing separator.
        if(!TextUtils.isEmpty(dataList.get(position).getPlayCountDesc())){
            ((ActivityViewHolder) holder).authorText.setText(dataList.get(position).getAuthor()+" | "+dataList.get(position).getPlayCountDesc());
        }else{
            ((ActivityViewHolder) holder).authorText.setText(dataList.get(position).getAuthor());
        }
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        activityViewHolder.statusText.setText(dataList.get(position).getStatusName() + "");
        // Status values below 3 get status_shape with the text1B6FDB color, and 3 or higher get
        // status_shape1 with text666; for example status 2 takes the first style and status 3 the
        // second.
        if(dataList.get(position).getStatus()<3){
            activityViewHolder.statusText.setBackgroundResource(R.drawable.status_shape);
            activityViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        }else{
            activityViewHolder.statusText.setBackgroundResource(R.drawable.status_shape1);
            activityViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text666));
        }

        // Free is checked first, so an entry that is free and also has rights shows "免费"; only
        // non-free entries with rights show "已购". When neither holds the label is GONE, so it
        // takes no space in the row.
        if(dataList.get(position).getIsFree()==1){
            activityViewHolder.buyStatusText.setVisibility(View.VISIBLE);
            activityViewHolder.buyStatusText.setText("免费");
        }else if(dataList.get(position).isHasRights()){
            activityViewHolder.buyStatusText.setVisibility(View.VISIBLE);
            activityViewHolder.buyStatusText.setText("已购");
        }else{
            activityViewHolder.buyStatusText.setVisibility(View.GONE);
        }

        // The avatar is cropped to a circle by GlideCircleTransform; no placeholder is set, so the
        // view shows nothing until loading ends.
        Glide.with(context).load(dataList.get(position).getAvatar()).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(activityViewHolder.userImage);
        activityViewHolder.timeText.setText(dataList.get(position).getShowTime());
        activityViewHolder.goodsNameText.setText(dataList.get(position).getGoodsName() + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener means taps are ignored; because it is read at tap time, setting
                // it after binding still takes effect.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_top_live_layout, parent, false));
    }

        private OnitemClick itemClickListener;
    public interface OnitemClick{
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick clickLintener){
        this.itemClickListener = clickLintener;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;
        TextView buyStatusText;
        TextView timeText;

        TextView authorText;
        TextView  goodsNameText;
        ImageView yuanImage;
        ImageView userImage;

        /**
         * Each view is looked up once when the row is inflated, so rebinding a recycled row only
         * updates values.
         */
        public ActivityViewHolder(@NonNull View view) {
            super(view);
             timeText= (TextView) view.findViewById(R.id.tv_time);
            goodsNameText= (TextView) view.findViewById(R.id.tv_goods_name);
            statusText=(TextView)view.findViewById(R.id.tv_livestatus);
            buyStatusText=(TextView)view.findViewById(R.id.tv_buy_status);
            authorText=(TextView)view.findViewById(R.id.tv_author);
            yuanImage=(ImageView)view.findViewById(R.id.iv_yuan);
            userImage=(ImageView)view.findViewById(R.id.iv_userimg);
        }
    }


}
