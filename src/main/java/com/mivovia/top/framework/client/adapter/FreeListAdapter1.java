/*
 * Renders product records as cards with a logo, title, intro, mark, an optional corner image, a
 * row of clickable labels and a share button. Tapping a card or a label opens its route through
 * AppLinksUtil. Row 0 also carries a header with a horizontal tab strip and three sort buttons
 * (default, hot, new), so the header exists only while there is at least one record. Header state
 * lives in the fields selectedTabId, tabType and selectedTab and in the choose flags of the shared
 * tab list. The host learns the user's choices through the tab and choose callbacks and pushes its
 * own state back with setData before row 0 is bound again.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.FreeListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FreeListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount and every bind read it directly.
     */
    private List<FreeListBean.Data.Records> items;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;
    private OnChooseitemClick chooseListener;
    private OnShareButtonClick shareListener;
    private OnTabitemClick tabListener;
    /**
     * The tab beans' choose flags are the tab selection. Tab clicks rewrite them in place, and the
     * next bind of row 0 reads them to pick the scroll target.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> tabs;
    /**
     * Id of the chosen tab, sent with every sort-button callback. It is 0 until a tab click or
     * setData changes it.
     */
    int selectedTabId=0;
    /**
     * Sort mode restored when row 0 binds: "new", "hot", or anything else, which is treated as the
     * default and reset to "".
     */
    String tabType="";
    // last chosen tab index, kept across binds
    int selectedTab=0;

    public FreeListAdapter1(List<FreeListBean.Data.Records> items, LayoutInflater inflater, Context context, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> tabs) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
        this.tabs = tabs;
        new StringBuilder().append("11tabList").append(tabs.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout parameters from the XML are not applied, so the
        // RecyclerView's layout manager supplies default ones.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_type23_content, null, false));

    }

    /**
     * Looks up each row view once per inflation. The header views under ll_top_tab exist in every
     * row but are shown only on row 0.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView markView;
        ImageView logoView;
        ImageView tagView;
        TextView hotButton;
        RelativeLayout relativeContainer;
        LinearLayout topTabLayout;
        RecyclerView tabRecycler;
        LinearLayout allLayout;
        TextView normalButton;
        TextView authorNameView;
        RecyclerView labelList;
        ImageView shareButton;
        TextView newButton;
        TextView introView;


        public ActivityViewHolder(View view) {

            super(view);
            titleView = view.findViewById(R.id.tvTitle);
            labelList = view.findViewById(R.id.lin_label);
            markView = view.findViewById(R.id.tvmark);
            logoView = view.findViewById(R.id.iv_logo);
            tagView = view.findViewById(R.id.iv_tag);
            authorNameView = view.findViewById(R.id.tv_author_name);
            introView = view.findViewById(R.id.tvintro);
            relativeContainer = view.findViewById(R.id.relin);
            topTabLayout = view.findViewById(R.id.ll_top_tab);
            allLayout = view.findViewById(R.id.ll_all);
            normalButton = view.findViewById(R.id.tv_normal);
            hotButton = view.findViewById(R.id.tv_hot);
            shareButton = view.findViewById(R.id.tv_share);
            newButton = view.findViewById(R.id.tv_new);
            tabRecycler = view.findViewById(R.id.recycler_tab);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // TextUtils.isEmpty covers both null and "". The tag is hidden explicitly because a
        // recycled holder may still show another row's tag.
        if (TextUtils.isEmpty(items.get(position).getFooterUrl())) {
            ((ActivityViewHolder) viewHolder).tagView.setVisibility(View.GONE);

        } else {
            ((ActivityViewHolder) viewHolder).tagView.setVisibility(View.VISIBLE);
            Glide.with(context).load(items.get(position).getFooterUrl()).into(((ActivityViewHolder) viewHolder).tagView);


        }
        ((ActivityViewHolder) viewHolder).titleView.setText(items.get(position).getProductName());
        ((ActivityViewHolder) viewHolder).introView.setText(items.get(position).getIntro());

        // The bundled top1 image shows while loading and on error. Results are cached on disk in
        // all forms, and the round transform is applied to the logo.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.top1)
                .error(R.mipmap.top1)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(items.get(position).getLogoUrl()).apply(requestOptions.transform(new GlideRoundTransform(context)))
                .into(((ActivityViewHolder) viewHolder).logoView);
        ((ActivityViewHolder) viewHolder).markView.setText(items.get(position).getMark());
        // The header is built only for row 0, and the else branch hides it for every other row.
        // This matters because a holder first bound to row 0 can be reused further down the list.
        if (position == 0) {
            ((ActivityViewHolder) viewHolder).topTabLayout.setVisibility(View.VISIBLE);
            CenterLinearLayoutManager manager = new CenterLinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ActivityViewHolder) viewHolder).tabRecycler.setLayoutManager(manager);
            // A new TabAdapter over the same shared tabs list is made on every bind of row 0, so
            // it always draws the current choose flags.
            TabAdapter tabAdapter = new TabAdapter(tabs, LayoutInflater.from(context), context);

            ((ActivityViewHolder) viewHolder).tabRecycler.setAdapter(tabAdapter);


            // Picks the last chosen tab as the scroll target. With flags false, true, false it
            // scrolls to 1; with none chosen, selectedTab keeps its earlier value.
            for (int i=0;i<tabs.size();i++){
                if (tabs.get(i).isChoose()){
                    selectedTab=i;

                }
            }
            manager.smoothScrollToPosition(((ActivityViewHolder) viewHolder).tabRecycler,new RecyclerView.State(),selectedTab);
            tabAdapter.setOnitemClickLintener(new TabAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position0) {
                    // A tap on the tab that is already chosen returns before any state changes or
                    // callbacks.
                    for (int j = 0; j < tabs.size(); j++) {
                        if (tabs.get(j).isChoose() && position0 == j) {
                            return;
                        }

                    }
                    // Leaves only the tapped tab chosen and records its id. For example, tapping
                    // index 2 sets only tabs[2] chosen and sets selectedTabId to that tab's tabId.
                    for (int i = 0; i < tabs.size(); i++) {
                        if (i == position0) {
                            tabs.get(i).setChoose(true);
                            selectedTabId=tabs.get(i).getTabId();

                        } else {
                            tabs.get(i).setChoose(false);
                        }


                    }
                    // The flags and selectedTabId are updated even when no listener is set; only
                    // the callback is skipped.
                    if (tabListener != null) {
                        // This local shadows the field, so the sort mode sent here comes from the
                        // buttons' selected state and the field tabType stays unchanged.
                        String tabType;
                        if (((ActivityViewHolder) viewHolder).newButton.isSelected()) {
                            tabType = "new";

                        } else if (((ActivityViewHolder) viewHolder).normalButton.isSelected()) {
                            tabType = "";

                        } else{
                            // When neither new nor default is selected, hot is assumed.
                            tabType = "hot";

                        }

                        tabListener.onTabItemClick(position0,tabType,selectedTabId);
                    }
                    // Redraws only the tab strip from the updated flags; the outer list is not
                    // refreshed here.
                    tabAdapter.notifyDataSetChanged();
                }
            });
            // Restores the sort buttons from the field rather than from the buttons' own prior
            // state, because the holder may have been recycled. The header therefore shows what
            // setData last stored.
            if ("new".equals(tabType)) {
                ((ActivityViewHolder) viewHolder).normalButton.setSelected(false);
                ((ActivityViewHolder) viewHolder).hotButton.setSelected(false);
                ((ActivityViewHolder) viewHolder).newButton.setSelected(true);
                ((ActivityViewHolder) viewHolder).newButton.setTextColor(Color.parseColor("#1B6FDB"));
                ((ActivityViewHolder) viewHolder).hotButton.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder) viewHolder).normalButton.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder) viewHolder).normalButton.setBackground(null);
                ((ActivityViewHolder) viewHolder).hotButton.setBackground(null);
                ((ActivityViewHolder) viewHolder).newButton.setBackground(context.getResources().getDrawable(R.drawable.shape_hot_new0));
            } else if ("hot".equals(tabType)) {
                ((ActivityViewHolder) viewHolder).normalButton.setSelected(false);
                ((ActivityViewHolder) viewHolder).hotButton.setSelected(true);
                ((ActivityViewHolder) viewHolder).newButton.setSelected(false);
                ((ActivityViewHolder) viewHolder).hotButton.setTextColor(Color.parseColor("#1B6FDB"));
                ((ActivityViewHolder) viewHolder).normalButton.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder) viewHolder).newButton.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder) viewHolder).hotButton.setBackground(context.getResources().getDrawable(R.drawable.shape_hot_new0));
                ((ActivityViewHolder) viewHolder).normalButton.setBackground(null);
                ((ActivityViewHolder) viewHolder).newButton.setBackground(null);

            } else {
                // Normalises any other value to the default. For example, setData with "xyz" shows
                // the default button, and tabType becomes "".
                tabType="";
                ((ActivityViewHolder) viewHolder).normalButton.setSelected(true);
                ((ActivityViewHolder) viewHolder).hotButton.setSelected(false);
                ((ActivityViewHolder) viewHolder).newButton.setSelected(false);
                ((ActivityViewHolder) viewHolder).normalButton.setTextColor(Color.parseColor("#1B6FDB"));
                ((ActivityViewHolder) viewHolder).hotButton.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder) viewHolder).newButton.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder) viewHolder).normalButton.setBackground(context.getResources().getDrawable(R.drawable.shape_hot_new0));
                ((ActivityViewHolder) viewHolder).hotButton.setBackground(null);
                ((ActivityViewHolder) viewHolder).newButton.setBackground(null);

            }
            ((ActivityViewHolder) viewHolder).normalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the button that is already selected does nothing, so the host is
                    // called only when the mode actually changes.
                    if (((ActivityViewHolder) viewHolder).normalButton.isSelected()) {
                        return;
                    }
                    if (chooseListener != null) {
                        // The callback fires before the buttons are restyled and passes "" for the
                        // default mode with the current tab id. The field tabType is not written
                        // here, so a later bind of row 0 shows setData's value.
                        chooseListener.onChooseItemClick("",selectedTabId);
                    }

                    ((ActivityViewHolder) viewHolder).normalButton.setSelected(true);
                    ((ActivityViewHolder) viewHolder).hotButton.setSelected(false);
                    ((ActivityViewHolder) viewHolder).newButton.setSelected(false);
                    ((ActivityViewHolder) viewHolder).normalButton.setTextColor(Color.parseColor("#1B6FDB"));
                    ((ActivityViewHolder) viewHolder).hotButton.setTextColor(Color.parseColor("#888D98"));
                    ((ActivityViewHolder) viewHolder).newButton.setTextColor(Color.parseColor("#888D98"));
                    ((ActivityViewHolder) viewHolder).normalButton.setBackground(context.getResources().getDrawable(R.drawable.shape_hot_new0));
                    ((ActivityViewHolder) viewHolder).hotButton.setBackground(null);
                    ((ActivityViewHolder) viewHolder).newButton.setBackground(null);


                }
            });
            ((ActivityViewHolder) viewHolder).hotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ActivityViewHolder) viewHolder).hotButton.isSelected()) {
                        return;
                    }
                    if (chooseListener != null) {
                        // Same pattern as the default button, sending "hot".
                        chooseListener.onChooseItemClick("hot",selectedTabId);
                    }

                    ((ActivityViewHolder) viewHolder).normalButton.setSelected(false);
                    ((ActivityViewHolder) viewHolder).hotButton.setSelected(true);
                    ((ActivityViewHolder) viewHolder).newButton.setSelected(false);
                    ((ActivityViewHolder) viewHolder).hotButton.setTextColor(Color.parseColor("#1B6FDB"));
                    ((ActivityViewHolder) viewHolder).normalButton.setTextColor(Color.parseColor("#888D98"));
                    ((ActivityViewHolder) viewHolder).newButton.setTextColor(Color.parseColor("#888D98"));
                    ((ActivityViewHolder) viewHolder).hotButton.setBackground(context.getResources().getDrawable(R.drawable.shape_hot_new0));
                    ((ActivityViewHolder) viewHolder).normalButton.setBackground(null);
                    ((ActivityViewHolder) viewHolder).newButton.setBackground(null);

                }
            });
            ((ActivityViewHolder) viewHolder).newButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ActivityViewHolder) viewHolder).newButton.isSelected()) {
                        return;
                    }
                    if (chooseListener != null) {
                        // Same pattern, sending "new".
                        chooseListener.onChooseItemClick("new",selectedTabId);
                    }
                    ((ActivityViewHolder) viewHolder).normalButton.setSelected(false);
                    ((ActivityViewHolder) viewHolder).hotButton.setSelected(false);
                    ((ActivityViewHolder) viewHolder).newButton.setSelected(true);
                    ((ActivityViewHolder) viewHolder).newButton.setTextColor(Color.parseColor("#1B6FDB"));
                    ((ActivityViewHolder) viewHolder).hotButton.setTextColor(Color.parseColor("#888D98"));
                    ((ActivityViewHolder) viewHolder).normalButton.setTextColor(Color.parseColor("#888D98"));
                    ((ActivityViewHolder) viewHolder).normalButton.setBackground(null);
                    ((ActivityViewHolder) viewHolder).hotButton.setBackground(null);
                    ((ActivityViewHolder) viewHolder).newButton.setBackground(context.getResources().getDrawable(R.drawable.shape_hot_new0));

                }
            });
        } else {
            ((ActivityViewHolder) viewHolder).topTabLayout.setVisibility(View.GONE);

        }


        ((ActivityViewHolder) viewHolder).allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route opens only when AppUtils.isFastClick() returns true; otherwise the tap
                // is ignored.
                if (!AppUtils.isFastClick()){
                    return;
                }
                try {
                    // position is the one captured at bind time. Any exception from routing is
                    // only printed.
                    AppLinksUtil.getlinkport(items.get(position).getRouteUrl(), context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Labels show only for a non-null, non-empty tabList. Otherwise the strip is made
        // INVISIBLE rather than GONE, so it keeps its space in the card.
        if (items.get(position).getTabList() != null && items.get(position).getTabList().size() > 0) {

            ((ActivityViewHolder) viewHolder).labelList.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            list.clear();
            // Collects label names in tabList order, so a label's index in the adapter matches its
            // index in tabList, which the click handler relies on.
            for (int i = 0; i < items.get(position).getTabList().size(); i++) {
                list.add(items.get(position).getTabList().get(i).getTabName());
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ActivityViewHolder) viewHolder).labelList.setLayoutManager(linearLayoutManager);
            LabelAdapter customerLabelAdapter=new LabelAdapter(list);
            customerLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int labelPosition) {
                    try {
                        // labelPosition indexes the record's tabList, so each label opens its own
                        // route.
                        AppLinksUtil.getlinkport(items.get(position).getTabList().get(labelPosition).getRouteUrl(), context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            ((ActivityViewHolder) viewHolder).labelList.setAdapter(customerLabelAdapter);

        } else {

            ((ActivityViewHolder) viewHolder).labelList.setVisibility(View.INVISIBLE);
        }
        ((ActivityViewHolder) viewHolder).shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share callback carries no row data, so the host cannot tell from it which
                // row was tapped.
                if (shareListener != null) {
                    shareListener.onSharebuttonclick();
                }
            }
        });
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }
    public interface OnShareButtonClick {
        void onSharebuttonclick();
    }

    /**
     * Receives the tapped tab index, the sort mode read from the buttons and the chosen tab id.
     */
    public interface OnTabitemClick {

        void onTabItemClick(int position, String tabType,int tabId);
    }

    /**
     * Receives the new sort mode ("", "hot" or "new") and the current selectedTabId.
     */
    public interface OnChooseitemClick {

        void onChooseItemClick(String tabType,int tabId);
    }

    public void setOnitemClickLintener(OnitemClick itemListener) {
        this.itemClickListener = itemListener;
    }
    public void setOnShareButtonClickLintener(OnShareButtonClick itemListener) {
        this.shareListener = itemListener;
    }

    public void setOnTabeClickLintener(OnTabitemClick itemListener) {
        this.tabListener = itemListener;
    }

    public void setOnChooseClickLintener(OnChooseitemClick itemListener) {
        this.chooseListener = itemListener;
    }


    @Override
    public int getItemCount() {
        // The header lives inside row 0 rather than in a row of its own, so the count is just the
        // record count, and an empty list shows no header.
        return items.size();
    }

    /**
     * Stores the state applied on the next bind of row 0. It calls no notify method, so the caller
     * must refresh the list for the header to change.
     */
    public void setData(String tabType,int tabId) {
        selectedTabId=tabId;
        this.tabType=tabType;
    }
}
