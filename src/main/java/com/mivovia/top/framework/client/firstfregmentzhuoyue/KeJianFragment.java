/*
 * Shows a paged list of class resources in a pull-to-refresh list, with an optional file-type
 * filter bar, an optional group picker and a share popup for each item. Data arrives in two ways:
 * setData renders a response passed in the fragment arguments, and getData fetches pages over the
 * network. getData runs when the fragment becomes visible, on pull-to-refresh, on load-more, when
 * a filter changes and on matching EventBus refresh events. Both paths parse with Gson, read the
 * matching module's flags to decide which filter controls appear, then replace or extend the
 * shared resources list and advance currentPage. Sharing runs from requestShareInfo through
 * goshare and the popup buttons to shareUrl, passing data through the four share fields.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ClassResourceInfoBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.shareInfo;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.NewSLDSpaceItemDecoration1;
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
import org.jetbrains.annotations.NotNull;

/**
 * Implements the list's refresh and load-more callbacks, so the PullToRefreshRecyclerView calls
 * back into this fragment. It is also a View.OnClickListener, which initView registers on the
 * group label.
 */
public class KeJianFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {



    RecyclerView fileTypeRecycler;                  //文件类型区
    PullToRefreshRecyclerView contentRecycler;   //主体内容区
    LinearLayout topLayout;                         //头部
    LinearLayout emptyLayout;                      //无结果的视图
    TextView groupText;                          //班级/更多按钮
    TextView tagText;
    /**
     * Starts at 1, but onCreateView always overwrites it from the arguments. It is sent with every
     * page request and every share-info request.
     */
    private int classId = 1;
    /**
     * Holds the page number the next request will ask for. A value of 1 means the response
     * replaces the list and rebuilds the filter bar; any higher value appends. It rises only after
     * a response leaves resources non-empty: if page 1 returns 10 items it becomes 2, and the next
     * load-more sends current=2.
     */
    private int currentPage = 1;
    /**
     * Starts at 0 and is changed only by taps in the file-type bar. getData reads it when it
     * builds each request.
     */
    private int fileTypeId = 0;
    /**
     * Starts from the arguments and is changed by the group dialog. Page-1 responses use it to
     * mark which group in groupList is selected.
     */
    private int groupId = 0;
    private int moduleId = 0;
    /**
     * Sent as the size parameter, so each request asks for 10 items.
     */
    private int pageSize = 10;
    private int stageId = 1;
    /**
     * Holds a response passed in the arguments. When it is non-null, initView renders it through
     * setData without making a request.
     */
    private String resourceInfoJson;
    /**
     * showGroup and showFileType are copied from the module entry whose id equals moduleId. If no
     * entry matches, they keep their earlier values, which are false at first.
     */
    private boolean showGroup;
    private boolean showFileType;
    private FileTypeAdapter fileTypeAdapter;
    private ZSKeJianAdapter keJianAdapter;
    private Dialog dialog;
    /**
     * Set from page-1 responses when groups are shown. The group label's click handler reads this
     * field when tapped, so it always opens the latest list.
     */
    private List<ClassResourceInfoBean.DataBean.GroupListBean> groupList;
    /**
     * Holds the data part of the latest parsed response. refreshList reads its total only when it
     * creates the adapter.
     */
    private ClassResourceInfoBean.DataBean resourceData;
    /**
     * Holds only the most recent page. refreshList checks whether it is empty to decide that
     * load-more has reached the end.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList;
    /**
     * Holds the items from every page loaded so far. The adapter is built on this list, and share
     * taps index into it. It is only cleared and appended in place, never reassigned.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resources = new ArrayList<>();
    private SharedPreferences preferences;

    /**
     * The total count reported by the server, shown in tagText as the number of published items.
     */
    int total;
    /**
     * Set in onCreateView. setUserVisibleHint can be called before the view exists, and getData
     * writes to views, so requests wait until this is true.
     */
    private boolean viewCreated = false;
    /**
     * The four share fields are filled by requestShareInfo and read by shareUrl. shareUrl shares
     * only when all four are non-empty.
     */
    private String shareContent;    //分享内容
    private String shareLink;
    private String shareTitle;
    private String shareLogo;

