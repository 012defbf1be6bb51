/*
 * Draws a row of category tabs in which one position, 0 at first, is shown as selected with blue,
 * larger text and a visible underline. setSelectPos stores a new position and redraws every tab so
 * the old one loses its styling. A tab whose badge content is non-empty shows a badge in its own
 * text and background colours, placed after layout against the right edge of the tab text, and
 * that tab's height shrinks from 30dp to 27dp.
 */
package com.mivovia.top.framework.client.systempackage;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SysPackageBean;
import com.mivovia.top.framework.client.utils.DisplayUtil;

import org.jetbrains.annotations.NotNull;

public class SysPackageTabsAdapter extends BaseQuickAdapter<SysPackageBean.DataDTO.CategoryList, BaseViewHolder> {


    /**
     * Compared with each holder's position in convert. It is not bounds-checked, so a value
     * outside the list simply leaves no tab selected.
     */
    private int selectedPos = 0;

    public SysPackageTabsAdapter( ) {
        super(R.layout.item_first_tabs);
    }

    /**
     * notifyDataSetChanged is needed because both the old and new tab change their look, and
     * convert reads selectedPos only when a row is bound.
     */
    public void setSelectPos(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SysPackageBean.DataDTO.CategoryList categoryList) {
        // The text view is forced visible and the image gone on every bind, so these tabs always
        // show text.
        baseViewHolder.setVisible(R.id.tv, true);
        baseViewHolder.setGone(R.id.iv, true);
        baseViewHolder.setText(R.id.tv, categoryList.getTabName());

        // getBadgeContent must not return null here, and getBadgeColor must then be a colour
        // string that Color.parseColor accepts.
        if (!categoryList.getBadgeContent().isEmpty()) {
            baseViewHolder.getView(R.id.tip).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tip, categoryList.getBadgeContent());
            baseViewHolder.setTextColor(R.id.tip, Color.parseColor(categoryList.getBadgeColor()));
            // Without a badge background colour the tip keeps whatever background it already has.
            if (!TextUtils.isEmpty(categoryList.getBadgeBgColor())) {
                // The tip background must be a GradientDrawable. It is mutated before recolouring,
                // so other views sharing the same drawable state keep their own colour.
                GradientDrawable gradientDrawable = (GradientDrawable) baseViewHolder.getView(R.id.tip).getBackground().mutate();
                gradientDrawable.setColor(Color.parseColor(categoryList.getBadgeBgColor()));
                baseViewHolder.getView(R.id.tip).setBackground(gradientDrawable);
            }
            // Posting defers the margin update until the text has been laid out, because
            // getMeasuredWidth may still be 0 during binding.
            baseViewHolder.getView(R.id.tv).post(new Runnable() {
                @Override
                public void run() {
                    int width = baseViewHolder.getView(R.id.tv).getMeasuredWidth();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseViewHolder.getView(R.id.tip).getLayoutParams();
                    // The badge starts 2dp before the text's right edge, so it overlaps the tab
                    // text slightly. The pixel amount comes from DisplayUtil.dip2px.
                    layoutParams.leftMargin = width - DisplayUtil.dip2px(getContext(), 2.0f);
                    baseViewHolder.getView(R.id.tip).setLayoutParams(layoutParams);
                }
            });
        } else {
            baseViewHolder.getView(R.id.tip).setVisibility(View.GONE);
        }
        // Width wraps the content. The height is 27dp when a badge is shown and 30dp otherwise,
        // and it is set on every bind because holders are recycled.
        ViewGroup.LayoutParams layoutParams = baseViewHolder.getView(R.id.relass).getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = DisplayUtil.dip2px(getContext(), !categoryList.getBadgeContent().isEmpty() ? 27.0f : 30.0f);
        baseViewHolder.getView(R.id.relass).setLayoutParams(layoutParams);

        // The selected tab gets #1B6FDB text at size 17 and a blue underline, and all other tabs
        // get #666666 at size 15 with the underline hidden.
        if (selectedPos == baseViewHolder.getPosition()) {
            baseViewHolder.setTextColor(R.id.tv, Color.parseColor("#1B6FDB"));
            baseViewHolder.setTextSize(R.id.tv,17.0f);
            baseViewHolder.getView(R.id.ll_line).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ll_line).setBackgroundColor(Color.parseColor("#1B6FDB"));
        } else {
            baseViewHolder.setTextSize(R.id.tv,15.0f);
            baseViewHolder.getView(R.id.ll_line).setVisibility(View.GONE);
            baseViewHolder.setTextColor(R.id.tv, Color.parseColor("#666666"));
        }


    }
}
