/*
 * Binds search result products to rows of item_moresearchxt_layout. It reads the activity's list
 * live, so each notify shows that list's current contents. A row gets a rounded logo, a source
 * label from the package product name, the author, the product name, a formatted play count, the
 * xt tag image and the product intro. Tapping a row, when AppUtils.isFastClick allows it, starts
 * MainPlayerActivity from the adapter's context with that row's ProductId and GoodsId.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreBean;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class MoreSearchXTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. Its size and contents at bind time decide what the rows show.
     */
    private List<MoreBean.DataBean.ProductListBean> products;
    private LayoutInflater inflater;
    private Context context;
    private OnitemClick itemClickListener;

    public MoreSearchXTAdapter(List<MoreBean.DataBean.ProductListBean> products, LayoutInflater inflater, Context context) {
        this.products = products;
        this.context = context;
        this.inflater = inflater;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // top1 stands in while the logo loads and stays if the load fails.
        Glide.with(context).load(products.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).logoView);
        ((ActivityViewHolder) holder).sourceView.setVisibility(View.VISIBLE);
        ((ActivityViewHolder) holder).sourceView.setText("来自《" + products.get(position).getPackageProductName() + "》");
        ((ActivityViewHolder) holder).authorView.setText(products.get(position).getAuthor());
        ((ActivityViewHolder) holder).tagView.setImageResource(R.mipmap.xt);
        ((ActivityViewHolder) holder).nameView.setText(products.get(position).getProductName());
        ((ActivityViewHolder) holder).playCountView.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
        ((ActivityViewHolder) holder).contentView.setText(products.get(position).getProductIntro());
        // A fresh handler is set on each bind, so a recycled row opens the product it now shows.
        // The position is the value from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // Started from the context passed to the constructor. The activity passes
                    // itself, so the player opens as a normal activity on top of it.
                    Intent intent = new Intent(context, MainPlayerActivity.class);
                    intent.putExtra("ProductId", products.get(position).getProductId());
                    intent.putExtra("GoodsId", products.get(position).getGoodsId());
                    context.startActivity(intent);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so the count is 0 between a clear and the next refill.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_moresearchxt_layout, parent, false);
        return new ActivityViewHolder(view);
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, contentView, authorView, sourceView, playCountView, nameView;
        ImageView logoView, tagView;
        View lineView;

        /**
         * Each view is found once per inflated row, and later binds reuse these references.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            logoView = (ImageView) itemView.findViewById(R.id.iv);
            sourceView = (TextView) itemView.findViewById(R.id.tv_comefrom);
            nameView = (TextView) itemView.findViewById(R.id.contenttitle);
            contentView = (TextView) itemView.findViewById(R.id.content);
            authorView = (TextView) itemView.findViewById(R.id.tv_author_name);
            playCountView = (TextView) itemView.findViewById(R.id.checktimes);
            lineView = itemView.findViewById(R.id.v_line);
            tagView = (ImageView) itemView.findViewById(R.id.iv_biaoqian);

        }
    }

    /**
     * Replaces any previous listener with the given one.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;


    }

    public interface OnitemClick {
        void onItemClick(int pos);
    }
}
