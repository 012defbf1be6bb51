/*
 * Shows a user's downloaded lessons for one course as a list with selection checkmarks, per-lesson
 * video and audio buttons and a trailing footer row. The constructor splits the items into a
 * downloaded-video list and a downloaded-audio list. When a downloaded medium is tapped, the
 * matching list goes to the application object and DownPlayerActivity opens at the item's index in
 * it. Without course rights a purchase dialog opens instead, and an undownloaded medium opens a
 * download-or-stream dialog, or an upgrade notice for product type 130. Selection lives in each
 * item's chooseState field and is mirrored in the select-all checkbox and the selected-count
 * label.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.FinishYemian;
import com.mivovia.top.framework.client.bean.PlayEvent;
import com.mivovia.top.framework.client.bean.RightsBean;
import com.mivovia.top.framework.client.down.ChooseDownActivity;
import com.mivovia.top.framework.client.down.DownLoadedDetailsActivity;
import com.mivovia.top.framework.client.down.DownPlayerActivity;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.FilesUtils;
import com.mivovia.top.framework.client.utils.TorlevoNetworkUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row positions 0 to itemList.size()-1 are lesson rows and the next position is the footer, so the
 * list shows one more row than there are items.
 */
public class DownloadedDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held as the concrete activity type so the click handlers can read its hasRights flag and
     * finish it after the buy dialog; the constructor casts the Activity argument, so anything
     * else passed in throws ClassCastException.
     */
    private DownLoadedDetailsActivity activity;
    /**
     * Shared with the caller and not copied; chooseState writes made by the row handlers go
     * straight into these item objects.
     */
    private List<ItemModel> itemList;
    private Context context;
    private OnitemClick itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private MyRealmHelper realmHelper;
    private LayoutInflater inflater;
    /**
     * Label outside the list where the handlers write the current number of selected rows.
     */
    private TextView selectedCountView;
    /**
     * Supplies the goodsId or stageId that checkRightsAndPlay adds to the rights query, depending
     * on productType.
     */
    private GoodsModel goodsModel;
    /**
     * Product category code that chooses the size calculation, the upgrade dialog (130), the
     * app-link route for online play (16) and the rights-query parameters.
     */
    private int productType;

    /**
     * Filled only in the constructor and kept in itemList order, so each list matches the
     * downloaded flags at construction time and indexOf gives an item's rank among downloaded
     * items.
     */
    private List<ItemModel> videoList = new ArrayList<>();
    private List<ItemModel> audioList = new ArrayList<>();

    /**
     * Select-all box outside the list that the selection handlers check or uncheck as rows are
     * toggled.
     */
    private CheckBox selectAllCheckBox;

    private int mode=0;//目录页面0     阶段模式1
    private final int TYPE_ITEM = 0; // 正常项
    private final int TYPE_FOOTER = 1; // 底部提示项


    /**
     * Stores the collaborators and builds videoList and audioList in one pass; the model argument
     * becomes mode, which later decides where the upgrade dialog's forward button leads.
     */
    public DownloadedDetailAdapter(MyRealmHelper realmHelper, GoodsModel goodsModel, List<ItemModel> itemList, LayoutInflater inflater, Context _mContext, Activity downLoadedDetailsActivity, int productType,TextView selectedCountView, CheckBox selectAllCheckBox,int model) {
        this.realmHelper = realmHelper;
        this.goodsModel = goodsModel;
        this.selectAllCheckBox = selectAllCheckBox;
        this.itemList = itemList;
        this.context = _mContext;
        this.activity = (DownLoadedDetailsActivity) downLoadedDetailsActivity;
        this.inflater = inflater;
        this.productType = productType;
        this.selectedCountView=selectedCountView;
        this.mode=model;

        // An item with both media downloaded lands in both lists. For items A (video), B (none), C
        // (video and audio), videoList is [A, C] and audioList is [C].
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).realmGet$audioHasDownload()) {
                audioList.add(itemList.get(i));
            }
            if (itemList.get(i).realmGet$vedioHasDownload()) {
                videoList.add(itemList.get(i));
            }
        }


    }

    private int selectedCount = 0; // 记录选中的条目数量

    /**
     * Binds a lesson row or the footer; the click listeners are rebuilt on every bind and capture
     * this bind's position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ActivityViewHolder) {


            // For product type 4 a lesson with an empty videoUrl counts only its audio size and
            // hides the video button; every other case adds both sizes. A lesson with 20,000,000
            // video bytes and 3,000,000 audio bytes gets 23,000,000 passed to
            // FilesUtils.getPrintSize.
            long size = 0;
            if (productType == 4) {
                if (TextUtils.isEmpty(itemList.get(position).realmGet$videoUrl())) {
                    ((ActivityViewHolder) holder).videoLayout.setVisibility(View.GONE);
                    size = itemList.get(position).realmGet$audioSize();
                } else {
                    ((ActivityViewHolder) holder).videoLayout.setVisibility(View.VISIBLE);
                    size = itemList.get(position).realmGet$vedioSize() + itemList.get(position).realmGet$audioSize();
                }

            } else {
                ((ActivityViewHolder) holder).videoLayout.setVisibility(View.VISIBLE);
                size = itemList.get(position).realmGet$vedioSize() + itemList.get(position).realmGet$audioSize();
            }
            // chooseState 0 hides the checkmark (not in selection mode), 1 shows it unselected,
            // and any other value shows it selected.
            if (itemList.get(position).realmGet$chooseState() == 0) {
                ((ActivityViewHolder) holder).chooseIcon.setVisibility(View.GONE);
            } else if (itemList.get(position).realmGet$chooseState() == 1) {
                ((ActivityViewHolder) holder).chooseIcon.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).chooseIcon.setSelected(false);
            } else {
                ((ActivityViewHolder) holder).chooseIcon.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).chooseIcon.setSelected(true);
            }

            ((ActivityViewHolder) holder).titleView.setText(itemList.get(position).realmGet$itemName());
            // Each medium button below is styled in white on blue when that medium is downloaded
            // and in grey otherwise, so the colours show what is on disk.
            String printSize = FilesUtils.getPrintSize(size);
            ((ActivityViewHolder) holder).sizeView.setText(printSize);
            //                设置视频背景
            if (itemList.get(position).realmGet$vedioHasDownload()) {
                ((ActivityViewHolder) holder).videoTextView.setTextColor(context.getResources().getColor(R.color.textfff));
                ((ActivityViewHolder) holder).videoIcon.setImageResource(R.mipmap.spwhite);
                ((ActivityViewHolder) holder).videoLayout.setBackgroundResource(R.drawable.shapeblue);
            } else {
                ((ActivityViewHolder) holder).videoTextView.setTextColor(context.getResources().getColor(R.color.text999));
                ((ActivityViewHolder) holder).videoIcon.setImageResource(R.mipmap.spgray);
                ((ActivityViewHolder) holder).videoLayout.setBackgroundResource(R.drawable.shapegray);
            }
//                设置音频背景
            if (itemList.get(position).realmGet$audioHasDownload()) {
                ((ActivityViewHolder) holder).audioTextView.setTextColor(context.getResources().getColor(R.color.textfff));
                ((ActivityViewHolder) holder).audioIcon.setImageResource(R.mipmap.spwhite);
                ((ActivityViewHolder) holder).audioLayout.setBackgroundResource(R.drawable.shapeblue);
            } else {
                ((ActivityViewHolder) holder).audioTextView.setTextColor(context.getResources().getColor(R.color.text999));
                ((ActivityViewHolder) holder).audioIcon.setImageResource(R.mipmap.spgray);
                ((ActivityViewHolder) holder).audioLayout.setBackgroundResource(R.drawable.shapegray);
            }


            ((ActivityViewHolder) holder).chooseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this row between 2 (selected) and 1 (unselected), then recounts
                    // selected rows across the whole list rather than adjusting a running total.
                    if (itemList.get(position).realmGet$chooseState() == 2) {//选中状态
                        itemList.get(position).realmSet$chooseState(1);
                        ((ActivityViewHolder) holder).chooseIcon.setSelected(false);
                        int selectedCount=0;
                        for (int i = 0; i < itemList.size(); i++) {
                            if (itemList.get(i).realmGet$chooseState() == 2) {
                                selectedCount++;
                            }
                        }
                        // The recount is copied into the adapter field so both branches and the
                        // label agree.
                        DownloadedDetailAdapter.this.selectedCount=selectedCount;
                        // 已选择的条目数量等于条目总数减一时 取消全选
                        if (selectedCount == itemList.size()-1) {
                            // Reached when a full selection loses one row. With 10 items all
                            // selected, deselecting one leaves 9 = 10-1, so the select-all box is
                            // unchecked and every row is rebound.
                            selectAllCheckBox.setChecked(false);
                            notifyDataSetChanged();
                        }
                        selectedCountView.setText("已选择"+DownloadedDetailAdapter.this.selectedCount+"条");
                    } else {//未选中状态
                        // Also taken for any state other than 2, which sets the row to selected.
                        itemList.get(position).realmSet$chooseState(2);
                        ((ActivityViewHolder) holder).chooseIcon.setSelected(true);
                        // 检查已选择的条目数量是否等于数据列表中的条目总数 如果等于，全选
                        int selectedCount=0;
                        for (int i = 0; i < itemList.size(); i++) {
                            if (itemList.get(i).realmGet$chooseState() == 2) {
                                selectedCount++;
                            }
                        }
                        DownloadedDetailAdapter.this.selectedCount=selectedCount;
                        // Checks the select-all box once every row is selected; with 4 items the
                        // fourth selection makes the count 4 and checks it.
                        if ( DownloadedDetailAdapter.this.selectedCount == itemList.size()) {
                            selectAllCheckBox.setChecked(true);
                        }
                        selectedCountView.setText("已选择"+DownloadedDetailAdapter.this.selectedCount+"条");
                    }

                }
            });

            ((ActivityViewHolder) holder).videoLayout.setOnClickListener(new View.OnClickListener() {
                // Tapping the video button goes through three checks in order, each ending the
                // handler: no rights, then video not downloaded, then play the local file.
                @Override
                public void onClick(View v) {
                    /**
                     * 1.没有权益的课程 弹框提示
                     * 2.本地存在视频，直接播放
                     * 3.本地无视频，弹窗提示下载或在线播放
                     */

                    if (!activity.hasRights) {
                        // Without rights, the purchase dialog appears only when online; offline
                        // only a toast asks the user to connect and retry.
                        if (TorlevoNetworkUtils.isConnected(context)) {
                            showBuyDialog(itemList.get(position).realmGet$productId(),productType);
                        }else{
                            ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
                        }

                        return;
                    }

                    if (!itemList.get(position).realmGet$vedioHasDownload()) {
                        // For product type 130 an undownloaded video cannot be fetched here, so
                        // only the upgrade notice is shown; other types get the download-or-stream
                        // dialog.
                        if (productType == 130){
                            showUpgradeDialog();
                            return;
                        }
                        popwin(itemList.get(position).realmGet$goodsId(), itemList.get(position).realmGet$productId(), "vedio", itemList.get(position).realmGet$itemId(), itemList.get(position).realmGet$stageId(),itemList.get(position).realmGet$categoryId());
                        return;
                    }

                    if (itemList.get(position).realmGet$vedioHasDownload()) {

                        try {
                            Intent intent = new Intent(context, DownPlayerActivity.class);
                            // A PlayEvent with code 3 goes out on the EventBus before the player
                            // starts.
                            EventBus.getDefault().post(new PlayEvent(3));
                            intent.putExtra("vediourl", itemList.get(position).realmGet$videoUrl());
                            intent.putExtra("type", "vedio");
                            // position is the index in videoList, which the player receives
                            // through the application.
                            intent.putExtra("position", videoList.indexOf(itemList.get(position)));
                            // The player reads the playlist from the application object, so the
                            // list must be set before startActivity; the audio handler replaces it
                            // with audioList.
                            MyApplication.getInstance().setAlreadydownLoadCourse(videoList);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            // Any failure while starting the player goes to the crash reporter and
                            // the stack trace, not up to the caller.
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }


                    }
                }
            });

            ((ActivityViewHolder) holder).audioLayout.setOnClickListener(new View.OnClickListener() {
                // Same three-step flow as the video button, but it uses the audio URL, the audio
                // downloaded flag, the type "audio" and audioList.
                @Override
                public void onClick(View v) {

                    /**
                     * 1.没有权益的课程 弹框提示
                     * 2.本地存在音频，直接播放
                     * 3.本地无音频，弹窗提示下载或在线播放
                     */

                    if (!activity.hasRights) {
                        if (TorlevoNetworkUtils.isConnected(context)) {
                            showBuyDialog(itemList.get(position).realmGet$productId(),productType);
                        }else{
                            ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
                        }

                        return;
                    }

//                   本地不存在
                    if (!itemList.get(position).realmGet$audioHasDownload()) {
                        if (productType == 130){
                            showUpgradeDialog();
                            return;
                        }
                        popwin(itemList.get(position).realmGet$goodsId(), itemList.get(position).realmGet$productId(), "audio", itemList.get(position).realmGet$itemId(), itemList.get(position).realmGet$stageId(),itemList.get(position).realmGet$categoryId());
                        return;
                    }
                    if (itemList.get(position).realmGet$audioHasDownload()) {

                        try {

                            // Here the play event is posted before the intent is built; neither
                            // order touches the intent.
                            EventBus.getDefault().post(new PlayEvent(3));
                            Intent intent = new Intent(context, DownPlayerActivity.class);
                            intent.putExtra("vediourl", itemList.get(position).realmGet$audioUrl());
                            intent.putExtra("type", "audio");
                            // With audioList [C], tapping C's audio button sends position 0 even
                            // if C is third in itemList.
                            intent.putExtra("position", audioList.indexOf(itemList.get(position)));
                            MyApplication.getInstance().setAlreadydownLoadCourse(audioList);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }


                    }


                }
            });


            // Whole-row taps go to the optional listener with the row position; without a listener
            // nothing happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            // Returns the listener's answer so it decides whether the long press is consumed; with
            // no listener false is returned and the press is left to the system.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        return itemLongClickListener.onItemLongClick(position);
                    }
                    return false;
                }
            });

        } else if (holder instanceof FootViewHolder) {

            // Pushes the footer text right by half the screen width minus 100. On a 1080-wide
            // screen padleft is 440.
            int width = ScreenUtil.getScreenWidth(context);
            int padleft = width / 2 - 100;
            //设置layoutParams
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(padleft, 0, 0, 0);
            ((FootViewHolder) holder).footerView.setLayoutParams(layoutParams);

        }
    }

    /**
     * Opens the dialog for a medium that is not downloaded, offering to download it, stream it
     * online or close; each button dismisses the dialog before acting.
     */
    public void popwin(int goodsId, int productId, String type, int itemId, int stageId,int categorId) {


        // The layout is inflated without a parent because DialogUtils.ShowDialog315 places it in
        // the dialog it builds.
        View view = inflater.inflate(R.layout.dialog_cache_layout, null);
        TextView tv_download = (TextView) view.findViewById(R.id.tv_download_now);
        TextView tv_playOnline = (TextView) view.findViewById(R.id.tv_playonline);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        AlertDialog dialog = DialogUtils.ShowDialog315(view, context);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
//        下载
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Download goes to ChooseDownActivity with the ids, the media type string ("vedio"
                // or "audio") and the adapter's productType.
                Intent intent = new Intent(context, ChooseDownActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("type", type);
                intent.putExtra("itemId", itemId);
                intent.putExtra("categoryId", categorId);
                intent.putExtra("stageId", stageId);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("productType", productType);
                context.startActivity(intent);
            }
        });
