/*
 * Renders a list of selectable columns, one per DescListBean, each holding a vertical inner list
 * built from the bean's desc entries. The selected index lives in selectedPosition and is copied
 * into each bean's selected flag whenever a row is bound or setSelectedPosition runs. Taps on a
 * row, its root layout or its inner list all go through dispatchColumnClick to the registered
 * listener with the row's position. The first and last desc entries' bgColor strings tint the root
 * background and the top and bottom cap views. The selected column also gets negative vertical
 * margins, visible caps, an elevation shadow and a rounded outline.
 */
package com.mivovia.top.framework.client.exclusivespace.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.exclusivebean.XZHMemberRightsBean;
import com.mivovia.top.framework.client.utils.DisplayUtil;

import java.util.List;

/**
 * 一级：权益切换adapter
 */
public class XZHMemberRightAdapter extends RecyclerView.Adapter<XZHMemberRightAdapter.ViewHolder> {

    /**
     * Held by reference: setSelectedPosition and onBindViewHolder write selected flags straight
     * into these beans.
     */
    private List<XZHMemberRightsBean.DescListBean> rightsList;
    /**
     * -1 means no column is selected; range checks elsewhere treat any negative value as none.
     */
    private int selectedPosition = -1; // 当前选中的position

    /**
     * Receives the adapter position of the tapped column.
     */
    public interface OnColumnClickListener {
        void onColumnClick(int position);
    }

    private OnColumnClickListener columnClickListener;

