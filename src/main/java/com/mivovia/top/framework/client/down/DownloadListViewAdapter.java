/*
 * Lists video download tasks driven by the Polyv downloader SDK. onBindViewHolder turns the stored
 * current and total sizes into a whole percent and looks up the SDK downloader for the vid,
 * bitrate and file type. It attaches speed, progress and start listeners tied to that holder,
 * picks a status and icon, and installs a tap handler that pauses or resumes. Listener callbacks
 * write progress through the shared static SQLite helper and update the holder's views directly.
 * Completion is forwarded to a static DownloadSuccessListener. Row state lives in the text of
 * statusText: the tap handler compares it against the four status strings to choose the next
 * action.
 */
package com.mivovia.top.framework.client.down;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.utils.TorlevoErrorMessageUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

/*
 * 保利威点播下载列表适配器
 * */
public class DownloadListViewAdapter extends RecyclerView.Adapter<DownloadListViewAdapter.ViewHolder> {


    private List<TorlevoDownloadInfo> downloadInfos;
    private Context context;

    private static final String TAG = "DownloadListViewAdapter";
    /**
     * Static fields are shared by every adapter instance and by the static listener classes, which
     * have no outer reference. Each constructor overwrites them, so the latest adapter's values
     * apply everywhere.
     */
    private static Context appContext;
    //用于记录下载进度
    private static TorlevoDownloadSQLiteHelper downloadDb;

    private PullToRefreshRecyclerView recyclerView;
    private static DownloadSuccessListener successListener;
    /**
     * These strings are both displayed and compared in DownloadOnClickListener, so they act as the
     * row's state values; editing one changes how taps are interpreted.
     */
    private static final String statusDownloading = "正在下载", statusPaused = "暂停下载",
            statusWaiting = "等待下载", statusFinished = "已下载";

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout startButton;
        ImageView startIcon;
        TextView seriText;
        TextView sizeText;
        TextView speedText;
        TextView statusText;
        TextView titleText;
        ProgressBar progressBar;
        TextView deleteText;

        public ViewHolder(View convertView) {
            super(convertView);
            startButton = (FrameLayout) convertView.findViewById(R.id.fl_start);
            startIcon = (ImageView) convertView.findViewById(R.id.iv_start);
            seriText = (TextView) convertView.findViewById(R.id.tv_seri);
            sizeText = (TextView) convertView.findViewById(R.id.tv_size);
            speedText = (TextView) convertView.findViewById(R.id.tv_speed);
            statusText = (TextView) convertView.findViewById(R.id.tv_status);
            titleText = (TextView) convertView.findViewById(R.id.tv_title);
            progressBar = (ProgressBar) convertView.findViewById(R.id.pb_progress);
            deleteText = (TextView) convertView.findViewById(R.id.tv_delete);
        }

