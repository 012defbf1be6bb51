/*
 * Shows a list of stages as RecyclerView rows and adds one footer row after the last stage.
 * getItemCount reserves the extra slot, getItemViewType marks the last position as the footer, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder fills only stage rows: it
 * picks a background from the publish status, writes the text fields and builds a fresh vertical
 * inner list of the stage's goods. Tapping the course-count text shows or hides that inner list
 * and swaps its arrow icon, while tapping the whole row passes the position to the listener set
 * through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SystemPackageIndexBean;

import java.util.List;

public class SystemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SystemPackageIndexBean.DataBean.StageListBean> stageList;
    /**
     * The two view type codes: itemType is used for stage rows and footType for the single
     * trailing footer.
     */
    private final int itemType = 0;
    private final int footType = 1;
    private LayoutInflater inflater;
    /**
     * Optional listener for row taps; it stays null until setOnitemClickLintener is called, and
     * the row click handler checks for null.
     */
    private OnitemClick itemClickListener;

    /**
     * Keeps the given list itself rather than a copy, so stageList must not be null; getItemCount
     * reads its size on every call.
     */
    public SystemListAdapter(List<SystemPackageIndexBean.DataBean.StageListBean> stageList, LayoutInflater inflater, Context context) {
        this.stageList = stageList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ActivityViewHolder) {

            // Status 3 and status 1 both use bacg_toplive1, and status 2 uses bacg_toplive2. Any
            // other value sets no background, so the row keeps what the layout or an earlier bind
            // of a recycled holder left.
            if (stageList.get(position).getPublishStatus() == 3) {
                ((ActivityViewHolder) holder).backgroundLayout.setBackgroundResource(R.drawable.bacg_toplive1);
            } else {
                if (stageList.get(position).getPublishStatus() == 1) {
                    ((ActivityViewHolder) holder).backgroundLayout.setBackgroundResource(R.drawable.bacg_toplive1);
                } else if (stageList.get(position).getPublishStatus() == 2) {
                    ((ActivityViewHolder) holder).backgroundLayout.setBackgroundResource(R.drawable.bacg_toplive2);
                }
            }
            ((ActivityViewHolder) holder).courseCountText.setText("" + stageList.get(position).getStageMark());
            ((ActivityViewHolder) holder).countText.setText("" + stageList.get(position).getLeftMark());
            ((ActivityViewHolder) holder).notesText.setText("" + stageList.get(position).getRightMark());
            ((ActivityViewHolder) holder).goodsNameText.setText("" + stageList.get(position).getStageName());
            ((ActivityViewHolder) holder).courseCountText.setSelected(false);
            ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.VISIBLE);


            // goodsList is read with size() without a null check, and it is final so the toggle
            // listener below can use it.
            final List<SystemPackageIndexBean.DataBean.StageListBean.GoodsListBean> goodsList = stageList.get(position).getGoodsList();
            // setCompoundDrawables uses the drawable's own bounds, so each icon gets explicit
            // bounds first. The arrow is only shown when the stage has goods.
            if (goodsList.size() > 0) {
                Drawable top = context.getResources().getDrawable(R.mipmap.xtxiangxia);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                ((ActivityViewHolder) holder).courseCountText.setCompoundDrawables(null, null, top, null);
            } else {
                Drawable top = context.getResources().getDrawable(R.mipmap.xtxiangxia);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                ((ActivityViewHolder) holder).courseCountText.setCompoundDrawables(null, null, null, null);
            }
            // A new layout manager and inner adapter are built on every bind, so a recycled holder
            // always shows the goods of the stage now at this position.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ((ActivityViewHolder) holder).innerRecyclerView.setLayoutManager(layoutManager);
            SystemListInnerAdapter adapter = new SystemListInnerAdapter(goodsList, LayoutInflater.from(context), context);
            ((ActivityViewHolder) holder).innerRecyclerView.setAdapter(adapter);

            adapter.setOnitemClickLintener(new SystemListInnerAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {

                }
            });

            // Toggles the inner list open or closed
            ((ActivityViewHolder) holder).courseCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows whose stage has no goods ignore taps on the count text, which also has
                    // no arrow in that case.
                    if (goodsList.size() > 0) {
                        // The selected flag and inner visibility are reset on every bind, so a
                        // recycled holder starts like a new one.
                        if (((ActivityViewHolder) holder).courseCountText.isSelected()) {
                            ((ActivityViewHolder) holder).courseCountText.setSelected(false);
                            ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.GONE);
                            Drawable top = context.getResources().getDrawable(R.mipmap.xtxiangxia);
                            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                            ((ActivityViewHolder) holder).courseCountText.setCompoundDrawables(null, null, top, null);
                        } else {
                            ((ActivityViewHolder) holder).courseCountText.setSelected(true);
                            ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.VISIBLE);
                            Drawable top = context.getResources().getDrawable(R.mipmap.xtxiangsh);
                            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                            ((ActivityViewHolder) holder).courseCountText.setCompoundDrawables(null, null, top, null);
                        }
                    }
                }
            });

            // Reports the position given to this bind call, not the holder's current adapter
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than these two gives null. getItemViewType only returns itemType or
        // footType.
        if (viewType == itemType) {
            ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_system_list_layout, parent, false));
            return holder;
        } else if (viewType == footType) {
            // The footer is inflated without a parent, so the layout params on its root element in
            // the layout file are not applied.
            View footView = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            FootViewHolder footViewHolder = new FootViewHolder(footView);
            return footViewHolder;
        }
        return null;
    }


    @Override
    public int getItemCount() {
        // One slot more than the number of stages, for the footer. An empty stage list gives a
        // count of 1, which is the footer alone.
        return stageList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // With three stages the count is 4, so position 3 is the footer and positions 0 to 2 are
        // stage rows.
        if ((position + 1) == getItemCount()) {
            itemViewType = footType;
        } else {
            itemViewType = itemType;
        }
        return itemViewType;
    }


    /**
     * Looks up each view of a stage row once, when the holder is created, so binding does not
     * search the view tree again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        RecyclerView innerRecyclerView;
        TextView goodsNameText, courseCountText, countText, authorText, notesText;
        LinearLayout backgroundLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);

            innerRecyclerView = itemView.findViewById(R.id.recyclerinner);
            courseCountText = itemView.findViewById(R.id.tv_course_count);
            goodsNameText = itemView.findViewById(R.id.tv_goods_name);
            authorText = itemView.findViewById(R.id.tv_author);
            notesText = itemView.findViewById(R.id.tv_notes);
            countText = itemView.findViewById(R.id.tv_count);
            backgroundLayout = itemView.findViewById(R.id.ll_bac);
        }
    }

    /**
     * Holder for the footer row; onBindViewHolder writes nothing to it.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(View view) {
            super(view);
            footerText = view.findViewById(R.id.tv_footer);
        }
    }

    /**
     * Receives the stage index of the tapped row, which is the same index used in stageList.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null stops row taps from being reported.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        itemClickListener = onitemClickLintener;
    }


}
