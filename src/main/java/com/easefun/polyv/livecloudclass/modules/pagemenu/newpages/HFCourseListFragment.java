/*
 * Builds the course-list page of the live player. It shows a top banner that can be closed, a
 * status button that opens an order page or adds a calendar reminder, a header with author details
 * and collect, gift, share and intro actions, and a list of course videos grouped by category.
 * onActivityCreated keeps the host PLVLCCloudClassActivity and runs initView, which finds the
 * banner views, reads the stored reminder keys and calls getData to fill the page from the
 * fragment arguments. setData later refills the same views from a JSON string and a list passed
 * in. Both methods share dataBean, liveCourseList, hasRights and the cached list header. A tap on
 * a course stores the current video's breakpoint in its list item and asks the activity to play
 * the tapped one.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newpages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.CountUtil1;
import com.easefun.polyv.livecloudclass.modules.data.DaoDuActivity;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.EventBusTopBean;
import com.easefun.polyv.livecloudclass.modules.data.ShoucangBean;
import com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.CoursePlayBackdapter;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.LiveIntroListAdapter;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newui.ZBLivePayOrderActivity;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newutils.TimeUtiles;
import com.easefun.polyv.livecloudclass.modules.widget.PullToRefreshRecyclerView;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//HF的播放页

public class HFCourseListFragment extends Fragment {
    /**
     * Banner settings from the goods data; the banner click handlers read this field when tapped,
     * so they always use the data set most recently.
     */
    TopLiveGoodsBean.DataBean.TopBottomTextInfoDTO bottomTextInfo;

    int type = 0;
    /**
     * The course items shown in the list; adapter clicks change their selected flag and breakpoint
     * in place, so this list holds the playback state between taps.
     */
    public List<TopLiveGoodsBean.DataBean.LiveCourseListBean> liveCourseList;
    /**
     * Adapter for liveCourseList; a new one is built on every fill, and the click handler calls
     * notifyDataSetChanged on the adapter that this field holds at that moment.
     */
    public CoursePlayBackdapter playBackdapter;
    /**
     * Root view inflated once in onCreateView and reused, so every findViewById in this class
     * searches the same layout.
     */
    private View view;
    private View popwview;
    /**
     * Host activity, cast in onActivityCreated; course taps read and write its playingPoint and
     * player position, so the fragment only works inside PLVLCCloudClassActivity.
     */
    private PLVLCCloudClassActivity activity;
    private String shareTitleV3, shareContentV3, shareLinkV3, shareLogoV3;
    private TopLiveGoodsBean.DataBean dataBean;
    private ImageView ivImag;
    private TextView contenttitle, tvAuthorName, checktimes, tv_xiazai, tv_maizeng, tv_shoucang, tv_jianjie;
    /**
     * Video URL of the course to mark as selected, or empty to mark the first course.
     */
    private String currentChecked;
    private PopupWindow popupWindow;
    /**
     * Whether taps on a course may switch playback; if false, a purchase toast is shown instead.
     */
    private boolean hasRights;

    RelativeLayout rl_top;
    TextView tv_top;
    ImageView iv_top;
    /**
     * Status code from the goods data; it chooses the button colours and text and what a tap on
     * tv_quanyi does.
     */
    private int goodsStatus;
    private String goodsStatusDesc;
    private TextView tv_quanyi;
    private SharedPreferences sharedPreferences;
    /**
     * Cached copy of the stored reminder keys, in the form "key;key;"; ishaspermission appends to
     * it.
     */
    private String hasTiXing;
    /**
     * Reminder key of the current goods, built from productId and goodsId.
     */
    private String tiXing;
    /**
     * Header view added to the course list; kept so a later fill writes into the header already
     * shown and does not add a second one.
     */
    private View courseHeadView;

    /**
     * Fills the whole page from the fragment arguments; it needs view, rl_top, tv_top, iv_top,
     * tv_quanyi, sharedPreferences and activity to be set first, which initView does before
     * calling it.
     */
    private void getData() {
        Bundle arguments = getArguments();
        // JSON text for the whole goods response, parsed with Gson below; a missing argument or a
        // response with no data object throws before any view is touched.
        String course = arguments.getString("CourseList");
        // The course list comes as a Serializable argument apart from the JSON; the loops further
        // down need it to be non-null.
        liveCourseList = (List<TopLiveGoodsBean.DataBean.LiveCourseListBean>) arguments.getSerializable("playBackList");
        TopLiveGoodsBean topLiveGoodsBean = new Gson().fromJson(course, TopLiveGoodsBean.class);
        dataBean = topLiveGoodsBean.getData();
        currentChecked = dataBean.getCurrentChecked();
        hasRights = dataBean.isHasRights();
        // The two ids are joined as text, so productId 12 and goodsId 34 give the key "1234".
        // This key is what gets looked up in the stored reminder string.
        tiXing = "" + dataBean.getProductId() + dataBean.getGoodsId();
        // getInt returns 0 when no replayType argument was passed.
        replayType = arguments.getInt("replayType");
        bottomTextInfo = dataBean.getTopBottomTextInfo();

        // If there is no banner info, rl_top keeps whatever visibility the layout gives it; only
        // an empty top text hides it here.
        if (bottomTextInfo != null) {
            String topText = bottomTextInfo.getTopText();
            if (!TextUtils.isEmpty(topText)) {
                rl_top.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bottomTextInfo.getTopBgColor())) {
                    // Color.parseColor throws IllegalArgumentException on a value it cannot read,
                    // and nothing in getData catches it at this point.
                    rl_top.setBackgroundColor(Color.parseColor(bottomTextInfo.getTopBgColor()));
                }
                if (!TextUtils.isEmpty(bottomTextInfo.getTopColor())) {
                    // The text colour is applied only when the value holds a "#", so a plain
                    // colour name never reaches Color.parseColor here.
                    if (bottomTextInfo.getTopColor().contains("#")) {
                        tv_top.setTextColor(Color.parseColor(bottomTextInfo.getTopColor()));
                    }
                }
                // The plain text goes in first, so if setDataColorForm throws and catches the
                // error, the banner still shows the text with its "#" marks.
                tv_top.setText(bottomTextInfo.getTopText());
                setDataColorForm(bottomTextInfo.getTopText(), tv_top, bottomTextInfo.getBoldColor());
                tv_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The route URL is read at tap time from the current bottomTextInfo, so it
                        // follows the newest data.
                        AppLinksUtilZB.getlinkport(bottomTextInfo.getRouteUrl(), getContext());
                    }
                });
                iv_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing only hides the banner; the next fill shows it again if the top
                        // text is still non-empty.
                        rl_top.setVisibility(View.GONE);

                    }
                });
            } else {
                rl_top.setVisibility(View.GONE);
            }
        }
        goodsStatus = dataBean.getGoodsStatus();
        goodsStatusDesc = dataBean.getGoodsStatusDesc();

        // Each status gets its own colours: 0, 1 and any unlisted value use the grey background, 2
        // and 3/4 use the blue one, 5 uses a white background with grey text, and 6 uses the
        // orange one. All except 3 and 4 show goodsStatusDesc.
        if (goodsStatus == 0 || goodsStatus == 1) {
            tv_quanyi.setText("" + goodsStatusDesc);
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
        } else if (goodsStatus == 2) {
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
            tv_quanyi.setText("" + goodsStatusDesc);
        } else if (goodsStatus == 5) {
            tv_quanyi.setText("" + goodsStatusDesc);
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.text666));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.textfff));
        } else if (goodsStatus == 6) {
            tv_quanyi.setText("" + goodsStatusDesc);
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.bgFE7700));
        } else if (goodsStatus == 3 || goodsStatus == 4) {
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            // For 3 and 4 the text reflects the stored reminder list rather than goodsStatusDesc;
            // for example, stored "1234;" and tiXing "1234" give the "on" text.
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
            //开播提醒
            if (isTiXingAdded()) {
                tv_quanyi.setText("开播提醒已开启");

            } else {
                tv_quanyi.setText("开播提醒未开启");
            }
        } else {
            tv_quanyi.setText("" + goodsStatusDesc);
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
        }

        // Taps act only when AppUtils.isFastClick() returns true and the stored login flag is set.
        // Status 2 or 6 opens the order page, status 3 adds a reminder if none is stored, and
        // other statuses do nothing on tap.
        tv_quanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isFastClick()) {
                        Boolean isLogin = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (isLogin) {
                            SPUtils.get(Constant.LoginBladeAuth, "");
                            // The order page gets the goods id as a string, orderType 1 and
                            // priceId 0; the gift button below uses orderType 4 for the same page.
                            if (goodsStatus == 2 || goodsStatus == 6) {
                                Intent intent1 = new Intent(getContext(), ZBLivePayOrderActivity.class);
                                intent1.putExtra("goodsIds", dataBean.getGoodsId() + "");
                                intent1.putExtra("orderType", 1);
                                intent1.putExtra("priceId", 0);
                                intent1.putExtra("productId", dataBean.getProductId());
                                //小窗显示中，关闭小窗
                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                    intent1.putExtra("tag", "hide");
                                }
                                startActivity(intent1);
                            } else if (goodsStatus == 3 && !isTiXingAdded()) {
                                if (!TextUtils.isEmpty(dataBean.getEffTime())) {
                                    if (!TextUtils.isEmpty(dataBean.getExpTime())) {
                                        ishaspermission();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast("请先登录");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // These stay null if the try block fails before the header lookups, and the listener and
        // adapter steps after the try use them.
        PullToRefreshRecyclerView listView = null;
        View headView = null;
        RadioButton tvFenxiang = null;
        try {
            // Groups the courses by category name so the first course of each group can show the
            // category title. For example, [A1, A2, B1] gives A1 and B1 a title. A null category
            // is a valid HashMap key and forms its own group.
            Map<String, List<TopLiveGoodsBean.DataBean.LiveCourseListBean>> vedioListMap = new HashMap<>();
            for (TopLiveGoodsBean.DataBean.LiveCourseListBean vedioBean : liveCourseList) {
                String key = vedioBean.getCategoryName(); // 获取键
                if (vedioListMap.containsKey(key)) {
                    List<TopLiveGoodsBean.DataBean.LiveCourseListBean> group1 = vedioListMap.get(key);
                    group1.add(vedioBean);
                } else {
                    List<TopLiveGoodsBean.DataBean.LiveCourseListBean> group = new ArrayList<>();
                    group.add(vedioBean);
                    vedioListMap.put(key, group);
                }
            }
            //遍历key
            for (String name : vedioListMap.keySet()) {
                // Flags are only ever set to true here; an item flagged by an earlier fill keeps
                // its flag.
                vedioListMap.get(name).get(0).setShowTitle(true);
            }
            listView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
            // The header already added to the list is reused, so the fields here point at the
            // header that is shown.
            headView = courseHeadView != null ? courseHeadView : getLayoutInflater().inflate(R.layout.hfhead_dbcourse_layout, null);
            ivImag = headView.findViewById(R.id.iv_imag);
            tv_xiazai = headView.findViewById(R.id.tv_xiazai);
            tv_maizeng = headView.findViewById(R.id.tv_maizeng);
            tv_shoucang = headView.findViewById(R.id.tv_shoucang);
            tvFenxiang = headView.findViewById(R.id.tv_fenxiang);
            contenttitle = headView.findViewById(R.id.contenttitle);
            tvAuthorName = headView.findViewById(R.id.tv_author_name);
            checktimes = headView.findViewById(R.id.checktimes);
            tv_jianjie = headView.findViewById(R.id.tv_jianjie);
            contenttitle.setText("" + dataBean.getGoodsName());
            tvAuthorName.setText("" + dataBean.getAuthorName());
            checktimes.setText("" + dataBean.getWatchDesc());
            // The avatar loads on its own through Glide; top11 shows until it arrives.
            Glide.with(getContext()).load(dataBean.getAuthorAvatar()).apply(new RequestOptions().placeholder(R.drawable.top11)).into(ivImag);

            // The intro button only shows when there is intro text, though the dialog it opens
            // also lists introList and the small picture.
            if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                tv_jianjie.setVisibility(View.VISIBLE);
            } else {
                tv_jianjie.setVisibility(View.GONE);
            }

            // isLiked mirrors the server's isLike so the collect button knows whether its next tap
            // sends like=0 or like=1.
            if (dataBean.getIsLike() == 1) {
                isLiked = true;
                tv_shoucang.setText("已收藏");
                tv_shoucang.setTextColor(getResources().getColor(R.color.textf36A0C));
                tv_shoucang.setSelected(true);
            } else {
                isLiked = false;
                tv_shoucang.setText("收藏");
                tv_shoucang.setTextColor(getResources().getColor(R.color.text666));
                tv_shoucang.setSelected(false);
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        tv_xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Download is not offered; the button only shows a toast.
                ToastUtils.showToast("暂不支持下载");
            }
        });
        tv_maizeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isFastClick()) {
                        Boolean isLogin = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (!isLogin) {
                            ToastUtils.showToast("请先登录");
                        } else {
                            // With the gift switch off, the server's giftOffText is shown; adding
                            // "" turns a null text into "null" rather than throwing.
                            if (!dataBean.isGiftSwitch()) {
                                ToastUtils.showToast(dataBean.getGiftOffText() + "");
                            } else {
                                Intent intent1 = new Intent(getContext(), ZBLivePayOrderActivity.class);
                                intent1.putExtra("goodsIds", dataBean.getGoodsId() + "");
                                intent1.putExtra("orderType", 4);
                                intent1.putExtra("priceId", 0);
                                intent1.putExtra("productId", dataBean.getProductId());
                                //小窗显示中，关闭小窗
                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                    intent1.putExtra("tag", "hide");
                                }

                                startActivity(intent1);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isFastClick()) {
                        Boolean isLogin = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (!isLogin) {
                            ToastUtils.showShort("请先登录");
                        } else {
                            // Share fields are copied into the fragment fields because goshare and
                            // shareUrl read them from there; a null liveShare does nothing, with
                            // no toast.
                            TopLiveGoodsBean.DataBean.LiveShareBean liveShare = dataBean.getLiveShare();
                            if (liveShare != null) {
                                shareContentV3 = liveShare.getShareContentV3();
                                shareTitleV3 = liveShare.getShareTitleV3();
                                shareLinkV3 = liveShare.getShareLinkV3();
                                shareLogoV3 = liveShare.getShareLogoV3();
                                // Link and title are both required; content and logo may be empty.
                                if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3)) {
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无内容");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the opposite of the current state: like=0 when collected, like=1 when not.
                // The button only changes after the server answers with code 200.
                if (AppUtils.isFastClick()) {
                    if (isLiked) {
                        toShoucang(dataBean.getGoodsId(), 0, dataBean.getProductId());
                    } else {
                        toShoucang(dataBean.getGoodsId(), 1, dataBean.getProductId());
                    }
                }
            }
        });

        tv_jianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //布局
                    View viewNow = getLayoutInflater().inflate(R.layout.hfdialog_zhuanti, null);
                    PullToRefreshRecyclerView recyclerView = (PullToRefreshRecyclerView) viewNow.findViewById(R.id.recyclerview);
                    ImageView ivClose = (ImageView) viewNow.findViewById(R.id.iv_close_dia);

                    // DialogUtils.ShowDialog315 wraps viewNow; the window is shaped only after
                    // show(), because the attributes are set on the shown window.
                    Dialog builder = DialogUtils.ShowDialog315(viewNow, getContext());
                    //Recycler数据处理
                    View headView = getLayoutInflater().inflate(R.layout.zbhead_zhuanti_layout, null);
                    ImageView ivdaodu = headView.findViewById(R.id.iv_daodu);
                    TextView tvHeadInfo = headView.findViewById(R.id.tv_head_info);
                    TextView tvDjDaodu = headView.findViewById(R.id.tv_dianji);
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tvHeadInfo.setVisibility(View.VISIBLE);
                        tvHeadInfo.setText("" + dataBean.getProductIntroDesc());
                    } else {
                        tvHeadInfo.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                        tvDjDaodu.setVisibility(View.VISIBLE);
                        ivdaodu.setVisibility(View.VISIBLE);
                        // The small picture appears in the dialog header; tapping the text next to
                        // it opens DaoDuActivity with the full picture.
                        AppUtils.LoadInterImage(getContext(), dataBean.getProductIntroSmallPic(), ivdaodu);
                    } else {
                        tvDjDaodu.setVisibility(View.GONE);
                        ivdaodu.setVisibility(View.GONE);
                    }
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                        }
                    });

                    List<TopLiveGoodsBean.DataBean.IntroListBean> introList = dataBean.getIntroList();
                    // This local adapter only lives inside the dialog and does not replace the
                    // playBackdapter field.
                    LiveIntroListAdapter playBackdapter = new LiveIntroListAdapter(getActivity(), introList, LayoutInflater.from(getActivity()));

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setPullRefreshEnabled(false);
                    recyclerView.setLoadMoreEnabled(false);
                    // The recycler was just inflated, so the header goes in once at index 0, and
                    // clicked positions start at 1 for the first intro item.
                    if (recyclerView.getHeadersCount() == 0) {
                        recyclerView.addHeaderView(headView);
                    }
                    recyclerView.setAdapter(playBackdapter);
                    playBackdapter.setOnitemClickLintener(new LiveIntroListAdapter.OnitemClick() {
                        @Override
                        public void onItemClick(int position) {
                            // 列表有一个头部，位置减一
                            EventBus.getDefault().post(new EventBusTopBean(introList.get(position - 1).getProductIntroVid(), "vedio", position - 1));

                        }
                    });

                    tvDjDaodu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                            try {
                                Intent intent1 = new Intent(getContext(), DaoDuActivity.class);
                                intent1.putExtra("guidePicture", dataBean.getProductIntroPic());

                                startActivity(intent1);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                    builder.show();
                    Window window = builder.getWindow();
                    window.setGravity(Gravity.BOTTOM);
//设置边距为0
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
//        设置宽度为屏宽, 靠近屏幕底部。
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // Fixed height of 1700 pixels and full width, with the dialog at the bottom
                    // edge of the screen.
                    lp.height = 1700;

//        最后把这些属性设置给窗口
                    window.setAttributes(lp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });//new一个布局管理器


        // The layout manager and adapter are set again on every fill, so a refill shows the new
        // list from the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());


        //设置为竖直排布
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        //标记当前选中的视频
        if (!TextUtils.isEmpty(currentChecked)) {
            for (int i = 0; i < liveCourseList.size(); i++) {
                if (currentChecked.equals(liveCourseList.get(i).getVideoUrl())) {
                    liveCourseList.get(i).setIsclicked(true);
                } else {
                    liveCourseList.get(i).setIsclicked(false);
                }
            }
        } else {
            if (liveCourseList.size() > 0) {
                liveCourseList.get(0).setIsclicked(true);
            }
        }

        // A fresh list has no header, so the first fill adds headView and keeps it; later fills
        // find one header and only refill the kept view.
        if (listView.getHeadersCount() == 0) {
            listView.addHeaderView(headView);
            courseHeadView = headView;
        }

        playBackdapter = new CoursePlayBackdapter(liveCourseList, LayoutInflater.from(getContext()), getActivity());
        listView.setAdapter(playBackdapter);
        playBackdapter.setOnitemClickLintener(new CoursePlayBackdapter.OnitemClick() {
            @Override
            public void onItemClick(int playingPoint) {
                try {
                    if (hasRights) {
                        // Switching to a course only happens when the user has rights; a tap on
                        // the course already playing changes nothing.
                        activity.IsReFresh = false;
                        if (playingPoint != activity.playingPoint) {
                            //保存当前播放视频的断点
                            int position = activity.mediaLayout.getVideoCurrentPosition();   //单位ms
                            // The player position is in milliseconds; it is passed with 1000 to
                            // CountUtil1.divint, and the result is stored on the course that was
                            // playing until now.
                            int breakPoint = CountUtil1.divint(position, 1000, 0);
                            liveCourseList.get(activity.playingPoint).setBreakPoint(breakPoint);
                            // playingPoint is updated before checkToken, so checkToken gets the
                            // new index and the breakpoint saved the last time this course was
                            // left, or its initial one.
                            activity.playingPoint = playingPoint;
                            activity.checkToken(activity.playingPoint, liveCourseList.get(activity.playingPoint).getChannelId(), liveCourseList.get(activity.playingPoint).getVideoUrl(), liveCourseList.get(activity.playingPoint).getBreakPoint());
                            // Exactly one course, the new playing one, ends up marked, and
                            // notifyDataSetChanged redraws the list with that mark.
                            for (int i = 0; i < liveCourseList.size(); i++) {

                                if (i == activity.playingPoint) {

                                    liveCourseList.get(i).setIsclicked(true);

                                } else {
                                    liveCourseList.get(i).setIsclicked(false);
                                }
                            }

                            playBackdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast("请购买后观看完整课程");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Current collect state, set from isLike on each fill and after each successful collect call.
     */
    private boolean isLiked = false;
    private int replayType;

    /**
     * Callback for share results; only a cancel shows a toast, while start, success and error are
     * ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("取消了");
        }
    };

    /**
     * Builds a new share popup each time: each platform button closes the popup and then shares,
     * and cancel only closes it.
     */
    private void goshare() {

        popwview = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);


        TextView tvQq = popwview.findViewById(R.id.tv_qq);
        TextView tv_wx = popwview.findViewById(R.id.tv_wx);
        TextView tv_pyq = popwview.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popwview.findViewById(R.id.tv_quxiao);
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });

        // initPopupWindow must run before backgroundAlpha, because backgroundAlpha adds the
        // dismiss listener to this popupWindow.
        initPopupWindow();
        popupWindow.showAtLocation(popwview, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity while the popup shows; the listener puts it back to 1
        // on any dismiss.
        backgroundAlpha(0.5f);
    }

    /**
     * Shares the link card from the share fields to one platform; it checks link and title again,
     * so a call without them does nothing.
     */
    public void shareUrl(SHARE_MEDIA platform) {

        try {
            if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3)) {
                UMWeb web = new UMWeb(shareLinkV3);
                web.setTitle(shareTitleV3);//标题
                // Two thumbnails are set; the second uses the logo URL from liveShare.
                web.setThumb(new UMImage(getContext(), R.drawable.top1));  //缩略图
                web.setThumb(new UMImage(getContext(), shareLogoV3));  //缩略图
                web.setDescription(shareContentV3);//描述


                // Any exception while building or sending the share is caught and shown as a
                // "cannot share" toast.
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(platform)
                        .setCallback(shareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }


    /**
     * The popup spans the full width and wraps its content. Focus plus a background drawable lets
     * an outside touch or the back key close it, and that also runs the alpha-restoring listener.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(popwview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);


        //设置出入动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Runs once from onActivityCreated; the banner and status views must be found before getData,
     * which writes to them.
     */
    private void initView() {
        rl_top = view.findViewById(R.id.rl_top);
        tv_top = view.findViewById(R.id.tv_top);
        iv_top = view.findViewById(R.id.iv_top);
        // The reminder keys are read once here. ishaspermission appends to this cached copy and
        // keeps it current, so a later write builds on every key added so far.
        sharedPreferences = activity.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        hasTiXing = sharedPreferences.getString(Constant.HASTIXING, "");
        tv_quanyi = view.findViewById(R.id.tv_quanyi);
        getData();
    }

    /**
     * 去掉文字中的#，并把#包裹的部分设为bordColor颜色
     */

    private void setDataColorForm(String desc, TextView dataTv, String bordColor) {
        try {
            // Text with a single unpaired "#" still loses it but gets no colour span.
            if (desc.contains("#")) {
                String substring = desc.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                Pattern compile = Pattern.compile("(#.+?#)");
                Matcher matcher = compile.matcher(desc);
                while (matcher.find()) {
                    String var = matcher.group(0);
                    int index = desc.indexOf(var);
                    String substring1 = var.replaceFirst("#", "");
                    String realVar = substring1.replaceFirst("#", "");
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    // A bordColor that Color.parseColor cannot read throws here, so the catch
                    // leaves the text that was set before the call.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(bordColor)), index, index + realVar.length(), 0);
                }
                dataTv.setText(spannableString);
            } else {
                dataTv.setText(desc);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends goodsId, like flag and productId; flag 0 removes the item from the collection and 1
     * adds it, and the button state is only changed in onSuccess.
     */
    private void toShoucang(int goodsId, int flag, int productId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("like", flag);
        map.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .Shoucang(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        ShoucangBean shoucangBean = new Gson().fromJson(response, ShoucangBean.class);
                        // Code 200 confirms the change and also sets the stored login flag; any
                        // code other than 200 and 401 shows the server message, and 401 shows
                        // nothing.
                        if (shoucangBean.getCode() == 200) {
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            try {
                                ToastUtils.showToast(shoucangBean.getMsg());
                                if (flag == 0) {
                                    isLiked = false;
                                    tv_shoucang.setText("收藏");
                                    // The reply can arrive after the fragment has left its
                                    // activity, when getContext() is null, so the colour is only
                                    // set when a context exists.
                                    if (getContext() != null) {
                                        tv_shoucang.setTextColor(getContext().getResources().getColor(R.color.text666));
                                    }
                                    tv_shoucang.setSelected(false);
                                } else {
                                    isLiked = true;
                                    tv_shoucang.setText("已收藏");
                                    if (getContext() != null) {
                                        tv_shoucang.setTextColor(getContext().getResources().getColor(R.color.textf36A0C));
                                    }
                                    tv_shoucang.setSelected(true);
                                }
                            } catch (Resources.NotFoundException e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else if (shoucangBean.getCode() != 401) {
                            ToastUtils.showToast(shoucangBean.getMsg());
                        }
                    }

                });
    }

    /**
     * 设置popuwindow 背景透明度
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
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * Opens this app's system details page; FLAG_ACTIVITY_NEW_TASK allows a context that is not an
     * activity.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Adding ";" in front lets the first key match and stops partial matches. For example, stored
     * "51234;" gives ";51234;", which does not contain ";1234;". An empty store never matches.
     */
    private boolean isTiXingAdded() {
        return (";" + hasTiXing).contains(";" + tiXing + ";");
    }

    //是否有日历权限
    public void ishaspermission() {
        // Both calendar permissions must already be granted before an event is written.
        boolean hasPermission = XXPermissions.isGranted(getContext(), Permission.READ_CALENDAR, Permission.WRITE_CALENDAR);
        if (hasPermission) {

            long stime = TimeUtiles.dateToMillis(dataBean.getEffTime());
            long etime = TimeUtiles.dateToMillis(dataBean.getExpTime());
            // The event runs from effTime to expTime, turned into milliseconds by
            // TimeUtiles.dateToMillis; 30 is passed through to AppUtils.insertCalendarEvent.
            boolean isSuccess = AppUtils.insertCalendarEvent(getContext(), dataBean.getGoodsName(), "前往“TOP论坛”APP观看", stime, etime, 30);
            if (isSuccess) {
                //日历提醒添加成功
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The key is only stored when the insert reports success, so a failed insert can
                // be retried with another tap. commit writes synchronously before the toast.
                hasTiXing = hasTiXing + tiXing + ";";
                edit.putString(Constant.HASTIXING, hasTiXing);
                edit.commit();
                if (tv_quanyi != null) {
                    tv_quanyi.setText("开播提醒已开启");
                }
                ToastUtils.showToast("日历提醒添加成功");
            }
        } else {
            // Without permission nothing is stored or inserted; after the user grants it, another
            // tap on the status button is needed to add the reminder.
            DialogUtils.DialogPerssion(activity, getContext(), "申请日历权限", "申请日历权限是为了您可以把直播开始时间添加到日程提醒。", new String[]{Permission.READ_CALENDAR, Permission.WRITE_CALENDAR});
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast fails if the fragment sits in any other activity; initView needs activity for
        // the preferences.
        activity = (PLVLCCloudClassActivity) getActivity();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onStart; the isRegistered checks keep repeated start and
        // destroy calls from registering twice or unregistering a fragment that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Refills the page from a JSON goods string and a course list with the same steps as getData.
     * It needs onActivityCreated to have run, because it writes to rl_top, tv_top, tv_quanyi and
     * the cached header.
     */
    public void setData(String liveGoodBean, List<TopLiveGoodsBean.DataBean.LiveCourseListBean> liveCourseList1, int replayType1) {
        // The list is taken by reference, so selection and breakpoint changes made later by this
        // fragment show up in the caller's list.
        liveCourseList = liveCourseList1;
        TopLiveGoodsBean topLiveGoodsBean = new Gson().fromJson(liveGoodBean, TopLiveGoodsBean.class);
        dataBean = topLiveGoodsBean.getData();
        currentChecked = dataBean.getCurrentChecked();
        hasRights = dataBean.isHasRights();
        // Same key as in getData, the two ids joined as text, so 12 and 34 give "1234".
        tiXing = "" + dataBean.getProductId() + dataBean.getGoodsId();
        replayType = replayType1;
        bottomTextInfo = dataBean.getTopBottomTextInfo();

        if (bottomTextInfo != null) {
            String topText = bottomTextInfo.getTopText();
            if (!TextUtils.isEmpty(topText)) {
                rl_top.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bottomTextInfo.getTopBgColor())) {
                    rl_top.setBackgroundColor(Color.parseColor(bottomTextInfo.getTopBgColor()));
                }
                if (!TextUtils.isEmpty(bottomTextInfo.getTopColor())) {
                    if (bottomTextInfo.getTopColor().contains("#")) {
                        tv_top.setTextColor(Color.parseColor(bottomTextInfo.getTopColor()));
                    }
                }
                tv_top.setText(bottomTextInfo.getTopText());
                setDataColorForm(bottomTextInfo.getTopText(), tv_top, bottomTextInfo.getBoldColor());

                tv_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppLinksUtilZB.getlinkport(bottomTextInfo.getRouteUrl(), getContext());
                    }
                });
                iv_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rl_top.setVisibility(View.GONE);

                    }
                });
            } else {
                rl_top.setVisibility(View.GONE);
            }

        }
        // Status handling matches getData; the listener set below replaces the earlier one, so
        // taps use the new goodsStatus and dataBean.
        goodsStatus = dataBean.getGoodsStatus();
        goodsStatusDesc = dataBean.getGoodsStatusDesc();
        if (goodsStatus == 0 || goodsStatus == 1) {
            tv_quanyi.setText("" + goodsStatusDesc);
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
        } else if (goodsStatus == 2) {
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
            tv_quanyi.setText("" + goodsStatusDesc);
        } else if (goodsStatus == 5) {
            tv_quanyi.setText("" + goodsStatusDesc);
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.text666));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.textfff));
        } else if (goodsStatus == 6) {
            tv_quanyi.setText("" + goodsStatusDesc);
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.bgFE7700));
        } else if (goodsStatus == 3 || goodsStatus == 4) {
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
            //开播提醒
            if (isTiXingAdded()) {
                tv_quanyi.setText("开播提醒已开启");

            } else {
                tv_quanyi.setText("开播提醒未开启");
            }
        } else {
            tv_quanyi.setText("" + goodsStatusDesc);
            tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
            tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
        }

        tv_quanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isFastClick()) {
                        Boolean isLogin = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (isLogin) {
                            SPUtils.get(Constant.LoginBladeAuth, "");
                            if (goodsStatus == 2 || goodsStatus == 6) {
                                Intent intent1 = new Intent(getContext(), ZBLivePayOrderActivity.class);
                                intent1.putExtra("goodsIds", dataBean.getGoodsId() + "");
                                intent1.putExtra("orderType", 1);
                                intent1.putExtra("priceId", 0);
                                intent1.putExtra("productId", dataBean.getProductId());
                                //小窗显示中，关闭小窗
                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                    intent1.putExtra("tag", "hide");
                                }
                                startActivity(intent1);
                            } else if (goodsStatus == 3 && !isTiXingAdded()) {
                                if (!TextUtils.isEmpty(dataBean.getEffTime())) {
                                    if (!TextUtils.isEmpty(dataBean.getExpTime())) {
                                        ishaspermission();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast("请先登录");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        PullToRefreshRecyclerView listView = null;
        View headView = null;
        RadioButton tvFenxiang = null;
        try {
            // Grouping again marks the first course of each category in the new list.
            Map<String, List<TopLiveGoodsBean.DataBean.LiveCourseListBean>> vedioListMap = new HashMap<>();
            for (TopLiveGoodsBean.DataBean.LiveCourseListBean vedioBean : liveCourseList) {
                String key = vedioBean.getCategoryName(); // 获取键
                if (vedioListMap.containsKey(key)) {
                    List<TopLiveGoodsBean.DataBean.LiveCourseListBean> group1 = vedioListMap.get(key);
                    group1.add(vedioBean);
                } else {
                    List<TopLiveGoodsBean.DataBean.LiveCourseListBean> group = new ArrayList<>();
                    group.add(vedioBean);
                    vedioListMap.put(key, group);
                }
            }
            //遍历key
            for (String name : vedioListMap.keySet()) {
                vedioListMap.get(name).get(0).setShowTitle(true);
            }
            listView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
            // Once the first fill has added the header, courseHeadView is reused here, so these
            // lookups refresh the header already on screen.
            headView = courseHeadView != null ? courseHeadView : getLayoutInflater().inflate(R.layout.hfhead_dbcourse_layout, null);
            ivImag = headView.findViewById(R.id.iv_imag);
            tv_xiazai = headView.findViewById(R.id.tv_xiazai);
            tv_maizeng = headView.findViewById(R.id.tv_maizeng);
            tv_shoucang = headView.findViewById(R.id.tv_shoucang);
            tvFenxiang = headView.findViewById(R.id.tv_fenxiang);
            contenttitle = headView.findViewById(R.id.contenttitle);
            tvAuthorName = headView.findViewById(R.id.tv_author_name);
            checktimes = headView.findViewById(R.id.checktimes);
            tv_jianjie = headView.findViewById(R.id.tv_jianjie);
            contenttitle.setText("" + dataBean.getGoodsName());
            tvAuthorName.setText("" + dataBean.getAuthorName());
            checktimes.setText("" + dataBean.getWatchDesc());
            Glide.with(getContext()).load(dataBean.getAuthorAvatar()).apply(new RequestOptions().placeholder(R.drawable.top11)).into(ivImag);

            if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                tv_jianjie.setVisibility(View.VISIBLE);
            } else {
                tv_jianjie.setVisibility(View.GONE);
            }

            if (dataBean.getIsLike() == 1) {
                isLiked = true;
                tv_shoucang.setText("已收藏");
                tv_shoucang.setTextColor(getResources().getColor(R.color.textf36A0C));
                tv_shoucang.setSelected(true);
            } else {
                isLiked = false;
                tv_shoucang.setText("收藏");
                tv_shoucang.setTextColor(getResources().getColor(R.color.text666));
                tv_shoucang.setSelected(false);
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        tv_xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast("暂不支持下载");
            }
        });
        tv_maizeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isFastClick()) {
                        Boolean isLogin = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (!isLogin) {
                            ToastUtils.showToast("请先登录");
                        } else {
                            if (!dataBean.isGiftSwitch()) {
                                ToastUtils.showToast(dataBean.getGiftOffText() + "");
                            } else {
                                Intent intent1 = new Intent(getContext(), ZBLivePayOrderActivity.class);
                                intent1.putExtra("goodsIds", dataBean.getGoodsId() + "");
                                intent1.putExtra("orderType", 4);
                                intent1.putExtra("priceId", 0);
                                intent1.putExtra("productId", dataBean.getProductId());
                                //小窗显示中，关闭小窗
                                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                    intent1.putExtra("tag", "hide");
                                }

                                startActivity(intent1);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Share fields are copied again at tap time, so they come from the newest dataBean.
        tvFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isFastClick()) {
                        Boolean isLogin = (Boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (!isLogin) {
                            ToastUtils.showShort("请先登录");
                        } else {
                            TopLiveGoodsBean.DataBean.LiveShareBean liveShare = dataBean.getLiveShare();
                            if (liveShare != null) {
                                shareContentV3 = liveShare.getShareContentV3();
                                shareTitleV3 = liveShare.getShareTitleV3();
                                shareLinkV3 = liveShare.getShareLinkV3();
                                shareLogoV3 = liveShare.getShareLogoV3();
                                if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3)) {
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无内容");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    if (isLiked) {
                        toShoucang(dataBean.getGoodsId(), 0, dataBean.getProductId());
                    } else {
                        toShoucang(dataBean.getGoodsId(), 1, dataBean.getProductId());
                    }
                }
            }
        });

        tv_jianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //布局
                    View viewNow = getLayoutInflater().inflate(R.layout.hfdialog_zhuanti, null);
                    PullToRefreshRecyclerView recyclerView = (PullToRefreshRecyclerView) viewNow.findViewById(R.id.recyclerview);
                    ImageView ivClose = (ImageView) viewNow.findViewById(R.id.iv_close_dia);

                    Dialog builder = DialogUtils.ShowDialog315(viewNow, getContext());
                    //Recycler数据处理
                    View headView = getLayoutInflater().inflate(R.layout.zbhead_zhuanti_layout, null);
                    ImageView ivdaodu = headView.findViewById(R.id.iv_daodu);
                    TextView tvHeadInfo = headView.findViewById(R.id.tv_head_info);
                    TextView tvDjDaodu = headView.findViewById(R.id.tv_dianji);
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tvHeadInfo.setVisibility(View.VISIBLE);
                        tvHeadInfo.setText("" + dataBean.getProductIntroDesc());
                    } else {
                        tvHeadInfo.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                        tvDjDaodu.setVisibility(View.VISIBLE);
                        ivdaodu.setVisibility(View.VISIBLE);
                        AppUtils.LoadInterImage(getContext(), dataBean.getProductIntroSmallPic(), ivdaodu);
                    } else {
                        tvDjDaodu.setVisibility(View.GONE);
                        ivdaodu.setVisibility(View.GONE);
                    }
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                        }
                    });

                    List<TopLiveGoodsBean.DataBean.IntroListBean> introList = dataBean.getIntroList();
                    LiveIntroListAdapter playBackdapter = new LiveIntroListAdapter(getActivity(), introList, LayoutInflater.from(getActivity()));

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setPullRefreshEnabled(false);
                    recyclerView.setLoadMoreEnabled(false);
                    if (recyclerView.getHeadersCount() == 0) {
                        recyclerView.addHeaderView(headView);
                    }
                    recyclerView.setAdapter(playBackdapter);
                    playBackdapter.setOnitemClickLintener(new LiveIntroListAdapter.OnitemClick() {
                        @Override
                        public void onItemClick(int position) {
                            // 列表有一个头部，位置减一
                            EventBus.getDefault().post(new EventBusTopBean(introList.get(position - 1).getProductIntroVid(), "vedio", position - 1));

                        }
                    });

                    tvDjDaodu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                            try {
                                Intent intent1 = new Intent(getContext(), DaoDuActivity.class);
                                intent1.putExtra("guidePicture", dataBean.getProductIntroPic());

                                startActivity(intent1);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                    builder.show();
                    Window window = builder.getWindow();
                    window.setGravity(Gravity.BOTTOM);
//设置边距为0
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
//        设置宽度为屏宽, 靠近屏幕底部。
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = 1700;

//        最后把这些属性设置给窗口
                    window.setAttributes(lp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });//new一个布局管理器


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());


        //设置为竖直排布
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        //标记当前选中的视频
        if (!TextUtils.isEmpty(currentChecked)) {
            for (int i = 0; i < liveCourseList.size(); i++) {
                if (currentChecked.equals(liveCourseList.get(i).getVideoUrl())) {
                    liveCourseList.get(i).setIsclicked(true);
                } else {
                    liveCourseList.get(i).setIsclicked(false);
                }
            }
        } else {
            if (liveCourseList.size() > 0) {
                liveCourseList.get(0).setIsclicked(true);
            }
        }

        // The header count is already 1 after the first fill, so this branch is normally skipped
        // on a refill.
        if (listView.getHeadersCount() == 0) {
            listView.addHeaderView(headView);
            courseHeadView = headView;
        }

        // A new adapter over the new list replaces the field, and the click handler below uses
        // that field.
        playBackdapter = new CoursePlayBackdapter(liveCourseList, LayoutInflater.from(getContext()), getActivity());
        listView.setAdapter(playBackdapter);
        playBackdapter.setOnitemClickLintener(new CoursePlayBackdapter.OnitemClick() {
            @Override
            public void onItemClick(int playingPoint) {
                try {
                    if (hasRights) {
                        activity.IsReFresh = false;
                        if (playingPoint != activity.playingPoint) {
                            //保存当前播放视频的断点
                            int position = activity.mediaLayout.getVideoCurrentPosition();   //单位ms
                            // Stores the breakpoint on the course at the activity's current index
                            // in the new list, so that index must be valid for this list.
                            int breakPoint = CountUtil1.divint(position, 1000, 0);
                            liveCourseList.get(activity.playingPoint).setBreakPoint(breakPoint);
                            activity.playingPoint = playingPoint;
                            activity.checkToken(activity.playingPoint, liveCourseList.get(activity.playingPoint).getChannelId(), liveCourseList.get(activity.playingPoint).getVideoUrl(), liveCourseList.get(activity.playingPoint).getBreakPoint());
                            for (int i = 0; i < liveCourseList.size(); i++) {

                                if (i == activity.playingPoint) {

                                    liveCourseList.get(i).setIsclicked(true);

                                } else {
                                    liveCourseList.get(i).setIsclicked(false);
                                }
                            }

                            playBackdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast("请购买后观看完整课程");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusTopBean bean) {
    }

    /**
     * The layout is inflated only on the first call and the same view is returned afterwards, so
     * views found earlier and the course header stay valid when the view is created again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_course_layout, null);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
