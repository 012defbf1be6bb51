/*
 * Shows the user's downloaded products as RecyclerView rows and lets the user select, clear and
 * open them. Each row shows the title, total and downloaded counts, size and logo. Each product's
 * checked flag lives in checkedMap under its realmGet$ProductIduserId key, and editMode decides
 * whether the checkbox shows and whether a row tap does anything. Clearing works for one row
 * through a confirm dialog, or for all checked rows through deleteSelectedItems. Both paths walk
 * product, then downloaded goods, then items in Realm, delete each matching stored download file
 * and SQLite record, and reset the Realm download values before dropping the product from the
 * list. checkCourseExpiry fetches the product's catalogue over the network and compares its expiry
 * date with the server time; it then either offers a renewal route or writes the new dates and
 * opens the same detail screens a row tap would.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.FilesUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Has one view type: onCreateViewHolder ignores viewType and always inflates the same layout,
 * which is why onBindViewHolder can cast every holder to ActivityViewHolder.
 */
public class DownloadedSystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor stores the caller's list by reference, so removals in either clear path
     * shrink the caller's list too.
     */
    private List<ProductsModel> productList;
    /**
     * Selection is keyed by product key, not by position, so it stays with the product when rows
     * shift after a removal. The Boolean values are unboxed when read in getSelectSize,
     * deleteSelectedItems and onBindViewHolder, so each product in the list needs an entry here.
     */
    private Map<String, Boolean> checkedMap = new HashMap<>();
    /**
     * True shows the checkbox on every row and makes row taps return early without opening
     * anything.
     */
    private boolean editMode;
    private OnitemClick itemClickListener;
    /**
     * Consulted on a long press; the press counts as handled only when this listener is set and it
     * returns true.
     */
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Created per adapter in the constructor. Every query and update in the clear paths, the
     * type-10 stage count and the expiry refresh go through it.
     */
    private MyRealmHelper realmHelper;
    /**
     * Scratch list cleared and refilled on each type-10 bind, so it holds only the stages of the
     * row bound last.
     */
    private List<StageModel> stageList = new ArrayList<>();
    /**
     * Receives the position the row had when it was bound.
     */
    interface OnItemLongClickListener {
        boolean onItemLongClick(int pos);
    }

    private onSelectListener selectListener;

    /**
     * Fired after each checkbox toggle so the host can refresh a selection count, for example from
     * getSelectSize.
     */
    public interface onSelectListener {
        void onSelect();
    }

    /**
     * Every product in the list starts unchecked. The download table is read here and read again
     * at the start of each delete pass, so rows stored after construction are matched too.
     */
    public DownloadedSystemAdapter(List<ProductsModel> productList,
                                   LayoutInflater inflater, Context context,
                                   boolean editMode) {
        this.editMode = editMode;
        this.productList = productList;
        // Seeding each key with false is what makes the later unboxed reads succeed. Two products
        // with the same key share one entry, so checking one checks both.
        for (int i=0;i<productList.size();i++){
            checkedMap.put(productList.get(i).realmGet$ProductIduserId(),false);
        }

        this.context = context;
        this.inflater = inflater;
        // dbHelper is static, so this assignment replaces the helper seen by every adapter
        // instance.
        dbHelper = TorlevoDownloadSQLiteHelper.getInstance(context);
        downloadInfoList = dbHelper.getAll();
        realmHelper = new MyRealmHelper(context);
    }

    /**
     * Linear scan for the first product with that key. It returns -1 when none matches, and
     * setChecked then skips the row refresh.
     */
    private int findPosition(String VId) {
        for (int i = 0; i < productList.size(); i++) {
            if (TextUtils.equals(productList.get(i).realmGet$ProductIduserId(), VId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores the inverse of the state captured when the row was bound, tells the select listener,
     * then rebinds the row. Example: a row bound unchecked stores true, and the rebind captures
     * true, so the next click stores false.
     */
    private void toggleChecked(boolean isChecked, int position, View view) {
        checkedMap.put(productList.get(position).realmGet$ProductIduserId(), !isChecked);
        if (selectListener != null) {
            selectListener.onSelect();
        }
        notifyItemChanged(position);
    }

    /**
     * Clears every checked product and its downloads. Walking from the end means each removal
     * shifts only entries already visited. Example: with three products and indices 0 and 2
     * checked, index 2 goes first, and index 0 is still at 0 when the loop reaches it.
     */
    public void deleteSelectedItems() {
        if (productList.size() > 0) {
            // Reloaded so that records stored after construction, or left after a single-row
            // clear, are matched in this pass.
            downloadInfoList = dbHelper.getAll();
            for (int i = productList.size() - 1; i >= 0; i--) {
                ProductsModel productsModel = productList.get(i);
                // Unboxes the map value, so the product's key must be present in checkedMap.
                if (checkedMap.get(productsModel.realmGet$ProductIduserId())) {
                    // The user id comes from shared preferences with 0 as the default, and every
                    // Realm query and update below is scoped by it.
                    int userids = SPUtils.get(Constant.userid, 0);
                    int productId = productsModel.realmGet$productId();
                    // Only goods that the helper returns as downloaded for this product and user
                    // are visited; the others keep their Realm values.
                    List<GoodsModel> alreadydownLoadCourse = realmHelper.queryAlldownGoodsModleByPGUId(productId, userids);//寻找下载的课程
                    for (int m = 0; m < alreadydownLoadCourse.size(); m++) {
                        GoodsModel downloadCourse = alreadydownLoadCourse.get(m);
                        int goodsId = downloadCourse.realmGet$goodsId();
                        List<ItemModel> itemModelList = realmHelper.queryItemModelByPGUId(productId, goodsId, userids);
                        for (int n = 0; n < itemModelList.size(); n++) {
                            ItemModel itemModel = itemModelList.get(n);
                            // Scans the whole table for each item, so the work grows with items
                            // times records. One item can match two records when both its video
                            // and audio URLs were stored.
                            for (int j = 0; j < downloadInfoList.size(); j++) {
                                TorlevoDownloadInfo info = downloadInfoList.get(j);
                                if (TextUtils.equals(itemModel.realmGet$videoUrl(), info.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), info.getVid())) {
                                    // A stored download is matched to a lesson when its vid equals
                                    // either the lesson's video URL or its audio URL; the file is
                                    // removed through the Torlevo manager first and its record is
                                    // dropped from the SQLite table afterwards.
                                    PolyvDownloaderManager.clearTorlevoDownload(info.getVid(),
                                            info.getBitrate(),
                                            info.getFileType())
                                            .deleteVideo();
                                    dbHelper.delete(info);
                                }
                            }
                            // After the match loop, the item's two flags are set to false and its
                            // four numeric values to 0, whether or not any record matched.
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId()
                                    , itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(),
                                    false, false, 0, 0, 0, 0, userids);
                        }
                        // The goods row is updated with 0 for both numeric values once all its
                        // items have been processed.
                        realmHelper.updateGoodsModel(productId, goodsId, downloadCourse.realmGet$goodsIduserId(), 0, 0, userids);
                    }
                    // The product row is zeroed last, after every goods row under it.
                    realmHelper.updateProductsModel(productId, 0, 0, userids);
                    // Removes by object, then drops the product's checkedMap key so no entry
                    // remains for a product that has left the list.
                    productList.remove(productsModel);
                    checkedMap.remove(productsModel.realmGet$ProductIduserId());
                    // Runs once for each removed product, inside the loop.
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Counts only products still in productList, so keys that setChecked stored for unknown
     * products are not counted. Like the other reads, it needs an entry for each listed product.
     */
    public int getSelectSize() {
        int selectSize = 0;
        for (ProductsModel productsModel : productList) {
            if (checkedMap.get(productsModel.realmGet$ProductIduserId())) {
                selectSize++;
            }
        }
        return selectSize;
    }

    /**
     * Binds one row from productList at the given position. The checkbox change listener is
     * cleared before setChecked, so restoring a recycled view's state fires no old callback;
     * toggling is then driven by the click listener set after it. The clear, tap and long-press
     * handlers all capture the position from this bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (editMode) {
            ((ActivityViewHolder) holder).editCheckBox.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).editCheckBox.setVisibility(View.GONE);
        }
        // Captured once per bind and passed to toggleChecked, which stores its inverse.
        final boolean isChecked = checkedMap.get(productList.get(position).realmGet$ProductIduserId());

        ((ActivityViewHolder) holder).editCheckBox.setOnCheckedChangeListener(null);
        ((ActivityViewHolder) holder).editCheckBox.setChecked(isChecked);
        ((ActivityViewHolder) holder).editCheckBox.setOnClickListener(view -> {
            toggleChecked(isChecked, position, view);
        });
        // Product type 130 gets a fixed prefix before its title; every other type shows the plain
        // name.
        int  productType=productList.get(position).realmGet$productType();
        if(productType==130){
            ((ActivityViewHolder) holder).titleText.setText("【旧版】"+productList.get(position).realmGet$ProductName());
        }else {
            ((ActivityViewHolder) holder).titleText.setText(productList.get(position).realmGet$ProductName());
        }
        // For type 10, the downloaded count is the number of stages for which
        // queryAllGoodsGDByPGSUId returns at least one goods row. Example: three stages, two of
        // them with goods, shows 2 next to the stored total goodsCount. Other types show the
        // stored goodsDownloadCount.
        if(productType==10){
            try {
                stageList.clear();
                int userid=SPUtils.get(Constant.userid,0);
                List<StageModel> tt=realmHelper.queryGoodsModelList(productList.get(position).realmGet$productId(),userid);
                for (int k=0; k<tt.size();k++){
                    List<GoodsModel> dd=realmHelper.queryAllGoodsGDByPGSUId(productList.get(position).realmGet$productId(),userid,tt.get(k).realmGet$stageId());
                    if(dd.size()>0){
                        stageList.add(tt.get(k));
                    }
                }
                ((ActivityViewHolder) holder).allCourseCountText.setText("共"+productList.get(position).realmGet$goodsCount()+"期 |");
                ((ActivityViewHolder) holder).downloadCountText.setText(" 已下载"+stageList.size()+"期");

            }catch (Exception ex){
                // If a query fails, the two count texts keep whatever the recycled view showed
                // before.
                ex.printStackTrace();
            }
        }else {
            ((ActivityViewHolder) holder).allCourseCountText.setText("共"+productList.get(position).realmGet$goodsCount()+"门 |");
            ((ActivityViewHolder) holder).downloadCountText.setText(" 已下载"+ productList.get(position).realmGet$goodsDownloadCount()+"门课程");
        }
        ((ActivityViewHolder) holder).clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clear button inflates dialog_delet_layout for a confirm dialog. No only
                // dismisses it; Yes clears this one product through the same Realm and
                // download-table walk that deleteSelectedItems uses.
                View myDialog = inflater.inflate(R.layout.dialog_delet_layout, null);
                TextView tv_no = (TextView) myDialog.findViewById(R.id.tv_no);
                TextView tv_yes = (TextView) myDialog.findViewById(R.id.tv_yes);
                // DialogUtils.ShowDialog315 builds the dialog, the inflated layout is attached
                // next, and show runs only after both buttons are wired.
                final AlertDialog ShowDialog = DialogUtils.ShowDialog315(myDialog, context);
                ShowDialog.setView(myDialog);//将布局放到dialog中
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowDialog.dismiss();
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //需要清除数据，清除realm 数据
                        try {
                            // When AppUtils.isFastClick returns false, the tap does nothing and
                            // the dialog stays open.
                            if (AppUtils.isFastClick()) {
                                ShowDialog.dismiss();
                                int useridss = SPUtils.get(Constant.userid, 0);
                                // Reloaded so that downloads finished since the last read are also
                                // matched and removed.
                                downloadInfoList = dbHelper.getAll();
                                if (productList.size() > 0) {
                                    // The product is looked up by the position captured at bind
                                    // time.
                                    int productId = productList.get(position).realmGet$productId();
                                    List<GoodsModel> alreadydownLoadCourse = realmHelper.queryAlldownGoodsModleByPGUId(productId, useridss);//寻找下载的课程
                                    for (int m = 0; m < alreadydownLoadCourse.size(); m++) {
                                        GoodsModel downloadCourse = alreadydownLoadCourse.get(m);
                                        int goodsId = downloadCourse.realmGet$goodsId();
                                        List<ItemModel> itemModelList = realmHelper.queryItemModelByPGUId(productId, goodsId, useridss);
                                        for (int n = 0; n < itemModelList.size(); n++) {
                                            ItemModel itemModel = itemModelList.get(n);
                                            for (int j = 0; j < downloadInfoList.size(); j++) {
                                                TorlevoDownloadInfo info = downloadInfoList.get(j);
                                                if (TextUtils.equals(itemModel.realmGet$videoUrl(), info.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), info.getVid())) {
                                                    PolyvDownloaderManager.clearTorlevoDownload(info.getVid(),
                                                            info.getBitrate(),
                                                            info.getFileType())
                                                            .deleteVideo();
                                                    dbHelper.delete(info);
                                                }
                                            }
                                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId()
                                                    , itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(),
                                                    false, false, 0, 0, 0, 0, useridss);
                                        }
                                        realmHelper.updateGoodsModel(productId, goodsId, downloadCourse.realmGet$goodsIduserId(), 0, 0, useridss);
                                    }
                                    realmHelper.updateProductsModel(productId, 0, 0, useridss);
                                    // Removes by index and, unlike deleteSelectedItems, leaves the
                                    // product's checkedMap entry in place.
                                    productList.remove(position);
                                    notifyDataSetChanged();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });
                ShowDialog.show();

            }
        });
        // The size label is hidden when the stored total is zero or negative; otherwise
        // FilesUtils.getPrintSize formats the total for display.
        if (productList.get(position).realmGet$allFileSize() > 0) {
            ((ActivityViewHolder) holder).sizeText.setVisibility(View.VISIBLE);
            String size = FilesUtils.getPrintSize(productList.get(position).realmGet$allFileSize());
            ((ActivityViewHolder) holder).sizeText.setText(size);
        } else {
            ((ActivityViewHolder) holder).sizeText.setVisibility(View.GONE);
        }
        // A non-empty blue logo URL is loaded without a transform. Otherwise the plain logo URL is
        // loaded with GlideRoundTransform. Both requests use the same placeholder and error image
        // and the ALL disk cache strategy.
        if (productList.get(position).realmGet$blueLogoUrl() != null && !TextUtils.isEmpty(productList.get(position).realmGet$blueLogoUrl())) {
            Glide.with(context).load(productList.get(position).realmGet$blueLogoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).skipMemoryCache(false)).into(((ActivityViewHolder) holder).logoImage);
        } else {
            Glide.with(context).load(productList.get(position).realmGet$logoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).skipMemoryCache(false).transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).logoImage);

        }
        // A row tap does nothing in edit mode or when isFastClick returns false. Otherwise it
        // opens a detail activity chosen by product type, and types with no branch, such as 5,
        // start nothing. Any exception is caught and printed, so a failed launch leaves the list
        // as it is.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isFastClick()) {
                        if (editMode) {
                            return;
                        }
                        int productType = productList.get(position).realmGet$productType();
                        int productId = productList.get(position).realmGet$productId();
                        String productname = productList.get(position).realmGet$ProductName();
                        // Extra keys differ by target: some screens get ProductId (capital P),
                        // others get productId with productType and productName. A new branch has
                        // to use the keys its target reads.
                        if (productType == 13) {
                            Intent intent = new Intent(context, GDDownLoadedActivity.class);
                            intent.putExtra("ProductId", productId);
                            context.startActivity(intent);
                        } else if(productType == 130){
                            Intent intent = new Intent(context, GaoDuanActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("productType", productType);
                            intent.putExtra("productName", productname);
                            context.startActivity(intent);
                        }else if (productType == 15 || productType == 16) {
                            Intent intent = new Intent(context, GaoDuanActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("productType", productType);
                            intent.putExtra("productName", productname);
                            context.startActivity(intent);
                        } else if (productType == 3) {
                            // Type 3 branches on layoutType: 2 opens DownZYActivity, and any other
                            // value opens DownLoadedSystemPackageActivity. Both receive id and
                            // name.
                            if (productList.get(position).realmGet$layoutType() == 2) {
                                Intent intent = new Intent(context, DownZYActivity.class);
                                intent.putExtra("ProductId", productId);
                                intent.putExtra("ProductName", productname);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, DownLoadedSystemPackageActivity.class);
                                intent.putExtra("ProductId", productId);
                                intent.putExtra("ProductName", productname);
                                context.startActivity(intent);
                            }
                        } else if (productType == 4) {
                            Intent intent = new Intent(context, SpaceDownLoadedActivity.class);
                            intent.putExtra("ProductId", productId);
                            context.startActivity(intent);
                        } else if (productType == 10) {
                            Intent intent = new Intent(context, KZDownLoadedActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("productType", productType);
                            intent.putExtra("productName", productname);
                            context.startActivity(intent);
                        } else if (productType == 8 || productType == 18) {
                            Intent intent = new Intent(context, DownLoadZLActivity.class);
                            intent.putExtra("ProductId", productId);
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Because the check short-circuits, with no listener set the long press is not consumed
        // and falls through to normal handling.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return (itemLongClickListener != null) && itemLongClickListener.onItemLongClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so rows disappear after either clear path removes a product
        // and notifies.
        return productList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate
                (R.layout.item_downloaded_list_layout1, parent, false));
        return holder;
    }

    /**
     * Looks up the row's views once per holder, and the holder is reused across binds as rows
     * scroll.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView allCourseCountText;
        TextView downloadCountText;
        TextView clearText;
        RoundedCornersImageView logoImage;
        ImageView logo2Image;
        CheckBox editCheckBox;
        TextView sizeText;
        TextView titleText;
        View lineView;
        /**
         * item 分隔线
         */
        View dividerView;
        RelativeLayout editLayout;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            allCourseCountText = (TextView) itemView.findViewById(R.id.allcoursecount);
            downloadCountText = (TextView) itemView.findViewById(R.id.downloadcount);
            clearText = (TextView) itemView.findViewById(R.id.tv_clear);
            logoImage = (RoundedCornersImageView) itemView.findViewById(R.id.iv);
            logo2Image = (ImageView) itemView.findViewById(R.id.iv2);
            editCheckBox = (CheckBox) itemView.findViewById(R.id.iv_edit);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            titleText = (TextView) itemView.findViewById(R.id.contenttitle);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
        }
    }

    /**
     * Stores the state even when no product has that key; only a row that exists is rebound.
     * Unlike toggleChecked, it does not call the select listener.
     */
    public void setChecked(String rid, boolean isChecked) {
        checkedMap.put(rid, isChecked);
        int position = findPosition(rid);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Overwrites the flag of each current product and rebinds all rows. Keys for products no
     * longer listed are left as they are, and the select listener is not called.
     */
    public void setIsSelectAll(boolean isSelectAll) {
        for (ProductsModel productsModel : productList) {
            checkedMap.put(productsModel.realmGet$ProductIduserId(), isSelectAll);
        }
        notifyDataSetChanged();
    }


    /**
     * Rebinds all rows so each one shows or hides its checkbox; the checked flags are kept, so
     * leaving and re-entering edit mode restores the selection.
     */
    public void setIsStartEdit(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnitemClick {
        void onItemClick(int pos);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

    public void setOnSelectListener(onSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Static, so all adapter instances share it. Both clear paths use it to read and delete
     * download records.
     */
    private static TorlevoDownloadSQLiteHelper dbHelper;
    /**
     * Snapshot of the download table, refreshed at the start of each clear pass. Deletes go to the
     * database only and are not taken out of this list.
     */
    private LinkedList<TorlevoDownloadInfo> downloadInfoList;
    /**
     * Requests the product's catalogue by id through AndroidApi; Transformer.switchSchedulers sets
     * the threads and results reach the observer below. A request error only shows a toast, and no
     * dialog or screen opens.
     */
    private void checkCourseExpiry(int PId, int position,int productType) {
        AndroidApi api = RxHttpUtils.createApi(AndroidApi.class);
        api.getXTKeMULu(PId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    KeChengMULUBean responseVideoModel = gson.fromJson(result, KeChengMULUBean.class);
                    // Acts only on code 200 with a non-null data part; any other response does
                    // nothing.
                    if (responseVideoModel.getCode() == 200) {
                        //获取到数据
                        KeChengMULUBean.DataBean videoModel = responseVideoModel.getData();
                        if (videoModel != null) {
                            LogUtil.e("BlueLogoUrl", "BlueLogoUrl:" + videoModel.getBlueLogoUrl());
                            int userids = SPUtils.get(Constant.userid, 0);
                            int userid = SPUtils.get(Constant.userid, 0);
                            long mTimeStamp = 0;
                            // The server timestamp is used when it is non-zero, and the device
                            // clock otherwise. Example: a timestamp of 0 and an expiry date
                            // earlier than now shows the renewal dialog.
                            if (responseVideoModel.getTimeStamp() != 0) {
                                mTimeStamp = responseVideoModel.getTimeStamp();
                            } else {
                                mTimeStamp = System.currentTimeMillis();
                            }
                            String expireDate = videoModel.getExpireDate();
                            // TimeUtiles.dateToMillis turns the expiry date string into
                            // milliseconds so it can be compared with the timestamp.
                            long expireDateLong = TimeUtiles.dateToMillis(expireDate);//毫秒值
                            // Expired only when the time is strictly later than the expiry; equal
                            // values count as still valid.
                            if (mTimeStamp > expireDateLong) {
                                //弹出窗
                                final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
                                View myDialog = inflater.inflate(R.layout.layout_dialog, null);
                                TextView tv_no = (TextView) myDialog.findViewById(R.id.tv_no);
                                TextView tv_yes = (TextView) myDialog.findViewById(R.id.tv_yes);
                                dialog.setView(myDialog);//将布局放到dialog中
                                tv_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                // Yes closes the dialog and passes a route string carrying
                                // productType, the product id and goodsId 0 to
                                // AppLinksUtil.getlinkport.
                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        String url = "toppps://dynamicRoute?code=Product&productType="+productType+"&productId=" + PId+"&goodsId=0" ;
                                        AppLinksUtil.getlinkport(url, context);
                                    }
                                });
                                dialog.show();
                            } else {//没有到期 更新有效期
                                //更新product和所有的goodsID
                                realmHelper.updateProductexpireDate(productList.get(position).realmGet$productId(), userid, expireDate);
                                List<GoodsModel> goodsModelList = realmHelper.queryAllGoodsModleByPGUId(productList.get(position).realmGet$productId(), userid);//品类下的所有goods
                                for (int k = 0; k < goodsModelList.size(); k++) {
                                    GoodsModel goodsModel2 = goodsModelList.get(k);
                                    realmHelper.updateGoodsModel(goodsModel2.realmGet$productId(), goodsModel2.realmGet$goodsId(), goodsModel2.realmGet$goodsIduserId(),userid, expireDate);
                                }
                                // Same targets and extras as a row tap, except that types 13 and
                                // 130 have no branch here and open nothing.
                                if (productList.get(position).realmGet$productType() == 4) {
                                    Intent intent = new Intent(context, SpaceDownLoadedActivity.class);
                                    intent.putExtra("ProductId", productList.get(position).realmGet$productId());
                                    context.startActivity(intent);
                                } else if (productList.get(position).realmGet$productType() == 3) {
                                    if (productList.get(position).realmGet$layoutType() == 2) {
                                        Intent intent = new Intent(context, DownZYActivity.class);
                                        intent.putExtra("ProductId", productList.get(position).realmGet$productId());
                                        intent.putExtra("ProductName", productList.get(position).realmGet$ProductName());
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, DownLoadedSystemPackageActivity.class);
                                        intent.putExtra("ProductId", productList.get(position).realmGet$productId());
                                        intent.putExtra("ProductName", productList.get(position).realmGet$ProductName());
                                        context.startActivity(intent);
                                    }
                                } else if (productList.get(position).realmGet$productType() == 8 || productList.get(position).realmGet$productType() == 18) {
                                    Intent intent = new Intent(context, DownLoadZLActivity.class);
                                    intent.putExtra("ProductId", productList.get(position).realmGet$productId());
                                    context.startActivity(intent);
                                } else if (productList.get(position).realmGet$productType() == 15 || productList.get(position).realmGet$productType() == 16) {
                                    Intent intent = new Intent(context, GaoDuanActivity.class);
                                    intent.putExtra("productId", productList.get(position).realmGet$productId());
                                    intent.putExtra("productType", productList.get(position).realmGet$productType());
                                    intent.putExtra("productName", productList.get(position).realmGet$ProductName());
                                    context.startActivity(intent);
                                } else if (productList.get(position).realmGet$productType() == 10) {
                                    Intent intent = new Intent(context, KZDownLoadedActivity.class);
                                    intent.putExtra("productId", productList.get(position).realmGet$productId());
                                    intent.putExtra("productType", productList.get(position).realmGet$productType());
                                    intent.putExtra("productName", productList.get(position).realmGet$ProductName());
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }


            @Override
            protected String setTag() {
                return "取消网络请求XiTongKeChengActivity";
            }
        });
    }

}
