/*
 * Lists the selectable time periods in the dialog, one row each with show time and duration. The
 * row whose position equals selectPos gets one marker drawable and every other row gets the other.
 * selectPos starts at 0, so the first row is marked until setSelectPos moves it. The divider is
 * hidden on the last row.
 */
package com.mivovia.top.framework.client.market_insight;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.VideoRankTimeBean;

public class VideoRankTimesAdapter extends BaseQuickAdapter<VideoRankTimeBean.DataBean.DetailsListBean, BaseViewHolder> {

    private int selectPos = 0;

    public VideoRankTimesAdapter() {
        super(R.layout.item_rankvideo_tims);
    }

    /**
     * Rebinds every row so the old selection loses its marker and the new one gains it.
     */
    public void setSelectPos(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoRankTimeBean.DataBean.DetailsListBean dataBean) {
        try {
            helper.setText(R.id.tv1, dataBean.getShowTime());
            helper.setText(R.id.tv2, dataBean.getDuration());
            // With 3 periods, only position 2 equals size minus one, so only that row hides its
            // divider.
            if (helper.getPosition() == getData().size() - 1) {
                helper.getView(R.id.viewline).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.viewline).setVisibility(View.VISIBLE);
            }
            if (selectPos == helper.getPosition()) {
                helper.getView(R.id.img_select).setBackgroundResource(R.drawable.xzprice);
                ;
            } else {
                helper.getView(R.id.img_select).setBackgroundResource(R.drawable.wxzprice);
                ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
