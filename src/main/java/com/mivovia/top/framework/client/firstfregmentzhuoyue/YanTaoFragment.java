/*
 * Shows a paged, sortable list of class resources for one module, fetched as JSON and parsed with
 * Gson into ClassResourceInfoBean. onCreateView reads the ids and an optional JSON payload from
 * the arguments, and initView wires the pull-to-refresh list, the hot/latest switch and the
 * file-type strip. setData renders that payload without a request, while getData fetches pages
 * when the fragment becomes visible, on refresh or load-more, on a filter change, and on some
 * EventBus RefreshEvents. Both paths share the filter fields and currentPage, and they gather rows
 * into resources. Row taps either fetch share info and open a bottom popup of platforms, or post
 * the resource id through goToDianZan.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The recycler set up in initView calls back onRecyclerViewRefresh and onRecyclerViewLoadMore.
 * onClick is registered on groupText in initView, but each successful response replaces that
 * listener with one that opens the group dialog.
 */
public class YanTaoFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    /**
     * classId, stageId, groupId and moduleId are overwritten in onCreateView from the arguments;
     * Bundle.getInt gives 0 for a missing key, so these defaults never reach a request.
     */
    private int classId = 1;
    /**
     * One-based page number sent as "current". A successful response that leaves resources
     * non-empty increments it, and refresh, visibility, events and every filter or sort change
     * reset it to 1, so load-more always asks for the page after the last one merged.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until a file-type item is tapped; it is sent unchanged as "fileTypeId".
     */
    private int fileTypeId = 0;
    private int groupId = 0;
    private int moduleId = 5;
    /**
     * Sent as "size"; the server's page length, not checked against the number of rows returned.
     */
    private int pageSize = 10;
    private int stageId = 1;
    /**
     * Accumulated rows of every page loaded since the last page-1 load. The content adapter is
     * built over this same list, so it is changed only in place with clear and addAll, and
     * notifyDataSetChanged makes the change visible. The share and Dianzan callbacks index into it
     * by adapter position.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resources = new ArrayList<>();
    /**
     * Set in onCreateView and never cleared; setUserVisibleHint checks it so no request runs
     * before the views that getData writes to exist.
     */
    private boolean viewCreated = false;
    /**
     * 1 while the hot radio is checked and 2 while the latest radio is checked; sent as "sort".
     */
    private int sortType = 1;
    /**
     * Raw response JSON passed in under the argument key "ClassResourceInfoBean"; when present,
     * initView renders it through setData.
     */
    private String resourceJson;
    private SharedPreferences prefs;

    RadioButton hotRadio;
    RadioButton latestRadio;
    RadioGroup switchGroup;
    /**
     * The four share fields are filled only by a successful loadShareInfo and read by shareUrl,
     * which shares nothing unless all four are non-empty. They keep the previous resource's values
     * until the next success.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;

    PullToRefreshRecyclerView contentRecycler;

    RecyclerView fileTypeRecycler;

    LinearLayout emptyLayout;

    LinearLayout topLayout;

    TextView groupText;

    TextView countText;


    /**
     * Copied from the module entry whose id equals moduleId. If no entry matches, they keep their
     * earlier values, which start as false.
     */
    private boolean showGroup, showFileType;

    /**
     * Created lazily by the first refreshList call, so it stays null until some response yields at
     * least one row.
     */
    private ZSXueYiContentAdapter contentAdapter;
    /**
     * Created once, on the first page-1 response whose module shows file types; later responses
     * never replace its list.
     */
    private FileTypeAdapter fileTypeAdapter;
    /**
     * The group list of the latest page-1 response with groups shown; the group label's click
     * listener reads this field at click time.
     */
    private List<ClassResourceInfoBean.DataBean.GroupListBean> groupList;
    /**
     * The group dialog currently on screen, if any; its close button and item taps dismiss
     * whatever this field holds when they run.
     */
    private Dialog dialog;
    /**
     * Rows of the most recent page only; refreshList checks it to tell an empty load-more page.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList;
    /**
     * Latest parsed payload, replaced by every successful response. refreshList reads its total
     * when it first builds the adapter, so the adapter must not be built before a response has set
     * it.
     */
    private ClassResourceInfoBean.DataBean data;
    private int lastPosition = 0;

    /**
     * Share SDK callback for shareUrl; only a failure gives feedback, while start, success and
     * cancel are silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Appending an empty string turns a null message into the text "null" instead of
            // passing null to the toast.
            ToastUtils.showToast(t.getMessage() + "");
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Posts classId, stageId and the row's resourceId to getZSShareInfo. Code 200 with data stores
     * the four share fields and then opens the platform popup, so the popup always has the values
     * for this resource. Code 200 without data and other codes show a toast, and 401 goes through
     * the login flow.
     */
    private void loadShareInfo(int classId, int stageId, int resourceId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("stageId", stageId);
        map.put("resourceId", resourceId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getZSShareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The response can arrive after the fragment has left its activity;
                        // returning here keeps goshare from inflating a popup without a context.
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            shareInfo data = new Gson().fromJson(response, shareInfo.class);
                            if (data.getCode() == 200) {
                                if (data.getData() != null) {
                                    shareInfo.DataBean shareInfo = data.getData();
                                    shareContent = shareInfo.getShareContent();
                                    shareLink = shareInfo.getShareLink();
                                    shareTitle = shareInfo.getShareTitle();
                                    shareLogo = shareInfo.getShareLogo();
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else if (data.getCode() == 401) {
                                // A 401 first runs the app-wide handling and then opens the login
                                // screen, in that order.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else {
                                ToastUtils.showToast(data.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, so the user sees no popup and no
                            // message.
                            e.printStackTrace();
                        }
                    }


                });
    }

    /**
     * Bottom dialog listing the groups in a 4-column grid. Tapping one sets groupId, updates the
     * label, resets to page 1, reloads, and closes the dialog.
     */
    private void showGroupDialog(List<ClassResourceInfoBean.DataBean.GroupListBean> groupList) {
        // Closes a dialog that is still showing before the field is pointed at the new one;
        // without this the old dialog would remain on screen with no reference to close it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        View view = getLayoutInflater().inflate(R.layout.dialog_filetype_list, null);
        dialog = DialogUtils.ShowDialog315(view, getContext());

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        ImageView iv_close_dia = view.findViewById(R.id.iv_close_dia);

        iv_close_dia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // GridLayoutManager extends LinearLayoutManager, so this declared type still lets the
        // orientation be set; each row holds 4 groups.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The 15dp spacing is converted to pixels for the current screen density before it reaches
        // the decoration.
        recyclerView.addItemDecoration(new NewSLDSpaceItemDecoration1(DisplayUtil.dip2px(getActivity(), 15f)));

        ZSGroupAdapter groupAdapter = new ZSGroupAdapter();
        recyclerView.setAdapter(groupAdapter);
        groupAdapter.setList(groupList);

        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped item in the adapter; groupId is read from the adapter's own
                // data, so it matches what is on screen.
                groupAdapter.setSelectPos(position);
                groupId = groupAdapter.getData().get(position).getGroupId();
                groupText.setText(groupAdapter.getData().get(position).getGroupName() + "");
                currentPage = 1;
                getData();
                dialog.dismiss();
            }
        });

        // Window attributes are changed after show(). Clearing the decor view's padding lets the
        // MATCH_PARENT width reach both screen edges, and the height is fixed at 530dp whatever
        // the number of groups.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtil.dp2Px(530, getContext());
        dialogWindow.setAttributes(lp);
    }

    /**
     * Binds resources to the list. The first call builds and attaches the adapter and ends any
     * pending indicator. Later calls update the total, notify the adapter, and end whichever of
     * load-more or refresh is active. It relies on the data field being set, which its callers
     * guarantee by calling it only after a non-null response.
     */
    private void refreshList() {
        if (contentAdapter == null) {
            contentAdapter = new ZSXueYiContentAdapter(resources, LayoutInflater.from(getActivity()), getContext(), getActivity(), data.getTotal());
            contentAdapter.setTotalData(total);
            contentRecycler.setAdapter(contentAdapter);
            finishLoading();
        } else {
            // The adapter receives the total again on every call, because filters and sort can
            // change it between pages.
            contentAdapter.setTotalData(total);
            if (contentRecycler != null) {
                contentAdapter.notifyDataSetChanged();
                // Load-more is checked before refresh, and the adapter is notified before either
                // indicator ends, so the new rows are in place when the spinner goes away.
                if (contentRecycler.isLoading()) {
                    contentRecycler.loadMoreComplete();
                    // An empty page during load-more turns off further loading; a first-page load
                    // in getData turns it on again.
                    if (resourceList == null || resourceList.size() == 0) {
                        contentRecycler.setNoMoreDate(true);
                    }

                } else if (contentRecycler.isRefreshing()) {

                    contentRecycler.refreshComplete();
                    contentAdapter.notifyDataSetChanged();

                }

            }
        }
    }

    /**
     * Ends whichever indicator is running and does nothing if neither is. Error paths and empty
     * results call it so the list does not stay stuck in a loading or refreshing state.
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

    private void scrollToItem(RecyclerView recyclerView, int position) {
        // 获取第一个可见 item 和最后一个可见 item 的位置
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // 判断目标 item 的位置是在可见范围内，还是在上方外或下方外
        if (position < firstVisibleItemPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            int movePosition = position - firstVisibleItemPosition;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            pendingScroll = true;
        }
    }

    private boolean pendingScroll;
    private int pendingScrollPosition;

    /**
     * Requests one page with the current filters: classId, current, fileTypeId, groupId, moduleId,
     * size, sort and stageId. The map is built when the call is made, so a filter changed during a
     * request applies to the next one.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("current", currentPage);
        map.put("fileTypeId", fileTypeId);
        map.put("groupId", groupId);
        map.put("moduleId", moduleId);
        map.put("size", pageSize);
        map.put("sort", sortType);
        map.put("stageId", stageId);

        RxHttpUtils.createApi(AndroidApi.class)
                .queryManagerClassResource(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The toast is wrapped so that a failure while showing it still lets
                        // finishLoading run.
                        try {
                            ToastUtils.showToast(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stops the pull or load-more spinner that started this request.
                        finishLoading();
                    }

                    @Override
                    protected void onSuccess(String response) {


                        try {

                            ClassResourceInfoBean data = new Gson().fromJson(response, ClassResourceInfoBean.class);

                            if (data.getCode() == 200) {
                                // Replaces the shared payload before anything reads it;
                                // refreshList and the total both come from this response.
                                YanTaoFragment.this.data = data.getData();

                                if (YanTaoFragment.this.data != null) {

                                    // The total is kept in a field because refreshList hands it to
                                    // the adapter on later calls too.
                                    total = YanTaoFragment.this.data.getTotal();
                                    countText.setText("共发布作品" + total + "条");
                                    List<ClassResourceInfoBean.DataBean.ModuleListBean> moduleList = YanTaoFragment.this.data.getModuleList();
                                    // If several module entries share moduleId, the last one
                                    // decides. A null module list makes size() throw, which the
                                    // catch below turns into a logged error and a finished
                                    // spinner.
                                    for (int i = 0; i < moduleList.size(); i++) {
                                        if (moduleId == moduleList.get(i).getModuleId()) {

                                            showFileType = moduleList.get(i).isShowFileType();
                                            showGroup = moduleList.get(i).isShowGroup();
                                        }
                                    }
                                    resourceList = YanTaoFragment.this.data.getResourceList();
                                    // Only a page-1 response rebuilds the top bar. Load-more pages
                                    // leave the file-type strip and the group label as they are.
                                    if (YanTaoFragment.this.currentPage == 1) {
                                        //设置显示类型列表
                                        if (showFileType) {
                                            topLayout.setVisibility(View.VISIBLE);
                                            fileTypeRecycler.setVisibility(View.VISIBLE);
                                            List<ClassResourceInfoBean.DataBean.FileTypeListBean> fileTypeList = YanTaoFragment.this.data.getFileTypeList();
                                            // Because the adapter is created only once, a later
                                            // page-1 response keeps the first file-type list and
                                            // the current selection.
                                            if (fileTypeAdapter == null) {
                                                fileTypeAdapter = new FileTypeAdapter();
                                                fileTypeAdapter.setList(fileTypeList);
                                                fileTypeRecycler.setAdapter(fileTypeAdapter);
                                            }
                                        } else {
                                            // Only the strip is hidden; topLayout keeps its
                                            // visibility because the group label may still use it.
                                            fileTypeRecycler.setVisibility(View.GONE);
                                        }
                                        //设置小组
                                        if (showGroup) {
                                            // The floating window is hidden whenever the group
                                            // label is shown.
                                            if (FloatWindow.get() != null) {

                                                if (FloatWindow.get().isShowing()) {
                                                    FloatWindow.get().hide();

                                                }
                                            }

                                            groupText.setVisibility(View.VISIBLE);
                                            topLayout.setVisibility(View.VISIBLE);
                                            groupList = YanTaoFragment.this.data.getGroupList();
                                            // The group whose id equals groupId is marked selected
                                            // and gives the label its text; every other group is
                                            // unmarked. If none matches, the label keeps its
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
                                    // The item listener is set again on every response and
                                    // replaces the previous one. A tap selects the type, stores
                                    // its id, and reloads from page 1.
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
                                    // Replaces the listener set in initView. At click time it
                                    // hides the floating window and opens the dialog with the
                                    // groupList field as it stands then.
                                    groupText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (FloatWindow.get() != null) {

                                                if (FloatWindow.get().isShowing()) {
                                                    FloatWindow.get().hide();

                                                }
                                            }
                                            showGroupDialog(groupList);

                                        }
                                    });

                                    // Page 1 replaces the accumulated rows and turns load-more
                                    // back on; any other page appends after the rows already
                                    // shown.
                                    if (YanTaoFragment.this.currentPage == 1) {

                                        resources.clear();
                                        contentRecycler.setNoMoreDate(false);
                                        resources.addAll(resourceList);

                                    } else {
                                        resources.addAll(resourceList);

                                    }
                                    // Example with size 10: page 3 returns 0 rows while resources
                                    // already holds 20. The list is still non-empty, so
                                    // currentPage goes from 3 to 4 and refreshList runs, where the
                                    // empty resourceList ends load-more.
                                    if (resources.size() > 0) {
                                        emptyLayout.setVisibility(View.GONE);
                                        contentRecycler.setVisibility(View.VISIBLE);
                                        // The page number advances only after rows were merged, so
                                        // an empty page 1 keeps currentPage at 1 for the next
                                        // refresh.
                                        currentPage++;

                                        refreshList();
                                    } else {
                                        // When page 1 is empty the empty layout is shown and
                                        // refreshList is skipped, so the recycler's loading or
                                        // refreshing state is completed here.
                                        finishLoading();
                                        contentRecycler.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                    // refreshList has already run above, so the first non-empty
                                    // response creates the adapter and attaches these callbacks in
                                    // the same pass. Both callbacks are replaced on every later
                                    // response.
                                    if (contentAdapter != null) {
                                        contentAdapter.setOnitemClickShareLintener(new ZSXueYiContentAdapter.OnitemClickShare() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // The login flag defaults to false when it was never
                                                // stored, which sends the user to login.
                                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                    // The adapter position indexes into resources, which
                                                    // is the adapter's own list, so the resource id
                                                    // belongs to the tapped row.
                                                    loadShareInfo(classId, stageId, resources.get(position).getResourceId());

                                                } else {
                                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                                }

                                            }
                                        });
                                        contentAdapter.setOnDianzanLintener(new ZSXueYiContentAdapter.OnDianzanClick() {
                                            @Override
                                            public void onDianzanClick(int position) {

                                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {

                                                    // The liked flag comes from the server payload; a
                                                    // row already marked only shows a toast and sends
                                                    // nothing.
                                                    if (resources.get(position).isUserHasLiked()) {
                                                        ToastUtils.showToast("您已经点过赞了哦");
                                                    } else {
                                                        goToDianZan(resources.get(position).getResourceId(), position);

                                                    }

                                                } else {
                                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                                }
                                            }
                                        });


                                    }

                                }


                            } else {
                                // Any code other than 200 shows the server message; nothing in the
                                // list changes.
                                ToastUtils.showToast(data.getMsg());
                            }
                        } catch (Exception e) {
                            // Malformed JSON or an exception while updating the views is logged,
                            // and the spinner is stopped.
                            e.printStackTrace();
                            finishLoading();
                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ClassResourceInfoActivity";
                    }


                });
    }

    /**
     * Posts the resource id to incrementResourceAgree. Code 200 needs no further handling, 401
     * runs the app-wide handling and then the token login check with the server message, and other
     * codes show the message.
     */
    private void goToDianZan(int resourceId, int position) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("resourceId", resourceId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .incrementResourceAgree(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {


                        try {

                            DianZanBean dianZanBean = new Gson().fromJson(response, DianZanBean.class);

                            if (dianZanBean.getCode() == 200) {
                            } else if (dianZanBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(getContext(), getActivity(), dianZanBean.getMsg());

                            } else {
                                ToastUtils.showToast(dianZanBean.getMsg());
                            }


                        } catch (JsonSyntaxException e) {
                            // Only malformed JSON is caught here; it is logged without telling the
                            // user.
                            e.printStackTrace();
                        }

                    }


                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }


                });
    }

    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Opens the bottom share popup after share info has loaded. Each platform button closes the
     * popup and then shares to its platform, and the cancel button only closes it.
     */
    private void goshare() {
        // The floating window is hidden first so it does not cover the popup.
        if (FloatWindow.get() != null) {

            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();

            }
        }
        // The view is inflated again on each call, and initPopupWindow wraps this new view, so the
        // buttons wired below belong to the popup that is shown.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is skipped while the activity is finishing, but the share call still
                // runs.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {

                    if (popupWindow != null && popupWindow.isShowing()) {

                        popupWindow.dismiss();
                    }
                }


            }
        });

        // Order matters: the popup must wrap the freshly inflated view, and backgroundAlpha sets
        // its dismiss listener, so the popup has to exist before that call.
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity while the popup is open.
        backgroundAlpha(0.5f);

    }


    private void initPopupWindow() {
        // Full width and content height, anchored at the bottom by goshare. 0xB0000000 is black
        // with alpha 0xB0, which is 176 of 255, or about 69% opaque.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的焦点
        popupWindow.setFocusable(true);
        //退出动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //实例化一个半透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Sets the activity window's alpha to bgAlpha and registers a dismiss listener that restores
     * it to 1. Whichever button or gesture closes the popup, the screen brightens again.
     * popupWindow must already exist when this is called.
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
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Binds the views, configures the list and the strips, renders any JSON payload from the
     * arguments, and sets the sort switch to hot. It is called from onCreateView, before any
     * request can run.
     */
    private void initView(View view) {


        hotRadio = view.findViewById(R.id.tv_remen);
        latestRadio = view.findViewById(R.id.tv_zuixin);
        switchGroup = view.findViewById(R.id.ll_switch);
        contentRecycler = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview_content);
        countText = view.findViewById(R.id.tvtag);

        contentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Pull-to-refresh and load-more both report to this fragment through the listener
        // interface it implements.
        contentRecycler.setPullRefreshEnabled(true);
        contentRecycler.setLoadMoreEnabled(true);
        contentRecycler.setRefreshAndLoadMoreListener(this);
        contentRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while a refresh is running, so the user
                // cannot scroll or tap rows until refreshComplete is called.
                if (contentRecycler.isRefreshing()) {

                    return true;
                } else {
                    return false;

                }
            }
        });


        // Scrolling toward the end (dy > 0) hides the floating window. Scrolling back or stopping
        // shows it again, but only if it is hidden and the application still holds a video view.
        contentRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null) {

                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();

                            }
                        }
                    }


                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {
                    if (FloatWindow.get() != null) {

                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();

                            }
                        }
                    }

                } else {
                    if (FloatWindow.get() != null) {

                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();

                        }
                    }


                }

            }
        });

        // These views are found before the setData call below, because setData writes to the
        // strip, the top bar, the empty layout and the group label.
        fileTypeRecycler = view.findViewById(R.id.recyclerview_filetype);
        topLayout = view.findViewById(R.id.ll_top);
        emptyLayout = view.findViewById(R.id.ll_nothing);

        groupText = view.findViewById(R.id.tv_group);
        // This listener lasts only until the first response replaces it with one that opens the
        // group dialog.
        groupText.setOnClickListener(this);

        LinearLayoutManager fileTypelayoutManager = new LinearLayoutManager(getContext());
        fileTypelayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileTypeRecycler.setLayoutManager(fileTypelayoutManager);

        // A payload passed in the arguments is shown at once; the request made when the fragment
        // becomes visible replaces it from page 1.
        if (resourceJson != null) {
            setData();
        }

        // The initial state matches sortType 1; the switch background is the only other sign of
        // which side is active.
        latestRadio.setChecked(false);
        hotRadio.setChecked(true);

        hotRadio.setTextColor(Color.parseColor("#333333"));
        latestRadio.setTextColor(Color.parseColor("#888D98"));

        switchGroup.setBackground(getResources().getDrawable(R.mipmap.switch_left));


        // Tapping hot resets to page 1 with sort 1 and reloads, even when hot is already selected.
        hotRadio.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                latestRadio.setChecked(false);
                hotRadio.setChecked(true);
                hotRadio.setTextColor(Color.parseColor("#333333"));

                latestRadio.setTextColor(Color.parseColor("#888D98"));
                switchGroup.setBackground(getResources().getDrawable(R.mipmap.switch_left));

                currentPage = 1;
                sortType = 1;
                getData();
            }
        });

        latestRadio.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                latestRadio.setChecked(true);
                hotRadio.setChecked(false);
                latestRadio.setTextColor(Color.parseColor("#333333"));

                hotRadio.setTextColor(Color.parseColor("#888D98"));
                switchGroup.setBackground(getResources().getDrawable(R.mipmap.switch_right));

                // Tapping latest sets sort 2 and reloads from page 1.
                sortType = 2;
                currentPage = 1;
                getData();


            }
        });

    }

    /**
     * Renders resourceJson the same way getData renders a response, with three differences: page 1
     * does not turn load-more back on, an empty result does not call finishLoading, and a parse
     * error only logs. currentPage is normally 1 here, so the rows replace resources and the page
     * number moves to 2.
     */
    private void setData() {
        try {
            ClassResourceInfoBean data = new Gson().fromJson(resourceJson, ClassResourceInfoBean.class);

            if (data.getCode() == 200) {
                this.data = data.getData();

                if (YanTaoFragment.this.data != null) {

                    total = YanTaoFragment.this.data.getTotal();
                    countText.setText("共发布作品" + total + "条");

                    List<ClassResourceInfoBean.DataBean.ModuleListBean> moduleList = YanTaoFragment.this.data.getModuleList();
                    for (int i = 0; i < moduleList.size(); i++) {
                        if (moduleId == moduleList.get(i).getModuleId()) {

                            showFileType = moduleList.get(i).isShowFileType();
                            showGroup = moduleList.get(i).isShowGroup();
                        }
                    }
                    resourceList = this.data.getResourceList();
                    if (YanTaoFragment.this.currentPage == 1) {
                        //设置显示类型列表
                        if (showFileType) {
                            topLayout.setVisibility(View.VISIBLE);
                            fileTypeRecycler.setVisibility(View.VISIBLE);
                            List<ClassResourceInfoBean.DataBean.FileTypeListBean> fileTypeList = this.data.getFileTypeList();
                            if (fileTypeAdapter == null) {
                                fileTypeAdapter = new FileTypeAdapter();
                                fileTypeAdapter.setList(fileTypeList);
                                fileTypeRecycler.setAdapter(fileTypeAdapter);
                            }
                        } else {
                            fileTypeRecycler.setVisibility(View.GONE);
                        }
                        //设置小组
                        if (showGroup) {

                            if (FloatWindow.get() != null) {

                                if (FloatWindow.get().isShowing()) {
                                    FloatWindow.get().hide();

                                }
                            }
                            groupText.setVisibility(View.VISIBLE);
                            topLayout.setVisibility(View.VISIBLE);
                            groupList = this.data.getGroupList();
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
                            if (FloatWindow.get() != null) {

                                if (FloatWindow.get().isShowing()) {
                                    FloatWindow.get().hide();

                                }
                            }
                            showGroupDialog(groupList);

                        }
                    });

                    // Same merge as in getData, but without resetting the recycler's no-more
                    // state.
                    if (YanTaoFragment.this.currentPage == 1) {

                        resources.clear();
                        resources.addAll(resourceList);

                    } else {
                        resources.addAll(resourceList);

                    }
                    if (resources.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        contentRecycler.setVisibility(View.VISIBLE);
                        currentPage++;

                        // refreshList builds the adapter here. Its finishLoading call has nothing
                        // to stop, because no refresh or load-more is running yet.
                        refreshList();
                    } else {
                        contentRecycler.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    if (contentAdapter != null) {
                        contentAdapter.setOnitemClickShareLintener(new ZSXueYiContentAdapter.OnitemClickShare() {
                            @Override
                            public void onItemClick(int position) {
                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                    loadShareInfo(classId, stageId, resources.get(position).getResourceId());

                                } else {
                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                }

                            }
                        });
                        contentAdapter.setOnDianzanLintener(new ZSXueYiContentAdapter.OnDianzanClick() {
                            @Override
                            public void onDianzanClick(int position) {

                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {

                                    if (resources.get(position).isUserHasLiked()) {

                                        ToastUtils.showToast("您已经点过赞了哦");
                                    } else {
                                        goToDianZan(resources.get(position).getResourceId(), position);

                                    }

                                } else {
                                    AppUtils.goToOneLogin(getContext(), getActivity());
                                }
                            }
                        });

                    }

                }


            } else {
                // A non-200 payload only shows its message; the list stays empty.
                ToastUtils.showToast(data.getMsg());
            }
        } catch (Exception e) {
            // Parse failures are logged and leave the views as initView set them.
            e.printStackTrace();
        }

    }


    /**
     * Pull-to-refresh restarts from page 1; getData clears resources when the response arrives,
     * not before.
     */
    @Override
    public void onRecyclerViewRefresh() {
        currentPage = 1;
        getData();
    }

    /**
     * Load-more requests currentPage as the last successful response left it.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        getData();
    }

    private int total;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The flag is set before the views are inflated. A visibility hint can only arrive on the
        // main thread, after this method has returned, so the views already exist by then.
        viewCreated = true;
        // getArguments() must not be null, or this line throws. The module id is read under the
        // key "ModuleId", while the other ids use lower-case keys.
        moduleId = getArguments().getInt("ModuleId");
        classId = getArguments().getInt("classId");
        stageId = getArguments().getInt("stageId");
        groupId = getArguments().getInt("groupId");
        // The key may be absent; getString then returns null and initView skips setData.
        resourceJson = getArguments().getString("ClassResourceInfoBean");
        prefs = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);

        View view = inflater.inflate(R.layout.fragment_yantao, container, false);
        initView(view);
        return view;
    }

    /**
     * Only these message codes trigger a reload, from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent messageEvent) {
        // Runs on the main thread. The subscriber is registered in onStart and unregistered in
        // onDestroy, so an event can reload the list while the fragment is stopped but not yet
        // destroyed.
        if (messageEvent.getMessage() == 13 || messageEvent.getMessage() == 15 || messageEvent.getMessage() == 16 || messageEvent.getMessage() == 0) {
            currentPage = 1;

            getData();

        }

    }

    /**
     * Reloads page 1 every time the fragment becomes visible after its view exists. Before
     * onCreateView the hint is only recorded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // This is the only shown place, besides events and user actions, where getData runs,
            // so the first network load depends on a visibility hint arriving after the view
            // exists.
            if (viewCreated == true) {
                currentPage = 1;
                getData();
            }
        }

    }


    /**
     * Shares a web link with the stored title, description and logo thumbnail to the given
     * platform, and reports only failures through shareListener. If any of the four share strings
     * is empty, nothing happens and no message is shown.
     */
    public void shareUrl(SHARE_MEDIA medias) {
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);
                web.setThumb(new UMImage(getContext(), R.drawable.top1));
                UMImage thumb = new UMImage(getContext(), shareLogo);
                web.setThumb(thumb);
                web.setDescription(shareContent);
                new ShareAction(getActivity()).withMedia(web)
                        .setPlatform(medias)
                        .setCallback(shareListener).share();
            }
        } catch (Exception e) {
            // An exception while building or starting the share is logged and otherwise ignored.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Unregistering here pairs with the register in onStart, so events stop only when the fragment
     * is destroyed.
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment returns to the foreground. EventBus throws if the
        // same subscriber is registered twice, so the isRegistered check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
