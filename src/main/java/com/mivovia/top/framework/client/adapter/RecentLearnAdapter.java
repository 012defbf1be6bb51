/*
 * Binds recent play records into rows of item_learn_layout. Each row gets the title, the last-play
 * text, a remaining-time text coloured by whether the user still has rights, a type badge and a
 * rounded logo. Row taps go to the listener set through setOnitemClickLintener, with the position
 * captured at bind time.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.PlayRecordBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

//近期学习
public class RecentLearnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setOnitemClickLintener is called; taps are ignored while it is null.
     */
    private OnitemClick itemClickListener;
    private LayoutInflater inflater;
    /**
     * Held by reference; it must be non-null because getItemCount reads its size.
     */
    private List<PlayRecordBean.DataBean.RecordsBean> records;
    private Context context;

    public RecentLearnAdapter(List<PlayRecordBean.DataBean.RecordsBean> records, LayoutInflater inflater, Context context) {
        this.records = records;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds ActivityViewHolder.
        ActivityViewHolder holder1 = (ActivityViewHolder) holder;
        holder1.tv_title.setText(records.get(position).getGoodsName());
        holder1.last_time.setText(records.get(position).getLastPlayDesc());
        // Both branches set the colour, because a recycled row would otherwise keep the colour of
        // its previous record.
        if (records.get(position).isHasRights()){
            //true：有权限  false：过期或无权限
            holder1.tv_duration.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
            holder1.tv_duration.setText(records.get(position).getRemainedTimeDesc());
        }else {
            holder1.tv_duration.setText(records.get(position).getRemainedTimeDesc());
            holder1.tv_duration.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        }

        // 1 2 3为单科 精品 系统      4为空间课程8为专栏
        int productType = records.get(position).getProductType();
        // Unlike the purchased list, productType 6 has no branch here, so it falls through and
        // hides the badge. Types 3, 4 and 8 use the images xt, kj and zl.
        if (productType==1){
            //单科
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.danketu);
        }else if (productType==2){
            //精品
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.jingpintu);
        }else if (productType==3){
            //系统
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.xt);
        }else if (productType==4){
            //空间课程
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.kj);
        }else if (productType==8){
            //专栏
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.zl);
        }else if (productType==13||productType==15||productType==16){
            //课包
            holder1.iv2.setVisibility(View.VISIBLE);
            if (records.get(position).getLiveCurrentType()==1){
                //精品课包
                holder1.iv2.setImageResource(R.mipmap.jptoplive);
            }else if (records.get(position).getLiveCurrentType()==2){
                //直播课包
                holder1.iv2.setImageResource(R.mipmap.zbtoplive);
            }else if (records.get(position).getLiveCurrentType()==3){
                //会福课包
                holder1.iv2.setImageResource(R.mipmap.hftoplive);
            }else if (records.get(position).getLiveCurrentType()==4){
                //直播宝课包
                holder1.iv2.setImageResource(R.mipmap.zbbtoplive);
            }else {
                // Unknown bundle sub-types hide the badge; the known ones are made VISIBLE above.
                holder1.iv2.setVisibility(View.GONE);
            }
        }else {
            holder1.iv2.setVisibility(View.GONE);
        }
        // Loads the logo with top1 shown while loading and on error, rounded by
        // GlideRoundTransform.
        Glide.with(context)
                .load(records.get(position).getLogoUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top1)
                        .error(R.mipmap.top1)
                        .transform(new GlideRoundTransform(context)))
                .into(holder1.iv1);
        // Uses the position captured at bind time; nothing happens when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per record; an empty list shows no rows.
        return records.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Single view type, so viewType is ignored; attachToRoot is false so that RecyclerView
        // attaches the row itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_learn_layout, parent, false));
    }

    /**
     * Replaces any earlier listener; passing null disables row taps.
     */
    public void setOnitemClickLintener(OnitemClick l) {
        itemClickListener = l;
    }

    /**
     * Callback for whole-row taps, receiving the bind-time position.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Looks up the row's child views once per inflated layout; tv_title is found under the id
     * contenttitle.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        ImageView iv1, iv2;
        TextView last_time, tv_duration, tv_title;
        View v_line, v_devider;
        RelativeLayout rl;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            last_time = itemView.findViewById(R.id.last_time);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            iv1 = itemView.findViewById(R.id.iv1);
            iv2 = itemView.findViewById(R.id.iv2);
            tv_title = itemView.findViewById(R.id.contenttitle);
            v_line = itemView.findViewById(R.id.v_line);
            v_devider = itemView.findViewById(R.id.v_devider);

        }

    }
}
