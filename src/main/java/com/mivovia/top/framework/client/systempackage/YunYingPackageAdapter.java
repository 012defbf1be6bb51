/*
 * Shows recommended course packages as list rows built from goods items, filling each row's title,
 * intro, mark, cover image, extra intro and a horizontal strip of tab labels. An intro containing
 * "#" is drawn as two coloured parts. Tapping a tab label opens that tab's route through
 * AppLinksUtil, subject to AppUtils.isFastClick(). Each bind builds a fresh label list and adapter
 * from the item, so rows keep no state between binds.
 */
package com.mivovia.top.framework.client.systempackage;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.YunYingDetailsBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 运营推荐
 */
public class YunYingPackageAdapter extends BaseQuickAdapter<YunYingDetailsBean.DataDTO.GoodsListDTO, BaseViewHolder> {

    /**
     * Every row is inflated from item_yunying_package, so each view id looked up in convert must
     * exist in that layout.
     */
    public YunYingPackageAdapter() {
        super(R.layout.item_yunying_package);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, YunYingDetailsBean.DataDTO.GoodsListDTO item) {
        baseViewHolder.setText(R.id.tv_title, item.getProductName());  //课程名称
        //课程描述介绍
        if (item.getIntro().contains("#")) {
            // Only the first two "#"-separated parts are used: "a#b#c" shows "a" grey and "b"
            // blue, and "c" is dropped. An intro of just "a#" keeps an empty second part.
            String[] str_array = item.getIntro().split("#", -1);//例如：你好，我正在吃苹果，你呢#吃饭#你也去吃吧
            String fstr = str_array[0];//你好，我正在吃苹果，你呢
            String tstr = str_array[1];//吃饭
            String tqstr = fstr + tstr;//你好，我正在吃苹果，你呢       吃饭
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tqstr);//创建SpannableStringBuilder对象
            // With fstr "ab" and tstr "cd" the text is "abcd": grey covers 0 to 2 and blue covers
            // 2 to 4, so the two spans meet but never overlap.
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#666666"));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
            stringBuilder.setSpan(foregroundColorSpan2, 0, fstr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第一段设为灰色
            stringBuilder.setSpan(foregroundColorSpan, fstr.length(), (fstr.length() + tstr.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第二段设为蓝色
            baseViewHolder.setText(R.id.tv_subtitle, stringBuilder);//在TextView中显示出来
        } else {
            baseViewHolder.setText(R.id.tv_subtitle, item.getIntro());  //课程描述介绍
        }
        baseViewHolder.setText(R.id.tv_size, item.getMark());
        RoundedCornersImageView iv = baseViewHolder.getView(R.id.iv);      //封面
        ImageView mark_iv = baseViewHolder.getView(R.id.iv_label);  //角标
        View line = baseViewHolder.getView(R.id.viewL);
        // The divider is hidden only for the final row; with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        line.setVisibility(baseViewHolder.getPosition() == (getData().size() - 1) ? View.GONE : View.VISIBLE);
        // The cover is center-cropped and then rounded by GlideRoundTransform; this second apply
        // is added to the placeholder options applied just before it.
        RequestOptions glideOptions = new RequestOptions().centerCrop()
                .transform(new GlideRoundTransform(getContext()));
        Glide.with(getContext())
                .load(item.getLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true))
                .apply(glideOptions)
                .into(iv);
        ImageView praise = baseViewHolder.getView(R.id.iv_edit); //点赞
        // The praise icon is hidden on every row of this list.
        praise.setVisibility(View.GONE);
        TextView textView = baseViewHolder.getView(R.id.tv_inm);//更多介绍
        // An empty extra intro hides the view, so its text is set but not shown.
        textView.setVisibility(item.getMoreIntro().isEmpty() ? View.GONE : View.VISIBLE);
        baseViewHolder.setText(R.id.tv_inm, item.getMoreIntro());
        RecyclerView labelRecyc = baseViewHolder.getView(R.id.lin_label);//标签Tab
        //标签tab点击
        if (item.getTabList() != null && item.getTabList().size() > 0) {
            labelRecyc.setVisibility(View.VISIBLE);
            // Label text is copied in tab-list order, so a label's adapter position is also its
            // index in getTabList().
            List<String> labelList = new ArrayList<>();
            labelList.clear();
            for (int a = 0; a < item.getTabList().size(); a++) {
                labelList.add(item.getTabList().get(a).getTabName());
            }
            // A new horizontal layout manager and LabelAdapter are attached on every bind,
            // replacing whatever the recycled row held before.
            LinearLayoutManager layMan = new LinearLayoutManager(getContext());
            layMan.setOrientation(LinearLayoutManager.HORIZONTAL);
            labelRecyc.setLayoutManager(layMan);
            LabelAdapter memberAdapter = new LabelAdapter(labelList);
            labelRecyc.setAdapter(memberAdapter);
            // The lambda keeps this row's item, so a tap looks up the tab in the item that was
            // last bound to the row.
            memberAdapter.setOnItemClickListener((adapter, view, position) -> openTabLink(item, adapter, view, position));
        } else {
            // INVISIBLE keeps the label strip's space in the layout, so rows with and without tabs
            // stay the same height.
            labelRecyc.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 标签Tab
     */
    private void openTabLink(YunYingDetailsBean.DataDTO.GoodsListDTO item, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //标签Tab
        if (AppUtils.isFastClick()) {
            // The position from LabelAdapter indexes the same tab list that produced the labels,
            // and the route is opened only when AppUtils.isFastClick() returns true.
            AppLinksUtil.getlinkport(item.getTabList().get(position).getRouteUrl(), getContext());
        }
    }
}
