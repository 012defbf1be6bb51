/*
 * Lists live entries from a payment result as rows showing the goods name, a rights description in
 * a fixed blue colour, a status badge and a rounded logo. The list is kept as passed and read by
 * position on each bind. A tap reports the bound position to the listener from
 * setOnitemClickLintener, if one is set.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.annotation.SuppressLint;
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
import com.easefun.polyv.livecloudclass.modules.data.PayBean;
import com.easefun.polyv.livecloudclass.modules.widget.GlideRoundTransform;

import java.util.List;

public class HFBuySucListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference, not copied, so caller edits show once the adapter is notified.
     */
    private List<PayBean.DataBean.LiveListBean> activityBeans;

    private LayoutInflater mLayoutInflater;

    private Context context;

    private OnitemClick onitemClick;

    public  interface OnitemClick {

        void onItemClick(int position);

    }

    public HFBuySucListAdapter(List<PayBean.DataBean.LiveListBean> activityBeans,
                             LayoutInflater layoutInflater,
                             Context context) {


        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = layoutInflater;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // One layout serves every row, so viewType is ignored.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_buylist_layout, parent, false));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ActivityViewHolder.
        final ActivityViewHolder holderss = (ActivityViewHolder) holder;

        // Prefixing "" shows a null name or description as the text "null".
        holderss.contenttitle.setText(""+activityBeans.get(position).getGoodsName());
        holderss.tv_price.setText(""+activityBeans.get(position).getLiveRightDesc());
        // The colour is set on every bind, so all rows share it whatever the entry holds.
        holderss.tv_price.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        // Only statuses 1, 2 and 3 set the badge. Any other value clears it, so a recycled view
        // does not keep the image from its previous use.
        if (activityBeans.get(position).getLiveSts()==1){
            holderss.iv2.setImageResource(R.drawable.ygtop);
        }else if (activityBeans.get(position).getLiveSts()==2){
            holderss.iv2.setImageResource(R.drawable.zbtop);
        }else if (activityBeans.get(position).getLiveSts()==3){
            holderss.iv2.setImageResource(R.drawable.hftop);
        }else {
            holderss.iv2.setImageDrawable(null);
        }
        // One drawable is used as both placeholder and error image. The transform rounds the
        // loaded logo.
        Glide.with(context).load(activityBeans.get(position).getAppLogoUrl()).placeholder(R.drawable.top1).error(R.drawable.top1).transform(new GlideRoundTransform(context)).into(holderss.iv);

        // The listener captures position at bind time, and a null listener makes the tap a no-op.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemClick !=null){
                    onitemClick.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return activityBeans.size();
    }



    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        /**
         * iv holds the cover image and iv2 holds the status badge.
         */
        ImageView iv,iv2;

        TextView contenttitle;

        TextView tv_price;


        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_price=itemView.findViewById(R.id.tv_price);

            //封面图片
            iv=itemView.findViewById(R.id.iv1);

            //直播状态
            iv2=itemView.findViewById(R.id.iv2);

            //直播广告名称
            contenttitle=itemView.findViewById(R.id.contenttitle);

        }


    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {

        onitemClick = onitemClickLintener;

    }

}
