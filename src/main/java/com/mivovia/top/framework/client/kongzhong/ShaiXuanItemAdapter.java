/*
 * Lists sub-categories as filter tabs, each showing its name in blue when chosen and grey
 * otherwise. A tap first notifies the optional listener. Then a chosen tab is cleared, or an
 * unchosen tab becomes the only chosen one. A ShaixuanItem carrying the category id and the new
 * state is posted on the default EventBus. Finally, every row is redrawn.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ShaixuanItem;
import com.mivovia.top.framework.client.bean.SpaceGoodsListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//筛选tab适配器

public class ShaiXuanItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, kept by reference. The tap handler writes the chosen flags into these
     * same objects.
     */
    List<SpaceGoodsListBean.Data.CategoryList.SonCategoryList> sonCategoryList;
    private LayoutInflater inflater;
    private Context context;
    private  OnitemClick itemClickListener;

    public ShaiXuanItemAdapter(List<SpaceGoodsListBean.Data.CategoryList.SonCategoryList> sonCategoryList,LayoutInflater mInflater,Context mContext) {
        this.sonCategoryList =sonCategoryList;
        this.context = mContext;
        this.inflater = mInflater;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ActivityViewHolder)viewHolder).titleText.setText(""+sonCategoryList.get(position).getCategoryName());

        if(sonCategoryList.get(position).isChosed()) {
            ((ActivityViewHolder)viewHolder).titleText.setTextColor(Color.parseColor("#1B6FDB"));
        }else {
            ((ActivityViewHolder)viewHolder).titleText.setTextColor(Color.parseColor("#666666"));
        }

        ((ActivityViewHolder)viewHolder).titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before any flag changes, so it still sees the state from
                // before the tap.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                // Tapping the chosen tab deselects it, which leaves no tab chosen at all.
                if(sonCategoryList.get(position).isChosed()) {
                    sonCategoryList.get(position).setChosed(false);
                    EventBus.getDefault().post(new ShaixuanItem(sonCategoryList.get(position).getCategoryId(),false));
                    // Only one flag changed, but notifyDataSetChanged rebinds every row so every
                    // color matches the flags.
                    notifyDataSetChanged();
                }else {
                    // The event is posted before the loop updates the flags.
                    EventBus.getDefault().post(new ShaixuanItem(sonCategoryList.get(position).getCategoryId(),true));
                    // Single selection: only the clicked item stays chosen
                    for (int i = 0; i < sonCategoryList.size(); i++) {
                        // For example, with 4 tabs where tab 1 is chosen, tapping tab 3 sets tab 3
                        // true and tabs 0, 1 and 2 false.
                        if(i==position) {
                            sonCategoryList.get(i).setChosed(true);
                        }else {
                            sonCategoryList.get(i).setChosed(false);
                        }
                    }
                    // Rebinding every row clears the blue from the tab that was chosen before.
                    notifyDataSetChanged();
                }
            }


        });

    }

    @Override
    public int getItemCount() {
        return sonCategoryList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Each row is one text tab inflated from item_shaxuantab_layout.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_shaxuantab_layout, viewGroup, false));
    }

    //自定义一个接口,用于暴露点击事件
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null means a tap only toggles the tab and posts the
     * event.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);

        }
    }


}
