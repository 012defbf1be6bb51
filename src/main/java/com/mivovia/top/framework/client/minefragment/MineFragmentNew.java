/*
 * Shows the user's personal-center tab: a pull-to-refresh list whose header holds menu rows, a
 * profile block, and counters filled from a server summary. onCreateView inflates the layout, and
 * initView wires the clickable rows to the single onClick switch. onResume and setUserVisibleHint
 * both redraw the profile block from SharedPreferences and call tryLoadData, which fetches the
 * summary only when the fragment is both resumed and visible. getData stores links, version fields
 * and banners in fields that onClick reads later, so a menu action sees values from the latest
 * successful response, or null and zero before one. Requests from getData and markNewGuideRead
 * carry one tag, which onDestroy cancels.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.bean.MyMainBean;
import com.mivovia.top.framework.client.facetoface.OffLineProductActivity;
import com.mivovia.top.framework.client.login.CodesLoginActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.pelrinex.thirdpart.blankj.utilcode.util.ActivityUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

/**
 * Extends TakePhotoFragment so the take-photo callbacks at the end of the class arrive here, and
 * serves as the click listener for every row bound in initView.
 */
public class MineFragmentNew extends TakePhotoFragment implements View.OnClickListener {

    private RelativeLayout loginLayout;
    private RelativeLayout titleBarLayout;
    /**
     * Shared by the click branches; each branch overwrites it before starting an activity, so it
     * only ever holds the last intent built.
     */
    private Intent intent;
    private ScrollView scrollView;
    private ImageView msgBadge;
    private ImageView userBadge;
    private ImageView courseBadge;
    private ImageView orderBadge;
    private ImageView shareBadge;
    private ImageView ticketBadge;
    private ImageView couponBadge;
    private ImageView presentBadge;
    private ImageView feedbackIcon;
    private ImageView newGuideBadge;
    private ImageView reviewBadge;
    private ImageView lianxiBadge;
    private ImageView updateBadge;
    private ImageView settingsBadge;
    private PullToRefreshRecyclerView recyclerView;

    /**
     * Obtained from the TakePhotoFragment base in initView; takeCancel, takeFail and takeSuccess
     * below receive its outcomes.
     */
    TakePhoto takePhoto;
    private String intro;
    private String[] permissions;
    private String registerUrl;
    private String versionDesc;
    private int optional;
    private String version;
    private String newVersionDownload;
    private int hasUpdate;
    private String helpCenterUrl;
    private CompressConfig compressConfig;
    /**
     * Set true in onResume and not set back to false anywhere in this class, so after the first
     * resume only visibleToUser decides whether tryLoadData fetches.
     */
    private boolean resumed = false;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    private boolean visibleToUser = false;
    /**
     * Set true each time tryLoadData starts a request, whether or not that request later succeeds.
     */
    private boolean dataLoaded = false;
    private String invitePictureUrl;
    /**
     * Banners from the response's plan2 block; the study-plan row opens the link of the entry at
     * index 1, so it needs at least two entries.
     */
    private List<MyMainBean.DataBean.Plan2.BannerList> bannerList;
    /**
     * 用户信息布局
     */
    private LinearLayout userInfoLayout;
    private PopupWindow popupWindow;

    /**
     * 用户头像
     */
    private ImageView userAvatar;

    /**
     * 登录文字
     */
    private TextView loginText;

    /**
     * 用户昵称
     */
    private TextView userNameText;

    /**
     * 用户手机号
     */
    private TextView userPhoneText;

    /**
     * 标题栏文字
     */
    private TextView titleText;
    /**
     * 用户首页文字
     */
    private TextView userHomeText;
    private LinearLayout shareLayout;
    private LinearLayout studyPlanLayout;
    private String dataPanel;
    private RelativeLayout offlineSpaceLayout;
    private View msbDivider;
    private TextView balanceText;
    private TextView ticketText;
    private TextView giftText;
    private TextView couponText;
    private LinearLayout ticketLayout;
    private LinearLayout giftLayout;
    private LinearLayout couponLayout;
    private TextView orderText;
    private TextView newGuideText;
    private TextView reviewText;
    private TextView messageText;
    private TextView settingsText;
    private TextView offlineText;
    /**
     * Holds only plan entries whose hasPlan is 1; getData refills it only when the response has a
     * non-empty plan list, otherwise earlier entries stay.
     */
    private List<MyMainBean.DataBean.PlanBean> planList = new ArrayList<>();
    private TextView feedbackText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment system adds the
        // returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_mine4, container, false);

