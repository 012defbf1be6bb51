/*
 * Fetches invite poster data from the server, draws a QR code for the share link into ll_pic1,
 * fills the title, description and intro texts, and builds a swipeable banner of poster images
 * whose selected page is also loaded into ivHb. The save and share buttons all capture ll_pic1 as
 * a bitmap with snapshotView, then either write it to the Pictures collection with
 * saveBitmapToAlbum or hand it to ShareAction through shareUrl. qrCodeBitmap, imageUrls and
 * snapshotBitmap are shared between the network callback, the banner callbacks and the click
 * handlers. ll_pic1 must be made visible before each snapshot, because snapshotView returns null
 * for a view that is not visible. Below Android 10 without write permission, a dialog asks for it,
 * and the save resumes in onRequestPermissionsResult under request code 1.
 */
package com.mivovia.top.framework.client.minefragment;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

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
import com.mivovia.top.framework.client.adapter.MyInviteBannerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.InviteShareBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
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

/**
 * 邀请分享界面
 */
public class InviteSharePictureActivity extends BaseActivity {
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_share_detail)
    TextView tvShareDetail;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_hb)
    ImageView ivHb;

    @BindView(R.id.ll_pic1)
    LinearLayout ll_pic1;

    @BindView(R.id.ll_bottombar)
    LinearLayout llBottombar;

    /**
     * QR code built from the share link in getData and also passed to the banner adapter; stays
     * null if encoding failed or no data has arrived yet.
     */
    private Bitmap qrCodeBitmap;

    private MyInviteBannerAdapter bannerAdapter;
    /**
     * Last bitmap captured from ll_pic1 by the save and share handlers; snapshotView1's Glide
     * callback also writes to it.
     */
    private Bitmap snapshotBitmap;

    private int currentPage;
    private List<InviteShareBean.DataBean.PosterImgListBean> posterImgList;

    private String shareImageUrl;
    private String shareText;
    private int studentId;
    /**
     * Poster URLs in posterImgList order. The banner adapter and onPageSelected both index into
     * this list by page position, so it must stay in step with the banner pages.
     */
    ArrayList<String> imageUrls=new ArrayList<>();

    /**
     * Sends the poster-info request with an empty parameter map, applies the library's scheduler
     * transformer with loading_dialog, and parses the raw JSON string response with Gson.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getinvitePosterInfo(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String json) {
                        // Any exception here, such as malformed JSON or a null bean when the body
                        // is the JSON literal null, is printed and swallowed, so the screen keeps
                        // its layout defaults.
                        try {
                            InviteShareBean inviteShareBean = new Gson().fromJson(json, InviteShareBean.class);
                            // Only codes 200 and 401 are handled; any other code leaves the screen
                            // unchanged.
                            if (inviteShareBean.getCode()==200){
                                InviteShareBean.DataBean data = inviteShareBean.getData();
                                if (data!=null){

                                    // The QR step has its own try, so a failure there still lets
                                    // the texts and banner below be filled in; ll_pic1 is shown
                                    // before the bitmap is set.
                                    try {
                                        ll_pic1.setVisibility(View.VISIBLE);
                                        // 600 by 600 pixels, so the pixel array in createQrCode
                                        // holds 360000 ints.
                                        qrCodeBitmap = createQrCode(data.getShareLinkV3(), 600, 600);
                                        iv_qr_code.setImageBitmap(qrCodeBitmap);
                                    } catch (Exception e) {
                                        CrashReport.postCatchedException(e);
                                        e.printStackTrace();
                                    }

                                    // Concatenating with "" turns a null field into the literal
                                    // text null.
                                    tv_name.setText(data.getTitle() + "");
                                    tv_desc.setText(data.getDesc() + "");
                                    intro.setText(data.getIntro() + "");
                                    posterImgList = data.getPosterImgList();

                                    //设置了分享海报图这里才显示
                                    if (posterImgList != null && posterImgList.size() > 0) {
                                        llBottombar.setVisibility(View.VISIBLE);
                                        banner.setVisibility(View.VISIBLE);

                                        // Cleared first so a repeated getData call does not append
                                        // the same URLs again and shift the page-to-URL mapping.
                                        imageUrls.clear();
                                        for (int i=0;i<posterImgList.size();i++){
                                            imageUrls.add(posterImgList.get(i).getImgUrl());
                                        }
                                        try {
                                            if (imageUrls.size()>0){
                                                // Shows the first poster in ivHb right away, without
                                                // waiting for a page-selection callback.
                                                AppUtils.LoadIntenetImage60(InviteSharePictureActivity.this, imageUrls.get(0), ivHb);
                                            }
                                            // The adapter receives the URL list, the three texts
                                            // and the QR bitmap, which may be null if encoding
                                            // failed.
                                            bannerAdapter = new MyInviteBannerAdapter(imageUrls, data.getTitle(), data.getIntro(), data.getDesc(),
                                                    qrCodeBitmap, getLayoutInflater(), InviteSharePictureActivity.this);

                                            IndicatorView indicatorView = new IndicatorView(InviteSharePictureActivity.this)
                                                    .setIndicatorColor(Color.GRAY)
                                                    .setIndicatorSelectorColor(Color.BLUE);
                                            // Auto-play is off, so pages change only when swiped;
                                            // the 15 dp margins are converted to pixels for this
                                            // device.
                                            banner.setIndicator(indicatorView)
                                                    .setAutoPlay(false)
                                                    .setPageMargin(ScreenUtil.dp2Px(15.0F, InviteSharePictureActivity.this),
                                                            ScreenUtil.dp2Px(15.0F, InviteSharePictureActivity.this))
                                                    .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                                                        @Override
                                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                                                            // A positive offset means a swipe is in progress.
                                                            // ll_pic1 is not shown again here; the save and
                                                            // share handlers make it visible again before they
                                                            // capture it.
                                                            if (positionOffset>0){
                                                                //移动的时候啊，那1号图就不显示
                                                                ll_pic1.setVisibility(View.GONE);
                                                            }
                                                        }

                                                        @Override
                                                        public void onPageSelected(int position) {
                                                            super.onPageSelected(position);
                                                            // Loads the poster for the reported position into
                                                            // ivHb, so ivHb always follows the page the user
                                                            // lands on.
                                                            AppUtils.LoadIntenetImage60(InviteSharePictureActivity.this, imageUrls.get(position), ivHb);
                                                        }
                                                    })
                                                    .addPageTransformer(new ScaleInTransformer())
                                                    .setAdapter(bannerAdapter);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        banner.setVisibility(View.GONE);
                                        llBottombar.setVisibility(View.GONE);
                                    }
                                }
                            }else if (inviteShareBean.getCode()==401){
                                // A 401 response goes to the shared token handling, and
                                // checkTokenToLogin receives the server message.
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(InviteSharePictureActivity.this, InviteSharePictureActivity.this, inviteShareBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Encodes url as a QR matrix using UTF-8, then fills a row-major pixel array: module (x=5,
     * y=2) at width 600 lands at index 2*600+5 = 1205. Only WriterException is caught here and
     * returns null; other exceptions reach the caller's try in getData.
     */
    private Bitmap createQrCode(String url, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置参数
        try {
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hints);// 生成矩阵
            int[] pixels = new int[width * height];// 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            for (int y = 0; y < height; y++) {// 从行开始迭代矩阵
                for (int x = 0; x < width; x++) {// 迭代列
                    if (matrix.get(x, y)) {// 如果有黑块点，记录信息
                        // Dark modules become 0x000000. The RGB_565 bitmap below stores no alpha
                        // channel, so these pixels appear black, and 0xffffffff pixels appear
                        // white.
                        pixels[y * width + x] = 0x000000; // 记录黑块信息
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap qrCodeBitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);// 生成位图
            return qrCodeBitmap;
        } catch (WriterException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
     * reference to the dialog's positive button; request code 1 is the one
     * onRequestPermissionsResult checks.
     */
    private void requestStoragePermission(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }


    /**
     * From Android 10 it inserts a MediaStore image row named after the current milliseconds in
     * Pictures and writes a quality-100 JPEG through the returned Uri. Earlier versions write the
     * file directly into the public Pictures directory. IOExceptions propagate to the click and
     * permission handlers, which catch them.
     */
    private void saveBitmapToAlbum(Bitmap bitmap) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            Uri insert = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (insert != null) {
                // try-with-resources closes the stream even when compress throws. A null or
                // recycled bitmap writes nothing, but the success toast below depends only on the
                // insert having returned a Uri.
                try (OutputStream outputStream = getContentResolver().openOutputStream(insert)) {
                    if (outputStream != null && bitmap != null && !bitmap.isRecycled()) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                }

                ToastUtils.showToast("图片保存成功");
            } else {
                ToastUtils.showToast("图片保存失败");
            }
        } else {
            // This direct file path needs WRITE_EXTERNAL_STORAGE, which the callers check or
            // request first; FileOutputStream throws FileNotFoundException if the file cannot be
            // created.
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File imageFile = new File(directory.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");

            OutputStream outputStream = new FileOutputStream(imageFile);

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            outputStream.flush();
            outputStream.close();

            // Without this scan broadcast, the new file would not show up in the gallery until the
            // media store rescans the folder.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(imageFile));
            sendBroadcast(mediaScanIntent);

            ToastUtils.showToast("图片保存成功");
        }
    }


    /**
     * Besides returning the layout, it sets up the immersive status bar and reads studentId, which
     * defaults to 0 when the extra is absent.
     */
    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).init();
        studentId = getIntent().getIntExtra("studentId", 0);
        return R.layout.activity_inviteshare_picture;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void intData() {
        // Starts the single network load that fills the QR code, texts and banner.
        getData();
    }


    /**
     * Handles only request code 1 from requestStoragePermission. On a grant it repeats the save
     * steps from the click handler; a denial or an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予
                try {
                    // Shown first because snapshotView returns null for a view that is not
                    // visible, and a null bitmap produces no image content.
                    ll_pic1.setVisibility(View.VISIBLE);
                    snapshotBitmap = snapshotView(ll_pic1);
                    saveBitmapToAlbum(snapshotBitmap);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a floating window left open by another screen is hidden while
        // this one is in front.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.tv_share_detail, R.id.tv_save_local, R.id.tv_share_wx, R.id.tv_share_pyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share_detail:
                startActivity(new Intent(this, ShareDetailActivity.class));
                break;
            case R.id.tv_save_local:
                // Android 10 and later saves through MediaStore, which needs no storage permission
                // for the app's own inserts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10及以上版本无需申请权限，直接保存图片
                    try {
                        ll_pic1.setVisibility(View.VISIBLE);
                        snapshotBitmap = snapshotView(ll_pic1);
                        saveBitmapToAlbum(snapshotBitmap);
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                } else {
                    // Android 9及以下版本需要申请存储权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        // 已有权限，直接保存图片
                        try {
                            ll_pic1.setVisibility(View.VISIBLE);
                            snapshotBitmap = snapshotView(ll_pic1);
                            saveBitmapToAlbum(snapshotBitmap);
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    } else {
                        // The positive button starts the permission request and the save continues
                        // in onRequestPermissionsResult; the negative button only closes the
                        // dialog.
                        new AlertDialog.Builder(this).
                                setTitle("该功能需开启存储权限").
                                setMessage("申请存储权限是为了您可以把图片保存到您的手机相册内。")
                                .setPositiveButton("确定", this::requestStoragePermission)
                                .setNegativeButton("取消", null)
                                .show();
                    }
                }

                break;

            case R.id.tv_share_wx:
                try {
                    // Made visible so the capture works even after a swipe has hidden ll_pic1;
                    // hidden again once the bitmap has been captured and passed to shareUrl.
                    ll_pic1.setVisibility(View.VISIBLE);
                    snapshotBitmap = snapshotView(ll_pic1);
                    shareUrl(SHARE_MEDIA.WEIXIN,snapshotBitmap);
                    ll_pic1.setVisibility(View.GONE);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
                break;
            case R.id.tv_share_pyq:
                try {
                    // Same capture sequence as the tv_share_wx case, only with the WEIXIN_CIRCLE
                    // platform.
                    ll_pic1.setVisibility(View.VISIBLE);
                    snapshotBitmap = snapshotView(ll_pic1);
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE,snapshotBitmap);
                    ll_pic1.setVisibility(View.GONE);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }

                break;

        }
    }
    /**
     * Only a finished share and a cancelled share show a toast; start and error callbacks are
     * empty, so a failed share is silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("取消了");

        }
    };

    /**
     * Shares the bitmap as an image, using the same bitmap as its thumbnail, with quality
     * compression. Exceptions are printed and a toast says the share is not possible.
     */
    public void shareUrl(SHARE_MEDIA shareMedia,Bitmap iBitmap) {

        try {
            UMImage image = new UMImage(this, iBitmap);//直接传本地图片
            image.setThumb(new UMImage(InviteSharePictureActivity.this, iBitmap));//设置缩略图
            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
            // The platform comes from the caller, and results are reported to shareListener.
            new ShareAction(this)
                    .withMedia(image)
                    .setPlatform(shareMedia)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }

    /**
     * Returns null for a null or non-visible view. Otherwise it builds the drawing cache, copies
     * the region from (0,0) to the view's current width and height into the result, and then
     * destroys and disables the cache so it is not kept between captures.
     */
    public Bitmap snapshotView(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap result;
        result = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                width, height);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return result;
    }

    /**
     * Starts an asynchronous Glide load and returns whatever snapshotBitmap holds at call time;
     * the loaded bitmap is stored in the field later, when onResourceReady runs.
     */
    public Bitmap snapshotView1(String url) {
        Glide.with(InviteSharePictureActivity.this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            snapshotBitmap = resource;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
        return snapshotBitmap;
    }

}
