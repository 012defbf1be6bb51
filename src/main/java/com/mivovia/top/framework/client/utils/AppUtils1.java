/*
 * Builds the portrait and landscape layouts of the JVerification one-tap login page and opens that
 * page. goToOneLogin clears a stored privacy-consent flag, registers both layouts, and only then
 * calls loginAuth; its page-event listener keeps the flag in SPUtils matched to the consent
 * checkbox. The custom WeChat icon in both layouts reads that same flag to decide whether to show
 * the consent reminder. Every custom view is created from the application context and placed with
 * dp margins that dp2Pix converts to pixels.
 */
package com.mivovia.top.framework.client.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.login.QuickLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds only static members; no instance is ever created.
 */
public class AppUtils1 {
    /**
     * Set on each goToOneLogin call by casting the passed activity, so the call throws
     * ClassCastException if that activity is not a BaseActivity.
     */
    private static BaseActivity baseActivity;

    /**
     * Builds the landscape layout, which goToOneLogin passes as the second argument to
     * setCustomUIWithConfig. Each call inflates and creates new views, so views are never shared
     * between the two configs or between calls.
     */
    private static JVerifyUIConfig getFullScreenLandscapeConfig() {
        ///添加协议

        List<PrivacyBean> privacyContentList = new ArrayList<>();

        // The two agreements are listed in this order, and each name links to its URL in the
        // consent line after the privacy text.
        PrivacyBean bean = new PrivacyBean("《TOP论坛用户协议》", UrlConfig.UserAgreement, "");
        PrivacyBean bean1 = new PrivacyBean("《隐私协议》", UrlConfig.UserSecret, "");
        privacyContentList.add(bean);
        privacyContentList.add(bean1);

        final JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        /**
         * 文字提示
         */
        builder.setSloganTextColor(0xffd0d0d9);
        builder.setSloganOffsetY(180);
        /**
         * logo
         */
        builder.setLogoOffsetY(44);
        builder.setNumFieldOffsetY(140);
        // The checkbox starts unchecked, which matches the false flag that goToOneLogin stores
        // before opening the page.
        builder.setPrivacyState(false);
        /**
         * 图标信息
         */
        builder.setLogoImgPath("ic_icon");
        builder.setLogoWidth(125);
        builder.setLogoHeight(38);
        /**
         * 导航栏
         */
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("btn_back");

        /**
         * 复选框
         */
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");

        /**
         * 手机号样式
         */
        builder.setNumberColor(0xff222328);

        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnText("本机号码一键登录");
        /**
         * 登录按钮位置大小
         */
        builder.setLogBtnOffsetY(230);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);


        // 协议颜色
        builder.setAppPrivacyColor(0xffbbbcc5, 0xff186edb);
        // 将书名号写入协议名称
        builder.setPrivacyWithBookTitleMark(true);
        // 设置自定义协议集合
        builder.setPrivacyNameAndUrlBeanList(privacyContentList);
        builder.setPrivacyText("首次登录会自动创建新账号，且代表同意并愿意遵守", "");
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyTextCenterGravity(false);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyOffsetX(36);
        builder.setPrivacyOffsetY(280);
        builder.setPrivacyCheckboxSize(17);

        //其他手机号登录布局
        RelativeLayout.LayoutParams navLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Sets a top margin of 320 dp and a right margin of 15 dp, converted to pixels; at density
        // 2.0 the top margin becomes 640 px.
        navLayoutParams.setMargins(0, dp2Pix(MyApplication.getContext(), 320), dp2Pix(MyApplication.getContext(), 15), 0);
        navLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        navLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        // In this layout the alternate-number text is added to the navigation bar, aligned to the
        // top right. The portrait layout instead centres it in the page body.
        TextView goBack = new TextView(MyApplication.getContext());
        goBack.setText("其他手机号登录");
        //设置字体颜色
        goBack.setTextColor(0xff186edb);
        goBack.setLayoutParams(navLayoutParams);

