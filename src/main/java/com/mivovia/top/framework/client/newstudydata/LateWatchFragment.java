/*
 * Shows the signed-in user's in-progress courses as a paged list, filtered by a horizontal strip
 * of subject tabs, with a bulk-delete edit mode and a per-item action sheet for pin, favorite,
 * share and renew. Every load goes through loadLearningList, which requests page currentPage for
 * subjectId. It replaces goodsList on page 1, appends on later pages, then advances currentPage,
 * so callers that want a fresh list reset currentPage to 1 first. Edit mode starts and ends
 * through RankEditBean events handled in onEdit; while editing, tab clicks, item clicks and
 * RefreshStudyTime events are ignored. goodsList is the adapter's own backing list, so deletes and
 * pins change it in place and then call notifyDataSetChanged. The parent StudyDataFragment's
 * manage button is shown only when the user is logged in, this page is visible and the list is not
 * empty.
 */
package com.mivovia.top.framework.client.newstudydata;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CourseTabAdapter1;
import com.mivovia.top.framework.client.adapter.ProductListAdapterNew;
import com.mivovia.top.framework.client.base.BaseFragment;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.GsonUtils;
import com.mivovia.top.framework.client.bean.MoreActionBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ProductLeaningBean;
import com.mivovia.top.framework.client.bean.RankListBean;
import com.mivovia.top.framework.client.bean.RefreshStudyTime;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.bean.XueKeSubjectBean;
import com.mivovia.top.framework.client.eventbean.RankEditBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paging comes only from load-more through OnRefreshAndLoadMoreListener, because pull-to-refresh
 * is switched off in init; the OnClickListener part handles the reload and help ids.
 */
