/*
 * Fills a RecyclerView with search hits from a list of SearchResultBean products, one row per
 * entry, each inflated from item_searchxt_layout and filled in onBindViewHolder. Row 0 also
 * carries the section header and, when moreThreshold exceeds 3, a more button that opens
 * MoreSearchXTActivity with the search text and packageProductId. The last row replaces its thin
 * line with a divider. Tapping any row opens MainPlayerActivity for that product, and
 * ActivityViewHolder caches the row's child views so a bind only sets text, images, visibility and
 * listeners.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.content.Intent;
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
import com.mivovia.top.framework.client.bean.SearchResultBean;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

/**
 * 系统课程搜索结果列表
 */
public class SearchResultXTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in; its size is the row count and each adapter position indexes
     * it directly.
     */
    private List<SearchResultBean.DataBean.ProductListBean> productList;
    private OnitemClick itemClickListener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared against 3 only while binding row 0: a value of 4 shows the more button, while 3 or
     * less hides it.
     */
    private int moreThreshold;
    private int sourceType;
    /**
     * Passed unchanged as the searchcontent extra, next to packageProductId, when the more button
     * is tapped.
     */
    private String searchContent;
    private int packageProductId;

    public SearchResultXTAdapter(List<SearchResultBean.DataBean.ProductListBean> productList, LayoutInflater inflater,
                                 Context context,int moreThreshold,String searchContent,int sourceType,int packageProductId) {
        this.productList = productList;
        this.context = context;
        this.inflater = inflater;
        this.moreThreshold = moreThreshold;
        this.sourceType = sourceType;
        this.searchContent = searchContent;
        this.packageProductId = packageProductId;
    }

    @Override
    public int getItemCount() {
        // The header is drawn inside row 0 rather than as a separate row, so the count is exactly
        // the list size.
        return productList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_searchxt_layout,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so both branches set the header visibility; a holder that showed
        // the header at row 0 must hide it again when rebound to another position.
        if (position == 0){
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).titleView.setText("系统课程");
            // The more button sits inside the header layout, so its visibility only matters on row
            // 0.
            if (moreThreshold > 3){
                ((ActivityViewHolder) holder).moreButton.setVisibility(View.VISIBLE);
            }else{
                ((ActivityViewHolder) holder).moreButton.setVisibility(View.GONE);
            }
        }else{
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
        }

        // With 3 items, rows 0 and 1 show lineView and row 2 shows dividerView; with a single
        // item, row 0 is both the header row and the last row.
        if (position == productList.size() -1){
            ((ActivityViewHolder) holder).lineView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
        }else{
            ((ActivityViewHolder) holder).lineView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
        }

        // Loads the cover with top1 shown while loading and on failure, passed through
        // GlideRoundTransform; Glide replaces any earlier request aimed at the same recycled
        // ImageView.
        Glide.with(context).load(productList.get(position).getLogoUrl()).apply(new RequestOptions()
                .placeholder(R.mipmap.top1).error(R.mipmap.top1)
                .transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).coverImage);

        ((ActivityViewHolder) holder).sourceView.setVisibility(View.VISIBLE);
        ((ActivityViewHolder) holder).sourceView.setText("来自《"+productList.get(position).getPackageProductName()+"》");
        ((ActivityViewHolder) holder).tagImage.setImageResource(R.mipmap.xt);
        ((ActivityViewHolder) holder).contentTitleView.setText(productList.get(position).getProductName());
        ((ActivityViewHolder) holder).authorView.setText(productList.get(position).getAuthor());
        ((ActivityViewHolder) holder).playCountView.setText(CountUtil.TransferCountplay(productList.get(position).getPlayCount()));
        ((ActivityViewHolder) holder).contentView.setText(productList.get(position).getProductIntro());

        ((ActivityViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh listener is set on every bind, but only row 0 shows the button; it
                // always sends the same search text, the constant productType 3 and
                // packageProductId.
                Intent intent = new Intent(context,MoreSearchXTActivity.class);
                intent.putExtra("searchcontent",searchContent);
                intent.putExtra("productType",3);
                intent.putExtra("packageProductId",packageProductId);
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player opens only when AppUtils.isFastClick() returns true; otherwise the
                // tap does nothing.
                if (AppUtils.isFastClick()){
                    // The position captured when this row was bound picks which product's
                    // ProductId and GoodsId go into the extras.
                    Intent intent = new Intent(context, MainPlayerActivity.class);
                    intent.putExtra("ProductId", productList.get(position).getProductId());
                    intent.putExtra("GoodsId", productList.get(position).getGoodsId());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Callback shape taking a row index; setOnitemClickLintener stores one in itemClickListener.
     */
    public interface OnitemClick {
        void onItemClick(int potion);
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

    /**
     * Looks up each child view once per inflated row, so onBindViewHolder can fill them without
     * repeated findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView coverImage;
        TextView moreButton;
        TextView sourceView;
        TextView authorView;
        TextView contentView;
        TextView contentTitleView;
        TextView playCountView;
        RelativeLayout titleLayout;
        View lineView;
        View dividerView;
        ImageView tagImage;//类型标签图标

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            coverImage = itemView.findViewById(R.id.iv);
            moreButton = itemView.findViewById(R.id.tv_more);
            authorView = itemView.findViewById(R.id.tv_author);
            sourceView = itemView.findViewById(R.id.tv_comefrom);
            contentTitleView = itemView.findViewById(R.id.contenttitle);
            contentView = itemView.findViewById(R.id.content);
            playCountView = itemView.findViewById(R.id.checktimes);
            titleLayout = itemView.findViewById(R.id.rl_title);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
            tagImage = itemView.findViewById(R.id.iv_biaoqian);
        }
    }
}
