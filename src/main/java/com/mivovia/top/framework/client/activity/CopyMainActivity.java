/*
 * Shows a locally cached splash advertisement with a countdown, then closes itself. init starts a
 * Handler that ticks once per second with message 10, then loadAdConfig reads the ad settings from
 * SharedPreferences and, when the guide flag is set and the image is already in the app's external
 * downloads folder, showAdImage displays it and wires the skip and detail buttons. Each tick
 * lowers countdownSeconds and finishes the activity once it is zero. Skipping, onPause and a
 * missing image cancel pending ticks and null the handler so no tick runs afterwards.
 * downloadAdImage saves an image into that same folder.
 */
package com.mivovia.top.framework.client.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;

public class CopyMainActivity extends BaseActivity {

    private SharedPreferences preferences;//获取本地信息

    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_tg)
    TextView tvTg;
    @BindView(R.id.rl_tg)
    LinearLayout rlTg;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.rl_xq)
    LinearLayout rlXq;
    @BindView(R.id.rl_gg)
    RelativeLayout rlGg;

    private String routeUrl;
    private String jumpText;
    private int countdownSeconds;
    /**
     * Created without a Looper, so it runs on the thread that builds the activity; init, the click
     * listeners and onPause also run there, which is why none of them race with a tick.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // The label shows the stored count at first, so 3 goes 2, 1, then at 0 the
                    // label stays at 1, one more tick follows, and finish comes about 4 seconds
                    // after init; a count of 0 finishes on the first tick, about one second after
                    // init.
                    if (countdownSeconds > 0) {
                        countdownSeconds -= 1;
                        if (countdownSeconds > 0&&tvCountdown!=null) {
                            tvCountdown.setText(countdownSeconds + "");
                        }
                        // Checked because skip or onPause may have nulled the field while this
                        // message was queued.
                        if (handler != null){
                            handler.sendEmptyMessageDelayed(10, 1000);
                        }


                    } else {
                        finish();
                        if (handler != null) {
                            // Pending ticks are removed before the field is nulled, so a queued
                            // message cannot call finish a second time.
                            handler.removeMessages(10);
                            handler = null;
                        }

                    }
                    break;
            }
        }
    };

    //下载广告图片到本地
    private void downloadAdImage(String url, String fileName) {
        // Uses the same folder that loadAdConfig searches, so fileName must equal the last path
        // segment of the image URL for the file to be found later.
        File file = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // All listener callbacks are empty, so this method reports neither success nor failure.
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(file)
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                    }

                    @Override
                    public void onError(File file, Exception e) {
                    }

                    @Override
                    public void onEnd(File file) {
                    }
                })
                .start();
    }

    @Override

    public int getLayoutId() {
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .init();
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
        return R.layout.activity_copymain;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeMessages(10);
            handler = null;
        }
        // Any loss of focus ends the splash for good and stops its countdown instead of pausing
        // it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        preferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
        if (handler != null) {
            // The first tick is posted before loadAdConfig runs. It fires only after init returns
            // on this thread, so countdownSeconds is already loaded by then.
            handler.sendEmptyMessageDelayed(10, 1000);
        }

        loadAdConfig();
    }

    @Override
    public void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Reads the image URL, route URL, button text, guide flag and duration from SharedPreferences
     * under Constant keys, using empty strings, false and 0 as defaults. It shows the image only
     * when the flag is set and the file already exists locally; otherwise the countdown runs with
     * the stored duration.
     */
    private void loadAdConfig() {
        try {
            String mainImg = preferences.getString(Constant.GGmainImg, "");
            routeUrl = preferences.getString(Constant.GGRouteUrl, "");
            jumpText = preferences.getString(Constant.GGJumpText, "");
            boolean isShowGuide = preferences.getBoolean(Constant.isShowGuide, false);
            countdownSeconds = preferences.getInt(Constant.GGDuration, 0);

            //是否显示广告引导页
            if (isShowGuide) {
                // Only the last path segment is kept, so "a/b/ad.png" is looked up as ad.png in
                // the downloads folder.
                String[] splitFilename = mainImg.split("/");
                String Pathe = RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + splitFilename[splitFilename.length - 1];
                //本地图片离线读取
                File file = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), splitFilename[splitFilename.length - 1]);
                if (file.exists()) {
                    showAdImage(Pathe);
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().hide();
                    }
                }
            }
        } catch (Exception e) {
            // An exception here is only printed, and the countdown keeps running with whatever
            // values were read before it.
            e.printStackTrace();
        }
    }

    /**
     * The file is checked again here. If it is gone, the ticks are cancelled and the activity
     * stays open until paused or closed.
     */
    private void showAdImage(String imagePath) {
        try {
            File file = new File(imagePath);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                ivGg.setImageBitmap(bitmap);
                // The detail area is visible only when there is a route to open.
                if (!TextUtils.isEmpty(routeUrl)) {
                    rlXq.setVisibility(View.VISIBLE);
                } else {
                    rlXq.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(jumpText)) {
                    tvTg.setText(jumpText);
                }
                // A duration of 0 becomes a 3-second default, so a shown ad always counts down
                // from at least 1.
                if (countdownSeconds == 0) {
                    countdownSeconds = 3;
                }
                tvCountdown.setText(countdownSeconds + "");

                tvTg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (handler != null) {
                            handler.removeMessages(10);
                            handler = null;
                        }
                        finish();
                    }
                });
                rlXq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the route only when AppUtils.isFastClick returns true and the
                        // route is not empty; the countdown keeps running.
                        if (AppUtils.isFastClick()) {
                            if (!TextUtils.isEmpty(routeUrl)) {
                                AppLinksUtil.getlinkport(routeUrl, CopyMainActivity.this);
                            }
                        }
                    }
                });


            } else {
                if (handler != null) {
                    handler.removeMessages(10);
                    handler = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
