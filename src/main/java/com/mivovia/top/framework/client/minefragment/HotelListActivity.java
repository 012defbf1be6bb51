/*
 * Shows the hotels and rooms on offer for one goods item and starts a booking for a chosen room.
 * intData calls getData, whose first successful reply fills the horizontal hotel-name strip,
 * selects the first hotel, renders the tips text and creates the room adapter through
 * setupRoomAdapter. Tapping a hotel name calls loadHotelRooms, which redraws the tips and refills
 * the rooms in place. Tapping a room that has stock opens a bottom dialog whose next button leads
 * to QueRenDingDanActivity. hotelList, roomList, hotelData and hotelId are shared by the request
 * callbacks, the adapters and the dialog listeners.
 */
package com.mivovia.top.framework.client.minefragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.HotelListBean;
import com.mivovia.top.framework.client.bean.WXPayEvent;
import com.mivovia.top.framework.client.homefragment.CenterLayoutManager;
import com.mivovia.top.framework.client.homefragment.HotelNameAdapter;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotelListActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;

    /**
     * Horizontal hotel-name strip inside the header view; getData hides it unless the reply lists
     * at least two hotels.
     */
    private RecyclerView hotelNameRecyclerView;
    /**
     * Header text that shows the tips, with the coloured date and tappable phone numbers built in
     * the request callbacks.
     */
    private TextView tipsView;
    /**
     * Holds the same hotelList instance, so changing hotelList and then calling
     * notifyDataSetChanged updates the strip.
     */
    HotelNameAdapter hotelNameAdapter;
    /**
     * Read from the intent extra "goodsId", 0 if absent; sent with every request and passed on to
     * the booking screen.
     */
    private int goodsId;
    /**
     * Starts at 0 and is sent that way in the first request. It then takes the first hotel's id,
     * and later the id of the tapped hotel. Refresh and the booking intent use it.
     */
    private int hotelId = 0;
    /**
     * Data from the latest successful reply; the check-in radio listeners read checkInTip1 and
     * checkInTip2 from it when they are tapped.
     */
    private HotelListBean.Data hotelData;
    /**
     * Null until setupRoomAdapter first runs after getData succeeds; loadHotelRooms expects it to
     * exist.
     */
    private HotelListAdapter roomAdapter;
    /**
     * Shared with roomAdapter, so it is cleared and refilled rather than replaced.
     */
    private List<HotelListBean.Data.RoomList> roomList = new ArrayList<>();
    private List<HotelListBean.Data.HotelList> hotelList = new ArrayList<>();
    /**
     * Lets only the first successful getData reply fill the hotel strip, so later refreshes keep
     * the user's selection.
     */
    private boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registration lets Event(WXPayEvent) run; onDestroy removes it.
        EventBus.getDefault().register(this);

        goodsId = getIntent().getIntExtra("goodsId", 0);
        // Null here so that the first setupRoomAdapter call builds the adapter and its click
        // listener.
        roomAdapter = null;

        LinearLayoutManager mll = new LinearLayoutManager(this);
        mll.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mll);
        // Both gestures are turned off, but the listener is still attached below.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        // The header has no parent when inflated; addHeaderView attaches it to the room list.
        @SuppressLint("InflateParams")
        View headview = View.inflate(this, R.layout.head_hotel_view, null);
        tipsView = headview.findViewById(R.id.tv_tips);
        hotelNameRecyclerView = headview.findViewById(R.id.recyclerview_horital);
        recyclerview.addHeaderView(headview);
        // Kept in ll so the click handler can smooth-scroll the tapped hotel name.
        CenterLayoutManager ll = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        ll.setOrientation(RecyclerView.HORIZONTAL);
        hotelNameRecyclerView.setLayoutManager(ll);
        hotelNameAdapter = new HotelNameAdapter(hotelList, LayoutInflater.from(this), this);
        hotelNameRecyclerView.setAdapter(hotelNameAdapter);
        // Marks exactly the tapped hotel as clicked and loads its rooms. For example, with three
        // hotels and position 1 tapped, the flags become false, true, false.
        hotelNameAdapter.setOnitemClickLintener(new HotelNameAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < hotelList.size(); i++) {
                    if (i == position) {
                        hotelList.get(i).setClicked(true);
                    } else {
                        hotelList.get(i).setClicked(false);
                    }
                }
                hotelNameAdapter.notifyDataSetChanged();
                // Scrolls the strip to the tapped name through the CenterLayoutManager created
                // above.
                ll.smoothScrollToPosition(hotelNameRecyclerView, new RecyclerView.State(), position);
                if (hotelList.size() > 0) {
                    hotelId = hotelList.get(position).getHotelId();
                }

                // Reloads only tips and rooms; the hotel strip is not rebuilt.
                loadHotelRooms(hotelId);
            }
        });
    }

    @Override
    public void intData() {
        // The first request sends hotelId 0; the id used after that comes from the reply.
        getData(0);
    }

    /**
     * Sends the same request as getData for the given hotel but never touches the hotel strip. It
     * ends with roomAdapter.notifyDataSetChanged, so it relies on the adapter that getData's
     * success path created.
     */
    private void loadHotelRooms(int hotelId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("hotelId", hotelId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .gethotelList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // Same tag as getData, so the single cancel call in onDestroy stops
                        // requests from both methods.
                        return "取消网络请求HotelListActivity";
                    }

                    @Override
                    protected void onSuccess(String t) {
                        // Any exception while parsing or reading fields is caught and printed. The
                        // handler then stops, and tips may already be updated while rooms are not.
                        try {
                            HotelListBean hotelListBean = new Gson().fromJson(t, HotelListBean.class);
                            // Only code 200 is handled as data; any other code shows the server's
                            // msg as a toast.
                            if (hotelListBean.getCode() == 200) {
                                hotelData = hotelListBean.getData();
                                if (hotelData != null) {
                                    if (hotelData != null) {
                                        HotelListBean.Data.TipsInfo tipsInfo = hotelData.getTipsInfo();
                                        List<String> phonesList = tipsInfo.getPhonesList();
                                        // Joins the phone numbers with "、". For example,
                                        // ["111","222"] gives "111、222".
                                        String phones = TextUtils.join("、", phonesList);

                                        // Replaces ${hotelDate}, then ${phonesList}, and records
                                        // where each value lands. For example, with "On
                                        // ${hotelDate} call ${phonesList}", date "XY" and phones
                                        // "111、222": date=3 and date1=5, then phon=11 and pho1=18
                                        // in the final 18-character text.
                                        String tips = hotelData.getTips();
                                        // This offset is taken before any replacement, so it
                                        // matches the final text only if ${hotelDate} comes before
                                        // ${phonesList}. A missing placeholder gives -1, which
                                        // makes setSpan throw into the catch.
                                        int date = tips.indexOf("${hotelDate}");
                                        String tips2 = tips.replace("${hotelDate}", tipsInfo.getHotelDate());
                                        int date1 = date + tipsInfo.getHotelDate().length();
                                        // Searched in tips2, after the date was substituted, so
                                        // the offset already accounts for the date's length.
                                        int phon = tips2.indexOf("${phonesList}");
                                        int pho1 = phon + phones.length();
                                        String tips3 = tips2.replace("${phonesList}", phones);
                                        SpannableString s = new SpannableString(tips3);
                                        s.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), date, date1, 0);//date是日期蓝色字的起始索引，date1是尾部索引
                                        s.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), phon, pho1, 0);
                                        // Each number becomes a tappable span at its first
                                        // occurrence in tips3; a repeated number gets the same
                                        // range twice.
                                        for (int k = 0; k < phonesList.size(); k++) {
                                            s.setSpan(new TextAgreementClick(phonesList.get(k)), tips3.indexOf(phonesList.get(k)), tips3.indexOf(phonesList.get(k)) + phonesList.get(k).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        // Without LinkMovementMethod the TextView would not pass
                                        // taps to the ClickableSpan objects.
                                        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
                                        tipsView.setText(s);

                                        // Refills the shared list in place so roomAdapter sees the
                                        // new rooms.
                                        roomList.clear();
                                        roomList.addAll(hotelData.getRoomList());
                                        roomAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                ToastUtils.showToast(hotelListBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @SuppressLint("SetTextI18n")
    private void getData(int hotelId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("hotelId", hotelId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .gethotelList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求HotelListActivity";
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            HotelListBean hotelListBean = new Gson().fromJson(t, HotelListBean.class);
                            if (hotelListBean.getCode() == 200) {
                                hotelData = hotelListBean.getData();
                                if (hotelData != null) {
                                    if (hotelData != null) {
                                        // The strip is filled only on the first success. An empty
                                        // hotel list makes get(0) throw, which the catch below
                                        // absorbs.
                                        if (firstLoad) {
                                            hotelList.clear();
                                            hotelList.addAll(hotelData.getHotelList());
                                            HotelListActivity.this.hotelId = hotelList.get(0).getHotelId();
                                            // With a single hotel there is nothing to choose, so
                                            // the strip is hidden. Otherwise the first name is
                                            // marked as selected, matching hotelId.
                                            if (hotelList.size() > 1) {
                                                hotelNameRecyclerView.setVisibility(View.VISIBLE);
                                                for (int l = 0; l < hotelList.size(); l++) {
                                                    if (l == 0) {
                                                        hotelList.get(l).setClicked(true);
                                                    } else {
                                                        hotelList.get(l).setClicked(false);
                                                    }
                                                }
                                                hotelNameAdapter.notifyDataSetChanged();
                                            } else {
                                                hotelNameRecyclerView.setVisibility(View.GONE);
                                            }
                                            firstLoad = false;
                                        }

                                        // Same tips substitution, colouring and phone spans as in
                                        // loadHotelRooms.
                                        HotelListBean.Data.TipsInfo tipsInfo = hotelData.getTipsInfo();
                                        List<String> phonesList = tipsInfo.getPhonesList();
                                        String phones = TextUtils.join("、", phonesList);

                                        String tips = hotelData.getTips();
                                        int date = tips.indexOf("${hotelDate}");
                                        String tips2 = tips.replace("${hotelDate}", tipsInfo.getHotelDate());
                                        int date1 = date + tipsInfo.getHotelDate().length();
                                        int phon = tips2.indexOf("${phonesList}");
                                        int pho1 = phon + phones.length();
                                        String tips3 = tips2.replace("${phonesList}", phones);
                                        SpannableString s = new SpannableString(tips3);
                                        s.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), date, date1, 0);//date是日期蓝色字的起始索引，date1是尾部索引
                                        s.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), phon, pho1, 0);
                                        for (int k = 0; k < phonesList.size(); k++) {
                                            s.setSpan(new TextAgreementClick(phonesList.get(k)), tips3.indexOf(phonesList.get(k)), tips3.indexOf(phonesList.get(k)) + phonesList.get(k).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
                                        tipsView.setText(s);

                                        roomList.clear();
                                        roomList.addAll(hotelData.getRoomList());
                                        // Creates the room adapter on the first success; on later
                                        // ones it ends a running refresh or load.
                                        setupRoomAdapter();
                                    }
                                }
                            } else {
                                ToastUtils.showToast(hotelListBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The first call builds roomAdapter and its room-click listener; later calls only end a
     * running load-more or refresh. In the else branch, notifyDataSetChanged is called only in the
     * refreshing case.
     */
    private void setupRoomAdapter() {
        if (roomAdapter == null) {
            roomAdapter = new HotelListAdapter(roomList, LayoutInflater.from(this), this);
            recyclerview.setAdapter(roomAdapter);

            roomAdapter.setOnLikeLintener(new HotelListAdapter.OnLikeClick() {

                @SuppressLint("SetTextI18n")
                @Override
                public void onLikeClick(int position) {
                    // Continues only when AppUtils.isFastClick() returns true; otherwise the tap
                    // is ignored.
                    if (AppUtils.isFastClick()) {
                        // A room with stock 0 or less shows the "已告罄" toast instead of the dialog.
                        if (roomList.get(position).getStock() > 0) {
                            View inflate = getLayoutInflater().inflate(R.layout.dialog_hotel1, null);
                            ImageView iv_close = inflate.findViewById(R.id.iv_close_dia);
                            TextView iv_yuyuejin = inflate.findViewById(R.id.tv_yuyuejin);
                            EditText et_name = inflate.findViewById(R.id.et_name);
                            TextView tv_phone = inflate.findViewById(R.id.tv_phone);
                            TextView tv_tip = inflate.findViewById(R.id.tv_tip);
                            TextView tv_next = inflate.findViewById(R.id.tv_next);
                            RadioGroup rg_zhusu = inflate.findViewById(R.id.rg_zhusu);
                            RadioButton rb_nan = inflate.findViewById(R.id.rb_nan);
                            RadioButton rb_nv = inflate.findViewById(R.id.rb_nv);
                            RadioButton rb_suiji = inflate.findViewById(R.id.rb_suiji);
                            RadioButton rb_zizhu = inflate.findViewById(R.id.rb_zizhu);
                            EditText et_tip = inflate.findViewById(R.id.et_tip);
                            LinearLayout ll_gendar = inflate.findViewById(R.id.ll_gendar);
                            LinearLayout ll_roomtype = inflate.findViewById(R.id.ll_roomtype);
                            // DialogUtils builds the dialog; it is shown before its window is
                            // adjusted, then pinned to the bottom at full width with no padding.
                            Dialog dialog = DialogUtils.ShowDialog315(inflate, HotelListActivity.this);
                            dialog.show();
                            Window dialogWindow = dialog.getWindow();
                            dialogWindow.setGravity(Gravity.BOTTOM);
                            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            dialogWindow.setAttributes(lp);
                            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText fields
                            // work with the soft keyboard.
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                            // The saved real name, or "" if none is stored, pre-fills the name
                            // field with the cursor at its end.
                            String stringRealName = SPUtils.get(Constant.realName, "");
                            et_name.setText("" + stringRealName);
                            et_name.setSelection(stringRealName.length());
                            et_name.setFocusableInTouchMode(true);
                            et_name.requestFocus();
                            // Recomputes the next button on each name change. It is enabled only
                            // when the trimmed name is non-empty and, for a type 3 room, one
                            // gender and one check-in mode are also checked. For example, a type 3
                            // room with name "A" and only rb_nan checked stays disabled.
                            et_name.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (s.toString().trim().length() > 0) {
                                        if (roomList.get(position).getType() == 3) {
                                            if ((rb_nan.isChecked() || rb_nv.isChecked()) && (rb_suiji.isChecked() || rb_zizhu.isChecked())) {
                                                tv_next.setEnabled(true);
                                                tv_next.setSelected(true);
                                            } else {
                                                tv_next.setEnabled(false);
                                                tv_next.setSelected(false);
                                            }
                                        } else {
                                            tv_next.setEnabled(true);
                                            tv_next.setSelected(true);
                                        }
                                    } else {
                                        tv_next.setEnabled(false);
                                        tv_next.setSelected(false);
                                    }
                                }
                            });

                            // Closing only dismisses the dialog; nothing entered is kept.
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            // Only type 3 rooms ask for gender and check-in mode. Other types hide
                            // both groups and enable next at once if the pre-filled name is not
                            // blank.
                            if (roomList.get(position).getType() == 3) {
                                ll_gendar.setVisibility(View.VISIBLE);
                                ll_roomtype.setVisibility(View.VISIBLE);
                            } else {
                                ll_gendar.setVisibility(View.GONE);
                                ll_roomtype.setVisibility(View.GONE);
                                if (et_name.getText().toString().trim().length() > 0) {
                                    tv_next.setEnabled(true);
                                    tv_next.setSelected(true);
                                }

                            }

                            // The radio listeners can only enable the next button when the rest of
                            // the form is complete; they never disable it.
                            rb_nan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    if (isChecked) {
                                        if (et_name.getText().toString().trim().length() > 0) {
                                            if (rb_suiji.isChecked() || rb_zizhu.isChecked()) {
                                                tv_next.setEnabled(true);
                                                tv_next.setSelected(true);
                                            }
                                        }
                                    }
                                }
                            });

                            rb_nv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    if (isChecked) {
                                        if (et_name.getText().toString().trim().length() > 0) {
                                            if (rb_suiji.isChecked() || rb_zizhu.isChecked()) {
                                                tv_next.setEnabled(true);
                                                tv_next.setSelected(true);
                                            }

                                        }
                                    }
                                }
                            });

                            // Choosing a check-in mode also shows that mode's tip from hotelData:
                            // checkInTip1 for rb_suiji and checkInTip2 for rb_zizhu.
                            rb_suiji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    if (isChecked) {
                                        tv_tip.setVisibility(View.VISIBLE);
                                        tv_tip.setText("" + hotelData.getCheckInTip1());
                                        if (et_name.getText().toString().trim().length() > 0) {
                                            if (rb_nan.isChecked() || rb_nv.isChecked()) {
                                                tv_next.setEnabled(true);
                                                tv_next.setSelected(true);
                                            }
                                        }
                                    }
                                }
                            });

                            rb_zizhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    if (isChecked) {
                                        tv_tip.setVisibility(View.VISIBLE);
                                        tv_tip.setText("" + hotelData.getCheckInTip2());
                                        if (et_name.getText().toString().trim().length() > 0) {
                                            if (rb_nan.isChecked() || rb_nv.isChecked()) {
                                                tv_next.setEnabled(true);
                                                tv_next.setSelected(true);
                                            }
                                        }
                                    }
                                }
                            });


                            // Shows the saved user name as the phone text; it is display only and
                            // is not put into the booking intent.
                            String stringPhone = SPUtils.get(Constant.userName, "");
                            tv_phone.setText("" + stringPhone);
                            tv_next.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    String hotelIdStr = hotelId + "";
                                    // A disabled button shows the "请完成信息" toast instead of leaving
                                    // the dialog.
                                    if (tv_next.isEnabled()) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(HotelListActivity.this, QueRenDingDanActivity.class);
                                        intent.putExtra("bookingType", 2);//酒店订单传2
                                        intent.putExtra("goodsId", goodsId);
                                        // Sends the currently selected hotelId field, so the room
                                        // and hotel match only while the room list belongs to that
                                        // hotel.
                                        intent.putExtra("hotelId", hotelId);
                                        intent.putExtra("realName", et_name.getText().toString().trim());
                                        intent.putExtra("roomId", roomList.get(position).getRoomId());
                                        intent.putExtra("userMark", et_tip.getText().toString().trim());
                                        // For type 3, anything other than rb_nan gives userGender
                                        // 2, and anything other than rb_suiji gives checkinType 2.
                                        // For example, rb_nv with rb_zizhu sends 2 and 2. Other
                                        // room types send 0 for both.
                                        if (roomList.get(position).getType() == 3) {
                                            if (rb_nan.isChecked()) {
                                                intent.putExtra("userGender", 1);//用户性别：1/男 2/女
                                            } else {
                                                intent.putExtra("userGender", 2);
                                            }
                                            if (rb_suiji.isChecked()) {
                                                intent.putExtra("checkinType", 1);//入店方式（1-随机入住 2-自助入住）
                                            } else {
                                                intent.putExtra("checkinType", 2);
                                            }

                                        } else {
                                            intent.putExtra("userGender", 0);//用户性别：1/男 2/女
                                            intent.putExtra("checkinType", 0);//入店方式（1-随机入住 2-自助入住）
                                        }

                                        startActivity(intent);

                                    } else {
                                        ToastUtils.showToast("请完成信息");
                                    }


                                }
                            });

                        } else {
                            ToastUtils.showToast("已告罄");
                        }
                    }

                }
            });
            // After the adapter is first attached, any running load-more or refresh indicator is
            // ended.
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
                    roomAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests carrying this screen's tag, so their callbacks do not update views
        // after the screen is gone.
        RxHttpUtils.cancel("取消网络请求HotelListActivity");
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Span for one phone number in the tips; a tap opens the dialer with "tel:" plus that number.
     */
    private class TextAgreementClick extends ClickableSpan {
        private String phone;

        public TextAgreementClick(String phone) {
            super();
            this.phone = phone;
        }

        @Override
        public void onClick(View widget) {
            // With CALL_PHONE already granted the dialer opens at once. Otherwise DialogUtils
            // shows the permission explanation dialog, then the grant is checked once more.
            if (XXPermissions.isGranted(HotelListActivity.this, Permission.CALL_PHONE)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            } else {
                DialogUtils.DialogPerssion(activity, HotelListActivity.this, "申请拨打电话权限", "申请拨打电话权限是为了您可以给学习顾问拨打电话。", new String[]{Permission.CALL_PHONE});
                if (XXPermissions.isGranted(HotelListActivity.this, Permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
            }

        }

        /**
         * Draws the number in the same blue as the colour spans, without the default link
         * underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#1B6FDB"));
            ds.setUnderlineText(false);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Reloads the current hotel through getData; because firstLoad is false by then, the hotel
     * strip keeps its selection.
     */
    @Override
    public void onRecyclerViewRefresh() {
        getData(hotelId);
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * Closes this screen on the main thread when a WXPayEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXPayEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the FloatWindow if it exists and is showing whenever this screen resumes.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }
}
