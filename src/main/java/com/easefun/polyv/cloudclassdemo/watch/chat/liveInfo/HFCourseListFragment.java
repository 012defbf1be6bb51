/*
 * Builds the course-list tab of the playback screen from fragment arguments: a JSON course record
 * and a serialized list of playback sections. initView reads the cached reminder keys, then
 * getData fills the status button, the header (avatar, title, favourite, share, intro) and the
 * section list, and wires every click. Section clicks save the leaving section's breakpoint and
 * hand the new index, channel, URL and breakpoint to the host activity's checkToken. The
 * favourite, reminder and share actions each change shared state (isLiked, hasTiXing and its
 * preferences entry, the share fields and popup) that their buttons later read.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.AndroidApi;
import com.easefun.polyv.cloudclassdemo.watch.AppUtils;
import com.easefun.polyv.cloudclassdemo.watch.CountUtil1;
import com.easefun.polyv.cloudclassdemo.watch.DaoDuActivity;
import com.easefun.polyv.cloudclassdemo.watch.TorlevoCloudClassHomePlayBackActivity;
import com.easefun.polyv.cloudclassdemo.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Course list tab for the playback screen: a header with course info, favourite, share and intro
 * actions, then the playback sections grouped by category. It casts its host to
 * TorlevoCloudClassHomePlayBackActivity, so it can only be attached to that activity.
 */
public class HFCourseListFragment extends Fragment {

    /**
     * Host activity, set in onActivityCreated; section clicks read and write its playingPoint and
     * IsReFresh and call its player.
     */
    private TorlevoCloudClassHomePlayBackActivity activity;

    /**
     * Root view, inflated once and returned again by later onCreateView calls, so widgets and
     * listeners set in getData stay attached.
     */
    private View view;
    private int replayType;

    /**
     * Adapter of the playback sections; a new one replaces it each time getData runs.
     */
    public CoursePlayBackdapter playBackdapter;

    private TextView tv_quanyi;

    int type = 0;
    private boolean isLiked = false;

    private TextView tv_fenxiang, contenttitle, tvAuthorName, checktimes, tv_jianjie, tv_shoucang;
    private ImageView ivImag;
    private View headView;

    private PopupWindow popupWindow;
    private View popwview;

    private SharedPreferences sharedPreferences;
    /**
     * Reminder keys already added to the calendar, each ended by ";", e.g. "123;456;", loaded from
     * and saved to the "Toppps_Android" preferences.
     */
    private String hasTiXing;

