/*
 * Loads the user's ticket list from the server, sorts it by status code into four groups, and
 * shows the full list and each group under a row of five tabs. Each tab label carries its group's
 * count when that count is nonzero. A tab click copies the chosen group into displayedTickets, the
 * same list the adapter renders, and rebuilds the adapter. Tapping a row opens
 * TicketDetailsActivity for that ticket. A separate button asks the server whether the plan may
 * still be edited, then opens EditePlanActivity, shows a toast, or shows a dialog. Any XueXiPlan
 * event on the EventBus reloads the whole list, and both requests share one tag so onDestroy
 * cancels them together.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.mivovia.top.framework.client.bean.XianXiaBean;
import com.mivovia.top.framework.client.bean.XueXiPlan;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the refresh and load-more listener of the list view, though init turns both
 * gestures off.
 */
public class XianXiaListActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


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
     * The adapter and the row click handler both read this one instance, so it is always cleared
     * and refilled in place rather than replaced.
     */
    private List<XianXiaBean.Data.TicketList> displayedTickets = new ArrayList<>();
    /**
     * Holds every ticket from the last successful load; a ticket whose status is not 1 to 4
     * appears only here and under the first tab.
     */
    private List<XianXiaBean.Data.TicketList> allTickets = new ArrayList<>();
    /**
     * This list and the three below hold tickets with status 1, 2, 3 and 4 respectively, which map
     * to tab indexes 1 to 4.
     */
    private List<XianXiaBean.Data.TicketList> unjoinedTickets = new ArrayList<>();
    private List<XianXiaBean.Data.TicketList> joinedTickets = new ArrayList<>();
    private List<XianXiaBean.Data.TicketList> expiredTickets = new ArrayList<>();
    private List<XianXiaBean.Data.TicketList> convertedTickets = new ArrayList<>();
    /**
     * Filled in a fixed order (full list, then statuses 1 to 4), so a title's index equals the tag
     * that the tab click listener turns back into a group.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Only ever points at the tab most recently inflated by addTab.
     */
    private LinearLayout currentTab;
    private XianxiaAdapter adapter;
    /**
     * Product id of the first ticket in the last non-empty load; it stays 0 until then and is what
     * the plan editor receives.
     */
    private int productId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xian_xia_list;
    }

    /**
     * Starts the first load of the ticket list.
     */
    @Override
    public void intData() {


        getData();

    }


    /**
     * Sends an empty parameter map; the callbacks run on the thread chosen by
     * Transformer.switchSchedulers and touch views directly.
     */
    private void getData() {
        Map<String, Object> paramMap = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .getTicketList(paramMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // Any exception here, such as a null data object or an unparsable body, is
                        // only printed, and the screen keeps whatever state it had reached by
                        // then.
                        try {
                            XianXiaBean xianXiaBean = new Gson().fromJson(result, XianXiaBean.class);
                            // Only code 200 is treated as success; any other code shows the
                            // server's message and leaves the lists as they were.
                            if (xianXiaBean.getCode() == 200) {

                                List<XianXiaBean.Data.TicketList> ticketLists = xianXiaBean.getData().getTicketList();
                                // Every list is cleared first so a reload triggered by an event
                                // does not duplicate entries.
                                displayedTickets.clear();
                                allTickets.clear();
                                unjoinedTickets.clear();
                                joinedTickets.clear();
                                expiredTickets.clear();
                                convertedTickets.clear();
                                allTickets.addAll(ticketLists);
                                displayedTickets.addAll(ticketLists);
                                tabTitles.clear();
                                // Example: statuses [1, 2, 2, 4] give one unjoined, two joined, no
                                // expired and one converted ticket, so the titles read all(4),
                                // unjoined(1), joined(2), the bare expired label, and
                                // converted(1).
                                if (ticketLists.size() > 0) {
                                    for (int i = 0; i < ticketLists.size(); i++) {
                                        // Reads index 0 on every pass, so productId ends up as the
                                        // first ticket's product id regardless of order.
                                        productId = ticketLists.get(0).getProductId();
                                        if (ticketLists.get(i).getTicketSts() == 1) {
                                            unjoinedTickets.add(ticketLists.get(i));
                                        } else if (ticketLists.get(i).getTicketSts() == 2) {
                                            joinedTickets.add(ticketLists.get(i));
                                        } else if (ticketLists.get(i).getTicketSts() == 3) {
                                            expiredTickets.add(ticketLists.get(i));
                                        } else if (ticketLists.get(i).getTicketSts() == 4) {
                                            convertedTickets.add(ticketLists.get(i));
                                        }
                                    }
                                }

                                // Each label gets "(n)" appended only when its group is non-empty;
                                // an empty group shows the bare label.
                                if (allTickets.size() > 0) {
                                    tabTitles.add("全部" + "(" + allTickets.size() + ")");
                                } else {
                                    tabTitles.add("全部");
                                }

                                if (unjoinedTickets.size() > 0) {
                                    tabTitles.add("未参会" + "(" + unjoinedTickets.size() + ")");
                                } else {
                                    tabTitles.add("未参会");
                                }

                                if (joinedTickets.size() > 0) {
                                    tabTitles.add("已参会" + "(" + joinedTickets.size() + ")");
                                } else {
                                    tabTitles.add("已参会");
                                }

                                if (expiredTickets.size() > 0) {
                                    tabTitles.add("已过期" + "(" + expiredTickets.size() + ")");
                                } else {
                                    tabTitles.add("已过期");
                                }

                                if (convertedTickets.size() > 0) {
                                    tabTitles.add("已转增" + "(" + convertedTickets.size() + ")");
                                } else {
                                    tabTitles.add("已转增");
                                }

                                // Old tabs are removed before rebuilding; otherwise each reload
                                // would append another five. Because addTab selects index 0, the
                                // first tab is selected again, which matches displayedTickets
                                // holding the full list.
                                if (topSelectLayout != null && topSelectLayout.getChildCount() != 0) {
                                    topSelectLayout.removeAllViews();
                                }
                                for (int i = 0; i < tabTitles.size(); i++) {
                                    addTab(i, tabTitles.get(i), topSelectLayout);
                                }
                                // Nulling the adapter forces refreshList to build a new one bound
                                // to displayedTickets.
                                if (displayedTickets.size() > 0) {
                                    llNothing.setVisibility(View.GONE);
                                    adapter = null;
                                    refreshList();

                                } else {
                                    // With no tickets, an existing adapter is told its now-empty
                                    // list changed so old rows disappear, and the empty-state view
                                    // is shown.
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    llNothing.setVisibility(View.VISIBLE);
                                    tvNothing.setText("暂无数据");
                                }


                            } else {
                                ToastUtils.showToast(xianXiaBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // The same tag is returned by both requests and used by onDestroy to
                        // cancel them.
                        return "取消网络请求XianXiaListActivity";
                    }
                });
    }

    /**
     * Inflates one tab, stores its index as the view tag for the click listener, and gives it
     * weight 1 so all tabs share the row's space evenly.
     */
    private LinearLayout addTab(int index, String title, LinearLayout topSelectLayout) {
        currentTab = (LinearLayout) View.inflate(this, R.layout.layout_tab_item, null);
        currentTab.setOnClickListener(tabClickListener);
        currentTab.setTag(new Integer(index));
        TextView tvTitle = (TextView) currentTab.findViewById(R.id.tv_tab_title);
        tvTitle.setText(title);
        // Only the first tab starts selected.
        if (index == 0) {
            currentTab.setSelected(true);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        topSelectLayout.addView(currentTab, lp);
        return currentTab;
    }

    /**
     * Selects only the clicked tab among its siblings, then fills displayedTickets with the group
     * whose index matches the tab's tag.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer tag;
            try {
                // The tag is an Integer written by addTab; converting it through a string means a
                // bad tag raises NumberFormatException, which is caught below.
                tag = Integer.valueOf(v.getTag().toString());
                LinearLayout layout = (LinearLayout) v.getParent();
                int childCount = layout.getChildCount();
                // Every sibling's tag is compared with the clicked one, so exactly the clicked tab
                // is marked selected and the rest are cleared.
                for (int i = 0; i < childCount; i++) {
                    View childAt = layout.getChildAt(i);
                    Integer id = Integer.valueOf(childAt.getTag().toString());
                    if (id == tag) {
                        childAt.setSelected(true);
                        TextView tv = (TextView) childAt.findViewById(R.id.tv_tab_title);
                        tv.getText().toString();
                    } else {
                        childAt.setSelected(false);
                    }
                }

                // Cleared in place because the adapter holds this exact list.
                displayedTickets.clear();
                if (tag == 0) {
                    displayedTickets.addAll(allTickets);

                } else if (tag == 1) {
                    displayedTickets.addAll(unjoinedTickets);
                } else if (tag == 2) {
                    displayedTickets.addAll(joinedTickets);
                } else if (tag == 3) {
                    displayedTickets.addAll(expiredTickets);
                } else if (tag == 4) {
                    displayedTickets.addAll(convertedTickets);
                }
                // Same empty and non-empty handling as after a load: a fresh adapter when there
                // are rows, otherwise notify and show the empty state.
                if (displayedTickets.size() > 0) {
                    llNothing.setVisibility(View.GONE);
                    adapter = null;
                    refreshList();

                } else {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    llNothing.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无数据");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the adapter over displayedTickets when none exists, wires the row click, then ends
     * any pending load-more or refresh indicator. Both callers in this class set adapter to null
     * first, so the first branch is the one they reach.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new XianxiaAdapter(displayedTickets, LayoutInflater.from(this), this);
            recyclerview.setAdapter(adapter);
            adapter.setOnitemClickLintener(new XianxiaAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Details open only when AppUtils.isFastClick() returns true.
                    if (AppUtils.isFastClick()) {
                        Intent intent = new Intent(XianXiaListActivity.this, TicketDetailsActivity.class);
                        // The position indexes displayedTickets, the list currently shown, so it
                        // matches the filtered tab rather than the full list.
                        intent.putExtra("goodsId", displayedTickets.get(position).getGoodsId());
                        intent.putExtra("productId", displayedTickets.get(position).getProductId());
                        intent.putExtra("ticketId", displayedTickets.get(position).getTicketId());

                        startActivity(intent);
                    }
                }
            });

            // Closes whichever progress indicator is active, checking load-more first.
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }

        }


    }

    /**
     * Left empty; init disables pull-to-refresh, and reloads come from intData and XueXiPlan
     * events instead.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * Left empty; load-more is disabled in init and the whole list arrives in one response.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * Back closes the screen, login hands off to AppUtils.goToOneLogin, and the edit button checks
     * the plan-change settings when AppUtils.isFastClick() allows it.
     */
    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_xiugai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                AppUtils.goToOneLogin(this, activity);
                break;
            case R.id.tv_xiugai:
            if(AppUtils.isFastClick()){
                requestChangePlan();
            }
                break;
        }
    }

    /**
     * On code 200 with non-null data: a positive remaining count with editing allowed opens
     * EditePlanActivity; a positive count with editing not allowed shows a toast; a count of 0 or
     * less shows a dialog. A null data object does nothing. Example: a count of 2 and a changeable
     * flag of false give the toast.
     */
    private void requestChangePlan() {
        Map<String, Object> paramMap = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .getGoodsChangeConfig(paramMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            ChangeQiCiBean bean = new Gson().fromJson(result, ChangeQiCiBean.class);
                            if (bean.getCode() == 200) {
                                ChangeQiCiBean.Data data = bean.getData();
                                if (data != null) {
                                    int planEditLeftCount = data.getPlanEditLeftCount();//剩余次数
                                    if (planEditLeftCount > 0) {
                                        if (data.isPlanEditChangeable()) {
                                            Intent intent = new Intent(XianXiaListActivity.this, EditePlanActivity.class);
                                            // Passes productId from the last ticket load, which is
                                            // 0 if no tickets have loaded.
                                            intent.putExtra("productId", productId);
                                            intent.putExtra("planEditLeftCount", planEditLeftCount);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showToast("暂未开始，敬请期待。");
                                        }

                                    } else {
                                        // The dialog layout is reused with its second button and
                                        // divider hidden, so only a confirm button remains, and
                                        // that button just dismisses the dialog.
                                        View inflate = getLayoutInflater().inflate(R.layout.dialog_xxjh_layout, null);
                                        TextView tvTitle1 = inflate.findViewById(R.id.tv_title);
                                        TextView tvContent = inflate.findViewById(R.id.tv_content);
                                        TextView tvNo = inflate.findViewById(R.id.tv_no);
                                        TextView tvYes = inflate.findViewById(R.id.tv_yes);
                                        View view = inflate.findViewById(R.id.view);
                                        tvNo.setVisibility(View.GONE);
                                        view.setVisibility(View.GONE);
                                        tvYes.setText("我知道了");
                                        tvContent.setText("非常抱歉，您的修改计划次数已用完，暂不支持修改~");
                                        // The dialog reference is captured by the button listener
                                        // so the button can close it.
                                        AlertDialog e = DialogUtils.ShowDialog315(inflate, XianXiaListActivity.this);
                                        tvYes.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                e.dismiss();
                                            }
                                        });
                                        e.show();
                                    }
                                }
                            } else {
                                // A non-200 code shows the server's message instead of opening
                                // anything.
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // Shares the tag with getData so a single cancel in onDestroy covers both
                        // requests.
                        return "取消网络请求XianXiaListActivity";
                    }
                });

    }

    /**
     * The isRegistered check avoids registering twice, which EventBus rejects with an exception.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clears any adapter left over so the first successful load builds a new one.
        adapter = null;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Both gestures are turned off, so the empty listener methods below are not triggered by
        // the user.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Cancels in-flight requests by tag so their callbacks do not update a destroyed screen, then
     * unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpUtils.cancel("取消网络请求XianXiaListActivity");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Hides the shared floating window whenever this screen comes to the front, if it is showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ((FloatWindow.get() != null) && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    /**
     * Delivered on the main thread; the event's contents are not read, and any XueXiPlan post
     * simply reloads the ticket list and rebuilds the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(XueXiPlan xueXiPlan) {
        getData();
    }
}
