/*
 * Shows a set of live-course products as tabs over a ViewPager, one TopLiveFragment per product,
 * each given its productId. intData, onRefresh and the reload button call getData. getData fetches
 * the package list, parses it with Gson and rebuilds the fragment and title lists. It then picks
 * the tab whose product matches the intent's productId, or the server's current product when none
 * is passed, and installs custom tab views. A sign alert in the response can block one product's
 * tab and open a dialog that leads to the agreement PDF screen. The share button copies the
 * selected tab's liveShare into fields, and shareUrl sends it to the platform picked in a bottom
 * popup.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.cloudclassdemo.Constant;
import com.easefun.torlevo.cloudclassdemo.watch.AndroidApi;
import com.easefun.torlevo.cloudclassdemo.watch.chat.liveInfo.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.login.CodesLoginActivity;
import com.mivovia.top.framework.client.minefragment.AgreementPdfActivity;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.XXPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves CommonTabPagerAdapter through getFragment and pull-to-refresh through onRefresh, and both
 * draw on the same lists that each successful load refills.
 */
public class TopLivePackagActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_hb)
    ImageView ivHb;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share_bottombar)
    LinearLayout llShareBottombar;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Inflated again on every goshare call, before initPopupWindow wraps it in a new PopupWindow,
     * so each share tap builds a fresh popup.
     */
    private View popwview;

    /**
     * Handed by reference to MyPagerAdapter, together with strings, so the clear() calls at the
     * start of a load empty the list the old adapter reads until a new adapter is set a few steps
     * later.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Filled with the same product names as strings, in the same order.
     */
    List<String> titles = new ArrayList<>();

    private PopupWindow popupWindow;
    /**
     * Stays null until the first response parses; getData's onError relies on that null to decide
     * whether to show the no-network layout, so a failed reload after a good one keeps the old
     * pages on screen.
     */
    private TopLivePackageBean topLivePackageBean;
    private boolean isShowTabTitle;
    private Boolean agreeIdCard;
    private String agreeLinkUrl;
    private List<TopLivePackageBean.DataBean.TopLiveListBean> topLiveList;
    /**
     * Index in topLiveList of the product to select; it keeps its previous value, starting at 0,
     * when no list entry matches currentProductId.
     */
    private int currentIndex = 0;
    /**
     * Intent extra read in getLayoutId; any positive value overrides the product the server marks
     * as current.
     */
    private int productId = 0;
    private int currentProductId;
    private TopLivePackageBean.DataBean dataBean;
    /**
     * Share data of the selected tab, set both by the load loop and by onTabSelected, and read
     * only when the share button is tapped.
     */
    private TopLivePackageBean.DataBean.TopLiveListBean.LiveShare liveShare;
    private String shareContentV3;
    private String shareTitleV3;
    private String shareLinkV3;
    private String shareLogoV3;
    private String signRejectText;
    /**
     * Only 0 and -10 change the dialog's text; any other value leaves the layout's own button and
     * content text.
     */
    private Integer signStatus;
    /**
     * A value of 1 makes the dialog's close icon finish the whole activity as well.
     */
    private Integer alertType;
    private TopLivePackageBean.DataBean.SignAlert signAlert;
    /**
     * Product the sign alert belongs to; it is passed to the agreement screen and compared with
     * currentProductId to decide whether the dialog opens on load.
     */
    private Integer productIdAlert;

    private int returnActivity;

    /**
     * Reads the tab index from the view's Integer tag. A tap on the alert product while the alert
     * is on shows the dialog instead of switching. A tap on the alert product with the alert off
     * does nothing. Any other tab is selected.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            Log.e("tabLayout", "" + position);
            Log.e("TopLivePackagActivity", "" + signAlert.isShowAlert());
            if (signAlert.getProductId() == topLiveList.get(position).getProductId()) {
                if (signAlert.isShowAlert()) {
                    showSignDialog(signStatus);
                    return;
                }
            } else {
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                if (tabAt != null) {
                    tabAt.select();
                }
            }
        }
    };


    /**
     * Besides returning the layout, stores the productId and returnActivity intent extras; either
     * one becomes 0 when absent.
     */
    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("productId", 0);
        returnActivity = getIntent().getIntExtra("returnActivity", 0);
        return R.layout.activity_live_package;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Recolours the custom title of the selected and deselected tab and moves liveShare to the
        // selected product, so the share button always uses the visible page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // A tab without a custom view yet makes findViewById throw here; the exception
                    // is only logged, so that tab keeps its colour and liveShare is not updated.
                    try {
                        int length = tab.getPosition();
                        View customView = tab.getCustomView();
                        TextView tv_title = customView.findViewById(R.id.tv_title);
                        tv_title.setTextColor(getResources().getColor(R.color.text1B6FDB));
                        tab.setCustomView(customView);
                        if (topLiveList != null) {
                            liveShare = topLiveList.get(length).getLiveShare();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        TextView tv_title = customView.findViewById(R.id.tv_title);
                        tv_title.setTextColor(getResources().getColor(R.color.text111));
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Loads the same list as getData but selects the product passed as i. Its error path only
     * hides the loading dialog, response codes other than 200 are not handled, and no sign dialog
     * opens on load.
     */
    private void getData1(int i) {
        HashMap<String, Object> map = new HashMap<>();

        RxHttpUtils.createApi(AndroidApi.class)
                .getTopLivePackage(map)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {


                        if (loading_dialog != null) {

                            loading_dialog.hide();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Log.e("XueXiPlanActivity", response);
                        try {
                            if (loading_dialog != null) {

                                loading_dialog.hide();
                            }
                            //解析json
                            Gson gson = new Gson();
                            topLivePackageBean = gson.fromJson(response, TopLivePackageBean.class);
                            if (topLivePackageBean.getCode() == 200) {
                                mFragments.clear();
                                strings.clear();
                                titles.clear();

                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                dataBean = topLivePackageBean.getData();


                                if (dataBean != null) {
                                    // The argument i decides the selected product here, where
                                    // getData uses the intent extra or the server value.
                                    currentProductId = i;
                                    isShowTabTitle = dataBean.isShowTabTitle();
                                    signAlert = dataBean.getSignAlert();
                                    topLiveList = dataBean.getTopLiveList();

                                    // If several entries share the selected product id, the last
                                    // one wins for both currentIndex and liveShare.
                                    for (int j = 0; j < topLiveList.size(); j++) {
                                        if (currentProductId == topLiveList.get(j).getProductId()) {
                                            currentIndex = j;
                                            liveShare = topLiveList.get(j).getLiveShare();
                                        }

                                        strings.add(j, topLiveList.get(j).getProductName());
                                        titles.add(j, topLiveList.get(j).getProductName());
                                        TopLiveFragment topLiveFragment = new TopLiveFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("productId", topLiveList.get(j).getProductId());
                                        topLiveFragment.setArguments(bundle);
                                        mFragments.add(topLiveFragment);
                                    }

                                    //设置是否显示选项卡开关
                                    if (isShowTabTitle) {
                                        tabLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        tabLayout.setVisibility(View.GONE);

                                    }


                                    // setupWithViewPager rebuilds every tab from the adapter's
                                    // titles, so the custom views below must be installed after
                                    // this call or they would be replaced.
                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, strings));
                                    tabLayout.setupWithViewPager(viewpager);


                                    for (int j = 0; j < topLiveList.size(); j++) {

                                        TabLayout.Tab tabAt = tabLayout.getTabAt(j);


                                        final int finalJ = j;
                                        int productId = topLiveList.get(finalJ).getProductId();
                                        if (tabAt != null) {
                                            View inflate = LayoutInflater.from(TopLivePackagActivity.this).inflate(R.layout.item_tab_layout, null);
                                            TextView tv_title = inflate.findViewById(R.id.tv_title);
                                            tv_title.setText(strings.get(j));
                                            if (!TextUtils.isEmpty(topLiveList.get(finalJ).getLiveStsDesc()) && topLiveList.get(finalJ).isShowFooter()) {
                                                inflate.findViewById(R.id.tv_tag).setVisibility(View.VISIBLE);
                                                TextView viewById = inflate.findViewById(R.id.tv_tag);
                                                viewById.setText(topLiveList.get(finalJ).getLiveStsDesc());
                                            } else {
                                                inflate.findViewById(R.id.tv_tag).setVisibility(View.GONE);
                                            }


                                            if (j == currentIndex) {
                                                tv_title.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                            } else {
                                                tv_title.setTextColor(getResources().getColor(R.color.text111));
                                            }
                                            // The local productId captured here is this tab's
                                            // product, not the activity field with the same name.
                                            tabAt.view.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    // Returning true eats the whole touch sequence, so
                                                    // the tab cannot be selected; the dialog opens only
                                                    // on ACTION_DOWN, so one gesture shows it once.
                                                    if (signAlert.getProductId() == productId) {
                                                        if (signAlert.isShowAlert()) {
                                                            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                                                                showSignDialog(signStatus);
                                                            }
                                                            return true;
                                                        }
                                                    }
                                                    return false;
                                                }
                                            });
                                            tabAt.setCustomView(inflate);
                                        }

                                    }
                                    // Moves the pager to the chosen product; the title colours set
                                    // above already mark this same index.
                                    viewpager.setCurrentItem(currentIndex);


                                }


                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }
                });
    }

    @Override
    public void onRefresh() {

        getData();
    }

    @Override
    public void intData() {
        getData();
    }

    /**
     * Requests the package list and branches on the response code. Code 200 rebuilds the pages,
     * 911 shows the nothing layout, and 401 passes the message to AppUtils.checkTokenToLogin. Any
     * other code toasts the message. JSON parse failures are only logged.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();

        RxHttpUtils.createApi(AndroidApi.class)
                .getTopLivePackage(map)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        if (loading_dialog != null) {

                            loading_dialog.hide();
                        }
                        ToastUtils.showToast(errorMsg);
                        // A failure before any successful load shows the no-network layout; after
                        // a success the old content stays and only the toast appears.
                        if (topLivePackageBean == null) {
                            llNowifi.setVisibility(View.VISIBLE);
                            llNothing.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Log.e("XueXiPlanActivity", response);
                        try {
                            if (loading_dialog != null) {

                                loading_dialog.hide();
                            }
                            //解析json
                            Gson gson = new Gson();
                            topLivePackageBean = gson.fromJson(response, TopLivePackageBean.class);
                            // Everything below works on the new response, so the three lists are
                            // emptied first to keep positions in step with topLiveList.
                            if (topLivePackageBean.getCode() == 200) {
                                mFragments.clear();
                                strings.clear();
                                titles.clear();

                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                dataBean = topLivePackageBean.getData();

                                if (dataBean != null) {
                                    // For example, an intent productId of 12 selects product 12
                                    // even if the server marks 7 as current, while an extra of 0
                                    // leaves the server's 7.
                                    if (productId > 0) {
                                        currentProductId = productId;
                                    } else {
                                        currentProductId = dataBean.getCurrentProductId();
                                    }
                                    isShowTabTitle = dataBean.isShowTabTitle();
                                    Log.e("TopLivePackagActivity", isShowTabTitle + "isShowTabTitle");
                                    signAlert = dataBean.getSignAlert();
                                    if (signAlert != null) {
                                        Log.e("TopLivePackagActivity", signAlert.isShowAlert() + "");
                                        // The dialog fields are copied only while the alert is on.
                                        // The touch handlers below open the dialog only in that
                                        // same state, so the fields are filled whenever they are
                                        // read.
                                        if (signAlert.isShowAlert()) {
                                            agreeLinkUrl = signAlert.getAgreePdfUrl();
                                            alertType = signAlert.getAlertType();
                                            agreeIdCard = signAlert.isAgreeIdCard();
                                            signRejectText = signAlert.getSignRejectText();
                                            signStatus = signAlert.getSignStatus();
                                            productIdAlert = signAlert.getProductId();
                                            // Both branches on returnActivity run the same check,
                                            // so the dialog opens on load exactly when the alert's
                                            // product is the one being opened.
                                            if (returnActivity == 0) {
                                                if (currentProductId == productIdAlert) {
                                                    showSignDialog(signStatus);
                                                }
                                            } else {
                                                if (currentProductId == productIdAlert) {
                                                    showSignDialog(signStatus);
                                                }
                                            }
                                        }
                                    }


                                    //设置是否显示选项卡开关
                                    if (isShowTabTitle) {
                                        tabLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        tabLayout.setVisibility(View.GONE);
                                    }
                                    // Taken after the sign dialog may already be showing; the
                                    // dialog reads only the alert fields, not the list.
                                    topLiveList = dataBean.getTopLiveList();


                                    // Example: with currentProductId 7 and products [3, 7, 9],
                                    // currentIndex becomes 1 and liveShare comes from entry 1,
                                    // while each fragment receives its own id in its arguments.
                                    for (int i = 0; i < topLiveList.size(); i++) {
                                        if (currentProductId == topLiveList.get(i).getProductId()) {

                                            currentIndex = i;
                                            liveShare = topLiveList.get(i).getLiveShare();

                                        }

                                        strings.add(i, topLiveList.get(i).getProductName());
                                        titles.add(i, topLiveList.get(i).getProductName());
                                        TopLiveFragment topLiveFragment = new TopLiveFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("productId", topLiveList.get(i).getProductId());
                                        topLiveFragment.setArguments(bundle);
                                        mFragments.add(topLiveFragment);
                                    }


                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, strings));
                                    tabLayout.setupWithViewPager(viewpager);

                                    for (int j = 0; j < topLiveList.size(); j++) {
                                        final int finalJ = j;
                                        TabLayout.Tab tabAt = tabLayout.getTabAt(finalJ);
                                        int productId = topLiveList.get(finalJ).getProductId();
                                        if (tabAt != null) {
                                            View inflate = LayoutInflater.from(TopLivePackagActivity.this).inflate(R.layout.item_tab_layout, null);
                                            TextView tv_title = inflate.findViewById(R.id.tv_title);
                                            tv_title.setText(strings.get(j));
                                            // The tag under a tab title appears only when the
                                            // status text is non-empty and the entry asks for a
                                            // footer.
                                            if (!TextUtils.isEmpty(topLiveList.get(finalJ).getLiveStsDesc()) && topLiveList.get(finalJ).isShowFooter()) {
                                                inflate.findViewById(R.id.tv_tag).setVisibility(View.VISIBLE);
                                                TextView viewById = inflate.findViewById(R.id.tv_tag);
                                                viewById.setText(topLiveList.get(finalJ).getLiveStsDesc());
                                            } else {
                                                inflate.findViewById(R.id.tv_tag).setVisibility(View.GONE);
                                            }


                                            if (j == currentIndex) {
                                                tv_title.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                            } else {
                                                tv_title.setTextColor(getResources().getColor(R.color.text111));
                                            }
                                            tabAt.view.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    // Reads the signAlert field at touch time, so a
                                                    // later reload changes which tab is blocked without
                                                    // reinstalling listeners.
                                                    if (signAlert != null && signAlert.getProductId() == productId) {
                                                        if (signAlert.isShowAlert()) {
                                                            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                                                                showSignDialog(signStatus);
                                                            }
                                                            return true;
                                                        }
                                                    }
                                                    return false;
                                                }
                                            });
                                            tabAt.setCustomView(inflate);
                                        }

                                    }
                                    viewpager.setCurrentItem(currentIndex);
                                }


                            } else if (topLivePackageBean.getCode() == 911) {
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);
                            } else if (topLivePackageBean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(TopLivePackagActivity.this, TopLivePackagActivity.this, topLivePackageBean.getMsg());
                            } else {
                                ToastUtils.showToast(topLivePackageBean.getMsg());
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }
                });
    }

    /**
     * The parameter shadows the field of the same name, and every caller passes that field. Builds
     * the dialog from its layout and sets the text by status. Only the buttons can close it,
     * because the back key is consumed.
     */
    private void showSignDialog(int signStatus) {
        View view = getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_checkup = view.findViewById(R.id.tv_checkup);
        TextView tv_content = view.findViewById(R.id.tv_content);
        AlertDialog alertDialog = DialogUtils.ShowDialog315(view, this);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so it never closes this dialog; only the
                // buttons in its layout do.
                return KeyEvent.KEYCODE_BACK == keyCode;
            }
        });

        if (signStatus == 0) {
            tv_checkup.setText("马上签署");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("您好，请签署《走向未来的30个高端专题学习章程》，以免影响您的课程学习权益。");
            ForegroundColorSpan oranged = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            // With a 0-based index, 25 is the first character after the comma that follows the
            // closing title bracket. The end at length - 1 leaves the final full stop in the
            // default colour, so only the closing clause turns red.
            spannableStringBuilder.setSpan(oranged, 25, spannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_content.setText(spannableStringBuilder);
        } else if (signStatus == -10) {
            tv_checkup.setText("重新签署");
            if (signRejectText != null && !TextUtils.isEmpty(signRejectText)) {
                // The fixed prefix is 33 characters long, so the red run from 33 to length - 1
                // covers exactly the appended reason; a four-character reason gives the span 33 to
                // 37.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核，原因：" + signRejectText + "。");
                ForegroundColorSpan oranged = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                spannableStringBuilder.setSpan(oranged, 33, spannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_content.setText(spannableStringBuilder);
            } else {
                // An empty or missing reason falls back to plain text with no colour span.
                tv_content.setText("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核。");
            }
        }

        tv_checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The agreement screen needs both storage permissions. Without them the dialog
                // stays open and DialogUtils.DialogPerssion asks for them, so the user has to tap
                // again afterwards.
                if (XXPermissions.isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    alertDialog.dismiss();
                    Intent intent = new Intent(TopLivePackagActivity.this, AgreementPdfActivity.class);
                    // For any status other than 0 or -10 the dialog is dismissed but nothing is
                    // opened.
                    if (signStatus == -10 || signStatus == 0) {
                        // Both branches pass the same PDF link and differ only in the isSignIDCard
                        // flag, 1 or 0.
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreeLinkUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                        intent.putExtra("productId", productIdAlert);
                        intent.putExtra("signStatus", signStatus);
                        intent.putExtra("lastactivity", "TopLivePackagActivity");
                        startActivity(intent);
                        // This activity finishes once the agreement screen starts, and that screen
                        // is told via lastactivity which screen it came from.
                        finish();
                    }
                } else {
                    DialogUtils.DialogPerssion(activity, TopLivePackagActivity.this, "申请存储权限", "申请存储权限是为了您可以在App内看章程。", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An alertType of 1 treats closing the dialog as leaving the product page, so the
                // activity finishes; any other type just dismisses it.
                if (alertType == 1) {
                    alertDialog.dismiss();
                    finish();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    @OnClick({R.id.et_search, R.id.tv_jiejue, R.id.tv_reload, R.id.tv_share, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                //点击搜索栏跳转到搜索列表
                Intent intent = new Intent(this, SearchHomeActivity.class);
                intent.putExtra("keyType", 2);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.tv_jiejue:
                // The WiFi help screen opens only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(this, WifiStateActivity.class));
                }
                break;
            case R.id.tv_reload:
                getData();
                break;
            case R.id.tv_share:
                if (AppUtils.isFastClick()) {
                    // Without the stored login flag, which defaults to false, the share tap opens
                    // the login screen instead.
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // With no liveShare set, because no product matched or no tab was
                        // selected, the tap does nothing.
                        if (liveShare != null) {

                            shareContentV3 = liveShare.getShareContentV3();
                            shareTitleV3 = liveShare.getShareTitleV3();
                            shareLinkV3 = liveShare.getShareLinkV3();
                            shareLogoV3 = liveShare.getShareLogoV3();
                            // Link, title and logo must all be non-empty to share; the description
                            // may be empty.
                            if (TextUtils.isEmpty(shareLinkV3) || TextUtils.isEmpty(shareTitleV3) || TextUtils.isEmpty(shareLogoV3)) {
                                ToastUtils.showShort("暂不能分享");
                            } else {
                                goshare();
                            }
                        }
                    } else {
                        startActivity(new Intent(this, CodesLoginActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Must run after popwview has been inflated, because the window wraps that view; goshare keeps
     * this order.
     */
    private void initPopupWindow() {
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popwview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 设置背景颜色
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(cd);
    }

    /**
     * Needs popupWindow to exist already, because it sets the dismiss listener that restores full
     * window opacity. goshare therefore calls it only after initPopupWindow and showAtLocation.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Order matters here: the view is inflated, its three share targets and the cancel button are
     * wired, then the window is built around it, shown at the bottom and the screen dimmed to half
     * opacity.
     */
    private void goshare() {
        popwview = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = popwview.findViewById(R.id.tv_qq);
        TextView tv_wx = popwview.findViewById(R.id.tv_wx);
        TextView tv_pyq = popwview.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popwview.findViewById(R.id.tv_quxiao);

        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each target dismisses the popup first, so the dismiss listener restores the
                // window opacity before the share flow starts.
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });

        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });


        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        initPopupWindow();
        popupWindow.showAtLocation(popwview, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);  //设置屏幕透明度
    }


    /**
     * Uses the share fields copied from liveShare when the share button was tapped. Failures while
     * building or sending the share are caught, logged and toasted.
     */
    public void shareUrl(SHARE_MEDIA plat) {
        try {
            UMWeb web = new UMWeb(shareLinkV3);
            web.setTitle(shareTitleV3);//标题
            UMImage image = new UMImage(this, R.drawable.top1);
            web.setThumb(image);

            UMImage logo = new UMImage(this, shareLogoV3);
            web.setThumb(logo); //缩略图
            web.setDescription(shareContentV3);//描述
            // The outcome goes to shareListener, and of its callbacks only onError does anything.
            new ShareAction(this).withMedia(web)
                    .setPlatform(plat)
                    .setCallback(shareListener)//回调监听器
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }

    /**
     * Hands out the same fragment objects the pager shows, so position must fall within the list
     * from the latest successful load.
     */
    @Override
    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }


    /**
     * Returns the fragments built in the load loop instead of creating new ones. Its titles are
     * the labels setupWithViewPager gives the tabs before the custom views replace them.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> list;
        ArrayList<String> titles;

        public MyPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> lists, ArrayList<String> titles) {
            super(fm);
            this.list = lists;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            return titles.get(position);
        }
    }

    /**
     * Only failures give feedback; start, success and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Appending "" turns a null message into the text "null" rather than passing null to
            // the toast.
            ToastUtils.showToast(t.getMessage() + "");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still registered under the tag that both observers return from
        // setTag.
        RxHttpUtils.cancel("取消网络请求TopLivePackagActivity");
    }
}
