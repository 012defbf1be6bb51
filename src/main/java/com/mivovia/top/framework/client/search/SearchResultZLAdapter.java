/*
 * Renders search hits for the 典范分享 section into RecyclerView rows inflated from
 * item_searchzl_layout, one row per product. Row 0 shows the fixed section header, plus a more
 * button when moreThreshold exceeds 3; that button opens MoreSearchZLActivity with the search text
 * and packageProductId. The last row ends with a divider instead of a line. Each row shows the
 * cover, name, author, source package, a play count formatted by CountUtil.TransferCountplay, and
 * an intro. A row tap opens MainPlayerActivity for that product.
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
 * 典范分享搜索结果列表
 */
public class SearchResultZLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in; its size is the row count and positions index it directly.
     */
    private List<SearchResultBean.DataBean.ProductListBean> productList;
    private OnitemClick itemClickListener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Checked only on row 0: 4 or more shows the more button, and 3 or less hides it.
     */
    private int moreThreshold;
    private int sourceType;
    /**
     * Forwarded unchanged as the searchcontent extra, with packageProductId, when the more button
     * is tapped.
     */
    private String searchContent;
    private int packageProductId;

    public SearchResultZLAdapter(List<SearchResultBean.DataBean.ProductListBean> productList, LayoutInflater inflater,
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
        // The header lives inside row 0, so there is no extra row and the count equals the list
        // size.
        return productList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_searchzl_layout,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so the header is explicitly hidden on every row other than 0;
        // otherwise a reused holder could keep it.
        if (position == 0){
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).titleView.setText("典范分享");
                if (moreThreshold > 3){
                    ((ActivityViewHolder) holder).moreButton.setVisibility(View.VISIBLE);
                }else{
                    ((ActivityViewHolder) holder).moreButton.setVisibility(View.GONE);
                }
        }else{
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
        }

        // With 4 items, rows 0 to 2 show lineView and row 3 shows dividerView; a one-item list
        // puts the header and the divider on the same row.
        if (position == productList.size() -1){
            ((ActivityViewHolder) holder).lineView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
        }else{
            ((ActivityViewHolder) holder).lineView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
        }

        // Loads the cover with top1 as placeholder and error image, through GlideRoundTransform; a
        // new request on the recycled ImageView replaces the earlier one.
        Glide.with(context).load(productList.get(position).getLogoUrl()).apply(new RequestOptions()
                .placeholder(R.mipmap.top1).error(R.mipmap.top1)
                .transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).coverImage);

        ((ActivityViewHolder) holder).sourceView.setVisibility(View.VISIBLE);
        ((ActivityViewHolder) holder).authorView.setText(productList.get(position).getAuthor());
        ((ActivityViewHolder) holder).sourceView.setText("来自《"+productList.get(position).getPackageProductName()+"》");
        ((ActivityViewHolder) holder).tagImage.setImageResource(R.mipmap.zl);
        ((ActivityViewHolder) holder).contentTitleView.setText(productList.get(position).getProductName());
        ((ActivityViewHolder) holder).playCountView.setText(CountUtil.TransferCountplay(productList.get(position).getPlayCount()));
        ((ActivityViewHolder) holder).contentView.setText(productList.get(position).getProductIntro());
        ((ActivityViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set on every bind but visible only on row 0; every tap starts
                // MoreSearchZLActivity with the search text, the constant productType 8 and
                // packageProductId.
                Intent intent = new Intent(context,MoreSearchZLActivity.class);
                intent.putExtra("searchcontent",searchContent);
                intent.putExtra("productType",8);
                intent.putExtra("packageProductId",packageProductId);
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player opens only when AppUtils.isFastClick() returns true, using the
                // ProductId and GoodsId of the position captured at bind time.
                if (AppUtils.isFastClick()){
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
     * Caches each child view once per inflated row; here authorView is found under tv_author_name,
     * which the layout item_searchzl_layout must provide.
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
            authorView = itemView.findViewById(R.id.tv_author_name);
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
