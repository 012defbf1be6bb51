/*
 * Shows a user's study plan for one product. It loads the plan-center response for the productId
 * taken from the launching Intent, then fills the header, the nearest-session card, the contract
 * and notice rows, the bottom bars and a two-tab pager of filter lists. getData is the single
 * loading path. It runs from intData, the reload button, pull-to-refresh, any posted XueXiPlan
 * event and, when needRefresh is true, onResume. Each successful load overwrites the fields that
 * later clicks read, such as signStatus, the link URLs, nearlyTicket, share, teacher and the edit
 * counts. Clicks lead to other screens, inflated dialogs, a poster that can be saved or shared
 * through the share SDK, or a calendar reminder. Added reminders are kept as a ';'-terminated key
 * list, both in reminderRecord and in SharedPreferences.
 */
package com.mivovia.top.framework.client.minefragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.PlanCenterBean;
import com.mivovia.top.framework.client.bean.XueXiPlan;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the last loaded plan data in plain fields, so click handlers that run later act on the
 * most recent response. Doing so does not start a new request. getFragment serves the
 * TabPagerListener contract, and onRefresh serves the SwipeRefreshLayout contract.
 */
public class XueXiPlanActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    /**
     * Passed by reference into MyPagerAdapter. On every successful load the list is cleared and
     * refilled, and then a new adapter is set, so tabs are rebuilt rather than appended.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> pageTitles = new ArrayList<>();

    /**
     * Cleared and filled alongside pageTitles, in the same order. In the shown code only its size
     * is read, for a log line.
     */
    List<String> titleList = new ArrayList<>();
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.tv_guiji)
    TextView tvGuiji;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_sharejihua)
    TextView tv_sharejihua;
    @BindView(R.id.fanhui1)
    ImageView fanhui1;
    @BindView(R.id.tv_hetong)
    TextView tv_hetong;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.rl_hetong)
    LinearLayout rl_hetong;
    @BindView(R.id.rl_gongao)
    TextView rlGongao;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_bottombar)
    LinearLayout llBottombar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_ms_nearly)
    LinearLayout llMsNearly;
    @BindView(R.id.tv_ms_tip)
    TextView tvMsTip;
    @BindView(R.id.tv_ms_msg)
    TextView tvMsMsg;
    @BindView(R.id.tv_xx_tip)
    TextView tvXxTip;
    @BindView(R.id.tv_check_list)
    TextView tvCheckList;
    @BindView(R.id.tv_planeditcount)
    TextView tv_planeditcount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_guwen)
    TextView tv_guwen;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_my_list)
    TextView tvMyList;

    /**
     * Both calendar permissions are filled in init. ishaspermission adds a reminder only when
     * every entry here is granted.
     */
    private String[] calendarPermissions;
    /**
     * Link for the notice row, taken from the last response. When it is null or empty, a tap on
     * the notice only shows a toast.
     */
    private String alertLink;

    /**
     * Rejection reason from the server. showSignDialog appends it to the rejection message when it
     * is non-empty.
     */
    private String signRejectText;
    /**
     * Nearest session from the last response. It feeds the card, the ids for ticket details, the
     * reminder key and the calendar event. It may be null, and then the reminder button does
     * nothing.
     */
    private PlanCenterBean.DataBean.NearlyTicketBean nearlyTicket;
    private PlanCenterBean.DataBean.ShareBean share;

    //保存已提醒的信息的名称
    private SharedPreferences preferences;
    /**
     * Holds reminder keys, each followed by ';', for example "12345;678;". Lookups wrap both sides
     * in ';' so that only whole entries match.
     */
    private String reminderRecord;
    /**
     * Set only when a ticket with goodsId > 0 is loaded. ishaspermission appends this value to the
     * record after a calendar event is inserted.
     */
    private String reminderKey = "";//当前记录的key
    /**
     * When true, onResume starts a full reload in addition to relabelling the reminder button.
     */
    boolean needRefresh = false;
    /**
     * Supplies the name and number shown in the call dialog. When it is null, the call buttons
     * open nothing.
     */
    private PlanCenterBean.DataBean.TeacherBean teacher;
    //合同
    private String userSignedLinkUrl;
    /**
     * agreeLinkUrl is opened for sign statuses 5, 0 and -10. userSignedLinkUrl is used only for
     * status 10.
     */
    private String agreeLinkUrl;
    /**
     * Opened by the check-list button through AppLinksUtil. When it is empty, the button only
     * shows a toast.
     */
    private String planLinkUrl;
    /**
     * The edit count and the changeable flag together decide both the colour of the edit button
     * and what a tap on it does.
     */
    private int planEditLeftCount;
    private boolean planEditChangeable;
    /**
     * goodsId and ticketId are copied from nearlyTicket during a load. They are sent to
     * TicketDetailsActivity together with productId.
     */
    private int goodsId;
    private int ticketId;
    private int productId;
    private int signStatus;//签约状态，11不再显示合同入口
    /**
     * Read from the "returnActivity" extra. Any value other than 0 stops the sign dialog from
     * opening automatically after a load.
     */
    private int returnActivityFlag;
    /**
     * For statuses 0 and -10, chooses whether AgreementPdfActivity gets isSignIDCard 1 (true) or 0
     * (false).
     */
    private boolean agreeIdCard;
    /**
     * A new Bundle is made on each load. The same instance is handed to both fragments as their
     * arguments.
     */
    private Bundle fragmentArgs;

    @Override
    public int getLayoutId() {
        // Reads the extras when the layout id is requested, before any load can use them. A
        // missing extra leaves the value at 0.
        productId = getIntent().getIntExtra("productId", 0);
        returnActivityFlag = getIntent().getIntExtra("returnActivity", 0);
        return R.layout.activity_xue_xi_plan1;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        calendarPermissions = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
        };
        // reminderRecord is read once here; ishaspermission appends to both this field and
        // preferences.
        preferences = activity.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        // The stored value under Constant.HASTIXING is the ';'-terminated key list. Both the load
        // path and onResume scan it to choose the label of the left button.
        reminderRecord = preferences.getString(Constant.HASTIXING, "");
        // Gives the pull-to-refresh spinner its blue arrow and white disc.
        swipeRefresh.setColorSchemeResources(R.color.text1B6FDB);
        swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefresh.setOnRefreshListener(this);
        //处理swipeRefresh与scrollview滑动冲突的问题
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A vertical offset of 0 means the app bar is fully expanded. Refresh is allowed
                // only then, so a downward drag inside collapsed, scrolled content scrolls instead
                // of starting a refresh. Any collapse, even 1 px, disables refresh.
                if (verticalOffset == 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.tv_name, R.id.tv_left, R.id.tv_reload, R.id.iv_back, R.id.tv_check_list, R.id.tv_jiejue, R.id.fanhui1, R.id.rl_hetong,
            R.id.fanhui, R.id.tv_guiji, R.id.tv_sharejihua, R.id.tv_planeditcount, R.id.rl_gongao, R.id.tv_guwen, R.id.tv_call})
    public void onViewClicked(View view) {
        // One handler serves every bound clickable view and dispatches on the view id.
        switch (view.getId()) {
            case R.id.tv_reload:
                // Retries the load with the same productId. This button sits in the no-network
                // view that the error paths show.
                getData(productId);
                break;
            case R.id.fanhui:
            case R.id.fanhui1:
            case R.id.iv_back:
                // All three back icons simply close the screen.
                finish();
                break;
            //打开合同
            case R.id.rl_hetong:
                // Status 11 means there is no contract entry, and a tap does nothing. Otherwise
                // status 10 opens the signed copy, and 5 opens the agreement without ID signing.
                // Statuses 0 and -10 open the agreement with isSignIDCard taken from agreeIdCard.
                // Any other status starts the screen without an AgreementPDF extra.
                if (signStatus != 11) {
                    Intent intent = new Intent(this, AgreementPdfActivity.class);
                    if (signStatus == 10) {
                        intent.putExtra("AgreementPDF", userSignedLinkUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 5) {
                        intent.putExtra("AgreementPDF", agreeLinkUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 0) {
                        //签名是否包含身份证
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    } else if (signStatus == -10) {
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    }
                    // Passes this screen's name, the productId and the current status along, then
                    // finishes this activity, so the agreement screen replaces it on the back
                    // stack.
                    intent.putExtra("lastactivity", "XueXiPlanActivity");
                    intent.putExtra("productId", productId);
                    intent.putExtra("signStatus", signStatus);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_jiejue:
                // Every navigation branch here runs its action only when AppUtils.isFastClick()
                // returns true.
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(this, WifiStateActivity.class));
                }
                break;
            case R.id.tv_left:
                if (AppUtils.isFastClick()) {
                    // The action depends on the label that getData and onResume set. "提醒" (liveSts
                    // 1, not yet recorded) adds a calendar reminder, and "已提醒" only confirms with
                    // a toast. "验票" (liveSts 2) opens ticket details.
                    String trim = tvLeft.getText().toString().trim();
                    if ("提醒".equals(trim)) {
                        // ishaspermission reads the ticket's times and name, so it is called only
                        // when a ticket is loaded.
                        if (nearlyTicket != null)
                            ishaspermission();
                    } else if ("已提醒".equals(trim)) {
                        ToastUtils.showToast("已添加到日历提醒");
                    } else if ("验票".equals(trim)) {
                        Intent intent = new Intent(this, TicketDetailsActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("productId", productId);
                        intent.putExtra("ticketId", ticketId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_right:
                if (AppUtils.isFastClick()) {
                    // Opens the same ticket details as the "验票" branch, using the ids from the
                    // last load. The button is visible only for liveSts 1.
                    Intent intent = new Intent(this, TicketDetailsActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("productId", productId);
                    intent.putExtra("ticketId", ticketId);
                    startActivity(intent);
                }
                break;
            case R.id.rl_gongao:
                // A non-empty notice link is opened through AppLinksUtil. A missing or empty one
                // only shows a coming-soon toast.
                if (alertLink != null && !TextUtils.isEmpty(alertLink)) {
                    AppLinksUtil.getlinkport(alertLink, this);
                } else {
                    ToastUtils.showToast("敬请期待~");
                }
                break;
            case R.id.tv_check_list:
                if (AppUtils.isFastClick()) {
                    // An empty plan link gives the same coming-soon toast as the notice row.
                    if (!TextUtils.isEmpty(planLinkUrl)) {
                        AppLinksUtil.getlinkport(planLinkUrl, this);
                    } else {
                        ToastUtils.showToast("敬请期待~");
                    }
                }
                break;
            case R.id.tv_guiji:
                if (AppUtils.isFastClick()) {
                    // Opens the plan trail screen for the same productId.
                    Intent intent = new Intent(this, GuiJiActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_sharejihua://分享计划弹窗
            case R.id.tv_share://分享计划弹窗
                if (AppUtils.isFastClick()) {
                    // Builds the poster dialog from the share data of the last load. It does
                    // nothing when no share data arrived.
                    showSharePosterDialog();
                }
                break;

            case R.id.tv_planeditcount:
                if (AppUtils.isFastClick()) {
                    // Three outcomes follow. With edits left and editing open, the edit screen
                    // opens with the remaining count. With edits left but editing closed, a
                    // not-started toast appears. With a count of 0 or less, an info dialog says no
                    // edits are left.
                    if (planEditLeftCount > 0) {
                        if (planEditChangeable) {
                            Intent intent = new Intent(this, EditePlanActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("planEditLeftCount", planEditLeftCount);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("暂未开始，敬请期待。");
                        }
                    } else {
                        // Reuses the two-button dialog layout but hides the cancel button and its
                        // divider line, leaving a single confirm button that only dismisses the
                        // dialog.
                        View view1 = getLayoutInflater().inflate(R.layout.dialog_xxjh_layout, null);
                        TextView tv_title = (TextView) view1.findViewById(R.id.tv_title);
                        TextView tv_content = (TextView) view1.findViewById(R.id.tv_content);
                        TextView tv_no = (TextView) view1.findViewById(R.id.tv_no);
                        TextView tv_yes = (TextView) view1.findViewById(R.id.tv_yes);
                        View lineView = view1.findViewById(R.id.view);
                        tv_no.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        tv_yes.setText("我知道了");
                        tv_content.setText("非常抱歉，您的修改计划次数已用完，暂不支持修改~");
                        AlertDialog Dialog = DialogUtils.ShowDialog315(view1, XueXiPlanActivity.this);
                        tv_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Dialog.dismiss();
                            }
                        });
                        Dialog.show();
                    }
                }
                break;
            case R.id.tv_call:
            case R.id.tv_guwen:
                if (AppUtils.isFastClick()) {
                    // Opens the adviser dialog when a teacher was loaded.
                    showCallDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Serves fragments and titles straight from the two lists it is given, so both lists must have
     * the same length and order. Index 0 is the offline tab (MianShouFragment) and index 1 is the
     * online tab (XianXiaFragment). FragmentStatePagerAdapter may destroy the state of off-screen
     * pages and recreate them later.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragmentList;
        ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, ArrayList<String> titleList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    /**
     * Only a cancelled share gives feedback, a toast. Start, success and error are silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {


        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast("取消了");
        }


    };


    /**
     * Holds the QR image most recently generated for the poster dialog.
     */
    private Bitmap qrBitmap;

    /**
     * 生成二维码图片
     *
     * @param qrcontent 二维码内容
     */
    private Bitmap makeQrBitmap(String qrcontent, int widthpx, int heightpx) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();// 二维码操作类
        // Setting the character set to UTF-8 lets non-ASCII link text encode into the QR code.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = qrCodeWriter.encode(qrcontent, BarcodeFormat.QR_CODE, widthpx, heightpx, hints);
            // Pixels are stored row by row. For 660×660 the array has 435,600 entries, and the
            // module at x=3, y=2 lands at index 2*660+3 = 1323.
            int[] pixels = new int[widthpx * heightpx];
            for (int y = 0; y < heightpx; y++) {
                for (int x = 0; x < widthpx; x++) {
                    // A set module becomes 0, which is black, and an empty one becomes 0xffffffff,
                    // which is white. RGB_565 has no alpha channel, so only the colour bits
                    // matter.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthpx + x] = 0;
                    } else {
                        pixels[y * widthpx + x] = 0xffffffff;
                    }
                }
            }
            // The stride equals widthpx, because each row in the array is exactly one bitmap row
            // with no padding.
            return Bitmap.createBitmap(pixels, 0, widthpx, widthpx, heightpx, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            // On an encoding failure the error is reported to Bugly and null is returned. The
            // caller passes that null to setImageBitmap, which leaves the QR view empty.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return null;
    }

    //分享海报
    private void showSharePosterDialog() {
        // With no share data from the last load, the method returns without any feedback.
        if (share != null) {
            share.getContent();
            share.getImg();
            String shareLinkUrl = share.getLinkUrl();
            share.getTitle();
            String posterContent = share.getPosterContent();
            String posterPicture = share.getPosterPicture();
            String shareRealName = share.getShareRealName();

            // A poster needs a background picture. Without one, only an "unable to share" toast is
            // shown.
            if (posterPicture != null && !TextUtils.isEmpty(posterPicture)) {
                View view = getLayoutInflater().inflate(R.layout.dialog_fxjihua_layout, null);
                // The dialog is created first and filled afterwards. show() is called only after
                // every listener is attached.
                AlertDialog shareDialog = DialogUtils.ShowDialogfenx(view, this);
                ImageView iv_picture = (ImageView) view.findViewById(R.id.iv_picture);
                ImageView iv_qr_code = (ImageView) view.findViewById(R.id.iv_qr_code);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_poscontent = (TextView) view.findViewById(R.id.tv_poscontent);
                //保存图片到本地
                TextView tv_save_local = (TextView) view.findViewById(R.id.tv_save_local);
                TextView tv_share_wx = (TextView) view.findViewById(R.id.tv_share_wx);
                TextView tv_share_pyq = (TextView) view.findViewById(R.id.tv_share_pyq);
                TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
                LinearLayout ll_fx = (LinearLayout) view.findViewById(R.id.ll_fx);
                ScrollView sc = (ScrollView) view.findViewById(R.id.sc);
                // Each optional view is null-checked, so a layout variant that lacks one still
                // opens.
                if (iv_picture != null) {
                    AppUtils.LoadInterImage1(this, posterPicture, iv_picture, 70);
                }
                if (tv_name != null) {
                    tv_name.setText("我是" + shareRealName);
                }
                if (tv_poscontent != null) {
                    tv_poscontent.setText("" + posterContent);
                }
                // The QR code is drawn only for a non-empty share link, at 660×660 px, and kept in
                // qrBitmap.
                if (shareLinkUrl != null && iv_qr_code != null && !TextUtils.isEmpty(shareLinkUrl)) {
                    qrBitmap = makeQrBitmap(shareLinkUrl, 660, 660);
                    iv_qr_code.setImageBitmap(qrBitmap);
                }
                //保存相册
                tv_save_local.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareDialog.dismiss();
                        try {
                            snapshotBitmap = snapshotView(sc);
                            saveBitmapToGallery(snapshotBitmap);
                        } catch (IOException e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }

                    }
                });
                //分享微信
                tv_share_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                        try {
                            //获取截图
                            snapshotBitmap = snapshotView(sc);
                            if (snapshotBitmap != null) {
                                shareUrl(SHARE_MEDIA.WEIXIN, snapshotBitmap);
                            }

                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }
                });
                //分享朋友圈
                tv_share_pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                        try {
                            snapshotBitmap = snapshotView(sc);
                            shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, snapshotBitmap);
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }

                    }
                });
                //取消
                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
                shareDialog.show();
            } else {
                ToastUtils.showToast("内容异常，暂不能分享~");
            }
        }
    }


    /**
     * Holds the last poster snapshot. The save and share handlers overwrite it on every tap.
     */
    private Bitmap snapshotBitmap;

    /**
     * The same bitmap is used as both the image and its thumbnail, with SCALE compression. The
     * share SDK reports back through shareListener, and onActivityResult forwards results to
     * UMShareAPI.
     */
    public void shareUrl(SHARE_MEDIA sharetype, Bitmap drawingCache) {
        UMImage image = new UMImage(this, drawingCache);//Bitmap
        UMImage image1 = new UMImage(this, drawingCache);//Bitmap
        image.setThumb(image1);
        //压缩格式设置
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(sharetype)

                .setCallback(shareListener)
                .share();

    }
    //分享结束==================================================================================

    public Bitmap snapshotView(ScrollView scrollView) {
        // Heights of all children are summed so that the bitmap covers the whole scrollable
        // content, not just the visible part. For example, one child 2400 px tall inside a 1200 px
        // view gives a height of 2400.
        int h = 0;
        Bitmap bitMap;
        try {
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
            // createBitmap throws when the width or height is 0, for instance if the view was
            // never laid out. The catch then returns null.
            bitMap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitMap);
            // A new RGB_565 bitmap starts black, so it is filled with white first. Any area the
            // view does not paint then shows as white.
            canvas.drawColor(Color.WHITE);
            scrollView.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitMap;
    }

    //保存
    private void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        try {
            // 获取系统相册目录
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // 创建文件
            File imageFile = new File(picturesDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
            // 将bitmap存入文件
            OutputStream outputStream = new FileOutputStream(imageFile);
            // Compression runs only for a bitmap that exists and has not been recycled. The JPEG
            // is written at quality 100.
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // 最后将文件插入到系统相册
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
            ToastUtils.showToast("图片保存成功");
        } catch (IOException e) {
            e.printStackTrace();
            // I/O failures are caught here, and the user sees a failure toast instead.
            ToastUtils.showToast("图片保存失败");
        }

    }

    //签署合同提示弹窗
    private void showSignDialog(int sign) {
        // The dialog's text depends on the status passed in. Its button repeats the agreement
        // routing of the rl_hetong click.
        View view3 = getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);
        ImageView iv_close = (ImageView) view3.findViewById(R.id.iv_close);
        TextView tv_checkup = (TextView) view3.findViewById(R.id.tv_checkup);
        TextView tv_content = (TextView) view3.findViewById(R.id.tv_content);
        // This local copy shadows the field. getData calls the method only with 0 or -10, so the
        // else branch below serves the rejected status -10.
        int signStatus = sign;
        final AlertDialog shareDialog = DialogUtils.ShowDialog315(view3, XueXiPlanActivity.this);
        if (signStatus == 0) {
            tv_checkup.setText("马上签署");
            //设置文字颜色
            SpannableStringBuilder builder = new SpannableStringBuilder("您好，请签署《走向未来的30个高端专题学习章程》，以免影响您的课程学习权益。");
            //设置文字的前景色为红色
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            //因为光有上面一句，设置颜色不会出现，需要加上下面一句
            builder.setSpan(redSpan, 25, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(builder);
        } else {
            tv_checkup.setText("重新签署");
            if (signRejectText != null && !TextUtils.isEmpty(signRejectText)) {
                //设置文字颜色
                SpannableStringBuilder builder = new SpannableStringBuilder("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核，原因：" + signRejectText + "。");
                //设置文字的前景色为红色
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                //因为光有上面一句，设置颜色不会出现，需要加上下面一句
                builder.setSpan(redSpan, 33, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(builder);
            } else {
                // Without a reason, a plain rejection message is shown with no colour span.
                tv_content.setText("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核。");
            }
        }
        tv_checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                // Because the argument is 0 or -10 here, only the agreeLinkUrl branches are
                // reached, and agreeIdCard selects isSignIDCard. This screen then finishes.
                if (signStatus != 11) {
                    Intent intent = new Intent(XueXiPlanActivity.this, AgreementPdfActivity.class);
                    if (signStatus == 10) {
                        intent.putExtra("AgreementPDF", userSignedLinkUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 5) {
                        intent.putExtra("AgreementPDF", agreeLinkUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 0) {
                        //签名是否包含身份证
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    } else if (signStatus == -10) {
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    }
                    intent.putExtra("lastactivity", "XueXiPlanActivity");
                    intent.putExtra("productId", productId);
                    intent.putExtra("signStatus", signStatus);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // The close icon only dismisses the dialog, so it will open again on the next load with
        // status 0 or -10.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    //负责人弹窗
    private void showCallDialog() {
        if (teacher != null) {
            final View view3 = getLayoutInflater().inflate(R.layout.dialog_call_layout, null);
            TextView tv_teacher = (TextView) view3.findViewById(R.id.tv_teacher);
            TextView tv_quxiao = (TextView) view3.findViewById(R.id.tv_quxiao);
            TextView tv_zhidao = (TextView) view3.findViewById(R.id.tv_zhidao);
            final AlertDialog shareDialog = DialogUtils.ShowDialog315(view3, XueXiPlanActivity.this);
            // The teacher's username is shown after the real name, and it is also the number that
            // gets dialled.
            tv_teacher.setText(teacher.getRealName() + ":" + teacher.getUsername());
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                }
            });
            tv_zhidao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                    // ACTION_DIAL opens the dialer with the number filled in. Dialling happens
                    // only when CALL_PHONE is granted.
                    if (XXPermissions.isGranted(XueXiPlanActivity.this, Manifest.permission.CALL_PHONE)) {
                        String tel = teacher.getUsername();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + tel);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        // When the permission is missing, a rationale dialog asks for it. The
                        // permission is then checked again at once, and the dialer opens only if
                        // it is granted by that moment.
                        DialogUtils.DialogPerssion(activity, XueXiPlanActivity.this, "申请拨打电话权限", "申请拨打电话权限是为了您可以给学习顾问拨打电话。", new String[]{Manifest.permission.CALL_PHONE});
                        if (XXPermissions.isGranted(XueXiPlanActivity.this, Manifest.permission.CALL_PHONE)) {
                            String tel = teacher.getUsername();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + tel);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                }
            });
            shareDialog.show();
        }

    }

    @Override
    public void intData() {
        // Performs the first load for the productId read in getLayoutId.
        getData(productId);
    }

    /**
     * Sends productId and the stored user id, which is 0 when none is saved. The loading dialog is
     * tied to the request through switchSchedulers.
     */
    private void getData(int productId1) {
        HashMap<String, Object> ticketMap = new HashMap<>();
        ticketMap.put("productId", productId1);
        ticketMap.put("userId", SPUtils.get(Constant.userid, 0));
        //加载状态提示框
        RxHttpUtils.createApi(AndroidApi.class).getmyPlanCenter(ticketMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        ToastUtils.showToast(errorMsg);
                        llNowifi.setVisibility(View.VISIBLE);
                        llNothing.setVisibility(View.GONE);
                        coordinator.setVisibility(View.GONE);
                        llBottombar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The loader and spinner are reset before parsing, so the UI leaves its
                        // loading state even when parsing throws.
                        try {
                            if (loading_dialog != null) {
                                loading_dialog.hide();
                            }

                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }

                            Gson gson = new Gson();
                            // Any exception from here on, including a null body, lands in the
                            // catch at the end, which shows the no-network view.
                            PlanCenterBean planCenterBean = gson.fromJson(data, PlanCenterBean.class);

                            // Code 200 rebuilds the screen. Code 911 shows the empty view, and 401
                            // starts token handling. Other codes only toast the message and leave
                            // the current views as they are.
                            if (planCenterBean.getCode() == 200) {
                                tvGuiji.setVisibility(View.VISIBLE);
                                // Clearing before the refill keeps repeated loads from adding
                                // duplicate tabs.
                                fragments.clear();
                                pageTitles.clear();
                                titleList.clear();
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                coordinator.setVisibility(View.VISIBLE);
                                llBottombar.setVisibility(View.VISIBLE);

                                PlanCenterBean.DataBean mplanCenterBeanData = planCenterBean.getData();
                                // A 200 response with null data makes the content visible but
                                // leaves every field and label from the previous load in place.
                                if (mplanCenterBeanData != null) {
                                    signStatus = mplanCenterBeanData.getSignStatus();
                                    agreeIdCard = mplanCenterBeanData.isAgreeIdCard();
                                    // The contract row shows the agreement title for every status
                                    // except 11.
                                    if (signStatus != 11) {
                                        rl_hetong.setVisibility(View.VISIBLE);
                                        tv_hetong.setText("" + mplanCenterBeanData.getAgreeTitle());
                                    } else {
                                        rl_hetong.setVisibility(View.GONE);
                                    }
                                    //去显示提醒信息
                                    if (mplanCenterBeanData.getAlertText() != null && !TextUtils.isEmpty(mplanCenterBeanData.getAlertText())) {
                                        // The notice text gets " | " appended and is shown only
                                        // when it is non-empty.
                                        rlGongao.setVisibility(View.VISIBLE);
                                        rlGongao.setText(mplanCenterBeanData.getAlertText() + " | ");
                                    } else {
                                        rlGongao.setVisibility(View.GONE);
                                    }
                                    if (tvTitle != null)
                                        tvTitle.setText("" + mplanCenterBeanData.getShowName());
                                    //编辑次数
                                    planEditLeftCount = mplanCenterBeanData.getPlanEditLeftCount();
                                    //是否可编辑
                                    planEditChangeable = mplanCenterBeanData.isPlanEditChangeable();
                                    // When the plan is changeable, the bottom bar is shown and
                                    // ll_bottom is hidden; otherwise the reverse. This overrides
                                    // the bottom-bar visibility set just above.
                                    if (planEditChangeable) {
                                        ll_bottom.setVisibility(View.GONE);
                                        llBottombar.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        llBottombar.setVisibility(View.GONE);
                                    }

                                    if (tv_planeditcount != null) {
                                        tv_planeditcount.setText("修改计划（剩余可修改" + planEditLeftCount + "次）");
                                        // The button is blue only when edits remain and editing is
                                        // open, and grey otherwise. This matches the three
                                        // outcomes of the click handler.
                                        if (planEditLeftCount > 0) {
                                            if (planEditChangeable) {
                                                tv_planeditcount.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                                            } else {
                                                tv_planeditcount.setBackgroundColor(getResources().getColor(R.color.text999));
                                            }
                                        } else {
                                            tv_planeditcount.setBackgroundColor(getResources().getColor(R.color.text999));
                                        }
                                    }
                                    signRejectText = mplanCenterBeanData.getSignRejectText();
                                    planLinkUrl = mplanCenterBeanData.getPlanLinkUrl();
                                    agreeLinkUrl = mplanCenterBeanData.getAgreeLinkUrl();
                                    userSignedLinkUrl = mplanCenterBeanData.getUserSignedLinkUrl();
                                    alertLink = mplanCenterBeanData.getAlertLink();
                                    tvMyList.setText("" + mplanCenterBeanData.getTitle2());
                                    tvXxTip.setText("" + mplanCenterBeanData.getTitleNote2());
                                    tvCheckList.setText("" + mplanCenterBeanData.getPlanLinkTitle());

                                    nearlyTicket = mplanCenterBeanData.getNearlyTicket();
                                    share = mplanCenterBeanData.getShare();
                                    teacher = mplanCenterBeanData.getTeacher();

                                    // The session card is shown only for a ticket with a positive
                                    // goodsId. Otherwise the card is hidden and goodsId and
                                    // ticketId keep their earlier values.
                                    if (nearlyTicket != null && nearlyTicket.getGoodsId() > 0) {
                                        goodsId = nearlyTicket.getGoodsId();
                                        ticketId = nearlyTicket.getTicketId();


                                        tvMsTip.setText("" + mplanCenterBeanData.getTitleNote1());
                                        tvMsMsg.setText("" + mplanCenterBeanData.getTitle1());

                                        llMsNearly.setVisibility(View.VISIBLE);

                                        // An empty time or address is replaced by a placeholder
                                        // text, "时间待定" or "地址待定", meaning the value is not yet
                                        // set.
                                        if (nearlyTicket.getShowTime() != null && !TextUtils.isEmpty(nearlyTicket.getShowTime()))
                                            tvTime.setText("时间：" + nearlyTicket.getShowTime());
                                        else
                                            tvTime.setText("时间：时间待定");

                                        if (nearlyTicket.getLiveAddress() != null && !TextUtils.isEmpty(nearlyTicket.getLiveAddress()))
                                            tvDizhi.setText("地址：" + nearlyTicket.getLiveAddress());
                                        else
                                            tvDizhi.setText("地址：地址待定");

                                        tvName.setText(nearlyTicket.getGoodsName());
                                        goodsId = nearlyTicket.getGoodsId();
                                        ticketId = nearlyTicket.getTicketId();
                                        // The key is productId and goodsId joined as text, e.g. 12
                                        // and 345 give "12345". The record lookup matches whole
                                        // ";"-terminated entries only.
                                        reminderKey = productId1 + "" + goodsId;
                                        // With liveSts 1 both buttons are shown, and the left
                                        // label comes from the record. For example, with the
                                        // record "12345;" and the key "12345", ";12345;" contains
                                        // ";12345;" and the label becomes "已提醒". With liveSts 2
                                        // only the verify button is shown. Other values leave the
                                        // buttons unchanged.
                                        if (nearlyTicket.getLiveSts() == 1) {
                                            tvLeft.setVisibility(View.VISIBLE);
                                            tvRight.setVisibility(View.VISIBLE);
                                            tvRight.setText("查看");
                                            if ((";" + reminderRecord).contains(";" + reminderKey + ";")) {
                                                tvLeft.setText("已提醒");
                                            } else {
                                                tvLeft.setText("提醒");

                                            }
                                        } else if (nearlyTicket.getLiveSts() == 2) {
                                            tvLeft.setVisibility(View.VISIBLE);
                                            tvRight.setVisibility(View.GONE);
                                            tvLeft.setText("验票");
                                        }

                                    } else {
                                        llMsNearly.setVisibility(View.GONE);
                                    }


                                    // Titles are placed at indices 0 and 1 in the same order as
                                    // the fragments added below, as MyPagerAdapter requires.
                                    pageTitles.add(0, mplanCenterBeanData.getOffLineTicketTitle());
                                    titleList.add(0, mplanCenterBeanData.getOffLineTicketTitle());
                                    pageTitles.add(1, mplanCenterBeanData.getOnLineGoodsTitle());
                                    titleList.add(1, mplanCenterBeanData.getOnLineGoodsTitle());
                                    List<PlanCenterBean.DataBean.OnFilterListBean> onFilterList = mplanCenterBeanData.getOnFilterList();
                                    List<PlanCenterBean.DataBean.OffFilterListBean> offFilterList = mplanCenterBeanData.getOffFilterList();

                                    MianShouFragment fragment1 = new MianShouFragment();
                                    fragmentArgs = new Bundle();
                                    // The cast assumes the returned list is Serializable;
                                    // otherwise a ClassCastException is thrown and the catch
                                    // below shows the no-network view.
                                    fragmentArgs.putSerializable("offFilterList", (Serializable) offFilterList);
                                    fragment1.setArguments(fragmentArgs);
                                    fragments.add(fragment1);

                                    XianXiaFragment xianXiaFragment = new XianXiaFragment();
                                    // This writes into the same Bundle already set on fragment1,
                                    // so the arguments of both fragments hold both lists.
                                    fragmentArgs.putSerializable("onFilterList", (Serializable) onFilterList);
                                    xianXiaFragment.setArguments(fragmentArgs);
                                    fragments.add(xianXiaFragment);

                                    LogUtil.e("hasright", "" + titleList.size());

                                    // A new adapter is created on every load over the refilled
                                    // lists.
                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles));
                                    // setupWithViewPager rebuilds the tabs from the adapter's page
                                    // titles.
                                    tabLayout.setupWithViewPager(viewpager);

                                    LogUtil.e("userSignedLinkUrl", "userSignedLinkUrl:" + userSignedLinkUrl + "agreeLinkUrl:" + agreeLinkUrl);
                                    // The sign prompt opens automatically only for status 0 (not
                                    // signed) or -10 (rejected), and only when the screen was
                                    // opened with returnActivity 0.
                                    if (signStatus == 0 || signStatus == -10) {
                                        if (returnActivityFlag == 0) {
                                            showSignDialog(signStatus);
                                        }
                                    }
                                }
                            } else if (planCenterBean.getCode() == 911) {//无数据
                                // An empty result hides the content, the trail button and the
                                // bottom bar, and shows the empty view with the server message.
                                ToastUtils.showToast(planCenterBean.getMsg());
                                llNowifi.setVisibility(View.GONE);
                                tvGuiji.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);
                                coordinator.setVisibility(View.GONE);
                                llBottombar.setVisibility(View.GONE);

                            } else if (planCenterBean.getCode() == 401) {
                                // A 401 goes through the app's shared token handling, which
                                // receives this activity and the server message.
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(XueXiPlanActivity.this, XueXiPlanActivity.this, planCenterBean.getMsg());
                            } else {
                                ToastUtils.showToast(planCenterBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            llNowifi.setVisibility(View.VISIBLE);
                            llNothing.setVisibility(View.GONE);
                            coordinator.setVisibility(View.GONE);
                            llBottombar.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    protected String setTag() {
                        // onDestroy cancels the request by this same tag string, so the two
                        // strings must stay identical.
                        return "取消网络请求" + "XueXiPlanActivity";
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that the share SDK can complete its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //=========================================提醒用的方法======================================================

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus is registered in onStart but released only here. XueXiPlan events therefore
        // keep triggering reloads while the screen is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels the plan request that is still in flight, matched by the tag from setTag.
        RxHttpUtils.cancel("取消网络请求" + "XueXiPlanActivity");
    }


    //提醒
    public void ishaspermission() {
        // This method requires nearlyTicket to be non-null. Its start and end times are converted
        // with TimeUtiles.dateToMillis and written into a calendar event named after the goods.
        if (XXPermissions.isGranted(this, calendarPermissions)) {
            //日历权限
            long statTime = TimeUtiles.dateToMillis(nearlyTicket.getEffTime());
            long endTime = TimeUtiles.dateToMillis(nearlyTicket.getExpTime());

            // 检查并返回日历账户 ID
            int calendarAccountId = AppUtils.checkAndAddCalendarAccount(this);

            // The key is recorded and the label changed only when insertCalendarEvent returns
            // true. On false, nothing changes and no message is shown.
            if (AppUtils.insertCalendarEvent(this, nearlyTicket.getGoodsName(), "前往“TOP论坛”APP观看", statTime, endTime, 30)) {
                SharedPreferences.Editor editor = preferences.edit();
                // Appends this key to reminderRecord and stores it, so onResume sees the new record.
                reminderRecord = reminderRecord + reminderKey + ";";
                editor.putString(Constant.HASTIXING, reminderRecord);
                // commit writes synchronously, so the record is stored before the success toast
                // appears.
                editor.commit();
                if (tvLeft != null)
                    tvLeft.setText("已提醒");
                ToastUtils.showToast("日历提醒添加成功");
            }
        } else {
            try {
                // When either calendar permission is missing, a rationale dialog requests both.
                // Any exception it throws is only printed.
                DialogUtils.DialogPerssion(this, this, "申请日历权限", "申请日历权限是为了您可以把面授开始时间添加到日程提醒。", new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the given context start the settings page even when it is
        // not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package Uri points the system settings at this app's own details page.
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        context.startActivity(localIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating window whenever this screen comes back to the front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // Relabels the reminder button from the in-memory record each time the screen resumes.
        // Only liveSts 1 tickets have this button.
        if (nearlyTicket != null) {
            if (nearlyTicket.getLiveSts() == 1) {
                if ((";" + reminderRecord).contains(";" + reminderKey + ";")) {
                    tvLeft.setText("已提醒");
                } else {
                    tvLeft.setText("提醒");
                }
            }
        }

        if (needRefresh) {
            getData(productId);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(XueXiPlan event) {
        getData(productId);
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /*
     下拉刷新
     */

    @Override
    public void onRefresh() {
        // The spinner started by the gesture is stopped in both the success and the error
        // callbacks of getData.
        getData(productId);
    }
}
