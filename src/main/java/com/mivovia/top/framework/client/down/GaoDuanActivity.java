/*
 * Lists the user's downloaded items for one product type, read from the local store behind
 * MyRealmHelper, and decides on each tap whether an item can be opened offline or must be checked
 * with the server. The intent extras read in getLayoutId set the title in init and the query in
 * onResume. The shared goodsList feeds the adapter, the tap handler, checkRights and the
 * old-version dialog. A tap compares the saved network time with the device clock and the item's
 * expiry date; if any check fails, checkRights asks the server and then either offers payment or
 * writes the new expiry to the stored records before opening the details screen. EventBus close
 * events and the back button finish the screen, and onDestroy closes the helper and unregisters.
 */
package com.mivovia.top.framework.client.down;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.CloseActivityBean;
import com.mivovia.top.framework.client.bean.FinishYemian;
import com.mivovia.top.framework.client.bean.RightsBean;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GaoDuanActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;

    /**
     * Created lazily by refreshAdapter on the first non-empty load and reused after that; stays
     * null while the list is empty.
     */
    private RecentDownAdapter adapter = null;
    /**
     * Filled from the launching intent in getLayoutId; the int extras default to 0 when absent.
     */
    private int productId;
    private int productType;
    private String productName;
    /**
     * Opened on demand in onResume or in the rights callback and closed in onDestroy; callers
     * check isClosed before using it.
     */
    MyRealmHelper realmHelper;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, which
     * lets notifyDataSetChanged show the new contents.
     */
    List<GoodsModel> goodsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The extras are read here, as a side effect of supplying the layout.
        productId = getIntent().getIntExtra("productId", 0);
        productType = getIntent().getIntExtra("productType", 0);
        productName = getIntent().getStringExtra("productName");
        return R.layout.activity_gaoduan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("【旧版】" + productName);
        // Both gestures are turned off, so the whole list comes from the single local query in
        // onResume.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
    }


    /**
     * Does nothing; pull-to-refresh is disabled in init.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * Does nothing; load-more is disabled in init.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    protected void onDestroy() {
        // Releases the store helper only if it is still open, then unregisters so no events reach
        // a destroyed screen.
        super.onDestroy();
        if (realmHelper != null && !realmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is hidden while this screen is in front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // Cleared first so that coming back to the screen does not duplicate entries.
        goodsList.clear();
        //TODO 获取realm中的数据，进行适配器加载
        int userId = SPUtils.get(Constant.userid, 0);
        // Reopened when it was never created or was closed.
        if (realmHelper == null || realmHelper.isClosed()) {
            realmHelper = new MyRealmHelper(this);
        }
        // Queried by the saved user id, which is 0 when none is stored, and by productType.
        List<GoodsModel> goodsModels = realmHelper.queryGaoduanGoodsModle(userId, productType);
        goodsList.addAll(goodsModels);

        try {
            // An empty result shows the empty view and hides the list; otherwise the reverse.
            if (goodsList.size() > 0) {
                llNothing.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                refreshAdapter();//刷新适配器
                // The tap listener is set again on every resume with a non-empty list.
                adapter.setOnitemClickLintener(new RecentDownAdapter.OnitemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // Worked case: saved network time 1000 and device clock 2000 give netTime
                        // < systemTime, so the expiry check runs. With nothing saved, netTime is
                        // read after systemTime and so is never smaller, which always sends the
                        // tap to checkRights.
                        long systemTime = System.currentTimeMillis();
                        String time = SPUtils.get(Constant.NetTime, "");
                        long netTime;
                        if (time != null && !TextUtils.isEmpty(time)) {
                            netTime = Long.parseLong(time);
                        } else {
                            netTime = System.currentTimeMillis();
                        }
                        // The local expiry check is used only when the saved network time is
                        // strictly earlier than the device clock; an equal or later saved time
                        // goes to the server.
                        if (netTime < systemTime) {
                            String expDate = goodsList.get(position).realmGet$expDate();
                            if (expDate != null && expDate.length() > 0) {
                                // An expiry date already passed goes to the server; otherwise the
                                // item opens offline without a request.
                                if (systemTime > TimeUtiles.dateToMillis(expDate)) {
                                    checkRights(goodsList.get(position).realmGet$productId(), position);
                                } else {
                                    // The extras describe the tapped item; cnt is the size of the
                                    // whole list.
                                    Intent intent = new Intent(GaoDuanActivity.this, DownLoadedDetailsActivity.class);
                                    intent.putExtra("productId", goodsList.get(position).realmGet$productId());
                                    intent.putExtra("productType", goodsList.get(position).realmGet$productType());
                                    intent.putExtra("cnt", goodsList.size());
                                    intent.putExtra("goodsId", goodsList.get(position).realmGet$goodsId());
                                    intent.putExtra("stageId", goodsList.get(position).realmGet$stageId());
                                    intent.putExtra("categoryId", goodsList.get(position).realmGet$categoryId());
                                    startActivity(intent);
                                }
                            } else {
                                // An item with no stored expiry date always needs the server
                                // check.
                                checkRights(goodsList.get(position).realmGet$productId(), position);
                            }
                        } else {
                            checkRights(goodsList.get(position).realmGet$productId(), position);
                        }
                    }
                });
            } else {
                llNothing.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the rights to one product. On success it either offers payment or
     * extends the expiry of stored records and opens the item.
     */
    private void checkRights(int productId, int position) {
        String TAG = "";
        TAG = "stageId" + goodsList.get(position).realmGet$goodsId();

        // The "stageId" entry carries the item's goodsId, not its stageId field.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("productId", productId);
        map.put("stageId", goodsList.get(position).realmGet$goodsId());
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryRights(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Any request error only shows a toast, and nothing is opened.
                        ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // Parse failures end in the catch below and are only printed. A code
                            // other than 200 or null data also leaves the screen unchanged.
                            RightsBean bean = new Gson().fromJson(s, RightsBean.class);
                            int code = bean.getCode();
                            if (code == 200) {
                                RightsBean.DataBean data = bean.getData();
                                if (data != null) {
                                    int userids = SPUtils.get(Constant.userid, 0);
                                    long netTime;
                                    // The server timestamp is preferred; 0 is taken as absent and
                                    // the device clock is used instead.
                                    if (bean.getTimeStamp() != 0) {
                                        netTime = bean.getTimeStamp();
                                    } else {
                                        netTime = System.currentTimeMillis();
                                    }
                                    String expTime = data.getExpTime();
                                    // 根据expTime判断是否是过期用户
                                    if (netTime > TimeUtiles.dateToMillis(expTime)) {//过期了
                                        // Expired: the dialog's no button only closes it, and the
                                        // yes button opens the payment screen.
                                        final AlertDialog dialog = new AlertDialog.Builder(GaoDuanActivity.this).create();
                                        View inflate = GaoDuanActivity.this.getLayoutInflater().inflate(R.layout.layout_dialog, null);
                                        TextView tvNo = (TextView) inflate.findViewById(R.id.tv_no);
                                        TextView tvYes = (TextView) inflate.findViewById(R.id.tv_yes);
                                        dialog.setView(inflate);

                                        tvNo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        tvYes.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(GaoDuanActivity.this, PayOrderActivity.class);
                                                // productId here is the method parameter, which
                                                // hides the field of the same name. priceId 0 and
                                                // orderType 1 are fixed values.
                                                intent.putExtra("productId", productId);
                                                intent.putExtra("priceId", 0);
                                                intent.putExtra("orderType", 1);
                                                // The "hide" tag is added only while the floating
                                                // window is showing.
                                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                    intent.putExtra("tag", "hide");
                                                }
                                                startActivity(intent);
                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        // Reopened if needed, since the helper may have been
                                        // closed before the response arrives.
                                        if (realmHelper == null || realmHelper.isClosed()) {
                                            realmHelper = new MyRealmHelper(GaoDuanActivity.this);
                                        }

                                        // Every stored record for this product and user gets the
                                        // server's expTime, so later taps on any of them can pass
                                        // the offline check until that time.
                                        List<GoodsModel> list = realmHelper.queryAllDownGoodsModle(productId, userids);
                                        for (int i = 0; i < list.size(); i++) {
                                            GoodsModel goodsModel = list.get(i);
                                            realmHelper.updateGoodsModel(goodsModel.realmGet$productId(), goodsModel.realmGet$goodsId(),
                                                    goodsModel.realmGet$goodsIduserId(), userids, expTime);
                                        }
                                        // Opens the same details screen with the same extras as
                                        // the offline path.
                                        Intent intent = new Intent(GaoDuanActivity.this, DownLoadedDetailsActivity.class);
                                        intent.putExtra("productId", goodsList.get(position).realmGet$productId());
                                        intent.putExtra("productType", goodsList.get(position).realmGet$productType());
                                        intent.putExtra("cnt", goodsList.size());
                                        intent.putExtra("stageId", goodsList.get(position).realmGet$stageId());
                                        intent.putExtra("categoryId", goodsList.get(position).realmGet$categoryId());
                                        intent.putExtra("goodsId", goodsList.get(position).realmGet$goodsId());
                                        startActivity(intent);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The first call creates the adapter over goodsList; later calls only notify it and end any
     * refresh or load-more indicator.
     */
    private void refreshAdapter() {
        if (null == adapter) {
            adapter = new RecentDownAdapter(goodsList, getLayoutInflater(), this);
            recyclerview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            if (recyclerview != null) {
                // Only one indicator is completed, and loading is checked before refreshing.
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        }
    }

    /**
     * A CloseActivityBean event closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CloseActivityBean event) {
        finish();
    }

    /**
     * A FinishYemian event closes the screen in the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishYemianEvent(FinishYemian event) {
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The only data step here is showing the old-version notice.
     */
    @Override
    public void intData() {
        showOldVersionDialog();
    }

    /**
     * Builds the notice dialog from a custom layout. The left button keeps the user on this screen
     * and the right button follows an app link to the new pages.
     */
    private void showOldVersionDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_jiesuo_layout, null);
        TextView quxiao = (TextView) inflate.findViewById(R.id.tv_quxiao);
        TextView zhidao = (TextView) inflate.findViewById(R.id.tv_zhidao);
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
        TextView tv_sub = (TextView) inflate.findViewById(R.id.tv_sub);
        // The time line is hidden, and the text views are filled with fixed strings.
        tv_time.setVisibility(View.GONE);
        tv_sub.setText("此页面为旧版“高端专题”离线课程页，新版本课程做了升级，建议您前往新版”高端专题“页重新下载相关课程。");
        tv_name.setText("温馨提示");
        quxiao.setText("观看旧版");
        zhidao.setText("前往新版");
        quxiao.setTextColor(Color.parseColor("#1B6FDB"));
        // The dialog comes from DialogUtils; the listeners below dismiss it before doing anything
        // else.
        final AlertDialog dialog = DialogUtils.ShowDialog315(inflate, this);

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //留在旧版，关闭提示
                dialog.dismiss();
            }
        });
        zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //前往新版：单个课程跳到对应专题，否则跳到专题列表
                if (goodsList.size() == 1) {
                    AppLinksUtil.getlinkport("toppps://topLiveStage?stageId=" + goodsList.get(0).realmGet$goodsId(), GaoDuanActivity.this);
                } else {
                    AppLinksUtil.getlinkport("toppps://topLivePackage?currentProductId=941&tabId=1", GaoDuanActivity.this);
                }

            }
        });
        // Shown once the click handlers are attached.
        dialog.show();
    }
}
