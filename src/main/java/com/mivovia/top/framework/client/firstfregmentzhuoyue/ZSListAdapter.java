/*
 * Feeds a RecyclerView with one row per stage from the list given at construction, plus one footer
 * row at the end. getItemViewType marks the last position as the footer, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only stage rows with texts, optional
 * mark views and a name prefixed by an image once it loads. Row taps go to an OnitemClick listener
 * set through setOnitemClickLintener, which is read when the tap happens, so it can be set after
 * binding.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ZSListBean;
import com.mivovia.top.framework.client.toplivepackage.GoodsInfoAdapter;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.CenterVerticalImageSpan;

import java.util.List;

public class ZSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stores the caller's list itself, and its size drives getItemCount.
     */
    private List<ZSListBean.DataBean.TabInfoBean.TabListBean.StageInfoBean.StageListBean> stages;
    private Context context;
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int itemType = 0;
    private final int footType = 1;
    private OnitemClick itemClickListener;

    public ZSListAdapter(List<ZSListBean.DataBean.TabInfoBean.TabListBean.StageInfoBean.StageListBean> stageList, LayoutInflater inflater, Context context) {
        this.stages = stageList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check, so the footer row is never bound and keeps its inflated
        // layout.
        if (holder instanceof ZSListAdapter.ActivityViewHolder) {
            ZSListAdapter.ActivityViewHolder viewHolder = (ZSListAdapter.ActivityViewHolder) holder;
            // 设置描述
            viewHolder.tvAuthor.setText("" + stages.get(position).getStageShowInfo());
            // Each branch sets visibility and the left icon explicitly because holders are
            // recycled, and a row that earlier showed a mark or icon would otherwise keep it.
            if (!TextUtils.isEmpty(stages.get(position).getMark())) {
                viewHolder.tvCount.setVisibility(View.VISIBLE);
                viewHolder.tvCount.setText("" + stages.get(position).getMark());

                if (!TextUtils.isEmpty(stages.get(position).getMarkIcon())) {
                    Drawable left = context.getResources().getDrawable(R.mipmap.faxian4);
                    // Compound drawables need bounds before setCompoundDrawables; here they come
                    // from the drawable's minimum size.
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                    viewHolder.tvCount.setCompoundDrawables(left, null, null, null);

                } else {
                    Drawable left = context.getResources().getDrawable(R.mipmap.faxian4);
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                    viewHolder.tvCount.setCompoundDrawables(null, null, null, null);
                }
            } else {
                viewHolder.tvCount.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(stages.get(position).getMark2())){
                viewHolder.tvNotes.setVisibility(View.VISIBLE);
                viewHolder.tvNotes.setText(""+stages.get(position).getMark2());
            }else{
                viewHolder.tvNotes.setVisibility(View.GONE);
            }

            // 设置名称
            viewHolder.tvGoodsName.setText("" + stages.get(position).getStageName());
            // The tag is the identity the image callback compares with ==, so binding this holder
            // to another stage replaces it and makes older loads skip.
            final ZSListBean.DataBean.TabInfoBean.TabListBean.StageInfoBean.StageListBean stage = stages.get(position);
            viewHolder.tvGoodsName.setTag(stage);
            // Loads asynchronously. The callback captures the stage and holder from this bind
            // call and applies only while the row is still bound to that stage.
            Glide.with(context)
                    .asBitmap()
                    .load(stages.get(position).getFooterUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null && ((ZSListAdapter.ActivityViewHolder) holder).tvGoodsName.getTag() == stage) {
                                try {
                                    Drawable imgDrawable = new BitmapDrawable(resource);
                                    imgDrawable.setBounds(0, 0, ScreenUtil.dp2Px(36f, context), ScreenUtil.dp2Px(15f, context));
                                    // The span over index 0 to 1 replaces the first space with the
                                    // 36 by 15 dp image, and the second space separates it from
                                    // the name. For a name "Stage A" the text is "  Stage A", with
                                    // the icon in place of character 0.
                                    SpannableString sb = new SpannableString("  " + stage.getStageName());
                                    ImageSpan imageSpan2 = new CenterVerticalImageSpan(imgDrawable);
                                    sb.setSpan(imageSpan2, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//0-长度为1
                                    ((ZSListAdapter.ActivityViewHolder) holder).tvGoodsName.setText(sb, TextView.BufferType.SPANNABLE);
                                } catch (Exception e) {
                                    // Any failure while building the span is rethrown unchecked
                                    // instead of being swallowed.
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // position is the value captured when this row was bound, so the listener
                        // receives that index rather than a freshly computed adapter position.
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            View contentView = inflater.inflate(R.layout.item_zslist_layout, parent, false);
            return new ActivityViewHolder(contentView);
        } else if (viewType == footType) {
            // Inflated without a parent, so the footer root's layout attributes are not resolved
            // against the list; the holder type comes from GoodsInfoAdapter, not from this class.
            View foot = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new GoodsInfoAdapter.FootViewHolder(foot);
        }
        // Reached only for codes other than 0 and 1, which getItemViewType never returns.
        return null;
    }

    /**
     * Looks up the row's views once at creation so binding does not search the layout again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tvGoodsName;
        TextView tvAuthor;
        TextView tvNotes;
        TextView tvCount;
        LinearLayout llBac;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvNotes = itemView.findViewById(R.id.tv_notes);
            tvCount = itemView.findViewById(R.id.tv_count);
            llBac = itemView.findViewById(R.id.ll_bac);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the stage count for the footer; an empty list still yields one row, the
        // footer alone.
        return stages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 stages the count is 4, so position 3
        // returns footType and positions 0 to 2 return itemType.
        if ((1 + position) == getItemCount()) {
            return footType;
        }
        return itemType;
    }

    /**
     * Holds the footer's text view; onCreateViewHolder here creates GoodsInfoAdapter's footer
     * holder instead of this one.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tvFooter;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFooter = itemView.findViewById(R.id.tv_footer);

        }
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

    /**
     * Callback for taps on stage rows; the footer gets no click listener because only stage rows
     * are bound.
     */
    public interface OnitemClick {

        void onItemClick(int position);
    }
}
