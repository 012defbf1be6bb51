/*
 * Fills one RecyclerView row per GoodsModel with its name, a total item-count label, a
 * downloaded-count label, a formatted total file size and a rounded logo, and reports taps by
 * position to an OnitemClick listener. DownLoadedPackageAdapter creates one of these per outer row
 * and uses the tap to open a detail screen for that goods entry. Each bind sets every value it
 * shows in both branches, so recycled holders do not keep an earlier row's state.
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
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.utils.FilesUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class DownLoadItemPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private LayoutInflater inflater;
        /**
         * Used by reference. The position indexes it directly in every bind, so it must not shrink
         * without notifying the adapter.
         */
        private List<GoodsModel> goods;

        public DownLoadItemPackageAdapter(List<GoodsModel> goods, LayoutInflater inflater, Context context) {
        this.goods=goods;
        this.context=context;
        this.inflater=inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only returns ActivityViewHolder, so this cast holds for every holder
        // this adapter receives.
        DownLoadItemPackageAdapter.ActivityViewHolder myHolder = (DownLoadItemPackageAdapter.ActivityViewHolder) holder;


        //获取该商品的下载信息
        myHolder.titleText.setText(goods.get(position).getGoodsName());
        myHolder.allCourseCountText.setText("共"+goods.get(position).getItemCount()+"节 |");
        // Both branches set text and colour. A count of 3 shows the downloaded label with 3 in
        // text1B6FDB. A count of 0 or below selects the not-downloaded label in text666.
        int downCount=goods.get(position).getDownloadItemCount();
        if(downCount >0){
            myHolder.downloadCountText.setText(" 已下载"+downCount+"小节");
            myHolder.downloadCountText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        }else{
            myHolder.downloadCountText.setText(" 未下载");
            myHolder.downloadCountText.setTextColor(context.getResources().getColor(R.color.text666));
        }
        myHolder.clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Only a positive total size is formatted and shown. Zero or less hides the view with
        // GONE, so it takes no space in the row.
        if(goods.get(position).getAllFileSize() > 0){
            myHolder.sizeText.setVisibility(View.VISIBLE);
            String printsize=FilesUtils.getPrintSize(goods.get(position).getAllFileSize());
            myHolder.sizeText.setText(printsize);

        }else{
            myHolder.sizeText.setVisibility(View.GONE);
        }
        // Glide shows top1 while loading and again if the load fails, and applies
        // GlideRoundTransform to the result. A new load into the same ImageView replaces the one
        // from the row's previous bind.
        Glide.with(context)
                .load(goods.get(position).getBlueLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)))
                .into(myHolder.logoImage);
        // The position is captured at bind time, and the listener field is read only when the row
        // is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        DownLoadItemPackageAdapter.ActivityViewHolder holder = new DownLoadItemPackageAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_downloaded_layout, viewGroup, false));


        return holder;
    }
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView categoryText;
        TextView allCourseCountText;
        TextView downloadCountText;
        TextView clearText;
        ImageView logoImage;
        TextView sizeText;
        TextView titleText;
        View lineView;
        View dividerView;
        RelativeLayout container;
        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryText = (TextView) itemView.findViewById(R.id.tv_category);
            allCourseCountText = (TextView) itemView.findViewById(R.id.allcoursecount);
            downloadCountText = (TextView) itemView.findViewById(R.id.downloadcount);
            clearText = (TextView) itemView.findViewById(R.id.tv_clear);
            logoImage = (ImageView) itemView.findViewById(R.id.iv);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            titleText = (TextView) itemView.findViewById(R.id.contenttitle);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
        }
    }
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener=listener;
    }


    public interface OnitemClick {
        void onItemClick(int position);

    }
}
