/*
 * Shows a paged list of invite details filtered two ways: by a stage picked from a tab row or a
 * bottom grid dialog, and by one of four status buttons. Startup reads stageId, callerTyp and
 * respStatus from the intent. loadStageList then fetches the stages, puts an all-stages entry with
 * id 0 at the front, rebuilds the tabs and selects the one matching stageId, and that selection
 * starts loadInviteDetails. The fields stageId, respStatus, page and detailAdapter hold the shared
 * query state: each filter change sets page to 1 and nulls detailAdapter so the next response
 * builds a new adapter, while pull-to-refresh and load-more keep it. A floating window is hidden
 * while the list scrolls down and shown again otherwise.
 */
package com.mivovia.top.framework.client.invitement;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.InviteStageBean;
import com.mivovia.top.framework.client.bean.InviteStageDetail;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.NewSLDSpaceItemDecoration1;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the list's refresh and load-more callbacks; both lead into loadInviteDetails with the
 * current page, stage and status.
 */
public class InviteDetailsActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Views bound from activity_invite_details; the network callbacks below null-check most of
     * them before changing visibility.
     */
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    /**
     * tv_reload repeats only the stage request, and tv_jiejue opens WifiStateActivity; both are
     * handled in onViewClicked.
     */
    @BindView(R.id.tv_reload)
    TextView tvReload;
    /**
     * Four status filters, matching respStatus 0, 1, 2 and 3 in this order; the active one gets
     * blue text and shape_course_tab1, and the others grey text and shape_course_tab2.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_yx)
    TextView tvYx;
    @BindView(R.id.tv_kl)
    TextView tvKl;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    /**
     * Set from the detail response's mark on every successful page, not only the first.
     */
    @BindView(R.id.tv_renshu)
    TextView tvRenshu;
    @BindView(R.id.recyclerviewMain)
    PullToRefreshRecyclerView recyclerviewMain;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    /**
     * One tab per stage, rebuilt on each successful stage load; each tab's tag holds its stageId.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_zhankai)
    ImageView ivZhankai;
    /**
     * Hidden together with lltab when the stage list comes back empty, and shown again when it has
     * entries.
     */
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.lltab)
    LinearLayout lltab;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;

    /**
     * Backs both the tabs and the dialog grid, so a tab position and a dialog position name the
     * same stage. Empty until the stage request succeeds, then replaced by the server list with
     * the all-stages entry at index 0.
     */
    private List<InviteStageBean.DataBean.InviteStageFilterListBean> stageFilterList = new ArrayList<>();
    /**
     * Rows shown by detailAdapter, which is built over this same list; page 1 clears and refills
     * it, later pages append to it.
     */
    private List<InviteStageDetail.DataBean.InviteDetailListBean> detailList = new ArrayList<>();
    /**
     * Null means the next successful detail response creates a new adapter and decides the
     * no-more-data state from that page's size.
     */
    private InviteDetailAdapter detailAdapter;
    /**
     * Stage filter sent as the stageId parameter; 0 is the all-stages entry.
     */
    private int stageId;
    /**
     * Index of the tab whose stageId matched during the last tab build; if none matched, it keeps
     * its earlier value, which is 0 at first.
     */
    private int selectedTabIndex;
    /**
     * Status filter from 0 to 3, sent as respStatus and set by the four status buttons.
     */
    private int respStatus;

    /**
     * Handles every bound click. Each status button sets respStatus, highlights itself and greys
     * the other three. It then restarts at page 1 with a null adapter, so the list is rebuilt
     * rather than appended to.
     */
    @OnClick({R.id.iv_back, R.id.tv_jiejue, R.id.tv_reload, R.id.tv_all, R.id.tv_yx, R.id.tv_kl, R.id.tv_ck, R.id.iv_zhankai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                respStatus = 0;
                tvAll.setTextColor(Color.parseColor("#1B6FDB"));
                tvYx.setTextColor(Color.parseColor("#888D98"));
                tvKl.setTextColor(Color.parseColor("#888D98"));
                tvCk.setTextColor(Color.parseColor("#888D98"));
                tvAll.setBackgroundResource(R.drawable.shape_course_tab1);
                tvYx.setBackgroundResource(R.drawable.shape_course_tab2);
                tvKl.setBackgroundResource(R.drawable.shape_course_tab2);
                tvCk.setBackgroundResource(R.drawable.shape_course_tab2);
                page = 1;
                detailAdapter = null;
                loadInviteDetails();
                break;
            // Tapping tv_yx, for example, requests current 1 with respStatus 1 and the stageId
            // already chosen.
            case R.id.tv_yx:
                respStatus = 1;
                tvAll.setTextColor(Color.parseColor("#888D98"));
                tvYx.setTextColor(Color.parseColor("#1B6FDB"));
                tvKl.setTextColor(Color.parseColor("#888D98"));
                tvCk.setTextColor(Color.parseColor("#888D98"));
                tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
                tvYx.setBackgroundResource(R.drawable.shape_course_tab1);
                tvKl.setBackgroundResource(R.drawable.shape_course_tab2);
                tvCk.setBackgroundResource(R.drawable.shape_course_tab2);
                page = 1;
                detailAdapter = null;
                loadInviteDetails();
                break;
            case R.id.tv_kl:
                respStatus = 2;
                tvAll.setTextColor(Color.parseColor("#888D98"));
                tvYx.setTextColor(Color.parseColor("#888D98"));
                tvKl.setTextColor(Color.parseColor("#1B6FDB"));
                tvCk.setTextColor(Color.parseColor("#888D98"));
                tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
                tvYx.setBackgroundResource(R.drawable.shape_course_tab2);
                tvKl.setBackgroundResource(R.drawable.shape_course_tab1);
                tvCk.setBackgroundResource(R.drawable.shape_course_tab2);
                page = 1;
                detailAdapter = null;
                loadInviteDetails();
                break;
            case R.id.tv_ck:
                respStatus = 3;
                tvAll.setTextColor(Color.parseColor("#888D98"));
                tvYx.setTextColor(Color.parseColor("#888D98"));
                tvKl.setTextColor(Color.parseColor("#888D98"));
                tvCk.setTextColor(Color.parseColor("#1B6FDB"));
                tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
                tvYx.setBackgroundResource(R.drawable.shape_course_tab2);
                tvKl.setBackgroundResource(R.drawable.shape_course_tab2);
                tvCk.setBackgroundResource(R.drawable.shape_course_tab1);
                page = 1;
                detailAdapter = null;
                loadInviteDetails();
                break;
            // The detail list reloads only through the tab selection that this stage request
            // triggers.
            case R.id.tv_reload:
                loadStageList();
                break;
            case R.id.tv_jiejue:
                startActivity(new Intent(this, WifiStateActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            // Passes the field list, which is still empty if the stage request has not yet
            // succeeded.
            case R.id.iv_zhankai:
                showStageDialog(stageFilterList);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_details;
    }

    /**
     * Reads the launch extras before any request. Missing extras default to 0, which matches the
     * all-stages tab and the first status button. callerType is read from the key callerTyp and is
     * sent back to the server under that same key.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        stageId = getIntent().getIntExtra("stageId", 0);
        callerType = getIntent().getIntExtra("callerTyp", 0);
        respStatus = getIntent().getIntExtra("respStatus", 0);

        // Styles the button that matches respStatus; a value outside 0 to 3 leaves all four as the
        // layout draws them.
        if (respStatus == 0) {
            tvAll.setTextColor(Color.parseColor("#1B6FDB"));
            tvYx.setTextColor(Color.parseColor("#888D98"));
            tvKl.setTextColor(Color.parseColor("#888D98"));
            tvCk.setTextColor(Color.parseColor("#888D98"));
            tvAll.setBackgroundResource(R.drawable.shape_course_tab1);
            tvYx.setBackgroundResource(R.drawable.shape_course_tab2);
            tvKl.setBackgroundResource(R.drawable.shape_course_tab2);
            tvCk.setBackgroundResource(R.drawable.shape_course_tab2);
        } else if (respStatus == 1) {
            tvAll.setTextColor(Color.parseColor("#888D98"));
            tvYx.setTextColor(Color.parseColor("#1B6FDB"));
            tvKl.setTextColor(Color.parseColor("#888D98"));
            tvCk.setTextColor(Color.parseColor("#888D98"));
            tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
            tvYx.setBackgroundResource(R.drawable.shape_course_tab1);
            tvKl.setBackgroundResource(R.drawable.shape_course_tab2);
            tvCk.setBackgroundResource(R.drawable.shape_course_tab2);
        } else if (respStatus == 2) {
            tvAll.setTextColor(Color.parseColor("#888D98"));
            tvYx.setTextColor(Color.parseColor("#888D98"));
            tvKl.setTextColor(Color.parseColor("#1B6FDB"));
            tvCk.setTextColor(Color.parseColor("#888D98"));
            tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
            tvYx.setBackgroundResource(R.drawable.shape_course_tab2);
            tvKl.setBackgroundResource(R.drawable.shape_course_tab1);
            tvCk.setBackgroundResource(R.drawable.shape_course_tab2);
        } else if (respStatus == 3) {
            tvAll.setTextColor(Color.parseColor("#888D98"));
            tvYx.setTextColor(Color.parseColor("#888D98"));
            tvKl.setTextColor(Color.parseColor("#888D98"));
            tvCk.setTextColor(Color.parseColor("#1B6FDB"));
            tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
            tvYx.setBackgroundResource(R.drawable.shape_course_tab2);
            tvKl.setBackgroundResource(R.drawable.shape_course_tab2);
            tvCk.setBackgroundResource(R.drawable.shape_course_tab1);
        }

        recyclerviewMain.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerviewMain.setLayoutManager(linearLayoutManager2);
        // Pulling down calls onRecyclerViewRefresh, and reaching the end calls
        // onRecyclerViewLoadMore on this activity.
        recyclerviewMain.setPullRefreshEnabled(true);
        recyclerviewMain.setLoadMoreEnabled(true);
        recyclerviewMain.setRefreshAndLoadMoreListener(this);

        // Starts null so that the first successful detail response creates the adapter.
        detailAdapter = null;
        recyclerviewMain.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating window reappears, but only while the
                // application holds a video view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 means the content moves toward later rows, and the window hides. Any
                // other movement, including dy == 0, shows it again under the same video-view
                // condition.
                if (dy > 0) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                } else {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }
        });
    }

    /**
     * Created each time the dialog opens. onTabSelected and loadStageList refresh its selection
     * only when it is non-null, that is, after the dialog has been opened at least once.
     */
    private InviteStageDialogAdapter stageDialogAdapter;

    /**
     * Builds a new bottom dialog on each call and dismisses any one still showing. The grid shows
     * four stages per row; tapping one marks it selected, moves the tab row to the same position
     * and closes the dialog. The whole body sits in a try, so a failure only logs.
     */
    private void showStageDialog(List<InviteStageBean.DataBean.InviteStageFilterListBean> stageFilterList) {
        try {
            if (stageDialog != null && stageDialog.isShowing())
                stageDialog.dismiss();

            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.dialog_invite_list, null);
            stageDialog = DialogUtils.ShowDialog315(view, this);

            RecyclerView recyclerview = view.findViewById(R.id.recyclerview);

            ImageView iv_close_dia = view.findViewById(R.id.iv_close_dia);
            iv_close_dia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stageDialog.dismiss();
                }
            });

            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.addItemDecoration(new NewSLDSpaceItemDecoration1(DisplayUtil.dip2px(this, 15f)));
            stageDialogAdapter = new InviteStageDialogAdapter();
            recyclerview.setAdapter(stageDialogAdapter);
            stageDialogAdapter.setList(stageFilterList);
            stageDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    stageDialogAdapter.setSelectPos(position);

                    // Reads the id from the adapter data but sets the flags on the activity's
                    // list; both come from stageFilterList, so position i is the same stage in
                    // each.
                    stageId = stageDialogAdapter.getData().get(position).getStageId();
                    List<InviteStageBean.DataBean.InviteStageFilterListBean> currentList = InviteDetailsActivity.this.stageFilterList;
                    if (currentList.size() > 0 && adapter != null) {
                        for (int i = 0; i < currentList.size(); i++) {
                            if (i == position) {
                                currentList.get(i).setSelected(true);
                            } else {
                                currentList.get(i).setSelected(false);
                            }
                        }
                    }
                    // Selecting the tab drives the reload: onTabSelected reads stageId from the
                    // tag and requests page 1. If that tab is already selected, only
                    // onTabReselected runs, which does nothing, so no request is made.
                    tabLayout.getTabAt(position).select();
                    adapter.notifyDataSetChanged();
                    stageDialog.dismiss();
                }
            });
            // Window attributes are applied after show(): the dialog is anchored to the bottom,
            // has no decor padding, fills the width and is 530 dp tall, converted to pixels.
            stageDialog.show();
            Window dialogWindow = stageDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;        //宽度
            p.height = ScreenUtil.dp2Px(530, this);        //高度530
            dialogWindow.setAttributes(p);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Kept so that opening the dialog again can dismiss the current one and the click handlers can
     * close it.
     */
    private Dialog stageDialog;

    /**
     * Only the stage list is requested at start; the first detail request follows from the tab
     * selection made inside its response.
     */
    @Override
    public void intData() {
        loadStageList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests under this tag, which both requests here register with in setTag().
        RxHttpUtils.cancel("取消网络请求" + "InviteDetailsActivity");
    }

    /**
     * Fetches the stage list with no parameters. A request failure, or an exception while handling
     * the response, shows the no-network panel and hides the list. Code 200 with no stages shows
     * the empty panel and hides the tabs. Code 200 with stages rebuilds the tabs and selects one,
     * which starts the detail load. Any other code only toasts the server message.
     */
    private void loadStageList() {

        HashMap<String, Object> paramsMap = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getInviteStageList(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        if (llNowifi != null) {
                            llNowifi.setVisibility(View.VISIBLE);
                        }
                        if (recyclerviewMain != null) {
                            recyclerviewMain.setVisibility(View.GONE);
                        }
                        if (llNothing != null) {
                            llNothing.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        response.toString();
                        if (llNowifi != null) {
                            llNowifi.setVisibility(View.GONE);
                        }
                        try {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            InviteStageBean studyDataBean = new Gson().fromJson(response, InviteStageBean.class);
                            if (studyDataBean == null) {
                                return;
                            }
                            if (studyDataBean.getCode() == 200) {
                                stageFilterList = studyDataBean.getData().getInviteStageFilterList();
                                if (stageFilterList == null || stageFilterList.size() == 0) {
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.VISIBLE);
                                    }
                                    if (recyclerviewMain != null) {
                                        recyclerviewMain.setVisibility(View.GONE);
                                    }
                                    if (rl2 != null) {
                                        rl2.setVisibility(View.GONE);
                                    }
                                    if (lltab != null) {
                                        lltab.setVisibility(View.GONE);
                                    }

                                    return;
                                }
                                if (rl2 != null) {
                                    rl2.setVisibility(View.VISIBLE);
                                }
                                if (lltab != null) {
                                    lltab.setVisibility(View.VISIBLE);
                                }
                                // The all-stages entry has stageId 0, so a launch without a
                                // stageId extra matches index 0.
                                InviteStageBean.DataBean.InviteStageFilterListBean zonghe = new InviteStageBean.DataBean.InviteStageFilterListBean();
                                zonghe.setStageId(0);
                                zonghe.setShortName("全部");
                                stageFilterList.add(0, zonghe);
                                // Old tabs and listeners are cleared first, so a repeated load
                                // from tv_reload does not stack listeners or fire an earlier one
                                // while the new tabs are added.
                                if (tabLayout != null) {
                                    tabLayout.removeAllTabs(); // 清除标签页
                                    tabLayout.clearOnTabSelectedListeners(); // 移除所有的标签页选择监听
                                }
                                if (stageFilterList == null || stageFilterList.isEmpty() ||
                                        tabLayout == null) {
                                    // 如果标签列表为空，直接返回，避免不必要的操作
                                    return;
                                }
                                // Example: server stages with ids 5 and 8 and stageId 8 give three
                                // tabs: the all entry, 5 and 8. Index 2 gets the bold text1B6FDB
                                // title and sets selectedTabIndex to 2; the others get regular
                                // text111.
                                for (int i = 0; i < stageFilterList.size(); i++) {
                                    TabLayout.Tab tab = tabLayout.newTab();
                                    if (tab != null) {
                                        View customView = LayoutInflater.from(InviteDetailsActivity.this).inflate(R.layout.top_tab_layout1, null);
                                        ((TextView) customView.findViewById(R.id.tv_title)).setTextSize(15f); // 设置字体大小
                                        ((TextView) customView.findViewById(R.id.tv_title)).setText(stageFilterList.get(i).getShortName());
                                        if (stageFilterList.get(i).getStageId() == stageId) {
                                            selectedTabIndex = i;
                                            stageFilterList.get(i).setSelected(true);
                                            ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(null, Typeface.BOLD);
                                            ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB)); // 设置文本颜色

                                        } else {
                                            ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
                                            ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111)); // 设置文本颜色

                                            stageFilterList.get(i).setSelected(false);
                                        }
                                        // The tag carries the id that onTabSelected reads back
                                        // with an int cast.
                                        tab.setTag(stageFilterList.get(i).getStageId());
                                        tab.setCustomView(customView);
                                        tabLayout.addTab(tab);
                                    }
                                }
                                // Attached only after all tabs exist, so building them never
                                // triggers a detail request through this listener.
                                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    // Switches the stage filter and restarts at page 1 with a new
                                    // adapter. It then copies the selection into the dialog flags
                                    // and restyles the title in bold blue.
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        if (tab != null) {
                                            try {
                                                if (tab.getTag() != null) {
                                                    stageId = (int) tab.getTag();
                                                }
                                                page = 1;
                                                detailAdapter = null;
                                                loadInviteDetails();
                                                // The flags change only once the dialog adapter
                                                // exists. tab.getPosition() indexes stageFilterList
                                                // because the tabs were built from it in the same
                                                // order.
                                                if (stageFilterList.size() > 0 && stageDialogAdapter != null) {
                                                    for (int i = 0; i < stageFilterList.size(); i++) {
                                                        stageFilterList.get(i).setSelected(false);
                                                    }
                                                    stageFilterList.get(tab.getPosition()).setSelected(true);
                                                    stageDialogAdapter.notifyDataSetChanged();
                                                }
                                                View customView = tab.getCustomView(); // 获取当前标签页的自定义视图

                                                ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB)); // 设置文本颜色
                                                ((TextView) customView.findViewById(R.id.tv_title)).setTextSize(15f); // 设置字体大小
                                                ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD); // 加粗
                                                tab.setCustomView(customView);
                                            } catch (Resources.NotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    // Restores the regular text111 title on the tab being left.
                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {
                                        if (tab != null) {
                                            try {
                                                View customView = tab.getCustomView(); // 获取当前标签页的自定义视图

                                                ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111)); // 设置文本颜色
                                                ((TextView) customView.findViewById(R.id.tv_title)).setTextSize(15f); // 设置字体大小
                                                ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT); // 恢复常规字体
                                                tab.setCustomView(customView);
                                            } catch (Resources.NotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {
                                        // Tab重新选择事件（可选实现）
                                    }
                                });
                                // TabLayout already selected the first tab when it was added,
                                // before the listener existed. So select() on any other index
                                // reaches onTabSelected and loads the details.
                                if (tabLayout.getTabCount() > selectedTabIndex) {
                                    TabLayout.Tab tab = tabLayout.getTabAt(selectedTabIndex);
                                    if (tab != null) {
                                        tab.select();
                                    }
                                }
                                // For index 0, select() is a reselect and onTabSelected does not
                                // run, so the detail load starts here. Every dialog flag is
                                // cleared, including the one set on the all entry during the tab
                                // build.
                                if (selectedTabIndex == 0) {
                                    page = 1;
                                    detailAdapter = null;
                                    loadInviteDetails();
                                    if (stageFilterList.size() > 0 && stageDialogAdapter != null) {
                                        for (int i = 0; i < stageFilterList.size(); i++) {
                                            stageFilterList.get(i).setSelected(false);
                                        }
                                        stageDialogAdapter.notifyDataSetChanged();
                                    }
                                }
                                if (llNothing != null) {
                                    llNothing.setVisibility(View.GONE);
                                }
                                if (recyclerviewMain != null) {
                                    recyclerviewMain.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // With a non-200 code, the tabs and list are left as they were and
                                // only the message is shown.
                                ToastUtils.showToast(studyDataBean.getMsg());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // An exception anywhere in the parse or tab build also shows the
                            // no-network panel and hides the list.
                            if (llNowifi != null) {
                                llNowifi.setVisibility(View.VISIBLE);
                            }
                            if (recyclerviewMain != null) {
                                recyclerviewMain.setVisibility(View.GONE);
                            }
                        }
                    }

                    // The same tag as in loadInviteDetails, so onDestroy cancels both requests
                    // with one call.
                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "InviteDetailsActivity";
                    }
                });
    }

    /**
     * Requests one page of 10 details for the current stage, status and callerTyp. Page 1 replaces
     * detailList and toggles the empty panel; later pages append. page goes up after every
     * code-200 response, so it always names the next page to fetch.
     */
    private void loadInviteDetails() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("size", 10);
        paramsMap.put("current", page);
        paramsMap.put("callerTyp", callerType);
        paramsMap.put("respStatus", respStatus);
        paramsMap.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getInviteStageDetail(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        // Ends any pending pull or load-more spinner before showing the error.
                        finishLoading();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        response.toString();

                        try {
                            // A null parse result or missing data throws inside the try; the catch
                            // only logs, and finally still ends the spinner.
                            InviteStageDetail studyDataBean = new Gson().fromJson(response, InviteStageDetail.class);
                            if (studyDataBean.getCode() == 200) {
                                pageDetailList = studyDataBean.getData().getInviteDetailList();
                                // A page-1 response with no rows shows the empty panel and hides
                                // the list; rows restore the list.
                                tvRenshu.setText(studyDataBean.getData().getMark());
                                if (page == 1) {
                                    if (pageDetailList.size() == 0) {
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.VISIBLE);
                                        }
                                        if (recyclerviewMain != null) {
                                            recyclerviewMain.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.GONE);
                                        }
                                        if (recyclerviewMain != null) {
                                            recyclerviewMain.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Cleared and refilled in place because the adapter is built
                                    // over this same list.
                                    detailList.clear();
                                    detailList.addAll(pageDetailList);

                                } else {
                                    detailList.addAll(pageDetailList);
                                }
                                // Example: a first response with 10 rows sets page to 2 and leaves
                                // load-more on. A load-more with 4 rows makes 14 rows and sets
                                // page to 3.
                                page++;
                                if (detailAdapter == null) {
                                    detailAdapter = new InviteDetailAdapter(detailList, getLayoutInflater(), activity);
                                    recyclerviewMain.setAdapter(detailAdapter);
                                    // A new adapter decides no-more from the page size: fewer rows
                                    // than the requested 10 means this first page was the last.
                                    recyclerviewMain.setNoMoreDate(pageDetailList.size() < 10);
                                } else {

                                    // With an existing adapter, only the loading state ends here.
                                    // After a load-more, only an empty page marks the end, so a
                                    // short page of 1 to 9 rows still allows one more request.
                                    if (recyclerviewMain != null) {
                                        if (recyclerviewMain.isLoading()) {
                                            recyclerviewMain.loadMoreComplete();
                                            if (pageDetailList == null || pageDetailList.size() == 0)
                                                recyclerviewMain.setNoMoreDate(true);
                                        } else if (recyclerviewMain.isRefreshing()) {
                                            recyclerviewMain.refreshComplete();
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(studyDataBean.getMsg());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        } finally {
                            finishLoading();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "InviteDetailsActivity";
                    }
                });
    }

    /**
     * Ends whichever of load-more or refresh is active, checking load-more first; it does nothing
     * if neither is active.
     */
    private void finishLoading() {
        if (recyclerviewMain != null) {
            if (recyclerviewMain.isLoading()) {
                recyclerviewMain.loadMoreComplete();
            } else if (recyclerviewMain.isRefreshing()) {
                recyclerviewMain.refreshComplete();
            }
        }
    }

    /**
     * Next page to request. Every filter change and every pull-to-refresh resets it to 1, and each
     * code-200 detail response moves it forward.
     */
    int page = 1;
    /**
     * Rows of the last page received, used to decide the empty and no-more states.
     */
    private List<InviteStageDetail.DataBean.InviteDetailListBean> pageDetailList = new ArrayList<>();
    /**
     * Launch value from the callerTyp extra, sent back as the callerTyp request parameter.
     */
    int callerType = 0;

    /**
     * Restarts at page 1 but keeps detailAdapter, so the response clears and refills detailList
     * under the same adapter and ends the refresh.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        loadInviteDetails();
    }

    /**
     * Fetches the page held in page, which the previous response has already moved forward.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        loadInviteDetails();
    }

    /**
     * On every resume, the floating window's vertical position is updated with these arguments, if
     * a window exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1, 0.9f);
        }
    }

    /**
     * Adds spacing to the left and bottom of each item, but no left spacing on items whose layout
     * position is a multiple of 3. In a three-column grid those are the first-column items, such
     * as positions 0, 3 and 6.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.bottom = spacing;
            // 对于每行的第一个Item，将左侧间距设置为0
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }
}