//        播放
        tv_playOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Online play for product type 16 goes through an app-link route built from
                // productId and goodsId; other types open MainPlayerActivity, which takes its ids
                // under capitalised extra keys.
                if (productType==16){
                    AppLinksUtil.getlinkport("toppps://dynamicRoute?code=Product&productType="+ 16 +"&productId=" +productId + "&goodsId=" + goodsId,context);
                }else{
                    Intent intent = new Intent(context, MainPlayerActivity.class);
                    intent.putExtra("ProductId", productId);
                    intent.putExtra("GoodsId", goodsId);
                    context.startActivity(intent);
                }


            }
        });
        // Called after all three listeners are attached, which is why the listeners can refer to
        // the dialog.
        dialog.show();

    }




    /**
     * Item rows are inflated with the parent and attachToRoot false so the parent's layout params
     * apply; the footer is inflated with no parent and gets its layout params in onBindViewHolder.
     * An unknown view type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_course_layout, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(view);
        }
        return null;

    }

    /**
     * Always one more than the item count, for the footer; an empty itemList still yields one row.
     */
    @Override
    public int getItemCount() {
        return itemList.size() + 1;

    }


    /**
     * The last position is the footer: with 5 items getItemCount is 6, so position 5 is
     * TYPE_FOOTER and positions 0 to 4 are TYPE_ITEM.
     */
    public int getItemViewType(int position) {
        // 如果当前是列表的最后一个位置，返回底部提示类型，否则返回正常项类型
        return (position + 1 == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Row-tap callback that receives the adapter position, which is also the index into itemList.
     */
    public interface OnitemClick {
        void onItemClick(int position);

    }

    /**
     * Long-press callback; its return value says whether the press was consumed.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);

    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        this.itemClickListener = listener;
    }

    /**
     * Caches the lesson row's views: title, size, checkmark and the two media buttons with their
     * icon and label.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, sizeView, videoTextView, audioTextView;
        ImageView chooseIcon, videoIcon, audioIcon;
        LinearLayout videoLayout, audioLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_contenttitle);
            sizeView = itemView.findViewById(R.id.tv_size);
            videoTextView = itemView.findViewById(R.id.tv_video);
            audioTextView = itemView.findViewById(R.id.tv_audio);
            videoIcon = itemView.findViewById(R.id.iv_video);
            audioIcon = itemView.findViewById(R.id.iv_audio);
            chooseIcon = itemView.findViewById(R.id.iv_choose);
            videoLayout = itemView.findViewById(R.id.ll_video);
            audioLayout = itemView.findViewById(R.id.ll_audio);
        }
    }


    /**
     * Holds the footer's single text view, which onBindViewHolder positions with a left margin.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {


        TextView footerView;

        public FootViewHolder(View itemView) {
            super(itemView);
            footerView = itemView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * Asks the server whether the user's rights for productId are still valid. If they are, it
     * plays the chosen medium and saves the new expiry locally; if not, it shows an expiry dialog.
     */
    private void checkRightsAndPlay(int productId, final boolean isvideo, int position) {

        // productId is always sent; type 130 adds stageId taken from the course's goodsId, types
        // 13 and 16 add goodsId, type 3 adds the course's stageId, and any other type sends
        // productId alone.
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("productId", productId);
        if (productType == 130) {
            stringIntegerHashMap.put("stageId", goodsModel.realmGet$goodsId());
        } else if (productType == 13 || productType == 16) {
            stringIntegerHashMap.put("goodsId", goodsModel.realmGet$goodsId());

        } else if (productType == 3) {
            stringIntegerHashMap.put("stageId", goodsModel.realmGet$stageId());
        }

        // switchSchedulers from the HTTP library's Transformer moves the callback handling onto
        // the UI side, which the dialog and activity calls below depend on.
        RxHttpUtils.createApi(AndroidApi.class).queryRights(stringIntegerHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    // Network errors are ignored: no message, no playback.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // A malformed response or missing fields end up in the catch below, which
                        // only prints the stack trace.
                        try {
                            Gson gson = new Gson();
                            RightsBean rightsBean = gson.fromJson(s, RightsBean.class);
                            if (rightsBean.getCode() == 200) {
                                RightsBean.DataBean data = rightsBean.getData();
                                if (data != null) {
                                    int userid = SPUtils.get(Constant.userid, 0);
                                    long timestamp;
                                    // Uses the server's timestamp when it sends one and falls back
                                    // to the device clock when it is 0, so a wrong device clock
                                    // matters only in that case.
                                    if (rightsBean.getTimeStamp() != 0) {
                                        timestamp = rightsBean.getTimeStamp();
                                    } else {
                                        timestamp = System.currentTimeMillis();
                                    }
                                    String expTime = data.getExpTime();
                                    // The rights count as valid up to and including the expiry
                                    // instant: equal milliseconds still play.
                                    if (timestamp <= TimeUtiles.dateToMillis(expTime)) {
                                        Intent intent;
                                        if (isvideo) {//播放视频
                                            intent = new Intent(context, DownPlayerActivity.class);
                                            // Like the row buttons, it posts PlayEvent 3 and sets
                                            // the medium's list on the application before starting
                                            // the player.
                                            EventBus.getDefault().post(new PlayEvent(3));
                                            intent.putExtra("vediourl", itemList.get(position).realmGet$videoUrl());
                                            intent.putExtra("type", "vedio");
                                            intent.putExtra("position", position);
                                            MyApplication.getInstance().setAlreadydownLoadCourse(videoList);
                                        } else {//播放音频
                                            EventBus.getDefault().post(new PlayEvent(3));
                                            intent = new Intent(context, DownPlayerActivity.class);
                                            intent.putExtra("vediourl", itemList.get(position).realmGet$audioUrl());
                                            intent.putExtra("type", "audio");
                                            intent.putExtra("position", position);
                                            MyApplication.getInstance().setAlreadydownLoadCourse(audioList);

                                        }
                                        context.startActivity(intent);
//                                更新数据库
                                        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(productId, userid);
                                        // Each locally stored course record for this product and
                                        // user gets the expiry time from the server.
                                        for (int i = 0; i < goodsModels.size(); i++) {
                                            GoodsModel weekModle = goodsModels.get(i);
                                            realmHelper.updateGoodsModel(weekModle.realmGet$productId(), weekModle.realmGet$goodsId(), weekModle.realmGet$goodsIduserId(), userid, expTime);
                                        }

                                    } else {
                                        // Expired rights get a two-button dialog; both buttons
                                        // close it, and the confirm button also shows a toast
                                        // saying the rights have expired and must be bought again.
                                        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
                                        View dialogView = inflater.inflate(R.layout.layout_dialog, null);
                                        TextView noonTextView = dialogView.findViewById(R.id.tv_no);
                                        TextView yesTextView = dialogView.findViewById(R.id.tv_yes);
                                        alertDialog.setView(dialogView);

                                        noonTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                alertDialog.dismiss();

                                            }
                                        });

                                        yesTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                alertDialog.dismiss();
                                                ToastUtils.showToast("您的权益已过期，请购买后观看");
                                            }
                                        });
                                        alertDialog.show();

                                    }
                                }
                            } else {
                                // A non-200 code shows the server's message; a 200 response with
                                // null data does nothing.
                                ToastUtils.showToast(rightsBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                });

    }

    /**
     * The productType parameter shadows the field, so the purchase link uses the value passed in.
     */
    private void showBuyDialog(int productId, int productType) {
        // 创建AlertDialog
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();

        // 使用自定义的XML布局
        View dialogView = inflater.inflate(R.layout.layout_dialog, null);

        TextView noButton = dialogView.findViewById(R.id.tv_no);
        TextView yesButton = dialogView.findViewById(R.id.tv_yes);

        // 设置自定义布局
        alertDialog.setView(dialogView);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Confirming opens the product page through an app link with goodsId 0, posts a
        // FinishYemian event and then closes this activity.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                AppLinksUtil.getlinkport("toppps://dynamicRoute?code=Product&productType="+ productType +"&productId=" +  productId + "&goodsId=" + 0,context);
                EventBus.getDefault().post(new FinishYemian());

                activity.finish();

            }
        });
        alertDialog.show();
    }


    /**
     * Opens the system app-details settings screen for this app's package.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is required for startActivity when the context passed in is not
        // an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
        localIntent.setData(uri);
        context.startActivity(localIntent);
    }


    /**
     * Tells the user that a product-type-130 lesson can no longer be downloaded here; the forward
     * button leads to the newer course page.
     */
    private void showUpgradeDialog() {
        //创建对话框
        View inflate = inflater.inflate(R.layout.dialog_jiesuo_layout, null);
        final TextView tvQuxiao = inflate.findViewById(R.id.tv_quxiao);
        final TextView tvZhidao = inflate.findViewById(R.id.tv_zhidao);
        final TextView tv_name = inflate.findViewById(R.id.tv_name);
        final TextView tv_time = inflate.findViewById(R.id.tv_time);
        final TextView tv_sub = inflate.findViewById(R.id.tv_sub);

        tv_time.setVisibility(View.GONE);
        tv_sub.setText("因课程升级，本课程不再支持继续下载，您可前往新版“高端专题”页下载相关课程。");
        tv_name.setText("温馨提示");
        tvQuxiao.setText("我知道了");
        tvZhidao.setText("前往新版");
        final AlertDialog dialog = DialogUtils.ShowDialog315(inflate, context);
        //取消
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvZhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // In stage mode (1) the route takes the first item's goodsId as its stageId; the
                // list is never empty here because this dialog only opens from a tapped lesson
                // row. Directory mode uses a fixed route.
                if (mode==1){  //阶段内容页
                    AppLinksUtil.getlinkport("toppps://topLiveStage?stageId="+ itemList.get(0).realmGet$goodsId() ,context);
                }else{   //目录内容页
                    AppLinksUtil.getlinkport("toppps://topLivePackage?currentProductId=941&tabId=1",context);
                }

            }
        });
        dialog.show();

    }
}
