package com.mivovia.top.framework.client.firstfragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    private Uri imageUri;
    String label;
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> classList;
    int lastClickedTab;

    /**
     * 渲染骨架图形容器
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindSkeletonItem(boolean appDebug, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        // Any exception thrown while binding is caught and printed, so a malformed item leaves
        // this row partly bound rather than crashing the list.
        try {
            new StringBuilder().append(item.getTabList().size()).append("./..");
            ImageView iv1 = holder.getView(R.id.iv1);
            ImageView iv2 = holder.getView(R.id.iv2);
            ImageView iv3 = holder.getView(R.id.iv3);
            ImageView iv4 = holder.getView(R.id.iv4);
            ImageView iv5 = holder.getView(R.id.iv5);
            ImageView iv_logo = holder.getView(R.id.iv_logo);
            TextView tv_foot = holder.getView(R.id.tv_foot);
            //显示子标签
            if (item.getTabList().size() > 0) {
                // group the items by the tab they belong to
                Map<String, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> itemsAndTabIds = new HashMap<>();
                for (int i = 0; i < item.getTabList().size(); i++) {
                    // Each tab starts with an empty list, so a tab with no items still shows an
                    // empty content list instead of null.
                    itemsAndTabIds.put(item.getTabList().get(i).getTabId(), new ArrayList<>());
                }
                for (int i = 0; i < item.getItemList().size(); i++) {
                    // Items are looked up by their tab id; an item whose tab id is not among the
                    // tabs yields a null list here, which throws and abandons the rest of the
                    // binding.
                    itemsAndTabIds.get(item.getItemList().get(i).getTabId()).add(item.getItemList().get(i));
                }

                // If no tab is flagged as selected, the first tab is used.
                int currentTabIndex = 0; // 默认选中第一个标签
                // Only the first selected tab counts; later tabs flagged as selected are ignored.
                for (int i = 0; i < item.getTabList().size(); i++) {
                    if (item.getTabList().get(i).isSelected()) {
                        currentTabIndex = i;
                        break;
                    }
                }

                holder.setText(R.id.tvTitle, item.getTitle());
                // parseColor throws on a null or malformed title color, which the outer catch
                // swallows after the title text is already set.
                holder.setTextColor(R.id.tvTitle, Color.parseColor(item.getTitleColor()));
                RecyclerView recyclerViewContent = holder.getView(R.id.recyclerViewContent);
                // A new content adapter is created on every bind, so a recycled holder never keeps
                // the previous row's list or click listener.
                Type5ContentAdapter type5ContentAdapter = new Type5ContentAdapter();
                recyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerViewContent.setAdapter(type5ContentAdapter);
                // The content list shows only the items grouped under the current tab's id.
                type5ContentAdapter.setList(itemsAndTabIds.get(item.getTabList().get(currentTabIndex).getTabId()));
                type5ContentAdapter.setOnItemClickListener((adapter, view, position) -> onCourseDetailClick(item, type5ContentAdapter, adapter, view, position));
                //广告
                if (!TextUtils.isEmpty(item.getBackgroundImg())) {
                    // The ad image is shown only when a background image URL is present; otherwise
                    // it is hidden so a recycled view does not keep an old image.
                    holder.setVisible(R.id.iv_logo, true);
                    Glide.with(getContext())
                            .load(item.getBackgroundImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(iv_logo);
                } else {
                    holder.setVisible(R.id.iv_logo, false);
                }
                // The click listener is attached even when the ad image is hidden.
                holder.getView(R.id.iv_logo).setOnClickListener(view -> onAdBannerClick(item, view));
                new StringBuilder().append("5currentTabIndex:").append(currentTabIndex);

                // The footer link always follows the current tab's text, route and product id.
                bindShowMoreLink(item.getTabList().get(currentTabIndex).getShowMoreText(), item.getTabList().get(currentTabIndex).getShowMoreRouteUrl(), tv_foot, item.getTabList().get(currentTabIndex).getProductId(), item.getSkeletonId());
                // Every branch restyles all five labels and icons, not only the selected one,
                // because the holder may be recycled from a row where another tab was highlighted.
                // The selected tab gets the blue color, bold text and the second icon variant, and
                // the others get the gray color, normal text and the first variant.
                if (currentTabIndex == 0) {
                    holder.setTextColor(R.id.tv1, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
                    holder.setTextBold(R.id.tv1);
                    holder.setTextNormal(R.id.tv2);
                    holder.setTextNormal(R.id.tv3);
                    holder.setTextNormal(R.id.tv4);
                    holder.setTextNormal(R.id.tv5);
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin2));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
                } else if (currentTabIndex == 1) {
                    holder.setTextColor(R.id.tv2, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei2));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
                    holder.setTextBold(R.id.tv2);
                    holder.setTextNormal(R.id.tv1);
                    holder.setTextNormal(R.id.tv3);
                    holder.setTextNormal(R.id.tv4);
                    holder.setTextNormal(R.id.tv5);
                } else if (currentTabIndex == 2) {
                    holder.setTextBold(R.id.tv3);
                    holder.setTextNormal(R.id.tv2);
                    holder.setTextNormal(R.id.tv1);
                    holder.setTextNormal(R.id.tv4);
                    holder.setTextNormal(R.id.tv5);
                    holder.setTextColor(R.id.tv3, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she2));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
                } else if (currentTabIndex == 3) {
                    holder.setTextBold(R.id.tv4);
                    holder.setTextNormal(R.id.tv2);
                    holder.setTextNormal(R.id.tv3);
                    holder.setTextNormal(R.id.tv1);
                    holder.setTextNormal(R.id.tv5);
                    holder.setTextColor(R.id.tv4, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian2));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
                } else if (currentTabIndex == 4) {
                    holder.setTextBold(R.id.tv5);
                    holder.setTextNormal(R.id.tv2);
                    holder.setTextNormal(R.id.tv3);
                    holder.setTextNormal(R.id.tv4);
                    holder.setTextNormal(R.id.tv1);
                    holder.setTextColor(R.id.tv5, Color.parseColor("#1B6FDB"));
                    holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
                    iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
                    iv2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
                    iv3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
                    iv4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
                    iv5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo2));
                }

                int tabListSize = item.getTabList().size();
                // The number of tabs decides how many of the five tab slots are visible; slots
                // past the count are set to GONE so a recycled holder does not show stale tabs.
                switch (tabListSize) {
                    // With a single tab, the first icon is forced to its selected variant no
                    // matter which index was chosen above.
                    case 1:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.GONE);
                        holder.getView(R.id.ll3).setVisibility(View.GONE);
                        holder.getView(R.id.ll4).setVisibility(View.GONE);
                        holder.getView(R.id.ll5).setVisibility(View.GONE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        iv1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin2));
                        // Every tab click handler shares this row's content adapter and grouped
                        // map, so a click swaps the list in place without rebinding the whole row.
                        holder.getView(R.id.ll1).setOnClickListener(v -> bindTabContent(holder, iv1, item, tv_foot, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                    case 2:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll3).setVisibility(View.GONE);
                        holder.getView(R.id.ll4).setVisibility(View.GONE);
                        holder.getView(R.id.ll5).setVisibility(View.GONE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        holder.setText(R.id.tv2, item.getTabList().get(1).getTabName());
                        holder.getView(R.id.ll1).setOnClickListener(v -> bindTabContentWithIcons(holder, iv1, iv2, item, tv_foot, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll2).setOnClickListener(v -> bindTabTwoHeader(holder, iv1, iv2, item, tv_foot, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                    case 3:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll4).setVisibility(View.GONE);
                        holder.getView(R.id.ll5).setVisibility(View.GONE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        holder.setText(R.id.tv2, item.getTabList().get(1).getTabName());
                        holder.setText(R.id.tv3, item.getTabList().get(2).getTabName());
                        holder.getView(R.id.ll1).setOnClickListener(v -> bindTabOneHeader(item, tv_foot, holder, iv1, iv2, iv3, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll2).setOnClickListener(v -> bindTabTwoContent(item, tv_foot, holder, iv1, iv2, iv3, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll3).setOnClickListener(v -> selectTabThree(item, tv_foot, holder, iv1, iv2, iv3, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                    case 4:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll4).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll5).setVisibility(View.GONE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        holder.setText(R.id.tv2, item.getTabList().get(1).getTabName());
                        holder.setText(R.id.tv3, item.getTabList().get(2).getTabName());
                        holder.setText(R.id.tv4, item.getTabList().get(3).getTabName());
                        // For four tabs, the first slot uses a listener object while the other
                        // slots use lambdas; each slot is handed every visible icon so it can
                        // restyle all of them.
                        holder.getView(R.id.ll1).setOnClickListener(new ItemMoreClickListener(this, item, tv_foot, holder, iv1, iv2, iv3, iv4, type5ContentAdapter, itemsAndTabIds));
                        holder.getView(R.id.ll2).setOnClickListener(v -> bindTabHeader(item, tv_foot, holder, iv1, iv2, iv3, iv4, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll3).setOnClickListener(v -> selectTabTwo(item, tv_foot, holder, iv1, iv2, iv3, iv4, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll4).setOnClickListener(v -> selectTabFour(item, tv_foot, holder, iv1, iv2, iv3, iv4, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                    // Five or more tabs all fall here: only the first five are shown, and any tabs
                    // beyond that cannot be selected from this row.
                    default:
                        holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll3).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll4).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll5).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv1, item.getTabList().get(0).getTabName());
                        holder.setText(R.id.tv2, item.getTabList().get(1).getTabName());
                        holder.setText(R.id.tv3, item.getTabList().get(2).getTabName());
                        holder.setText(R.id.tv4, item.getTabList().get(3).getTabName());
                        holder.setText(R.id.tv5, item.getTabList().get(4).getTabName());
                        // As in the four-tab case, the first slot uses a listener object that
                        // receives all five icons.
                        holder.getView(R.id.ll1).setOnClickListener(new ItemTabClickListener(this, item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds));
                        holder.getView(R.id.ll2).setOnClickListener(v -> bindTab1Content(item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll3).setOnClickListener(v -> bindTab2Content(item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll4).setOnClickListener(v -> bindTab3Content(item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds, v));
                        holder.getView(R.id.ll5).setOnClickListener(v -> bindTab4Content(item, tv_foot, holder, iv1, iv2, iv3, iv4, iv5, type5ContentAdapter, itemsAndTabIds, v));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
