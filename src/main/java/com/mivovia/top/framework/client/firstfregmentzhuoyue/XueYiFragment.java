/*
 * Shows a paged, sortable list of class resources for one module, with file-type and group filters
 * and per-item share and like actions. onCreateView reads the arguments, and initView wires the
 * views; if a response JSON was passed in, setData renders it at once. Otherwise rows come from
 * getData, which runs on a visible hint, pull-to-refresh, load-more, a sort or filter pick, or
 * certain EventBus events. Both parse paths set up the filter bar on page 1, merge rows into
 * resourceItems, advance currentPage and call updateContentList. currentPage, fileTypeId, groupId
 * and sortType are shared state that feed every request. Sharing runs requestShareInfo, then
 * goshare, then shareUrl.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.shareInfo;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.WrapContentLinearLayoutManager;
import com.mivovia.top.framework.client.widget.NewSLDSpaceItemDecoration1;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class XueYiFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {


    /**
     * View references, all bound in initView; the callbacks below assume initView has already run.
     */
    RadioButton remenButton;
    RadioButton zuixinButton;
    RadioGroup switchGroup;
    TextView countText;
    PullToRefreshRecyclerView contentRecycler;
    RecyclerView fileTypeRecycler;
    LinearLayout topLayout;
    LinearLayout emptyLayout;
    TextView groupText;
    View rootView;
    /**
     * Data block of the last parsed response. updateContentList reads its total when it first
     * creates the adapter, so it must be non-null by then.
     */
    private ClassResourceInfoBean.DataBean classData;
    /**
     * Rows of the page just received, not the merged list. updateContentList checks it for an
     * empty page to mark the end of the data.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList;


    /**
     * Total count reported by the server. It is shown in countText and passed to the adapter.
     */
    private int total;
    /**
     * Copied from the module entry whose id equals moduleId. If no entry matches, the previous
     * value is kept.
     */
    private boolean showFileType;
    private boolean showGroup;
    /**
     * Created once, on the first page-1 response that shows file types. It is never rebuilt, so a
     * later file-type list from the server is not applied.
     */
    private FileTypeAdapter fileTypeAdapter;
    private ZSXueYiContentAdapter contentAdapter;
    /**
     * Optional response JSON taken from the arguments. When non-null, initView renders it through
     * setData before any request is made.
     */
    private String classResourceJson;
    private List<ClassResourceInfoBean.DataBean.GroupListBean> groupList;
    /**
     * Replaced each time showGroupDialog runs. An older one that is still showing is dismissed
     * first.
     */
    private Dialog groupDialog;
    /**
     * Defaults for the request parameters. onCreateView overwrites classId, stageId, groupId and
     * moduleId from the arguments.
     */
    private int classId = 1;
    /**
     * Next page to request. The value 1 means the response replaces the list instead of appending
     * to it. It is advanced after each merge that leaves the list non-empty.
     */
    private int currentPage = 1;
    /**
     * Sent as fileTypeId until the user taps a file-type chip.
     */
    private int fileTypeId = 0;
    private int groupId = 0;
    private int moduleId = 3;
    private int pageSize = 10;
    private int stageId = 1;
    /**
     * Accumulated rows across pages. This list is handed to the content adapter, and clicks look
     * items up in it by position.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceItems = new ArrayList<>();
    /**
     * Set in onCreateView, so setUserVisibleHint only requests data once the views exist.
     */
    private boolean viewCreated = false;
    private int lastPosition = 0;
    /**
     * Set by smoothScrollToItem when the target lies below the last visible child, together with
     * the target position.
     */
    private boolean pendingScroll;
    private int pendingScrollPos;

    /**
     * 1 while the remenButton is selected, 2 for zuixinButton. It is sent as the "sort" parameter.
     */
    private int sortType = 1;
    /**
     * Filled by requestShareInfo. shareUrl sends nothing unless all four of these are non-empty.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;
    /**
     * Rebuilt on every goshare call. initPopupWindow wraps shareView in a new sharePopup.
     */
    private View shareView;
    private PopupWindow sharePopup;

    /**
     * Fetches share metadata for one resource. With code 200 and data present, it stores the four
     * share fields and opens the share popup. A 401 clears the login and opens the login flow, and
     * any other code shows the server message.
     */
    private void requestShareInfo(int classId,int stageId,int resourceId){
        Map<String, Object> params = new HashMap<>();
        params.put("classId",classId);
        params.put("stageId",stageId);
        params.put("resourceId",resourceId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getZSShareInfo(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String reponse) {
                        // The fragment may be detached when the response arrives. Without a
                        // context the popup could not be inflated, so the response is dropped.
                        if (getContext() == null) {
                            return;
                        }
                        // A parse failure is only printed, and no popup appears.
                        try {
                            Gson gson = new Gson();
                            shareInfo shareInfo = gson.fromJson(reponse, shareInfo.class);
                            if (shareInfo.getCode()==200){
                                if (shareInfo.getData() != null){
                                    shareInfo.DataBean data = shareInfo.getData();
                                    shareContent = data.getShareContent();
                                    shareLink = data.getShareLink();
                                    shareTitle = data.getShareTitle();
                                    shareLogo = data.getShareLogo();
                                    goshare();
                                }else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else if (shareInfo.getCode() == 401) {
                                // The 401 handling clears the session first, then sends the user
                                // to the login screen.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else {
                                ToastUtils.showToast(shareInfo.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Shows the group picker as a bottom sheet. Tapping a group stores its id and name, restarts
     * paging at 1, reloads the list and closes the dialog.
     */
    private void showGroupDialog(List<ClassResourceInfoBean.DataBean.GroupListBean> groupList) {
        if (groupDialog != null && groupDialog.isShowing()) {
            groupDialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_filetype_list, null);
        groupDialog = DialogUtils.ShowDialog315(view, getContext());
        RecyclerView fileType1 = view.findViewById(R.id.recyclerview);
        //返回键
        ImageView back = view.findViewById(R.id.iv_close_dia);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupDialog.dismiss();
            }
        });
        // GridLayoutManager extends LinearLayoutManager. This gives four columns scrolling
        // vertically.
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        fileType1.setLayoutManager(manager);
        // 定义分割线之间的距离为15dp
        NewSLDSpaceItemDecoration1 itemDecoration = new NewSLDSpaceItemDecoration1(DisplayUtil.dip2px(getActivity(), 15f));
        fileType1.addItemDecoration(itemDecoration);
        ZSGroupAdapter groupAdapter = new ZSGroupAdapter();
        fileType1.setAdapter(groupAdapter);
        groupAdapter.setList(groupList);
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped cell in the adapter. groupId is read from the adapter's own
                // data, so it matches the list passed in.
                groupAdapter.setSelectPos(position);
                groupId = groupAdapter.getData().get(position).getGroupId();
                groupText.setText(groupAdapter.getData().get(position).getGroupName() + "");
                // Resetting to page 1 makes getData replace resourceItems with the filtered rows
                // instead of appending them.
                currentPage = 1;
                getData();
                groupDialog.dismiss();
            }
        });

        // Window attributes are changed after show(). The sheet sits at the bottom, spans the full
        // width and is 530dp tall.
        groupDialog.show();
        Window dialogWindow = groupDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);	//可以设置显示的位置
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ScreenUtil.dp2Px(530f, getContext()); // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Creates the content adapter on the first call and only refreshes it afterwards. It then ends
     * whichever refresh or load-more state the list is in. Callers invoke it only after classData
     * is set.
     */
    private void updateContentList() {
        if (contentAdapter == null) {
            // resourceItems is passed in here, so later merges reach the adapter through
            // notifyDataSetChanged.
            contentAdapter = new ZSXueYiContentAdapter(resourceItems, LayoutInflater.from(getActivity()), getContext(), getActivity(), classData.getTotal());
            contentAdapter.setTotalData(total);
            contentRecycler.setAdapter(contentAdapter);

            //把刷新和加载更多状态还原
            finishLoading();

        } else {
            contentAdapter.setTotalData(total);

                //把刷新和加载更多状态还原
               if(contentRecycler!=null){
                // Load-more branch. If the page just fetched is null or empty, the list is told
                // there is no more data. Example: page 3 returns 0 rows while pages 1 and 2
                // supplied 20, so the list is still non-empty, this runs, and setNoMoreDate(true)
                // is called.
                if (contentRecycler.isLoading()) {


                    contentRecycler.loadMoreComplete();
                    contentAdapter.notifyDataSetChanged();

                    if (resourceList==null|| resourceList.size()==0){
                        contentRecycler.setNoMoreDate(true);
                    }
                } else if (contentRecycler.isRefreshing()) {

                    contentAdapter.notifyDataSetChanged();
                    contentRecycler.refreshComplete();
                }else {
                    contentAdapter.notifyDataSetChanged();
                    contentRecycler.refreshComplete();
                    contentRecycler.loadMoreComplete();
                }
                }

        }

    }

    /**
     * Ends load-more or refresh, whichever is active, with load-more checked first. The null check
     * covers calls made before initView assigns contentRecycler.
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
     * Scrolls so that a position ends at the top. The first and last visible positions come from
     * the first and last attached children. Above the view it uses smoothScrollToPosition. If the
     * item is visible, it scrolls by that child's top. Example: first visible 5, target 7, child 2
     * top 240px, so smoothScrollBy(0, 240). Below the view it scrolls toward the item and records
     * a pending scroll.
     */
    private void smoothScrollToItem(RecyclerView recyclerView, int position) {
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstVisibleItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {

            int targetIndex = position - firstVisibleItem;
            if (targetIndex >= 0 && targetIndex < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(targetIndex).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPos = position;
            pendingScroll = true;
        }
    }

    /**
     * Requests one page of resources with the current filters, sort and page. The response runs
     * the same render path as setData, and this path also handles the load-more end marker and
     * empty-list loading state.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("current", currentPage);
        params.put("fileTypeId", fileTypeId);
        params.put("groupId", groupId);
        params.put("moduleId", moduleId);
        params.put("size", pageSize);
        params.put("sort", sortType);
        params.put("stageId", stageId);



        // Network errors show a toast and end the loading state, so the spinner does not stay up.
        RxHttpUtils.createApi(AndroidApi.class)
                .queryManagerClassResource(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);
                            finishLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String responseBody) {
                        try {
                            Gson gson = new Gson();
                            final ClassResourceInfoBean classResourceInfoBean = gson.fromJson(responseBody, ClassResourceInfoBean.class);
                            // A code other than 200 only shows the server message. The list and
                            // loading state are left as they were.
                            if (classResourceInfoBean.getCode() == 200) {
                                classData = classResourceInfoBean.getData();

                                if (classData != null) {
                                    total = classData.getTotal();
                                    countText.setText("共发布作品" + total + "条");
                                    List<ClassResourceInfoBean.DataBean.ModuleListBean> moduleList = classData.getModuleList();
                                    // When several modules share moduleId, the last one wins. A
                                    // null module list throws, and the catch below ends the
                                    // loading state.
                                    for (int i = 0; i < moduleList.size(); i++) {
                                        if (moduleId == moduleList.get(i).getModuleId()) {
                                            showFileType = moduleList.get(i).isShowFileType();
                                            showGroup = moduleList.get(i).isShowGroup();
                                        }
                                    }
                                    resourceList = classData.getResourceList();
                                   // The filter bar is configured only on page-1 responses.
                                   // Load-more pages leave it untouched.
                                   if (currentPage == 1) {

                                    if (showFileType) {
                                        topLayout.setVisibility(View.VISIBLE);
                                        fileTypeRecycler.setVisibility(View.VISIBLE);
                                        List<ClassResourceInfoBean.DataBean.FileTypeListBean> fileTypeList = classData.getFileTypeList();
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
                                        groupList = classData.getGroupList();
                                        // Only the group whose id equals groupId is marked
                                        // selected and written to groupText. With groupId 0 from
                                        // missing arguments, no group may match, and the label
                                        // keeps its previous text.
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
                                    // The file-type listener is set again on every response. The
                                    // new listener replaces the old one, so only one is active.
                                    if (fileTypeAdapter != null) {
                                        fileTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                                fileTypeAdapter.setSelectPos(position);
                                                // Choosing a file type restarts at page 1 with the
                                                // new fileTypeId. This applies together with the
                                                // current group and sort.
                                                fileTypeId = fileTypeAdapter.getData().get(position).getFileTypeId();
                                                currentPage = 1;
                                                getData();
                                            }
                                        });

                                    }
                                    // Replaces the fragment's own onClick set in initView. From
                                    // here on, tapping groupText hides the float window and opens
                                    // the picker with the latest groupList.
                                    groupText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //隐藏悬浮窗
                                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                FloatWindow.get().hide();
                                            }
                                            showGroupDialog(groupList);
                                        }
                                    });

                                    // Page 1 clears the list and clears the no-more flag, so
                                    // load-more works again after a reload. Example: page 1 yields
                                    // 10 rows and currentPage becomes 2; a load-more with 10 rows
                                    // brings it to 20 rows and page 3.
                                    if (currentPage == 1) {
                                        resourceItems.clear();
                                        contentRecycler.setNoMoreDate(false);
                                        resourceItems.addAll(resourceList);
                                    } else {
                                        resourceItems.addAll(resourceList);
                                    }
                                    // currentPage advances whenever the merged list is non-empty,
                                    // even if this page added nothing. An empty page 1 shows
                                    // emptyLayout and just ends the loading state.
                                    if (resourceItems.size() > 0) {
                                        emptyLayout.setVisibility(View.GONE);
                                        contentRecycler.setVisibility(View.VISIBLE);
                                        currentPage++;
                                        updateContentList();
                                    } else {
                                        contentRecycler.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        finishLoading();
                                    }
                                    if (contentAdapter != null) {
                                        // Share and like listeners are set again on each response.
                                        // They read rows from resourceItems by the adapter
                                        // position.
                                        contentAdapter.setOnitemClickShareLintener(new ZSXueYiContentAdapter.OnitemClickShare() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // Both actions require the stored login flag.
                                                // Without it, the user is sent to the login flow.
                                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                    requestShareInfo(classId,stageId,resourceItems.get(position).getResourceId());
                                                } else {
                                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                                }
                                            }
                                        });
                                        contentAdapter.setOnDianzanLintener(new ZSXueYiContentAdapter.OnDianzanClick() {
                                            @Override
                                            public void onDianzanClick(int position) {
                                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                    // The liked flag is checked locally first. An item
                                                    // already liked gets only a toast and sends no
                                                    // request.
                                                    if (resourceItems.get(position).isUserHasLiked()){
                                                        ToastUtils.showToast("您已经点过赞了哦");
                                                    }else {
                                                        int resourceId = resourceItems.get(position).getResourceId();
                                                        goToDianZan(resourceId,position);
                                                    }
                                                } else {
                                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                ToastUtils.showToast(classResourceInfoBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            finishLoading();
                        }

                    }

                    @Override
                    protected String setTag() {
                        // Tag string this observer reports to the HTTP library.
                        return "取消网络请求ClassResourceInfoActivity";
                    }
                });

    }

    /**
     * Sends a like for one resource. A 200 response changes nothing locally: resourceItems and the
     * liked flag stay as they were. Other codes show a message, and a 401 also clears the session.
     */
    private void goToDianZan(int resourceId, int position) {
        Map<String, Integer> params = new HashMap<>();
        params.put("resourceId", resourceId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .incrementResourceAgree(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // A body that is not valid JSON is only logged.
                        try {
                            Gson gson = new Gson();
                            DianZanBean dianZanBean = gson.fromJson(s, DianZanBean.class);
                            if (dianZanBean.getCode() != 200) {
                                // For a 401, the server message is passed to checkTokenToLogin
                                // after the session is cleared.
                                if (dianZanBean.getCode() == 401) {
                                    AppUtils.dealNet401();
                                    AppUtils.checkTokenToLogin(getContext(), getActivity(), dianZanBean.getMsg());
                                } else {
                                    ToastUtils.showToast(dianZanBean.getMsg());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }


    /**
     * Share callback. Only failures are reported, as a toast. Appending "" turns a null message
     * into the text "null" instead of passing null.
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

    /**
     * Opens the share sheet with QQ, WeChat, Moments and cancel. Each platform button closes the
     * sheet, unless the activity is finishing, and then shares the stored link.
     */
    private void goshare() {
        //隐藏悬浮窗
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        shareView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView qq = shareView.findViewById(R.id.tv_qq);
        TextView wx = shareView.findViewById(R.id.tv_wx);
        TextView pyq = shareView.findViewById(R.id.tv_pyq);
        TextView qx = shareView.findViewById(R.id.tv_quxiao);

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && sharePopup != null) {
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && sharePopup != null) {
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && sharePopup != null) {
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && sharePopup != null) {
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
            }
        });
        // The popup must exist before showAtLocation. A new one wraps the freshly inflated
        // shareView on each call.
        initPopupWindow();
        sharePopup.showAtLocation(shareView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window. It must run after initPopupWindow, because it attaches the
        // undim listener to sharePopup.
        backgroundAlpha(0.5f);
    }

    /**
     * 初始化分享弹出窗
     */
    private void initPopupWindow() {
        // Full width with wrapped height. Being focusable lets the popup take key input such as
        // Back.
        sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 第一个是自己布局的view，第二第三个一个为宽度，一个为高度
        sharePopup.setFocusable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Background color in ARGB form, black with partial alpha.
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(cd);

    }

    /**
     * Binds the views and sets up pull-to-refresh and load-more with this fragment as the
     * listener. It also links the float window to scrolling, renders any passed-in JSON, and
     * selects the first sort option.
     */
    private void initView(View inflate) {

        remenButton = inflate.findViewById(R.id.tv_remen);
        zuixinButton = inflate.findViewById(R.id.tv_zuixin);
        switchGroup = inflate.findViewById(R.id.ll_switch);
        countText = inflate.findViewById(R.id.tvtag);
        contentRecycler = inflate.findViewById(R.id.recyclerview_content);
        contentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        contentRecycler.setPullRefreshEnabled(true);
        contentRecycler.setLoadMoreEnabled(true);
        contentRecycler.setRefreshAndLoadMoreListener(this);
        // Touches are consumed while a refresh runs, so the list cannot be scrolled or tapped
        // until it completes.
        contentRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (contentRecycler.isRefreshing()){
                    return true;
                }else {
                    return false;
                }
            }
        });
        contentRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The float window is shown again only when it exists, is hidden, and the
                    // application holds a video view.
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView !=null) {
                        FloatWindow.get().show();
                    }
            }}

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 时列表向下滚动，隐藏悬浮窗；否则显示悬浮窗
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView !=null) {
                        FloatWindow.get().show();
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        fileTypeRecycler = inflate.findViewById(R.id.recyclerview_filetype);
        topLayout = inflate.findViewById(R.id.ll_top);
        emptyLayout = inflate.findViewById(R.id.ll_nothing);
        groupText = inflate.findViewById(R.id.tv_group);
        // This listener does nothing, because onClick has no cases. A response later replaces it
        // with the group-picker listener.
        groupText.setOnClickListener(this);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        fileTypeRecycler.setLayoutManager(manager1);
        // Cached data is rendered before the sort buttons are initialised. The first screen
        // therefore needs no request.
        if (classResourceJson != null) {

            setData();
        }
        // The initial state matches sortType 1: first button checked, dark text on it and the left
        // background.
        zuixinButton.setChecked(false);
        remenButton.setChecked(true);
        remenButton.setTextColor(Color.parseColor("#333333"));
        zuixinButton.setTextColor(Color.parseColor("#888D98"));
        switchGroup.setBackground(getResources().getDrawable(R.mipmap.switch_left));

        remenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zuixinButton.setChecked(false);
                remenButton.setChecked(true);
                remenButton.setTextColor(Color.parseColor("#333333"));
                zuixinButton.setTextColor(Color.parseColor("#888D98"));
                switchGroup.setBackground(getResources().getDrawable(R.mipmap.switch_left));
                // Both sort buttons reset the page before reloading, so the new order replaces the
                // list instead of appending to it.
                currentPage = 1;
                sortType = 1;
                getData();
            }
        });
        zuixinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zuixinButton.setChecked(true);
                remenButton.setChecked(false);
                zuixinButton.setTextColor(Color.parseColor("#333333"));
                remenButton.setTextColor(Color.parseColor("#888D98"));
                switchGroup.setBackground(getResources().getDrawable(R.mipmap.switch_right));
                sortType = 2;
                currentPage = 1;
                getData();
            }
        });

    }

    /**
     * Renders the passed-in JSON through the same steps as getData's success path. Unlike that
     * path, it does not clear the no-more flag, does not end loading for an empty list, and has no
     * 401 handling. Parse failures are only printed.
     */
    private void setData() {

        try {
            Gson gson = new Gson();
            final ClassResourceInfoBean classResourceInfoBean = gson.fromJson(classResourceJson, ClassResourceInfoBean.class);
            if (classResourceInfoBean.getCode() == 200) {
                classData = classResourceInfoBean.getData();
                if (classData != null) {
                    total = classData.getTotal();
                    // The count wording differs from getData's text, so the label changes once a
                    // network response replaces this cached one.
                    countText.setText("共发布课件" + total + "份");
                    List<ClassResourceInfoBean.DataBean.ModuleListBean> moduleList = classData.getModuleList();
                    for (int i = 0; i < moduleList.size(); i++) {
                        if (moduleId == moduleList.get(i).getModuleId()) {
                            showFileType = moduleList.get(i).isShowFileType();
                            showGroup = moduleList.get(i).isShowGroup();
                        }
                    }
                    resourceList = classData.getResourceList();
                    if (currentPage == 1) {

                        if (showFileType) {
                            topLayout.setVisibility(View.VISIBLE);
                            fileTypeRecycler.setVisibility(View.VISIBLE);

                            List<ClassResourceInfoBean.DataBean.FileTypeListBean> fileTypeList = classData.getFileTypeList();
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
                            groupList = classData.getGroupList();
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
                        public void onClick(View view) {
                            //隐藏悬浮窗
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                            showGroupDialog(groupList);
                        }
                    });

                    if (currentPage == 1) {
                        resourceItems.clear();
                        // No request is in flight at this point. Only the list contents are
                        // replaced, and the load-more end flag is left as it was.
                        resourceItems.addAll(resourceList);
                    } else {
                        resourceItems.addAll(resourceList);
                    }
                    if (resourceItems.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        contentRecycler.setVisibility(View.VISIBLE);
                        currentPage++;
                        updateContentList();
                    } else {
                        contentRecycler.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    if (contentAdapter != null) {
                        contentAdapter.setOnitemClickShareLintener(new ZSXueYiContentAdapter.OnitemClickShare() {
                            @Override
                            public void onItemClick(int position) {
                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                    requestShareInfo(classId,stageId,resourceItems.get(position).getResourceId());
                                } else {
                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                }
                            }
                        });
                        contentAdapter.setOnDianzanLintener(new ZSXueYiContentAdapter.OnDianzanClick() {
                            @Override
                            public void onDianzanClick(int position) {
                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                    if (resourceItems.get(position).isUserHasLiked()){
                                        ToastUtils.showToast("您已经点过赞了哦");
                                    }else {
                                        int resourceId = resourceItems.get(position).getResourceId();
                                        goToDianZan(resourceId,position);
                                    }
                                } else {
                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                }
                            }
                        });
                    }

                }
            } else {
                ToastUtils.showToast(classResourceInfoBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only these message values trigger a reload. The page is reset, so the request starts
     * again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // Runs on the main thread, so it can touch the views directly. Events with any other
        // message are ignored.
        if (event.getMessage()==13||event.getMessage()==15||event.getMessage()==16||event.getMessage()==0) {
            currentPage = 1;
            getData();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque). It
        // also makes sharePopup restore full opacity when it is dismissed, so sharePopup must
        // already exist.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // The dim flag is added here, while alpha is what the dismiss listener restores.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment expects arguments to be set. A missing int key reads as 0 and a missing
        // string as null.
        Bundle arguments = getArguments();
        moduleId = arguments.getInt("ModuleId");
        classId = arguments.getInt("classId");
        stageId = arguments.getInt("stageId");
        groupId = arguments.getInt("groupId");
        classResourceJson = arguments.getString("ClassResourceInfoBean");
        // Marked before initView runs. This method issues no request itself: data comes from the
        // cached JSON or a later visible hint, refresh or event.
        viewCreated = true;
        View inflate = inflater.inflate(R.layout.fragment_xueyi, container, false);
        initView(inflate);
        return inflate;

    }




    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh restarts at page 1, so the response replaces the list.
        currentPage=1;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Load-more requests the page that the previous successful merge advanced currentPage to.
        getData();
    }

    @Override
    public void onClick(View view) {
        // No view ids are handled, so clicks routed here do nothing.
        switch (view.getId()) {

            default:
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible after its view exists, the list is reloaded from
        // page 1. Any pages loaded earlier are discarded.
        if (getUserVisibleHint() && viewCreated) {
            currentPage = 1;
            getData();
        }
    }

    /**
     * Shares the stored link as a web card to the given platform. If any of the four share fields
     * is empty, nothing is sent and no message is shown.
     */
    public void shareUrl(SHARE_MEDIA type) {
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)){
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);
                // The thumbnail ends up as the shareLogo image, because that thumbnail is set
                // last.
                web.setThumb(new UMImage(getContext(), R.drawable.top1));
                web.setThumb(new UMImage(getContext(), shareLogo));
                web.setDescription(shareContent);
                new ShareAction(getActivity()).withMedia(web)
                        .setPlatform(type)
                        .setCallback(shareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onStart. The fragment stays subscribed from its first
        // start until it is destroyed.
        EventBus.getDefault().unregister(this);
       }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, while the subscriber stays registered until
        // onDestroy. EventBus throws if the same subscriber is registered twice, so the check is
        // needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
