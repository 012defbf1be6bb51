/*
 * Runs a live-center screen whose main load, getData, fills a pull-to-refresh list with a header
 * (notice bar, nearest ticket with seat and lodging lines, certificate card) and a four-column
 * menu grid, and can open an agreement prompt once. Tapping the ticket code turns a JSON payload
 * into a QR bitmap and shows it at full brightness. While the booking sign status was 0 when the
 * code opened, messageHandler polls checkScanResult every 3000 ms; status 10 closes the code and
 * opens the seat dialog. The share button fetches poster data, draws a poster with a link QR code,
 * and snapshots it to save or share. Click handlers read goodsId, productId, ticketId, booking and
 * the agreement fields, which getData and checkScanResult write.
 */
package com.mivovia.top.framework.client.minefragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.LiveCenterBean;
import com.mivovia.top.framework.client.bean.exclusivebean.MaBean;
import com.mivovia.top.framework.client.bean.ShareInfoBean;
import com.mivovia.top.framework.client.bean.TeacherBean;
import com.mivovia.top.framework.client.bean.WXPayEvent;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh calls onRecyclerViewRefresh, which reloads through getData. Load-more is
 * disabled in init and its callback is empty.
 */
public class TopLiveCenterActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_zhiding)
    TextView tvZhiding;
    /**
     * Created on the first refreshMenu call and kept after that; later loads only notify it.
     */
    private MenuAdapter menuAdapter;
    /**
     * Handed to MenuAdapter and reused across loads. getData clears and refills this list instead
     * of assigning a new one, and item clicks index into it by adapter position.
     */
    private List<LiveCenterBean.Data.MenuList> menuList = new ArrayList<>();
    private RelativeLayout alertLayout;
    /**
     * Set from each successful load and passed on to the ticket-details, track and agreement
     * screens.
     */
    private int productId;
    /**
     * Opened by both the notice bar and the tv_zhiding button; a null or empty value makes those
     * taps do nothing.
     */
    private String alertLink;
    private TextView tipText;
    private TextView msgText;
    private TextView nameText;
    private TextView timeText;
    private TextView addressText;
    private TextView qrCodeText;
    private TextView seatText;
    private TextView roomTypeText;
    private TextView alertText;
    private LinearLayout certLayout;
    private TextView certTitle;
    private TextView certInfo;
    private ImageView certImage;
    private LiveCenterBean.Data.CertInfo certBean;
    private LinearLayout nearlyTicketLayout;
    private LiveCenterBean.Data.NearlyTicket nearlyTicket;
    private LiveCenterBean.Data.NearlyTicket.Booking booking;
    private TextView seatDetailText;
    private String lastActivity;
    /**
     * Read from the intent with a default of 0. Any other value stops getData from opening the
     * agreement dialog on its own.
     */
    private int returnActivity = 0;
    /**
     * Agreement status from the last load. The code branches on 0 and -10 (prompt to sign, the
     * same handling), 5, 10 (signed copy) and 11 (no action).
     */
    private int signStatus;
    private String signRejectText;
    private String agreeLinkUrl;
    private String userSignedLinkUrl;
    /**
     * When true and the status is 0 or -10, the agreement screen gets isSignIDCard 1 instead of 0.
     */
    private boolean agreeIdCard;
    /**
     * Shared by the ticket QR dialog and the poster snapshots. The QR close path and a successful
     * scan recycle it, so it must be rebuilt before it is drawn again.
     */
    private Bitmap shareBitmap;
    private String[] storagePermissions;
    private AlertDialog qrDialog;
    /**
     * Cleared the first time getData opens the agreement dialog, so refreshes and later loads on
     * this instance do not show it again.
     */
    private boolean firstSignCheck = true;
    /**
     * Message 1 runs one scan-status poll. Message 0 removes every pending 0 and 1, which stops
     * the polling loop. onDestroy sets this to null, and every caller checks for null before
     * posting.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    messageHandler.removeMessages(1);
                    messageHandler.removeMessages(0);
                    break;
                case 1:
                    checkScanResult();
                    break;
            }

        }
    };
    /**
     * Ticket id of the nearest ticket; it goes into the QR payload and the ticket-details screen.
     */
    private int ticketId;
    private LinearLayout leftLayout;
    /**
     * Booking sign status. If it is 0 when the QR opens, polling starts; checkScanResult treats 10
     * as scanned.
     */
    private int bookingSignStatus;
    /**
     * Set only when the nearest ticket has goodsId > 0. It is the only parameter sent to
     * fetchScanResult.
     */
    private int goodsId;
    private Bitmap posterQrBitmap;
    /**
     * Only onCancel gives feedback, a toast; start, result and error are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast("取消了");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_live_center;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Only the write-storage permission is listed; the save-poster path checks it below Android
        // Q.
        storagePermissions=new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        EventBus.getDefault().register(this);
        // Extras are read once here; later loads use these values to decide on the agreement
        // prompt.
        returnActivity = getIntent().getIntExtra("returnActivity", 0);
        lastActivity = getIntent().getStringExtra("LastActivity");
        // Coming from that screen, this activity immediately launches the order screen with
        // topicId 2, the same target as menu clickType 4, and stays underneath it.
        if ("YuDingJGActivity".equals(lastActivity)) {
            Intent intent = new Intent(this, CanXunOrderActivity.class);
            intent.putExtra("topicId", 2);
            startActivity(intent);
        }
        // GridLayoutManager extends LinearLayoutManager, so the assignment compiles; span count 4
        // lays the menu items out four per row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        //上啦加载的动画效果设置
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(false);
        //设置 上啦加载 监听方法
        recyclerview.setRefreshAndLoadMoreListener(this);
        // Inflated with no parent and added as the list header below, so it scrolls with the menu
        // and stays even when the menu is empty.
        View headerView = View.inflate(this, R.layout.plan_head_layout, null);
        alertLayout = headerView.findViewById(R.id.rl_gongao);
        leftLayout = headerView.findViewById(R.id.ll_left);
        nearlyTicketLayout = headerView.findViewById(R.id.ll_ms_nearly);
        msgText = headerView.findViewById(R.id.tv_ms_msg);
        tipText = headerView.findViewById(R.id.tv_ms_tip);
        nameText = headerView.findViewById(R.id.tv_name);
        timeText = headerView.findViewById(R.id.tv_time);
        addressText = headerView.findViewById(R.id.tv_dizhi);
        qrCodeText = headerView.findViewById(R.id.tv_ypm);
        qrCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole handler runs only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    // Reads nearlyTicket directly, so it depends on a load that returned a ticket;
                    // the header that holds this view is hidden otherwise.
                    MaBean maBean = new MaBean();
                    maBean.setGoodsId(nearlyTicket.getGoodsId());
                    maBean.setProductId(nearlyTicket.getProductId());
                    maBean.setSeriesNumber(nearlyTicket.getSeriesNumber());
                    maBean.setUserId(nearlyTicket.getUserId());
                    //添加门票id
                    maBean.setTicketId(ticketId);
                    // The current time goes into the payload, so each tap encodes different JSON
                    // and a different QR image.
                    maBean.setSendTime(System.currentTimeMillis());
                    Gson gson = new Gson();
                    String toJson = gson.toJson(maBean);
                    // createQrCode returns null if encoding fails; setImageBitmap below then shows
                    // no image.
                    shareBitmap = createQrCode(toJson);
                    //加载自定义布局转换dialog
                    View qr_view = getLayoutInflater().inflate(R.layout.dialog_rq_layout, null);
                    qrDialog = DialogUtils.ShowDialog315(qr_view, TopLiveCenterActivity.this);
                    ImageView imageView = qr_view.findViewById(R.id.iv_rq);
                    View iv_close = qr_view.findViewById(R.id.iv_close);
                    imageView.setImageBitmap(shareBitmap);
                    try {
                        Window window = activity.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // Both sides of the comparison are constants and 15 < 244 holds, so
                        // brightness is always set to 1.0f, full brightness, while the code is
                        // shown.
                        lp.screenBrightness = 15 < 244 ? 1.0f : 15 / 255.0f;
                        window.setAttributes(lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Polling starts only when the last load reported sign status 0. The first
                    // check runs 3000 ms after the dialog opens, and each poll schedules the next
                    // one.
                    if (bookingSignStatus == 0) {
                        if (messageHandler != null) {
                            messageHandler.sendEmptyMessageDelayed(1, 3000);
                        }
                    }
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // In WindowManager.LayoutParams, a brightness of -1 means no
                                // override, so the window goes back to the system brightness.
                                Window window = activity.getWindow();
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.screenBrightness = -1;
                                window.setAttributes(lp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The bitmap is recycled here, so a later tap must rebuild it, which
                            // the handler above does.
                            if (!shareBitmap.isRecycled()) {
                                shareBitmap.recycle();
                            }
                            qrDialog.dismiss();
                            if (messageHandler != null) {
                                // Message 0 removes the pending poll so no check runs after the
                                // dialog closes; getData then reloads the header with the latest
                                // ticket state.
                                messageHandler.sendEmptyMessage(0);
                            }
                            getData();
                        }
                    });

                }
            }
        });
        seatText = headerView.findViewById(R.id.tv_seat);
        roomTypeText = headerView.findViewById(R.id.tv_roomType);
        seatDetailText = headerView.findViewById(R.id.tv_right);
        alertText = headerView.findViewById(R.id.tv_gogao);
        certLayout = headerView.findViewById(R.id.ll_cert);
        certTitle = headerView.findViewById(R.id.tv_cert_title);
        certInfo = headerView.findViewById(R.id.tv_cert_info);
        certImage = headerView.findViewById(R.id.iv_cert_imag);
        //给recyclerview添加头布局
        recyclerview.addHeaderView(headerView);
        certLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    // Opens the certificate link only when a certificate came back with a
                    // non-empty link; the card itself is shown only when certBean.isShow() is
                    // true.
                    if (certBean != null && certBean.getLinkUrl() != null && !TextUtils.isEmpty(certBean.getLinkUrl())) {
                        AppLinksUtil.getlinkport(certBean.getLinkUrl(), TopLiveCenterActivity.this);
                    }
                }
            }
        });
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    // Passes the ids from the last load with goodsId > 0; before such a load they
                    // are still the int default 0.
                    Intent intent = new Intent(TopLiveCenterActivity.this, TicketDetailsActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("productId", productId);
                    intent.putExtra("ticketId", ticketId);
                    startActivity(intent);
                }
            }
        });
        seatDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    // false means closing the seat dialog does not reload; only the scan-success
                    // path passes true.
                    showSeatDialog(false);
                }
            }
        });
        alertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertLink != null && !TextUtils.isEmpty(alertLink)) {
                    AppLinksUtil.getlinkport(alertLink, TopLiveCenterActivity.this);
                }
            }
        });

    }

    @Override
    public void intData() {
        // The first load; refreshes and closing the QR or seat dialog call getData again.
        getData();
    }

    /**
     * Sends an empty parameter map, parses the string body with Gson, and on code 200 updates
     * every header section and the menu. A parse or runtime failure is printed and leaves the
     * screen as it was.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        RxHttpUtils
                .createApi(AndroidApi.class)
                .gettopLiveCenter(map)
                .compose(Transformer.<String>switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                // Ends the pull-to-refresh spinner on failure; on success refreshMenu does this.
                if (recyclerview != null && recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }

            @Override
            protected void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    LiveCenterBean liveCenterBean = gson.fromJson(response, LiveCenterBean.class);
                    // 200 fills the screen, 401 goes to the login handling in AppUtils, and 911
                    // and every other code just show the server message.
                    if (liveCenterBean.getCode() == 200) {
                        LiveCenterBean.Data data = liveCenterBean.getData();
                        if (data != null) {
                            productId = data.getProductId();
                            List<LiveCenterBean.Data.MenuList> menuList = data.getMenuList();

                            // An empty menu hides the whole list, header included, and shows the
                            // empty view. The header fields are still updated below, ready for the
                            // next non-empty load.
                            if (menuList.size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                llNothing.setVisibility(View.GONE);
                                // The shared list is cleared and the adapter notified before the
                                // new items are added, then refreshMenu attaches or notifies the
                                // adapter and ends the spinner.
                                TopLiveCenterActivity.this.menuList.clear();
                                if (menuAdapter != null) {
                                    menuAdapter.notifyDataSetChanged();
                                }
                                TopLiveCenterActivity.this.menuList.addAll(menuList);
                                refreshMenu();
                            } else {
                                recyclerview.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);
                            }
                            alertLink = data.getAlertLink();
                            // A null or empty notice hides the bar; alertLink is stored either
                            // way, so the tv_zhiding button can still open it.
                            if (data.getAlertText() != null && !TextUtils.isEmpty(data.getAlertText())) {
                                alertLayout.setVisibility(View.VISIBLE);
                                alertText.setText(""+data.getAlertText());
                            } else {
                                alertLayout.setVisibility(View.GONE);
                            }
                            LiveCenterBean.Data.Agreement agreement = data.getAgreement();

                            nearlyTicket = data.getNearlyTicket();
                            // A ticket counts only when goodsId > 0. Otherwise the ticket block is
                            // hidden and goodsId, ticketId and booking keep the values from the
                            // previous load.
                            if (nearlyTicket != null && nearlyTicket.getGoodsId() > 0) {
                                booking = nearlyTicket.getBooking();
                                bookingSignStatus = booking.getSignStatus();
                                // The seat-detail link appears only for a ticket with a booking,
                                // and the seat dialog it opens reads that booking.
                                if (booking.isHasBooked()) {
                                    seatDetailText.setVisibility(View.VISIBLE);
                                } else {
                                    seatDetailText.setVisibility(View.GONE);
                                }
                                goodsId = nearlyTicket.getGoodsId();

                                ticketId = nearlyTicket.getTicketId();
                                tipText.setText("" + nearlyTicket.getTitleNote());
                                msgText.setText("" + nearlyTicket.getTitle());
                                nearlyTicketLayout.setVisibility(View.VISIBLE);
                                if (nearlyTicket.getShowTime() != null && !TextUtils.isEmpty(nearlyTicket.getShowTime())) {
                                    timeText.setText("时间：" + nearlyTicket.getShowTime());
                                } else {
                                    timeText.setText("时间：时间待定");
                                }
                                if (nearlyTicket.getLiveAddress() != null && !TextUtils.isEmpty(nearlyTicket.getLiveAddress())) {
                                    addressText.setText("地址：" + nearlyTicket.getLiveAddress());
                                } else {
                                    addressText.setText("地址：地址待定");
                                }
                                nameText.setText("" + nearlyTicket.getGoodsName());
                                if (!TextUtils.isEmpty(booking.getSeatInfo())) {
                                    // The prefix is five characters, so the span runs from index 5
                                    // to the end and colors only the seat text. For example, with
                                    // seat text of length 4 the string is 9 long and the span
                                    // covers 5–9.
                                    SpannableString builder = new SpannableString("本期座位：" + booking.getSeatInfo());
                                    if (!TextUtils.isEmpty(booking.getSeatColor())) {
                                        // Color.parseColor throws IllegalArgumentException on an
                                        // unknown color; the outer catch absorbs it, so the
                                        // sections after this point are not updated on that load.
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(booking.getSeatColor()));
                                        builder.setSpan(foregroundColorSpan, 5, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    } else {
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#80541C"));
                                        builder.setSpan(foregroundColorSpan, 5, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }
                                    seatText.setText(builder);
                                } else {
                                    seatText.setText("本期座位：");
                                }
                                if (!TextUtils.isEmpty(booking.getCurrentBookingDesc())) {
                                    // Same pattern as the seat line: the five-character prefix
                                    // stays uncolored and the lodging text after index 5 takes the
                                    // server color, or the default brown when none is given.
                                    SpannableString roomtypebuilder = new SpannableString("本期食宿：" + booking.getCurrentBookingDesc());
                                    if (!TextUtils.isEmpty(booking.getCurrentBookingFontColor())) {
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(booking.getCurrentBookingFontColor()));
                                        roomtypebuilder.setSpan(foregroundColorSpan, 5, roomtypebuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    } else {
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#80541C"));
                                        roomtypebuilder.setSpan(foregroundColorSpan, 5, roomtypebuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }
                                    roomTypeText.setText(roomtypebuilder);
                                } else {

                                    roomTypeText.setText("本期食宿：");
                                }
                            } else {
                                nearlyTicketLayout.setVisibility(View.GONE);
                            }
                            certBean = data.getCertInfo();
                            if (certBean != null && certBean.isShow()) {
                                // The certificate card shows only when the response has a
                                // certificate with isShow() true; otherwise it is hidden.
                                AppUtils.LoadIntenetImage(TopLiveCenterActivity.this,certBean.getImgUrl(),certImage);
                                certLayout.setVisibility(View.VISIBLE);
                                certTitle.setText(certBean.getTitle());
                                certInfo.setText(certBean.getSubTitle());
                            } else {
                                certLayout.setVisibility(View.GONE);
                            }
                            if (agreement != null) {
                                signRejectText = agreement.getSignRejectText();
                                agreeLinkUrl = agreement.getAgreeLinkUrl();
                                userSignedLinkUrl = agreement.getUserSignedLinkUrl();
                                agreeIdCard = agreement.isAgreeIdCard();
                                signStatus = agreement.getSignStatus();
                                // The prompt needs all of these: a non-empty agreement link,
                                // status 0 or -10, returnActivity 0 and the first prompt of this
                                // activity instance.
                                if (!TextUtils.isEmpty(agreeLinkUrl)) {
                                    if ((signStatus == 0 || signStatus == -10) && returnActivity == 0) {
                                        if (firstSignCheck) {
                                            firstSignCheck = false;
                                            showAgreementDialog(signStatus);

                                        }

                                    }
                                }
                            }
                        }
                    } else if (liveCenterBean.getCode() == 911) {
                        ToastUtils.showToast(liveCenterBean.getMsg());
                    } else if (liveCenterBean.getCode() == 401) {
                        // Both 401 helpers are called, then checkTokenToLogin gets the server
                        // message.
                        AppUtils.dealNet401();
                        AppUtils.checkTokenToLogin(TopLiveCenterActivity.this, TopLiveCenterActivity.this, liveCenterBean.getMsg());
                    } else {
                        ToastUtils.showToast(liveCenterBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求TopLiveCenterActivity";
            }
        });
    }


    @Override
    public void onRecyclerViewRefresh() {
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
    }


    /**
     * 生成二维码
     *
     * @param content 参数
     */
    private Bitmap createQrCode(String content) {
        Bitmap bitmap = null;
        MultiFormatWriter mfw = new MultiFormatWriter();
        try {
            BitMatrix bm = mfw.encode(content, BarcodeFormat.QR_CODE, 400, 400);//生成二维码
            BarcodeEncoder encoder = new BarcodeEncoder();
            bitmap = encoder.createBitmap(bm);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {

            return  null;
        }
        return bitmap;
    }

    /**
     * Encodes with a UTF-8 character-set hint and builds the pixels by hand instead of with
     * BarcodeEncoder. A WriterException is reported to CrashReport and gives null.
     */
    private Bitmap createQrBitmap(String url, int width, int height) {
        try {
            Map<EncodeHintType, String> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            // One int per pixel in row-major order: pixel (x, y) sits at y * width + x. At width
            // 660, (5, 2) is index 1325.
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules get 0x00000000 and clear ones white. RGB_565 has no alpha
                    // channel, so the zero value ends up black in the bitmap created below.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0x00000000;
                    } else
                        pixels[y * width + x] = 0xffffffff;
                }
            }
            // 生成二维码图片的格式，使用RGB_565
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ButterKnife binds this one method to three views; the switch picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_zhiding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (AppUtils.isFastClick()) {
                    // The floating window is hidden before the share request, and onResume hides
                    // it again.
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    requestShareInfo();
                }
                break;
            case R.id.tv_zhiding:
                if (alertLink != null && !TextUtils.isEmpty(alertLink)) {
                    AppLinksUtil.getlinkport(alertLink, TopLiveCenterActivity.this);

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // All four requests in this class use this same tag, so this one call cancels whichever of
        // them are still running.
        RxHttpUtils.cancel("取消网络请求TopLiveCenterActivity");
        if (messageHandler != null) {
            messageHandler.removeMessages(0);
            messageHandler.removeMessages(1);
            // Setting the field to null makes every later post a no-op, because each caller checks
            // for null first.
            messageHandler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides the floating window each time the screen returns to the front, as the share button
        // also does.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }


    }


    /**
     * Shares the bitmap as an image with the Umeng share library, using the same bitmap as its
     * thumbnail and SCALE compression. Results go to shareListener, which only reacts to a cancel.
     */
    public void shareUrl(SHARE_MEDIA type, Bitmap bitmap) {
        UMImage image = new UMImage(this, bitmap);
        image.setThumb(new UMImage(this, bitmap));
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(type)
                .setCallback(shareListener)
                .share();

    }

    /**
     * Draws the whole scroll content, not just the visible part. The height is the sum of the
     * children's heights, and a white fill goes down first because the RGB_565 bitmap has no
     * alpha. Any failure, including a zero width or height, which createBitmap rejects, returns
     * null.
     */
    public Bitmap snapshotView(ScrollView view) {
        try {
            int h = 0;
            for (int i = 0; i < view.getChildCount(); i++) {
                h += view.getChildAt(i).getHeight();
            }

            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);

            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXPayEvent event) {
        finish();
    }

    /**
     * 检测二维码扫描结果
     */
    private void checkScanResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .fetchScanResult(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            LiveCenterBean liveCenterBean = gson.fromJson(response, LiveCenterBean.class);
                            if (liveCenterBean.getCode() == 200) {
                                LiveCenterBean.Data data = liveCenterBean.getData();
                                if (data != null) {
                                    nearlyTicket = data.getNearlyTicket();
                                    // Unlike getData, this does not check goodsId > 0 before
                                    // reading the booking.
                                    if (nearlyTicket != null) {
                                        booking = nearlyTicket.getBooking();
                                        bookingSignStatus = booking.getSignStatus();
                                        // Status 10 means the code has been scanned. The pending
                                        // polls are cancelled, the QR dialog is closed and its
                                        // bitmap recycled, brightness is restored, and the seat
                                        // dialog opens with refresh true.
                                        if (bookingSignStatus == 10) {
                                            if (messageHandler != null) {
                                                messageHandler.sendEmptyMessage(0);
                                            }

                                            // qrDialog is set by the QR tap that started polling,
                                            // so it is non-null here. It is closed only if the
                                            // user has not closed it already.
                                            if (qrDialog.isShowing()) {
                                                qrDialog.dismiss();
                                                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                                                    shareBitmap.recycle();
                                                }
                                                try {

                                                    Window window = activity.getWindow();
                                                    WindowManager.LayoutParams lp = window.getAttributes();
                                                    lp.screenBrightness = -1;
                                                    window.setAttributes(lp);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            showSeatDialog(true);
                                        } else {
                                            // The poll continues only while the QR dialog is
                                            // still open and the handler still exists.
                                            if (messageHandler != null && qrDialog != null && qrDialog.isShowing()) {
                                                messageHandler.sendEmptyMessageDelayed(1, 3000);
                                            }
                                        }
                                    }

                                }
                            } else if (liveCenterBean.getCode() == 911) {
                                ToastUtils.showToast(liveCenterBean.getMsg());
                            } else if (liveCenterBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(TopLiveCenterActivity.this, TopLiveCenterActivity.this, liveCenterBean.getMsg());
                            } else {
                                ToastUtils.showToast(liveCenterBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLiveCenterActivity";
                    }
                });
    }


    /**
     * The first call creates the adapter, attaches it and ends any refresh or load-more. Later
     * calls end the spinner and notify the adapter only while a pull refresh is running. The click
     * listener is set again on each call.
     */
    private void refreshMenu() {
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(menuList, LayoutInflater.from(this), this);
            recyclerview.setAdapter(menuAdapter);
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    menuAdapter.notifyDataSetChanged();
                }
            }
        }
        menuAdapter.setOnitemClickLintener(new MenuAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // Each click reads the current item at that position from the shared list, so it
                // always sees the latest load.
                if (menuList.get(position).isClickAble()) {
                    int clickType = menuList.get(position).getClickType();
                    if (clickType == 1) {
                        Intent intent = new Intent(TopLiveCenterActivity.this, XianXiaListActivity.class);
                        startActivity(intent);
                    } else if (clickType == 2) {
                        Intent intent = new Intent(TopLiveCenterActivity.this, XianShangListActivity.class);
                        startActivity(intent);
                    } else if (clickType == 3) {
                        Intent intent = new Intent(TopLiveCenterActivity.this, CanXunBookDetailActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        startActivity(intent);
                    } else if (clickType == 4) {
                        Intent intent = new Intent(TopLiveCenterActivity.this, CanXunOrderActivity.class);
                        intent.putExtra("topicId", 2);
                        startActivity(intent);
                    } else if (clickType == 5) {
                        if (AppUtils.isFastClick()) {
                            Intent intent = new Intent(TopLiveCenterActivity.this, GuiJiActivity.class);
                            intent.putExtra("productId", productId);
                            startActivity(intent);
                        }

                    } else if (clickType == 6) {
                        // Status 11 does nothing. Status 10 opens the signed copy; 5, 0 and -10
                        // open the agreement link, and 0 or -10 with agreeIdCard true also asks
                        // for ID verification. Any other status opens the screen without an
                        // AgreementPDF extra. This screen then finishes.
                        if (signStatus == 11) {

                        } else {
                            Intent intent = new Intent(TopLiveCenterActivity.this, AgreementPdfActivity.class);
                            if (signStatus == 10) {
                                //已签署 点击跳转PDF显示
                                intent.putExtra("AgreementPDF", userSignedLinkUrl);
                                intent.putExtra("isSignIDCard", 0);
                            } else if (signStatus == 5) {
                                intent.putExtra("AgreementPDF", agreeLinkUrl);
                                intent.putExtra("isSignIDCard", 0);
                            } else if (signStatus == 0) {
                                //合同未签署，跳转PDF显示
                                if (agreeIdCard) {
                                    //需要验证身份证信息
                                    intent.putExtra("AgreementPDF", agreeLinkUrl);
                                    intent.putExtra("isSignIDCard", 1);

                                } else {
                                    intent.putExtra("AgreementPDF", agreeLinkUrl);
                                    intent.putExtra("isSignIDCard", 0);
                                }
                            } else if (signStatus == -10) {
                                //被驳回,跳转PDF显示
                                if (agreeIdCard) {
                                    //需要验证身份证信息
                                    intent.putExtra("AgreementPDF", agreeLinkUrl);
                                    intent.putExtra("isSignIDCard", 1);

                                } else {
                                    intent.putExtra("AgreementPDF", agreeLinkUrl);
                                    intent.putExtra("isSignIDCard", 0);
                                }
                            }
                            intent.putExtra("lastactivity", "TopLiveCenterActivity");
                            intent.putExtra("productId", productId);
                            intent.putExtra("signStatus", signStatus);
                            startActivity(intent);
                            finish();
                        }
                    } else if (clickType == 7) {
                        Intent intent = new Intent(TopLiveCenterActivity.this, CommitFeedBackActivity.class);
                        startActivity(intent);
                    } else if (clickType == 8) {
                        // The teacher contact is fetched on demand, and the dialog appears only
                        // after that request succeeds.
                        callTeacher();
                    } else {
                        // Types outside 1–8 fall back to the item's own link, or to a toast when
                        // the link is empty.
                        String linkUrl = menuList.get(position).getLinkUrl();
                        if (!TextUtils.isEmpty(linkUrl)) {
                            AppLinksUtil.getlinkport(linkUrl, TopLiveCenterActivity.this);
                        } else {
                            ToastUtils.showToast("暂未开始，敬请期待~");
                        }
                    }
                } else {
                    // Items that cannot be clicked show their own toast message, or the default
                    // one when it is empty.
                    if (!TextUtils.isEmpty(menuList.get(position).getToastMsg())) {
                        ToastUtils.showToast(menuList.get(position).getToastMsg());
                    } else {
                        ToastUtils.showToast("暂未开始，敬请期待~");
                    }
                }

            }
        });
    }

    /**
     * Writes a JPEG at quality 100, named by the current millis, into the public Pictures
     * directory, then broadcasts a media scan so the gallery shows it. A null or recycled bitmap
     * writes no file and shows no toast. IOExceptions are caught here,
     * so the declared throws never reach callers.
     */
    private void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        try {
            String Path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File file = new File(Path + "/" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream even when compress or flush throws; the
            // IOException then reaches the catch below.
            try (OutputStream stream = new FileOutputStream(file)) {

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
            ToastUtils.showToast("图片保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a seat and lodging summary from the booking field, so booking must have been set by
     * getData or checkScanResult first. If refresh is true, closing the dialog also reloads the
     * screen.
     */
    private void showSeatDialog(boolean refresh) {
        View dialog_view = getLayoutInflater().inflate(R.layout.dialog_seat_layout, null);
        AlertDialog seatDialog = DialogUtils.ShowDialog315(dialog_view, TopLiveCenterActivity.this);
        TextView seat_text = dialog_view.findViewById(R.id.tv_seat_info);
        TextView roomtype_text = dialog_view.findViewById(R.id.tv_roomtype);
        TextView price_text = dialog_view.findViewById(R.id.tv_roomprice);
        TextView yijiao_text = dialog_view.findViewById(R.id.tv_yijiao);
        TextView bujiao_text = dialog_view.findViewById(R.id.tv_bujiao);
        ImageView zili_imge = dialog_view.findViewById(R.id.iv_zili);
        LinearLayout ll_layout = dialog_view.findViewById(R.id.ll);
        ImageView iv_bag = dialog_view.findViewById(R.id.iv_bag);
        ImageView iv_close = dialog_view.findViewById(R.id.iv_close);

        seat_text.setText("" + booking.getSeatInfo());
        roomtype_text.setText("" + booking.getRoomTypeDesc());
        price_text.setText(booking.getHotelAmountDesc() + "元");
        yijiao_text.setText(booking.getOrderAmountDesc() + "元");
        if (booking != null) {
            // Booking type 1 hides the amounts block and shows the self-arranged mark. Other types
            // show the on-site balance with the amount in red from index 7, just after the
            // seven-character prefix.
            if (booking.getBookingType() == 1) {
                ll_layout.setVisibility(View.GONE);
                zili_imge.setVisibility(View.VISIBLE);
                bujiao_text.setText("本期食宿自理");
            } else {
                ll_layout.setVisibility(View.VISIBLE);
                zili_imge.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("现场补缴费用：" + booking.getLeftAmountDesc() + "元");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 7, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                bujiao_text.setText(spannableString);
            }
        }
        // The background icon is tinted with the seat color, or #D1A975 when none is given.
        if (!TextUtils.isEmpty(booking.getSeatColor())) {
            iv_bag.setColorFilter(Color.parseColor(booking.getSeatColor()));
        } else {
            iv_bag.setColorFilter(Color.parseColor("#D1A975"));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (messageHandler != null) {
                    // Message 0 clears any poll still pending, which covers the case where this
                    // dialog was opened by a scan.
                    messageHandler.sendEmptyMessage(0);
                }
                if (refresh) {
                    getData();
                }
                seatDialog.dismiss();
            }
        });
    }

    /**
     * The parameter hides the signStatus field, so the text and the button act on the value passed
     * in. getData passes only 0 or -10, so the button always opens the agreement link.
     */
    private void showAgreementDialog(int signStatus) {
        View agreement_seat = getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);
        ImageView iv_close = agreement_seat.findViewById(R.id.iv_close);
        TextView tv_checkup = agreement_seat.findViewById(R.id.tv_checkup);
        TextView tv_content = agreement_seat.findViewById(R.id.tv_content);
        AlertDialog dialog = DialogUtils.ShowDialog315(agreement_seat, TopLiveCenterActivity.this);
        if (signStatus == 0) {
            tv_checkup.setText("马上签署");
            SpannableStringBuilder indication_spanner = new SpannableStringBuilder("您好，请签署《走向未来的30个高端专题学习章程》，以免影响您的课程学习权益。");
            // Index 25 is the character after the comma that follows the closing title bracket,
            // and the end is length - 1, so the red span skips the final full stop.
            indication_spanner.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 25, indication_spanner.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(indication_spanner);
        } else {
            tv_checkup.setText("重新签署");
            if (signRejectText != null && !TextUtils.isEmpty(signRejectText)) {
                SpannableStringBuilder indication_spanner = new SpannableStringBuilder("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核，原因：" + signRejectText + "。");
                // The fixed prefix before the reason is 33 characters, so the span starts exactly
                // at signRejectText and stops before the closing full stop. For example, a
                // 4-character reason gives length 38 and a span of 33–37.
                indication_spanner.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 33, indication_spanner.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(indication_spanner);
            } else {
                tv_content.setText("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核。");
            }
        }
        tv_checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same status-to-extras mapping as menu clickType 6; on a launch this screen
                // finishes too.
                if (signStatus != 11) {
                    Intent intent = new Intent(TopLiveCenterActivity.this, AgreementPdfActivity.class);

                    if (signStatus == 10) {
                        //已签署 点击跳转PDF显示
                        intent.putExtra("AgreementPDF", userSignedLinkUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 5) {
                        intent.putExtra("AgreementPDF", agreeLinkUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 0) {
                        //合同未签署，跳转PDF显示
                        if (agreeIdCard) {
                            //需要验证身份证信息
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 1);

                        } else {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    } else if (signStatus == -10) {
                        //被驳回,跳转PDF显示
                        if (agreeIdCard) {
                            //需要验证身份证信息
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 1);

                        } else {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    }
                    intent.putExtra("lastactivity", "TopLiveCenterActivity");
                    intent.putExtra("productId", productId);
                    intent.putExtra("signStatus", signStatus);
                    startActivity(intent);
                    finish();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Requests the teacher contact with an empty parameter map and, on code 200 with data, shows a
     * dialog with the name and username. Confirming dials the username as a phone number.
     */
    private void callTeacher() {

        Map<String, Object> map = new HashMap<>();
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryTeacher(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            TeacherBean teacherBean = gson.fromJson(response, TeacherBean.class);
                            if (teacherBean.getCode() == 200) {
                                TeacherBean.Data teacherData = teacherBean.getData();
                                if (teacherData != null) {
                                    //加载自定义布局转换dialog
                                    View dialog_CALL_view = getLayoutInflater().inflate(R.layout.dialog_call_layout, null);
                                    TextView teacher_text = dialog_CALL_view.findViewById(R.id.tv_teacher);
                                    TextView quxiao_text = dialog_CALL_view.findViewById(R.id.tv_quxiao);
                                    TextView zhidao_text = dialog_CALL_view.findViewById(R.id.tv_zhidao);
                                    AlertDialog dialog = DialogUtils.ShowDialog315(dialog_CALL_view, TopLiveCenterActivity.this);
                                    // The same username string becomes the tel: URI below, so it
                                    // is shown here as the number that will be dialled.
                                    teacher_text.setText(teacherData.getRealName() + ":" + teacherData.getUsername());
                                    quxiao_text.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    zhidao_text.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();

                                            // ACTION_DIAL only fills in the dialler, and it is
                                            // started only when CALL_PHONE is granted.
                                            if (XXPermissions.isGranted(TopLiveCenterActivity.this, Permission.CALL_PHONE)) {
                                                String mobTelephone = teacherData.getUsername();
                                                Intent Calltel = new Intent(Intent.ACTION_DIAL);
                                                Calltel.setData(Uri.parse("tel:" + mobTelephone));
                                                startActivity(Calltel);
                                            } else {
                                                DialogUtils.DialogPerssion(activity, TopLiveCenterActivity.this, "申请拨打电话权限", "申请拨打电话权限是为了您可以给学习顾问拨打电话。", new String[]{Permission.CALL_PHONE});
                                                // This check runs again as soon as DialogPerssion
                                                // returns, so the dialler opens at once only if the
                                                // permission is already granted by then.
                                                if (XXPermissions.isGranted(TopLiveCenterActivity.this, Permission.CALL_PHONE)) {
                                                    String mobTelephone = teacherData.getUsername();
                                                    Intent Calltel = new Intent(Intent.ACTION_DIAL);
                                                    Uri data = Uri.parse("tel:" + mobTelephone);
                                                    Calltel.setData(data);
                                                    startActivity(Calltel);
                                                }
                                            }


                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                ToastUtils.showToast(teacherBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLiveCenterActivity";
                    }
                });
    }


    /**
     * Builds the poster dialog only when a poster picture URL is present; otherwise it shows a
     * toast. The poster image, name, text and a 660×660 link QR code go into a ScrollView, which
     * each share or save action snapshots after closing the dialog.
     */
    private void showSharePosterDialog(ShareInfoBean.Data data) {
        String title = data.getContent();
        final String headerImg = data.getImg();
        String linkUrl = data.getLinkUrl();
        String toastMsg = data.getTitle();
        String picture = data.getPosterContent();
        String posterPicture = data.getPosterPicture();
        String shareRealName = data.getShareRealName();
        if (posterPicture != null && !TextUtils.isEmpty(posterPicture)) {
            View shareView = getLayoutInflater().inflate(R.layout.dialog_fxjihua_layout, null);
            AlertDialog dialog = DialogUtils.ShowDialogfenx(shareView, TopLiveCenterActivity.this);
            ImageView iv_picture = shareView.findViewById(R.id.iv_picture);
            ImageView iv_qrCode = shareView.findViewById(R.id.iv_qr_code);
            TextView tv_name = shareView.findViewById(R.id.tv_name);
            TextView tv_connent = shareView.findViewById(R.id.tv_poscontent);
            TextView tv_savelocal = shareView.findViewById(R.id.tv_save_local);
            TextView tv_sharewx = shareView.findViewById(R.id.tv_share_wx);
            TextView tv_sharepyq = shareView.findViewById(R.id.tv_share_pyq);
            TextView tv_quxiao = shareView.findViewById(R.id.tv_quxiao);
            LinearLayout ll_fx = shareView.findViewById(R.id.ll_fx);
            ScrollView scrollView=shareView.findViewById(R.id.sc);
            if (iv_picture != null) {
                AppUtils.LoadInterImage1(this, posterPicture, iv_picture,70);
            }
            if (tv_name != null) {
                tv_name.setText("我是" + shareRealName);
            }
            if (tv_connent != null) {
                tv_connent.setText("" + picture);
            }
            // Without a non-empty link the QR image is left empty and posterQrBitmap keeps
            // whatever it held before.
            if (linkUrl != null && iv_qrCode != null) {
                if (!TextUtils.isEmpty(linkUrl)) {

                    posterQrBitmap = createQrBitmap(linkUrl, 660, 660);
                    iv_qrCode.setImageBitmap(posterQrBitmap);
                }
            }
            tv_savelocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    // From Android Q on, the save runs with no permission check. Below Q it needs
                    // the write-storage permission, and without it the save only shows the
                    // permission dialog and nothing is written.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                        try {
                            // The snapshot replaces shareBitmap; saveBitmapToGallery skips a null
                            // result, writes no file and shows no toast.
                            shareBitmap=snapshotView(scrollView);
                            saveBitmapToGallery(shareBitmap);
                        } catch (IOException e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }else{
                        if (XXPermissions.isGranted(activity,storagePermissions)){
                            try {
                                shareBitmap=snapshotView(scrollView);
                                saveBitmapToGallery(shareBitmap);
                            } catch (IOException e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        }else{
                            DialogUtils.DialogPerssion(activity, TopLiveCenterActivity.this, "申请相机权限和存储权限", "申请相机权限是为了您可以使用相机拍照；申请存储权限是为了您可以上传、修改自己的用户头像以及其他图片。", storagePermissions);
                        }

                    }
                }
            });

            tv_sharewx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    try {
                        // The snapshot is taken after dismiss; the WEIXIN share runs only when the
                        // snapshot is not null.
                        shareBitmap=snapshotView(scrollView);
                        if (shareBitmap!=null){
                            shareUrl(SHARE_MEDIA.WEIXIN,shareBitmap);
                        }

                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
            });
            tv_sharepyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    try {
                        shareBitmap=snapshotView(scrollView);
                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE,shareBitmap);
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
            });
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            ToastUtils.showToast("内容异常，暂不能分享~");
        }
    }

    /**
     * Fetches the share content with an empty parameter map; on code 200 with data it opens the
     * poster dialog, and any other code shows the server message.
     */
    private void requestShareInfo() {
        Map<String, Object> params = new HashMap<>();
        RxHttpUtils
                .createApi(AndroidApi.class)
                .topLiveShareInfo(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            ShareInfoBean shareInfoBean = gson.fromJson(response, ShareInfoBean.class);
                            if (shareInfoBean.getCode() == 200) {
                                ShareInfoBean.Data data = shareInfoBean.getData();
                                if (data != null) {
                                    showSharePosterDialog(data);
                                }
                            } else {
                                ToastUtils.showToast(shareInfoBean.getMsg());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLiveCenterActivity";
                    }
                });
    }


}
