/*
 * Shows a paged, pull-to-refresh list of notes for one subject, fetched as JSON through
 * RxHttpUtils and parsed with Gson into HomePageBean1. The pageNo field is the shared cursor:
 * loadNotes and loadNotesWithDialog request it, clear noteList when it is 1 and append otherwise,
 * then increment it and call refreshAdapter, which builds or notifies FindNoteAdapter and rewires
 * its share, like and delete callbacks. Pull-to-refresh resets pageNo to 1 and load-more reuses
 * it, while a successful delete and the BianjireFresh event drop the adapter so it is rebuilt.
 * Sharing runs loadShareInfo, then goshare, then shareUrl, with the four share fields filled
 * before the popup opens. refreshAdapter uses recyclerView without a null check, so init must have
 * looked up the views before any load completes.
 */
package com.mivovia.top.framework.client.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.BianjireFresh;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReviewShareBean;
import com.mivovia.top.framework.client.findfragment.FindNoteAdapter;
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
 * Acts as its own click listener for the reload, login and network-help views, and as the list's
 * refresh and load-more listener.
 */
public class LiuYanActivity extends BaseActivity implements View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Bound by ButterKnife; loadNotes sets its text to the review page title from each successful
     * response.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from the launching intent in init, defaulting to 0, and sent as "subjectId" with every
     * list request.
     */
    private int subjectId;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Its isLoading and isRefreshing flags decide whether loadMoreComplete or refreshComplete
     * closes the indicator after a request.
     */
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Shown when the first page comes back with no notes, and hidden when it has some.
     */
    private LinearLayout emptyLayout;
    private LinearLayout loginLayout;
    private TextView loginText;
    private TextView nothingText;
    private TextView subtitleText;
    private TextView hintText;
    /**
     * Shown on a failed request only while noteList is empty, and hidden on any successful
     * response.
     */
    private LinearLayout noWifiLayout;
    private TextView reloadText;
    private TextView resolveText;

    /**
     * Created once in init; only loadNotesWithDialog passes it to switchSchedulers, so only the
     * reload button shows it.
     */
    public MyTopLoadingDialog loading_dialog;//加载动画
    /**
     * A null value makes the next refreshAdapter call build and attach a new adapter; init, a
     * successful delete and the refresh event set it to null.
     */
    private FindNoteAdapter adapter;
    private boolean hasLoaded = false;
    /**
     * Next page to request, starting at 1 and incremented only after a successful response with
     * data, so a failed load-more retries the same page.
     */
    private int pageNo = 1;
    /**
     * Rows shown by the adapter; the positions passed to the adapter callbacks index into this
     * list.
     */
    private List<HomePageBean1.DataBean.NoteListBean> noteList = new ArrayList<>();
    /**
     * 标记是请求了登录入口
     */
    private boolean loginRequested = false;
    /**
     * Sent as "sort" with each list request; the shown code never changes it from 1.
     */
    private int sortOrder=1;
    //分享
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    /**
     * Recreated on each goshare; backgroundAlpha attaches its dismiss listener, so it must exist
     * before that call.
     */
    private PopupWindow sharePopup;
    private View popupView;
    private String shareLogo;
    private TextView emptyHintText;

    @Override
    public int getLayoutId() {
        // Layout resource handed to BaseActivity for this screen.
        return R.layout.activity_liuyan;
    }


    @Override
    public void intData() {
        // First load asks for page 1 of size 10, because pageNo starts at 1.
        loadNotes(pageNo, 10);
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter() {
        // The first call after the adapter is dropped builds it from noteList and attaches it in
        // place of notifying; either branch closes whichever indicator is running. The three
        // listeners below are set again on every call, replacing the ones set last time.
        if (adapter == null) {
            adapter = new FindNoteAdapter(noteList, LayoutInflater.from(this), this, this);

            recyclerView.setAdapter(adapter);
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {
            if (recyclerView != null) {
                // The adapter is notified of the changed list on every path, after the
                // indicator is closed.
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
            adapter.notifyDataSetChanged();
        }

        //分享
        adapter.setOnitemClickShareLintener(new FindNoteAdapter.OnitemClickShare() {
            @Override
            public void onItemClick(int position) {
                // Reads the stored login flag, defaulting to false, so a user who is not logged in
                // is sent to the login flow instead of sharing.
                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    // The popup opens only after the share lookup for this row's noteId succeeds.
                    loadShareInfo(noteList.get(position).getNoteId());
                } else {
                    AppUtils.goToOneLogin(LiuYanActivity.this, LiuYanActivity.this);

                }

            }
        });
        //点赞
        adapter.setOnDianzanClickLintener(position -> {
            // likeNote does its own login check and rejects a note the user already liked.
            likeNote(position);
        });

        //删除评论
        adapter.setOnitemClickDeleteLintener(new FindNoteAdapter.OnitemClickDelete() {
            @Override
            public void onItemClickDelete(int position) {
                // A fresh confirmation dialog is inflated for each tap, and the listeners below
                // capture the tapped position.
                View view = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
                TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);

                AlertDialog dialog = DialogUtils.ShowDialog315(view, LiuYanActivity.this);
                dialog.setView(view);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // The dialog is dismissed first; the noteId is read from noteList at the
                        // moment of confirmation.
                        deleteReview(noteList.get(position).getNoteId(), position);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * The parameter pageNo is sent as "current", but the success path reads the field
     * LiuYanActivity.this.pageNo to decide between clearing and appending, so callers pass the
     * field.
     */
    private void loadNotes(int pageNo, int pageSize) {
        HashMap<String, Integer> params = new HashMap<String, Integer>();
        params.put("current", pageNo);
        params.put("subjectId", subjectId);
        params.put("size", 10);
        params.put("sort",sortOrder);
        // switchSchedulers is called without the loading dialog, so pull gestures show only the
        // list's own indicator.
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getMoreLianXi(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // The no-network layout appears only when nothing is listed, so a failed
                        // load-more keeps the rows already shown.
                        if (noteList != null && noteList.size() <= 0&&noWifiLayout!=null) {
                            noWifiLayout.setVisibility(View.VISIBLE);
                        }
                        // Closing the active indicator lets the user pull or scroll to load again
                        // after a failure.
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Any successful response hides the no-network layout, even one whose code
                        // is not 200.
                        if (noWifiLayout!=null){
                            noWifiLayout.setVisibility(View.GONE);
                        }

                        try {
                            // A malformed body or a null note list throws here; the exception is
                            // printed and the indicator block after the try still runs.
                            HomePageBean1 homePageBean = new Gson().fromJson(response, HomePageBean1.class);

                            // Only code 200 updates the list; any other code shows the server
                            // message and leaves pageNo unchanged.
                            if (homePageBean.getCode() == 200) {
                                HomePageBean1.DataBean homePageDataBean = homePageBean.getData();
                                if (homePageDataBean != null) {
                                   tvTitle.setText(homePageDataBean.getReviewPageTitle());

                                    // Example: a refresh sets pageNo to 1, so ten notes replace
                                    // the list and pageNo becomes 2; the next load-more asks for
                                    // current=2, appends ten more for 20 rows, and pageNo becomes
                                    // 3.
                                    if (LiuYanActivity.this.pageNo == 1) {
                                        noteList.clear();
                                        //更新问题列表
                                        noteList.addAll(homePageDataBean.getNoteList());
                                        // The empty layout is decided only for page 1; its text
                                        // joins a fixed prefix to the stored review business name,
                                        // with a default name when none is stored.
                                        if (noteList.size() == 0) {

                                            if (emptyLayout != null) {
                                                nothingText.setText("暂无" + SPUtils.get(Constant.ReviewBizName, "留言"));
                                                emptyLayout.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (emptyLayout != null) {
                                                emptyLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        noteList.addAll(homePageDataBean.getNoteList());
                                    }
                                    // Advancing only after the list is updated keeps pageNo
                                    // pointing at the next page not yet loaded.
                                    LiuYanActivity.this.pageNo++;
                                    refreshAdapter();
                                }


                            } else {
                                ToastUtils.showToast(homePageBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs on every success path, including non-200 codes and parse failures,
                        // so the indicator is not left spinning.
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }


                    }


                    @Override
                    protected String setTag() {
                        // Tag string this observer returns to the RxHttpUtils observer base.
                        return "取消网络请求LianXiFragment";
                    }
                });
    }

    /**
     * Used by the reload button with the loading dialog. Like loadNotes, it advances pageNo after
     * a successful response. Unlike loadNotes, it checks for an empty list after appending as well.
     */
    private void loadNotesWithDialog(int pageNo, int pageSize) {
        HashMap<String, Integer> params = new HashMap<String, Integer>();
        params.put("current", pageNo);
        params.put("subjectId", subjectId);
        params.put("size", 10);
        params.put("sort",sortOrder);
        // Unlike loadNotes, it uses AndroidApi and shows loading_dialog while the request runs;
        // its success path sets neither the title nor the empty text and leaves the indicator to
        // refreshAdapter.
        RxHttpUtils.createApi(AndroidApi.class)
                .getMoreLianXi(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // Same rule as loadNotes: the no-network layout only covers an empty list.
                        if (noteList != null && noteList.size() <= 0&&noWifiLayout!=null) {
                            noWifiLayout.setVisibility(View.VISIBLE);
                        }
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (noWifiLayout!=null){
                            noWifiLayout.setVisibility(View.GONE);
                        }
                        try {
                            HomePageBean1 homePageBean = new Gson().fromJson(response, HomePageBean1.class);

                            if (homePageBean.getCode() == 200) {
                                HomePageBean1.DataBean homePageDataBean = homePageBean.getData();
                                if (homePageDataBean != null) {
                                    if (LiuYanActivity.this.pageNo == 1) {
                                        noteList.clear();

                                        //更新问题列表
                                        noteList.addAll(homePageDataBean.getNoteList());
                                    } else {
                                        noteList.addAll(homePageDataBean.getNoteList());
                                    }
                                    // Example: with 10 rows on screen and an empty page 2, the
                                    // list stays at 10 and the empty layout is hidden.
                                    if (noteList.size() == 0) {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    LiuYanActivity.this.pageNo++;
                                    refreshAdapter();
                                }
                            } else {
                                ToastUtils.showToast(homePageBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                    @Override
                    protected String setTag() {
                        return "取消网络请求LianXiFragment";
                    }
                });
    }

    /**
     * Only onError acts, showing the throwable's message; appending "" turns a null message into
     * the text "null".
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
     * 显示分享弹窗
     */
    private void goshare() {
        // Hides the floating window while the share popup is up; the scroll listener in init shows
        // it again.
        if (FloatWindow.get()!=null){
            if (FloatWindow.get().isShowing()){
                FloatWindow.get().hide();
            }
        }
        // The popup content is inflated fresh each time, and each share button dismisses the popup
        // before sharing, which lets its dismiss listener restore the window alpha.
        popupView = LayoutInflater.from(LiuYanActivity.this).inflate(R.layout.hfpop_layout, null);
        TextView qq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView weixin = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView pengyouquan = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView cancel = (TextView) popupView.findViewById(R.id.tv_quxiao);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharePopup != null) {
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
                // shareUrl reads the share fields that loadShareInfo stored just before this popup
                // opened.
                shareUrl(SHARE_MEDIA.QQ);

            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharePopup != null) {
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }

                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharePopup != null) {
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharePopup != null) {
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
            }
        });


        // Must run before showAtLocation and backgroundAlpha, which both use the new sharePopup.
        initPopupWindow();

        sharePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half opacity; the dismiss listener set in backgroundAlpha
        // restores it to 1.
        backgroundAlpha(0.5f);

    }

    //初始化弹出框
    private void initPopupWindow() {
        // Full width and wrapped height, anchored at the bottom by goshare.
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // ARGB color with alpha 0xb0, a semi-transparent black behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(dw);

    }

    /**
     * 删除评论
     */
    private void deleteReview(int noteId, int pos) {
        // The note's id is sent under the key "reviewId".
        HashMap<String, Integer> params = new HashMap<String, Integer>();
        params.put("reviewId", noteId);
        RxHttpUtils.createApi(AndroidApi.class)
                .deleteReviews(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);

                            // On success, dropping the adapter and resetting pageNo to 1 makes
                            // loadNotes clear noteList and refreshAdapter build a new adapter from
                            // the reloaded first page.
                            if (baseBean.getCode() == 200) {
                                adapter = null;
                                pageNo = 1;
                                loadNotes(pageNo, 10);
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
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
                        return "取消网络请求MyNoteActivity";
                    }
                });

    }

    /**
     * 获取分享数据
     */
    private void loadShareInfo(int id) {
        // The map holds Object values, unlike the Integer maps used by the other requests.
        HashMap<String, Object> params = new HashMap<>();
        params.put("noteId", id);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryReviewShare(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // A failed share lookup shows the error message.
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            ReviewShareBean baseBean = new Gson().fromJson(response, ReviewShareBean.class);
                            // Code 200 with data stores the four share fields and opens the popup;
                            // 401 goes to AppUtils.dealNet401, and any other code shows the server
                            // message.
                            if (baseBean.getCode() == 200) {
                                if (baseBean.getData() != null) {
                                    ReviewShareBean.DataBean data = baseBean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }


                            } else if (baseBean.getCode() == 401) {
                                AppUtils.dealNet401();
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //点赞
    private void likeNote(int position) {
        // The login flag is checked first; a logged-out tap goes to the login flow as in the share
        // handler.
        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {

            // Already-liked notes are rejected locally from the row's isUserHasLiked flag, so no
            // request is sent for them.
            if (noteList.get(position).isUserHasLiked()) {

                ToastUtils.showToast("您已经点过赞了哦");
            } else {
                HashMap<String, Integer> params = new HashMap<String, Integer>();
                params.put("noteId", noteList.get(position).getNoteId());
                // The response is handled by DianZanObserver, which receives this activity.
                RxHttpUtils.createApi(AndroidApi.class)
                        .PushDianZan(params)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new DianZanObserver(LiuYanActivity.this));
            }
        } else {
            AppUtils.goToOneLogin(LiuYanActivity.this, LiuYanActivity.this);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BianjireFreshEvent(BianjireFresh mess) {
        // Runs on the main thread; dropping the adapter makes the next refreshAdapter call build a
        // new one after the list's auto refresh.
        adapter = null;
        recyclerView.setAutoRefresh();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha ranges from 0.0 (transparent) to 1.0 (opaque); goshare passes 0.5.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);


        // Registered here rather than in initPopupWindow, so sharePopup must already exist when
        // this runs.
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The guard avoids registering twice; onDestroy unregisters, so events stop when the
        // activity is gone.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();

        // A missing extra yields 0, which is then sent as the subject id.
        subjectId = intent.getIntExtra("subjectId", 0);



        iv_back.setOnClickListener(view -> {
            finish();
        });

        // These views are looked up by id here, while tvTitle and iv_back come from ButterKnife
        // bindings.
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recyclerview);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_nothing);
        loginText = (TextView) findViewById(R.id.tv_login);
        loginText.setOnClickListener(this);
        nothingText = (TextView) findViewById(R.id.tv_nothing);

        loginLayout = (LinearLayout) findViewById(R.id.ll_login);
        reloadText = (TextView) findViewById(R.id.tv_reload);
        reloadText.setOnClickListener(this);
        resolveText = (TextView) findViewById(R.id.tv_jiejue);
        resolveText.setOnClickListener(this);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi);

        // Ensures the first successful load builds and attaches a new adapter.
        adapter = null;

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        // Created only if absent, so repeated init calls reuse one dialog.
        if (loading_dialog == null) {
            loading_dialog = new MyTopLoadingDialog(LiuYanActivity.this);
        }

        // The floating window is shown only when it exists, is hidden and the application holds a
        // non-null torlevoVideoView.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops the floating window is brought back if those conditions
                // hold.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //显示悬浮窗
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
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A zero or negative dy shows the floating window and a positive dy hides it, so
                // it disappears only while dy is positive.
                if (dy < 0 || dy == 0) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }


                } else {
                    //隐藏悬浮窗
                                if (FloatWindow.get() != null) {
                                    if (FloatWindow.get().isShowing()) {
                                        FloatWindow.get().hide();
                                    }
                                }
                            }


                        }

        });

    }

    @Override
    public void onClick(View v) {
        // The reload button requests the current pageNo, so after a failed first load, with pageNo
        // still 1, it fetches page 1 again.
        switch (v.getId()) {
            case R.id.tv_reload:
                loadNotesWithDialog(pageNo, 10);

                break;
            case R.id.tv_login:
                // Acts only when AppUtils.isFastClick returns true, and marks that the login entry
                // was used.
                if (AppUtils.isFastClick()) {
                    loginRequested = true;
                    AppUtils.goToOneLogin(LiuYanActivity.this, LiuYanActivity.this);

                }
                break;
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(this, WifiStateActivity.class));
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the event bus drops this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to 1 makes the success path clear noteList before adding the new page.
        pageNo = 1;
        loadNotes(pageNo, 10);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // pageNo already points at the next unloaded page, because each success increments it.
        loadNotes(pageNo, 10);
    }

    /**
     * Shares a web link with the stored title, description and thumbnail to the chosen platform,
     * such as QQ, WEIXIN or WEIXIN_CIRCLE.
     */
    public void shareUrl(SHARE_MEDIA name) {
        try {
            // Any empty share field ends the call without a message, before any share object is
            // built.
            if (TextUtils.isEmpty(shareLink)) return;
            if (TextUtils.isEmpty(shareTitle)) return;
            if (TextUtils.isEmpty(shareContent)) return;
            if (TextUtils.isEmpty(shareLogo)) return;
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            // The thumbnail is set first to a bundled drawable and then to the remote logo from
            // shareLogo.
            UMImage thumb = new UMImage(this, R.drawable.top1);
            web.setThumb(thumb);  //缩略图
            UMImage image = new UMImage(this, shareLogo);
            web.setThumb(image);
            web.setDescription(shareContent);//描述
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(name)
                    .setCallback(shareListener).share();
        } catch (Exception e) {
            // Any exception while building or starting the share is printed and reported with a
            // short toast.
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }


}
