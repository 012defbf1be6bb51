/*
 * Shows a list of live-space entries as image rows, followed by one footer row, in a RecyclerView.
 * getItemCount reports one more item than the list holds, and getItemViewType marks that extra
 * last position as the footer. onCreateViewHolder therefore inflates the footer layout at that
 * position and the entry layout everywhere else. onBindViewHolder fills only entry rows: it loads
 * the logo, shows the title on the first row only, and sets an image click that either follows the
 * entry's route value or opens the live package screen for its product.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreLiveSpaceBean;
import com.mivovia.top.framework.client.kongzhong.SpaceLivePackagActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

public class MoreliveSpaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MoreLiveSpaceBean.Data.LiveSpaceList> liveSpaces;
    private Context context;
    private LayoutInflater inflater;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int itemViewType = 0;
    private final int footViewType = 1;

    public MoreliveSpaceAdapter(List<MoreLiveSpaceBean.Data.LiveSpaceList> liveSpaces, LayoutInflater inflater, Context context) {
        this.liveSpaces = liveSpaces;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The footer holder has nothing to bind, so only entry rows are filled; every position
        // below the footer maps directly to an index in liveSpaces.
        if (holder instanceof ActivityViewHolder) {
            AppUtils.LoadInterImage(context, liveSpaces.get(position).getLogoUrl(), ((ActivityViewHolder) holder).imageView);
            if (position == 0) {
                ((ActivityViewHolder) holder).titleView.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).titleView.setVisibility(View.GONE);
            }

            ((ActivityViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens only when AppUtils.isFastClick() returns true; otherwise
                    // the tap is dropped.
                    if (AppUtils.isFastClick()) {
                        String route_value = liveSpaces.get(position).getRouteValue();
                        // A non-empty route value takes priority and is handed to AppLinksUtil.
                        // Without one, the product id and type are passed as extras, with goodsId
                        // fixed at 0.
                        if (route_value != null && !TextUtils.isEmpty(route_value)) {
                            AppLinksUtil.getlinkport(route_value, context);
                        } else {
                            Intent intent = new Intent(context, SpaceLivePackagActivity.class);
                            intent.putExtra("ProductId", liveSpaces.get(position).getProductId());
                            intent.putExtra("goodsId", 0);
                            intent.putExtra("ProductType", liveSpaces.get(position).getProductType());
                            context.startActivity(intent);
                        }

                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == itemViewType) {
            View view = inflater.inflate(R.layout.item_morelivespace_layout, parent, false);
            return new ActivityViewHolder(view);
        } else if (viewType == footViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(view);
        } else return null;

    }

    /**
     * Always one more than the list size to make room for the footer, so an empty list still
     * yields a single footer row.
     */
    @Override
    public int getItemCount() {
        //因为有的逻辑判断需要添加底部 所以+1
        return liveSpaces.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 entries the count is 4, so position 3
        // returns footViewType and positions 0 to 2 return itemViewType.
        if (position + 1 == getItemCount()) {
            return footViewType;
        } else {
            return itemViewType;
        }
    }

    /**
     * Keeps no view references because nothing is bound to the footer.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);

        }
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView; //图片
        TextView titleView;

        public ActivityViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv);
            titleView = view.findViewById(R.id.tv_title_live);
        }
    }
}
