/*
 * Shows one section of search results as rows of item_searchresult_layout, in list order. The
 * first row also carries the section header, whose "more" link appears only when moreThreshold is
 * above 3 and opens CheckupMoreActivity with the search text and package id. The last row replaces
 * its thin line with a divider. Each row loads the logo through Glide with rounded corners, fills
 * in the name, intro, formatted play count and author, and opens MainPlayerActivity with the
 * product and goods ids when tapped.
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

import androidx.annotation.NonNull;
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

public class SearchResultDKAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Drives the row count and every bind, so it must not be null. getItemCount calls size() on it
     * directly.
     */
    private List<SearchResultBean.DataBean.ProductListBean> products;
    private OnitemClick onItemClickListener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Decides whether the header's "more" link shows. For example, 5 shows it, while 3 or anything
     * lower hides it.
     */
    private int moreThreshold;
    private int productType;
    private String searchContent;
    private int packageProductId;

    public SearchResultDKAdapter(List<SearchResultBean.DataBean.ProductListBean> products, LayoutInflater inflater, Context context, int moreThreshold, String searchContent,int productType,int packageProductId) {
        this.products = products;
        this.context = context;
        this.inflater = inflater;
        this.moreThreshold = moreThreshold;
        this.productType=productType;
        this.searchContent=searchContent;
        this.packageProductId=packageProductId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Single view type, so every row is the same holder and layout.
        return new SearchResultDKAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_searchresult_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only position 0 shows the header. The else branch has to hide it, because a recycled
        // holder that was last bound at position 0 would otherwise keep a visible header in a
        // later row.
        if (position == 0) {
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).title.setText("推荐单课");
            if (moreThreshold > 3) {
                ((ActivityViewHolder) holder).moreText.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).moreText.setVisibility(View.GONE);
            }
        } else
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
        // Both branches set both views because holders are recycled. In a one-item list, position
        // 0 is both first and last, so that row gets the header and the divider.
        if (position == products.size() - 1) {
            ((ActivityViewHolder) holder).line.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).divider.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).line.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).divider.setVisibility(View.GONE);
        }
        // Shows top1 while the logo loads and also when the load fails. The image is drawn through
        // GlideRoundTransform.
        RequestBuilder<Drawable> builder = Glide.with(context).load(products.get(position).getLogoUrl())
                .apply((new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1))
                        // 设置圆角
                        .transform(new GlideRoundTransform(context)));
        // Loading into the ImageView lets Glide replace any earlier request on a recycled row's
        // image.
        builder.into(((ActivityViewHolder) holder).image);
        ((ActivityViewHolder) holder).tagImage.setImageResource(R.mipmap.danketu);
        ((ActivityViewHolder) holder).contentTitle.setText(products.get(position).getProductName());
        ((ActivityViewHolder) holder).content.setText(products.get(position).getProductIntro());
        ((ActivityViewHolder) holder).checkTimes.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
        ((ActivityViewHolder) holder).author.setText(products.get(position).getAuthor());


        ((ActivityViewHolder) holder).moreText.setOnClickListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View v) {
                                                                          // Starts the activity only when
                                                                          // AppUtils.isFastClick() returns true. The rule
                                                                          // behind that check lives in AppUtils.
                                                                          if (AppUtils.isFastClick()) {

                                                                              Intent intent = new Intent(context, CheckupMoreActivity.class);//检查更多
                                                                              // The search text and package id come from the
                                                                              // constructor arguments, while productType is sent
                                                                              // as the literal 1 for this section.
                                                                              intent.putExtra("searchcontent", searchContent);
                                                                              intent.putExtra("productType", 1);
                                                                              intent.putExtra("packageProductId",packageProductId);
                                                                              context.startActivity(intent);
                                                                          }
                                                                      }
                                                                  }
        );
        //为卡片添加监听 实现卡片页面的跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Opens the player for the item at the position this holder was bound to.
            @Override
            public void onClick(View view) {
                // Uses the same AppUtils.isFastClick() gate as the "more" link.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, MainPlayerActivity.class);
                    // Passes the product and goods ids read from the list element at the bound
                    // position.
                    intent.putExtra("ProductId", products.get(position).getProductId());
                    intent.putExtra("GoodsId", products.get(position).getGoodsId());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows, and therefore no header either.
        return products.size();
    }


    /**
     * Stores the callback. This adapter never calls it.
     */
    public void setOnitemClickLintener(SearchResultDKAdapter.OnitemClick onitemClickLintener) {
        onItemClickListener = onitemClickLintener;
    }

    public interface OnitemClick {
        void onItemClick(int postition);
    }

    /**
     * Caches every view id from item_searchresult_layout once per holder, so that binding only
     * sets visibility, text and images.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView moreText;
        TextView checkTimes;
        TextView contentTitle;
        TextView content;
        TextView author;
        RelativeLayout titleLayout;
        ImageView tagImage;
        View line;
        View divider;


        public ActivityViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            image = (ImageView) view.findViewById(R.id.iv);
            moreText = (TextView) view.findViewById(R.id.tv_more);
            checkTimes = (TextView) view.findViewById(R.id.checktimes);
            contentTitle = (TextView) view.findViewById(R.id.contenttitle);
            author = (TextView) view.findViewById(R.id.tv_author);
            content = (TextView) view.findViewById(R.id.content);
            titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
            line = view.findViewById(R.id.v_line);
            divider = view.findViewById(R.id.v_devider);
            tagImage = (ImageView) view.findViewById(R.id.iv_biaoqian);
        }
    }
}