    private int goodsStatus;
    private String goodsStatusDesc;
    /**
     * Course record parsed from the "CourseList" argument; every header widget and click handler
     * reads from it.
     */
    private TopLiveGoodsBean.DataBean dataBean;
    /**
     * Reminder key of this course, matched against hasTiXing.
     */
    private String tiXing;
    private String currentChecked;//当前选中的节



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null check keeps one inflated view for the fragment's life; it is inflated with no
        // parent because the fragment manager attaches it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_course_layout, null);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so view is already set when initView looks up
        // widgets in it.
        activity = (TorlevoCloudClassHomePlayBackActivity) getActivity();
        initView();
    }

    private void initView() {
        // hasTiXing defaults to an empty string, which matches no key, so a first run shows every
        // reminder as not set.
        sharedPreferences = activity.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        hasTiXing = sharedPreferences.getString(Constant.HASTIXING, "");

        tv_quanyi = view.findViewById(R.id.tv_quanyi);
        getData();
    }

    private void getData() {
        Bundle bundle = getArguments();
        // The course record arrives as a JSON string and the sections as a Serializable list; both
        // keys must be set by whoever creates the fragment.
        String liveCourse = bundle.getString("CourseList");
        List<TopLiveGoodsBean.DataBean.LiveCourseListBean> playBackList = (List<TopLiveGoodsBean.DataBean.LiveCourseListBean>) bundle.getSerializable("playBackList");
        TopLiveGoodsBean topLiveGoodsBean = new Gson().fromJson(liveCourse, TopLiveGoodsBean.class);
        dataBean = topLiveGoodsBean.getData();
        currentChecked = dataBean.getCurrentChecked();
        // The key is built by string concatenation of two ints, as the other reminder screens
        // build it: productId 12 and goodsId 3 give "123".
        tiXing = dataBean.getProductId() + "" + dataBean.getGoodsId();
        replayType = bundle.getInt("replayType");
        goodsStatus = dataBean.getGoodsStatus();
        goodsStatusDesc = dataBean.getGoodsStatusDesc();
        Log.e("HFCourseListFragment", goodsStatus + "");
        // The status picks colours and text for the button: 0 and 1 grey with the server text, 2
        // and 6 blue or orange with the server text, 3 and 4 blue with the reminder state instead
        // of the server text, 5 grey text on white, any other value grey.
        switch (goodsStatus) {
            case 0:
            case 1:
                tv_quanyi.setText(goodsStatusDesc + "");
                tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
                tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
                break;
            case 2:
                tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
                tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                tv_quanyi.setText(goodsStatusDesc + "");
                break;
            case 3:
            case 4:
                tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
                tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.text1B6FDB));
                if (isTiXingAdded()) {
                    tv_quanyi.setText("开播提醒已开启");
                } else {
                    tv_quanyi.setText("开播提醒未开启");
                }
                break;
            case 5:
                tv_quanyi.setText(goodsStatusDesc + "");
                tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.text666));
                tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.textfff));
                break;
            case 6:
                tv_quanyi.setText(goodsStatusDesc + "");
                tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
                tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.bgFE7700));
                break;
            default:
                tv_quanyi.setText(goodsStatusDesc + "");
                tv_quanyi.setTextColor(getContext().getResources().getColor(R.color.textfff));
                tv_quanyi.setBackgroundColor(getContext().getResources().getColor(R.color.bgA1A1A1));
                break;
        }
        tv_quanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click proceeds only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    boolean alreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (alreadyLogin) {
                        Log.e("LoginBladeAuth", SPUtils.get(Constant.LoginBladeAuth, "") + "");
                        // Statuses 2 and 6 open the pay screen; status 3 adds a calendar reminder
                        // if none exists yet; any other status does nothing on click.
                        if ((goodsStatus == 2) || (goodsStatus == 6)) {
                            //跳转支付
                            Intent intent = new Intent(getContext(), ZBLivePayOrderActivity.class);
                            intent.putExtra("goodsIds", dataBean.getGoodsId() + "");
                            intent.putExtra("orderType", 1);
                            intent.putExtra("priceId", 0);
                            intent.putExtra("productId", dataBean.getProductId());
                            startActivity(intent);
                        } else if (goodsStatus == 3 && !isTiXingAdded()) {
                            // Both times are needed because ishaspermission turns each one into
                            // milliseconds for the calendar event.
                            if (!TextUtils.isEmpty(dataBean.getEffTime()) && !TextUtils.isEmpty(dataBean.getExpTime())) {
                                ishaspermission();
                            }
                        }

                    } else {
                        ToastUtils.showToast("请先登录");
                    }

                }
            }
        });

        //按分类分组，每组第一项显示分类标题
        Map<String, List<TopLiveGoodsBean.DataBean.LiveCourseListBean>> map
                = new HashMap<>();
        // Sections are bucketed by category name only to find the first of each category;
        // playBackList itself keeps its order.
        for (TopLiveGoodsBean.DataBean.LiveCourseListBean bean : playBackList) {
            String categoryName = bean.getCategoryName();
            if (map.containsKey(categoryName)) {
                map.get(categoryName).add(bean);
            } else {
                List<TopLiveGoodsBean.DataBean.LiveCourseListBean> list = new ArrayList<>();
                list.add(bean);
                map.put(categoryName, list);
            }
        }

        for (String key : map.keySet()) {
            // The first bean of each category, in list order, is flagged to show the category
            // title, e.g. sections A1, A2, B1 flag A1 and B1.
            map.get(key).get(0).setShowTitle(true);
        }

        PullToRefreshRecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        // The header view is kept in headView so a repeated getData reuses it instead of inflating
        // a second one.
        View head = headView != null ? headView : getLayoutInflater().inflate(R.layout.hfhead_dbcourse_layout, null);
        headView = head;
        ivImag = head.findViewById(R.id.iv_imag);
        tv_fenxiang = head.findViewById(R.id.tv_fenxiang);
        tv_shoucang = head.findViewById(R.id.tv_shoucang);
        contenttitle = head.findViewById(R.id.contenttitle);
        tvAuthorName = head.findViewById(R.id.tv_author_name);
        checktimes = head.findViewById(R.id.checktimes);
        tv_jianjie = head.findViewById(R.id.tv_jianjie);
        //初始化数据
        contenttitle.setText(dataBean.getGoodsName() + "");
        tvAuthorName.setText(dataBean.getAuthorName() + "");
        checktimes.setText(dataBean.getWatchDesc() + "");

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.top11);
        Glide.with(getContext()).load(dataBean.getAuthorAvatar())
                .apply(options)
                .into(ivImag);

        // The intro button is shown only when an intro text exists.
        if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
            tv_jianjie.setVisibility(View.VISIBLE);
        } else {
            tv_jianjie.setVisibility(View.GONE);
        }
        //收藏判断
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
        tv_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    boolean alreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (alreadyLogin) {
                        // When liveShare is null the tap does nothing; otherwise its values are
                        // copied into the share fields that shareUrl reads later.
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
                    } else {
                        ToastUtils.showShort("请先登录");
                    }
                }

            }
        });

        //收藏
        tv_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // The tap sends the opposite of the current state; the button and isLiked
                    // change only once the server answers with code 200.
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
            public void onClick(View v) {

                // The intro dialog, its list and its header are built from scratch on every tap.
                View diaview = getLayoutInflater().inflate(R.layout.hfdialog_zhuanti, null);
                PullToRefreshRecyclerView recyclerView = (PullToRefreshRecyclerView) diaview.findViewById(R.id.recyclerview);
                ImageView cancel = diaview.findViewById(R.id.iv_close_dia);
                View head = getLayoutInflater().inflate(R.layout.zbhead_zhuanti_layout, null);

                ImageView iv_daodu = head.findViewById(R.id.iv_daodu);
                TextView tv_head_info = head.findViewById(R.id.tv_head_info);
                TextView tv_dianji = head.findViewById(R.id.tv_dianji);

                //dialog
                Dialog dialog = DialogUtils.ShowDialog315(diaview, getContext());
                if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                    tv_head_info.setVisibility(View.VISIBLE);
                    tv_head_info.setText(dataBean.getProductIntroDesc()+"");
                } else {
                    tv_head_info.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dataBean.getProductIntroSmallPic())) {
                    tv_dianji.setVisibility(View.VISIBLE);
                    iv_daodu.setVisibility(View.VISIBLE);
                    AppUtils.LoadInterImage(getContext(), dataBean.getProductIntroSmallPic(), iv_daodu);
                } else {
                    tv_dianji.setVisibility(View.GONE);
                    iv_daodu.setVisibility(View.GONE);
                }



                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                List<TopLiveGoodsBean.DataBean.IntroListBean> introList = dataBean.getIntroList();
                LiveIntroListAdapter liveIntroListAdapter = new LiveIntroListAdapter(getActivity(), introList,
                        LayoutInflater.from(getActivity()));


                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager1);
                //禁用下拉刷新和上拉加载
                recyclerView.setPullRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);

                // The header is added only to a list that has none, so it cannot appear twice.
                if (recyclerView.getHeadersCount() == 0) {
                    recyclerView.addHeaderView(head);
                }
                recyclerView.setAdapter(liveIntroListAdapter);
                // Intro clicks are posted on EventBus with the section's video id, the "vedio" tag
                // and the list index.
                liveIntroListAdapter.setOnitemClickLintener(new LiveIntroListAdapter.OnitemClick() {
                    @Override
                    public void onItemClick(int playingPoint) {
                        //位置减去头部视图
                        EventBus.getDefault().post(new EventBusTopBean(introList.get(playingPoint - 1).getProductIntroVid(), "vedio", playingPoint-1));
                    }
                });
                // The dialog is closed before the guide screen opens; a failure to start it is
                // only printed.
                tv_dianji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(getContext(), DaoDuActivity.class);
                            intent.putExtra("guidePicture", dataBean.getProductIntroPic());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                // Window gravity, padding and size are set after show(), giving a full-width sheet
                // at the bottom with a fixed height of 1700 pixels.
                dialog.show();
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = 1700;
                window.setAttributes(attributes);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        //判断当前播放是哪一节
        if(!TextUtils.isEmpty(currentChecked)){
            for (int i = 0; i < playBackList.size(); i++) {
                if(currentChecked.equals(playBackList.get(i).getVideoUrl())){
                    playBackList.get(i).setIsclicked(true);
                }else{
                    playBackList.get(i).setIsclicked(false);
                }
            }

        }else{
            if(playBackList.size()>0){
                playBackList.get(0).setIsclicked(true);
            }
        }

        // This guard keeps a reused header from being added to the list again.
        if (recyclerview.getHeadersCount() == 0) {
            recyclerview.addHeaderView(head);
        }
        playBackdapter = new CoursePlayBackdapter(playBackList, LayoutInflater.from(getContext()), getActivity());
        recyclerview.setAdapter(playBackdapter);
        playBackdapter.setOnitemClickLintener(new CoursePlayBackdapter.OnitemClick() {
            @Override
            public void onItemClick(int playingPoint) {
                try {
                    // IsReFresh is cleared on every section click, including a click on the
                    // section already playing.
                    activity.IsReFresh = false;
                    // The clicked position is used directly as an index into playBackList; a click
                    // on the playing section changes nothing else.
                    if (playingPoint != activity.playingPoint) {
                        int currentPosition = activity.getVideoView().getCurrentPosition();
                        // The player position in milliseconds is passed with 1000 and 0 to
                        // CountUtil1.divint, and the result is stored as the breakpoint of the
                        // section being left, so returning to it can resume there.
                        int divint = CountUtil1.divint(currentPosition, 1000, 0);
                        playBackList.get(activity.playingPoint).setBreakPoint(divint);
                        activity.playingPoint = playingPoint;
                        // The new index is stored on the activity before checkToken, so the next
                        // click saves its breakpoint on this section.
                        activity.checkToken(playingPoint, playBackList.get(playingPoint).getChannelId(), playBackList.get(playingPoint).getVideoUrl(), playBackList.get(playingPoint).getBreakPoint());
                    }
                } catch (Exception e) {
                    // Any failure while switching, such as an index outside playBackList, is only
                    // printed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 直播课程收藏
     */
    private void toShoucang(int goodsId, int like, int productId) {

        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("goodsId", goodsId);
        map.put("like", like);   //0代表取消，1代表收藏
        map.put("productId", productId);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .Shoucang(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String ResponseBody) {
                        ShoucangBean shoucangBean = new Gson().fromJson(ResponseBody, ShoucangBean.class);
                        if (shoucangBean.getCode() == 200) {
                            // A 200 answer also marks the user as logged in.
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            try {
                                ToastUtils.showToast(shoucangBean.getMsg());
                                if (like == 0) {
                                    isLiked = false;
                                    tv_shoucang.setText("收藏");
                                    // getContext() is null once the fragment is detached; the
                                    // colour is then skipped while text and selection still
                                    // change.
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
                        } else if (shoucangBean.getCode() == 401) {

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
     * A leading ";" is added so the first key can match whole, and the key is wrapped in ";" so
     * part of another key cannot match: ";123;456;" contains ";456;" but not ";45;".
     */
    private boolean isTiXingAdded() {
        return (";" + hasTiXing).contains(";" + tiXing + ";");
    }

    /**
     * 判断是否有日历权限，有则添加开播日历提醒，否则申请权限
     */
    public void ishaspermission() {
        // Both the read and the write calendar permissions must be granted before an event is
        // inserted.
        boolean granted = XXPermissions.isGranted(getContext(), "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        if (granted) {
            //设置日历提醒
            long fromdate = TimeUtiles.dateToMillis(dataBean.getEffTime());
            long enddate = TimeUtiles.dateToMillis(dataBean.getExpTime());
            boolean addSuc = AppUtils.insertCalendarEvent(getContext(), dataBean.getGoodsName(), "前往“TOP论坛”APP观看", fromdate, enddate, 30);
            if (addSuc) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // This appends to the cached value, which is kept current, so every key added so
                // far is kept.
                hasTiXing = hasTiXing + tiXing + ";";
                edit.putString(Constant.HASTIXING, hasTiXing);
                // commit writes the preferences synchronously before the button and toast update.
                edit.commit();

                if (tv_quanyi != null) {
                    tv_quanyi.setText("开播提醒已开启");
                }
                ToastUtils.showToast("日历提醒添加成功");
            }
        } else {
            // Without the permissions no event is added; the dialog asks for both permissions
            // instead.
            DialogUtils.DialogPerssion(activity, getContext(), "申请日历权限", "申请日历权限是为了您可以把直播开始时间添加到日程提醒。", new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
        }
    }

    /***
     * 打开本应用的系统详情设置页
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", ContextUtil.getPackageName());
        }
        context.startActivity(localIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //友盟分享

    private String shareLinkV3;
    private String shareTitleV3;
    private String shareLogoV3;
    private String shareContentV3;


    /**
     * Does nothing unless both the link and the title are set. Any SDK exception is caught and
     * shown as a toast.
     */
    public void shareUrl(SHARE_MEDIA share_qq) {
        try {
            if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3)) {

                UMWeb web = new UMWeb(shareLinkV3);
                web.setTitle(shareTitleV3);//标题

                web.setThumb(new UMImage(getContext(), R.drawable.top1));
                web.setThumb(new UMImage(getContext(), shareLogoV3));
                web.setDescription(shareContentV3);//描述
                new ShareAction(getActivity()).withMedia(web)
                        .setPlatform(share_qq)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }

    /**
     * Only a cancelled share gives feedback, a toast; start, success and error are ignored.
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

    /**
     * Wraps popwview in a full-width popup, so goshare must inflate popwview before calling it.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(popwview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //注意    要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setFocusable(true);
        //动画效果 从底部弹起
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 0xb0000000 is black with alpha 0xb0, about 69% opaque.
        ColorDrawable localColorDrawable = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(localColorDrawable);
    }

    /**
     * Dims the activity window to bgAlpha, e.g. 0.5f from goshare, and sets popupWindow's dismiss
     * listener to put it back to 1.0f; popupWindow must already exist.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Each share tap builds a new popup: inflate the view, wire the QQ, WeChat, Moments and cancel
     * buttons, create the window, show it at the bottom, then dim the screen.
     */
    private void goshare() {
        popwview = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = popwview.findViewById(R.id.tv_qq);
        TextView tv_wx = popwview.findViewById(R.id.tv_wx);
        TextView tv_pyq = popwview.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popwview.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button closes the popup first, which also restores the window alpha through
                // the dismiss listener.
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
        backgroundAlpha(0.5f);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so the check keeps a second register call
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until onDestroy, so posted events still reach the fragment while it
        // is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusTopBean event) {

    }
}
