/*
 * Pages through a list of poster image URLs. Each page shows its own poster beside the same name,
 * intro, description and QR code bitmap given to the constructor. Only the poster changes from
 * position to position; the text and the QR code are shared by all pages. Page taps go to the
 * OnitemClick callback with the position. snapshotView renders an already laid-out view into a
 * Bitmap through the drawing cache.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

public class MyInviteBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sets the page count through getItemCount; it is kept by reference from the constructor.
     */
    List<String> imageUrls ;
    private String name;
    private String intro;
    private String description;
    /**
     * A single bitmap that every bind sets on its page's QR code view.
     */
    private Bitmap qrCodeBitmap;
    private Context context;
    /**
     * The three text values may be null: binding appends an empty string, so a null value shows as
     * the word null.
     */
    public MyInviteBannerAdapter(List<String> imageUrls, String name, String intro, String description,Bitmap qrCodeBitmap, LayoutInflater inflater, Context context) {
        this.imageUrls = imageUrls;
        this.name = name;
        this.intro = intro;
        this.description = description;
        this.qrCodeBitmap=qrCodeBitmap;
        this.context = context;
        this.inflater = inflater;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view1 = inflater.inflate(R.layout.item_myinvitebanner_layout, parent, false);
        ActivityViewHolder activityViewHolder = new ActivityViewHolder(view1);
        return activityViewHolder;
    }

    public void setOnitemClickLintener(OnitemClick onitemClickListener) {
        this.onItemClickListener = onitemClickListener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    private OnitemClick onItemClickListener;


    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only ever creates ActivityViewHolder, so this check passes for every
        // row.
        if (holder instanceof ActivityViewHolder){
            // The poster is requested twice for the same view and URL, first through AppUtils and
            // then directly through Glide.
            AppUtils.LoadIntenetImage60(context, imageUrls.get(position), ((ActivityViewHolder) holder).posterImage);
            Glide.with(context).load(imageUrls.get(position)).into(((ActivityViewHolder) holder).posterImage);


            ((ActivityViewHolder) holder).nameText.setText(name+"");
            ((ActivityViewHolder) holder).introText.setText(intro+"");
            ((ActivityViewHolder) holder).descText.setText(description+"");
            ((ActivityViewHolder) holder).qrCodeImage.setImageBitmap(qrCodeBitmap);

            // The listener reports the position captured at bind time; null listeners make taps do
            // nothing.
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

    /**
     * 获取 View 的截图
     */
    public Bitmap snapshotView(View view) {
        // Returns null for a null view. The view must already be laid out, because a width or
        // height of zero makes createBitmap throw. The crop starts at the cache's top-left corner
        // and takes the view's full width and height.
        Bitmap bitmapLoad = null;
        if (view != null) {
            //得到 View 高、宽
            int width = view.getWidth();
            int height = view.getHeight();
            //启动缓存
            view.setDrawingCacheEnabled(true);
            //把缓存的内容保存到 Bitmap
            view.buildDrawingCache();
            //缓存中获取截图
            bitmapLoad = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, width, height);
            //销毁缓存信息
            view.destroyDrawingCache();
            //关闭缓存
            view.setDrawingCacheEnabled(false);
        }
        return bitmapLoad;
    }


    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Holds the poster and QR code images, the three text views and the picture layouts of one
     * page.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView qrCodeImage,posterImage;
        TextView nameText, introText, descText;
        LinearLayout picLayout, picLayoutExtra;


        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.iv_hb);
            qrCodeImage = itemView.findViewById(R.id.iv_qr_code);
            nameText = itemView.findViewById(R.id.tv_name);
            introText = itemView.findViewById(R.id.intro);
            descText = itemView.findViewById(R.id.tv_desc);
            picLayout = itemView.findViewById(R.id.ll_pic);
            picLayoutExtra = itemView.findViewById(R.id.ll_pic);
        }
    }

}
