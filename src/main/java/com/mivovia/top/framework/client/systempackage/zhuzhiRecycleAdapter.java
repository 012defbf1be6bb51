/*
 * Lists products from XTBaoBean as rows with title, author, formatted play count and rounded
 * cover, all in one row type built from item_xt_layout1. The row whose goodsId equals the
 * selectedGoodsId passed in at construction shows a tag image. Tapping a row's container builds a
 * goods link from productId and goodsId and opens it through AppLinksUtil when
 * AppUtils.isFastClick returns true. Rows share only the product list, context and selected id.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class zhuzhiRecycleAdapter extends RecyclerView.Adapter<zhuzhiRecycleAdapter.MyViewHolder> {
    private List<XTBaoBean.DataBean.ProductListBean> products;
    private LayoutInflater inflater;
    private onItemClick itemClickListener;
    private Context context;

    private int selectedGoodsId;

    public void setOnItemClick(onItemClick listener) {
        this.itemClickListener = listener;
    }

    public interface onItemClick {
        void OnitemClick(int position);

    }

    public static final int TYPE_ZHUZhi = 0;


    public static final int TYPE_DIANFAN = 1;
    public static final int TYPE_XUEXI = 2;


    /**
     * The product list is kept by reference; selectedGoodsId stays fixed, so changing the
     * selection needs a new adapter.
     */
    public zhuzhiRecycleAdapter(List<XTBaoBean.DataBean.ProductListBean> products, Context context, int selectedGoodsId) {
        this.products = products;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.selectedGoodsId = selectedGoodsId;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView nameText;
        TextView countText;
        ImageView coverImage;
        ImageView tagImage;
        LinearLayout container;

        public MyViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.contenttitle);
            nameText = view.findViewById(R.id.name);
            countText = view.findViewById(R.id.cishu);
            coverImage = view.findViewById(R.id.iv);
            tagImage = view.findViewById(R.id.tv_tag);
            container = view.findViewById(R.id.ll);
        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Set on both branches because holders are recycled; otherwise a reused row could keep a
        // tag that belongs to a different goods entry.
        if (products.get(position).getGoodsId() == selectedGoodsId) {
            holder.tagImage.setVisibility(View.VISIBLE);
        } else {
            holder.tagImage.setVisibility(View.GONE);
        }
        holder.titleText.setText(products.get(position).getGoodsName());
        holder.nameText.setText(products.get(position).getAuthor());
        // The raw play count goes through CountUtil.TransferCountplay before display.
        holder.countText.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
        // top1 is the placeholder while loading, and GlideRoundTransform receives 4 as its second
        // argument for the rounded cover.
        Glide.with(context).load(products.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).transform(new GlideRoundTransform(context, 4))).into(holder.coverImage);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that isFastClick rejects do nothing.
                if (AppUtils.isFastClick()) {
                    try {
                        String sring = "toppps://goods?productId="
                                + products.get(position).getProductId()
                                + "&goodsId=" + products.get(position).getGoodsId();
                        AppLinksUtil.getlinkport(sring, context);
                    } catch (Exception e) {
                        // Failures while building or opening the link are printed and swallowed,
                        // so the tap cannot crash the list.
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false so RecyclerView attaches the row and
        // its layout params resolve.
        View view = inflater.inflate(R.layout.item_xt_layout1, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // The count equals the product list size, with no footer.
        return products.size();
    }

}
