/*
 * Shows one person's published works as a paged, pull-to-refresh list, with a horizontal selector
 * of module types above it. The first page can come from JSON passed in the fragment arguments
 * (setData) or from the queryPersonalCenter request (getData). Both paths parse a PersonCenterBean
 * the same way: on page 1 they rebuild the selector and replace the shared resources list, on
 * later pages they append, then they advance currentPage and let refreshListView redraw the list
 * and close any pending pull state. Reloads come from pull-to-refresh, load-more, selector taps, a
 * delayed handler message from setModuleId, becoming visible, and EventBus refresh events. Each
 * row can be shared (share info is fetched, a bottom popup opens and a share is sent to the chosen
 * platform), liked, or deleted after a confirm dialog. The chosen moduleId is copied to the host
 * activity whenever it changes.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PersonCenterBean;
import com.mivovia.top.framework.client.bean.shareInfo;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for one stage and class. It is its own pull/load-more listener, and both pull paths
 * reuse currentPage. It registers with EventBus in onStart and unregisters in onDestroy.
 */
public class ZSPersonFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    RecyclerView fileTypeRecyclerView;
    PullToRefreshRecyclerView contentRecyclerView;
    LinearLayout emptyLayout;
    TextView countText;
    /**
     * Adapter for the module selector. A new one is created on every page-1 response, so a
     * selection held in the old adapter does not survive a full reload.
     */
    private PersonalStageAdapter stageAdapter;
    /**
     * Page number that the next getData sends, 1-based. It is set to 1 before any full reload and
     * increased by one after each successful parse. Example: the first load sends 1 and leaves 2,
     * so load-more sends 2 and leaves 3.
     */
    private int currentPage = 1;
    private ZSPersonCenterAdapter personCenterAdapter;
    /**
     * 板块id
     */
    private int stageId;
    /**
     * Class id read from the arguments. It is sent with every list request and every share-info
     * request.
     */
    private int classId;
    /**
     * Only the page most recently parsed, not the whole list. refreshListView checks its size to
     * decide whether the end of the data has been reached.
     */
    private List<PersonCenterBean.DataBean.ResourceListBean> resourceList;

    /**
     * 文件类型
     */
    private int moduleId = 0;
    /**
     * Data from the latest successful response. Its total is shown in the count text and passed to
     * the row adapter when that adapter is first created.
     */
    private PersonCenterBean.DataBean personData;
    /**
     * Optional preloaded response JSON from the arguments. When it is present, the first page is
     * drawn from it without a request.
     */
    private String personCenterJson;
    /**
     * Host activity, cast in onCreateView. Its moduleId field is kept equal to this fragment's
     * moduleId.
     */
    private ZSPersonCenterActivity personCenterActivity;

    /**
     * Rows asked for per page. A page with 1 to 9 rows marks the end of the data.
     */
    private int pageSize = 10;

    /**
     * Every row loaded so far. It is cleared and refilled in place, never reassigned, and it is
     * the list given to the row adapter's constructor. The share, like and delete callbacks look
     * up rows in it by adapter position.
     */
    private List<PersonCenterBean.DataBean.ResourceListBean> resources = new ArrayList<>();

    /**
     * Set true in onCreateView. setUserVisibleHint reloads only after this is true, so a
     * visibility change before the views exist does not call getData.
     */
    private boolean viewCreated = false;
    /**
     * 底部弹出的分享窗口
     */
    private View popupView;
    /**
     * Bottom share popup, created anew each time goshare runs. backgroundAlpha and the button
     * handlers read it.
     */
    private PopupWindow popupWindow;
    /**
     * The four share fields are filled by requestShareInfo and read by shareUrl. shareUrl does
     * nothing unless all four are non-empty.
     */
    private String shareLink;
    private String shareTitle;
    private String shareContent;
    private String shareLogo;
    View placeholderView;
    // 目标位置在可见范围之下时记录，等待滚动后再定位
    private boolean shouldMove;
    /**
     * Target row saved by smoothMoveToPosition when it lies below the visible rows. shouldMove is
     * set at the same time.
     */
    private int movePosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments bundle must be present, or the next line throws. A missing int key gives 0
        // for stageId or classId.
        Bundle bundle = getArguments();
        stageId = bundle.getInt("stageId");
        classId = bundle.getInt("classId");
        personCenterJson = bundle.getString("PersonCenterBean");
        // The host must be a ZSPersonCenterActivity, or this cast throws ClassCastException.
        personCenterActivity = (ZSPersonCenterActivity) getActivity();
        // onDestroyView sets the handler to null. This creates a new one when the view is created
        // again, so setModuleId can still schedule reloads.
        if (refreshHandler == null) {
            refreshHandler = createRefreshHandler();
        }
        // Set before inflation so that a visibility change can load data once this view exists.
        viewCreated = true;
        View view = inflater.inflate(R.layout.fragment_person, container, false);
        initView(view);
        return view;
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates it. The
     * fragment is created on the main thread, so handleMessage runs there and can touch views.
     */
    Handler refreshHandler = createRefreshHandler();

    /**
     * What 1 means reload. After calling getData, the handler removes any other queued what-1
     * messages, so several setModuleId calls close together cause one request. Example: two calls
     * 100 ms apart queue two messages; the first fires, fetches, and cancels the second.
     */
    private Handler createRefreshHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    getData();
                    refreshHandler.removeMessages(1);
                }

            }
        };
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a delayed reload that is still pending, so getData does not run against views that
        // are gone.
        if (refreshHandler != null) {
            refreshHandler.removeMessages(1);
            refreshHandler = null;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-down starts again from page 1. getData's page-1 branch then replaces the rows and
        // clears the no-more flag.
        currentPage = 1;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // No page change here. currentPage was already moved past the last loaded page when that
        // page was parsed.
        getData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Finds the count text, the empty layout, the vertical content list with pull and load-more
     * turned on, and the horizontal selector list. The views must be bound before setData runs,
     * because setData writes to them.
     */
    private void initView(View view) {
        countText = view.findViewById(R.id.tvtag);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        contentRecyclerView = view.findViewById(R.id.recyclerview_content);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setPullRefreshEnabled(true);
        contentRecyclerView.setLoadMoreEnabled(true);
        contentRecyclerView.setRefreshAndLoadMoreListener(this);
        fileTypeRecyclerView = view.findViewById(R.id.recyclerview_filetype);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getContext());
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileTypeRecyclerView.setLayoutManager(mLayoutManager2);
        // Draws the first page from the argument JSON. Otherwise the list stays empty until a
        // reload trigger calls getData.
        if (personCenterJson != null) {
            //使用传入的数据初始化界面
            setData();
        }
        // The floating window is hidden while the list scrolls down. It is shown again on upward
        // or zero scroll, and when scrolling stops, but only if the application still holds a
        // video view.
        contentRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动停止时重新显示浮动窗口
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show(); // 重新显示浮动窗口
                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 检查浮动窗口的可见性
                if (dy < 0 || dy == 0) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show(); // 重新显示浮动窗口
                        }
                    }

                } else {
                    // 隐藏浮动窗口
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }
            }
        });

    }

    /**
     * Same parsing as getData's success path, applied to the argument JSON. Any exception, such as
     * malformed JSON or a null field, is caught and printed, so the views stay as inflated.
     */
    private void setData() {
        //Fragment的创建
        try {
            PersonCenterBean personCenterBean = new Gson().fromJson(personCenterJson, PersonCenterBean.class);
            // Code 200 draws the page. Code 401 runs the app's 401 handling and opens login. Any
            // other code shows the server message.
            if (personCenterBean.getCode() == 200) {
                personData = personCenterBean.getData();
                if (personData != null) {
                    List<PersonCenterBean.DataBean.ModuleListBean> moduleList = personData.getModuleList();

                    countText.setText("共发布作品" + personData.getTotal() + "条");
                    resourceList = personData.getResourceList();
                    // On page 1 the selector is rebuilt. moduleId takes the id of the last module
                    // flagged as selected. Example: flags on items 0 and 2 leave moduleId at item
                    // 2's id. If no module is flagged, the previous moduleId stays.
                    if (currentPage == 1) {
                        stageAdapter = null;
                        if (stageAdapter == null) {
                            stageAdapter = new PersonalStageAdapter();
                            stageAdapter.setList(moduleList);
                            fileTypeRecyclerView.setAdapter(stageAdapter);
                            for (int i = 0; i < moduleList.size(); i++) {
                                if (moduleList.get(i).isIsSelected()) {
                                    moduleId = moduleList.get(i).getModuleId();
                                    personCenterActivity.moduleId = moduleList.get(i).getModuleId();
                                    stageAdapter.setSelectPos(i);
                                }
                            }
                        }
                    }
                    // The tap listener is set again on every response. A tap marks the item,
                    // stores its module id here and in the activity, and reloads from page 1.
                    if (stageAdapter != null) {
                        stageAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                stageAdapter.setSelectPos(position);
                                moduleId = stageAdapter.getData().get(position).getModuleId();
                                personCenterActivity.moduleId = stageAdapter.getData().get(position).getModuleId();
                                currentPage = 1;
                                getData();

                            }
                        });
                    }
                    // Page 1 replaces the rows. An empty or null page shows the empty layout and
                    // hides the list. Any other page appends, and an empty later page leaves the
                    // rows unchanged.
                    if (currentPage == 1) {
                        resources.clear();
                        if (resourceList == null || resourceList.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            contentRecyclerView.setVisibility(View.GONE);
                        } else
                        {
                            resources.addAll(resourceList);
                            emptyLayout.setVisibility(View.GONE);
                            contentRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else
                    {
                        if (resourceList != null) {
                            resources.addAll(resourceList);
                        }
                    }
                    // The page number moves forward even when the page came back empty, so the
                    // next load-more asks for the page after it.
                    currentPage = currentPage + 1;
                    refreshListView();
                    // The three row callbacks are attached again after every response. Each one
                    // takes an adapter position and looks up the row in resources.
                    if (personCenterAdapter != null) {
                        personCenterAdapter.setOnitemClickShareLintener(new ZSPersonCenterAdapter.OnitemClickShare() {
                            @Override
                            public void onItemClick(int pos) {
                                requestShareInfo(classId, stageId, resources.get(pos).getResourceId());
                            }
                        });
                        personCenterAdapter.setOnDianzanLintener(new ZSPersonCenterAdapter.OnDianzanClick() {
                            @Override
                            public void onDianzanClick(int pos) {
                                // Liking needs the stored login flag. A row already marked as
                                // liked only shows a toast; a logged-out user is sent to login.
                                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {

                                    if (resources.get(pos).isUserHasLiked()) {
                                        ToastUtils.showToast("您已经点过赞了哦");
                                    } else
                                    {

                                        goToDianZan(resources.get(pos).getResourceId(), pos);
                                    }
                                } else
                                {
                                    ToastUtils.showToast("请先去登录");
                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                }
                            }
                        });

                        personCenterAdapter.setOnDeleteLintener(new ZSPersonCenterAdapter.OnDeleteClick() {
                            @Override
                            public void onDeleteClick(int pos) {
                                // Builds a two-button confirm dialog. Only the yes button calls
                                // deleteResource, and it dismisses the dialog first.
                                View dialogView = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                TextView tv_no = dialogView.findViewById(R.id.tv_no);
                                TextView tv_yes = dialogView.findViewById(R.id.tv_yes);

                                final AlertDialog ad = DialogUtils.ShowDialog315(dialogView, getContext());
                                ad.setView(dialogView);
                                tv_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ad.dismiss();
                                    }
                                });
                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ad.dismiss();
                                        deleteResource(resources.get(pos).getResourceId(), pos);
                                    }
                                });
                                ad.show();
                            }
                        });

                    }
                }

            } else
            {
                if (personCenterBean.getCode() == 401) {
                    AppUtils.dealNet401();
                    AppUtils.goToOneLogin(getContext(), getActivity());
                } else
                {
                    ToastUtils.showToast(personCenterBean.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //删除的接口
    private void deleteResource(int resourceId, int position) {
        // The row object is captured before the request. On success it is removed with
        // List.remove(Object), which removes the first element equal to it, so the position is
        // used only here.
        final PersonCenterBean.DataBean.ResourceListBean item = resources.get(position);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("resourceId", resourceId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .deleteMyWork(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "取消网络请求ZSPersonCenterActivity";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String value) {
                        // The reply is parsed as a BaseBean. Any code other than 200 shows the
                        // server message and leaves the list unchanged.
                        BaseBean baseBean = new Gson().fromJson(value, BaseBean.class);
                        if (baseBean.getCode() == 200) {
                            // Removes the item that was at the position when the dialog was
                            // confirmed, then redraws the whole list. The local removal happens only
                            // on a 200 response, so the server and the list change together.
                            resources.remove(item);
                            personCenterAdapter.notifyDataSetChanged();
                        } else
                        {
                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }
                });
    }

    //点击点赞的接口
    private void goToDianZan(int resourceId, int position) {

        // Sends a like for one resource. A 200 reply changes nothing locally: the row's liked flag
        // and its display stay as they were until the list is reloaded.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("resourceId", resourceId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .incrementResourceAgree(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String value) {
                        DianZanBean dianZanBean = new Gson().fromJson(value, DianZanBean.class);
                        if (dianZanBean.getCode() == 200) {
                        } else
                        {
                            // Code 401 runs the app's 401 handling and opens login. Other failure
                            // codes show the server message.
                            if (dianZanBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else
                            {
                                ToastUtils.showToast(dianZanBean.getMsg());
                            }
                        }

                    }
                });
    }


    /**
     * Called from outside to switch stage and module. It resets to page 1, copies moduleId to the
     * activity, and asks for a reload 300 ms later through the handler. If the view has been
     * destroyed, the handler is null and nothing is scheduled. An exception in these steps, such
     * as a null activity before onCreateView, is rethrown as a RuntimeException.
     */
    public void setModuleId(int fileTypeId, int modelId) {
        try {
            this.currentPage = 1;
            this.stageId = fileTypeId;
            this.moduleId = modelId;
            personCenterActivity.moduleId = modelId;
            if (refreshHandler != null) {
                refreshHandler.sendEmptyMessageDelayed(1, 300);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 every time the fragment becomes visible after its view was created.
        if (getUserVisibleHint() && viewCreated) {
            currentPage = 1;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // Only these four event codes trigger a reload. currentPage is reset here, so the list
        // is reloaded from page 1.
        if (event.getMessage() == 13 || event.getMessage() == 15 || event.getMessage() == 16 || event.getMessage() == 0) {
            // Event codes other than these four are ignored.
            currentPage = 1;
            getData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the fragment's life. The check stops a second register
        // call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        // Paired with the register call in onStart. After this, refresh events no longer reach
        // Event.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the share link, title, text and logo for one resource, then opens the share panel.
     * Request errors show a toast.
     */
    private void requestShareInfo(int classId, int stageid, int resourceId) {
        // The share request carries the given class, stage and resource ids. Callers pass the
        // fragment's classId and stageId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("stageId", stageid);
        map.put("resourceId", resourceId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getZSShareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String value) {
                        // A null context means the fragment is no longer attached. The reply is
                        // then dropped before any toast or popup.
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            shareInfo dianZanBean = new Gson().fromJson(value, shareInfo.class);
                            // On 200 with data, the four share fields are stored and the popup
                            // opens. On 200 without data, a toast is shown. Parse errors are
                            // caught and printed.
                            if (dianZanBean.getCode() == 200) {
                                //分享
                                if (dianZanBean.getData() != null) {
                                    shareInfo.DataBean dataBean = dianZanBean.getData();
                                    shareContent = dataBean.getShareContent();
                                    shareLink = dataBean.getShareLink();
                                    shareTitle = dataBean.getShareTitle();
                                    shareLogo = dataBean.getShareLogo();
                                    goshare();

                                } else
                                {
                                    ToastUtils.showToast("暂无分享内容");
                                }

                            } else
                            {
                                if (dianZanBean.getCode() == 401) {
                                    AppUtils.dealNet401();
                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                } else
                                {
                                    ToastUtils.showToast(dianZanBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Called after each parsed page. The first call creates the row adapter over resources and
     * attaches it; later calls notify the adapter. Each path then ends whichever pull state is
     * active. The no-more flag is set when the last page held 1 to pageSize-1 rows. Example: 7
     * rows sets it; exactly 10 rows or 0 rows do not.
     */
    private void refreshListView() {


        if (personCenterAdapter == null) {
            personCenterAdapter = new ZSPersonCenterAdapter(resources, LayoutInflater.from(getActivity()), getContext(), personData.getTotal());
            contentRecyclerView.setAdapter(personCenterAdapter);
            if (contentRecyclerView != null) {
                if (contentRecyclerView.isLoading()) {
                    contentRecyclerView.loadMoreComplete();
                } else
                {
                    if (contentRecyclerView.isRefreshing()) {
                        contentRecyclerView.refreshComplete();
                    }
                }
                if (resourceList != null && resourceList.size() > 0 && resourceList.size() < pageSize) {
                    contentRecyclerView.setNoMoreDate(true);
                }
            }
        } else
        {
            if (contentRecyclerView != null) {
                if (contentRecyclerView.isLoading()) {
                    contentRecyclerView.loadMoreComplete();
                    personCenterAdapter.notifyDataSetChanged();
                    if (resourceList != null && resourceList.size() > 0 && resourceList.size() < pageSize) {
                        contentRecyclerView.setNoMoreDate(true);
                    }
                } else
                {
                    if (contentRecyclerView.isRefreshing()) {
                        personCenterAdapter.notifyDataSetChanged();
                        contentRecyclerView.refreshComplete();
                        if (resourceList != null && resourceList.size() > 0 && resourceList.size() < pageSize) {
                            contentRecyclerView.setNoMoreDate(true);
                        }
                    } else
                    {
                        // Neither pull state is active, as after a selector tap, setModuleId or an
                        // event reload. Both complete calls are made so that no spinner is left
                        // running.
                        personCenterAdapter.notifyDataSetChanged();
                        contentRecyclerView.refreshComplete();
                        contentRecyclerView.loadMoreComplete();
                        if (resourceList != null && resourceList.size() > 0 && resourceList.size() < pageSize) {
                            contentRecyclerView.setNoMoreDate(true);
                        }
                    }
                }
            }
        }

    }

    // 平滑滚动到指定位置，目标在可见范围内时滚动到顶部
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePos = position - firstItem;
            if (movePos >= 0 && movePos < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePos).getTop());
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            movePosition = position;
            shouldMove = true;
        }
    }

    /**
     * Requests one page for the current class, stage and module. The page number is the one that
     * the last parse advanced to, or 1 after a reset. The success path is the same as setData,
     * with two differences: page 1 also clears the no-more flag, and sharing requires login.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("current", currentPage);
        map.put("moduleId", moduleId);
        map.put("size", pageSize);
        map.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryPersonalCenter(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected String setTag() {

                        return "取消网络请求ClassResourceInfoActivity";
                    }

                    // On failure the message is shown and the active pull state is ended.
                    // currentPage and the rows are not changed, so a retry asks for the same page.
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);
                            if (contentRecyclerView != null) {
                                if (contentRecyclerView.isLoading()) {
                                    contentRecyclerView.loadMoreComplete();
                                } else
                                {
                                    if (contentRecyclerView.isRefreshing()) {
                                        contentRecyclerView.refreshComplete();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onSuccess(String value) {
                        PersonCenterBean personCenterBean = new Gson().fromJson(value, PersonCenterBean.class);
                        if (personCenterBean.getCode() == 200) {
                            personData = personCenterBean.getData();
                            if (personData != null) {
                                List<PersonCenterBean.DataBean.ModuleListBean> moduleList = personData.getModuleList();
                                countText.setText("共发布作品" + personData.getTotal() + "条");
                                resourceList = personData.getResourceList();
                                if (currentPage == 1) {
                                    stageAdapter = null;
                                    if (stageAdapter == null) {
                                        stageAdapter = new PersonalStageAdapter();
                                        stageAdapter.setList(moduleList);
                                        fileTypeRecyclerView.setAdapter(stageAdapter);
                                        for (int i = 0; i < moduleList.size(); i++) {
                                            if (moduleList.get(i).isIsSelected()) {
                                                moduleId = moduleList.get(i).getModuleId();
                                                personCenterActivity.moduleId = moduleList.get(i).getModuleId();
                                                stageAdapter.setSelectPos(i);
                                            }
                                        }
                                    }
                                }
                                if (stageAdapter != null) {
                                    stageAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                            stageAdapter.setSelectPos(position);
                                            moduleId = stageAdapter.getData().get(position).getModuleId();
                                            personCenterActivity.moduleId = stageAdapter.getData().get(position).getModuleId();
                                            currentPage = 1;
                                            getData();
                                        }
                                    });
                                }

                                if (currentPage == 1) {
                                    resources.clear();
                                    // Clearing the flag lets load-more work again after an earlier
                                    // load reached the end of the data.
                                    contentRecyclerView.setNoMoreDate(false);
                                    if (resourceList == null || resourceList.size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        contentRecyclerView.setVisibility(View.GONE);
                                    } else
                                    {
                                        resources.addAll(resourceList);
                                        emptyLayout.setVisibility(View.GONE);
                                        contentRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                } else
                                {
                                    if (resourceList != null) {
                                        resources.addAll(resourceList);
                                    }
                                }
                                currentPage = currentPage + 1;
                                refreshListView();
                                if (personCenterAdapter != null) {
                                    personCenterAdapter.setOnitemClickShareLintener(new ZSPersonCenterAdapter.OnitemClickShare() {
                                        @Override
                                        public void onItemClick(int pos) {
                                            // Unlike the preloaded path in setData, sharing here
                                            // requires the stored login flag; a logged-out user is
                                            // sent to login.
                                            if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                requestShareInfo(classId, stageId, resources.get(pos).getResourceId());
                                            } else
                                            {
                                                AppUtils.goToOneLogin(getContext(), getActivity());
                                            }
                                        }
                                    });

                                    personCenterAdapter.setOnDianzanLintener(new ZSPersonCenterAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick(int pos) {
                                            if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                if (resources.get(pos).isUserHasLiked()) {
                                                    ToastUtils.showToast("您已经点过赞了哦");
                                                } else
                                                {
                                                    goToDianZan(resources.get(pos).getResourceId(), pos);
                                                }
                                            } else
                                            {
                                                //没有登录
                                                ToastUtils.showToast("请先去登录");
                                                AppUtils.goToOneLogin(getContext(), getActivity());
                                            }
                                        }
                                    });

                                    personCenterAdapter.setOnDeleteLintener(new ZSPersonCenterAdapter.OnDeleteClick() {
                                        @Override
                                        public void onDeleteClick(int pos) {
                                            View dialogView = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                                            TextView tv_no = dialogView.findViewById(R.id.tv_no);
                                            TextView tv_yes = dialogView.findViewById(R.id.tv_yes);

                                            final AlertDialog ad = DialogUtils.ShowDialog315(dialogView, getContext());
                                            ad.setView(dialogView);
                                            tv_no.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ad.dismiss();
                                                }
                                            });
                                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ad.dismiss();
                                                    deleteResource(resources.get(pos).getResourceId(), pos);
                                                }
                                            });
                                            ad.show();
                                        }
                                    });
                                }
                            }

                        } else
                        {
                            if (personCenterBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else
                            {
                                ToastUtils.showToast(personCenterBean.getMsg());
                            }

                        }
                    }
                });
    }

    /**
     * Hides the floating window and inflates the share panel. Each of the three platform buttons
     * dismisses the panel and then shares to its platform; cancel only dismisses. The panel is
     * then shown at the bottom, and the window behind it is dimmed to half brightness.
     */
    private void goshare() {
        //隐藏浮窗
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed only while the activity is not finishing. The share call
                // after this block still runs either way.
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        // A full-width popup sized to its content. It is focusable so it takes input such as the
        // Back key, and its background drawable is set before it is shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Callback for each share. Only errors are reported, as a toast; adding the empty string turns
     * a null message into text. Start, result and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(t.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            // All four share fields must be non-empty, otherwise the call returns without sharing.
            // These fields keep their values from the last successful share-info reply.
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                return;
            }
            // The link becomes a web share with title and description. The thumbnail is set first
            // from a local drawable and then from the logo URL, and the logo is the last thumbnail
            // set. Any exception is caught and printed.
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            UMImage image = new UMImage(getContext(), R.drawable.top1);//本地文件
            web.setThumb(image);  //缩略图
            image = new UMImage(getContext(), shareLogo);//网络文件
            web.setThumb(image);  //缩略图
            web.setDescription(shareContent);//描述
            new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(share_media)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha, for example 0.5 from goshare, and adds the dim-behind
        // flag. popupWindow must already exist, because its dismiss listener is set here. The
        // listener sets alpha back to 1 on any dismiss.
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
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
