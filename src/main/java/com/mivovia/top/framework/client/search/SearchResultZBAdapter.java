/*
 * Binds a list of live-stream search results to rows in a RecyclerView, all built from one row
 * layout. Row 0 also shows a section header with the title, and a more button when moreThreshold
 * is above 3. That button opens MoreSearchZBActivity with the search text, product type 6 and
 * packageProductId. Tapping any row opens LiveDetailsActivity for that product. Both clicks act
 * only when AppUtils.isFastClick() returns true.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.mivovia.top.framework.client.live.LiveDetailsActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

/**
 * 直播搜索结果列表
 */
public class SearchResultZBAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor; getItemCount and every bind read it directly, so
     * each adapter position is an index into this list.
     */
    private List<SearchResultBean.DataBean.ProductListBean> productList;
    private OnitemClick itemClickListener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared with 3 on row 0 only: a value of 4 shows the more button, while 3 or less hides it.
     */
    private int moreThreshold;
    private int sourceType;
    /**
     * Forwarded unchanged as the "searchcontent" extra when the more button is tapped.
     */
    private String searchContent;
    /**
     * Forwarded as the "packageProductId" extra to the more-results screen.
     */
    private int packageProductId;
    private String title;

    /**
     * Only stores its arguments; the inflater given here builds every row.
     */
    public SearchResultZBAdapter(List<SearchResultBean.DataBean.ProductListBean> productList, LayoutInflater inflater,
                                 Context context,int moreThreshold,String searchContent,int sourceType,int packageProductId,String title) {
        this.productList = productList;
        this.context = context;
        this.inflater = inflater;
        this.moreThreshold = moreThreshold;
        this.sourceType = sourceType;
        this.searchContent = searchContent;
        this.packageProductId = packageProductId;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list gives no rows and therefore no header.
        return productList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row gets the same layout; attachToRoot is false because
        // RecyclerView attaches the view itself.
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_searchresultlive_layout,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Both branches set the header visibility, because a recycled holder that last showed row
        // 0 would otherwise keep its header.
        if (position == 0){
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).titleView.setText(title);
                if (moreThreshold > 3){
                    ((ActivityViewHolder) holder).moreButton.setVisibility(View.VISIBLE);
                }else{
                    ((ActivityViewHolder) holder).moreButton.setVisibility(View.GONE);
                }
        }else{
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
        }

        // The last row swaps the thin line for the wider divider. In a one-item list, row 0 is
        // both first and last, so it gets the header and the divider.
        if (position == productList.size() -1){
            ((ActivityViewHolder) holder).lineView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
        }else{
            ((ActivityViewHolder) holder).lineView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
        }

        // The logo is loaded with a rounded-corner transform, and the same image serves as
        // placeholder and error, so a failed load still fills the cover.
        Glide.with(context).load(productList.get(position).getLogoUrl()).apply(new RequestOptions()
                .placeholder(R.mipmap.top1).error(R.mipmap.top1)
                .transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).coverImage);

        ((ActivityViewHolder) holder).tagImage.setImageResource(R.mipmap.zb);

        ((ActivityViewHolder) holder).contentTitleView.setText(productList.get(position).getProductName());
        ((ActivityViewHolder) holder).contentView.setText("主讲人："+productList.get(position).getAuthor());
        ((ActivityViewHolder) holder).playCountView.setText(productList.get(position).getMark());
        // The status name is split on "|" and the second part is shown, so "x|y" displays "y". An
        // empty string, a string without "|", or "x|" leaves the label empty.
        String statusName = productList.get(position).getStatusName();
        ((ActivityViewHolder) holder).liveStateView.setText("");
        // split takes a regular expression, so the bar is escaped; the contains check skips the
        // split when no bar is present.
        if (!TextUtils.isEmpty(statusName) && statusName.contains("|")){
            String[] states = statusName.split("\\|");
            // split drops trailing empty strings, so "x|" yields one element and fails this check.
            if (states.length > 1){
                ((ActivityViewHolder) holder).liveStateView.setText(states[1]);
            }
        }
        // Status 1 gets the highlight colour, and any other status gets the grey one. The colour
        // is set on every bind, like the text.
        if (productList.get(position).getStatus() == 1){
            ((ActivityViewHolder) holder).liveStateView.setTextColor(context.getResources().getColor(R.color.livestate));
        }else {
            ((ActivityViewHolder) holder).liveStateView.setTextColor(context.getResources().getColor(R.color.text999));
        }


        ((ActivityViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both click handlers go ahead only when this check returns true.
                if (AppUtils.isFastClick()){
                    Intent intent = new Intent(context,MoreSearchZBActivity.class);
                    intent.putExtra("searchcontent",searchContent);
                    // The product type is fixed at 6 for this adapter's more-results page.
                    intent.putExtra("productType",6);
                    intent.putExtra("packageProductId",packageProductId);
                    context.startActivity(intent);
                }
            }
        });

        // A new listener replaces the old one on every bind, and it reads the list at the position
        // captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()){
                    Intent intent = new Intent(context, LiveDetailsActivity.class);
                    // The product's id and type are sent under the keys "ProductId" and
                    // "ProductType".
                    intent.putExtra("ProductId", productList.get(position).getProductId());
                    intent.putExtra("ProductType", productList.get(position).getProductType());//产品类型
                    context.startActivity(intent);
                }
            }
        });
    }

    public interface OnitemClick {
        void onItemClick(int potion);
    }

    /**
     * Stores the listener and replaces any earlier one.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

    /**
     * Looks up each child view once, in the constructor, so that binding only sets values on
     * stored references.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView coverImage;
        TextView moreButton;
        TextView contentView;
        TextView contentTitleView;
        TextView playCountView;
        TextView liveStateView;
        RelativeLayout titleLayout;
        View lineView;
        View dividerView;
        ImageView tagImage;//类型标签图标

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            coverImage = itemView.findViewById(R.id.iv);
            moreButton = itemView.findViewById(R.id.tv_more);
            contentTitleView = itemView.findViewById(R.id.contenttitle);
            contentView = itemView.findViewById(R.id.content);
            playCountView = itemView.findViewById(R.id.checktimes);
            liveStateView = itemView.findViewById(R.id.tv_live_state);
            titleLayout = itemView.findViewById(R.id.rl_title);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
            tagImage = itemView.findViewById(R.id.iv_biaoqian);
        }
    }
}
