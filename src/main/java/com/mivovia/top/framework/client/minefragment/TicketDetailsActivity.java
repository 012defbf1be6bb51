/*
 * Shows one event ticket with its QR code, booking rows, stamp overlay, check count, gift button
 * and reminder button, and keeps the status rows current while the screen is open. getLayoutId
 * reads goodsId, productId and ticketId from the intent, and init uses them to build the reminder
 * key. intData then makes one full details request and starts a 10-second poll; the poll calls one
 * of two lighter status queries, chosen by productId. Every network observer uses the same tag
 * string, so the single cancel in onDestroy stops all of them before the poll handler is cleared.
 * Taps on the gift button fetch share data before sharing to WeChat. Taps on the reminder button
 * write a calendar event and record the ticket in shared preferences.
 */
package com.mivovia.top.framework.client.minefragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GiftTicketInfoBean;
import com.mivovia.top.framework.client.bean.exclusivebean.MaBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TicketDetailBean;
import com.mivovia.top.framework.client.bean.TicketStatusBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hjq.permissions.XXPermissions;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

/**
 * 门票详情
 */
public class TicketDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_tic)
    ImageView ivTic;
    @BindView(R.id.tv_tic_numb)
    TextView tvTicNumb;//票号
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_checl_numb)
    TextView tvCheclNumb;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tixing)
    TextView tvTixing;
    @BindView(R.id.tv_zz)
    TextView tvZz;
    @BindView(R.id.rl_zhuanz)
    RelativeLayout rlZhuanz;
    @BindView(R.id.iv_tic_meng)
    ImageView ivTicMeng;
    @BindView(R.id.iv_ych)
    ImageView ivYch;
    @BindView(R.id.tv_check_in_status)
    TextView tv_check_in_status;
    @BindView(R.id.tv_seat_info)
    TextView tv_seat_info;
    @BindView(R.id.tv_hotel)
    TextView tv_hotel;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    /**
     * Taken from the intent in getLayoutId; defaults to 0 when the extra is absent. It is sent
     * with the details request, with the 2001 status query and to the check history screen.
     */
    private int goodsId = 0;
    /**
     * Set only by loadTicketDetails on a 200 response and null until then. The gift tap and the
     * check-count tap test it for null, while ishaspermission dereferences it without a test.
     */
    private TicketDetailBean.Data ticketDetail;
    /**
     * productId and goodsId joined as text in init. The same string, followed by ";", is appended
     * to reminderRecord when a calendar event is added.
     */
    private String reminderKey;
    /**
     * The stored reminder string as read once in init; ishaspermission writes back this value plus
     * the new key, not a fresh read.
     */
    private String reminderRecord;
    private SharedPreferences preferences;

    /**
     * 根据用户编号，直播编号，产品编号生成二维码
     */
    private void showQrCode(String formats) {

        // The bitmap can be null when encoding fails, and the view then shows no QR image.
        Bitmap mbitmap = createQrBitmap(formats);
        ivTic.setImageBitmap(mbitmap);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_check_in_time)
    TextView tv_check_in_time;//入住时间
    @BindView(R.id.tv_check_out_time)
    TextView tv_check_out_time;//离店时间
    @BindView(R.id.tv_roomtype)
    TextView tv_roomtype;//房间类型

    /**
     * Returns true for a null booking, or when title, hotel, room, check-in time and check-out
     * time are all empty and bookingOrderId is null. Check-in status and seat info are not looked
     * at, so a booking holding only a seat string counts as empty, and the caller then hides
     * ll_info and fills none of the booking rows.
     */
    public static boolean isEmptyBookingInfo(TicketDetailBean.Data.BookingInfo booking) {
        if (booking == null) {
            return true;
        }

        // 任何字段非空都视为不空
        return TextUtils.isEmpty(booking.getTitle()) &&
                TextUtils.isEmpty(booking.getHotelName()) &&
                TextUtils.isEmpty(booking.getRoomName()) &&
                TextUtils.isEmpty(booking.getInTime()) &&
                TextUtils.isEmpty(booking.getOutTime()) &&
                booking.getBookingOrderId() == null;
    }

    /**
     * Encodes the text as a 400 by 400 QR matrix and turns it into a Bitmap with the ZXing Android
     * helper. A WriterException is printed and the still-null bitmap is returned. An
     * IllegalArgumentException returns null at once, so either failure gives the caller null.
     */
    private Bitmap createQrBitmap(String content) {
        // 生成二维码
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 400, 400);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return bitmap;
    }

    /**
     * 门票转赠
     */
    private void requestGiftTicket(long ticketId) {
        // The gift info request sends only the ticket id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ticketId", ticketId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .genTakeGiftTicketInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            GiftTicketInfoBean beanTicket = new Gson().fromJson(data, GiftTicketInfoBean.class);
                            // A 200 code with non-null data goes straight to sharing. Any other
                            // code shows the server message as a toast. A 200 code with null data
                            // does nothing.
                            if (beanTicket.getCode() == 200) {
                                GiftTicketInfoBean.DataBean ticketdata = beanTicket.getData();
                                if (ticketdata != null) {
                                    shareGiftTicket(ticketdata);
                                }
                            } else {
                                ToastUtils.showToast(beanTicket.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag is shared by all four requests, and it lets onDestroy cancel
                        // them with one call.
                        return "取消网络请求TicketDetailsActivity";
                    }
                });
    }

    /**
     * Runs once from intData. It fills the entire screen from the details response: booking rows,
     * name, time, address, ticket number, QR code, the button bar or check count text, and the
     * stamp overlay. The poll handlers afterwards only refine the check-in status, seat info and
     * check count rows.
     */
    private void loadTicketDetails(int goodsId, int productId, long ticketId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("ticketId", ticketId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryTicketDetails(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            TicketDetailBean bean = new Gson().fromJson(data, TicketDetailBean.class);
                            // Any code other than 200 only shows the server message. The views
                            // keep their layout defaults and ticketDetail stays as it was.
                            if (bean.getCode() == 200) {
                                ticketDetail = bean.getData();
                                if (ticketDetail != null) {
                                    TicketDetailBean.Data.BookingInfo booking = ticketDetail.getBookingInfo();    //预约信息
                                    if(booking!=null && !isEmptyBookingInfo(booking)){
                                        // The rows below are still filled when isHasInfo is false;
                                        // only their container ll_info is hidden.
                                        if (booking.isHasInfo()) {
                                            ll_info.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_info.setVisibility(View.GONE);
                                        }
                                        // Concatenating with "" turns a null title into the text
                                        // "null", and the other rows below are built the same way.
                                        tv_title.setText(booking.getTitle() + "");//标题===
                                        if (!TextUtils.isEmpty(booking.getHotelName())) {
                                            rl_hotel.setVisibility(View.VISIBLE);
                                            tv_hotel.setText(booking.getHotelName() + "");//酒店名称
                                        } else {
                                            rl_hotel.setVisibility(View.GONE);
                                        }
                                        if (!TextUtils.isEmpty(booking.getRoomName())) {
                                            rl_roomtype.setVisibility(View.VISIBLE);
                                            tv_roomtype.setText(booking.getRoomName() + "");//房间类型===
                                        } else {
                                            rl_roomtype.setVisibility(View.GONE);
                                        }
                                        if (!TextUtils.isEmpty(booking.getInTime())) {
                                            rl_check_in.setVisibility(View.VISIBLE);
                                            tv_check_in_time.setText(booking.getInTime() + "");//入住时间
                                        } else {
                                            rl_check_in.setVisibility(View.GONE);
                                        }
                                        if (!TextUtils.isEmpty(booking.getOutTime())) {
                                            rl_check_out.setVisibility(View.VISIBLE);
                                            tv_check_out_time.setText(booking.getOutTime() + "");//离店时间
                                        } else {
                                            rl_check_out.setVisibility(View.GONE);
                                        }
                                        // Kept for the check-up tap, which passes it to
                                        // BookingDetailsActivity. It stays null until a details
                                        // response carries a non-empty booking.
                                        bookingOrderId = ticketDetail.getBookingInfo().getBookingOrderId();
                                        if (!TextUtils.isEmpty(booking.getCheckinStatusDesc())) {
                                            rl_check_status.setVisibility(View.VISIBLE);
                                            tv_check_in_status.setText(booking.getCheckinStatusDesc() + "");//入住状态
                                            // Status 10 colours the text blue and status 9 uses
                                            // the live-state colour. Any other status keeps
                                            // whatever colour the view already has.
                                            if (booking.getCheckinStatus() == 10) {
                                                tv_check_in_status.setTextColor(getResources().getColor(R.color.textblue));
                                            } else if (booking.getCheckinStatus() == 9) {
                                                tv_check_in_status.setTextColor(getResources().getColor(R.color.livestate));
                                            }
                                        } else {
                                            rl_check_status.setVisibility(View.GONE);
                                        }
                                        TicketDetailBean.Data.BookingInfo.SeatInfo seatInfo = booking.getSeatInfo();
                                        if (seatInfo != null) {
                                            if (!TextUtils.isEmpty(seatInfo.getSeatInfo())) {
                                                rl_seat_info.setVisibility(View.VISIBLE);
                                                tv_seat_info.setText(seatInfo.getSeatInfo() + "");//座位信息
                                                if (!TextUtils.isEmpty(seatInfo.getColor())) {
                                                    // Color.parseColor throws IllegalArgumentException
                                                    // on an unknown color string; such a color is
                                                    // skipped and the rest of the handler still runs.
                                                    try {
                                                        tv_seat_info.setTextColor(Color.parseColor(seatInfo.getColor()));
                                                    } catch (IllegalArgumentException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                rl_seat_info.setVisibility(View.GONE);
                                            }
                                        } else {
                                            rl_seat_info.setVisibility(View.GONE);
                                        }
                                    }else{
                                        ll_info.setVisibility(View.GONE);
                                    }
                                    // Missing time and address fall back to placeholder texts. The
                                    // copy button is hidden whenever the address is missing, so a
                                    // tap on it can never copy the placeholder.
                                    tvName.setText(ticketDetail.getGoodsName() + "");
                                    if (ticketDetail.getShowTime() != null && !TextUtils.isEmpty(ticketDetail.getShowTime())) {
                                        tvTime.setText(ticketDetail.getShowTime() + "");
                                    } else {
                                        tvTime.setText("时间待定");
                                    }
                                    if (ticketDetail.getLiveAddress() != null && !TextUtils.isEmpty(ticketDetail.getLiveAddress())) {
                                        tvCopy.setVisibility(View.VISIBLE);
                                        tvDizhi.setText(ticketDetail.getLiveAddress() + "");
                                    } else {
                                        tvCopy.setVisibility(View.GONE);
                                        tvDizhi.setText("地址待定");
                                    }
                                    if (ticketDetail.getSeriesNumber() != null && !TextUtils.isEmpty(ticketDetail.getSeriesNumber())) {
                                        tvTicNumb.setVisibility(View.VISIBLE);
                                        tvTicNumb.setText("票号：" + ticketDetail.getSeriesNumber());
                                    } else {
                                        tvTicNumb.setVisibility(View.GONE);
                                    }
                                    // The QR payload is the MaBean serialised by Gson. It holds
                                    // the goods, product, series number, user and ticket ids plus
                                    // the current time in milliseconds, so each details load
                                    // encodes a different string. ticketId is narrowed back to int
                                    // here, and the poll never rebuilds the code.
                                    MaBean maBean = new MaBean();
                                    maBean.setGoodsId(ticketDetail.getGoodsId());
                                    maBean.setProductId(ticketDetail.getProductId());
                                    maBean.setSeriesNumber(ticketDetail.getSeriesNumber());
                                    maBean.setUserId(ticketDetail.getUserId());
                                    maBean.setTicketId((int) ticketId);
                                    maBean.setSendTime(System.currentTimeMillis());
                                    String qrJson = new Gson().toJson(maBean);
                                    showQrCode(qrJson);

                                    TicketDetailBean.Data.TimeStatus timeStatus = ticketDetail.getTimeStatus();
                                    // With both flags at 0 the bar is hidden, and ticket status
                                    // picks the text under the ticket. Status 4 shows the server's
                                    // gift text when it has one, status 3 shows nothing, and any
                                    // other status shows the server's check history text once
                                    // historyCheckCount is above 0.
                                    if (ticketDetail.getGiftButton() == 0 && ticketDetail.getAlertButton() == 0) { //转赠和提醒按钮都不显示时隐藏按钮栏
                                        rlZhuanz.setVisibility(View.GONE);
                                        if (ticketDetail.getTicketSts() == 4) {
                                            //转赠次数用完
                                            if (!TextUtils.isEmpty(ticketDetail.getGiftText())) {
                                                tvCheclNumb.setVisibility(View.VISIBLE);
                                                tvCheclNumb.setText(ticketDetail.getGiftText());
                                            } else {
                                                tvCheclNumb.setVisibility(View.GONE);
                                            }
                                        } else if (ticketDetail.getTicketSts() == 3) {
                                            //非我的票 则详情里不显示验票次数
                                            tvCheclNumb.setVisibility(View.GONE);
                                        } else {
                                            //验票的地方
                                            if (ticketDetail.getHistoryCheckCount() > 0) {//验票次数大于0也要显示
                                                tvCheclNumb.setVisibility(View.VISIBLE);
                                                tvCheclNumb.setText(ticketDetail.getHistoryCheckText());
                                            } else {
                                                tvCheclNumb.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        // Each button is made visible only when its flag is 1. A
                                        // flag of 0 leaves that button at its layout visibility,
                                        // because nothing here hides it.
                                        rlZhuanz.setVisibility(View.VISIBLE);
                                        if (ticketDetail.getGiftButton() == 1) {
                                            tvZz.setVisibility(View.VISIBLE);
                                        }
                                        if (ticketDetail.getAlertButton() == 1) {
                                            tvTixing.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // When the time status is 3, the greyed mask and a stamp
                                    // always show, and the stamp image comes from ticketSts: 2, 4,
                                    // or any other value including 3. At other time statuses, only
                                    // ticketSts 4 or 3 shows the mask. Everything else hides it
                                    // and restores the dark ticket number colour. A null
                                    // timeStatus leaves the overlay untouched.
                                    if (timeStatus != null) {
                                        if (timeStatus.getSts() == 3) {
                                            ivTicMeng.setVisibility(View.VISIBLE);
                                            ivYch.setVisibility(View.VISIBLE);
                                            tvTicNumb.setTextColor(getResources().getColor(R.color.text999));
                                            if (ticketDetail.getTicketSts() == 2) {
                                                ivYch.setImageResource(R.mipmap.ych1);
                                            } else if (ticketDetail.getTicketSts() == 3) {
                                                //非我的票
                                                ivYch.setImageResource(R.mipmap.ygq1);
                                            } else if (ticketDetail.getTicketSts() == 4) {
                                                ivYch.setImageResource(R.mipmap.yzz1);
                                            } else {
                                                ivYch.setImageResource(R.mipmap.ygq1);
                                            }
                                        } else {
                                            if (ticketDetail.getTicketSts() == 4) {
                                                ivTicMeng.setVisibility(View.VISIBLE);
                                                ivYch.setVisibility(View.VISIBLE);
                                                tvTicNumb.setTextColor(getResources().getColor(R.color.text999));
                                                ivYch.setImageResource(R.mipmap.yzz1);
                                            } else if (ticketDetail.getTicketSts() == 3) {
                                                ivTicMeng.setVisibility(View.VISIBLE);
                                                ivYch.setVisibility(View.VISIBLE);
                                                tvTicNumb.setTextColor(getResources().getColor(R.color.text999));
                                                ivYch.setImageResource(R.mipmap.ygq1);
                                            } else {
                                                ivTicMeng.setVisibility(View.GONE);
                                                tvTicNumb.setTextColor(getResources().getColor(R.color.text111));
                                                ivYch.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TicketDetailsActivity";
                    }
                });
    }

    /**
     * Read from the intent with getIntExtra, so any value beyond the int range cannot arrive here
     * even though the field is long.
     */
    private long ticketId = 0;
    private int productId;

    /**
     * Reads the three intent extras before returning the layout. init and intData use these
     * fields, so they rely on this method having run first.
     */
    @Override
    public int getLayoutId() {
        goodsId = getIntent().getIntExtra("goodsId", 0);
        ticketId = getIntent().getIntExtra("ticketId", 0);
        productId = getIntent().getIntExtra("productId", 0);
        return R.layout.activity_ticket_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sets this window's brightness to full while the ticket screen is showing, without
            // changing the system setting.
            lp.screenBrightness = 1f;//此处调按亮度
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The key is the two ids concatenated as text, e.g. productId 12 and goodsId 345 give
            // "12345", the same key as productId 123 and goodsId 45.
            reminderKey = productId + "" + goodsId;
            // The record lives in private preferences under Constant.HASTIXING. A missing value is
            // read as an empty string, which matches no key.
            preferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
            reminderRecord = preferences.getString(Constant.HASTIXING, "");//添加过的提醒拼接
            // The record is one growing string of "key;" entries; membership is an exact match
            // against one of its entries.
            if ((";" + reminderRecord).contains(";" + reminderKey + ";")) {
                // The button text doubles as the reminder state, because the reminder tap compares
                // against "已提醒" to decide whether to add an event.
                if (tvTixing != null) {
                    tvTixing.setText("已提醒");
                }
            } else {
                if (tvTixing != null) {
                    tvTixing.setText("提醒");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void intData() {
        // The details request and the first poll are issued together, so the first status query
        // runs about 10 seconds after this call, whether or not the details have arrived.
        loadTicketDetails(goodsId, productId, ticketId);
        if (pollHandler != null) {
            pollHandler.sendEmptyMessageDelayed(0, 10 * 1000);
        }
    }

    /**
     * With both calendar permissions granted, it converts the ticket's effective and expiry times
     * to milliseconds and inserts a calendar event titled with the goods name. It runs only from
     * the reminder tap, and it needs ticketDetail to be loaded.
     */
    public void ishaspermission() {
        String[] perssions = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
        };
        if (XXPermissions.isGranted(TicketDetailsActivity.this, perssions)) {//已经授权
            long timeStart = TimeUtiles.dateToMillis(ticketDetail.getEffTime());
            long timeEnd = TimeUtiles.dateToMillis(ticketDetail.getExpTime());
            boolean isSucess = AppUtils.insertCalendarEvent(TicketDetailsActivity.this, ticketDetail.getGoodsName(), "前往“TOP论坛”APP观看", timeStart, timeEnd, 30);
            // Only a successful insert is recorded and shown. A failed insert gives no message at
            // all.
            if (isSucess) {
                SharedPreferences.Editor edit = preferences.edit();
                // Appends "key;" so that the check in init, which wraps the record in ";"
                // delimiters, finds this key on the next launch. commit writes synchronously
                // before the label changes.
                edit.putString(Constant.HASTIXING, reminderRecord + reminderKey + ";");
                edit.commit();
                if (tvTixing != null) {
                    tvTixing.setText("已提醒");
                }
                ToastUtils.showToast("日历提醒添加成功");
            }
        } else {
            // Without the permissions, no event is added on this tap; the dialog is handed the
            // same permission array to request.
            try {
                DialogUtils.DialogPerssion(TicketDetailsActivity.this, TicketDetailsActivity.this, "申请日历权限", "申请日历权限是为了您可以把面授开始时间添加到日程提醒。", perssions);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens the system details page for this app's package. FLAG_ACTIVITY_NEW_TASK lets the start
     * succeed when the context passed in is not an activity.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        context.startActivity(localIntent);
    }

    /**
     * Boxed so it can stay null when the details carry no booking order.
     */
    private Long bookingOrderId;
    @BindView(R.id.tv_checkup)
    TextView tvCheckup;
    @BindView(R.id.rl_roomtype)
    RelativeLayout rl_roomtype;
    @BindView(R.id.rl_check_status)
    RelativeLayout rl_check_status;
    @BindView(R.id.rl_seat_info)
    RelativeLayout rl_seat_info;
    @BindView(R.id.rl_hotel)
    RelativeLayout rl_hotel;
    @BindView(R.id.rl_check_in)
    RelativeLayout rl_check_in;
    @BindView(R.id.rl_check_out)
    RelativeLayout rl_check_out;

    @OnClick({R.id.iv_back, R.id.tv_checkup, R.id.tv_checl_numb, R.id.tv_copy, R.id.tv_tixing, R.id.tv_zz})

    public void onViewClicked(View view) {
        // Apart from back, each action runs only when AppUtils.isFastClick returns true, which
        // filters out rapid repeated taps.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_checkup:
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(TicketDetailsActivity.this, BookingDetailsActivity.class);
                    // Passed as the boxed value held here, so it is null when no booking order id
                    // was loaded.
                    intent.putExtra("bookingOrderId", bookingOrderId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_checl_numb://查看核验记录
                if (AppUtils.isFastClick()) {
                    // Statuses 3 and 4 do nothing on tap. Without a loaded ticketDetail the
                    // check history is opened.
                    if (ticketDetail != null && (ticketDetail.getTicketSts() == 3 || ticketDetail.getTicketSts() == 4)) {
                        //状态为3或4时不打开核验记录
                    } else {
                        Intent intent = new Intent(TicketDetailsActivity.this, CheckHistoryActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("productId", productId);
                        intent.putExtra("ticketId", ticketId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_copy://复制
                if (AppUtils.isFastClick()) {
                    // Copies the address text as it is shown, trimmed, to the clipboard under the
                    // label "Label".
                    String decodeStr = tvDizhi.getText().toString().trim();
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", decodeStr);
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.showToast("复制成功");
                }
                break;
            case R.id.tv_tixing://提醒
                if (AppUtils.isFastClick()) {
                    // The label text decides the branch, so a reminder set in an earlier session,
                    // which init turns into "已提醒", also counts as already added.
                    if (tvTixing.getText().toString().trim().equals("已提醒")) {
                        ToastUtils.showToast("已添加到日历提醒");
                    } else {
                        ishaspermission();
                    }
                }
                break;
            case R.id.tv_zz://转赠好友
                // Nothing happens until the details have loaded; sharing itself waits on the gift
                // info response.
                if (AppUtils.isFastClick() && ticketDetail != null) {
                    /**先请求转赠信息再分享*/
                    requestGiftTicket(ticketId);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still tagged for this screen, including a status poll already in
        // flight.
        RxHttpUtils.cancel("取消网络请求TicketDetailsActivity");
        if (pollHandler != null) {
            // Removing the pending message stops the 10-second re-posting chain in handleMessage,
            // and nulling the field keeps intData from starting a new chain.
            pollHandler.removeMessages(0); // 清空消息队列
            pollHandler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the app's floating window whenever this screen comes to the front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    /**
     * Message 0 drives the poll, and each run re-posts itself 10 seconds ahead before querying. It
     * keeps going at that interval whether or not the queries succeed, until onDestroy removes the
     * pending message. Product 2001 is polled by goodsId through NewAndroidApi, and all other
     * products by ticketId.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x0) {
                pollHandler.sendEmptyMessageDelayed(0, 10 * 1000);

                if (productId == 2001) {
                    loadTicketStatus2001(goodsId);
                } else {
                    loadTicketStatus(ticketId);
                }
            }
        }
    };

    /**
     * 查询门票状态
     */
    private void loadTicketStatus(long ticketId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ticketId", ticketId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryTicketStatus(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // Every failed poll shows its own toast, so a failure that lasts gives one
                    // toast every 10 seconds.
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            TicketStatusBean bean = new Gson().fromJson(data, TicketStatusBean.class);
                            if (bean.getCode() == 200) {
                                TicketStatusBean.Data ticket = bean.getData();
                                if (ticket != null) {
                                    // The poll only turns rows visible and updates them. An empty
                                    // field here leaves the row as the details load left it.
                                    if (!TextUtils.isEmpty(ticket.getCheckinStatusDesc())) {//入住状态
                                        rl_check_status.setVisibility(View.VISIBLE);
                                        tv_check_in_status.setText(ticket.getCheckinStatusDesc() + "");//入住状态
                                        if (ticket.getCheckinStatus() == 10) {
                                            tv_check_in_status.setTextColor(getResources().getColor(R.color.textblue));
                                        } else if (ticket.getCheckinStatus() == 9) {
                                            tv_check_in_status.setTextColor(getResources().getColor(R.color.livestate));
                                        }
                                    }
                                    TicketStatusBean.Data.SeatInfo seatInfo = ticket.getSeatInfo();
                                    if (seatInfo != null) {
                                        if (!TextUtils.isEmpty(seatInfo.getSeatInfo())) {
                                            rl_seat_info.setVisibility(View.VISIBLE);
                                            tv_seat_info.setText(seatInfo.getSeatInfo() + "");//座位信息
                                            if (!TextUtils.isEmpty(seatInfo.getColor())) {
                                                tv_seat_info.setTextColor(Color.parseColor(seatInfo.getColor()));
                                            }
                                        }
                                    }
                                    /**再查状态---*/
                                    if (ticket.getTicketSts() == 2) {
                                        rlZhuanz.setVisibility(View.GONE);
                                        if (ticket.getHistoryCheckCount() > 0) {//验票次数大于0也要显示
                                            tvCheclNumb.setVisibility(View.VISIBLE);
                                            tvCheclNumb.setText("已成功验票" + ticket.getHistoryCheckCount() + "次");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TicketDetailsActivity";
                    }
                });
    }

    /**
     * 查询门票状态（productId 2001）
     */
    private void loadTicketStatus2001(long goodsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        // The product id is fixed at 2001 because the handler calls this query only for that
        // product.
        map.put("productId", 2001);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .queryTicketStatus2001(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            TicketStatusBean bean = new Gson().fromJson(data, TicketStatusBean.class);
                            // This handler repeats the ticketId poll field by field; only the
                            // request and the API interface differ.
                            if (bean.getCode() == 200) {
                                TicketStatusBean.Data ticket = bean.getData();
                                if (ticket != null) {
                                    if (!TextUtils.isEmpty(ticket.getCheckinStatusDesc())) {//入住状态
                                        rl_check_status.setVisibility(View.VISIBLE);
                                        tv_check_in_status.setText(ticket.getCheckinStatusDesc() + "");//入住状态
                                        if (ticket.getCheckinStatus() == 10) {
                                            tv_check_in_status.setTextColor(getResources().getColor(R.color.textblue));
                                        } else if (ticket.getCheckinStatus() == 9) {
                                            tv_check_in_status.setTextColor(getResources().getColor(R.color.livestate));
                                        }
                                    }
                                    TicketStatusBean.Data.SeatInfo seatInfo = ticket.getSeatInfo();
                                    if (seatInfo != null) {
                                        if (!TextUtils.isEmpty(seatInfo.getSeatInfo())) {
                                            rl_seat_info.setVisibility(View.VISIBLE);
                                            tv_seat_info.setText(seatInfo.getSeatInfo() + "");//座位信息
                                            if (!TextUtils.isEmpty(seatInfo.getColor())) {
                                                tv_seat_info.setTextColor(Color.parseColor(seatInfo.getColor()));
                                            }
                                        }
                                    }
                                    /**再查状态---*/
                                    if (ticket.getTicketSts() == 2) {
                                        rlZhuanz.setVisibility(View.GONE);
                                        if (ticket.getHistoryCheckCount() > 0) {//验票次数大于0也要显示
                                            tvCheclNumb.setVisibility(View.VISIBLE);
                                            tvCheclNumb.setText("已成功验票" + ticket.getHistoryCheckCount() + "次");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TicketDetailsActivity";
                    }
                });
    }

    /**
     * 微信分享
     **/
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
        }
    };

    /**
     * Builds a web share card from the link, title and description returned by the gift request,
     * uses the app logo as the thumbnail, and sends it to the chosen platform. An empty link
     * shares nothing and shows no message, while an exception during setup shows "暂不能分享".
     */
    public void shareUrl(SHARE_MEDIA type, GiftTicketInfoBean.DataBean ticketdata) {//转赠
        try {
            if (!TextUtils.isEmpty(ticketdata.getShareLink())) {
                UMWeb web = new UMWeb(ticketdata.getShareLink());
                web.setTitle(ticketdata.getShareTitle() + "");//标题
                web.setThumb(new UMImage(TicketDetailsActivity.this, R.mipmap.top_logo));
                web.setDescription(ticketdata.getShareContent() + "");//描述
                new ShareAction(TicketDetailsActivity.this).withMedia(web).setPlatform(type).setCallback(shareListener).share();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    private void shareGiftTicket(GiftTicketInfoBean.DataBean ticketdata) {//门票转赠
        // Gift sharing always goes to WeChat.
        shareUrl(SHARE_MEDIA.WEIXIN, ticketdata);
    }
}
