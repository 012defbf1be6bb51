/*
 * Binds search-result products for a section whose header text is fixed in the code, using rows
 * from item_searchresult_layout. Position 0 shows the header and, when moreThreshold is above 3, a
 * more link; the last row shows a divider in place of the line. Every row gets the jingpintu tag
 * whatever its data, plus the cover, name, play count, author and intro. The more link opens
 * CheckupMoreActivity with the search text, product type 2 and the package id. A row tap opens
 * MainPlayerActivity with that row's product and goods ids.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SearchResultBean;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

/**
 * Every row uses one layout and one view type; header and divider state come only from the
 * position.
 */
public class SearchResultJPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored by reference, not copied, and read on each bind and count, so the owner must notify
     * after changing it.
     */
    private List<SearchResultBean.DataBean.ProductListBean> products;
    private LayoutInflater inflater;
    private OnitemClick listener;
    /**
     * Compared with 3 on the header row: 4 or more shows the more link, and 3 or less hides it.
     */
    private int moreThreshold;//显示更多的条件
    private int extraCount;
    /**
     * Sent as the searchcontent extra when the more link is tapped.
     */
    private String searchContent ;
    /**
     * Sent as the packageProductId extra with the same more-link tap.
     */
    private int packageProductId;

    /**
     * Stores each argument unchecked; a null list fails at the first getItemCount call.
     */
    public SearchResultJPAdapter(List<SearchResultBean.DataBean.ProductListBean> productList, LayoutInflater
            inflater, Context mContext, int moreThreshold, String searchContent, int extraCount, int packageProductId) {
        this.products = productList;
        this.context = mContext;
        this.inflater = inflater;
        this.moreThreshold = moreThreshold;
        this.extraCount = extraCount;
        this.searchContent = searchContent;
        this.packageProductId = packageProductId;
    }


    /**
     * Looks up the row's child views once so recycled rows can be rebound without new lookups.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        //这是定义在Item布局上的控件id
        TextView titleView;
        ImageView coverImage;
        TextView authorView;
        TextView moreView;
        TextView contentTitleView;
        TextView introView;
        TextView playCountView;
        RelativeLayout titleLayout;
        View lineView;
        View dividerView;
        ImageView tagImage;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            coverImage = (ImageView) itemView.findViewById(R.id.iv);
            authorView = itemView.findViewById(R.id.tv_author);
            moreView = itemView.findViewById(R.id.tv_more);
            contentTitleView = itemView.findViewById(R.id.contenttitle);
            introView = itemView.findViewById(R.id.content);
            playCountView = itemView.findViewById(R.id.checktimes);
            titleLayout = itemView.findViewById(R.id.rl_title);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
            tagImage = itemView.findViewById(R.id.iv_biaoqian);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder viewHolder;
        // The header is shown only at position 0. The else branch hides it because a holder that
        // showed the header may later be rebound further down.
        if (position == 0) {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText("精品专题");
            // moreThreshold 3 hides the link and 4 shows it. The cutoff is one higher than the 2
            // used in SearchResultFreeAdapter.
            if (moreThreshold > 3) {
                viewHolder.moreView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.moreView.setVisibility(View.GONE);
            }

        } else {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.titleLayout.setVisibility(View.GONE);
        }

        // Last row: divider on, line off; every other row the reverse. Setting both views in each
        // branch clears the state left by recycling, and a single-item list gets both the header
        // and the divider.
        if (position == products.size()-1){
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.lineView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }else {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.GONE);
        }

        // Glide's into() drops any pending request for this ImageView before starting the new one;
        // top1 stands in while loading and on failure.
        RequestBuilder<Drawable> applyRequest = Glide.with(context).load(products.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)));
        applyRequest.into(viewHolder.coverImage);
        // The tag is fixed here and not read from the product, so every row in this section shows
        // jingpintu.
        viewHolder.tagImage.setImageResource(R.mipmap.jingpintu);
        viewHolder.contentTitleView.setText(products.get(position).getProductName());
        // The play count goes through CountUtil.TransferCountplay before display.
        viewHolder.playCountView.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
        viewHolder.authorView.setText(products.get(position).getAuthor());
        viewHolder.introView.setText(products.get(position).getProductIntro());

        // Replaced on every bind. At tap time it sends the current search text, the fixed product
        // type 2 and the package id.
        viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    Intent refIntent = new Intent(context,
                            CheckupMoreActivity.class);
                    refIntent.putExtra("searchcontent",searchContent);
                    refIntent.putExtra("productType",2);
                    refIntent.putExtra("packageProductId",packageProductId);
                    context.startActivity(refIntent);
                }
            }
        });

        // Uses the position captured at bind time to read the tapped product's ids.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    Intent refIntent = new Intent(context,
                            MainPlayerActivity.class);
                    refIntent.putExtra("ProductId", products.get(position).getProductId());
                    refIntent.putExtra("GoodsId", products.get(position).getGoodsId());
                    context.startActivity(refIntent);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // Zero products means zero rows and therefore no header.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView attaches rows itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_searchresult_layout, parent, false));
    }


    /**
     * 创建一个回调接口
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.listener = listener;
    }

}
