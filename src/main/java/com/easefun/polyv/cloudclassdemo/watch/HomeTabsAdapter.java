/*
 * Binds RoomList items into spacecourse_inner_layout rows. The item whose isIsclicked flag is set
 * is drawn with a visible state icon and red text; the rest get a hidden icon with dark and grey
 * text. A tap on a row's ll view is passed to the registered onChilditemClick with the item's
 * position. This adapter never changes the flag itself.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.polyv.cloudclassdemo.R;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public class HomeTabsAdapter extends BaseQuickAdapter<LiveSpaceDetailsBean.Data.RoomList, BaseViewHolder> {
    private onChilditemClick onChilditemClick;

    public HomeTabsAdapter() {
        super(R.layout.spacecourse_inner_layout);
        addChildClickViewIds(R.id.tv_title);
    }

    public void setOnitemClickLintener(HomeTabsAdapter.onChilditemClick onChilditemClick) {
        this.onChilditemClick = onChilditemClick;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, final LiveSpaceDetailsBean.Data.RoomList activityBeans) {
        Log.d("的点点滴滴", new Gson().toJson(activityBeans));
        baseViewHolder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
                // The listener is used without a null check, so setOnitemClickLintener must be
                // called before a row can be tapped. The position is looked up from the bound item
                // at tap time, not captured at bind time.
                onChilditemClick.onChildItemClick(getItemPosition(activityBeans));
            }
        });

        if (activityBeans.isIsclicked()){
            baseViewHolder.setVisible(R.id.iv_state,true);
            baseViewHolder.setTextColor(R.id.item_title, Color.parseColor("#FF0000"));
            baseViewHolder.setTextColor(R.id.tv_item_numb,Color.parseColor("#FF0000"));

        }else {
            baseViewHolder.setVisible(R.id.iv_state,false);
            baseViewHolder.setTextColor(R.id.item_title,Color.parseColor("#111111"));
            baseViewHolder.setTextColor(R.id.tv_item_numb,Color.parseColor("#999999"));
        }

        baseViewHolder.setText(R.id.item_title,activityBeans.getItemName()+"");
        baseViewHolder.setText(R.id.tv_item_numb,activityBeans.getVideoTime()+" | "+activityBeans.getProcess());


    }
    public interface  onChilditemClick{
        void onChildItemClick(int position);
    }
}
