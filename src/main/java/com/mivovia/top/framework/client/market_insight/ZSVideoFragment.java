/*
 * Shows a paged list of premium videos with a horizontal row of stage tabs and three status tabs,
 * and lets the user gift a video by sharing a coupon link on WeChat. Every load goes through
 * getData, which posts the current filter fields and page number; its success handler replaces
 * videoList on page 1 or appends to it on later pages, rebuilds the stage tabs on page 1, toggles
 * the empty view, advances currentPage and hands off to setupListAdapter. Any filter change resets
 * currentPage to 1 and adapter to null before calling getData, so the next success builds a fresh
 * adapter. Tapping a row with status 2 opens an invite dialog, whose invite button calls
 * presentCoupon, which in turn calls shareUrl. Tapping a row with status 1 opens
 * ZsAllVideoListActivity.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.ShuaXin;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.StageFilterListBean;
import com.mivovia.top.framework.client.bean.ZSVideoListBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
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

import net.torlevo.android.player.demo.bean.AppLinksUtil;
import net.torlevo.android.player.demo.bean.Constant;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh/load-more listener for listView and as the click listener for the three
 * status tabs.
 */
public class ZSVideoFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private RecyclerView tabRecycler;
    /**
     * Holds the rows from every page loaded so far. It is cleared only when a page-1 response
     * arrives, is passed to each new ZSListAdapter, and is indexed directly by item click
     * positions.
     */
    List<ZSVideoListBean.DataBean.MyPremiumVideoListBean> videoList = new ArrayList<>();
    private LinearLayout filterLayout;
    private TextView tabAll;
    private TextView tabFree;
    private TextView tabPurchased;
    private PullToRefreshRecyclerView listView;
    private ZSListAdapter adapter;
    private TextView totalAmountText;
    /**
     * Compared with parentStageId in initView; only when the two are equal does creating the view
     * start a load.
     */
    private int currentStageId = 0;
    private int productId = 0;
    private int parentStageId;
    private int parentType;
    private int selectedStageId = 0;
    /**
     * Alternates so that two load triggers in a row do not both fetch. A load clears it, and the
     * next trigger that does not load sets it back. For example, initView loads and sets it to
     * false; a following setUserVisibleHint(true) then skips loading and sets it to true again.
     */
    private boolean needReload = true;
    private int pendingTabIndex = 0;
    /**
     * Set once the view exists and never cleared, so setUserVisibleHint never loads before
     * initView has found the views.
     */
    private boolean viewCreated = false;
    private int pageSize = 10;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    /**
     * 0, 1 or 2, set by tabAll, tabFree and tabPurchased respectively. It is sent as
     * "filterStatus" and also picks which empty-list message is shown.
     */
    private int filterStatus = 0;
    /**
     * One-based page number, sent as "current". It is incremented only after a successful response
     * that leaves videoList non-empty.
     */
    private int currentPage = 1;
    /**
     * childStageId and childType come from the tapped stage tab; both stay 0 until a stage tab is
     * chosen.
     */
    private int childStageId = 0;
    private int childType = 0;
    /**
     * Kept across page-1 reloads so that the rebuilt stage tab adapter highlights the same tab
     * again.
     */
    private int selectedFilterPos = 0;
    /**
     * Every callback is empty, so the outcome of a share is not acted on.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };
    /**
     * Serial of the last status-2 row tapped, reused by onResume to reopen the invite dialog.
     */
    private int selectedSerialId;
    /**
     * True while the user has left the invite dialog to edit their profile. Besides driving
     * onResume, it hides the QR image when no QR is stored.
     */
    private boolean needReEdit = false;
    /**
     * 1 while the dialog's checkbox is checked, otherwise 0. It is sent as "hideUserReferrer" and
     * keeps its value between dialogs for the life of this fragment.
     */
    private int hideReferrer = 0;
    /**
     * Both fields are written by smoothScrollToItem when the target lies below the last attached
     * child.
     */
    private boolean needScrollToTarget;
    private int scrollTargetPos;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects arguments to be set; getInt returns 0 for any key that is absent.
        Bundle arguments = getArguments();
        this.parentStageId = arguments.getInt("parentStageId");
        this.parentType = arguments.getInt("parentType");
        this.currentStageId = arguments.getInt("currentStageId");
        this.productId = arguments.getInt("productId");
        View rootView = inflater.inflate(R.layout.fragment_zsvideo, container, false);
        // Set before initView so that a later setUserVisibleHint call is allowed to trigger a
        // load.
        this.viewCreated = true;
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        this.tabRecycler = (RecyclerView) view.findViewById(R.id.reTab);
        this.tabAll = (TextView) view.findViewById(R.id.tv_all);
        this.tabFree = (TextView) view.findViewById(R.id.tv_mianfei);
        this.emptyText = (TextView) view.findViewById(R.id.tv_nothing);
        this.tabPurchased = (TextView) view.findViewById(R.id.tv_yigou);
        this.totalAmountText = (TextView) view.findViewById(R.id.tv_totalamount);
        this.listView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        this.emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nothing);
        this.tabAll.setOnClickListener(this);
        this.tabFree.setOnClickListener(this);
        this.tabPurchased.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.listView.setLayoutManager(linearLayoutManager);
        // Both gestures start disabled. The listener is still registered, so onRecyclerViewRefresh
        // and onRecyclerViewLoadMore run if the widget reports either event.
        this.listView.setPullRefreshEnabled(false);
        this.listView.setLoadMoreEnabled(false);
        this.listView.setRefreshAndLoadMoreListener(this);
        this.listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The condition is true only for dy > 0, which hides a showing float window. Any
                // dy <= 0 shows a hidden one. For example, dy = 12 hides it, while dy = -5 or 0
                // shows it.
                if (dy >= 0 && dy != 0) {
                    if (FloatWindow.get() == null || !FloatWindow.get().isShowing()) {
                        return;
                    }
                    FloatWindow.get().hide();
                    return;
                }
                if (FloatWindow.get() == null || FloatWindow.get().isShowing()) {
                    return;
                }
                FloatWindow.get().show();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles to idle, a hidden float window is shown again whatever
                // the last scroll direction was.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || FloatWindow.get() == null || FloatWindow.get().isShowing()) {
                    return;
                }
                FloatWindow.get().show();
            }
        });
        // Each view creation starts from the "all" status on page 1, with the tab selection states
        // matching filterStatus.
        this.filterStatus = 0;
        this.currentPage = 1;
        this.tabAll.setSelected(true);
        this.tabFree.setSelected(false);
        this.tabPurchased.setSelected(false);
        // Loads here only for the fragment whose currentStageId equals parentStageId. For any
        // other fragment, the next setUserVisibleHint(true) does the first load.
        if (this.currentStageId == this.parentStageId && this.needReload) {
            this.needReload = false;
            this.adapter = null;
            getData();
            return;
        }
        if (!this.needReload) {
            this.needReload = true;
        }
    }

    private void getData() {
        // Request body built from the parent arguments, the chosen stage tab, productId, the page
        // number and the status filter.
        HashMap map = new HashMap();
        map.put("parentStageId", Integer.valueOf(this.parentStageId));
        map.put("parentType", Integer.valueOf(this.parentType));
        map.put("childStageId", Integer.valueOf(this.childStageId));
        map.put("childType", Integer.valueOf(this.childType));
        map.put("productId", Integer.valueOf(this.productId));
        map.put("current", Integer.valueOf(this.currentPage));
        map.put("filterStatus", Integer.valueOf(this.filterStatus));
        RxHttpUtils.createApi(NewAndroidApi.class).getInstituteGiftStageListnew(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected String setTag() {
                return "取消网络请求ClassResourceInfoActivity";
            }

            @Override
            protected void onError(String errorMsg) {
                // An exception thrown while showing the error toast is only logged.
                try {
                    ToastUtils.showToast(errorMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccess(String response) {
                // Parsing and all view updates share one try block. A null list in the response
                // throws here, and the exception is only printed, leaving the list unchanged.
                try {
                    ZSVideoListBean videoListBean = new Gson().fromJson(response, ZSVideoListBean.class);
                    // A code other than 200 shows the server message; a 200 with null data changes
                    // nothing.
                    if (videoListBean.getCode() == 200) {
                        ZSVideoListBean.DataBean data = videoListBean.getData();
                        if (data != null) {
                            String mark = data.getMark();
                            ZSVideoFragment.this.totalAmountText.setText("" + mark);
                            final List<ZSVideoListBean.DataBean.MyPremiumVideoListBean> myPremiumVideoList = data.getMyPremiumVideoList();
                            final List stageFilterList = data.getStageFilterList();
                            // Page 1 replaces the list and rebuilds the stage tabs; later pages
                            // only append rows.
                            if (ZSVideoFragment.this.currentPage == 1) {
                                ZSVideoFragment.this.videoList.clear();
                                ZSVideoFragment.this.videoList.addAll(myPremiumVideoList);
                                if (stageFilterList.size() > 0) {
                                    ZSVideoFragment.this.tabRecycler.setVisibility(View.VISIBLE);
                                    // A new layout manager and tab adapter are built on every
                                    // page-1 load, and selectedFilterPos restores the highlight.
                                    final CenterLinearLayoutManager centerLinearLayoutManager = new CenterLinearLayoutManager(ZSVideoFragment.this.getContext());
                                    centerLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                    ZSVideoFragment.this.tabRecycler.setLayoutManager(centerLinearLayoutManager);
                                    final MITabAdapter tabAdapter = new MITabAdapter();
                                    tabAdapter.setList(stageFilterList);
                                    ZSVideoFragment.this.tabRecycler.setAdapter(tabAdapter);
                                    tabAdapter.setSelectPos(ZSVideoFragment.this.selectedFilterPos);
                                    // The lambda captures this response's layout manager, filter
                                    // list and tab adapter, so a tap always acts on the tabs
                                    // currently shown.
                                    tabAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onStageFilterClick(centerLinearLayoutManager, stageFilterList, tabAdapter, baseQuickAdapter, view, position));
                                } else {
                                    ZSVideoFragment.this.tabRecycler.setVisibility(View.GONE);
                                }
                            } else {
                                ZSVideoFragment.this.videoList.addAll(myPremiumVideoList);
                            }
                            // Checks the accumulated list, not just this page. An empty later page
                            // therefore keeps the list visible, while an empty first page returns
                            // early without advancing currentPage.
                            if (ZSVideoFragment.this.videoList.size() <= 0) {
                                ZSVideoFragment.this.listView.setVisibility(View.GONE);
                                ZSVideoFragment.this.emptyLayout.setVisibility(View.VISIBLE);
                                // Each status has its own message; any other status leaves the
                                // previous text in place.
                                if (ZSVideoFragment.this.filterStatus == 0) {
                                    ZSVideoFragment.this.emptyText.setText("暂无视频");
                                }
                                if (ZSVideoFragment.this.filterStatus == 1) {
                                    ZSVideoFragment.this.emptyText.setText("暂无可赠送视频");
                                }
                                if (ZSVideoFragment.this.filterStatus == 2) {
                                    ZSVideoFragment.this.emptyText.setText("暂无已赠送视频");
                                    return;
                                }
                                return;
                            }
                            ZSVideoFragment.this.emptyLayout.setVisibility(View.GONE);
                            ZSVideoFragment.this.listView.setVisibility(View.VISIBLE);
                            // Points at the next page for load-more. For example, after page 1
                            // loads, currentPage becomes 2 and the next load-more asks for page 2.
                            ZSVideoFragment.this.currentPage++;
                            ZSVideoFragment.this.setupListAdapter();
                            return;
                        }
                        return;
                    }
                    ToastUtils.showToast(videoListBean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A stage tab tap clears the no-more flag, centers the tab, and takes stageId and type
            // from the tapped entry. It then reloads page 1 with a fresh adapter while keeping the
            // status filter.
            private void onStageFilterClick(CenterLinearLayoutManager centerLinearLayoutManager, List stageFilterList, MITabAdapter tabAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
                try {
                    ZSVideoFragment.this.listView.setNoMoreDate(false);
                    ZSVideoFragment.this.selectedFilterPos = position;
                    centerLinearLayoutManager.smoothScrollToPosition(ZSVideoFragment.this.tabRecycler, new RecyclerView.State(), position);
                    ZSVideoFragment.this.childStageId = ((StageFilterListBean) stageFilterList.get(position)).getStageId();
                    ZSVideoFragment.this.childType = ((StageFilterListBean) stageFilterList.get(position)).getType();
                    tabAdapter.setSelectPos(position);
                    ZSVideoFragment.this.currentPage = 1;
                    ZSVideoFragment.this.adapter = null;
                    ZSVideoFragment.this.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Scrolls the list so the item at position ends up at the top; works from attached child
     * views, so it expects at least one child to be laid out.
     */
    private void smoothScrollToItem(RecyclerView recyclerView, int position) {
        // Layout positions of the first and last attached children mark the visible range.
        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // A target above the visible range is reached with the standard smooth scroll.
        if (position < firstPosition) {
            recyclerView.smoothScrollToPosition(position);
            return;
        }
        // Visible target: scroll by that child's top offset so the item lands at the list's top
        // edge; childIndex is its index among attached children, e.g. target 7 with first visible 5
        // gives child 2.
        if (position <= lastPosition) {
            int childIndex = position - firstPosition;
            // Guards against a child index outside the attached children before getChildAt is
            // called.
            if (childIndex < 0 || childIndex >= recyclerView.getChildCount()) {
                return;
            }
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(childIndex).getTop());
            return;
        }
        // A target below the last visible child is scrolled toward, and its position and a flag
        // are stored in fields.
        recyclerView.smoothScrollToPosition(position);
        this.scrollTargetPos = position;
        this.needScrollToTarget = true;
    }

    /**
     * Requests the gift coupon for serialId and shares the returned link on WeChat; a 401 clears
     * stored preferences and sends the user to login.
     */
    private void presentCoupon(int serialId) {
        HashMap map = new HashMap();
        // action and bizType are fixed at 1; hideUserReferrer carries the checkbox state from the
        // dialog.
        map.put("action", 1);
        map.put("serialId", Integer.valueOf(serialId));
        map.put("bizType", 1);
        map.put("hideUserReferrer", Integer.valueOf(this.hideReferrer));
        RxHttpUtils.createApi(AndroidApi.class).sharePresentCoupons(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected String setTag() {
                return "取消网络请求PresentCourseActivity";
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String response) {
                try {
                    GiveCouponBean giveCouponBean = new Gson().fromJson(response, GiveCouponBean.class);
                    if (giveCouponBean.getCode() == 200) {
                        // On success, the returned data feeds the WeChat share built in shareUrl.
                        ZSVideoFragment.this.shareToWeixin(giveCouponBean.getData());
                    } else if (giveCouponBean.getCode() == 401) {
                        AppUtils.dealNet401();
                        SPUtils.clearAll();
                        AppUtils.goToOneLogin(ZSVideoFragment.this.getContext(), ZSVideoFragment.this.getActivity());
                    } else {
                        ToastUtils.showToast(giveCouponBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds an adapter over videoList when adapter is null, which happens on the first load and
     * after every filter change. With an existing adapter, notifyDataSetChanged runs only in the
     * refreshing branch, while the loading branch only calls loadMoreComplete.
     */
    private void setupListAdapter() {
        if (this.adapter == null) {
            this.adapter = new ZSListAdapter(this.videoList, LayoutInflater.from(getContext()), getActivity());
            this.listView.setAdapter(this.adapter);
            if (this.listView != null) {
                if (this.listView.isLoading()) {
                    this.listView.loadMoreComplete();
                } else if (this.listView.isRefreshing()) {
                    this.listView.refreshComplete();
                }
            }
        } else {
            if (this.listView != null) {
                if (this.listView.isLoading()) {
                    this.listView.loadMoreComplete();
                } else if (this.listView.isRefreshing()) {
                    this.listView.refreshComplete();
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
        // The row listener is re-attached on every call, and positions index straight into
        // videoList.
        this.adapter.setOnitemClickLintener(new ZSListAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // Status 2 opens the invite dialog and status 1 opens the video list activity with
                // productId and goodsId; any other status does nothing.
                if (ZSVideoFragment.this.videoList.get(position).getStatus() == 2) {
                    ZSVideoFragment.this.selectedSerialId = ZSVideoFragment.this.videoList.get(position).getSerialId();
                    ZSVideoFragment.this.showInviteDialog(ZSVideoFragment.this.selectedSerialId);
                    return;
                }
                if (ZSVideoFragment.this.videoList.get(position).getStatus() == 1) {
                    Intent intent = new Intent(ZSVideoFragment.this.getContext(), (Class<?>) ZsAllVideoListActivity.class);
                    intent.putExtra("productId", ZSVideoFragment.this.videoList.get(position).getProductId());
                    intent.putExtra("goodsId", ZSVideoFragment.this.videoList.get(position).getGoodsId());
                    ZSVideoFragment.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the invite dialog for serialId from stored profile values; needReEdit marks a jump to
     * the profile editor so onResume can reopen this dialog.
     */
    private void showInviteDialog(final int serialId) {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_demo_yaoqing_layout, (ViewGroup) null);
            TextView nameText = (TextView) dialogView.findViewById(R.id.tv_name);
            TextView phoneText = (TextView) dialogView.findViewById(R.id.tv_phone);
            ImageView qrImage = (ImageView) dialogView.findViewById(R.id.iv_ewm);
            CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.cb);
            TextView editInfoText = (TextView) dialogView.findViewById(R.id.tv_xiugai);
            ImageView closeImage = (ImageView) dialogView.findViewById(R.id.iv_close);
            ImageView avatarImage = (ImageView) dialogView.findViewById(R.id.iv_tx);
            TextView inviteText = (TextView) dialogView.findViewById(R.id.tv_yaoqing);
            // Name and phone come from stored preferences, each defaulting to an empty string.
            nameText.setText("" + ((String) SPUtils.get(Constant.realName, "")));
            phoneText.setText("手机号：" + ((String) SPUtils.get(Constant.userName, "")));
            // The checkbox starts from hideReferrer, so a reopened dialog keeps the earlier
            // choice.
            checkBox.setChecked(this.hideReferrer == 1);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        ZSVideoFragment.this.hideReferrer = 1;
                    } else {
                        ZSVideoFragment.this.hideReferrer = 0;
                    }
                }
            });
            if (!TextUtils.isEmpty((String) SPUtils.get(Constant.Useravatar, ""))) {
                qrImage.setVisibility(View.VISIBLE);
                // The avatar is center-cropped with rounded corners of 33 and cached on disk. The
                // memory cache is skipped, so each showing reloads it rather than reusing an
                // in-memory copy.
                Glide.with(this).load((String) SPUtils.get(Constant.Useravatar, "")).transform(new CenterCrop(), new GlideRoundTransform(getContext(), 33)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(avatarImage);
            }
            // With no stored QR, the image is hidden only when the dialog is reopened by onResume,
            // because needReEdit is still true at that point. Otherwise the image keeps the
            // layout's own content.
            if (TextUtils.isEmpty((String) SPUtils.get(Constant.wxerweima, ""))) {
                if (this.needReEdit) {
                    qrImage.setVisibility(View.GONE);
                } else {
                    qrImage.setVisibility(View.VISIBLE);
                }
            } else {
                qrImage.setVisibility(View.VISIBLE);
                Glide.with(this).load((String) SPUtils.get(Constant.wxerweima, "")).skipMemoryCache(true).into(qrImage);
            }
            final AlertDialog dialog = DialogUtils.ShowDialog318(dialogView, getContext());
            // Tapping either the QR image or the edit text sets needReEdit and opens the profile
            // editor through an app link, so onResume will reopen this dialog.
            qrImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZSVideoFragment.this.needReEdit = true;
                    dialog.dismiss();
                    AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", ZSVideoFragment.this.getContext(), "");
                }
            });
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            editInfoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZSVideoFragment.this.needReEdit = true;
                    dialog.dismiss();
                    AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", ZSVideoFragment.this.getContext(), "");
                }
            });
            // Invite clears needReEdit and requests the coupon for the serial captured when the
            // dialog was built.
            inviteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZSVideoFragment.this.needReEdit = false;
                    dialog.dismiss();
                    ZSVideoFragment.this.presentCoupon(serialId);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each status tab sets filterStatus to 0, 1 or 2, resets the page and adapter, and updates
        // selection before reloading. The chosen stage tab is kept, and ids other than these three
        // are ignored.
        int id = view.getId();
        if (id != R.id.tv_all) {
            if (id != R.id.tv_mianfei) {
                if (id == R.id.tv_yigou) {
                    this.filterStatus = 2;
                    this.currentPage = 1;
                    this.adapter = null;
                    this.tabAll.setSelected(false);
                    this.tabFree.setSelected(false);
                    this.tabPurchased.setSelected(true);
                    getData();
                    return;
                }
                return;
            }
            this.filterStatus = 1;
            this.currentPage = 1;
            this.tabAll.setSelected(false);
            this.tabFree.setSelected(true);
            this.tabPurchased.setSelected(false);
            this.adapter = null;
            getData();
            return;
        }
        this.filterStatus = 0;
        this.currentPage = 1;
        this.tabAll.setSelected(true);
        this.tabFree.setSelected(false);
        this.tabPurchased.setSelected(false);
        this.adapter = null;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Requests currentPage, which already points past the last page that loaded successfully.
        getData();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resets the page but keeps the adapter, so setupListAdapter takes the existing-adapter
        // path.
        this.currentPage = 1;
        getData();
    }

    /**
     * Reopens the invite dialog for the last chosen serial when returning from the profile editor;
     * the flag is cleared after showing so the dialog sees it and opens only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.needReEdit) {
            showInviteDialog(this.selectedSerialId);
            this.needReEdit = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the fragment becomes visible after its view exists and the previous
        // trigger did not load. Otherwise it re-arms needReload for the next trigger.
        if (isVisibleToUser && this.viewCreated && this.needReload) {
            this.needReload = false;
            this.adapter = null;
            // A visible reload restarts from page 1 with a new adapter but keeps the status and
            // stage filters.
            this.currentPage = 1;
            getData();
            return;
        }
        if (!this.needReload) {
            this.needReload = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Does nothing when the link is empty. The title falls back to one built from the product
     * name, and the thumbnail and description come from the response's share fields.
     */
    public void shareUrl(SHARE_MEDIA share_media, GiveCouponBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getLinkUrl())) {
            UMWeb web = new UMWeb(dataBean.getLinkUrl());
            if (dataBean.getShareTitle() != null && !TextUtils.isEmpty(dataBean.getShareTitle())) {
                web.setTitle("" + dataBean.getShareTitle());
            } else {
                web.setTitle("我为你购买了《" + dataBean.getProductName() + "》，赶快学习吧！");
            }
            web.setThumb(new UMImage(getContext(), dataBean.getShareLogo()));
            web.setDescription(dataBean.getShareContent());
            // Sharing goes through Umeng's ShareAction on the host activity, and results go to
            // shareListener.
            new ShareAction(getActivity()).withMedia(web).setPlatform(share_media).setCallback(this.shareListener).share();
        }
    }

    /**
     * Fixes the platform to WeChat for coupon shares.
     */
    private void shareToWeixin(GiveCouponBean.DataBean dataBean) {
        shareUrl(SHARE_MEDIA.WEIXIN, dataBean);
    }

    /**
     * Handles a ShuaXin event on the main thread. Because currentPage is not reset, it fetches the
     * next page and appends it; for example, after page 1 has loaded, the event requests page 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin shuaXin) {
        getData();
    }
}
