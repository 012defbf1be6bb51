/*
 * Shows one sentence fetched from the server inside a swipe-to-refresh scroll view, and lets a
 * logged-in user like it, toggle its collected state, and share or save an image of it. initView
 * binds the views and calls getData. getData's response fills the page through bindData and
 * records sentenceId and isCollected, which the like, collect and share requests later send back.
 * The share button calls shareSentence, which fetches share text and builds a bottom popup over a
 * dimmed window; each popup button routes to snapshotView plus shareImg or saveImage. A floating
 * window is hidden while the popup opens or the page is scrolled down, and is shown again on
 * cancel, on resume, and at the top or when scrolling stops if a video view exists.
 */
package com.mivovia.top.framework.client.findfragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.MyApplication;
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
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Every view field below is bound in initView, which runs only on API 23 or higher, so the click
 * handlers and network callbacks rely on initView having run first.
 */
public class ChenYuFragment extends Fragment {

    private LinearLayout noticeLayout, contentLayout;
    private TextView  noteText, contentText;
    private TextView titleText, timeText, dayText;
    private TextView likeText, saveText, collectText;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Holds the most recent captured bitmap; shareSentence, the popup's save and share handlers
     * and the permission callback each reassign it before use.
     */
    private Bitmap snapshot;
    /**
     * Stays 0 until the first successful getData; the like, collect and share requests all send
     * this value as the sentence id.
     */
    private int sentenceId = 0;
    private PLVLCLikeIconView likeIconView;
    private ScrollViewWithListener scrollView;
    /**
     * A new PopupWindow is created on each successful share response; every popup button dismisses
     * the popup through this field, not through a local variable.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Root of the share card in the most recent popup; snapshotView and onRequestPermissionsResult
     * draw from it, so it is null until the first share popup has been built.
     */
    private ScrollView shareScrollView;
    /**
     * Becomes true at the end of onCreateView, whether or not initView ran.
     */
    boolean viewCreated = false;
    /**
     * Local copy of the server's collected flag: getData sets it from the response, and
     * toggleCollect flips it after each successful request.
     */
    private boolean isCollected = false;
    /**
     * Hides the floating window first, then asks the server for share text for the given id, which
     * is sent under the key sentenceId; the popup is only built when the response has code 200 and
     * non-null data.
     */
    private void shareSentence(int musicId) {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()){
            FloatWindow.get().hide();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("sentenceId", musicId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .querySentenceShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Any exception while parsing the response or building the popup is
                        // printed and swallowed, so a malformed response leaves the screen
                        // unchanged and shows no toast.
                        try {
                            ShareSentenceBean shareCCBean = new Gson().fromJson(s, ShareSentenceBean.class);
                            if (shareCCBean.getCode() == 200) {
                                if (shareCCBean.getData() != null) { //分享内容 ShareContent
                                    String shareTitle = shareCCBean.getData().getShareTitle();
                                    String shareSubTitle = shareCCBean.getData().getShareSubTitle();
                                    String avatar = shareCCBean.getData().getAvatar();
                                    // The bitmap height is the sum of the children's heights, not
                                    // contentLayout's own height; for example, children of 300,
                                    // 500 and 200 px give a bitmap 1000 px tall and as wide as the
                                    // layout.
                                    int childCount = contentLayout.getChildCount();
                                    int contentHeight = 0;

                                    for (int i = 0; i < childCount; i++) {
                                        View child = contentLayout.getChildAt(i);
                                        contentHeight += child.getHeight();
                                    }
                                    // Bitmap.createBitmap rejects a zero width or height, so an
                                    // unmeasured layout throws here and the outer catch ends the
                                    // whole share flow.
                                    snapshot = Bitmap.createBitmap(contentLayout.getWidth(), contentHeight, Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(snapshot);
                                    contentLayout.draw(canvas);
                                    //分享弹窗
                                    popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_share_layout, null);
                                    TextView tvQQ = (TextView) popupView.findViewById(R.id.tv_qq);
                                    TextView tvUserName=(TextView)popupView.findViewById(R.id.tv_user_name);
                                    TextView tvSubTitle=(TextView)popupView.findViewById(R.id.tv_subtitle);
                                    TextView tvWeiXin = (TextView) popupView.findViewById(R.id.tv_wx);
                                    TextView tvXiaoCen = (TextView) popupView.findViewById(R.id.tv_xc);
                                    TextView tvPengYouQuan = (TextView) popupView.findViewById(R.id.tv_pyq);
                                    TextView tvQuXiao = (TextView) popupView.findViewById(R.id.tv_quxiao);
                                    shareScrollView = popupView.findViewById(R.id.lin_share);
                                    RoundedCornersImageView roundView=(RoundedCornersImageView)popupView.findViewById(R.id.roundview);
                                    TextView tvPopContent=(TextView)popupView.findViewById(R.id.tv_popcontent);
                                    TextView tvTitle=(TextView)popupView.findViewById(R.id.tv_title_xq);
                                    TextView tvTime=(TextView)popupView.findViewById(R.id.tv_title_time);
                                    TextView tvDay=(TextView)popupView.findViewById(R.id.tv_title_day);
                                    // Copies the text currently shown on the page, so the share
                                    // card matches whatever bindData last set.
                                    tvPopContent.setText(contentText.getText().toString());
                                    tvTitle.setText(titleText.getText().toString());
                                    tvTime.setText(timeText.getText().toString());
                                    tvDay.setText(dayText.getText().toString());
                                    // The close icon and the cancel text both restore the floating
                                    // window before dismissing; the share and save buttons dismiss
                                    // without restoring it, which leaves that to onResume or the
                                    // scroll listener.
                                    popupView.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
                                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()){
                                            FloatWindow.get().show();
                                        }
                                        popupWindow.dismiss();
                                    });
                                    tvUserName.setText(shareTitle+"");
                                    tvSubTitle.setText(shareSubTitle+"");
                                    // Glide loads the avatar URL from the response into the
                                    // rounded image asynchronously.
                                    Glide.with(getContext()).load(avatar).into(roundView);
                                    // On API 29 and higher the save goes through MediaStore with
                                    // no permission check. Older versions need
                                    // WRITE_EXTERNAL_STORAGE; without it, a dialog offers to
                                    // request the permission, and onRequestPermissionsResult
                                    // completes the save once it is granted.
                                    tvXiaoCen.setOnClickListener(v -> {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            try {
                                                if (popupWindow.isShowing()) {
                                                    popupWindow.dismiss();
                                                }
                                                // The share card is drawn again from shareScrollView
                                                // here instead of reusing the content snapshot taken
                                                // when the popup was built.
                                                snapshot = snapshotView(shareScrollView);
                                                saveImage(snapshot);
                                            } catch (IOException e) {
                                                // An IOException from saveImage is reported to
                                                // CrashReport and printed; no toast tells the user.
                                                CrashReport.postCatchedException(e);
                                                e.printStackTrace();
                                            }
                                        } else if (getActivity() != null && getContext() != null
                                                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                            try {
                                                if (popupWindow.isShowing()) {
                                                    popupWindow.dismiss();
                                                }
                                                snapshot = snapshotView(shareScrollView);
                                                saveImage(snapshot);
                                            } catch (IOException e) {
                                                CrashReport.postCatchedException(e);
                                                e.printStackTrace();
                                            }
                                        } else if (getActivity() != null) {
                                            // The negative button only closes the dialog; only the
                                            // positive button leads to the system permission
                                            // request.
                                            new AlertDialog.Builder(getActivity())
                                                    .setTitle("申请存储权限")
                                                    .setMessage("申请存储权限是为了您可以把图片保存到您的手机相册内。")
                                                    .setPositiveButton("确定", (dialog, which) -> requestStoragePermission(dialog, which))
                                                    .setNegativeButton("取消", null)
                                                    .show();
                                        }
                                    });
                                    //绑定监听事件
                                    tvQQ.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Draws the card inline the same way snapshotView does
                                            // (summed child heights, grey fill, then draw), but
                                            // into an ARGB_8888 bitmap, and passes it to
                                            // SHARE_MEDIA.QQ.
                                            popupWindow.dismiss();
                                            int contentHeight = 0;
                                            for (int i = 0; i < shareScrollView.getChildCount(); i++) {
                                                View child = shareScrollView.getChildAt(i);
                                                contentHeight += child.getHeight();
                                            }
                                            Bitmap bitmap = Bitmap.createBitmap(shareScrollView.getWidth(), contentHeight, Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(bitmap);
                                            // The light grey fill is painted first, so areas the
                                            // card leaves transparent come out grey in the shared
                                            // image.
                                            canvas.drawColor(Color.parseColor("#F6F7F9"));
                                            shareScrollView.draw(canvas);
                                            shareImg(SHARE_MEDIA.QQ, bitmap);
                                        }
                                    });
                                    //绑定监听事件
                                    tvWeiXin.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            popupWindow.dismiss();
                                            try {
                                                // snapshotView returns null on any failure, and the
                                                // check below skips sharing in that case.
                                                snapshot = snapshotView(shareScrollView);
                                                if (snapshot != null) {
                                                    shareImg(SHARE_MEDIA.WEIXIN, snapshot);
                                                }
                                            } catch (Exception e) {
                                                try {
                                                    CrashReport.postCatchedException(e);
                                                    e.printStackTrace();
                                                } catch (Exception ex) {
                                                    CrashReport.postCatchedException(ex);
                                                    ex.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                    //绑定监听事件
                                    tvPengYouQuan.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same inline drawing as the SHARE_MEDIA.QQ handler;
                                            // the result goes to SHARE_MEDIA.WEIXIN_CIRCLE.
                                            popupWindow.dismiss();
                                            int contentHeight = 0;
                                            for (int i = 0; i < shareScrollView.getChildCount(); i++) {
                                                View child = shareScrollView.getChildAt(i);
                                                contentHeight += child.getHeight();
                                            }
                                            Bitmap bitmap = Bitmap.createBitmap(shareScrollView.getWidth(), contentHeight, Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(bitmap);
                                            canvas.drawColor(Color.parseColor("#F6F7F9"));
                                            shareScrollView.draw(canvas);
                                            shareImg(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                                        }
                                    });

                                    tvQuXiao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()){
                                                FloatWindow.get().show();
                                            }
                                            popupWindow.dismiss();
                                        }
                                    });
                                    // Must run before showAtLocation and backgroundAlpha, because
                                    // both use the popupWindow field; the button listeners above
                                    // also reach the popup only through this field.
                                    initPopupWindow();
                                    //在底部显示
                                    popupWindow.showAtLocation(popupView,
                                            Gravity.BOTTOM, 0, 0);
                                    // Halves the activity window's opacity; the dismiss listener
                                    // installed inside backgroundAlpha sets it back to 1.
                                    backgroundAlpha(0.5f);

                                } else {
                                    // Reached when the code is 200 but data is null.
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else {
                                // Responses whose code is not 200 show the server's own message.
                                ToastUtils.showToast(shareCCBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Network or library errors are shown as a toast with the given message.
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Sends the current sentenceId as a like request; the floating +1 animation is started by the
     * click handler before this call, so it plays whatever the server answers.
     */
    private void likeSentence() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("sentenceId", sentenceId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getChenYuDz(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // Only the label comes from the response; the icon is always
                                // switched to the liked image after a 200, and nothing switches it
                                // back here.
                                String btnTxt = data.getString("leftBtnText");
                                likeText.setText(btnTxt);
                                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_dianzan2);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                likeText.setCompoundDrawables(null, drawable2, null, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored, leaving the label and icon as they were.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, the highest, into the shared Pictures
     * collection. IOException propagates to the callers, which report it to CrashReport.
     */
    private void saveImage(final Bitmap bitmap) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 首先保存图片
            ContentValues values = new ContentValues();
            // The file name is the current System.currentTimeMillis value plus .jpg, so a
            // timestamp T gives T.jpg.
            String imageName = System.currentTimeMillis() + ".jpg";
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH places the entry under the Pictures folder of shared storage.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri means MediaStore refused the insert; only the failure toast is shown and
            // nothing is written.
            if (uri != null) {

                // try-with-resources closes the stream even when compress throws.
                try (OutputStream outputStream = getContext().getContentResolver().openOutputStream(uri)) {
                    // A null stream, a null bitmap or a recycled bitmap skips the compress step.
                    if (outputStream != null && bitmap != null && !bitmap.isRecycled()) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                }
                ToastUtils.showToast("图片保存成功");
            } else {
                ToastUtils.showToast("图片保存失败");
            }
        } else {
            // Below API 29 the file is written straight into the public Pictures directory, which
            // depends on the storage permission the callers check or request.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");


            // A missing or unwritable directory makes this constructor throw
            // FileNotFoundException, which reaches the caller as an IOException.
            FileOutputStream out = new FileOutputStream(file);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            out.flush();
            out.close();

            // 发送广播更新系统相册
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            // The media-scanner broadcast sent just before this line makes the new file appear in
            // the gallery on these older versions.
            ToastUtils.showToast("图片保存成功");
        }
    }

    /**
     * Sends the opposite of isCollected as the collect flag, for example false when the sentence
     * is already collected. isCollected flips only after a 200 response, so a failed request
     * leaves both state and UI unchanged.
     */
    private void toggleCollect() {
        HashMap<String, Object> map = new HashMap<>();
        if (isCollected) {
            map.put("collect", false);
        } else {
            map.put("collect", true);
        }
        map.put("sentenceId", sentenceId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .collectSentence(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            ShoucangBean shoucangBean = new Gson().fromJson(s, ShoucangBean.class);
                            // A response code other than 200 changes nothing and shows no toast.
                            if (shoucangBean.getCode() == 200) {
                                ToastUtils.showToast(shoucangBean.getMsg() + "");
                                // Flips the flag first and then renders from the new value, using
                                // the same text, color and icon pairs as bindData.
                                if (isCollected) {
                                    isCollected = false;
                                } else {
                                    isCollected = true;
                                }
                                if (isCollected) {
                                    collectText.setText("已收藏");
                                    collectText.setTextColor(Color.parseColor("#FF9000"));
                                    Drawable drawable = getResources().getDrawable(R.mipmap.cysch);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    collectText.setCompoundDrawables(null, drawable, null, null);
                                } else {
                                    collectText.setText("收藏");
                                    collectText.setTextColor(Color.parseColor("#666666"));
                                    Drawable drawable = getResources().getDrawable(R.mipmap.cysc);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    collectText.setCompoundDrawables(null, drawable, null, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Only stops the refresh spinner; the collected state is not touched.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Copies one server record onto the page. It does not set isCollected, so callers that need
     * that state must set it themselves, as getData does just before calling.
     */
    private void bindData(ReviewConfigBean.Data data) {
        sentenceId = data.getSentenceId();
        // An empty note hides the whole notice layout; a null note would throw here, and getData's
        // catch would absorb it, leaving the rest unbound.
        noticeLayout.setVisibility(data.getNoteContent().isEmpty() ? View.GONE : View.VISIBLE);
        noteText.setText(data.getNoteContent());
        contentText.setText(data.getContent());
        likeText.setText(data.getLeftBtnText());
        saveText.setText(data.getRightBtnText());
        // The liked flag picks between the liked and not-liked icons; the label text comes from
        // the server either way.
        if (data.isHasLiked()) {
            Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_dianzan2);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            likeText.setCompoundDrawables(null, drawable2, null, null);
        } else {
            Drawable drawable2 = getResources().getDrawable(R.mipmap.cyweidz);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            likeText.setCompoundDrawables(null, drawable2, null, null);
        }
        // Renders the collected flag with the same text, color and icon choices that toggleCollect
        // uses after a toggle.
        if (data.isCollected()) {
            collectText.setText("已收藏");
            collectText.setTextColor(Color.parseColor("#FF9000"));
            Drawable drawable = getResources().getDrawable(R.mipmap.cysch);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectText.setCompoundDrawables(null, drawable, null, null);
        } else {
            collectText.setText("收藏");
            collectText.setTextColor(Color.parseColor("#666666"));
            Drawable drawable = getResources().getDrawable(R.mipmap.cysc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectText.setCompoundDrawables(null, drawable, null, null);
        }
        if (!data.getDateInfo().isEmpty()) {
            // The pipe is escaped because split takes a regular expression; for example, a|b|c
            // puts a in timeText, b in dayText and c in titleText.
            String[] dateInfos = data.getDateInfo().split("\\|");
            // Any other part count, such as a|b, leaves the three date views showing their
            // previous text.
            if (dateInfos.length == 3) {
                timeText.setText(dateInfos[0]);
                dayText.setText(dateInfos[1]);
                titleText.setText(dateInfos[2]);
            }
        }
    }

    /**
     * Loads the sentence for the page. It is called once from initView and again on every swipe
     * refresh through refresh.
     */
    private void getData() {
        // No parameters are sent with this request.
        HashMap<String, Integer> map = new HashMap<>();
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getChenYu(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // The spinner is stopped before parsing, so even a malformed response
                            // ends the refresh animation.
                            refreshLayout.setRefreshing(false);
                            ReviewConfigBean reviewConfigBean = new Gson().fromJson(s, ReviewConfigBean.class);
                            if (reviewConfigBean.getCode() == 200) {
                                ReviewConfigBean.Data data = reviewConfigBean.getData();
                                // State is recorded before bindData runs, so later like, collect
                                // and share requests use the new sentence.
                                isCollected = data.isCollected();
                                sentenceId = data.getSentenceId();
                                bindData(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    //弹窗
    private void initPopupWindow() {
        // Full width and as tall as its content; it is rebuilt around the freshly inflated
        // popupView on each share.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        //设置window的布局Focusable属性
        popupWindow.setFocusable(true);

        //设置窗口动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置popupWindow的背景色
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);  //创建一个颜色对象，颜色是0xb0000000 ，0xb0为透明度，0x代表十六进制，0x之后才是颜色值。
        popupWindow.setBackgroundDrawable(colorDrawable);      // 把colorDrawable作为PopupWindow的背景
    }

    /**
     * Binds the views and wires the click, refresh and scroll listeners. Like, collect and share
     * are each gated first by AppUtils.isFastClick and then by the stored login flag.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(View contentView) {
        scrollView = (ScrollViewWithListener) contentView.findViewById(R.id.scroll_view);
        likeIconView = (PLVLCLikeIconView) contentView.findViewById(R.id.likes_view);
        collectText = contentView.findViewById(R.id.tv_sc);
        contentLayout = contentView.findViewById(R.id.lin_content);

        noticeLayout = contentView.findViewById(R.id.lin_notice);
        noteText = contentView.findViewById(R.id.tv_noteContent);
        contentText = contentView.findViewById(R.id.tv_content);
        likeText = contentView.findViewById(R.id.tv_dianzan);
        saveText = contentView.findViewById(R.id.tv_save);
        titleText = contentView.findViewById(R.id.tv_title_xq);
        timeText = contentView.findViewById(R.id.tv_title_time);
        dayText = contentView.findViewById(R.id.tv_title_day);
        // getData starts before refreshLayout is assigned further down, and its callbacks use
        // refreshLayout, so the response must not arrive before initView returns.
        getData();
        // A logged-in tap starts one +1 icon after 10 ms and sends the like request; a user who is
        // not logged in is sent to AppUtils.goToOneLogin instead.
        likeText.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                // The login flag is read from SPUtils under Constant.IsAlreadyLogin and defaults
                // to false when it was never stored.
                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    try {
                        startAddLoveIconTask(10, 1);
                        likeSentence();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
            }
        });
        // A logged-in tap toggles the collected state through toggleCollect; other users go to the
        // login flow.
        collectText.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    try {
                        toggleCollect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
            }
        });
        refreshLayout = contentView.findViewById(R.id.swipRefresh);
        // Pulling down reloads the sentence; getData's success and error paths both stop the
        // spinner.
        refreshLayout.setOnRefreshListener(
                //设置刷新监听
                this::refresh
        );
        // A logged-in tap starts the share flow for the current sentenceId, which is still 0 if no
        // data has loaded yet.
        saveText.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    try {
                        shareSentence(sentenceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
            }
        });
        // Keeps the floating window out of the way while the user reads the page, and brings it
        // back at the top or when scrolling stops.
        scrollView.setOnScrollListener(new ScrollViewWithListener.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldL, int oldT) {
                // t is the vertical scroll offset, so any value of 0 or less means the page is at
                // its top.
                if (t <= 0) {
                    //顶部
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null){
                        FloatWindow.get().show();
                    }
                } else {
                    //其他
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()){
                        FloatWindow.get().hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(NestedScrollView view, int scrollState, boolean isBottom) {
                // 0: 滚动停止
                if (scrollState == SCROLL_STATE_IDLE && FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null){
                    FloatWindow.get().show();
                }
            }
        });
    }


    /**
     * 模拟实现点赞+1效果
     */
    private void startAddLoveIconTask(long delayMillis, int recursion) {
        // Schedules recursion +1 icons, each one delayMillis after the previous; for example, (10,
        // 3) adds icons at about 10, 20 and 30 ms, and the call with 0 stops the chain.
        if (recursion < 1) {
            return;
        }
        try {
            //自循环，间隔delayMillis+1次，共recursion次
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //添加+1效果
                    if (likeIconView != null) {
                        likeIconView.addLoveIcon(1);
                    }
                    startAddLoveIconTask(delayMillis, recursion - 1);
                }
            }, delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.fragment_chenyu, container, false);
        // Below API 23 initView is skipped, so no views are bound and no data is loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initView(contentView);
        }
        viewCreated = true;
        return contentView;
    }

    /**
     * Sets the activity window's opacity, from 0.0 transparent to 1.0 opaque, and installs a
     * dismiss listener that restores 1. It requires popupWindow to exist and the fragment to be
     * attached to an activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // FLAG_DIM_BEHIND is added here, and the dismiss listener does not clear it.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Request code 1 pairs with requestStoragePermission. Only the first result is checked because
     * a single permission is requested, and a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                try {
                    // Redraws the share card from the most recent popup, even though that popup
                    // was never dismissed on this path.
                    snapshot = snapshotView(shareScrollView);
                    saveImage(snapshot);
                } catch (IOException e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE with request code 1, the code onRequestPermissionsResult
     * checks for.
     */
    private void requestStoragePermission(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()){
            FloatWindow.get().show();
        }
    }

    /**
     * 分享类封装
     *
     * @param share_media 分享平台
     * @param bitmap      分享图片
     */
    public void shareImg(SHARE_MEDIA share_media, Bitmap bitmap) {
        try {
            UMImage image = new UMImage(getContext(), bitmap);
            image.setThumb(new UMImage(getContext(), bitmap));
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            new ShareAction(getActivity()).withMedia(image).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            try {
                                // Only an error whose message contains 2008 shows a toast; other
                                // errors stay silent, and a null message throws inside the try and
                                // is printed.
                                if (throwable.getMessage().contains("2008")) {
                                    ToastUtils.showToast("未安装应用");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    })
                    .setPlatform(share_media).share();
        } catch (Exception e) {
            // Any exception while building or starting the share action shows the same toast as
            // the 2008 error case.
            ToastUtils.showToast("未安装应用");
        }
    }

    /**
     * Draws a ScrollView's whole content into a bitmap whose height is the sum of its children's
     * heights, so content scrolled out of sight is included; it returns null on any failure.
     */
    public Bitmap snapshotView(ScrollView scrollView) {
        try {
            int contentHeight = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                View child = scrollView.getChildAt(i);
                contentHeight += child.getHeight();
            }

            // 创建与内容大小相同的Bitmap
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), contentHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // 设置画布背景色为淡灰色（#F6F7F9）
            canvas.drawColor(Color.parseColor("#F6F7F9"));
            // 将ScrollView内容绘制到画布上
            scrollView.draw(canvas);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // A zero width or height, such as from an unmeasured view, makes createBitmap throw,
            // and that case ends here with null.
            return null;
        }
    }

    /**
     * The swipe-refresh target; it simply reloads the data through getData.
     */
    private void refresh() {
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
