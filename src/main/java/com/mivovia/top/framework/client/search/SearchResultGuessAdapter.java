/*
 * Binds a list of search-result products to rows from item_searchresult_layout. The first row
 * shows a header with fixed text and no more link. Each bind loads the cover through Glide,
 * chooses a tag icon from the product type, and fills in the name, play count, author and intro.
 * The last row shows a divider in place of the separating line. Tapping any row opens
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
 * Unlike the other search adapters in this package, it takes no threshold, search text or title;
 * the header text and the hidden more link are fixed in onBindViewHolder.
 */
public class SearchResultGuessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference and read on every bind and count, so changes need a notify call from the
     * owner.
     */
    private List<SearchResultBean.DataBean.ProductListBean> products;
    private LayoutInflater inflater;
    private OnitemClick listener;


    /**
     * Keeps the references as given. The context is later used both for Glide requests and for
     * starting the player activity.
     */
    public SearchResultGuessAdapter(List<SearchResultBean.DataBean.ProductListBean> productList, LayoutInflater
            inflater, Context mContext) {
        this.products = productList;
        this.context = mContext;
        this.inflater = inflater;
    }


    /**
     * Caches the row's child views once per inflated row so later binds reuse them.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        //这是定义在Item布局上的控件id
        TextView titleView;
        ImageView coverImage;
        TextView moreView;
        TextView contentTitleView;
        TextView playCountView;
        TextView authorView;
        TextView introView;
        RelativeLayout titleLayout;
        View lineView;
        View dividerView;
        ImageView tagImage;
        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            coverImage = (ImageView) itemView.findViewById(R.id.iv);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            contentTitleView = itemView.findViewById(R.id.contenttitle);
            playCountView = itemView.findViewById(R.id.checktimes);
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
        // Only position 0 shows the header and hides the more link. Later positions hide the
        // header, which clears it from holders recycled away from the top.
        if (position == 0) {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText("猜你喜欢");
            viewHolder.moreView.setVisibility(View.GONE);
        } else {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.titleLayout.setVisibility(View.GONE);
        }
        // The last row swaps the line for the divider. Both views are set in each branch because
        // holders are reused; a one-item list gets both the header and the divider on position 0.
        if (position == products.size()-1){
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.lineView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }else {
            viewHolder = (ActivityViewHolder) holder;
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.GONE);
        }

        // into() cancels any earlier Glide request on this ImageView, so a reused row does not
        // receive an older cover. top1 covers both the loading state and the error state.
        RequestBuilder<Drawable> applyRequest = Glide.with(context).load(products.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)));
        applyRequest.into(viewHolder.coverImage);

        // Product type 1 selects danketu, 2 selects jingpintu, and any other value falls through
        // to xt. Every branch sets an image, so a recycled holder never keeps a stale tag.
        if (products.get(position).getProductType()==1){
            viewHolder.tagImage.setImageResource(R.mipmap.danketu);
        }else if (products.get(position).getProductType()==2){
            viewHolder.tagImage.setImageResource(R.mipmap.jingpintu);
        }else {
            viewHolder.tagImage.setImageResource(R.mipmap.xt);
        }
        viewHolder.contentTitleView.setText(products.get(position).getProductName());
        // The play count is shown as the text returned by CountUtil.TransferCountplay.
        viewHolder.playCountView.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
        viewHolder.authorView.setText(products.get(position).getAuthor());
        viewHolder.introView.setText(products.get(position).getProductIntro());
        // The captured bind position is used at tap time to fetch the product and goods ids.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is started unless AppUtils.isFastClick() returns true.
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
        // An empty list yields no rows, so the header does not appear.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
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
