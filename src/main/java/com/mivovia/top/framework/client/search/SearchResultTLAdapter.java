/*
 * Binds search-result products as rows from item_searchtl_layout, with a caller-supplied header on
 * the first row and a divider on the last. Each row shows the cover, a source line built from the
 * package product name, the name, author and play count. Its intro area shows either a fixed
 * status text or the getEffTime value, depending on liveCurrentType. The header's more link
 * appears when moreThreshold exceeds 3 and opens MoreSearchTLActivity with the search text, the
 * bound row's product type and the package id. Tapping a row passes that row's live link and the
 * context to AppLinksUtil.getlinkport.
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
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

/**
 * Header, divider and text colors are set on every bind because RecyclerView reuses holders across
 * positions.
 */
public class SearchResultTLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Package-private rather than private, so other classes in this package can reach the same
     * list the adapter reads on every bind.
     */
    List<SearchResultBean.DataBean.ProductListBean> products;
    private LayoutInflater inflater;
    private OnitemClick listener;
    /**
     * Compared with 3 on the header row: 4 or more shows the more link.
     */
    private int moreThreshold;//显示更多的条件
    private int extraCount;
    /**
     * Sent as the searchcontent extra to MoreSearchTLActivity.
     */
    private String searchContent ;
    private int packageProductId;
    /**
     * Shown in the header on position 0 only.
     */
    private String headerTitle;

    /**
     * Keeps every argument as given; a null list throws at the first getItemCount.
     */
    public SearchResultTLAdapter(List<SearchResultBean.DataBean.ProductListBean> productList, LayoutInflater
            inflater, Context mContext, int moreThreshold, String searchContent, int extraCount, int packageProductId, String title) {
        this.products = productList;
        this.context = mContext;
        this.inflater = inflater;
        this.moreThreshold = moreThreshold;
        this.extraCount = extraCount;
        this.searchContent = searchContent;
        this.packageProductId = packageProductId;
        headerTitle = title;
    }


    /**
     * Same set of views as the other search holders plus sourceView, all looked up in
     * item_searchtl_layout.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        //这是定义在Item布局上的控件id
        TextView titleView;
        ImageView coverImage;
        TextView moreView;
        TextView authorView;
        TextView sourceView;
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
            authorView = itemView.findViewById(R.id.tv_author);
            sourceView = itemView.findViewById(R.id.tv_comefrom);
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
        // Only position 0 shows the header. Other positions hide it so a recycled header row does
        // not repeat it.
        if (position == 0) {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            // Concatenating with an empty string makes the title text, so a null title shows as
            // the word null instead of throwing.
            viewHolder.titleView.setText(""+headerTitle);
            // For example, moreThreshold 3 hides the link and 4 shows it.
            if (moreThreshold > 3) {
                viewHolder.moreView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.moreView.setVisibility(View.GONE);
            }
        } else {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.titleLayout.setVisibility(View.GONE);
        }
        // The last row shows the divider instead of the line, and both views are set in each
        // branch. One product means position 0 gets both the header and the divider.
        if (position == products.size()-1){
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.lineView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }else {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.GONE);
        }

        // into() replaces any earlier Glide request on this ImageView, so reused rows never end up
        // with another product's cover; top1 shows while loading and on error.
        RequestBuilder<Drawable> applyRequest = Glide.with(context).load(products.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)));
        applyRequest.into(viewHolder.coverImage);
        // Made visible on every bind, and the package product name is wrapped in fixed surrounding
        // text.
        viewHolder.sourceView.setVisibility(View.VISIBLE);
        viewHolder.sourceView.setText("来自《"+products.get(position).getPackageProductName()+"》");
        // The empty-string prefix turns a null name or author into the text null rather than
        // throwing.
        viewHolder.contentTitleView.setText(""+products.get(position).getProductName());
        viewHolder.authorView.setText(""+products.get(position).getAuthor());
        viewHolder.playCountView.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));

        // liveCurrentType 2 shows a fixed status string in the livestate color; any other value
        // shows the getEffTime value in text666. Both branches set the color because a recycled
        // holder may still carry the other one.
        if (products.get(position).getLiveCurrentType() == 2){
            viewHolder.introView.setText("直播中");
            viewHolder.introView.setTextColor(context.getResources().getColor(R.color.livestate));
        }else {
            viewHolder.introView.setText(""+products.get(position).getEffTime());
            viewHolder.introView.setTextColor(context.getResources().getColor(R.color.text666));
        }

        // The productType extra comes from the product at the position this holder was bound to,
        // not from a fixed number as in the other adapters. This listener starts the activity
        // without the isFastClick check used for rows.
        viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent refIntent = new Intent(context,
                        MoreSearchTLActivity.class);
                refIntent.putExtra("searchcontent",searchContent);
                refIntent.putExtra("productType",products.get(position).getProductType());
                refIntent.putExtra("packageProductId",packageProductId);
                context.startActivity(refIntent);
            }
        });


        // Row taps hand the item's live link and the context to AppLinksUtil.getlinkport; the
        // adapter builds no Intent for rows itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is passed on only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    AppLinksUtil.getlinkport(products.get(position).getLiveLink(),context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list produces no rows and so no header.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This adapter inflates item_searchtl_layout; the other search adapters use
        // item_searchresult_layout. attachToRoot is false since RecyclerView attaches the row.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_searchtl_layout, parent, false));
    }

    /**
     * 创建一个回调接口
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick listener){
        this.listener=listener;
    }
}
