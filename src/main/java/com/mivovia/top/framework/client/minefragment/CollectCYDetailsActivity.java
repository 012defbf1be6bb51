/*
 * Shows the details of a single saved sentence and lets a signed-in user like it, add it to or
 * remove it from the saved list, and share or save it as an image. The screen fields are filled
 * from the details request, and `sentenceId` and `collected` are the state that the like, save and
 * share requests read back. Sharing asks the server for the share header first, then fills a
 * bottom popup with a copy of the screen's text; each share button draws the popup's scroll
 * content into a bitmap and passes it to the share SDK or writes it to the public Pictures folder.
 * Throughout, a floating video window is hidden while the popup is open or the page is scrolled,
 * and shown again when the popup closes or the page returns to the top or stops.
 */
package com.mivovia.top.framework.client.minefragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.CollectCYDetailsBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReviewConfigBean;
import com.mivovia.top.framework.client.bean.ShareSentenceBean;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.view.ScrollViewWithListener;
import com.mivovia.top.framework.client.widget.PLVLCLikeIconView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CollectCYDetailsActivity extends BaseActivity {
    /**
     * Key of the shown sentence. It starts as the "sentenceId" intent extra (0 if none is passed),
     * is replaced by the id the details response returns, and is sent with the like, save and
     * share requests.
     */
    private int sentenceId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_cydetails_layout;
    }

    @Override
    public void intData() {

    }

    //点赞icon
    private PLVLCLikeIconView likeIconView;
    private TextView collectView;
    boolean pendingFlag = false;
    /**
     * Local copy of the server's saved state. `getData` sets it from the response, and
     * `toggleCollect` flips it only after the server accepts the change, so the label and the next
     * request stay in step with the server.
     */
    private boolean collected = false;
    private LinearLayout contentLayout;
    private LinearLayout noticeLayout;
    private TextView noteContentView;
    private TextView contentView;
    private TextView likeView;
    private TextView saveView;

    //分享弹窗
    private PopupWindow popupWindow;
    private View sharePopupView;
    private ScrollView shareScrollView;
    /**
     * Holds the last bitmap drawn for sharing. `showSharePopup` first draws the main content into
     * it, and the save and WeChat buttons then replace it with a snapshot of the popup.
     */
    private Bitmap snapshotBitmap;

    //标题
    private TextView titleView;
    private TextView timeView;
    private TextView dayView;
    private ScrollViewWithListener scrollView;

    /**
     * Takes the sentence id explicitly and sends it to `querySentenceShare`. The popup is built
     * only when the response has code 200 and non-null data; other outcomes only show a toast.
     */
    private void showSharePopup(int sentenceId) {
        // The floating video window is hidden while the popup is open. The cancel buttons, or a
        // failed request, show it again.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("sentenceId", sentenceId);
        RxHttpUtils.createApi(NewAndroidApi.class).querySentenceShare(data).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                if (FloatWindow.get() != null) {
                    if (!FloatWindow.get().isShowing()) {
                        FloatWindow.get().show();
                    }
                }
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String response) {
                ShareSentenceBean shareSentenceBean = new Gson().fromJson(response, ShareSentenceBean.class);
                if (shareSentenceBean.getCode() == 200) {
                    if (shareSentenceBean.getData() != null) {
                        //制作分享内容的界面
                        String shareTitle = shareSentenceBean.getData().getShareTitle();
                        String shareSubTitle = shareSentenceBean.getData().getShareSubTitle();
                        String avatar = shareSentenceBean.getData().getAvatar();
                        //测量主界面高度
                        int contentHeight = 0;
                        for (int index = 0; index < contentLayout.getChildCount(); index++)
                            contentHeight = contentHeight + contentLayout.getChildAt(index).getHeight();
                        //创建bitmap用于保存生成的图片，宽高分别为主界面宽高
                        snapshotBitmap = Bitmap.createBitmap(contentLayout.getWidth(), contentHeight, Bitmap.Config.ARGB_8888);
                        //将view的内容画到bitmap中
                        Canvas mCanvas = new Canvas(snapshotBitmap);
                        //固定，让控件的内容绘制到bitmap这个画布上
                        contentLayout.draw(mCanvas);
                        //分享弹框
                        sharePopupView = LayoutInflater.from(CollectCYDetailsActivity.this).inflate(R.layout.pop_share_layout, null);
                        TextView qqBtn = sharePopupView.findViewById(R.id.tv_qq);
                        TextView nameTxt = sharePopupView.findViewById(R.id.tv_user_name);
                        TextView subtitleTxt = sharePopupView.findViewById(R.id.tv_subtitle);
                        TextView wecatBtn = sharePopupView.findViewById(R.id.tv_wx);
                        TextView xCBtn = sharePopupView.findViewById(R.id.tv_xc);
                        TextView pyqBtn = sharePopupView.findViewById(R.id.tv_pyq);
                        shareScrollView = sharePopupView.findViewById(R.id.lin_share);
                        RoundedCornersImageView roundview = sharePopupView.findViewById(R.id.roundview);
                        TextView quxiao = sharePopupView.findViewById(R.id.tv_quxiao);

                        TextView popcontent = sharePopupView.findViewById(R.id.tv_popcontent);
                        TextView popbiaoti = sharePopupView.findViewById(R.id.tv_title_xq);
                        TextView popsj = sharePopupView.findViewById(R.id.tv_title_time);
                        TextView popri = sharePopupView.findViewById(R.id.tv_title_day);

                        // The popup repeats the main screen's sentence, title, time and day, so
                        // the shared image matches the page as it was shown.
                        popcontent.setText("" + contentView.getText().toString());
                        popbiaoti.setText("" + titleView.getText().toString());
                        popsj.setText("" + timeView.getText().toString());
                        popri.setText("" + dayView.getText().toString());
                        View mHeader = sharePopupView.findViewById(R.id.iv_cancel);
                        // The close icon and the cancel text do the same two things: they show the
                        // floating window again if it exists and is hidden, then dismiss the
                        // popup. The dismiss listener set in `backgroundAlpha` then restores the
                        // window opacity.
                        mHeader.setOnClickListener(v -> {
                            if (FloatWindow.get() != null) {
                                if (!FloatWindow.get().isShowing()) {
                                    FloatWindow.get().show();
                                }
                            }
                            popupWindow.dismiss();
                        });
                        nameTxt.setText("" + shareTitle);
                        subtitleTxt.setText("" + shareSubTitle);
                        Glide.with(CollectCYDetailsActivity.this).load(avatar).into(roundview);
                        //保存到相册
                        xCBtn.setOnClickListener(v -> {
                            CollectCYDetailsActivity mActivity = CollectCYDetailsActivity.this;
                            //Android 10及以上不检查存储权限
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || DialogUtils.isStoragePermissionGranted(mActivity)) {
                                try {
                                    if (popupWindow.isShowing()) {
                                        popupWindow.dismiss();
                                    }
                                    // Snapshots the popup's scroll content. An `IOException` from
                                    // the gallery write goes to the crash reporter, and no success
                                    // toast is shown.
                                    snapshotBitmap = snapshotView(shareScrollView);
                                    //保存到相册
                                    mActivity.saveBitmapToGallery(snapshotBitmap);
                                } catch (IOException e) {
                                    CrashReport.postCatchedException(e);
                                    e.printStackTrace();
                                }
                            } else {
                                // Without the storage permission on versions before Android 10,
                                // nothing is saved on this tap; a dialog asking for
                                // `WRITE_EXTERNAL_STORAGE` is opened instead.
                                DialogUtils.DialogPerssion(mActivity, mActivity,
                                        "该功能需开启相册和视频权限",
                                        "申请相册和视频权限是为了您可以把图片保存到您的手机相册内。",
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            }
                        });

                        qqBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                // Does the same drawing as `snapshotView`, but in ARGB_8888 and
                                // without a try block. The #F6F7F9 fill goes down first so that
                                // transparent parts of the popup come out as that colour, not
                                // black, in the shared image.
                                int sFlag = 0;
                                for (int i = 0; i < shareScrollView.getChildCount(); i++)
                                    sFlag = sFlag + shareScrollView.getChildAt(i).getHeight();
                                Bitmap mBitmap = Bitmap.createBitmap(shareScrollView.getWidth(), sFlag, Bitmap.Config.ARGB_8888);
                                Canvas mCanvas = new Canvas(mBitmap);
                                //固定，让控件的内容绘制到bitmap这个画布上
                                mCanvas.drawColor(Color.parseColor("#F6F7F9"));
                                shareScrollView.draw(mCanvas);
                                shareImg(SHARE_MEDIA.QQ, mBitmap);
                            }
                        });
                        wecatBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                try {
                                    // `snapshotView` returns null if drawing fails, so the null
                                    // check skips sharing rather than handing a null bitmap to the
                                    // share SDK.
                                    snapshotBitmap = snapshotView(shareScrollView);
                                    if (snapshotBitmap != null)
                                        shareImg(SHARE_MEDIA.WEIXIN, snapshotBitmap);
                                } catch (Exception e) {
                                    try {
                                        CrashReport.postCatchedException(e);
                                        e.printStackTrace();
                                    } catch (Exception exception) {
                                        CrashReport.postCatchedException(exception);
                                        exception.printStackTrace();
                                    }
                                }
                            }
                        });
                        pyqBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                // Same as the QQ button, but the target is WeChat Moments.
                                int sFlag = 0;
                                //测量高度
                                for (int i = 0; i < shareScrollView.getChildCount(); i++)
                                    sFlag = sFlag + shareScrollView.getChildAt(i).getHeight();
                                //创建bitmap用于保存生成的图片，宽高分别为主界面宽高
                                Bitmap mBitmap = Bitmap.createBitmap(shareScrollView.getWidth(), sFlag, Bitmap.Config.ARGB_8888);
                                Canvas mCanvas = new Canvas(mBitmap);
                                //固定，让控件的内容绘制到bitmap这个画布上
                                mCanvas.drawColor(Color.parseColor("#F6F7F9"));
                                shareScrollView.draw(mCanvas);
                                shareImg(SHARE_MEDIA.WEIXIN_CIRCLE, mBitmap);
                            }
                        });
                        //取消自己不销毁
                        quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (FloatWindow.get() != null) {
                                    if (!FloatWindow.get().isShowing()) {
                                        FloatWindow.get().show();
                                    }
                                }
                                popupWindow.dismiss();
                            }
                        });
                        // The order matters. `initPopupWindow` must create `popupWindow` before it
                        // is shown, and before `backgroundAlpha` attaches its dismiss listener to
                        // it.
                        initPopupWindow();
                        popupWindow.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
                        backgroundAlpha(0.5f);
                    } else {
                        ToastUtils.showToast("暂无分享内容");
                    }
                } else {
                    ToastUtils.showToast(shareSentenceBean.getMsg());
                }
            }
        });
    }

    /**
     * Sends `sentenceId` to `getChenYuDz`. On code 200, the like label shows the returned
     * "leftBtnText" and the icon switches to `icon_dianzan2`. Errors, other codes and malformed
     * JSON leave the view as it was, and `collected` is not touched.
     */
    private void refreshLikeButton() {
        HashMap<String, Integer> data = new HashMap<>();
        data.put("sentenceId", sentenceId);
        RxHttpUtils.createApi(NewAndroidApi.class).getChenYuDz(data).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String leftb = jsonObject1.getString("leftBtnText");
                        likeView.setText(leftb);
                        // The drawable's bounds have to be set by hand, because
                        // `setCompoundDrawables` (unlike the `...WithIntrinsicBounds` variant)
                        // draws nothing for a drawable with empty bounds. Each icon swap below
                        // uses the same pattern.
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_dianzan2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        likeView.setCompoundDrawables(null, drawable, null, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the public Pictures folder. The file name is
     * the current time in milliseconds, for example `1700000000000.jpg`, so each save makes a new
     * file. Any `IOException` goes to the caller, and the success toast is reached only after the
     * file is closed.
     */
    private void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(picturesDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        OutputStream outputStream = new FileOutputStream(imageFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } finally {
            // Closing in `finally` releases the file even when `compress` or `flush` throws.
            outputStream.close();
        }
        // 通知相册扫描新保存的图片
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile));
        sendBroadcast(mediaScanIntent);
        ToastUtils.showToast("图片保存成功");
    }

    /**
     * Asks the server for the opposite of the current state: if `collected` is true it sends
     * `collect=false`, otherwise `true`. A network error, a non-200 code or a parse failure leaves
     * the flag and the label unchanged.
     */
    private void toggleCollect() {
        HashMap<String, Object> data = new HashMap<>();
        if (collected) {
            data.put("collect", false);
        } else {
            data.put("collect", true);
        }
        data.put("sentenceId", sentenceId);
        RxHttpUtils.createApi(NewAndroidApi.class).collectSentence(data).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected void onSuccess(String response) {
                try {
                    ShoucangBean collectBean = new Gson().fromJson(response, ShoucangBean.class);
                    if (collectBean.getCode() == 200) {

                        ToastUtils.showToast("" + collectBean.getMsg());
                        // The flag is flipped only here, after a 200 response, so repeated taps
                        // always request the opposite of the last confirmed state.
                        if (collected)
                            collected = false;
                        else
                            collected = true;

                        if (collected) {
                            collectView.setText("已收藏");
                            Drawable drawable = getResources().getDrawable(R.mipmap.cysch);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            collectView.setCompoundDrawables(null, drawable, null, null);
                        } else {
                            collectView.setText("收藏");
                            Drawable drawable = getResources().getDrawable(R.mipmap.cysc);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            collectView.setCompoundDrawables(null, drawable, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the same views as `getData` from a `ReviewConfigBean.Data`, and also stores its
     * sentence id. Unlike `getData`, it does not set `collected` or the liked icon.
     */
    private void bindReviewData(ReviewConfigBean.Data bean) {
        // 1.保存状态
        sentenceId = bean.getSentenceId();

        // 2. 渲染UI
        // 顶部横幅
        noticeLayout.setVisibility(bean.getNoteContent().isEmpty() ? View.GONE : View.VISIBLE);
        noteContentView.setText(bean.getNoteContent());
        // 格言
        contentView.setText(bean.getContent());

        //点赞
        // 初始化点赞文字
        likeView.setText(bean.getLeftBtnText());

        // 初始化分享文字
        saveView.setText(bean.getRightBtnText());
        // 初始化收藏UI
        if (bean.isCollected()) {
            collectView.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.mipmap.cysch);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectView.setCompoundDrawables(null, drawable, null, null);
        } else {
            collectView.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.mipmap.cysc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectView.setCompoundDrawables(null, drawable, null, null);
        }

        if (!bean.getDateInfo().isEmpty()) {
            // The date info is a "|"-separated triple; "|" is escaped because `split` takes a
            // regex. Only an exact three-part value is used. For "a|b|c", the time view gets "a",
            // the day view "b" and the title "c"; any other count leaves all three unchanged.
            String[] dateInfoArray = bean.getDateInfo().split("\\|");
            if (dateInfoArray.length == 3) {
                timeView.setText(dateInfoArray[0]);
                dayView.setText(dateInfoArray[1]);
                titleView.setText(dateInfoArray[2]);
            }
        }
    }

    /**
     * Loads the sentence details for `sentenceId` while `loading_dialog` is handed to the
     * scheduler transformer. It is called from `init` and again from every `onResume`, so
     * returning to the screen reloads the saved and liked state from the server.
     */
    private void getData() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("sentenceId", sentenceId);
        RxHttpUtils.createApi(NewAndroidApi.class).dailySentenceDetails(data).compose(Transformer.switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected void onSuccess(String response) {
                CollectCYDetailsBean bean = new Gson().fromJson(response, CollectCYDetailsBean.class);
                if (bean.getCode() == 200) {
                    CollectCYDetailsBean.DataBean data = bean.getData();
                    // A 200 response with no data body leaves the screen as it is.
                    if (data == null) return;
                    sentenceId = data.getSentenceId();
                    noticeLayout.setVisibility(data.getNoteContent().isEmpty() ? View.GONE : View.VISIBLE);
                    noteContentView.setText(data.getNoteContent());
                    contentView.setText(data.getContent());
                    likeView.setText(data.getLeftBtnText());
                    saveView.setText(data.getRightBtnText());
                    collected = data.isCollected();
                    if (data.isCollected()) {
                        collectView.setText("已收藏");
                        Drawable drawable = getResources().getDrawable(R.mipmap.cysch);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        collectView.setCompoundDrawables(null, drawable, null, null);
                    } else {
                        collectView.setText("收藏");
                        Drawable drawable = getResources().getDrawable(R.mipmap.cysc);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        collectView.setCompoundDrawables(null, drawable, null, null);
                    }

                    // The liked state only picks the icon; the like count or label text comes from
                    // "leftBtnText" above.
                    if (data.isHasLiked()) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_dianzan2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        likeView.setCompoundDrawables(null, drawable, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.cyweidz);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        likeView.setCompoundDrawables(null, drawable, null, null);
                    }

                    if (!data.getDateInfo().isEmpty()) {
                        String[] dateInfoArray = data.getDateInfo().split("\\|");
                        if (dateInfoArray.length == 3) {
                            timeView.setText(dateInfoArray[0]);
                            dayView.setText(dateInfoArray[1]);
                            titleView.setText(dateInfoArray[2]);
                        }
                    }
                } else if (bean.getCode() == 401) {
                    AppUtils.dealNet401();
                    SPUtils.clearAll();
                    AppUtils.goToOneLogin(CollectCYDetailsActivity.this, CollectCYDetailsActivity.this);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求MyPointActivity";
            }
        });
    }

    private void initPopupWindow() {
        // Full width and content height; shown at the bottom by `showSharePopup`.
        popupWindow = new PopupWindow(sharePopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events such as back while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the requests tagged in `getData`. The like, save and share requests set no
        // tag here and are not cancelled.
        RxHttpUtils.cancel("取消网络请求MyPointActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //调整悬浮窗位置
        if (FloatWindow.get() != null) {
            // The window's position is adjusted only when it is already showing; a hidden window
            // keeps its place.
            if (FloatWindow.get().isShowing())
                FloatWindow.get().updateY(1, 0.9f);
        }
        getData();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    /**
     * Shows text with each "#...#" run in orange, with the markers removed. For example, "a#bc#d"
     * displays as "abcd" with "bc" coloured from index 1 to 3.
     */
    private void setDataColorForm(String description, TextView tvDescription) {
        try {
            String substring = description.replace("#", "");
            SpannableString spannableString = new SpannableString(substring);
            Pattern pattern = Pattern.compile("(#.+?#)");
            // The matcher runs over the original text, while `indexOf` below searches
            // `description` after earlier markers have been stripped. Because of this, each index
            // already lines up with the marker-free string the spans are set on.
            Matcher matcher = pattern.matcher(description);
            while (matcher.find()) {
                String var = matcher.group(0);
                int index = description.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // Only the first occurrence is replaced, and both the pattern and the replacement
                // are quoted, so characters such as "$" or "." in the text are taken literally.
                description = description.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                spannableString.setSpan(new RelativeSizeSpan(1F), index, index + realVar.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8002")), index, index + realVar.length(), 0);
            }
            tvDescription.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 0 is used when the caller passes no id; the details request then decides which sentence
        // comes back.
        sentenceId = getIntent().getIntExtra("sentenceId", 0);
        scrollView = findViewById(R.id.scroll_view);
        likeIconView = findViewById(R.id.likes_view);
        collectView = findViewById(R.id.tv_sc);
        contentLayout = findViewById(R.id.lin_content);
        noticeLayout = findViewById(R.id.lin_notice);
        noteContentView = findViewById(R.id.tv_noteContent);
        contentView = findViewById(R.id.tv_content);
        likeView = findViewById(R.id.tv_dianzan);
        saveView = findViewById(R.id.tv_save);
        titleView = findViewById(R.id.tv_title_xq);
        timeView = findViewById(R.id.tv_title_time);
        dayView = findViewById(R.id.tv_title_day);
        getData();
        // Each of the three buttons passes the same two checks: the app's fast-click check must
        // return true, and the stored login flag (false if absent) must be set. Otherwise the
        // login flow opens instead of the action.
        likeView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    try {
                        //做点赞操作
                        startAddLoveIconTask(10, 1);
                        refreshLikeButton();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.goToOneLogin(this, this);
                }
            }
        });
        //收藏
        collectView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    try {
                        //做收藏操作
                        toggleCollect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.goToOneLogin(this, this);
                }
            }
        });
        //分享
        saveView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    try {
                        showSharePopup(sentenceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.goToOneLogin(this, this);
                }
            }
        });
        scrollView.setOnScrollListener(new ScrollViewWithListener.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // At or above the top of the page, the floating window is shown again, but only
                // while the application still holds a video view. Any downward scroll hides it.
                if (t <= 0) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }

                        }
                    }

                } else {
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }

                }
            }

            @Override
            public void onScrollStateChanged(NestedScrollView view, int scrollState, boolean flag) {
                //停止滚动时重新显示悬浮窗
                if (scrollState == 0) {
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
    }

    /**
     * Pairs each fragment with the title at the same position; `titles` must have at least as many
     * entries as `fragments`, or `getPageTitle` throws.
     */
    public class TitleViewPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        public TitleViewPagerAdapter(FragmentManager menager, ArrayList<Fragment> fragments,
                                     ArrayList<String> titles) {
            super(menager);
            this.fragments = fragments;
            this.titles = titles;

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    /**
     * Adds one love icon every `delayMillis` until `times` reaches 0, re-posting itself each time.
     * For example, (10, 3) adds three icons at about 10, 20 and 30 ms; a count below 1 adds none.
     */
    private void startAddLoveIconTask(long delayMillis, int times) {
        if (times < 1) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null check skips the icon if the view was not found in the layout, while
                    // the chain still counts down.
                    if (null != likeIconView) {
                        likeIconView.addLoveIcon(1);
                    }
                    startAddLoveIconTask(delayMillis, times - 1);
                }
            }, delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window to `bgAlpha` (0.5 from the share popup) and restores 1.0
        // when the popup is dismissed. It must be called after `popupWindow` is created, because
        // the dismiss listener is attached to it.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = CollectCYDetailsActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                CollectCYDetailsActivity.this.getWindow().setAttributes(lp);
            }
        });
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * 分享
     *
     * @param media
     */
    public void shareImg(SHARE_MEDIA media, Bitmap mBitmap) {
        try {
            // The same bitmap serves as both the image and its thumbnail, with quality
            // compression.
            UMImage umImage = new UMImage(CollectCYDetailsActivity.this, mBitmap);
            UMImage umImage2 = new UMImage(CollectCYDetailsActivity.this, mBitmap);
            umImage.setThumb(umImage2);//缩略图
            umImage.compressStyle = UMImage.CompressStyle.QUALITY;//压缩方式:质量压缩
            new ShareAction(CollectCYDetailsActivity.this).withMedia(umImage)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            try {
                                // Only an error whose message contains "2008" shows the
                                // not-installed toast. A null message throws inside the try and is
                                // only logged.
                                if (throwable.getMessage().contains("2008"))
                                    ToastUtils.showToast("未安装应用");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    })
                    .setPlatform(media)
                    .share();
        } catch (Exception exception) {
            // Any exception while building or starting the share is reported to the user with the
            // same not-installed toast.
            ToastUtils.showToast("未安装应用");
        }
    }

    /**
     * 绘制bitmap截图 整个scrollview的截图
     *
     * @param scrollView
     * @return
     */
    public Bitmap snapshotView(ScrollView scrollView) {
        try {
            //测量高度
            int sFlag = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++)
                sFlag = sFlag + scrollView.getChildAt(i).getHeight();
            Bitmap mBitmap = Bitmap.createBitmap(scrollView.getWidth(), sFlag, Bitmap.Config.RGB_565);
            Canvas mCanvas = new Canvas(mBitmap);
            //固定，让控件的内容绘制到bitmap这个画布上
            mCanvas.drawColor(Color.parseColor("#F6F7F9"));
            scrollView.draw(mCanvas);
            return mBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
