/*
 * Shows one class's space screen for the class id passed in the launching intent, loading it from
 * the server on every resume and filling a collapsing header and a module list from the reply. A
 * successful student reply fills the header and modules, a non-student reply shows the empty
 * layout, and a failed request before any data shows the no-network layout. The app bar listener
 * and the list scroll listener both drive the floating window, hiding or showing it as the header
 * expands or collapses and as the list scrolls. A tap on the my-space text loads the class list
 * into a picker dialog; choosing another class asks the server to switch and then reloads this
 * screen with the new id. EventBus links this screen to others: it finishes on TtuiChu or TtuiChu1
 * and posts TtuiChu2 after a 401 reply or a successful switch.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ManagerClassInfo;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TopicClassListBean;
import com.mivovia.top.framework.client.bean.TtuiChu;
import com.mivovia.top.framework.client.bean.TtuiChu1;
import com.mivovia.top.framework.client.bean.TtuiChu2;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.mivovia.top.framework.client.widget.NewSLDSpaceItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZSKongjActivity extends BaseActivity {
    @BindView(R.id.iv_bacg) ImageView iv_bacg;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_mark) TextView tvMark;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_userimg) ImageView ivUserimg;
    @BindView(R.id.iv_bg) ImageView ivBg;
    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.ll_nowifi) LinearLayout llNowifi;
    @BindView(R.id.collapsing) CollapsingToolbarLayout collapsing;
    @BindView(R.id.ll_nologin) LinearLayout llNologin;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.rl_login) RelativeLayout rlLogin;
    @BindView(R.id.ll_nothing) LinearLayout llNothing;
    @BindView(R.id.tv_myspace) TextView tvMyspace;
    @BindView(R.id.tv_ac_title) TextView tvAcTitle;
    /**
     * Created on the first successful student load and reused on later loads; cleared in
     * onDestroy.
     */
    private ZSSpaceChildMultipleItemQuickAdapter spaceAdapter;
    /**
     * Footer inflated once; non-null means it is already attached to spaceAdapter.
     */
    View footView;
    @BindView(R.id.tv_jiejue) TextView tvJiejue;
    @BindView(R.id.tv_reload) TextView tvReload;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_titletag) TextView tvTitletag;
    @BindView(R.id.tv_subtitle) TextView tvSubtitle;
    /**
     * Class whose data is shown; read from the intent, 0 when the extra is absent, and replaced
     * only after a successful class switch.
     */
    private int classId;
    /**
     * Data part of the last 200 reply, or null before one arrives; getData's error handler uses it
     * to choose between a toast and the no-network layout.
     */
    private ManagerClassInfo.DataBean classInfo;
    /**
     * True when the student belongs to more than one class; controls whether the my-space text
     * that opens the class picker is visible.
     */
    private boolean multiClassUser;

    @Override
    public int getLayoutId() {
        // The class id is read while the layout is requested, so a launch without the extra ends
        // up loading class 0.
        Intent intent=getIntent();
        classId = intent.getIntExtra("classId", 0);
        // On API 23 and above the status bar is made transparent and content is laid out under it,
        // so the header image reaches the top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        return R.layout.activity_kongj_zs;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Because content is drawn under the status bar, the toolbar's top padding grows by the
        // status bar height; for example a 63 px bar and 0 px padding give 63 px. If the system
        // dimen is not found, resourceId is 0 and the padding is unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            //  设置Toolbar顶边距为状态栏高度
            toolbar.setPadding(toolbar.getPaddingLeft(),
                    toolbar.getPaddingTop() + statusBarHeight,
                    toolbar.getPaddingRight(),
                    toolbar.getPaddingBottom());
        }

        // Switches the header between two looks: expanded shows a white title and back icon over a
        // transparent bar and hides the floating window, collapsed shows a dark title and icon on
        // white and shows the floating window again. Any other state leaves the views as they are.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                state.name();
                if (state == State.EXPANDED) {
                    tvAcTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    ivBack.setImageResource(R.mipmap.fhwhite);
                    appbar.setBackgroundColor(Color.TRANSPARENT);
                    ZSKongjActivity.this.activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                } else if (state == State.COLLAPSED) {
                    Window window = ZSKongjActivity.this.activity.getWindow();
                    // LIGHT_STATUS_BAR makes the status icons dark so they stay readable on the
                    // white bar set just below.
                    int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                    window.setStatusBarColor(Color.parseColor("#FFFFFF"));
                    appbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tvAcTitle.setTextColor(Color.parseColor("#333333"));
                    ivBack.setImageResource(R.mipmap.leftrow_gray);
                    // The window is shown only when it exists and is hidden, so repeated collapse
                    // events do not call show again.
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }
        });

        // Vertical list of parent modules, spaced by an item decoration sized from 7 dp through
        // DisplayUtil.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new NewSLDSpaceItemDecoration(DisplayUtil.dip2px(this, 7f)));

        // The floating window is hidden while the list moves toward later items and shown again
        // when it moves back or stops; showing here also requires that MyApplication holds a video
        // view.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops the window reappears, so it is not left hidden after a
                // fling toward later items ends.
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
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 or less counts as moving back toward the top; for example dy = -8 or 0
                // shows the window and dy = 12 hides it.
                if (dy <= 0) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                } else if (dy > 0) {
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
     * Empty; data is loaded from onResume instead.
     */
    @Override
    public void intData() {
    }

    /**
     * EventBus picks the handler by event type; both overloads close this screen, and the
     * isFinishing check skips a second finish when one is already under way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu event1) {
        if (isFinishing()) {
        } else {
            finish();
        }
    }

    /**
     * Same handling as above for TtuiChu1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu1 event11) {
        if (isFinishing()) {
        } else {
            finish();
        }
    }

    /**
     * Drops the adapter and footer references and unregisters from EventBus, so no event handler
     * runs on this destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (spaceAdapter != null) {
            spaceAdapter = null;
        }

        if (footView != null) {
            footView = null;
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on every return to this screen, so coming back from WifiStateActivity or any other
     * screen reloads the class; before that it calls updateY on the floating window when one
     * exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1, 0.90f);
        }
        getData(classId);
    }

    /**
     * Posts the class id to queryManagerClassIndex, passing loading_dialog to the scheduler
     * transformer, then parses the reply in onSuccess and updates the views.
     */
    private void getData(int classId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryManagerClassIndex(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failure after data has already been shown only toasts and keeps the
                        // old content; a failure before any data switches to the no-network layout
                        // with a dark title and back icon. Each view is null-checked before use.
                        try {
                            if (classInfo != null) {
                                ToastUtils.showToast(errorMsg);
                            } else {
                                if (tvAcTitle != null) {
                                    tvAcTitle.setTextColor(Color.parseColor("#111111"));
                                }
                                if (ivBack != null) {
                                    ivBack.setImageResource(R.mipmap.fhgray_xi);
                                }
                                if (llNowifi != null) {
                                    llNowifi.setVisibility(View.VISIBLE);
                                }
                                if (llNothing != null) {
                                    llNothing.setVisibility(View.GONE);
                                }
                                if (recyclerview != null) {
                                    recyclerview.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            // These three updates run before parsing, so a reply that later fails
                            // to parse still hides the no-network layout.
                            if (llNowifi != null) {
                                llNowifi.setVisibility(View.GONE);
                            }
                            if (tvAcTitle != null) {
                                tvAcTitle.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                            if (ivBack != null) {
                                ivBack.setImageResource(R.mipmap.fhwhite);
                            }
                            ManagerClassInfo userhomeInfo = new Gson().fromJson(data, ManagerClassInfo.class);
                            if (userhomeInfo.getCode() == 200) {
                                // classInfo is assigned before its null check, so a 200 reply
                                // without data resets it to null and the next failed request shows
                                // the no-network layout instead of a toast.
                                classInfo = userhomeInfo.getData();
                                // Returning here leaves the list and header as the previous load
                                // set them.
                                if (classInfo == null) return;
                                ManagerClassInfo.DataBean.StudentInfoBean studentInfo = classInfo.getStudentInfo();
                                if (studentInfo == null) return;
                                // Only student accounts get the header and module list; others
                                // fall to the empty layout below.
                                if (studentInfo.isStudent()) {
                                    multiClassUser = studentInfo.isMultiClassUser();
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.GONE);
                                    }
                                    if (recyclerview != null) {
                                        recyclerview.setVisibility(View.VISIBLE);
                                    }
                                    tvMyspace.setVisibility(multiClassUser ? View.VISIBLE : View.GONE);
                                    // The "" + prefix turns a null value into the text "null"
                                    // rather than throwing.
                                    tvAcTitle.setText("" + classInfo.getTitle());
                                    tvName.setText(studentInfo.getRealName() + " " + studentInfo.getUsername());
                                    tvMark.setText("" + studentInfo.getClassGroupName());
                                    // The position tag is shown only for a non-empty position.
                                    if (!TextUtils.isEmpty(studentInfo.getPosition())) {
                                        tvTitletag.setVisibility(View.VISIBLE);
                                        tvTitletag.setText("" + studentInfo.getPosition());
                                    } else {
                                        tvTitletag.setVisibility(View.GONE);
                                    }
                                    tvSubtitle.setText("" + studentInfo.getIntro());
                                    AppUtils.LoadInterImage1(ZSKongjActivity.this, studentInfo.getClassBackgroundImgUrl(), ivBg, 0);
                                    // The background image is cached on disk but skips the memory
                                    // cache, while the avatar below keeps memory caching and is
                                    // cropped by GlideCircleTransform; both show a local image
                                    // while loading or on error.
                                    Glide.with(ZSKongjActivity.this).load(studentInfo.getBackgroundImgUrl())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.mipmap.kt)
                                                    .error(R.mipmap.kt)
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .skipMemoryCache(true)
                                            ).into(iv_bacg);
                                    Glide.with(ZSKongjActivity.this).load(studentInfo.getAvatar())
                                            .apply(
                                                    new RequestOptions().placeholder(R.mipmap.txmoren)
                                                            .error(R.mipmap.txmoren)
                                                            .transform(new GlideCircleTransform(ZSKongjActivity.this))
                                            ).skipMemoryCache(false).into(ivUserimg);
                                    List<ManagerClassInfo.DataBean.ParentModuleListBean> parentModuleList = classInfo.getParentModuleList();
                                    // The adapter is created on the first load and kept; later
                                    // loads replace its items through setList.
                                    if (spaceAdapter == null) {
                                        spaceAdapter = new ZSSpaceChildMultipleItemQuickAdapter(parentModuleList, ZSKongjActivity.this);
                                    }
                                    recyclerview.setAdapter(spaceAdapter);
                                    spaceAdapter.setList(parentModuleList);
                                    // The footer view is inflated and added once, on the first
                                    // successful load, together with the adapter built once above.
                                    if (footView == null) {
                                        footView = LayoutInflater.from(ZSKongjActivity.this).inflate(R.layout.foot_layout, null);
                                        spaceAdapter.addFooterView(footView);
                                    }
                                } else {
                                    // Non-student reply: dark title and back icon, empty layout
                                    // shown, list hidden.
                                    tvAcTitle.setTextColor(Color.parseColor("#111111"));
                                    ivBack.setImageResource(R.mipmap.fhgray_xi);
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.VISIBLE);
                                    }
                                    if (recyclerview != null) {
                                        recyclerview.setVisibility(View.GONE);
                                    }
                                }
                            } else if (userhomeInfo.getCode() == 401) {
                                AppUtils.dealNet401();
                                EventBus.getDefault().post(new TtuiChu2());
                                AppUtils.checkTokenToLogin(ZSKongjActivity.this, ZSKongjActivity.this, userhomeInfo.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Back finishes, the wifi text opens WifiStateActivity, reload repeats getData with the
     * current class id, and my space loads the class picker.
     */
    @OnClick({R.id.iv_back, R.id.tv_reload, R.id.tv_jiejue, R.id.tv_myspace})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jiejue:
                Intent s3 = new Intent(this, WifiStateActivity.class);
                startActivity(s3);
                break;
            case R.id.tv_reload:
                getData(classId);
                break;
            case R.id.tv_myspace:
                loadTopicClasses();
                break;
        }
    }

    /**
     * 获取直属班级列表
     */
    private void loadTopicClasses() {
        // The request sends an empty map and no loading dialog; a failed request ends with no
        // message to the user.
        HashMap<String, Integer> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .gettopicClassList(map).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            TopicClassListBean userhomeInfo = new Gson().fromJson(data, TopicClassListBean.class);
                            // A 200 reply opens the picker, 401 handles the expired login and
                            // opens the login flow without posting TtuiChu2, and any other code
                            // toasts the server message.
                            if (userhomeInfo.getCode() == 200) {
                                showClassSelectDialog(userhomeInfo);
                            } else if (userhomeInfo.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(ZSKongjActivity.this, ZSKongjActivity.this);
                            } else {
                                ToastUtils.showToast(userhomeInfo.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the class picker; a null or empty class list toasts and returns without a dialog.
     */
    private void showClassSelectDialog(TopicClassListBean classListBean) {
        if (classListBean == null || classListBean.getData() == null ||
            classListBean.getData().getClassList() == null || classListBean.getData().getClassList().isEmpty()) {
            ToastUtils.showToast("暂无可选班级");
            return;
        }

        List<TopicClassListBean.DataBean.ClassListBean> classList = classListBean.getData().getClassList();

        final Dialog dialog = new Dialog(this, R.style.style_dialog1);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_class_select, null);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismissDialog(dialog, v));

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the current classId so it can tag that row.
        ClassSelectAdapter selectAdapter = new ClassSelectAdapter(classList, this.classId);
        recyclerView.setAdapter(selectAdapter);

        // Choosing the current class just closes the dialog; choosing another starts switchClass,
        // and the dialog closes at once while that request is still running.
        selectAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (ZSKongjActivity.this.classId == classList.get(position).getClassId()) {
                // 当前已在此班级，直接关闭弹窗
                dialog.dismiss();
                return;
            }
            if (ZSKongjActivity.this.classId != classList.get(position).getClassId()) {
                // 切课并刷新主数据
                int targetClassId = classList.get(position).getClassId();
                // The new class id is stored and loaded once the switch request succeeds, so
                // later resumes and reloads use the class the server has.
                switchClass(targetClassId);
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Tells the server about the class change; only on success is the class id stored, its data
     * loaded and TtuiChu2 posted so other screens refresh. Failures show a toast.
     */
    private void switchClass(int targetClassId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("classId", targetClassId);
        // getData is the only call in this screen that passes loading_dialog to the transformer;
        // this switch request does not.
        RxHttpUtils.createApi(NewAndroidApi.class)
                .postswitchClass(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            ZSKongjActivity.this.classId = targetClassId;
                            // TtuiChu2 is posted as soon as the reload request is started, not
                            // after it returns, so other screens may refresh before this one shows
                            // the new class.
                            getData(targetClassId);
                            // 切换成功后发送事件通知
                            EventBus.getDefault().post(new TtuiChu2());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Close-button handler for the picker; only the dialog is used.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Picker rows: each shows the class name through AppUtils.setTextColorForm and a tag on the
     * class matching selectedClassId.
     */
    private static class ClassSelectAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TopicClassListBean.DataBean.ClassListBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
        /**
         * Fixed when the adapter is built; a new adapter is made each time the picker opens, so it
         * reflects the class id at that moment.
         */
        private int selectedClassId;

        public ClassSelectAdapter(List<TopicClassListBean.DataBean.ClassListBean> data, int selectedClassId) {
            super(R.layout.item_class_select, data);
            this.selectedClassId = selectedClassId;
        }

        @Override
        protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TopicClassListBean.DataBean.ClassListBean item) {
            android.widget.TextView tvClassName = helper.findView(R.id.tv_class_name);
            android.widget.TextView tvTag = helper.findView(R.id.tv_tag);
            AppUtils.setTextColorForm(item.getClassName(), tvClassName, "#FF2D00", false);
            // For example with selectedClassId 12, the row for class 12 shows the tag and the row
            // for class 15 hides it; the else branch is needed because recycled rows could
            // otherwise keep a visible tag.
            if (selectedClassId == item.getClassId()) {
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
        }
    }
}
