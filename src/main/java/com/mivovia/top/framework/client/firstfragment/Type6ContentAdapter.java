/*
 * Renders each item as a card holding a title, a subtitle, a background and a nested vertical list
 * of courses taken from item.getItemList(). Once the current bind returns, a posted task sizes
 * each card: 85% of the screen width plus a right gap when the adapter holds more than one card,
 * otherwise the parent's full width. Tapping rela6 logs with type 1 and the card's skeleton id,
 * then opens its show-more route. Tapping a nested row logs with type 2 and the card's goods id,
 * then opens that row's own route. The constructor's titleColor and logId are shared by every
 * card.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;

import org.jetbrains.annotations.NotNull;

public class Type6ContentAdapter extends BaseQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO, BaseViewHolder> {

    String titleText;
    String moreLabel;
    /**
     * Subtitle color for every card; when non-empty it must be a string that Color.parseColor
     * accepts, such as "#RRGGBB", or binding throws.
     */
    String titleColor;
    /**
     * Sent unchanged as an argument of every AppUtils.aiRecLog call this adapter makes.
     */
    int logId;

    public Type6ContentAdapter( String titleText, String moreLabel, String titleColor,int logId) {
        super(R.layout.item_type6_child);
        this.titleText = titleText;
        this.moreLabel = moreLabel;
        this.titleColor = titleColor;
        this.logId = logId;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item) {

        LinearLayout container = helper.getView(R.id.ll);
        // Posted so the sizing runs after the current bind returns; ll must be the item's root,
        // because its params are cast to RecyclerView.LayoutParams.
        container.post(new Runnable() {
            @Override
            public void run() {
                /* 获取屏幕宽度 */
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                // Full display width in pixels; on a 1080 px screen with two or more cards, each
                // card gets 918 px.
                int screenWidth = windowManager.getDefaultDisplay().getWidth();
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
               int with = screenWidth;
                /* 按照比例计算出image-item实际宽度 */
                if (getData().size() > 1) {
                    layoutParams.width = (int) (with * 0.85);
                }else{
                    // A single card fills the parent, and the height wraps its content.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                /* 把width和height赋值，然后给view设置layoutParams */
                if (getData().size() > 1) {
                    // The right margin spaces cards apart only when several are shown; it is reset
                    // to 0 for a single card, since recycled views keep old params.
                    layoutParams.rightMargin  = DisplayUtil.dip2px(getContext(),12.5f);
                }else{
                    layoutParams.rightMargin  = 0;
                }
                container.setLayoutParams(layoutParams);
            }
        });
        // getBackgroundColor() must be non-null; a non-empty value is parsed by Color.parseColor
        // and drawn as a rectangle with 20 px corners, while an empty value falls back to the
        // bg_ffffff_6 resource.
        if (!item.getBackgroundColor().isEmpty()){
            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(20);//设置圆角大小
            drawable.setColor(Color.parseColor(item.getBackgroundColor()));//设置颜色
            container.setBackground(drawable);
        }else{
            container.setBackgroundResource(R.drawable.bg_ffffff_6);
        }
        TextView tvTitle1 = helper.getView(R.id.tvTitle1);
        TextView tvTitle2 = helper.getView(R.id.tvTitle2);
        // String concatenation turns a null title or subtitle into the text "null" instead of
        // throwing.
        tvTitle1.setText(item.title+"");
        tvTitle2.setText(item.subTitle+"");
        if (!titleColor.isEmpty()){
            tvTitle2.setTextColor(Color.parseColor(titleColor));
        }else{
            // Without a shared titleColor, subtitles use the fixed grey #888D98.
            tvTitle2.setTextColor(Color.parseColor("#888D98"));
        }
        helper.getView(R.id.rela6).setOnClickListener(v -> onMoreClick(item,v));

        RecyclerView header_live_re = helper.getView(R.id.header_live_re);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        header_live_re.setLayoutManager(layoutManager);
        // A new inner adapter is built on every bind, so a recycled holder drops the previous
        // card's course list.
        Type6Child1Adapter type6Child1Adapter = new Type6Child1Adapter();
        header_live_re.setLayoutManager(layoutManager);
        header_live_re.setAdapter(type6Child1Adapter);
        type6Child1Adapter.setList(item.getItemList());

        // The listener captures this outer card, so the log uses the card's goods id while the
        // route comes from the tapped row.
        type6Child1Adapter.setOnItemClickListener((adapter, view, position) -> onCourseClick(item,type6Child1Adapter,adapter, view, position));
    }

    /**
     * Logs a course-detail view with type 2, then looks up the tapped row by position in the inner
     * adapter's data and opens its route URL through AppLinksUtil.
     */
    private void onCourseClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item, Type6Child1Adapter type6Child1Adapter,BaseQuickAdapter adapter, View view, int position) {
        AppUtils.aiRecLog(2,"",item.getGoodsId(),"查看课程详情",logId,1);
        FirstChildFragmentBean.ItemListDTO1 itemListDTO1 = type6Child1Adapter.getData().get(position);
        AppLinksUtil.getlinkport(itemListDTO1.getRouteUrl(), getContext());

    }

    /**
     * Logs a show-more tap with type 1 and the card's skeleton id, then opens the card's show-more
     * route URL through AppLinksUtil.
     */
    private void onMoreClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO  item, View view) {
        AppUtils.aiRecLog(1,"",item.getSkeletonId(),"排行榜查看更多",logId,1);
        AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
    }

    private OnMoreClickListener mOnMoreClickListener;

    public void setOnMoreClickListener(OnMoreClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }

    public interface OnMoreClickListener {
        void clickMore(int skeletonId);
    }

}
