/*
 * Binds course products into cards showing a title, a mark, an optional buy button, an optional
 * footer tag image, a horizontal strip of tab labels and a logo. Each clickable part looks up its
 * own route URL from the product at the bound position and hands it, with the context, to
 * AppLinksUtil.getlinkport. A tap on the card itself opens nothing and is instead reported through
 * the OnitemClick listener. The product list is held by reference and read again on every bind and
 * every tap.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class KZSpaceInnerCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Must be non-null; getItemCount returns its size directly.
     */
    List<SpaceIndexBean.DataBean.LiveProductsListBean.LiveKzktProductBean> dataList;
    private LayoutInflater layoutInflater;


    public KZSpaceInnerCourseAdapter(List<SpaceIndexBean.DataBean.LiveProductsListBean.LiveKzktProductBean> dataList, LayoutInflater layoutInflater, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.layoutInflater = layoutInflater;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ActivityViewHolder) {


            ((ActivityViewHolder) holder).tvContentTitle.setText("" + dataList.get(position).getProductName());
            ((ActivityViewHolder) holder).tvAuthor.setText("" + dataList.get(position).getMark());
            // An empty or null button text hides the price view with GONE, so it takes no space;
            // any other text is shown as given.
            if (!TextUtils.isEmpty(dataList.get(position).getBuyButton())) {
                ((ActivityViewHolder) holder).tvLivePrice.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tvLivePrice.setText("" + dataList.get(position).getBuyButton());

            } else {
                ((ActivityViewHolder) holder).tvLivePrice.setVisibility(View.GONE);

            }
            ((ActivityViewHolder) holder).tvLivePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The buy route is read from the list when tapped, not copied at bind time.
                    AppLinksUtil.getlinkport(dataList.get(position).getBuyButtonRouteUrl(), context);

                }
            });


            ((ActivityViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The inner llItem consumes taps that land inside it and opens the product
                    // route; taps elsewhere on the card reach the itemView listener below.
                    AppLinksUtil.getlinkport(dataList.get(position).getRouteUrl(), context);

                }

            });





            // INVISIBLE, unlike the price's GONE, keeps the tag's space, so the card keeps the
            // same layout with or without a footer image.
            if (TextUtils.isEmpty(dataList.get(position).getFooterUrl())) {
                ((ActivityViewHolder) holder).ivTag.setVisibility(View.INVISIBLE);



            } else {


                ((ActivityViewHolder) holder).ivTag.setVisibility(View.VISIBLE);
                // Any URL containing "gif" anywhere, e.g. one ending in "tag.gif", takes the
                // animated path, while one ending in "tag.png" goes through
                // AppUtils.LoadInterImageTag.
                if (dataList.get(position).getFooterUrl().contains("gif")) {
                    Glide.with(context)
                            .asGif()//强制Glide返回一个GifDrawable对象。 如果你想得到一个Bitmap或者Drawable对象,请先调用它
                            .load(dataList.get(position).getFooterUrl())
                            .into(((ActivityViewHolder) holder).ivTag);//在线的GIF图片
                } else {
                    AppUtils.LoadInterImageTag(context, dataList.get(position).getFooterUrl(), ((ActivityViewHolder) holder).ivTag);
                }
            }




            List<SpaceIndexBean.DataBean.LiveProductsListBean.LiveKzktProductBean.TabList > tabList = dataList.get(position).getTabList();
            // Null and empty tab lists both hide the label strip, again with INVISIBLE so its
            // space is kept.
            if (tabList!=null&& tabList.size()>0){
                ((ActivityViewHolder) holder).labelRecycler.setVisibility(View.VISIBLE);
                // Collects only the tab names, in tab order, so index i in LabelAdapter matches
                // index i in getTabList.
                final List<String> labels = new ArrayList<>();
                labels.clear();
                for (int i = 0;i<dataList.get(position).getTabList().size();i++){
                    SpaceIndexBean.DataBean.LiveProductsListBean.LiveKzktProductBean.TabList  tablistBean =  dataList.get(position).getTabList().get(i);
                    labels.add(tablistBean.getTabName());//标签 标题
                }


                // A new horizontal layout manager and LabelAdapter are set on every bind,
                // replacing whatever a recycled holder showed.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((ActivityViewHolder) holder).labelRecycler.setLayoutManager(linearLayoutManager);
                LabelAdapter labelAdapter = new LabelAdapter(labels);
                ((ActivityViewHolder) holder).labelRecycler.setAdapter(labelAdapter);

                labelAdapter.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int tabPosition) {
                        // The clicked label's index picks that tab's own route, e.g. tapping the
                        // second label opens the route of getTabList().get(1); any exception from
                        // the lookup or the link call is printed rather than thrown.
                        try {
                            AppLinksUtil.getlinkport(dataList.get(position).getTabList().get(tabPosition).getRouteUrl(), context);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });

            }else {
                ((ActivityViewHolder) holder).labelRecycler.setVisibility(View.INVISIBLE);

            }



            // The logo shows R.mipmap.top1 while loading and if loading fails, with
            // GlideRoundTransform applied to the loaded image.
            Glide.with(context).load(dataList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).ivLogo);


            // The card-level listener is read at tap time and only reports the bound position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(layoutInflater.inflate(R.layout.item_innerspacecourse_layout, parent, false));
    }


    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        View placeholderView;//占位

        ImageView ivShangci, ivLogo, ivTag;//上次听，左上角图标
        TextView tvContentTitle, tvAuthor, tvLivePrice;
        RelativeLayout recyclerContainer;//卡片容器
        TextView placeholderText;//占位
        LinearLayout llItem;
        RecyclerView labelRecycler;//标签容器
        public ActivityViewHolder(View itemView) {
            super(itemView);

            ivShangci = itemView.findViewById(R.id.iv_shangci);
            ivLogo = itemView.findViewById(R.id.iv);
            ivTag = itemView.findViewById(R.id.iv_tag);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvContentTitle = itemView.findViewById(R.id.contenttitle);
            tvLivePrice = itemView.findViewById(R.id.tv_live_price);
            recyclerContainer = itemView.findViewById(R.id.recyclerview);
            llItem = itemView.findViewById(R.id.ll_item);
            labelRecycler = itemView.findViewById(R.id.lin_label);

        }
    }

    private OnitemClick onItemClickListener;

    /**
     * Card-level click callback; its argument is the adapter position captured when the row was
     * bound.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null makes card taps do nothing.
     */
    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
