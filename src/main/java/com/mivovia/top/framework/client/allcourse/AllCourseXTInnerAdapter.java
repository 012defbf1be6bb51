/*
 * Binds a caller-supplied list of course goods items into item_allcourse_xt_layout rows showing a
 * logo, the product name, mark and intro. Items with live status 3 and a background color get a
 * top-to-bottom gradient from that color to white behind the row. All other items get a
 * transparent background. Tapping a row passes its route URL to AppLinksUtil.getlinkport when
 * AppUtils.isFastClick() returns true. The list is held by reference, so the caller changes it and
 * then notifies the adapter.
 */
package com.mivovia.top.framework.client.allcourse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

public class AllCourseXTInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList;
    private Context context;

    /**
     * Stores the caller's list reference without copying; the inflater builds each row, and the
     * context drives Glide and link routing.
     */
    public AllCourseXTInnerAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> mList, LayoutInflater inflater, Context context) {
        this.goodsList = mList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout into an ActivityViewHolder.
        return new AllCourseXTInnerAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_allcourse_xt_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders here always come from onCreateViewHolder, so this check passes for every row and
        // guards the casts below.
        if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).nameView.setText(goodsList.get(position).getProductName());
            ((ActivityViewHolder) holder).timeView.setText(goodsList.get(position).getMark());
            ((ActivityViewHolder) holder).numberView.setText(goodsList.get(position).getIntro());
            // Must be a color string that Color.parseColor accepts, such as #RRGGBB or #AARRGGBB,
            // because a value it rejects throws and this method has no catch.
            String footer = goodsList.get(position).getBackgroundColor();
            // Example: liveStatus 3 with a background color set gets the gradient; liveStatus 3
            // with an empty color, or any other status, gets transparent, which also clears a
            // gradient left on a recycled row.
            if (goodsList.get(position).getLiveStatus() == 3) {
                if (!TextUtils.isEmpty(footer)) {
                    GradientDrawable gradientDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor(footer), Color.parseColor("#FFFFFF")}

                    );
                    ((ActivityViewHolder) holder).rootLayout.setBackground(gradientDrawable);
                } else {
                    ((ActivityViewHolder) holder).rootLayout.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                ((ActivityViewHolder) holder).rootLayout.setBackgroundColor(Color.TRANSPARENT);
            }


            // With 3 items, only position 2 hides the divider, and the others show it again after
            // recycling.
            if (position == goodsList.size() - 1) {
                ((ActivityViewHolder) holder).lineView.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).lineView.setVisibility(View.VISIBLE);
            }

            // xsmf is both the placeholder and the error image for the logo.
            Glide.with(context).load(goodsList.get(position).getLogoUrl()).placeholder(R.mipmap.xsmf).error(R.mipmap.xsmf).into(((ActivityViewHolder) holder).logoView);
            ((ActivityViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route opens only when AppUtils.isFastClick() returns true, and it is
                    // read from the list at click time using the position captured during binding.
                    if (AppUtils.isFastClick()) {
                        String routeUrl = goodsList.get(position).getRouteUrl();
                        AppLinksUtil.getlinkport(routeUrl, context);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts the caller's list at call time, so the rows follow changes once the adapter is
        // notified.
        return goodsList.size();
    }

    public void setOnitemClickLintener(OnitemClick l) {
        this.onItemClickListener = l;
    }

    private OnitemClick onItemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }


    /**
     * Looks up each row view once when the holder is created; an id missing from
     * item_allcourse_xt_layout leaves its field null.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView nameView;
        TextView timeView;
        TextView numberView;
        View lineView;
        LinearLayout rootLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv);
            lineView = itemView.findViewById(R.id.v_line);
            nameView = itemView.findViewById(R.id.classname);
            timeView = itemView.findViewById(R.id.checktimes);
            numberView = itemView.findViewById(R.id.updatenubmber);
            rootLayout = itemView.findViewById(R.id.ll);
        }
    }
}
