/*
 * Binds a caller-supplied list of course goods items into item_type51_content cards: a rounded
 * logo, an optional tag image, title, optional intro, mark and a horizontal label row. Tapping a
 * label passes that tab's route URL to AppLinksUtil.getlinkport. Tapping the card passes the
 * card's route URL, but only when AppUtils.isFastClick() returns true. The list is kept by
 * reference, so the caller changes it and then notifies the adapter. The adapter also stores four
 * listener types, plus a title and index passed to setData.
 */
package com.mivovia.top.framework.client.allcourse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class AllCourseConterAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int dataIndex = 0;
    String dataTitle = "";
    int pendingIndex = 0;
    private LayoutInflater inflater;
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList;
    private Context context;

    /**
     * Keeps the list, inflater and context as given; the inflater builds every card, and the
     * context drives Glide loads, label layout managers and link routing.
     */
    public AllCourseConterAdapter1(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> mList, LayoutInflater inflater, Context context) {
        this.goodsList = mList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same card holder, so the casts to ActivityViewHolder in binding
        // hold for each holder created here.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_type51_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding is printed and ends binding for that row, leaving the
        // remaining views with whatever the recycled holder last showed.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("position:").append(position);
            // TextUtils.isEmpty treats null and empty alike, so either one hides the tag image;
            // otherwise Glide loads the footer URL into it.
            if (TextUtils.isEmpty(goodsList.get(position).getFooterUrl())) {
                ((ActivityViewHolder) holder).tagView.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                Glide.with(this.context).load(goodsList.get(position).getFooterUrl()).into(((ActivityViewHolder) holder).tagView);
            }
            List<String> labels;
            // A null or empty tab list makes the label row INVISIBLE, keeping its layout space;
            // otherwise a new horizontal LabelAdapter is built from the tab names in list order.
            if (goodsList.get(position).getTabList() != null && goodsList.get(position).getTabList().size() > 0) {
                ((ActivityViewHolder) holder).labelView.setVisibility(View.VISIBLE);
                labels = new ArrayList<>();
                labels.clear();
                for (int index = 0; index < goodsList.get(position).getTabList().size(); index++) {
                    labels.add(goodsList.get(position).getTabList().get(index).getTabName());
                }
                LinearLayoutManager labelLayoutManager = new LinearLayoutManager(context);
                labelLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                ((ActivityViewHolder) holder).labelView.setLayoutManager(labelLayoutManager);
                LabelAdapter labelAdapter = new LabelAdapter(labels);
                ((ActivityViewHolder) holder).labelView.setAdapter(labelAdapter);
                // The listener captures position from this bind and indexes the tab list with the
                // label index i, so label i routes to tab i's route URL.
                labelAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                    String routeUrl = goodsList.get(position).getTabList().get(i).getRouteUrl();
                    AppLinksUtil.getlinkport(routeUrl, context);
                });
            } else {
                ((ActivityViewHolder) holder).labelView.setVisibility(View.INVISIBLE);
            }
            ((ActivityViewHolder) holder).titleView.setText(goodsList.get(position).getProductName());
            // A null or empty intro hides the intro view as GONE, freeing its space, unlike the
            // label row, which stays in place.
            if (!TextUtils.isEmpty(goodsList.get(position).getIntro())) {
                ((ActivityViewHolder) holder).introView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).introView.setText(goodsList.get(position).getIntro());
            } else {
                ((ActivityViewHolder) holder).introView.setVisibility(View.GONE);
            }
            // The logo uses top1 as placeholder and error image and is rounded through
            // GlideRoundTransform.
            Glide.with(context).load(goodsList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).logoView);
            ((ActivityViewHolder) holder).markView.setText(goodsList.get(position).getMark());
            ((ActivityViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route opens only when AppUtils.isFastClick() returns true; otherwise the
                    // tap does nothing.
                    if (AppUtils.isFastClick()) {
                        String routeUrl = goodsList.get(position).getRouteUrl();
                        AppLinksUtil.getlinkport(routeUrl, context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list at call time, so the rows follow list changes once the adapter
        // is notified.
        return goodsList.size();
    }

    /**
     * Stores the callback as given; passing null clears it.
     */
    public void setOnitemClickLintener(OnitemClick l) {
        this.onItemClickListener = l;
    }

    private OnitemClick onItemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnChooseClickLintener(OnChooseitemClick l) {
        this.chooseListener = l;
    }

    private OnChooseitemClick chooseListener;

    public interface OnChooseitemClick {
        void onChooseItemClick(String position, int page);
    }

    public void setOnShareButtonClickLintener(OnShareButtonClick l) {
        this.shareListener = l;
    }

    private OnShareButtonClick shareListener;

    public interface OnShareButtonClick {
        void onSharebuttonclick();
    }

    public void setOnTabeClickLintener(OnTabitemClick l) {
        this.tabListener = l;
    }

    private OnTabitemClick tabListener;

    /**
     * onTabItemClick receives a position, a content string and a pending value, the same kinds of
     * values setData stores.
     */
    public interface OnTabitemClick {
        void onTabItemClick(int position, String content, int pending);
    }


    /**
     * Stores pending into dataIndex and content into dataTitle without notifying the adapter, so
     * this call redraws no row.
     */
    public void setData(String content, int pending) {
        this.dataIndex = pending;
        this.dataTitle = content;
    }

    /**
     * Looks up every card view once when the holder is created, so binding does not repeat
     * findViewById; an id missing from item_type51_content leaves its field null.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView labelView;
        TextView markView;
        ImageView logoView;
        ImageView tagView;
        TextView introView;
        LinearLayout rootLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            labelView = itemView.findViewById(R.id.lin_label);
            markView = itemView.findViewById(R.id.tvmark);
            logoView = itemView.findViewById(R.id.iv_logo);
            tagView = itemView.findViewById(R.id.iv_tag);
            introView = itemView.findViewById(R.id.tvintro);
            rootLayout = itemView.findViewById(R.id.ll);
        }
    }
}
