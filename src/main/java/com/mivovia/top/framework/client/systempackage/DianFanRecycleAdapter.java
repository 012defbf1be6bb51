/*
 * Shows system-package products in item_xt_layout2 rows. Each row gets a category heading that
 * depends on its position, a tag when its goods id matches the one given at construction, the
 * name, the author, a formatted play count and a rounded logo. Tapping the logo opens the
 * product's goods link through AppLinksUtil, built from productId and goodsId.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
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
import com.mivovia.top.framework.client.bean.XTBaoBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class DianFanRecycleAdapter extends RecyclerView.Adapter<DianFanRecycleAdapter.MyViewHolder> {

    private List<XTBaoBean.DataBean.ProductListBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    private onItemClick onItemClickListener;
    /**
     * Goods id whose rows show tagView; nothing in this adapter changes it after construction.
     */
    private int selectedGoodsId;
    public static final int TYPE_ZHUZhi = 0;
    public static final int TYPE_DIANFAN = 1;
    public static final int TYPE_XUEXI = 2;

    public DianFanRecycleAdapter(List<XTBaoBean.DataBean.ProductListBean> dataList, Context context, int selectedGoodsId) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.selectedGoodsId = selectedGoodsId;
    }

    /**
     * Holds the row's views, looked up once from item_xt_layout2.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, contentTitleView, nameView, playCountView;
        ImageView logoView, tagView;
        View dividerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            contentTitleView = itemView.findViewById(R.id.contenttitle);
            nameView = itemView.findViewById(R.id.name);
            playCountView = itemView.findViewById(R.id.cishu);
            logoView = itemView.findViewById(R.id.iv);
            tagView = itemView.findViewById(R.id.tv_tag);
            dividerView = itemView.findViewById(R.id.vview);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The divider is hidden for every row.
        holder.dividerView.setVisibility(View.GONE);
        // Only position 0 shows a heading, taken from its own category. Position 1 uses INVISIBLE,
        // which keeps the heading's space but shows nothing, and later rows use GONE so the
        // heading takes no space.
        if (position == 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(dataList.get(position).getCategory());

        } else if (position == 1) {
            holder.titleView.setVisibility(View.INVISIBLE);

        } else {
            holder.titleView.setVisibility(View.GONE);

        }
        // A single id is compared, so every row carrying that goods id shows the tag.
        if (dataList.get(position).getGoodsId() == selectedGoodsId) {
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        holder.contentTitleView.setText(dataList.get(position).getGoodsName());
        holder.nameView.setText(dataList.get(position).getAuthor());
        // CountUtil.TransferCountplay formats the raw play count for display.
        holder.playCountView.setText(CountUtil.TransferCountplay(dataList.get(position).getPlayCount()));
        Glide.with(context).load(dataList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).transform(new GlideRoundTransform(context, 4))).into(holder.logoView);
        holder.logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link opens only when AppUtils.isFastClick returns true. Any exception from
                // building or following the link is printed and swallowed, so the tap then does
                // nothing.
                if (AppUtils.isFastClick()) {
                    try {
                        // The link is built at click time from dataList, using the position
                        // captured when the row was bound.
                        AppLinksUtil.getlinkport("toppps://goods?productId=" + dataList.get(position).getProductId() + "&goodsId=" + dataList.get(position).getGoodsId(), context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        View view = inflater.inflate(R.layout.item_xt_layout2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClick(onItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClick {
        public void OnitemClick(int position);
    }


}