        /**
         * Runs on every bind and gives the downloader new listeners carrying this holder, its
         * position and the shared list.
         */
        public void setDownloadListener(PolyvDownloader downloader, TorlevoDownloadInfo downloadInfo, int index_, List<TorlevoDownloadInfo> infos) {
            downloader.setTorlevoDownloadSpeedListener(new MyDownloadSpeedListener(recyclerView, this, downloader, index_));
            downloader.setTorlevoDownloadProressListener(new MyDownloadListener(context, recyclerView, this, downloadInfo, index_, infos));
            downloader.setTorlevoDownloadStartListener(new MyDownloaderStartListener(recyclerView, this, index_));
        }

    }

    /**
     * Keeps the holder weakly but the downloader strongly, and shows speed only while that
     * downloader reports it is downloading.
     */
    private static class MyDownloadSpeedListener implements IPolyvDownloaderSpeedListener {
        private WeakReference<PullToRefreshRecyclerView> recyclerRef;
        private WeakReference<DownloadListViewAdapter.ViewHolder> holderRef;
        private PolyvDownloader downloader;
        private int position;

        public MyDownloadSpeedListener(PullToRefreshRecyclerView recyclerView, ViewHolder viewHolder, PolyvDownloader torlevoDownloader, int position) {
            this.recyclerRef = new WeakReference<>(recyclerView);
            this.holderRef = new WeakReference<>(viewHolder);
            this.downloader = torlevoDownloader;
            this.position = position;
        }

        @Override
        public void onSpeed(int speed) {
            if (isAlive() && downloader.isDownloading()) {
                holderRef.get().speedText.setText(Formatter.formatShortFileSize(appContext, speed) + "/S");
            }
        }

        /**
         * Returns true unconditionally, so the guarded view updates always run.
         */
        private boolean isAlive() {
            return true;
        }
    }

    private static class MyDownloaderStartListener implements IPolyvDownloaderStartListener {
        private WeakReference<PullToRefreshRecyclerView> recyclerRef;
        private WeakReference<DownloadListViewAdapter.ViewHolder> holderRef;
        private int position;

        public MyDownloaderStartListener(PullToRefreshRecyclerView recyclerView, ViewHolder viewHolder, int position) {
            this.recyclerRef = new WeakReference<>(recyclerView);
            this.holderRef = new WeakReference<>(viewHolder);
            this.position = position;
        }

        @Override
        public void onStart() {
            if (isAlive()) {
                holderRef.get().startIcon.setImageResource(R.mipmap.xz_blue);
                holderRef.get().statusText.setText(statusDownloading);
                holderRef.get().statusText.setSelected(false);
            }
        }

        private boolean isAlive() {
            return true;
        }
    }

    /**
     * info is the same object held in the adapter's list, so setPercent and setTotal here are what
     * the next bind reads.
     */
    private static class MyDownloadListener implements IPolyvDownloaderProgressListener {
        private WeakReference<Context> contextRef;
        private WeakReference<PullToRefreshRecyclerView> recyclerRef;
        private WeakReference<DownloadListViewAdapter.ViewHolder> holderRef;
        private TorlevoDownloadInfo info;
        private int position;
        private long lastDownloaded;
        private List<TorlevoDownloadInfo> infos;

        MyDownloadListener(Context context, PullToRefreshRecyclerView recyclerView, ViewHolder viewHolder, TorlevoDownloadInfo downloadInfo, int index_, List<TorlevoDownloadInfo> infos) {
            this.contextRef = new WeakReference<>(context);
            this.recyclerRef = new WeakReference<>(recyclerView);
            this.holderRef = new WeakReference<>(viewHolder);
            this.info = downloadInfo;
            this.position = index_;
            this.infos = infos;
        }

        @Override
        public void onDownload(long current, long total) {
            // Remembers the latest total so onDownloadSuccess can mark the record complete with
            // percent equal to total.
            this.lastDownloaded = total;
            // 更新下载进度和总大小
            info.setPercent(current);
            info.setTotal(total);
            downloadDb.update(info, current, total);
            if (isAlive()) {
                // Whole percent, for example current 512 and total 2048 give 25.
                final int progress = (int) (current * 100 / total);
                holderRef.get().progressBar.setProgress(progress);
            }
        }

        @Override
        public void onDownloadSuccess() {
            // 如果丢失了当前时间段的下载信息，则创建一个假的文件信息
            if (lastDownloaded == 0) {
                lastDownloaded = 1;
            }
            info.setPercent(lastDownloaded);
            info.setTotal(lastDownloaded);
            downloadDb.update(info, lastDownloaded, lastDownloaded);
            if (isAlive()) {
                holderRef.get().statusText.setText(statusFinished);
                holderRef.get().statusText.setSelected(false);

                holderRef.get().startIcon.setImageResource(R.mipmap.wc);
                holderRef.get().progressBar.setVisibility(View.GONE);
                holderRef.get().speedText.setVisibility(View.GONE);
                // Hands the finished record to the static success listener, if one is set.
                notifySuccess(position);
            }
        }

        /**
         * 下载失败监听
         *
         * @param cause 具体查看 {@link PolyvDownloaderErrorReason}
         */
        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason cause) {
            // The failure leaves the row in the paused state, so the next tap restarts the
            // download. The network message written to speedText is immediately replaced by
            // setDownloadedSize with the downloaded size.
            if (isAlive()) {
                holderRef.get().statusText.setText(statusPaused);
                holderRef.get().statusText.setSelected(true);

                holderRef.get().startIcon.setImageResource(R.mipmap.yc);
                holderRef.get().speedText.setText("网络异常，请检查网络后重新下载");
                setDownloadedSize(info, holderRef.get().speedText);
                int downloadType = info.getFileType();
                // Task number is 1-based: position 0 reads as the first task.
                String causeMessage = "第" + (position + 1) + "个任务";
                causeMessage += TorlevoErrorMessageUtils.getDownloaderErrorMessage(cause.getType(), downloadType);
                causeMessage += "(error code " + cause.getType().getCode() + ")";

                // Builds the dialog from the adapter's context, which must be one that can show a
                // dialog, such as an Activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get());
                builder.setTitle("错误");
                builder.setMessage(causeMessage);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }


        private boolean isAlive() {
            return true;
        }

        private void notifySuccess(int position) {

            if (successListener != null) {
                successListener.onDownloadSuccess(info);
            }
        }

    }

    // 设置点播下载完成监听器
    public void setDownloadSuccessListener(DownloadSuccessListener listener) {
        // Writes the static field, so the listener applies to callbacks from every adapter
        // instance.
        this.successListener = listener;
    }

    /**
     * Must run before any listener fires, since callbacks use appContext and downloadDb. The
     * passed context is also kept for inflating views and showing dialogs.
     */
    public DownloadListViewAdapter(List<TorlevoDownloadInfo> downloadInfos, Context context, PullToRefreshRecyclerView recyclerView) {
        this.downloadInfos = downloadInfos;
        this.context = context;
        this.appContext = context.getApplicationContext();
        this.recyclerView = recyclerView;
        downloadDb = TorlevoDownloadSQLiteHelper.getInstance(this.context);
        initialize();
    }

    /**
     * Estimates the downloaded bytes by applying the whole percent to the file size. For example,
     * current 300 of total 1000 gives 30, and a file size of 5,000,000 shows 1,500,000 bytes. A
     * total of 0 shows 0.
     */
    private static void setDownloadedSize(TorlevoDownloadInfo info, TextView textView) {
        long current = info.getPercent(); // 当前已下载大小
        long total = info.getTotal(); // 视频大小
        int progress = 0;
        if (total != 0) {
            progress = (int) (current * 100 / total); // 下载进度
        }
        long size = info.getFilesize() * progress / 100;
        textView.setText(Formatter.formatFileSize(appContext, size));
    }

    //设置下载信息
    private class DownloadOnClickListener implements View.OnClickListener {
        private TorlevoDownloadInfo info;
        private ImageView icon;
        private TextView statusText;
        private TextView sizeText;

        public DownloadOnClickListener(TorlevoDownloadInfo info, ImageView icon, TextView statusText, TextView sizeText) {
            this.info = info;
            this.icon = icon;
            this.statusText = statusText;
            this.sizeText = sizeText;
        }

        @Override
        public void onClick(View v) {
            String vid = info.getVid();
            int bitrate = info.getBitrate();
            int downloadType = info.getFileType();
            // The downloader is looked up again on each tap from the record's vid, bitrate and
            // type.
            PolyvDownloader torlevoDownloader = PolyvDownloaderManager.getTorlevoDownloader(vid, bitrate, downloadType);

            // A finished row ignores taps.
            if (statusText.getText().equals(statusFinished)) { // 已下载

            } else if (statusText.getText().equals(statusDownloading) //正在下载
                    || statusText.getText().equals(statusWaiting)) { // 等待下载
                // 暂停下载
                statusText.setText(statusPaused);
                statusText.setSelected(true);
                icon.setImageResource(R.mipmap.zt);
                torlevoDownloader.stop();
                // 更新已下载大小
                setDownloadedSize(info, sizeText);
            } else { // 暂停下载
                // Any other status is treated as paused and starts the download.
                statusText.setText(statusDownloading);
                statusText.setSelected(false);
                icon.setImageResource(R.mipmap.xz_blue);
                // 继续下载
                torlevoDownloader.start(context);
                // 查看是否处于等待队列
                if (!torlevoDownloader.isDownloading()
                        && PolyvDownloaderManager.isWaitingDownload(vid, bitrate, downloadType)) {
                    icon.setImageResource(R.mipmap.zt);
                    statusText.setText(statusWaiting);
                    statusText.setSelected(true);
                }
            }
        }
    }

    /**
     * 点播下载完成监听器
     */
    public interface DownloadSuccessListener {
        void onDownloadSuccess(TorlevoDownloadInfo info);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are stable only while the list order is unchanged.
        return position;
    }

    private void initialize() {
    }

    @Override
    public int getItemCount() {
        return downloadInfos.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout params are not resolved against the
        // RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.item_downing_recyclerview, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TorlevoDownloadInfo info = downloadInfos.get(position);
        String vid = info.getVid();
        int bitrate = info.getBitrate();
        long current = info.getPercent(); // 当前已下载大小
        long total = info.getTotal(); // 视频大小
        String title = info.getTitle(); // 视频名称
        long filesize = info.getFilesize(); // 文件大小
        int downloadType = info.getFileType();


        // Stays 0 when total is 0, meaning size unknown.
        int progress = 0;
        if (total != 0) {
            progress = (int) (current * 100 / total); // 下载进度
        }

        // Fetched for this record's vid, bitrate and type; the listeners installed below are
        // attached to it.
        PolyvDownloader downloader = PolyvDownloaderManager.getTorlevoDownloader(vid, bitrate, downloadType);
        holder.setDownloadListener(downloader, info, position, downloadInfos);
        // 重置视图
        holder. progressBar.setVisibility(View.VISIBLE);
        holder.speedText.setVisibility(View.VISIBLE);
        holder.statusText.setSelected(false);
        // Order decides the state. Completion wins over SDK state, then an active download, then
        // the SDK wait queue, then stored progress. With progress 0 the row is paused; with
        // progress 1 to 99 it shows waiting, with the partial size plus "/S" in the speed view.
        // The last branch is reached only for progress outside 0 to 100.
        if (progress == 100) { // 已下载完成
            holder.startIcon.setImageResource(R.mipmap.wc);
            holder.statusText.setText(statusFinished);
            holder.progressBar.setVisibility(View.GONE);
            holder.speedText.setVisibility(View.GONE);
        } else if (downloader.isDownloading()) { // 正在下载
            holder.startIcon.setImageResource(R.mipmap.xz_blue);
            holder.statusText.setText(statusDownloading);
            holder.speedText.setText("0.00B/S");
        } else if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate, downloadType)) { // 等待下载
            holder.startIcon.setImageResource(R.mipmap.zt);
            holder.statusText.setText(statusWaiting);
            holder.statusText.setSelected(true);
            holder.speedText.setText(Formatter.formatFileSize(context, (progress * filesize / 100)));
        }  else if (progress == 0) { // 暂停下载
            holder.startIcon.setImageResource(R.mipmap.xiazai1);
            holder.statusText.setText(statusPaused);
            holder.statusText.setSelected(true);
            holder.sizeText.setText(Formatter.formatFileSize(context, filesize));
            holder.speedText.setText(Formatter.formatFileSize(context, progress * filesize / 100));
        }else if(progress > 0 && progress <100){
            holder.startIcon.setImageResource(R.mipmap.zt);
            holder.statusText.setText(statusWaiting);
            holder.sizeText.setText(Formatter.formatFileSize(context, filesize));
            holder.statusText.setSelected(true);
            holder.speedText.setText(Formatter.formatFileSize(context, progress * filesize / 100) + "/S");
        } else { // 暂停下载
            holder.startIcon.setImageResource(R.mipmap.xiazai1);
            holder.statusText.setText(statusPaused);
            holder.statusText.setSelected(true);
            holder.speedText.setText(Formatter.formatFileSize(context, (progress * filesize / 100)));
        }

        // 利用ViewHolder装填数据
        int seri = position+1;
        if(seri <10){
            holder.seriText.setText("0"+seri);
        }else {
            holder.seriText.setText(""+seri);
        }
        holder.titleText.setText(title);
        // Runs after every branch, so sizeText always ends up showing the full file size.
        holder.sizeText.setText(Formatter.formatFileSize(context, filesize));
        holder.progressBar.setProgress(progress);

        // speedText is passed as the size view, so a pause writes the downloaded size into the
        // speed slot.
        holder.startButton.setOnClickListener(new DownloadOnClickListener(info,holder.startIcon,
                holder.statusText, holder.speedText));

    }
}
