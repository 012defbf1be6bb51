/*
 * Binds GoodsModel rows much as DownLoadItemPackageAdapter does, but with its own layout, a
 * two-digit sort number and a RoundedCornersImageView logo loaded without a Glide transform. Each
 * row shows the goods name, the total and downloaded counts, a file size that appears only when
 * positive, and the sort number unless the product type is 18. Taps are reported by position to an
 * OnitemClick listener.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.utils.FilesUtils;

import java.util.List;

public class DownLoadItemZLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private LayoutInflater inflater;
        private List<GoodsModel> goods;

        public DownLoadItemZLAdapter(List<GoodsModel> goods, LayoutInflater inflater, Context context) {
        this.goods=goods;
        this.context=context;
        this.inflater=inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder below, which builds only this holder type.
        DownLoadItemZLAdapter.ActivityViewHolder myHolder = (DownLoadItemZLAdapter.ActivityViewHolder) holder;
        //获取该商品的下载信息
        myHolder.titleText.setText(goods.get(position).getGoodsName());
        myHolder.allCourseCountText.setText("共"+goods.get(position).getItemCount()+"节 |");
        int downCount=goods.get(position).getDownloadItemCount();
        // A positive count shows the downloaded label with the number in text1B6FDB. Zero or below
        // shows the not-downloaded label in text666, so a recycled row never keeps the other
        // state.
        if(downCount >0){
            myHolder.downloadCountText.setText(" 已下载"+downCount+"小节");
            myHolder.downloadCountText.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        }else{
            myHolder.downloadCountText.setText(" 未下载");
            myHolder.downloadCountText.setTextColor(context.getResources().getColor(R.color.text666));
        }
        // Starts empty, so a sort code of 0 or below shows no number.
        String sortCodetext="";
        int sortCode=goods.get(position).getSortCode();
        if(sortCode >0){
            // Pads single digits to two characters: sortCode 7 becomes "07", while 12 stays "12"
            // and 123 stays "123".
            if(sortCode < 10){
                sortCodetext="0"+sortCode;
            }else{
                sortCodetext=""+sortCode;
            }
        }
        // Type 18 hides the number view. The text is still set below, so it is correct if a later
        // bind shows the view again.
        if(goods.get(position).getProductType() == 18){
            myHolder.numberText.setVisibility(View.GONE);
        }else{
            myHolder.numberText.setVisibility(View.VISIBLE);
        }
        myHolder.numberText.setText(sortCodetext);
        myHolder.clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // A zero or negative size hides the view entirely. Otherwise FilesUtils.getPrintSize
        // supplies the displayed text.
        if(goods.get(position).getAllFileSize() > 0){
            myHolder.sizeText.setVisibility(View.VISIBLE);
            String printsize= FilesUtils.getPrintSize(goods.get(position).getAllFileSize());
            myHolder.sizeText.setText(printsize);

        }else{
            myHolder.sizeText.setVisibility(View.GONE);
        }
        // top1 appears while loading and on failure. Rounding comes from the
        // RoundedCornersImageView rather than from a Glide transform.
        Glide.with(context).load(goods.get(position).getBlueLogoUrl()).apply(new RequestOptions().
                placeholder(R.mipmap.top1).error(R.mipmap.top1)).into(myHolder.logoImage);
        // The listener is read at tap time and receives the position captured in this bind.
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
        DownLoadItemZLAdapter.ActivityViewHolder holder = new DownLoadItemZLAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_downloaded_zl_layout, viewGroup, false));


        return holder;
    }
    /**
     * Views are resolved once per inflated row. The logo uses findViewById's generic return, so
     * the view with id iv must be a RoundedCornersImageView or the assignment throws
     * ClassCastException.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RoundedCornersImageView logoImage;
        TextView allCourseCountText;
        TextView downloadCountText;
        TextView clearText;
        TextView sizeText;
        TextView titleText;
        TextView numberText;
        View lineView;
        View dividerView;
        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            allCourseCountText = (TextView) itemView.findViewById(R.id.allcoursecount);
            downloadCountText = (TextView) itemView.findViewById(R.id.downloadcount);
            clearText = (TextView) itemView.findViewById(R.id.tv_clear);
            logoImage=itemView.findViewById(R.id.iv);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            titleText = (TextView) itemView.findViewById(R.id.contenttitle);
            numberText = (TextView) itemView.findViewById(R.id.tv_numb);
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
