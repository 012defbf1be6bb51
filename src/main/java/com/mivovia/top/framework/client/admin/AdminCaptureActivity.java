/*
 * Runs an admin ticket check-in screen: it decodes QR codes from the camera, posts each code's ids
 * along with this device's own product and goods ids to a ticket-scan API, and shows the outcome
 * in a dialog. Scanning is single-shot, so each decode callback fires once. While a dialog is up,
 * the camera and scan line stay paused, and resumeScanning restarts them and registers a new
 * callback when the dialog closes. The requesting and resultShowing flags drop any decode that
 * arrives during a pending request or an open dialog. Every result is prepended to a JSON history
 * in SharedPreferences, keyed by product and goods id, and the counts are recomputed from that
 * history. Leaving the screen returns the four totals as the activity result.
 */
package com.mivovia.top.framework.client.admin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.OffLineCheckBean;
import com.mivovia.top.framework.client.view.ScanLineView;
import com.mivovia.top.framework.client.view.ZOrderBarcodeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminCaptureActivity extends BaseActivity {

    /**
     * Name of the SharedPreferences file that holds the scan histories; inside it, each
     * product/goods pair has its own key, built by buildRecordKey.
     */
    private static final String SCAN_RECORD_PREFS = "admin_scan_records";

    private ZOrderBarcodeView barcodeView;
    private ScanLineView scanLineView;
    private TextView scanInfoView;
    private Button backButton;
    private Dialog resultDialog;

    /**
     * Ids of the event this device checks tickets for, read from the launching Intent; a missing
     * extra gives 0, and 0 in either id turns off both saving and counting of records.
     */
    private int productId;
    private int goodsId;
    private String productName;
    private String goodsName;

    /**
     * These totals are recomputed from the stored history by loadScanStats, never incremented per
     * scan. They cover every record under the current key, including records from earlier visits,
     * and are what finishWithResult returns.
     */
    private int scannedCount = 0;
    private int successCount = 0;
    private int failCount = 0;
    private int duplicateCount = 0;
    /**
     * Set when a request is sent and cleared at the start of its onError or onSuccess; decode
     * callbacks return early while it is set, so one QR cannot be submitted twice.
     */
    private boolean requesting = false;
    /**
     * Set in showResultDialog and cleared in resumeScanning; while set it blocks decode handling,
     * a second dialog and the camera restart in onResume.
     */
    private boolean resultShowing = false;
    private boolean recordsLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_capture;
    }

    @Override
    public void intData() {

    }

    /**
     * 递归遍历 View 树，将 SurfaceView 设为 ZOrder media overlay。
     */
    private void setSurfaceOverlays(ViewGroup parent) {
        if (parent == null) return;
        // Walks the whole tree, so every SurfaceView at any depth is changed, not only the first
        // one found.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof SurfaceView) {
                ((SurfaceView) child).setZOrderMediaOverlay(true);
            }
            if (child instanceof ViewGroup) {
                setSurfaceOverlays((ViewGroup) child);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing int extra yields 0 and a missing string extra yields null.
        productId = getIntent().getIntExtra("productId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        productName = getIntent().getStringExtra("productName");
        goodsName = getIntent().getStringExtra("goodsName");

        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        scanLineView = findViewById(R.id.scan_line_view);
        scanInfoView = findViewById(R.id.tv_scan_info);
        backButton = findViewById(R.id.btn_back);

        // 隐藏取景框和相关提示文字
        barcodeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                hideViewfinder(barcodeView);
                barcodeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Limits decoding to QR codes; the two nulls leave decoder hints and character set unset.
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(
                formats, null, null, 0));
        // decodeSingle delivers at most one result and then stops decoding, which is why
        // resumeScanning registers a fresh callback after each dialog.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (requesting || resultShowing) return;
                String content = result.getText();
                if (TextUtils.isEmpty(content)) return;
                handleQrContent(content);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });

        // The on-screen back button and the hardware back key both go through finishWithResult, so
        // either way the caller receives the counts.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        // Fills the counters from storage, so leaving before any scan still returns the totals
        // stored for this event.
        loadRecordsOnce();

        // 确保 SurfaceView 是 ZOrder media overlay
        setSurfaceOverlays(barcodeView);

        scanLineView.bringToFront();
        // Starting the scan line is deferred with post until the view is attached to the window.
        scanLineView.post(new Runnable() {
            @Override
            public void run() {
                scanLineView.startScan();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes any open result dialog, then stops the camera and the scan-line animation.
        super.onDestroy();
        releaseDialog();
        barcodeView.pause();
        scanLineView.stopScan();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is paused here unconditionally; onResume restarts it only when no dialog is
        // open, so coming back with a result showing keeps it paused until the dialog closes.
        barcodeView.pause();
        scanLineView.stopScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the app's floating window, if one exists, while the scanner is in front.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
        if (!resultShowing) {
            barcodeView.resume();
            scanLineView.bringToFront();
            scanLineView.startScan();
        }
    }

    // ==================== 二维码处理 ====================

    private void handleQrContent(String content) {
        // Expects a JSON object holding userId, productId, goodsId and sendTime. A missing,
        // non-numeric or zero value reads as 0 and is rejected without a request. For example,
        // {"userId":5,"productId":3,"goodsId":7} has no sendTime, so optLong gives 0 and the
        // format-error dialog appears. Text that is not a JSON object throws JSONException and
        // shows the unreadable-format message.
        try {
            JSONObject json = new JSONObject(content);
            long userId = json.optLong("userId", 0);
            int qrProductId = json.optInt("productId", 0);
            int qrGoodsId = json.optInt("goodsId", 0);
            long sendTime = json.optLong("sendTime", 0);

            if (userId == 0 || qrProductId == 0 || qrGoodsId == 0 || sendTime == 0) {
                showResultDialog(null, "二维码格式不正确，缺少必要参数", false);
                return;
            }
            submitTicketScan(userId, qrProductId, qrGoodsId, sendTime);
        } catch (JSONException e) {
            e.printStackTrace();
            showResultDialog(null, "无法识别二维码格式", false);
        }
    }

    // ==================== 网络请求 ====================

    private void submitTicketScan(long userId, int qrProductId, int qrGoodsId, long sendTime) {
        // Set before the request goes out; both callbacks clear it as their first step, before any
        // early return, so a finishing activity does not leave it stuck.
        requesting = true;
        HashMap<String, Object> map = new HashMap<>();
        // The device's configured ids go under the deviceGoodsId and deviceProductId keys, beside
        // the QR's ids, user id and send time.
        map.put("deviceGoodsId", goodsId);
        map.put("deviceProductId", productId);
        map.put("goodsId", qrGoodsId);
        map.put("productId", qrProductId);
        map.put("sendTime", sendTime);
        map.put("userId", userId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .offLineCheckTicketScan(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "offLineCheckTicketScan";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        requesting = false;

                        // Skips the dialog once the activity is finishing or destroyed;
                        // showResultDialog repeats the same check.
                        if (AdminCaptureActivity.this.isFinishing() || AdminCaptureActivity.this.isDestroyed()) return;
                        showResultDialog(null, errorMsg, false);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        requesting = false;
                        try {
                            Gson gson = new Gson();
                            // Parses the body as OffLineCheckBean. Code 200 shows the returned
                            // data as a success, and any other code shows the server's msg as a
                            // failure. A null bean or a parse exception shows a parse-failure
                            // message. Every branch goes through showResultDialog, so every
                            // outcome is recorded.
                            OffLineCheckBean bean = gson.fromJson(result, OffLineCheckBean.class);
                            if (bean == null) {
                                if (AdminCaptureActivity.this.isFinishing() || AdminCaptureActivity.this.isDestroyed()) return;
                                showResultDialog(null, "解析结果失败", false);
                                return;
                            }
                            if (bean.getCode() == 200) {
                                if (AdminCaptureActivity.this.isFinishing() || AdminCaptureActivity.this.isDestroyed()) return;
                                showResultDialog(bean.getData(), null, true);
                            } else {
                                if (AdminCaptureActivity.this.isFinishing() || AdminCaptureActivity.this.isDestroyed()) return;
                                showResultDialog(null, bean.getMsg(), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (AdminCaptureActivity.this.isFinishing() || AdminCaptureActivity.this.isDestroyed()) return;
                            showResultDialog(null, "解析结果失败", false);
                        }
                    }
                });
    }

    // ==================== 结果弹窗 ====================

    private void showResultDialog(OffLineCheckBean.DataBean data, String errorMsg, boolean success) {
        // Every result ends up here. The method guards, pauses scanning, records, recounts and
        // then builds the dialog. Any path that sets resultShowing but cannot show a dialog calls
        // resumeScanning to clear the flag and re-arm decoding.
        if (isFinishing() || isDestroyed()) return;
        // A result that arrives while a dialog is already open is dropped without being recorded.
        if (resultShowing) return;
        resultShowing = true;

        barcodeView.pause();
        scanLineView.stopScan();

        // The record is saved before the recount, so the counts already include this scan.
        saveScanRecord(data, errorMsg, success);
        loadScanStats();

        dismissDialog();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_admin_scan_result, null);
        // If the helper returns null, no dialog can appear and scanning resumes at once; this scan
        // stays recorded.
        resultDialog = DialogUtils.ShowDialog315(dialogView, this);
        if (resultDialog == null) {
            resumeScanning();
            return;
        }

        TextView tvSeatInfo = dialogView.findViewById(R.id.tv_seat_info);
        TextView tvSignInfo = dialogView.findViewById(R.id.tv_sign_info);
        TextView tvRealName = dialogView.findViewById(R.id.tv_real_name);
        TextView tvUsername = dialogView.findViewById(R.id.tv_username);
        TextView tvSeatNo = dialogView.findViewById(R.id.tv_seat_no);
        LinearLayout llSeatInfo = dialogView.findViewById(R.id.ll);
        ImageView ivBag = dialogView.findViewById(R.id.iv_bag);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Button btnContinue = dialogView.findViewById(R.id.btn_continue_scan);

        // If the layout lacks any expected view, the dialog is discarded and scanning resumes
        // instead of filling in a partial view.
        if (tvSeatInfo == null || tvSignInfo == null || tvRealName == null || tvUsername == null
                || tvSeatNo == null || llSeatInfo == null || ivBag == null
                || ivClose == null || btnContinue == null) {
            dismissDialog();
            resumeScanning();
            return;
        }

        if (success && data != null) {
            // 成功：显示座位信息
            if (data.getSeatInfo() != null && !TextUtils.isEmpty(data.getSeatInfo().getSeatInfo())) {
                tvSeatInfo.setText(data.getSeatInfo().getSeatInfo());
                try {
                    String color = data.getSeatInfo().getColor();
                    if (!TextUtils.isEmpty(color)) {
                        ivBag.setColorFilter(Color.parseColor(color));
                    } else {
                        ivBag.setColorFilter(Color.parseColor("#D1A975"));
                    }
                } catch (Exception ignored) {
                    ivBag.setColorFilter(Color.parseColor("#D1A975"));
                }
            } else {
                tvSeatInfo.setText("-");
                ivBag.setColorFilter(Color.parseColor("#D1A975"));
            }

            // Null text fields become placeholders, and the seat number is printed with
            // String.valueOf.
            tvSignInfo.setText(data.getSignInfo() != null ? data.getSignInfo() : "签到成功");
            tvSignInfo.setTextColor(Color.parseColor("#80541C"));

            tvRealName.setText(data.getRealName() != null ? data.getRealName() : "-");
            tvUsername.setText(data.getUsername() != null ? data.getUsername() : "-");
            tvSeatNo.setText(String.valueOf(data.getSeatNo()));

            llSeatInfo.setVisibility(View.VISIBLE);
        } else {
            // 失败：显示错误信息
            tvSeatInfo.setText("签到失败");
            ivBag.setColorFilter(Color.parseColor("#FF0000"));
            tvSignInfo.setText(errorMsg != null ? errorMsg : "未知错误");
            tvSignInfo.setTextColor(Color.parseColor("#FF0000"));
            tvRealName.setText("-");
            tvUsername.setText("-");
            tvSeatNo.setText("-");
            llSeatInfo.setVisibility(View.GONE);
        }

        // Close, continue and the back key all run the same two steps: drop the dialog, then
        // resumeScanning, which clears resultShowing and re-arms decoding.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                resumeScanning();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                resumeScanning();
            }
        });

        // 弹窗被返回键关闭时恢复扫码
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog();
                    resumeScanning();
                    // Returning true consumes the back key, so the dialog closes only through the
                    // path above.
                    return true;
                }
                return false;
            }
        };
        try {
            // The window is sized after show(): width is the screen width minus 60dp. For example,
            // a 1080 px screen at density 3 gives 1080 − 180 = 900 px. Any exception here resumes
            // scanning, so the screen is not left paused without a dialog.
            resultDialog.setOnKeyListener(keyListener);
            resultDialog.show();
            Window window = resultDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = getResources().getDisplayMetrics().widthPixels - dpToPx(this, 60);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            resumeScanning();
        }
    }

    /**
     * Clears resultShowing, restarts the camera and scan line, and registers a new single-shot
     * callback because the previous one has already fired; requesting is left as it is.
     */
    private void resumeScanning() {
        resultShowing = false;
        barcodeView.resume();
        scanLineView.bringToFront();
        scanLineView.startScan();
        // 重新注册单次扫码回调
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (requesting || resultShowing) return;
                String content = result.getText();
                if (!TextUtils.isEmpty(content)) {
                    handleQrContent(content);
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    private void dismissDialog() {
        // Dismisses only if the dialog is showing but always drops the reference; exceptions
        // thrown by dismiss, such as a window that is already gone, are swallowed.
        try {
            if (resultDialog != null) {
                if (resultDialog.isShowing()) {
                    resultDialog.dismiss();
                }
                resultDialog = null;
            }
        } catch (Exception e) {
        }
    }

    private void releaseDialog() {
        // Same steps as dismissDialog; called from onDestroy.
        try {
            if (resultDialog != null) {
                if (resultDialog.isShowing()) {
                    resultDialog.dismiss();
                }
                resultDialog = null;
            }
        } catch (Exception e) {
        }
    }

    // ==================== 统计与扫码记录 ====================

    private int dpToPx(Context ctx, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 60dp at density 2.625 is
        // 157.5, which becomes 158.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 隐藏 ZXing Viewfinder；未找到时隐藏包含 "条码" 或 "取景框" 字样的提示 TextView。
     */
    private void hideViewfinder(android.view.ViewGroup parent) {
        // Matches any child whose class name contains "Viewfinder". A direct match at this level
        // returns at once and skips the text pass for this level. A match inside a nested group
        // does not stop this loop, so the text pass still runs for this group afterwards.
        if (parent == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getClass().getName().contains("Viewfinder")) {
                child.setVisibility(View.GONE);
                return;
            }
            if (child instanceof android.view.ViewGroup) {
                hideViewfinder((android.view.ViewGroup) child);
            }
        }
        // 遍历所有子 View，隐藏包含提示文字的 TextView
        hideHintTextViews(parent);
    }

    /**
     * 遍历 View 树，隐藏包含取景框提示文字的 TextView
     */
    private void hideHintTextViews(android.view.ViewGroup parent) {
        // At each level, hides the first TextView whose text contains either hint word and stops
        // looking at that level; groups before it have already been searched recursively.
        if (parent == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView) {
                CharSequence text = ((TextView) child).getText();
                if (text != null && (text.toString().contains("条码") || text.toString().contains("取景框"))) {
                    child.setVisibility(View.GONE);
                    return;
                }
            }
            if (child instanceof android.view.ViewGroup) {
                hideHintTextViews((android.view.ViewGroup) child);
            }
        }
    }

    private String buildRecordKey() {
        // Builds a key such as "12_34" for productId 12 and goodsId 34, so each event keeps its
        // own history.
        return productId + "_" + goodsId;
    }

    private void loadRecordsOnce() {
        // Lets the counters be read from storage only once per activity instance.
        if (recordsLoaded) return;
        loadScanStats();
        recordsLoaded = true;
    }

    /**
     * 从 SharedPreferences 读取扫码记录，统计总扫码数、成功数、失败数、重复数。
     * 统计在进入界面时执行一次，每次显示结果弹窗前再次统计。
     * 所有统计均基于 SharedPreferences 持久化记录。
     */
    private void loadScanStats() {
        // The counts are reset first, so a zero id, a missing key or a parse error leaves all four
        // at 0.
        scannedCount = 0;
        successCount = 0;
        failCount = 0;
        duplicateCount = 0;

        if (productId == 0 || goodsId == 0) return;

        try {
            SharedPreferences prefs = getSharedPreferences(SCAN_RECORD_PREFS, MODE_PRIVATE);
            String key = buildRecordKey();
            String json = prefs.getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                List<ScanRecordAdapter.ScanRecordItem> items = gson.fromJson(json, new TypeToken<List<ScanRecordAdapter.ScanRecordItem>>() {
                }.getType());
                if (items != null) {
                    // Every record adds to scannedCount, so the total equals success plus fail
                    // plus duplicate. A success record whose sign text is the exact
                    // already-signed-this-period phrase, or contains the repeat or already-signed
                    // words, counts as a duplicate instead of a success. For example, records
                    // [success with the normal sign text, success with the already-signed phrase,
                    // failure] give 3 scanned, 1 success, 1 duplicate and 1 fail.
                    for (ScanRecordAdapter.ScanRecordItem item : items) {
                        scannedCount++;
                        if (item.isSuccess()) {
                            String info = item.getSignInfo() != null ? item.getSignInfo() : "";
                            if ("用户当期已签到".equals(info) || info.contains("重复") || info.contains("已签到")) {
                                duplicateCount++;
                            } else {
                                successCount++;
                            }
                        } else {
                            failCount++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将扫码结果（成功或失败）保存为记录到 SharedPreferences。
     * 记录用于统计各项数字，也用于持久化扫码历史。
     */
    private void saveScanRecord(OffLineCheckBean.DataBean bean, String errorMsg, boolean success) {
        // Builds the record with placeholders. A success without seat text gets a to-be-decided
        // seat label and a default color. A failure gets dashes, seat number 0, red and the error
        // message. The time uses the device's default locale.
        if (productId == 0 || goodsId == 0) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        ScanRecordAdapter.ScanRecordItem item;
        if (success && bean != null) {
            String seatInfo = (bean.getSeatInfo() != null && !TextUtils.isEmpty(bean.getSeatInfo().getSeatInfo()))
                    ? bean.getSeatInfo().getSeatInfo() : "座位暂定";
            String seatColor = (bean.getSeatInfo() != null && !TextUtils.isEmpty(bean.getSeatInfo().getColor()))
                    ? bean.getSeatInfo().getColor() : "#B37B00";
            item = new ScanRecordAdapter.ScanRecordItem(
                    bean.getRealName() != null ? bean.getRealName() : "-",
                    seatInfo,
                    bean.getSeatNo(),
                    bean.getSignInfo() != null ? bean.getSignInfo() : "签到成功",
                    time, true, seatColor,
                    bean.getStsDesc(), bean.getUsername());
        } else {
            item = new ScanRecordAdapter.ScanRecordItem("-", "-", 0,
                    errorMsg != null ? errorMsg : "签到失败", time, false, "#FF0000", null, null);
        }
        try {
            SharedPreferences prefs = getSharedPreferences(SCAN_RECORD_PREFS, MODE_PRIVATE);
            String key = buildRecordKey();
            String json = prefs.getString(key, "");
            List<ScanRecordAdapter.ScanRecordItem> items;
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                items = gson.fromJson(json, new TypeToken<List<ScanRecordAdapter.ScanRecordItem>>() {
                }.getType());
                if (items == null) items = new ArrayList<>();
            } else {
                items = new ArrayList<>();
            }
            // The newest record goes to index 0, and the whole list is rewritten as JSON under the
            // key. apply updates the in-memory preferences at once, so the loadScanStats call that
            // follows sees this record. If the stored JSON fails to parse, the exception is logged
            // and this record is not stored.
            items.add(0, item);
            Gson gson = new Gson();
            prefs.edit().putString(key, gson.toJson(items)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束当前页面，并通过 setResult 返回各项扫码统计数字。
     */
    private void finishWithResult() {
        // Returns RESULT_OK with the counts from the most recent loadScanStats, under the
        // totalScannedCount, totalSuccessCount, totalFailCount and totalDuplicateCount extras.
        Intent result = new Intent();
        result.putExtra("totalScannedCount", scannedCount);
        result.putExtra("totalSuccessCount", successCount);
        result.putExtra("totalFailCount", failCount);
        result.putExtra("totalDuplicateCount", duplicateCount);
        setResult(RESULT_OK, result);
        finish();
    }
}
