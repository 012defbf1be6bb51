/*
 * Lists downloaded goods and lets the user clear each one. Each row shows the goods name, lesson
 * counts, total size, a rounded cover and a product-type icon, and a row tap passes the bound
 * position to the listener. The clear action asks for confirmation first. On yes it lowers the
 * product totals (types above 2 only) and deletes every local file and download-table row whose
 * vid matches a lesson URL. It then resets the lesson and goods records to not downloaded, removes
 * the goods from the list and refreshes. The download table, the Realm helper and the goods list
 * are shared by all rows.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.utils.FilesUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.LinkedList;
import java.util.List;

/**
 * 已下载列表
 */
public class RecentDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every constructor call reassigns it and all adapters use the helper fetched by
     * the latest one.
     */
    static TorlevoDownloadSQLiteHelper downloadHelper;
    /**
     * The caller's list is held as is, so the removal in the clear action also changes the
     * caller's list, and getItemCount follows it.
     */
    List<GoodsModel> goods;
    LayoutInflater inflater;
    Context context;
    private OnitemClick onItemClickListener;
    /**
     * One Realm helper per adapter; only the clear action uses it, for every product, lesson and
     * goods query and update.
     */
    MyRealmHelper realmHelper;

    /**
     * The download table, read in the constructor and again at each clear, so rows stored after
     * construction are matched too.
     */
    LinkedList<TorlevoDownloadInfo> downloadInfos;

    /**
     * downloadHelper must be assigned before getAll is read from it on the next line.
     */
    public RecentDownAdapter(List<GoodsModel> goods, LayoutInflater inflater, Context context) {
        this.goods = goods;
        this.context = context;
        this.inflater = inflater;
        downloadHelper = TorlevoDownloadSQLiteHelper.getInstance(context);
        downloadInfos = downloadHelper.getAll();
        realmHelper = new MyRealmHelper(this.context);

    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ActivityViewHolder. Every
     * listener set here captures the position as it was at bind time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        activityViewHolder.titleText.setText(goods.get(position).realmGet$goodsName());
        // With an item count of 12 and 5 downloaded, the two labels read 共12节| and  已下载5节.
        activityViewHolder.allCourseCountText.setText("共" + goods.get(position).realmGet$itemCount() + "节" + "|");
        activityViewHolder.downloadCountText.setText(" 已下载" + goods.get(position).realmGet$downloadItemCount() + "节");
        // A zero or negative size hides the label, so a recycled row never keeps another goods'
        // size.
        if (goods.get(position).realmGet$allFileSize() > 0) {
            activityViewHolder.sizeText.setVisibility(View.VISIBLE);
            String allFileSize = FilesUtils.getPrintSize(RecentDownAdapter.this.goods.get(position).realmGet$allFileSize());
            activityViewHolder.sizeText.setText(allFileSize);
        } else {
            activityViewHolder.sizeText.setVisibility(View.GONE);
        }

        // The same mipmap serves as placeholder and error image; the rounded transform applies to
        // whichever is shown.
        Glide.with(context).load(goods.get(position).realmGet$logoUrl())//加载图片
                .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)))
                .into(activityViewHolder.coverImage);

        // A new listener replaces the old one on a recycled view. The field is read at tap time,
        // so a listener set after binding still receives taps, and with none set taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Types other than 1, 2, 3, 4 and 8 clear the icon, so a recycled holder shows none.
        final int productType = goods.get(position).realmGet$productType();
        if (productType == 1) {//1单课图
            ((ActivityViewHolder) holder).productTypeIcon.setImageResource(R.mipmap.danketu);
        } else if (productType == 2) {//2精品图
            ((ActivityViewHolder) holder).productTypeIcon.setImageResource(R.mipmap.jingpintu);
        } else if (productType == 3) {//3星图
            ((ActivityViewHolder) holder).productTypeIcon.setImageResource(R.mipmap.xt);
        } else if (productType == 4) {//4 课季
            ((ActivityViewHolder) holder).productTypeIcon.setImageResource(R.mipmap.kj);
        } else if (productType == 8) {//8 专栏
            ((ActivityViewHolder) holder).productTypeIcon.setImageResource(R.mipmap.zl);
        } else {
            ((ActivityViewHolder) holder).productTypeIcon.setImageDrawable(null);
        }
        //清空
        ((ActivityViewHolder) holder).clearText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Inflated without a parent; the layout must contain tv_no and tv_yes, which are
                // looked up next.
                final View inflate = inflater.inflate(R.layout.dialog_delet_layout, null);
                TextView tvNo = inflate.findViewById(R.id.tv_no);
                TextView tvYes = inflate.findViewById(R.id.tv_yes);
                final AlertDialog exitDialog = DialogUtils.ShowDialog315(inflate, context);
                exitDialog.setView(inflate);
                tvNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }
                });
                tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The user id comes from shared preferences with default 0; every Realm
                        // query and update below is scoped to it.
                        final int userId = SPUtils.get(Constant.userid, 0);
                        final int proid = goods.get(position).realmGet$productId();
                        int goodsId = goods.get(position).realmGet$goodsId();
                        downloadInfos = downloadHelper.getAll();
                        //1.先把对应产品和课季数据库里的数据清零
                        if (productType > 2) {//3星图 4 课季
                            // Runs for product types 3, 4, 8 and any other value above 2. It reads
                            // only the first product row, so the query must return at least one.
                            List<ProductsModel> queryProductResult = realmHelper.queryAllProductsModel(proid, userId);
                            List<ItemModel> itemModel = realmHelper.queryItemModelBygoodsId(proid, goodsId, goods.get(position).realmGet$stageId(), goods.get(position).realmGet$categoryId(), userId);
                            // Example: product size 500, lesson A with downloaded video 100 and
                            // audio 40, lesson B with only video 60 downloaded: 500 - 100 - 40 -
                            // 60 = 300 is stored.
                            long productDownSize = queryProductResult.get(0).realmGet$allFileSize();
                            for (int i = 0; i < itemModel.size(); i++) {
                                if (itemModel.get(i).realmGet$vedioHasDownload()) {
                                    productDownSize = productDownSize - itemModel.get(i).realmGet$vedioSize();
                                }
                                if (itemModel.get(i).realmGet$audioHasDownload()) {
                                    productDownSize = productDownSize - itemModel.get(i).realmGet$audioSize();
                                }
                            }
                            // The goods download count drops by exactly one per cleared goods,
                            // however many lessons it had.
                            int productDownCount = queryProductResult.get(0).realmGet$goodsDownloadCount();
                            productDownCount = productDownCount - 1;
                            realmHelper.updateProductsModel(proid, productDownCount, productDownSize, userId);

                        }

                        // Queried again with the same filters for every product type, including
                        // the types that skipped the block above.
                        List<ItemModel> sequentialQueryResult = realmHelper.queryItemModelBygoodsId(proid, goodsId, goods.get(position).realmGet$stageId(), goods.get(position).realmGet$categoryId(), userId);
                        //2.修改数据库里课的下载状态为false,
                        for (int i = 0; i < sequentialQueryResult.size(); i++) {

                            ItemModel itemModel = sequentialQueryResult.get(i);

                            //3.保利威部分需要的删除
                            //通过遍历数据库里的对应goodsId对应的条目
                            for (int j = 0; j < downloadInfos.size(); j++) {
                                TorlevoDownloadInfo downloadInfo = downloadInfos.get(j);
                                // An item matches a download row if either its video or its audio
                                // URL equals the row's vid; a null URL matches no row.
                                if (TextUtils.equals(itemModel.realmGet$videoUrl(), downloadInfo.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), downloadInfo.getVid())) {
                                    // The downloader is looked up by the row's vid, bitrate and
                                    // file type. Its file is deleted first, then the table row.
                                    PolyvDownloader torlevoDownloaderClear = PolyvDownloaderManager.clearTorlevoDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType());
                                    torlevoDownloaderClear.deleteVideo();
                                    downloadHelper.delete(downloadInfo);//删除
                                }
                            }

                            // Every lesson of the goods is reset with false flags and zero values,
                            // whether or not a download row matched it.
                            realmHelper.updateItem(proid, goodsId, itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0,0, userId);
                        }
                        //修改数据库里课季的下载状态为false,
                        realmHelper.updateGoodsModel(proid, goodsId, goods.get(position).realmGet$goodsIduserId(), 0, 0, userId);
                        //4.页面更新逻辑：直接更新总列表，然后notify
                        goods.remove(goods.get(position));
                        // Rebinding every row gives each listener its new position after the
                        // removal shifts the list.
                        notifyDataSetChanged();
                        exitDialog.dismiss();
                    }
                });
                // Shown only after both buttons have their listeners.
                exitDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_downloaded_list_layout, parent, false);
        return new ActivityViewHolder(view);
    }


    /**
     * Caches the view lookups of one downloaded-list row so binding does no findViewById.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView allCourseCountText;
        TextView downloadCountText;
        TextView clearText;
        ImageView coverImage;
        ImageView productTypeIcon;
        TextView sizeText;
        TextView titleText;
        RelativeLayout rootLayout;
        View dividerLine;
        View bottomDivider;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            allCourseCountText = (TextView) itemView.findViewById(R.id.allcoursecount);
            downloadCountText = (TextView) itemView.findViewById(R.id.downloadcount);
            clearText = (TextView) itemView.findViewById(R.id.tv_clear);
            coverImage = (ImageView) itemView.findViewById(R.id.iv);
            productTypeIcon = (ImageView) itemView.findViewById(R.id.iv2);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            titleText = (TextView) itemView.findViewById(R.id.contenttitle);

            dividerLine = itemView.findViewById(R.id.v_line);
            bottomDivider = itemView.findViewById(R.id.v_devider);

        }
    }


    /**
     * Receives the position captured when the row was bound.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }


    /**
     * Can be set at any time, because each row listener reads the field when tapped.
     */
    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
