/*
 * Builds each ViewPager page from a list of ItemListDTO entries using the item_pager_zb layout.
 * instantiateItem fills in the logo, an optional tag image, product name, mark, intro and button
 * text, and attaches the view to the container. The button keeps whatever style the layout gives
 * it. Tapping a page first writes a log entry through AppUtils.aiRecLog with the constructor's
 * source code and then routes to the item's URL. destroyItem removes the view, and
 * isViewFromObject matches pages by identity.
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
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZbPagerAdapter extends PagerAdapter {

    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> items;
    private Context context;
    /**
     * Passed unchanged as the fifth argument of AppUtils.aiRecLog on every page tap.
     */
    private int LOGSOURCE;

    public ZbPagerAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> items, Context context,int LOGSOURCE) {
        this.items = items;
        this.context = context;
        this.LOGSOURCE=LOGSOURCE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pager_zb, null);
        LinearLayout rl_scale = itemView.findViewById(R.id.ll_zb);
        ImageView ivLogo = itemView.findViewById(R.id.iv_logo);
        ImageView ivTag = itemView.findViewById(R.id.iv_tag);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        TextView tvIntro = itemView.findViewById(R.id.tvintro);
        TextView tvMark = itemView.findViewById(R.id.tvmark);
        TextView tvType = itemView.findViewById(R.id.tv_type);
        // An empty footer URL hides the tag with INVISIBLE, keeping its space. Any URL containing
        // "gif" as a substring is loaded as an animated GIF; the rest go through
        // AppUtils.LoadInterImageTag.
        if(TextUtils.isEmpty(items.get(position).getFooterUrl())){
            ivTag.setVisibility(View.INVISIBLE);
        }else{
            ivTag.setVisibility(View.VISIBLE);
            String footerUrl = items.get(position).getFooterUrl();
            if(footerUrl.contains("gif")){
                Glide.with(context).asGif().load(items.get(position).getFooterUrl()).into(ivTag);
            }else {

                AppUtils.LoadInterImageTag(context,items.get(position).getFooterUrl(),ivTag);
            }
        }

        rl_scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at tap time. Logging and routing both run only when isFastClick
                // returns true.
                if (AppUtils.isFastClick()) {
                    AppUtils.aiRecLog(2,"",items.get(position).getGoodsId(),
                            "查看课程详情",LOGSOURCE,1);
                    AppLinksUtil.getlinkport(items.get(position).getRouteUrl(), context);
                }
            }
        });
        // The kt image covers both loading and failure. The memory cache is skipped, so the logo
        // reloads from disk cache or network on each page creation.
        Glide.with(context).load(items.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true)).into(ivLogo);

        tvTitle.setText(""+items.get(position).getProductName());
        tvMark.setText(""+items.get(position).getMark());
        tvIntro.setText(""+items.get(position).getIntro());
        tvType.setText(""+items.get(position).getBtnText());

        // ViewPager displays only views that the adapter adds itself.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull @NotNull ViewGroup container, int position, @NonNull @NotNull Object object) {
        container.removeView((View) object);
    }
}