    /**
     * Takes the first bean already flagged selected. For flags [false, true, true]
     * selectedPosition becomes 1, and binding row 2 later clears its flag because it does not
     * match.
     */
    public XZHMemberRightAdapter(List<XZHMemberRightsBean.DescListBean> rightsList) {
        this.rightsList = rightsList;
        if (rightsList != null) {
            for (int i = 0; i < rightsList.size(); i++) {
                if (rightsList.get(i). isSelected()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    /**
     * 单独设置选中的那个子项：取消旧的选中，设置新的选中
     *
     * @param position 当前选中的position
     */
    public void setSelectedPosition(int position) {
        // Out-of-range positions are ignored, including any position when the list is null, since
        // getItemCount is then 0.
        if (position < 0 || position >= getItemCount()) return;
        // The old index is range-checked because it may still be -1 when nothing was selected
        // before.
        if (selectedPosition >= 0 && selectedPosition < rightsList.size()) {
            rightsList.get(selectedPosition).setSelected(false);
        }
        selectedPosition = position;
        rightsList.get(position).setSelected(true);
        // A full refresh is used because both the old and the new row change background, margins,
        // cap height and elevation.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_xzh_member_right_column, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        XZHMemberRightsBean.DescListBean descListBean = rightsList.get(position);
        Context context = holder.itemView.getContext();

        // The bean flag is overwritten from selectedPosition, so after binding at most one bean
        // stays flagged.
        boolean isSelected = position == selectedPosition;
        descListBean.setSelected(isSelected);

        // The lambda captures the position passed to this bind call and reports that value when
        // tapped.
        View.OnClickListener colClickListener = v -> {
            dispatchColumnClick(position, v);
        };

        // 给整条、根布局和内层列表添加同一个点击监听
        holder.itemView.setOnClickListener(colClickListener);
        holder.rootLayout.setOnClickListener(colClickListener);
        holder.innerRecyclerView.setOnClickListener(colClickListener);


        // 获取第一个元素的属性值
        String colStartColor = null;
        // Styling runs only for a non-empty desc list; with null or empty desc, a recycled holder
        // keeps the style of the row it showed before.
        if (descListBean.getDesc() != null && !descListBean.getDesc().isEmpty()) {
            // Example: desc bgColors "#FF0000", "#00FF00", "#0000FF" give "#FF0000" for the top
            // cap and root, and "#0000FF" for the bottom cap. A single entry supplies both
            // colours.
            colStartColor = descListBean.getDesc().get(0).getBgColor();
            // 统一入口：Bean 数据驱动所有样式（此时 setSelected 已赋值，getDesc() 保证非空）
            String colBottomColor = descListBean.getDesc().get(descListBean.getDesc().size() - 1).getBgColor();
            applyItemStyle(holder, isSelected, colStartColor, colBottomColor, context);
        }

        if (!TextUtils.isEmpty(colStartColor) && holder.colorDrawable != null) {
            try {
                int colorInt = Color.parseColor(colStartColor);
                holder.colorDrawable.setColor(colorInt);
            } catch (Exception ignored) {
            }
        }

        // 设置内层列表数据（仅逻辑控制）
        if (descListBean.getDesc() != null) {
            // A new inner adapter and layout manager are created on every bind, so the inner list
            // always reflects the current desc list.
            XZHMemberInnerAdapter innerAdapter = new XZHMemberInnerAdapter(descListBean.getDesc());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.innerRecyclerView.setLayoutManager(layoutManager);

            // Nested scrolling is off because the inner list is given its full content height
            // below and never scrolls on its own.
            holder.innerRecyclerView.setNestedScrollingEnabled(false);
            holder.innerRecyclerView.setClickable(false);
            holder.innerRecyclerView.setLongClickable(false);
            holder.innerRecyclerView.setAdapter(innerAdapter);
            // 按内容总高度设置内层RecyclerView的高度
            fitInnerHeight(holder.innerRecyclerView, innerAdapter);
        }
    }

    /**
     * 统一的列点击分发（供 itemView / root / innerRecycler 共享）
     */
    private void dispatchColumnClick(int position, View v) {
        if (columnClickListener != null) {
            columnClickListener.onColumnClick(position);
        }
    }

    /**
     * 逐项测量内层列表的子项，把内层RecyclerView的高度设为子项高度之和
     */
    private void fitInnerHeight(RecyclerView innerRv, XZHMemberInnerAdapter adapter) {
        // Before the first layout pass the measured width is 0, so 114dp converted to pixels
        // stands in as the measuring width.
        int width = innerRv.getMeasuredWidth() > 0
                ? innerRv.getMeasuredWidth()
                : DisplayUtil.dip2px(innerRv.getContext(), 114.0F);

        // 测量规格：宽度按指定，高度自适应内容
        int spec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // UNSPECIFIED height lets each inner row report its natural height for the given width.
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int height = 0;
        // Each inner row is inflated and bound outside the RecyclerView only to measure it. Rows
        // of 40, 52 and 40 px give a height of 132 px.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int viewType = adapter.getItemViewType(i);
            // 手动创建item_xzh_member_inner的布局并测量
            int innerLayoutId = R.layout.item_xzh_member_inner;
            View innerItem = LayoutInflater.from(innerRv.getContext()).inflate(innerLayoutId, innerRv, false);

            // 绑定数据并测量
            XZHMemberInnerAdapter.ViewHolder innerHolder = new XZHMemberInnerAdapter.ViewHolder(innerItem);
            adapter.onBindViewHolder(innerHolder, i);
            innerItem.measure(spec, unspecifiedSpec);
            height += innerItem.getMeasuredHeight();
        }

        // 修改RecyclerView的高度参数
        ViewGroup.LayoutParams params = innerRv.getLayoutParams();
        // The summed pixel height replaces whatever height the layout declared, so the outer
        // column grows to fit every inner row.
        params.height = height;// 设置实际内容高度
        innerRv.setLayoutParams(params);
    }

    /**
     * A null, empty or malformed colour leaves that part's colour as it was, as the left and inner
     * adapters do with the same bgColor.
     */
    private void applyItemStyle(ViewHolder holder, boolean isSelected,
                                String colStartColor, String colBottomColor,
                                Context context) {

        // radius (10dp) becomes the negative margin of a selected column, and cornerRadius (6dp)
        // is used for its shadow outline.
        float radius = DisplayUtil.dip2px(context, 10.0F);
        int cornerRadius = DisplayUtil.dip2px(context, 6.0F);
        int bgRes;


        // 顶部颜色
        GradientDrawable colGd = (GradientDrawable) holder.topView.getBackground().mutate();
        setColor(colGd, colStartColor);
        holder.topView.setBackground(colGd);
        // 底部颜色
        GradientDrawable colorDrawable = (GradientDrawable) holder.bottomView.getBackground().mutate();
        setColor(colorDrawable, colBottomColor);
        holder.bottomView.setBackground(colorDrawable);
        if (isSelected) {
            // 选中时状态
            bgRes = R.drawable.bg_member_column_selected;
            // 选中状态下根布局上下外边距取负值
            holder.rootLayoutParams.topMargin = (int) -radius;
            holder.rootLayoutParams.bottomMargin = (int) -radius;

            // 如果是选中状态 设置背景颜色
            holder.rootLayout.setBackgroundResource(bgRes);
            // The resource is reapplied on each bind and then mutated, so the start-colour tint
            // always starts from the selected shape.
            GradientDrawable rootLayoutParams = (GradientDrawable) holder.rootLayout.getBackground().mutate();
            setColor(rootLayoutParams, colStartColor);
            holder.rootLayout.setBackground(rootLayoutParams);

            // 选中的时候上下圆角显示
            ViewGroup.LayoutParams layoutParams = holder.topView.getLayoutParams();
            // 28 is raw pixels, not dp. The bottom cap is given the top cap's params object, so
            // both caps share one instance.
            layoutParams.height = 28;
            holder.bottomView.setLayoutParams(layoutParams);
            holder.topView.setLayoutParams(layoutParams);

        } else {
            // 未选中时把上下偏移量变为0
            bgRes = R.drawable.bg_member_column_unselected;

            holder.rootLayout.setBackgroundResource(bgRes);
            GradientDrawable rootLayoutParams = (GradientDrawable) holder.rootLayout.getBackground().mutate();
            setColor(rootLayoutParams, colStartColor);
            holder.rootLayout.setBackground(rootLayoutParams);

            // 不选中的时候上下圆角隐藏
            ViewGroup.LayoutParams layoutParams = holder.topView.getLayoutParams();
            // Height 0 collapses both caps, which hides the rounded ends of an unselected column.
            layoutParams.height = 0;
            holder.rootLayoutParams.topMargin = 0;
            holder.rootLayoutParams.bottomMargin = 0;
            holder.bottomView.setLayoutParams(layoutParams);
            holder.topView.setLayoutParams(layoutParams);

        }
        // Reapplies the cached params object changed in either branch, so the margin change takes
        // effect.
        holder.rootLayout.setLayoutParams(holder.rootLayoutParams);

        // 阴影应用 这个是选中的时候才有阴影，否则没有阴影
        float elevation = isSelected ? DisplayUtil.dip2px(context, 8.0F) : 0f;
        holder.rootLayout.setElevation(elevation);

        // 解决阴影被裁剪问题（关键！）
        if (isSelected) {
            // 选中：显示阴影
            holder.rootLayout.setClipToOutline(false);
            // The outline is recomputed from the view's current size each time it is queried, so
            // it follows height changes from fitInnerHeight.
            holder.rootLayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // 给轮廓一个圆角矩形，同时提供阴影
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
        } else {
            // 取消提供的轮廓
            holder.rootLayout.setOutlineProvider(null);
        }
    }

    /**
     * Color.parseColor takes forms such as #RRGGBB, #AARRGGBB or a colour name. It throws
     * IllegalArgumentException on anything else, and that exception is swallowed here.
     */
    private void setColor(GradientDrawable drawable, String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                drawable.setColor(Color.parseColor(color));
            } catch (Exception e) {
                // 使用默认背景色
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return rightsList == null ? 0 : rightsList.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        this.columnClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        // 根布局：控制阴影以及背景颜色
        LinearLayout rootLayout;
        LinearLayout.LayoutParams rootLayoutParams;
        // 内层的RecyclerView
        RecyclerView innerRecyclerView;
        GradientDrawable colorDrawable;
        // 顶部的圆角view
        View topView;
        // 底部的圆角view
        View bottomView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            bottomView = itemView.findViewById(R.id.bg_rounded_bottomview);
            topView = itemView.findViewById(R.id.bg_rounded_topview);
            rootLayout = itemView.findViewById(R.id.ll_column_root);
            innerRecyclerView = itemView.findViewById(R.id.recyclerview_inner);
            // The cast requires the parent of ll_column_root to be a LinearLayout. applyItemStyle
            // edits this cached object in place and reapplies it.
            rootLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        }
    }
}
