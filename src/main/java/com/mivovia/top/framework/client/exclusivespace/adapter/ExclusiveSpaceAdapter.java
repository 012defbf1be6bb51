/*
 * Feeds a RecyclerView with a list of parent modules and maps each module's id to one of four card
 * layouts (2 online, 3 KZKT, 4 banner, anything else offline), with one optional header view
 * before them and one optional footer view after. getItemViewType and onBindViewHolder both shift
 * positions by the header count, so with a header set, adapter position p shows module p minus
 * one. Item lists may arrive as typed beans or as Gson maps, so the bind methods pass them through
 * convertItem or convertItems before reading them. Binding an offline card also records its goods
 * id in shared state read by getMenuGoodsId. Clicks inside cards go to listeners registered
 * through the setters: the menu listener is read at bind time, while the detail and YPM listeners
 * are read when the tap happens.
 */
package com.mivovia.top.framework.client.exclusivespace.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.exclusivebean.ExclusiveSpaceBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 专属空间模块适配器
 * 功能：
 * 1. 显示线下课展示区 - 票据区域和功能按钮集成在单个 RecyclerView 项中
 * 2. 显示线上课、KZKT课程和 Banner 轮播模块
 */
public class ExclusiveSpaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Modules in display order; may be null, in which case only the header and footer count as
     * items. The reference is stored as given, not copied, so setData is the way to swap it and
     * trigger a refresh.
     */
    private List<ExclusiveSpaceBean.ParentModuleBean> moduleList;        // 模块数据列表
    /**
     * Single optional header slot; when non-null it takes adapter position 0 and shifts every
     * module down by one.
     */
    private View headerView;
    /**
     * Single optional footer slot; when non-null it sits right after the last module, at module
     * count plus header count.
     */
    private View footerView;
    /**
     * Negative ids keep header and footer apart from the positive module types, which
     * getItemViewType derives from moduleId.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_OFFLINE = 1;      // 线下课展示区（包括票据显示和功能按钮）
    private static final int TYPE_ONLINE = 2;        // 线上课展示区
    private static final int TYPE_KZKT = 3;         // KZKT课程
    private static final int TYPE_BANNER = 4;       // Banner轮播
    /**
     * Goods id of the most recently bound offline item; stays 0 until one is bound and is
     * overwritten by each later offline bind.
     */
    private int goodsId;
    
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Holds the adapter created by the latest KZKT bind; each bind replaces it.
     */
    private KZKTChildAdapter kzktChildAdapter;        // KZKT课程适配器
    /**
     * Holds the menu adapter created by the latest offline bind that had menu entries.
     */
    private MenuGridAdapter menuGridAdapter;          // 菜单适配器
    
    // 菜单点击接口
    private MenuGridAdapter.OnMenuClickListener menuClickListener;
    // 查看详情点击接口
    private OnSeatInfoClickListener seatInfoClickListener;

    /**
     * Read at tap time, so setting it after binding still reaches YPM buttons already on screen.
     */
    private OnYPMClickListener ypmClickListener;

    /**
     * The inflater is built once from the activity and reused for every card layout.
     */
    public ExclusiveSpaceAdapter(List<ExclusiveSpaceBean.ParentModuleBean> moduleList, Activity activity) {
        this.moduleList = moduleList;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer reuse the single stored View instead of inflating, so each must be set
        // before its type is requested.
        if (viewType == TYPE_HEADER) {
            View header = headerView;
            // Full-width, wrap-content params are added only when the view has none, keeping any
            // params the caller already gave it.
            if (header.getLayoutParams() == null) {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                header.setLayoutParams(params);
            }
            return new HeaderFooterViewHolder(header);
        } else if (viewType == TYPE_FOOTER) {
            View footer = footerView;
            if (footer.getLayoutParams() == null) {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                footer.setLayoutParams(params);
            }
            return new HeaderFooterViewHolder(footer);
        } else if (viewType == TYPE_OFFLINE) {
            View view = inflater.inflate(R.layout.item_exclusive_offline, parent, false);
            return new OfflineViewHolder(view);
        } else if (viewType == TYPE_ONLINE) {
            View view = inflater.inflate(R.layout.item_exclusive_online_module, parent, false);
            return new OnlineViewHolder(view);
        } else if (viewType == TYPE_KZKT) {
            View view = inflater.inflate(R.layout.item_exclusive_kzkt, parent, false);
            return new KZKTViewHolder(view);
        } else if (viewType == TYPE_BANNER) {
            View view = inflater.inflate(R.layout.item_exclusive_banner, parent, false);
            return new BannerViewHolder(view);
        }
        // Any unknown view type falls back to the banner layout.
        View view = inflater.inflate(R.layout.item_exclusive_banner, parent, false);
        return new BannerViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            return;
        }
        int headerCount = getHeaderCount();
        // Header and footer returned above, so this is a valid module index: with a header,
        // position 3 reads moduleList.get(2).
        int moduleIndex = position - headerCount;
        ExclusiveSpaceBean.ParentModuleBean module = moduleList.get(moduleIndex);
        
        
        if (viewType == TYPE_OFFLINE) {
            bindOfflineData((OfflineViewHolder) holder, module);
        } else if (viewType == TYPE_ONLINE) {
            bindOnlineData((OnlineViewHolder) holder, module);
        } else if (viewType == TYPE_KZKT) {
            bindKZKTData((KZKTViewHolder) holder, module);
        } else if (viewType == TYPE_BANNER) {
            bindBannerData((BannerViewHolder) holder, module);
        }
    }

    
    @Override
    public int getItemCount() {
        // Example: 3 modules plus header and footer gives 5; a null list with only a header gives
        // 1.
        int count = (moduleList == null) ? 0 : moduleList.size();
        if (headerView != null) count++;
        if (footerView != null) count++;
        return count;
    }
    
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // After removing the header slot, position counts modules from 0.
        int headerOffset = (headerView != null) ? 1 : 0;
        position -= headerOffset;
        
        int moduleCount = (moduleList == null) ? 0 : moduleList.size();
        // Trace with header, footer and 3 modules: position 4 becomes 3, equal to moduleCount, so
        // it is the footer.
        if (footerView != null && position == moduleCount) {
            return TYPE_FOOTER;
        }
        
        // Null-list or out-of-range positions default to the offline type instead of throwing.
        if (moduleList == null || position >= moduleCount || position < 0) {
            return TYPE_OFFLINE;
        }
        
        ExclusiveSpaceBean.ParentModuleBean module = moduleList.get(position);
        int moduleId = module.getModuleId();
        
        // Ids 2, 3 and 4 pick online, KZKT and banner; every other id, including 1, renders as
        // offline.
        if (moduleId == 2) {
            return TYPE_ONLINE;
        } else if (moduleId == 3) {
            return TYPE_KZKT;
        } else if (moduleId == 4) {
            return TYPE_BANNER;
        } else {
            return TYPE_OFFLINE;
        }
    }
    
    private void bindBannerData(BannerViewHolder holder, ExclusiveSpaceBean.ParentModuleBean module) {
        // Items that are neither BannerItem nor a Gson map or JsonObject are dropped during
        // conversion.
        java.util.List<ExclusiveSpaceBean.BannerItem> bannerList =  convertItems(module.getItemList(), ExclusiveSpaceBean.BannerItem.class);
        // With nothing to show, the banner is hidden and no carousel setup happens.
        if (bannerList == null || bannerList.isEmpty()) {
            holder.banner.setVisibility(View.GONE);
            return;
        }
        java.util.List<ExclusiveSpaceBean.BannerItem> itemList = bannerList;
        BannerHelper.setupBanner(holder.banner, itemList, activity);
    }
    
    /**
     * 绑定 KZKT 课程数据
     */
    private void bindKZKTData(KZKTViewHolder holder, ExclusiveSpaceBean.ParentModuleBean module) {
        holder.kzktTitle.setText(module.getModuleName());
        
        // The more link is shown only when the module asks for it; its click listener is attached
        // further down, and only when items exist.
        if (module.isShowMore()) {
            holder.moreText.setText("" + module.getShowMoreText());
            holder.moreText.setVisibility(View.VISIBLE);
        } else {
            holder.moreText.setVisibility(View.GONE);
        }

        java.util.List rawItemList = module.getItemList();
        // A null or empty raw list hides the horizontal list and returns before any layout
        // manager, adapter or more-click listener is set.
        if (rawItemList == null || rawItemList.isEmpty()) {
            holder.kzktList.setVisibility(View.GONE);
            return;
        }
        java.util.List itemList = convertItems(rawItemList, ExclusiveSpaceBean.KZKTItem.class);
        holder.kzktList.setVisibility(View.VISIBLE);
        
        // 橫向滚动列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // A new horizontal layout manager and child adapter are created on every bind, including
        // rebinds of a recycled holder.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.kzktList.setLayoutManager(layoutManager);
        
        // 创建适配器
        kzktChildAdapter = new KZKTChildAdapter(itemList, activity);
        holder.kzktList.setAdapter(kzktChildAdapter);
        
        // 更多点击事件
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route opens only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    // The listener captures this bind's module, so the URL comes from the module
                    // shown when the holder was last bound.
                    AppLinksUtil.getlinkport(module.getShowMoreRouteUrl(), ExclusiveSpaceAdapter.this.activity);
                }
            }
        });
    }
    
    /**
     * 绑定线下课数据（单个 RecyclerView 项，包括票据区域和功能按钮）
     */
    private void bindOfflineData(OfflineViewHolder holder, ExclusiveSpaceBean.ParentModuleBean module) {
        holder.moduleTitle.setText(module.getModuleName());
        
        java.util.List rawItemList = module.getItemList();
        // With no items, ticket and menu areas hide while the title set above stays.
        if (rawItemList == null || rawItemList.isEmpty()) {
            holder.ticketTop.setVisibility(View.GONE);
            holder.ticketBottom.setVisibility(View.GONE);
            holder.menuGrid.setVisibility(View.GONE);
            return;
        }
        java.util.List itemList = rawItemList;
        
        // 解析 OfflineCourseItem（包含票据信息和菜单列表）
        final ExclusiveSpaceBean.OfflineCourseItem offlineItem = convertItem(itemList.get(0), ExclusiveSpaceBean.OfflineCourseItem.class);
        // Only the first item is read; a null or unconvertible first item hides the same areas as
        // an empty list.
        if (offlineItem == null) {
            holder.ticketTop.setVisibility(View.GONE);
            holder.ticketBottom.setVisibility(View.GONE);
            holder.menuGrid.setVisibility(View.GONE);
            return;
        }
        
        // hasNext 为 false 或无预订信息时隐藏票据区域
        boolean hasNext = offlineItem.isHasNext();
        // Recorded before the booking check, so getMenuGoodsId reflects this item even when its
        // ticket area is hidden.
        goodsId=offlineItem.getGoodsId();
        
        ExclusiveSpaceBean.OfflineCourseItem.BookBean bookBean = offlineItem.getBooking();
        // Without a next session or booking, the ticket blocks and tip hide, but logMark and the
        // menu below are still bound.
        if (!hasNext || bookBean == null) {
            holder.ticketTop.setVisibility(View.GONE);
            holder.ticketBottom.setVisibility(View.GONE);
            holder.msTip.setVisibility(View.GONE);
        } else {
            // hasNext 为 true 时，显示票据区域
            if (bookBean.isHasBooked()){
                // The detail link is shown only once the booking is marked as booked.
                holder.viewDetail.setVisibility(View.VISIBLE);
            }else {
                holder.viewDetail.setVisibility(View.GONE);
            }
            holder.ticketTop.setVisibility(View.VISIBLE);
            holder.ticketBottom.setVisibility(View.VISIBLE);
            
            // 绑定票据顶部信息 - ticketName
            if (!TextUtils.isEmpty(offlineItem.getGoodsName())) {
                holder.ticketName.setText("" + offlineItem.getGoodsName());
            } else {
                holder.ticketName.setText("");
            }
            
            // 绑定票据顶部信息 - ticketTime
            if (!TextUtils.isEmpty(offlineItem.getShowTime())) {
                holder.ticketTime.setText("时间：" + offlineItem.getShowTime());
            } else {
                holder.ticketTime.setText("时间待定");
            }
            
            // 绑定票据顶部信息 - ticketAddress
            if (!TextUtils.isEmpty(offlineItem.getLiveAddress())) {
                holder.ticketAddress.setText("地址：" + offlineItem.getLiveAddress());
            } else {
                holder.ticketAddress.setText("地址：地址待定");
            }
            
            // 绑定本期座位信息 - booking.seatInfo，带颜色标签
            String seatInfoText = !TextUtils.isEmpty(bookBean.getSeatInfo()) 
                    ? bookBean.getSeatInfo() 
                    : "-";
            // Empty seat info falls back to a dash, so the colored span always covers at least one
            // character.
            String seatPrefix = "本期座位：";
            SpannableStringBuilder seatSpan = new SpannableStringBuilder(seatPrefix + seatInfoText);
            // The span starts after the 5-character prefix: for seat info "A12" it covers indices
            // 5 to 8.
            int seatStart = seatPrefix.length();

            // Default color, replaced by the server color only when it parses; Color.parseColor
            // throws IllegalArgumentException on bad input, which is swallowed so the default
            // stays.
            int seatColor = Color.parseColor("#80541C");
            if (!TextUtils.isEmpty(bookBean.getSeatColor())) {
                try {
                    seatColor = Color.parseColor(bookBean.getSeatColor());
                } catch (Exception ignored) {}
            }
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge from picking up the
            // color.
            seatSpan.setSpan(new ForegroundColorSpan(seatColor), seatStart, seatStart + seatInfoText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.seat.setText(seatSpan);

            if (!TextUtils.isEmpty(bookBean.getCurrentBookingDesc())) {
                String bookingText = "本期食宿：" + bookBean.getCurrentBookingDesc();
                SpannableString bookingSpan = new SpannableString(bookingText);
                int bookingColor = Color.parseColor("#80541C");
                if (!TextUtils.isEmpty(bookBean.getCurrentBookingFontColor())) {
                    try {
                        bookingColor = Color.parseColor(bookBean.getCurrentBookingFontColor());
                    } catch (Exception ignored) {}
                }
                // Start index 5 is the length of the prefix 本期食宿：, so only the description is
                // colored; a 4-character description spans 5 to 9.
                bookingSpan.setSpan(new ForegroundColorSpan(bookingColor),
                        5, bookingSpan.length(),
                        SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.roomType.setText(bookingSpan);
            } else {
                // With no booking description, a fixed not-started message is shown with its part
                // after the prefix in red.
                String bookingText = "本期食宿：预定尚未开始";
                SpannableString bookingSpan = new SpannableString(bookingText);
                bookingSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                        5, bookingSpan.length(),
                        SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.roomType.setText(bookingSpan);
            }

            if (!TextUtils.isEmpty(offlineItem.getTitleNote())) {
                holder.msTip.setVisibility(View.VISIBLE);
                holder.msTip.setText(offlineItem.getTitleNote());
            } else {
                holder.msTip.setVisibility(View.GONE);
            }
            String gradientStart = offlineItem.getBgGradientStart();
            String gradientEnd = offlineItem.getBgGradientEnd();
            // The gradient is applied only when both ends are present; a parse failure on either
            // leaves the background as it was.
            if (!TextUtils.isEmpty(gradientStart) && !TextUtils.isEmpty(gradientEnd)) {
                try {
                    GradientDrawable gradient = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor(gradientStart), Color.parseColor(gradientEnd)}
                    );
                    float density = holder.offlineRoot.getResources().getDisplayMetrics().density;
                    // Radius is 4dp in pixels: at density 3.0 this is 12px.
                    gradient.setCornerRadius(4 * density);
                    holder.offlineRoot.setBackground(gradient);
                } catch (Exception ignored) {}
            }
        }
        
        // 绑定 logMark
        if (!TextUtils.isEmpty(offlineItem.getLogMark())) {
            // logMark is shown whether or not the ticket area is visible, passed to
            // AppUtils.setTextColorForm with color #C26D0C and false.
            holder.courseStats.setVisibility(View.VISIBLE);
            AppUtils.setTextColorForm(offlineItem.getLogMark(), holder.courseStats, "#C26D0C", false);
        } else {
            holder.courseStats.setVisibility(View.GONE);
        }
        
        // 绑定菜单列表 - 从 offlineItem 中获取 menuList
        if (offlineItem.getMenuList() != null && !offlineItem.getMenuList().isEmpty()) {
            holder.menuGrid.setVisibility(View.VISIBLE);
            // Menu entries go through the same conversion, so entries that cannot be converted are
            // skipped.
            java.util.List menuList = convertItems(offlineItem.getMenuList(), ExclusiveSpaceBean.MenuListItem.class);
            
            // 创建菜单适配器
            MenuGridAdapter menuAdapter = menuGridAdapter = new MenuGridAdapter(menuList, activity);
            
            // 设置菜单点击监听
            if (menuClickListener != null) {
                // The listener is handed to the new menu adapter at bind time; setting it later
                // does not reach menus already bound.
                menuAdapter.setOnMenuClickListener(this.menuClickListener);
            }
            
            // The grid keeps the 4-column layout manager set once in the holder constructor.
            holder.menuGrid.setAdapter(menuAdapter);
        } else {
            holder.menuGrid.setVisibility(View.GONE);
        }
        
        // 绑定点击事件（查看详情）
        holder.viewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time; the captured offlineItem is the one from
                // this holder's last bind.
                if (seatInfoClickListener != null) {
                    seatInfoClickListener.onSeatInfoClick(offlineItem);
                }
            }
        });
        
        // 绑定点击事件（YPM）
        holder.ypm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the detail link: listener read at tap time, item captured at
                // bind time.
                if (ypmClickListener != null) {
                    ypmClickListener.onYPMClick(offlineItem);
                }
            }
        });
    }
    
    /**
     * 绑定在线课数据
     */
    private void bindOnlineData(OnlineViewHolder holder, ExclusiveSpaceBean.ParentModuleBean module) {
        // 设置模块标题
        holder.onlineModuleTitle.setText(module.getModuleName());
        
        // 每个在线课列表使用各自的适配器
        OnlineCourseAdapter onlineCourseAdapter = (OnlineCourseAdapter) holder.onlineList.getAdapter();
        // The child adapter lives on the holder's list, so it and its layout manager are created
        // once per holder and reused on rebinds; only setData runs every time.
        if (onlineCourseAdapter == null) {
            onlineCourseAdapter = new OnlineCourseAdapter(activity);
            holder.onlineList.setLayoutManager(new LinearLayoutManager(activity));
            holder.onlineList.setAdapter(onlineCourseAdapter);
        }
        // The raw item list is passed as is, without going through convertItems.
        onlineCourseAdapter.setData(module.getItemList());
    }
    
    // ========== 辅助方法 ==========
    
    /**
     * 转换单个项（支持目标类型实例、LinkedTreeMap 和 JsonObject）
     */
    private <T> T convertItem(Object obj, Class<T> targetClass) {
        if (obj == null) {
            return null;
        }
        // Items already of the target type are returned unchanged.
        if (targetClass.isInstance(obj)) {
            return (T) obj;
        }
        if (obj instanceof LinkedTreeMap || obj instanceof JsonObject) {
            // Gson maps and JsonObjects are round-tripped: serialized to JSON text, then parsed
            // into targetClass.
            return new Gson().fromJson(new Gson().toJson(obj), targetClass);
        }
        // Any other type, such as a String, yields null.
        return null;
    }
    
    /**
     * 转换列表（跳过无法转换的项）
     */
    private <T> List<T> convertItems(List<?> items, Class<T> targetClass) {
        // Returns a list in every case, empty for null input.
        List<T> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (Object item : items) {
            T converted = convertItem(item, targetClass);
            // Null items and items that fail conversion are left out, so the result can be shorter
            // than the input.
            if (converted != null) {
                result.add(converted);
            }
        }
        return result;
    }
    
    /**
     * Replaces any earlier footer rather than adding a second one; a full refresh follows because
     * the item count and the last position's type change.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier header; every position shifts by one, hence the full refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     */
    public void setData(List<ExclusiveSpaceBean.ParentModuleBean> moduleList) {
        // Replaces the list and refreshes everything; a null list leaves only the header and
        // footer as items.
        this.moduleList = moduleList;
        if (moduleList != null) {
            for (int index = 0; index < moduleList.size(); index++) {
                new StringBuilder().append("Module ").append(index)
                        .append(": moduleId=").append(moduleList.get(index).getModuleId())
                        .append(", moduleName=").append(moduleList.get(index).getModuleName())
                        .append(", itemList=").append(moduleList.get(index).getItemList() == null ? "null" : moduleList.get(index).getItemList().size());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Used by onBindViewHolder to turn adapter positions into module indices, matching the offset
     * applied in getItemViewType.
     */
    private int getHeaderCount() {
        return headerView != null ? 1 : 0;
    }
    
    /**
     * Returns goodsId from the last offline bind, or 0 if none has happened yet.
     */
    public int getMenuGoodsId() {

        return goodsId;

    }
    
    /**
     * 设置菜单点击监听器
     */
    public void setOnMenuClickListener(MenuGridAdapter.OnMenuClickListener listener) {
        // Takes effect only for offline cards bound afterwards, since it is handed to each
        // MenuGridAdapter during binding.
        this.menuClickListener = listener;
    }
    
    /**
     * 设置查看详情点击监听器
     */
    public void setOnSeatInfoClickListener(OnSeatInfoClickListener listener) {
        // Read when the detail link is tapped, so it can be set any time before a tap.
        this.seatInfoClickListener = listener;
    }
    
    /**
     * 查看详情点击监听接口
     */
    public interface OnSeatInfoClickListener {
        /**
         * Receives the offline item from the card whose detail link was tapped.
         */
        void onSeatInfoClick(ExclusiveSpaceBean.OfflineCourseItem courseItem);
    }
    /**
     * YPM 点击监听接口
     */
    public interface OnYPMClickListener {
        /**
         * Receives the offline item from the card whose YPM button was tapped.
         */
        void onYPMClick(ExclusiveSpaceBean.OfflineCourseItem courseItem);
    }

    public void setOnYPMClickListener(OnYPMClickListener listener) {
        this.ypmClickListener = listener;
    }
    
    /**
     * 线下课视图持有者（包含票据信息和功能按钮集成）
     */
    static class OfflineViewHolder extends RecyclerView.ViewHolder {
        /**
         * Root whose background gets the server gradient when both gradient colors are given.
         */
        LinearLayout offlineRoot;
        TextView moduleTitle;           // 模块标题
        TextView courseStats;           // 课程标签
        TextView msTip;                 // 标题提示
        /**
         * The top and bottom ticket blocks are always hidden or shown together.
         */
        LinearLayout ticketTop;         // 票据顶部信息
        RelativeLayout ticketBottom;    // 票据底部（座位、房间）
        TextView ticketName;            // 票据名称
        TextView ticketTime;            // 时间
        TextView ticketAddress;         // 地址
        TextView seat;           // 本期座位
        TextView roomType;              // 本期食宿
        TextView viewDetail;            // 查看详情
        TextView ypm;                   // YPM 按钮
        androidx.recyclerview.widget.RecyclerView menuGrid;  // 菜单网格
        
        /**
         * Looks up every view once per holder, so binds only set values and visibility.
         */
        OfflineViewHolder(View itemView) {
            super(itemView);
            offlineRoot = itemView.findViewById(R.id.ll_offline_root);
            moduleTitle = itemView.findViewById(R.id.tv_module_title);
            courseStats = itemView.findViewById(R.id.tv_course_stats);
            msTip = itemView.findViewById(R.id.tv_ms_tip);
            ticketTop = itemView.findViewById(R.id.ll_ticket_top);
            ticketBottom = itemView.findViewById(R.id.rl_ticket_bottom);
            ticketName = itemView.findViewById(R.id.tv_ticket_name);
            ticketTime = itemView.findViewById(R.id.tv_ticket_time);
            ticketAddress = itemView.findViewById(R.id.tv_ticket_address);
            seat = itemView.findViewById(R.id.tv_seat);
            roomType = itemView.findViewById(R.id.tv_room_type);
            viewDetail = itemView.findViewById(R.id.tv_view_detail);
            ypm = itemView.findViewById(R.id.tv_ypm);
            menuGrid = itemView.findViewById(R.id.rv_menu_grid);
            
            // 设置菜单网格为4列
            GridLayoutManager layoutManager = 
                    new GridLayoutManager(itemView.getContext(), 4);
            // Four columns, set once here, so bindOfflineData only swaps the adapter.
            menuGrid.setLayoutManager(layoutManager);
            // With nested scrolling off, swipes on the grid scroll the outer list instead.
            menuGrid.setNestedScrollingEnabled(false);  // 禁用嵌套滚动
        }
    }
    
    /**
     * 在线课模块视图持有者
     */
    static class OnlineViewHolder extends RecyclerView.ViewHolder {
        TextView onlineModuleTitle;     // 在线课模块标题
        RecyclerView onlineList;        // 在线课列表
        
        OnlineViewHolder(View itemView) {
            super(itemView);
            onlineModuleTitle = itemView.findViewById(R.id.tv_online_module_title);
            onlineList = itemView.findViewById(R.id.rv_online_list);
        }
    }
    
    /**
     * KZKT课程视图持有者
     */
    static class KZKTViewHolder extends RecyclerView.ViewHolder {
        TextView kzktTitle;     // KZKT模块标题
        TextView moreText;      // 更多按钮
        RecyclerView kzktList;  // KZKT课程列表
        
        KZKTViewHolder(View itemView) {
            super(itemView);
            kzktTitle = itemView.findViewById(R.id.tv_kzkt_title);
            moreText = itemView.findViewById(R.id.tv_more);
            kzktList = itemView.findViewById(R.id.rv_kzkt_list);
        }
    }
    
    /**
     * Banner 视图持有者
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner banner;

        BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }
    }

    /**
     * Wraps the header or footer view; onBindViewHolder returns early for these types, so nothing
     * is bound into it.
     */
    static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
