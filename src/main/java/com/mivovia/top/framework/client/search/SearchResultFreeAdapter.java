/*
 * Binds a list of search-result products to rows inflated from item_searchresult_layout. The first
 * row also carries a section header with a caller-supplied title, and the last row swaps its
 * separating line for a divider. The constructor takes the list, the inflater and the context,
 * plus a threshold that decides whether the header's more link shows, the search text and a
 * package product id; onBindViewHolder reads these on each bind. Tapping the more link opens
 * CheckupMoreActivity with the search text, a fixed product type of 9 and the package id. Tapping
 * a row opens MainPlayerActivity with that row's product and goods ids.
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
 * Only one view type is used, so the position alone decides whether a row shows the header and
 * whether it shows the line or the divider.
 */
public class SearchResultFreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference as passed in, not copied, and read directly by getItemCount and every
     * bind, so the owner must call a notify method after changing it before RecyclerView reflects
     * the change.
     */
    private List<SearchResultBean.DataBean.ProductListBean> products;
    private LayoutInflater inflater;
    private OnitemClick listener;
    /**
     * Compared against 2 on the header row: a value of 3 or more shows the more link, and 2 or
     * less hides it.
     */
    private int moreThreshold;//显示更多的条件
    private int packageProductId;
    private String headerTitle;

    /**
     * Stores every argument as given and validates none of them; a null list makes the first
     * getItemCount call throw.
     */
    public SearchResultFreeAdapter(List<SearchResultBean.DataBean.ProductListBean> productList, LayoutInflater
            inflater, Context mContext, int moreThreshold, String searchContent, int packageProductType, int packageProductId
            , String title) {
        this.products = productList;
        this.context = mContext;
        this.inflater = inflater;
        this.moreThreshold = moreThreshold;
        this.packageProductType = packageProductType;
        this.searchContent = searchContent;
        this.packageProductId = packageProductId;
        headerTitle = title;
    }

    private int packageProductType;


    /**
     * Caches the child views of one inflated row, so repeated binds of a recycled row skip
     * findViewById.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        //这是定义在Item布局上的控件id
        TextView titleView;
        ImageView coverImage;
        TextView moreView;
        TextView authorView;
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
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            playCountView = itemView.findViewById(R.id.checktimes);
            contentTitleView = itemView.findViewById(R.id.contenttitle);
            authorView = itemView.findViewById(R.id.tv_author);
            introView = itemView.findViewById(R.id.content);
            titleLayout = itemView.findViewById(R.id.rl_title);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
            tagImage = itemView.findViewById(R.id.iv_biaoqian);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder viewHolder;
        // Position 0 carries the section header. The else branch hides it again because a holder
        // that once showed the header can be recycled to a later position.
        if (position == 0) {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(headerTitle);

            // For example, moreThreshold 5 shows the link and moreThreshold 2 hides it.
            if (moreThreshold > 2) {
                viewHolder.moreView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.moreView.setVisibility(View.GONE);
            }
        } else {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.titleLayout.setVisibility(View.GONE);
        }
        // Both branches set both the line and the divider so that recycled holders drop their old
        // state. With a single product, position 0 is also the last, so that row gets both the
        // header and the divider.
        if (position == products.size()-1){
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.lineView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }else {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.GONE);
        }
        // Glide's into() replaces any earlier request on the same ImageView, so a recycled row
        // does not show the previous product's cover. top1 is shown while loading and also if the
        // load fails.
        RequestBuilder<Drawable> applyRequest = Glide.with(context).load(products.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)));
        applyRequest.into(viewHolder.coverImage);
        viewHolder.contentTitleView.setText(products.get(position).getProductName());
        viewHolder.introView.setText(products.get(position).getProductIntro());
        // The raw play count is turned into the displayed text by CountUtil.TransferCountplay.
        viewHolder.playCountView.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
        viewHolder.authorView.setText(products.get(position).getAuthor());
        // A new listener is set on every bind. It reads searchContent and packageProductId when
        // tapped and sends the product type as the fixed value 9.
        viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    Intent refIntent = new Intent(context,
                            CheckupMoreActivity.class);
                    refIntent.putExtra("searchcontent",searchContent);
                    refIntent.putExtra("productType",9);
                    refIntent.putExtra("packageProductId",packageProductId);
                    context.startActivity(refIntent);
                }
            }
        });


        // The listener captures the position from this bind and looks up products at that index
        // when tapped.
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

    /**
     * Read only by the more-link listener, which sends it as the searchcontent extra.
     */
    private String searchContent ;

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no header is drawn at all.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; viewType
        // is ignored since every row uses the same layout.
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
