/*
 * Drives list rows for download tasks, each found in the downloader manager by its vid, bitrate
 * and file type. A ProgressListener per task writes progress back into the task object and the
 * download database, announces it on the event bus and refreshes the list; on success it updates
 * the local course database. Row progress always comes from percent over total, and row status is
 * chosen in the order finished, downloading, waiting, paused. Taps, pause-all, download-all and
 * delete-all change the downloaders and then refresh.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.CurrDownLoadPrecentBean;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.utils.TorlevoErrorMessageUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/*
 * 保利威点播下载列表（ListView）：点一行开始或暂停它的下载；进度记进下载库，下完后本地课程库里的课时标为已下载，课程记下已下载课时数。
 * 下载中列表（downloadingList）里下完的任务离开列表。
 */
public class TorlevoDownloadListViewAdapter extends BaseAdapter {
    /**
     * Status texts for the four row states chosen in getView.
     */
    private static final String statusDownloading = "正在下载", statusPaused = "暂停下载",
            statusWaiting = "等待下载", statusFinished = "已下载";
    private final List<TorlevoDownloadInfo> downloadInfos;
    private final Context context;
    private final MyRealmHelper realmHelper;
    /**
     * When true, tasks are removed from the list as they finish.
     */
    private final boolean downloadingList;
    private final TorlevoDownloadSQLiteHelper downloadDb;

    public TorlevoDownloadListViewAdapter(List<TorlevoDownloadInfo> downloadInfos, int productId, int goodsId, int stageId, int categoryId,
                                          Context context, ListView listView, TextView textView, MyRealmHelper realmHelper, boolean downloadingList) {
        this.downloadInfos = downloadInfos;
        this.context = context;
        this.realmHelper = realmHelper;
        this.downloadingList = downloadingList;
        downloadDb = TorlevoDownloadSQLiteHelper.getInstance(context);
        // 每个任务都挂上监听，列表外（没画出来）的行下完也会记下来
        for (TorlevoDownloadInfo info : downloadInfos) {
            downloader(info).setTorlevoDownloadProressListener(new ProgressListener(info));
        }
    }

    /**
     * Every method here looks up a task's downloader by these same three values of the task.
     */
    private static PolyvDownloader downloader(TorlevoDownloadInfo info) {
        return PolyvDownloaderManager.getTorlevoDownloader(info.getVid(), info.getBitrate(), info.getFileType());
    }

    private static int progress(TorlevoDownloadInfo info) {
        // percent holds bytes downloaded (onDownload stores current there), so 512 of 2048 bytes
        // gives 25; a zero total gives 0 instead of dividing by zero.
        return info.getTotal() == 0 ? 0 : (int) (info.getPercent() * 100 / info.getTotal());
    }

    private class ProgressListener implements IPolyvDownloaderProgressListener {
        /**
         * The same object the list holds, so what this listener writes shows in the next getView.
         */
        private final TorlevoDownloadInfo info;

