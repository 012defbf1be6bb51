/*
 * Shows a signed-in user's personal space: a header card with profile and two menu buttons, a list
 * of modules, agreement-signing prompts and QR check-in codes for offline courses. The saved login
 * flag decides between a welcome layout and a fetch through loadData. A successful reply is stored
 * in exclusiveData, and bindUserInfo binds it to the header, the adapter and the agreement fields.
 * Adapter menu clicks go through handleMenuClick, which reads the stored goodsId, productId and
 * signStatus. Opening a QR code can start a 3-second poll through pollHandler and pollScanStatus.
 * The poll stops when the booking reaches status 10, when a reply brings no ticket or a non-200
 * code, when the dialog is closed or when the activity is destroyed, and EventBus events either
 * close or reload the page.
 */
package com.mivovia.top.framework.client.exclusivespace;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NoLoginBean;
import com.mivovia.top.framework.client.bean.QiandaoBean;
import com.mivovia.top.framework.client.bean.QieHUanZhang;
import com.mivovia.top.framework.client.bean.TeacherBean;
import com.mivovia.top.framework.client.bean.exclusivebean.ExclusiveSpaceBean;
import com.mivovia.top.framework.client.bean.exclusivebean.MaBean;
import com.mivovia.top.framework.client.exclusivespace.adapter.ExclusiveSpaceAdapter;
import com.mivovia.top.framework.client.minefragment.AgreementPdfActivity;
import com.mivovia.top.framework.client.minefragment.CanXunBookDetailActivity;
import com.mivovia.top.framework.client.minefragment.CanXunOrderActivity;
import com.mivovia.top.framework.client.minefragment.GuiJiActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专属空间页面（TOP行知会）
 * 用户未登录：显示欢迎页
 * 用户已登录：显示用户卡片+专属空间内容
 */
