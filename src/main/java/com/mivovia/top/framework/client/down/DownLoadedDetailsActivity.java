/*
 * Loads one course record and its item rows for the current user from the local realm, keeps only
 * items with a video or audio download, and shows them through DownloadedDetailAdapter. Edit,
 * select-all and delete all go through choose, which writes one chooseState to every item, updates
 * the checkbox and count, and refreshes the list. Deleting matches download records to items by
 * URL, removes the files and records, resets the realm item and drops it from the shared list. The
 * realm helper is closed in onDestroy.
 */
package com.mivovia.top.framework.client.down;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.DownloadedDetailAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 一门已下载课程的课时：点视频、音频播放本地文件；“编辑”后勾选课时删除它们的下载。
 * extras：productId、goodsId、productType（stageId、categoryId 只随课时带着）。
 */
public class DownLoadedDetailsActivity extends BaseActivity {
    /** 课程存着的权益；没有时点课时先提示购买。 */
    public boolean hasRights;
    /**
     * Shared with the adapter; deleteChosen removes items from it, and the adapter sees the change
     * on the next refresh.
     */
    private final List<ItemModel> items = new ArrayList<>();
    /**
     * Opened in init, handed to the adapter and closed in onDestroy.
     */
    private MyRealmHelper realmHelper;
    private DownloadedDetailAdapter adapter;
    private boolean editMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloaded_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Missing extras default to 0; the user id comes from shared preferences and scopes both
        // realm queries.
        int productId = getIntent().getIntExtra("productId", 0);
        int goodsId = getIntent().getIntExtra("goodsId", 0);
        int userId = SPUtils.get(Constant.userid, 0);
        realmHelper = new MyRealmHelper(this);
        List<GoodsModel> goods = realmHelper.queryGoodsModleByGId(productId, goodsId, userId);
        // When no record matches, an empty GoodsModel is used, so the title and hasRights take its
        // default values.
        GoodsModel goodsModel = goods.isEmpty() ? new GoodsModel() : goods.get(0);
        hasRights = goodsModel.realmGet$hasRights();
        ((TextView) findViewById(R.id.tv_title)).setText(goodsModel.realmGet$goodsName());
        for (ItemModel item : realmHelper.queryItemModelByPGUId(productId, goodsId, userId)) {
            if (item.realmGet$vedioHasDownload() || item.realmGet$audioHasDownload()) {
                items.add(item);
            }
        }
        TextView selectedText = findViewById(R.id.tv_select_count);
        CheckBox selectAll = findViewById(R.id.cb_all);
        View editLayout = findViewById(R.id.ll_edit);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadedDetailAdapter(realmHelper, goodsModel, items, getLayoutInflater(), this, this,
                getIntent().getIntExtra("productType", 0), selectedText, selectAll, 0);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_edit).setOnClickListener(v -> {
            // Entering edit mode sets every item to 1 (unchecked); leaving it sets every item to
            // 0.
            editMode = !editMode;
            editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
            choose(editMode ? 1 : 0, selectAll, selectedText);
        });
        // isChecked already holds the state after the click, so checking selects all items and
        // unchecking clears them.
        selectAll.setOnClickListener(v -> choose(selectAll.isChecked() ? 2 : 1, selectAll, selectedText));
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // deleteChosen does not refresh the view, so choose(1) follows to reset the remaining
            // items, the checkbox, the count and the list.
            deleteChosen(userId);
            choose(1, selectAll, selectedText);
        });
    }

    /** chooseState：0 不在编辑，1 未选，2 已选。 */
    private void choose(int state, CheckBox selectAll, TextView selectedText) {
        // Selection is all-or-nothing here: with 5 items, state 2 shows 已选择5条 and any other state
        // shows 0.
        for (ItemModel item : items) {
            item.realmSet$chooseState(state);
        }
        selectAll.setChecked(state == 2);
        selectedText.setText("已选择" + (state == 2 ? items.size() : 0) + "条");
        adapter.notifyDataSetChanged();
    }

    /** 勾选的课时：删掉视频、音频文件和下载记录，本地课程库里改回未下载。 */
    private void deleteChosen(int userId) {
        TorlevoDownloadSQLiteHelper downloadDb = TorlevoDownloadSQLiteHelper.getInstance(this);
        // All download records are read once and searched for each chosen item.
        List<TorlevoDownloadInfo> infos = downloadDb.getAll();
        // Iterates over a copy because chosen items are removed from items inside the loop, which
        // would otherwise throw ConcurrentModificationException.
        for (ItemModel item : new ArrayList<>(items)) {
            if (item.realmGet$chooseState() != 2) {
                continue;
            }
            for (TorlevoDownloadInfo info : infos) {
                // A record matches when its vid equals either the video or the audio URL, so both
                // downloads of an item are removed.
                if (info.getVid().equals(item.realmGet$videoUrl()) || info.getVid().equals(item.realmGet$audioUrl())) {
                    PolyvDownloaderManager.clearTorlevoDownload(info.getVid(), info.getBitrate(), info.getFileType()).deleteVideo();
                    downloadDb.delete(info);
                }
            }
            realmHelper.updateVAItem(item.realmGet$productId(), item.realmGet$goodsId(), item.realmGet$stageId(), item.realmGet$categoryId(),
                    item.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, userId);
            items.remove(item);
        }
    }

    @Override
    public void intData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realmHelper.closeRealm();
    }
}
