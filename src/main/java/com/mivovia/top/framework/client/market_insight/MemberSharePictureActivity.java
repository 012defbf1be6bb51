/*
 * Fetches a member's share posters for studentId and lets the user save the poster on screen to
 * the gallery or send it to a social platform. getLayoutId reads studentId from the intent, and
 * intData calls getData, which fills posterImgList and imageUrls. getData then shows one poster in
 * a plain ImageView or several in a swipeable Banner. Each save or share click picks the poster at
 * the banner's current page (or index 0), puts its resourceId in a field that reportShareLog
 * sends, and loads the image with Glide. The load callback then saves the image through saveBitmap
 * or shares it through shareUrl, using the platform held in pendingMedia. Below Android Q, saving
 * first needs the write-storage permission, and a grant resumes the save in
 * onRequestPermissionsResult.
 */
package com.mivovia.top.framework.client.market_insight;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.MyBannerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MemberPosterInfo;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.minefragment.ShareDetailActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;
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
import java.util.List;
import java.util.Map;

public class MemberSharePictureActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_hb)
    ImageView ivHb;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_detail)
    TextView tvShareDetail;
    @BindView(R.id.ll_bottombar)
    LinearLayout llBottombar;
    @BindView(R.id.tv_post_title)
    TextView tv_post_title;
    /**
     * Read from the launching intent in getLayoutId, defaulting to 0 when the extra is absent; it
     * is the only parameter of the poster request.
     */
    private int studentId;
    /**
     * Assigned only by getData on a 200 response with data, so it stays null before then; a save
     * or share click in that window throws inside the handlers' try blocks and is reported there.
     */
    private List<MemberPosterInfo.DataBean.PosterImgListBean> posterImgList;

    /**
     * Id of the poster last acted on; every path writes it just before calling reportShareLog,
     * which reads it, so that order has to be kept.
     */
    private int resourceId;
    private String pendingTitle;
    private String pendingUrl;
    private String pendingTag;
    /**
     * Written by snapshotView's load callback with the bitmap it received, and also assigned from
     * snapshotView's return value at each call site.
     */
    private Bitmap snapshot;
    /**
     * Platform chosen by the share buttons and read later inside snapshotView1's asynchronous
     * callback, so it must be set before snapshotView1 is called.
     */
    private SHARE_MEDIA pendingMedia;
    /**
     * Carousel URLs in the same order as posterImgList, so one banner page index selects both a
     * URL here and the matching poster entry; rebuilt only when there are two or more posters.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Requests the poster list for studentId with loading_dialog attached to the call, then lays
     * out the screen from the response.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();//请求参数
        map.put("studentId", studentId);//请求参数
        RxHttpUtils.createApi(NewAndroidApi.class)
                .memberPosterInfo(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // The body arrives as a raw string and is parsed here; any parse or
                            // null error in this block is caught below and only printed, leaving
                            // the layout as it was.
                            MemberPosterInfo memberPosterInfo = new Gson().fromJson(s, MemberPosterInfo.class);
                            // Code 200 builds the poster view and 401 starts the re-login flow;
                            // any other code changes nothing on screen.
                            if (memberPosterInfo.getCode() == 200) {
                                MemberPosterInfo.DataBean data = memberPosterInfo.getData();
                                if (data != null) {
                                    posterImgList = data.getPosterImgList();
                                    // Zero posters show a placeholder and hide the action bar, one
                                    // goes into the static ImageView, and two or more go into the
                                    // banner.
                                    if (posterImgList.size() > 0) {
                                        llBottombar.setVisibility(View.VISIBLE);
                                        if (posterImgList.size() == 1) {
                                            //显示
                                            ivHb.setVisibility(View.VISIBLE);
                                            banner.setVisibility(View.GONE);
                                            tv_post_title.setVisibility(View.VISIBLE);
                                            // String concatenation keeps a null title from
                                            // throwing; it would show as the text null.
                                            tv_post_title.setText("" + data.getTitle());
                                            AppUtils.LoadInterImage1(MemberSharePictureActivity.this, posterImgList.get(0).getImgUrl(), ivHb, 90);
                                        } else {
                                            //轮播显示
                                            ivHb.setVisibility(View.GONE);
                                            banner.setVisibility(View.VISIBLE);
                                            tv_post_title.setVisibility(View.VISIBLE);
                                            tv_post_title.setText("" + data.getTitle());
                                            // Cleared first, so a repeated getData call does not
                                            // append duplicates to the list the banner adapter
                                            // reads.
                                            imageUrls.clear();
                                            for (int i = 0; i < posterImgList.size(); i++) {
                                                imageUrls.add(posterImgList.get(i).getImgUrl());
                                            }

                                            try {
                                                // Page dots are gray, with the selected page's dot
                                                // white.
                                                IndicatorView indicatorViewGooglePlay = new IndicatorView(MemberSharePictureActivity.this)
                                                        .setIndicatorColor(Color.GRAY)
                                                        .setIndicatorSelectorColor(Color.WHITE);
                                                // Auto-play is off, so the page index that the click
                                                // handlers read changes only when the user swipes.
                                                banner.setIndicator(indicatorViewGooglePlay)
                                                        .setAutoPlay(false)
                                                        .setPageMargin(ScreenUtil.dp2Px(30, MemberSharePictureActivity.this), ScreenUtil.dp2Px(20, MemberSharePictureActivity.this))
                                                        .addPageTransformer(new ScaleInTransformer())
                                                        .setAdapter(new MyBannerAdapter(imageUrls, getLayoutInflater(), MemberSharePictureActivity.this));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    } else {
                                        // Empty list: a bundled placeholder image replaces the
                                        // poster, and the title and bottom bar are hidden so there
                                        // is nothing to save or share.
                                        ivHb.setVisibility(View.VISIBLE);
                                        banner.setVisibility(View.GONE);
                                        ivHb.setImageResource(R.mipmap.hbkt);
                                        tv_post_title.setVisibility(View.INVISIBLE);
                                        llBottombar.setVisibility(View.GONE);
                                    }
                                }
                            } else if (memberPosterInfo.getCode() == 401) {
                                //登录失效，重新登录
                                AppUtils.dealNet401();
                                // The server's message is passed on so the login prompt can show
                                // why the session ended.
                                AppUtils.checkTokenToLogin(MemberSharePictureActivity.this, MemberSharePictureActivity.this, memberPosterInfo.getMsg());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures are dropped here; the screen keeps its initial layout.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    //生成二维码，参数：文本内容（扫码后的跳转地址或提示文字等），宽，高
    private Bitmap createQrCode(String text, int width, int height) {
        // Encodes text into a width by height bit matrix, then copies it row by row into an int
        // array in which index y*width+x holds pixel (x,y); with width 200, pixel (3,2) lands at
        // 2*200+3 = 403.
        QRCodeWriter writer = new QRCodeWriter();
        Map map = new HashMap();
        // UTF-8 lets non-ASCII text such as Chinese be encoded.
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");//支持中文
        try {
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height, map);
            // One int per pixel; a 200 by 200 code needs 40000 entries.
            int[] pixelArr = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 0 is transparent black in ARGB; the RGB_565 config below has no alpha,
                        // so these pixels come out black.
                        pixelArr[y * width + x] = 0;//黑色
                    } else {
                        // Opaque white in ARGB.
                        pixelArr[y * width + x] = 0xffffffff;//白色
                    }
                }
            }
            //生成二维码图片的格式
            Bitmap bitmap = Bitmap.createBitmap(pixelArr, 0, width, width,
                    height, Bitmap.Config.RGB_565);
            // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, which is enough for a two-colour
            // image.
            return bitmap;
        } catch (WriterException e) {
            // On an encoding failure the exception goes to the crash reporter and null is
            // returned, so a caller must handle a null bitmap.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return null;
        }
    }


    /**
     * The signature matches DialogInterface.OnClickListener.onClick so the dialog can take it as a
     * method reference; both arguments are ignored. Request code 1 is the one
     * onRequestPermissionsResult handles.
     */
    private void requestStoragePermission(DialogInterface dialog, int id) {
        //设置请求权限回调
        ActivityCompat.requestPermissions(MemberSharePictureActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }


    /**
     * Receives share outcomes from the social SDK for every shareUrl call and reports each one
     * with a toast; the start event is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A long toast that appends the SDK's error message.
            Toast.makeText(MemberSharePictureActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast("取消了");
        }
    };


    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this sets up the immersive status bar and reads
        // studentId.
        ImmersionBar.with(this).init();
        studentId = getIntent().getIntExtra("studentId", 0);
        return R.layout.activity_membershare_picture;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Tells the server that the poster identified by resourceId was saved or shared. It runs
     * without a loading dialog so the save or share is not blocked, and a failure only shows the
     * error text as a toast.
     */
    private void reportShareLog() {
        HashMap<String, Object> map = new HashMap<>();//请求参数
        map.put("resourceId", resourceId);//请求参数
        RxHttpUtils.createApi(NewAndroidApi.class).memberShareLog(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onError(String e) {
                        ToastUtils.showToast(e);
                    }

                    @Override
                    protected String setTag() {
                        return "";
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is acted on; a denial, or an empty result from an interrupted
        // request, does nothing, so the user has to press save again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // Same poster choice as the click handler: the banner's current page when
                        // there are several posters, otherwise the first.
                        if (posterImgList.size() > 1) {
                            resourceId = posterImgList.get(banner.getCurrentPager()).getResourceId();
                            reportShareLog();
                            snapshot = snapshotView(imageUrls.get(banner.getCurrentPager()));
                        } else {
                            resourceId = posterImgList.get(0).getResourceId();
                            reportShareLog();
                            snapshot = snapshotView(posterImgList.get(0).getImgUrl());
                        }
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void intData() {
        getData();

    }


    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground, so a floating window shown
        // elsewhere is hidden while this screen is visible.
        super.onResume();
        //隐藏悬浮框
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_save_local, R.id.tv_share_pyq, R.id.tv_share_wx, R.id.tv_share_detail})
    public void onViewClicked(View view) {
        // Save, share and detail are separate buttons; every save and share path logs the chosen
        // poster through reportShareLog.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_save_local:
                // From Android Q the image is written through MediaStore, which needs no storage
                // permission for the app's own files, so saving proceeds at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        if (posterImgList.size() > 1) {
                            resourceId = posterImgList.get(banner.getCurrentPager()).getResourceId();
                            reportShareLog();
                            snapshot = snapshotView(imageUrls.get(banner.getCurrentPager()));
                        } else {
                            resourceId = posterImgList.get(0).getResourceId();
                            reportShareLog();
                            snapshot = snapshotView(posterImgList.get(0).getImgUrl());
                        }
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }

                } else {
                    // Below Q the file is written directly into public storage, so the write
                    // permission must already be granted before saving.
                    if (ContextCompat.checkSelfPermission(MemberSharePictureActivity.this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                        try {
                            if (posterImgList.size() > 1) {
                                resourceId = posterImgList.get(banner.getCurrentPager()).getResourceId();
                                reportShareLog();
                                snapshot = snapshotView(imageUrls.get(banner.getCurrentPager()));
                            } else {
                                resourceId = posterImgList.get(0).getResourceId();
                                reportShareLog();
                                snapshot = snapshotView(posterImgList.get(0).getImgUrl());
                            }
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    } else {

                        // Explains why storage access is needed. Confirming calls
                        // requestStoragePermission, and the save resumes in
                        // onRequestPermissionsResult only if the permission is granted; cancelling
                        // just closes the dialog.
                        new AlertDialog
                                .Builder(MemberSharePictureActivity.this)
                                .setTitle("该功能需开启存储权限")
                                .setMessage("申请存储权限是为了您可以把图片保存到您的手机相册内。")
                                .setPositiveButton("确定", (DialogInterface.OnClickListener) this::requestStoragePermission)
                                .setNegativeButton("取消", null)
                                .show();
                    }


                }

                break;
            case R.id.tv_share_pyq:
                try {
                    // Set before the load starts because the load callback reads this field when
                    // the bitmap arrives.
                    pendingMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    if (posterImgList.size() > 1) {
                        // snapshotView1 shares from its load callback, because Glide loads
                        // asynchronously.
                        snapshotView1(imageUrls.get(banner.getCurrentPager()));
                        // The log reads resourceId at once, while the share happens later in the
                        // load callback.
                        resourceId = posterImgList.get(banner.getCurrentPager()).getResourceId();
                        reportShareLog();
                    } else {
                        snapshotView1(posterImgList.get(0).getImgUrl());
                        resourceId = posterImgList.get(0).getResourceId();
                        reportShareLog();
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }

                break;
            case R.id.tv_share_wx:
                try {
                    // Same flow as the button above, but the bitmap goes to a chat instead of the
                    // moments feed.
                    pendingMedia = SHARE_MEDIA.WEIXIN;
                    if (posterImgList.size() > 1) {
                        snapshotView1(imageUrls.get(banner.getCurrentPager()));
                        resourceId = posterImgList.get(banner.getCurrentPager()).getResourceId();
                        reportShareLog();
                    } else {
                        snapshotView1(posterImgList.get(0).getImgUrl());
                        resourceId = posterImgList.get(0).getResourceId();
                        reportShareLog();
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }

                break;
            case R.id.tv_share_detail:
                // Opens the share details screen; no poster or log is involved.
                startActivity(new Intent(this, ShareDetailActivity.class));
                break;
        }
    }

    //分享的方法
    public void shareUrl(SHARE_MEDIA media, Bitmap bitmap) {

        try {
            // The same bitmap is wrapped twice: once as the shared image and once as its
            // thumbnail. SCALE compression tells the SDK to shrink the image by size.
            UMImage umImage = new UMImage(MemberSharePictureActivity.this, bitmap);
            UMImage umImage1 = new UMImage(MemberSharePictureActivity.this, bitmap);
            umImage.setThumb(umImage1);
            umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            // The result arrives later through shareListener; only exceptions thrown while
            // building or starting the share reach the catch below.
            new ShareAction(this).withMedia(umImage)
                    .setPlatform(media)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            // Shows a short notice that sharing is not possible right now.
            ToastUtils.showToast("暂不能分享");
        }

    }

    /**
     * Starts an asynchronous Glide load and returns snapshot as it stands at call time; the loaded
     * bitmap is stored in snapshot and written to the gallery only when onResourceReady fires.
     */
    public Bitmap snapshotView(String imgUrl) {
        //获取bitmap并保存
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            snapshot = resource;
                            saveBitmap(snapshot);
                        } catch (Exception e) {
                            // The callback runs on the main thread, so a failure is reported here
                            // instead of being rethrown.
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                            ToastUtils.showToast("图片保存失败");
                        }
                    }
                });
        return snapshot;
    }


    public void snapshotView1(String imgUrl) {
        // Loads the image at imgUrl as a bitmap and shares it in the callback; pendingMedia is
        // read when the load completes, so a later button press before then changes the target
        // platform.
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareUrl(pendingMedia, resource);
                    }
                });
    }


    //保存bitmap到本地
    private void saveBitmap(Bitmap bitmap) throws IOException {
        //Android Q及以上通过MediaStore保存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q and later: describes a JPEG named by the current epoch milliseconds in the
            // shared Pictures folder, then inserts it into MediaStore to get a writable URI.
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // insert returns null when the row cannot be created, which leads to the failure toast
            // below.
            Uri insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (insertUri != null) {
                OutputStream os = getContentResolver().openOutputStream(insertUri);
                if (os != null && bitmap != null) {
                    try {
                        // A recycled bitmap has no pixel data and cannot be compressed, so it is
                        // skipped.
                        if (!bitmap.isRecycled()) {
                            // Quality 100 gives the largest, least lossy JPEG.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        }
                    } catch (Throwable th) {
                        try {
                            os.close();
                        } catch (Throwable th1) {
                            th.addSuppressed(th1);
                        }
                        throw th;
                    }
                }
                // Closes the stream on the normal path; the catch above closes it only on failure.
                if (os != null) {
                    os.close();
                }
                ToastUtils.showToast("图片保存成功");
            } else {
                ToastUtils.showToast("图片保存失败");
            }
        } else {
            // Before Q the file goes straight into the public Pictures folder, which needs the
            // write permission checked in onViewClicked.
            File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(appDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
            // Throws if the file cannot be created; the IOException goes to the load callback's
            // catch.
            FileOutputStream fos = new FileOutputStream(file);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
            // Asks the media scanner to index the new file so gallery apps can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            sendBroadcast(intent);
            ToastUtils.showToast("图片保存成功");
        }
    }
}
