/*
 * Lists a goods item's audio files for download and shows the phone's storage space. onCreateView
 * reads the product, goods, stage, category and item ids from the arguments, then initView binds
 * the views, shows the sizes, opens the Realm and download-database helpers and calls getData.
 * getData queries the items, and setData turns each item with an audio URL into a
 * TorlevoDownloadInfo for TorlevoDownloadListViewAdapter. When the itemId argument matches a
 * listed item, that row is clicked after a delay. The download-all button records missing
 * downloads and starts the idle ones, and onDestroyView closes Realm.
 */
package com.mivovia.top.framework.client.down;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import com.allen.library.utils.SPUtils;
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
public class YinPinFragment extends Fragment {

    private List<ItemModel> items;
    private ListView downloadListView;
    /**
     * Holds only items with an audio URL, so its indexes can differ from those in items.
     */
    private List<TorlevoDownloadInfo> downloadInfos;
    private TextView downloadAllButton;
    private TorlevoDownloadListViewAdapter listAdapter;
    private int goodsId;
    private int productId;
    private int itemId;
    /**
     * Position in downloadInfos of the row for itemId, or -1 when no row matches.
     */
    private int targetPosition;
    private String audioUrl;
    MyRealmHelper realmHelper;
    private TorlevoDownloadSQLiteHelper dbHelper;
    private TextView totalSpaceText;
    private TextView availableSpaceText;
    /**
     * These keep the values of the last item processed by setData.
     */
    long audioSize;
    long audioPercent;
    private LinearLayout emptyLayout;
    private int stageId = 0;
    private int categoryId = 0;
    private int productType;

    /**
     * setData runs only when the query returns items, so with none the empty view keeps the
     * visibility it has in the layout.
     */
    private void getData() {
        try {
            int userId = (int) SPUtils.get(Constant.userid, 0);
            items = realmHelper.queryItemModelBygoodsId(productId, goodsId, stageId, categoryId, userId);
            if (items.size() != 0) {
                setData();
            }
        } catch (Exception e) {
            // The caught exception is reported to Bugly and printed, and the list stays unfilled.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    private void initView(View view) {
        downloadListView = (ListView) view.findViewById(R.id.lv_download);
        downloadAllButton = (TextView) view.findViewById(R.id.tv_downloadall);
        totalSpaceText = (TextView) view.findViewById(R.id.tv_phoneblock);
        availableSpaceText = (TextView) view.findViewById(R.id.tv_availableblock);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nothing1);
        // The total shown is internal storage, while the free space shown is external storage.
        long totalInternalMemorySize = FilesUtils.getTotalInternalMemorySize();
        long availableExternalMemorySize = FilesUtils.getAvailableExternalMemorySize();
        String totalInternalMemorySizeStr = FilesUtils.getPrintSize(totalInternalMemorySize);
        String availableExternalMemorySizeStr = FilesUtils.getPrintSize(availableExternalMemorySize);
        totalSpaceText.setText("总空间" + totalInternalMemorySizeStr);
        availableSpaceText.setText(",剩余可用空间" + availableExternalMemorySizeStr);
        //开启查询
        realmHelper = new MyRealmHelper(getContext());
        dbHelper = TorlevoDownloadSQLiteHelper.getInstance(getContext());
        getData();
        downloadAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no download infos, as when getData found no items and left the list null, a
                // tap does nothing.
                if (downloadInfos == null || downloadInfos.size() == 0) {
                    return;
                }
                for (int i = 0; i < downloadInfos.size(); i++) {
                    if (dbHelper != null) {
                        // Downloads already in the database are not inserted again, so repeated
                        // taps add no duplicate records.
                        if (!dbHelper.isAdd(downloadInfos.get(i))) {
                            dbHelper.insert(downloadInfos.get(i));
                        }
                    }

                    PolyvDownloader downloader = PolyvDownloaderManager.getTorlevoDownloader(downloadInfos.get(i).getVid(),
                            downloadInfos.get(i).getBitrate(), downloadInfos.get(i).getFileType());
                    // Only a downloader that is not running is started, using the application
                    // context.
                    if (!downloader.isDownloading()) {
                        downloader.start(MyApplication.getContext());
                    }
                }
                // After one pass the button is disabled and greyed out.
                downloadAllButton.setEnabled(false);
                downloadAllButton.setTextColor(Color.parseColor("#666666"));
            }
        });
    }

    private void setData() {
        // A fresh list is built on each call, and targetPosition is reset so an earlier match does
        // not carry over.
        downloadInfos = new ArrayList<>();
        targetPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            // Items with a null or empty audio URL get no row.
            if (items.get(i).realmGet$audioUrl() != null && !TextUtils.isEmpty(items.get(i).realmGet$audioUrl())) {
                int runningTime = items.get(i).realmGet$runningTime();
                // The duration label is the running time plus "分钟"; a running time of 12 becomes
                // "12分钟".
                TorlevoDownloadInfo downloadInfo1 = new TorlevoDownloadInfo(items.get(i).realmGet$audioUrl(), runningTime + "分钟", 0L, 1, items
                        .get(i).realmGet$itemName(),
                        0, items.get(i).realmGet$productId(), items.get(i).realmGet$goodsId(), items.get(i).realmGet$stageId(),
                        items.get(i).realmGet$categoryId());
                audioSize = items.get(i).realmGet$audioSize();
                audioPercent = items.get(i).realmGet$audioPercent();
                // The saved percent and size from Realm seed the row's progress.
                downloadInfo1.setPercent(audioPercent);
                downloadInfo1.setTotal(audioSize);

                downloadInfos.add(downloadInfo1);
                // An itemId of 0 means no row is to be clicked.
                if (itemId > 0) {
                    if (items.get(i).realmGet$itemId() == itemId) {
                        audioUrl = items.get(i).realmGet$audioUrl();
                        // targetPosition is the item's index in downloadInfos, the adapter's list.
                        targetPosition = downloadInfos.size() - 1;
                    }
                }
            }
        }
        if (downloadInfos.size() > 0) {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            // The adapter gets the stage and category of the first queried item, not the ids from
            // the arguments.
            int stageId1 = items.get(0).realmGet$stageId();
            int categoryId1 = items.get(0).realmGet$categoryId();
            listAdapter = new TorlevoDownloadListViewAdapter(downloadInfos, productId, goodsId, stageId1, categoryId1, getContext(),
                    downloadListView, downloadAllButton, realmHelper, false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
            downloadListView.setAdapter(listAdapter);
        } else {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        if (itemId > 0) {
            if (targetPosition < 0) {
                // Without a row for itemId, as always when there are no rows and listAdapter was
                // never built, there is nothing to click.
                return;
            }
            // The Handler is made on the thread running setData and the click waits 1500 ms; an
            // itemId matching the second listed row gives targetPosition 1.
            Handler handler = new Handler();
            //延迟操作
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //targetPosition为要点击的item位置
                    listAdapter.performItemClick(targetPosition);
                }
            }, 1500);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each missing argument falls back to 0.
        goodsId = getArguments().getInt("goodsId", 0);
        productId = getArguments().getInt("productId", 0);
        productType = getArguments().getInt("productType", 0);
        itemId = getArguments().getInt("itemId", 0);
        stageId = getArguments().getInt("stageId", 0);
        categoryId = getArguments().getInt("categoryId", 0);
        View view = inflater.inflate(R.layout.fragment_yin_pin, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Realm is closed only while open; a recreated view opens a new helper in initView.
        super.onDestroyView();
        //结束查询，关闭realm
        if (realmHelper != null) {
            if (!realmHelper.isClosed()) {
                realmHelper.closeRealm();
            }
        }
    }
}
