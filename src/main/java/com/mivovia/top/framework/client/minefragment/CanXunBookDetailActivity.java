/*
 * Shows one face-to-face training booking and lets the user start booking it. The goodsId read
 * from the launching intent keys every detail request and every onward screen. getData's success
 * callback fills the views and stores bookingData, topicId, price and bookingDisableToast, which
 * onClick reads later. The booking button either opens a bottom dialog to choose own lodging or a
 * group hotel (when price is above zero) or goes straight to the hotel list. EventBus is
 * registered in init and unregistered in onDestroy: a WXPayEvent closes the screen and a
 * TuiKuanBean reloads the details.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BookingDetail;
import com.mivovia.top.framework.client.bean.WXPayEvent;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.google.gson.Gson;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CanXunBookDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_book_list)
    TextView tvBookList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_booking_numb)
    TextView tvBookingNumb;
    @BindView(R.id.tv_classname)
    TextView tvClassname;
    @BindView(R.id.tv_showtime)
    TextView tvShowtime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_canxun)
    TextView tvCanxun;
    @BindView(R.id.iv_bag)
    ImageView ivBag;
    @BindView(R.id.tv_classtime)
    TextView tvClasstime;
    @BindView(R.id.tv_yuyue)
    TextView tvYuyue;
    @BindView(R.id.iv_genda)
    ImageView ivGenda;
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_vipguest)
    LinearLayout llVipguest;
    @BindView(R.id.iv_vipguest)
    ImageView ivVipguest;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;

    //商品id
    private int goodsId;
    //课题id
    private int topicId;
    /**
     * Server-supplied message shown when booking is disabled; when it is null or empty a tap on
     * the disabled button does nothing.
     */
    private String bookingDisableToast;
    /**
     * Null until a code-200 response carries data, and set back to null by a code-200 response
     * whose data is null; the image links and booking button check it before acting.
     */
    private BookingDetail.Data bookingData;
    /**
     * Decides the booking path: above zero opens the deposit dialog, while zero or below goes
     * straight to the hotel list.
     */
    private int price;

    /**
     * Any posted WXPayEvent closes this screen; ThreadMode.MAIN makes finish run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXPayEvent wxPayEvent) {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Read here so goodsId is set from the intent when the layout is requested.
        goodsId = getIntent().getIntExtra("goodsId", 0);

        // Clearing these two flags lets the window take focus and interact with the input method,
        // and the next line asks for the soft keyboard to be shown when the window gains focus.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return R.layout.activity_booking_detail;
    }

    /**
     * Reloads details for the same goodsId, so the button text, colour and the stored fields
     * reflect the server's current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TuiKuanBean TuiKuanBean) {
        getData(goodsId);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Without this registration neither Event handler fires; onDestroy undoes it only if it is
        // still registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void intData() {
        getData(goodsId);
    }

    /**
     * The four image links and the booking button all read bookingData. It stays null until the
     * first successful load, so a tap on them before that is ignored. isFastClick gates every
     * action except back.
     */
    @OnClick({R.id.iv_back, R.id.tv_book_list, R.id.tv_canxun, R.id.iv_genda, R.id.iv_vipguest, R.id.iv_remark, R.id.iv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_address:
                if (AppUtils.isFastClick() && bookingData != null) {
                    Intent intent9 = new Intent(this, ScaleImageActivity.class);
                    intent9.putExtra("LinkUrl", bookingData.getAddressLink());
                    startActivity(intent9);
                }
                break;
            case R.id.iv_remark:
                if (AppUtils.isFastClick() && bookingData != null) {
                    Intent intent8 = new Intent(this, ScaleImageActivity.class);
                    intent8.putExtra("LinkUrl", bookingData.getRemarkLink());
                    startActivity(intent8);
                }
                break;
            case R.id.iv_vipguest:
                if (AppUtils.isFastClick() && bookingData != null) {
                    Intent intent = new Intent(this, ScaleImageActivity.class);
                    intent.putExtra("LinkUrl", bookingData.getVipGuestLink());
                    startActivity(intent);
                }
                break;
            case R.id.iv_genda:
                if (AppUtils.isFastClick() && bookingData != null) {
                    Intent intent6 = new Intent(this, ScaleImageActivity.class);
                    intent6.putExtra("LinkUrl", bookingData.getAgendaLink());
                    startActivity(intent6);
                }
                break;
            case R.id.tv_canxun:
                // The fast-click check runs first, so a rapid second tap is dropped even when data
                // is loaded.
                if (AppUtils.isFastClick() && bookingData != null) {

                    if (bookingData.isBookingEnable()) { //参训预约
                        // For example price 0 skips the dialog and opens HotelListActivity with
                        // only goodsId, while price 1 opens the dialog.
                        if (price > 0) {//需要预付金
                            View inflate = getLayoutInflater().inflate(R.layout.dialog_canxun1, null);
                            ImageView ivClose = inflate.findViewById(R.id.iv_close_dia);
                            TextView tv_yuyuejin = inflate.findViewById(R.id.tv_yuyuejin);
                            EditText et_name = inflate.findViewById(R.id.et_name);
                            TextView tv_phone = inflate.findViewById(R.id.tv_phone);
                            TextView tv_next = inflate.findViewById(R.id.tv_next);
                            RadioGroup rgRadio = inflate.findViewById(R.id.rg_zhusu);
                            RadioButton rbZhuShu = inflate.findViewById(R.id.rb_zili);
                            RadioButton rbGouTuan = inflate.findViewById(R.id.rb_tuangou);
                            LinearLayout llName = inflate.findViewById(R.id.ll_name);
                            LinearLayout llPhone = inflate.findViewById(R.id.ll_phone);

                            Dialog dialog = DialogUtils.ShowDialog315(inflate, this);

                            // The dialog is shown before its window is adjusted; bottom gravity,
                            // zero decor padding and MATCH_PARENT width make it a full-width panel
                            // at the screen bottom.
                            dialog.show();
                            Window window = dialog.getWindow();
                            window.setGravity(Gravity.BOTTOM);
                            window.getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                            window.setAttributes(attributes);
                            // Clearing FLAG_ALT_FOCUSABLE_IM on the dialog window lets the name
                            // field raise the soft keyboard.
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                            // Prefills the saved real name and puts the cursor after it; a saved
                            // name of length 3 gives selection index 3, an absent one gives "" and
                            // index 0.
                            String realName = SPUtils.get(Constant.realName, "");
                            et_name.setText(realName + "");
                            et_name.setSelection(realName.length());
                            et_name.setFocusableInTouchMode(true);
                            et_name.requestFocus();
                            // The group-hotel option is selectable only when getHotelBooking() is
                            // exactly 1; any other value disables it and greys its text.
                            if (bookingData.getHotelBooking() == 1) {
                                rbGouTuan.setEnabled(true);
                                rbGouTuan.setTextColor(getResources().getColor(R.color.text111));
                            } else {
                                rbGouTuan.setEnabled(false);
                                rbGouTuan.setTextColor(getResources().getColor(R.color.text999));
                            }
                            // The deposit line uses the server's price description string, not the
                            // integer price field.
                            tv_yuyuejin.setText("本次参训预约金：" + bookingData.getPriceDesc() + "元");
                            et_name.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Next is enabled only for a name that is non-empty after
                                    // trimming, so a name of only spaces keeps it disabled.
                                    if (s.toString().trim().length() > 0) {
                                        tv_next.setEnabled(true);
                                        tv_next.setSelected(true);
                                    } else {
                                        tv_next.setEnabled(false);
                                        tv_next.setSelected(false);
                                    }
                                }
                            });
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            rbZhuShu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Choosing own lodging reveals the name and phone rows and
                                    // recomputes Next from the current name, because the group
                                    // option had forced Next on.
                                    if (isChecked) {

                                        llName.setVisibility(View.VISIBLE);
                                        llPhone.setVisibility(View.VISIBLE);
                                        rbZhuShu.setSelected(true);
                                        rbGouTuan.setSelected(false);
                                        rbZhuShu.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        rbGouTuan.setTextColor(getResources().getColor(R.color.text111));
                                        if (et_name.getText().toString().trim().length() > 0) {
                                            tv_next.setEnabled(true);
                                            tv_next.setSelected(true);
                                        } else {
                                            tv_next.setEnabled(false);
                                            tv_next.setSelected(false);
                                        }
                                    }
                                }
                            });
                            rbGouTuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Choosing the group hotel hides the name and phone rows and
                                    // enables Next without any name check, since that path sends
                                    // no name.
                                    if (isChecked) {


                                        llName.setVisibility(View.GONE);
                                        llPhone.setVisibility(View.GONE);
                                        tv_next.setEnabled(true);
                                        tv_next.setSelected(true);
                                        rbGouTuan.setSelected(true);
                                        rbZhuShu.setSelected(false);
                                        rbGouTuan.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        rbZhuShu.setTextColor(getResources().getColor(R.color.text111));

                                    }
                                }
                            });
                            // The phone is display-only, taken from the saved user name
                            // preference.
                            tv_phone.setText(SPUtils.get(Constant.userName, "") + "");
                            tv_next.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Routing follows the checked radio button; if neither is
                                    // checked the dialog is dismissed and no screen opens.
                                    if (tv_next.isEnabled()) {
                                        dialog.dismiss();

                                        // The group-hotel path passes only goodsId, the same as
                                        // the price-zero path.
                                        if (rbGouTuan.isChecked()) {//预订团购酒店
                                            Intent intent7 = new Intent(CanXunBookDetailActivity.this, HotelListActivity.class);
                                            intent7.putExtra("goodsId", goodsId);
                                            CanXunBookDetailActivity.this.startActivity(intent7);
                                        } else if (rbZhuShu.isChecked()) {//去自主预定
                                            //确认订单
                                            Intent intent7 = new Intent(CanXunBookDetailActivity.this, QueRenDingDanActivity.class);
                                            // Own-lodging booking sends bookingType 1 with hotelId
                                            // and roomId 0, an empty userMark, userGender 0 and
                                            // the trimmed name.
                                            intent7.putExtra("bookingType", 1);
                                            intent7.putExtra("goodsId", goodsId);
                                            intent7.putExtra("hotelId", 0);
                                            intent7.putExtra("realName", et_name.getText().toString().trim());
                                            intent7.putExtra("roomId", 0);
                                            intent7.putExtra("userMark", "");
                                            // Inside this branch rbZhuShu is already checked, so
                                            // checkinType is always put as 0 here.
                                            if (rbZhuShu.isChecked()) {
                                                intent7.putExtra("checkinType", 0);
                                            }
                                            intent7.putExtra("userGender", 0);
                                            CanXunBookDetailActivity.this.startActivity(intent7);
                                        }
                                    } else {
                                        // Shown when Next is tapped while disabled, for example
                                        // with an empty name on the own-lodging option.
                                        ToastUtils.showToast("请完成信息");
                                    }


                                }
                            });
                        } else {
                            Intent intent1 = new Intent(this, HotelListActivity.class);
                            intent1.putExtra("goodsId", goodsId);
                            startActivity(intent1);
                        }
                    } else {
                        // Booking is disabled by the server flag: only the server's message is
                        // shown, and nothing opens.
                        if (!TextUtils.isEmpty(bookingDisableToast)) {
                            ToastUtils.showToast(bookingDisableToast);
                        }
                    }
                }
                break;
            case R.id.tv_book_list:
                // Not gated on bookingData, so before a successful load the order list receives
                // topicId 0.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(this, CanXunOrderActivity.class);
                    intent.putExtra("topicId", topicId);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 获取面授详情
     */
    private void getData(int goodsId) {
        // The request body carries only goodsId; the parameter shadows the field, and both callers
        // pass the field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);

        RxHttpUtils.createApi(AndroidApi.class)
                .getBookingDetails(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only the loading dialog is hidden; the stored fields keep
                        // their previous values, so after a failed first load bookingData is still
                        // null and taps stay ignored.
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {

                        // Everything from parsing to view updates is inside this try, so any
                        // exception stops the remaining updates and leaves earlier views already
                        // set.
                        try {
                            BookingDetail bookingDetail = new Gson().fromJson(result, BookingDetail.class);
                            if (bookingDetail.getCode() == 200) { //请求成功
                                //数据
                                bookingData = bookingDetail.getData();
                                if (bookingData != null) {
                                    topicId = bookingData.getTopicId();//课题id
                                    price = bookingData.getPrice();
                                    tvTitle.setText(bookingData.getClassName() + "");
                                    // The same show image is loaded twice: blurred (radius 25,
                                    // sampling 25) as the background in ivBag, and with rounded
                                    // corners into iv.
                                    Glide.with(CanXunBookDetailActivity.this)
                                            .load(bookingData.getShowImage())
                                            .transform(new BlurTransformation(25, 25))
                                            .into(ivBag);
                                    // The mipmap placeholder appears while loading and on error,
                                    // and skipMemoryCache makes Glide bypass its memory cache for
                                    // this request.
                                    RequestOptions mOptions = new RequestOptions()
                                            .placeholder(R.mipmap.xsmf)
                                            .error(R.mipmap.xsmf)
                                            .skipMemoryCache(true);

                                    Glide.with(CanXunBookDetailActivity.this)
                                            .load(bookingData.getShowImage())
                                            .apply(mOptions.transform(new GlideRoundTransform(CanXunBookDetailActivity.this)))
                                            .into(iv);

                                    // getAuthor() is dereferenced directly; if it returns null the
                                    // NullPointerException is caught below and the remaining
                                    // fields stay unset.
                                    tvAuthor.setText("主讲人：" + bookingData.getAuthor().getAuthorName());

                                    // The booking count is always cleared rather than filled from
                                    // the response.
                                    tvBookingNumb.setText("");
                                    tvClassname.setText(bookingData.getClassName() + "");
                                    tvShowtime.setText("报到时间：" + bookingData.getShowTime() + "");
                                    tvClasstime.setText("面授时间：" + bookingData.getClassTime() + "");
                                    tvLocation.setText("面授地点：" + bookingData.getAddress() + "");

                                    bookingDisableToast = bookingData.getBookingDisableToast();
                                    tvCanxun.setText(bookingData.getBtnText() + "");
                                    // Color.parseColor accepts strings such as "#1B6FDB" and
                                    // throws IllegalArgumentException for unrecognised ones, which
                                    // the catch below absorbs.
                                    tvCanxun.setBackgroundColor(Color.parseColor(bookingData.getBtnBackgroundColor()));
                                    // Each optional link shows its image only when the link is
                                    // non-empty; the agenda toggles only its image, while the
                                    // other three also toggle their container rows.
                                    if (!TextUtils.isEmpty(bookingData.getAgendaLink())) {
                                        ivGenda.setVisibility(View.VISIBLE);
                                        AppUtils.LoadInterImage1(CanXunBookDetailActivity.this, bookingData.getAgendaLink(), ivGenda, 30);
                                    } else {
                                        ivGenda.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(bookingData.getVipGuestLink())) {
                                        llVipguest.setVisibility(View.VISIBLE);
                                        ivVipguest.setVisibility(View.VISIBLE);
                                        AppUtils.LoadInterImage1(CanXunBookDetailActivity.this, bookingData.getVipGuestLink(), ivVipguest, 30);
                                    } else {
                                        llVipguest.setVisibility(View.GONE);
                                        ivVipguest.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(bookingData.getAddressLink())) {
                                        llAddress.setVisibility(View.VISIBLE);
                                        ivAddress.setVisibility(View.VISIBLE);
                                        AppUtils.LoadInterImage1(CanXunBookDetailActivity.this, bookingData.getAddressLink(), ivAddress, 30);
                                    } else {
                                        llAddress.setVisibility(View.GONE);
                                        ivAddress.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(bookingData.getRemarkLink())) {
                                        llRemark.setVisibility(View.VISIBLE);
                                        ivRemark.setVisibility(View.VISIBLE);
                                        AppUtils.LoadInterImage1(CanXunBookDetailActivity.this, bookingData.getRemarkLink(), ivRemark, 30);
                                    } else {
                                        llRemark.setVisibility(View.GONE);
                                        ivRemark.setVisibility(View.GONE);
                                    }

                                }


                            } else if (bookingDetail.getCode() == 911) {
                                ToastUtils.showToast(bookingDetail.getMsg());
                            } else if (bookingDetail.getCode() == 401) { //登录失效
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(CanXunBookDetailActivity.this, activity);
                                finish();
                            } else {
                                ToastUtils.showToast(bookingDetail.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag must match the string passed to RxHttpUtils.cancel in
                        // onDestroy; changing one without the other leaves requests uncancelled.
                        return "取消网络请求CanXunBookDetailActivity";
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under the setTag string from getData.
        RxHttpUtils.cancel("取消网络请求CanXunBookDetailActivity");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A showing floating window is hidden whenever this screen resumes.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }
}
