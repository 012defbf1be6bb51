/*
 * Binds suggested-course items into list rows through BaseQuickAdapter, which inflates
 * item_spacesuggest_layout and calls convert once per item. Each row shows the goods name, the
 * show time coloured by live status, a status tag, a rounded cover loaded by Glide and an author
 * and play-count line. A row tap is forwarded to the listener registered through
 * setOnitemClickLintener.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.LiveSpaceDetailsBean;
import com.easefun.polyv.livecloudclass.modules.widget.GlideRoundTransform;

public class NewSpaceSuggestCourseAdapter extends BaseQuickAdapter<LiveSpaceDetailsBean.Data.SuggestGoodsList, BaseViewHolder> {

    /**
     * Null until setOnitemClickLintener is called; while it is null, row taps do nothing.
     */
    private OnitemClick onitemClick;

    public NewSpaceSuggestCourseAdapter() {
        super(R.layout.item_spacesuggest_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveSpaceDetailsBean.Data.SuggestGoodsList data) {
        helper.setText(R.id.contenttitle, data.getGoodsName()+"");
        helper.setText(R.id.tv_live_state, data.getShowTime()+"");
        // Only status 1 gets the red time text; every other value, including 2 and 3, gets grey.
        if (data.getLiveStatus() == 1) {
            helper.setTextColor(R.id.tv_live_state, getContext().getResources().getColor(R.color.textFF4141));
        } else {
            helper.setTextColor(R.id.tv_live_state, getContext().getResources().getColor(R.color.text999));
        }
        // Only statuses 1, 2 and 3 set a tag image; for any other value the view keeps the image
        // it was last given.
        if (data.getLiveStatus() == 1) {
            helper.setImageResource(R.id.iv_tag, R.drawable.zhibo);
        } else if (data.getLiveStatus() == 2) {
            helper.setImageResource(R.id.iv_tag, R.drawable.yugao);
        } else if (data.getLiveStatus() == 3) {
            helper.setImageResource(R.id.iv_tag, R.drawable.huifang);
        }
        ImageView roundpic = helper.getView(R.id.iv);
        // The same top1 drawable is shown while loading and when loading fails, and
        // GlideRoundTransform rounds the loaded bitmap.
        Glide.with(getContext()).load(data.getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.top1).error(R.drawable.top1)
                .transform(new GlideRoundTransform(getContext()))).into(roundpic);
        helper.setText(R.id.tv_author, data.getAuthorName() + " | " + data.getPlayCountDesc());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    // The position is read when the tap happens and reduced by one, so a row at
                    // adapter position 3 reports 2.
                    onitemClick.onItemClick(helper.getAdapterPosition() - 1);
                }
            }
        });
    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

}