public class ExclusiveSpaceActivity extends BaseActivity {
    
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ac_title)
    TextView tvAcTitle;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    
    /**
     * Holds the module list plus the header card and footer views; its menu, seat and QR callbacks
     * lead into handleMenuClick, showSeatDialog and showQrDialog.
     */
    private ExclusiveSpaceAdapter adapter;
    /**
     * Null until the first reply with code 200; onResume loads only while it is null, and the
     * header click branches in onClick do nothing while it is null.
     */
    private ExclusiveSpaceBean.DataBean exclusiveData;
    /**
     * Copied from adapter.getMenuGoodsId() on every adapter menu click, just before
     * handleMenuClick, so the clickType 3 branch sends the goods id the adapter reported for that
     * click; it stays 0 until the first such click.
     */
    private int goodsId = 0;
    
    // 用户卡片相关View
    private RelativeLayout userCardLayout;
    /**
     * Hidden by showNoLoginView and made visible again only by bindUserInfo when the reply carries
     * a menu, so a reply without a menu leaves it in whatever state it had.
     */
    private LinearLayout menuLayout;
    private LinearLayout leftMenuLayout;
    private LinearLayout rightMenuLayout;
    /**
     * Opens the route URL from the user info block through the R.id.button case of onClick.
     */
    private Button userCardButton;
    /**
     * Always given the opposite visibility of loggedInLayout by showLoggedInView and
     * showNoLoginView, which check both for null before touching them.
     */
    private LinearLayout noLoginLayout;
    private LinearLayout loggedInLayout;
    private ImageView cardBgImage;
    private ImageView avatarImage;
    private TextView realNameText;
    private TextView mobileText;
    /**
     * Its text color, left-icon tint and rounded gradient background all come from the user info
     * colors in bindUserInfo; a click opens the binding screen.
     */
    private TextView switchAccountText;
    private TextView titleText;
    private TextView contentText;
    private TextView leftMenuTitle;
    private TextView leftMenuContent;
    private TextView rightMenuTitle;
    private TextView rightMenuContent;
    private ImageView leftMenuIcon;
    private ImageView rightMenuIcon;
    private TextView loginText;
    private ImageView noLoginImage;
    
    // 签署协议相关字段
    private int productId;
    /**
     * Starts empty rather than null; loadData overwrites it only when the reply has an agreement,
     * so otherwise it keeps the last value it had.
     */
    private String agreeTitle="";
    /**
     * Unsigned agreement PDF; the agreement dialog is auto-shown only when this is non-empty, and
     * clickType 6 sends it for statuses 5, 0 and -10.
     */
    private String agreementLinkUrl;
    /**
     * PDF sent instead of agreementLinkUrl when signStatus is 10.
     */
    private String userSignedLinkUrl;
    private String alertText;
    /**
     * Copied from the latest agreement; handleMenuClick and the agreement dialog's confirm button
     * both do nothing when it equals 11, and its value picks which PDF and ID-card flag are sent.
     */
    private int signStatus;
    /**
     * Sent as the isSignIDCard extra, converted to 1 or 0, for statuses 0 and -10 and from the
     * agreement dialog.
     */
    private boolean signIdCard;
    private String signRejectText;
    /**
     * Set before the request and cleared first thing in both callbacks, so a parse failure in
     * onSuccess cannot leave it set and block later loads.
     */
    private boolean requesting = false; // 防重复请求标志

    /**
     * Read from the launching intent with a default of 0.
     */
    private int returnActivity = 0;

    // 签署状态轮询相关字段
    private Handler pollHandler;
    /**
     * Shared by showQrDialog, its close button and pollScanStatus, so a poll can dismiss the
     * dialog that is open when the ticket reaches status 10.
     */
    private AlertDialog qrDialog;
    /**
     * Replaced on every QR open and recycled either by the close button or by a successful poll;
     * both paths check isRecycled first, so the bitmap is never recycled twice.
     */
    private Bitmap qrBitmap;
    /**
     * Captured when the QR dialog opens, -1 when the item has no booking; 0 starts polling, and
     * both the QR close button and a poll-triggered seat dialog reload the page only when it is 0.
     */
    private int bookingSignStatus; // 预订签署状态
    /**
     * Read by pollScanStatus for its goodsId and replaced on each QR open; while it is null the
     * poll returns without a request.
     */
    private ExclusiveSpaceBean.OfflineCourseItem selectedCourse; // 当前选中的离线课程（用于轮询）

    /**
     * The no-argument Handler constructor ties the handler to the Looper of the thread that
     * constructs the activity, so its messages are handled on that thread.
     */
    public ExclusiveSpaceActivity() {
        // 初始化Handler用于签署状态轮询
        pollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is the poll tick and message 0 only clears the queue; both first
                // remove pending 0 and 1 messages, so an earlier queued tick cannot fire a second
                // poll right after this one.
                switch (msg.what) {
                    case 0:
                        pollHandler.removeMessages(1);
                        pollHandler.removeMessages(0);
                        break;
                    case 1:
                        pollHandler.removeMessages(1);
                        pollHandler.removeMessages(0);
                        // The next tick is not queued here; pollScanStatus queues it from its
                        // callbacks, so ticks come 3 seconds after each reply rather than on a
                        // fixed clock.
                        pollScanStatus();
                        break;
                }
            }
        };
    }
    
    /**
     * Besides returning the layout, paints the status bar white; from Android M the
     * light-status-bar flag switches the bar icons to dark so they stay visible on white.
     */
    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            //设置状态栏的背景颜色
            window.setStatusBarColor(Color.WHITE);
            View decorView = window.getDecorView();
            //设置状态栏图标的颜色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
        return R.layout.activity_exclusive_space;
    }

    /**
     * Sets up refresh, the list with its header card and footer, and click wiring; the load itself
     * happens in checkLoginAndLoad, reached from intData and onResume.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard matters because EventBus throws when the same subscriber is registered
            // twice.
            EventBus.getDefault().register(this);
        }
        
        returnActivity = getIntent().getIntExtra("returnActivity", 0);

        // 初始化下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes false, so a manual refresh never pops up the agreement
                // dialog; if a load is already running the call returns at once, and that earlier
                // request's callback stops the spinner.
                loadData(false);
            }
        });
        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        tvAcTitle.setText("TOP行知会");
        
        // 初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        
        // 初始化adapter
        adapter = new ExclusiveSpaceAdapter(null,this);
        // The adapter starts with no data until bindUserInfo calls setData. A seat-info tap opens
        // the seat dialog only when the item has a booking, and passes isPolling false, so closing
        // that dialog never reloads.
        adapter.setOnSeatInfoClickListener(new ExclusiveSpaceAdapter.OnSeatInfoClickListener() {
            @Override
            public void onSeatInfoClick(ExclusiveSpaceBean.OfflineCourseItem item) {
                if(item==null)return;
                if(item.getBooking()==null)return;
                showSeatDialog(item.getBooking(),false);
            }
        });
        adapter.setOnYPMClickListener(new ExclusiveSpaceAdapter.OnYPMClickListener() {
            @Override
            public void onYPMClick(ExclusiveSpaceBean.OfflineCourseItem item) {
                if(item==null)return;
                // Null items are dropped here; showQrDialog also ignores fast repeated taps.
                showQrDialog(item);
            }
        });
        adapter.setOnMenuClickListener((menuItem) -> {
            // 处理菜单点击事件
            goodsId = adapter.getMenuGoodsId();
            handleMenuClick(menuItem);
        });
        recyclerview.setAdapter(adapter);
        
        // 添加Header视图（用户卡片）
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_exclusive_space, null);
        // The header is inflated with no parent, so its views are found here rather than by
        // ButterKnife, and these fields stay null until this point.
        userCardLayout = headerView.findViewById(R.id.rl_user_card);
        userCardButton = headerView.findViewById(R.id.button);
        noLoginLayout = headerView.findViewById(R.id.ll_no_login);
        loggedInLayout = headerView.findViewById(R.id.ll_logged_in);
        cardBgImage = headerView.findViewById(R.id.iv_card_bg);
        avatarImage = headerView.findViewById(R.id.iv_avatar);
        realNameText = headerView.findViewById(R.id.tv_real_name);
        mobileText = headerView.findViewById(R.id.tv_mobile);
        switchAccountText = headerView.findViewById(R.id.tv_switch_account);
        titleText = headerView.findViewById(R.id.tv_title);
        contentText = headerView.findViewById(R.id.tv_content);
        menuLayout = headerView.findViewById(R.id.ll_menu);
        leftMenuLayout = headerView.findViewById(R.id.ll_menu_left);
        rightMenuLayout = headerView.findViewById(R.id.ll_menu_right);
        leftMenuTitle = headerView.findViewById(R.id.tv_menu_title_left);
        leftMenuContent = headerView.findViewById(R.id.tv_menu_content_left);
        rightMenuTitle = headerView.findViewById(R.id.tv_menu_title_right);
        rightMenuContent = headerView.findViewById(R.id.tv_menu_content_right);
        leftMenuIcon = headerView.findViewById(R.id.iv_menu_icon_left);
        rightMenuIcon = headerView.findViewById(R.id.iv_menu_icon_right);
        loginText = headerView.findViewById(R.id.tv_login);
        noLoginImage = headerView.findViewById(R.id.iv_no_login);
        
        adapter.addHeaderView(headerView);
        
        // 添加Footer视图
        View footerView = LayoutInflater.from(this).inflate(R.layout.foot_layout, null);
        adapter.addFooterView(footerView);
        
        // 设置点击事件
        loginText.setOnClickListener(this::onClick);
        // All header clicks share onClick, which tells them apart by view id; only iv_back comes
        // through the @OnClick annotation.
        switchAccountText.setOnClickListener(this::onClick);
        leftMenuLayout.setOnClickListener(this::onClick);
        rightMenuLayout.setOnClickListener(this::onClick);

        userCardButton.setOnClickListener(this::onClick);
    }
    
    /**
     * 检查登录状态并加载数据
     */
    private void checkLoginAndLoad() {
        // Reads the saved login flag, defaulting to false; the logged-out branch sends no request,
        // and onResume calls this again while no data is stored.
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            // 已登录，显示用户卡片，加载数据
            showLoggedInView();
            // Passes true so the agreement dialog may open automatically after this first load.
            loadData(true);
        } else {
            // 未登录，显示欢迎页
            showNoLoginView();
        }
    }
    
    /**
     * 显示已登录状态的视图
     */
    private void showLoggedInView() {
        if (noLoginLayout != null) {
            noLoginLayout.setVisibility(View.GONE);
        }
        if (loggedInLayout != null) {
            loggedInLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 显示未登录状态的视图
     */
    private void showNoLoginView() {
        // The menu row is hidden as well, and only bindUserInfo shows it again.
        if (noLoginLayout != null) {
            noLoginLayout.setVisibility(View.VISIBLE);
        }
        if (loggedInLayout != null) {
            loggedInLayout.setVisibility(View.GONE);
        }
        if(menuLayout!=null){
            menuLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * 加载数据
     * @param isFirstLoad 是否首次加载
     */
    private void loadData(boolean isFirstLoad) {
        // 防重复请求：如果正在请求中，直接返回
        if (requesting) {
            // A second call while a request is running is dropped along with its isFirstLoad
            // value; for example, a QieHUanZhang event that arrives during a refresh does not
            // cause a reload.
            return;
        }
        
        requesting = true;
        
        // The request sends no parameters.
        HashMap<String, Object> params = new HashMap<>();
        
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getExclusiveSpace(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On any request error the flag and spinner are reset, the message is
                        // shown and the whole page closes, so there is no error state to retry
                        // from.
                        requesting = false;
                        swipeRefresh.setRefreshing(false);
                        ToastUtils.showToast(errorMsg);
                        finish();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        requesting = false;
                        swipeRefresh.setRefreshing(false);
                        
                        try {
                            // A reply that cannot be parsed, or that parses to null, ends in the
                            // catch below and leaves exclusiveData unchanged.
                            ExclusiveSpaceBean bean = new Gson().fromJson(s, ExclusiveSpaceBean.class);
                            
                            if (bean.getCode() == 200) {
                                exclusiveData = bean.getData();
                                // productId and agreeTitle are copied before binding because
                                // handleMenuClick, showTeacherDialog and the agreement screens
                                // read them from fields.
                                productId = exclusiveData.getProductId();
                                if(exclusiveData.getAgreement() != null){
                                    agreeTitle = exclusiveData.getAgreement().getAgreeTitle();
                                }
                                // 绑定数据
                                bindUserInfo(isFirstLoad);
                            } else if (bean.getCode() == 401) {
                                // Code 401 goes to the app's token handling; any other non-200
                                // code changes nothing except the spinner.
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(ExclusiveSpaceActivity.this, ExclusiveSpaceActivity.this, bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    
    /**
     * 绑定用户信息
     * @param isFirstLoad 是否首次加载
     */
    private void bindUserInfo(boolean isFirstLoad) {
        // Binds the stored reply in order: user card, menu buttons, module list, then agreement
        // fields. Each block checks its own part for null, so a reply without user info still
        // binds the menu and modules.
        if (exclusiveData == null) {
            return;
        }
        ExclusiveSpaceBean.UserInfoBean userInfo = exclusiveData.getUserInfo();

        if (userInfo != null) {
            // 绑定真实姓名
            if (!TextUtils.isEmpty(userInfo.getRealName())) {
                // An empty value leaves the text the view already shows, which matters on refresh.
                realNameText.setText(userInfo.getRealName());
            }

            // finish() only schedules the close, so the remaining binding and agreement steps
            // below still run for a user below level 2.
            if(userInfo.getLevel() <2){
                finish();
            }

            // The second line shows the locally saved userName, not a field of the reply.
            String userName = SPUtils.get(Constant.userName, "");
            if (!TextUtils.isEmpty(userName)) {
                mobileText.setText(userName);
            }

            // 绑定卡片背景图
            if (!TextUtils.isEmpty(userInfo.getBackgroundImage())) {
                // skipMemoryCache(true) together with a full disk cache means each bind loads the
                // image from disk or the network rather than from memory.
                Glide.with(this)
                        .load(userInfo.getBackgroundImage())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(cardBgImage);
            }

            // 绑定头像
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                // Placeholder and error both use the default avatar, so a bad URL still shows it;
                // an empty URL skips loading and keeps whatever the view already had.
                Glide.with(this)
                        .load(userInfo.getAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.txmoren)
                                .error(R.mipmap.txmoren)
                                .transform(new GlideCircleTransform(ExclusiveSpaceActivity.this))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(avatarImage);
            }

            // 绑定标题
            if (!TextUtils.isEmpty(userInfo.getTitle())) {
                // The title color is applied only when a title is present; an invalid color string
                // such as "abc" makes Color.parseColor throw, and the title falls back to #C26D0C.
                titleText.setText(userInfo.getTitle());
                // 绑定标题字体颜色
                if (!TextUtils.isEmpty(userInfo.getTitleFontColor())) {
                    try {
                        titleText.setTextColor(Color.parseColor(userInfo.getTitleFontColor()));
                    } catch (Exception e) {
                        // 颜色解析失败，使用默认颜色
                        titleText.setTextColor(Color.parseColor("#C26D0C"));
                    }
                }
            }

            // 绑定用户姓名字体颜色
            if (!TextUtils.isEmpty(userInfo.getTitleFontColor())) {
                // The real name reuses the title color, but the color is applied even when the
                // title itself is empty.
                try {
                    realNameText.setTextColor(Color.parseColor(userInfo.getTitleFontColor()));
                } catch (Exception e) {
                    realNameText.setTextColor(Color.parseColor("#C26D0C"));
                }
            }

            // 绑定副标题
            if (!TextUtils.isEmpty(userInfo.getSubTitle())) {
                contentText.setText(userInfo.getSubTitle());
                // 绑定副标题字体颜色
                if (!TextUtils.isEmpty(userInfo.getSubtitleFontColor())) {
                    // Same fallback pattern for the subtitle, with #666666 as the default; the
                    // mobile line below reuses this color whether or not a subtitle exists.
                    try {
                        contentText.setTextColor(Color.parseColor(userInfo.getSubtitleFontColor()));
                    } catch (Exception e) {
                        contentText.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }

            // 绑定用户名字体颜色
            if (!TextUtils.isEmpty(userInfo.getSubtitleFontColor())) {
                try {
                    mobileText.setTextColor(Color.parseColor(userInfo.getSubtitleFontColor()));
                } catch (Exception e) {
                    mobileText.setTextColor(Color.parseColor("#666666"));
                }
            }

            // 绑定按钮字体颜色，并修改图标颜色
            if (!TextUtils.isEmpty(userInfo.getButtonFontColor())) {
                switchAccountText.setTextColor(Color.parseColor(userInfo.getButtonFontColor()));
                // 修改 drawableLeft 图标颜色
                android.graphics.drawable.Drawable drawableLeft = switchAccountText.getCompoundDrawables()[0];
                if (drawableLeft != null) {
                    // SRC_IN keeps the icon's shape from its alpha and replaces its colors with
                    // the button color.
                    drawableLeft.setColorFilter(
                        Color.parseColor(userInfo.getButtonFontColor()), 
                        android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }

            // 绑定按钮字体颜色
            if (!TextUtils.isEmpty(userInfo.getButtonFontColor())) {
                // The text color is set again inside a try, with white as the fallback when the
                // value does not parse.
                try {
                    switchAccountText.setTextColor(Color.parseColor(userInfo.getButtonFontColor()));
                } catch (Exception e) {
                    switchAccountText.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
            // 切换账号按钮背景渐变
            String btnBgGradientStart = userInfo.getBtnBgGradientStart();
            String btnBgGradientEnd = userInfo.getBtnBgGradientEnd();
            String borderGradientStart = userInfo.getBorderGradientStart();

            // The gradient background needs both stop colors; if either is missing the background
            // is left as it was.
            if (!TextUtils.isEmpty(btnBgGradientStart) && !TextUtils.isEmpty(btnBgGradientEnd)) {
                // If any of the three colors fails to parse, the exception skips the rest of this
                // block, and the earlier background and icon color stay.
                try {
                    android.graphics.drawable.GradientDrawable gradientDrawable = 
                        new android.graphics.drawable.GradientDrawable(
                            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{
                                Color.parseColor(btnBgGradientStart),
                                Color.parseColor(btnBgGradientEnd)
                            }
                        );
                    // 设置圆角（10dp）
                    float cornerRadius = 10 * getResources().getDisplayMetrics().density;
                    // Ten dp are converted to pixels with the screen density, e.g. 10 × 3.0 = 30
                    // px on a screen with density 3.0.
                    gradientDrawable.setCornerRadius(cornerRadius);

                    // 设置描边（如果提供了 borderGradientStart）
                    if (!TextUtils.isEmpty(borderGradientStart)) {
                        int borderColor = Color.parseColor(borderGradientStart);
                        // The stroke width is a raw 1 pixel, not scaled by density.
                        gradientDrawable.setStroke(1, borderColor);
                    }

                    switchAccountText.setBackground(gradientDrawable);
                    // 设置图标颜色为白色
                    android.graphics.drawable.Drawable drawableLeft = switchAccountText.getCompoundDrawables()[0];
                    if (drawableLeft != null) {
                        // With the gradient in place, setTint turns the left icon white.
                        drawableLeft.setTint(Color.WHITE); // 设置为白色
                    }
                } catch (Exception e) {
                    // 渐变解析失败，使用默认背景
                }
            }

        }
        
        if (exclusiveData.getMenu() != null) {
                // A menu object makes the row visible even when both of its buttons are null.
                menuLayout.setVisibility(View.VISIBLE);
                ExclusiveSpaceBean.MenuBean menu = exclusiveData.getMenu();
                // 绑定左侧菜单项
                ExclusiveSpaceBean.MenuButtonBean leftButton = menu.getLeftButton();
                // Title and content are set even when null; the icon keeps its current image when
                // the URL is empty and falls back to top1 when loading fails.
                if (leftButton != null) {
                    //标题
                    leftMenuTitle.setText(leftButton.getTitle());
                    //副标题
                    leftMenuContent.setText(leftButton.getContent());
                    //绑定图标
                   if (!TextUtils.isEmpty(leftButton.getIcon())) {
                       Glide.with(ExclusiveSpaceActivity.this)
                               .load(leftButton.getIcon())
                               .apply(new RequestOptions()
                                       .error(R.mipmap.top1)
                                       .placeholder(R.mipmap.top1)
                                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                                       .skipMemoryCache(true))
                               .into(leftMenuIcon);
                   }
                    //背景色
                   String bgColor = leftButton.getBgColor();
                    if (!TextUtils.isEmpty(bgColor)) {
                        try {
                            // Two equal stops make a solid fill; a GradientDrawable is used so
                            // that rounded corners can be applied.
                            android.graphics.drawable.GradientDrawable gradientDrawable = 
                                    new android.graphics.drawable.GradientDrawable(
                                            android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT,
                                            new int[]{
                                                    Color.parseColor(bgColor),
                                                    Color.parseColor(bgColor)
                                            }
                                    );
                           // Four dp become pixels by density, e.g. 4 × 2.0 = 8 px; an unparseable
                           // color is swallowed by the empty catch and the old background stays.
                           float cornerRadius = 4 * getResources().getDisplayMetrics().density;
                            gradientDrawable.setCornerRadius(cornerRadius);
                            leftMenuLayout.setBackground(gradientDrawable);
                        } catch (Exception e) {}
                    }
                }

            // 绑定右侧按钮
            ExclusiveSpaceBean.MenuButtonBean rightButton = menu.getRightButton();
            // Same binding as the left button, into the right-hand views.
            if (rightButton != null) {
                //标题
                rightMenuTitle.setText(rightButton.getTitle());
                //副标题
                rightMenuContent.setText(rightButton.getContent());
                //图标
                if (!TextUtils.isEmpty(rightButton.getIcon())) {
                    Glide.with(ExclusiveSpaceActivity.this)
                            .load(rightButton.getIcon())
                            .apply(new RequestOptions()
                                    .error(R.mipmap.top1)
                                    .placeholder(R.mipmap.top1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true))
                            .into(rightMenuIcon);
                }
                //背景色
                String bgColor = rightButton.getBgColor();
                if (!TextUtils.isEmpty(bgColor)) {
                    try {
                        android.graphics.drawable.GradientDrawable gradientDrawable = 
                                new android.graphics.drawable.GradientDrawable(
                                        android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT,
                                        new int[]{
                                                Color.parseColor(bgColor),
                                                Color.parseColor(bgColor)
                                        }
                                );
                        float cornerRadius = 4 * getResources().getDisplayMetrics().density;
                        gradientDrawable.setCornerRadius(cornerRadius);
                        rightMenuLayout.setBackground(gradientDrawable);
                    } catch (Exception e) {}
                }
            }
        }
        
        // 绑定parentModuleList数据
        if (exclusiveData.getParentModuleList() != null && !exclusiveData.getParentModuleList().isEmpty()) {
            // The adapter is updated only for a non-empty list, so a reply with an empty or
            // missing list keeps the modules already shown.
            adapter.setData(exclusiveData.getParentModuleList());
        }
        
        // 绑定agreement数据
        ExclusiveSpaceBean.AgreementBean agreement = exclusiveData.getAgreement();
        if (agreement != null) {
            // These fields are overwritten on every bind, refreshes included, so handleMenuClick
            // uses the latest agreement state; a reply without an agreement keeps the old values.
            signIdCard = agreement.isAgreeIdCard();
            signStatus = agreement.getSignStatus();
            agreementLinkUrl = agreement.getAgreeLinkUrl();
            userSignedLinkUrl =agreement.getUserSignedLinkUrl();
            signRejectText=agreement.getSignRejectText();
            alertText = agreement.getAlertText();

            // Only the first load, or a QieHUanZhang reload, may pop up the dialog; refreshes and
            // the reloads after closing a dialog pass false.
            boolean isAutoDisplay = isFirstLoad;

            if(!TextUtils.isEmpty(agreementLinkUrl)){
                // 根据签署状态自动弹出协议对话框
                if(isAutoDisplay) {
                    // Only statuses 0 and -10 trigger the popup, and only when an agreement link
                    // exists; for example, status 5 with a link shows nothing here.
                    if (signStatus == 0 || signStatus == -10) {
                        showAgreementDialog(signStatus);
                    }
                }
            }
        }
    }
    
    /**
     * ButterKnife wires only iv_back to this method; the header views are wired in init with
     * method references, and every branch except back is throttled by AppUtils.isFastClick.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // 登录文字点击：跳转到登录页面
                if (AppUtils.isFastClick()) {
                    // After the user returns from login, onResume loads the page once the login
                    // flag is set and no data is stored yet.
                    startActivity(new Intent(this, com.mivovia.top.framework.client.login.CodesLoginActivity.class));
                }
                break;
            case R.id.tv_switch_account:
                // 切换账号按钮点击：跳转到绑定页面
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(this, com.mivovia.top.framework.client.minefragment.BindingActivity.class));
                }
                break;
            case R.id.ll_menu_left:
                // 左侧菜单点击
                if (AppUtils.isFastClick()&&exclusiveData!=null) {
                    // A missing menu or button returns from onClick; an empty routeUrl is ignored,
                    // and any other URL is dispatched by AppLinksUtil.
                    if(exclusiveData.getMenu()==null)return;
                    if(exclusiveData.getMenu().getLeftButton()==null)return;
                    String routeUrl =  exclusiveData.getMenu().getLeftButton().getRouteUrl();
                    if(!TextUtils.isEmpty(routeUrl))
                    AppLinksUtil.getlinkport(routeUrl, this);
                }
                break;
            case R.id.ll_menu_right:
                // 右侧菜单点击
                if (AppUtils.isFastClick()&&exclusiveData!=null) {
                    if(exclusiveData.getMenu()==null)return;
                    if(exclusiveData.getMenu().getRightButton()==null)return;

                    String routeUrl =  exclusiveData.getMenu().getRightButton().getRouteUrl();
                    if(!TextUtils.isEmpty(routeUrl))
                        AppLinksUtil.getlinkport(routeUrl, this);
                }
                break;
            case R.id.button:
                // 用户卡片按钮点击
                if (AppUtils.isFastClick()&&exclusiveData!=null) {
                    // Uses the user info's routeUrl; missing user info or an empty URL does
                    // nothing.
                    if(exclusiveData.getUserInfo()==null)return;
                    String routeUrl =  exclusiveData.getUserInfo().getRouteUrl();
                    if(!TextUtils.isEmpty(routeUrl))
                        AppLinksUtil.getlinkport(routeUrl, this);
                }
                break;
        }
    }
    
    /**
     * 处理菜单点击
     * @param item 菜单项
     */
    private void handleMenuClick(ExclusiveSpaceBean.MenuListItem item) {
        // 判断菜单是否可点击
        if (item.isClickAble()) {
            // 根据点击类型处理点击事件
            int clickType = item.getClickType();
            // Types 0, 1 and 2 all go through AppLinksUtil with the item's link URL and no empty
            // check, whereas the default branch shows a toast when the link is empty.
            if (clickType == 0) {
                AppLinksUtil.getlinkport(item.getLinkUrl(), this);
            } else if (clickType == 1) {
                AppLinksUtil.getlinkport(item.getLinkUrl(), this);
            } else if (clickType == 2) {
                AppLinksUtil.getlinkport(item.getLinkUrl(), this);
            } else if (clickType == 3) {//书籍页
                // Uses the goods id the adapter reported for this click, stored in the goodsId
                // field by the menu listener in init.
                Intent intent = new Intent(ExclusiveSpaceActivity.this, CanXunBookDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            } else if(clickType==4){//餐训列表页
                Intent intent = new Intent(ExclusiveSpaceActivity.this, CanXunOrderActivity.class);
                // The topic id is a fixed 10.
                intent.putExtra("topicId", 10);
                startActivity(intent);
            }else if(clickType==5){
                // This branch applies a second isFastClick check before it opens the screen with
                // productId.
                if(AppUtils.isFastClick()) {
                    Intent intent = new Intent(ExclusiveSpaceActivity.this, GuiJiActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                }
            } else if(clickType==6){//协议
                // Status 11 makes the agreement item do nothing.
                if(signStatus!=11) {
                    Intent intent=new Intent(ExclusiveSpaceActivity.this, AgreementPdfActivity.class);
                    // Status 10 sends the signed PDF with ID-card flag 0, and 5 sends the unsigned
                    // PDF with 0. Statuses 0 and -10 send the unsigned PDF with signIdCard as 1 or
                    // 0, and any other status adds no PDF or flag extras but still opens the
                    // screen.
                    if(signStatus ==10){
                        intent.putExtra("AgreementPDF",userSignedLinkUrl);
                        intent.putExtra("isSignIDCard",0);
                    } else if (signStatus == 5) {
                        intent.putExtra("AgreementPDF", agreementLinkUrl);
                        intent.putExtra("isSignIDCard", 0);
                    }else if(signStatus == 0){
                         intent.putExtra("AgreementPDF", agreementLinkUrl);
                         intent.putExtra("isSignIDCard", signIdCard ? 1 : 0);
                    } else if (signStatus == -10) {
                        intent.putExtra("AgreementPDF", agreementLinkUrl);
                        intent.putExtra("isSignIDCard", signIdCard ? 1 : 0);
                    }
                    // These extras go with every status that reaches this point, and the page
                    // closes after the launch.
                    intent.putExtra("lastactivity","ExclusiveSpaceActivity");
                    intent.putExtra("productId",productId);
                    intent.putExtra("agreeTitle",agreeTitle);
                    intent.putExtra("signStatus",signStatus);
                    startActivity(intent);
                    finish();
                }
            }else if(clickType == 8){
                // Type 8 fetches the contact and shows the call dialog.
                showTeacherDialog();
            } else {
                // 其他类型使用linkUrl

                String linkUrl = item.getLinkUrl();
                // Every other type, e.g. 7 or 9, falls back to its link URL, or to a coming-soon
                // toast when it has none.
                if (!TextUtils.isEmpty(linkUrl)) {
                    AppLinksUtil.getlinkport(linkUrl, this);
                } else {
                    ToastUtils.showToast("暂未开始，敬请期待~");
                }
            }

        } else {
            // A disabled item shows the server's toast message when there is one, otherwise the
            // default text.
            if (!TextUtils.isEmpty(item.getToastMsg())) {
                ToastUtils.showToast(item.getToastMsg());
            } else {
                ToastUtils.showToast("暂未开始，敬请期待~");
            }

        }
    }

    /**
     * 显示签署协议对话框
     * @param signStatus 签署状态
     */
    private void showAgreementDialog(int signStatus) {
        // 创建对话框
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);
        // The parameter shadows the signStatus field: it only picks the button text, while the
        // confirm button reads the field itself.
        AlertDialog dialog = DialogUtils.ShowDialog315(dialogView, this);

        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        TextView tv_checkup = dialogView.findViewById(R.id.tv_checkup);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);

        // 根据不同状态设置按钮文字和样式
        if(signStatus==0){
            tv_checkup.setText("马上签署");
            // The alert text goes through AppUtils.setTextColorForm with red in both branches, so
            // only the button label differs: 马上签署 for 0, 重新签署 otherwise.
            AppUtils.setTextColorForm(alertText,tv_content,"#FF0000",false);
        }else{
            tv_checkup.setText("重新签署");
            AppUtils.setTextColorForm(alertText,tv_content,"#FF0000",false);
        }

        tv_checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // When the field is 11 the dialog just closes and the page stays; otherwise the
                // signing screen opens and this page finishes.
                if(ExclusiveSpaceActivity.this.signStatus!=11) {
                    // 跳转到协议签署页面
                    Intent intent=new Intent(ExclusiveSpaceActivity.this, AgreementPdfActivity.class);
                    intent.putExtra("AgreementPDF",agreementLinkUrl);
                    intent.putExtra("isSignIDCard",signIdCard ? 1 : 0);
                    intent.putExtra("lastactivity","ExclusiveSpaceActivity");
                    intent.putExtra("productId",productId);
                    intent.putExtra("agreeTitle",agreeTitle);
                    intent.putExtra("signStatus",ExclusiveSpaceActivity.this.signStatus);
                    startActivity(intent);
                    finish();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Dismissing with the close icon also leaves the page.
                finish();


            }
        });
    }

    /**
     * 生成二维码Bitmap
     * @param content 二维码内容（通常是JSON字符串）
     * @return 二维码Bitmap
     */
    private Bitmap createQrBitmap(String content) {
        // Encodes the string into a QR bit matrix and paints it pixel by pixel, set modules black
        // and the rest white.
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // ZXing is asked for 600×600; the matrix can come back larger when the code does not
            // fit, so width and height are read from it rather than assumed.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 600, 600);
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row: in a 600-wide matrix, x = 5, y = 2 lands at index
                // 2 × 600 + 5 = 1205.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            // RGB_565 uses two bytes per pixel, so a 600×600 bitmap takes 720,000 bytes, and pure
            // black and white convert exactly.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Any encoding failure returns null, and showQrDialog puts that value into the
            // ImageView as it is.
            return null;
        }
    }

    /**
     * 轮询预订状态（每3秒刷新一次）
     * 当签署状态变为10时，关闭二维码并显示座位弹窗
     */
    private void pollScanStatus() {
        // With no selected course there is nothing to poll, and no next tick is queued.
        if (selectedCourse == null) return;

        HashMap<String, Object> params = new HashMap<>();
        // The scan result is looked up by the selected course's goods id.
        params.put("goodsId",selectedCourse.getGoodsId());
        RxHttpUtils.createApi(AndroidApi.class).fetchScanResult(params).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                // 错误时继续轮询
                if (pollHandler != null) {
                    // A network error just queues another tick 3 seconds later.
                    pollHandler.sendEmptyMessageDelayed(1, 3000);
                }
            }

            @Override
            protected void onSuccess(String s) {
                try {
                    QiandaoBean Bean = new Gson().fromJson(s, QiandaoBean.class);
                    // Code 200 with data, a nearly-ticket and status 10 ends polling with the seat
                    // dialog, while 200 with another status, or a parse error, reschedules. A 200
                    // reply without data or ticket, and every other code, queues nothing, so
                    // polling stops.
                    if (Bean.getCode() == 200) {
                        QiandaoBean.DataBean dataBean = Bean.getData();
                        if(dataBean!=null) {
                            QiandaoBean.DataBean.NearlyTicketBean nearly = dataBean.getNearlyTicket();
                            if(nearly!=null) {
                                // If the booking is null, reading its status throws into the catch
                                // below, which queues another tick.
                                ExclusiveSpaceBean.OfflineCourseItem.BookBean ticket = nearly.getBooking();
                                // signStatus == 10 时，关闭二维码并显示座位弹窗
                                if (ticket.getSignStatus() == 10) {
                                    // 停止轮询
                                    if (pollHandler != null) {
                                        // Pending ticks are cleared first, so no further poll
                                        // follows the success.
                                        pollHandler.removeMessages(0);
                                        pollHandler.removeMessages(1);
                                    }
                                    
                                    // 关闭二维码对话框
                                    if (qrDialog != null && qrDialog.isShowing()) {
                                        // The bitmap is recycled after the dialog is dismissed,
                                        // and brightness is restored only when the dialog was
                                        // still showing.
                                        qrDialog.dismiss();
                                        if (qrBitmap != null && !qrBitmap.isRecycled()) {
                                            qrBitmap.recycle();
                                        }
                                        // 恢复屏幕亮度
                                        try {
                                            Window window = getWindow();
                                            WindowManager.LayoutParams lp = window.getAttributes();
                                            // A value of -1 hands brightness back to the system
                                            // setting, undoing the 1f set when the QR opened.
                                            lp.screenBrightness = -1f;
                                            window.setAttributes(lp);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    
                                    // 显示座位弹窗
                                    showSeatDialog(ticket,true);
                                    
                                } else {
                                    // 继续轮询（保持等待状态）
                                    if (pollHandler != null) {
                                        // The status is not yet 10: pending ticks are cleared and
                                        // then one new tick is queued.
                                        pollHandler.removeMessages(0);
                                        pollHandler.removeMessages(1);
                                        // 继续轮询
                                        if (pollHandler != null) {
                                            pollHandler.sendEmptyMessageDelayed(1, 3000);
                                        }
                                    }
                                }
                            }

                        }
                    }else if(Bean.getCode() == 911){

                        // Codes 911, 401 and any others queue no tick, so polling ends here.
                        ToastUtils.showToast(Bean.getMsg());

                    }else if (Bean.getCode() == 401) {
                        AppUtils.dealNet401();
                        AppUtils.checkTokenToLogin(ExclusiveSpaceActivity.this, ExclusiveSpaceActivity.this, Bean.getMsg());
                    } else {
                        ToastUtils.showToast(Bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 继续轮询
                    if (pollHandler != null) {
                        pollHandler.removeMessages(0);
                        pollHandler.removeMessages(1);
                        // 继续轮询
                        if (pollHandler != null) {
                            // A parse error or a failed read queues another tick, just as a
                            // pending status does.
                            pollHandler.sendEmptyMessageDelayed(1, 3000);
                        }
                    }
                }
            }

            // Supplies the tag this observer registers the request under.
            @Override
            protected String setTag() {
                return "取消网络请求ExclusiveSpaceActivity";
            }
        });
    }

    /**
     * 显示二维码弹窗
     * @param item 离线课程项
     */
    private void showQrDialog(ExclusiveSpaceBean.OfflineCourseItem item) {
        // Fast repeated taps are ignored, so one tap opens one dialog and schedules at most one
        // first tick.
        if (AppUtils.isFastClick()){
            // 保存当前选中的课程，用于轮询
            selectedCourse = item;

            // 创建二维码数据（MaBean）
            MaBean maBean = new MaBean();
            // The QR payload is MaBean serialized to JSON, holding the course's ids and the send
            // time.
            maBean.setGoodsId(item.getGoodsId());
            maBean.setProductId(item.getProductId());
            maBean.setSeriesNumber(item.getSeriesNumber());
            maBean.setUserId(item.getUserId());
            maBean.setTicketId(item.getTicketId());
            maBean.setSendTime(System.currentTimeMillis()); // 每次点击都是最新时间

            // 将MaBean转为JSON字符串
            String json = new Gson().toJson(maBean);

            // 生成二维码Bitmap
            qrBitmap = createQrBitmap(json);

            // 显示二维码对话框
            View qrView = getLayoutInflater().inflate(R.layout.dialog_rq_layout, null);
            // A new dialog and bitmap are built on every open and stored in the shared fields that
            // the poll and close button use.
            qrDialog = DialogUtils.ShowDialog315(qrView, this);
            // Setting the window to wrap content after creation keeps the dialog sized to the QR
            // image.
            qrDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageView iv_rq = qrView.findViewById(R.id.iv_rq);
            ImageView iv_close = qrView.findViewById(R.id.iv_close);

            // 设置二维码图片
            iv_rq.setImageBitmap(qrBitmap);

            // 调整屏幕亮度
            try {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Full brightness while the code is on screen; the close button and a successful
                // poll set it back to -1.
                lp.screenBrightness = 1f;
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 获取bookingSignStatus，如果为0则启动轮询
            ExclusiveSpaceBean.OfflineCourseItem.BookBean Ticket = item.getBooking();
            // A missing booking gives -1, which neither starts polling nor reloads on close.
            bookingSignStatus = Ticket != null ? Ticket.getSignStatus() : -1;

            // 如果bookingSignStatus为0，启动轮询
            if (bookingSignStatus == 0) {
                 // The first poll runs 3 seconds after opening; later ticks are queued by
                 // pollScanStatus itself.
                 pollHandler.sendEmptyMessageDelayed(1, 3000);
            }

            // 关闭按钮
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 恢复屏幕亮度
                    try {
                        // Close restores brightness, frees the bitmap, dismisses the dialog and
                        // cancels pending ticks, in that order.
                        Window window = getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.screenBrightness = -1f;
                        window.setAttributes(lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (qrBitmap != null && !qrBitmap.isRecycled()) {
                        qrBitmap.recycle();
                    }
                    qrDialog.dismiss();

                    // 停止轮询
                    if (pollHandler != null) {
                        pollHandler.removeMessages(0);
                        pollHandler.removeMessages(1);
                    }
                    
                    // 如果bookingSignStatus为0，关闭二维码后刷新数据
                    if (bookingSignStatus == 0) {
                        // Reload only for a booking that was at 0, passing false so the agreement
                        // popup does not reappear.
                        loadData(false);
                    }
                    
                }
            });
        }

    }

    /**
     * 显示座位信息弹窗
     * 点击座位信息或轮询成功时调用
     * @param ticket 预订信息
     * @param isPolling 是否是轮询触发（轮询触发时，关闭弹窗后需要刷新数据）
     */
    private void showSeatDialog(ExclusiveSpaceBean.OfflineCourseItem.BookBean ticket, boolean isPolling) {
        // Fills and shows the seat dialog for one booking; reached from the adapter's seat tap
        // with isPolling false and from a successful poll with true.
        if (ticket == null) return;

        View seatView = getLayoutInflater().inflate(R.layout.dialog_seat_layout, null);
        final AlertDialog dialog = DialogUtils.ShowDialog315(seatView, this);

        TextView tv_seat_info = seatView.findViewById(R.id.tv_seat_info);
        TextView tv_roomtype = seatView.findViewById(R.id.tv_roomtype);
        TextView tv_roomprice = seatView.findViewById(R.id.tv_roomprice);
        TextView tv_yijiao = seatView.findViewById(R.id.tv_yijiao);
        TextView tv_bujiao = seatView.findViewById(R.id.tv_bujiao);
        ImageView iv_zili = seatView.findViewById(R.id.iv_zili);
        LinearLayout ll = seatView.findViewById(R.id.ll);
        ImageView iv_bag = seatView.findViewById(R.id.iv_bag);
        ImageView iv_close = seatView.findViewById(R.id.iv_close);

        // 设置座位信息（使用getter方法）
        tv_seat_info.setText(ticket.getSeatInfo() + "");
        // Each value is concatenated with a string, so numbers and null both come out as text.
        tv_roomtype.setText(ticket.getRoomTypeDesc() + "");
        tv_roomprice.setText(ticket.getHotelAmountDesc() + "元");
        tv_yijiao.setText(ticket.getOrderAmountDesc() + "元");

        // Shown explicitly here, before the booking-type branches adjust its views.
        dialog.show();

        // 根据bookingType设置显示
        if (ticket.getBookingType() == 1) {
            // 自理
            ll.setVisibility(View.GONE);
            // Booking type 1 hides the fee row and shows the self-catering image and text; any
            // other type shows the row with the balance due.
            iv_zili.setVisibility(View.VISIBLE);
            tv_bujiao.setText("本期食宿自理");
        } else {
            // 参与补缴
            ll.setVisibility(View.VISIBLE);
            iv_zili.setVisibility(View.GONE);
            String tvstr = "现场补缴费用：" + ticket.getLeftAmountDesc() + "元";
            Spannable spannable = new SpannableString(tvstr);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            // The prefix 现场补缴费用： is 7 characters, so the red span starts right after the colon;
            // for an amount of 300 the text is 现场补缴费用：300元, and 300元 turns red.
            spannable.setSpan(span, 7, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_bujiao.setText(spannable);
        }

        // 设置行李箱颜色
        if (!TextUtils.isEmpty(ticket.getSeatColor())) {
            // A non-empty seatColor is parsed directly; an empty one falls back to #D1A975.
            iv_bag.setColorFilter(Color.parseColor(ticket.getSeatColor()));
        } else {
            iv_bag.setColorFilter(Color.parseColor("#D1A975"));
        }

        // 关闭弹窗
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 如果是轮询触发的，关闭后刷新数据
                 if (isPolling && bookingSignStatus == 0) {
                    // Reload happens only for a poll-triggered dialog whose QR was opened at
                    // status 0; since polling starts only at 0, that covers every poll-triggered
                    // dialog unless a later QR open changed bookingSignStatus.
                    loadData(false);
                 }
            }
        });
    }

    private void showTeacherDialog() {
        // Asks for the contact of the current productId, which is the value stored by the last
        // successful load, or 0 before one.
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId",productId);
        RxHttpUtils.createApi(AndroidApi.class).queryTeacher(params).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>(){
            @Override
            protected String setTag() {
                return "取消网络请求TopLiveCenterActivity";
            }

            @Override
            protected void onSuccess(String s) {
                try {
                    TeacherBean teacherBean = new Gson().fromJson(s,TeacherBean.class);
                    // Only code 200 with data shows the dialog; other codes show the message as a
                    // toast, and a parse error is only printed.
                    if(teacherBean.getCode() == 200) {
                        TeacherBean.Data data = teacherBean.getData();
                        if (data != null) {
                            View inflate = getLayoutInflater().inflate(R.layout.dialog_call_layout, null);
                            TextView tv_teacher = inflate.findViewById(R.id.tv_teacher);
                            TextView tv_quxiao = inflate.findViewById(R.id.tv_quxiao);
                            TextView tv_zhidao = inflate.findViewById(R.id.tv_zhidao);
                            AlertDialog dialog = DialogUtils.ShowDialog315(inflate, ExclusiveSpaceActivity.this);
                            // The dialog shows realName and username joined by a colon, and the
                            // username is what the dial button puts into the tel: URI.
                            tv_teacher.setText(data.getRealName() + ":" + data.getUsername());
                            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            tv_zhidao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // With CALL_PHONE granted, an ACTION_DIAL intent opens the
                                    // dialer with the number filled in.
                                    if (XXPermissions.isGranted(ExclusiveSpaceActivity.this, Permission.CALL_PHONE)) {
                                        String phoneNumber = data.getUsername();
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + phoneNumber);
                                        intent.setData(data);
                                        startActivity(intent);
                                    } else {
                                        // Otherwise the permission dialog is shown and the
                                        // permission is checked again straight away; the dialer
                                        // opens in this same click only if it is granted by then.
                                        DialogUtils.DialogPerssion(activity, ExclusiveSpaceActivity.this, "申请拨打电话权限", "申请拨打电话权限是为了您可以给学习顾问拨打电话。", new String[]{Permission.CALL_PHONE});
                                        if (XXPermissions.isGranted(ExclusiveSpaceActivity.this, Permission.CALL_PHONE)) {
                                            String phoneNumber = data.getUsername();
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + phoneNumber);
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                            dialog.show();
                        }
                    }else{
                        ToastUtils.showToast(teacherBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String errorMsg) {
                // Network errors only show a toast.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Unregisters from EventBus and removes pending poll ticks, so no queued tick starts a poll
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // 注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        
        // 清理Handler
        if (pollHandler != null) {
            pollHandler.removeMessages(0);
            pollHandler.removeMessages(1);
        }
    }
    
    // EventBus订阅方法：处理登出事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(NoLoginBean bean) {
        // 如果页面未在关闭中，则关闭并返回
        if (!isFinishing()) {
            // A NoLoginBean event closes the page unless it is already finishing.
            finish();
        }
    }

    /**
     * Loads only when logged in and nothing is stored yet, so returning from login fills the page,
     * while returning from other screens after a load does not fetch again; if a load from intData
     * is still running, the requesting flag drops this call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 已登录且尚未加载数据时，检查登录状态并加载数据
        if (SPUtils.get(Constant.IsAlreadyLogin, false)&&exclusiveData==null) {
            checkLoginAndLoad();
        }

        // If a floating window is showing, its vertical position is updated each time the page
        // resumes.
        if(FloatWindow.get() !=null){
            if(FloatWindow.get().isShowing()){
                FloatWindow.get().updateY(1,0.9f);

            }

        }
    }
    
    // EventBus订阅方法：处理刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent messageEvent) {
        // Only message 100 closes the page; other values are ignored.
        if (messageEvent.getMessage() == 100) {
            // 收到消息100时关闭页面
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QieHUanZhang(QieHUanZhang bean){
        // Reloads with isFirstLoad true, so the agreement dialog may pop up again for the new
        // data.
        loadData(true);
    }

    @Override
    public void intData() {
        // Goes through the same login check that onResume uses.
        checkLoginAndLoad();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
