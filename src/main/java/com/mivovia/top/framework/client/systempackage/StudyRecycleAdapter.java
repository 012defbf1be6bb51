package com.mivovia.top.framework.client.systempackage;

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
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.XTBaoBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class StudyRecycleAdapter extends RecyclerView.Adapter<StudyRecycleAdapter.MyViewHolder> {
    public static final int TYPE_ZHUZhi = 0;
    public static final int TYPE_DIANFAN = 1;
    public static final int TYPE_XUEXI = 2;
    private List<XTBaoBean.DataBean.ProductListBean> products;
    private Context context;
    private LayoutInflater inflater;
    private onItemClick itemClickListener;
    private int selectedGoodsId;

    /**
     * The caller's list is kept by reference, not copied, so later changes to it show after a
     * notify call. The inflater is built once here and reused by every onCreateViewHolder.
     */
    public StudyRecycleAdapter(List<XTBaoBean.DataBean.ProductListBean> products, Context context, int selectedGoodsId) {
        this.products = products;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.selectedGoodsId = selectedGoodsId;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The tag must be set to GONE on every other entry, because holders are recycled and would
        // otherwise keep a tag from an earlier row.
        if (products.get(position).getGoodsId() == selectedGoodsId) {
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        holder.titleView.setText(products.get(position).getGoodsName());
        holder.authorView.setText(products.get(position).getAuthor());
        holder.countView.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
        RequestOptions options;
        // A new option set is built on each bind. It shows the top1 placeholder until the logo
        // loads, then applies GlideRoundTransform with 4.
        options = new RequestOptions()
                .placeholder(R.mipmap.top1)
                .transform(new GlideRoundTransform(context, 4));
        Glide.with(context)
                .load(products.get(position).getLogoUrl())
                .apply(options)
                .into(holder.coverView);
        // The listener captures the bind-time position, so a tap reads whichever entry sits at
        // that index in the list when tapped.
        holder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    try {
                        AppLinksUtil.getlinkport("toppps://goods?productId=" + products.get(position).getProductId() + "&goodsId=" + products.get(position).getGoodsId(), context);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's own params apply.
        View view = inflater.inflate(R.layout.item_xt_xuexi_layout, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setOnItemClick(onItemClick itemClick) {
        this.itemClickListener = itemClick;
    }

    public interface onItemClick {
        public void OnitemClick(int position);
    }


    /**
     * Looks up the five child views once per holder, so binds reuse them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView authorView;
        TextView countView;
        ImageView coverView;
        ImageView tagView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.contenttitle);
            authorView = itemView.findViewById(R.id.name);
            countView = itemView.findViewById(R.id.cishu);
            coverView = itemView.findViewById(R.id.iv);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }
}
