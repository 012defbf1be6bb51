/*
 * Shows the unfinished downloads stored in the local download database and lets the user pause or
 * start them all, or clear the list. getLayoutId reads the launch extras first. init then
 * registers with EventBus, loads and filters the database rows into downloadInfos, and binds them
 * through refreshAdapter to a TorlevoDownloadListViewAdapter, which carries out the per-task
 * actions. The selected state of the pause/start label doubles as the toggle flag, and a
 * RefreshEvent with message 0 or 100 pauses every task through the same adapter.
 */
package com.mivovia.top.framework.client.down;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownLoadingActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llNothing;

    private ListView listView;
    private TextView tv1;
    private TorlevoDownloadListViewAdapter listAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter,
     * which holds this same list, sees the new rows.
     */
    private List<TorlevoDownloadInfo> downloadInfos = new ArrayList<>();

    private boolean loaded = false;
    private MyRealmHelper realmHelper;
    private int goodsId;
    private int productId;
    private int productType;
    private int currentPosition = 0;
    private TextView tvAllSortCount;
    private TextView tvAllPauseOrStart;
    /**
     * Set in init when at least one listed task reports isDownloading, and it picks the initial
     * label of the pause/start toggle; the shown code only ever sets it to true.
     */
    private boolean anyDownloading = false;
    private List<ItemModel> realmItems;
    private int productCount;
    private int orderId;
    MyRealmHelper realmHelperCopy;

    /**
     * Splits rows by completion. Progress is percent*100/total in integer math, so percent 512 of
     * total 1024 gives 50, and total 0 counts as 0. Rows at exactly 100 are kept when
     * filterCompletedVideo is true, and all other rows when it is false. A null input returns null
     * rather than an empty list.
     */
    private List<TorlevoDownloadInfo> filterDownloadInfos(List<TorlevoDownloadInfo> infos,
                                                        boolean filterCompletedVideo) {
        if (infos == null)
            return null;

        List<TorlevoDownloadInfo> filterInfos = new ArrayList<>();
        int progress;

        for (TorlevoDownloadInfo info : infos) {
            long total = info.getTotal();
            long percent = info.getPercent();

            progress = 0;
            if (total != 0) {
                // The multiplication is done in long before the cast, so large values do not
                // overflow ahead of the division.
                progress = (int) (percent * 100 / total);
            }

            if (progress == 100) {
                if (filterCompletedVideo) {
                    filterInfos.add(info);
                }
            } else {
                if (!filterCompletedVideo) {
                    filterInfos.add(info);
                }
            }
        }

        return filterInfos;
    }

    /**
     * Creates the adapter once over downloadInfos and attaches it to listView; later calls only
     * notify it, which works because the list is edited in place. Callers set listAdapter to null
     * first when they want a fresh adapter.
     */
    private void refreshAdapter() {
        if (listAdapter == null) {
            listAdapter = new TorlevoDownloadListViewAdapter(downloadInfos, 0, 0, 0, 0, DownLoadingActivity.this, listView, tv1, realmHelper, true);
            listView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Runs before the layout is set, so it also reads goodsId, productId, productType and
     * CurrentPosition from the launching intent, each defaulting to 0 when absent.
     */
    @Override
    public int getLayoutId() {
        realmHelperCopy=new MyRealmHelper(this);
        Intent intent=getIntent();
        goodsId=intent.getIntExtra("goodsId",0);
        productId=intent.getIntExtra("productId",0);
        productType=intent.getIntExtra("productType",0);
        currentPosition=intent.getIntExtra("CurrentPosition" ,0);
        return R.layout.activity_down_loading;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(DownLoadingActivity.this)) {
            EventBus.getDefault().register(DownLoadingActivity.this);
        }
        listView = findViewById(R.id.lv_download);
        llNothing=(LinearLayout) findViewById(R.id.ll_nothing);
        llNothing.setOnClickListener(this);
        tv1=(TextView) findViewById(R.id.tv1);
        tvAllPauseOrStart=(TextView) findViewById(R.id.tv_quanbuzt);
        tvAllSortCount=(TextView) findViewById(R.id.tv_quanbusc);
        tv1.setOnClickListener(this);
        realmHelper = new MyRealmHelper(DownLoadingActivity.this);

        try {
            if(SPUtils.get(Constant.IsAlreadyLogin,false)){
                listView.setVisibility(View.VISIBLE);
                if((Boolean) SPUtils.get(Constant.IsAlreadyLogin,false)){
                downloadInfos.clear();
                // Dropping the adapter makes refreshAdapter build a new one instead of notifying
                // the old one.
                listAdapter=null;
                // With false, only rows whose progress is not exactly 100 are listed here.
                downloadInfos.addAll(filterDownloadInfos(TorlevoDownloadSQLiteHelper.getInstance(this).getAll(), false));
                try {
                    if (downloadInfos.size() == 0) {
                        llNothing.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        // Asks the downloader matching each row's vid, bitrate and file type
                        // whether it is running; one running task is enough to offer pause-all.
                        for (int i=0;i<downloadInfos.size();i++){
                            if (PolyvDownloaderManager.getTorlevoDownloader(downloadInfos.get(i).getVid(), downloadInfos.get(i).getBitrate(), downloadInfos.get(i).getFileType()).isDownloading()){
                                anyDownloading=true;
                            }
                        }
                        llNothing.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        refreshAdapter();
                    }
                } catch (Exception e) {
                    //bugly上报错问题反馈
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
            }else {
                // Logged out: both the list and the empty panel are hidden.
                listView.setVisibility(View.GONE);
                llNothing.setVisibility(View.GONE);
            }

        }  catch (Exception e) {
            //bugly上报错问题反馈
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        // Selected means the label offers start-all because nothing is running; not selected means
        // it offers pause-all.
        if (anyDownloading){
            tvAllPauseOrStart.setText("全部暂停");
            tvAllPauseOrStart.setSelected(false);
        }else {
            tvAllPauseOrStart.setText("全部开始");
            tvAllPauseOrStart.setSelected(true);
        }
        tvAllPauseOrStart.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             // When not selected, every task is paused and the label flips to the start-all state;
             // otherwise every task is started and it flips back. If the adapter was never built,
             // the label still flips but no task is touched.
             if (!tvAllPauseOrStart.isSelected()){
                 tvAllPauseOrStart.setText("全部开始");
                 tvAllPauseOrStart.setSelected(true);
                 if (listAdapter != null)
                     listAdapter.pauseAll();


             }else {
                 tvAllPauseOrStart.setText("全部暂停");
                 tvAllPauseOrStart.setSelected(false);
                 if (listAdapter != null)
                     listAdapter.downloadAll();
             }
         }
        });
        tvAllSortCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when AppUtils.isFastClick() returns true. All tasks are paused before
                // the confirm dialog opens, so cancelling leaves them paused, while confirming
                // dismisses the dialog and asks the adapter to delete every task.
                if (AppUtils.isFastClick()){
                    if (listAdapter != null)
                        listAdapter.pauseAll();
                    final AlertDialog e = new AlertDialog.Builder(DownLoadingActivity.this, R.style.dialog).create();
                    View inflate = LayoutInflater.from(DownLoadingActivity.this).inflate(R.layout.layout_dialog, null);
                    TextView tvNo = inflate.findViewById(R.id.tv_no);
                    TextView tvTitle = inflate.findViewById(R.id.tv_title);
                    TextView tvContent = inflate.findViewById(R.id.tv_content);
                    TextView tvYes = inflate.findViewById(R.id.tv_yes);
                    tvNo.setText("取消");
                    tvNo.setTextColor(Color.parseColor("#B9B9B9"));
                    tvTitle.setText("温馨提示");
                    tvYes.setText("确认");
                    tvContent.setText("是否要清空下载列表?");
                    e.setView(inflate);
                    // Not cancelable, so the dialog closes only through its two buttons.
                    e.setCancelable(false);

                    tvYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            e.dismiss();
                            if (listAdapter != null)
                                listAdapter.deleteAllTask();


                        }
                    });
                    tvNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            e.dismiss();

                        }
                    });
                    e.show();

                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus stops delivering events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(DownLoadingActivity.this)) {
            EventBus.getDefault().unregister(DownLoadingActivity.this);
        }
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 隐藏正在显示的悬浮窗
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }


    /**
     * Back button closes the screen; any other id falls through unhandled.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Delivered on the main thread. A RefreshEvent message of 0 or 100 pauses all tasks and any
     * other value is ignored; exceptions here are only printed, not reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        try {
            if (refreshEvent.getMessage() == 0 || refreshEvent.getMessage() == 100){
                if (listAdapter != null)
                    listAdapter.pauseAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
