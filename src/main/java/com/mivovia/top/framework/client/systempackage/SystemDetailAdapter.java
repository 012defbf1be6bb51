/*
 * Shows a vertical list of goods-info groups followed by one trailing footer row; each group row
 * shows its name and its own nested list of goods. getItemCount and getItemViewType reserve the
 * last position for the footer, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills either kind. For each group row, a fresh SysytemInfoInnerAdapter is built
 * from that group's goods list, and tapping an inner entry opens its route URL through
 * AppLinksUtil. Taps on a whole group row go to the listener set with setOnitemClickLintener, if
 * one is set.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SystemPackageDetailBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;

import java.util.List;

public class SystemDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SystemPackageDetailBean.DataBean.GoodsInfoBean> goodsInfoList;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; only these
     * two values are ever produced.
     */
    private final int itemType = 0;
    private final int footType = 1;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnitemClickLintener is called, and row taps are ignored until then.
     */
    private OnitemClick itemClickListener;

    public SystemDetailAdapter(List<SystemPackageDetailBean.DataBean.GoodsInfoBean> goodsInfoList, LayoutInflater inflater, Context context) {
        this.goodsInfoList = goodsInfoList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ActivityViewHolder) {
            // The last data row hides its bottom view; every other row sets it visible again,
            // since a recycled holder may still carry GONE from an earlier last-row bind.
            if (position == goodsInfoList.size() - 1) {
                ((ActivityViewHolder) holder).bottomView.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).bottomView.setVisibility(View.VISIBLE);
                if (position == goodsInfoList.size() - 1) {
                    ((ActivityViewHolder) holder).footerText.setVisibility(View.VISIBLE);
                    ((ActivityViewHolder) holder).footerDivider.setVisibility(View.GONE);
                } else {
                    ((ActivityViewHolder) holder).footerText.setVisibility(View.GONE);
                }
            }
            ((ActivityViewHolder) holder).nameText.setText(goodsInfoList.get(position).getShowName()+"");
            // The inner adapter, layout manager and listener are rebuilt on every bind, so the
            // nested list shows the group at this position and not what the recycled holder showed
            // before.
            final List<SystemPackageDetailBean.DataBean.GoodsInfoBean.GoodsListBean> goodsList = goodsInfoList.get(position).getGoodsList();
            SysytemInfoInnerAdapter adapter = new SysytemInfoInnerAdapter(goodsList, LayoutInflater.from(context), context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // The inner list is laid out vertically and has nested scrolling turned off, so the
            // outer list does the scrolling; its item animator is removed as well.
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ((ActivityViewHolder) holder).innerRecyclerView.setLayoutManager(layoutManager);
            ((ActivityViewHolder) holder).innerRecyclerView.setAdapter(adapter);
            ((ActivityViewHolder) holder).innerRecyclerView.setHasFixedSize(true);
            ((ActivityViewHolder) holder).innerRecyclerView.setNestedScrollingEnabled(false);
            ((ActivityViewHolder) holder).innerRecyclerView.setItemAnimator(null);
            // The callback's position parameter shadows the outer one, so inside it indexes this
            // group's goodsList, not goodsInfoList.
            adapter.setOnitemClickLintener(new SysytemInfoInnerAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // The route URL is handed to AppLinksUtil only when AppUtils.isFastClick()
                    // returns true; otherwise the tap does nothing.
                    if (AppUtils.isFastClick()) {
                        String link = goodsList.get(position).getRouteUrl();
                        AppLinksUtil.getlinkport(link, context);
                    }
                }
            });

            ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the outer position captured when this row was bound; it is not
                    // re-read at click time.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        } else if (holder instanceof FootViewHolder) {
            // The left margin is half the screen width minus 100, and setMargins applies it as
            // pixels; for example, a width of 1080 gives 540 - 100 = 440.
            int screenWidth = ScreenUtil.getScreenWidth(context) / 2 - 100;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(screenWidth, 0, 0, 0);
            ((FootViewHolder) holder).footerText.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            // Inflating against parent with attachToRoot false resolves the row's layout params
            // for the RecyclerView, which then attaches the view itself.
            ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_goods_info_layout, parent, false));
            return holder;
        } else if (viewType == footType) {
            // The footer is inflated with no parent, so foot_layout's root layout attributes
            // produce no params, and RecyclerView generates default ones from its layout manager.
            View footView = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            FootViewHolder footViewHolder = new FootViewHolder(footView);
            return footViewHolder;
        }
        // Not reached while getItemViewType returns only itemType or footType.
        return null;
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the footer. Three groups give a count of 4: positions 0 to 2 are
        // groups and 3 is the footer. An empty list still yields the single footer row.
        return goodsInfoList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // Only the final position is the footer; with a count of 4, position 3 passes because 3 +
        // 1 == 4.
        if ((position + 1) == getItemCount()) {
            itemViewType = footType;
        } else {
            itemViewType = itemType;
        }
        return itemViewType;
    }


    /**
     * Fields are package-private and read directly by onBindViewHolder; they are looked up once,
     * when the row is created.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, footerText;
        RecyclerView innerRecyclerView;
        View footerDivider;
        View bottomView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            bottomView = itemView.findViewById(R.id.view_bottom);
            innerRecyclerView = itemView.findViewById(R.id.recyclerViewinner);
            footerText = itemView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * Holder for the trailing footer; bind only replaces its text view's layout params.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View view) {
            super(view);
            footerText = view.findViewById(R.id.tv_footer);
        }
    }

    /**
     * Callback for taps on a whole group row; it receives the position captured at bind time.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        itemClickListener = onitemClickLintener;
    }
}
