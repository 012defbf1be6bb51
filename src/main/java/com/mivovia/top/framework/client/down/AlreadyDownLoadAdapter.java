/*
 * Combines three sources into one RecyclerView list: an optional first row built from the first
 * unfinished download, then the rows of the product child adapter, then those of the goods child
 * adapter. Each position is mapped to a view type and an offset position, and creating and binding
 * product and goods rows are passed to the child that owns them. Selection, edit mode, deletion
 * and the select listener are forwarded to both children, and the children's refreshes come back
 * through one shared observer.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;

import java.util.List;

/**
 * 已下载页的列表：有未完成的下载时先是一行“下载中”（点开下载中页面），然后是已下载的产品（按产品类型打开各自的页面），
 * 再是单独下载的课程。产品行和课程行交给 DownloadedSystemAdapter / DownloadedUnSystemAdapter 去画和删。
 */
public class AlreadyDownLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types of the combined list; the child adapters receive 1 or 2 as viewType in
     * onCreateViewHolder, not types of their own.
     */
    private static final int TYPE_DOWNLOADING = 0, TYPE_PRODUCT = 1, TYPE_GOODS = 2;
    private final List<TorlevoDownloadInfo> downloadInfos;
    private final Context context;
    private final LayoutInflater inflater;
    private final DownloadedSystemAdapter productAdapter;
    private final DownloadedUnSystemAdapter goodsAdapter;

    public interface onSelectListener {
        void onSelect();
    }

    public AlreadyDownLoadAdapter(List<TorlevoDownloadInfo> downloadInfos, List<ProductsModel> products, List<GoodsModel> goods,
                                  LayoutInflater inflater, Context context, boolean editMode) {
        this.downloadInfos = downloadInfos;
        this.context = context;
        this.inflater = inflater;
        productAdapter = new DownloadedSystemAdapter(products, inflater, context, editMode);
        goodsAdapter = new DownloadedUnSystemAdapter(goods, inflater, context, editMode);
        // 两个子适配器里勾选、删除后的刷新转到这个列表上
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        };
        productAdapter.registerAdapterDataObserver(observer);
        goodsAdapter.registerAdapterDataObserver(observer);
    }

    private int headerCount() {
        // Yields at most one header row however many downloads are unfinished; a null or empty
        // list gives 0.
        return downloadInfos == null || downloadInfos.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_DOWNLOADING;
        }
        // Example: with a header, 3 products and 2 goods, position 0 is the header, 1 to 3 are
        // products and 4 to 5 are goods.
        return position - headerCount() < productAdapter.getItemCount() ? TYPE_PRODUCT : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        return headerCount() + productAdapter.getItemCount() + goodsAdapter.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PRODUCT) {
            return productAdapter.onCreateViewHolder(parent, viewType);
        } else if (viewType == TYPE_GOODS) {
            return goodsAdapter.onCreateViewHolder(parent, viewType);
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_downing_recyclerview, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_PRODUCT) {
            // Converts to the child's own position; in the example above list position 2 binds
            // product 1.
            productAdapter.onBindViewHolder(holder, position - headerCount());
            return;
        } else if (viewType == TYPE_GOODS) {
            // Subtracts the header and all product rows; in the same example list position 5 binds
            // goods 1.
            goodsAdapter.onBindViewHolder(holder, position - headerCount() - productAdapter.getItemCount());
            return;
        }
        // Only the first unfinished download is shown, with only its own progress.
        TorlevoDownloadInfo info = downloadInfos.get(0);
        // percent holds downloaded bytes (the list adapter's onDownload stores current there), so
        // the share is bytes times 100 over the total, e.g. 30 of 120 gives 25; a zero total shows
        // 0 instead of dividing by zero.
        int progress = info.getTotal() == 0 ? 0 : (int) (info.getPercent() * 100 / info.getTotal());
        // The status text is read live from the downloader found by vid, bitrate and file type,
        // not from the stored info.
        boolean downloading = PolyvDownloaderManager.getTorlevoDownloader(info.getVid(), info.getBitrate(), info.getFileType()).isDownloading();
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(info.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_status)).setText(downloading ? "正在下载" : "暂停下载");
        ((TextView) holder.itemView.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(context, info.getTotal()));
        ((TextView) holder.itemView.findViewById(R.id.tv_speed)).setText(progress + "%");
        ((ProgressBar) holder.itemView.findViewById(R.id.pb_progress)).setProgress(progress);
        // Tapping the header opens the downloading page for the product and goods of that first
        // download.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, DownLoadingActivity.class);
            intent.putExtra("productId", info.getProductId());
            intent.putExtra("goodsId", info.getGoodsId());
            context.startActivity(intent);
        });
    }

    public void setIsSelectAll(boolean selectAll) {
        productAdapter.setIsSelectAll(selectAll);
        goodsAdapter.setIsSelectAll(selectAll);
    }

    /**
     * Sum of the checked rows in both children; the header row takes no part in selection.
     */
    public int getSelectSize() {
        return productAdapter.getSelectSize() + goodsAdapter.getSelectSize();
    }

    /** 删除勾选的产品和课程：文件、下载记录和本地课程库里的下载状态。 */
    public void deleteSelectedItems() {
        productAdapter.deleteSelectedItems();
        goodsAdapter.deleteSelectedItems();
    }

    public void setIsStartEdit(boolean editMode) {
        productAdapter.setIsStartEdit(editMode);
        goodsAdapter.setIsStartEdit(editMode);
    }

    public void setOnSelectListener(onSelectListener listener) {
        // Both children call the same listener, so the caller hears of any selection change
        // without knowing which section changed.
        productAdapter.setOnSelectListener(listener::onSelect);
        goodsAdapter.setOnSelectListener(listener::onSelect);
    }
}
