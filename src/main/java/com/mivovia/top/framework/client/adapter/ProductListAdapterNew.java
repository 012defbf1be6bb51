/*
 * Feeds a RecyclerView with product rows from a caller-owned list followed by exactly one footer
 * row, so the item count is the list size plus one and the last position is the footer.
 * getItemViewType picks the holder type, onCreateViewHolder inflates it, and onBindViewHolder
 * either fills a product row (texts, intro color, progress visibility, logo, edit icon, click
 * listeners) or sets up the footer. The footer depends on a login flag read through SPUtils: a
 * logged-out user sees a login prompt, and a logged-in user with an empty list sees an empty state
 * whose icon follows productRouteUrl. The edit mode and the per-bean editCheck flags are shared by
 * all rows, and every change to them rebinds the whole list.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ProductLeaningBean;
import com.mivovia.top.framework.client.bean.TiaoZhuanKecheng;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程的recyclerView适配器
 */
public class ProductListAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Type codes returned by getItemViewType and matched in onCreateViewHolder; any other value
     * makes onCreateViewHolder return null.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOT = 1;

    /**
     * The caller's list is stored as given, so changes the caller makes to it appear after the
     * next notify call.
     */
    private List<ProductLeaningBean.DataBean.GoodsListBean> goodsList;

    private boolean editMode;
    private String productRouteUrl;
    private Context context;
    /**
     * Set once in the constructor and only compared with the list size in the footer branch.
     */
    private int pageSize;
    private LayoutInflater inflater;

    /**
     * 适配器的构造参数
     */
    public ProductListAdapterNew(List<ProductLeaningBean.DataBean.GoodsListBean> goodsList, String productRouteUrl,
                                 int pageSize, LayoutInflater inflater, Context context) {
        this.productRouteUrl = productRouteUrl;
        this.pageSize = pageSize;
        this.goodsList = goodsList;
        this.context = context;
        this.inflater = inflater;
    }


    /**
     * 创建viewholder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Product rows are inflated against the parent without being attached, so the parent's
            // layout params apply and RecyclerView attaches the view itself.
            return new ActivityViewHolder(inflater.inflate(R.layout.item_course_listdetails, parent, false));
        } else if (viewType == TYPE_FOOT) {
            // The footer is inflated with no parent, so its root element's layout_ attributes from
            // XML are not applied.
            return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.foot_layout4, null));
        } else {
            return null;
        }
    }

    /**
     * Uses the position captured at bind time; the full rebind that follows refreshes every
     * captured position, and the listener runs first so onSelect can read the new getSelectSize.
     */
    private void toggleEditCheck(int position, View v) {
        boolean editCheck = goodsList.get(position).isEditCheck();
        goodsList.get(position).setEditCheck(!editCheck);
        if (selectListener != null) {
            selectListener.onSelect();
        }
        notifyDataSetChanged();
    }

    /*
     * 获取选中Id集合
     * */
    public String getSelectRecordIds() {
        // Checked ids 3 and 7 give "3,7,", trimmed to "3,7"; when nothing is checked the result is
        // "".
        String recordIds = "";
        for (ProductLeaningBean.DataBean.GoodsListBean d : goodsList) {
            if (d.isEditCheck()) {
                recordIds += d.getRecordId() +",";
            }
        }
        if (recordIds.isEmpty()) {
            return "";
        }
        return recordIds.substring(0, recordIds.length()-1);
    }

    public int getSelectSize() {
        int count = 0;
        // Only beans are counted; the footer has no bean, so it never adds to the count.
        for (ProductLeaningBean.DataBean.GoodsListBean d : goodsList) {
            if (d.isEditCheck()) {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //绑定数据
        if (holder instanceof ActivityViewHolder) {
            // Guards the get(position) calls; with an empty list getItemCount is 1 and that one
            // position is the footer anyway.
            if (goodsList.size() > 0) {
                ((ActivityViewHolder) holder).titleText.setText("" + goodsList.get(position).getProductName());
                ((ActivityViewHolder) holder).subtitleText.setText("" + goodsList.get(position).getMark());
                ((ActivityViewHolder) holder).sizeText.setText("" + goodsList.get(position).getPlayDesc());
                ((ActivityViewHolder) holder).infoText.setText("" + goodsList.get(position).getIntro());
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // accept; the exception is caught, so the row keeps whatever text color it already
                // had.
                String introColor = goodsList.get(position).getIntroColor();
                if (!TextUtils.isEmpty(introColor)) {
                    try {
                        ((ActivityViewHolder) holder).infoText.setTextColor(Color.parseColor(introColor));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // The progress text and divider are hidden together when the description is null
                // or empty; the text is still set below, so a null description reads "null" inside
                // a hidden view.
                if (goodsList.get(position).getProcessDesc() == null || TextUtils.isEmpty(goodsList.get(position).getProcessDesc())) {
                    ((ActivityViewHolder) holder).processText.setVisibility(View.GONE);
                    ((ActivityViewHolder) holder).divider.setVisibility(View.GONE);
                } else {
                    ((ActivityViewHolder) holder).processText.setVisibility(View.VISIBLE);
                    ((ActivityViewHolder) holder).divider.setVisibility(View.VISIBLE);
                }
                ((ActivityViewHolder) holder).processText.setText("" + goodsList.get(position).getProcessDesc());

                // DiskCacheStrategy.ALL together with skipMemoryCache(false) lets Glide reuse both
                // its disk and memory caches for the logo; kt shows while loading and on failure.
                RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(goodsList.get(position).getLogoUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                drawableRequestBuilder.apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(false)).into(((ActivityViewHolder) holder).logoImage);

                ImageView ivEdit = ((ActivityViewHolder) holder).editIcon;

                if (goodsList.get(position).isMoreAction()) {
                    ((ActivityViewHolder) holder).infoIcon.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).infoIcon.setVisibility(View.GONE);
                }

                // Both branches set the margin and the edit icon, so a recycled holder never
                // carries over the other mode; edit mode indents the row by 12dp converted to
                // pixels with DisplayUtil.dip2px.
                if (editMode) {
                    ConstraintLayout con_item = ((ActivityViewHolder) holder).itemLayout;
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) con_item.getLayoutParams();
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 12);
                    con_item.setLayoutParams(layoutParams);

                    ivEdit.setVisibility(View.VISIBLE);
                } else {
                    ivEdit.setVisibility(View.GONE);
                    ConstraintLayout con_item = ((ActivityViewHolder) holder).itemLayout;
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) con_item.getLayoutParams();
                    layoutParams.leftMargin = 0;
                    con_item.setLayoutParams(layoutParams);
                }
                ivEdit.setImageResource(goodsList.get(position).isEditCheck() ? R.mipmap.checkxz : R.mipmap.checkwxz);
                // Passes the bound position; toggleEditCheck rebinds every row, so the captured
                // positions are refreshed after each toggle.
                ivEdit.setOnClickListener(v -> toggleEditCheck(position, v));
                ((ActivityViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            // getLayoutPosition is read at click time, so the listener gets the
                            // row's current position rather than the one seen when it was bound.
                            itemClickListener.onItemClick(holder.getLayoutPosition());
                        }
                    }
                });
                ((ActivityViewHolder) holder).infoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (moreClickListener != null) {
                            moreClickListener.onMoreItemClick(holder.getLayoutPosition());
                        }
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {
            // The cast needs the stored value under this key to be a Boolean; with no value
            // stored, the default false sends the user to the login branch.
            if ((Boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                ((FootViewHolder) holder).loginLayout.setVisibility(View.GONE);
                // The empty state appears only when a logged-in user's list has zero items; its
                // icon follows productRouteUrl when tapped.
                if (goodsList.size() == 0) { //第一次获取为空时
                    ((FootViewHolder) holder).footerText.setVisibility(View.GONE);
                    ((FootViewHolder) holder).emptyLayout.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).emptyIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click goes through only when AppUtils.isFastClick() returns
                            // true.
                            if (AppUtils.isFastClick()) {
                                try {
                                    // A null or empty route makes the tap do nothing.
                                    if (null != productRouteUrl && !TextUtils.isEmpty(productRouteUrl)) {
                                        String urlMain = productRouteUrl;
                                        if (productRouteUrl.contains("?")) {
                                            String[] split = productRouteUrl.split("\\?");
                                            if (split.length > 0) {
                                                urlMain = split[0];
                                            }
                                        }
                                        // The full route, query included, is parsed with Uri so
                                        // each parameter can be read by name.
                                        if (urlMain.equals("toppps://totalProduct")) {
                                            Uri uri = Uri.parse(productRouteUrl);
                                            String tabId = uri.getQueryParameter("tabId");
                                            String categoryId = uri.getQueryParameter("categoryId");
                                            String filterId = uri.getQueryParameter("filterId");
                                            String size = uri.getQueryParameter("size");
                                            String current = uri.getQueryParameter("current");
                                            // Missing or empty parameters become 0:
                                            // tabId=2&size=10 gives tabId 2, size 10 and 0 for the
                                            // rest; a non-numeric value throws
                                            // NumberFormatException, which is caught below, so no
                                            // event is posted.
                                            int mTabId = !TextUtils.isEmpty(tabId) ? Integer.parseInt(tabId) : 0;
                                            int mcategoryId = !TextUtils.isEmpty(categoryId) ? Integer.parseInt(categoryId) : 0;
                                            int mfilterId = !TextUtils.isEmpty(filterId) ? Integer.parseInt(filterId) : 0;
                                            int msize = !TextUtils.isEmpty(size) ? Integer.parseInt(size) : 0;
                                            int mcurrent = !TextUtils.isEmpty(current) ? Integer.parseInt(current) : 0;

                                            // Posted on EventBus's default bus; the last
                                            // constructor argument is always 0 from this adapter.
                                            EventBus.getDefault().post(new TiaoZhuanKecheng(mTabId, mcategoryId, mfilterId, msize, mcurrent, 0));
                                        } else {
                                            // Any other route is passed to
                                            // AppLinksUtil.getlinkport with the adapter's context.
                                            AppLinksUtil.getlinkport(productRouteUrl, context);
                                        }


                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    });
                } else {
                    // Whether or not the list is shorter than pageSize, both branches hide the
                    // footer text and the empty state.
                    if (goodsList.size() < pageSize) { //如果获取到数据，如果小于上拉加载数量
                        ((FootViewHolder) holder).footerText.setVisibility(View.GONE);
                        ((FootViewHolder) holder).emptyLayout.setVisibility(View.GONE);
                    } else {
                        ((FootViewHolder) holder).footerText.setVisibility(View.GONE);
                        ((FootViewHolder) holder).emptyLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                ((FootViewHolder) holder).footerText.setVisibility(View.GONE);
                ((FootViewHolder) holder).loginLayout.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).emptyLayout.setVisibility(View.GONE);
                ((FootViewHolder) holder).loginLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            // The context must be an Activity here, or the cast throws
                            // ClassCastException when the prompt is tapped.
                            AppUtils.goToOneLogin(context, (Activity) context);
                        }
                    }
                });
            }

        }
    }

    /**
     * 定位数据大小
     */
    @Override
    public int getItemCount() {
        // Always one more than the list size for the footer, so an empty list still yields 1.
        return goodsList.size() + 1;
    }

    /**
     * 因为有多个布局，必须重写此方法
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        // Only the last position is the footer; with an empty list, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            type = TYPE_FOOT;
        }
        return type;
    }

    /**
     * Looks up each row view once per holder, so binding works on fields instead of repeated
     * findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView processText, divider, titleText, subtitleText,  sizeText, infoText;
        ImageView logoImage, editIcon, infoIcon;
        ConstraintLayout itemLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            processText = itemView.findViewById(R.id.tv_process);
            divider = itemView.findViewById(R.id.tv_shuxian);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            sizeText = itemView.findViewById(R.id.tv_size);
            infoText = itemView.findViewById(R.id.tv_info);

            logoImage = itemView.findViewById(R.id.iv);
            editIcon = itemView.findViewById(R.id.iv_edit);
            infoIcon = itemView.findViewById(R.id.iv_info);
            itemLayout = itemView.findViewById(R.id.con_item);
        }
    }

    /**
     * RecyclerView的底部布局
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        ImageView emptyIcon;
        LinearLayout emptyLayout, loginLayout;
        TextView footerText;

        public FootViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_footer);
            emptyLayout = itemView.findViewById(R.id.ll_nothing1);
            loginLayout = itemView.findViewById(R.id.ll_login);
            emptyIcon = itemView.findViewById(R.id.iv_nothing);
        }
    }

    // 声明变量
    private MoreOnitemClick moreClickListener;
    /**
     * Each listener is set through its setter; while it is null, the matching clicks are ignored.
     */
    private OnitemClick itemClickListener;
    private onSelectListener selectListener;


    public interface MoreOnitemClick {
        void onMoreItemClick(int position);   //这个视图层的按钮要传递出去，所以里面有postion值
    }
    public void setMoreClickLintener(MoreOnitemClick listener) {
        this.moreClickListener = listener;
    }

    public interface OnitemClick {
        void onItemClick(int position);   //这个视图层的按钮要传递出去，所以里面有postion值
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }
    public interface onSelectListener {
        void onSelect();
    }

    /**
     * Replaces any earlier listener; passing null stops row click callbacks.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }


    public void setproductRouteUrl(String productRouteUrl) {
        // The empty-state click reads this field when it fires, so a new route takes effect
        // without rebinding.
        this.productRouteUrl = productRouteUrl;
    }

    /**
     * Writes the same flag to every bean in the caller's list and then rebinds all rows.
     */
    public void setIsSelectAll(boolean isSelectAll) {
        List<ProductLeaningBean.DataBean.GoodsListBean> datas = this.goodsList;
        for (ProductLeaningBean.DataBean.GoodsListBean d : datas) {
            d.setEditCheck(isSelectAll);
        }
        notifyDataSetChanged();
    }

    /*
     * 是否开始编辑模式
     * */
    public void setIsStartEdit(boolean isStartEdit) {
        // A full refresh is needed because editMode is read only while binding rows.
        this.editMode = isStartEdit;
        notifyDataSetChanged();
    }
}
