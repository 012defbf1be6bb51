/*
 * Shows a grid of MenuListItem entries, each with an icon, a title and an optional coloured badge,
 * in rows from item_exclusive_menu_grid. A click first checks the item's clickable flag. For a
 * non-clickable item it shows the item's toast message, or a fixed fallback text, and stops. A
 * clickable item goes to the listener set through setOnMenuClickListener if one exists, and
 * otherwise to AppLinksUtil.getlinkport with the item's linkUrl. The listener field is read at
 * click time, not at bind time, so it can be set after rows are bound.
 */
package com.mivovia.top.framework.client.exclusivespace.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.exclusivebean.ExclusiveSpaceBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.List;

public class MenuGridAdapter extends RecyclerView.Adapter<MenuGridAdapter.ViewHolder> {
    private List<ExclusiveSpaceBean.MenuListItem> menuItems;
    private Activity activity;
    /**
     * Null until setOnMenuClickListener is called; while it is null, clickable items open their
     * own linkUrl.
     */
    private OnMenuClickListener menuClickListener;

    /**
     * Lets the host take over clicks on clickable items; it receives the whole bean, so the host
     * decides how to use its link.
     */
    public interface OnMenuClickListener {
        void onMenuClick(ExclusiveSpaceBean.MenuListItem item);
    }

    public MenuGridAdapter(List<ExclusiveSpaceBean.MenuListItem> menuItems, Activity activity) {
        this.menuItems = menuItems;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_exclusive_menu_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExclusiveSpaceBean.MenuListItem item = menuItems.get(position);
        if (!TextUtils.isEmpty(item.getIcon())) {
            // Full disk caching with the memory cache skipped, the same options the other adapters
            // here use.
            Glide.with(activity).load(item.getIcon()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(holder.iconView);
        } else {
            // Cancels any pending load on this recycled holder, so a late request cannot restore
            // the previous item's icon after it is cleared.
            Glide.with(activity).clear(holder.iconView);
            holder.iconView.setImageDrawable(null);
        }
        holder.titleView.setText(item.getMenuTitle());
        if (!TextUtils.isEmpty(item.getBadge())) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(item.getBadge());
            if (!TextUtils.isEmpty(item.getBadgeFontColor())) {
                try {
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB and some colour names; anything
                    // else throws, and the catch sets the badge text to white.
                    holder.badgeView.setTextColor(Color.parseColor(item.getBadgeFontColor()));
                } catch (Exception e) {
                    holder.badgeView.setTextColor(Color.WHITE);
                }
            }
            if (!TextUtils.isEmpty(item.getBadgeBackgroundColor())) {
                try {
                    // Tints the badge's background drawable; if the colour string is invalid or
                    // there is no background, the exception is swallowed and the tint stays as it
                    // was.
                    holder.badgeView.getBackground().setTint(Color.parseColor(item.getBadgeBackgroundColor()));
                } catch (Exception ignored) {}
            }
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
        final String linkUrl = item.getLinkUrl();
        final String toastMsg = item.getToastMsg();
        item.getClickType();
        // Read into finals at bind time, so a click acts on the item's state as it was when bound.
        final boolean clickable = item.isClickAble();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clickable) {
                    if (!TextUtils.isEmpty(toastMsg)) {
                        ToastUtils.showToast(toastMsg);
                    } else {
                        ToastUtils.showToast("暂未开始，敬请期待~");
                    }
                    return;
                }
                if (menuClickListener != null) {
                    // The listener takes priority; when it is set, the adapter does not open
                    // linkUrl itself.
                    menuClickListener.onMenuClick(item);
                } else if (!TextUtils.isEmpty(linkUrl)) {
                    AppLinksUtil.getlinkport(linkUrl, activity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null list gives 0 grid cells.
        return menuItems == null ? 0 : menuItems.size();
    }

    /**
     * Takes effect on the next click without a rebind, because the click handler reads the field
     * each time.
     */
    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView badgeView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_menu_icon);
            titleView = itemView.findViewById(R.id.tv_menu_title);
            badgeView = itemView.findViewById(R.id.tv_menu_badge);
        }
    }
}
