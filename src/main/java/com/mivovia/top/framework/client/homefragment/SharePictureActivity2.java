/*
 * Builds an invite poster and lets the user save or share it. On start it asks the server for task
 * 4, then fills the poster views with the user's name, the share text, the invite image and a
 * 600×600 QR code of the returned share URL, and it keeps the welfare id. The buttons copy the
 * llPic layout into a bitmap. That bitmap is either saved to the gallery, through MediaStore on
 * Android 10+ or as a Pictures file plus a media-scan broadcast before that, or passed to the
 * Umeng share SDK for WeChat or Moments. Each share also schedules a task-4 submission two seconds
 * later on a Timer thread. The click handlers, the permission callback and onDestroy all use the
 * shared snapshotBitmap field.
 */
package com.mivovia.top.framework.client.homefragment;

import android.Manifest;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.RwBean;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.TaskTypeBean;
import com.google.gson.Gson;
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
import java.util.Timer;
import java.util.TimerTask;

public class SharePictureActivity2 extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.iv_hb)
    ImageView ivHb;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_bottombar)
    LinearLayout llBottombar;
    /**
     * QR code made from the server's share URL, or null when that URL is empty or encoding fails;
     * it is shown in ivQrCode.
     */
    private Bitmap qrBitmap;
    private String pageUrl;
    private String qrUrl;
    /**
     * Most recent capture of llPic. Each button press replaces it, and onDestroy recycles whatever
     * it holds last.
     */
    private Bitmap snapshotBitmap;
    /**
     * Comes from the task-4 response and is sent back with the share submission; it stays 0 if a
     * share happens before that response arrives.
     */
    private int welfareId;

    @Override
    public int getLayoutId() {
        // The intent extras are read here as a side effect of supplying the layout id, so these
        // fields are set whenever BaseActivity asks for the layout.
        pageUrl = getIntent().getStringExtra("url");
        qrUrl = getIntent().getStringExtra("rqurl");
        intro = getIntent().getStringExtra("intro");
        return R.layout.activity_share_picture2;
    }

    private String intro;

    /**
     * 用zxing把一个String型的url地址，转换成一个Bitmap型的二维码
     *
     * @param strUrl    String型的url地址
     * @param smallSide 二维码的宽
     * @param longSide  二维码的高
     * @return Bitmap 二维码
     */
    private Bitmap createQrBitmap(String strUrl, int smallSide, int longSide) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hst = new HashMap<>();
        // Tells zxing to encode the content as UTF-8, so non-ASCII characters in the URL are
        // written correctly.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // Asks zxing for a matrix of exactly smallSide × longSide modules, with any quiet zone
            // inside that size; an encoding failure is caught below.
            BitMatrix bm = writer.encode(strUrl, BarcodeFormat.QR_CODE, smallSide, longSide, hst);
            // Row-major ARGB buffer with one int per matrix cell. For the 600×600 call, cell
            // (x=10, y=2) goes to index 2*600+10 = 1210.
            int[] pixels = new int[smallSide * longSide];
            for (int y = 0; y < longSide; y++) {
                for (int x = 0; x < smallSide; x++) {
                    if (bm.get(x, y)) {
                        // Set cells become 0x00000000. RGB_565 has no alpha channel, so they show
                        // as black, and unset cells as white.
                        pixels[y * smallSide + x] = 0x00000000;
                    } else {
                        pixels[y * smallSide + x] = 0xffffffff;
                    }
                }
            }
            // Stride equals the width, so each row of the buffer maps straight to one bitmap row.
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, smallSide, smallSide, longSide, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        // Reached only after a WriterException, which has already been sent to Bugly, so callers
        // must handle a null result.
        return null;
    }

    /**
     * Asks the server for the task with the given id and fills the poster from the response. Views
     * are only changed on a 200 code with non-null data and share objects; any other code shows
     * the server's message as a toast.
     */
    private void fetchTask(int taskId) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("taskId", taskId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryTask(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showToast("网络好像已经断开");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        try {
                            TaskTypeBean taskTypeBean = new Gson().fromJson(result, TaskTypeBean.class);
                            // A JSON parse failure, or a null bean, falls to the catch below and
                            // leaves the poster empty without telling the user.
                            switch (taskTypeBean.getCode()) {
                                case 200: {
                                    TaskTypeBean.Data data = taskTypeBean.getData();
                                    if (data != null) {
                                        // This is stored before the share check, so the id is kept
                                        // even when the response has no share block.
                                        welfareId = data.getWelfareId();
                                        TaskTypeBean.Data.Share share = data.getShare();
                                        if (share != null) {
                                            String shareUrl = share.getShareUrl();
                                            // A null or empty share URL is not passed to zxing,
                                            // so the QR view stays empty.
                                            qrBitmap = TextUtils.isEmpty(shareUrl) ? null : createQrBitmap(shareUrl, 600, 600);
                                            ivQrCode.setImageBitmap(qrBitmap);
                                            // The stored real name is preferred. With an empty
                                            // real name the login user name is used, and if both
                                            // are empty the label shows only the prefix.
                                            String realName = SPUtils.get(Constant.realName, "");
                                            String username = SPUtils.get(Constant.userName, "");
                                            if (!TextUtils.isEmpty(realName)) {
                                                tvName.setText("我叫" + realName);
                                            } else {
                                                tvName.setText("我叫" + username);
                                            }
                                            // Adding "" turns a null share content into the text
                                            // "null" rather than passing null to setText.
                                            tvProductname.setText(share.getShareContent() + "");
                                            // Glide loads the invite image into the poster
                                            // background asynchronously, so a capture taken before
                                            // it finishes will not include it.
                                            Glide.with(SharePictureActivity2.this).load(share.getInviteImg()).into(ivHb);
                                        }
                                    }
                                    break;
                                }
                                default:
                                    ToastUtils.showToast(taskTypeBean.getMsg());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求DoTaskActivity";
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Task id 4 is the same id that shareUrl submits, which ties the poster data to the
        // share-completion report.
        fetchTask(4);
    }

    @Override
    public void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The field is nulled after recycling so that a second cleanup pass skips it.
            if (snapshotBitmap != null && !snapshotBitmap.isRecycled()) {
                snapshotBitmap.recycle();
                snapshotBitmap = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one sent by requestStoragePermission. A denial, or an empty
        // result from a cancelled request, does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                snapshotBitmap = snapshotView(llPic);
                saveBitmap(snapshotBitmap);
            } catch (IOException e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save_local, R.id.tv_share_wx, R.id.tv_share_pyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_local:
                // From API 29 on, the save goes through MediaStore with a relative path, so no
                // storage permission is checked.
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        snapshotBitmap = snapshotView(llPic);
                        saveBitmap(snapshotBitmap);
                    } catch (IOException e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                } else {
                    // Below API 29, saveBitmap writes directly into public storage, so
                    // WRITE_EXTERNAL_STORAGE must be granted first. Otherwise a dialog explains
                    // why, and its confirm button starts the request.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            snapshotBitmap = snapshotView(llPic);
                            saveBitmap(snapshotBitmap);
                        } catch (IOException e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    } else {
                        new androidx.appcompat.app.AlertDialog.Builder(this)
                                .setTitle("该功能需开启存储权限")
                                .setMessage("申请存储权限是为了您可以把图片保存到您的手机相册内。")
                                .setPositiveButton("确定", (DialogInterface.OnClickListener) (this::requestStoragePermission))
                                .setNegativeButton("取消", null)
                                .show();
                    }
                }
                break;
            case R.id.tv_share_wx:
                try {
                    // The layout is captured at click time, so the shared image is whatever the
                    // poster shows at that moment, including a QR view that may still be empty.
                    snapshotBitmap = snapshotView(llPic);
                    shareUrl(SHARE_MEDIA.WEIXIN, snapshotBitmap);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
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
        }
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can serve as the dialog's
     * confirm action. The result comes back to onRequestPermissionsResult with code 1.
     */
    private void requestStoragePermission(DialogInterface dialog, int which) {
        //开始提交请求权限
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

    }

    /**
     * Starts a Umeng share of the bitmap to the given platform. Independently of how that share
     * ends, it reports task 4 as done two seconds later.
     */
    public void shareUrl(SHARE_MEDIA share_media, Bitmap bitmap) {
        try {
            final Timer timer = new Timer();// 实例化Timer类
            // This runs on the Timer's own thread. The Timer cancels itself after its single run,
            // so its thread does not stay alive.
            timer.schedule(new TimerTask() {
                public void run() {
                    RwBean rwBean = new RwBean();
                    rwBean.setTaskId(4);
                    rwBean.setWelfareId(welfareId);
                    commitTaskAnswer3(rwBean);
                    timer.cancel(); // 退出计时器
                }
            }, 2000);
            // The same bitmap is used for both the full image and its thumbnail.
            UMImage image = new UMImage(this, bitmap);
            //缩略图
            UMImage thumb = new UMImage(this, bitmap);
            image.setThumb(thumb);
            // SCALE tells Umeng to shrink the image by scaling it down when it is too large for
            // the platform.
            image.compressStyle = UMImage.CompressStyle.SCALE;
            new ShareAction(this)
                    .withMedia(image)
                    .setPlatform(share_media)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the task answer. A 200 response is silent, any other code shows the server's message,
     * and a network failure shows a disconnection toast.
     */
    private void commitTaskAnswer3(RwBean rwBean) {
        RxHttpUtils
                .createApi(AndroidApi.class)
                .commitTaskAnswer(rwBean)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showToast("网络好像已经断开");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        try {
                            BaseBean taskTypeBean = new Gson().fromJson(result, BaseBean.class);
                            switch (taskTypeBean.getCode()) {
                                case 200:
                                    break;
                                default:
                                    ToastUtils.showToast(taskTypeBean.getMsg());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyHomeFragment";
                    }
                });
    }

    /**
     * Only a cancel gets visible feedback. Start, success and failure callbacks do nothing, so the
     * task report in shareUrl does not depend on them.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("取消了");
        }
    };
    /**
     * 保存截图
     */
    private void saveBitmap(Bitmap bmp) throws IOException {
        // On Android 10+, a row is inserted into the shared images collection and the JPEG is
        // written through its output stream. Older versions write a file directly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            // The file name is the current time in milliseconds plus ".jpg", which keeps
            // successive saves from sharing a name.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");//保存的类型
            // RELATIVE_PATH puts the image under the public Pictures folder, without needing a
            // file path or storage permission.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            // insert returns null when the provider refuses the row, and that case goes to the
            // failure toast.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // try-with-resources closes the stream even if compress throws; the IOException
                // then reaches the caller, which reports it to Bugly.
                try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                    if (outputStream != null) {
                        if (bmp != null && !bmp.isRecycled()) {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        }
                    }
                }
                ToastUtils.showToast("图片保存成功");
            } else {
                ToastUtils.showToast("图片保存失败");
            }
        } else {
            // 首先保存图片
            File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            // This also uses the millisecond timestamp as the file name; the FileOutputStream
            // below throws if the Pictures directory does not exist.
            File file = new File(dcimDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                // The stream is flushed inside try, so the finally block always closes it, even
                // when compress throws.
                out.flush();
            } finally {
                out.close();
            }
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showToast("图片保存成功");
        }
    }

    //截屏
    public Bitmap snapshotView(View v){
        // A null view gives a null bitmap, which saveBitmap skips and which Umeng receives as it
        // is.
        if(v == null){
            return null;
        }
        // These are the laid-out size; before layout they are 0, and createBitmap rejects a zero
        // width or height.
        int w=v.getWidth();
        int h=v.getHeight();
        //开启cache功能
        v.setDrawingCacheEnabled(true);
        //建立一个bitmap对象
        v.buildDrawingCache();
        Bitmap bitmap=v.getDrawingCache();
        // The drawing cache is copied into a separate bitmap because destroyDrawingCache below
        // releases the cached one.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w,h);
        //清除cache
        v.destroyDrawingCache();
        //关闭cache功能
        v.setDrawingCacheEnabled(false);
        // The returned bitmap is owned by the caller. Every caller stores it in snapshotBitmap.
        return bitmap2;
    }
}
