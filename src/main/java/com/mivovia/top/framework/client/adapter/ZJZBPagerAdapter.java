/*
 * Builds one ViewPager page per item, showing a logo, a title, an optional intro, an optional
 * footer tag image and a horizontal row of label chips from the item's tab list. Tapping the page
 * body, when AppUtils.isFastClick allows it, logs a record with the goods id and the constructor's
 * source, then opens the item's route URL. Tapping a label opens that tab's own route URL. Each
 * page is inflated fresh, added to the container and returned as its own key, which is what
 * isViewFromObject and destroyItem rely on.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZJZBPagerAdapter extends PagerAdapter {

    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> items;
    private Context context;
    /**
     * Overwritten for every page built, so it only ever points at the most recent page's label
     * adapter.
     */
    private LabelAdapter labelAdapter;
    /**
     * Passed unchanged as the fifth argument of aiRecLog on page taps.
     */
    private int source;

    public ZJZBPagerAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> items, Context context,int source) {
        this.items = items;
        this.context = context;
        this.source = source;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object from instantiateItem is the page view itself, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // Inflated without a root, so it is not attached until container.addView below, and root
        // layout params from the XML are dropped.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager_zj_zb, null);
        LinearLayout ll_zb = view.findViewById(R.id.ll_zb);
        ImageView iv_logo = view.findViewById(R.id.iv_logo);
        ImageView iv_tag = view.findViewById(R.id.iv_tag);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvintro = view.findViewById(R.id.tvintro);
        RecyclerView linLabel = view.findViewById(R.id.lin_label);

        // TextUtils.isEmpty also treats null as empty, and INVISIBLE keeps the tag's space so the
        // page layout does not shift.
        if (TextUtils.isEmpty(items.get(position).getFooterUrl())){
            iv_tag.setVisibility(View.INVISIBLE);
        }else {
            iv_tag.setVisibility(View.VISIBLE);
            // gif 标签用 Glide 的 gif 方式加载
            if (items.get(position).getFooterUrl().contains("gif")) {
                Glide.with(context).asGif().load(items.get(position).getFooterUrl()).into(iv_tag);
            }else {
                // Any URL that does not contain the substring gif anywhere goes through
                // AppUtils.LoadInterImageTag instead.
                AppUtils.LoadInterImageTag(context, items.get(position).getFooterUrl(), iv_tag);
            }
        }

        ll_zb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the log record and the navigation run only when isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    AppUtils.aiRecLog(2,
                            "",
                            items.get(position).getGoodsId(),
                            "查看课程详情",
                            source,
                            1);
                    AppLinksUtil.getlinkport(items.get(position).getRouteUrl(), context);
                }
            }
        });

        // The kt image is shown while loading and on failure, and skipMemoryCache keeps Glide from
        // serving the logo from its memory cache.
        Glide.with(context).load(items.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true)).into(iv_logo);
        // String concatenation turns a null product name into the text null instead of throwing.
        String title = "" + items.get(position).getProductName();
        tvTitle.setText(title + "");
        // The intro must be non-null because isEmpty is called on it directly, and an empty intro
        // removes the line with GONE.
        if (items.get(position).getIntro().isEmpty()) {
            tvintro.setVisibility(View.GONE);
        } else {
            tvintro.setVisibility(View.VISIBLE);
            tvintro.setText(items.get(position).getIntro() + "");
        }
        if (items.get(position).getTabList() != null && items.get(position).getTabList().size() > 0) {
            linLabel.setVisibility(View.VISIBLE);
            // Tab names are copied in list order, so label index i maps back to tab i.
            List<String> labels = new ArrayList<>();
            labels.clear();
            for (int i = 0; i < items.get(position).getTabList().size(); i++) {

                labels.add(items.get(position).getTabList().get(i).getTabName());
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            linLabel.setLayoutManager(linearLayoutManager);
            labelAdapter = new LabelAdapter(labels);
            linLabel.setAdapter(labelAdapter);
            // The page position is captured here. For example, label 1 on page 3 opens
            // items.get(3).getTabList().get(1).getRouteUrl().
            labelAdapter.setOnItemClickListener((adapter, view1, position1) -> onLabelClick(position, adapter, view1, position1));

        } else {
            // With no tabs, INVISIBLE keeps the row's height so pages with and without labels line
            // up.
            linLabel.setVisibility(View.INVISIBLE);
        }
        container.addView(view);
        return view;
    }

    private void onLabelClick(int position, BaseQuickAdapter adapter, View view, int position1) {
        AppLinksUtil.getlinkport(items.get(position).getTabList().get(position1).getRouteUrl(), context);

    }

    @Override
    public void destroyItem(@NonNull @NotNull ViewGroup container, int position, @NonNull @NotNull Object object) {
        // Removes the page view that instantiateItem added, since that view is the object passed
        // back here.
        container.removeView((View) object);
    }

}
