/*
 * Shows the detail page of one live product: it loads the product from the server, fills a header
 * with logo, play count, notice, room list and collapsible descriptions, and lists authors in a
 * pull-to-refresh list. It also drives buying, entering rooms and sharing. getLayoutId reads the
 * product id and type from the launching intent, and init builds the header and the outer list.
 * getData, reached from pull-to-refresh and from EventBus events, parses the response into shared
 * list fields and rebinds the adapters. The hasRights flag and share fields it stores decide what
 * the rights button, room taps and share button do later, and onDestroy cancels its request by
 * tag.
 */
package com.mivovia.top.framework.client.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.ShuaXin;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.LiveDetailsBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.MyLineLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 直播详情页
 */
public class LiveDetailsActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Outer pull-to-refresh list. Its items are the authors, and its header view holds the room
     * list, the description list, the logo and the notice.
     */
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Rights/purchase button. getData sets its text, colour and enabled state from the live status
     * and hasRights.
     */
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.tv_more_live)
    TextView tvMoreLive;

    @BindView(R.id.tv_kefu)
    TextView tvKefu;

    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;

    @BindView(R.id.rl1)
    LinearLayout rl1;


    /**
     * Id of the last room the user tapped to enter; overwritten on each room tap that reaches
     * enterRoom.
     */
    private int roomId;
    /**
     * Product id from the launching intent, 0 when the extra is missing. It is sent by getData and
     * enterRoom and put into the purchase intent from the rights button.
     */
    private int productId;
    private int productType;
    private Disposable disposable;
    private Disposable refreshDisposable;

    private SharedPreferences preferences;

    /**
     * Recreated on every successful getData, so its tap listeners are set again each time.
     */
    LiveRoomAdapter roomAdapter;

    LiveDecAdapter descAdapter;

    LiveAuthorAdapter authorAdapter;

    /**
     * roomList, shownDescList and authorList are cleared and refilled in place by getData. The
     * author adapter keeps authorList and the desc adapter keeps shownDescList, so these lists
     * must not be replaced by new objects.
     */
    private List<LiveDetailsBean.DataBean.RoomListBean> roomList = new ArrayList<>();
    /**
     * Full description list from the last response; null until the first successful getData. The
     * collapse/expand toggle copies entries from it.
     */
    private List<LiveDetailsBean.DataBean.DescListBean> descList;
    /**
     * Visible part of descList: either its first two entries or all of them, switched by taps on
     * the description list.
     */
    private List<LiveDetailsBean.DataBean.DescListBean> shownDescList = new ArrayList<>();
    private List<LiveDetailsBean.DataBean.AuthorListBean> authorList = new ArrayList<>();


    //HeaderView
    private View headerView;
    /**
     * Header views, looked up once in init from headerView; getData uses them, so init must have
     * run before a response arrives.
     */
    private RecyclerView roomRecycler;
    private RecyclerView descRecycler;
    private ImageView logoImage;
    private TextView checkTimesView;
    private LinearLayout notifyLayout;
    private TextView notifyView;

    /**
     * Data of the last successful response; null before that, which is why the share branch of
     * onViewClicked checks it before reading the product name.
     */
    private LiveDetailsBean.DataBean liveData;
    /**
     * 是否有权益,默认没有
     */
    boolean hasRights;

    /**
     * Share fields copied from liveData on each success. While shareLinkUrl is still null or
     * empty, the share button only shows a toast.
     */
    private String shareTitle;
    private String shareLogo;
    private String shareLinkUrl;
    private String shareContent;

    private View popupView;
    /**
     * Rebuilt by initPopupWindow on each goshare call; backgroundAlpha needs it non-null to attach
     * its dismiss listener.
     */
    private PopupWindow sharePopup;

    //友盟分享
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * On the first call, creates the author adapter over authorList, sets it on the outer list and
     * ends the refresh. On later calls the adapter already holds authorList, so notifying it is
     * enough, then whichever of load-more or refresh is in progress is ended.
     */
    private void setupAuthorList() {
        if (authorAdapter == null) {
            authorAdapter = new LiveAuthorAdapter(authorList, LayoutInflater.from(activity), this);
            recyclerview.setAdapter(authorAdapter);
            recyclerview.refreshComplete();
        } else {
            if (recyclerview != null) {
                authorAdapter.notifyDataSetChanged();
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        }
    }

    /**
     * Builds a new desc adapter on every call over the shown list and passes the full list size as
     * the last argument. The tap listener captures both lists, which getData passes as the
     * activity's descList and shownDescList.
     */
    private void setupDescList(List<LiveDetailsBean.DataBean.DescListBean> DescList, List<LiveDetailsBean.DataBean.DescListBean> ShownDescList, int noZhanKaiDesc) {
        descRecycler = headerView.findViewById(R.id.recyclerview_head3);
        LinearLayoutManager layoutManager = new MyLineLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        descRecycler.setLayoutManager(layoutManager);
        descAdapter = new LiveDecAdapter(ShownDescList, LayoutInflater.from(activity), this, noZhanKaiDesc);
        descRecycler.setAdapter(descAdapter);
        descAdapter.setOnDianzanLintener(new LiveDecAdapter.OnDianzanClick() {
            @Override
            public void onDianzanClick(int position) {
                // More than two shown means expanded, so the list collapses back to the first two;
                // otherwise all entries are shown. Example: with 5 descriptions, the shown count
                // goes 2 → 5 → 2 on successive taps. With 2 or fewer, the else branch refills the
                // same entries and nothing visibly changes. The collapse branch runs only when
                // DescList has more than two entries, so get(1) is in range.
                if (ShownDescList.size() > 2) {
                    ShownDescList.clear();
                    ShownDescList.add(DescList.get(0));
                    ShownDescList.add(DescList.get(1));
                    descAdapter.notifyDataSetChanged();
                } else {
                    ShownDescList.clear();
                    ShownDescList.addAll(DescList);
                    descAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    //友盟，微信、朋友圈分享
    private void goshare() {
        // A visible floating window is hidden before the share popup appears.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // The popup view is inflated anew on each call, so the button listeners below act on the
        // sharePopup built in this call.
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_layout3, null);
        //点击按钮后的弹框
        TextView wxTv = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView pyqTv = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView quxiaoTv = (TextView) popupView.findViewById(R.id.tv_quxiao);
        quxiaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });

        wxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share buttons close the popup before sharing; the dismiss listener from
                // backgroundAlpha then restores the window alpha.
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyqTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        // initPopupWindow must run before showAtLocation and backgroundAlpha, because both use
        // sharePopup.
        initPopupWindow();
        sharePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        //设置背景半透明
        backgroundAlpha(0.5f);
    }

    /**
     * 设置弹窗
     */
    private void initPopupWindow() {
        // Full-width, content-height popup around popupView, which goshare inflates before calling
        // this.
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口是否能够获取焦点
        sharePopup.setFocusable(true);
        //设置弹窗动画
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A translucent colour drawable is set as the popup background. The popup is focusable, so
        // it takes input while shown.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(dw);
    }

    /**
     * Reports entry into a room to the server. productId, roomId and userId are sent as strings
     * and goodsId as an Integer. Errors show the server message as a toast; the success response
     * is not read.
     */
    private void enterRoom(int productId, int roomId, int userId, int goodsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId + "");
        map.put("roomId", roomId + "");
        map.put("userId", userId + "");
        map.put("goodsId", goodsId);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .goRoom(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {

                    }
                });

    }

    /**
     * Dims the activity window to the given alpha (0.5 from goshare). It then registers a dismiss
     * listener on sharePopup that sets alpha back to 1.0, so the dimming lasts as long as the
     * popup. sharePopup must already exist when this is called.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f; //0.0-1.0
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //设置灰色背景
    }

    /**
     * Logs the throwable, then shows a toast. For a Retrofit HttpException the toast holds the raw
     * error body text; for anything else it holds the throwable's message. If reading the body
     * throws IOException, the original throwable is reported to Bugly and no toast is shown.
     */
    public void errorStatus(Throwable throwable) {
        PolyvCommonLog.exception(throwable);
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                String errorBody = httpException.response().errorBody().string();
                ToastUtils.showShort(errorBody);
            } catch (IOException e) {
                CrashReport.postCatchedException(throwable);
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort(throwable.getMessage());
        }
    }


    /**
     * Loads the product details. userId comes from SPUtils with 0 as default; productId is put as
     * an int while the other values are strings. On success the response is parsed with Gson. Code
     * 200 with non-null data updates every list, view and flag on the page; other codes show a
     * toast and end a running refresh.
     */
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("productType", productType + "");
        map.put("userId", SPUtils.get(Constant.userid, 0) + "");
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getLiveDetails(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        // A failed request still ends a pull-to-refresh so the spinner stops.
                        if (recyclerview != null && recyclerview.isRefreshing()) {
                            recyclerview.refreshComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        LiveDetailsBean liveDetailsBean = new Gson().fromJson(response, LiveDetailsBean.class);
                        // Only code 200 counts as success; a 200 response with null data leaves
                        // the page as it was.
                        if (liveDetailsBean.getCode() == 200) {
                            liveData = liveDetailsBean.getData();
                            if (liveData != null) {
                                hasRights = liveData.isHasRights();
                                int liveStatus = liveData.getLiveStatus();
                                String hasRightsText = hasRights + "";
                                shareTitle = liveData.getShareTitle();
                                shareLogo = liveData.getShareLogo();
                                shareLinkUrl = liveData.getShareLinkUrl();
                                shareContent = liveData.getShareContent();
                                // Four outcomes from liveStatus and hasRights. With rights at any
                                // status, the button is disabled with the owned-rights text. At
                                // status 10 without rights, it is disabled with the tap-a-course
                                // text. At any other status without rights, it is the enabled buy
                                // button. Example: liveStatus 5 with hasRights false takes the
                                // enabled branch.
                                if (liveStatus == 10 || hasRights) {
                                    if (liveStatus == 10 && hasRights) {
                                        //已有观看权益
                                        tvQuanyi.setEnabled(false);
                                        tvQuanyi.setBackgroundColor(getResources().getColor(R.color.liveqy));
                                        tvQuanyi.setText("已拥有观看权益");
                                    } else if (liveStatus != 10 && hasRights) {
                                        tvQuanyi.setEnabled(false);
                                        tvQuanyi.setBackgroundColor(getResources().getColor(R.color.liveqy));
                                        tvQuanyi.setText("已拥有观看权益");
                                    } else if (liveStatus == 10 && !hasRights) {
                                        tvQuanyi.setEnabled(false);
                                        tvQuanyi.setBackgroundColor(getResources().getColor(R.color.liveqy));
                                        tvQuanyi.setText("请点击课程进入观看");
                                    }
                                } else {
                                    tvQuanyi.setEnabled(true);
                                    tvQuanyi.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                                    tvQuanyi.setText("未有权益，点击购买");
                                }
                                tvActivityTitle.setText(liveData.getProductName());
                                // Lists are cleared and refilled in place so the adapters holding
                                // them see the new data.
                                roomList.clear();
                                shownDescList.clear();
                                authorList.clear();
                                // getRoomList, getDescList and getAuthorList are used without null
                                // checks, so the response has to contain all three lists.
                                roomList.addAll(liveData.getRoomList());
                                descList = liveData.getDescList();
                                // Descriptions start collapsed. With 4 entries, only the first 2
                                // are shown, while setupDescList still receives the full count of
                                // 4.
                                if (descList.size() > 2) {
                                    shownDescList.add(descList.get(0));
                                    shownDescList.add(descList.get(1));
                                } else {
                                    shownDescList.addAll(descList);
                                }
                                authorList.addAll(liveData.getAuthorList());
                                setupDescList(descList, shownDescList, descList.size());
                                setupAuthorList();
                                // The new room adapter gets this response's live status. The tap
                                // listeners below are bound to this adapter, so they must be set
                                // after it is created.
                                roomAdapter = new LiveRoomAdapter(roomList, LayoutInflater.from(LiveDetailsActivity.this), LiveDetailsActivity.this, liveStatus);
                                roomRecycler.setAdapter(roomAdapter);

                                String notifyText = liveData.getNotifyText();
                                // The notice row is hidden when the notice text is null or empty.
                                if (!TextUtils.isEmpty(notifyText)) {
                                    notifyLayout.setVisibility(View.VISIBLE);
                                    notifyView.setText(notifyText);
                                } else {
                                    notifyLayout.setVisibility(View.GONE);
                                }
                                checkTimesView.setText(liveData.getPlayCountDesc());
                                // The logo is loaded with Glide and the rounded transform into the
                                // header image.
                                Glide.with(LiveDetailsActivity.this).load(liveData.getLogoUrl()).transform(new GlideRoundTransform(LiveDetailsActivity.this)).into(logoImage);
                                //跳直播间、跳支付、跳回放
                                roomAdapter.setOnDianzanLintener(new LiveRoomAdapter.OnDianzanClick() {
                                    @Override
                                    public void onDianzanClick(int position) {
                                        if (AppUtils.isFastClick()) {
                                            boolean isAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                                            if (isAlreadyLogin) {
                                                // hasRights is read at tap time, so it reflects the
                                                // most recent successful getData.
                                                if (!hasRights) {
                                                    // Purchase prompt. "No" only closes it. "Yes" logs
                                                    // an analytics event and opens PayOrderActivity for
                                                    // the tapped room's own product id, with priceId 0
                                                    // and orderType 1.
                                                    final AlertDialog dialog = new AlertDialog.Builder(LiveDetailsActivity.this).create();
                                                    View view = LayoutInflater.from(LiveDetailsActivity.this).inflate(R.layout.live_goumai_dialog, null);
                                                    TextView noTv = (TextView) view.findViewById(R.id.tv_no);
                                                    TextView yesTv = (TextView) view.findViewById(R.id.tv_yes);
                                                    dialog.setView(view);

                                                    noTv.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    yesTv.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                            if (AppUtils.isFastClick()) {
                                                                Map<String, Object> mapEvent = new HashMap<>();
                                                                mapEvent.put("ChName", "购买");
                                                                MobclickAgent.onEventObject(LiveDetailsActivity.this, "Xuanke_Live_Buy", mapEvent);
                                                                Intent intent = new Intent(LiveDetailsActivity.this, PayOrderActivity.class);
                                                                intent.putExtra("productId", roomList.get(position).getProductId());
                                                                intent.putExtra("priceId", 0);
                                                                intent.putExtra("orderType", 1);
                                                                // The "hide" tag is added only while the floating
                                                                // window is showing.
                                                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                                    intent.putExtra("tag", "hide");
                                                                }
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    });
                                                    dialog.show();
                                                    // Returning here keeps a user without rights from
                                                    // reaching enterRoom.
                                                    return;
                                                }
                                                LiveDetailsBean.DataBean.RoomListBean item = roomList.get(position);
                                                int roomStatus = item.getRoomStatus();
                                                // Statuses 1 and 3 both show the loading dialog,
                                                // store the room id and call enterRoom with goodsId
                                                // 0. Status 2 only shows a toast; any other status
                                                // does nothing.
                                                if (roomStatus == 1) {
                                                    if (loading_dialog != null) {
                                                        loading_dialog.show();
                                                    }
                                                    roomId = item.getRoomId();
                                                    enterRoom(productId, roomId, liveData.getUserId(), 0);
                                                    Map<String, Object> mapEvent = new HashMap<>();
                                                    mapEvent.put("ChName", "观看直播");
                                                    MobclickAgent.onEventObject(LiveDetailsActivity.this, "Xuanke_Live_See", mapEvent);
                                                } else if (roomStatus == 2) {
                                                    ToastUtils.showToast("直播暂未开始");
                                                } else if (roomStatus == 3) {
                                                    if (loading_dialog != null) {
                                                        loading_dialog.show();
                                                    }
                                                    Map<String, Object> mapEvent = new HashMap<>();
                                                    mapEvent.put("ChName", "观看回放");
                                                    MobclickAgent.onEventObject(LiveDetailsActivity.this, "Xuanke_Live_See", mapEvent);
                                                    roomId = item.getRoomId();
                                                    enterRoom(productId, roomId, liveData.getUserId(), 0);
                                                    // The playback items are typed by the livecloudclass
                                                    // module's own LiveDetailsBean, hence the fully
                                                    // qualified name.
                                                    List<com.easefun.torlevo.livecloudclass.modules.data.LiveDetailsBean.DataBean.RoomListBean.PlayBackList> playBackList = item.getPlayBackList();
                                                    // With no playback entries, the loading dialog is
                                                    // closed and a toast asks the user to retry later;
                                                    // enterRoom has already been called by this point.
                                                    if (playBackList != null && playBackList.size() > 0) {
                                                        String vid = playBackList.get(0).getVid();

                                                    } else {
                                                        if (loading_dialog != null) {
                                                            loading_dialog.dismiss();
                                                        }
                                                        ToastUtils.showToast("正在上传回放视频，请稍后重试");
                                                    }
                                                }
                                            } else {
                                                // Users who are not logged in are sent to the login
                                                // flow instead.
                                                AppUtils.goToOneLogin(LiveDetailsActivity.this, LiveDetailsActivity.this);
                                            }
                                        }
                                    }
                                });
                                roomAdapter.setOnitemClickLintener(new LiveRoomAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {

                                    }
                                });
                                // Ends whichever of load-more or refresh is still in progress.
                                if (recyclerview != null) {
                                    if (recyclerview.isLoading()) {
                                        recyclerview.loadMoreComplete();
                                    } else if (recyclerview.isRefreshing()) {
                                        recyclerview.refreshComplete();
                                    }
                                } else {
                                    if (recyclerview != null) {
                                        if (recyclerview.isLoading()) {
                                            recyclerview.loadMoreComplete();
                                        } else if (recyclerview.isRefreshing()) {
                                            recyclerview.refreshComplete();
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any code other than 200 shows a toast and stops a running refresh.
                            ToastUtils.showToast("加载失败");
                            if (recyclerview != null && recyclerview.isRefreshing()) {
                                recyclerview.refreshComplete();
                            }
                        }


                    }

                    @Override
                    protected String setTag() {
                        // Tag matched by the RxHttpUtils.cancel call in onDestroy, so the two
                        // strings must stay equal for the request to be cancelled.
                        return "取消网络请求LiveDetailsActivity";
                    }
                });
    }


    /**
     * Reads the product id and type from the extras "ProductId" and "ProductType", using 0 when
     * they are absent. The fields are set whenever the layout id is requested.
     */
    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        productId = intent.getIntExtra("ProductId", 0);
        productType = intent.getIntExtra("ProductType", 0);
        return R.layout.activity_live_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Opens the private preferences file named "Toppps_Android".
        preferences = activity.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshAndLoadMoreListener(this);
        // Pull-to-refresh is on and load-more is off; the refresh callback reloads through
        // intData.
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(false);
        // The header is inflated without a parent and added to the outer list at the end of init,
        // so it scrolls together with the author items.
        headerView = LayoutInflater.from(this).inflate(R.layout.live_head1_layout, null);
        logoImage = headerView.findViewById(R.id.iv_head1);
        checkTimesView = headerView.findViewById(R.id.tv_checktimes);

        notifyLayout = headerView.findViewById(R.id.ll_tongzhi);
        notifyView = headerView.findViewById(R.id.tv_tongzhi);

        // The room list gets its layout manager once here; its adapter is set for each response in
        // getData.
        roomRecycler = headerView.findViewById(R.id.recyclerview_head2);
        LinearLayoutManager layoutManager1 = new MyLineLayoutManager(activity);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        roomRecycler.setLayoutManager(layoutManager1);


        recyclerview.addHeaderView(headerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tagged getData request so its callbacks do not run after the activity is
        // gone.
        RxHttpUtils.cancel("取消网络请求LiveDetailsActivity");
        // Registration happens in onResume and is removed only here, so RefreshEvent and ShuaXin
        // events still reload the page while it is paused.
        if (EventBus.getDefault().isRegistered(LiveDetailsActivity.this)) {
            EventBus.getDefault().unregister(LiveDetailsActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(LiveDetailsActivity.this)) {
            EventBus.getDefault().register(LiveDetailsActivity.this);
        }
    }

    /**
     * A pull-to-refresh reloads through intData, which calls getData.
     */
    @Override
    public void onRecyclerViewRefresh() {
        intData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void intData() {
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_quanyi, R.id.tv_share, R.id.tv_more_live, R.id.tv_kefu})
    public void onViewClicked(View view) {
        // Each case matches an id in the @OnClick list; tv_more_live has no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_quanyi:
                // The rights button acts only for users without rights; with rights a tap does
                // nothing. Logged-in users go to PayOrderActivity for this page's productId with
                // priceId 0 and orderType 1; others go to the login flow.
                if (AppUtils.isFastClick()) {
                    if (!hasRights) {
                        boolean isAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (isAlreadyLogin) {
                            Intent intent = new Intent(activity, PayOrderActivity.class);
                            intent.putExtra("priceId", 0);
                            intent.putExtra("productId", productId);
                            intent.putExtra("orderType", 1);
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                intent.putExtra("tag", "hide");
                            }
                            startActivity(intent);
                        } else {
                            AppUtils.goToOneLogin(this, this);
                        }
                    }
                }
                break;
            case R.id.tv_share:
                // The share analytics event is sent before the isFastClick check, so throttled
                // taps are counted too.
                Map<String, Object> mapEvent = new HashMap<>();
                mapEvent.put("ChName", "分享");
                MobclickAgent.onEventObject(this, "Xuanke_Live_Shared", mapEvent);
                if (AppUtils.isFastClick()) {
                    boolean isAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (isAlreadyLogin) {
                        // liveData is null until the first successful load, and an empty name is
                        // sent in that case.
                        String productName = liveData != null ? liveData.getProductName() : "";
                        // The share log (action 3, goodsId 0) is sent before the link check, so it
                        // is recorded even when sharing is refused.
                        shareLog(3, 0, productName, productId);
                        if (TextUtils.isEmpty(shareLinkUrl)) {
                            ToastUtils.showToast("该课程不可分享!");
                        } else {
                            goshare();
                        }

                    } else {
                        AppUtils.goToOneLogin(this, this);
                    }
                }
                break;
            case R.id.tv_more_live:
                break;
            case R.id.tv_kefu:
                Map<String, Object> mapEvents = new HashMap<>();
                mapEvents.put("ChName", "客服");
                MobclickAgent.onEventObject(this, "Xuanke_Live_KeFu", mapEvents);
                // Logs the customer-service event, then calls AppUtils.loginRongYun with an empty
                // string.
                AppUtils.loginRongYun("", activity);
                break;
        }
    }


    /**
     * Runs on the main thread and reloads only for RefreshEvent messages 6 and 0; other values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getMessage() == 6) {
            getData();
        } else if (refreshEvent.getMessage() == 0) {
            getData();
        }
    }


    /**
     * Posts a share log with the action, goodsId, product name (under "mark") and productId. Both
     * callbacks are empty, so the result is ignored.
     */
    @SuppressLint("CheckResult")
    public void shareLog(int action, int goodsId, String productName, int productId) {
        HashMap<String, Object> challengeQuestionAnswerDto = new HashMap<>();
        challengeQuestionAnswerDto.put("action", action);
        challengeQuestionAnswerDto.put("goodsId", goodsId);
        challengeQuestionAnswerDto.put("mark", productName);
        challengeQuestionAnswerDto.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .shareLog(challengeQuestionAnswerDto)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                    }
                });
    }

    /**
     * Builds a web share from the share fields of the last response and sends it to the given
     * platform with shareListener. Any exception while building or sending it is caught and shown
     * as a toast.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            // 创建UMWeb实例
            UMWeb web = new UMWeb(shareLinkUrl);
            // 添加标题
            web.setTitle(shareTitle);
            //添加缩略图和描述
            web.setThumb(new UMImage(activity, shareLogo));
            web.setDescription(shareContent);
            // 调用ShareAction对象的withMedia方法设置UMWeb对象
            new ShareAction(LiveDetailsActivity.this)
                    .withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }


    /**
     * Every ShuaXin event reloads the page, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin shuaXin) {
        getData();
    }

    /**
     * Shows the given message as a short toast.
     */
    public void failedStatus(String throwable) {
        ToastUtils.showShort(throwable);
    }
}
