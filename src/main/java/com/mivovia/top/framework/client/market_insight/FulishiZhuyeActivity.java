/*
 * Shows one member's profile page: a header with name, intro, motto, type icon, avatar and
 * optional private and team intros, above a pull-to-refresh list of that member's videos. The
 * member id arrives as an intent extra in getLayoutId, init builds the header and scroll handling,
 * and intData triggers getData, whose response fills the header and list adapter. The left share
 * button calls requestShareInfo, which stores the share fields and opens a bottom popup through
 * goshare; each platform button there calls shareUrl. Scrolling fades the title bar in and hides
 * or shows an app-wide floating window, and EventBus events of two types close the page.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.MemberDetailsBean;
import com.mivovia.top.framework.client.bean.MemberShareBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TtuiChu;
import com.mivovia.top.framework.client.bean.TtuiChu1;
import com.mivovia.top.framework.client.bean.TtuiChu2;
import com.mivovia.top.framework.client.systempackage.systempackagePlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FulishiZhuyeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ac_title)
    TextView tvAcTitle;
    private TextView nameText;
    private TextView addressText;
    private TextView mottoText;
    private TextView privateIntroTitle;
    private TextView privateIntroText;
    private ImageView typeIcon;
    View headView;
    View placeholderView;
    private ImageView avatarImage;
    private TextView teamTitle, teamIntroText;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_reload)
    TextView tvReload;

    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;

    /**
     * Read once in getLayoutId with a default of 0 when the extra is missing, then sent as
     * "studentId" by both requests and forwarded to the share-picture screen.
     */
    private int studentId;
    /**
     * Stays null until the first successful detail load; getData's onError uses it to choose
     * between a toast (data already shown) and the full-page no-network layout.
     */
    private MemberDetailsBean.DataBean memberDetails;
    @BindView(R.id.tv_fx_left)
    TextView tv_fx_left;
    @BindView(R.id.tv_fx_right)
    TextView tv_fx_right;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    private View privateDivider, teamDivider;

    // 列表累计滚动距离
    int scrollOffset = 0;

    /**
     * Filled only by a successful requestShareInfo call and read later by shareUrl, so a share
     * always uses the most recently fetched values.
     */
    private String shareContent;
    private String shareTitle;
    private String shareLink;
    private String shareLogo;

    //请求分享接口
    private void requestShareInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);

        // Unlike getData, no loading dialog is passed to the scheduler transformer, so this
        // request runs without a visible progress indicator.
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .queryMemberShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A transport-level failure only shows the message; the share popup is not
                        // opened.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // A null bean falls through without any message, and any parse or
                            // field-access exception is caught below and only printed.
                            MemberShareBean bean = new Gson().fromJson(response, MemberShareBean.class);
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    //分享数据
                                    MemberShareBean.DataBean data = bean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLink = data.getShareLinkV3();
                                    shareLogo = data.getShareLogoV3();

                                    // The content text may be empty, but link, title and logo must
                                    // all be present; otherwise the popup is never shown and the
                                    // user only gets a toast.
                                    if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareLogo)) {
                                        goshare();
                                    } else {
                                        ToastUtils.showShort("暂不能分享");
                                    }
                                } else if (bean.getCode() == 401) {
                                    // Code 401 first runs the shared 401 handling and then the
                                    // token check with the server's message, which may route to
                                    // login.
                                    AppUtils.dealNet401();
                                    AppUtils.checkTokenToLogin(FulishiZhuyeActivity.this, FulishiZhuyeActivity.this, bean.getMsg());
                                } else {
                                    ToastUtils.showToast(bean.getMsg());
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the member details and is the single place that fills the header views and the video
     * adapter; it runs from intData and again from the reload button.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getmemberDetails(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // An error after a successful load keeps the existing content and only
                        // toasts; an error before any load swaps the list for the no-network
                        // layout, with null checks in case the views are not bound.
                        try {
                            if (memberDetails != null) {
                                ToastUtils.showToast(errorMsg);
                            } else {
                                if (llNowifi != null)
                                    llNowifi.setVisibility(View.VISIBLE);
                                if (llNothing != null)
                                    llNothing.setVisibility(View.GONE);
                                if (recyclerview != null)
                                    recyclerview.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // Any response, even a non-200 code, hides the no-network layout and
                            // shows the list again before the body is parsed.
                            if (llNowifi != null)
                                llNowifi.setVisibility(View.GONE);
                            if (recyclerview != null)
                                recyclerview.setVisibility(View.VISIBLE);
                            MemberDetailsBean bean = new Gson().fromJson(response, MemberDetailsBean.class);
                            // Header views are dereferenced here without null checks, so init must
                            // have inflated the header before a response arrives.
                            if (bean.getCode() == 200) {
                                memberDetails = bean.getData();
                                if (memberDetails != null) {

                                    nameText.setText(memberDetails.getRealName());

                                    // A null value is shown as empty text.
                                    addressText.setText(memberDetails.getIntro());
                                    mottoText.setText(memberDetails.getMotto());

                                    // Each optional section is toggled as a group of title, text
                                    // and divider so an empty intro leaves no stray heading or
                                    // line; for example an empty private intro hides all three
                                    // while the team section can still show.
                                    if (!TextUtils.isEmpty(memberDetails.getPrivateIntro())) {
                                        privateIntroText.setVisibility(View.VISIBLE);
                                        privateIntroTitle.setVisibility(View.VISIBLE);
                                        privateDivider.setVisibility(View.VISIBLE);
                                        privateIntroText.setText("" + memberDetails.getPrivateIntro());
                                    } else {
                                        privateDivider.setVisibility(View.GONE);
                                        privateIntroText.setVisibility(View.GONE);
                                        privateIntroTitle.setVisibility(View.GONE);
                                    }

                                    if (!TextUtils.isEmpty(memberDetails.getTeamIntro())) {
                                        teamIntroText.setVisibility(View.VISIBLE);
                                        teamTitle.setVisibility(View.VISIBLE);
                                        teamDivider.setVisibility(View.VISIBLE);
                                        teamIntroText.setText("" + memberDetails.getTeamIntro());
                                    } else {
                                        teamDivider.setVisibility(View.GONE);
                                        teamIntroText.setVisibility(View.GONE);
                                        teamTitle.setVisibility(View.GONE);
                                    }

                                    // Only types 1, 2 and 3 set an icon; any other value leaves
                                    // whatever image the icon already had.
                                    if (memberDetails.getType() == 1) {
                                        typeIcon.setImageResource(R.mipmap.lishi);
                                    } else if (memberDetails.getType() == 2) {
                                        typeIcon.setImageResource(R.mipmap.gjlishi);
                                    } else if (memberDetails.getType() == 3) {
                                        typeIcon.setImageResource(R.mipmap.fulishi);
                                    }
                                    // Skipping the memory cache while keeping the disk cache makes
                                    // each load read the avatar from disk or network; on failure
                                    // the fallback drawable is shown.
                                    Glide.with(FulishiZhuyeActivity.this)
                                            .load(memberDetails.getAvatar())
                                            .apply(new RequestOptions().error(R.mipmap.kt)
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                                            .into(avatarImage);
                                    List<MemberDetailsBean.DataBean.VidListBean> vidList = memberDetails.getVidList();
                                    // A new adapter is built on every successful load, so a reload
                                    // replaces the whole list rather than appending to it.
                                    TeamJieShaoAdapter adapter = new TeamJieShaoAdapter(vidList, getLayoutInflater(), FulishiZhuyeActivity.this);
                                    recyclerview.setAdapter(adapter);
                                    adapter.setOnitemClickLintener(new TeamJieShaoAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            Intent intent;
                                            intent = new Intent(FulishiZhuyeActivity.this, systempackagePlayerActivity.class);
                                            // The click position is used directly as an index into
                                            // the captured vidList and also passed to the player
                                            // as "position".
                                            intent.putExtra("vediourl", vidList.get(position).getVid());
                                            intent.putExtra("type", "vedio");
                                            intent.putExtra("position", position);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else if (bean.getCode() == 401) {
                                AppUtils.dealNet401();
                                // Besides the 401 handling, a TtuiChu2 event is posted; this class
                                // subscribes only to TtuiChu and TtuiChu1, so that event does not
                                // close this page.
                                EventBus.getDefault().post(new TtuiChu2());
                                AppUtils.checkTokenToLogin(FulishiZhuyeActivity.this, FulishiZhuyeActivity.this, bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds and shows the bottom share popup; the popup view and window are recreated on every
     * call, so their fields always refer to the latest popup.
     */
    private void goshare() {
        // The floating window is hidden while the popup is open; it is shown again by the scroll
        // listener or onResume, not when the popup closes.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing())
                FloatWindow.get().hide();
        }
        popupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        //绑定布局中的控件
        TextView qqView = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView wxView = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView pyqView = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView quxiaoView = (TextView) popupView.findViewById(R.id.tv_quxiao);

        //为控件添加点击事件以及这个布局响应的动作
        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each platform button dismisses the popup first, guarded so a finishing activity
                // or an already closed popup is skipped, and then starts the share for its
                // platform.
                if (!activity.isFinishing() && sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing() && sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing() && sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quxiaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; the dismiss listener set in backgroundAlpha restores the
                // window brightness.
                if (!activity.isFinishing() && sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
        });
        // The window must exist before showAtLocation and before backgroundAlpha, which attaches
        // its dismiss listener to sharePopup.
        initPopupWindow();
        sharePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);//显示窗口
        backgroundAlpha(0.5f);//设置屏幕背景透明度，范围：0~1，0为完全透明，1为完全不透明
    }

    //设置弹窗popupWindow的属性
    private void initPopupWindow() {
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//后两个参数是窗口的长和宽
        sharePopup.setFocusable(true);//可聚焦
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);//设置窗口的动画效果
        //点击弹窗外部消失
        ColorDrawable dw = new ColorDrawable(0xb0000000);//设置阴影背景颜色，参数为16进制颜色值
        sharePopup.setBackgroundDrawable(dw);//点击弹窗外部，弹窗消失
    }

    //设置popupWindow弹出时的背景色
    public void backgroundAlpha(float f) {
        // Dims the activity window to the given alpha and registers a dismiss listener that resets
        // it to 1, so calling this before sharePopup exists would fail on the null window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
        //设置弹窗消失时的监听事件，以及背景色恢复
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//在popupWindow窗口消失时回调
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Adds the dim-behind flag on the activity window; the dismiss listener resets only alpha
        // and leaves this flag set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * Keeps the colour's red, green and blue channels and replaces its alpha.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The fraction is truncated to an int and used directly as the 0 to 255 alpha, so callers
        // pass an already scaled value such as 255 * f; for example 127.5 becomes 127.
        int alpha = (int) fraction;
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Created by goshare and initPopupWindow; the click listeners and dismiss listener read them
     * through the fields, so they reach the newest popup.
     */
    private View popupView;
    private PopupWindow sharePopup;

    @Override
    public int getLayoutId() {
        // The id is read here rather than in init because this method is where the intent is first
        // consulted in this class.
        studentId = getIntent().getIntExtra("studentId", 0);
        try {
            Window window = activity.getWindow();
            // The translucent flags are added and then cleared on the same window; the lasting
            // result is a layout drawn behind transparent status and navigation bars with the bar
            // backgrounds drawn by the window.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            Window window1 = activity.getWindow();
            window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window1.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window1.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window1.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.layout.activity_fulishizhuye;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registration is guarded so a repeated init does not register twice; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//订阅
        // The header is inflated without a parent and attached to the list below, and its child
        // views are kept in fields for getData to fill.
        headView = View.inflate(activity, R.layout.head_fulishi_layout, null);
        typeIcon = headView.findViewById(R.id.iv_type);
        avatarImage = headView.findViewById(R.id.iv_userimg);
        nameText = headView.findViewById(R.id.tv_name);
        addressText = headView.findViewById(R.id.tv_dizhi);
        mottoText = headView.findViewById(R.id.tv_zym);
        privateIntroTitle = headView.findViewById(R.id.tv_grjieshao_title);
        privateDivider = headView.findViewById(R.id.view1);
        teamDivider = headView.findViewById(R.id.view2);
        privateIntroText = headView.findViewById(R.id.tv_grjieshao);
        teamTitle = headView.findViewById(R.id.tv_team_title);
        teamIntroText = headView.findViewById(R.id.tv_team);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // The header must be added before an adapter is set, so it sits above the video items once
        // getData installs the adapter.
        recyclerview.addHeaderView(headView);

        // With a fraction of 1.0 the alpha becomes 1, so the title bar starts almost fully
        // transparent and the scroll listener raises it from there.
        rl_title.setBackgroundColor(changeAlpha(Color.parseColor("#F1C28C"), 1.0f));
        // The left button fetches fresh share data on each tap before showing the popup; the right
        // button opens the picture-share screen with the same member id.
        tv_fx_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestShareInfo();
            }
        });
        tv_fx_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FulishiZhuyeActivity.this, MemberSharePictureActivity.class);
                intent.putExtra("studentId", studentId);
                startActivity(intent);
            }
        });
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // One listener drives both the title-bar fade and the floating window visibility.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops, the floating window is shown again only if it is
                        // hidden and the application still holds a video view.
                        if (FloatWindow.get() != null) {
                            if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null)
                                FloatWindow.get().show();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:// 1RecyclerView 滑动时拖动状态
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: // 2RecyclerView 滑动时惯性状态
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // The offset is a running sum of dy values, so it tracks distance from the top
                    // only as long as every scroll event reaches this listener.
                    scrollOffset += dy;
                    int color = Color.parseColor("#F1C28C");
                    // At zero or below the colour is not updated, so the bar keeps the last alpha
                    // that was set.
                    if (scrollOffset > 0) {
                        if (scrollOffset > 0 && scrollOffset < 200) {
                            // Between 1 and 199 pixels the alpha ramps linearly; for example an
                            // offset of 50 gives f = 0.25 and alpha 255 * 0.25 = 63.75, truncated
                            // to 63, and any offset of 200 or more gives full alpha 255.
                            float f = (float) scrollOffset / (float) 200;
                            rl_title.setBackgroundColor(changeAlpha(color, 255 * f));
                        } else {
                            rl_title.setBackgroundColor(changeAlpha(color, 255));
                        }
                    }

                    // Scrolling up or a zero delta brings the floating window back under the same
                    // video-view condition as the idle state, while scrolling down hides it.
                    if (dy < 0 || dy == 0) {
                        if (FloatWindow.get() != null) {
                            if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null)
                                FloatWindow.get().show();
                        }
                    } else {
                        if (FloatWindow.get() != null) {
                            if (FloatWindow.get().isShowing())
                                FloatWindow.get().hide();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * EventBus dispatches by event type, so this and the TtuiChu overload both close the page on
     * the main thread; the isFinishing check avoids calling finish twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu1 chu) {
        if (!isFinishing())
            finish();
    }

    /**
     * Reload reruns the full detail request, which on success hides the no-network layout again.
     */
    @OnClick({R.id.iv_back, R.id.tv_jiejue, R.id.tv_reload})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jiejue:
                intent = new Intent(FulishiZhuyeActivity.this, WifiStateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_reload:
                getData();
                break;
        }
    }

    /**
     * Initial data load for the page; its header views must already be bound by init.
     */
    @Override
    public void intData() {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu chu) {
        if (!isFinishing())
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the finished activity no longer receives logout
        // events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the floating window, if one exists, is shown and repositioned, even if it
        // was hidden by scrolling or the share popup.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.85f);
        }
    }


    /**
     * Start, result and cancel are ignored; only an error gives feedback, with the added empty
     * string turning a null message into the text "null".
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
     * Builds a web share from the fields stored by requestShareInfo, so it relies on that call
     * having succeeded first.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        //组件创建
        try {
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(this, R.drawable.top1));  //缩略图
            web.setThumb(new UMImage(this, shareLogo));  //缩略图
            web.setDescription(shareContent);//描述
            // The platform chosen in the popup decides the target; results come back through
            // shareListener.
            new ShareAction(this).withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            // Any exception while building or starting the share shows the same toast used when
            // share data is incomplete.
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

}
