/*
 * Shows each course record as a row with its intro, name and a logo loaded by Glide through
 * GlideRoundTransform, using item_danke_list_hot_layout. A tap anywhere on a row hands its
 * position to a listener registered with setOnitemClickLintener. The adapter reads records by
 * position and never changes the list.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.Dankelist;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class DanKeListhotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Dankelist.DataBean.RecordsBean> records;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick onItemClickListener;

    /**
     * The records list is kept by reference, so bind and count read whatever it holds at that
     * moment.
     */
    public DanKeListhotAdapter(List<Dankelist.DataBean.RecordsBean> records, LayoutInflater inflater, Context context) {
        this.records = records;
        this.context = context;
        this.inflater = inflater;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * position is final so the click listener created below can capture it; a row reports the
     * position from its last bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // holder底层控件的设置
        ((DanKeListhotAdapter.ActivityViewHolder) holder).contentText.setText(records.get(position).getProductIntro());
        ((DanKeListhotAdapter.ActivityViewHolder) holder).titleText.setText(records.get(position).getProductName());
        // top1 is shown while the logo loads and if loading fails; the transform is applied to the
        // loaded image.
        Glide.with(context)
                .load(records.get(position).getLogoUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top1) // 占位图
                        .error(R.mipmap.top1) // 错误图
                        .transform(new GlideRoundTransform(context)))//圆角
                .into(((ActivityViewHolder) holder).logoImage);
        // A new listener per bind replaces the one a recycled view held for its previous record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return records.size();      // item数量的设置
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it.
        View view = inflater.inflate(R.layout.item_danke_list_hot_layout, parent, false);    // findview的设置
        return new DanKeListhotAdapter.ActivityViewHolder(view);
    }

    /**
     * Caches the row's child views once so binds avoid repeated lookups.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        ImageView logoImage;
        TextView titleText;
        RelativeLayout rootLayout;
        View lineView;
        View dividerView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.content);
            logoImage = (ImageView) itemView.findViewById(R.id.iv_logo);
            titleText = (TextView) itemView.findViewById(R.id.contenttitle);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
        }
    }

    /**
     * Only one listener is held; calling again replaces it.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        onItemClickListener = onitemClickLintener;
    }
}
