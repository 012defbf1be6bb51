package com.mivovia.top.framework.client.firstfragment;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.utils.SPUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.widget.HorizontalRecyclerView;
import java.util.Collection;
import java.util.Map;

import net.torlevo.android.player.demo.bean.Constant;

// Multi-type adapter that binds the first-page skeleton sections.
public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    private Uri         imageUri;
    String label;

    /*
    * 金刚区第4项点击
    * */
    private void handleItem3Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item,View v) {
        if (AppUtils.isFastClick()) {
            // linkUrl stays empty here, so the log always gets "" as its link for this entry,
            // unlike entries 4 to 6, which assign the route only after reporting.
            String linkUrl = "";
            reportAiRecLog(1,linkUrl,item.getItemList().get(3).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            AppLinksUtil.getlinkport(item.getItemList().get(3).getRouteUrl(), getContext());
        }
    }

    /**
     * Same flow as entry 3 for index 4; the list must hold at least 5 entries.
     */
    private void handleItem4Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item,View v) {
        if (AppUtils.isFastClick()) {
            String linkUrl = "";
            reportAiRecLog(1,linkUrl,item.getItemList().get(4).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            // Assigned after reportAiRecLog, so the log call still receives the empty string, not
            // this route.
            linkUrl = item.getItemList().get(4).getRouteUrl();
            AppLinksUtil.getlinkport(linkUrl, getContext());
        }
    }

    /**
     * Same flow for index 5; the list must hold at least 6 entries.
     */
    private void handleItem5Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item,View v) {
        if (AppUtils.isFastClick()) {
            String linkUrl = "";
            reportAiRecLog(1,linkUrl,item.getItemList().get(5).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            linkUrl = item.getItemList().get(5).getRouteUrl();
            AppLinksUtil.getlinkport(linkUrl, getContext());
        }
    }

    /**
     * Same flow for index 6; the list must hold at least 7 entries.
     */
    private void handleItem6Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO item,View v) {
        if (AppUtils.isFastClick()) {
            String linkUrl = "";
            reportAiRecLog(1,linkUrl,item.getItemList().get(6).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            linkUrl = item.getItemList().get(6).getRouteUrl();
            AppLinksUtil.getlinkport(linkUrl, getContext());
        }
    }

    /*
     * Tab切换：选中对应Tab并刷新其内容
     * */
    private void bindTab1Content(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvCity, BaseViewHolder helper, ImageView ivtab1icon, ImageView ivtab2icon, ImageView ivtab3icon, ImageView ivtab4icon, ImageView ivtab5icon, Type5ContentAdapter type5ContentAdapter, Map tabContentMap, View v) {
        // Rebinds the shared "show more" view to the selected tab's text, route and product, so it
        // always follows the current tab.
        bindShowMoreLink(item.getTabList().get(1).getShowMoreText(), item.getTabList().get(1).getShowMoreRouteUrl(), tvCity, item.getTabList().get(1).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv2, Color.parseColor("#1B6FDB"));
        // Every label is reset on each switch, not just the previously selected one, so the method
        // is correct whatever tab was active before.
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv5, Color.parseColor("#333333"));
        // Only the selected tab gets its "2" drawable; the others take their "1" drawable, so
        // icons never keep a stale highlight.
        ivtab1icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivtab2icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei2));
        ivtab3icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivtab4icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        ivtab5icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));

        helper.setTextBold(R.id.tv2);
        helper.setTextNormal(R.id.tv1);
        helper.setTextNormal(R.id.tv3);
        helper.setTextNormal(R.id.tv4);
        helper.setTextNormal(R.id.tv5);
        // The map is keyed by tabId. A tab with no entry gives null, which is passed on to setList
        // unchanged.
        Collection list = (Collection) tabContentMap.get(item.getTabList().get(1).getTabId());
        type5ContentAdapter.setList(list);
        // Called after setList to force a full redraw of the shared content list.
        type5ContentAdapter.notifyDataSetChanged();

    }


    /**
     * Selects tab index 2 (label tv3, icon she2); the tab list must hold at least 3 entries.
     */
    private void bindTab2Content(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvCity, BaseViewHolder helper, ImageView ivtab1icon, ImageView ivtab2icon, ImageView ivtab3icon, ImageView ivtab4icon, ImageView ivtab5icon, Type5ContentAdapter type5ContentAdapter, Map tabContentMap, View v) {

        bindShowMoreLink(item.getTabList().get(2).getShowMoreText(), item.getTabList().get(2).getShowMoreRouteUrl(), tvCity, item.getTabList().get(2).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv3, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv5, Color.parseColor("#333333"));

        ivtab1icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivtab2icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivtab3icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she2));
        ivtab4icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        ivtab5icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));

        helper.setTextBold(R.id.tv3);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv1);
        helper.setTextNormal(R.id.tv4);
        helper.setTextNormal(R.id.tv5);
        Collection list = (Collection) tabContentMap.get(item.getTabList().get(2).getTabId());
        type5ContentAdapter.setList(list);
        type5ContentAdapter.notifyDataSetChanged();

    }


    /**
     * Selects tab index 3 (label tv4, icon qian2); the tab list must hold at least 4 entries.
     */
    private void bindTab3Content(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvCity, BaseViewHolder helper, ImageView ivtab1icon, ImageView ivtab2icon, ImageView ivtab3icon, ImageView ivtab4icon, ImageView ivtab5icon, Type5ContentAdapter type5ContentAdapter, Map tabContentMap, View v) {

        bindShowMoreLink(item.getTabList().get(3).getShowMoreText(), item.getTabList().get(3).getShowMoreRouteUrl(), tvCity, item.getTabList().get(3).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv4, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv5, Color.parseColor("#333333"));
        ivtab1icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivtab2icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivtab3icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivtab4icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian2));
        ivtab5icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));

        helper.setTextBold(R.id.tv4);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv3);
        helper.setTextNormal(R.id.tv1);
        helper.setTextNormal(R.id.tv5);
        Collection list = (Collection) tabContentMap.get(item.getTabList().get(3).getTabId());
        type5ContentAdapter.setList(list);
        type5ContentAdapter.notifyDataSetChanged();

    }

    /**
     * Selects tab index 4 (label tv5, icon zhuo2); the tab list must hold at least 5 entries.
     */
    private void bindTab4Content(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView tvCity, BaseViewHolder helper, ImageView ivtab1icon, ImageView ivtab2icon, ImageView ivtab3icon, ImageView ivtab4icon, ImageView ivtab5icon, Type5ContentAdapter type5ContentAdapter, Map tabContentMap, View v) {

        bindShowMoreLink(item.getTabList().get(4).getShowMoreText(), item.getTabList().get(4).getShowMoreRouteUrl(), tvCity, item.getTabList().get(4).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv5, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        ivtab1icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivtab2icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivtab3icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivtab4icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        ivtab5icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo2));

        helper.setTextBold(R.id.tv5);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv3);
        helper.setTextNormal(R.id.tv4);
        helper.setTextNormal(R.id.tv1);
        Collection list = (Collection) tabContentMap.get(item.getTabList().get(4).getTabId());
        type5ContentAdapter.setList(list);
        type5ContentAdapter.notifyDataSetChanged();

    }

    /*
        * 登录模块
        * */
    private void bindLoginStatus(boolean isManage, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO entity) {
        try {
            View ll_no_login = helper.getView(R.id.ll_no_login);//未登陆
            View ll_logged_in = helper.getView(R.id.ll_logged_in);//登陆但&无等级
            View ll_logged_in_levei = helper.getView(R.id.ll_logged_in_level);//登陆&等级
            View mView = helper.itemView;

            // The login flag is read from SPUtils and defaults to false, so a missing value counts
            // as logged out.
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {//未登录
                ll_no_login.setVisibility(View.VISIBLE);
                ll_logged_in.setVisibility(View.GONE);
                ll_logged_in_levei.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                // The row height is set on each bind because holders are recycled. The logged-out
                // and low-level states use 140dp, the high-level state uses 70dp.
                layoutParams.height = DisplayUtil.dip2px(getContext(), 140);
                mView.setLayoutParams(layoutParams);
                View btn_login = helper.getView(R.id.tv_login);
                btn_login.setOnClickListener(this::onLoginClick);
            } else {
                // With a null or empty item list the logged-in panel shows, but the height is not
                // reset, so it keeps whatever height the recycled view had.
                if (entity.getItemList() == null || entity.getItemList().isEmpty()) {
                    ll_no_login.setVisibility(View.GONE);
                    ll_logged_in.setVisibility(View.VISIBLE);
                    ll_logged_in_levei.setVisibility(View.GONE);
                } else {
                    // Only the first item decides the level and feeds the card.
                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO itemListDTO = entity.getItemList().get(0);
                    if (itemListDTO.getLevel() <= 1) {
                        ll_no_login.setVisibility(View.GONE);
                        ll_logged_in.setVisibility(View.VISIBLE);
                        ll_logged_in_levei.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                        layoutParams.height = DisplayUtil.dip2px(getContext(), 140);
                        mView.setLayoutParams(layoutParams);
                        bindSimpleCard(helper, itemListDTO);
                    } else {
                        ll_no_login.setVisibility(View.GONE);
                        ll_logged_in.setVisibility(View.GONE);
                        ll_logged_in_levei.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                        layoutParams.height = DisplayUtil.dip2px(getContext(), 70);
                        mView.setLayoutParams(layoutParams);
                        bindCardView(helper, itemListDTO);
                    }


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载直播列表
     */
    private void bindLiveSection(boolean isManage, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        // Any failure while binding, including a bad title colour, is printed and the rest of the
        // bind is skipped.
        try {
            RelativeLayout tvCity0 = (RelativeLayout) helper.getView(R.id.rl_top_live);
            RelativeLayout tvCity = (RelativeLayout) helper.getView(R.id.rl_top_livetitle);
            HorizontalRecyclerView type13_RecyclerViewShop = (HorizontalRecyclerView) helper.getView(R.id.header_live_re);
            TextView tv_top_livetitle = helper.getView(R.id.tv_top_livetitle);
            TextView tv_top_livemore = helper.getView(R.id.tv_top_livemore);
            ImageView ivAd = helper.getView(R.id.iv_icon);

            tv_top_livetitle.setText(item.getTitle() + "");
            // Color.parseColor throws on null or malformed input, which goes to the catch below
            // and skips the rest of the bind.
            helper.setTextColor(R.id.tv_top_livetitle, Color.parseColor(item.getTitleColor()));
            tv_top_livemore.setText(item.getShowMoreText());

            tv_top_livemore.setOnClickListener(v -> onShowMoreClick(item, v));

            // The whole live block hides when there are no items.
            if (item.getItemList() != null && item.getItemList().size() > 0) {
                tvCity0.setVisibility(View.VISIBLE);
                // The "more" link shows only when isManage is true.
                if (isManage) {
                    tv_top_livemore.setVisibility(View.VISIBLE);
                } else {
                    tv_top_livemore.setVisibility(View.GONE);
                }

                // A new manager and adapter are built on every bind, so a recycled holder never
                // keeps the previous row's data.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                type13_RecyclerViewShop.setLayoutManager(layoutManager);
                BaseQuickAdapter adapter = new ZJZhiBoAdapter(item.getItemList(), getContext());
                type13_RecyclerViewShop.setLayoutManager(layoutManager);
                type13_RecyclerViewShop.setAdapter(adapter);

                type13_RecyclerViewShop.setOnFooterActionListener(new HorizontalRecyclerView.OnFooterActionListener() {
                    @Override
                    public void onFooterAction() {
                        String routeUrl = item.getShowMoreRouteUrl();
                        // Navigation runs only for a non-empty route, so a blank route makes the
                        // footer action do nothing.
                        if (routeUrl != null && routeUrl.length() > 0) {
                            AppLinksUtil.getlinkport(routeUrl, getContext());
                        }

                    }
                });

                adapter.setOnItemClickListener((adapter1, view, position) -> onGridItemClick(item, adapter1, view, position));
            } else {
                tvCity0.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*
    * 横向滚动的内容列表
    * */
    private void bindType6Content(boolean isManage, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {

        // This builder is never used; removing it changes nothing.
        new StringBuilder().append("title=").append(item.getTitle());
        RecyclerView typeContentRecycler = (RecyclerView) helper.getView(R.id.recyclerViewContent6);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        typeContentRecycler.setLayoutManager(layoutManager);
        // A fresh adapter is created per bind with the section's title, subtitle, colour and id;
        // its items come from setList just below.
        Type6ContentAdapter type6ContentAdapter = new Type6ContentAdapter(item.getTitle(), item.getSubTitle(), item.getSubTitleColor(), item.getSkeletonId());
        typeContentRecycler.setLayoutManager(layoutManager);
        typeContentRecycler.setAdapter(type6ContentAdapter);
        type6ContentAdapter.setList(item.getItemList());
    }
}
