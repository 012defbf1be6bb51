/*
 * Binds downloaded goods rows to cards that show the name, the item count, the downloaded count,
 * the total file size and a logo. Tapping a card opens DownLoadedDetailsActivity with the row's
 * product, goods, product type, stage and category ids. The adapter keeps the list reference it
 * was given, so changes to that list show only after the caller notifies the adapter.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.FilesUtils;

import java.util.List;

public class DownZYcycleAdapter extends RecyclerView.Adapter<DownZYcycleAdapter.MyViewHolder> {


    private List<GoodsModel> goods;
    private Context context;
    private LayoutInflater inflater;
    private String label;
    private onItemClick listener;

    public DownZYcycleAdapter(List<GoodsModel> goods, Context context,String label) {
        this.goods = goods;
        this.label = label;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.courseTitle.setText(goods.get(position).realmGet$goodsName());
        // Example: an item count of 12 and a downloaded count of 5 give "共12节|" and " 已下载5节".
        holder.allCourseCount.setText("共" + goods.get(position).realmGet$itemCount() + "节" + "|");
        holder.downloadCount.setText(" 已下载" + goods.get(position).realmGet$downloadItemCount() + "节");
        // FilesUtils.getPrintSize turns allFileSize into display text.
        String printSize = FilesUtils.getPrintSize(goods.get(position).realmGet$allFileSize());
        holder.sizeText.setText(printSize);
        // Uses blueLogoUrl when it is non-empty and falls back to logoUrl otherwise. In both cases
        // the top1 image shows while the logo loads.
        if (goods.get(position).realmGet$blueLogoUrl() != null && !TextUtils.isEmpty(goods.get(position).realmGet$blueLogoUrl())) {
            Glide.with(context).load(goods.get(position).realmGet$blueLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1)).into(holder.logoImage);
        } else {
            Glide.with(context).load(goods.get(position).realmGet$logoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1)).into(holder.logoImage);
        }

        // The listener captures position as it was at this bind.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the detail screen only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, DownLoadedDetailsActivity.class);
                    intent.putExtra("productId", goods.get(position).realmGet$productId());
                    intent.putExtra("goodsId", goods.get(position).realmGet$goodsId());
                    intent.putExtra("productType", goods.get(position).realmGet$productType());
                    intent.putExtra("stageId", goods.get(position).realmGet$stageId());
                    intent.putExtra("categoryId", goods.get(position).realmGet$categoryId());
                    context.startActivity(intent);
                }
            }
        });
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView attaches the view while the layout
        // params still come from the parent.
        View view = inflater.inflate(R.layout.down_item_zhuoyue_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView courseTitle,allCourseCount,downloadCount,sizeText;
        RoundedCornersImageView logoImage;
        View dividerView;
        public MyViewHolder(View itemView) {
            super(itemView);
            courseTitle = (TextView) itemView.findViewById(R.id.contenttitle);
            allCourseCount = (TextView) itemView.findViewById(R.id.allcoursecount);
            downloadCount = (TextView) itemView.findViewById(R.id.downloadcount);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            logoImage = (RoundedCornersImageView) itemView.findViewById(R.id.iv);
            dividerView = itemView.findViewById(R.id.vview);
            container = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Stores the callback. Card taps in onBindViewHolder start the detail screen directly.
     */
    public void setOnItemClick(onItemClick listener){
        this.listener = listener;
    }

    public interface onItemClick{
        void OnitemClick(int position);
    }
}
