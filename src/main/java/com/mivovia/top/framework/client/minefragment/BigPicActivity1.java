/*
 * Shows a swipeable full-screen gallery of image items passed in through the launching Intent,
 * with a "current/total" counter kept in step with the pager. The save and share actions both
 * start by snapshotting the visible pager into shareBitmap; save writes that bitmap to the
 * device's Pictures collection, and share hands it to a bottom popup whose buttons send it through
 * the social share SDK. Storage permission is checked only below Android Q. When it is missing, a
 * dialog asks for it, and onRequestPermissionsResult finishes the save once it is granted. The
 * popup dims the window while it is open and restores it when dismissed.
 */
package com.mivovia.top.framework.client.minefragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.KeJianImgBean;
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
import java.util.List;
import java.util.Map;

public class BigPicActivity1 extends BaseActivity {

    @BindView(R.id.viewpager)
    PhotoViewPager viewpager;
    @BindView(R.id.tv_currentposition)
    TextView tvCurrentposition;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Image items to page through. This is null if the "bigpicurl" extra is absent, in which case
     * init throws when it calls size().
     */
    List<KeJianImgBean.Data.ImgList> images;

    /**
     * Latest pager snapshot. The save path and the share path both overwrite it, and every share
     * button sends whatever it holds at click time.
     */
    private Bitmap shareBitmap;
    /**
     * Recreated on every share click by initPopupWindow, so the cancel button and the dismiss
     * listener act on the most recent popup.
     */
    private PopupWindow popupWindow;
    /**
     * Only the page to open on. Page changes later are shown through the listener's own parameter,
     * and this field is not updated.
     */
    private int position;

