/*
 * Builds a share poster and lets the user share it or save it to the gallery. The image URL, QR
 * content and intro text come from intent extras. `init` turns them into a 600×600 QR bitmap, a
 * Glide-loaded poster image and a name line. The share and save buttons each take a fresh snapshot
 * of `llPic` and hand it to a UMeng `ShareAction` for the `WEIXIN_CIRCLE` or `WEIXIN` target, or
 * write it as a JPEG. Saving goes through MediaStore on Android 10 and later. Earlier versions
 * write a file under the public Pictures folder, which first needs `WRITE_EXTERNAL_STORAGE`; that
 * is requested with code 1 and handled in `onRequestPermissionsResult`.
 */
package com.mivovia.top.framework.client.minefragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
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
import java.util.Map;

/**
 * 分享图片
 */
public class SharePictureActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_detail)
    TextView tvShareDetail;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.ll_bottombar)
    LinearLayout llBottombar;
    @BindView(R.id.iv_hb)
    ImageView ivHb;
    private Bitmap qrBitmap;
    private String qrUrl;
    private String intro;
    private String imageUrl;
    /**
     * Latest snapshot of `llPic`. Each share or save replaces this reference, and `onDestroy`
     * recycles whichever one is held last.
     */
    private Bitmap snapshotBitmap;

    @Override
    public int getLayoutId() {
        // The three extras are read into fields here. `init` uses all of them, so this must run
        // before `init`.
        imageUrl = getIntent().getStringExtra("url");
        qrUrl = getIntent().getStringExtra("rqurl");
        intro = getIntent().getStringExtra("intro");
        return R.layout.activity_share_picture;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // A failed encode is caught inside `createQrCode`, which returns null.
            // `setImageBitmap(null)` then leaves the QR view empty.
            qrBitmap = createQrCode(qrUrl, 600, 600);
            ivQrCode.setImageBitmap(qrBitmap);
            Glide.with(this).load(imageUrl).into(ivHb);
            // The real name is preferred; an empty real name falls back to the user name, with the
            // same prefix.
            String realName = SPUtils.get(Constant.realName, "");
            String userName = SPUtils.get(Constant.userName, "");
            if (!TextUtils.isEmpty(realName)) {
                tvName.setText("我叫" + realName);
            } else {
                tvName.setText("我叫" + userName);
            }
            tvProductname.setText(intro);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void intData() {
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Only the last snapshot is recycled here, and the field is cleared so it cannot be
            // reused after recycling.
            if (snapshotBitmap != null) {
                if (!snapshotBitmap.isRecycled()) {
                    snapshotBitmap.recycle();
                    snapshotBitmap = null;
                }
            }
            System.gc();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成二维码要转换的字符串
     */
    private Bitmap createQrCode(String content, int widthAndHeight, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hst = new HashMap<>();
        // Setting UTF-8 lets non-ASCII content, such as Chinese text in the URL, be encoded.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthAndHeight, height, hst);
            // One int per pixel in row-major order, with index `y * width + x`. At width 600, the
            // pixel (x=5, y=2) is index 2·600+5 = 1205.
            int[] pixels = new int[widthAndHeight * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    if (matrix.get(x, y)) {
                        // A set module gets 0x00000000. `RGB_565` has no alpha channel, so this
                        // draws as black, while 0xffffffff draws as white.
                        pixels[y * widthAndHeight + x] = 0x00000000;
                    } else {
                        pixels[y * widthAndHeight + x] = 0xffffffff;
                    }
                }
            }
            // Stride equals width because the rows are packed with no padding.
            return Bitmap.createBitmap(pixels, 0, widthAndHeight, widthAndHeight, height, Bitmap.Config.RGB_565);
        } catch (WriterException | RuntimeException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_share_detail, R.id.tv_share_pyq, R.id.tv_share_wx, R.id.tv_save_local})
    public void onViewClicked(View view) {
        // Each share or save snapshots `llPic` again, so the image matches what is on screen at
        // the moment of the tap.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share_detail:
                startActivity(new Intent(this, ShareDetailActivity.class));
                break;
            case R.id.tv_share_pyq:
                try {
                    snapshotBitmap = snapshotView(llPic);
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, snapshotBitmap);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
                break;
            case R.id.tv_share_wx:
                try {
                    snapshotBitmap = snapshotView(llPic);
                    shareUrl(SHARE_MEDIA.WEIXIN, snapshotBitmap);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
                break;
            case R.id.tv_save_local:
                // From Android 10 the MediaStore insert in `saveBitmap` needs no storage
                // permission, so no check is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        snapshotBitmap = snapshotView(llPic);
                        saveBitmap(snapshotBitmap);
                    } catch (IOException e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(SharePictureActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        try {
                            snapshotBitmap = snapshotView(llPic);
                            saveBitmap(snapshotBitmap);
                        } catch (IOException e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }else {
                        // Without the permission, a dialog explains why it is needed and only the
                        // positive button goes on to the system request. Cancelling leaves nothing
                        // saved.
                        new AlertDialog.Builder(this)
                                .setTitle("该功能需开启存储权限")
                                .setMessage("申请存储权限是为了您可以把图片保存到您的手机相册内。")
                                .setPositiveButton("确定", ((dialog, which) -> {
                                    requestStoragePermission(dialog, which);
                                }))
                                .setNegativeButton("取消", null)
                                .show();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 is the request code used in `requestStoragePermission`. If the permission is
            // denied, nothing is saved and no message is shown.
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        snapshotBitmap = snapshotView(llPic);
                        saveBitmap(snapshotBitmap);
                    } catch (IOException e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 分享图片
     */
    public void shareUrl(SHARE_MEDIA type, Bitmap bitmap) {
        try {
            // The same bitmap serves as both the image and its thumbnail; `SCALE` sets how the
            // library shrinks it.
            UMImage image = new UMImage(this, bitmap);
            UMImage thumb =  new UMImage(this, bitmap);
            image.setThumb(thumb);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            new ShareAction(SharePictureActivity.this)
                    .withMedia(image)
                    .setPlatform(type)
                    .setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * 分享的监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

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
     * 截图
     */
    public Bitmap snapshotView(View v) {
        // A null view gives a null snapshot. The view must already be laid out, because its
        // current width and height set the bitmap size.
        if (v != null) {
            int width = v.getWidth();
            int height = v.getHeight();
            //开启视图绘图缓存
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            // A separate copy is made so the drawing cache can be destroyed straight away without
            // invalidating the returned bitmap.
            Bitmap b = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, width, height);
            // 销毁视图缓存里面的bitmap
            v.destroyDrawingCache();
            // 关闭视图绘图缓存
            v.setDrawingCacheEnabled(false);
            return b;
        }
        return null;
    }

    /**
     * 保存图片
     */
    private void saveBitmap(Bitmap shareBitmap) throws IOException {
        // Android 10 and later insert a MediaStore row and stream into it. Older versions write a
        // file directly and then ask the media scanner to index it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentValues values = new ContentValues();
            // The file name is the current time in milliseconds plus `.jpg`, so repeated saves get
            // distinct names.
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");

            // `RELATIVE_PATH` puts the image in the shared Pictures folder, where the gallery
            // lists it.
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = getContentResolver();

            // 先把文件插入到系统图库
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imageUri != null) {
                // 保存图片
                try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                    if (fos != null) {
                        if (shareBitmap != null) {
                            if (!shareBitmap.isRecycled()) {
                                shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            }
                        }
                    }
                }
                ToastUtils.showToast("图片保存成功");
            }else {
                ToastUtils.showToast("图片保存失败");
            }
        }else {
            File appDir;
            // Writes straight to the public Pictures directory, which needs the permission checked
            // before this call.
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir.getAbsolutePath() + "/" + fileName);
            FileOutputStream fos = new FileOutputStream(file);
            if (shareBitmap != null && !shareBitmap.isRecycled()) {
                shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
            // 其次把文件插入到系统图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            sendBroadcast(intent);
            ToastUtils.showToast("图片保存成功");
        }
    }

    /**
     * 请求图库权限
     */
    private void requestStoragePermission(DialogInterface dialog, int which) {
        // The dialog arguments are ignored. Request code 1 links the result to
        // `onRequestPermissionsResult`.
        ActivityCompat.requestPermissions(
                SharePictureActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the floating window stays hidden while this
        // screen is shown.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }
}