        //自定义控制栏
        builder.addNavControlView(goBack, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                ToastUtils.showToast("ssss");
            }
        });

        LayoutInflater inflater = LayoutInflater.from(MyApplication.getContext());
        // Inflated with a null root, so the layout parameters set below are the only ones the view
        // gets.
        View moreLogin = inflater.inflate(R.layout.more_login_layout, null, false);

        //更多登陆
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp2Pix(MyApplication.getContext(), 550), 0, 0);
        moreLogin.setLayoutParams(params);
        // The false flag keeps the auth page open when this view is tapped.
        builder.addCustomView(moreLogin, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        //微信和腾讯
        LinearLayout linearLayout = new LinearLayout(MyApplication.getContext());
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the icon row 600 dp below the top and centres it horizontally, under the
        // more-login block at 550 dp.
        params1.setMargins(0, dp2Pix(MyApplication.getContext(), 600), 0, 0);
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params1.setLayoutDirection(ViewGroup.LAYOUT_DIRECTION_LTR);
        linearLayout.setLayoutParams(params1);

        ImageView weixinImg = new ImageView(MyApplication.getContext());
        ImageView qqImg = new ImageView(MyApplication.getContext());
        weixinImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag written by the page-event listener in goToOneLogin. If nothing is
                // stored, it falls back to false, so the reminder shows.
                if (!(boolean) SPUtils.get(Constant.LoginPrivacyisChecked, false)) {
                    ToastUtils.showToast("请阅读并勾选下方协议");
                }
            }
        });
        weixinImg.setImageResource(R.mipmap.weixinlogin);
        qqImg.setImageResource(R.mipmap.qqlogin);
        LinearLayout.LayoutParams weixinparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels and are not passed through dp2Pix, so the icon spacing
        // changes with screen density.
        weixinparams.setMargins(50, 0, 25, 0);
        LinearLayout.LayoutParams qqparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qqparams.setMargins(200, 0, 0, 0);

        linearLayout.addView(weixinImg, weixinparams);
        linearLayout.addView(qqImg, qqparams);
        builder.addCustomView(linearLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });


        //标题右侧关闭按钮
        View titledLogin = inflater.inflate(R.layout.dialog_login_title, null, false);
        // The close icon shuts the auth page directly. Its nav-control callback below is empty.
        ImageView close = titledLogin.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        builder.addNavControlView(titledLogin, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        // Returns a new immutable config; the builder is not used again.
        return builder.build();
    }

    /**
     * Builds the portrait layout, the first argument to setCustomUIWithConfig. It differs from
     * landscape in where the alternate-number link goes and what it does, in the hint toast, and
     * in the icon-row margins.
     */
    private static JVerifyUIConfig getFullScreenPortraitConfig() {


        ///添加协议

        List<PrivacyBean> privacyContentList = new ArrayList<>();

        // The first name starts with a list separator and ends with "和" ("and"), so both names
        // read as one joined phrase after the privacy text.
        PrivacyBean bean = new PrivacyBean("、《TOP论坛用户协议》和", UrlConfig.UserAgreement, "");
        PrivacyBean bean1 = new PrivacyBean("《隐私协议》", UrlConfig.UserSecret, "");
        privacyContentList.add(bean);
        privacyContentList.add(bean1);


        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        /**
         * 文字提示
         */
        builder.setSloganTextColor(0xffd0d0d9);
        builder.setLogoOffsetY(44);
        builder.setSloganOffsetY(180);
        builder.setNumFieldOffsetY(140);
        builder.setPrivacyState(false);

        /**
         * logo
         */
        builder.setLogoImgPath("ic_icon");
        /**
         * 复选框
         */
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");
        builder.setLogoWidth(125);
        builder.setLogoHeight(38);
        /**
         * 导航栏
         */
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("btn_back");


        /**
         * 手机号样式
         */
        builder.setNumberColor(0xff222328);

        /**
         * 按钮样式
         */
        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnText("本机号码一键登录");
        builder.setLogBtnOffsetY(230);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);


        //未勾选协议时的提示Toast
        Toast toast = new Toast(MyApplication.getContext());
        toast = Toast.makeText(MyApplication.getContext(), "请阅读并勾选下方协议", Toast.LENGTH_SHORT);
        // getView can return null for text toasts on newer Android releases. In that case the
        // styling is skipped and the default toast look is kept.
        View toastView = toast.getView();
        if (toastView != null) {
            toastView.setBackgroundColor(Color.TRANSPARENT);
            // The message TextView gets the custom background and padding, and the outer view is
            // made transparent so only that shape shows.
            TextView view = (TextView) toastView.findViewById(android.R.id.message);
            view.setBackgroundResource(R.drawable.shape_toastview1);
            view.setPadding(50, 0, 50, 0);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
        }
        // Passes the styled toast to the SDK in place of its own hint toast.
        builder.enableHintToast(true, toast);

        // 协议颜色
        builder.setAppPrivacyColor(0xffbbbcc5, 0xff186edb);
        // 将书名号写入协议名称
        builder.setPrivacyWithBookTitleMark(true);

        // 设置自定义协议集合
        builder.setPrivacyNameAndUrlBeanList(privacyContentList);
        builder.setPrivacyText("首次登录会自动创建新账号，且代表同意并愿意遵守", "");

        // 设置复选框大小
        builder.setPrivacyCheckboxSize(17);
        // 协议横向偏移
        builder.setPrivacyOffsetX(36);
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyTextCenterGravity(false);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyOffsetY(280);

        /**
         * 其他登陆
         */
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A 320 dp top margin with horizontal centring puts the link in the page body, not in the
        // navigation bar.
        params2.setMargins(0, dp2Pix(MyApplication.getContext(), 320), 0, 0);
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        TextView quickLogin = new TextView(MyApplication.getContext());
        quickLogin.setText("其他手机号登录");
        //设置字体颜色
        quickLogin.setTextColor(0xff186edb);
        quickLogin.setLayoutParams(params2);


        // When tapped, this opens QuickLoginActivity only if an activity resolves for the intent.
        // It then closes the auth page whether or not anything was started.
        builder.addCustomView(quickLogin, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                Intent intent = new Intent(MyApplication.getContext(), QuickLoginActivity.class);
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    // Starting an activity from an Application context needs
                    // FLAG_ACTIVITY_NEW_TASK, which an Activity context does not need.
                    if (context instanceof Application) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                // Runs even when QuickLoginActivity could not be resolved, so the user is returned
                // to the screen underneath.
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });

        LayoutInflater inflater = LayoutInflater.from(MyApplication.getContext());

        /**
         * 更多登陆
         */
        View moreLogin = inflater.inflate(R.layout.more_login_layout, null, false);

        ViewGroup.MarginLayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.setMargins(0, dp2Pix(MyApplication.getContext(), 550), 0, 0);
        moreLogin.setLayoutParams(params3);
        builder.addCustomView(moreLogin, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });


        /**
         * 微信和腾讯
         */
        LinearLayout linearLayout = new LinearLayout(MyApplication.getContext());
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params4.setMargins(0, dp2Pix(MyApplication.getContext(), 600), 0, 0);
        params4.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params4.setLayoutDirection(ViewGroup.LAYOUT_DIRECTION_LTR);
        // Replaces the zero left margin set above with 50 raw pixels, shifting the centred row to
        // the right.
        params4.leftMargin=50;
        linearLayout.setLayoutParams(params4);
        ImageView weixinImg = new ImageView(MyApplication.getContext());
        ImageView qqImg = new ImageView(MyApplication.getContext());
        weixinImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(boolean) SPUtils.get(Constant.LoginPrivacyisChecked, false)) {
                    ToastUtils.showToast("请阅读并勾选下方协议");
                }
            }
        });
        weixinImg.setImageResource(R.mipmap.weixinlogin);
        qqImg.setImageResource(R.mipmap.qqlogin);
        LinearLayout.LayoutParams weixinparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is 25 px here but 50 px in the landscape row. The 200 px QQ gap is the
        // same in both.
        weixinparams.setMargins(25, 0, 25, 0);
        LinearLayout.LayoutParams qqparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qqparams.setMargins(200, 0, 0, 0);
        linearLayout.addView(weixinImg, weixinparams);
        linearLayout.addView(qqImg, qqparams);
        builder.addCustomView(linearLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });


        /**
         * 导航栏关闭按钮
         */
        View titledLogin = inflater.inflate(R.layout.dialog_login_title, null, false);
        // Same close behaviour as the landscape layout; the two configs do not share this view.
        ImageView close = titledLogin.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        builder.addNavControlView(titledLogin, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });
        return builder.build();

    }

    /**
     * Entry point that opens the one-tap login page. The context argument goes to loginAuth, and
     * the activity is only stored.
     */
    public static void goToOneLogin(Context context, final Activity activity) {
        // Resetting the flag first means a WeChat tap before any checkbox event always shows the
        // reminder, even if an earlier page left the flag true.
        SPUtils.put(Constant.LoginPrivacyisChecked, false);
        baseActivity = (BaseActivity) activity;
        // Portrait goes first and landscape second. Both builders run on every call, so every page
        // opening gets freshly made views.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(), getFullScreenLandscapeConfig());
        // The false argument stops the SDK from closing the page on its own. The page is closed by
        // the close icon and the alternate-number handler through dismissLoginAuthActivity.
        JVerificationInterface.loginAuth(context, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, final JSONObject operatorResultJson) {
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(final int cmd, final String msg) {
                // 6: 协议已勾选，7: 协议取消勾选
                if (6 == cmd) {
                    // This write is what makes the WeChat handlers stop showing the consent
                    // reminder.
                    SPUtils.put(Constant.LoginPrivacyisChecked, true);
                } else if (7 == cmd) {
                    SPUtils.put(Constant.LoginPrivacyisChecked, false);
                }
            }
        });
    }

    // dp 转 px 工具方法
    private static int dp2Pix(Context context, float dpValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            // If reading the display metrics throws, the dp value is returned unscaled, truncated
            // toward zero.
            return (int) dpValue;
        }
    }
}
