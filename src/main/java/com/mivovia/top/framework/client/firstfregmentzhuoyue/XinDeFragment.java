/*
 * Shows a paged, sortable list of class resources, with optional file-type tags and a group
 * picker, and lets a logged-in user like or share an entry. Arguments supply the module, class,
 * stage and group ids, plus an optional pre-fetched JSON page that setData renders once before any
 * request. After that, getData fetches pages using the shared fields page, sort, fileTypeId and
 * groupId. Every handler that changes a filter resets page to 1 before calling getData, and each
 * success that leaves lists non-empty increments page. Sharing runs request, then goshare opens a
 * bottom popup whose buttons call shareUrl; the floating window is hidden while the group picker
 * or popup is up and during downward scrolls.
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

public class XinDeFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {


    /**
     * Filled only by a successful share-info response in request and read by shareUrl, which does
     * nothing unless all four are non-empty.
     */
    private String shareContent, shareLink, shareTitle, shareLogo;
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Paging and filter state sent by getData; page is 1-based and always names the next page to
     * fetch. The id defaults here are overwritten by the fragment arguments in onCreateView.
     */
    private int classId = 1, page = 1, fileTypeId = 0, groupId = 1, moduleId = 5, pageSize = 10, stageId = 1, unusedCounter = 0;
    /**
     * Copied from the moduleList entry whose moduleId equals this fragment's moduleId; if no entry
     * matches, they keep their previous values (false at first).
     */
    private boolean showGroup, showFileType;
    private FileTypeAdapter fileTypeAdapter;
    private List<ClassResourceInfoBean.DataBean.GroupListBean> groupList;
    /**
     * Data block of the last parsed response; refreshAdapter reads its total when it first builds
     * the content adapter, which is safe because refreshAdapter is only reached after a non-null
     * check on this field.
     */
    private ClassResourceInfoBean.DataBean resourceData;
    private SharedPreferences prfs;
    private ZSKeJianAdapter zsKeJianAdapter;
    private Dialog dialog;
    /**
     * Items of the most recent page only, unlike lists; refreshAdapter uses it to decide whether
     * load-more has reached the end.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList;
    ZSXueYiContentAdapter zsXueYiContentAdapter;
    RadioButton tv_remen, tv_zuixin;
    TextView tvcount, tv_group;
    RadioGroup ll_change;
    View view;
    LinearLayout ll_top, ll_nothing;
    RecyclerView recyclerview_tag;
    PullToRefreshRecyclerView recyclerview_content2;
    /**
     * All pages accumulated so far. The same instance is handed to the content adapter, so clear
     * and addAll here change what the adapter shows once it is notified; the cast to ArrayList in
     * refreshAdapter holds because it is created as one.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> lists = new ArrayList<>();
    private String jsondata;
    /**
     * Set in onCreateView and never reset, so setUserVisibleHint loads data only once views exist,
     * and then reloads page 1 on every later visibility change to visible.
     */
    private boolean isFirst = false;
    private int total;
    /**
     * 1 when the tv_remen tab is active and 2 for tv_zuixin; sent to the server as "sort".
     */
    int sort=1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isFirst=true;

        Bundle arguments = getArguments();
        // Arguments are assumed non-null; Bundle.getInt returns 0 for a missing key, so an absent
        // id replaces the field's default with 0.
        moduleId = arguments.getInt("ModuleId");
        classId = arguments.getInt("classId");
        stageId = arguments.getInt("stageId");
        groupId = arguments.getInt("groupId");

        // Optional JSON of a first page; when present, initView renders it through setData without
        // a network call.
        jsondata = arguments.getString("ClassResourceInfoBean");
        prfs = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        // The container is passed so the inflated view takes its layout params without being
        // attached.
        View view = inflater.inflate(R.layout.fragment_xinde, container, false);
        // initView binds every view field and may call setData, so it has to run before the view
        // is returned and before any getData callback touches those fields.
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be delivered before onCreateView; isFirst blocks the request until the
        // views that getData writes to have been bound.
        if (this.getUserVisibleHint()&& isFirst) {
                page = 1;
                getData();

        }
    }

    /**
     * Posts classId, stageId and the resource id to the share-info endpoint. Code 200 with data
     * stores the four share fields and opens the share popup; 200 without data and any other code
     * show a toast; 401 clears the login state and opens the login flow.
     */
    private void request(int classId, int stageId, int resourceId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("stageId", stageId);
        map.put("resourceId", resourceId);


        RxHttpUtils.createApi(NewAndroidApi.class).getZSShareInfo(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String response) {
                // The callback can arrive after the fragment has detached; with no context,
                // neither the popup nor the login flow can be opened, so the response is dropped.
                if (getContext()==null){
                    return;
                }
                try {
                    shareInfo shareInfo = new Gson().fromJson(response, shareInfo.class);
                    if (shareInfo.getCode() == 200) {
                        if (shareInfo.getData() != null) {
                            shareInfo.DataBean data = shareInfo.getData();
                            shareContent = data.getShareContent();
                            shareLink = data.getShareLink();
                            shareTitle = data.getShareTitle();
                            shareLogo = data.getShareLogo();
                            goshare();
                        } else {
                            ToastUtils.showToast("暂无分享内容");
                        }

                    } else if (shareInfo.getCode() == 401) {
                        AppUtils.dealNet401();
                        AppUtils.goToOneLogin(getContext(),getActivity());
                    } else {
                        ToastUtils.showToast(shareInfo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Builds a bottom dialog with a four-column grid of groups. Choosing one sets groupId and the
     * label, reloads from page 1 and dismisses; only the close icon shows the floating window
     * again.
     */
    private void showGroupDialog(List<ClassResourceInfoBean.DataBean.GroupListBean> groupList) {
        // Dismissed before the field is replaced, otherwise the old dialog would stay on screen
        // with no reference left to close it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        View RootView = getLayoutInflater().inflate(R.layout.dialog_filetype_list, null, false);
        dialog = DialogUtils.ShowDialog315(RootView, getContext());
        RecyclerView mRecyclerView = RootView.findViewById(R.id.recyclerview);
        ImageView dialog_close = (ImageView) RootView.findViewById(R.id.iv_close_dia);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (FloatWindow.get() != null) {
                    FloatWindow.get().show();
                }
            }
        });
        // GridLayoutManager extends LinearLayoutManager, which is why it fits this variable and
        // accepts setOrientation.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Item spacing of 15dp, converted to pixels for the current display.
        mRecyclerView.addItemDecoration(new NewSLDSpaceItemDecoration1(DisplayUtil.dip2px(getActivity(), 15f)));
        ZSGroupAdapter GroupAdapter = new ZSGroupAdapter();
        mRecyclerView.setAdapter(GroupAdapter);
        // The list passed in is the groupList from the latest page-1 response, whose isSelected
        // flags were already set to match groupId.
        GroupAdapter.setList(groupList);
        GroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GroupAdapter.setSelectPos(position);
                // groupId is read from the adapter's own data at the tapped position; the
                // following getData uses it with page reset to 1.
                groupId = GroupAdapter.getData().get(position).getGroupId();
                tv_group.setText("" + GroupAdapter.getData().get(position).getGroupName());
                page = 1;
                getData();
                dialog.dismiss();
            }
        });
        // The window is adjusted after show: bottom gravity, no decor padding, full width and a
        // fixed height of 530dp converted to pixels.
        dialog.show();
        //获取Dialog的窗口对象，通过对象调出里面的属性
        Window dialogWindow = dialog.getWindow();
