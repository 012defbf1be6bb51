/*
 * Shows one product's tickets, fetched from the network, as a list split into status tabs, and
 * lets the user open a ticket's route or go to plan editing. getData requests the list, sorts each
 * ticket into a bucket list by its status code, rebuilds one tab per title and fills
 * displayedTickets with every ticket. A tab click later refills displayedTickets from one bucket
 * and rebuilds the adapter over it. These lists are fields shared by the network callback, the tab
 * listener and the item click handler. Both requests carry one tag, which onDestroy uses to cancel
 * them, and a XueXiPlan event on EventBus triggers a full reload.
 */
package com.mivovia.top.framework.client.exclusivespace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.ChangeQiCiBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.XianXiaBean;
import com.mivovia.top.framework.client.bean.XueXiPlan;
import com.mivovia.top.framework.client.minefragment.EditePlanActivity;
import com.mivovia.top.framework.client.minefragment.XianxiaAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the pull-to-refresh listener interface, although init switches off both pull
 * gestures.
 */
public class ZSBXianXiaListActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.top_select_layout)
    LinearLayout topSelectLayout;
    @BindView(R.id.hs)
    HorizontalScrollView hs;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tv_xiugai)
    TextView tvXiugai;

    /**
     * Rebuilt from scratch whenever a non-empty bucket is shown, so it stays null until the first
     * such display.
     */
    private XianxiaAdapter adapter;

    /**
     * Read from the launching intent and sent both to the ticket list request and to the plan edit
     * screen.
     */
    private int productId;

    /**
     * The list the adapter is built over; it is cleared and refilled in place, so item positions
     * from the adapter index into it.
     */
    private List<XianXiaBean.Data.TicketList> displayedTickets = new ArrayList<>();

    /**
     * Every ticket from the last successful response, backing tab 0.
     */
    private List<XianXiaBean.Data.TicketList> allTickets = new ArrayList<>();
    /**
     * Buckets for status codes 1 to 4 in order, backing tabs 1 to 4; a ticket with any other code
     * lands only in allTickets.
     */
    private List<XianXiaBean.Data.TicketList> pendingTickets = new ArrayList<>();
    private List<XianXiaBean.Data.TicketList> joinedTickets = new ArrayList<>();
    private List<XianXiaBean.Data.TicketList> expiredTickets = new ArrayList<>();
    private List<XianXiaBean.Data.TicketList> transferredTickets = new ArrayList<>();

    /**
     * Rebuilt on every load; each index is the position stored as the matching tab's tag.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Overwritten by each addTabView call, so it refers to the last tab created.
     */
    private LinearLayout tabView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xian_xia_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //注册Eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A missing extra gives 0, which is then sent as the product id.
        productId = getIntent().getIntExtra("productId", 0);


        // Dropping any adapter makes the first non-empty display build a fresh one.
        if (adapter != null) adapter = null;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        //设置是否可以下拉或者上拉加载
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        // Registered even though both gestures are off, so the empty callbacks below are the only
        // handlers.
        recyclerview.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void intData() {
        // Loads the ticket list once when the screen starts.
        getData();
    }

    /**
     * Loads the tickets and rebuilds tabs and list; it runs again on each XueXiPlan event, so
     * every step clears the old state first.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getZSBTicketList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            XianXiaBean mData = new Gson().fromJson(response, XianXiaBean.class);

                            // Any code other than 200 only shows the server message, and a parse
                            // failure is caught below; in both cases the current list and tabs
                            // stay as they were.
                            if (mData.getCode() == 200) {
                                XianXiaBean.Data data = mData.getData();
                                if (data != null) {
                                    // Keeps the current title when the server sends none or an
                                    // empty one.
                                    if (data.getTitle() != null && !TextUtils.isEmpty(data.getTitle())) {
                                        tvTitle.setText(data.getTitle() + "");
                                    }
                                    List<XianXiaBean.Data.TicketList> ticketList = data.getTicketList();
                                    if (ticketList == null) {
                                        ticketList = new ArrayList<>();
                                    }
                                    // Every list is cleared before refilling so that repeated
                                    // loads do not add duplicates.
                                    displayedTickets.clear();

                                    allTickets.clear();
                                    pendingTickets.clear();
                                    joinedTickets.clear();
                                    expiredTickets.clear();
                                    transferredTickets.clear();

                                    // A missing ticket list is treated as an empty one above.
                                    allTickets.addAll(ticketList);
                                    // After a load the screen shows every ticket, matching tab 0,
                                    // which addTabView marks selected.
                                    displayedTickets.addAll(ticketList);
                                    tabTitles.clear();
                                    // Example: statuses 1, 1, 2, 3 and 7 give pending 2, joined 1,
                                    // expired 1 and transferred 0, while the ticket with 7 stays
                                    // only in allTickets.
                                    if (ticketList.size() > 0) {
                                        for (int i = 0; i < ticketList.size(); i++) {
                                            if (ticketList.get(i).getTicketSts() == 1){
                                                pendingTickets.add(ticketList.get(i));
                                            }else if (ticketList.get(i).getTicketSts() == 2){
                                                joinedTickets.add(ticketList.get(i));
                                            }else if (ticketList.get(i).getTicketSts() == 3){
                                                expiredTickets.add(ticketList.get(i));
                                            }else if (ticketList.get(i).getTicketSts() == 4){
                                                transferredTickets.add(ticketList.get(i));
                                            }
                                        }
                                    }
                                    // A count is appended only when non-zero; for the example
                                    // above the titles are "全部(5)", "未参会(2)", "已参会(1)" and
                                    // "已过期(1)".
                                    if (allTickets.size() > 0) {
                                        tabTitles.add("全部" + "(" + allTickets.size() + ")");
                                    } else {
                                        tabTitles.add("全部");
                                    }
                                    if (pendingTickets.size() > 0){
                                        tabTitles.add("未参会" + "(" + pendingTickets.size() + ")");
                                    }else {
                                        tabTitles.add("未参会");
                                    }

                                    if (joinedTickets.size() > 0){
                                        tabTitles.add("已参会" + "(" + joinedTickets.size() + ")");
                                    }else {
                                        tabTitles.add("已参会");
                                    }
                                    if (expiredTickets.size() > 0){
                                        tabTitles.add("已过期" + "(" + expiredTickets.size() + ")");
                                    }else {
                                        tabTitles.add("已过期");
                                    }
                                    // Unlike the other four, the transferred tab is added only
                                    // when it has tickets, so tabTitles holds four or five entries
                                    // and a tab tagged 4 exists only in the second case.
                                    if (transferredTickets.size() > 0) {
                                        tabTitles.add("已转赠" + "(" + transferredTickets.size() + ")");
                                    }
                                    // Old tabs are removed before rebuilding, otherwise a reload
                                    // would append a second set of tabs.
                                    if (topSelectLayout != null && topSelectLayout.getChildCount() != 0) {
                                        topSelectLayout.removeAllViews();
                                    }
                                    // The loop index becomes the tab's tag, which the click
                                    // listener maps to a bucket.
                                    for (int i = 0; i < tabTitles.size(); i++) {
                                        LinearLayout tab = addTabView(i, tabTitles.get(i), topSelectLayout);
                                    }

                                    // Setting adapter to null forces refreshAdapter into its
                                    // creating branch, which attaches a new adapter and ends any
                                    // refresh in progress.
                                    if (displayedTickets.size() > 0) {
                                        llNothing.setVisibility(View.GONE);
                                        adapter = null;
                                        refreshAdapter();
                                    } else {
                                        // With no tickets, the old adapter stays attached and is
                                        // notified; the empty view is shown over it.
                                        llNothing.setVisibility(View.VISIBLE);
                                        tvNothing.setText("暂无数据");
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(mData.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Shares its tag with checkPlanEdit's request, so the single cancel in
                    // onDestroy covers both.
                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "XianXiaListActivity";
                    }
                });


    }

    /**
     * Inflates one tab, tags it with its position and adds it with weight 1, so all tabs split the
     * row equally; only position 0 starts selected.
     */
    private LinearLayout addTabView(int position, String title, LinearLayout layout) {
        tabView = (LinearLayout) View.inflate(this, R.layout.layout_tab_item, null);
        tabView.setOnClickListener(tabClickListener);
        // The click listener reads this tag back through toString and parses it, so the tag must
        // stay a value whose text is an int.
        tabView.setTag(new Integer(position));
        TextView tabText = (TextView) tabView.findViewById(R.id.tv_tab_title);
        tabText.setText(title);
        if (position == 0) {
            tabView.setSelected(true);// 默认第一个选中
        }

        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutParams.weight = 1;
        layout.addView(tabView, mLayoutParams);

        return tabView;
    }

    /**
     * Marks the clicked tab selected and its siblings unselected, then shows the bucket for its
     * tag: 0 all, 1 pending, 2 joined, 3 expired, 4 transferred.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer tags = 0;
            try {
                // A tag that does not parse ends the handler through the NumberFormatException
                // catch below.
                tags = Integer.valueOf(v.getTag().toString());
                String tags1 = tags + "";
                LinearLayout parent = (LinearLayout) v.getParent();
                int size = parent.getChildCount();
                // Each child of the tab row is expected to carry a position tag as set by
                // addTabView.
                for (int i = 0; i < size; i++) {
                    View childAt = parent.getChildAt(i);
                    if (Integer.valueOf(childAt.getTag().toString()) == tags) {
                        childAt.setSelected(true);
                        TextView tv = (TextView) childAt.findViewById(R.id.tv_tab_title);
                        String t = tv.getText().toString();
                    } else {
                        childAt.setSelected(false);
                    }
                }

                // Refilled in place so the adapter's list and the item click positions follow the
                // chosen tab.
                displayedTickets.clear();


                if (tags == 0) {
                    displayedTickets.addAll(allTickets);
                } else if (tags == 1) {
                    displayedTickets.addAll(pendingTickets);
                } else if (tags == 2) {
                    displayedTickets.addAll(joinedTickets);
                } else if (tags == 3) {
                    displayedTickets.addAll(expiredTickets);
                } else if (tags == 4) {
                    displayedTickets.addAll(transferredTickets);
                }

                // Same display rule as after a load: a non-empty bucket gets a new adapter, an
                // empty one shows the placeholder over the old adapter.
                if (displayedTickets.size() > 0) {
                    llNothing.setVisibility(View.GONE);
                    adapter = null;
                    refreshAdapter();
                } else {
                    llNothing.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无数据");
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Attaches an adapter over displayedTickets when none exists and ends any pull-to-refresh or
     * load-more state. Both callers reset adapter to null first, so they take the creating branch.
     * It then installs an item click listener that opens the ticket's route.
     */
    private void refreshAdapter() {

        if (adapter == null) {
            adapter = new XianxiaAdapter(displayedTickets, LayoutInflater.from(this), this);
            recyclerview.setAdapter(adapter);
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {
            // With an existing adapter, the data is re-notified only when a refresh was in
            // progress.
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Replaced on every call, so only the latest listener is active.
        adapter.setOnitemClickLintener(new XianxiaAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // The link opens only when AppUtils.isFastClick() returns true; position indexes
                // displayedTickets, which holds the tab currently shown.
                if (AppUtils.isFastClick()) {
                    String routeUrl = displayedTickets.get(position).getRouteUrl();
                    AppLinksUtil.getlinkport(displayedTickets.get(position).getRouteUrl(), ZSBXianXiaListActivity.this);
                }
            }
        });
    }

    /**
     * Handles back, login and the plan edit button; the edit check runs only when
     * AppUtils.isFastClick() returns true.
     */
    @OnClick({R.id.iv_back, R.id.tv_login,R.id.tv_xiugai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                AppUtils.goToOneLogin(this, activity);
                break;
            case R.id.tv_xiugai:
                if (AppUtils.isFastClick()) {
                    checkPlanEdit();
                }
                break;
        }
    }
    /**
     * Asks the server how many plan edits remain and whether editing is open, then picks one of
     * three outcomes: open EditePlanActivity, show a not-started toast, or show a used-up dialog.
     */
    private void checkPlanEdit() {
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getGoodsChangeConfig(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            ChangeQiCiBean mData = new Gson().fromJson(response, ChangeQiCiBean.class);
                            if (mData.getCode() == 200) {
                                ChangeQiCiBean.Data data = mData.getData();
                                if (data != null) {
                                    // Example: a count of 2 with editing open starts the edit
                                    // screen carrying productId and 2; a count of 2 with editing
                                    // closed shows the toast; a count of 0 or below shows the
                                    // dialog.
                                    int planEditLeftCount = data.getPlanEditLeftCount();
                                    if (planEditLeftCount > 0) {
                                        if (data.isPlanEditChangeable()) {
                                            Intent intent = new Intent(ZSBXianXiaListActivity.this, EditePlanActivity.class);
                                            intent.putExtra("productId", productId);
                                            intent.putExtra("planEditLeftCount", planEditLeftCount);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showToast("暂未开始，敬请期待。");
                                        }
                                    } else {
                                        View inflate = getLayoutInflater().inflate(R.layout.dialog_xxjh_layout, null);
                                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                                        TextView tv_content = inflate.findViewById(R.id.tv_content);
                                        TextView tv_no = inflate.findViewById(R.id.tv_no);
                                        TextView tv_yes = inflate.findViewById(R.id.tv_yes);
                                        View view = inflate.findViewById(R.id.view);
                                        // Hiding the no button and the divider leaves a single
                                        // confirm button, which only dismisses the dialog.
                                        tv_no.setVisibility(View.GONE);
                                        view.setVisibility(View.GONE);
                                        tv_yes.setText("我知道了");
                                        tv_content.setText("非常抱歉，您的修改计划次数已用完，暂不支持修改~");
                                        AlertDialog dialog = DialogUtils.ShowDialog315(inflate, ZSBXianXiaListActivity.this);
                                        tv_yes.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                    }

                                }
                            } else {
                                ToastUtils.showToast(mData.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "XianXiaListActivity";
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag as both observers' setTag, so any request still pending under that tag
        // is cancelled.
        RxHttpUtils.cancel("取消网络请求" + "XianXiaListActivity");
        // Balances the registration made in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating window whenever this screen comes to the front, if one exists and is
        // showing.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }


    //计划修改
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final XueXiPlan bean) {
        getData();
    }


    /**
     * Empty because pull refresh is disabled in init; loading comes from intData and XueXiPlan
     * events instead.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * Empty because load-more is disabled in init; the whole list arrives in one response.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }
}
