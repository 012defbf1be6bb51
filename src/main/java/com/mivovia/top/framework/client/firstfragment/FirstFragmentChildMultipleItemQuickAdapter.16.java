package com.mivovia.top.framework.client.firstfragment;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.NotNull;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {

    private LinearLayout llContainer;
    private Uri uri;
    private RecyclerView recyclerView;
    String label;
    int lastClickedTab;
    // set while a tab click scrolls the list, so the scroll listener does not recolour the tabs
    boolean isExpanded;
    AppCompatActivity activity;
    private String text;
    private int value;

    /**
     * This binds the skeleton row that pairs a horizontal content list with four text tabs. When
     * the subtitle carries tab data, the tabs replace the plain subtitle. Any exception during
     * binding is caught and printed, so a malformed row shows partly bound views instead of
     * crashing the list.
     */
    private void bindContent18Item(boolean isFirst, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO currency) {
        try {
            RecyclerView recyclerView = holder.getView(com.mivovia.top.framework.client.R.id.recyclerViewContent18);
            TextView tvTitle = holder.getView(com.mivovia.top.framework.client.R.id.tvTitle1);
            TextView tvSub = holder.getView(com.mivovia.top.framework.client.R.id.tvsub);
            LinearLayout llTabs = holder.getView(com.mivovia.top.framework.client.R.id.ll_01);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The layout manager is created per bind with horizontal orientation. The
            // tab-to-position mapping assumes a single row of items in adapter order.
            recyclerView.setLayoutManager(manager);
            BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> adapter = new Type18ContentAdapter(currency.getTitle(),
                    currency.getSubTitle(), currency.getSubTitleColor(), currency.getShowMoreText(), currency.getShowMoreRouteUrl(),
                    currency.getSkeletonId());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.setList(currency.getItemList());
            TextView textView1 = holder.getView(com.mivovia.top.framework.client.R.id.tv1);
            TextView textView2 = holder.getView(com.mivovia.top.framework.client.R.id.tv2);
            TextView textView3 = holder.getView(com.mivovia.top.framework.client.R.id.tv3);
            TextView textView4 = holder.getView(com.mivovia.top.framework.client.R.id.tv4);
            TextView tvMore = holder.getView(com.mivovia.top.framework.client.R.id.tv_xt_livemore);

            // subtitle format: "tab1;tab2;tab3;tab4|currentIndex"
            String subTitle = currency.getSubTitle();
            new StringBuilder().append("split1=").append(subTitle);
            if (subTitle.contains("|")) {
                llTabs.setVisibility(View.VISIBLE);
                tvSub.setVisibility(View.GONE);
                // split("\\|") escapes the pipe because split takes a regular expression. For
                // "A;B;C;D|2", split1[0] is "A;B;C;D" and split1[1] is "2". A trailing "|" with
                // nothing after it gives a one-element array, so split1[1] throws and the catch
                // below ends binding early.
                String[] split1 = subTitle.split("\\|");
                new StringBuilder().append("split10=").append(split1[0]);
                new StringBuilder().append("split11=").append(split1[1]);
                String split1Str = split1[1];
                int currentIndex;
                if (split1Str != null && !TextUtils.isEmpty(split1Str)) {
                    // A non-numeric index throws NumberFormatException, which the surrounding
                    // catch swallows. Views set up after this point, including the tab listeners
                    // and the title, are then left unbound for this row.
                    currentIndex = Integer.parseInt(split1Str);
                } else {
                    currentIndex = 0;
                }
                new StringBuilder().append("currentIndex=").append(currentIndex);
                new StringBuilder().append("split1=").append(split1[0]);
                String split10 = split1[0];
                if (split10 != null && !TextUtils.isEmpty(split10)) {
                    // Exactly four tab names are read. Fewer than four parts throws at the missing
                    // index, and extra parts are ignored.
                    String[] split = split1[0].split(";");
                    new StringBuilder().append("split1=").append(split.length);
                    textView1.setText(split[0]);
                    textView2.setText(split[1]);
                    textView3.setText(split[2]);
                    textView4.setText(split[3]);
                    // An index outside 0 to 3 leaves all four tabs with whatever styling the
                    // recycled holder already had, and does not scroll.
                    if (currentIndex == 0) {
                        textView1.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                        textView2.setBackgroundResource(0);
                        textView3.setBackgroundResource(0);
                        textView4.setBackgroundResource(0);
                        textView1.setTextColor(Color.parseColor("#1B6FDB"));
                        textView2.setTextColor(Color.parseColor("#666666"));
                        textView3.setTextColor(Color.parseColor("#666666"));
                        textView4.setTextColor(Color.parseColor("#666666"));
                        // The initial tab and the list position are kept in step: tab n
                        // corresponds to item n of the horizontal list, so the same index drives
                        // both.
                        recyclerView.scrollToPosition(0);
                    } else if (currentIndex == 1) {
                        textView2.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                        textView1.setBackgroundResource(0);
                        textView3.setBackgroundResource(0);
                        textView4.setBackgroundResource(0);
                        textView1.setTextColor(Color.parseColor("#666666"));
                        textView2.setTextColor(Color.parseColor("#1B6FDB"));
                        textView3.setTextColor(Color.parseColor("#666666"));
                        textView4.setTextColor(Color.parseColor("#666666"));
                        recyclerView.scrollToPosition(1);
                    } else if (currentIndex == 2) {
                        textView3.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                        textView2.setBackgroundResource(0);
                        textView1.setBackgroundResource(0);
                        textView4.setBackgroundResource(0);
                        textView1.setTextColor(Color.parseColor("#666666"));
                        textView2.setTextColor(Color.parseColor("#666666"));
                        textView3.setTextColor(Color.parseColor("#1B6FDB"));
                        textView4.setTextColor(Color.parseColor("#666666"));
                        recyclerView.scrollToPosition(2);
                    } else if (currentIndex == 3) {
                        textView4.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                        textView2.setBackgroundResource(0);
                        textView3.setBackgroundResource(0);
                        textView1.setBackgroundResource(0);
                        textView1.setTextColor(Color.parseColor("#666666"));
                        textView2.setTextColor(Color.parseColor("#666666"));
                        textView3.setTextColor(Color.parseColor("#666666"));
                        textView4.setTextColor(Color.parseColor("#1B6FDB"));
                        recyclerView.scrollToPosition(3);
                    }
                }
            } else {
                llTabs.setVisibility(View.GONE);
                tvSub.setVisibility(View.VISIBLE);
                // Prefixing "" turns a null subtitle into the text "null" rather than passing null
                // to setText. The same applies to the title below.
                tvSub.setText("" + subTitle);
            }

            // Each tab listener restyles all four tabs, not just the tapped one. This way exactly
            // one tab carries the highlight background and the blue text, whichever tab was
            // highlighted before.
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView1.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                    textView2.setBackgroundResource(0);
                    textView3.setBackgroundResource(0);
                    textView4.setBackgroundResource(0);

                    textView1.setTextColor(Color.parseColor("#1B6FDB"));
                    textView2.setTextColor(Color.parseColor("#666666"));
                    textView3.setTextColor(Color.parseColor("#666666"));
                    textView4.setTextColor(Color.parseColor("#666666"));

                    isExpanded = true;
                    // The list scrolls with animation here. The onScrolled callbacks fire during
                    // the animation, which is why isExpanded must already be set before this call.
                    recyclerView.smoothScrollToPosition(0);
                }
            });
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isExpanded = true;
                    textView2.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                    textView1.setBackgroundResource(0);
                    textView3.setBackgroundResource(0);
                    textView4.setBackgroundResource(0);

                    textView1.setTextColor(Color.parseColor("#666666"));
                    textView2.setTextColor(Color.parseColor("#1B6FDB"));
                    textView3.setTextColor(Color.parseColor("#666666"));
                    textView4.setTextColor(Color.parseColor("#666666"));

                    recyclerView.smoothScrollToPosition(1);
                }
            });
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isExpanded = true;
                    textView3.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                    textView2.setBackgroundResource(0);
                    textView1.setBackgroundResource(0);
                    textView4.setBackgroundResource(0);

                    textView1.setTextColor(Color.parseColor("#666666"));
                    textView2.setTextColor(Color.parseColor("#666666"));
                    textView3.setTextColor(Color.parseColor("#1B6FDB"));
                    textView4.setTextColor(Color.parseColor("#666666"));

                    recyclerView.smoothScrollToPosition(2);
                }
            });
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView4.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                    textView2.setBackgroundResource(0);
                    textView3.setBackgroundResource(0);
                    textView1.setBackgroundResource(0);

                    textView1.setTextColor(Color.parseColor("#666666"));
                    textView2.setTextColor(Color.parseColor("#666666"));
                    textView3.setTextColor(Color.parseColor("#666666"));
                    textView4.setTextColor(Color.parseColor("#1B6FDB"));

                    lastClickedTab = 2;
                    recyclerView.smoothScrollToPosition(3);
                }
            });
            // A new listener is added on every bind without removing earlier ones. A recycled
            // holder can therefore run several listeners for the same list, each writing the same
            // tab views.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    super.onScrollStateChanged(view, newState);
                    new StringBuilder().append("newState=").append(newState);
                    // Only the idle state clears isExpanded. Dragging and settling states leave it
                    // as it is, so a programmatic scroll keeps the clicked tab highlighted until
                    // it fully stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滚动
                        isExpanded = false;
                    }
                }

                @Override
                public void onScrolled(@NonNull @NotNull RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    // The layout manager is read from the bound list and cast. This relies on the
                    // LinearLayoutManager set at the top of this method.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // This returns -1 when no item is fully visible, which never matches
                    // totalItemCount - 1 for a non-empty list.
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // This is the adapter position of the first attached child, which may be only
                    // partly on screen. With no children, getChildAt(0) is null; the resulting
                    // position is not 0 to 3, so no tab changes.
                    int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));

                    new StringBuilder().append("firstItem=").append(firstItem);

                    // While a tab click's smooth scroll is running, isExpanded stays true, so the
                    // tab chosen by the click is not overwritten by the position-based colouring
                    // below. It is cleared again when the scroll state returns to idle.
                    if (!isExpanded) {

                        if (firstItem == 0) {
                            textView1.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                            textView2.setBackgroundResource(0);
                            textView3.setBackgroundResource(0);
                            textView4.setBackgroundResource(0);

                            textView1.setTextColor(Color.parseColor("#1B6FDB"));
                            textView2.setTextColor(Color.parseColor("#666666"));
                            textView3.setTextColor(Color.parseColor("#666666"));
                            textView4.setTextColor(Color.parseColor("#666666"));
                        } else if (firstItem == 1) {
                            textView2.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                            textView1.setBackgroundResource(0);
                            textView3.setBackgroundResource(0);
                            textView4.setBackgroundResource(0);

                            textView1.setTextColor(Color.parseColor("#666666"));
                            textView2.setTextColor(Color.parseColor("#1B6FDB"));
                            textView3.setTextColor(Color.parseColor("#666666"));
                            textView4.setTextColor(Color.parseColor("#666666"));
                        } else if (firstItem == 2) {
                            textView3.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                            textView2.setBackgroundResource(0);
                            textView1.setBackgroundResource(0);
                            textView4.setBackgroundResource(0);

                            textView1.setTextColor(Color.parseColor("#666666"));
                            textView2.setTextColor(Color.parseColor("#666666"));
                            textView3.setTextColor(Color.parseColor("#1B6FDB"));
                            textView4.setTextColor(Color.parseColor("#666666"));

                            // the last item is fully visible: the fourth tab is the current one
                            if (lastVisibleItemPosition == totalItemCount - 1) {
                                textView4.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                                textView2.setBackgroundResource(0);
                                textView3.setBackgroundResource(0);
                                textView1.setBackgroundResource(0);

                                textView1.setTextColor(Color.parseColor("#666666"));
                                textView2.setTextColor(Color.parseColor("#666666"));
                                textView3.setTextColor(Color.parseColor("#666666"));
                                textView4.setTextColor(Color.parseColor("#1B6FDB"));
                            }
                        } else if (firstItem == 3) {
                            textView4.setBackgroundResource(com.mivovia.top.framework.client.R.mipmap.bjsyxt);
                            textView2.setBackgroundResource(0);
                            textView3.setBackgroundResource(0);
                            textView1.setBackgroundResource(0);

                            textView1.setTextColor(Color.parseColor("#666666"));
                            textView2.setTextColor(Color.parseColor("#666666"));
                            textView3.setTextColor(Color.parseColor("#666666"));
                            textView4.setTextColor(Color.parseColor("#1B6FDB"));
                        }

                    }

                }
            });

            new StringBuilder().append("title=").append(currency.getTitle());
            tvTitle.setText("" + currency.getTitle());

            if (currency.isShowMore()) {
                tvMore.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fast-click gating is done by AppUtils.isFastClick. The item at index 1 is read for both the
     * report and the route, so the list needs at least two items or this throws.
     */
    private void onKingKongItem1Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO currency, View view) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "",
                    ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO) currency.getItemList().get(1)).getItemId(),
                    "\u67e5\u770b\u91d1\u521a\u533a", currency.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO) currency.getItemList()
                    .get(1)).getRouteUrl(), getContext());
        }
    }

    /**
     * This highlights tv1 and shows the first tab's "show more" link and items. It requires a
     * non-empty tab list, and tabItems must be keyed by tab id. A missing key passes null to
     * setList.
     */
    private void selectFirstTab(BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO currency, TextView tvMore,
            Type24ContentAdapter adapter, Map tabItems, View view) {
        holder.setTextColor(com.mivovia.top.framework.client.R.id.tv1, Color.parseColor("#1B6FDB"));
        holder.setTextBold(com.mivovia.top.framework.client.R.id.tv1);
        holder.getView(com.mivovia.top.framework.client.R.id.tv1)
                .setBackground(getContext().getResources()
                .getDrawable(com.mivovia.top.framework.client.R.mipmap.bacg29));
        bindShowMoreLink(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) currency.getTabList().get(0)).getShowMoreText(),
                ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) currency.getTabList().get(0)).getShowMoreRouteUrl(),
                tvMore, ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) currency.getTabList().get(0)).getProductId(),
                currency.getSkeletonId());
        adapter.setList((Collection) tabItems.get(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) currency.getTabList()
                .get(0)).getTabId()));
        // This refresh runs after setList. It redraws the whole content list for the first tab.
        adapter.notifyDataSetChanged();
    }

    /**
     * This binds a banner row with up to two tag labels taken from the first two tabs. Tabs beyond
     * the second are ignored. A tag with an empty name is hidden instead of showing a blank label.
     */
    private void bindTagBannerItem(boolean isFirst, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO currency) {
        try {
            RoundedCornersImageView ivCover = holder.getView(com.mivovia.top.framework.client.R.id.iv);
            TextView tvTag1 = holder.getView(com.mivovia.top.framework.client.R.id.tv_tag1);
            TextView tvTag2 = holder.getView(com.mivovia.top.framework.client.R.id.tv_tag2);
            holder.setText(com.mivovia.top.framework.client.R.id.tv_content, "" + currency.getSubTitle());
            Glide.with(getContext()).load(currency.getBackgroundImg())
                    .apply(new RequestOptions()
                    .placeholder(com.mivovia.top.framework.client.R.mipmap.kt)
                    .error(com.mivovia.top.framework.client.R.mipmap.kt).skipMemoryCache(false)).into(ivCover);
            List tabList = currency.getTabList();
            // With an empty tab list, both tags are hidden and neither gets a listener. A recycled
            // holder may still keep listeners from an earlier bind.
            if (tabList.size() > 0) {
                tvTag1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0))
                                    .getShowMoreRouteUrl(), getContext());
                        }
                    }
                });
                if (tabList.size() == 1) {
                    if (!TextUtils.isEmpty(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0))
                            .getTabName())) {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, true);
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
                        holder.setText(com.mivovia.top.framework.client.R.id.tv_tag1,
                                ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0)).getTabName());
                    } else {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, false);
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
                    }
                } else if (tabList.size() > 1) {
                    if (!TextUtils.isEmpty(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0))
                            .getTabName())) {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, true);
                        holder.setText(com.mivovia.top.framework.client.R.id.tv_tag1,
                                ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(0)).getTabName());
                    } else {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, false);
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
                    }
                    if (!TextUtils.isEmpty(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(1))
                            .getTabName())) {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, true);
                        holder.setText(com.mivovia.top.framework.client.R.id.tv_tag2,
                                ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(1)).getTabName());
                    } else {
                        holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
                    }
                    tvTag2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean) tabList.get(1))
                                        .getShowMoreRouteUrl(), getContext());
                            }
                        }
                    });
                }
            } else {
                holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag1, false);
                holder.setVisible(com.mivovia.top.framework.client.R.id.tv_tag2, false);
            }
            if (currency.isShowMore()) {
                holder.setVisible(com.mivovia.top.framework.client.R.id.tv_ck, true);
                holder.setText(com.mivovia.top.framework.client.R.id.tv_ck, currency.getShowMoreText());
            } else {
                holder.setVisible(com.mivovia.top.framework.client.R.id.tv_ck, false);
            }
            // The adapter is captured so the lambdas can call its handlers for this row's item.
            FirstFragmentChildMultipleItemQuickAdapter adapter = this;
            holder.getView(com.mivovia.top.framework.client.R.id.iv)
                    .setOnClickListener(v -> adapter.onBannerImageClick(currency, v));
            holder.getView(com.mivovia.top.framework.client.R.id.tv_ck)
                    .setOnClickListener(v -> adapter.onBannerMoreClick(currency, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This works like the item-1 handler but reads index 2, so the list needs at least three
     * items.
     */
    private void onKingKongItem2Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO currency, View view) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "",
                    ((FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO) currency.getItemList().get(2)).getItemId(),
                    "\u67e5\u770b\u91d1\u521a\u533a", currency.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO) currency.getItemList()
                    .get(2)).getRouteUrl(), getContext());
        }
    }

    /**
     * This opens the row-level "show more" route, gated by the same fast-click check as the other
     * handlers.
     */
    private void onShowMoreClick3(FirstChildFragmentBean.DataDTO.SkeletonListDTO currency, View contentTv) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(currency.getShowMoreRouteUrl(), getContext());

        }
    }


}
