/*
 * Drives an admin check-in screen where a course (product) and a session (goods) are picked from
 * two spinners and QR check-ins are tallied for that pair. Loading runs as a chain:
 * loadProductList fills products and productId, then calls loadGoodsList, which fills goods and
 * goodsId and rebuilds the session spinner; the session spinner's selection listener then resets
 * the counters and reads stored records. Records for each pair are kept as a Gson JSON list in one
 * SharedPreferences file, under a key built from both ids. The four counters, the selected ids and
 * the isStatsLoaded flag are shared activity state. Scanning happens in AdminCaptureActivity,
 * whose result supplies fresh totals.
 */
package com.mivovia.top.framework.client.admin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.OffLineCheckBean;
import com.mivovia.top.framework.client.bean.OffLineGoodsListBean;
import com.mivovia.top.framework.client.bean.OffLineProductBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CustomToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 管理员扫码 - 上课签到页面
 * 支持选择课程、期次，扫码签到，显示本次课程期次的签到统计和记录
 */
public class AdminScanActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.spinner_product)
    Spinner spinnerProduct;

    @BindView(R.id.btn_clear_data)
    Button btnClearData;

    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    @BindView(R.id.tv_success_count)
    TextView tvSuccessCount;

    @BindView(R.id.tv_fail_count)
    TextView tvFailCount;

    @BindView(R.id.tv_duplicate_count)
    TextView tvDuplicateCount;

    @BindView(R.id.spinner_goods)
    Spinner spinnerGoods;

    @BindView(R.id.btn_start_scan)
    Button btnStartScan;

    @BindView(R.id.btn_manual_input)
    Button btnManualInput;

    @BindView(R.id.recyclerview_record)
    RecyclerView recyclerviewRecord;

    @BindView(R.id.ll_select_area)
    LinearLayout llSelectArea;

    /**
     * Request code passed to startActivityForResult in openCapture and matched in
     * onActivityResult, so only the capture screen's result updates the counters.
     */
    private static final int requestCodeCapture = 1001;
    /**
     * One preferences file holds every course/session pair, each pair stored under its own key
     * from recordKey().
     */
    private static final String prefsName = "admin_scan_records";

    // 记录列表适配器
    private ScanRecordAdapter scanRecordAdapter;

    // 签到统计
    private int scannedCount = 0; // 已扫码数
    private int successCount = 0; // 成功数
    private int failCount = 0; // 失败数
    /**
     * Counts records that were accepted but whose sign info says the user had already checked in;
     * these are not added to successCount.
     */
    private int duplicateCount = 0; // 已签到数

    // 产品和期次列表
    private List<OffLineProductBean.DataBean.ProductListBean> products = new ArrayList<>();
    private List<OffLineGoodsListBean.DataBean.GoodsListBean> goods = new ArrayList<>();
    /**
     * Zero means no course is selected; every method that reads or writes records returns early or
     * shows an empty list in that case.
     */
    private int productId = 0; // 当前产品ID
    private int goodsId = 0; // 当前期次ID

    // 标记本次课程期次的统计数据是否已加载
    private boolean isStatsLoaded = false;

    /**
     * Builds the preferences key from both ids, for example productId 12 and goodsId 34 give
     * "12_34", so each session of each course has its own list.
     */
    private String recordKey() {
        return productId + "_" + goodsId;
    }

    /**
     * 只把记录加载到适配器，不改动统计数据
     */
    private void loadAdapterData() {
        // Fills only the list, not the counters; onActivityResult uses it because the counters
        // there come from the capture screen, and recounting the stored records would add them a
        // second time.
        if (productId == 0 || goodsId == 0) {
            scanRecordAdapter.setData(new ArrayList<>());
            return;
        }

        try {
            SharedPreferences sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String json = sp.getString(recordKey(), "");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<ScanRecordAdapter.ScanRecordItem>>() {
                }.getType();
                // Gson can return null, for example for the stored text "null", so that case falls
                // back to an empty list.
                List<ScanRecordAdapter.ScanRecordItem> list = new Gson().fromJson(json, type);
                if (list == null) {
                    list = new ArrayList<>();
                }
                scanRecordAdapter.setData(list);
            } else {
                scanRecordAdapter.setData(new ArrayList<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
            scanRecordAdapter.setData(new ArrayList<>());
        }
    }

    /**
     * 从 SharedPreferences 加载本次课程期次的历史记录并累加统计
     * 切换期次时调用，用于显示已有的扫码数据
     */
    private void loadRecords() {

        // 防止重复加载，如果已经加载过则跳过，只加载一次
        if (isStatsLoaded) {

            return;
        }

        // This return comes before the flag is set, so isStatsLoaded stays false and a later call
        // can still load once both ids are chosen.
        if (productId == 0 || goodsId == 0) {
            scanRecordAdapter.setData(new ArrayList<>());
            return;
        }

        try {
            SharedPreferences sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String json = sp.getString(recordKey(), "");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<ScanRecordAdapter.ScanRecordItem>>() {
                }.getType();
                List<ScanRecordAdapter.ScanRecordItem> list = new Gson().fromJson(json, type);
                if (list == null) {
                    list = new ArrayList<>();
                }
                scanRecordAdapter.setData(list);

                // 累加统计
                for (ScanRecordAdapter.ScanRecordItem item : list) {
                    // Every stored record adds one to the total, then goes into exactly one of the
                    // three buckets below.
                    scannedCount++;

                    if (item.isSuccess()) {
                        // A null sign info is treated as empty, so an accepted record without it
                        // counts as a success. For example, accepted with "重复签到" counts as
                        // duplicate, accepted with "签到成功" counts as success, and any record not
                        // accepted counts as a failure.
                        String signInfo = item.getSignInfo() != null ? item.getSignInfo() : "";
                        // signInfo 为"用户当期已签到"或含"重复"、"已签到"时归类为已签到，其他全是成功
                        if ("用户当期已签到".equals(signInfo) ||
                                signInfo.contains("重复") ||
                                signInfo.contains("已签到")) {
                            duplicateCount++;
                        } else {
                            successCount++;
                        }
                    } else {
                        failCount++;
                    }
                }

                // The counters are added to their current values, which is why callers reset them
                // first (see the session spinner listener).
                refreshStats();
            } else {
                scanRecordAdapter.setData(new ArrayList<>());
                // Nothing is stored for this pair, so the counters are zeroed; the flag that
                // resetStats clears is set to true again at the end of this method.
                resetStats();
            }
        } catch (Exception e) {
            // On a parse failure the counters are left untouched, and the flag below is still set,
            // so a retry needs resetStats first.
            e.printStackTrace();
            scanRecordAdapter.setData(new ArrayList<>());
        }

        // 标记为已加载，避免重复累加统计
        isStatsLoaded = true;
    }

    /**
     * 刷新签到统计显示
     */
    private void refreshStats() {
        // Only copies the four counters into their TextViews; it changes no state.
        tvTotalCount.setText(String.valueOf(scannedCount));
        tvSuccessCount.setText(String.valueOf(successCount));
        tvFailCount.setText(String.valueOf(failCount));
        tvDuplicateCount.setText(String.valueOf(duplicateCount));
    }

    /**
     * 重置签到统计
     */
    private void resetStats() {
        scannedCount = 0;
        successCount = 0;
        failCount = 0;
        duplicateCount = 0;
        // Clearing the flag here is what lets the next loadRecords call recount from storage.
        isStatsLoaded = false;
        refreshStats();
    }

    /**
     * 添加一条签到记录并持久化
     */
    private void addScanRecord(OffLineCheckBean.DataBean dataBean, String signInfo, boolean isSuccess) {
        // Only accepted results with a complete selection are recorded, so every item built here
        // has success set to true; the counters are not changed in this method.
        if (!isSuccess || dataBean == null || productId == 0 || goodsId == 0) {
            return;
        }
        // 创建记录项
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date());

        // Falls back to the placeholder seat label when the server sent no seat info or an empty
        // seat name.
        String seatName = (dataBean.getSeatInfo() != null
                && !TextUtils.isEmpty(dataBean.getSeatInfo().getSeatInfo()))
                        ? dataBean.getSeatInfo().getSeatInfo()
                        : "座位暂定";
        // Falls back to a fixed colour string when seat info or its colour is missing or empty.
        String color = (dataBean.getSeatInfo() != null && !TextUtils.isEmpty(dataBean.getSeatInfo().getColor()))
                ? dataBean.getSeatInfo().getColor()
                : "#B37B00";

        // Null name and sign info are replaced by "-" and "签到成功"; seat number, status and username
        // are passed through as they are.
        ScanRecordAdapter.ScanRecordItem item = new ScanRecordAdapter.ScanRecordItem(
                dataBean.getRealName() != null ? dataBean.getRealName() : "-",
                seatName, // 座位
                dataBean.getSeatNo(), // 座位号
                dataBean.getSignInfo() != null ? dataBean.getSignInfo() : "签到成功",
                timeStr,
                true,
                color,
                dataBean.getStsDesc(), // 状态
                dataBean.getUsername());

        // 更新列表
        scanRecordAdapter.getData().add(0, item);
        // The newest record goes to index 0 both on screen and in storage (see below), so the
        // stored order matches the displayed order.
        scanRecordAdapter.notifyItemInserted(0);
        recyclerviewRecord.scrollToPosition(0);

        // 持久化到 SharedPreferences
        try {
            // The whole list is read, the new record is prepended and the list is written back, so
            // each call reserializes every earlier record of this pair.
            SharedPreferences sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String key = recordKey();
            String json = sp.getString(key, "");
            List<ScanRecordAdapter.ScanRecordItem> list;
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<ScanRecordAdapter.ScanRecordItem>>() {
                }.getType();
                list = new Gson().fromJson(json, type);
                if (list == null) {
                    list = new ArrayList<>();
                }
            } else {
                list = new ArrayList<>();
            }
            list.add(0, item);
            // apply() writes asynchronously; the in-memory adapter list has already been updated,
            // so the screen does not wait for the write.
            sp.edit().putString(key, new Gson().toJson(list)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认清空对话框
     */
    private void confirmClearData() {
        // Without both ids there is no key to clear, so the user is prompted to choose first.
        if (productId == 0 || goodsId == 0) {
            CustomToast.show("请先选择课程和期次");
            return;
        }
        // Records are cleared only from the positive button; cancelling or dismissing the dialog
        // leaves them in place.
        new AlertDialog.Builder(this)
                .setTitle("清空数据")
                .setMessage("确定要清空当前课程和期次下的所有扫描记录吗？此操作不可恢复。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearRecords();
                        CustomToast.show("数据已清空");
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(true)
                .show();
    }

    /**
     * 申请相机权限
     */
    private void requestCameraPermission() {
        // With the camera permission already granted, the scanner opens at once; otherwise an
        // explanation dialog comes before the system request.
        if (XXPermissions.isGranted(this, "android.permission.CAMERA")) {

            // 打开扫码页面
            openCapture();

        } else {

            View view = getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
            Dialog permissionDialog = DialogUtils.ShowDialogPermission(view, this);

            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvYes = view.findViewById(R.id.tv_yes);
            TextView tvNo = view.findViewById(R.id.tv_no);

            tvTitle.setText("申请相机权限");
            tvContent.setText("为了您能够使用扫码功能，需要访问您的相机权限");

            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is made only when AppUtils.isFastClick() returns true, which
                    // gates repeated taps.
                    if (AppUtils.isFastClick()) {
                        permissionDialog.dismiss();
                        XXPermissions.with(AdminScanActivity.this)
                                .permission("android.permission.CAMERA")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {

                                        // 打开扫码页面
                                        openCapture();

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // When the denial is permanent, the system cannot ask
                                        // again, so the app's settings page is opened instead; a
                                        // failure to open it is only logged.
                                        if (never) {
                                            CustomToast.show("被永久拒绝授权，请手动授予相机权限");
                                            // 如果是被永久拒绝，就进入到系统设置页面开启权限
                                            try {
                                                XXPermissions.startPermissionActivity(AdminScanActivity.this,
                                                        permissions);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            CustomToast.show("获取相机权限失败");
                                        }
                                    }
                                });
                    }
                }
            });

            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                }
            });

        }

    }

    /**
     * 清空当前期次的记录
     */
    private void clearRecords() {
        // Without both ids there is no key to remove, and the counters and list stay as they are.
        if (productId == 0 || goodsId == 0) {
            return;
        }
        // 清空持久化数据
        try {
            SharedPreferences sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // Removes only this pair's key; records of other courses and sessions in the same file
            // are kept.
            sp.edit().remove(recordKey()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The counters are zeroed and the flag is cleared, so a later loadRecords finds no key and
        // stays at zero.
        resetStats();
        scanRecordAdapter.setData(new ArrayList<>());
    }

    /**
     * 打开二维码扫描页面
     */
    private void openCapture() {
        // 获取当前课程名称
        String productName = "";
        // Looks up the display name by id; if no entry matches, an empty name is sent to the
        // capture screen.
        for (OffLineProductBean.DataBean.ProductListBean product : products) {
            if (product.getProductId() == productId) {
                productName = product.getProductName();
                break;
            }
        }

        // 获取当前期次名称
        String goodsName = "";
        for (OffLineGoodsListBean.DataBean.GoodsListBean goodsItem : goods) {
            if (goodsItem.getGoodsId() == goodsId) {
                goodsName = goodsItem.getGoodsName();
                break;
            }
        }

        // The capture screen receives the ids and names of the current pair; its totals come back
        // through onActivityResult.
        Intent intent = new Intent(this, AdminCaptureActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("productName", productName);
        intent.putExtra("goodsName", goodsName);
        startActivityForResult(intent, requestCodeCapture);
    }

    /**
     * 刷新期次下拉框
     */
    private void refreshGoodsSpinner() {
        // Each label is the session name, plus the effective time in parentheses after two spaces,
        // with its "T" separator replaced by a space when the time is not empty.
        List<String> items = new ArrayList<>();
        int selectedIndex = 0;

        for (int i = 0; i < goods.size(); i++) {
            String goodsName = goods.get(i).getGoodsName();
            String effTime = goods.get(i).getEffTime();
            if (!TextUtils.isEmpty(effTime)) {
                goodsName = goodsName + "  (" + effTime.replace("T", " ") + ")";
            }
            items.add(goodsName);
            // If goodsId matches no entry, selectedIndex stays 0 and the first session is shown as
            // selected.
            if (goods.get(i).getGoodsId() == goodsId) {
                selectedIndex = i;
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGoods.setAdapter(adapter);
        // The selection shown follows goodsId; the id changes again only when the spinner listener
        // reports a selection.
        spinnerGoods.setSelection(selectedIndex);
    }

    /**
     * 刷新产品下拉框
     */
    private void refreshProductSpinner() {
        // Mirrors refreshGoodsSpinner, but labels are plain product names with no time suffix.
        List<String> items = new ArrayList<>();
        int selectedProductIndex = 0;

        for (int i = 0; i < products.size(); i++) {
            items.add(products.get(i).getProductName());
            // If productId matches no product, the first entry is shown as selected.
            if (products.get(i).getProductId() == productId) {
                selectedProductIndex = i;
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProduct.setAdapter(adapter);
        spinnerProduct.setSelection(selectedProductIndex);
    }

    /**
     * 加载期次列表
     */
    private void loadGoodsList() {
        // 先用当前选中的 productId（初始化时在 loadProductList 中已设置）
        // 仅在 productId 为 0 时兜底取一次
        if (productId == 0 && !products.isEmpty()) {
            // The server's current product id can be 0, so the first product is used as a fallback
            // before the request is built.
            productId = products.get(0).getProductId();
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        // With no product at all, the request is sent without a productId parameter.
        if (productId > 0) {
            paramsMap.put("productId", productId);
        }

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .offLineProductGoodsList(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            OffLineGoodsListBean bean = new Gson().fromJson(response, OffLineGoodsListBean.class);
                            // The session list is replaced only on code 200 with data; on any
                            // other response, the old list and goodsId are kept.
                            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                                goods.clear();
                                if (bean.getData().getGoodsList() != null) {
                                    goods.addAll(bean.getData().getGoodsList());
                                }

                                // 使用当前期次ID
                                goodsId = bean.getData().getCurrentGoodsId();
                                // 兜底：如果 currentGoodsId 为 0，取第一个期次
                                if (goodsId == 0 && !goods.isEmpty()) {
                                    goodsId = goods.get(0).getGoodsId();
                                }

                                // Rebuilding the spinner selects the entry matching goodsId; its
                                // selection listener then resets the counters and loads that
                                // session's records.
                                refreshGoodsSpinner();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored, so the spinners keep their previous content.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        // Tag that RxHttpUtils uses to identify this request.
                        return "offLineProductGoodsList";
                    }
                });
    }

    /**
     * 加载产品列表
     */
    private void loadProductList() {

        HashMap<String, Object> paramsMap = new HashMap<>();

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .offLineProductList(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            OffLineProductBean bean = new Gson().fromJson(response, OffLineProductBean.class);
                            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                                products.clear();
                                if (bean.getData().getProductList() != null) {
                                    products.addAll(bean.getData().getProductList());
                                }

                                // 设置当前选中产品
                                productId = bean.getData().getCurrentProductId();

                                refreshProductSpinner();

                                // Sessions are requested only after products have arrived, so
                                // productId is already set when loadGoodsList runs.
                                loadGoodsList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        return "offLineProductList";
                    }
                });
    }

    /**
     * Attaches click and selection listeners and creates the adapter; the records are loaded
     * later, through the spinner listeners, once the lists arrive.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        // 返回按钮
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 初始化 RecyclerView
        recyclerviewRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before any record method runs, since all of them call setData or
        // getData on it.
        scanRecordAdapter = new ScanRecordAdapter();
        recyclerviewRecord.setAdapter(scanRecordAdapter);

        // 清空数据按钮
        btnClearData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    confirmClearData();
                }
            }
        });

        // 开始扫码按钮
        btnStartScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    // The course and session are checked separately so the message tells which one
                    // is missing.
                    if (productId == 0) {
                        CustomToast.show("请先选择课程");
                        return;
                    }
                    if (goodsId == 0) {
                        CustomToast.show("请先选择期次");
                        return;
                    }
                    requestCameraPermission();
                }
            }
        });

        // 手动录入按钮
        btnManualInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    if (productId == 0 || goodsId == 0) {
                        CustomToast.show("请先选择课程和期次");
                        return;
                    }
                }
            }
        });

        // 设置产品选择监听
        spinnerProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check skips positions that the products list does not cover.
                if (products.size() > position) {
                    productId = products.get(position).getProductId();
                    // 根据选中产品加载对应期次
                    loadGoodsList();
                    // 根据选中产品加载对应期次后会重置统计数据，需清空旧产品的列表数据
                    resetStats();
                    // The old course's records are removed from view; the new session's records
                    // appear once the session spinner reports its selection.
                    scanRecordAdapter.setData(new ArrayList<>());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 设置期次选择监听
        spinnerGoods.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (goods.size() > position) {
                    // The stored goodsId follows the user's choice, replacing the server's default
                    // from loadGoodsList.
                    goodsId = goods.get(position).getGoodsId();
                    // 期次切换时必须重置，再加载对应数据：否则此时 isStatsLoaded=true，loadRecords 不会执行
                    resetStats();
                    // Reads the new pair's stored records and rebuilds the counters from zero.
                    loadRecords();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The counters are replaced only on a successful return from the capture screen with
        // result data.
        if (requestCode == requestCodeCapture && resultCode == RESULT_OK && data != null) {
            // 从扫码页面返回，刷新记录和统计
            resetStats();
            scannedCount = data.getIntExtra("totalScannedCount", 0);
            successCount = data.getIntExtra("totalSuccessCount", 0);
            failCount = data.getIntExtra("totalFailCount", 0);
            duplicateCount = data.getIntExtra("totalDuplicateCount", 0);
            refreshStats();
            // Only the list is reloaded from storage, because the totals already came from the
            // capture screen.
            loadAdapterData();
            // Marks the counters as current so that a loadRecords call before the next reset does
            // not add the stored records on top of the returned totals.
            isStatsLoaded = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 进入签到页面时隐藏悬浮窗
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_scan;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * dp 转 px
     */
    private int dpToPx(Context context, float dp) {
        // Rounds half up. For example, 16 dp at density 2.75 gives 44.0 + 0.5 = 44.5, which the
        // int cast truncates to 44.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void intData() {

        // Starts the loading chain: products first, then sessions, then stored records through the
        // spinner listeners.
        loadProductList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
