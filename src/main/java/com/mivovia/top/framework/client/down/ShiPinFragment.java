/*
 * Shows the video lessons of one goods and lets the user download them. onCreateView reads the
 * product, goods, stage, category and item ids from the arguments. initView then shows storage
 * space, wires the download-all button and calls getData, which loads the user's lessons from
 * Realm. If any lesson has a video URL, setData builds one download entry per video lesson for the
 * list adapter; otherwise the empty layout shows. Download-all records missing entries in the
 * SQLite table and starts each one that is not already downloading. When an item id is given, its
 * row is clicked after 1.5 seconds.
 */
package com.mivovia.top.framework.client.down;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.utils.FilesUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ShiPinFragment extends Fragment {
    private ListView downloadListView;
    private TextView downloadAllButton;
    private LinearLayout emptyLayout;
    private TextView phoneBlockText;
    private TextView availableBlockText;
    private TorlevoDownloadListViewAdapter listAdapter;
    private List<ItemModel> items;
    private List<TorlevoDownloadInfo> downloadInfos;
    private TorlevoDownloadSQLiteHelper downloadHelper;
    MyRealmHelper realmHelper;
    /**
     * All default to 0 from the arguments; an itemId above 0 asks for that lesson to be opened and
     * downloaded.
     */
    private int goodsId, productId, itemId;//根据productId和goods去数据库里查询数据
    private String selectedVideoUrl;
    private int selectedIndex;
    private int productType;
    public MyTopLoadingDialog loading_dialog;
    /**
     * Reassigned per video lesson in setData, so afterwards both hold the values of the last video
     * lesson.
     */
    long totalSize;//下载文件的总大小
    long videoPercent;//下载文件的百分比

    private int stageId = 0;
    private int categoryId = 0;

    /**
     * Message what 0 reloads through getData; any other what value is ignored. getData removes
     * pending 0 messages once videos are found.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what==0){
                getData();
            }
        }
    };

    /**
     * Reopens the Realm helper when it is null or closed, as it is after onDestroyView.
     */
    private void getData() {
        try {
            if (realmHelper == null || realmHelper.isClosed()) {
                realmHelper = new MyRealmHelper(getContext());
            }
            items = realmHelper.queryItemModelBygoodsId(productId, goodsId, stageId, categoryId, (Integer) SPUtils.get(Constant.userid, 0));
            // No lessons: download-all is disabled and the empty layout shows; the loading dialog
            // is not hidden on this path.
            if (items.size() == 0) {
                if (downloadAllButton!=null) {
                    downloadAllButton.setEnabled(false);
                }
                if (emptyLayout!=null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // The list counts as empty only when no item has a video URL.
                boolean hasVideo = false;
                for (ItemModel item : items) {
                    if (!TextUtils.isEmpty(item.realmGet$videoUrl())) {
                        hasVideo = true;
                        break;
                    }
                }
                if (!hasVideo) {
                    if (downloadAllButton!=null) {
                        downloadAllButton.setEnabled(false);
                    }
                    if (emptyLayout!=null) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (downloadAllButton!=null) {
                        downloadAllButton.setEnabled(true);
                    }
                    if (emptyLayout!=null) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    //隐藏掉加载框
                    if (loading_dialog!=null) {
                        // Hidden only on this path, when at least one lesson has a video.
                        loading_dialog.hide();
                    }
                    if (handler!=null) {
                        handler.removeMessages(0);
                    }
                    setData();
                }
            }
        }catch (Exception e){
            // Exceptions are reported to the crash reporter and printed, not rethrown, so the
            // views keep whatever state they had reached.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }


    }

    private void initView(View view) {
        downloadListView = (ListView) view.findViewById(R.id.lv_download);
        downloadAllButton = (TextView) view.findViewById(R.id.tv_downloadallvedio);
        phoneBlockText = (TextView) view.findViewById(R.id.tv_phoneblock);
        availableBlockText = (TextView) view.findViewById(R.id.tv_availableblock);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nothing1);

        // Total space is read from internal storage and free space from external storage.
        long totalMemorySize = FilesUtils.getTotalInternalMemorySize();
        long availableBlockSize = FilesUtils.getAvailableExternalMemorySize();
        String totalMemoryInfo = FilesUtils.getPrintSize(totalMemorySize);
        String availableInfo = FilesUtils.getPrintSize(availableBlockSize);
        phoneBlockText.setText("总空间" + totalMemoryInfo);
        availableBlockText.setText(",剩余可用空间" + availableInfo);
        realmHelper = new MyRealmHelper(getContext());
        downloadHelper = TorlevoDownloadSQLiteHelper.getInstance(getContext());
        downloadAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when setData built no video entries.
                if (downloadInfos.size() == 0) return;
                //1.文件列表缓存数据库中符合条件的数据
                for (int i = 0; i < downloadInfos.size(); i++) {
                    if (downloadHelper != null) {
                        // The isAdd check keeps a second press or a reload from inserting a
                        // duplicate table row.
                        if (!downloadHelper.isAdd(downloadInfos.get(i))) {
                            downloadHelper.insert(downloadInfos.get(i));
                        }
                    }
                    PolyvDownloader downloader = PolyvDownloaderManager.getTorlevoDownloader(downloadInfos.get(i).getVid(), downloadInfos.get(i).getBitrate(), downloadInfos.get(i).getFileType());

                    // Only idle downloaders are started, so entries already running are not
                    // restarted.
                    if (!downloader.isDownloading()) {
                        downloader.start(MyApplication.getContext());
                    }

                }

                // Disabled and greyed after one press; getData enables it again when a reload
                // finds videos.
                downloadAllButton.setEnabled(false);
                downloadAllButton.setTextColor(Color.parseColor("#666666"));
            }
        });
        // The first load runs synchronously while the view is still being created.
        getData();
    }

    /**
     * Rebuilds downloadInfos from scratch on every call; lessons with a null or empty video URL
     * get no entry.
     */
    private void setData() {
        downloadInfos = new ArrayList<TorlevoDownloadInfo>();
        // Reset so that a selection from an earlier call cannot survive a reload.
        selectedIndex = -1;
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).realmGet$videoUrl() != null) {
                if (TextUtils.isEmpty(items.get(j).realmGet$videoUrl())) {
                    continue;
                }
            } else {
                continue;
            }
            int runningTime = items.get(j).realmGet$runningTime();
            // The running time becomes a minutes label: 45 gives 45分钟.
            TorlevoDownloadInfo newDownloadInfo = new TorlevoDownloadInfo(items.get(j).realmGet$videoUrl(), runningTime + "分钟", 0, 1, items.get(j).realmGet$itemName(), 0,items.get(j).realmGet$productId(),items.get(j).realmGet$goodsId(),items.get(j).realmGet$stageId(),items.get(j).realmGet$categoryId());
            totalSize = items.get(j).realmGet$vedioSize();
            videoPercent = items.get(j).realmGet$videoPercent();
            newDownloadInfo.setPercent(videoPercent);
            newDownloadInfo.setTotal(totalSize);
            downloadInfos.add(newDownloadInfo);
            // Example: lessons [A with no video, B with video and id 7, C with video] and itemId 7
            // give entries [B, C], so selectedIndex is 0 even though B is lesson 1.
            if (itemId > 0) {
                if (items.get(j).realmGet$itemId() == itemId) {
                    selectedVideoUrl = items.get(j).realmGet$videoUrl();
                    // selectedIndex is an index into downloadInfos, matching the adapter used
                    // by performItemClick.
                    selectedIndex = downloadInfos.size() - 1;
                }
            }
        }
        if (downloadInfos.size() > 0) {
            if (emptyLayout!=null) {
                emptyLayout.setVisibility(View.GONE);
            }

            // The adapter takes stage and category from the first lesson in items, not from the
            // arguments.
            int stageId=items.get(0).realmGet$stageId();
            int categoryId=items.get(0).realmGet$categoryId();

            listAdapter = new TorlevoDownloadListViewAdapter(downloadInfos, productId,goodsId,stageId,categoryId,  getContext(), downloadListView, downloadAllButton, realmHelper,false);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            downloadListView.setAdapter(listAdapter);

        } else {
            if (emptyLayout!=null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        //跳转到指定位置并直接下载

        if (itemId > 0) {
            // A negative index means the list is empty or has no video lesson with that id, so
            // nothing is clicked.
            if (selectedIndex < 0) {//列表是空的，或列表中没有该条目
                return;
            }
            // Runs on the main thread after 1500 ms, since setData is only called from
            // onCreateView or the handler.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //保利威列表控件
                    listAdapter.performItemClick(selectedIndex);
                }
            }, 1500);
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments must not be null; each missing key falls back to 0.
        goodsId = getArguments().getInt("goodsId", 0);
        productId = getArguments().getInt("productId", 0);
        productType = getArguments().getInt("productType", 0);
        itemId = getArguments().getInt("itemId", 0);
        stageId = getArguments().getInt("stageId", 0);
        categoryId = getArguments().getInt("categoryId", 0);
        loading_dialog = new MyTopLoadingDialog(getContext());

        View view = inflater.inflate(R.layout.fragment_shi_pin, container, false);
        initView(view);
        return view;
    }






    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closed here; getData reopens a helper if it runs again.
        if (realmHelper != null && !realmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
        if (handler!=null){
            handler.removeMessages(0);
            // Cleared so later code skips it through its null checks.
            handler=null;
        }

    }

}
