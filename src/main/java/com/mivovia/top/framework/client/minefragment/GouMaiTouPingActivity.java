/*
 * Shows the purchase screen for one product: it fetches the price plans for a
 * goodsId/productId/type from the server, lays them out as selectable price cards and tabs, and
 * opens PayOrderActivity with the chosen priceId. Intent extras read in getLayoutId set type,
 * productId, goodsId and fromClass, and intData then calls loadPriceData, which fills
 * priceTypeList, picks the plan list whose type matches, styles the tabs and calls
 * refreshPriceViews. Tab clicks and finished countdowns both call loadPriceListForType, which
 * re-fetches the data for the current type and redraws the cards. The priceId, hasRights and
 * toastText fields carry state from those responses into the buy click, and a PaySuc event from
 * EventBus closes the screen.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newutils.TimeUtiles;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.adapter.DanKeNavigationAdapter;
import com.mivovia.top.framework.client.adapter.newDanKeListhotAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NewDkListBean;
import com.mivovia.top.framework.client.bean.PaySuc;
import com.mivovia.top.framework.client.bean.TouPingPriceList;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买服务界面
 */

public class GouMaiTouPingActivity extends BaseActivity {

    @BindView(R.id.recyclerviewMain)
    LinearLayout recyclerviewMain;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    /**
     * The buy button refuses to continue until this box is checked.
     */
    @BindView(R.id.cb)
    CheckBox agreeCheckBox;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_userphone)
    TextView tv_userphone;
    @BindView(R.id.iv_userimg)
    ImageView iv_userimg;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private newDanKeListhotAdapter hotAdapter;
    private DanKeNavigationAdapter navAdapter;
    @BindView(R.id.tv_xuzhi)
    TextView tv_xuzhi;
    @BindView(R.id.tv_global)
    TextView tv_global;
    @BindView(R.id.tv_productname)
    TextView tv_productname;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    /**
     * Starts as an empty list rather than null, so a tab click before the first response sees size
     * 0 and does nothing.
     */
    private List<TouPingPriceList.DataBean.PriceTypeListBean> priceTypeList = new ArrayList<>();
    /**
     * Holds the priceId of the card at selectedIndex; refreshPriceViews and card clicks write it,
     * and it is passed on to PayOrderActivity.
     */
    private int priceId;
    private String privacyUrl;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.nestdscrowview)
    NestedScrollView nestdscrowview;
    @BindView(R.id.ll_inner)
    LinearLayout ll_inner;

    /**
     * Stays null until a response has an entry whose type equals the current type;
     * refreshPriceViews draws nothing while it is null or empty.
     */
    private List<TouPingPriceList.DataBean.PriceTypeListBean.PriceListBean> priceList;
    private List<NewDkListBean.Data.Records> dkRecords = new ArrayList<>();
    private List<NewDkListBean.Data.Records> dkRecordsBackup = new ArrayList<>();
    /**
     * The current plan type, read from the intent (0 when absent) and replaced by the tab's type
     * on a tab click; it is sent with each price request and picks the layout branch in
     * refreshPriceViews.
     */
    int type = 0;
    int productId = 0;
    int goodsId = 0;
    private boolean hasRights;
    /**
     * The prompt shown in a confirmation dialog before paying; it is used only together with
     * hasRights being true.
     */
    private String toastText;
    /**
     * Built by joining the server's note lines, each followed by a newline, so ["a","b"] becomes
     * "a\nb\n".
     */
    private String noteText = "";
    /**
     * Index of the highlighted card; it starts at 0, so the first card is selected by default, and
     * it is not reset when the tab changes.
     */
    private int selectedIndex = 0;
    /**
     * Passed through unchanged to MoreTouPingAdapter and PayOrderActivity; it is null when the
     * intent has no such extra.
     */
    private String fromClass;

    /**
     * Rebuilds every price card from priceList and sets which container is visible for the current
     * type, and it is called again after any change to selection or data. Clearing
     * recyclerviewMain first is what keeps repeated calls from stacking duplicate cards.
     */
    private void refreshPriceViews() {
        recyclerviewMain.removeAllViews();
        // A null or empty list leaves the card row cleared but keeps the previous container
        // visibility unchanged.
        if (priceList == null) {
            return;
        }
        if (priceList.size() == 0) {
            return;
        }
        // Type 4 shows only the nested scroll view with an image taken from the first plan's logo
        // URL; type 3 hands the whole list to MoreTouPingAdapter in the RecyclerView; any other
        // type shows the card row and bottom bar. The card loop below still runs for every type,
        // even when its container is hidden.
        if (type == 4) {
            recyclerview.setVisibility(View.GONE);
            scroll_view.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            nestdscrowview.setVisibility(View.VISIBLE);
            AppUtils.LoadInterImage1(GouMaiTouPingActivity.this, priceList.get(0).getLogoUrl(), iv_guide, 30);
        } else if (type == 3) {
            scroll_view.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            nestdscrowview.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            MoreTouPingAdapter moreDanKeAdapter = new MoreTouPingAdapter(GouMaiTouPingActivity.this, priceList, goodsId, productId, fromClass);
            recyclerview.setAdapter(moreDanKeAdapter);
        } else {
            scroll_view.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            nestdscrowview.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);
        }


        for (int i = 0; i < priceList.size(); i++) {
            // Each card is inflated without a parent, so its size comes from the RelativeLayout
            // params set further down, not from the XML root.
            View view = getLayoutInflater().inflate(R.layout.item_touping_price_layout, null);
            TextView tv_expText = view.findViewById(R.id.tv_expText);
            TextView tv_pricetext = view.findViewById(R.id.tv_pricetext);
            TextView tv_source = view.findViewById(R.id.tv_source);
            LinearLayout ll_exptime = view.findViewById(R.id.ll_exptime);
            ImageView iv_bacg = view.findViewById(R.id.iv_bacg);
            CountdownView countdown = view.findViewById(R.id.cv_countdown);
            // Only plans with a non-empty expTime get a countdown; the rest keep the countdown
            // area INVISIBLE, so it still takes up space and cards line up.
            if (priceList.get(i).getExpTime() != null && !TextUtils.isEmpty(priceList.get(i).getExpTime())) {
                ll_exptime.setVisibility(View.VISIBLE);
                // The expiry string is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and compared
                // with the current time in milliseconds. For example, an expiry 10 minutes ahead
                // gives gapCount 600000, so the countdown starts at 600000 ms.
                Date date = TimeUtiles.stringToDate(priceList.get(i).getExpTime(), "yyyy-MM-dd HH:mm:ss");
                long endTime = date.getTime();
                // 当前时间戳
                long currentTime = System.currentTimeMillis();
                // 时间差
                long gapCount = endTime - currentTime;
                StringBuilder sb = new StringBuilder();
                sb.append("gapCount2:");
                sb.append(gapCount);

                // An expiry that is already past hides the countdown and does not start it, but
                // the end listener below is still attached.
                if (gapCount <= 0) {
                    ll_exptime.setVisibility(View.INVISIBLE);
                } else {
                    ll_exptime.setVisibility(View.VISIBLE);
                    countdown.start(gapCount);
                }
                countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("gapCount2:");
                        sb.append(gapCount);
                        // When a countdown reaches zero the prices are fetched again for the
                        // current type, so the server's list after expiry replaces the cards.
                        loadPriceListForType();
                    }

                });
            } else {
                ll_exptime.setVisibility(View.INVISIBLE);
            }
            // priceId is written only for the card whose index equals selectedIndex; if
            // selectedIndex is beyond the end of the list, priceId keeps whatever value it had
            // before.
            if (i == selectedIndex) {
                priceId = priceList.get(i).getPriceId();
                iv_bacg.setBackgroundResource(R.drawable.bacg_blue_4_4);
            } else {
                iv_bacg.setBackgroundResource(R.drawable.bacg_hui_4_4);
            }

            // The original price is shown struck through only when sourcePrice is positive; its
            // value is passed to CountUtil.divint with 100 and 0, and the result is followed by 元.
            if (priceList.get(i).getSourcePrice() > 0) {
                int divint = CountUtil.divint(priceList.get(i).getSourcePrice(), 100, 0);
                tv_source.setVisibility(View.VISIBLE);
                tv_source.setText(divint + "元");
                tv_source.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_source.setVisibility(View.GONE);
            }
            // The current price goes through the same CountUtil.divint call with 100 and 0 and is
            // shown as a bare number.
            int divint = CountUtil.divint(priceList.get(i).getPrice(), 100, 0);
            tv_pricetext.setText("" + divint);
            tv_expText.setText("" + priceList.get(i).getExpText());
            // Each card is fixed at 109 by 128 dp, with an 8 dp left margin, converted to pixels
            // for this screen.
            RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ScreenUtil.dp2Px(109, GouMaiTouPingActivity.this), ScreenUtil.dp2Px(128, GouMaiTouPingActivity.this));
            ll.leftMargin = ScreenUtil.dp2Px(8, GouMaiTouPingActivity.this);
            view.setLayoutParams(ll);

            // The card's index is stored in its tag, so the shared click code can tell which plan
            // was tapped.
            view.setTag(Integer.valueOf(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting a card stores its index and priceId, then redraws all cards so
                    // only the new one has the selected background.
                    int position = (Integer) view.getTag();
                    selectedIndex = position;
                    priceId = priceList.get(position).getPriceId();
                    refreshPriceViews();
                }
            });
            recyclerviewMain.addView(view);
        }
    }

    /**
     * Initial load: it requests the price list for goodsId, productId and type, fills the notes,
     * global text, product name and tabs from the response, then calls refreshPriceViews.
     * loading_dialog is given to the scheduler transformer, and the observer gets the raw body as
     * a String that is parsed with Gson here.
     */
    private void loadPriceData() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        StringBuilder sb = new StringBuilder();
        sb.append("goodsId:");
        sb.append(goodsId);
        params.put("productId", productId);
        params.put("type", type);
        RxHttpUtils.createApi(NewAndroidApi.class).getPriceList(params)
                .compose(Transformer.switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {

            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected void onSuccess(String s) {
                TouPingPriceList mineBean = new Gson().fromJson(s, TouPingPriceList.class);
                // Only code 200 updates the screen; any other code shows the server's msg as a
                // toast and leaves the fields as they were.
                if (mineBean.getCode() == 200) {
                    privacyUrl = mineBean.getData().getPrivacyUrl();
                    priceTypeList = mineBean.getData().getPriceTypeList();
                    List<String> noteList = mineBean.getData().getNoteList();
                    for (int i = 0; i < noteList.size(); i++) {
                        noteText = noteText + noteList.get(i) + "\n";
                    }
                    // The global description is shown only when it is non-null and non-empty; its
                    // text color depends only on whether global equals 1.
                    if (mineBean.getData().getGlobalDesc() != null && mineBean.getData().getGlobalDesc().length() > 0) {
                        tv_global.setVisibility(View.VISIBLE);
                        tv_global.setText("" + mineBean.getData().getGlobalDesc());
                    } else {
                        tv_global.setVisibility(View.GONE);
                        tv_global.setText("" + mineBean.getData().getGlobalDesc());
                    }
                    if (mineBean.getData().getGlobal() == 1) {
                        tv_global.setTextColor(Color.parseColor("#1B6FDB"));
                    } else {
                        tv_global.setTextColor(Color.parseColor("#888D98"));
                    }
                    if (mineBean.getData().getProductName() != null && mineBean.getData().getProductName().length() > 0) {
                        tv_productname.setVisibility(View.VISIBLE);
                        tv_productname.setText("" + mineBean.getData().getProductName());
                    } else {
                        tv_productname.setVisibility(View.GONE);
                        tv_productname.setText("" + mineBean.getData().getProductName());
                    }
                    tv_xuzhi.setText(noteText);

                    // Scans every plan type and keeps the priceList, toast and hasRights of the
                    // entry matching the current type; if several match, the last one wins, and if
                    // none match, priceList keeps its old value.
                    for (int i = 0; i < priceTypeList.size(); i++) {
                        if (type == priceTypeList.get(i).getType()) {
                            priceList = priceTypeList.get(i).getPriceList();
                            toastText = priceTypeList.get(i).getToast();
                            hasRights = priceTypeList.get(i).isHasRights();
                        }
                    }
                    // Tabs follow the number of plan types: with one type only tab1 is shown, with
                    // two types tab1 and tab2, with three or more the first three; an empty list
                    // leaves the tabs as they are in the layout.
                    if (priceTypeList.size() > 0) {
                        if (priceTypeList.size() == 1) {
                            tv_tab1.setVisibility(View.VISIBLE);
                            tv_tab2.setVisibility(View.GONE);
                            tv_tab3.setVisibility(View.GONE);
                            tv_tab1.setText(priceTypeList.get(0).getName());

                            // With a single type, tab1 is restyled to fill its parent, with a 10
                            // dp top margin, only when that type equals the current type.
                            if (type == priceTypeList.get(0).getType()) {
                                tv_tab1.setTextColor(Color.parseColor("#111111"));
                                tv_tab1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                tv_tab1.setGravity(Gravity.LEFT);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                layoutParams.setMargins(0, ScreenUtil.dp2Px(10, GouMaiTouPingActivity.this), 0, 0);
                                tv_tab1.setLayoutParams(layoutParams);
                            }

                        } else if (priceTypeList.size() == 2) {
                            // With two types the matching tab is bold on the white background;
                            // when type matches neither, the else branch highlights tab2.
                            tv_tab2.setVisibility(View.VISIBLE);
                            tv_tab1.setVisibility(View.VISIBLE);
                            tv_tab3.setVisibility(View.GONE);
                            tv_tab1.setText(priceTypeList.get(0).getName());
                            tv_tab2.setText(priceTypeList.get(1).getName());
                            if (type == priceTypeList.get(0).getType()) {
                                tv_tab1.setTypeface(Typeface.DEFAULT_BOLD);
                                tv_tab1.setTextColor(Color.parseColor("#111111"));
                                tv_tab1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                tv_tab2.setTypeface(Typeface.DEFAULT);
                                tv_tab2.setTextColor(Color.parseColor("#666666"));
                                tv_tab2.setBackgroundColor(Color.parseColor("#F5F5F5"));
                            } else {
                                tv_tab2.setTypeface(Typeface.DEFAULT_BOLD);
                                tv_tab2.setTextColor(Color.parseColor("#111111"));
                                tv_tab2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                tv_tab1.setTypeface(Typeface.DEFAULT);
                                tv_tab1.setTextColor(Color.parseColor("#666666"));
                                tv_tab1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                            }
                        } else {
                            // With three or more types the matching one of the first three is
                            // highlighted; if type matches neither of the first two, tab3 is
                            // highlighted by default.
                            tv_tab3.setVisibility(View.VISIBLE);
                            tv_tab2.setVisibility(View.VISIBLE);
                            tv_tab1.setVisibility(View.VISIBLE);
                            tv_tab1.setText(priceTypeList.get(0).getName());
                            tv_tab2.setText(priceTypeList.get(1).getName());
                            tv_tab3.setText(priceTypeList.get(2).getName());
                            if (type == priceTypeList.get(0).getType()) {
                                tv_tab1.setTypeface(Typeface.DEFAULT_BOLD);
                                tv_tab1.setTextColor(Color.parseColor("#111111"));
                                tv_tab1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                tv_tab2.setTypeface(Typeface.DEFAULT);
                                tv_tab2.setTextColor(Color.parseColor("#666666"));
                                tv_tab2.setBackgroundColor(Color.parseColor("#F5F5F5"));
                                tv_tab3.setTypeface(Typeface.DEFAULT);
                                tv_tab3.setTextColor(Color.parseColor("#666666"));
                                tv_tab3.setBackgroundColor(Color.parseColor("#F5F5F5"));
                            } else if (type == priceTypeList.get(1).getType()) {
                                tv_tab2.setTypeface(Typeface.DEFAULT_BOLD);
                                tv_tab2.setTextColor(Color.parseColor("#111111"));
                                tv_tab2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                tv_tab1.setTypeface(Typeface.DEFAULT);
                                tv_tab1.setTextColor(Color.parseColor("#666666"));
                                tv_tab1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                                tv_tab3.setTypeface(Typeface.DEFAULT);
                                tv_tab3.setTextColor(Color.parseColor("#666666"));
                                tv_tab3.setBackgroundColor(Color.parseColor("#F5F5F5"));
                            } else {
                                tv_tab3.setTypeface(Typeface.DEFAULT_BOLD);
                                tv_tab3.setTextColor(Color.parseColor("#111111"));
                                tv_tab3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                tv_tab2.setTypeface(Typeface.DEFAULT);
                                tv_tab2.setTextColor(Color.parseColor("#666666"));
                                tv_tab2.setBackgroundColor(Color.parseColor("#F5F5F5"));
                                tv_tab1.setTypeface(Typeface.DEFAULT);
                                tv_tab1.setTextColor(Color.parseColor("#666666"));
                                tv_tab1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                            }
                        }
                    }
                    // Draws the cards for the priceList chosen above, which also sets priceId from
                    // selectedIndex.
                    refreshPriceViews();
                } else {
                    ToastUtils.showToast(mineBean.getMsg());
                }

            }

            @Override
            protected String setTag() {
                // Tag given to this request, the same string as in loadPriceListForType.
                return "取消网络请求MoreDanKeActivity";
            }

        });
    }

    /**
     * Fetches the price list again for the current type after a tab switch or a finished countdown
     * and redraws the cards. Unlike loadPriceData it leaves the tabs alone and keeps the
     * response's priceTypeList in a local variable, so the priceTypeList field used by tab clicks
     * is not replaced.
     */
    private void loadPriceListForType() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        params.put("type", type);
        RxHttpUtils.createApi(NewAndroidApi.class).getPriceList(params)
                .compose(Transformer.switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {

            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected void onSuccess(String s) {
                StringBuilder sb = new StringBuilder();
                sb.append("initTabData2:type:");
                sb.append(type);
                sb.append(s.toString());
                TouPingPriceList mineBean = new Gson().fromJson(s, TouPingPriceList.class);
                if (mineBean.getCode() == 200) {
                    // hasRights is first taken from the top level of the response and then
                    // replaced by the matching plan type's value, if one matches, in the loop
                    // below.
                    hasRights = mineBean.getData().isHasRights();
                    privacyUrl = mineBean.getData().getPrivacyUrl();
                    List<TouPingPriceList.DataBean.PriceTypeListBean> priceTypeList = mineBean.getData().getPriceTypeList();
                    List<String> noteList = mineBean.getData().getNoteList();
                    // noteText is cleared before rebuilding, so repeated calls do not stack the
                    // same notes.
                    noteText = "";
                    for (int i = 0; i < noteList.size(); i++) {
                        noteText = noteText + noteList.get(i) + "\n";
                    }
                    tv_xuzhi.setText(noteText);
                    if (mineBean.getData().getGlobalDesc() != null && mineBean.getData().getGlobalDesc().length() > 0) {
                        tv_global.setVisibility(View.VISIBLE);
                        tv_global.setText("" + mineBean.getData().getGlobalDesc());
                    } else {
                        tv_global.setVisibility(View.GONE);
                        tv_global.setText("" + mineBean.getData().getGlobalDesc());
                    }
                    if (mineBean.getData().getGlobal() == 1) {
                        tv_global.setTextColor(Color.parseColor("#1B6FDB"));
                    } else {
                        tv_global.setTextColor(Color.parseColor("#888D98"));
                    }
                    if (mineBean.getData().getProductName() != null && mineBean.getData().getProductName().length() > 0) {
                        tv_productname.setVisibility(View.VISIBLE);
                        tv_productname.setText("" + mineBean.getData().getProductName());
                    } else {
                        tv_productname.setVisibility(View.GONE);
                        tv_productname.setText("" + mineBean.getData().getProductName());
                    }
                    sb.append("type:");
                    sb.append(type);
                    // Picks the entry whose type equals the current type, as in loadPriceData;
                    // when none matches, priceList, toastText and hasRights (apart from the
                    // top-level value above) keep their earlier values.
                    for (int i=0;i<priceTypeList.size();i++) {
                        sb.append("type:");
                        sb.append(priceTypeList.get(i).getType());
                        if (type == priceTypeList.get(i).getType()){
                            priceList  = priceTypeList.get(i).getPriceList();
                            sb.append("priceList:");
                            sb.append(priceList.size());
                            toastText = priceTypeList.get(i).getToast();
                            hasRights = priceTypeList.get(i).isHasRights();
                        }
                    }
                    sb.append("priceList:");
                    sb.append(priceList.size());
                    // Replaces the cards drawn from the cached list at tab-click time with the
                    // freshly fetched ones.
                    refreshPriceViews();
                } else {
                    ToastUtils.showToast(mineBean.getMsg());
                }

            }

            @Override
            protected String setTag() {
                return "取消网络请求MoreDanKeActivity";
            }

        });
    }

    @Override
    public int getLayoutId() {
        // Intent extras are read here: the int values default to 0 and fromClass is null when
        // missing.
        type = getIntent().getIntExtra("type", 0);
        productId = getIntent().getIntExtra("productId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        fromClass = getIntent().getStringExtra("fromClass");
        return R.layout.activity_goumai_touping;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Sets the status bar color, and the light status bar flag gives it dark icons to match.
        activity.getWindow().setStatusBarColor(Color.parseColor("#DCECFD"));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void intData() {
        // The RecyclerView needs a vertical layout manager before refreshPriceViews gives it
        // MoreTouPingAdapter for type 3.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // The name and phone come from SharedPreferences and are shown as empty text if nothing is
        // stored.
        tv_username.setText(SPUtils.get(Constant.realName, ""));
        tv_userphone.setText(SPUtils.get(Constant.userName, ""));
        String avatar = SPUtils.get(Constant.Useravatar, "");
        StringBuilder sb = new StringBuilder();
        sb.append("avatar:");
        sb.append(avatar);
        // The avatar is loaded only when a URL is stored, drawn as a circle, with txmoren shown
        // while loading or on error; otherwise the layout's own image stays.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar)
                    .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).
                            transform(new GlideCircleTransform(this)))
                    .into(iv_userimg);
        }
        // Fetching starts only after the views above are set up, since the response handler writes
        // to them.
        loadPriceData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in init, so PaySuc events stop reaching a
        // destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides the app's floating window, if one exists, every time this screen comes to the
        // front.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }

    /**
     * One ButterKnife handler serves the privacy link, back, buy and the three tabs, and it
     * branches on the view id.
     */
    @OnClick({R.id.tv_privacy, R.id.iv_back, R.id.tv_login, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy:
                // The privacy link opens only after a response has given a non-empty privacyUrl.
                if (privacyUrl != null && privacyUrl.length() > 0) {
                    AppLinksUtil.getlinkport(privacyUrl, this);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tab1:
                // Each tab works only if priceTypeList has an entry at its index, so tabs do
                // nothing before the first response arrives.
                if (priceTypeList.size() > 0) {
                    tv_tab1.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_tab1.setTextColor(Color.parseColor("#111111"));
                    tv_tab1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_tab2.setTypeface(Typeface.DEFAULT);
                    tv_tab2.setTextColor(Color.parseColor("#666666"));
                    tv_tab2.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    tv_tab3.setTypeface(Typeface.DEFAULT);
                    tv_tab3.setTextColor(Color.parseColor("#666666"));
                    tv_tab3.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    // The cached plan list of the tab is shown at once, then replaced when
                    // loadPriceListForType returns; type is switched first because that request
                    // sends it.
                    priceList = priceTypeList.get(0).getPriceList();
                    type = priceTypeList.get(0).getType();
                    loadPriceListForType();
                    refreshPriceViews();
                }
                break;
            case R.id.tv_tab2:
                // Same as tab1 but for the second plan type; it needs at least two entries.
                if (priceTypeList.size() > 1) {
                    tv_tab2.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_tab2.setTextColor(Color.parseColor("#111111"));
                    tv_tab2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_tab1.setTypeface(Typeface.DEFAULT);
                    tv_tab1.setTextColor(Color.parseColor("#666666"));
                    tv_tab1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    tv_tab3.setTypeface(Typeface.DEFAULT);
                    tv_tab3.setTextColor(Color.parseColor("#666666"));
                    tv_tab3.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    priceList = priceTypeList.get(1).getPriceList();
                    type = priceTypeList.get(1).getType();
                    loadPriceListForType();
                    refreshPriceViews();
                }
                break;
            case R.id.tv_tab3:
                if (priceTypeList.size() > 2) {
                    tv_tab3.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_tab3.setTextColor(Color.parseColor("#111111"));
                    tv_tab3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_tab2.setTypeface(Typeface.DEFAULT);
                    tv_tab2.setTextColor(Color.parseColor("#666666"));
                    tv_tab2.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    tv_tab1.setTypeface(Typeface.DEFAULT);
                    tv_tab1.setTextColor(Color.parseColor("#666666"));
                    tv_tab1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    priceList = priceTypeList.get(2).getPriceList();
                    type = priceTypeList.get(2).getType();
                    loadPriceListForType();
                    refreshPriceViews();
                }
                break;
            case R.id.tv_login:
                // The agreement checkbox must be ticked before any payment step.
                if (!agreeCheckBox.isChecked()) {
                    ToastUtils.showToast("请勾选同意投屏隐私协议");
                    return;
                }
                // When the current type has rights and a non-empty toast, the toast text is shown
                // in a confirm dialog before paying; otherwise payment starts straight away.
                if (hasRights && toastText != null && toastText.length() > 0) {
                    View dialogView = getLayoutInflater()
                            .inflate(R.layout.dialog_xufei_touping_layout, null);

                    TextView tv_no = dialogView.findViewById(R.id.tv_no);
                    TextView tv_yes = dialogView.findViewById(R.id.tv_yes);
                    TextView tv_content = dialogView.findViewById(R.id.tv_content);
                    tv_content.setText(toastText);
                    // DialogUtils.ShowDialog315 builds the dialog from the inflated view; the
                    // cancel button only dismisses it.
                    final AlertDialog dialog = DialogUtils.ShowDialog315(dialogView, this);
                    dialog.setView(dialogView);
                    tv_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }

                    });
                    tv_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming closes the dialog and starts PayOrderActivity with the
                            // same extras as the direct path below.
                            try {
                                dialog.dismiss();
                                Intent intent = new Intent(GouMaiTouPingActivity.this, PayOrderActivity.class);
                                intent.putExtra("productId", productId);
                                intent.putExtra("goodsId", goodsId);
                                intent.putExtra("priceId", priceId);
                                // Order type 17 is sent on both payment paths, along with the
                                // priceId of the selected card.
                                intent.putExtra("orderType", 17);
                                intent.putExtra("fromClass", fromClass);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    //无权益或无提示
                    Intent intent = new Intent(this, PayOrderActivity.class);
                    // Same payment extras as in the dialog path, sent without asking for
                    // confirmation.
                    intent.putExtra("productId", productId);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("priceId", priceId);
                    intent.putExtra("orderType", 17);
                    intent.putExtra("fromClass", fromClass);
                    startActivity(intent);
                }
                break;
        }

    }


    /**
     * Item decoration that puts a spacing offset on the bottom and left of each item, except that
     * items at positions 0, 3, 6 and so on get no left offset, which suits a three-column grid.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The bottom and left offsets both get the spacing; the left one may be reset just
            // below.
            outRect.bottom = outRect.left = spacing;
            // Example: position 3 gives 3 % 3 == 0, so its left offset is 0, while position 4
            // keeps the spacing.
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                // 间距为0
                outRect.left = 0;

            }
        }
    }


    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PaySuc event) {
        // A PaySuc event, received on the main thread, closes this screen.
        finish();
    }
}
