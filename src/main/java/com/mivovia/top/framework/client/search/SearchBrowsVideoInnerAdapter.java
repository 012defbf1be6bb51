/*
 * Binds a list of footprint records into rows that all use one layout. Each row shows text fields,
 * a logo loaded through Glide, visibility driven by the item's price status and collected flag,
 * and a checkbox that is shown only in edit mode. The adapter holds the caller's list by
 * reference, and checkbox changes write the selected flag straight into those shared item objects
 * before the whole list is refreshed. A tap on the row goes to an optional click callback, while a
 * tap on the inner layout opens the item's route URL.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.VideoFootPrintListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

public class SearchBrowsVideoInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * getItemCount reads this list's size directly, so the caller must notify the adapter after
     * changing the list. Bound items are also changed in place when a checkbox changes.
     */
    private List<VideoFootPrintListBean.DataBean.FootprintListBean> items;
    private final int viewTypeNormal = 0;
    private final int viewTypeAlt = 1;
    private onSelectListener selectListener;
    private String productRouteUrl;
    private int mode;
    /**
     * Fixed at construction, with no setter, and applied to every row when it is bound.
     */
    private boolean editMode;
    /**
     * May be null; the checkbox handler checks for null before calling it.
     */
    private final OnItemSelectListener itemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public interface onSelectListener {
        void onSelect();
    }

    /**
     * All arguments are stored as given. items must be non-null because getItemCount calls size on
     * it.
     */
    public SearchBrowsVideoInnerAdapter(List<VideoFootPrintListBean.DataBean.FootprintListBean> items, String productRouteUrl,
                                      int mode, LayoutInflater inflater, Context context, boolean editMode,OnItemSelectListener listener) {
        this.productRouteUrl = productRouteUrl;
        this.mode = mode;
        this.editMode = editMode;
        this.items = items;
        this.context = context;
        this.inflater = inflater;
        this.itemSelectListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not consulted, so every row gets this layout and an
        // ActivityViewHolder, which makes the cast in onBindViewHolder hold.
        View view = inflater.inflate(R.layout.item_brows_inner_content_video, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // With an empty list, getItemCount is zero and no row is bound. This check only skips the
        // body in that case.
        if (items.size() > 0) {
            ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
            // String concatenation turns a null mark into the text "null" instead of throwing. The
            // same holds for the play description, intro and goods name below.
            viewHolder.payText.setText(items.get(position).getMark() + "");
            viewHolder.timesText.setText(items.get(position).getPlayDesc() + "");
            viewHolder.priceText.setText(items.get(position).getIntro() + "");
            // A null, empty or malformed intro color leaves the text color unchanged.
            String introColor = items.get(position).getIntroColor();
            if (!TextUtils.isEmpty(introColor)) {
                try {
                    viewHolder.priceText.setTextColor(Color.parseColor(introColor));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // If the logo fails to load, the R.mipmap.kt image is shown instead. Disk caching
            // covers both source and transformed images, and the memory cache stays in use.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.kt)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false);

            Glide.with(context)
                    .load(items.get(position).getBlueLogoUrl())
                    .apply(options)
                    .into(viewHolder.blueLogoImage);
            viewHolder.titleText.setText(items.get(position).getGoodsName()+ "");
            // Each branch sets all three views, so a recycled holder never keeps state from
            // another item. For example, priceStatus 20 shows the badge and overlay and hides the
            // footer, and a value such as 10 does the reverse.
            if (items.get(position).getPriceStatus() == 20) {
                viewHolder.badgeText.setVisibility(View.VISIBLE);
                viewHolder.footerImage.setVisibility(View.GONE);
                viewHolder.overlayImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.badgeText.setVisibility(View.GONE);
                viewHolder.footerImage.setVisibility(View.VISIBLE);
                viewHolder.overlayImage.setVisibility(View.GONE);
            }
            // Hides the intro text when it is null or empty. This runs after the color step, which
            // only handles non-empty colors.
            if (items.get(position).getIntro() != null && !items.get(position).getIntro().isEmpty()) {
                viewHolder.priceText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.priceText.setVisibility(View.GONE);
            }
            // The listener captures the position passed to this bind. It reports that index until
            // the row is bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            // Visibility is set in both branches so recycled holders match the current editMode.
            if (editMode) {
                ((ActivityViewHolder) holder).selectBox.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).selectBox.setVisibility(View.GONE);
            }
            // Shows the collected marker only for items whose hasCollected flag is true, and hides
            // it otherwise.
            if (items.get(position).isHasCollected()) {
                ((ActivityViewHolder) holder).collectImage.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).collectImage.setVisibility(View.GONE);
            }

            ((ActivityViewHolder) holder).selectBox.setOnCheckedChangeListener(null);
            ((ActivityViewHolder) holder).selectBox.setChecked(items.get(position).isSelected());
            ((ActivityViewHolder) holder).selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // The previous listener is cleared before setChecked runs, so the check state set
                // during binding fires no listener on a recycled holder.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Storing the flag on the item lets the next bind restore the checkbox through
                    // setChecked after the view is recycled.
                    items.get(position).setSelected(isChecked);
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelected(position);
                    }
                    // Rebinds every visible row, so each row re-reads its selected flag.
                    SearchBrowsVideoInnerAdapter.this.notifyDataSetChanged();
                }
            });

            ((ActivityViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route opens only when AppUtils.isFastClick returns true for this tap.
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(items.get(position).getRouteUrl(),context);
                    }
                }
            });
        }
    }

    /**
     * Looks up every child view once per inflated layout, so binding does no findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImage, overlayImage, blueLogoImage, footerImage,collectImage;
        LinearLayout itemLayout;
        CheckBox selectBox;
        TextView timesText, payText, titleText, badgeText, priceText;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            timesText = itemView.findViewById(R.id.tvcishu);
            payText = itemView.findViewById(R.id.tvzf);
            titleText = itemView.findViewById(R.id.tvTitle);
            badgeText = itemView.findViewById(R.id.tvweigm);
            priceText = itemView.findViewById(R.id.tv_price);
            overlayImage = itemView.findViewById(R.id.iv_huibg);
            logoImage = itemView.findViewById(R.id.iv_logo);
            selectBox = itemView.findViewById(R.id.iv_edit);
            itemLayout = itemView.findViewById(R.id.ll_item);
            blueLogoImage = itemView.findViewById(R.id.iv_bg);
            footerImage =itemView.findViewById(R.id.iv_footer);
            collectImage = itemView.findViewById(R.id.iv_shoucang);
        }
    }

    /**
     * Null until setOnitemClickLintener is called; the row click checks for null before using it.
     */
    private OnitemClick itemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only replaces the stored value and does not trigger a rebind.
     */
    public void setproductRouteUrl(String productRouteUrl) {
        this.productRouteUrl = productRouteUrl;
    }
}
