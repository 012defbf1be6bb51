/*
 * Shows offline ticket courses grouped by filter. The filter list comes from the fragment
 * arguments under "offFilterList", each filter becomes a tab in a row, and the tickets of the
 * selected tab fill a PullToRefreshRecyclerView. onCreateView reads the arguments before initView,
 * which binds views, sets up the list and then calls getData to build the tabs and show filter 0.
 * A tab click replaces the contents of the shared ticketList with that filter's tickets, or shows
 * an empty-state message, and a ticket click opens TicketDetailsActivity. The login and
 * network-help buttons start a login flow or WifiStateActivity.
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
import com.mivovia.top.framework.client.bean.PlanCenterBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MianShouFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    LinearLayout topSelectLayout;

    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout llNothing;
    private TextView tvNothing;
    private TextView tvLogin;
    private LinearLayout llLogin;
    private TextView tvReload;
    private TextView tvJiejue;
    private LinearLayout llNowifi;


    private boolean viewCreated = false;
    private int pageNumber = 1;
    private boolean loginPending = false;
    private int pageSize = 1;
    private TicketAdapter adapter;
    /**
     * This is the single backing list for the ticket adapter and for item clicks. Tab changes
     * clear and refill it in place; it is never replaced by a new list.
     */
    private List<PlanCenterBean.DataBean.OffFilterListBean.OffLineTicketListBean> ticketList = new ArrayList<>();
    private LinearLayout currentTab;
    public MyTopLoadingDialog loading_dialog;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        viewCreated = true;
        Bundle data = getArguments();
        // This must run before initView, because initView calls getData, which reads filterList.
        // The arguments must hold a serializable list under "offFilterList".
        filterList = (List<PlanCenterBean.DataBean.OffFilterListBean>) data.getSerializable("offFilterList");
        view = inflater.inflate(R.layout.fragment_mianshou, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Filters in tab order. Each tab's tag is its index in this list.
     */
    List<PlanCenterBean.DataBean.OffFilterListBean> filterList;

    /**
     * Inflates one tab, tags it with its index and adds it with weight 1, so all tabs share the
     * row width equally; for example, three filters give each tab a third. Only tab 0 starts
     * selected, which matches getData showing filter 0 first. After all calls, currentTab holds
     * the most recently added tab.
     */
    private LinearLayout addTabItem(int tab, String text, LinearLayout topSelectLayout) {
        currentTab = (LinearLayout) View.inflate(getContext(), R.layout.layout_tab_item, null);
        currentTab.setOnClickListener(tabClickListener);
        currentTab.setTag(new Integer(tab));

        ((TextView) currentTab.findViewById(R.id.tv_tab_title)).setText(text);

        if (tab == 0) {
            currentTab.setSelected(true);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        topSelectLayout.addView(currentTab, lp);

        return currentTab;
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String filterName = "";
            try {
                Integer tagInt = Integer.valueOf(v.getTag().toString());
                String tag = tagInt + "";  // 获取标识

                // 设置所有tab被选中状态
                LinearLayout parentLayout = (LinearLayout) v.getParent();
                int childCount = parentLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parentLayout.getChildAt(i);
                    Integer childTag = Integer.valueOf(child.getTag().toString());
                    boolean selected = childTag == tagInt;
                    child.setSelected(selected); // 点击view 选中，其他view 非选中
                    if (selected) {
                        TextView textView = (TextView) child.findViewById(R.id.tv_tab_title);
                        filterName = textView.getText().toString();
                    }
                }

                ticketList.clear();
                // The clicked tab's tag is an index into filterList; for example, tag 2 picks the
                // third filter's tickets.
                List<PlanCenterBean.DataBean.OffFilterListBean.OffLineTicketListBean> offLineTicketList = filterList.get(tagInt).getOffLineTicketList();
                if (offLineTicketList.size() > 0) {
                    ticketList.clear();
                    llNothing.setVisibility(View.GONE);
                    ticketList.addAll(offLineTicketList);
                    // Clearing the adapter makes refreshTicketList build a new one and attach it.
                    // Its else branch only calls notifyDataSetChanged while the list reports that
                    // it is refreshing.
                    adapter = null;
                    refreshTicketList();
                } else {
                    // ticketList was already cleared above, so an existing adapter is told that
                    // its data changed before the empty message appears.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    llNothing.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无" + filterName + "的线下面授课程");
                }
            } catch (NumberFormatException nfe) {
                // A tag that cannot be parsed as a number is logged, and the click is ignored.
                nfe.printStackTrace();
            }
        }};

    /**
     * On first use this creates the adapter, attaches it and wires its click handler; otherwise it
     * reuses the existing one. In both cases it ends any pending load-more or refresh on the list.
     */
    private void refreshTicketList() {
        if (adapter == null) {
            adapter = new TicketAdapter(ticketList, LayoutInflater.from(getContext()), getActivity());
            recyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new TicketAdapter.OnitemClick() {

                @Override
                public void onItemClick(int position) {
                    // The position indexes ticketList as it stands at click time, and its three
                    // ids are passed to the details screen as extras.
                    Intent intent = new Intent(getContext(), TicketDetailsActivity.class);
                    intent.putExtra("goodsId", ticketList.get(position).getGoodsId());
                    intent.putExtra("productId", ticketList.get(position).getProductId());
                    intent.putExtra("ticketId", ticketList.get(position).getTicketId());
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


    /**
     * Rebuilds the tab row from filterList, then shows filter 0's tickets or the empty message. It
     * needs at least one filter, because filterList.get(0) throws on an empty list.
     */
    private void getData() {
        if (topSelectLayout != null) {
            if (topSelectLayout.getChildCount() != 0) {
                topSelectLayout.removeAllViews();
            }
        }
        for (int i = 0; i < filterList.size(); i++) {
            addTabItem(i, filterList.get(i).getFilterName(), topSelectLayout);
        }
        List<PlanCenterBean.DataBean.OffFilterListBean.OffLineTicketListBean> offLineTicketList = filterList.get(0).getOffLineTicketList();
        if (offLineTicketList.size() > 0) {
            ticketList.clear();
            llNothing.setVisibility(View.GONE);
            ticketList.addAll(offLineTicketList);
            refreshTicketList();
        } else {
            llNothing.setVisibility(View.VISIBLE);
            tvNothing.setText("暂无" + filterList.get(0).getFilterName() + "的线下面授课程");
        }
    }

    private void initView(View view) {
        topSelectLayout = (LinearLayout) view.findViewById(R.id.top_select_layout);
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        llNothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        tvNothing = (TextView) view.findViewById(R.id.tv_nothing);
        tvLogin = (TextView) view.findViewById(R.id.tv_login);
        llLogin = (LinearLayout) view.findViewById(R.id.ll_login);
        tvReload = (TextView) view.findViewById(R.id.tv_reload);
        tvJiejue = (TextView) view.findViewById(R.id.tv_jiejue);
        llNowifi = (LinearLayout) view.findViewById(R.id.ll_nowifi);
        tvLogin.setOnClickListener(this);
        tvJiejue.setOnClickListener(this);
        // A null adapter here makes the first refreshTicketList call from getData create and
        // attach a new one.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直方向
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both turned off, and the listener registered next has
        // empty callbacks.
        recyclerView.setPullRefreshEnabled(false);//下拉刷新
        recyclerView.setLoadMoreEnabled(false);//上拉加载
        recyclerView.setRefreshAndLoadMoreListener(this);
        if (loading_dialog == null) {
            loading_dialog = new MyTopLoadingDialog(getContext());
        }


        // Runs last, after every view it uses has been bound.
        getData();
    }

    /**
     * Required by OnRefreshAndLoadMoreListener; it does nothing here, and neither does the
     * load-more callback below.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Each button acts only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    // The flag is set before the login flow is started.
                    loginPending = true;
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
                break;
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    Intent wifiIntent = new Intent(getContext(), WifiStateActivity.class);
                    startActivity(wifiIntent);
                }
                break;
        }
    }


}
