/*
 * Binds a RecyclerView of downloaded courses, one GoodsModel per row, showing its name, lesson
 * count, how many lessons have video or audio on disk, total size and cover image. Check state
 * lives in checkedStates, keyed by goodsIduserId rather than by position, so it survives rebinding
 * and is shared by the checkbox, getSelectSize, setChecked, setIsSelectAll and
 * deleteSelectedItems. Deleting a course, from the row's clear button or in bulk, resets each of
 * its Realm ItemModel records, deletes the downloads matched through the SQLite download table,
 * resets the GoodsModel and removes the row from goodsList. Tapping a row outside edit mode
 * compares the stored expiry date with the clock and either opens DownLoadedDetailsActivity at
 * once or first asks the server for rights through queryRightsAndEnter.
 */
package com.mivovia.top.framework.client.down;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.RightsBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.FilesUtils;
import com.mivovia.top.framework.client.utils.TorlevoNetworkUtils;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Lists downloaded courses (GoodsModel rows), each keyed by goodsIduserId. Deleting a course
 * resets its Realm item records and removes the matching Torlevo files and SQLite download rows.
 */
public class DownloadedUnSystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide loads, starting activities, network checks and building dialogs.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Static, so every adapter instance shares one reference; each constructor reassigns it from
     * getInstance.
     */
    private static TorlevoDownloadSQLiteHelper downloadDbHelper;
    // 下载对象集合
    private LinkedList<TorlevoDownloadInfo> downloadInfos;
    /**
     * The caller's list is held as is, not copied, so the delete paths shrink the caller's list
     * too.
     */
    private List<GoodsModel> goodsList;
    /**
     * Maps goodsIduserId to checked. The constructor seeds every row with false; rows sharing a
     * key share one entry, and entries stay in the map after their row is deleted.
     */
    private Map<String, Boolean> checkedStates = new HashMap<>();
    private boolean editMode;// 是否是编辑模式（用于判断适配器中CheckBox布局显示隐藏）
    private MyRealmHelper realmHelper;
    private DownloadedUnSystemAdapter.OnitemClick itemClickListener;
    private DownloadedUnSystemAdapter.onSelectListener selectListener;

    public interface onSelectListener {
        void onSelect();
    }

    public void setOnitemClickLintener(DownloadedUnSystemAdapter.OnitemClick listener) {
        itemClickListener = listener;
    }

    public void setOnSelectListener(DownloadedUnSystemAdapter.onSelectListener listener) {
        selectListener = listener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * goodsList must be non-null, and each row's goodsIduserId becomes its key in checkedStates
     * before any bind reads it.
     */
    public DownloadedUnSystemAdapter(List<GoodsModel> goodsList, LayoutInflater inflater, Context context, boolean editMode) {
        this.editMode = editMode;
        this.goodsList = goodsList;
        for (int i = 0; i < goodsList.size(); i++) {
            checkedStates.put(goodsList.get(i).realmGet$goodsIduserId(), false);
        }
        this.context = context;
        this.inflater = inflater;
        downloadDbHelper = TorlevoDownloadSQLiteHelper.getInstance(context);
        // Read here and again before each delete, so downloads finished after construction are
        // also matched when deleting.
        downloadInfos = downloadDbHelper.getAll();
        realmHelper = new MyRealmHelper(context);
    }

    /**
     * Linear search that returns the first row whose key equals the argument, or -1 when none
     * does; setChecked uses it to refresh a single row.
     */
    private int getPositionByGoodsIdUserId(String goodsIdUserId) {
        for (int i = 0; i < goodsList.size(); i++) {
            if (TextUtils.equals(goodsList.get(i).realmGet$goodsIduserId(), goodsIdUserId)) {
                return i;
            }
        }
        return -1; // 如果未找到匹配的项，返回 -1
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToParent false applies its layout params while leaving
        // attachment to RecyclerView.
        View view = inflater.inflate(R.layout.item_downloaded_list_layout1, parent, false);
        // 这里将一个布局转换成一个View对象并返回
        return new DownloadedUnSystemAdapter.ActivityViewHolder(view);
    }

    /**
     * Stores the negation of the value captured at bind time. The following notifyItemChanged
     * rebinds the row, so the next click captures the new value. For example, a row bound with
     * false becomes true, is rebound with isChecked true, and a second click turns it back to
     * false.
     */
    private void toggleChecked(boolean isChecked, final int position, View v) {
        checkedStates.put(goodsList.get(position).realmGet$goodsIduserId(), !isChecked);

        if (selectListener != null) {

            // Lets the host react to the change, for example by reading getSelectSize.
            selectListener.onSelect();

        }
        notifyItemChanged(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The checkbox is shown only in edit mode; setIsStartEdit flips editMode and rebinds every
        // row so this takes effect.
        if (editMode)
            ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).editCheckBox.setVisibility(View.VISIBLE);//管理状态
        else
            ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).editCheckBox.setVisibility(View.GONE);

        // The row's key must already be in checkedStates, as the constructor and setIsSelectAll
        // ensure; a missing key would make the unboxing of the null Boolean throw.
        final boolean isChecked = checkedStates.get(goodsList.get(position).realmGet$goodsIduserId()).booleanValue();
        ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).editCheckBox.setOnCheckedChangeListener(null);
        ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).editCheckBox.setChecked(isChecked);//选中状态

        //item中的CheckBox选中(监听事件)
        ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).editCheckBox.setOnClickListener(v -> toggleChecked(isChecked, position, v));

        System.out.println("Course:" + goodsList.get(position).realmGet$goodsName() + goodsList.get(position).realmGet$productType() + ":" + goodsList.get(position).realmGet$productId());
        ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).titleText.setText(goodsList.get(position).realmGet$goodsName());
        ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).allCourseCount.setText("共" + goodsList.get(position).realmGet$itemCount() + "节" + " |");
        // Lessons are looked up by product, goods, stage, category and the stored user id, which
        // defaults to 0 when none is saved.
        List<ItemModel> alreadydownLoadCourse = realmHelper.queryItemModelBygoodsId(goodsList.get(position).realmGet$productId(), goodsList.get(position).realmGet$goodsId(),
                goodsList.get(position).realmGet$stageId(), goodsList.get(position).realmGet$categoryId(), SPUtils.get(Constant.userid, 0));
        // A lesson counts once when either its video or its audio flag is set. With three lessons
        // flagged (video, audio) as (true, false), (false, false) and (false, true), count ends at
        // 2.
        int count = 0;
        for (int i = 0; i < alreadydownLoadCourse.size(); i++) {
            if (alreadydownLoadCourse.get(i).realmGet$vedioHasDownload() || alreadydownLoadCourse.get(i).realmGet$audioHasDownload()) {
                count++;
            }
        }
        ((ActivityViewHolder) holder).downloadCount.setText(" 已下载" + count + "节");
        // Writes the fresh count back to the GoodsModel on every bind, so the stored value follows
        // the item flags.
        realmHelper.updateGoodsModeltime2(goodsList.get(position).realmGet$productId(), goodsList.get(position).realmGet$goodsId(), SPUtils.get(Constant.userid, 0), count);
        ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with a null parent because the view goes into a dialog, not into the
                // list.
                View dialog_delet = inflater.inflate(R.layout.dialog_delet_layout, null);
                TextView noDialog_delet = dialog_delet.findViewById(R.id.tv_no);
                TextView yesDialog_delet = dialog_delet.findViewById(R.id.tv_yes);
                // DialogUtils.ShowDialog315 builds the dialog from the view, and setView is then
                // called with that same view.
                AlertDialog dialog = DialogUtils.ShowDialog315(dialog_delet, context);
                dialog.setView(dialog_delet);
                noDialog_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                yesDialog_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The delete only runs when AppUtils.isFastClick returns true; when it
                            // returns false the tap does nothing and the dialog stays open.
                            if (AppUtils.isFastClick()) {
                                dialog.dismiss();
                                int userId = SPUtils.get(Constant.userid, 0);
                                // position is the one captured when this row was bound, and the
                                // course data is read from goodsList at that index when the
                                // confirm button is pressed.
                                int productId = goodsList.get(position).realmGet$productId();
                                int goodsId = goodsList.get(position).realmGet$goodsId();
                                String goodsIduserId = goodsList.get(position).realmGet$goodsIduserId();
                                downloadInfos = downloadDbHelper.getAll();

                                // This query filters only by product, goods and user, so it
                                // returns the course's lessons across all stages and categories,
                                // unlike the bind-time query.
                                List<ItemModel> alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, userId);
                                System.out.println("alreadydownLoadCourse:" + alreadydownLoadCourse.size());
                                for (int i = 0; i < alreadydownLoadCourse.size(); i++) {
                                    ItemModel itemModel = alreadydownLoadCourse.get(i);
                                    // Clears both downloaded flags and zeroes the four long fields
                                    // of the lesson, for the current user.
                                    realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(),
                                            false, false, 0L, 0L, 0L, 0L, userId);
                                    // Every download row is checked against every lesson, so the
                                    // work grows with lessons times download rows.
                                    for (int j = 0; j < downloadInfos.size(); j++) {
                                        TorlevoDownloadInfo downloaded = downloadInfos.get(j);

                                        // A download row matches if its vid equals either URL of
                                        // the item. A null videoUrl or audioUrl does not match.
                                        if (TextUtils.equals(itemModel.realmGet$videoUrl(), downloaded.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), downloaded.getVid())) {
                                            // The inner try limits a failure to one download: it
                                            // is logged and the loop goes on with the remaining
                                            // rows and lessons.
                                            try {
                                                // A downloader is obtained for the row's vid,
                                                // bitrate and file type, and its files are deleted;
                                                // the SQLite row is removed only if deleteVideo
                                                // returned without throwing.
                                                PolyvDownloader torlevoDownloader = PolyvDownloaderManager.clearTorlevoDownload(downloaded.getVid(), downloaded.getBitrate(), downloaded.getFileType());
                                                torlevoDownloader.deleteVideo();
                                                downloadDbHelper.delete(downloaded);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }

                                }
                                // Resets the course record with 0 and 0L for this user once all
                                // its lessons are handled.
                                realmHelper.updateGoodsModel(productId, goodsId, goodsIduserId, 0, 0L, userId);
                                // Removes by object, which drops the first element equal to this
                                // GoodsModel.
                                goodsList.remove(goodsList.get(position));
                                // A full refresh is used because every later row shifts up and its
                                // listeners must capture their new position.
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                dialog.show();
            }
        });

        // 获取文件大小
        System.out.println("blueLogoUrl:" + goodsList.get(position).realmGet$blueLogoUrl() + "");
        // The size label appears only when allFileSize is above zero; zero or a negative size
        // hides it.
        if ((goodsList.get(position).realmGet$allFileSize() > 0)) {
            ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).sizeText.setVisibility(View.VISIBLE);
            String printSize = FilesUtils.getPrintSize(goodsList.get(position).realmGet$allFileSize());
            ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).sizeText.setText(printSize);
        } else {
            ((DownloadedUnSystemAdapter.ActivityViewHolder) holder).sizeText.setVisibility(View.GONE);
        }

        try {
            // blueLogoUrl is preferred; when it is null or empty, logoUrl is loaded instead. Both
            // loads use the same placeholder and error image and cache on disk.
            if (goodsList.get(position).realmGet$blueLogoUrl() == null || TextUtils.isEmpty(goodsList.get(position).realmGet$blueLogoUrl())) {
                Glide.with(context).load(goodsList.get(position).realmGet$logoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).skipMemoryCache(false)).into(((ActivityViewHolder) holder).coverImage);
            } else {
                Glide.with(context).load(goodsList.get(position).realmGet$blueLogoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).skipMemoryCache(false)).into(((ActivityViewHolder) holder).coverImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // In edit mode a row tap does nothing, so selection goes only through the checkbox.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (editMode) {
                        return;
                    } else {
                        // NetTime is a stored millisecond value. When it is missing or empty,
                        // startTimeLong is read after timeMillis and is never smaller, so the tap
                        // always needs the network path. With NetTime "1000" and now 5000, 1000 <
                        // 5000 and the stored expiry date decides.
                        long timeMillis = System.currentTimeMillis();
                        String startTime = SPUtils.get(Constant.NetTime, "");
                        long startTimeLong;
                        if (startTime != null && !TextUtils.isEmpty(startTime)) {
                            // The stored value must be a plain decimal number; anything else makes
                            // parseLong throw NumberFormatException, which this listener does not
                            // catch.
                            startTimeLong = Long.parseLong(startTime);
                        } else {
                            startTimeLong = System.currentTimeMillis();
                        }
                        System.out.println("timeMillis:" + timeMillis + "NetTime:" + startTimeLong);
                        System.out.println("productType:" + goodsList.get(position).realmGet$productType());
                        if (startTimeLong < timeMillis) {
                            // A null or empty expDate cannot be checked offline, so it goes
                            // straight to the server rights check.
                            String status = goodsList.get(position).realmGet$expDate();
                            if (null != status && status.length() > 0) {
                                // Only an expiry date already in the past needs the server; a
                                // future date opens the downloaded course details without any
                                // network call.
                                if (timeMillis > TimeUtiles.dateToMillis(status)) {
                                    if (TorlevoNetworkUtils.isConnected(context)) {
                                        queryRightsAndEnter(goodsList.get(position).realmGet$productId(), goodsList.get(position).realmGet$productType(),
                                                goodsList.get(position).realmGet$goodsId(), position);
                                    } else {
                                        ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
                                    }
                                } else {
                                    try {
                                        // The details screen receives productId, productType and
                                        // goodsId; a failure to start it is reported to
                                        // CrashReport and also printed.
                                        Intent intent = new Intent(context, DownLoadedDetailsActivity.class);
                                        intent.putExtra("productId", goodsList.get(position).realmGet$productId());
                                        intent.putExtra("productType", goodsList.get(position).realmGet$productType());
                                        intent.putExtra("goodsId", goodsList.get(position).realmGet$goodsId());
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        CrashReport.postCatchedException(e);
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                if (TorlevoNetworkUtils.isConnected(context)) {
                                    queryRightsAndEnter(goodsList.get(position).realmGet$productId(), goodsList.get(position).realmGet$productType(),
                                            goodsList.get(position).realmGet$goodsId(), position);
                                } else {
                                    ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
                                }
                            }
                        } else {
                            // Reached when NetTime is missing or is not before the device clock;
                            // the tap then needs a network rights check.
                            if (TorlevoNetworkUtils.isConnected(context)) {
                                queryRightsAndEnter(goodsList.get(position).realmGet$productId(), goodsList.get(position).realmGet$productType(),
                                        goodsList.get(position).realmGet$goodsId(), position);
                            } else {
                                ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Walks goodsList from the end, so removing index i never shifts the indexes still to be
     * visited. The download table is read once for the whole run. Unlike the single delete, there
     * is no try here, so an exception from a download stops the run, leaving the remaining rows
     * untouched.
     */
    public void deleteSelectedItems() {
        if (goodsList.size() > 0) {
            System.out.println("downLoadGoodsModles:" + goodsList.size());
            System.out.println("checkedStates:" + checkedStates.size());
            downloadInfos = downloadDbHelper.getAll();
            for (int i = goodsList.size() - 1; i >= 0; i--) {
                GoodsModel courseBean = goodsList.get(i);
                // As in binding, every row's key must be present in checkedStates for this
                // unboxing.
                if (checkedStates.get(courseBean.realmGet$goodsIduserId())) {
                    System.out.println("checkedStates:" + checkedStates.size());
                    int userId = SPUtils.get(Constant.userid, 0);
                    int productId = courseBean.realmGet$productId();
                    int goodsId = courseBean.realmGet$goodsId();
                    String goodsIduserId = goodsList.get(i).realmGet$goodsIduserId();

                    List<ItemModel> alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, userId);
                    System.out.println("alreadydownLoadCourse:" + alreadydownLoadCourse.size());
                    for (int j = 0; j < alreadydownLoadCourse.size(); j++) {
                        ItemModel itemModel = alreadydownLoadCourse.get(j);
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(),
                                false, false, 0L, 0L, 0L, 0L, userId);
                        for (int k = 0; k < downloadInfos.size(); k++) {
                            TorlevoDownloadInfo downloaded = downloadInfos.get(k);

                            // Same matching rule as the single delete: the download's vid must
                            // equal the lesson's video or audio URL.
                            if (TextUtils.equals(itemModel.realmGet$videoUrl(), downloaded.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), downloaded.getVid())) {
                                PolyvDownloader torlevoDownloader = PolyvDownloaderManager.clearTorlevoDownload(downloaded.getVid(), downloaded.getBitrate(), downloaded.getFileType());
                                torlevoDownloader.deleteVideo();
                                downloadDbHelper.delete(downloaded);
                            }
                        }

                    }

                    realmHelper.updateGoodsModel(productId, goodsId, goodsIduserId, 0, 0L, userId);
                    goodsList.remove(courseBean);
                    // Called once for each removed course, not once after the loop.
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Counts rows still in goodsList whose key is checked; keys left over from deleted rows are
     * ignored, and rows sharing a key are each counted.
     */
    public int getSelectSize() {
        int number = 0;
        for (GoodsModel courseBean : goodsList) {
            boolean checked = checkedStates.get(courseBean.realmGet$goodsIduserId());
            if (checked) {
                number = number + 1;
            }
        }
        return number;
    }

    // 给checkBox设置选中状态
    public void setChecked(String id, boolean isCheck) {

        // The state is stored even for an id that matches no row, but only a matching row is
        // refreshed.
        checkedStates.put(id, isCheck);
        int position = getPositionByGoodsIdUserId(id);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    // 设置全选
    @SuppressLint("NotifyDataSetChanged")
    public void setIsSelectAll(boolean isSelectedAll) {
        // Writes every row's key, so all rows flip together and rows sharing a key stay
        // consistent.
        for (int i = 0; i < goodsList.size(); i++) {
            checkedStates.put(goodsList.get(i).realmGet$goodsIduserId(), isSelectedAll);
        }

        notifyDataSetChanged();
    }

    // 设置是否是编辑模式（公用适配器的控制）
    public void setIsStartEdit(boolean isEdit) {
        editMode = isEdit;
        notifyDataSetChanged();
    }


    /**
     * Holds the views of item_downloaded_list_layout1, looked up once per inflated row.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        RoundedCornersImageView coverImage;// 封面
        TextView sizeText;// 大小
        TextView titleText;// 标题
        CheckBox editCheckBox;// 状态
        TextView allCourseCount;
        TextView downloadCount;
        TextView clearText;
        ImageView statusIcon;
        RelativeLayout contentLayout;
        View dividerView;
        View lineView;

        public ActivityViewHolder(View itemView) {
            super(itemView);

            allCourseCount = itemView.findViewById(R.id.allcoursecount);
            downloadCount = itemView.findViewById(R.id.downloadcount);
            clearText = itemView.findViewById(R.id.tv_clear);
            statusIcon = itemView.findViewById(R.id.iv2);
            editCheckBox = itemView.findViewById(R.id.iv_edit);// 状态
            coverImage = itemView.findViewById(R.id.iv);// 封面
            sizeText = itemView.findViewById(R.id.tv_size);// 大小
            titleText = itemView.findViewById(R.id.contenttitle);// 标题
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);

        }
    }

    /**
     * Asks the server whether the user still holds rights. The first argument is sent as
     * productId; goodsDetailsId is added as goodsId only when productType is 16. Expired rights
     * open a purchase prompt; valid rights update the stored courses and open the details screen.
     * position is read again when the reply arrives.
     */
    private void queryRightsAndEnter(final int goodsId, final int productType, final int goodsDetailsId, int position) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("productId", goodsId);
        if (productType == 16) {
            map.put("goodsId", goodsDetailsId);
        }

        // The request and its reply are handled through RxHttpUtils, with the outcome delivered to
        // the CommonObserver callbacks below.
        RxHttpUtils.createApi(AndroidApi.class)
                .queryRights(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A request failure shows the same message as being offline, and the
                        // course is not opened.
                        ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            // Only code 200 with a non-null data block goes on; any other reply,
                            // and any parse error, does nothing beyond the printed stack trace.
                            RightsBean rights = new Gson().fromJson(t, RightsBean.class);
                            if (rights.getCode() == 200) {
                                RightsBean.DataBean data = rights.getData();

                                if (null != data) {
                                    int userId = SPUtils.get(Constant.userid, 0);
                                    long nowTime = 0;
                                    // The server's timestamp is preferred; when it is 0 the device
                                    // clock is used. With timeStamp 0, nowTime becomes the current
                                    // device time and is compared to expTime.
                                    if (rights.getTimeStamp() != 0) {
                                        nowTime = rights.getTimeStamp();
                                    } else {
                                        nowTime = System.currentTimeMillis();
                                    }
                                    String expTime = data.getExpTime();
                                    // Past the server expiry time, a dialog offers to buy the
                                    // course instead of opening it.
                                    if (nowTime > TimeUtiles.dateToMillis(expTime)) {

                                        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
                                        View dialog_select = inflater.inflate(R.layout.layout_dialog, null);
                                        TextView noDialog_delet = dialog_select.findViewById(R.id.tv_no);
                                        TextView yesDialog_delet = dialog_select.findViewById(R.id.tv_yes);

                                        dialog.setView(dialog_select);
                                        noDialog_delet.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        yesDialog_delet.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();

                                                // PayOrderActivity receives productId, priceId 0 and
                                                // orderType 1, goodsIds as a string only when
                                                // productType is 16, and tag "hide" while the float
                                                // window is showing.
                                                Intent intentTogoods = new Intent(context, PayOrderActivity.class);
                                                if (productType == 16) {
                                                    intentTogoods.putExtra("goodsIds", "" + goodsDetailsId);
                                                }
                                                intentTogoods.putExtra("productId", goodsId);
                                                intentTogoods.putExtra("priceId", 0);
                                                intentTogoods.putExtra("orderType", 1);
                                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                    intentTogoods.putExtra("tag", "hide");
                                                }
                                                context.startActivity(intentTogoods);
                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        // Still valid: expTime is passed to updateGoodsModel for
                                        // every GoodsModel of this product and user before the
                                        // details screen opens, and the row tap reads expDate from
                                        // these records.
                                        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(goodsId, userId);
                                        for (int i = 0; i < goodsModels.size(); i++) {
                                            GoodsModel goodsModel = goodsModels.get(i);
                                            realmHelper.updateGoodsModel(goodsModel.realmGet$productId(), goodsModel.realmGet$goodsId(),
                                                    goodsModel.realmGet$goodsIduserId(), userId, expTime);
                                        }
                                        Intent intent = new Intent(context, DownLoadedDetailsActivity.class);
                                        // goodsList is read at the captured position when the
                                        // reply arrives, not when the row was tapped.
                                        intent.putExtra("productId", goodsList.get(position).realmGet$productId());
                                        intent.putExtra("productType", goodsList.get(position).realmGet$productType());
                                        intent.putExtra("goodsId", goodsList.get(position).realmGet$goodsId());
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors and any other exception in this handler are only
                            // printed.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
