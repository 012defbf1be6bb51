/*
 * Lists goods entries in a RecyclerView followed by one footer row, so getItemCount is the goods
 * count plus one and getItemViewType marks the last position as the footer. Content rows show the
 * logo, title, badges, progress, mark, source and intro. Their taps go to the item listener, the
 * more listener or a package link. The footer reads the saved login flag: when logged out it shows
 * a login entry. When logged in with no goods it shows an empty state, and a tap there follows
 * routeUrl. For the total-product route it posts a TiaoZhuanKecheng event on the default EventBus;
 * for any other route it opens the link through AppLinksUtil.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyBuyCourseBean;
import com.mivovia.top.framework.client.bean.TiaoZhuanKecheng;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyBuyCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int contentType = 0;
    private final int footType = 1;
    /**
     * Held by reference. goods.size() drives both the item count and the empty-footer check, so
     * the caller must notify the adapter after changing the list.
     */
    private List<MyBuyCourseBean.DataBean.GoodsListBean> goods;
    private Context context;
    private LayoutInflater inflater;

    //item点击监听
    private OnitemClick itemClickListener;
    private MoreOnitemClick moreItemClickListener;

    /**
     * Only read in the logged-in footer bind, where it is compared with goods.size().
     */
    private int pageSize;
    /**
     * Route followed by the empty-state tap. It is read at tap time, so setproductRouteUrl also
     * changes taps on a footer that is already bound.
     */
    private String routeUrl;

    private boolean selectMode;


    public MyBuyCourseAdapter(List<MyBuyCourseBean.DataBean.GoodsListBean> goods, String routeUrl, int pageSize, LayoutInflater inflater, Context context) {
        this.routeUrl = routeUrl;
        this.pageSize = pageSize;
        this.goods = goods;
        this.context = context;
        this.inflater = inflater;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ActivityViewHolder) {
            // This logo load uses the memory cache and caches all disk variants. The kt image is
            // the placeholder and the error image.
            Glide.with(context).load(goods.get(position).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(false)).into(
                            ((ActivityViewHolder) holder).productImage);
            ((ActivityViewHolder) holder).titleView.setText(goods.get(position).getProductName() + "");

            // Each optional view is set both ways, so a recycled holder never shows the previous
            // item's badge.
            if (goods.get(position).isTop()) {
                ((ActivityViewHolder) holder).topIcon.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).topIcon.setVisibility(View.GONE);
            }
            // The more icon shows only when the item allows more actions, and its tap goes to
            // moreItemClickListener.
            if (goods.get(position).isMoreAction()) {
                ((ActivityViewHolder) holder).infoIcon.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).infoIcon.setVisibility(View.GONE);
            }

            //套餐标签
            if (null == goods.get(position).getPackageMark() || TextUtils.isEmpty(goods.get(position).getPackageMark())) {
                ((ActivityViewHolder) holder).packageMarkView.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).packageMarkView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).packageMarkView.setText(goods.get(position).getPackageMark() + "");
            }

            //进度加分隔线
            if (null == goods.get(position).getProcessDesc() || TextUtils.isEmpty(goods.get(position).getProcessDesc())) {
                ((ActivityViewHolder) holder).processView.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);

            } else {
                ((ActivityViewHolder) holder).processView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
            }
            ((ActivityViewHolder) holder).processView.setText(goods.get(position).getProcessDesc() + "");
            ((ActivityViewHolder) holder).markView.setText(goods.get(position).getMark() + "");

            // A null or empty source description hides the view. Otherwise the view gets the text
            // and the shape_sourcedesc_bg background.
            if (goods.get(position).getSourceDesc() == null || TextUtils.isEmpty(goods.get(position).getSourceDesc())) {
                ((ActivityViewHolder) holder).sourceDescView.setVisibility(View.GONE);

            } else {
                ((ActivityViewHolder) holder).sourceDescView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).sourceDescView.setText(goods.get(position).getSourceDesc() + "");
                ((ActivityViewHolder) holder).sourceDescView.setBackgroundResource(R.drawable.shape_sourcedesc_bg);
            }

            ((ActivityViewHolder) holder).introView.setText(goods.get(position).getIntro() + "");
            ((ActivityViewHolder) holder).infoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != moreItemClickListener) {
                        // getLayoutPosition is read at tap time, so the index stays correct after
                        // items above are inserted or removed without a rebind.
                        moreItemClickListener.onMoreItemClick(((ActivityViewHolder) holder).getLayoutPosition());
                    }
                }
            });
            ((ActivityViewHolder) holder).packageMarkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap acts only when AppUtils.isFastClick returns true.
                    if (AppUtils.isFastClick()) {
                        // This listener uses the bind-time position, unlike the other row
                        // listeners, which read the layout position at tap time.
                        AppLinksUtil.getlinkport(goods.get(position).getPackageRouteUrl(), context);
                    }
                }
            });
            ((ActivityViewHolder) holder).introView.setText(goods.get(position).getIntro() + "");
            String introColor = goods.get(position).getIntroColor();
            // A null or empty colour keeps the current text colour. A string that Color.parseColor
            // rejects throws IllegalArgumentException, which is caught so the bind continues.
            if (!TextUtils.isEmpty(introColor)) {
                try {
                    ((ActivityViewHolder) holder).introView.setTextColor(Color.parseColor(introColor));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            ((ActivityViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps report the current layout position. Content positions equal goods
                    // indices because the footer is always last.
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(((ActivityViewHolder) holder).getLayoutPosition());
                    }
                }
            });

            ((ActivityViewHolder) holder).infoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != moreItemClickListener) {
                        moreItemClickListener.onMoreItemClick(((ActivityViewHolder) holder).getLayoutPosition());
                    }
                }
            });
        } else if (holder instanceof FootViewHolder) {
            // The login flag defaults to false when it was never saved, which leads to the login
            // entry being shown.
            boolean isLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
            if (isLogin) {
                ((FootViewHolder) holder).loginLayout.setVisibility(View.GONE);

                // goods.size() == 0 means the footer is the only row, at position 0.
                if (goods.size() == 0) {
                    ((FootViewHolder) holder).footerText.setVisibility(View.GONE);
                    ((FootViewHolder) holder).emptyLayout.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).emptyImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                try {
                                    // A null or empty routeUrl makes the tap do nothing.
                                    if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
                                        String urlMain = routeUrl;
                                        if (routeUrl.contains("?")) {
                                            String[] urlS = routeUrl.split("\\?");
                                            if (urlS.length > 0) {
                                                urlMain = urlS[0];
                                            }
                                        }
                                        if (urlMain.equals("toppps://totalProduct")) {
                                            // The full routeUrl is parsed so its query parameters
                                            // can be read. An absent parameter gives null, which
                                            // TextUtils.isEmpty treats as empty.
                                            Uri uri = Uri.parse(routeUrl);
                                            String tabId = uri.getQueryParameter("tabId");
                                            String categoryId = uri.getQueryParameter("categoryId");
                                            String filterId = uri.getQueryParameter("filterId");
                                            String size = uri.getQueryParameter("size");
                                            String current = uri.getQueryParameter("current");
                                            // Missing parameters stay 0. For the example above,
                                            // tabId1 is 2, size1 is 10 and the rest are 0.
                                            int tabId1 = 0, categoryId1 = 0, filterId1 = 0, size1 = 0, current1 = 0;
                                            if (!TextUtils.isEmpty(tabId)) {
                                                tabId1 = Integer.parseInt(tabId);
                                            }
                                            if (!TextUtils.isEmpty(categoryId)) {
                                                categoryId1 = Integer.parseInt(categoryId);
                                            }
                                            if (!TextUtils.isEmpty(filterId)) {
                                                filterId1 = Integer.parseInt(filterId);
                                            }
                                            if (!TextUtils.isEmpty(size)) {
                                                size1 = Integer.parseInt(size);
                                            }
                                            if (!TextUtils.isEmpty(current)) {
                                                current1 = Integer.parseInt(current);
                                            }
                                            // The event carries the five parsed values and a final
                                            // 0, and is delivered to subscribers of the default
                                            // EventBus.
                                            TiaoZhuanKecheng kecheng = new TiaoZhuanKecheng(tabId1, categoryId1, filterId1, size1, current1, 0);
                                            EventBus.getDefault().post(kecheng);
                                        } else {
                                            // Any other route is opened by AppLinksUtil with the
                                            // full routeUrl, query included.
                                            AppLinksUtil.getlinkport(routeUrl, context);
                                        }
                                    }
                                } catch (NumberFormatException e) {
                                    // A non-numeric parameter aborts before the event is posted,
                                    // so the tap has no effect.
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
                } else if (goods.size() < pageSize) {
                    ((FootViewHolder) holder).footerText.setVisibility(View.GONE);
                    ((FootViewHolder) holder).emptyLayout.setVisibility(View.GONE);
                } else {
                    ((FootViewHolder) holder).footerText.setVisibility(View.GONE);
                    ((FootViewHolder) holder).emptyLayout.setVisibility(View.GONE);
                }

            } else {
                ((FootViewHolder) holder).footerText.setVisibility(View.GONE);
                ((FootViewHolder) holder).loginLayout.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).emptyLayout.setVisibility(View.GONE);
                ((FootViewHolder) holder).loginLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            // The cast requires context to be an Activity; any other Context
                            // throws ClassCastException on tap.
                            AppUtils.goToOneLogin(context, (Activity) context);
                        }
                    }
                });
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the two types returned by getItemViewType reach this method; null is returned for
        // any other type.
        if (viewType == contentType) {
            View view = inflater.inflate(R.layout.item_mybuycourse_content, viewGroup, false);
            return new ActivityViewHolder(view);

        } else if (viewType == footType) {
            // The footer is inflated with no parent, so the layout params on its XML root are not
            // applied.
            View layout1 = LayoutInflater.from(context).inflate(R.layout.foot_layout5, null);
            return new FootViewHolder(layout1);
        }
        return null;

    }

    /**
     * Caches the views of a content row. topIcon is iv_footer, and dividerView is tv_shuxian,
     * which is shown and hidden together with processView.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView sourceDescView;
        TextView processView;
        TextView dividerView;
        TextView titleView;
        TextView markView;
        TextView packageMarkView;
        TextView introView;
        ImageView infoIcon;
        ImageView productImage;
        ImageView topIcon;
        RelativeLayout contentLayout;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            sourceDescView = itemView.findViewById(R.id.tv_sourceDesc);
            processView = (TextView) itemView.findViewById(R.id.tv_process);
            dividerView = (TextView) itemView.findViewById(R.id.tv_shuxian);
            titleView = itemView.findViewById(R.id.tv_title);
            markView = itemView.findViewById(R.id.tv_mark);
            packageMarkView = itemView.findViewById(R.id.tv_packagemark);
            introView = itemView.findViewById(R.id.tv_intro);
            infoIcon = itemView.findViewById(R.id.iv_info);
            productImage = itemView.findViewById(R.id.iv);
            topIcon = itemView.findViewById(R.id.iv_footer);
            contentLayout = itemView.findViewById(R.id.con_item);

        }
    }

    /**
     * Caches the footer's text, empty state, login entry and empty image. The bind sets the
     * visibility of each of these explicitly.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;
        LinearLayout emptyLayout;
        LinearLayout loginLayout;

        ImageView emptyImage;


        public FootViewHolder(View itemView) {
            super(itemView);
            footerText = (TextView) itemView.findViewById(R.id.tv_footer);
            emptyLayout = itemView.findViewById(R.id.ll_nothing1);
            loginLayout = (LinearLayout) itemView.findViewById(R.id.ll_login);
            emptyImage = itemView.findViewById(R.id.iv_nothing);

        }
    }

    /**
     * Two overloads share this name, and the argument's type decides whether the more listener or
     * the row listener is set.
     */
    public void setOnitemClickLintener(MoreOnitemClick listener) {
        this.moreItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra count is the footer, which is present even when goods is empty.
        return goods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three goods the count is 4 and only position 3 is the footer; with no goods,
        // position 0 is the footer.
        if (position + 1 == this.getItemCount()) {
            return footType;
        } else {
            return contentType;
        }
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        itemClickListener = listener;
    }

    public interface MoreOnitemClick {
        void onMoreItemClick(int position);
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public interface onSelectListener {
        void onSelect();

    }

    private onSelectListener listener;

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the route used by the empty-state tap.
     */
    public void setproductRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

}