        initView(inflate);
        return inflate;
    }


    /**
     * Looks up views in two trees: the fragment's root layout and a header layout inflated
     * separately and handed to the pull-to-refresh list, so header views must be found through the
     * header view.
     */
    private void initView(View inflate) {
        permissions = new String[]{
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.CAMERA,
        };

        loginLayout = inflate.findViewById(R.id.rl_login);
        titleBarLayout = inflate.findViewById(R.id.rl_bar);

        //获取用户头像昵称手机号布局
        userAvatar = inflate.findViewById(R.id.iv_userimg);
        // Avatar, login text, name and phone all get this listener; onClick has no case for the
        // name and phone ids, so taps on them do nothing.
        userAvatar.setOnClickListener(this);
        loginText = inflate.findViewById(R.id.tv_login);
        loginText.setOnClickListener(this);
        userNameText = inflate.findViewById(R.id.tv_username);
        userNameText.setOnClickListener(this);
        userPhoneText = inflate.findViewById(R.id.tv_userphone);
        userPhoneText.setOnClickListener(this);


        //获取头像昵称手机号总布局，用于隐藏显示
        userInfoLayout = inflate.findViewById(R.id.ll_userinfo);

        userHomeText = inflate.findViewById(R.id.tv_userzhuye);
        userHomeText.setOnClickListener(this);
        //获取首页标题文字
        titleText = inflate.findViewById(R.id.tv_bar_title);

        recyclerView = inflate.findViewById(R.id.recyclerView);
        //添加顶部头View
        View view = getLayoutInflater().inflate(R.layout.fragment_mine_head, null);

        RelativeLayout yijianbaogao = (RelativeLayout) view.findViewById(R.id.rl_baogao);

        shareLayout = view.findViewById(R.id.iv_share);
        shareLayout.setOnClickListener(this);

        studyPlanLayout = view.findViewById(R.id.ll_stuty_plan);
        studyPlanLayout.setOnClickListener(this);

        LinearLayout yixuan = (LinearLayout) view.findViewById(R.id.ll_zhuanshu);
        offlineSpaceLayout = view.findViewById(R.id.rl_offlinespace);
        offlineSpaceLayout.setOnClickListener(this);
        TextView mycompete = (TextView) view.findViewById(R.id.tv_myzhanghu);
        RecyclerView recyclerViewHead = (RecyclerView) view.findViewById(R.id.recyclerhead);
        TextView qitaNews = (TextView) view.findViewById(R.id.tv_qita);

        // The header's rows were looked up on view before this call, since they belong to the
        // separately inflated header tree.
        recyclerView.addHeaderView(view);

        //菜单行点击
        for (int id : new int[]{R.id.ll_account, R.id.ll_coupon, R.id.ll_present, R.id.rl_dingdan,
                R.id.rl_fankui, R.id.rl_kefu, R.id.rl_lianxi, R.id.rl_message, R.id.rl_mycourse,
                R.id.rl_shezhi, R.id.rl_tiaoshi, R.id.rl_ticket, R.id.rl_zhinan}) {
            bindClick(view, id);
            bindClick(inflate, id);
        }

        // Kept in a field so later photo operations use the instance the base class provides.
        takePhoto = getTakePhoto();

    }

    /**
     * A missing id is ignored rather than failing, which lets one id list serve both the header
     * and the root layout.
     */
    private void bindClick(View root, int id) {
        View v = root.findViewById(id);
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    /**
     * Requests the personal-center summary and, when the parsed code is 200, copies its values
     * into fields and widgets; any other code shows the server's msg as a toast.
     */
    private void getData() {

        // Sent empty; the request carries no parameters from this fragment.
        HashMap<String, Integer> map = new HashMap<>();
        /**
         * 获取首页信息
         */
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getmyMain(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Any request failure shows the same network toast, and all widgets keep
                        // their previous values.
                        ToastUtils.showToast("好像已经断开网络");
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Parsing and every widget update share one try block, so an exception at
                        // any step skips the remaining updates and is reported to Bugly and the
                        // log instead of crashing the app.
                        try {
                            Gson gson = new Gson();
                            MyMainBean myMainBean = gson.fromJson(response, MyMainBean.class);
                            if (200 == myMainBean.getCode()) {
                                MyMainBean.DataBean data = myMainBean.getData();
                                // A 200 response without data leaves every field and widget as it
                                // was.
                                if (data == null) {
                                    return;
                                }
                                List<MyMainBean.DataBean.PlanBean> plan = data.getPlan();
                                // Example: entries with hasPlan 1, 0, 1 leave two entries in
                                // planList; a null or empty plan list skips the clear, keeping
                                // earlier entries.
                                if (plan != null && plan.size() > 0) {
                                    planList.clear();
                                    for (int i = 0; i < plan.size(); i++) {
                                        if (plan.get(i).getHasPlan() == 1) {
                                            planList.add(plan.get(i));
                                        }
                                    }
                                }
                                // The version fields are handed to SettingActivity, and the invite
                                // picture, register URL and intro gate the share action in
                                // onClick.
                                helpCenterUrl = data.getHelpCenterUrl();
                                hasUpdate = data.getHasUpdate();
                                version = data.getVersion();
                                newVersionDownload = data.getNewVersionDownload();
                                registerUrl = data.getRegister_url();
                                intro = data.getIntro();
                                optional = data.getOptional();
                                versionDesc = data.getVersionDesc();
                                //获取分享的图
                                invitePictureUrl = data.getInvite_picture_url();
                                data.getBanner_url();
                                dataPanel = data.getDataPanel();
                                if (dataPanel != null && !TextUtils.isEmpty(dataPanel)) {
                                }

                                // When plan2 is absent, bannerList keeps the previous response's
                                // list, or stays null.
                                MyMainBean.DataBean.Plan2 plan2 = data.getPlan2();
                                if (plan2 != null) {
                                    bannerList = plan2.getBannerList();
                                }

                                //反馈
                                int feedbackCount = data.getFeedbackCount();
                                if (feedbackCount > 0) {
                                    feedbackIcon.setVisibility(View.VISIBLE);
                                    feedbackText.setText("已有反馈，请点击查看");
                                } else {
                                    feedbackIcon.setVisibility(View.GONE);
                                    feedbackText.setText("");
                                }


                                //我的消息
                                int messageCount = data.getMessageCount();
                                if (messageCount > 0) {
                                    messageText.setText(data.getMessageCount() + "条消息未读");
                                } else {
                                    messageText.setText("");
                                }

                                //新人红点
                                int newerGuideCount = data.getNewerGuideClickCount();
                                if (newerGuideCount > 0) {
                                    newGuideBadge.setVisibility(View.GONE);
                                } else {
                                    newGuideBadge.setVisibility(View.VISIBLE);
                                }
                                //总结评测
                                int unPassedReviewCount = data.getUnPassedReviewCount();
                                // Badge and text follow the unpassed count together; for example 2
                                // shows 2条未通过, while 0 hides the badge and clears the text.
                                if (unPassedReviewCount > 0) {
                                    reviewBadge.setVisibility(View.VISIBLE);
                                    reviewText.setText(unPassedReviewCount + "条未通过");
                                } else {
                                    reviewBadge.setVisibility(View.GONE);
                                    reviewText.setText("");
                                }
                                //当面授
                                int msbCount = data.getMsbCount();
                                if (msbCount > 0) {
                                    offlineSpaceLayout.setVisibility(View.VISIBLE);
                                    msbDivider.setVisibility(View.VISIBLE);
                                } else {
                                    offlineSpaceLayout.setVisibility(View.GONE);
                                    msbDivider.setVisibility(View.GONE);
                                }

                                //账户余额
                                double balance = data.getBalance();
                                if (balance >= 0) {
                                    int price = CountUtil.divdouble(balance, 100.0, 0);
                                    balanceText.setText(price + "元可用");
                                }
                                // Ticket and gift counts are shown as received, including zero.
                                int ticketCouponCount = data.getTicketCouponCount();
                                ticketText.setText(ticketCouponCount + "张可用");

                                int giftCouponCount = data.getGiftCouponCount();
                                giftText.setText(giftCouponCount + "门可送");

                            } else {
                                ToastUtils.showToast(myMainBean.getMsg());
                            }
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MineFragment";
                    }
                });
    }

    /**
     * Both the visibility hint and the resumed flag must be true; onResume and setUserVisibleHint
     * each call this, so whichever arrives second starts the fetch, and every later qualifying
     * call sends another request.
     */
    private void tryLoadData() {
        if (!visibleToUser || !resumed) {
            return;
        }
        getData();
        dataLoaded = true;
    }

    /**
     * 标记已读新人指南
     */
    private void markNewGuideRead() {
        // The badge is hidden only after the server accepts the request; on error it stays visible
        // and the next tap on the guide row sends the request again.
        HashMap<String, Object> map = new HashMap<>();

        RxHttpUtils
                .createApi(AndroidApi.class)
                .readNewGuide(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        newGuideBadge.setVisibility(View.GONE);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MineFragment";
                    }
                });
    }

    /**
     * Opens the system app-details settings screen for this package, building the data Uri from
     * the package scheme and ContextUtil's package name, with FLAG_ACTIVITY_NEW_TASK set.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        startActivity(localIntent);
    }

    /**
     * Most branches follow one pattern: act only when AppUtils.isFastClick() returns true, record
     * an analytics event, then open the target screen if the stored IsAlreadyLogin flag is true or
     * the code-login screen otherwise.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share://邀请好友
                // A false result from isFastClick drops the tap without any feedback.
                if (AppUtils.isFastClick()) {
                    Map<String, Object> referTagMap = new HashMap<>();
                    referTagMap.put("ChName", "邀请好友");
                    MobclickAgent.onEventObject(getContext(), "My_InviteFriends", referTagMap);
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // All three invite values come from the last successful getData; if any is
                        // empty, nothing is logged and a toast asks the user to check the network.
                        if (!TextUtils.isEmpty(invitePictureUrl) && !TextUtils.isEmpty(registerUrl) && !TextUtils.isEmpty(intro)) {
                            // Records the share with action 2 and zero goods and product ids
                            // before the picture screen opens.
                            shareLog(2, 0, "邀请注册", 0);
                            intent = new Intent(getContext(), SharePictureActivity.class);
                            intent.putExtra("url", invitePictureUrl);
                            intent.putExtra("rqurl", registerUrl);
                            intent.putExtra("intro", intro);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("暂无可分享内容，请查看网络");
                        }
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        startActivity(intent);

                    }
                }
                break;

            // Unlike most rows, the avatar has no fast-click guard.
            case R.id.iv_userimg://用户头像
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    intent = new Intent(getContext(), EditInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), CodesLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_account://我的账户
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), MyAccountActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_coupon://优惠券
                if (AppUtils.isFastClick()) {
                    Map<String, Object> referTagMap = new HashMap<>();
                    referTagMap.put("ChName", "优惠券");
                    MobclickAgent.onEventObject(getContext(), "My_Coupon", referTagMap);
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), MyCouponActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_present://赠送课
                if (AppUtils.isFastClick()) {
                    Map<String, Object> referTagMap = new HashMap<>();
                    referTagMap.put("ChName", "赠送课");
                    MobclickAgent.onEventObject(getContext(), "My_BuyFree", referTagMap);
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), PresentCourseActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_stuty_plan:
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // Uses the second banner, so at least two entries are needed; with fewer,
                        // the tap does nothing and shows no message.
                        if (bannerList != null && bannerList.size() > 1) {
                            AppLinksUtil.getlinkport(bannerList.get(1).getLinkUrl(), getContext());
                        }
                    } else {
                        startActivity(new Intent(getContext(), CodesLoginActivity.class));
                    }
                }
                break;
            case R.id.rl_dingdan://我的订单
                if (AppUtils.isFastClick()) {
                    Map<String, Object> referTagMap = new HashMap<>();
                    referTagMap.put("ChName", "我的订单");
                    MobclickAgent.onEventObject(getContext(), "My_Order", referTagMap);
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), MyOrderActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_fankui: //意见反馈
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // The icon's visibility, set from feedbackCount in getData, decides
                        // whether the user sees existing feedback or a new-feedback form.
                        if (feedbackIcon.getVisibility() == View.VISIBLE) {
                            intent = new Intent(getContext(), FanKuiActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(getContext(), CommitFeedBackActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            // Opens help without a login check or fast-click guard.
            case R.id.rl_kefu://帮助
                intent = new Intent(getContext(), HelpCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_lianxi://我的练习
                if (AppUtils.isFastClick()) {
                    Map<String, Object> referTagMap = new HashMap<>();
                    referTagMap.put("ChName", "我的练习");
                    MobclickAgent.onEventObject(getContext(), "My_Lianxi", referTagMap);
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), MyNoteActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        // Here the login screen is started through the context rather than through
                        // the fragment.
                        getContext().startActivity(intent);
                    }
                }
                break;
            case R.id.rl_message://我的消息
                if (AppUtils.isFastClick()) {
                    Map<String, Object> referTagMap = new HashMap<>();
                    referTagMap.put("ChName", "我的消息");
                    MobclickAgent.onEventObject(getContext(), "My_News", referTagMap);
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), MyNewsActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_mycourse:// 我的课程
                if (AppUtils.isFastClick()) {
                    Map<String, Object> referTagMap = new HashMap<>();
                    referTagMap.put("ChName", "我的课程");
                    MobclickAgent.onEventObject(getContext(), "My_Course", referTagMap);
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // Requires the host to be MainActivity: switches its pager to page 1 and
                        // marks the study tab selected instead of starting an activity.
                        MainActivity mAd = (MainActivity) getActivity();
                        mAd.viewpager.setCurrentItem(1);
                        mAd.setStudySelected();
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        getContext().startActivity(intent);
                    }
                }
                break;
            case R.id.rl_offlinespace://当面授课程空间
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), OffLineProductActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        getContext().startActivity(intent);
                    }
                }
                break;
            case R.id.rl_shezhi://设置
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), SettingActivity.class);
                        // Passes the version fields from the last successful getData; before one
                        // arrives they are null and zero.
                        intent.putExtra("newVersionDownload", newVersionDownload);
                        intent.putExtra("hasUpdate", hasUpdate);
                        intent.putExtra("optional", optional);
                        intent.putExtra("version", version);
                        intent.putExtra("versionDesc", versionDesc);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        getContext().startActivity(intent);
                    }
                }
                break;
            // Opens without a login check.
            case R.id.rl_tiaoshi://调试页
                if (AppUtils.isFastClick()) {
                    intent = new Intent(getContext(), DebugPageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_ticket://课程抵用券
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), MyTicketActivity.class);
                        startActivity(intent);
                    } else {
                        // Logged-out users here go through AppUtils.goToOneLogin with the top
                        // activity, not the code-login screen used by the other rows.
                        AppUtils.goToOneLogin(getContext(), ActivityUtils.getTopActivity());
                    }
                }
                break;
            case R.id.rl_zhinan://新人指南
                if (AppUtils.isFastClick()) {
                    // The read request is sent only while the badge shows; the guide opens either
                    // way.
                    if (newGuideBadge.getVisibility() == View.VISIBLE)
                        markNewGuideRead();
                    Map<String, Object> referTagMap = new HashMap<>();
                    referTagMap.put("ChName", "新人指南");
                    MobclickAgent.onEventObject(getContext(), "My_NewGuide", referTagMap);
                    intent = new Intent(getContext(), NewerIntroActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_login://登录
                if (AppUtils.isFastClick()) {
                    intent = new Intent(getContext(), CodesLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_userzhuye: //修改资料
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        intent = new Intent(getContext(), EditInfoActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), CodesLoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged by getData and markNewGuideRead; the shareLog
        // observer overrides no tag.
        RxHttpUtils.cancel("取消网络请求MineFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the My_Page analytics page that onResume started.
        MobclickAgent.onPageEnd("My_Page");
    }

    /**
     * Marks the fragment resumed and tries a load, then starts page timing and redraws the profile
     * block from stored login data.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        tryLoadData();
        MobclickAgent.onPageStart("My_Page");
        // Logged in: name, phone and avatar come from SharedPreferences, not from the server
        // summary.
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            userInfoLayout.setVisibility(View.VISIBLE);
            userHomeText.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.GONE);

            userInfoLayout.setVisibility(View.VISIBLE);
            loginText.setVisibility(View.GONE);
            userNameText.setText((CharSequence) SPUtils.get(Constant.realName, ""));
            userPhoneText.setText((CharSequence) SPUtils.get(Constant.userName, ""));
            String avatar1 = (String) SPUtils.get(Constant.Useravatar, "");
            // With an empty stored URL the avatar is not reloaded and keeps its current image.
            if (!TextUtils.isEmpty(avatar1))
                Glide.with(getContext())
                        .load(avatar1)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.txmoren) // 占位符在加载过程中显示的图片
                                .error(R.mipmap.txmoren)    // 加载失败时显示的图片
                                .transform(new GlideCircleTransform(getContext())))
                        .into(userAvatar);
        } else {
            // Logged out: the offline-class row is hidden and the default avatar restored,
            // overriding anything getData showed earlier.
            offlineSpaceLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);
            userAvatar.setImageResource(R.mipmap.txmoren);
            loginText.setVisibility(View.VISIBLE);
            userHomeText.setVisibility(View.GONE);
        }

    }

    /**
     * 设置窗口透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the host window's alpha, where 1.0 is opaque and 0.0 fully transparent; requires an
        // attached activity, since getActivity() is dereferenced twice.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * May be called before onCreateView, so the profile redraw checks userInfoLayout for null;
     * tryLoadData still waits until the fragment is also resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        tryLoadData();
        if (isVisibleToUser && userInfoLayout != null) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                userInfoLayout.setVisibility(View.VISIBLE);
                userHomeText.setVisibility(View.VISIBLE);
                loginText.setVisibility(View.GONE);

                userInfoLayout.setVisibility(View.VISIBLE);
                loginText.setVisibility(View.GONE);
                userNameText.setText((CharSequence) SPUtils.get(Constant.realName, ""));
                userPhoneText.setText((CharSequence) SPUtils.get(Constant.userName, ""));
                String avatar1 = (String) SPUtils.get(Constant.Useravatar, "");
                if (!TextUtils.isEmpty(avatar1))
                    Glide.with(getContext())
                            .load(avatar1)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.txmoren) // 占位符在加载过程中显示的图片
                                    .error(R.mipmap.txmoren)    // 加载失败时显示的图片
                                    .transform(new GlideCircleTransform(getContext())))
                            .into(userAvatar);
            } else {
                offlineSpaceLayout.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.GONE);
                userAvatar.setImageResource(R.mipmap.txmoren);
                loginText.setVisibility(View.VISIBLE);
                userHomeText.setVisibility(View.GONE);
            }
            AppUtils.isApkInDebug(getContext());
        }


    }

    /**
     * Posts a share record with the given action, ids and mark; both callbacks are empty, so a
     * failure is silent and nothing on screen changes.
     */
    public void shareLog(int action, int goodsId, String mark, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("goodsId", goodsId);
        map.put("mark", mark);
        map.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .shareLog(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                    }
                });
    }

    /**
     * Called by the photo base class when capture or selection is cancelled; only a toast is added
     * here.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
        ToastUtils.showToast("拍照取消");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // After the base handling, a fixed toast is shown, and msg is not displayed.
        super.takeFail(result, msg);
        ToastUtils.showToast("获取照片失败");
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only delegates to the base class; the result is not used here.
        super.takeSuccess(result);
    }
}
