/*
 * Shows a WeChat-binding screen whose texts come from a JSON config passed in the "myConfigInfo"
 * extra, and whose button either shares a web link to WeChat or hands off to login. init parses
 * the extra with Gson and, when the code is 200 and the bindWx section exists, fills five text
 * views and keeps four share fields. onViewClicked later reads those fields through shareUrl. If
 * the extra is absent, no text is set and the button does nothing, since the click path checks the
 * same extra.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MyConfigInfoBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class OpenWXActivity extends BaseActivity {
    /**
     * Filled only by init from bindWx; these stay null when the config is missing, its code is not
     * 200 or bindWx is absent, and shareUrl then shares nothing.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    /**
     * Raw config JSON from the intent, kept so the click handler can require it as well.
     */
    private String configJson;

    @Override
    public void init(Bundle savedInstanceState) {
        configJson = getIntent().getStringExtra("myConfigInfo");
        if (configJson!=null&&!TextUtils.isEmpty(configJson)) {
            MyConfigInfoBean myConfigInfoBean = new Gson().fromJson(configJson, MyConfigInfoBean.class);
            // Any code other than 200 leaves the layout's default texts and the share fields null.
            if (myConfigInfoBean.getCode() == 200) {
                MyConfigInfoBean.DataBean dataBean = myConfigInfoBean.getData();
                if (dataBean != null) {
                    MyConfigInfoBean.DataBean.BindWxBean bindWx = dataBean.getBindWx();
                    if (bindWx != null) {
                        // setText takes a null getter result as empty text, not the text "null".
                        tv_title.setText(bindWx.getSubTitle());
                        tv_content.setText(bindWx.getContent());
                        tv_tip.setText(bindWx.getMark());
                        tv_login.setText(bindWx.getBtnText());
                        tv_pagetitle.setText(bindWx.getTitle());
                        shareContent = bindWx.getShareContentV3();
                        shareLink = bindWx.getShareLinkV3();
                        shareTitle = bindWx.getShareTitleV3();
                        shareLogo = bindWx.getShareLogoV3();
                    }
                }
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_wx;
    }


    @OnClick({R.id.iv_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // The share or login step runs only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    if (configJson!=null&&!TextUtils.isEmpty(configJson)) {
                        // The login flag is read from SPUtils and defaults to false when never
                        // stored. A logged-in user shares to WeChat; otherwise
                        // AppUtils.goToOneLogin is called with this activity.
                        Boolean anBoolean = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (anBoolean) {
                            shareUrl(SHARE_MEDIA.WEIXIN);
                        } else {
                            AppUtils.goToOneLogin(OpenWXActivity.this, activity);
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void intData() {

    }

    /**
     * Builds a Umeng web share from the stored fields and sends it to the given platform. Nothing
     * happens unless both link and title are non-empty; content and logo are passed on as stored,
     * even if null.
     */
    public void shareUrl(SHARE_MEDIA shareType) {
        try {
            if (!TextUtils.isEmpty(shareLink)&&!TextUtils.isEmpty(shareTitle))   {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                web.setThumb(new UMImage(this, R.mipmap.top_logo));  //缩略图
                web.setThumb(new UMImage(this,shareLogo));  //缩略图
                web.setDescription(shareContent);//描述
                // The share reports to shareListener, whose four callbacks are all empty, so
                // start, success, error and cancel show nothing to the user.
                new ShareAction(OpenWXActivity.this).withMedia(web).setPlatform(shareType).setCallback(shareListener).share();
            }
        } catch (Exception e) {
            // Any exception while building or starting the share is logged and shown as a toast
            // instead of leaving the activity.
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
