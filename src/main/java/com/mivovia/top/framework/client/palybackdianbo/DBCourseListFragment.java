/*
 * Shows the course-detail tab of a playback player screen as one ListView: its header holds the
 * title, author, status label and action buttons, its rows are the course's lessons, and its
 * footer lists recommended products. Data arrives as a TopLiveGoodsBean JSON string, first from
 * the "classDetails" argument through onCreateView, initView and bindData, and later through
 * setData, which repeats the same binding. Lesson taps and the ChangeItemEvent and ShareEvent
 * subscribers work with the hosting HFDBPlayerActivity through EventBus and its videoView, so the
 * fragment only works attached to that activity and receives events between onStart and onDestroy.
 * Collecting, points for sharing and calendar reminders call the server or system services and
 * write their results back into shared fields and SharedPreferences.
 */
package com.mivovia.top.framework.client.palybackdianbo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DaoDuActivity;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.adapter.LabelAdapter;
import com.mivovia.top.framework.client.bean.ChangeItemEvent;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PosEvent;
import com.mivovia.top.framework.client.bean.ShareEvent;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.bean.TopLiveGoodsBean;
import com.mivovia.top.framework.client.bean.YanSeEvent;
import com.mivovia.top.framework.client.down.ChooseDownActivity;
import com.mivovia.top.framework.client.eventbean.ToLiuYanBean;
import com.mivovia.top.framework.client.mainplayer.WebHaiBaoActivity;
import com.mivovia.top.framework.client.systempackage.systempackagePlayerActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DBCourseListFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    /**
     * Views inside the footer inflated in initView; bindData and setData show, hide and fill them
     * from the guess-list fields of the data, so they must exist before either binding runs.
     */
    private LinearLayout guessLayout;
    private TextView guessIntroView, guessTitle, footerHint;
    private View footerDivider;

    /**
     * Adapter for the footer's nested RecyclerView. It is created once in initView and refilled by
     * bindData and setData through setList, which is why both bindings need initView to have run
     * first.
     */
    private FooterAdapter footerAdapter;

    /**
     * Header and status views found in initView. Only bindData, setData and the collect request's
     * reply write to them, so any rebinding has to happen after initView has set them.
     */
    private TextView contentTitle, authorName, checkTimes, introButton, downloadButton, giftButton, collectButton, statusView;
    private TextView infoView;
    private LinearLayout extraLayout;
    private RadioButton lyButton;

    /**
     * Host activity, cast in initView. Lesson taps and StopEvent read its videoView and set its
     * refresh flag, so this fragment works only when hosted by HFDBPlayerActivity; any other host
     * fails at the cast.
     */
    private HFDBPlayerActivity playerActivity;
    private ImageView authorAvatar;

    /**
     * Backing list for footerAdapter. Every bind clears and refills this same instance before
     * handing it to setList.
     */
    private List<TopLiveGoodsBean.DataBean.newGuessListBean> guessList = new ArrayList<>();

    /**
     * Whether the user may open paid lessons and download. It gates lessons whose itemFree is 2 or
     * more, gates the download button, and is passed to the lesson adapter.
     */
    boolean hasRights;
    /**
     * Lessons of the current data, the same list the lesson adapter shows. The isclicked and
     * breakPoint values set here are what the adapter draws after notifyDataSetChanged.
     */
    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> courseList;
    /**
     * Index of the lesson whose playback position is saved before a switch. Only StopEvent changes
     * it, and it starts at 0, so the first switch saves onto lesson 0.
     */
    int currentIndex;
    public DBCourseListViewAdapter playBackdapter;
    private TopLiveGoodsBean.DataBean.LiveShareBean liveShare;
    RelativeLayout topLayout;
    TextView topText;
    ImageView topClose;
    /**
     * productId and goodsId joined as text; this product's entry in the stored reminder list.
     */
    private String productKey;
    /**
     * Semicolon-terminated keys read from preferences once in initView, for example "1234;5678;".
     * The status label checks it to show whether this product's reminder is on.
     */
    private String reminderIds = "";
    private SharedPreferences prefs;
    /**
     * Item id of the lesson to select, carried as text in the data; when empty, the first lesson
     * is selected instead.
     */
    private String currentChecked;

    /**
     * Toast text shown by the gift button when giftSwitch is false.
     */
    private String giftOffText;
    private boolean giftSwitch;
    /**
     * Status code that picks the status label's colours and text in the bind switch and decides
     * what a tap on that label does.
     */
    private int goodsStatus;
    private String goodsStatusDesc;
    private TopLiveGoodsBean goodsBean;
    private TopLiveGoodsBean.DataBean data;
    /**
     * Product type code: 12 refuses gifting, 3 and 8 refuse poster sharing, and it is also passed
     * on to the download screen.
     */
    private int productType;

    private ListView courseListView;
    private String shareContent;
    private String shareLogo;
    private String shareTitle;
    private String shareLink;

    /**
     * Share sheet content and window, rebuilt on every goshare call; backgroundAlpha needs
     * popupWindow to exist.
     */
    private View popupView;
    private PopupWindow popupWindow;

    /**
     * Mirrors the server's like state. The collect button sends like 0 when this is true and 1
     * when false, and toShoucang changes it only after a 200 reply.
     */
    private boolean collected = false;
    private View contentView;

    /**
     * Message from the points-for-sharing reply. onResume shows it once and then resets it to the
     * empty string so it does not show again.
     */
    private String earnMark = "";
    /**
     * Top banner settings kept after binding so onResume and setUserVisibleHint can apply the
     * banner again; while null, those methods leave the banner as it is.
     */
    private TopLiveGoodsBean.DataBean.TopBottomTextInfoDTO topBottomInfo;

    /**
     * Builds and shows the share sheet: each call inflates a fresh content view, wires the QQ,
     * WeChat, Moments and cancel buttons, shows it at the bottom and dims the window. Each share
     * button dismisses the sheet before calling shareUrl with its platform, so the caller must
     * already have filled shareContent, shareTitle, shareLink and shareLogo.
     */
    private void goshare() {
        // If a floating window exists and is showing, it is hidden before the sheet appears;
        // nothing here shows it again.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout, null);
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiaos = popupView.findViewById(R.id.tv_quxiao);

        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        tv_quxiaos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Creates popupWindow around the view just inflated; it has to run before showAtLocation
        // and backgroundAlpha, which both use popupWindow.
        initPopupWindow();
        /*设置PopupWindow显示位置*/
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        /*设置PopupWindow消失监听，让背景恢复透明*/
        backgroundAlpha(0.5f);
    }

    /**
     * Wraps popupView in a full-width, content-height PopupWindow with the slide animation style
     * and a semi-transparent background drawable. Focusable lets its buttons take touches and lets
     * the back key close it.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);//设置弹窗内可点击
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);//设置弹窗动画
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);//设置window背景透明度
    }

    /**
     * Finds every view, inflates the list header and footer, wires the header buttons, then calls
     * bindData to fill everything from the arguments. The arguments must hold "ly" and
     * "classDetails". The click handlers read the data field, which bindData sets at the end, so
     * they can only run after binding.
     */
    private void initView(View view) {
        playerActivity = (HFDBPlayerActivity) getActivity();
        prefs = playerActivity.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        // Read once here; later binds compare productKey against this copy of the stored reminder
        // list.
        reminderIds = prefs.getString(Constant.HASTIXING, "");
        statusView = view.findViewById(R.id.tv_quanyi);
        //顶条布局
        topLayout = view.findViewById(R.id.rl_top);
        topText = view.findViewById(R.id.tv_top);
        topClose = view.findViewById(R.id.iv_top);

        courseListView = view.findViewById(R.id.recyclerview);

        // The header is inflated with no parent because the ListView takes it through
        // addHeaderView below, which also shifts every row position by one.
        View headView = getLayoutInflater().inflate(R.layout.head_dbcourse_layout, null);
        lyButton = headView.findViewById(R.id.rb_ly);
        authorAvatar = headView.findViewById(R.id.iv_imag);
        contentTitle = headView.findViewById(R.id.contenttitle);
        authorName = headView.findViewById(R.id.tv_author_name);
        checkTimes = headView.findViewById(R.id.checktimes);
        introButton = headView.findViewById(R.id.tv_jianjie);
        downloadButton = headView.findViewById(R.id.tv_xiazai);
        giftButton = headView.findViewById(R.id.tv_maizeng);
        collectButton = headView.findViewById(R.id.tv_shoucang);
        RadioButton shareButton = headView.findViewById(R.id.rb_fenxiang);

        // The leave-a-message button label comes straight from the "ly" argument.
        String ly = getArguments().getString("ly");
        lyButton.setText(ly);

        // Logged-in users get a ToLiuYanBean event on EventBus; the others are sent to the login
        // flow.
        lyButton.setOnClickListener((View view1) -> {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                EventBus.getDefault().post(new ToLiuYanBean());
            } else {
                AppUtils.goToOneLogin(getContext(), getActivity());
            }
        });

        // Toggles the like state: collected true sends like 0, false sends like 1, both with this
        // data's goodsId and productId. The button text and colour change only when the server
        // replies 200.
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (collected) {
                        toShoucang(data.getGoodsId(), 0, data.getProductId());

                    } else {
                        toShoucang(data.getGoodsId(), 1, data.getProductId());

                    }
                } else {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
            }
        });
        // Gift flow, guarded by isFastClick and login. With giftSwitch off it only shows
        // giftOffText; otherwise product type 12 is refused and every other type opens
        // PayOrderActivity with orderType 4 and priceId 0. Any exception here is printed, not
        // thrown.
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isFastClick()) {
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            if (giftSwitch) {
                                // Type 13 and the remaining types build the same order intent and
                                // log the same Course_Maizeng analytics event.
                                if (productType == 12) {
                                    ToastUtils.showToast("该课程暂不支持赠送");
                                } else if (productType == 13) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("ChName", "赠送");

                                    MobclickAgent.onEventObject(playerActivity, "Course_Maizeng", map);
                                    Intent intent = new Intent(playerActivity, PayOrderActivity.class);
                                    intent.putExtra("priceId", 0);
                                    intent.putExtra("goodsIds", data.getGoodsId() + "");
                                    intent.putExtra("orderType", 4);
                                    intent.putExtra("productId", data.getProductId());
                                    // The "tag" extra is added only while a floating window exists
                                    // and is showing.
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                        intent.putExtra("tag", "hide");
                                    }
                                    startActivity(intent);
                                } else {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("ChName", "赠送");

                                    MobclickAgent.onEventObject(playerActivity, "Course_Maizeng", map);
                                    Intent intent = new Intent(playerActivity, PayOrderActivity.class);
                                    intent.putExtra("priceId", 0);
                                    intent.putExtra("goodsIds", data.getGoodsId() + "");
                                    intent.putExtra("orderType", 4);
                                    intent.putExtra("productId", data.getProductId());
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                        intent.putExtra("tag", "hide");
                                    }
                                    startActivity(intent);
                                }

                            } else {
                                ToastUtils.showToast(giftOffText + "");
                            }
                        } else {
                            AppUtils.goToOneLogin(getContext(), playerActivity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Copies the four V3 share fields from liveShare, then opens the sheet only when both link
        // and title are non-empty. When liveShare is null the tap does nothing, not even a toast.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (liveShare != null) {
                            shareContent = liveShare.getShareContentV3();
                            shareTitle = liveShare.getShareTitleV3();
                            shareLink = liveShare.getShareLinkV3();
                            shareLogo = liveShare.getShareLogoV3();
                            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle)) {
                                goshare();

                            } else {
                                ToastUtils.showShort("暂不能分享");
                            }
                        }
                    } else {
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    }

                }

            }
        });

        // Opens the download chooser for users with rights, passing goodsId, productId,
        // productType, categoryId and stageId. Users without rights get a toast, and users who are
        // not logged in go to login.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (hasRights) {
                            Intent intent = new Intent(playerActivity, ChooseDownActivity.class);
                            intent.putExtra("goodsId", data.getGoodsId());
                            intent.putExtra("productId", data.getProductId());
                            intent.putExtra("productType", productType);
                            intent.putExtra("categoryId", data.getCategoryId());
                            intent.putExtra("stageId",data.getStageId());
                            // Unlike the gift button, this adds the "tag" extra when a floating
                            // window exists but is not showing.
                            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                                intent.putExtra("tag", "hide");
                            }
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("请先去购买，再下载");
                        }
                    } else {
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    }
                }

            }
        });

        // Builds the introduction dialog from scratch on every tap: a header with the intro text
        // and small picture, then a list of intro videos. Exceptions while building or showing it
        // are caught and printed.
        introButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_zhuanti, null);
                    PullToRefreshRecyclerView recyclerView = (PullToRefreshRecyclerView) dialogView.findViewById(R.id.recyclerview);
                    ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close_dia);
                    Dialog dialog = DialogUtils.ShowDialog315(dialogView, getContext());
                    View headView = getLayoutInflater().inflate(R.layout.head_zhuanti_layout, null);
                    ImageView headImage = (ImageView) headView.findViewById(R.id.iv_daodu);
                    TextView headText = (TextView) headView.findViewById(R.id.tv_head_info);
                    TextView dianjiText = (TextView) headView.findViewById(R.id.tv_dianji);
                    // The intro text and the picture with its tap-to-view text are shown or hidden
                    // independently, each by its own non-empty check.
                    if (!TextUtils.isEmpty(data.getProductIntroDesc())) {
                        headText.setVisibility(View.VISIBLE);
                        headText.setText(data.getProductIntroDesc() + "");
                    } else {
                        headText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.getProductIntroSmallPic())) {
                        dianjiText.setVisibility(View.VISIBLE);
                        headImage.setVisibility(View.VISIBLE);
                        AppUtils.LoadInterImage(getContext(), data.getProductIntroSmallPic(), headImage);
                    } else {
                        dianjiText.setVisibility(View.GONE);
                        headImage.setVisibility(View.GONE);

                    }

                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    List<TopLiveGoodsBean.DataBean.IntroListBean> introList = data.getIntroList();
                    BaseRecyclerViewAdapter<TopLiveGoodsBean.DataBean.IntroListBean> introListAdapter = new DBLiveIntroListAdapter(getContext(), introList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setPullRefreshEnabled(false);
                    recyclerView.setLoadMoreEnabled(false);
                    // The guard keeps the dialog list from receiving a second header.
                    if (recyclerView.getHeadersCount() == 0) {
                        recyclerView.addHeaderView(headView);
                    }
                    recyclerView.setAdapter(introListAdapter);
                    // The click position counts the header added above, so position 1 maps to
                    // introList index 0 through position - 1.
                    introListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent1 = new Intent(getContext(), systempackagePlayerActivity.class);
                            intent1.putExtra("vediourl", introList.get(position - 1).getProductIntroVid());
                            intent1.putExtra("type", "vedio");
                            intent1.putExtra("position", position);
                            startActivity(intent1);
                        }
                    });
                    // Tapping the hint closes the dialog and opens DaoDuActivity with the full
                    // intro picture.
                    dianjiText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(getContext(), DaoDuActivity.class);
                            intent.putExtra("guidePicture", data.getProductIntroPic());
                            startActivity(intent);
                        }
                    });

                    // The window is sized after show(), so the bottom gravity, zero padding and
                    // full width take effect on the visible dialog.
                    dialog.show();
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);

                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams params = dialogWindow.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // A fixed height in pixels, as WindowManager.LayoutParams takes, whatever the
                    // screen size.
                    params.height = 1700;
                    dialogWindow.setAttributes(params);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only one header is added even if initView runs again on the same ListView.
        if (courseListView.getHeaderViewsCount() == 0) {
            courseListView.addHeaderView(headView);

        }


        // Footer of the lesson list, holding the recommended-products title, intro, hint and a
        // nested list.
        View footerView = getLayoutInflater().inflate(R.layout.footer_layout, null);
        guessLayout = footerView.findViewById(R.id.lin_wntj);
        guessIntroView = footerView.findViewById(R.id.tv_wntj_info);
        guessTitle = footerView.findViewById(R.id.tv_wntj);
        footerDivider = footerView.findViewById(R.id.view_cn);
        footerHint = footerView.findViewById(R.id.tv_foot_h);

        RecyclerView footerRecyclerView = footerView.findViewById(R.id.lv_footer);
        footerAdapter = new FooterAdapter();

        footerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        footerRecyclerView.setAdapter(footerAdapter);
        // Nested scrolling is off so the inner list does not scroll on its own inside the ListView
        // footer.
        footerRecyclerView.setNestedScrollingEnabled(false);
        // Tapping a recommended item pauses the player when one exists, then opens its routeUrl
        // through AppLinksUtil; a null or empty route only pauses.
        footerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (playerActivity != null && playerActivity.videoView != null) {
                    playerActivity.videoView.pause();
                }
                String routeUrl = footerAdapter.getData().get(position).getRouteUrl();
                if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, getContext());
                }
            }
        });

        // Same single-add guard as the header, for the footer.
        if (courseListView.getFooterViewsCount() == 0) {
            courseListView.addFooterView(footerView);
        }
        // Runs last because it writes into every view found above.
        bindData();
    }

    /**
     * Shows desc with each #...# pair turned into plain text coloured boldColor. Example:
     * "a#bc#d#ef#" becomes "abcdef" with "bc" at 1 to 3 and "ef" at 4 to 6 coloured. A lone "#"
     * with no partner is removed but colours nothing. Any failure, such as an unparsable
     * boldColor, is caught and printed, and the view keeps whatever text it had before.
     */
    private void setDataColorForm(String desc, TextView model, String boldColor) {
        try {
            // Without any "#" the text is set as it is, with no spans.
            if (desc.contains("#")) {
                String substring = desc.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                //正则表达式匹配#...#包裹的文字
                Pattern pattern = Pattern.compile("(#.+?#)");
                // The matcher keeps scanning the original string even though desc is reassigned
                // inside the loop, so every pair is still found.
                Matcher matcher = pattern.matcher(desc);
                while (matcher.find()) {
                    String var = matcher.group(0);
                    // The index is taken in desc after earlier pairs lost their "#" marks, so it
                    // equals the position in the fully stripped text. In "a#bc#d#ef#", "#ef#" is
                    // found at 4 in "abcd#ef#", and "ef" sits at 4 in "abcdef".
                    int index = desc.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    //将原始字符串中的#...#去掉两端的#，保留其中文字
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    //根据文字的位置和长度设置颜色
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(boldColor)), index, index + realVar.length(), 0);

                }
                model.setText(spannableString);
            } else {
                model.setText(desc);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the like (1) or unlike (0) request for this product and, on a 200 reply, updates
     * collected and the button text, colour and selected state to match. A 401 runs the app's
     * token-expiry handling, and any other code shows the server's message; network errors are
     * ignored.
     */
    private void toShoucang(int goodsId, int like, int productId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("like", like);
        map.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .Shoucang(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The reply is plain JSON text parsed here into ShoucangBean; its code
                        // decides the branch below.
                        Gson gson = new Gson();
                        ShoucangBean shoucangBean = gson.fromJson(response, ShoucangBean.class);
                        if (shoucangBean.getCode() == 200) {
                            try {
                                ToastUtils.showToast(shoucangBean.getMsg());

                                if (like == 0) {
                                    collected = false;
                                    collectButton.setText("收藏");
                                    // The colour is set only while the fragment still has a
                                    // context, since the reply can arrive after it has been
                                    // detached.
                                    if (getContext() != null) {
                                        collectButton.setTextColor(getContext().getResources().getColor(R.color.text666));
                                    }
                                    collectButton.setSelected(false);
                                } else {
                                    collected = true;
                                    collectButton.setText("已收藏");
                                    if (getContext() != null) {
                                        collectButton.setTextColor(getContext().getResources().getColor(R.color.textf36A0C));
                                    }
                                    collectButton.setSelected(true);

                                }
                            } catch (Resources.NotFoundException e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else if (shoucangBean.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.checkTokenToLogin(getContext(), getActivity(), shoucangBean.getMsg());
                        } else {
                            ToastUtils.showToast(shoucangBean.getMsg());

                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Reports a share for points with goodsId and productId. A 200 reply with data stores its mark
     * in earnMark, which onResume shows later; parse errors and network errors leave earnMark
     * unchanged.
     */
    private void earnPointsByShare5(int goodsId, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .earnPointsByShare(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {

                            EranPointBean eranPointBean = new Gson().fromJson(response, EranPointBean.class);
                            if (eranPointBean.getCode() == 200 && eranPointBean.getData() != null) {
                                EranPointBean.DataBean dataBean = eranPointBean.getData();
                                earnMark = dataBean.getMark();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }

                    // Tag string RxHttpUtils attaches to this request.
                    @Override
                    protected String setTag() {
                        return "取消网络请求MainPlayerActivity";
                    }
                });
    }

    /**
     * Set true once onCreateView has finished initView; setUserVisibleHint checks it before
     * touching any view.
     */
    boolean viewCreated = false;

    /**
     * Parses the "classDetails" argument and fills every header, status, banner, lesson and footer
     * view, then installs the lesson adapter and the click handlers for lessons and the status
     * label. It copies the data's flags into fields that the click handlers and event subscribers
     * read later. setData repeats this binding for new JSON.
     */
    private void bindData() {
        String classDetails = getArguments().getString("classDetails");
        goodsBean = new Gson().fromJson(classDetails, TopLiveGoodsBean.class);
        data = goodsBean.getData();
        liveShare = data.getLiveShare();
        hasRights = data.isHasRights();
        productType = data.getProductType();
        goodsStatus = data.getGoodsStatus();
        goodsStatusDesc = data.getGoodsStatusDesc();
        giftOffText = data.getGiftOffText();
        giftSwitch = data.isGiftSwitch();
        currentChecked = data.getCurrentChecked();
        int productId = data.getProductId();
        int goodsId = data.getGoodsId();
        // The ids are joined as text: productId 12 and goodsId 34 give "1234". This key is what
        // gets matched against the stored reminder list.
        productKey = productId + "" + goodsId;
        statusView.setText(goodsStatusDesc + "");
        contentTitle.setText(data.getGoodsName() + "");
        authorName.setText(data.getAuthorName() + "");
        checkTimes.setText(data.getWatchDesc() + "");
        // An isLike of 1 starts the button in the collected state; any other value starts it
        // uncollected.
        if (data.getIsLike() == 1) {
            collected = true;
            collectButton.setText("已收藏");
            collectButton.setTextColor(getContext().getResources().getColor(R.color.textf36A0C));
            collectButton.setSelected(true);
        } else {
            collected = false;
            collectButton.setText("收藏");
            collectButton.setTextColor(getContext().getResources().getColor(R.color.text666));
            collectButton.setSelected(false);
        }
        // The author avatar falls back to the app logo both while loading and on error.
        Glide.with(getContext())
                .load(data.getAuthorAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top_logo)
                        .error(R.mipmap.top_logo))
                .into(authorAvatar);
        // Banner handling: non-empty top text shows the banner and moves the floating window to a
        // position chosen by text length; empty text hides the banner. A null info object leaves
        // the banner untouched.
        topBottomInfo = data.getTopBottomTextInfo();
        if (topBottomInfo != null) {
            String topTextInfo = topBottomInfo.getTopText();
            if (!TextUtils.isEmpty(topTextInfo)) {
                topLayout.setVisibility(View.VISIBLE);
                // Text longer than 22 characters moves the floating window with 0.78; shorter text
                // uses 0.85.
                if (topTextInfo.length() > 22) {
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().updateY(1, 0.78f);
                    }
                } else {
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().updateY(1, 0.85f);
                    }
                }
                if (!TextUtils.isEmpty(topBottomInfo.getTopBgColor())) {
                    topLayout.setBackgroundColor(Color.parseColor(topBottomInfo.getTopBgColor()));
                }
                // The text colour is applied only when the value holds a "#".
                if (!TextUtils.isEmpty(topBottomInfo.getTopColor()) && topBottomInfo.getTopColor().contains("#")) {
                    topText.setTextColor(Color.parseColor(topBottomInfo.getTopColor()));
                }
                // Plain text is set first so the banner still reads correctly if setDataColorForm
                // throws before its own setText.
                topText.setText(topBottomInfo.getTopText());
                setDataColorForm(topBottomInfo.getTopText(), topText, topBottomInfo.getBoldColor());
                topText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppLinksUtil.getlinkport(topBottomInfo.getRouteUrl(), getContext());
                    }
                });
                // Closing hides the banner and moves the floating window with 0.83, the same value
                // used when there is no top text.
                topClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topLayout.setVisibility(View.GONE);
                        if (FloatWindow.get() != null) {
                            FloatWindow.get().updateY(1, 0.83f);
                        }
                    }
                });
            } else {
                topLayout.setVisibility(View.GONE);
                if (FloatWindow.get() != null) {
                    FloatWindow.get().updateY(1, 0.83f);
                }
            }
        }

        // Status codes 0, 1 and the default get a grey background, 2 and 3/4 blue, 5 white with
        // grey text, 6 orange. Only 3 and 4 replace the server text with reminder on/off text.
        switch (goodsStatus) {
            case 0:
            case 1:

                statusView.setText(goodsStatusDesc + "");
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
                break;
            case 2:
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                statusView.setText(goodsStatusDesc + "");
                break;
            case 3:
            case 4:
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                // The key is matched whole between ";" separators, so key "46" does not match a
                // stored "146;".
                if ((";" + reminderIds).contains(";" + productKey + ";")) {
                    statusView.setText("开播提醒已开启");

                } else {
                    statusView.setText("开播提醒未开启");

                }
                break;
            case 5:
                statusView.setText(goodsStatusDesc + "");
                statusView.setTextColor(getContext().getResources().getColor(R.color.text666));

                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.textfff));
                break;
            case 6:
                statusView.setText(goodsStatusDesc + "");
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.bgFE7700));
                break;
            default:
                statusView.setText(goodsStatusDesc + "");
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
                break;
        }
        // The intro button appears only when there is intro text, since the intro dialog leads
        // with that text.
        if (!TextUtils.isEmpty(data.getProductIntroDesc())) {
            introButton.setVisibility(View.VISIBLE);
        } else {
            introButton.setVisibility(View.GONE);
        }

        courseList = data.getLiveCourseList();
        // Groups lessons by category so the first lesson of each category can show its title.
        // Example: A1, A2, B1, A3 gives A to [A1, A2, A3] and B to [B1], so A1 and B1 get
        // showTitle. A null category is a valid HashMap key and forms its own group.
        Map<String, List<TopLiveGoodsBean.DataBean.LiveCourseListBean>> maps = new HashMap<>();
        for (TopLiveGoodsBean.DataBean.LiveCourseListBean liveCourseListBean : courseList) {
            String categoryName = liveCourseListBean.getCategoryName();
            if (maps.containsKey((categoryName))) {
                List<TopLiveGoodsBean.DataBean.LiveCourseListBean> orDefault = maps.get(categoryName);
                orDefault.add(liveCourseListBean);
            } else {
                List<TopLiveGoodsBean.DataBean.LiveCourseListBean> list = new ArrayList<>();
                list.add(liveCourseListBean);
                maps.put(categoryName, list);
            }
        }
        // Each list keeps course order, so index 0 is the earliest lesson of that category in
        // courseList.
        Set<String> strings = maps.keySet();
        Iterator<String> iterator = strings.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            List<TopLiveGoodsBean.DataBean.LiveCourseListBean> liveCourseListBeans = maps.get(next);
            liveCourseListBeans.get(0).setShowTitle(true);
        }
        // currentChecked must be numeric, or Integer.parseInt throws NumberFormatException. When
        // no itemId matches, no lesson is marked.
        if (!TextUtils.isEmpty(currentChecked)) {
            int intcurrentChecked = Integer.parseInt(currentChecked);
            for (int i = 0; i < courseList.size(); i++) {
                if (intcurrentChecked == courseList.get(i).getItemId()) {
                    courseList.get(i).setIsclicked(true);

                } else {
                    courseList.get(i).setIsclicked(false);

                }

            }
        } else {
            // With no checked id, the first lesson is marked, but only when the list is not empty.
            if (courseList.size() > 0) {
                courseList.get(0).setIsclicked(true);

            }
        }
        // The footer list is emptied and refilled from getGuessBlueList; when empty, the whole
        // recommended block is hidden.
        guessList.clear();
        guessList.addAll(data.getGuessBlueList());
        if (guessList.size() > 0) {
            guessLayout.setVisibility(View.VISIBLE);
            footerAdapter.setList(guessList);
        } else {
            guessLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getGuessListIntro())) {
            guessIntroView.setVisibility(View.VISIBLE);
            guessIntroView.setText(data.getGuessListIntro());
        } else {
            guessIntroView.setVisibility(View.GONE);
        }

        guessTitle.setText(data.getGuessListTitle() + "");
        // The footer hint is shown only for guess-list type 1.
        if (data.getGuessListType() == 1) {
            footerHint.setVisibility(View.VISIBLE);
        } else {
            footerHint.setVisibility(View.GONE);
        }

        footerAdapter.setList(guessList);
        // A new lesson adapter is created on every bind and receives hasRights as it is at this
        // moment.
        playBackdapter = new DBCourseListViewAdapter(courseList, LayoutInflater.from(getContext()), getContext(), 0, hasRights);
        courseListView.setAdapter(playBackdapter);
        courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                // Position 0 is the header, so list index is position minus one; the footer lands
                // past the end and fails the bounds check.
                int targetIndex = index - 1;
                playerActivity.refresh = false;
                // 表头和表尾不对应课程
                if (targetIndex >= 0 && targetIndex < courseList.size()) {
                    // Lessons with itemFree of 2 or more need hasRights; lower values play for
                    // everyone.
                    if (courseList.get(targetIndex).getItemFree() >= 2) {
                        if (hasRights) {
                            // Saves where the current lesson stopped, in whole seconds: 95,400 ms
                            // from getCurrentPosition becomes 95.
                            courseList.get(currentIndex).setBreakPoint(playerActivity.videoView.getCurrentPosition() / 1000);
                            // The chosen index goes out as a PosEvent, then only that row is
                            // marked clicked and the list is redrawn.
                            EventBus.getDefault().post(new PosEvent(targetIndex));
                            for (int i = 0; i < courseList.size(); i++) {
                                if (i == targetIndex) {
                                    courseList.get(i).setIsclicked(true);

                                } else {
                                    courseList.get(i).setIsclicked(false);

                                }

                            }
                            playBackdapter.notifyDataSetChanged();
                        } else {
                            // Without rights, logged-in users are asked to buy and the others to
                            // log in; the selection does not change.
                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {

                                ToastUtils.showToast("请先购买");
                            } else {

                                ToastUtils.showToast("请先登录");
                            }
                        }
                    } else {
                        // Free lessons take the same save, post and mark steps without the rights
                        // check.
                        courseList.get(currentIndex).setBreakPoint(playerActivity.videoView.getCurrentPosition() / 1000);
                        EventBus.getDefault().post(new PosEvent(targetIndex));
                        for (int i = 0; i < courseList.size(); i++) {
                            if (i == targetIndex) {
                                courseList.get(i).setIsclicked(true);

                            } else {
                                courseList.get(i).setIsclicked(false);

                            }

                        }
                        playBackdapter.notifyDataSetChanged();
                    }
                }
            }
        });


        // Status label taps, guarded by isFastClick and login. Codes 2 and 6 open PayOrderActivity
        // with orderType 1 and priceId 0; code 3 adds a calendar reminder when both effective and
        // expiry times exist. Other codes do nothing.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (goodsStatus == 2 || goodsStatus == 6) {
                            // Both product-type branches start the same order screen with the same
                            // extras.
                            if (productType == 13) {
                                Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                intent.putExtra("goodsIds", data.getGoodsId() + "");
                                intent.putExtra("orderType", 1);
                                intent.putExtra("priceId", 0);
                                intent.putExtra("productId", data.getProductId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                intent.putExtra("goodsIds", data.getGoodsId() + "");
                                intent.putExtra("orderType", 1);
                                intent.putExtra("priceId", 0);
                                intent.putExtra("productId", data.getProductId());
                                startActivity(intent);
                            }
                        } else if (goodsStatus == 3) {
                            if (!TextUtils.isEmpty(data.getEffTime()) && !TextUtils.isEmpty(data.getExpTime())) {
                                ishaspermission();
                            } else {
                                ToastUtils.showToast("暂无有效时间");
                            }
                        }
                    } else {
                        ToastUtils.showToast("请先登录");
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread for each ChangeItemEvent. It clears every mark, moves currentIndex
     * to the event's index, stores that lesson's playback position in seconds, marks it, redraws
     * the list and posts YanSeEvent(1). An index outside the list throws, and the exception is
     * reported to CrashReport rather than thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopEvent(ChangeItemEvent event) {
        try {
            if (courseList.size() > 0) {
                for (int i = 0; i < courseList.size(); i++) {
                    courseList.get(i).setIsclicked(false);
                }
                // Only here does currentIndex change, so a later lesson tap saves its position
                // onto this lesson.
                currentIndex = event.getMessage();
                courseList.get(currentIndex).setBreakPoint(playerActivity.videoView.getCurrentPosition() / 1000);
                courseList.get(currentIndex).setIsclicked(true);
                playBackdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new YanSeEvent(1));
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Bodies of these interface methods are empty; every click in this fragment is handled by a
     * listener set on its own view.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Dims the activity window to bgAlpha and registers a dismiss listener on popupWindow that
     * sets the alpha back to 1. It has to be called after initPopupWindow, because it sets the
     * listener on popupWindow.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // FLAG_DIM_BEHIND is added to the activity window each time the sheet is shown; the
        // dismiss listener only resets alpha.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Rows of the recommended list in the footer: title, a two-colour subtitle, a size mark, a
     * logo, an optional corner label and a horizontal list of tabs that open their own routes.
     */
    public class FooterAdapter extends BaseQuickAdapter<TopLiveGoodsBean.DataBean.newGuessListBean, BaseViewHolder> {

        public FooterAdapter() {
            super(R.layout.item_rank_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TopLiveGoodsBean.DataBean.newGuessListBean pamahouBean) {

            holder.setText(R.id.tv_title, pamahouBean.getProductName());
            // An intro with "#" is drawn as grey text, then blue text. Example: "Learn more#Tap
            // here" gives "Learn moreTap here", with 0 to 10 grey and 10 to 18 blue. Anything
            // after a second "#" is not shown.
            if (pamahouBean.getIntro() != null && pamahouBean.getIntro().contains("#")) {
                // The limit of -1 keeps trailing empty parts, so "Grey#" still yields two segments
                // and segments[1] is "".
                String[] segments = pamahouBean.getIntro().split("#", -1);
                String greyText = segments[0];
                String blueText = segments[1];
                String sText = greyText + blueText;
                SpannableStringBuilder ssb = new SpannableStringBuilder(sText);
                ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#666666"));
                ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));

                // The spans are laid end to end: grey from 0 to the grey length, blue from there
                // to the end of the text.
                int start = 0;
                int end = greyText.length();
                //给ssb设置前景色span（这里前景色为灰色）
                ssb.setSpan(fcs1, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //同上（这里前景色为蓝色）
                start = end;
                end = start + blueText.length();
                ssb.setSpan(fcs2, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_subtitle, ssb);
            } else {
                holder.setText(R.id.tv_subtitle, pamahouBean.getIntro());
            }
            holder.setText(R.id.tv_size, pamahouBean.getMark());
            RoundedCornersImageView iv = holder.getView(R.id.iv);
            ImageView iv_label = holder.getView(R.id.iv_label);

            // The logo skips the memory cache and falls back to the kt image while loading and on
            // error.
            Glide.with(getContext()).load(pamahouBean.getLogoUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.kt)
                            .error(R.mipmap.kt).skipMemoryCache(true))
                    .into(iv);
            // Recycled rows would keep the previous item's label, so a missing footerUrl clears
            // the Glide request and the drawable.
            if (pamahouBean.getFooterUrl() != null && !pamahouBean.getFooterUrl().isEmpty()) {
                Glide.with(getContext()).load(pamahouBean.getFooterUrl()).into(iv_label);
            } else {
                Glide.with(getContext()).clear(iv_label);
                iv_label.setImageDrawable(null);
            }

            // The bottom divider is hidden only on the last row.
            if (holder.getPosition() == getData().size() - 1) {
                holder.getView(R.id.viewss).setVisibility(View.GONE);

            } else {
                holder.getView(R.id.viewss).setVisibility(View.VISIBLE);

            }
            // Each bind builds a new LabelAdapter from the tab names; rows without tabs hide the
            // label list with INVISIBLE, which still keeps its space.
            RecyclerView lv_lin = holder.getView(R.id.lin_label);
            if (pamahouBean.getTabList() != null && pamahouBean.getTabList().size() > 0) {
                lv_lin.setVisibility(View.VISIBLE);
                List<String> laList = new ArrayList<>();
                laList.clear();
                for (int i = 0; i < pamahouBean.getTabList().size(); i++) {
                    laList.add(pamahouBean.getTabList().get(i).getTabName());
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                lv_lin.setLayoutManager(linearLayoutManager);
                LabelAdapter labelAdapter = new LabelAdapter(laList);
                lv_lin.setAdapter(labelAdapter);
                // A tab tap opens that tab's routeUrl through openRoute.
                labelAdapter.setOnItemClickListener((adapt, view, position) -> {
                    openRoute(pamahouBean, adapt, view, position);
                });
            } else {
                lv_lin.setVisibility(View.INVISIBLE);

            }

        }

        /**
         * The tab is looked up by the tapped position in this item's tab list, so the label list
         * and getTabList must stay in the same order.
         */
        private void openRoute(TopLiveGoodsBean.DataBean.newGuessListBean pamahouBean, BaseQuickAdapter adapt, View view, int position) {
            AppLinksUtil.getlinkport(pamahouBean.getTabList().get(position).getRouteUrl(), getContext());
        }
    }

    /**
     * Handles share requests from elsewhere by position: 0 only asks for login, 1 QQ, 2 WeChat, 3
     * Moments and 4 the poster. Positions 1, 3 and 4 require login; 2 does not check it. Each
     * share needs a non-empty V3 link and title, otherwise it shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareEvent event) {
        int postion = event.getMessage();
        if (postion == 0) {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(getContext(), getActivity());
            }
        } else if (postion == 1) {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(getContext(), getActivity());
            } else {
                if (liveShare != null && !TextUtils.isEmpty(liveShare.getShareLinkV3()) && !TextUtils.isEmpty(liveShare.getShareTitleV3())) {
                    shareContent = liveShare.getShareContentV3();
                    shareTitle = liveShare.getShareTitleV3();
                    shareLink = liveShare.getShareLinkV3();
                    shareLogo = liveShare.getShareLogoV3();
                    shareUrl(SHARE_MEDIA.QQ);

                } else {
                    ToastUtils.showShort("暂不能分享");
                }
            }
        } else if (postion == 2) {
            if (liveShare != null && !TextUtils.isEmpty(liveShare.getShareLinkV3()) && !TextUtils.isEmpty(liveShare.getShareTitleV3())) {
                shareContent = liveShare.getShareContentV3();
                shareTitle = liveShare.getShareTitleV3();
                shareLink = liveShare.getShareLinkV3();
                shareLogo = liveShare.getShareLogoV3();
                shareUrl(SHARE_MEDIA.WEIXIN);

            } else {
                ToastUtils.showShort("暂不能分享");
            }
        } else if (postion == 3) {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(getContext(), getActivity());
            } else {
                if (liveShare != null && !TextUtils.isEmpty(liveShare.getShareLinkV3()) && !TextUtils.isEmpty(liveShare.getShareTitleV3())) {
                    shareContent = liveShare.getShareContentV3();
                    shareTitle = liveShare.getShareTitleV3();
                    shareLink = liveShare.getShareLinkV3();
                    shareLogo = liveShare.getShareLogoV3();
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);

                } else {
                    ToastUtils.showShort("暂不能分享");
                }
            }
        } else if (postion == 4) {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(getContext(), getActivity());
            } else {
                if (productType == 3 || productType == 8) {
                    ToastUtils.showToast("暂无海报分享");

                } else {
                    if (liveShare != null && !TextUtils.isEmpty(liveShare.getLinkUrlPoster())) {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                        Intent intent = new Intent(playerActivity, WebHaiBaoActivity.class);
                        intent.putExtra("WedUrl", liveShare.getLinkUrlPoster());

                    } else {
                        ToastUtils.showShort("暂无海报分享");
                    }
                }
            }
        }
    }

    /**
     * Opens the system's app details settings page for this package; FLAG_ACTIVITY_NEW_TASK lets
     * it start from any context.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
        localIntent.setData(uri);
        context.startActivity(localIntent);
    }


    /**
     * Adds this product's effective-to-expiry window as a calendar event when both calendar
     * permissions are granted; otherwise it shows the permission request dialog. On success it
     * stores the reminder key, switches the status label to the on text and shows a toast. Callers
     * check beforehand that both times are non-empty.
     */
    public void ishaspermission() {
        boolean granted = XXPermissions.isGranted(getContext(), Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);

        if (granted) {
            // Both times are text converted to epoch milliseconds by TimeUtiles.
            long effTime = TimeUtiles.dateToMillis(data.getEffTime());
            long expTime = TimeUtiles.dateToMillis(data.getExpTime());
            int result = AppUtils.checkAndAddCalendarAccount(getContext());
            // The event is titled with the goods name and carries a fixed description and the
            // value 30.
            boolean eventAdded = AppUtils.insertCalendarEvent(getContext(), data.getGoodsName(), "前往“TOP论坛”APP观看", effTime, expTime, 30);

            if (eventAdded) {
                SharedPreferences.Editor edit = prefs.edit();
                // The key is appended with a trailing ";" so the ";"-bounded check in the status
                // switch can find it.
                edit.putString(Constant.HASTIXING, reminderIds + productKey + ";");
                // commit writes synchronously, so the key is saved before the label changes.
                edit.commit();
                if (statusView != null) {
                    statusView.setText("开播提醒已开启");

                }
                ToastUtils.showToast("日历提醒添加成功");


            }
        } else {
            DialogUtils.DialogPerssion(playerActivity, getContext(), "申请日历权限", "申请日历权限是为了您可以把直播开始时间添加到日程提醒。", new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
        }
    }

    /**
     * Inflates the layout and binds it at once through initView. viewCreated is set only after
     * that, so setUserVisibleHint skips its work until every view exists.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_db_layout, container, false);

        initView(view);
        viewCreated = true;
        return view;
    }

    /**
     * Unregisters from EventBus when the fragment is destroyed. The isRegistered check avoids
     * unregistering an instance that was never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows a pending points message once, then applies the top banner again from the kept
     * settings. Any exception is caught and printed so resuming continues.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (earnMark != null && !TextUtils.isEmpty(earnMark)) {
                ToastUtils.showToast(earnMark);

                earnMark = "";
            }
            if (topBottomInfo != null) {
                String topTextInfo = topBottomInfo.getTopText();
                if (!TextUtils.isEmpty(topTextInfo)) {
                    topLayout.setVisibility(View.VISIBLE);
                    if (topTextInfo.length() > 22) {
                        if (FloatWindow.get() != null) {
                            FloatWindow.get().updateY(1, 0.78f);
                        }
                    } else {
                        if (FloatWindow.get() != null) {
                            FloatWindow.get().updateY(1, 0.85f);
                        }
                    }
                    if (!TextUtils.isEmpty(topBottomInfo.getTopBgColor())) {
                        topLayout.setBackgroundColor(Color.parseColor(topBottomInfo.getTopBgColor()));
                    }
                    if (!TextUtils.isEmpty(topBottomInfo.getTopColor()) && topBottomInfo.getTopColor().contains("#")) {
                        topText.setTextColor(Color.parseColor(topBottomInfo.getTopColor()));
                    }
                    topText.setText(topBottomInfo.getTopText());
                    setDataColorForm(topBottomInfo.getTopText(), topText, topBottomInfo.getBoldColor());
                    topText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLinksUtil.getlinkport(topBottomInfo.getRouteUrl(), getContext());
                        }
                    });
                    topClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topLayout.setVisibility(View.GONE);
                            if (FloatWindow.get() != null) {
                                FloatWindow.get().updateY(1, 0.83f);
                            }
                        }
                    });
                } else {
                    topLayout.setVisibility(View.GONE);
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().updateY(1, 0.83f);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers for EventBus each time the fragment starts; the check keeps a restart from
     * registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Binds a new TopLiveGoodsBean JSON string the same way bindData binds the argument, replacing
     * the lesson adapter and click handlers. It writes to views directly, so it must not be called
     * before initView has run.
     */
    public void setData(String json) {
        goodsBean = new Gson().fromJson(json, TopLiveGoodsBean.class);
        data = goodsBean.getData();
        liveShare = data.getLiveShare();
        hasRights = data.isHasRights();
        productType = data.getProductType();
        goodsStatus = data.getGoodsStatus();
        goodsStatusDesc = data.getGoodsStatusDesc();
        giftOffText = data.getGiftOffText();
        giftSwitch = data.isGiftSwitch();
        currentChecked = data.getCurrentChecked();
        int productId = data.getProductId();
        int goodsId = data.getGoodsId();
        // Same joined key as in bindData, so the reminder check uses the same format.
        productKey = productId + "" + goodsId;
        statusView.setText(goodsStatusDesc + "");
        contentTitle.setText(data.getGoodsName() + "");
        authorName.setText(data.getAuthorName() + "");
        checkTimes.setText(data.getWatchDesc() + "");
        if (data.getIsLike() == 1) {
            collected = true;
            collectButton.setText("已收藏");
            collectButton.setTextColor(getContext().getResources().getColor(R.color.textf36A0C));
            collectButton.setSelected(true);
        } else {
            collected = false;
            collectButton.setText("收藏");
            collectButton.setTextColor(getContext().getResources().getColor(R.color.text666));
            collectButton.setSelected(false);
        }
        Glide.with(getContext())
                .load(data.getAuthorAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top_logo)
                        .error(R.mipmap.top_logo))
                .into(authorAvatar);
        topBottomInfo = data.getTopBottomTextInfo();
        if (topBottomInfo != null) {
            String topTextInfo = topBottomInfo.getTopText();
            if (!TextUtils.isEmpty(topTextInfo)) {
                topLayout.setVisibility(View.VISIBLE);
                if (topTextInfo.length() > 22) {
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().updateY(1, 0.78f);
                    }
                } else {
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().updateY(1, 0.8f);
                    }
                }
                if (!TextUtils.isEmpty(topBottomInfo.getTopBgColor())) {
                    topLayout.setBackgroundColor(Color.parseColor(topBottomInfo.getTopBgColor()));
                }
                if (!TextUtils.isEmpty(topBottomInfo.getTopColor()) && topBottomInfo.getTopColor().contains("#")) {
                    topText.setTextColor(Color.parseColor(topBottomInfo.getTopColor()));
                }
                topText.setText(topBottomInfo.getTopText());
                setDataColorForm(topBottomInfo.getTopText(), topText, topBottomInfo.getBoldColor());
                topText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppLinksUtil.getlinkport(topBottomInfo.getRouteUrl(), getContext());
                    }
                });
                topClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topLayout.setVisibility(View.GONE);
                        if (FloatWindow.get() != null) {
                            FloatWindow.get().updateY(1, 0.83f);
                        }
                    }
                });
            } else {
                topLayout.setVisibility(View.GONE);

                if (FloatWindow.get() != null) {
                    FloatWindow.get().updateY(1, 0.83f);
                }
            }
        }
        switch (goodsStatus) {
            case 0:
            case 1:

                statusView.setText(goodsStatusDesc + "");
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
                break;
            case 2:
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                statusView.setText(goodsStatusDesc + "");
                break;
            case 3:
            case 4:
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                if ((";" + reminderIds).contains(";" + productKey + ";")) {
                    statusView.setText("开播提醒已开启");

                } else {
                    statusView.setText("开播提醒未开启");

                }
                break;
            case 5:
                statusView.setText(goodsStatusDesc + "");
                statusView.setTextColor(getContext().getResources().getColor(R.color.text666));

                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.textfff));
                break;
            case 6:
                statusView.setText(goodsStatusDesc + "");
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.bgFE7700));
                break;
            default:
                statusView.setText(goodsStatusDesc + "");
                statusView.setTextColor(getContext().getResources().getColor(R.color.textfff));
                statusView.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
                break;
        }
        if (!TextUtils.isEmpty(data.getProductIntroDesc())) {
            introButton.setVisibility(View.VISIBLE);
        } else {
            introButton.setVisibility(View.GONE);
        }

        courseList = data.getLiveCourseList();
        Map<String, List<TopLiveGoodsBean.DataBean.LiveCourseListBean>> maps = new HashMap<>();
        for (TopLiveGoodsBean.DataBean.LiveCourseListBean liveCourseListBean : courseList) {
            String categoryName = liveCourseListBean.getCategoryName();
            if (maps.containsKey((categoryName))) {
                List<TopLiveGoodsBean.DataBean.LiveCourseListBean> orDefault = maps.get(categoryName);
                orDefault.add(liveCourseListBean);
            } else {
                List<TopLiveGoodsBean.DataBean.LiveCourseListBean> list = new ArrayList<>();
                list.add(liveCourseListBean);
                maps.put(categoryName, list);
            }
        }
        Set<String> strings = maps.keySet();
        Iterator<String> iterator = strings.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            List<TopLiveGoodsBean.DataBean.LiveCourseListBean> liveCourseListBeans = maps.get(next);
            liveCourseListBeans.get(0).setShowTitle(true);
        }
        if (!TextUtils.isEmpty(currentChecked)) {
            int intcurrentChecked = Integer.parseInt(currentChecked);
            for (int i = 0; i < courseList.size(); i++) {
                if (intcurrentChecked == courseList.get(i).getItemId()) {
                    courseList.get(i).setIsclicked(true);

                } else {
                    courseList.get(i).setIsclicked(false);

                }

            }
        } else {
            if (courseList.size() > 0) {
                courseList.get(0).setIsclicked(true);

            }
        }
        // Same guess-list steps as bindData, but setList is called only when the list is not
        // empty, so an empty reply leaves the adapter's old rows hidden but still loaded.
        guessList.clear();
        guessList.addAll(data.getGuessBlueList());
        if (!TextUtils.isEmpty(data.getGuessListIntro())) {
            guessIntroView.setVisibility(View.VISIBLE);
            guessIntroView.setText(data.getGuessListIntro());
        } else {
            guessIntroView.setVisibility(View.GONE);
        }
        guessTitle.setText(data.getGuessListTitle() + "");
        if (data.getGuessListType() == 1) {
            footerHint.setVisibility(View.VISIBLE);
        } else {
            footerHint.setVisibility(View.GONE);
        }
        if (guessList.size() > 0) {
            guessLayout.setVisibility(View.VISIBLE);
            footerAdapter.setList(guessList);
        } else {
            guessLayout.setVisibility(View.GONE);
        }
        // The new adapter replaces the old one, so flags set in the previous courseList no longer
        // show.
        playBackdapter = new DBCourseListViewAdapter(courseList, LayoutInflater.from(getContext()), getContext(), 0, hasRights);
        courseListView.setAdapter(playBackdapter);
        courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                int targetIndex = index - 1;

                playerActivity.refresh = false;
                // 表头和表尾不对应课程
                if (targetIndex >= 0 && targetIndex < courseList.size()) {
                    if (courseList.get(targetIndex).getItemFree() >= 2) {
                        if (hasRights) {
                            courseList.get(currentIndex).setBreakPoint(playerActivity.videoView.getCurrentPosition() / 1000);
                            EventBus.getDefault().post(new PosEvent(targetIndex));
                            for (int i = 0; i < courseList.size(); i++) {
                                if (i == targetIndex) {
                                    courseList.get(i).setIsclicked(true);

                                } else {
                                    courseList.get(i).setIsclicked(false);

                                }

                            }
                            playBackdapter.notifyDataSetChanged();
                        } else {
                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {

                                ToastUtils.showToast("请先购买");
                            } else {

                                ToastUtils.showToast("请先登录");
                            }
                        }
                    } else {
                        courseList.get(currentIndex).setBreakPoint(playerActivity.videoView.getCurrentPosition() / 1000);
                        EventBus.getDefault().post(new PosEvent(targetIndex));
                        for (int i = 0; i < courseList.size(); i++) {
                            if (i == targetIndex) {
                                courseList.get(i).setIsclicked(true);

                            } else {
                                courseList.get(i).setIsclicked(false);

                            }

                        }
                        playBackdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (goodsStatus == 2 || goodsStatus == 6) {
                            if (productType == 13) {
                                Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                intent.putExtra("goodsIds", data.getGoodsId() + "");
                                intent.putExtra("orderType", 1);
                                intent.putExtra("priceId", 0);
                                intent.putExtra("productId", data.getProductId());
                                // Unlike bindData, these order intents carry "tag" "hide" while a
                                // floating window is showing.
                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                    intent.putExtra("tag", "hide");
                                }
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                intent.putExtra("goodsIds", data.getGoodsId() + "");
                                intent.putExtra("orderType", 1);
                                intent.putExtra("priceId", 0);
                                intent.putExtra("productId", data.getProductId());
                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                    intent.putExtra("tag", "hide");
                                }
                                startActivity(intent);
                            }
                        } else if (goodsStatus == 3) {
                            if (!TextUtils.isEmpty(data.getEffTime()) && !TextUtils.isEmpty(data.getExpTime())) {
                                ishaspermission();
                            } else {
                                ToastUtils.showToast("暂无有效时间");
                            }
                        }
                    } else {
                        ToastUtils.showToast("请先登录");
                    }
                }
            }
        });
    }

    /**
     * Applies the banner again each time the fragment becomes visible to the user, as onResume
     * does.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Both checks are needed: the hint can change before onCreateView, when the banner views
        // are still null.
        if (getUserVisibleHint() && viewCreated) {
            if (topBottomInfo != null) {
                String topTextInfo = topBottomInfo.getTopText();
                if (!TextUtils.isEmpty(topTextInfo)) {
                    topLayout.setVisibility(View.VISIBLE);
                    if (topTextInfo.length() > 22) {
                        if (FloatWindow.get() != null) {
                            FloatWindow.get().updateY(1, 0.78f);
                        }
                    } else {
                        if (FloatWindow.get() != null) {
                            FloatWindow.get().updateY(1, 0.85f);
                        }
                    }
                    if (!TextUtils.isEmpty(topBottomInfo.getTopBgColor())) {
                        topLayout.setBackgroundColor(Color.parseColor(topBottomInfo.getTopBgColor()));
                    }
                    if (!TextUtils.isEmpty(topBottomInfo.getTopColor()) && topBottomInfo.getTopColor().contains("#")) {
                        topText.setTextColor(Color.parseColor(topBottomInfo.getTopColor()));
                    }
                    topText.setText(topBottomInfo.getTopText());
                    setDataColorForm(topBottomInfo.getTopText(), topText, topBottomInfo.getBoldColor());
                    topText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLinksUtil.getlinkport(topBottomInfo.getRouteUrl(), getContext());
                        }
                    });
                    topClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topLayout.setVisibility(View.GONE);
                            if (FloatWindow.get() != null) {
                                FloatWindow.get().updateY(1, 0.83f);
                            }
                        }
                    });
                } else {
                    topLayout.setVisibility(View.GONE);
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().updateY(1, 0.83f);
                    }
                }
            }
        }
    }
    /**
     * Reports the share for points, then shares the link, title, description and logo to the given
     * platform. Without a link or title it only shows a toast, and any exception shows the same
     * toast.
     */
    public void shareUrl(SHARE_MEDIA type) {
        try {

            // The points request is sent before the link check, so it goes out even when nothing
            // is shared.
            earnPointsByShare5(data.getGoodsId(), data.getProductId());
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle)) {
                UMWeb umWeb = new UMWeb(shareLink);
                umWeb.setTitle(shareTitle);
                umWeb.setThumb(new UMImage(getContext(), R.mipmap.top_logo));
                umWeb.setThumb(new UMImage(getContext(), shareLogo));
                umWeb.setDescription(shareContent);
                new ShareAction(getActivity())
                        .withMedia(umWeb)
                        .setPlatform(type)
                        .setCallback(shareListener)
                        .share();
            } else {
                ToastUtils.showShort("暂不能分享");
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("暂不能分享");
        }


    }

    /**
     * Share callbacks: start and result do nothing, errors show a toast only while a context
     * exists, and cancel shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (getContext() != null) {
                // Messages containing "2008" get a fixed not-installed toast; any other message is
                // shown as it is, for a long duration.
                if (t.getMessage().contains("2008")) {
                    ToastUtils.showToast("分享失败，您没有安装该应用~");
                } else {
                    Toast.makeText(getContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("取消了");

        }
    };

}
