/*
 * Shows a list of page images in a RecyclerView followed by one footer row. getItemCount reports
 * one more than the image count, and getItemViewType marks the last position as the footer, so
 * onCreateViewHolder inflates the image layout for every other position. Only image rows are
 * bound: each loads its image through AppUtils and passes its position to the click listener set
 * through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.KeJianImgBean;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

public class PdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Image entries; each index maps to the adapter position of the same number, since the footer
     * comes after them.
     */
    List<KeJianImgBean.Data.ImgList> imgList;
    private final int normalViewType = 0;
    private final int footViewType = 1;
    private OnitemClick onItemClickListener;

    public PdfAdapter(List<KeJianImgBean.Data.ImgList> imgList,LayoutInflater inflater,Context context){
        this.imgList = imgList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == normalViewType) {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_pdf_layout, parent, false));
        } else if (viewType == footViewType) {
            // The footer layout is inflated from a new inflater built from the context, not from
            // the inflater passed to the constructor, and with no parent.
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer holders fail this check and are left unbound.
        if (holder instanceof ActivityViewHolder){
            AppUtils.LoadInterImage1(context,imgList.get(position).getImgUrl(), ((ActivityViewHolder) holder).pdfImage,5);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer; with 3 images the count is 4, and an empty list still yields
        // a single footer row.
        return imgList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 images, position 3 gives 3 + 1 == 4 and becomes the footer, while positions 0 to
        // 2 stay normal.
        if (position + 1 == getItemCount()) {
            return footViewType;
        }
        return normalViewType;
    }

    public interface OnitemClick{
        void onItemClick(int postion);
    }

    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RoundedCornersImageView pdfImage;
        public ActivityViewHolder(final View itemView) {
            super(itemView);
            pdfImage = itemView.findViewById(R.id.iv_pdf);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
