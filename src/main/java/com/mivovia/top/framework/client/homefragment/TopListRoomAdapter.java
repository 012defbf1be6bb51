/*
 * Shows a list of live entries as RecyclerView rows, followed by one footer row. getItemCount
 * reports one more than the list size, and getItemViewType marks that last position as the footer.
 * onCreateViewHolder then inflates either an item layout or the footer layout, and
 * onBindViewHolder fills in item rows only. A tap on an item row passes the row's list index to
 * the OnitemClick listener registered through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TopGoodListBean;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class TopListRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for data rows. getItemViewType returns it for every position except the last, and
     * onCreateViewHolder compares against it.
     */
    private final int typeItem = 0;

    /**
     * View type for the single trailing footer row.
     */
    private final int typeFooter = 1;


    private Context context;
    /**
     * Held as passed in, not copied, so its size at any moment sets the row count (size + 1).
     */
    List<TopGoodListBean.Data.LivingList> goodsList;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnitemClickLintener is called. The click handler reads it at tap time,
     * so it can be set after rows are bound.
     */
    private OnitemClick itemClickListener;


    public TopListRoomAdapter(List<TopGoodListBean.Data.LivingList> goodsList, LayoutInflater inflater,  Context context) {
        this.goodsList = goodsList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityViewHolder) {
            // Only the last data row hides its divider. With 3 items, positions 0 to 2 are data
            // and 3 is the footer, so only position 2 hides it. The else branch restores the
            // divider on recycled views.
            if (position == goodsList.size() - 1) {
                ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
            }
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            ((ActivityViewHolder) holder).contentTitleText.setText(goodsList.get(position).getGoodsName()+"");
            // The tag badge appears only when a status name exists. Status 1, 2 and 3 each pick a
            // badge background, and only 2 shows the animated icon. Any other status sets just the
            // text and leaves the badge image as the reused view had it.
            if (!TextUtils.isEmpty(goodsList.get(position).getStatusName())) {
                activityViewHolder.tagLayout.setVisibility(View.VISIBLE);
                activityViewHolder.tagText.setText(goodsList.get(position).getStatusName()+"");
                if (goodsList.get(position).getStatus()==1){
                    activityViewHolder.tagImage.setVisibility(View.GONE);
                    activityViewHolder.tagLayout.setBackgroundResource(R.mipmap.ygbg);
                }else if (goodsList.get(position).getStatus()==2) {
                    activityViewHolder.tagImage.setVisibility(View.VISIBLE);
                    activityViewHolder.tagImage.setBackgroundResource(R.drawable.toplive_animals);
                    activityViewHolder.tagLayout.setBackgroundResource(R.mipmap.zbzbg);
                    // The cast relies on toplive_animals being a frame animation resource. start()
                    // is needed because the animation does not run on its own.
                    AnimationDrawable drawable = (AnimationDrawable) activityViewHolder.tagImage.getBackground();
                    drawable.start();
                }else if (goodsList.get(position).getStatus()==3){
                    activityViewHolder.tagImage.setVisibility(View.GONE);
                    activityViewHolder.tagLayout.setBackgroundResource(R.mipmap.hfbg);
                }

            } else {
                activityViewHolder.tagLayout.setVisibility(View.GONE);
            }
            // The same image is shown while loading and when loading fails, and
            // GlideRoundTransform is applied to the result.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.top1)
                    .error(R.mipmap.top1)
                    .transform(new GlideRoundTransform(context));
            // Because it loads into a reused ImageView, Glide replaces any earlier request made
            // for that view.
            Glide.with(context).load(goodsList.get(position).getLogoUrl()).apply(options).into(activityViewHolder.logoImage);
            // The handler is replaced on each bind and captures this bind's position, which is
            // always below goodsList.size() because footers never get a handler.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            ((ActivityViewHolder) holder).futureTitleText.setText(goodsList.get(position).getPlayCountDesc()+"");

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeItem) {
            View view = inflater.inflate(R.layout.item_moreroom_layout, parent, false);
            return new ActivityViewHolder(view);
        }  else if (viewType == typeFooter) {
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);

            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // one extra row for the footer
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // True only for the final position, i.e. position == goodsList.size(). An empty list gives
        // a count of 1, so position 0 is the footer.
        if (position +1 == getItemCount() ) {
            return typeFooter;
        }
        return typeItem;
    }

    /**
     * Looks up the row's child views once per holder so binding avoids repeated findViewById
     * calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImage,tagImage;
        LinearLayout itemLayout, tagLayout;
        TextView contentTitleText, futureTitleText,tagText;
        RelativeLayout titleLayout;
        View dividerView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.iv);
            tagImage = itemView.findViewById(R.id.iv_tag);
            futureTitleText = itemView.findViewById(R.id.tv_futitle);
            contentTitleText = itemView.findViewById(R.id.contenttitle);

            titleLayout = itemView.findViewById(R.id.rl_title);
            dividerView = itemView.findViewById(R.id.v_line);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            itemLayout = itemView.findViewById(R.id.ll_item);
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }


    /**
     * Holds the footer's text view, which onBindViewHolder leaves untouched.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * Receives the index into goodsList of the tapped row.
     */
    public interface OnitemClick {
        void onItemClick(int postion);
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }
}