public class LateWatchFragment extends BaseFragment implements View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Taken from getParentFragment in init; this fragment reaches directly into its public views
     * (manage, download, edit bars and title) to keep them in step with the list.
     */
    private StudyDataFragment studyDataFragment;

    /**
     * Built lazily, either by the first successful load or by the logged-out branch of
     * loadLearningList. It wraps goodsList itself rather than a copy, so every change to goodsList
     * must be followed by a notify call.
     */
    private ProductListAdapterNew productAdapter;
    private int pageStart = 1;
    /**
     * Mirrors the check-all icon. It is flipped by that icon, cleared after a partial delete or a
     * CANCEL, and recomputed by the adapter's select listener whenever the selected count changes.
     */
    private boolean selectAll = false;
    /**
     * True from a START_EDIT event until CANCEL, or until a delete empties the list. While true,
     * tab clicks, item clicks, RefreshStudyTime reloads and showing the floating video window on
     * scroll are suppressed.
     */
    private boolean editing = false;
    /**
     * Next page to request, starting at 1. It is incremented after each accepted response and
     * reset to 1 by tab clicks, reload and refresh events, so the next response replaces the list.
     */
    private int currentPage = 1;
    /**
     * Rows currently shown, shared with productAdapter. Positions passed back by the adapter's
     * callbacks index into this list.
     */
    List<ProductLeaningBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Stays 0 unless init finds a subject list, in which case it becomes the first subject's id; a
     * tab click replaces it. It is sent with every list request.
     */
    private int subjectId = 0;
    /**
     * Read from the fragment arguments under "subjectList". When null or empty the tab strip stays
     * hidden and subjectId stays 0.
     */
    List<XueKeSubjectBean.DataBean.SubjectListBean> subjectList;
    /**
     * Taken from the latest accepted response and handed to the adapter on creation and again
     * after every load.
     */
    private String productRouteUrl = "";
    private CourseTabAdapter1 tabAdapter;
    private CenterLinearLayoutManager tabLayoutManager;
    /**
     * The size value from the latest response. It goes to the adapter constructor and feeds the
     * no-more-data checks after a load.
     */
    private int totalSize = 0;

    /**
     * Holds whichever sheet layout was inflated last, either the action sheet or the share sheet;
     * initPopupWindow wraps this view, so it must be assigned first.
     */
    View popView;
    /**
     * Recreated by initPopupWindow for each sheet. Its dismiss listener, set in backgroundAlpha,
     * restores the window's alpha.
     */
    PopupWindow popupWindow;
    /**
     * Set as a side effect of getLayoutId, so the parent-button updates in requestData and
     * setUserVisibleHint run only after the layout has been requested.
     */
    private boolean prepared = false;

    /**
     * Filled by requestShare from the server response and read by shareUrl when a share target is
     * tapped.
     */
    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareLogo;
    /**
     * All four callbacks are empty, so a share's start, result, error or cancel produces no
     * feedback here.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    /**
     * Main course list. It uses load-more only, and its no-more flag is reset before each fresh
     * load.
     */
    @BindView(R.id.reBuy)
    PullToRefreshRecyclerView recyclerview;

    /**
     * No-network panel. It is shown only when a load fails while the list is empty and the user is
     * logged in, and hidden by any accepted response.
     */
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;

    @BindView(R.id.tv_shuax)
    TextView tvReload;
    @BindView(R.id.tv_jij)
    TextView tvJiejue;

    /**
     * Subject tab strip, visible only when the user is logged in and subjectList has entries.
     */
    @BindView(R.id.reTab)
    RecyclerView reTab;

    /**
     * Bottom bar holding check-all, the selected count and delete; visible only in edit mode.
     */
    @BindView(R.id.lin_opt)
    LinearLayout linOpt;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.tv_select_size)
    TextView tvSelectSize;
    @BindView(R.id.iv_checkall)
    ImageView ivSelectAll;


    /**
     * Besides returning the layout, marks the fragment as prepared so that visibility callbacks
     * may touch the parent's views.
     */
    @Override
    public int getLayoutId() {
        prepared=true;
        return R.layout.fragment_late_watch;
    }

    /**
     * Registers for EventBus, reads the subject list, configures the list, the scroll-driven
     * floating window and the reload, help, check-all and delete buttons, then builds the tab
     * strip. It needs a StudyDataFragment parent and non-null arguments.
     */
    @Override
    public void init() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The cast throws ClassCastException if the parent is any other fragment type.
        studyDataFragment = (StudyDataFragment) getParentFragment();

        subjectList = (List<XueKeSubjectBean.DataBean.SubjectListBean>) getArguments().getSerializable("subjectList");

        if (subjectList != null && subjectList.size() > 0) {
            subjectId = subjectList.get(0).getSubjectId();
        }

        // Vertical layout for the course list; the adapter itself is attached later, by the first
        // load.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);
        // Hides the floating video window while the user scrolls the content down (dy > 0). It
        // shows the window again when scrolling stops or reverses, but only outside edit mode and
        // only if the application still holds a video view.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!editing) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Zero dy is treated like an upward scroll, so a zero-distance callback can bring
                // the window back.
                if (dy <= 0)
                {
                    if (!editing) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }

                } else if (dy > 0) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });


        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload runs only when AppUtils.isFastClick() returns true; resetting to page
                // 1 makes the response replace the list instead of appending to it.
                if (AppUtils.isFastClick()) {
                    currentPage = 1;
                    loadLearningList();
                }
            }
        });
        tvJiejue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(getContext(), WifiStateActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Passes the negated flag to the adapter before flipping it. For example, with selectAll
        // false the adapter gets true, the icon turns checked, the flag becomes true and the label
        // shows the adapter's selected count.
        ivSelectAll.setOnClickListener((view) -> {
            productAdapter.setIsSelectAll(!selectAll);

            ivSelectAll.setImageResource(!selectAll ? R.mipmap.checkxz : R.mipmap.checkwxz);
            selectAll = !selectAll;
            if (selectAll) {
                int selectSize = productAdapter.getSelectSize();
                tvSelectSize.setText("已选择" + selectSize + "条");
            } else {
                // Clearing always shows zero without asking the adapter.
                tvSelectSize.setText("已选择0条");
            }

            // Here the delete button's enabled look follows selectAll, while the per-row select
            // listener styles it by selectSize > 0.
            tvDelete.setTextColor(Color.parseColor(selectAll ? "#1B6FDB" : "#C2C2C2"));
            tvDelete.setBackgroundResource(selectAll ? R.drawable.shape_select2 : R.drawable.shape_select1);

        });

        // Does nothing when no row is selected. Otherwise it opens a confirm dialog, and on yes
        // sends the adapter's comma-joined record ids with deleted set to "1".
        tvDelete.setOnClickListener((view) -> {
            if (productAdapter.getSelectSize() == 0) return;
            View view1 = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
            TextView tvNo = view1.findViewById(R.id.tv_no);
            TextView tvYes = view1.findViewById(R.id.tv_yes);
            AlertDialog show = DialogUtils.ShowDialog315(view1, getContext());
            show.setView(view1);
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    show.dismiss();
                }
            });

            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    show.dismiss();
                    String recordIds = productAdapter.getSelectRecordIds();
                    // Splits the ids into a list so rows can be matched after success; each row's
                    // recordId is turned into a string before the contains check, so the two forms
                    // must agree.
                    List<String> selectList = Arrays.asList(recordIds.split(","));

                    // Stops before the request if the fragment has already lost its context.
                    if (getContext() == null) return;

                    HashMap<String, String> map = new HashMap<>();
                    map.put("deleted", "1");
                    map.put("recordIds", recordIds);


                    RxHttpUtils.createApi(NewAndroidApi.class)
                            .deleteLateWatch(map)
                            .compose(Transformer.switchSchedulers())
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onError(String errorMsg) {

                                }

                                @Override
                                protected void onSuccess(String data) {
                                    // Only code 200 changes anything; other codes, parse errors
                                    // and network errors (onError is empty) leave the list and the
                                    // selection untouched.
                                    try {
                                        Gson gson = new Gson();
                                        RankListBean homedataBean = gson.fromJson(data, RankListBean.class);
                                        if (homedataBean.getCode() == 200) {
                                            ToastUtils.showToast("删除成功");
                                            // Walks backwards so each removal shifts only indices
                                            // already visited. For example, with rows 0 and 2
                                            // selected in a list of three, row 2 goes first and
                                            // row 0 is still at index 0.
                                            for (int i = goodsList.size() - 1; i >= 0; i--) {
                                                ProductLeaningBean.DataBean.GoodsListBean goodsListBean = goodsList.get(i);
                                                if (selectList.contains(goodsListBean.getRecordId() + "")) {
                                                    goodsList.remove(i);
                                                }
                                            }
                                            productAdapter.notifyDataSetChanged();
                                            // When nothing is left, edit mode is closed from here:
                                            // the bottom bar and the parent's edit bar are hidden,
                                            // the parent's options bar is shown, and CANCEL is
                                            // broadcast.
                                            if (goodsList.size() == 0) {
                                                linOpt.setVisibility(View.GONE);
                                                studyDataFragment.lin_edit.setVisibility(View.GONE);
                                                studyDataFragment.lin_opt.setVisibility(View.VISIBLE);
                                                studyDataFragment.tv_manager_study.setVisibility(View.GONE);

                                                // This fragment is itself subscribed, so onEdit also
                                                // receives CANCEL and resets its own selection UI.
                                                EventBus.getDefault().post(RankEditBean.CANCEL);
                                                editing = false;
                                            } else {
                                                // When rows remain, edit mode stays on but the
                                                // selection UI is cleared to its zero state.
                                                selectAll = false;
                                                productAdapter.setIsSelectAll(false);
                                                ivSelectAll.setImageResource(R.mipmap.checkwxz);
                                                tvSelectSize.setText("已选择0条");
                                                tvDelete.setTextColor(Color.parseColor("#C2C2C2"));
                                                tvDelete.setBackgroundResource(R.drawable.shape_select1);
                                            }

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }

                            });


                }
            });
        });


        // A local copy of the field; the same null-or-empty test decides whether the strip is
        // built at all.
        List<XueKeSubjectBean.DataBean.SubjectListBean> subjectList = this.subjectList;
        if (subjectList != null && subjectList.size() > 0) {

            reTab.setVisibility(View.VISIBLE);
            // CenterLinearLayoutManager drives the smooth scroll that onSubjectTabClick uses to
            // bring middle tabs into view.
            tabLayoutManager = new CenterLinearLayoutManager(getContext());
            tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            reTab.setLayoutManager(tabLayoutManager);


            tabAdapter = new CourseTabAdapter1();

            tabAdapter.setList(subjectList);

            reTab.setAdapter(tabAdapter);

            // Every tab click goes through onSubjectTabClick, which also applies the edit-mode
            // guard.
            tabAdapter.setOnItemClickListener((adapter, view, position) -> {
                onSubjectTabClick(adapter, view, position);

            });
        } else {
            reTab.setVisibility(View.GONE);

        }

    }

    /**
     * Ignored while editing. Otherwise it switches subjectId to the tapped tab's subject, restarts
     * paging at page 1, loads, and marks the tab selected; any exception is printed and swallowed.
     */
    private void onSubjectTabClick(BaseQuickAdapter adapter, View view, int position) {
        try {

            if (editing) return;

            // Scrolls only for tabs away from both ends. For example, with 8 subjects, positions
            // 3, 4 and 5 scroll, while 0–2 and 6–7 do not.
            if (position > 2 && position < subjectList.size() - 2) {
                tabLayoutManager.smoothScrollToPosition(reTab, new RecyclerView.State(), position);
            }

            int subjectId1 = ((XueKeSubjectBean.DataBean.SubjectListBean) tabAdapter.getData().get(position)).getSubjectId();

            subjectId = subjectId1;
            currentPage = 1;
            // Clears the no-more flag a previous subject may have set, so load-more works again
            // for the new subject.
            recyclerview.setNoMoreDate(false);

            loadLearningList();

            // The highlight moves right after the request starts; a response for the previous
            // subject that arrives later is dropped by the check in onSuccess.
            tabAdapter.setSelectPos(position);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private boolean requested = true;
    private boolean initialized = true;
    /**
     * Set from setUserVisibleHint. It decides whether a load or requestData may show the parent's
     * manage button.
     */
    private boolean userVisible = false;

    /**
     * Clears the no-more flag, sets tab visibility from the login flag and subject list, and
     * adjusts the parent's manage and download buttons. It then loads whatever page currentPage
     * points to, since it does not reset it.
     */
    @Override
    public void requestData() {
        recyclerview.setNoMoreDate(false);

        requested = false;
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            List<XueKeSubjectBean.DataBean.SubjectListBean> subjectList = this.subjectList;
            if (subjectList != null && subjectList.size() > 0) {

                reTab.setVisibility(View.VISIBLE);

            } else {
                reTab.setVisibility(View.GONE);

            }

        } else {
            reTab.setVisibility(View.GONE);
        }

        // While visible and prepared, a logged-in user gets the manage button unless the list is
        // empty, and the download button is hidden; in every other case the manage button is
        // hidden.
        if (userVisible && prepared) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (studyDataFragment != null && studyDataFragment.tv_manager_study != null) {

                    studyDataFragment.tv_manager_study.setVisibility(View.VISIBLE);

                }
                // This check runs after the show above, so an empty list ends with the button
                // hidden. For example, with zero rows the button goes VISIBLE and then GONE.
                if (goodsList != null && goodsList.size() == 0) {

                    if (studyDataFragment != null) {
                        studyDataFragment.tv_manager_study.setVisibility(View.GONE);
                    }
                }
                studyDataFragment.tv_manager_down.setVisibility(View.GONE);

            } else {
                studyDataFragment.tv_manager_study.setVisibility(View.GONE);

            }
        } else {
            if (studyDataFragment != null && studyDataFragment.tv_manager_study != null) {

                studyDataFragment.tv_manager_study.setVisibility(View.GONE);

            }
        }

        loadLearningList();

    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * currentPage has already been advanced by the previous successful load, so this asks for the
     * following page.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        loadLearningList();
    }

    /**
     * Loads one page of courses for subjectId. When logged out, it shows an empty list, disables
     * load-more and makes no request. When logged in, it asks for 20 rows of page currentPage and
     * on success merges them into goodsList, advances the page and wires up the adapter callbacks.
     */
    private void loadLearningList() {
        try {
            // The login flag defaults to false, so a missing value takes the logged-out branch.
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (studyDataFragment != null) {
                    studyDataFragment.tv_manager_study.setVisibility(View.GONE);
                }
                goodsList.clear();
                if (productAdapter == null) {
                    // Creating the adapter here, even with an empty list, leaves the list cleared
                    // on screen and gives later code an adapter to work with.
                    productAdapter = new ProductListAdapterNew(goodsList, productRouteUrl, totalSize, LayoutInflater.from(getActivity()), getContext());
                    recyclerview.setAdapter(productAdapter);
                } else {
                    productAdapter.notifyDataSetChanged();
                }
                recyclerview.setLoadMoreEnabled(false);
                return;
            } else {
                recyclerview.setLoadMoreEnabled(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Skips the request when the fragment is detached.
        if (getContext() == null) return;

        HashMap<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("subjectId", subjectId);
        map.put("size", 20);
        // Captured so onSuccess can tell whether the page or subject changed while the request was
        // in flight.
        final int requestPage = currentPage;
        final int requestSubjectId = subjectId;

        RxHttpUtils.createApi(NewAndroidApi.class)
                .myProductsLearningV4(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // When rows are already shown, only a toast appears; with an empty list and a
                    // logged-in user, the no-network panel is shown. In both cases any running
                    // load-more or refresh indicator is stopped.
                    @Override
                    protected void onError(String errorMsg) {

                        try {
                            if (goodsList != null && goodsList.size() > 0) {
                                ToastUtils.showToast("网络好像已经断开");
                            } else {
                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {

                                    if (llNowifi != null)
                                        llNowifi.setVisibility(View.VISIBLE);
                                }

                            }
                            if (recyclerview != null) {
                                if (recyclerview.isLoading()) {
                                    recyclerview.loadMoreComplete();

                                } else if (recyclerview.isRefreshing()) {
                                    recyclerview.refreshComplete();


                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            // Drops stale responses. For example, if page 1 of subject 5 is in
                            // flight and the user taps subject 7, subjectId becomes 7 and the late
                            // response is ignored. Likewise, two requests for page 2 cannot both
                            // append, because the first success moves currentPage to 3.
                            if (requestPage != currentPage || requestSubjectId != subjectId)
                                return;
                            if (llNowifi != null)
                                llNowifi.setVisibility(View.GONE);


                            Gson gson = new Gson();
                            ProductLeaningBean homedataBean = gson.fromJson(data, ProductLeaningBean.class);
                            // Responses with any code other than 200 are ignored without feedback.
                            if (homedataBean.getCode() == 200) {

                                productRouteUrl = homedataBean.getData().getProductRouteUrl();
                                totalSize = homedataBean.getData().getSize();
                                List<ProductLeaningBean.DataBean.GoodsListBean> goodsListNew = homedataBean.getData().getGoodsList();
                                // Page 1 replaces the rows. The manage button is shown only if
                                // rows arrived and this page is visible, and hidden if none
                                // arrived.
                                if (currentPage == 1) {
                                    goodsList.clear();
                                    goodsList.addAll(goodsListNew);
                                    if (goodsList != null && goodsList.size() > 0) {
                                        if (studyDataFragment != null && userVisible) {
                                            studyDataFragment.tv_manager_study.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (studyDataFragment != null)
                                            studyDataFragment.tv_manager_study.setVisibility(View.GONE);

                                    }

                                } else {
                                    goodsList.addAll(goodsListNew);

                                }
                                // Advances after the rows are stored. For example, an accepted
                                // page 1 sets currentPage to 2, which the next load-more requests.
                                currentPage++;

                                // The first accepted load creates and attaches the adapter; later
                                // loads only notify it, since it already holds goodsList.
                                if (productAdapter == null) {
                                    productAdapter = new ProductListAdapterNew(goodsList, productRouteUrl, totalSize, LayoutInflater.from(getActivity()), getContext());
                                    recyclerview.setAdapter(productAdapter);
                                    if (recyclerview != null) {
                                        if (recyclerview.isLoading()) {
                                            recyclerview.loadMoreComplete();

                                        } else if (recyclerview.isRefreshing()) {
                                            recyclerview.refreshComplete();


                                        }
                                    }
                                } else {
                                    if (recyclerview != null) {
                                        productAdapter.notifyDataSetChanged();

                                        if (recyclerview.isLoading()) {
                                            recyclerview.loadMoreComplete();
                                            // During load-more, the no-more flag is set when this
                                            // page brought fewer items than the response's size.
                                            // For example, a size of 20 with 7 items returned
                                            // stops further paging.
                                            if (goodsListNew.size() < totalSize) {
                                                recyclerview.setNoMoreDate(true);
                                            }
                                        } else if (recyclerview.isRefreshing()) {
                                            recyclerview.refreshComplete();
                                            productAdapter.notifyDataSetChanged();

                                        }
                                    }
                                }
                                // After a first page (currentPage is now 2), the same test sets
                                // no-more. An empty first page leaves the flag alone.
                                if (currentPage == 2 && goodsListNew.size() > 0 && goodsListNew.size() < totalSize) {
                                    recyclerview.setNoMoreDate(true);

                                }


                                // Keeps the adapter's route URL in step with the latest response,
                                // even after its constructor received an older one.
                                productAdapter.setproductRouteUrl(productRouteUrl);


                                // Listeners are set again on every accepted load. A row tap opens
                                // that row's route URL through AppLinksUtil, unless the list is in
                                // edit mode, a tap came too fast or the fragment is detached.
                                productAdapter.setOnitemClickLintener(new ProductListAdapterNew.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {
                                        if (AppUtils.isFastClick()) {
                                            if (editing)
                                                return;
                                            if (getContext() == null) return;
                                            AppLinksUtil.getlinkport(goodsList.get(position).getRouteUrl(), getContext());
                                        }

                                    }

                                });

                                // Recomputes the check-all state from the adapter's count. For
                                // example, with 3 rows, selecting all 3 checks the icon, while 2
                                // leaves it unchecked. The label always shows the count, and
                                // delete looks active once the count is above 0.
                                productAdapter.setOnSelectListener(() -> {
                                    int selectSize = productAdapter.getSelectSize();
                                    if (selectSize != goodsList.size()) {
                                        selectAll = false;
                                        ivSelectAll.setImageResource(R.mipmap.checkwxz);

                                    } else {
                                        selectAll = true;
                                        ivSelectAll.setImageResource(R.mipmap.checkxz);
                                    }
                                    tvSelectSize.setText("已选择" + selectSize + "条");

                                    tvDelete.setTextColor(Color.parseColor(selectSize > 0 ? "#1B6FDB" : "#C2C2C2"));
                                    tvDelete.setBackgroundResource(selectSize > 0 ? R.drawable.shape_select2 : R.drawable.shape_select1);

                                });

                                // The more button hides the floating video window so it does not
                                // cover the sheet, then loads that row's actions.
                                productAdapter.setMoreClickLintener(new ProductListAdapterNew.MoreOnitemClick() {
                                    @Override
                                    public void onMoreItemClick(int position) {


                                        if (AppUtils.isFastClick()) {


                                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                FloatWindow.get().hide();
                                            }

                                            showMoreActions(goodsList.get(position).getGoodsId(), goodsList.get(position).getProductId(), position);

                                        }
                                    }
                                });

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Asks the server for the default actions of one goods/product pair with type "learning",
     * builds one row per action into pop_more_layout and shows it as a dimmed bottom sheet. A
     * network error, an unsuccessful response, null data or an empty action list shows nothing.
     */
    private void showMoreActions(int goodsId, int productId, int position) {


        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("type", "learning");

        RxHttpUtils.createApi(NewAndroidApi.class).queryDefaultMoreAction(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            MoreActionBean object = GsonUtils.getObject(data, MoreActionBean.class);
                            if (object.isSuccess()) {
                                if (object.getData() != null) {
                                    List<MoreActionBean.DataBean.ActionListBean> actionList = object.getData().getActionList();
                                    if (actionList.size() > 0) {

                                        popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_more_layout, null);
                                        LinearLayout llAll = popView.findViewById(R.id.ll_more);
                                        TextView tvQuxiao = popView.findViewById(R.id.tv_quxiao);
                                        tvQuxiao.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                popupWindow.dismiss();
                                            }
                                        });
                                        // The layout was just inflated, so this only guarantees
                                        // the container starts empty before the rows are added.
                                        llAll.removeAllViews();
                                        for (int i = 0; i < actionList.size(); i++) {
                                            View view = getLayoutInflater().inflate(R.layout.item_moreactions_layout, null);
                                            TextView tvMessage = view.findViewById(R.id.tv_message);
                                            ImageView imageView = view.findViewById(R.id.iv_message);
                                            View v = view.findViewById(R.id.view);
                                            // The divider is hidden on the last row only.
                                            if (i == actionList.size() - 1) {
                                                v.setVisibility(View.GONE);
                                            } else {
                                                v.setVisibility(View.VISIBLE);
                                            }
                                            tvMessage.setText(actionList.get(i).getName() + "");

                                            // The active flag picks the icon variant for pin and
                                            // favorite. Share and renew ignore it and set their
                                            // icon as a background instead of an image.
                                            int active = actionList.get(i).getActive();

                                            int action = actionList.get(i).getAction();//1 置顶 2 收藏  3 分享  4 续费
                                            if (action == 1) {
                                                if (active == 1) {
                                                    imageView.setImageResource(R.mipmap.zhiding);
                                                } else {
                                                    imageView.setImageResource(R.mipmap.qxzhiding);
                                                }

                                            } else if (action == 2) {
                                                if (active == 1) {
                                                    imageView.setImageResource(R.mipmap.sc_huang2);
                                                } else {
                                                    imageView.setImageResource(R.mipmap.sc);
                                                }
                                            } else if (action == 3) {
                                                imageView.setBackgroundResource(R.mipmap.fenxiang2);
                                            } else if (action == 4) {
                                                imageView.setBackgroundResource(R.mipmap.icon_hui_liwo);
                                            }

                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            view.setLayoutParams(layoutParams);
                                            // The row's index is stored as its tag, so the click
                                            // handler can look up its own action in actionList.
                                            view.setTag(i);

                                            view.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (AppUtils.isFastClick()) {

                                                        // The sheet is dismissed before acting, which also
                                                        // restores the window alpha through the dismiss
                                                        // listener.
                                                        popupWindow.dismiss();
                                                        int tag = (int) view.getTag();

                                                        int action = actionList.get(tag).getAction();
                                                        if (action == 1) {
                                                            togglePin(position);
                                                        } else if (action == 2) {
                                                            int status = actionList.get(tag).getActive();

                                                            // Inverts the current state. For example, active 0
                                                            // sends like=1 and any other value sends like=0;
                                                            // toShoucang's messages depend on this.
                                                            status = status == 1 ? 0 : 1;
                                                            toShoucang(goodsList.get(position).getGoodsId(), status, goodsList.get(position).getProductId());

                                                        } else if (action == 3) {
                                                            requestShare(goodsList.get(position).getGoodsId(), goodsList.get(position).getProductId());
                                                        } else if (action == 4) {
                                                            // Renew opens PayOrderActivity with the row's goods
                                                            // id as a string, its product id, and fixed
                                                            // orderType and priceId extras.
                                                            Intent intent = new Intent(getContext(), PayOrderActivity.class);

                                                            intent.putExtra("goodsIds", goodsList.get(position).getGoodsId() + "");
                                                            intent.putExtra("orderType", 4);
                                                            intent.putExtra("priceId", 0);
                                                            intent.putExtra("productId", goodsList.get(position).getProductId());

                                                            startActivity(intent);
                                                        }

                                                    }

                                                }
                                            });

                                            llAll.addView(view);
                                        }

                                        // Must follow the popView assignment above, since
                                        // initPopupWindow wraps whatever popView holds.
                                        initPopupWindow();
                                        popupWindow.showAtLocation(popView, Gravity.BOTTOM
                                                , 0, 0);
                                        // Dims the activity window behind the sheet; dismissing
                                        // the sheet restores full opacity.
                                        backgroundAlpha(0.5f);

                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        // Same tag string as the pin request below.
                        return "取消网络请求StudyDataFragment";

                    }
                });
    }


    /**
     * Flips the row's pin status, 0 to 1 and anything else to 0, and sends it with type
     * "learning". On success the row moves to the top with the new status. For example, a row at
     * position 3 with status 0 is sent as 1 and ends up at index 0 with status 1.
     */
    final void togglePin(int position) {


        int status = goodsList.get(position).getStatus() == 0 ? 1 : 0;

        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsList.get(position).getGoodsId());
        map.put("productId", goodsList.get(position).getProductId());

        map.put("status", status);
        map.put("type", "learning");

        int finalStatus = status;
        RxHttpUtils.createApi(NewAndroidApi.class).pinToTop(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            BaseBean object = GsonUtils.getObject(data, BaseBean.class);
                            if (object.isSuccess()) {
                                // Removing and reinserting at the front shifts every row that was
                                // above it down by one.
                                ProductLeaningBean.DataBean.GoodsListBean remove = goodsList.remove(position);
                                goodsList.add(0, remove);
                                goodsList.get(0).setStatus(finalStatus);
                                productAdapter.notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求StudyDataFragment";

                    }
                });
    }


    /**
     * Fetches share title, text, link and logo for one goods/product pair and opens the share
     * sheet. A null data block shows a toast; code 401 runs AppUtils.dealNet401 and then the login
     * flow; any other code, and any network error, shows the server's message.
     */
    final void requestShare(int goodsId, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);


        RxHttpUtils.createApi(NewAndroidApi.class).queryShareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            FreeShareBean homedataBean = gson.fromJson(data, FreeShareBean.class);
                            if (homedataBean.getCode() == 200) {
                                if (homedataBean.getData() != null) {

                                    FreeShareBean.DataBean dataBean = homedataBean.getData();
                                    shareContent = dataBean.getShareContentV3();
                                    shareLink = dataBean.getShareLinkV3();
                                    shareTitle = dataBean.getShareTitleV3();
                                    shareLogo = dataBean.getShareLogoV3();
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }

                            } else if (homedataBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                // Both arguments come from the base class's activity field.
                                AppUtils.goToOneLogin(activity, activity);


                            } else {
                                ToastUtils.showToast(homedataBean.getMsg());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MainPlayerActivity";

                    }
                });
    }


    /**
     * Hides the floating video window, then shows a bottom share sheet with three targets: QQ,
     * WeChat and WeChat moments. Each target dismisses the sheet before calling shareUrl with its
     * platform, so it relies on requestShare having filled the share fields first.
     */
    private void goshare() {
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        popView = LayoutInflater.from(activity).inflate(R.layout.pop_layout2, null);
        TextView tvQq = popView.findViewById(R.id.tv_qq);
        TextView tvWx = popView.findViewById(R.id.tv_wx);
        TextView tvPyq = popView.findViewById(R.id.tv_pyq);
        TextView tvQuxiao = popView.findViewById(R.id.tv_quxiao);

        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

                LateWatchFragment.this.shareUrl(SHARE_MEDIA.QQ);

            }
        });

        tvWx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();


                LateWatchFragment.this.shareUrl(SHARE_MEDIA.WEIXIN);


            }
        });

        tvPyq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
                LateWatchFragment.this.shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        initPopupWindow();
        popupWindow.showAtLocation(popView, Gravity.BOTTOM
                , 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Builds a new full-width, content-height PopupWindow around popView, focusable, with the
     * custom animation and a translucent dark background. Calling it again replaces the previous
     * window object.
     */
    final void initPopupWindow() {
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);//设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
    }


    /**
     * Sends a favorite (like=1) or unfavorite (like=0) request through AndroidApi. On code 200 it
     * stores the login flag as true and shows the server message, followed by a local message
     * chosen by like. Code 401 starts the login flow, and other codes show the server message.
     */
    final void toShoucang(int goodsId, int like, int productId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("like", like);
        map.put("productId", productId);

        RxHttpUtils.createApi(AndroidApi.class).Shoucang(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();

                        ShoucangBean shoucangBean = gson.fromJson(response, ShoucangBean.class);
                        if (shoucangBean.getCode() == 200) {
                            // A 200 reply is taken to mean the user is logged in, so the flag is
                            // written as true.
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            ToastUtils.showToast(shoucangBean.getMsg());

                            try {
                                if (like == 0) {
                                    ToastUtils.showToast("已取消收藏");
                                } else {
                                    ToastUtils.showToast("收藏成功");
                                }
                            } catch (Resources.NotFoundException e) {
                                // Only Resources.NotFoundException is caught here; it is reported
                                // through CrashReport and printed.
                                CrashReport.postCatchedException(e);

                                e.printStackTrace();
                            }

                        } else if (shoucangBean.getCode() == 401) {
                            AppUtils.dealNet401();

                            AppUtils.goToOneLogin(getContext(), getActivity());


                        } else {
                            ToastUtils.showToast(shoucangBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Reloads the list when a study-time refresh is posted, except in edit mode. When logged in it
     * updates tab visibility and restarts at page 1. When logged out it hides the tabs, and
     * loadLearningList then clears the list without a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshStudyTime(RefreshStudyTime refreshStudyTime) {
        if (editing) {

            return;
        }

        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            List<XueKeSubjectBean.DataBean.SubjectListBean> subjectList = this.subjectList;
            if (subjectList != null && subjectList.size() > 0) {

                reTab.setVisibility(View.VISIBLE);

            } else {
                reTab.setVisibility(View.GONE);

            }
            currentPage = 1;

        } else {

            reTab.setVisibility(View.GONE);
        }
        // Clears the no-more flag so paging can run again after the reload.
        recyclerview.setNoMoreDate(false);

        loadLearningList();
    }

    /**
     * Sets the activity window alpha to bgAlpha and registers a dismiss listener that puts it back
     * to 1. popupWindow must already exist, because the listener is attached to it here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // FLAG_DIM_BEHIND is added each time and never cleared in this class.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Registers again on resume, since onDestroyView unregisters while the fragment instance may
     * live on. The isRegistered check matters because EventBus throws if the same subscriber
     * registers twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering happens both here and in onDestroy; the isRegistered guard turns the
        // second call into a no-op.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);


    }

    /**
     * Reload restarts from page 1, and the help id opens WifiStateActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shuax:
                currentPage = 1;
                loadLearningList();
                break;
            case R.id.tv_jiejue:
                startActivity(new Intent(getContext(), WifiStateActivity.class));
                break;
        }

    }


    /**
     * START_EDIT clears the selection, hides the floating window, switches the adapter into edit
     * mode, shows the bottom bar and, when this page is visible, sets the parent's manage title.
     * CANCEL clears editing, the selection, the count label and the delete button styling, then
     * hides the bar. It assumes productAdapter already exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEdit(RankEditBean rankEditBean) {
        productAdapter.setIsSelectAll(false);

        switch (rankEditBean) {
            case START_EDIT:
                ivSelectAll.setSelected(false);
                ivSelectAll.setImageResource(R.mipmap.checkwxz);
                productAdapter.setIsSelectAll(false);
                if (FloatWindow.get() != null) {
                    FloatWindow.get().hide();
                }
                editing = true;
                productAdapter.setIsStartEdit(true);
                linOpt.setVisibility(View.VISIBLE);


                if (userVisible && studyDataFragment != null && studyDataFragment.tv_meneger_title != null) {
                    studyDataFragment.tv_meneger_title.setText("删除正在学习的课程");

                }


                break;
            case CANCEL:
                editing = false;
                selectAll = false;
                tvSelectSize.setText("已选择0条");
                productAdapter.setIsSelectAll(false);
                ivSelectAll.setSelected(false);


                tvDelete.setTextColor(Color.parseColor("#C2C2C2"));
                tvDelete.setBackgroundResource(R.drawable.shape_select1);


                ivSelectAll.setImageResource(R.mipmap.checkwxz);
                productAdapter.setIsStartEdit(false);
                linOpt.setVisibility(View.GONE);


                break;

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Only messages 0 and 100 restart at page 1 and update tab visibility; any other message
        // still calls loadLearningList but keeps the current page.
        if (refreshEvent.getMessage() == 0 || refreshEvent.getMessage() == 100) {

            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                List<XueKeSubjectBean.DataBean.SubjectListBean> subjectList = this.subjectList;
                if (subjectList != null && subjectList.size() > 0) {

                    reTab.setVisibility(View.VISIBLE);

                } else {
                reTab.setVisibility(View.GONE);

                }
                currentPage = 1;
 
            } else {
                currentPage = 1;
                reTab.setVisibility(View.GONE);
            }

        }


        loadLearningList();


    }


    /**
     * Records visibility for later loads. Once prepared, becoming visible shows the parent's
     * manage button only for a logged-in user with rows, and also hides the download button when
     * it does. Every other visible case and every hidden case hide the manage button. Exceptions
     * are printed and swallowed.
     */
    @Override
    public void setUserVisibleHint(boolean visibility) {
        super.setUserVisibleHint(visibility);

        userVisible = visibility;
        try {
            if (visibility && prepared) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (goodsList != null && goodsList.size() > 0) {
                        if (studyDataFragment != null) {
                            studyDataFragment.tv_manager_study.setVisibility(View.VISIBLE);
                            studyDataFragment.tv_manager_down.setVisibility(View.GONE);

                        }
                    } else {
                        if (studyDataFragment != null) {
                            studyDataFragment.tv_manager_study.setVisibility(View.GONE);

                        }
                    }

                } else {
                    if (studyDataFragment != null)
                        studyDataFragment.tv_manager_study.setVisibility(View.GONE);

                }

            }
            if (!visibility && prepared) {
                if (studyDataFragment != null)
                    studyDataFragment.tv_manager_study.setVisibility(View.GONE);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds a UMWeb from the share fields, using a fixed fallback logo when shareLogo is empty,
     * and sends it to the given platform through ShareAction with shareListener. Any exception
     * shows a "cannot share" toast instead.
     */
    public void shareUrl(SHARE_MEDIA umeng_qq) {
        try {
            // Fills the base class's activity field from getActivity when it is still null, since
            // the thumbnail image needs it.
            if (activity == null) {
                activity = getActivity();
            }

            if (TextUtils.isEmpty(shareLogo)) {
                shareLogo = "https://cdn.example/web/img/share/87X87.png";

            }
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            UMImage thumb = new UMImage(activity, shareLogo);

            web.setThumb(thumb);  //缩略图

            web.setDescription(shareContent);//描述
            new ShareAction(getActivity())
                    .withMedia(web)
                    .setPlatform(umeng_qq)
                    .setCallback(shareListener).share();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }


    }

}
