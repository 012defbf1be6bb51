/*
 * Shows live packages as one tab per product, each page a TopLiveFragment with that product's id,
 * fetched from the server in getData when the screen starts, on refresh and on reload. A
 * successful response rebuilds the tab titles, fragments and custom tab views, then selects the
 * product from the intent or the server's current product. Tab selection keeps liveShare in step
 * with the visible product, and the share button reads it to fill a bottom popup that shares a
 * link. When the response carries a signing alert, the matching tab's touches open a signing
 * dialog instead of switching pages.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.SpacePackageBean;
import com.mivovia.top.framework.client.minefragment.AgreementPdfActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播列表页
 */
public class TopLiveListActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    /**
     * Last parsed server response, whatever its code; onError shows the no-network layout only
     * while this is still null, so content from an earlier load stays visible when a later request
     * fails.
     */
    private SpacePackageBean packageBean;

    /**
     * Fragments and titles are indexed by tab position; getData clears and refills them on each
     * successful load, and MyPagerAdapter reads these same list instances.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.ll_share_bottombar)
    LinearLayout llShareBottombar;
    private SpacePackageBean.DataBean packageData;
    /**
     * Share data of the selected product, set while tabs are built and again in onTabSelected; the
     * share button does nothing while it is null.
     */
    private SpacePackageBean.DataBean.TopLiveListBean.LiveShare liveShare;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    private String shareContent, shareTitle, shareLink;
    /**
     * Products from the last successful load, in tab order; positions in tabs, fragments and
     * titles map to this list.
     */
    private List<SpacePackageBean.DataBean.TopLiveListBean> topLiveList;
    List<String> tabTitleList = new ArrayList<>();
    /**
     * initialProductId comes from the intent; 0 means the server's current product is used.
     * selectedTabIndex keeps its old value if no product matches.
     */
    private int selectedTabIndex = 0, initialProductId = 0;
    @BindView(R.id.iv_hb)
    ImageView ivHb;


    private View hf_pop_view;
    private PopupWindow hf_popWindow;
    private String shareLogo;
    private int currentProductId;
    private boolean showTabTitle;
    /**
     * Signing alert from the response; the fields below copy its values only when its alert is
     * shown, and are read by showSignDialog.
     */
    private SpacePackageBean.DataBean.SignAlert signAlert;
    private String agreePdfUrl;
    private Integer alertType;
    private Boolean agreeIdCard;
    private Integer signStatus;
    private String signRejectText;
    private Integer signProductId;
    private int returnActivity;

    /**
     * 点击的位置存放在 view 的 tag 中：需签署的产品弹出签署框，否则切换到对应的 tab
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position must be stored as an Integer tag, and signAlert and topLiveList must
            // already be set by getData, or this throws.
            int position = (Integer) view.getTag();
            if (signAlert.getProductId().intValue() == topLiveList.get(position).getProductId()) {
                if (signAlert.isShowAlert()) {
                    showSignDialog(signStatus);
                }
            } else {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        }
    };

    /**
     * Builds a dialog whose text depends on signStatus: 0 asks for a first signature, -10 reports
     * a rejection with its reason if one is set. For any other status the layout's own text is
     * kept and the action button only closes the dialog.
     */
    private void showSignDialog(int signStatus) {
        View view = getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);
        View iv_close = view.findViewById(R.id.iv_close);
        TextView tv_checkup = view.findViewById(R.id.tv_checkup);
        TextView tv_content = view.findViewById(R.id.tv_content);
        AlertDialog dialog315 = DialogUtils.ShowDialog315(view, this);
        // Consuming the back key means the dialog closes only through its own buttons.
        dialog315.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        if (signStatus == 0) {
            tv_checkup.setText("马上签署");
            SpannableStringBuilder ssb = new SpannableStringBuilder("您好，请签署《走向未来的30个高端专题学习章程》，以免影响您的课程学习权益。");
            ForegroundColorSpan redspan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            // The message is 38 characters; characters 25 to 37 are the clause after the comma, so
            // that clause turns red and the final full stop stays plain.
            ssb.setSpan(redspan, 25, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(ssb);
        } else if (signStatus == -10) {
            tv_checkup.setText("重新签署");
            if (signRejectText != null&&!TextUtils.isEmpty(signRejectText)){
                SpannableStringBuilder ssb = new SpannableStringBuilder("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核，原因：" + signRejectText + "。");
                ForegroundColorSpan redspan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                // The fixed prefix takes indices 0 to 32, so the span starts at the first
                // character of signRejectText and stops before the closing full stop; with the
                // reason "照片模糊" the text is 38 characters and the red span covers indices 33 to
                // 36.
                ssb.setSpan(redspan, 33, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(ssb);
            }else{
                SpannableStringBuilder ssb = new SpannableStringBuilder("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核。");
                tv_content.setText(ssb);
            }
        }
        tv_checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog315.dismiss();
                    Intent intent = new Intent(TopLiveListActivity.this, AgreementPdfActivity.class);
                    if (signStatus == -10 || signStatus == 0) {
                        // agreeIdCard is a Boolean unboxed here, so it must have been set by
                        // getData from a shown alert.
                        if (agreeIdCard) {

                            intent.putExtra("AgreementPDF", agreePdfUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreePdfUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                        intent.putExtra("productId", signProductId);
                        intent.putExtra("signStatus", signStatus);
                        // After passing the PDF URL, ID card flag, product and status, this
                        // activity finishes, so the signing screen takes its place.
                        intent.putExtra("lastactivity", "TopLivePackagActivity");
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // alertType 1 closes the whole list screen along with the dialog; any other value
                // only closes the dialog.
                if (alertType == 1) {
                    dialog315.dismiss();
                    finish();
                } else {
                    dialog315.dismiss();
                }
            }
        });
        dialog315.show();
    }

    /**
     * 获取直播套餐列表
     */
    private void getData() {
        // The request sends an empty parameter map; the loading dialog is passed to the scheduler
        // transformer and hidden by hand in both callbacks.
        HashMap<String, Object> datamap = new HashMap<String, Object>();
        RxHttpUtils.createApi(AndroidApi.class).getTopLivePackage(datamap).compose(Transformer.switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {

            @Override
            protected String setTag() {
                // This tag must match the string given to RxHttpUtils.cancel in onDestroy, or the
                // request outlives the activity.
                return "取消网络请求TopLivePackagActivity";
            }

            @Override
            protected void onError(String errorMsg) {
                if (null != loading_dialog) {
                    loading_dialog.hide();
                }
                ToastUtils.showToast(errorMsg);
                if (packageBean == null) {
                    llNowifi.setVisibility(View.VISIBLE);
                    llNothing.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onSuccess(String s) {
                try {
                    if (null != loading_dialog) {
                        loading_dialog.hide();
                    }
                    Gson gson = new Gson();

                    // Code 200 rebuilds the tabs, 911 shows the empty layout, 401 goes to the
                    // login check, and any other code shows the server message. Any exception here
                    // is only printed.
                    packageBean = gson.fromJson(s, SpacePackageBean.class);
                    if (packageBean.getCode() == 200) {//请求成功
                        // Clearing first keeps a reload or refresh from appending duplicate tabs
                        // and fragments.
                        fragments.clear();
                        tabTitles.clear();
                        tabTitleList.clear();
                        llNowifi.setVisibility(View.GONE);
                        llNothing.setVisibility(View.GONE);
                        packageData = packageBean.getData();
                        if (packageData != null) {
                            // A product id from the intent takes priority over the server's
                            // current product id.
                            if (initialProductId > 0) {
                                currentProductId = initialProductId;
                            } else {
                                currentProductId = packageData.getCurrentProductId();
                            }
                            showTabTitle = packageData.isShowTabTitle();
                            signAlert = packageData.getSignAlert();
                            if (signAlert != null) {
                                if (signAlert.isShowAlert()) {
                                    agreePdfUrl = signAlert.getAgreePdfUrl();
                                    alertType = signAlert.getAlertType();
                                    agreeIdCard = signAlert.isAgreeIdCard();
                                    signRejectText = signAlert.getSignRejectText();
                                    signStatus = signAlert.getSignStatus();
                                    signProductId = signAlert.getProductId();
                                    // signProductId is an Integer unboxed in these comparisons; in
                                    // both branches the dialog opens only when the product being
                                    // opened is the one that needs signing.
                                    if (returnActivity == 0) {
                                        if (currentProductId == signProductId) {
                                            showSignDialog(signStatus);
                                        }
                                    } else {
                                        if (currentProductId == signProductId) {
                                            showSignDialog(signStatus);
                                        }
                                    }
                                }
                            }
                            if (showTabTitle) {
                                tabLayout.setVisibility(View.VISIBLE);
                            } else {
                                tabLayout.setVisibility(View.GONE);
                            }
                            topLiveList = packageData.getTopLiveList();
                            // For each product a title and a fragment carrying its productId are
                            // added. The last product whose id equals currentProductId picks the
                            // tab and the share data: with ids [5, 8, 12] and current product 8,
                            // selectedTabIndex becomes 1 and liveShare comes from the second item.
                            for (int i = 0; i < topLiveList.size(); i++) {
                                if (currentProductId == topLiveList.get(i).getProductId()) {
                                    selectedTabIndex = i;
                                    liveShare = topLiveList.get(i).getLiveShare();
                                }
                                tabTitles.add(i, topLiveList.get(i).getProductName());
                                tabTitleList.add(i, topLiveList.get(i).getProductName());
                                Fragment fragment = new TopLiveFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("productId", topLiveList.get(i).getProductId());
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                            // A new adapter is set on each load, and setupWithViewPager recreates
                            // the tabs from it, so custom views must be applied after this call.
                            viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
                            tabLayout.setupWithViewPager(viewpager);

                            for (int i = 0; i < topLiveList.size(); i++) {
                                TabLayout.Tab tab = tabLayout.getTabAt(i);
                                int productId = topLiveList.get(i).getProductId();
                                if (tab != null) {
                                    View view = LayoutInflater.from(TopLiveListActivity.this).inflate(R.layout.item_tab_layout, null);
                                    TextView tv_title = view.findViewById(R.id.tv_title);
                                    tv_title.setText(tabTitles.get(i));
                                    // The status tag shows only when the product has a non-empty
                                    // status text and its footer flag is set.
                                    if (!TextUtils.isEmpty(topLiveList.get(i).getLiveStsDesc()) && topLiveList.get(i).isShowFooter()) {
                                        ((TextView) view.findViewById(R.id.tv_tag)).setVisibility(View.VISIBLE);

                                        ((TextView) view.findViewById(R.id.tv_tag)).setText(topLiveList.get(i).getLiveStsDesc());
                                    } else {
                                        ((TextView) view.findViewById(R.id.tv_tag)).setVisibility(View.GONE);
                                    }

                                    // Colours are set here for the first display; afterwards
                                    // onTabSelected and onTabUnselected keep them in step.
                                    if (i == selectedTabIndex) {
                                        tv_title.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                    } else {
                                        tv_title.setTextColor(getResources().getColor(R.color.text111));
                                    }
                                    // productId is captured per tab. For the product tied to a
                                    // shown signing alert, every touch is consumed so the tab can
                                    // never be selected, and only the finger lift opens the
                                    // dialog; other tabs fall through to normal handling.
                                    tab.view.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if (signAlert != null && signAlert.getProductId() == productId) {
                                                if (signAlert.isShowAlert()) {
                                                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                                        showSignDialog(signStatus);
                                                    }
                                                    return true;
                                                }
                                            }
                                            return false;
                                        }
                                    });
                                    tab.setCustomView(view);
                                }
                            }
                            // Opens the pager on the tab chosen in the product loop above.
                            viewpager.setCurrentItem(selectedTabIndex);
                        }
                    } else if (packageBean.getCode() == 911) {
                        llNowifi.setVisibility(View.GONE);
                        llNothing.setVisibility(View.VISIBLE);
                    } else if (packageBean.getCode() == 401) {
                        AppUtils.checkTokenToLogin(TopLiveListActivity.this, TopLiveListActivity.this, packageBean.getMsg());
                    } else {
                        ToastUtils.showToast(packageBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Intent extras are read here, and both default to 0 when absent.
        initialProductId = getIntent().getIntExtra("productId", 0);
        returnActivity = getIntent().getIntExtra("returnActivity", 0);
        return R.layout.activity_live_package;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The listener stays attached across reloads, because getData replaces tabs on the same
        // TabLayout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        int position = tab.getPosition();
                        // A tab with no custom view yet gives null here, and the resulting
                        // exception is only printed.
                        View view = tab.getCustomView();
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setTextColor(getResources().getColor(R.color.text1B6FDB));
                        tab.setCustomView(view);
                        if (topLiveList != null) {
                            // Updating liveShare here makes the share button use the product now
                            // on screen.
                            liveShare = topLiveList.get(position).getLiveShare();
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
                        View view = tab.getCustomView();
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setTextColor(getResources().getColor(R.color.text111));
                        tab.setCustomView(view);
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
    public void intData() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under the tag from getData, so its callbacks do not
        // touch views of a destroyed activity.
        RxHttpUtils.cancel("取消网络请求TopLivePackagActivity");
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_jiejue, R.id.tv_reload, R.id.tv_share, R.id.iv_hb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(TopLiveListActivity.this, WifiStateActivity.class));
                }
                break;
            case R.id.tv_reload:
                getData();
                break;
            case R.id.tv_share:
                if (AppUtils.isFastClick()) {

                    // Logged-out users go to login. For logged-in users, sharing needs a link,
                    // title and logo; empty share content is allowed, and a null liveShare does
                    // nothing.
                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false) == true) {
                        if (liveShare != null) {
                            shareContent = liveShare.getShareContentV3();
                            shareTitle = liveShare.getShareTitleV3();
                            shareLink = liveShare.getShareLinkV3();
                            shareLogo = liveShare.getShareLogoV3();
                            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareLogo)) {

                                goshare();
                            } else {
                                ToastUtils.showShort("暂不能分享");
                            }
                        }
                    } else {
                        AppUtils.goToOneLogin(this, activity);
                    }

                }
                break;
        }
    }

    /**
     * Only failures reach the user; the added empty string turns a null message into the text
     * "null" rather than passing null.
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
            ToastUtils.showToast(throwable.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * A new popup view and window are built on each share. The platform buttons use the
     * hf_popWindow field, which initPopupWindow assigns before the popup is shown, so it is set
     * before any of them can be tapped.
     */
    private void goshare() {
        hf_pop_view = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = hf_pop_view.findViewById(R.id.tv_qq);
        TextView tv_wx = hf_pop_view.findViewById(R.id.tv_wx);
        TextView tv_pyq = hf_pop_view.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = hf_pop_view.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button closes the popup first, which also brings the window back to full
                // opacity through the dismiss listener.
                hf_popWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hf_popWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hf_popWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hf_popWindow.dismiss();
            }
        });
        // Must run before showAtLocation and backgroundAlpha, since both use hf_popWindow.
        initPopupWindow();
        hf_popWindow.showAtLocation(hf_pop_view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        hf_popWindow = new PopupWindow(hf_pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hf_popWindow.setFocusable(true); // 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        hf_popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The background is black at an alpha of 0xb0, which is 176 of 255, about 69 percent
        // opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        hf_popWindow.setBackgroundDrawable(dw);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the window's alpha and registers a dismiss listener that sets it back to 1, so this
        // needs hf_popWindow to exist already.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        hf_popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
     * Builds a web share from the link, title, description and logo URL taken on the share click.
     * Any exception while building or sending is printed and shown as a toast.
     */
    public void shareUrl(SHARE_MEDIA platform) {
        try {
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            web.setThumb(new UMImage(TopLiveListActivity.this, R.drawable.top1));  //缩略图
            web.setThumb(new UMImage(TopLiveListActivity.this, shareLogo));  //缩略图
            web.setDescription(shareContent);
            new ShareAction(this).withMedia(web).setPlatform(platform).setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }


    }

    /**
     * The adapter keeps the lists passed to it rather than copies, so counts and items follow the
     * activity's fragments and tabTitles.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragmentList;
        ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, ArrayList<String> titleList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public int getCount() {
            // The page count equals the number of products from the last successful load.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    /**
     * Serves pages for CommonTabPagerAdapter.TabPagerListener from the same fragments list; the
     * position must be below its size.
     */
    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