//        设置Dialog显示在底部而不是中间
        dialogWindow.setGravity(Gravity.BOTTOM);
//        去除铺满屏幕后的上下左右间距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
//        获取布局的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
//        设置宽高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtil.dp2Px(530, getContext());
//        传入属性参数
        dialogWindow.setAttributes(lp);

    }


    /**
     * The first call creates the content adapter over lists and attaches it; later calls update
     * the total, notify, and end whichever of load-more or refresh is running.
     */
    private void refreshAdapter() {

        if (zsXueYiContentAdapter == null) {
            // The adapter receives the server total twice, once in the constructor and again
            // through setTotalData.
            zsXueYiContentAdapter = new ZSXueYiContentAdapter((ArrayList<ClassResourceInfoBean.DataBean.ResourceListBean>) lists, LayoutInflater.from(getActivity()), getContext(), getActivity(), resourceData.getTotal());
            zsXueYiContentAdapter.setTotalData(total);
            recyclerview_content2.setAdapter(zsXueYiContentAdapter);
            finishLoading();
        } else {
            zsXueYiContentAdapter.setTotalData(total);
            if (recyclerview_content2 != null) {
                zsXueYiContentAdapter.notifyDataSetChanged();
                if (recyclerview_content2.isLoading()) {
                    recyclerview_content2.loadMoreComplete();
                    // Example: page 3 comes back with zero items while lists still holds 20, so
                    // getData still calls this method; loading is active, so loadMoreComplete
                    // runs, and the empty resourceList switches load-more off through
                    // setNoMoreDate(true).
                    if (resourceList == null || resourceList.size() == 0) {
                        recyclerview_content2.setNoMoreDate(true);
                    }
                } else if (recyclerview_content2.isRefreshing()) {
                    recyclerview_content2.refreshComplete();
                    zsXueYiContentAdapter.notifyDataSetChanged();
                }
            }
        }


    }

    /**
     * Stops whichever indicator is active. Used on errors and empty results so a spinner does not
     * stay on screen.
     */
    private void finishLoading() {
        if (recyclerview_content2 != null) {
            if (recyclerview_content2.isLoading()) {
                recyclerview_content2.loadMoreComplete();
            } else if (recyclerview_content2.isRefreshing()) {
                recyclerview_content2.refreshComplete();
            }
        }
    }

    /**
     * Set by scrollToPosition when the target lies below the visible range, recording that a
     * follow-up scroll is pending and for which position.
     */
    private boolean isNeedScrollPosShow = false;
    private int showNeedScrollPos;

    /**
     * Three cases by where pos falls against the visible children. Example: visible positions 5 to
     * 9 and pos 7 give movePosition 2, and scrolling by that child's top brings item 7 to the top.
     * pos 12 only smooth-scrolls it into view and records it in the two fields above.
     */
    private void scrollToPosition(RecyclerView mRecyclerView, int pos) {

        int firstVisibleItemPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastVisibleItemPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (pos < firstVisibleItemPosition) {
            mRecyclerView.smoothScrollToPosition(pos);
        } else if (pos <= lastVisibleItemPosition) {
            int movePosition = pos - firstVisibleItemPosition;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(pos);
            showNeedScrollPos = pos;
            isNeedScrollPosShow = true;
        }


    }

    /**
     * Sends the current state fields as the query. On success it updates the count, rebuilds the
     * header on page 1, rebinds listeners, merges the page into lists and advances page.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("classId", classId);
        map.put("current", page);
        map.put("fileTypeId", fileTypeId);
        map.put("groupId", groupId);
        map.put("moduleId", moduleId);
        map.put("size", pageSize);
        map.put("sort", sort);
        map.put("stageId", stageId);


        RxHttpUtils.createApi(AndroidApi.class).queryManagerClassResource(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                try {
                    ToastUtils.showToast(errorMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the pull or load-more indicator so the list accepts gestures again after a
                // network error.
                finishLoading();
            }

            @Override
            protected void onSuccess(String s) {
                try {
                    ClassResourceInfoBean info = new Gson().fromJson(s,ClassResourceInfoBean.class);
                    if (info.getCode() == 200) {
                        resourceData = info.getData();
                        if (resourceData != null) {
                            // total is the server-side count of all matching entries, not
                            // lists.size().
                            total=resourceData.getTotal();
                            tvcount.setText("共发布作品"+total+"条");
                            List<ClassResourceInfoBean.DataBean.ModuleListBean> moduleList = resourceData.getModuleList();
                            // moduleList must be non-null here; if several entries share the
                            // moduleId, the last one wins.
                            for (int i = 0; i < moduleList.size(); i++) {
                                if (moduleId == moduleList.get(i).getModuleId()) {
                                    showFileType = moduleList.get(i).isShowFileType();
                                    showGroup = moduleList.get(i).isShowGroup();
                                }
                            }
                            resourceList = resourceData.getResourceList();
                            // The header (file-type tags and group label) is only rebuilt on page
                            // 1; load-more pages leave it unchanged.
                            if (page == 1) {
                                if (showFileType) {
                                    ll_top.setVisibility(View.VISIBLE);
                                    recyclerview_tag.setVisibility(View.VISIBLE);
                                    List<ClassResourceInfoBean.DataBean.FileTypeListBean> fileTypeListBeans = resourceData.getFileTypeList();
                                    // The tag adapter is created once; later page-1 responses do
                                    // not replace its list, so the tags stay as first received.
                                    if (fileTypeAdapter == null) {
                                        fileTypeAdapter = new FileTypeAdapter();
                                        fileTypeAdapter.setList(fileTypeListBeans);
                                        recyclerview_tag.setAdapter(fileTypeAdapter);
                                    }
                                } else {
                                    recyclerview_tag.setVisibility(View.GONE);
                                }
                                if (showGroup) {
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                        FloatWindow.get().hide();
                                    }
                                    ll_top.setVisibility(View.VISIBLE);
                                    tv_group.setVisibility(View.VISIBLE);
                                    groupList = resourceData.getGroupList();
                                    // Marks only the group whose id equals groupId and shows its
                                    // name; if none matches, the label keeps its earlier text.
                                    for (int i = 0; i < groupList.size(); i++) {
                                        if (groupId == groupList.get(i).getGroupId()) {
                                            tv_group.setText(groupList.get(i).getGroupName());
                                            groupList.get(i).setIsSelected(true);
                                        } else {
                                            groupList.get(i).setIsSelected(false);
                                        }
                                    }
                                } else {
                                    tv_group.setVisibility(View.GONE);
                                }
                            }
                            // Reassigned on every success; the new listener replaces the old one
                            // rather than adding a second.
                            if (fileTypeAdapter != null) {
                                fileTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                        fileTypeAdapter.setSelectPos(position);
                                        // Picking a tag changes only fileTypeId; group and sort
                                        // stay, and paging restarts at 1.
                                        fileTypeId = fileTypeAdapter.getData().get(position).getFileTypeId();

                                        page = 1;
                                        getData();
                                    }
                                });
                            }
                            // Replaces the fragment-level listener set in initView, so after the
                            // first success a tap on the label opens the group dialog.
                            tv_group.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                        FloatWindow.get().hide();
                                    }
                                    showGroupDialog(groupList);
                                }
                            });
                            // Page 1 replaces the list and re-enables load-more; later pages
                            // append to it.
                            if (page == 1) {
                                lists.clear();
                                recyclerview_content2.setNoMoreDate(false);
                                lists.addAll(resourceList);
                            } else {
                                lists.addAll(resourceList);
                            }
                            // page advances only when lists is non-empty. Example: page 1 returns
                            // 10 items, page becomes 2, and the next load-more sends current=2. An
                            // empty page 1 keeps page at 1 and shows the empty view.
                            if (lists.size() > 0) {
                                ll_nothing.setVisibility(View.GONE);
                                recyclerview_content2.setVisibility(View.VISIBLE);
                                page++;
                                refreshAdapter();
                            } else {
                                recyclerview_content2.setVisibility(View.GONE);
                                ll_nothing.setVisibility(View.VISIBLE);
                                finishLoading();
                            }
                        // Bound only once the adapter exists; pos indexes lists, the same list the
                        // adapter displays.
                        if (zsXueYiContentAdapter!=null){
                            zsXueYiContentAdapter.setOnitemClickShareLintener(new ZSXueYiContentAdapter.OnitemClickShare() {
                                @Override
                                public void onItemClick(int pos) {
                                    // The login flag comes from SPUtils with false as the default,
                                    // so a missing value counts as logged out and opens the login
                                    // flow.
                                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                        request(classId, stageId, lists.get(pos).getResourceId());
                                    } else {
                                        AppUtils.goToOneLogin(getContext(),getActivity());
                                    }
                                }
                            });
                            zsXueYiContentAdapter.setOnDianzanLintener(new ZSXueYiContentAdapter.OnDianzanClick() {
                                @Override
                                public void onDianzanClick(int pos) {
                                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                               // The liked flag comes from the server item; an already liked entry
                               // only shows a toast and sends no request.
                               if (lists.get(pos).isUserHasLiked()){
                                   ToastUtils.showToast("您已经点过赞了哦");
                               }else {
                                   goToDianZan(lists.get(pos).getResourceId(), pos);
                               }
                                    } else {
                                        AppUtils.goToOneLogin(getContext(),getActivity());
                                    }
                                }
                            });
                        } }
                    } else {
                        ToastUtils.showToast(info.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or UI failures are logged, and the indicators are ended so the list is
                    // usable again.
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
     * 点赞
     */
    private void goToDianZan(int resouceid, int pos) {
        // Posts the resource id to the like endpoint. Only failures change anything here: 401
        // clears the login state and runs the token check with the server message, and any other
        // non-200 code shows the message.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("resourceId", resouceid);
        RxHttpUtils.createApi(NewAndroidApi.class).incrementResourceAgree(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String response) {
                DianZanBean back;
                try {
                    back = new Gson().fromJson(response, DianZanBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // Malformed JSON is logged and the response dropped, leaving back unassigned,
                    // which is why the method returns here.
                    return;
                }
                if (back.getCode() != 200) {
                    if (back.getCode() == 401) {
                        AppUtils.dealNet401();
                        AppUtils.checkTokenToLogin(getContext(),getActivity(),back.getMsg());
                    } else {
                        ToastUtils.showToast(back.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Hides the floating window, builds the share popup and wires its four buttons. Each share
     * button dismisses the popup first, when the activity is not finishing and the popup is
     * showing, then shares to its platform; cancel only dismisses.
     */
    private void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView qq = popupView.findViewById(R.id.tv_qq);
        TextView wx = popupView.findViewById(R.id.tv_wx);
        TextView pyq = popupView.findViewById(R.id.tv_pyq);
        TextView quxiao = popupView.findViewById(R.id.tv_quxiao);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();

                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Must run before showAtLocation and backgroundAlpha, because it creates the popupWindow
        // instance both of them use.
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }


    /**
     * 初始化popupWindow
     */
    private void initPopupWindow() {
        // The last argument makes the popup focusable, so it receives key events and touches while
        // shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击外部消失
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable cd = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(cd);
    }


    /**
     * Binds the views, sets up both lists, the refresh and load-more listener, touch blocking
     * during refresh and scroll-driven floating-window visibility, renders any preloaded JSON,
     * then selects the sort-1 tab.
     */
    private void initView(View view) {
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        recyclerview_tag = (RecyclerView) view.findViewById(R.id.recyclerview_filetype);
        tvcount = (TextView) view.findViewById(R.id.tvtag);
        tv_group = (TextView) view.findViewById(R.id.tv_group);
        // Starting listener only; the first successful data load replaces it with one that opens
        // the group dialog.
        tv_group.setOnClickListener(this);
        tv_remen = (RadioButton) view.findViewById(R.id.tv_remen);
        tv_zuixin = (RadioButton) view.findViewById(R.id.tv_zuixin);
        ll_change = (RadioGroup) view.findViewById(R.id.ll_switch);
        recyclerview_content2 = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview_content);
        ll_nothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        recyclerview_content2.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview_content2.setPullRefreshEnabled(true);
        recyclerview_content2.setLoadMoreEnabled(true);
        recyclerview_content2.setRefreshAndLoadMoreListener(this);
        // Returning true consumes every touch while a refresh runs, so the list cannot be scrolled
        // or tapped until it completes.
        recyclerview_content2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (recyclerview_content2.isRefreshing()) {
                    return true;
                } else {
                    return false;
                }

            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_tag.setLayoutManager(layoutManager1);
        // Downward content scroll (dy > 0) hides the floating window; upward scroll or coming to
        // rest shows it again, but only when the application holds a video view.
        recyclerview_content2.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                } else {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }
        });

        // setData runs before the tab setup below, so whatever tab state it applies is overwritten
        // by the sort-1 defaults that follow.
        if (jsondata != null) {
            setData();
        }
        tv_zuixin.setChecked(false);
        tv_remen.setChecked(true);

        tv_remen.setTextColor(Color.parseColor("#333333"));
        tv_zuixin.setTextColor(Color.parseColor("#888D98"));
        ll_change.setBackground(getResources().getDrawable(R.mipmap.switch_left));
        // Both tabs follow the same pattern: update checked state, text colours and background,
        // set sort, reset page to 1 and reload.
        tv_remen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zuixin.setChecked(false);
                tv_remen.setChecked(true);
                tv_remen.setTextColor(Color.parseColor("#333333"));
                tv_zuixin.setTextColor(Color.parseColor("#888D98"));

                ll_change.setBackground(getResources().getDrawable(R.mipmap.switch_left));
                page = 1;
                sort=1;
                getData();
            }
        });
        tv_zuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_zuixin.setChecked(true);
                tv_remen.setChecked(false);
                tv_zuixin.setTextColor(Color.parseColor("#333333"));
                tv_remen.setTextColor(Color.parseColor("#888D98"));

                ll_change.setBackground(getResources().getDrawable(R.mipmap.switch_right));
                sort=2;
                page = 1;
                getData();
            }
        });
    }


    /**
     * Applies the same steps as a getData success to the preloaded JSON, without a request.
     * Exceptions are only logged.
     */
    private void setData() {
        try {
            ClassResourceInfoBean info = new Gson().fromJson(jsondata, ClassResourceInfoBean.class);
            if (info.getCode() == 200) {
                resourceData = info.getData();
                if (resourceData != null) {
                    total=resourceData.getTotal();
                    tvcount.setText("共发布作品"+total+"条");
                    // Called from initView while sort still has its default of 1, so the else
                    // branch runs here.
                    if (sort==2){
                        tv_remen.setChecked(true);
                        tv_remen.setTextColor(Color.parseColor("#333333"));
                        tv_zuixin.setTextColor(Color.parseColor("#888D98"));
                        tv_zuixin.setChecked(false);
                        ll_change.setBackground(getResources().getDrawable(R.mipmap.switch_left));
                    }else {

                        ll_change.setBackground(getResources().getDrawable(R.mipmap.switch_right));
                        tv_zuixin.setTextColor(Color.parseColor("#333333"));
                tv_remen.setTextColor(Color.parseColor("#888D98"));
                tv_remen.setChecked(false);
                tv_zuixin.setChecked(true);
                    }
                    List<ClassResourceInfoBean.DataBean.ModuleListBean> moduleList = resourceData.getModuleList();
                    for (int i = 0; i < moduleList.size(); i++) {
                        if (moduleId == moduleList.get(i).getModuleId()) {
                            showFileType = moduleList.get(i).isShowFileType();
                            showGroup = moduleList.get(i).isShowGroup();
                        }
                    }
                    resourceList = resourceData.getResourceList();
                    if (page == 1) {
                        if (showFileType) {
                            ll_top.setVisibility(View.VISIBLE);
                            recyclerview_tag.setVisibility(View.VISIBLE);
                            List<ClassResourceInfoBean.DataBean.FileTypeListBean> fileTypeListBeans = resourceData.getFileTypeList();
                            if (fileTypeAdapter == null) {
                                fileTypeAdapter = new FileTypeAdapter();
                                fileTypeAdapter.setList(fileTypeListBeans);
                                recyclerview_tag.setAdapter(fileTypeAdapter);
                            }
                        } else {
                            recyclerview_tag.setVisibility(View.GONE);
                        }
                        if (showGroup) {
                            ll_top.setVisibility(View.VISIBLE);
                            tv_group.setVisibility(View.VISIBLE);
                            groupList = resourceData.getGroupList();
                            for (int i = 0; i < groupList.size(); i++) {
                                if (groupId == groupList.get(i).getGroupId()) {
                                    tv_group.setText(groupList.get(i).getGroupName());
                                    groupList.get(i).setIsSelected(true);
                                } else {
                                    groupList.get(i).setIsSelected(false);
                                }
                            }


                        } else {
                            tv_group.setVisibility(View.GONE);
                        }
                    }
                    if (fileTypeAdapter != null) {
                        fileTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                fileTypeAdapter.setSelectPos(position);
                                fileTypeId = fileTypeAdapter.getData().get(position).getFileTypeId();
                                page = 1;
                                getData();
                            }
                        });
                    }
                    tv_group.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                            showGroupDialog(groupList);
                        }
                    });
                    // page is still 1 on this first render, so the list is replaced; page then
                    // advances to 2 when items exist, so the first load-more asks for page 2.
                    if (page == 1) {
                        lists.clear();
                        lists.addAll(resourceList);
                    } else {
                        lists.addAll(resourceList);
                    }
                    if (lists.size() > 0) {
                        ll_nothing.setVisibility(View.GONE);
                        recyclerview_content2.setVisibility(View.VISIBLE);
                        page++;
                        refreshAdapter();
                    } else {
                        recyclerview_content2.setVisibility(View.GONE);
                        ll_nothing.setVisibility(View.VISIBLE);
                    }
                    if (zsXueYiContentAdapter!=null){
                        zsXueYiContentAdapter.setOnitemClickShareLintener(new ZSXueYiContentAdapter.OnitemClickShare() {
                            @Override
                            public void onItemClick(int pos) {
                                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                    request(classId, stageId, lists.get(pos).getResourceId());
                                } else {
                                    AppUtils.goToOneLogin(getContext(),getActivity());
                                }
                            }
                        });
                        zsXueYiContentAdapter.setOnDianzanLintener(new ZSXueYiContentAdapter.OnDianzanClick() {
                            @Override
                            public void onDianzanClick(int pos) {
                                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                    if (lists.get(pos).isUserHasLiked()){
                                        ToastUtils.showToast("您已经点过赞了哦");
                                    }else {   goToDianZan(lists.get(pos).getResourceId(), pos);
                                    }

                                } else {
                                    AppUtils.goToOneLogin(getContext(),getActivity());
                                }
                            }
                        });
                    }
                }
            } else {
                ToastUtils.showToast(info.getMsg());
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads on RefreshEvent codes 0, 13, 15 and 16, from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // Registered in onStart and unregistered in onDestroy, so matching events still trigger a
        // reload while the fragment is stopped but not destroyed.
        if (event.getMessage() == 13 || event.getMessage() == 15 || event.getMessage() == 16|| event.getMessage() ==0) {
            page = 1;
            getData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with onStart; the isRegistered check there avoids registering twice, which
        // EventBus rejects, since onStart runs on every restart.
        EventBus.getDefault().unregister(this);

    }


    /**
     * 点击弹出popWindow 背景变暗
     */
    public void backgroundAlpha(float v) {
        //此处设置背景变暗的动画
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to the given alpha (0.5 from goshare); the dismiss
        // listener set below restores it to 1.
        lp.alpha = v;
        getActivity().getWindow().setAttributes(lp);
        //pop消失后 背景色恢复成原样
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


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_qq:
                break;
        }
    }


    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only errors reach the user; the empty string is appended so a null message still
            // produces text ("null") instead of failing.
            ToastUtils.showToast(t.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onRecyclerViewRefresh() {
        // A pull refresh restarts at page 1 and replaces lists on success.
        page = 1;

        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

        // Uses the current page, which the last non-empty success already advanced, so it fetches
        // the following page.
        getData();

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
        // onStart runs on every return to the foreground; registering only when not yet registered
        // keeps one subscription.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds a web-link share from the stored link, title, logo and description and sends it to
     * the chosen platform, reporting through shareListener. Nothing is shared if any of the four
     * fields is empty; exceptions are logged.
     */
    public void shareUrl(SHARE_MEDIA media) {
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                UMImage logoImg = new UMImage(getContext(), R.drawable.top1);
                web.setThumb(logoImg);
                UMImage logoimg1 = new UMImage(getContext(), shareLogo);
                web.setThumb(logoimg1);  //缩略图
                web.setDescription(shareContent);//描述
                new ShareAction(getActivity()).withMedia(web).setPlatform(media).setCallback(shareListener).share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
