/*
 * Loads the invitation poster for one stage, chosen by the intent's stageId, and lets a logged-in
 * user share an invite link or open an invite card dialog. intData posts stageId, parses the reply
 * into posterData and sizes the poster image to the screen width. The click handlers read the
 * login flag in SPUtils and posterData's stage status before either action runs. Sharing runs
 * requestShareInfo, then goshare builds a popup, then shareUrl sends a web link through Umeng. The
 * dialog sets needReEdit when the user leaves to edit their info, and onResume uses that flag to
 * reopen the dialog once on return.
 */
package com.mivovia.top.framework.client.invitement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.widget.GlideRoundTransform;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PosterBean;
import com.mivovia.top.framework.client.bean.ShareInviteInfo;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelrinex.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

//邀请好友活动
public class InviteHaibaoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.scale_imageview)
    ImageView imageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.rl_xinxi)
    RelativeLayout rlXinxi;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    /**
     * Null until a poster reply with code 200 carries data; its stage status decides whether
     * sharing and the invite dialog are allowed.
     */
    private PosterBean.DataBean posterData;
    /**
     * Read from the intent with a default of 0 when the extra is absent, and sent as the only
     * parameter of both network requests.
     */
    private int stageId;
    private String posterImg;
    //分享
    private PopupWindow sharePopup;
    /**
     * Inflated anew on each goshare call and wrapped by initPopupWindow, so the popup and its view
     * are rebuilt for every share.
     */
    private View sharePopupView;
    /**
     * The four share fields are filled only by a successful requestShareInfo reply just before
     * goshare, and shareUrl needs the link and title to be non-empty.
     */
    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareLogo;
    /**
     * Set when the user leaves the invite dialog for ReEditInfoActivity, so onResume can reopen
     * the dialog once; while true, the dialog also hides the QR image when no QR URL is stored.
     */
    private boolean needReEdit = false;

    @Override
    public void init(Bundle savedInstanceState) {
        stageId = getIntent().getIntExtra("stageId", 0);
        // Tapping the poster image closes the screen, the same as the back button.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void intData() {
        Map<String, Object> map = new HashMap<>();
        map.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getPosterInfoByStageId(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Any request failure shows the no-network panel, whose reload and help
                        // buttons are handled in onViewClicked.
                        errorMsg.toString();
                        if (llNowifi != null) {
                            llNowifi.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (llNowifi != null) {
                                llNowifi.setVisibility(View.GONE);
                            }
                            // A code other than 200 shows the server message together with the
                            // no-network panel; a parse failure or null reply lands in the catch
                            // block and shows the panel as well.
                            PosterBean posterBean = new Gson().fromJson(response, PosterBean.class);
                            if (posterBean.getCode() == 200) {
                                posterData = posterBean.getData();
                                if (posterData != null) {
                                    //1进行中
                                    if (posterData.getStageStatus() == 1) {
                                        llYaoqing.setBackgroundColor(Color.parseColor("#1B6FDB"));
                                        Drawable drawable = getResources().getDrawable(R.mipmap.xiaoshou);
                                        // setCompoundDrawables draws using the drawable's own
                                        // bounds, so they must be set first or the icon would not
                                        // appear.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        tv_yaoqing.setCompoundDrawables(null, null, drawable, null);
                                        tv_yaoqing.setText("立即邀请");
                                        tv_yaoqing.setTextColor(Color.parseColor("#FFFFFF"));
                                    } else {
                                        // Any status other than 1 greys the bar and clears the
                                        // icon that an earlier in-progress load may have set.
                                        llYaoqing.setBackgroundColor(Color.parseColor("#999999"));
                                        tv_yaoqing.setText("该专题已结束");
                                        tv_yaoqing.setCompoundDrawables(null, null, null, null);
                                    }

                                    // Concatenating with an empty string turns a null title into
                                    // the text "null" rather than throwing.
                                    tvTitle.setText(posterData.getTitle() + "");
                                    posterImg = posterData.getPosterImg();
                                    // The poster is loaded as a raw bitmap instead of straight
                                    // into the view, so its real dimensions can size the view
                                    // before display.
                                    Glide.with(activity)
                                            .asBitmap()
                                            .load(posterImg)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                                    int imgWidth = resource.getWidth();
                                                    int imgHeight = resource.getHeight();
                                                    // The height keeps the image's aspect ratio at full
                                                    // screen width, for example a 750x1500 image on a
                                                    // 1080-wide screen gives 1500*1080/750 = 2160;
                                                    // multiplying before dividing avoids losing
                                                    // precision in integer division.
                                                    int height = imgHeight * ScreenUtils.getScreenWidth() / imgWidth;
                                                    ViewGroup.LayoutParams para = imageView.getLayoutParams();
                                                    para.height = height;
                                                    para.width = ScreenUtils.getScreenWidth();
                                                    imageView.setImageBitmap(resource);
                                                }
                                            });

                                }
                            } else {
                                if (llNowifi != null) {
                                    llNowifi.setVisibility(View.VISIBLE);
                                }
                                ToastUtils.showToast(posterBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (llNowifi != null) {
                                llNowifi.setVisibility(View.VISIBLE);
                            }
                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "LearnFragment";
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_haibao;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is hidden every time this screen comes to the front.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            // Reopens the invite dialog after a return from ReEditInfoActivity, but only while
            // still logged in and the stage is in progress; clearing the flag makes this happen
            // once per edit.
            if (needReEdit && posterData.getStageStatus() == 1) {
                showInviteDialog();
                needReEdit = false;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl_xinxi, R.id.tv_reload, R.id.ll_yaoqing, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sharing requires a login and a stage with status 1; without a login the one-tap
            // login flow starts instead.
            case R.id.iv_share:
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (posterData != null && posterData.getStageStatus() == 1) {
                        requestShareInfo();
                    } else {
                        ToastUtils.showToast("该专题已结束");
                    }

                } else {
                    AppUtils.goToOneLogin(this, this);
                }
                break;
            // The invite bar and the info block share one path that opens the invite dialog under
            // the same login and status checks as sharing.
            case R.id.ll_yaoqing:
            case R.id.rl_xinxi:
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (posterData != null && posterData.getStageStatus() == 1) {
                        showInviteDialog();
                    } else {
                        ToastUtils.showToast("该专题已结束");
                    }
                } else {
                    AppUtils.goToOneLogin(this, this);
                }
                break;
            case R.id.tv_reload:
                // Reload repeats the same poster request, which hides the no-network panel again
                // on success.
                intData();
                break;
            case R.id.tv_jiejue:
                startActivity(new Intent(this, WifiStateActivity.class));
                break;
        }
    }

    private void requestShareInfo() {
        // The login check is repeated here because the dialog's invite button calls this method
        // directly, not through onViewClicked.
        if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
            ToastUtils.showToast("请先登录");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryShareInviteInfo(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            ShareInviteInfo bean = new Gson().fromJson(response, ShareInviteInfo.class);
                            // Only a code of 200 with non-null data stores the share fields and
                            // opens the share popup; other codes show the server message.
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    ShareInviteInfo.DataBean data = bean.getData();
                                    shareContent = data.getShareContent();
                                    shareLink = data.getShareLink();
                                    shareTitle = data.getShareTitle();
                                    shareLogo = data.getShareLogo();
                                    goshare();
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    private void goshare() {
        sharePopupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView qq = (TextView) sharePopupView.findViewById(R.id.tv_qq);
        TextView wx = (TextView) sharePopupView.findViewById(R.id.tv_wx);
        TextView pyq = (TextView) sharePopupView.findViewById(R.id.tv_pyq);
        TextView quxiao = (TextView) sharePopupView.findViewById(R.id.tv_quxiao);
        // The QQ option is hidden, so the popup offers only the two WEIXIN targets and cancel;
        // each target dismisses the popup before sharing.
        qq.setVisibility(View.GONE);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        // initPopupWindow must run before showAtLocation and backgroundAlpha, because both use the
        // sharePopup it creates.
        initPopupWindow();
        sharePopup.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Dims the activity window to the given alpha and registers a dismiss listener on sharePopup
     * that restores alpha 1, so sharePopup must exist before this is called.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initPopupWindow() {
        // The popup spans the full width at content height; being focusable with a background
        // drawable lets it take key input and close on an outside tap.
        sharePopup = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(dw);
    }


    /**
     * Only a cancelled share gives the user feedback; start, result and error are ignored.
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

    public void shareUrl(SHARE_MEDIA type) {
        try {
            // When the link or title is empty the call does nothing and shows no message; an
            // exception thrown while building or sending the share shows a "cannot share for now"
            // toast.
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle)) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);
                web.setThumb(new UMImage(this, R.drawable.top1));
                web.setThumb(new UMImage(this, shareLogo));
                web.setDescription(shareContent);
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(type)
                        .setCallback(shareListener)
                        .share();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * Builds the invite card from stored user data. Both the QR image and the edit text send the
     * user to ReEditInfoActivity with needReEdit set, so onResume can reopen the card with the
     * edited data; the invite button clears the flag and starts the share flow.
     */
    private void showInviteDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_yaoqing_layout, null);
        TextView tvName = inflate.findViewById(R.id.tv_name);
        TextView tvPhone = inflate.findViewById(R.id.tv_phone);
        ImageView ivEwm = inflate.findViewById(R.id.iv_ewm);
        TextView tvTip = inflate.findViewById(R.id.tv_tip);
        TextView tvXiugai = inflate.findViewById(R.id.tv_xiugai);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);
        // This local ivTx belongs to the dialog layout and hides the activity's bound field of the
        // same name, so the avatar loads into the dialog.
        ImageView ivTx = inflate.findViewById(R.id.iv_tx);
        TextView tvYaoqing = inflate.findViewById(R.id.tv_yaoqing);
        // Name and phone come from SPUtils with empty-string defaults; the empty-string
        // concatenation turns a null name into text rather than throwing.
        tvName.setText(SPUtils.get(Constant.realName, "") + "");
        tvPhone.setText("手机号：" + SPUtils.get(Constant.userName, ""));
        // A stored avatar URL also makes the QR image visible, even before the QR URL is checked.
        if (!TextUtils.isEmpty((String) SPUtils.get(Constant.Useravatar, ""))) {
            ivEwm.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(SPUtils.get(Constant.Useravatar, ""))
                    .transform(new CenterCrop(), new GlideRoundTransform(this, 33))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(ivTx);
        }
        if (!TextUtils.isEmpty((String) SPUtils.get(Constant.wxerweima, ""))) {
            ivEwm.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(SPUtils.get(Constant.wxerweima, ""))
                    .skipMemoryCache(true)
                    .into(ivEwm);
        } else {
            // Without a stored QR URL the image stays visible on a first open, but is hidden when
            // the card is reopened after an edit.
            if (needReEdit) {
                ivEwm.setVisibility(View.GONE);
            } else {
                ivEwm.setVisibility(View.VISIBLE);
            }
        }

        // The dialog is created before the listeners so they can dismiss it; it is shown only
        // after every listener is attached.
        AlertDialog alertDialog = DialogUtils.ShowDialog318(inflate, this);
        ivEwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                needReEdit = true;
                alertDialog.dismiss();
                Intent intent = new Intent(InviteHaibaoActivity.this, ReEditInfoActivity.class);
                startActivity(intent);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        tvXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                needReEdit = true;
                alertDialog.dismiss();
                Intent intent = new Intent(InviteHaibaoActivity.this, ReEditInfoActivity.class);
                startActivity(intent);
            }
        });
        tvYaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                needReEdit = false;
                requestShareInfo();
            }
        });
        alertDialog.show();
    }

}
