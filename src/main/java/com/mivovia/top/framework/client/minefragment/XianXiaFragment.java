/*
 * Shows offline tickets grouped by filter, using the filter list passed in the fragment arguments
 * under "onFilterList". It builds one tab per filter, and the list below the tabs shows the
 * tickets of the selected filter. onCreateView reads the arguments and calls initView, which sets
 * up the list and then builds the tabs through getData, showing the first filter. Tapping a tab
 * copies that filter's tickets into ticketList, which the adapter displays, and rebuilds the
 * adapter. Tapping any ticket opens TopLiveListActivity1. Refresh and load-more are turned off.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.view.MyTopLoadingDialog;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.bean.PlanCenterBean;
import com.mivovia.top.framework.client.toplivepackage.TopLiveListActivity1;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XianXiaFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    private LinearLayout tabView;

    /**
     * Set to null before refreshTicketList whenever a tab is tapped, so a new adapter bound to
     * ticketList is built.
     */
    private XianShangAdapter adapter;
    LinearLayout topSelectLayout;
    private LinearLayout noWifiLayout;
    private LinearLayout loginLayout;
    private TextView loginText;
    private TextView resolveText;
    private TextView reloadText;
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout nothingLayout;
    private TextView nothingText;
    private int page = 1;
    private List<HomePageBean1.DataBean.NoteListBean> noteList = new ArrayList<>();
    /**
     * Filters from the arguments; tab index i maps to filterList.get(i).
     */
    List<PlanCenterBean.DataBean.OnFilterListBean> filterList;
    private boolean loginClicked = false;
    public MyTopLoadingDialog loading_dialog;
    /**
     * The displayed list; it is cleared and refilled in place from a filter's tickets, so every
     * adapter receives the same list object.
     */
    private List<PlanCenterBean.DataBean.OnFilterListBean.OffLineTicketListBean> ticketList = new ArrayList<>();
    private boolean created = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        created = true;
        Bundle bundle = getArguments();
        // The arguments must be present and must hold the filter list; getData reads it right
        // after the views are found.
        filterList = (List<PlanCenterBean.DataBean.OnFilterListBean>) bundle.getSerializable("onFilterList");

        View v = inflater.inflate(R.layout.fragment_xianxia, container, false);
        initView(v);
        return v;

    }

    private void initView(View v) {

        topSelectLayout = v.findViewById(R.id.top_select_layout);
        recyclerView = v.findViewById(R.id.recyclerview);
        nothingLayout = v.findViewById(R.id.ll_nothing);
        nothingText = v.findViewById(R.id.tv_nothing);
        loginText = v.findViewById(R.id.tv_login);
        loginLayout = v.findViewById(R.id.ll_login);
        reloadText = v.findViewById(R.id.tv_reload);
        resolveText = v.findViewById(R.id.tv_jiejue);
        loginText.setOnClickListener(this);
        resolveText.setOnClickListener(this);
        noWifiLayout = v.findViewById(R.id.ll_nowifi);

        adapter = null;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setPullRefreshEnabled(false);
        // Pull-to-refresh and load-more are disabled, so the listener callbacks at the end stay
        // empty.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshAndLoadMoreListener(this);
        if (loading_dialog == null) {
            loading_dialog = new MyTopLoadingDialog(getContext());
        }
        // Runs after every view above has been found, since it writes tabs and the empty message
        // into them.
        getData();
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer id = 0;
            try {
                id = Integer.valueOf(v.getTag().toString());
                String tab = "";

                LinearLayout layout = (LinearLayout) v.getParent();
                for (int i = 0, len = layout.getChildCount(); i < len; i++) {
                    View tabItem = layout.getChildAt(i);
                    //点击
                    if (Integer.valueOf(tabItem.getTag().toString()) == id) {
                        tabItem.setSelected(true);
                        TextView tv_tab_title = (TextView) tabItem.findViewById(R.id.tv_tab_title);
                        tab = tv_tab_title.getText().toString();
                    }
                    //未点击
                    else {
                        tabItem.setSelected(false);
                    }
                }

                ticketList.clear();
                // The tag equals the filter's position because getData adds the tabs in filterList
                // order.
                List<PlanCenterBean.DataBean.OnFilterListBean.OffLineTicketListBean> offLineTicketList = filterList.get(id).getOffLineTicketList();

                if (offLineTicketList.size() > 0) {
                    nothingLayout.setVisibility(View.GONE);
                    ticketList.addAll(offLineTicketList);
                    adapter = null;
                    refreshTicketList();

                } else {
                    nothingLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The message is built from the tapped tab's label; for example, a filter
                    // labelled "A" gives "暂无A的线上视频".
                    nothingText.setText("暂无" + tab + "的线上视频");
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


        }
    };


    /**
     * Rebuilds the tab strip from filterList and shows the first filter's tickets. It expects at
     * least one filter, since it reads filterList.get(0).
     */
    private void getData() {

        if (topSelectLayout != null) {
            if (topSelectLayout.getChildCount() != 0) {
                topSelectLayout.removeAllViews();
            }
        }


        for (int i = 0; i < filterList.size(); i++) {
            addTab(i, filterList.get(i).getFilterName(), topSelectLayout);
        }
        List<PlanCenterBean.DataBean.OnFilterListBean.OffLineTicketListBean> offLineTicketList = filterList.get(0).getOffLineTicketList();

        // Unlike the tab handler, the adapter is not reset here; on first setup from initView it
        // is already null, so refreshTicketList creates it.
        if (offLineTicketList.size() > 0) {
            ticketList.clear();
            nothingLayout.setVisibility(View.GONE);
            ticketList.addAll(offLineTicketList);
            refreshTicketList();

        } else {
            nothingLayout.setVisibility(View.VISIBLE);
            nothingText.setText("暂无" + filterList.get(0).getFilterName() + "的线上视频");
        }
    }


    /**
     * Inflates one tab, labels it with the filter name and tags it with its index. It is appended
     * with weight 1 so all tabs share the width equally. Index 0 starts selected to match the
     * first filter shown by getData.
     */
    private LinearLayout addTab(final int id, String tab, LinearLayout view) {
        tabView = (LinearLayout) View.inflate(getContext(), R.layout.layout_tab_item, null);
        tabView.setOnClickListener(tabClickListener);
        tabView.setTag(new Integer(id));
        TextView tabText = (TextView) tabView.findViewById(R.id.tv_tab_title);
        tabText.setText(tab);

        if (id == 0)
            tabView.setSelected(true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        view.addView(tabView, params);

        return tabView;
    }


    /**
     * With no adapter, builds one on ticketList and attaches it together with its click handler.
     * Otherwise it only notifies the adapter, and then only if a refresh was in progress. Both
     * paths end any running load-more or refresh indicator.
     */
    private void refreshTicketList() {
        if (adapter == null) {
            adapter = new XianShangAdapter(ticketList, LayoutInflater.from(getContext()), getActivity());
            recyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new XianShangAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Every item opens the same activity; the clicked position is not used.
                    Intent intent = new Intent(getContext(), TopLiveListActivity1.class);
                    startActivity(intent);
                }
            });

            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onClick(View v) {
        // The wifi-help text opens WifiStateActivity. The login text sets loginClicked and then
        // opens login. Both act only when AppUtils.isFastClick returns true.
        switch (v.getId()) {
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(getContext(), WifiStateActivity.class));
                }
                break;
            case R.id.tv_login:
                if (AppUtils.isFastClick()) {
                    loginClicked = true;
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }
}
