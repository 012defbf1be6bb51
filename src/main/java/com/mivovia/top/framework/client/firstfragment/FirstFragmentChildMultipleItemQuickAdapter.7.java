package com.mivovia.top.framework.client.firstfragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.ZTPagerAdapter;
import com.mivovia.top.framework.client.adapter.ZbPagerAdapter;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import java.util.List;
import java.util.Map;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    private Uri imageUri;
    String headerTitle;
    AppCompatActivity activity;
    private String label;
    private int pageType;

    private void onItemFourClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        // isFastClick gates both the report and the navigation, so a rejected tap does neither.
        if (AppUtils.isFastClick()) {
            // This reads item index 4, so the skeleton's item list must have at least 5 entries or
            // this throws.
            reportAiRecLog(1, "", item.getItemList().get(4).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(4).getRouteUrl(), getContext());
        }
    }

    private void onType9ItemClick(Type9Adapter type9Adapter, BaseQuickAdapter clickedAdapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            // The route is read from the Type9 adapter's own data at the clicked position, not
            // from the adapter passed in as clickedAdapter.
            AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO) type9Adapter.getData()
                    .get(position)).getRouteUrl(), getContext());
        }
    }

    private void adjustVolume(float delta, Context context) {
        // Any failure, including a missing audio service, is printed and swallowed, so the volume
        // just stays as it was.
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // delta 大于 0 时减小音量，否则增大音量，每次调整最大音量的十分之一
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            + (delta > 0 ? -1 : 1) * 0.1 * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemFiveClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        if (AppUtils.isFastClick()) {
            // This reads index 5 and needs at least 6 items.
            reportAiRecLog(1, "", item.getItemList().get(5).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(5).getRouteUrl(), getContext());
        }
    }

    private void showFirstTabPage(Map<String, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tracks, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, ViewPager vp, View view) {
        // The pager shows the track list keyed by the first tab's id. A missing key passes null to
        // the adapter.
        vp.setAdapter(new ZbPagerAdapter(tracks.get(item.getTabList().get(0).getTabId()), getContext(), item.getSkeletonId()));
    }

    //    空中课堂
    private void bindClassStageSection(boolean isFist,BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO dataDTO) {
//    空中课堂，班级阶段期数据展示区域
        try {
            ViewPager mCategoryVp = helper.getView(R.id.viewpager_zb);

            TextView tvMore = helper.getView(R.id.tv_more);
            TextView vTab1 = helper.getView(R.id.tvTitle);
            TextView vTab2 = helper.getView(R.id.tvTitle2);
            TextView vTitle = helper.getView(R.id.tvTitle1);
            LinearLayout lltab = helper.getView(R.id.lltab);

            // Appending "" turns a null title into the text "null" instead of passing null to
            // setText.
            vTitle.setText(dataDTO.getTitle() + "");
            tvMore.setText(dataDTO.getShowMoreText() + "");
            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> itemList =
                    dataDTO.getItemList();
            // The tab strip is shown only when there are at least two items, since both index 0
            // and index 1 are read. With one item or none the strip is hidden and only the pager
            // is bound.
            if (itemList.size() > 1) {
                lltab.setVisibility(View.VISIBLE);
                vTab1.setText(itemList.get(0).getTopTitle() + "");
                vTab2.setText(itemList.get(1).getTopTitle() + "");
                vTab1.setTextColor(Color.parseColor("#1B6FDB"));
                vTab1.setTypeface(Typeface.DEFAULT_BOLD);
                // This reset is immediately followed by setting the bacgzt1 background again, so
                // tab 2 always ends up with that background here.
                vTab2.setBackgroundResource(0);

                vTab2.setTextColor(Color.parseColor("#666666"));
                vTab2.setTypeface(Typeface.DEFAULT);
                vTab2.setBackgroundResource(R.drawable.bacgzt1);

                // This is called before the adapter is set further down, so the pager has no
                // adapter yet at this point.
                mCategoryVp.setCurrentItem(0);

//                                    设置适当的离屏页数量
                mCategoryVp.setOffscreenPageLimit(2);

                vTab1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These three tab handlers must keep the same styles: blue bold for the
                        // selected tab and grey regular for the other. The page-change listener
                        // also restyles the tabs on swipe.
                        vTab1.setTextColor(Color.parseColor("#1B6FDB"));
                        vTab1.setTypeface(Typeface.DEFAULT_BOLD);
                        vTab1.setBackgroundResource(0);

                        vTab2.setTextColor(Color.parseColor("#666666"));
                        vTab2.setTypeface(Typeface.DEFAULT);
                        vTab2.setBackgroundResource(R.drawable.bacgzt1);

                        mCategoryVp.setCurrentItem(0);
                    }
                });

                vTab2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vTab1.setTextColor(Color.parseColor("#666666"));
                        vTab1.setTypeface(Typeface.DEFAULT);
                        vTab1.setBackgroundResource(R.drawable.bacgzt2);

                        vTab2.setTextColor(Color.parseColor("#1B6FDB"));
                        vTab2.setTypeface(Typeface.DEFAULT_BOLD);
                        vTab2.setBackgroundResource(0);

                        mCategoryVp.setCurrentItem(1);
                    }
                });

            } else {
                lltab.setVisibility(View.GONE);
            }
            ZTPagerAdapter mCategoryViewPagerForFir = new ZTPagerAdapter(itemList,
                    getContext(),activity,dataDTO.getSkeletonId());
            mCategoryVp.setAdapter(mCategoryViewPagerForFir);

            // addOnPageChangeListener adds a listener on every bind, so a recycled holder collects
            // several listeners that all run the same restyling.
            mCategoryVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Any position other than 0 is styled as the second tab.
                    if (position == 0) {
                        vTab1.setTextColor(Color.parseColor("#1B6FDB"));
                        vTab1.setTypeface(Typeface.DEFAULT_BOLD);
                        vTab1.setBackgroundResource(0);

                        vTab2.setTextColor(Color.parseColor("#666666"));
                        vTab2.setTypeface(Typeface.DEFAULT);
                        vTab2.setBackgroundResource(R.drawable.bacgzt1);
                    } else {
                        vTab1.setTextColor(Color.parseColor("#666666"));
                        vTab1.setTypeface(Typeface.DEFAULT);
                        vTab1.setBackgroundResource(R.drawable.bacgzt2);

                        vTab2.setTextColor(Color.parseColor("#1B6FDB"));
                        vTab2.setTypeface(Typeface.DEFAULT_BOLD);
                        vTab2.setBackgroundResource(0);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            mCategoryVp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        // The event id is 0 because this click opens the section's "more" route,
                        // not a specific item.
                        AppUtils.aiRecLog(1,"",0,"空中课堂查看更多",dataDTO.getSkeletonId(),1);
                        AppLinksUtil.getlinkport(dataDTO.getShowMoreRouteUrl(), getContext());
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemSixClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        if (AppUtils.isFastClick()) {
            // This reads index 6 and needs at least 7 items.
            reportAiRecLog(1, "", item.getItemList().get(6).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(6).getRouteUrl(), getContext());
        }
    }

    private void bindFirstTab(Map<String, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tracks, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, ViewPager vp, TextView tv1, TextView tv2, View rl) {
        // The tab list needs at least two entries because index 1 is read below. The dot count is
        // taken from the same list the pager shows, and a missing key throws here.
        buildIndicatorDots(tracks.get(item.getTabList().get(0).getTabId()).size());
        ZbPagerAdapter detailViewPagerAdapter =
                new ZbPagerAdapter(tracks.get(item.getTabList().get(0).getTabId()), getContext(),item.getSkeletonId());
        vp.setAdapter(detailViewPagerAdapter);
        tv1.setText(item.getTabList().get(0).getTabName() + "");
        tv1.setTextColor(Color.parseColor("#333333"));
        tv1.setSelected(true);
        tv1.setTextSize(17);
        tv1.setTypeface(Typeface.DEFAULT_BOLD);

        tv2.setSelected(false);
        tv2.setTextSize(15);
        tv2.setTypeface(Typeface.DEFAULT);
        tv2.setVisibility(View.VISIBLE);
        // The separator sits before the second name, so the pair reads "A | B". bindSecondTab
        // moves it to the end of the first name instead.
        tv2.setText(" | " + item.getTabList().get(1).getTabName());
        tv2.setTextColor(Color.parseColor("#999999"));

    }

    // 设置按钮样式
    private void bindButton(BaseViewHolder holder, int viewId, String text, String textColor,
                            String bgColorStart, String bgColorEnd, String borderColorStart,
                            String borderColorEnd,String routeUrl) {
        try {
            TextView tvButton = holder.getView(viewId);
            if (!TextUtils.isEmpty(text)) {
                tvButton.setText(text);
                if (!TextUtils.isEmpty(textColor)) {
                    // Color.parseColor throws on a malformed string. The catch below then stops
                    // styling, so later steps such as the click listener are not applied.
                    tvButton.setTextColor(Color.parseColor(textColor));
                }

                // 设置背景（实心渐变）
                GradientDrawable bgDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{
                                Color.parseColor("#FFFFFF"),
                                Color.parseColor("#FFFFFF")});
                bgDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(),20)); // 设置圆角

                // Both gradient ends must be present. With only one, the white default is kept.
                if (!TextUtils.isEmpty(bgColorStart) && !TextUtils.isEmpty(bgColorEnd)) {
                    bgDrawable.setColors(new int[]{
                            Color.parseColor(bgColorStart),
                            Color.parseColor(bgColorEnd)});
                }

                // 如果有边框颜色，则设置边框
                if (!TextUtils.isEmpty(borderColorStart) && !TextUtils.isEmpty(borderColorEnd)) {
                    // 创建边框背景
                    GradientDrawable borderDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{
                                    Color.parseColor(borderColorStart),
                                    Color.parseColor(borderColorEnd)});
                    borderDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(),20)); // 设置圆角

                    // 使用LayerDrawable叠加背景和边框
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{borderDrawable, bgDrawable});
                    int borderThickness = DisplayUtil.dip2px(getContext(),1); // 1dp转换为px
                    // Index 1 is the fill layer. Insetting layer 0 instead would hide the border.
                    layerDrawable.setLayerInset(1, borderThickness, borderThickness, borderThickness, borderThickness);
                    tvButton.setBackground(layerDrawable);
                } else {
                    tvButton.setBackground(bgDrawable);
                }
            } else {
                // With no text the button is hidden as INVISIBLE rather than GONE, so it still
                // takes its space in the layout.
                tvButton.setVisibility(View.INVISIBLE);
            }
            // The click handler is set even when the button is invisible. It is only attached when
            // a route is present, so a recycled view may still keep an earlier listener.
            if (!TextUtils.isEmpty(routeUrl)) {
                tvButton.setOnClickListener(v->openLink(routeUrl,v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemSevenClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view){
        if (AppUtils.isFastClick()) {
            // This reads index 7 and needs at least 8 items.
            reportAiRecLog(1, "", item.getItemList().get(7).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(7).getRouteUrl(), getContext());
        }
    }

    private void bindSecondTab(Map<String, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO>> tracks, FirstChildFragmentBean.DataDTO.SkeletonListDTO item, ViewPager vp, TextView tv1, TextView tv2, View rl) {
        // This mirrors bindFirstTab for index 1. The sizes 17 and 15 and the colours #333333 and
        // #999999 mark which tab is selected.
        buildIndicatorDots(tracks.get(item.getTabList().get(1).getTabId()).size());
        ZbPagerAdapter detailViewPagerAdapter =
                new ZbPagerAdapter(tracks.get(item.getTabList().get(1).getTabId()), getContext(),item.getSkeletonId());
        vp.setAdapter(detailViewPagerAdapter);
        // The separator is appended after the first name here so the visible text stays "A | B".
        tv1.setText(item.getTabList().get(0).getTabName() + " | ");
        tv1.setTextColor(Color.parseColor("#999999"));
        tv1.setSelected(false);
        tv1.setTextSize(15);
        tv1.setTypeface(Typeface.DEFAULT);

        tv2.setTextColor(Color.parseColor("#333333"));
        tv2.setSelected(true);
        tv2.setTextSize(17);
        tv2.setVisibility(View.VISIBLE);
        tv2.setText(item.getTabList().get(1).getTabName() + "");
        tv2.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void bindLoggedInCard(BaseViewHolder holder,
                                  FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {
        // Any parse or cast failure is printed and the rest of the card is left as it was,
        // including the two bottom buttons bound at the end.
        try {
            // 获取 View 引用
            ImageView ivCardBg = holder.getView(R.id.iv_card_bg);
            TextView tvRealName = holder.getView(R.id.tv_real_name);
            TextView tvMobile = holder.getView(R.id.tv_mobile);
            TextView tvSwitchAccount = holder.getView(R.id.tv_switch_account);
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvContent = holder.getView(R.id.tv_content);
            TextView tvBtnLeft = holder.getView(R.id.tv_btn_left);
            TextView tvBtnRight = holder.getView(R.id.tv_btn_right);
            RelativeLayout rlLeftInfo = holder.getView(R.id.rl_left_info);
            TextView tvMemberTitleBtn = holder.getView(R.id.tv_member_title_btn);
            TextView tvMemberContent = holder.getView(R.id.tv_member_content);
            LinearLayout llRightTitleContent = holder.getView(R.id.ll_right_title_content);

            // Members get an 83dp left margin and everyone else 15dp. This is set on every bind so
            // a recycled row does not keep the other state's margin.
            int zx = item.isMember() ? DisplayUtil.dip2px(getContext(),83) : DisplayUtil.dip2px(getContext(),15);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) rlLeftInfo.getLayoutParams();
            layoutParams.leftMargin = zx;
            rlLeftInfo.setLayoutParams(layoutParams);
            // 设置背景图片 - 使用 Glide
            if (!TextUtils.isEmpty(item.getCardBackgroundImg())) {
                Glide.with(getContext())
                        .load(item.getCardBackgroundImg())
                        .into(ivCardBg);
            }

            // 设置基本信息
            if (!TextUtils.isEmpty(item.getRealName())) {
                tvRealName.setText(item.getRealName());
            }
            if (!TextUtils.isEmpty(item.getTitleFontColor())) {
                tvRealName.setTextColor(Color.parseColor(item.getTitleFontColor()));
            }

            // 判断是否是会员
            if (item.isMember()) {
                // 会员状态
                tvSwitchAccount.setVisibility(View.GONE);
                tvMobile.setVisibility(View.GONE);
                tvMemberContent.setVisibility(View.VISIBLE);
                llRightTitleContent.setVisibility(View.GONE);

                // 会员标题按钮
                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvMemberTitleBtn.setVisibility(View.VISIBLE);
                    tvMemberTitleBtn.setText(item.getTitle());
                    if (!TextUtils.isEmpty(item.getRightButtonFontColor())) {
                        tvMemberTitleBtn.setTextColor(Color.parseColor(item.getRightButtonFontColor()));
                    }

                    // 设置背景和圆角
                    if (!TextUtils.isEmpty(item.getTitleBgColor())) {
                        GradientDrawable bgDrawable = new GradientDrawable();
                        bgDrawable.setColor(Color.parseColor(item.getTitleBgColor()));
                        bgDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(),15)); // 15dp圆角
                        tvMemberTitleBtn.setBackground(bgDrawable);
                    }
                } else {
                    tvMemberTitleBtn.setVisibility(View.GONE);
                }

                // 会员内容
                if (!TextUtils.isEmpty(item.getContent())) {
                    tvMemberContent.setText(item.getContent());
                    if (!TextUtils.isEmpty(item.getSubtitleFontColor())) {
                        tvMemberContent.setTextColor(Color.parseColor(item.getSubtitleFontColor()));
                    }
                } else {
                    tvMemberContent.setVisibility(View.GONE);
                }
            } else {
                // 非会员状态
                tvMemberTitleBtn.setVisibility(View.GONE);
                tvMemberContent.setVisibility(View.GONE);
                llRightTitleContent.setVisibility(View.VISIBLE);

                // 手机号
                if (!TextUtils.isEmpty(item.getMobile())) {
                    tvMobile.setVisibility(View.VISIBLE);
                    tvMobile.setText(item.getMobile());
                    if (!TextUtils.isEmpty(item.getSubtitleFontColor())) {
                        tvMobile.setTextColor(Color.parseColor(item.getSubtitleFontColor()));
                    }
                } else {
                    tvMobile.setVisibility(View.GONE);
                }

                // 切换账号按钮
                if (!TextUtils.isEmpty(item.getRightButtonFontColor())) {
                    tvSwitchAccount.setTextColor(Color.parseColor(item.getRightButtonFontColor()));
                    // 设置图标颜色
                    Drawable drawable = tvSwitchAccount.getCompoundDrawables()[0];
                    if (drawable != null) {
                        // SRC_IN tints the icon with the button text colour while keeping the
                        // icon's shape.
                        drawable.setColorFilter(Color.parseColor(item.getRightButtonFontColor()),
                                PorterDuff.Mode.SRC_IN);
                    }
                }

                if (!TextUtils.isEmpty(item.getRightBgGradientStart()) &&
                        !TextUtils.isEmpty(item.getRightBgGradientEnd())) {
                    GradientDrawable bgDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{
                                    Color.parseColor(item.getRightBgGradientStart()),
                                    Color.parseColor(item.getRightBgGradientEnd())
                            });
                    bgDrawable.setCornerRadius(DisplayUtil.dip2px(getContext(),15));
                    tvSwitchAccount.setBackground(bgDrawable);
                }
                // The listener is attached for non-members only. In the member branch the button
                // is hidden and keeps whatever listener it already had.
                tvSwitchAccount.setOnClickListener(v->onRightButtonClick(v));

                // 右侧标题和内容的对齐方式：1 左对齐，2 水平居中，其他右对齐

                int gravity;
                String textAlign = item.getTextAlign();
                if (TextUtils.isEmpty(textAlign)) {
                    gravity = Gravity.END;
                } else {
                    switch (textAlign) {
                        case "1":
                            gravity = Gravity.START;
                            break;
                        case "2":
                            gravity = Gravity.CENTER_HORIZONTAL;
                            break;
                        case "3":
                        default:
                            gravity = Gravity.END;
                            break;
                    }
                }

                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(item.getTitle());
                    tvTitle.setGravity(gravity);
                    if (!TextUtils.isEmpty(item.getTitleFontColor())) {
                        tvTitle.setTextColor(Color.parseColor(item.getTitleFontColor()));
                    }
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getContent())) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(item.getContent());
                    tvContent.setGravity(gravity);
                    if (!TextUtils.isEmpty(item.getSubtitleFontColor())) {
                        tvContent.setTextColor(Color.parseColor(item.getSubtitleFontColor()));
                    }
                } else {
                    tvContent.setVisibility(View.GONE);
                }
            }

            // 分割线颜色
            View vDivider = holder.getView(R.id.v_divider);
            if (!TextUtils.isEmpty(item.getDividerColor())) {
                vDivider.setBackgroundColor(Color.parseColor(item.getDividerColor()));
            }

            // The left button passes the LeftBg colours as the fill and the LeftButton colours as
            // the border. The right button follows the same pairing.
            bindButton(holder, R.id.tv_btn_left, item.getLeftButtonText(),
                    item.getLeftButtonFontColor(), item.getLeftBgGradientStart(),
                    item.getLeftBgGradientEnd(), item.getLeftButtonGradientStart(),
                    item.getLeftButtonGradientEnd(), item.getLeftButtonRouteUrl());

            bindButton(holder, R.id.tv_btn_right, item.getRightButtonText(),
                    item.getRightButtonFontColor(), item.getRightBgGradientStart(),
                    item.getRightBgGradientEnd(), item.getRightButtonGradientStart(),
                    item.getRightButtonGradientEnd(), item.getRightButtonRouteUrl());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onShowMoreClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
        }
    }

    private void openLink(String routeUrl, View view) {
        if (AppUtils.isFastClick()) {
            // 处理点击事件，跳转到路由URL
           AppLinksUtil.getlinkport(routeUrl, getContext());
        }
    }

}
