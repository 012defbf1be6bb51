/*
 * Shows one live-course product to a user who holds viewing rights: a header with logo, play
 * count, notice text, a horizontal product switcher, a room list and a collapsible description
 * list, with the author list as the adapter of the main pull-to-refresh list. Besides returning
 * the layout, getLayoutId reads productId, productType and goodsId from the launching intent.
 * getData then fetches the details for productId and goodsId and rebinds every section. Switching
 * products, returning from the list screen, pull-to-refresh and EventBus events all update those
 * ids or reuse them and call getData again. Tapping a room asks for login, offers a purchase, or
 * logs into the live SDK and opens the live or playback screen according to the room status.
 */
package com.mivovia.top.framework.client.homefragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.LiveDetailsBean;
import com.easefun.polyv.livecloudclass.modules.data.ShuaXin;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.LiveSpaceDetailBean;
import com.mivovia.top.framework.client.bean.PlayEvent;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.MyLineLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager;
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult;
import com.pelrinex.livescenes.feature.login.PLVPlaybackLoginResult;
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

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
 * Acts as the refresh listener of its own main list; init enables pull-to-refresh and switches
 * load-more off, so only onRecyclerViewRefresh is expected to fire.
 */
public class LiveSpaceDetailsActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_more_live)
    TextView tvMoreLive;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    /**
     * Main list: its adapter is the author adapter set in showAuthors, and every other section
     * lives in headView, which is added as its header.
     */
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    /**
     * Inflated once in init; every header view field below is looked up inside it, so they stay
     * valid for the life of the activity.
     */
    private View headView;
    private ImageView headImage;
    private TextView checkTimesText;
    private LinearLayout noticeLayout;
    private TextView noticeText;
    private RelativeLayout moreLayout;
    private TextView checkMoreText;
    /**
     * Vertical list of rooms; getData gives it a new SpaceLiveRoomAdapter on each successful load.
     */
    private RecyclerView roomRecyclerView;
    /**
     * Looked up again inside setupDescList on every load rather than in init.
     */
    private RecyclerView descRecyclerView;
    /**
     * Product switcher; getData makes it visible only when the response lists more than one
     * product.
     */
    private RecyclerView horizontalRecyclerView;

    /**
     * These lists are handed by reference to adapters, so getData clears and refills them in
     * place; assigning new list objects would leave the adapters showing the old contents.
     */
    private List<LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean> roomList = new ArrayList<>();
    /**
     * Full description list from the last response, assigned in getData; displayDescList holds
     * either its first two entries or all of them, depending on the expand toggle.
     */
    private List<LiveSpaceDetailBean.DataBean.DetailsBean.DescListBean> descList;
    private List<LiveSpaceDetailBean.DataBean.DetailsBean.DescListBean> displayDescList = new ArrayList<>();
    private List<LiveSpaceDetailBean.DataBean.DetailsBean.AuthorListBean> authorList = new ArrayList<>();
    private List<LiveSpaceDetailBean.DataBean.ProductListBean> productList = new ArrayList<>();
    SpaceLiveRoomAdapter roomAdapter;
    LivedetailcourAdapter courseAdapter;
    SpaceLiveAuthorAdapter authorAdapter;
    SpaceLiveDecAdapter descAdapter;
    private SharedPreferences preferences;
    /**
     * Rights flag from the last response; the room tap handler reads it to choose between the
     * purchase dialog and entering the room.
     */
    boolean hasRights;
    /**
     * productId and goodsId are the request keys for getData; they are overwritten by the intent,
     * by a tap in the product switcher, by the list screen's result, and goodsId also by the
     * details in each response.
     */
    private int productId, productType, goodsId;
    /**
     * Last successful response; details supplies the user id that requestGoRoom sends when a room
     * is entered.
     */
    private LiveSpaceDetailBean.DataBean data;
    private LiveSpaceDetailBean.DataBean.DetailsBean details;
    /**
     * Id of the room last tapped; it is set just before it is reported to the server and passed to
     * the live or playback launch.
     */
    private int roomId;
    private Disposable requestDisposable;
    private Disposable loginDisposable;
    @BindView(R.id.rl1)
    LinearLayout rl1;
    /**
     * Kept as a field so both the switcher tap handler and getData can scroll the selected product
     * toward the centre.
     */
    private CenterLayoutManager centerLayoutManager;
    private int courseIndex;


    /**
     * Logs into the live SDK with the given credentials and channel, and on success opens the
     * cloud-class live screen for that channel. The user id, real name and avatar come from
     * SPUtils, along with the product, room and goods ids and the windowModel and preload values.
     * The context parameter builds the dialog and the activity parameter is the one the launch
     * starts from.
     */
    private void enterLiveRoom(Context context, final Activity activity, final String userId, final String appSecret, final String channelId, String nickName, final String appId, final int productId, final int roomId, final int goodsId, final int windowModel, final int preload) {
        // Clears the app-wide play flag and posts PlayEvent(2) before login begins, so both happen
        // even if login later fails.
        MyApplication.getInstance().onPlayActivityTag = false;
        EventBus.getDefault().post(new PlayEvent(2));
        final IPLVSceneLoginManager sceneLoginManager = new PLVSceneLoginManager();
        // Fixed to CLOUDCLASS, so the switch in the success callback always takes its CLOUDCLASS
        // branch; being effectively final also lets the anonymous listener capture it.
        PLVLiveScene scene = PLVLiveScene.CLOUDCLASS;

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在登录中，请稍等...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The progress dialog is never shown, so dismissing it does not fire this listener; the
        // success and failure callbacks each destroy the login manager themselves.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sceneLoginManager.destroy();
            }
        });
        // 调用登录接口
        sceneLoginManager.loginLiveNew(appId, appSecret, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                progressDialog.dismiss();
                sceneLoginManager.destroy();
                // 设置频道信息
                PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);
                // 判断频道类型
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                // The channel type from the login result decides whether the cloud-class screen
                // can host this channel; unsupported types get a toast instead of a launch.
                switch (scene) {
                    case CLOUDCLASS://场景：云课堂
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                            // The user id is read with default 0 and turned into a string, so a
                            // missing id is sent as "0"; windowModel and preload are passed
                            // through from the caller, which is 0 and 0 in the room tap handler.
                            PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(activity, channelId, channelType,
                                    SPUtils.get(Constant.userid, 0) + "", (String) SPUtils.get(Constant.realName, ""), (String) SPUtils.get(Constant.Useravatar, ""), productId, roomId, goodsId,
                                    windowModel, preload, true);
                            // A launch refused by the SDK is only reported as a toast with its
                            // error message; no retry is made.
                            if(!launchResult.isSuccess()){
                                ToastUtils.showToast(launchResult.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showToast("云课堂场景仅支持三分屏和纯视频频道类型");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable reason) {
                // Failure dismisses and destroys in the same order as success; the empty-string
                // prefix turns a null errorMessage into the text "null" instead of a null toast
                // argument.
                progressDialog.dismiss();
                sceneLoginManager.destroy();
                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort("" + errorMessage);
                PLVCommonLog.e("", "loginLive onLoginFailed:" + reason.getMessage());
            }
        });
    }

    /**
     * Reports entry into a room to the server: productId, roomId and userId are sent as strings,
     * and goodsId is sent as an int from the field. Callers start the live or playback login right
     * after calling this without waiting, so entering a room never depends on this request, and
     * only an error is shown, as a toast.
     */
    private void requestGoRoom(int productId, int roomId, int userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId + "");
        params.put("roomId", roomId + "");
        params.put("userId", userId + "");
        params.put("goodsId", goodsId);
        RxHttpUtils.createApi(AndroidApi.class)
                .goRoom(params)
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
     * On the first call, creates the author adapter over the shared authorList, makes it the main
     * list's adapter and ends the refresh. On later calls, notifies the existing adapter of the
     * contents getData refilled and ends whichever load-more or refresh is still pending.
     */
    private void showAuthors() {

        if (authorAdapter == null) {
            authorAdapter = new SpaceLiveAuthorAdapter(authorList, LayoutInflater.from(activity), this);
            recyclerview.setAdapter(authorAdapter);
            recyclerview.refreshComplete();
        } else {
            // Guards only the update path; the first-call path uses recyclerview directly.
            if (recyclerview == null) {
                return;
            }
            authorAdapter.notifyDataSetChanged();
            if (recyclerview.isLoading()) {
                recyclerview.loadMoreComplete();
            } else if (recyclerview.isRefreshing()) {
                recyclerview.refreshComplete();
            }
        }
    }

    /**
     * Builds a new description adapter on every load. It shows displayDescList but is also given
     * descListSize, the full count, so it can reflect how many entries exist beyond those
     * displayed. The parameters shadow the fields of the same names, and getData passes those same
     * field objects, so the toggle below edits the list the adapter shows.
     */
    private void setupDescList(List<LiveSpaceDetailBean.DataBean.DetailsBean.DescListBean> descList, List<LiveSpaceDetailBean.DataBean.DetailsBean.DescListBean> displayDescList, int descListSize) {
        descRecyclerView = headView.findViewById(R.id.recyclerview_head3);
        LinearLayoutManager linearLayoutManager = new MyLineLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        descRecyclerView.setLayoutManager(linearLayoutManager);
        descAdapter = new SpaceLiveDecAdapter(displayDescList, LayoutInflater.from(activity), this, descListSize);
        descRecyclerView.setAdapter(descAdapter);
        descAdapter.setOnDianzanLintener(new SpaceLiveDecAdapter.OnDianzanClick() {
            @Override
            public void onDianzanClick(int tempPosition) {

                // 展开时收起为前两条，收起时展开全部
                if (displayDescList.size() > 2) {
                    displayDescList.clear();
                    displayDescList.add(descList.get(0));
                    displayDescList.add(descList.get(1));
                    descAdapter.notifyDataSetChanged();
                } else {
                    displayDescList.clear();
                    displayDescList.addAll(descList);
                    descAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads the three ids from the intent, each defaulting to 0 when the extra is missing, before
     * returning the layout.
     */
    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        productId = intent.getIntExtra("ProductId", 0);
        productType = intent.getIntExtra("ProductType", 0);
        goodsId = intent.getIntExtra("goodsId", 0);

        return R.layout.activity_live_space_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        preferences = activity.getSharedPreferences("Toppps_Android", Activity.MODE_PRIVATE);
        // The main list is vertical with pull-to-refresh on and load-more off, so
        // onRecyclerViewLoadMore, which is empty, should not be triggered.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshAndLoadMoreListener(this);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(false);
        // Inflated with no parent; the header is attached later through addHeaderView once all its
        // inner views are set up.
        headView = LayoutInflater.from(this).inflate(R.layout.live_spacehead1_layout1, null);
        headImage = headView.findViewById(R.id.iv_head1);
        checkTimesText = headView.findViewById(R.id.tv_checktimes);
        noticeLayout = headView.findViewById(R.id.ll_tongzhi);
        noticeText = headView.findViewById(R.id.tv_tongzhi);
        moreLayout = headView.findViewById(R.id.rl_more);
        checkMoreText = headView.findViewById(R.id.tv_checkmore);
        roomRecyclerView = headView.findViewById(R.id.recyclerview_head2);
        LinearLayoutManager linearLayoutManager2 = new MyLineLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        roomRecyclerView.setLayoutManager(linearLayoutManager2);
        horizontalRecyclerView = headView.findViewById(R.id.recyclerview_horital);
        centerLayoutManager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        centerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecyclerView.setLayoutManager(centerLayoutManager);
        // Created before any data exists, over the empty productList that getData fills later;
        // goodsId at this point is the value from the intent.
        courseAdapter = new LivedetailcourAdapter(goodsId, courseIndex, productList, LayoutInflater.from(this), this);
        horizontalRecyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnitemClickLintener(new LivedetailcourAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {

                // Only a tap on a product with a different goodsId reloads; tapping the current
                // product does nothing. Any exception, such as a stale position, is caught and
                // only printed.
                try {
                    if (productList.get(position).getGoodsId() != goodsId) {

                        // Both keys are replaced before getData so the request uses the tapped
                        // product, and the list scrolls the tapped item toward the centre.
                        productId = productList.get(position).getProductId();
                        goodsId = productList.get(position).getGoodsId();
                        centerLayoutManager.smoothScrollToPosition(horizontalRecyclerView, new RecyclerView.State(), position);
                        getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        recyclerview.addHeaderView(headView);

        // Opens the product list screen with the current productId under request code 100;
        // onActivityResult matches that code.
        checkMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(LiveSpaceDetailsActivity.this, LiveSpaceListActivity.class);
                intent1.putExtra("ProductId", productId);
                startActivityForResult(intent1, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 100 with RESULT_OK and replaces all three ids from the
        // result, defaulting to 0, before reloading.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                productId = data.getIntExtra("ProductId", 0);
                productType = data.getIntExtra("ProductType", 0);
                goodsId = data.getIntExtra("goodsId", 0);
                getData();
            }

        }
    }

    /**
     * Shows the loading dialog and requests the product details with productId, goodsId and
     * showDetails=1. The response string is parsed with Gson: code 200 rebinds the screen, 401
     * sends the user to login, and any other code shows the server message. The whole success
     * handler sits in a try/catch that only prints, so a malformed response leaves the screen
     * unchanged and can leave a refresh unfinished.
     */
    public void getData() {
        if (loading_dialog != null) {
            loading_dialog.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("goodsId", goodsId);
        params.put("showDetails", 1);
        RxHttpUtils.createApi(AndroidApi.class)
                .getLiveSpaceGoodsList(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a network error the message is shown, a pending refresh is ended and
                        // the dialog hidden; the current contents stay as they are.
                        ToastUtils.showToast(errorMsg);
                        if (recyclerview != null && recyclerview.isRefreshing()) {
                            recyclerview.refreshComplete();
                        }
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        LiveSpaceDetailBean liveSpaceDetailBean = null;
                        try {
                            if (loading_dialog != null) {
                                loading_dialog.hide();
                            }
                            // A response that is not valid JSON for the bean throws here and is
                            // caught at the end of this handler.
                            liveSpaceDetailBean = new Gson().fromJson(response, LiveSpaceDetailBean.class);

                            if (liveSpaceDetailBean.getCode() == 200) {
                                data = liveSpaceDetailBean.getData();
                                if (data != null) {
                                    String mark = data.getMark();
                                    // The notice row is shown only for non-empty mark text;
                                    // TextUtils.isEmpty already treats null as empty.
                                    if (mark != null && !TextUtils.isEmpty(mark)) {
                                        noticeLayout.setVisibility(View.VISIBLE);
                                        noticeText.setText(mark);
                                    } else {
                                        noticeLayout.setVisibility(View.GONE);
                                    }
                                    hasRights = data.isHasRights();//是否有权益
                                    // Everything up to the else branch runs only for users with
                                    // rights; without rights the screen toasts and closes itself.
                                    if (hasRights) {
                                        details = data.getDetails();
                                        // Live status 10 marks a finished product, per the inline
                                        // comments. Because this block only runs with hasRights
                                        // true, the button always ends up disabled with the
                                        // owned-rights label, whatever the status.
                                        int productStatus = details.getLiveStatus();
                                        //产品未结束，没有购买权益的时候，买课的按钮样式
                                        if (productStatus != 10 && !hasRights) {
                                            tvQuanyi.setEnabled(true);
                                            tvQuanyi.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                                            tvQuanyi.setText("未有权益，点击购买");
                                        } else if (productStatus != 10 && hasRights) {
                                            //产品未结束，有权益的样式
                                            tvQuanyi.setEnabled(false);
                                            tvQuanyi.setBackgroundColor(getResources().getColor(R.color.liveqy));
                                            tvQuanyi.setText("已拥有观看权益");
                                        } else if (productStatus == 10 && !hasRights) {
                                            //产品结束，没有权益的样式
                                            tvQuanyi.setEnabled(false);
                                            tvQuanyi.setBackgroundColor(getResources().getColor(R.color.liveqy));
                                            tvQuanyi.setText("请点击课程进入观看");
                                        } else if (productStatus == 10 && hasRights) {
                                            //产品结束，有权益的样式
                                            tvQuanyi.setEnabled(false);
                                            tvQuanyi.setBackgroundColor(getResources().getColor(R.color.liveqy));
                                            tvQuanyi.setText("已拥有观看权益");
                                        }
                                        // The server's goodsId replaces the requested one, so
                                        // later requests and the switcher highlight follow the
                                        // server's choice, for example when the request went out
                                        // with 0 from a missing extra.
                                        goodsId = details.getGoodsId();
                                        //标题
                                        tvActivityTitle.setText(data.getProductName());
                                        //列表数据
                                        roomList.clear();
                                        displayDescList.clear();
                                        authorList.clear();
                                        roomList.addAll(details.getRoomList());
                                        descList = details.getDescList();
                                        // Example: 4 entries put entries 0 and 1 on display; 2
                                        // entries put both on display.
                                        if (descList.size() > 2) {
                                            displayDescList.add(descList.get(0));
                                            displayDescList.add(descList.get(1));
                                        } else {
                                            displayDescList.addAll(descList);//后面要根据详细介绍的个数变换箭头显示
                                        }
                                        //老师列表
                                        authorList.addAll(details.getAuthorList());
                                        //详细介绍
                                        setupDescList(descList, displayDescList, descList.size());
                                        //老师介绍
                                        showAuthors();
                                        // Cleared even when the switcher ends up hidden, so
                                        // entries from an earlier product do not linger.
                                        productList.clear();
                                        List<LiveSpaceDetailBean.DataBean.ProductListBean> productListNew = data.getProductList();
                                        // Example: one product hides the "more" row and the
                                        // switcher; three products show both and fill the adapter.
                                        if (productListNew.size() > 1) {
                                            moreLayout.setVisibility(View.VISIBLE);
                                            horizontalRecyclerView.setVisibility(View.VISIBLE);
                                            productList.addAll(productListNew);
                                            // The adapter gets the response's current goods id and
                                            // the goods id of the details, so it can mark both.
                                            courseAdapter.setCurrentGoodsId(data.getCurrentGoodsId());
                                            courseAdapter.setGoodsId(details.getGoodsId());
                                            courseAdapter.notifyDataSetChanged();
                                            // Scrolls to every index whose goodsId matches the
                                            // selected one; for example a goodsId at index 3
                                            // scrolls item 3 toward the centre.
                                            for (int i = 0; i < productList.size(); i++) {
                                                if (productList.get(i).getGoodsId() == (goodsId)) {
                                                    centerLayoutManager.smoothScrollToPosition(horizontalRecyclerView, new RecyclerView.State(), i);//压入列表中间
                                                }
                                            }
                                        } else {
                                            moreLayout.setVisibility(View.GONE);
                                            horizontalRecyclerView.setVisibility(View.GONE);
                                        }
                                        // The room adapter is rebuilt on each load with the
                                        // product status, so the rows can reflect whether the
                                        // product has ended; the tap handler below is attached to
                                        // each new adapter.
                                        roomAdapter = new SpaceLiveRoomAdapter(roomList, LayoutInflater.from(LiveSpaceDetailsActivity.this), LiveSpaceDetailsActivity.this, productStatus);
                                        roomRecyclerView.setAdapter(roomAdapter);
                                        checkTimesText.setText(details.getPlayCountDesc());
                                        Glide.with(LiveSpaceDetailsActivity.this)
                                                .load(details.getLogoUrl())
                                                .transform(new GlideRoundTransform(LiveSpaceDetailsActivity.this))
                                                .into(headImage);
                                        // Handles a tap on a room's action. The tap proceeds only
                                        // when AppUtils.isFastClick returns true. A user not
                                        // logged in, per SPUtils with default false, is sent to
                                        // login. A user without rights gets the purchase dialog;
                                        // otherwise the room status picks the action: 1 enters
                                        // live, 2 toasts that it has not started, 3 opens
                                        // playback.
                                        roomAdapter.setOnDianzanLintener(new SpaceLiveRoomAdapter.OnDianzanClick() {
                                            @Override
                                            public void onDianzanClick(int position) {
                                                if (AppUtils.isFastClick()) {
                                                    if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                        AppUtils.goToOneLogin(LiveSpaceDetailsActivity.this,LiveSpaceDetailsActivity.this);

                                                    }else {
                                                        if (!hasRights) {
                                                            // Purchase dialog: "no" only dismisses. "yes" logs
                                                            // an analytics event and opens the order screen for
                                                            // the room's productId, with priceId 0 and orderType
                                                            // 1, adding the "hide" tag when a float window is
                                                            // showing.
                                                            final AlertDialog dialog = new AlertDialog.Builder(LiveSpaceDetailsActivity.this).create();
                                                            View v = LayoutInflater.from(LiveSpaceDetailsActivity.this).inflate(R.layout.live_goumai_dialog, null);
                                                            TextView no = v.findViewById(R.id.tv_no);
                                                            TextView yes = v.findViewById(R.id.tv_yes);
                                                            dialog.setView(v);
                                                            no.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            yes.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog.dismiss();
                                                                    if (AppUtils.isFastClick()) {
                                                                        Map<String, Object> map1 = new HashMap<>();
                                                                        map1.put("ChName", "购买");
                                                                        MobclickAgent.onEventObject(LiveSpaceDetailsActivity.this, "Xuanke_Live_Buy", map1);
                                                                        Intent intent = new Intent(LiveSpaceDetailsActivity.this, PayOrderActivity.class);//跳转到购买页面
                                                                        intent.putExtra("productId", roomList.get(position).getProductId());
                                                                        intent.putExtra("priceId", 0);
                                                                        intent.putExtra("orderType", 1);//课程订单
                                                                        if (FloatWindow.get() != null) {
                                                                            if (FloatWindow.get().isShowing()) {
                                                                                intent.putExtra("tag", "hide");
                                                                            }
                                                                        }
                                                                        startActivity(intent);
                                                                    }

                                                                }
                                                            });
                                                            dialog.show();
                                                        }else{
                                                            LiveSpaceDetailBean.DataBean.DetailsBean.RoomListBean roomListBean = roomList.get(position);
                                                            int roomStatus = roomListBean.getRoomStatus();
                                                            // Live room: the room id is recorded and reported,
                                                            // then live login starts with the shared SDK
                                                            // credentials, the room's channel, a null nickname
                                                            // and windowModel and preload both 0.
                                                            if (roomStatus == 1) {
                                                                if (loading_dialog != null) {
                                                                    loading_dialog.show();
                                                                }
                                                                roomId = roomListBean.getRoomId();
                                                                requestGoRoom(productId, roomId, details.getUserId());
                                                                enterLiveRoom(
                                                                        LiveSpaceDetailsActivity.this,
                                                                        LiveSpaceDetailsActivity.this,
                                                                        Constant.PolyvuserId,
                                                                        Constant.PolyvappSecret,
                                                                        roomListBean.getBlvChannelId(),
                                                                        null,
                                                                        Constant.PolyvappId,
                                                                        productId,
                                                                        roomId,
                                                                        goodsId,
                                                                        0,
                                                                        0
                                                                );
                                                                Map<String, Object> map1 = new HashMap<>();
                                                                map1.put("ChName", "观看直播");
                                                                MobclickAgent.onEventObject(LiveSpaceDetailsActivity.this, "Xuanke_Live_See", map1);
                                                            } else if (roomStatus == 2) {
                                                                ToastUtils.showToast("直播暂未开始");
                                                            } else if (roomStatus == 3) {
                                                                if (loading_dialog != null) {
                                                                    loading_dialog.show();
                                                                }
                                                                Map<String, Object> map1 = new HashMap<>();
                                                                map1.put("ChName", "观看回放");
                                                                MobclickAgent.onEventObject(LiveSpaceDetailsActivity.this, "Xuanke_Live_See", map1);
                                                                roomId = roomListBean.getRoomId();
                                                                requestGoRoom(productId, roomId, details.getUserId());
                                                                // Playback starts from the first entry's vid while
                                                                // the whole list is passed to the player; an empty
                                                                // or null list closes the loading dialog and asks
                                                                // the user to retry later.
                                                                List<LiveDetailsBean.DataBean.RoomListBean.PlayBackList> playBackList =
                                                                        roomListBean.getPlayBackList();
                                                                if (playBackList != null && playBackList.size() > 0) {
                                                                    String vidNew =
                                                                            playBackList.get(0).getVid();
                                                                    // Same login pattern as enterLiveRoom but for
                                                                    // playback; this progress dialog is also never
                                                                    // shown, so both callbacks destroy the login manager
                                                                    // themselves.
                                                                    final IPLVSceneLoginManager sceneLoginManager = new PLVSceneLoginManager();
                                                                    final ProgressDialog progressDialog = new ProgressDialog(LiveSpaceDetailsActivity.this);
                                                                    progressDialog.setMessage("正在登录中，请稍等...");
                                                                    progressDialog.setCanceledOnTouchOutside(false);
                                                                    progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialog) {
                                                                            sceneLoginManager.destroy();
                                                                        }
                                                                    });
                                                                    PLVLiveScene scene = PLVLiveScene.CLOUDCLASS;

                                                                    // 调用登录接口
                                                                    sceneLoginManager.loginPlaybackNew(Constant.PolyvappId, Constant.PolyvappSecret, Constant.PolyvuserId, roomListBean.getBlvChannelId(), "", new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {

                                                                        @Override
                                                                        public void onLoginSuccess(PLVPlaybackLoginResult result) {
                                                                            progressDialog.dismiss();
                                                                            sceneLoginManager.destroy();
                                                                            // 设置频道信息
                                                                            PLVLiveChannelConfigFiller.setupAccount(Constant.PolyvuserId, Constant.PolyvappId, Constant.PolyvappSecret);
                                                                            // 判断频道类型
                                                                            PLVLiveChannelType channelType = result.getChannelTypeNew();

                                                                            switch (scene) {
                                                                                case CLOUDCLASS://场景：云课堂
                                                                                    if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                                                                        // Unlike the live launch, which passes realName,
                                                                                        // this passes the stored userName as the viewer
                                                                                        // name, along with the product, room and goods ids
                                                                                        // and the playback list.
                                                                                        PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchPlayback(LiveSpaceDetailsActivity.this,
                                                                                                roomListBean.getBlvChannelId(), channelType, vidNew, null, SPUtils.get(Constant.userid, 0) + "", (String) SPUtils.get(Constant.userName, ""), (String) SPUtils.get(Constant.Useravatar, ""),
                                                                                                PLVPlaybackListType.VOD, playBackList, productId, roomId, goodsId, Constant.PolyvappId, 0, 0);
                                                                                        if(!launchResult.isSuccess()){
                                                                                            com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort("" + launchResult.getErrorMessage());
                                                                                        }
                                                                                    } else {
                                                                                        com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                                                                    }
                                                                                    break;
                                                                                default:
                                                                                    break;
                                                                            }

                                                                        }

                                                                        @Override
                                                                        public void onLoginFailed(String errorMessage, Throwable reason) {
                                                                            progressDialog.dismiss();
                                                                            sceneLoginManager.destroy();
                                                                            com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort("" + errorMessage);
                                                                            PLVCommonLog.e("", "loginPlayback onLoginFailed:" + reason.getMessage());
                                                                        }
                                                                    });
                                                                } else {
                                                                    if (loading_dialog != null) {
                                                                        loading_dialog.dismiss();
                                                                    }
                                                                    ToastUtils.showToast("正在上传回放视频，请稍后重试");
                                                                }
                                                            }
                                                        }
                                                    }


                                                }

                                            }
                                        });


                                        roomAdapter.setOnitemClickLintener(new SpaceLiveRoomAdapter.OnitemClick() {
                                            @Override
                                            public void onItemClick(int position) {

                                            }
                                        });
                                        // After rebinding, ends whichever pull action is still
                                        // pending so the list's indicator stops.
                                        if (recyclerview != null) {
                                            //上拉加载更多完成
                                            if (recyclerview.isLoading()) {
                                                recyclerview.loadMoreComplete();
                                            } else if (recyclerview.isRefreshing()) {
                                                recyclerview.refreshComplete();
                                            }

                                        } else {
                                            if (recyclerview != null) {
                                                //上拉加载更多完成
                                                if (recyclerview.isLoading()) {
                                                    recyclerview.loadMoreComplete();
                                                } else if (recyclerview.isRefreshing()) {
                                                    recyclerview.refreshComplete();
                                                }

                                            }
                                        }

                                    } else {
                                        ToastUtils.showShort("您暂无观看专属直播权益，如有疑问请联系客服。");
                                        finish();
                                    }
                                }
                            } else if (liveSpaceDetailBean.getCode() == 401) {
                                // A 401 code clears the session through AppUtils.dealNet401 and
                                // then opens the login flow.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(LiveSpaceDetailsActivity.this,LiveSpaceDetailsActivity.this);
                            } else {
                                ToastUtils.showToast(liveSpaceDetailBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        // Must match the tag cancelled in onDestroy; changing only one of them
                        // leaves this request running after the activity is gone.
                        return "取消网络请求LiveSpaceDetailsActivity";
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_more_live, R.id.tv_share, R.id.tv_kefu, R.id.tv_quanyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more_live:
                break;
            case R.id.tv_share:
                ToastUtils.showToast("该课程不可分享!");
                break;
            case R.id.tv_kefu:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("ChName", "客服");
                MobclickAgent.onEventObject(this, "Xuanke_Live_KeFu", map1);
                AppUtils.loginRongYun("", activity);
                break;
            case R.id.tv_quanyi:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getMessage() == 6 || refreshEvent.getMessage() == 0) {
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpUtils.cancel("取消网络请求LiveSpaceDetailsActivity");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Logs the error; for an HTTP error it toasts the raw error body, and if reading that body
     * fails it reports the original exception to the crash reporter.
     */
    public void errorStatus(Throwable e) {
        PolyvCommonLog.exception(e);
        if (e instanceof HttpException) {
            try {
                ToastUtils.showToast(((HttpException) e).response().errorBody().string());
            } catch (IOException ioException) {
                CrashReport.postCatchedException(e);
                ioException.printStackTrace();
            }
        } else {
            ToastUtils.showShort(e.getMessage());
        }

    }

    public void failedStatus(String response) {
        ToastUtils.showShort(response);
    }

    @Override
    public void intData() {
        getData();
    }

    @Override
    public void onRecyclerViewRefresh() {
        intData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
    }

    /**
     * Share callbacks: only an error produces feedback, a toast with the failure message.
     */
    private UMShareListener shareListener = new UMShareListener() {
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

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

}
