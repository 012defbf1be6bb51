/*
 * Shows a member-only space screen: getData fetches the member index as a JSON string, parses it
 * with Gson and, for members, fills a reusable header view with profile images and a two-part
 * service list, then hands the header, the module list and a fresh footer to a new
 * HYSpaceMultipleAdapter. Non-members, network failures and parse errors switch the screen to an
 * empty-state or no-network panel instead. The service lists toggle between a collapsed subset and
 * the full set by rebuilding their adapters from fields filled on load. A scroll listener fades in
 * the title bar, slides the helper button out and back, and hides or shows the global float
 * window. EventBus events finish the screen, with registration tied to init and onDestroy.
 */
package com.mivovia.top.framework.client.huiyuanzhuanshu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.QuanYILeftAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.InstituteMemberBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TtuiChu;
import com.mivovia.top.framework.client.bean.TtuiChu1;
import com.mivovia.top.framework.client.bean.TtuiChu2;
import com.mivovia.top.framework.client.firstfragment.ServiceRightAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员专属空间
 */
public class HYZSKongjActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_ac_title)
    TextView tvAcTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.rl_kfzhushou)
    RelativeLayout rl_kfzhushou;

    /**
     * Inflated once in init and reused on every successful load as the header of a newly created
     * module adapter; it holds the profile card and both service lists.
     */
    View headView;
    View footView;
    private HYSpaceMultipleAdapter moduleAdapter;
    /**
     * Mirrors the server flag; when false the membership block in the header is hidden and its
     * lists are not rebuilt.
     */
    private boolean showMemberService;
    private RecyclerView recyclerview_left;
    private RecyclerView recyclerview_right;
    private TextView checkallmore;
    private TextView tv_service_title;

    private ImageView iv_huizhang;
    private TextView tv_titletag;
    private ImageView iv_tag;
    private ImageView iv_userimg;
    private TextView tv_subtitle;
    private TextView tv_name;
    private TextView tv_service_mark;
    /**
     * Null until the first response with code 200; onError checks it to choose between a toast
     * over existing content and the no-network panel, and the helper button reads its customer
     * route from it.
     */
    private InstituteMemberBean.DataBean dataBean;
    private ServiceRightAdapter rightAdapter;
    private List<InstituteMemberBean.DataBean.MemberServiceBean.DescListBean> descList;
    private QuanYILeftAdapter leftAdapter;
    /**
     * Cutoff sent by the server: the collapsed left list keeps name entries with index up to and
     * including this value, and the collapsed right adapter receives it as its count.
     */
    private int showServiceCount;
    private InstituteMemberBean.DataBean.StudentInfoBean studentInfo;
    private LinearLayout rl_membership;
    /**
     * Rebuilt on each load from the server's name list; the expand toggle swaps the left adapter
     * between this collapsed subset and allNameList below.
     */
    private ArrayList<InstituteMemberBean.DataBean.MemberServiceBean.NameListBean> shownNameList = new ArrayList<>();
    private ArrayList<InstituteMemberBean.DataBean.MemberServiceBean.NameListBean> allNameList = new ArrayList<>();


    /**
     * Besides returning the layout, this configures the window; after the flag sequence the net
     * state is translucent flags cleared, content laid out fullscreen and stable behind the
     * navigation bar, and both system bars drawn by the app in a transparent color, so the layout
     * sits beneath them.
     */
    @Override
    public int getLayoutId() {
        Window window =activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        Window window1 =activity.getWindow();
        window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window1.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the status and navigation bar colors
        // set next to take effect.
        window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window1.setStatusBarColor(Color.TRANSPARENT);
        window1.setNavigationBarColor(Color.TRANSPARENT);

        return R.layout.activity_kongj_hy;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The isRegistered guard prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().register(this);
        //添加头布局
        headView = View.inflate(activity, R.layout.head_zhuanshu_space_layout, null);
        // These views are looked up on headView rather than the activity layout, because the
        // header only joins the screen once it is added to the module adapter.
        rl_membership = headView.findViewById(R.id.rl_membership);
        iv_huizhang = headView.findViewById(R.id.iv_huizhang);
        iv_userimg = headView.findViewById(R.id.iv_userimg);
        iv_tag = headView.findViewById(R.id.iv_tag);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_titletag = headView.findViewById(R.id.tv_titletag);
        tv_subtitle = headView.findViewById(R.id.tv_subtitle);
        checkallmore = headView.findViewById(R.id.checkallmore);
        checkallmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The toggle keeps its state in its own label: while it reads "展开全部内容" the lists
                // are collapsed and a click expands them; any other label collapses them.
                if ("展开全部内容".equals(checkallmore.getText().toString())) {
                    Drawable drawableSen = getResources().getDrawable(R.mipmap.toprow_blue);
                    drawableSen.setBounds(0, 0, drawableSen.getMinimumWidth(), drawableSen.getMinimumHeight());
                    checkallmore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableSen, null);
                    checkallmore.setText("收起全部内容");

                    // Instead of updating the current adapters, both lists receive new ones: the
                    // left fed with every name entry, the right with descList and the count
                    // derived below.
                    leftAdapter = null;
                    leftAdapter = new QuanYILeftAdapter(allNameList, getLayoutInflater(), HYZSKongjActivity.this);
                    recyclerview_left.setAdapter(leftAdapter);
                    rightAdapter = null;
                    // The expanded view passes the size of the first desc list minus one as the
                    // count. When descList is missing or empty, showServiceCount is used instead.
                    int expandCount = (descList == null || descList.isEmpty() || descList.get(0).getDesc() == null)
                            ? showServiceCount : descList.get(0).getDesc().size() - 1;
                    rightAdapter = new ServiceRightAdapter(descList, getLayoutInflater(), HYZSKongjActivity.this, expandCount);
                    recyclerview_right.setAdapter(rightAdapter);

                } else {
                    // Collapsing restores the right arrow and label and rebuilds both adapters
                    // from shownNameList and showServiceCount, the same state a fresh load
                    // produces.
                    Drawable drawableSen = getResources().getDrawable(R.mipmap.right_row_blue);
                    drawableSen.setBounds(0, 0, drawableSen.getMinimumWidth(), drawableSen.getMinimumHeight());
                    checkallmore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableSen, null);
                    checkallmore.setText("展开全部内容");

                    leftAdapter = null;
                    leftAdapter = new QuanYILeftAdapter(shownNameList, getLayoutInflater(), HYZSKongjActivity.this);
                    recyclerview_left.setAdapter(leftAdapter);
                    rightAdapter = null;
                    rightAdapter = new ServiceRightAdapter(descList, getLayoutInflater(), HYZSKongjActivity.this, showServiceCount);
                    recyclerview_right.setAdapter(rightAdapter);
                }

            }
        });
        tv_service_title = headView.findViewById(R.id.tv_service_title);
        tv_service_mark = headView.findViewById(R.id.tv_service_mark);
        recyclerview_left = headView.findViewById(R.id.recyclerview_left);
        recyclerview_right = headView.findViewById(R.id.recyclerview_right);
        //垂直方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        tv_service_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // markRouteUrl is filled from the member service data on load; before that, or
                // when the server sends none, the tap does nothing.
                if (!TextUtils.isEmpty(markRouteUrl)) {
                    AppLinksUtil.getlinkport(markRouteUrl, HYZSKongjActivity.this);
                }
            }
        });
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens studentInfo's footer URL, the same value loaded as the image in iv_tag;
                // nothing happens before a member profile has been loaded.
                if (studentInfo != null) {
                    AppLinksUtil.getlinkport(studentInfo.getFooterUrl(), HYZSKongjActivity.this);
                }
            }
        });

        //水平方向
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);


        recyclerview_right.setLayoutManager(layoutManager1);


        // One listener drives three effects: the title bar fade in onScrolled, the helper button
        // slide on state changes, and showing or hiding the float window on both.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Dragging slides the helper button out; settling and idle both call
                // slideInHelper, each with its own animator, so the button returns after the
                // in-animation's start delay.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        slideInHelper();
                    }
                    break;
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        //与fling类似，松手后执行动画持续滚动的状态
                        scrolling = true;
                        slideInHelper();
                    }
                    break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        //手指拖动
                        scrolling = true;
                        slideOutHelper();
                    }
                    break;

                    default:

                }


                // When scrolling stops, the float window is shown again if it is hidden and the
                // application still holds a video view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //空闲
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {

                                FloatWindow.get().show();
                            }
                        }

                    }

                }
            }

            // Running sum of every dy reported, used as the list's distance from the top; it is
            // only ever changed by adding dy, so it assumes scrolling started at the top.
            int scrollOffset = 0;

            // Animates rl_kfzhushou to translationX 150 over 600 ms, pushing it to the right;
            // helperReady is false while this runs and becomes true when the animation ends.
            private void slideOutHelper() {

                if (rl_kfzhushou == null) return;
                helperReady = false;
                float x = rl_kfzhushou.getTranslationX();
                ObjectAnimator animator = ObjectAnimator.ofFloat(rl_kfzhushou, "translationX", 150);
                animator.setDuration(600);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        helperReady = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //dy:<0 表示手指向下滑动；dy:>0 表示手指向上滑动.

                scrollOffset = scrollOffset + dy;

                // Under 300 px of offset the title background is #3A4A5E with alpha offset / 300 *
                // 255; for example offset 150 gives 127.5, truncated to 127 in changeAlpha, and
                // from 300 on it is fully opaque. At zero or below the color is left as last set.
                if (scrollOffset > 0) {
                    if (scrollOffset > 0 && scrollOffset < 300) {
                        rl_title.setBackgroundColor(changeAlpha(Color.parseColor("#3A4A5E"), (float) scrollOffset / 300 * 255));

                    } else {
                        rl_title.setBackgroundColor(changeAlpha(Color.parseColor("#3A4A5E"), (float) 255));

                    }
                }

                // Content moving up (dy above 0) hides the float window; moving down shows it
                // again when a video view exists; a dy of 0 changes nothing.
                if (dy>=0){
                    if (dy!=0) {
                        if (FloatWindow.get() != null) {
                            if (FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();

                            }
                        }

                    }
                }else {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {

                                FloatWindow.get().show();
                            }
                        }

                    }
                }

            }


        });

        rl_kfzhushou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The catch also covers a tap before the first successful load, when dataBean
                    // is still null and this call throws a NullPointerException.
                    AppLinksUtil.getlinkport(dataBean.getWxCustomerRouteUrl(), HYZSKongjActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }


    boolean floatWindowShown = false;
    boolean helperReady = false;

    /**
     * Animates the helper button back to translationX 0 over 600 ms; while skipSlideDelay is false
     * it first waits 1200 ms.
     */
    private void slideInHelper() {

        if (rl_kfzhushou == null) return;
        float x = rl_kfzhushou.getTranslationX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(rl_kfzhushou, "translationX", 0);
        animator.setDuration(600);

        if (!skipSlideDelay) {
            animator.setStartDelay(1200);
        }

        animator.start();
    }


    boolean scrolling = false;

    private boolean autoSlideEnabled = true;
    private boolean skipSlideDelay = false;

    private String markRouteUrl;

    /**
     * Requests the member index with an empty parameter map through the library's scheduler
     * transformer, which is given the activity's loading_dialog; the body arrives as a raw string
     * and is parsed in onSuccess.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();

        RxHttpUtils.createApi(NewAndroidApi.class)
                .getInstituteMemberIndex(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            // A page that already holds data keeps it and only shows the error
                            // toast; a page with nothing loaded switches to the no-network panel,
                            // whose reload button calls getData again.
                            if (dataBean != null) {
                                ToastUtils.showToast(errorMsg);
                            } else {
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
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    protected void onSuccess(String sr) {
                        try {
                            // The no-network panel is hidden before parsing, so a successful
                            // reload after an error clears it; the catch below shows it again if
                            // parsing or binding throws.
                            if (llNowifi != null) {
                                llNowifi.setVisibility(View.GONE);
                            }

                            InstituteMemberBean instituteMemberBean = new Gson().fromJson(sr, InstituteMemberBean.class);
                            // Only code 200 binds data and 401 starts the login path; any other
                            // code leaves the views as they were, apart from the hidden no-network
                            // panel.
                            if (instituteMemberBean.getCode() == 200) {
                                dataBean = instituteMemberBean.getData();
                                showMemberService = dataBean.isIfShowMemberService();

                                if (tvAcTitle != null) {
                                    tvAcTitle.setText(dataBean.getTitle() + "");
                                }
                                // Members get the list with the profile header; non-members see
                                // the empty-state panel in place of the list.
                                if (dataBean.isIfMembership()) {
                                    studentInfo = dataBean.getStudentInfo();
                                    if (llNothing != null) {

                                        llNothing.setVisibility(View.GONE);
                                    }
                                    if (recyclerview != null) {

                                        recyclerview.setVisibility(View.VISIBLE);
                                    }
                                    if (studentInfo != null) {
                                        tv_name.setText(studentInfo.getRealName() + "  " + studentInfo.getUsername());
                                        tv_titletag.setText(studentInfo.getIntro() + "");
                                        tv_subtitle.setText(studentInfo.getMark() + "");
                                        // The background and footer images fall back to the kt
                                        // drawable and are cached on disk while skipping the
                                        // memory cache; the avatar is cropped by
                                        // GlideCircleTransform with txmoren as both placeholder
                                        // and error image.
                                        Glide.with(HYZSKongjActivity.this)
                                                .load(studentInfo.getBackgroundImgUrl())
                                                .apply(new RequestOptions().error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(iv_huizhang);
                                        Glide.with(HYZSKongjActivity.this)
                                                .load(studentInfo.getAvatar())
                                                .apply(new RequestOptions()
                                                        .placeholder(R.mipmap.txmoren)
                                                        .error(R.mipmap.txmoren)
                                                        .transform(new GlideCircleTransform(HYZSKongjActivity.this)))
                                                .into(iv_userimg);
                                        Glide.with(HYZSKongjActivity.this)
                                                .load(studentInfo.getFooterUrl())
                                                .apply( new RequestOptions().error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                                                .into(iv_tag);

                                    }
                                    if (showMemberService) {

                                        rl_membership.setVisibility(View.VISIBLE);

                                        InstituteMemberBean.DataBean.MemberServiceBean memberService = dataBean.getMemberService();
                                        if (memberService != null) {
                                            // Both lists are cleared before refilling so a reload
                                            // does not append a second copy of the previous
                                            // response.
                                            shownNameList.clear();
                                            allNameList.clear();

                                            showServiceCount = memberService.getShowServiceCount();
                                            tv_service_title.setText(memberService.getTitle() + "");

                                            if (!TextUtils.isEmpty(memberService.getMark())) {
                                                tv_service_mark.setText(memberService.getMark() + "");
                                                tv_service_mark.setVisibility(View.VISIBLE);

                                            } else {
                                                tv_service_mark.setVisibility(View.GONE);

                                            }
                                            markRouteUrl = memberService.getMarkRouteUrl();

                                            List<InstituteMemberBean.DataBean.MemberServiceBean.NameListBean> nameList = memberService.getNameList();
                                            // nameList is dereferenced without a null check, so a
                                            // null list throws here. The catch below then shows
                                            // the no-network panel with its reload button.
                                            allNameList.addAll(nameList);
                                            for (int i = 0; i < nameList.size(); i++) {
                                                // The test is i <= showServiceCount, so indices 0
                                                // through showServiceCount are kept: with
                                                // showServiceCount 2 and five names, the collapsed
                                                // list shows three; a negative count keeps none.
                                                if (i <= showServiceCount) {
                                                    shownNameList.add(nameList.get(i));

                                                }

                                            }
                                            //垂直方向
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(HYZSKongjActivity.this);
                                            layoutManager.setOrientation(RecyclerView.VERTICAL);
                                            recyclerview_left.setLayoutManager(layoutManager);
                                            // Each load binds the collapsed state: the left
                                            // adapter gets shownNameList and the right adapter
                                            // gets showServiceCount.
                                            leftAdapter = new QuanYILeftAdapter(shownNameList, getLayoutInflater(), HYZSKongjActivity.this);
                                            recyclerview_left.setAdapter(leftAdapter);
                                            // descList is kept in a field because the expand
                                            // toggle rebuilds the right adapter from it.
                                            descList = memberService.getDescList();
                                            rightAdapter = new ServiceRightAdapter(descList, getLayoutInflater(), HYZSKongjActivity.this, showServiceCount);
                                            recyclerview_right.setAdapter(rightAdapter);

                                        }


                                    } else {
                                        rl_membership.setVisibility(View.GONE);

                                    }

                                    List<InstituteMemberBean.DataBean.ModuleListBean> moduleList = dataBean.getModuleList();

                                    // Nulling first makes the check below always true, so every
                                    // successful load builds a new adapter and attaches the same
                                    // headView to it.
                                    moduleAdapter = null;
                                    if (moduleAdapter == null) {
                                        moduleAdapter = new HYSpaceMultipleAdapter(moduleList, HYZSKongjActivity.this);
                                    }


                                    moduleAdapter.addHeaderView(headView);
                                    recyclerview.setAdapter(moduleAdapter);
                                    moduleAdapter.setList(moduleList);


                                    footView = null;
                                    // A new footer is inflated for each load and added to that
                                    // load's adapter.
                                    footView = LayoutInflater.from(HYZSKongjActivity.this).inflate(R.layout.foot_layout, null);

                                    if (moduleAdapter != null) {

                                        moduleAdapter.addFooterView(footView);
                                    }


                                } else {
                                    if (llNothing != null) {

                                        llNothing.setVisibility(View.VISIBLE);
                                    }
                                    if (recyclerview != null) {

                                        recyclerview.setVisibility(View.GONE);
                                    }
                                }
                            } else if (instituteMemberBean.getCode() == 401) {
                                // The shared 401 handling runs, a TtuiChu2 event is posted to
                                // subscribers, and checkTokenToLogin receives the server message.
                                AppUtils.dealNet401();

                                EventBus.getDefault().post(new TtuiChu2());
                                AppUtils.checkTokenToLogin(HYZSKongjActivity.this, HYZSKongjActivity.this, instituteMemberBean.getMsg());
                            }


                        } catch (Exception e) {
                            // Any exception while parsing or binding, including a null name list,
                            // lands here and shows the no-network panel over both content views.
                            e.printStackTrace();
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


                    }


                });
    }

    /**
     * Finishes this screen when a TtuiChu1 event is posted; it runs on the main thread, and the
     * isFinishing check skips a second finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu1 error) {

        if (!isFinishing()) {

            finish();
        }

    }
    @Override
    public void intData() {

        // Starts the first load; the reload button later reaches the same getData.
        getData();
    }

    /**
     * ButterKnife binds these three ids; tv_reload repeats the whole load and tv_jiejue opens
     * WifiStateActivity.
     */
    @OnClick({R.id.iv_back, R.id.tv_reload, R.id.tv_jiejue})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reload://重新加载
                getData();
                break;
            case R.id.tv_jiejue://解决缺网
                Intent intent = new Intent(HYZSKongjActivity.this, WifiStateActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init, so EventBus no longer delivers events to this
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }

    /**
     * 用给定的透明度值替换颜色的透明度
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The second argument is used directly as the alpha channel after truncation to int, so
        // callers pass a value from 0 to 255 rather than a 0 to 1 fraction; 127.5 becomes 127.
        int alpha = (int) (fraction);
        return Color.argb(alpha, red, green, blue);
    }


    /**
     * Same handling as the TtuiChu1 subscriber: a TtuiChu event finishes this screen on the main
     * thread unless it is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu error) {

        if (!isFinishing()) {

            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded like every other FloatWindow use here; each resume repositions the window
        // through updateY.
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1, 0.9f);
        }

    }


}
