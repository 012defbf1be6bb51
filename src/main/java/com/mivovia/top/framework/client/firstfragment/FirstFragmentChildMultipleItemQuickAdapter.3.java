package com.mivovia.top.framework.client.firstfragment;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.ZbKZPagerAdapter;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    String extraText;
    private Uri imageUri;

    
    private void bindPagerSection(boolean z,BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO e){
        try {
            ViewPager viewPager = holder.getView(R.id.viewpager_zb);
            TextView tvMoreZB = holder.getView(R.id.tv_more);
            TextView tvTitle = holder.getView(R.id.tvTitle);
            TextView tvintro = holder.getView(R.id.tvintro);
            RoundedCornersImageView ivRight = holder.getView(R.id.iv);
            LinearLayout ll_page = holder.getView(R.id.ll_page);
            LinearLayout ll_indicatorZB = holder.getView(R.id.ll_indicator);

            // Concatenating with "" means a null title or subtitle shows as the text "null". The
            // subtitle view is hidden below in that case, but the title view is not.
            tvTitle.setText(""+e.getTitle());
            tvintro.setText(""+e.getSubTitle());
            if (e.getSubTitle()==null){
                tvintro.setVisibility(View.GONE);
            }else if (e.getSubTitle().isEmpty()){
                tvintro.setVisibility(View.GONE);
            }else{
                tvintro.setVisibility(View.VISIBLE);
            }

            if (e.getRightIcon()==null){
                ivRight.setVisibility(View.GONE);
            }else if (e.getRightIcon().isEmpty()){
                ivRight.setVisibility(View.GONE);
            }else{
                ivRight.setVisibility(View.VISIBLE);

            }

            if (e.isShowMore()) {
                tvMoreZB.setText(""+e.getShowMoreText());
                tvMoreZB.setVisibility(View.VISIBLE);
            }else {
                tvMoreZB.setVisibility(View.GONE);

            }
            // Glide is given the right icon even when that view is hidden, and kt is shown while
            // loading and on failure.
            Glide.with(getContext()).load(e.getRightIcon()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(false)).into(ivRight);

            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFastClick gates both click handlers here, so routing happens only when it
                    // returns true.
                    if (AppUtils.isFastClick()) {
                        // The icon click routes to the left icon value, not the right one.
                        AppLinksUtil.getlinkport(e.getLeftIcon(), getContext());

                    }

                }
            });

            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> listZB = e.getItemList();//直播数据

            // The inner check repeats this one, so the branch that hides ll_page never runs. A
            // section with an empty list keeps whatever visibility ll_page had from its last bind.
            // A null item list throws here, and the catch below skips the rest of the bind,
            // including the more-link listener.
            if (listZB.size() > 0) {
                if (listZB.size() > 0) {
                    ll_page.setVisibility(View.VISIBLE);
                    setPageCount(listZB.size());

                    // 动态设置ViewPager控制
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    int screenWidth = ScreenUtil.getScreenWidth(getContext());// 总宽
                    // The pager is screen width minus 80dp, which leaves a strip on the sides for
                    // the neighbouring pages. For example, on a 1080px screen at density 3 it is
                    // 1080 - 240 = 840px wide.
                    layoutParams.width = screenWidth - DisplayUtil.dip2px(getContext(), 80);
                    viewPager.setLayoutParams(layoutParams);

                    // With two offscreen pages kept on each side, at most five pages stay built
                    // around the current one. 60 is in raw pixels, not dp.
                    viewPager.setOffscreenPageLimit(2);
                    viewPager.setPageMargin(60);
                    ZbKZPagerAdapter zbAdapter = new ZbKZPagerAdapter(listZB, getContext(), e.getSkeletonId());
                    viewPager.setAdapter(zbAdapter);

                    if (listZB.size() > 1) {
                        ll_indicatorZB.setVisibility(View.VISIBLE);
                        // Old dots from an earlier bind of this holder are cleared first, so the
                        // indicator holds exactly one 9x2dp dot per item.
                        ll_indicatorZB.removeAllViews();
                        for (int i = 0; i < listZB.size(); i++) {
                            View view = new View(getContext());
                            view.setBackgroundResource(R.drawable.jj_transfer);
                            view.setEnabled(false);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getContext(), (float) 9), DisplayUtil.dip2px(getContext(), (float) 2));
                            // Every dot after the first gets a 4dp left gap. Only the first starts
                            // enabled, which marks it as selected.
                            if (i != 0) {
                                params.leftMargin = DisplayUtil.dip2px(getContext(), 4);
                            } else {
                                //第一个点默认高亮
                                view.setEnabled(true);
                            }

                            ll_indicatorZB.addView(view, params);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the indicator's space, so a single-item
                        // pager keeps the same layout height.
                        ll_indicatorZB.setVisibility(View.INVISIBLE);
                    }
                    // A new listener is added on every bind, and earlier ones are not removed.
                    // After a view is recycled, each page change runs every listener added so far.
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                            //viewPager滚动
                        }

                        @Override
                        public void onPageSelected(int i) {
                            //viewPager选择
                            ll_indicatorZB.getChildAt(scrollOffset).setEnabled(false);
                            ll_indicatorZB.getChildAt(i).setEnabled(true);
                            // This remembers the selected page so the next selection can switch
                            // that dot off before switching on the new one.
                            scrollOffset = i;
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                            //viewPager滚动状态变化
                        }
                    });
                    viewPager.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } else {
                    // 数据为空
                    ll_page.setVisibility(View.GONE);
                }
            }

            tvMoreZB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(e.getShowMoreRouteUrl(), getContext());

                    }

                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * This is the index of the selected page, shared by every pager section this adapter binds.
     */
    private int scrollOffset;//当前选中页

    /**
     * This handler needs at least three items and onItemIndex1Click at least two. A shorter list
     * throws IndexOutOfBoundsException.
     */
    private void onItemIndex2Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO e, View view){
        if (AppUtils.isFastClick()) {
            reportItemClick(1, "", e.getItemList().get(2).getItemId(), "查看金刚区", e.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(e.getItemList().get(2).getRouteUrl(), getContext());
        }
    }
    private void onItemIndex1Click(FirstChildFragmentBean.DataDTO.SkeletonListDTO e, View view){
        if (AppUtils.isFastClick()) {
            reportItemClick(1, "", e.getItemList().get(1).getItemId(), "查看金刚区", e.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(e.getItemList().get(1).getRouteUrl(), getContext());
        }
    }

    /**
     * Tab four uses index 3 of the tab list. Unlike selectTabOne, it does not reset tv5's colour
     * or a fifth icon.
     */
    private void selectTabFour(FirstChildFragmentBean.DataDTO.SkeletonListDTO e, TextView tvMoreTabRight, BaseViewHolder holder, ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, ImageView ivTab4, Type5ContentAdapter type5TypeAdapter, Map mapTabData, View rv){
        bindShowMore(e.getTabList().get(3).getShowMoreText(), e.getTabList().get(3).getShowMoreRouteUrl(), tvMoreTabRight, e.getTabList().get(3).getProductId(), e.getSkeletonId());
        holder.setTextColor(R.id.tv4, Color.parseColor("#1B6FDB"));
        holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        ivTab1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        ivTab2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivTab3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivTab4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian2));
        holder.setTextBold(R.id.tv4);
        holder.setTextNormal(R.id.tv2);
        holder.setTextNormal(R.id.tv3);
        holder.setTextNormal(R.id.tv1);
        holder.setTextNormal(R.id.tv5);

        // The tab's content list comes from mapTabData by tabId. A missing key passes null to
        // setList.
        type5TypeAdapter.setList((Collection) mapTabData.get(e.getTabList().get(3).getTabId()));
        type5TypeAdapter.notifyDataSetChanged();
    }

    /**
     * Tab one uses index 0 of the tab list. Its text turns blue and bold, and the other four tabs
     * are reset to grey and normal with their unselected icons.
     */
    private void selectTabOne(FirstChildFragmentBean.DataDTO.SkeletonListDTO e, TextView tvMoreTabRight,BaseViewHolder holder, ImageView ivTab1, ImageView ivTab2,ImageView ivTab3, ImageView ivTab4, ImageView ivTab5, Type5ContentAdapter type5TypeAdapter, Map mapTabData, View rv){
        bindShowMore(e.getTabList().get(0).getShowMoreText(), e.getTabList().get(0).getShowMoreRouteUrl(), tvMoreTabRight, e.getTabList().get(0).getProductId(), e.getSkeletonId());
        holder.setTextColor(R.id.tv1, Color.parseColor("#1B6FDB"));
        holder.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv3, Color.parseColor("#333333"));
        holder.setTextColor(R.id.tv5, Color.parseColor("#333333"));
        ivTab1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin2));
        ivTab2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        ivTab3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she1));
        ivTab4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        ivTab5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.zhuo1));
        holder.setTextBold(R.id.tv1);
        holder.setTextNormal(R.id.tv2);
        holder.setTextNormal(R.id.tv3);
        holder.setTextNormal(R.id.tv4);
        holder.setTextNormal(R.id.tv5);

        type5TypeAdapter.setList((Collection) mapTabData.get(e.getTabList().get(0).getTabId()));
        type5TypeAdapter.notifyDataSetChanged();
    }

}