    @Override
    public int getLayoutId() {
        // Extras are read here so that images and position are already set when init builds the
        // adapter and the counter. position defaults to 0 when the extra is absent.
        images = (List<KeJianImgBean.Data.ImgList>) getIntent().getSerializableExtra("bigpicurl");
        position = getIntent().getIntExtra("position", 0);
        return R.layout.activity_big_pic2;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both action buttons start hidden, so the save and share branches below run only if
        // something makes them visible again.
        tvSaveLocal.setVisibility(View.GONE);
        tvShare.setVisibility(View.GONE);
        // The counter is one-based. Opening at position 2 of 5 images shows "3/5".
        tvCurrentposition.setText((position + 1) + "/" + images.size());
        MyImageAdapter1 myImageAdapter = new MyImageAdapter1(images, this);
        viewpager.setAdapter(myImageAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // This is the listener's own position parameter, which shadows the field.
                // Selecting index 0 shows "1/N".
                tvCurrentposition.setText((position + 1) + "/" + images.size());
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The initial page is selected after the listener is attached, so a move to a non-zero
        // page also passes through onPageSelected.
        viewpager.setCurrentItem(position);
    }

    @OnClick({R.id.viewpager, R.id.tv_save_local, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewpager:
                finish();
                break;
            case R.id.tv_save_local:
                //保存到本地
                try {
                    // From Android Q on, saveBitmap writes through MediaStore, which needs no
                    // storage permission, so the snapshot is saved straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            Bitmap snapshotView = snapshotView(viewpager);
                            shareBitmap = snapshotView;
                            saveBitmap(shareBitmap);
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) { //有权限
                            Bitmap snapshotView = snapshotView(viewpager);
                            shareBitmap = snapshotView;
                            saveBitmap(shareBitmap);
                        } else {
                            // The permission request starts only when the user confirms.
                            // Cancelling leaves nothing saved and asks nothing further.
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);   //给用户解释为什么要开启存储权限
                            builder.setTitle("该功能需开启存储权限");
                            builder.setMessage("申请存储权限是为了您可以把图片保存到您的手机相册内。");
                            builder.setPositiveButton("确定", (dialog, which) -> {
                                //请求权限
                                requestStoragePermission(dialog, which);
                            });
                            builder.setNegativeButton("取消", null);
                            builder.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                }
                break;
            case R.id.tv_share:
                try {
                    // The snapshot is taken when the panel opens, not when a platform is chosen,
                    // so every button shares the same image.
                    Bitmap snapshotView = snapshotView(viewpager);
                    shareBitmap = snapshotView;
                    popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
                    TextView tvQQ = popupView.findViewById(R.id.tv_qq);
                    TextView tvWx = popupView.findViewById(R.id.tv_wx);
                    TextView tvPyq = popupView.findViewById(R.id.tv_pyq);
                    TextView tvQuxiao = popupView.findViewById(R.id.tv_quxiao);
                    tvQQ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareUrl(SHARE_MEDIA.QQ, shareBitmap);
                        }
                    });
                    tvWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareUrl(SHARE_MEDIA.WEIXIN, shareBitmap);
                        }
                    });

                    tvPyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, shareBitmap);
                        }
                    });
                    tvQuxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    // popupView must already be inflated here because initPopupWindow builds the
                    // window around it. backgroundAlpha must come after this call because it sets
                    // the dismiss listener on this popupWindow.
                    initPopupWindow();
                    popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(0.5f);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
                break;
        }
    }
    View popupView;
    @Override
    protected void onResume() {
        super.onResume();
        // Hides the shared floating window each time this screen becomes visible, if one is
        // showing.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }
    //根据URL生成二维码
    private Bitmap generateQrCode(String url, int hight, int weight) {

        // Encodes url as a UTF-8 QR matrix with hight columns and weight rows, then copies it row
        // by row into an int pixel array. With hight 3 and weight 2, cell x=1, y=1 lands at index
        // 1*3+1 = 4. If encoding fails, the error is reported and null is returned.
        QRCodeWriter writer = new QRCodeWriter();
        // 把输入的内容编码为二维码
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置字符转码
        BitMatrix martix;
        try {
            martix = writer.encode(url, BarcodeFormat.QR_CODE, hight, weight, hints);
            int[] pixels = new int[hight * weight];
            for (int y = 0; y < weight; y++) {
                for (int x = 0; x < hight; x++) {
                    if (martix.get(x, y)) {
                        pixels[y * hight + x] = 0x00000000;// 黑色块像素设置
                    } else {
                        pixels[y * hight + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, hight, hight, weight, Bitmap.Config.RGB_565);
            return bitmap;

        } catch (WriterException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return null;

    }

    private void requestStoragePermission(DialogInterface dialog, int which) {
        // Request code 1 ties this request to the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array, which occurs when the request is interrupted, is
            // treated as a denial, and nothing is saved.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // The pager is snapshotted again here, so the saved image is whatever page is
                    // visible when permission is granted.
                    Bitmap snapshotView = snapshotView(viewpager);
                    shareBitmap = snapshotView;
                    saveBitmap(shareBitmap);
                } catch (IOException e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }

            }
        }
    }

    private void saveBitmap(Bitmap bitmap) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            // Each file is named after the current time in milliseconds, for example
            // 1700000000000.jpg.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // A null Uri means the MediaStore entry could not be created, so nothing is written
            // and the failure toast is shown.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {

                try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {

                    // A missing stream or a null or recycled bitmap skips the write, but the entry
                    // already inserted is kept. JPEG quality is 100, the highest.
                    if (outputStream != null && bitmap != null && !bitmap.isRecycled()) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                }
                ToastUtils.showToast("图片下载成功");
            } else {
                ToastUtils.showToast("图片保存失败");
            }
        } else {
            try {
                //先声明了一个file对象，该对象即为要创建的图片
                File dir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);
                // The file goes directly into the shared Pictures directory under the same
                // millisecond-based name as on Android Q and later.
                File file = new File(dir.getAbsolutePath() + "/"
                        + System.currentTimeMillis() + ".jpg");


                try (OutputStream fos = new FileOutputStream(file)) {

                    if (bitmap != null && !bitmap.isRecycled()) {
                        //执行压缩操作，并指定压缩格式为JPEG
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }

                    //调用flush方法强制将缓存数据写到磁盘
                    fos.flush();
                }
                //调用此方法后，系统相册中会新增一张照片
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
                ToastUtils.showToast("图片下载成功");
            } catch (IOException e) {
                // A write failure here is only printed. No toast is shown, and the exception is
                // not passed to the caller.
                e.printStackTrace();
            }
        }
    }


    private void initPopupWindow() {
        popupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key and touch focus, so Back and taps outside it dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // A background drawable is set so that the popup can be dismissed by touches outside it.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.5 dims the whole activity window behind the popup.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

        // Whatever way the popup closes (cancel button, Back or an outside tap), this listener
        // restores full opacity.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //分享
    public void shareUrl(SHARE_MEDIA share_media, Bitmap bitmap) {

        try {
            // The same bitmap serves as both the shared image and its thumbnail. SCALE compression
            // reduces the image size before sending.
            UMImage image = new UMImage(this, bitmap);//bitmap文件
            UMImage thumb = new UMImage(this, bitmap); //缩略图
            image.setThumb(thumb);
            //压缩格式设置
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图

            new ShareAction(this)
                    .withMedia(image)
                    .setPlatform(share_media)
                    .setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or starting the share falls back to this toast, and
            // nothing else is attempted.
            ToastUtils.showToast("暂不能分享");
        }

    }

    /**
     * Gives feedback only for success and cancel. Start and error callbacks are left empty, so
     * share failures show no message.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 生成View截图的方法(前提是view有数据填充)
     *
     * @param listView 需要截图的View(不限于ListView)
     */
    public Bitmap snapshotView(View listView) {

        if (listView != null) {
            // A view that has not been laid out has zero width or height, and Bitmap.createBitmap
            // then throws IllegalArgumentException. The click handlers catch it as a general
            // Exception.
            int w = listView.getWidth();
            int h = listView.getHeight();
            listView.setDrawingCacheEnabled(true);
            listView.buildDrawingCache();
            // Cuts a w-by-h bitmap from the top-left of the drawing cache. The cache is then
            // released and caching turned off, so the view does not keep an extra bitmap between
            // calls.
            Bitmap b = Bitmap.createBitmap(listView.getDrawingCache(), 0, 0, w, h);
            listView.destroyDrawingCache();
            listView.setDrawingCacheEnabled(false);
            return b;
        }
        // A null view yields a null bitmap, which saveBitmap skips writing.
        return null;
    }

    /**
     * No extra data loading takes place. Everything shown comes from the Intent extras read in
     * getLayoutId.
     */
    @Override
    public void intData() {

    }

}
