/*
 * Binds each goods item of a course list into item_allcourse_xt_layout, filling in the name, mark,
 * intro and logo. A click on the row container opens the item's route URL through AppLinksUtil,
 * but only when AppUtils.isFastClick returns true.
 */
package com.mivovia.top.framework.client.allcourse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BaseViewHolder;

import java.util.List;

public class CourseXTAdapter extends BaseRecyclerViewAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> {
        @Override
        protected void convert(BaseViewHolder holder, final FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList item) {
            // Any exception while binding is printed and swallowed, leaving the row with whatever
            // fields were set before the failure.
            try {

                //课程名称
                holder.setText(R.id.classname, item.getProductName()+"");

                holder.setText(R.id.checktimes, item.getMark());

                // Appending an empty string turns any value into text, so a null intro shows as
                // the word null.
                holder.setText(R.id.updatenubmber, item.getIntro()+"");

                ImageView imageView = ((ImageView) holder.getView(R.id.iv));
                Glide.with(mContext).load(item.getLogoUrl())
                        .placeholder(R.mipmap.xsmf)
                        .error(R.mipmap.xsmf)
                        .into(imageView);

                // The listener captures this item, so a click routes to the item bound at that
                // time rather than whatever the row shows later.
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            AppLinksUtil.getlinkport(item.getRouteUrl(),mContext);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    public CourseXTAdapter(Context context, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> data) {
        super(context, R.layout.item_allcourse_xt_layout, data);
    }
}