    /**
     * A new popupView and popupWindow are built on every goshare call. The click handlers and
     * backgroundAlpha use the popupWindow field as it stands at that moment.
     */
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Fetches share text, link, title and logo for one resource, then opens the share popup.
     * Request errors show a toast.
     */
    private void requestShareInfo(int classId, int stageId, int resourceId) {
        // Identifies the resource by class, stage and resource id. The caller passes the
        // fragment's current classId and stageId.
        HashMap<String, Object> param = new HashMap<>();
        param.put("classId",classId);
        param.put("stageId",stageId);
        param.put("resourceId",resourceId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getZSShareInfo(param)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }


                    @Override
                    protected void onSuccess(String t) {
                        // The response can arrive after the fragment has been detached. With no
                        // context there is no popup to show, so the response is dropped.
                        if(getContext()==null){
                            return;
                        }
                        try {
                            Gson gson = new Gson();
                            shareInfo bean = gson.fromJson(t, shareInfo.class);
                            // Code 200 with data stores the share fields and opens the popup. Code
                            // 200 without data shows a notice. Code 401 runs dealNet401 and then
                            // the login flow. Any other code shows the server message.
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    shareInfo.DataBean data = bean.getData();
                                    shareContent = data.getShareContent();
                                    shareLink = data.getShareLink();
                                    shareTitle = data.getShareTitle();
                                    shareLogo = data.getShareLogo();

                                    // goshare and later shareUrl read the fields assigned just
                                    // above, so those assignments must come first.
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else if (bean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed; nothing is shown to the user.
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Builds a bottom dialog with groups in a four-column grid. Choosing a group updates groupId
     * and the label, resets to page 1 and reloads before the dialog closes.
     */
    private void showGroupDialog(final List<ClassResourceInfoBean.DataBean.GroupListBean> groupList) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_filetype_list, null);
        // Stored in the field so the close icon and the item handler can dismiss this same dialog.
        dialog = DialogUtils.ShowDialog315(dialogView, getContext());
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview);
        ImageView ivclose = dialogView.findViewById(R.id.iv_close_dia);
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Four columns with 15dp spacing, converted to pixels for the current screen.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new NewSLDSpaceItemDecoration1(DisplayUtil.dip2px(getActivity(), 15F)));
        // 构建并设置 Adapter
        ZSGroupAdapter groupAdapter = new ZSGroupAdapter();
        recyclerView.setAdapter(groupAdapter);
        groupAdapter.setList(groupList);
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The selected position is set on the adapter before the id is read, so the
                // highlight matches the group being loaded.
                groupAdapter.setSelectPos(position);
                groupId = groupAdapter.getData().get(position).getGroupId();
                groupText.setText(groupAdapter.getData().get(position).getGroupName() + "");
                // Resetting to page 1 makes the response replace the list instead of appending to
                // results from the old group.
                currentPage = 1;
                getData();
                dialog.dismiss();
            }
        });

        // The window attributes are applied after show(): bottom gravity, no decor padding, full
        // width and a fixed height of 530dp converted to pixels.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtil.dp2Px(530, getContext());
        window.setAttributes(attributes);
    }


    /**
     * The first call creates the adapter over resources and ends any running gesture. Later calls
     * notify the adapter and end whichever of load-more or refresh is running.
     */
    private void refreshList() {

        // The adapter is created once, on the first non-empty result. After that it is reused
        // across filter changes and refreshes.
        if (keJianAdapter == null) {
            // resourceData must be non-null here. Both callers assign it from a non-null response
            // before calling.
            keJianAdapter = new ZSKeJianAdapter(resources, LayoutInflater.from(getActivity()), getContext(), resourceData.getTotal());
            contentRecycler.setAdapter(keJianAdapter);
            finishLoading();
        } else {
            if (contentRecycler != null) {
                keJianAdapter.notifyDataSetChanged();
                if (contentRecycler.isLoading()) {
                    contentRecycler.loadMoreComplete();
                    // An empty page during load-more marks the list as finished. Example: with 20
                    // items already held, page 3 returns 0. resources is still non-empty, so
                    // currentPage goes to 4, refreshList runs and setNoMoreDate(true) stops
                    // further loading.
                    if (resourceList == null || resourceList.size() == 0) {
                        contentRecycler.setNoMoreDate(true);
                    }

                } else if (contentRecycler.isRefreshing()) {
                    contentRecycler.refreshComplete();
                    keJianAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Stops the running load-more or refresh indicator. It is used on errors, on empty results and
     * after the adapter is first attached.
     */
    private void finishLoading() {
        if (contentRecycler != null) {
            if (contentRecycler.isLoading()) {
                contentRecycler.loadMoreComplete();
            } else if (contentRecycler.isRefreshing()) {
                contentRecycler.refreshComplete();
            }
        }
    }

    /**
     * The group label's real click action is the listener that getData and setData install on
     * groupText. That listener replaces this one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_group:
                break;
        }
    }

    /**
     * Requests one page using the filter state held in the fields when it is called. Callers set
     * currentPage, fileTypeId or groupId first. On success it parses the response, rebuilds the
     * filter controls on page 1 and merges the page into resources.
     */
    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("classId", classId);
        param.put("current", currentPage);
        param.put("fileTypeId", fileTypeId);
        param.put("groupId", groupId);
        param.put("moduleId", moduleId);
        param.put("size", pageSize);
        param.put("stageId",stageId);
        String string = "kejianclassId："+classId +"current："+currentPage+"fileTypeId："+fileTypeId+"groupId："+groupId+"stageId："+moduleId+"stageId："+stageId;
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryManagerClassResource(param)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try{
                            ToastUtils.showToast(errorMsg);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Ending the gesture on failure stops the refresh or load-more indicator
                        // from spinning.
                        finishLoading();
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ClassResourceInfoActivity";
                    }

                    @Override
                    protected void onSuccess(String t) {
                        String kejian =  "kejian___"+t;
                        try{
                            Gson gson = new Gson();
                            ClassResourceInfoBean bean = gson.fromJson(t, ClassResourceInfoBean.class);
                            if (bean.getCode() == 200) {
                                resourceData = bean.getData();
                                // A 200 response without data only ends the running gesture.
                                if(resourceData!=null){
                                    total = resourceData.getTotal();
                                    tagText.setText("共发布课件" + total + "份");
                                    List<ClassResourceInfoBean.DataBean.ModuleListBean> moduleList = resourceData.getModuleList();
                                    // Every module entry is checked, so if several share moduleId,
                                    // the last one sets the flags.
                                    for (int i = 0; i < moduleList.size(); i++) {
                                        if (moduleId == moduleList.get(i).getModuleId()) {
                                            showFileType = moduleList.get(i).isShowFileType();
                                            showGroup = moduleList.get(i).isShowGroup();
                                        }
                                    }
                                    resourceList = resourceData.getResourceList();
                                    //处理筛选类型和班级
                                    if (currentPage == 1) {
                                        if (showFileType) {
                                            topLayout.setVisibility(View.VISIBLE);
                                            fileTypeRecycler.setVisibility(View.VISIBLE);
                                            List<ClassResourceInfoBean.DataBean.FileTypeListBean> fileTypeList = resourceData.getFileTypeList();
                                            // The file-type adapter and its list are set only the
                                            // first time. Later page-1 responses do not replace
                                            // the file types it shows.
                                            if (fileTypeAdapter == null) {
                                                fileTypeAdapter = new FileTypeAdapter();
                                                fileTypeAdapter.setList(fileTypeList);
                                                fileTypeRecycler.setAdapter(fileTypeAdapter);
                                            }
                                        } else {
                                            fileTypeRecycler.setVisibility(View.GONE);
                                        }
                                        if (showGroup) {
                                            groupText.setVisibility(View.VISIBLE);
                                            topLayout.setVisibility(View.VISIBLE);
                                            groupList = resourceData.getGroupList();
                                            // The group whose id equals groupId is marked selected
                                            // and its name goes on the label. Every other group is
                                            // cleared. If none matches, the label keeps its
                                            // previous text.
                                            for (int i = 0; i < groupList.size(); i++) {
                                                if (groupId == groupList.get(i).getGroupId()) {
                                                    groupText.setText(groupList.get(i).getGroupName());
                                                    groupList.get(i).setIsSelected(true);
                                                } else {
                                                    groupList.get(i).setIsSelected(false);
                                                }
                                            }
                                        } else {
                                            groupText.setVisibility(View.GONE);
                                        }
                                    }
                                    if (fileTypeAdapter != null) {
                                        // The listener is attached again on every successful
                                        // response. Choosing a type stores its id, resets to page
                                        // 1 and reloads.
                                        fileTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                                fileTypeAdapter.setSelectPos(position);
                                                fileTypeId = fileTypeAdapter.getData().get(position).getFileTypeId();
                                                currentPage = 1;
                                                getData();
                                            }
                                        });
                                    }
                                    // Replaces the listener set in initView. The dialog receives
                                    // the groupList field as it is when the label is tapped.
                                    groupText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showGroupDialog(groupList);
                                        }
                                    });
                                    // On page 1 the list is cleared and the no-more-data flag is
                                    // reset, so load-more works again after an earlier page
                                    // reached the end.
                                    if (currentPage == 1) {
                                        resources.clear();
                                        contentRecycler.setNoMoreDate(false);
                                        resources.addAll(resourceList);
                                    } else {
                                        resources.addAll(resourceList);
                                    }
                                    // currentPage advances only when resources holds items. If
                                    // page 1 returns nothing, the empty view shows, currentPage
                                    // stays 1 and only the gesture is ended.
                                    if (resources.size() > 0) {
                                        emptyLayout.setVisibility(View.GONE);
                                        contentRecycler.setVisibility(View.VISIBLE);
                                        currentPage++;
                                        refreshList();
                                    } else {
                                        contentRecycler.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        finishLoading();
                                    }

                                    if (keJianAdapter != null) {
                                        // The index is a position in resources. A signed-in user
                                        // gets the share-info request; anyone else is sent to the
                                        // login flow.
                                        keJianAdapter.setOnitemClickShareLintener(new ZSKeJianAdapter.OnitemClickShare() {
                                            @Override
                                            public void onItemClick(int index) {
                                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                    requestShareInfo(classId, stageId, resources.get(index).getResourceId());
                                                } else {
                                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                                }

                                            }
                                        });
                                    }
                                } else {
                                    finishLoading();
                                }
                            }  else {
                                // A non-200 code only shows the server's message.
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * Reloads from page 1 for refresh events with message 13, 15, 16 or 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        if (event.getMessage() == 13
                || event.getMessage() == 15
                || event.getMessage() == 16
                || event.getMessage() == 0) {
            // Resetting to page 1 makes the event reload replace the list instead of appending to
            // it.
            currentPage = 1;
            getData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        // Expects the arguments Bundle to be set. Bundle.getInt returns 0 for a missing key, so a
        // missing id is sent as 0.
        Bundle bundle = getArguments();
        moduleId = bundle.getInt("ModuleId");
        classId = bundle.getInt("classId");
        stageId = bundle.getInt("stageId");
        groupId = bundle.getInt("groupId");
        resourceInfoJson = bundle.getString("ClassResourceInfoBean");

        View view = inflater.inflate(R.layout.fragment_kejian, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds the views, makes the file-type bar horizontal and the content list vertical with
     * refresh and load-more turned on, and renders preloaded JSON if present.
     */
    private void initView(View view) {
        fileTypeRecycler = view.findViewById(R.id.recyclerview_filetype);
        contentRecycler = view.findViewById(R.id.recyclerview_content);
        topLayout = view.findViewById(R.id.ll_top);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        groupText = view.findViewById(R.id.tv_group);
        tagText = view.findViewById(R.id.tvtag);
        // A placeholder listener. getData and setData replace it with the one that opens the group
        // dialog.
        groupText.setOnClickListener(this);
        //要监听点击事件必须设置点击事件
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileTypeRecycler.setLayoutManager(manager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecycler.setLayoutManager(layoutManager);
        contentRecycler.setPullRefreshEnabled(true);  //下拉刷新
        contentRecycler.setLoadMoreEnabled(true);  //上拉加载
        contentRecycler.setRefreshAndLoadMoreListener(this);
        // While a refresh is running, touches on the list are consumed, so the user cannot scroll
        // or tap until it completes.
        contentRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (contentRecycler.isRefreshing()) {
                    return true; //返回true 拦截事件  不分发
                }
                return false;  //默认false不拦截
            }
        });
        // 增加悬浮窗
        contentRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {  //  若距离小于等于0
                    if (FloatWindow.get() != null) {
                        // 若没有显示，则触发显示操作。
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                } else {
                    if (FloatWindow.get() != null) {
                        // 若在显示中，触发隐藏操作
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止时，若有播放器则显示悬浮窗
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null) {
                        // 若没有显示，则触发显示操作。
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                }
            }

        });
        // Only a Bundle carrying the response string renders at once. Otherwise the first data
        // comes from setUserVisibleHint, a refresh or a refresh event.
        if (resourceInfoJson != null) {
            setData();
        }

    }

    /**
     * Renders the preloaded response with the same steps as getData's success branch. It ends no
     * gesture, because none is running. A 401 goes to checkTokenToLogin with the server message,
     * and share taps call requestShareInfo directly.
     */
    private void setData() {
        try {
            Gson gson = new Gson();
            ClassResourceInfoBean bean = gson.fromJson(resourceInfoJson, ClassResourceInfoBean.class);
            if (bean.getCode() == 200) {
                resourceData = bean.getData();
                if (resourceData != null) {
                    // As in getData, total is read only after the null check on data.
                    total = resourceData.getTotal();
                    tagText.setText("共发布课件" + total + "份");
                    List<ClassResourceInfoBean.DataBean.ModuleListBean> moduleList = resourceData.getModuleList();
                    for (int i = 0; i < moduleList.size(); i++) {
                        if (moduleId == moduleList.get(i).getModuleId()) {
                            showFileType = moduleList.get(i).isShowFileType();
                            showGroup = moduleList.get(i).isShowGroup();
                        }
                    }
                    resourceList = resourceData.getResourceList();
                    //处理筛选类型和班级
                    if (currentPage == 1) {
                        if (showFileType) {
                            topLayout.setVisibility(View.VISIBLE);
                            fileTypeRecycler.setVisibility(View.VISIBLE);
                            List<ClassResourceInfoBean.DataBean.FileTypeListBean> fileTypeList = resourceData.getFileTypeList();
                            if (fileTypeAdapter == null) {
                                fileTypeAdapter = new FileTypeAdapter();
                                fileTypeAdapter.setList(fileTypeList);
                                fileTypeRecycler.setAdapter(fileTypeAdapter);
                            }
                        } else {
                            fileTypeRecycler.setVisibility(View.GONE);
                        }
                        if (showGroup) {
                            groupText.setVisibility(View.VISIBLE);
                            topLayout.setVisibility(View.VISIBLE);
                            groupList = resourceData.getGroupList();
                            for (int i = 0; i < groupList.size(); i++) {
                                if (groupId == groupList.get(i).getGroupId()) {
                                    groupText.setText(groupList.get(i).getGroupName());
                                    groupList.get(i).setIsSelected(true);
                                } else {
                                    groupList.get(i).setIsSelected(false);
                                }
                            }
                        } else {
                            groupText.setVisibility(View.GONE);
                        }
                    }
                    if (fileTypeAdapter != null) {
                        fileTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                fileTypeAdapter.setSelectPos(position);
                                fileTypeId = fileTypeAdapter.getData().get(position).getFileTypeId();
                                currentPage = 1;
                                getData();
                            }
                        });
                    }
                    groupText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showGroupDialog(groupList);
                        }
                    });
                    // The preloaded response is treated as page 1, since currentPage is still 1
                    // when initView runs.
                    if (currentPage == 1) {
                        resources.clear();
                        resources.addAll(resourceList);
                    } else {
                        resources.addAll(resourceList);
                    }
                    // With a non-empty preloaded page, currentPage becomes 2, so the first
                    // load-more asks for the second page.
                    if (resources.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        contentRecycler.setVisibility(View.VISIBLE);
                        currentPage++;
                        refreshList();
                    } else {
                        contentRecycler.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    if (keJianAdapter != null) {
                        keJianAdapter.setOnitemClickShareLintener(new ZSKeJianAdapter.OnitemClickShare() {
                            @Override
                            public void onItemClick(int index) {
                                requestShareInfo(classId, stageId, resources.get(index).getResourceId());

                            }
                        });
                    }
                }
            } else if (bean.getCode() == 401) {
                AppUtils.dealNet401();
                AppUtils.checkTokenToLogin(getContext(), getActivity(), bean.getMsg());
            } else {
                ToastUtils.showToast(bean.getMsg());
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * onStart runs each time the fragment starts again. The isRegistered check matters because
     * EventBus throws if the same subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A pull-down reload starts over from page 1 and replaces the list.
     */
    @Override
    public void onRecyclerViewRefresh() {
        //下拉刷新
        currentPage = 1;
        getData();
    }


    /**
     * Uses the currentPage already advanced by the last non-empty response, so it asks for the
     * next page.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        //上拉加载
        getData();

    }

    /**
     * Each time the fragment becomes visible after its view exists, it reloads from page 1. Before
     * that, getData would write to views that are not yet bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && viewCreated) {
            //获取数据
            currentPage = 1;
            getData();


        }
    }

    /**
     * Pairs with the register call in onStart, so the fragment stops receiving refresh events once
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the floating player so it does not cover the popup. It then builds a bottom popup with
     * three platform buttons and a cancel button. Each button dismisses the popup while the
     * activity is still running, and the platform buttons then call shareUrl.
     */
    private void goshare() {

        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        // A new view is inflated on every call. initPopupWindow then wraps that view in a new
        // PopupWindow.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView tvqq = popupView.findViewById(R.id.tv_qq);
        TextView tvwx = popupView.findViewById(R.id.tv_wx);
        TextView tvpyq = popupView.findViewById(R.id.tv_pyq);
        TextView tvquxiao = popupView.findViewById(R.id.tv_quxiao);
        tvqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);

            }
        });
        tvwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);

            }
        });
        tvpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);

            }
        });
        tvquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

            }
        });
        // Must run before showAtLocation and before backgroundAlpha, since both use the
        // popupWindow this call creates.
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        // Dims the activity window to 0.5. The dismiss listener set in backgroundAlpha sets it
        // back to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * 初始化popuWindow
     */
    private void initPopupWindow() {

        // Full width and as tall as its content. It is focusable and uses the given animation
        // style and background drawable.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 取得focus
        popupWindow.setFocusable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置popWindow的背景
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the host activity's window, within 0.0 to 1.0. popupWindow must
        // already exist, because its dismiss listener is attached here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new backgroundAlphaDismissListener());
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 添加pop窗口关闭事件
     */
    class backgroundAlphaDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Restores full opacity whenever the popup closes, whichever button or gesture closed
            // it. It calls getActivity, so the fragment must still be attached.
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1f;
            getActivity().getWindow().setAttributes(lp);
        }
    }

    /**
     * Only the error callback acts: it shows the failure message as a toast. Start, result and
     * cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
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

    /**
     * Shares a web link to the given platform only when link, title, content and logo are all
     * non-empty. Otherwise nothing happens. Exceptions thrown while building or sending the share
     * are printed.
     */
    public void shareUrl(SHARE_MEDIA media) {
        try {
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle)
                    || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {

            } else {
                // The link, title, thumbnail and description all come from the share fields stored
                // by requestShareInfo.
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                web.setThumb(new UMImage(getContext(), R.drawable.top1));  //缩略图
                web.setThumb(new UMImage(getContext(), shareLogo));  //缩略图
                web.setDescription(shareContent);//描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(media)
                        .setCallback(shareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