        ProgressListener(TorlevoDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onDownload(long current, long total) {
            // The in-memory task is updated first so progress() and getView see the new numbers,
            // then its database row is updated to match.
            info.setPercent(current);
            info.setTotal(total);
            downloadDb.update(info, current, total);
            CurrDownLoadPrecentBean bean = new CurrDownLoadPrecentBean();
            bean.setPercent(progress(info));
            bean.setTitle(info.getTitle());
            // Other screens receive the percentage and title of this task through the event bus.
            EventBus.getDefault().post(bean);
            notifyDataSetChanged();
        }

        @Override
        public void onDownloadSuccess() {
            // 视频和音频的任务一样建，按地址对上哪一个就标哪一个
            boolean ownHelper = realmHelper == null || realmHelper.isClosed();
            MyRealmHelper helper = ownHelper ? new MyRealmHelper(context) : realmHelper;
            int userId = SPUtils.get(Constant.userid, 0);
            helper.updateVedioItemModel(info.getProductId(), info.getGoodsId(), info.getStageId(), info.getCategoryId(), info.getVid(), true, info.getTotal(), info.getTotal(), userId);
            helper.updateAudioItemModel(info.getProductId(), info.getGoodsId(), info.getStageId(), info.getCategoryId(), info.getVid(), true, info.getTotal(), info.getTotal(), userId);
            // 课程上记下已下载的课时数和大小（已下载列表按它列出课程），同已下载页重算时一样
            int count = 0;
            long size = 0;
            for (ItemModel item : helper.queryItemModelBygoodsId(info.getProductId(), info.getGoodsId(), info.getStageId(), info.getCategoryId(), userId)) {
                // An item counts once when its video, its audio or both are downloaded, while size
                // adds each downloaded part: video downloaded at 10 MB and audio not gives count 1
                // and size 10 MB.
                count += item.realmGet$vedioHasDownload() || item.realmGet$audioHasDownload() ? 1 : 0;
                size += (item.realmGet$vedioHasDownload() ? item.realmGet$vedioSize() : 0) + (item.realmGet$audioHasDownload() ? item.realmGet$audioSize() : 0);
            }
            GoodsModel goods = helper.queryGoodsModelBygoodsId(info.getProductId(), info.getGoodsId(), userId, info.getStageId(), info.getCategoryId());
            // Without a stored course record for these ids, the count and size are not saved.
            if (goods != null) {
                helper.updateGoodsModel(info.getProductId(), info.getGoodsId(), goods.realmGet$goodsIduserId(), count, size, userId);
            }
            if (ownHelper) {
                // Only a helper opened in this callback is closed; the adapter's own one is left
                // as it was.
                helper.closeRealm();
            }
            if (downloadingList) {
                // Removes by equals; in a list that is not the downloading list a finished task
                // stays and shows as finished.
                downloadInfos.remove(info);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason cause) {
            // A failure only shows a message built from the error type and file type; the task
            // stays in the list for another tap.
            ToastUtils.showToast(info.getTitle() + TorlevoErrorMessageUtils.getDownloaderErrorMessage(cause.getType(), info.getFileType()));
            notifyDataSetChanged();
        }
    }

    /** 点一行：没下完的开始下载（先记进下载库），正在下或排队的暂停。 */
    public void performItemClick(int position) {
        TorlevoDownloadInfo info = downloadInfos.get(position);
        PolyvDownloader downloader = downloader(info);
        // A finished task ignores taps, so it is neither restarted nor stopped.
        if (progress(info) == 100) {
            return;
        }
        // Queued tasks count as active, so a tap stops both a running and a waiting download.
        if (downloader.isDownloading() || PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate(), info.getFileType())) {
            downloader.stop();
        } else {
            // The database row is created once, on the first start, so later progress updates have
            // a record to change.
            if (!downloadDb.isAdd(info)) {
                downloadDb.insert(info);
            }
            // A new listener replaces the one set in the constructor before each start.
            downloader.setTorlevoDownloadProressListener(new ProgressListener(info));
            downloader.start(context);
        }
        notifyDataSetChanged();
    }

    /**
     * Stops every task, whether running, queued or already stopped.
     */
    public void pauseAll() {
        for (TorlevoDownloadInfo info : downloadInfos) {
            downloader(info).stop();
        }
        notifyDataSetChanged();
    }

    /**
     * Starts only unfinished tasks; unlike performItemClick it neither inserts database rows nor
     * attaches listeners, relying on those set in the constructor.
     */
    public void downloadAll() {
        for (TorlevoDownloadInfo info : downloadInfos) {
            if (progress(info) < 100) {
                downloader(info).start(context);
            }
        }
        notifyDataSetChanged();
    }

    /** 清空列表：删掉每个任务的文件和它在下载库里的记录。 */
    public void deleteAllTask() {
        // Loops over a copy and empties the list in one step afterwards; each file is removed
        // through the downloader that the clear call returns.
        for (TorlevoDownloadInfo info : new ArrayList<>(downloadInfos)) {
            PolyvDownloaderManager.clearTorlevoDownload(info.getVid(), info.getBitrate(), info.getFileType()).deleteVideo();
            downloadDb.delete(info);
        }
        downloadInfos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return downloadInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return downloadInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when tasks are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row view when given; otherwise a new one is inflated without a
        // parent.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_downing_recyclerview, null);
        TorlevoDownloadInfo info = downloadInfos.get(position);
        PolyvDownloader downloader = downloader(info);
        int progress = progress(info);
        ImageView startIcon = view.findViewById(R.id.iv_start);
        TextView statusText = view.findViewById(R.id.tv_status);
        // The serial number set below is padded to two digits up to 9: position 0 shows 01,
        // position 9 shows 10.
        ProgressBar progressBar = view.findViewById(R.id.pb_progress);
        ((TextView) view.findViewById(R.id.tv_seri)).setText(position < 9 ? "0" + (position + 1) : "" + (position + 1));
        ((TextView) view.findViewById(R.id.tv_title)).setText(info.getTitle());
        ((TextView) view.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(context, info.getTotal()));
        ((TextView) view.findViewById(R.id.tv_speed)).setText(progress + "%");
        progressBar.setProgress(progress);
        // A finished row hides its bar.
        progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
        if (progress == 100) {
            startIcon.setImageResource(R.mipmap.wc);
            statusText.setText(statusFinished);
        } else if (downloader.isDownloading()) {
            startIcon.setImageResource(R.mipmap.xz_blue);
            statusText.setText(statusDownloading);
        } else if (PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate(), info.getFileType())) {
            startIcon.setImageResource(R.mipmap.zt);
            statusText.setText(statusWaiting);
        } else {
            startIcon.setImageResource(R.mipmap.xiazai1);
            statusText.setText(statusPaused);
        }
        // Only the start area takes taps, and the listener keeps the position from this bind.
        view.findViewById(R.id.fl_start).setOnClickListener(v -> performItemClick(position));
        return view;
    }
}
