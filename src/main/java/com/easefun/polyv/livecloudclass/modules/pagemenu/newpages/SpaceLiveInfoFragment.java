/*
 * Shows the detail header for one live or replay course package, built from a JSON string, and
 * runs the controls in that header. initView reads the fragment arguments, binds the views and
 * wires the clicks; getData then parses the JSON and fills the header. setData repeats that
 * filling later with new input. Parsed values such as the ids, liked, hasRights, hasNotification,
 * currentChecked and the share fields stay on the fragment and are read later by click listeners,
 * network callbacks and the share sheet. Playback rows get grouping and selection flags and drive
 * the host PLVLCCloudClassActivity player, and setBottomView lays out one of seven bottom bar
 * styles.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newpages;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.BaseBean;
import com.easefun.polyv.livecloudclass.modules.data.BottomInfoDTO;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.CountUtil1;
import com.easefun.polyv.livecloudclass.modules.data.FreeShareBean;
import com.easefun.polyv.livecloudclass.modules.data.LiveSpaceDetailsBean;
import com.easefun.polyv.livecloudclass.modules.data.ScreenUtil;
import com.easefun.polyv.livecloudclass.modules.data.ShoucangBean;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.NewSpaceSuggestCourseAdapter;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.SpaceCoursePlayBackdapter;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newutils.TimeUtiles;
import com.easefun.polyv.livecloudclass.modules.widget.PullToRefreshRecyclerView;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Both lists use adapters created here. The playback list sits inside a header view that is
 * attached to the suggestion adapter, so the whole header scrolls with the suggestions. Fields
 * filled by getData or setData are shared state: later clicks and network callbacks read them, so
 * they hold whatever the last successful parse or click left there.
 */
public class SpaceLiveInfoFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Raw JSON taken from the "CourseList" argument in initView. It is parsed only once, by
     * getData; setData parses its own string and leaves this field alone.
     */
    private String s;
    private RecyclerView recyclerviewRoom;
    private RecyclerView recyclerviewSuggest;
    /**
     * Replaced by a new instance on every refreshUI1 call, so any outside reference to it can
     * point at an adapter that is no longer attached to recyclerviewRoom.
     */
    public SpaceCoursePlayBackdapter playBackdapter;
    /**
     * Comes from the "playBackList" argument or from setData. The same list object is given to the
     * playback adapter, so flags changed on these rows appear once the adapter is notified.
     */
    private List<LiveSpaceDetailsBean.Data.RoomList> playBackList;//回放list
    private List<LiveSpaceDetailsBean.Data.SuggestGoodsList> suggestGoodsList;//推荐list
    /**
     * Each index matches the child at that index in llButtons, because every button view is added
     * in list order after removeAllViews. initTag depends on this when it looks up views with
     * getChildAt(i).
     */
    private List<LiveSpaceDetailsBean.Data.ButtonListBean> buttonList;//按钮list
    private LiveSpaceDetailsBean spaceDetailsBean;
    private LiveSpaceDetailsBean.Data dataBean;
    NewSpaceSuggestCourseAdapter spaceSuggestCourseAdapter;
    /**
     * refreshUI1 passes replayType - 1 to playPlaybackVideo. A value of 2 here therefore reaches
     * the player as 1.
     */
    private int replayType;
    private LinearLayout llButtons;
    private TextView tvTitle1;
    private TextView tvTitle11;
    private TextView tvTitle2;
    private TextView tvLiveInfo;
    private TextView tvLiveInfo1;
    private TextView contenttitle_huifang;
    /**
     * Set from the "isLive" argument or from setData. It picks which of the live and replay
     * sections initView shows, and it also controls the share icon and the model-name label.
     */
    private boolean isLive;
    private LinearLayout ll_zhibo;
    private LinearLayout ll_huifang;
    ImageView ivShare;
    ImageView iv_top;
    ImageView ivKebiao;//课表
    ImageView ivKebiao1;//课表
    //收藏
    ImageView ivShoucang;
    ImageView ivImag;
    TextView tvAuthorName;
    TextView checktimes;
    /**
     * Favorite state. The data sets it first, and the first custom button's showIcon can then
     * overwrite it. Clicks on that button flip it before the request is sent, and a successful
     * toShoucang response sets it again.
     */
    private boolean liked;
    /**
     * When this is false, only rows whose isTryRights() is true can be played from the playback
     * list.
     */
    boolean hasRights;
    /**
     * Vid of the playback row to mark as selected. When it is empty, getData and setData select
     * the first row instead.
     */
    private String currentChecked;
    /**
     * goodsId and productId are sent with the favorite and reminder requests, and productId alone
     * with the share-info request.
     */
    private int goodsId;
    private int productId;
    TextView tvJianjie;//介绍
    TextView tv_xiangqing;//学习详情
    TextView contenttitle;
    TextView tv_tipss;//直播是标签
    TextView tv_tip2ss;//直播是品牌 回放是课程profile
    TextView tv_model_name;//回放是课程模式
    //底部状态
    LinearLayout in_bottom2;
    LinearLayout ll_old;
    TextView tv_bottom_zs;
    RelativeLayout rl_top;
    TextView tv_bottom2_buy_left, tv_bottom2_buy_right, tv_bottom_7;
    TextView tv_top;
    //倒计时
    private TextView tv_countdown;
    private TextView tv_tixing;
    private TextView tv_yaoqing;
    private CountdownView cv_countdown;
    /**
     * Zero hides the reminder and countdown block. Any other value shows it.
     */
    private int showCalendar;
    private boolean hasNotification;//是否订阅过，默认未订阅@true=订阅过的
    /**
     * Any message that reaches this handler finishes the host activity. The suggestion-click
     * listeners post message 1 with a 500 ms delay. The try/catch covers the case where
     * getActivity() returns null because the fragment was detached before the delay ran out.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull @NotNull Message msg) {
            super.handleMessage(msg);
            try {
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private LinearLayout ll_calendar;
    //分享
    private PopupWindow popupWindow;
    private View popwview;
    /**
     * Assigned in the instance initializer block at the end of the class, so it already exists
     * before any share can start.
     */
    private UMShareListener shareListener;//分享回调

    /**
     * The four share fields are filled from dataBean's share info when the share icon or the
     * invite text is clicked, or from the getShareInfo response in goToShare. shareUrl reads them
     * when a platform is picked.
     */
    private String shareContentV3;
    private String shareTitleV3;
    private String shareLinkV3;
    private String shareLogoV3;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_space_live_info, container, false);
        initView(view);
        getData();
        return view;
    }

    /**
     * Fills the header from the JSON in s in a fixed order: ids and flags, texts and avatar, share
     * icon, calendar and countdown, schedule image, bottom bar, intro blocks, custom buttons,
     * suggestions, and finally the playback list. Nothing changes unless parsing succeeds, the
     * code is 200 and data is present.
     */
    private void getData() {
        //解析
        // If s is null, Gson returns null and the whole method does nothing.
        spaceDetailsBean = new Gson().fromJson(s, LiveSpaceDetailsBean.class);
        if (spaceDetailsBean != null) {
            // Any response code other than 200 leaves every view and field exactly as initView
            // left it.
            if (spaceDetailsBean.getCode() == 200) {
                dataBean = spaceDetailsBean.getData();
                if (dataBean != null) {
                    productId = dataBean.getProductId();
                    goodsId = dataBean.getGoodsId();
                    liked = dataBean.isLiked();
                    hasRights = dataBean.isHasRights();
                    currentChecked = dataBean.getCurrentChecked();
                    //商品名称
                    contenttitle.setText(dataBean.getGoodsName() + "");
                    contenttitle_huifang.setText(dataBean.getGoodsName() + "");
                    //预约提醒
                    hasNotification = dataBean.isHasNotification();
                    tvAuthorName.setText(dataBean.getAuthorName() + "");
                    checktimes.setText(dataBean.getPlayCountDesc() + "");
                    if (!TextUtils.isEmpty(dataBean.getAuthorAvatar())) {
                        // Glide shows the placeholder until the avatar loads. When the avatar URL
                        // is empty the view keeps whatever image it already had.
                        Glide.with(getContext()).load(dataBean.getAuthorAvatar()).apply(new RequestOptions().placeholder(R.drawable.top11)).into(ivImag);
                    }
                    //课程模式 直播不展示
                    if (dataBean.getPackageProductMark().isEmpty() || isLive) {
                        tv_model_name.setVisibility(View.GONE);
                    } else {
                        tv_model_name.setVisibility(View.VISIBLE);
                        tv_model_name.setText(dataBean.getPackageProductMark());
                    }
                    //分享
                    LiveSpaceDetailsBean.Data.Share shareInfo = dataBean.getShare();
                    if (shareInfo != null) {
                        String share = shareInfo.getShareLinkV3();
                        shareLinkV3 = share;
                        if (shareLinkV3 != null && !TextUtils.isEmpty(shareLinkV3)) {
                            //直播展示分享
                            if (isLive) {
                                ivShare.setVisibility(View.VISIBLE);
                            } else {
                                ivShare.setVisibility(View.GONE);
                            }

                        } else {
                            ivShare.setVisibility(View.GONE);
                        }
                    } else {
                        ivShare.setVisibility(View.GONE);
                    }


                    // The tab label is hidden when the tab name is empty. Its text is still set
                    // either way.
                    tv_tipss.setVisibility(dataBean.getTabName().isEmpty() ? View.GONE : View.VISIBLE);
                    tv_tipss.setText(dataBean.getTabName());
                    tv_tip2ss.setText(dataBean.getProductMark() + "");

                    if (!TextUtils.isEmpty(dataBean.getTitle1())) {
                        tvTitle1.setVisibility(View.VISIBLE);
                        tvTitle1.setText(dataBean.getTitle1() + "");
                    } else {
                        tvTitle1.setVisibility(View.GONE);
                    }
                    // Shows the reminder block only when showCalendar is non-zero. The countdown
                    // and the reminder label are updated only when effTime is also present.
                    showCalendar = dataBean.getShowCalendar();
                    if (showCalendar == 0) {
                        ll_calendar.setVisibility(View.GONE);
                    } else {
                        ll_calendar.setVisibility(View.VISIBLE);
                        tv_countdown.setText(dataBean.getCalendarTime() + "");
                        if (!TextUtils.isEmpty(dataBean.getEffTime())) {
                            Date date = TimeUtiles.stringToDate(dataBean.getEffTime(), "yyyy-MM-dd HH:mm:ss");
                            // The remaining time is effTime minus now, in milliseconds. For
                            // example, an effTime ten minutes ahead starts the countdown at
                            // 600000. onResume repeats this calculation so the countdown is
                            // correct again after the page returns.
                            long time = date.getTime() - System.currentTimeMillis();
                            cv_countdown.start(time); //开始倒计时
                            // The reminder label and its selected state come from hasNotification.
                            // reservationNotificationUser toggles them later.
                            if (hasNotification) {
                                tv_tixing.setText("已开启提醒");
                                tv_tixing.setSelected(true);
                            } else {
                                tv_tixing.setText("开启直播提醒");
                                tv_tixing.setSelected(false);
                            }
                        }

                    }
                    //课表
                    String productPic = dataBean.getProductPic();
                    if (productPic != null && !TextUtils.isEmpty(productPic)) {
                        ivKebiao.setVisibility(View.VISIBLE);
                        AppUtils.LoadInterImage(getContext(), dataBean.getProductPic(), ivKebiao);
                    } else {
                        ivKebiao.setVisibility(View.GONE);
                    }
                    //收藏
                    if (liked) {
                        ivShoucang.setSelected(true);
                    } else {
                        ivShoucang.setSelected(false);
                    }
                    //setBottom
                    BottomInfoDTO bottomInfoDTO = dataBean.getBottomInfo();
                    setBottomView(bottomInfoDTO);
                    //获得推荐列表//没有推荐的话 就直接展示课程介绍，有推荐的话就隐藏课程介绍。展示推荐
                    suggestGoodsList = dataBean.getSuggestGoodsList();
                    if (suggestGoodsList.size() > 0) {
                        ivKebiao1.setVisibility(View.GONE);
                        tvLiveInfo1.setVisibility(View.GONE);
                        tvTitle11.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(dataBean.getProductIntroDesc()) && TextUtils.isEmpty(dataBean.getProductPic())) {
                            tvJianjie.setVisibility(View.GONE);
                            tv_xiangqing.setVisibility(View.GONE);
                        } else {
                            tvJianjie.setVisibility(View.VISIBLE);
                            tv_xiangqing.setVisibility(View.VISIBLE);
                        }

                    } else {
                        //没有推荐的话直接展示 title3 和 课表
                        tv_xiangqing.setVisibility(View.GONE);
                        // The lower intro block is filled only when playback rows exist. Without
                        // rows, the top intro block in the branch at the end of this method is
                        // used instead.
                        if (playBackList != null && playBackList.size() > 0) {
                            if (TextUtils.isEmpty(dataBean.getProductIntroDesc()) && TextUtils.isEmpty(dataBean.getProductPic())) {
                                tvTitle11.setVisibility(View.GONE);
                                tvLiveInfo1.setVisibility(View.GONE);
                                ivKebiao1.setVisibility(View.GONE);
                                tvLiveInfo1.setVisibility(View.GONE);
                            } else {
                                // The title3 text is shown only when title3 is set.
                                if (!TextUtils.isEmpty(dataBean.getTitle3())) {
                                    tvTitle11.setVisibility(View.VISIBLE);
                                    tvTitle11.setText(dataBean.getTitle3() + "");
                                } else {
                                    tvTitle11.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                                    tvLiveInfo1.setVisibility(View.VISIBLE);
                                    tvLiveInfo1.setText(dataBean.getProductIntroDesc() + "");
                                } else {
                                    tvLiveInfo1.setVisibility(View.GONE);
                                }
                            }
                            // The lower schedule image depends only on the picture URL. It can
                            // therefore appear even when the intro text and title3 are hidden.
                            if (!TextUtils.isEmpty(dataBean.getProductPic())) {
                                ivKebiao1.setVisibility(View.VISIBLE);
                                AppUtils.LoadInterImage(getContext(), dataBean.getProductPic(), ivKebiao1);
                            }


                        }


                    }
                    //获得自定义按钮
                    buttonList = dataBean.getButtonList();
                    if (buttonList.size() > 0) {
                        llButtons.removeAllViews();
                        llButtons.setWeightSum(buttonList.size());
                        for (int i = 0; i < buttonList.size(); i++) {
                            View inflate = getLayoutInflater().inflate(R.layout.item_spacebutton_layout, null);
                            TextView tvMessage = inflate.findViewById(R.id.tv_message);
                            ImageView ivMessage = inflate.findViewById(R.id.iv_message);
                            LinearLayout rlButton = inflate.findViewById(R.id.rl_button);
                            tvMessage.setText(buttonList.get(i).getName() + "");
                            int showIcon = buttonList.get(i).getShowIcon();//0,icon0;1,icon1
                            String icon0 = buttonList.get(i).getIcon0();
                            String icon1 = buttonList.get(i).getIcon1();

                            // The button at index 0 is treated as the favorite button. It gets the
                            // fixed selector background, and its showIcon sets both its selected
                            // state and the liked field. Buttons at other indexes load icon0 or
                            // icon1 from a URL through Glide.
                            if (i == 0) {
                                ivMessage.setBackgroundResource(R.drawable.selector_livesc);
                                if (showIcon == 0) {
                                    ivMessage.setSelected(false);
                                    liked = false;
                                    tvMessage.setTextColor(Color.parseColor("#666666"));
                                } else {
                                    ivMessage.setSelected(true);
                                    tvMessage.setTextColor(Color.parseColor("#FF9000"));
                                    liked = true;
                                }
                            } else {
                                if (showIcon == 0) {
                                    Glide.with(getContext()).load(icon0).into(ivMessage);
                                } else {
                                    Glide.with(getContext()).load(icon1).into(ivMessage);
                                }
                            }
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.weight = 1;
                            layoutParams.setMargins(0, 0, 0, 0);
                            rlButton.setLayoutParams(layoutParams);
                            // The tag stores the list index. On click it is passed to initTag,
                            // which reads buttonList.get(i) and llButtons.getChildAt(i) with that
                            // same index.
                            rlButton.setTag(i);
                            rlButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // initTag runs only when AppUtils.isFastClick() returns true.
                                    if (AppUtils.isFastClick()) {
                                        int tag = (int) v.getTag();
                                        initTag(tag);
                                    }
                                }
                            });
                            llButtons.addView(inflate);
                        }
                    }
                    //刷新 推荐list
                    refreshsuggestgUI(suggestGoodsList);
                    // The suggestions title is shown only when its text is non-empty and at least
                    // one suggestion exists.
                    if (!TextUtils.isEmpty(dataBean.getTitle2()) && suggestGoodsList.size() > 0) {
                        tvTitle2.setVisibility(View.VISIBLE);
                        tvTitle2.setText(dataBean.getTitle2() + "");
                    } else {
                        tvTitle2.setVisibility(View.GONE);
                    }
                    //刷新 展示 课程简介 或 课表
                    if (playBackList != null && playBackList.size() > 0) {
                        ivKebiao.setVisibility(View.GONE);
                        tvLiveInfo.setVisibility(View.GONE);

                        // Example: rows a, b and c with room ids 7, 7 and 9 give the map {7:[a,b],
                        // 9:[c]}. Rows keep their playBackList order inside each group, so HashMap
                        // key order does not affect the flags.
                        Map<Integer, List<LiveSpaceDetailsBean.Data.RoomList>> map = new HashMap<>();
                        for (LiveSpaceDetailsBean.Data.RoomList lm : playBackList) {
                            int id = lm.getRoomId();
                            if (map.containsKey(id)) {
                                map.get(id).add(lm);
                            } else {
                                List<LiveSpaceDetailsBean.Data.RoomList> value = new ArrayList<>();
                                value.add(lm);
                                map.put(id, value);
                            }
                        }

                        Set<Integer> set = map.keySet();
                        // With more than one room, every row gets childSize equal to its group
                        // size and showItemTitle set to true, and only the first row of each group
                        // gets showTitle. In the example, a gets true with size 2, b gets false
                        // with size 2, and c gets true with size 1. With a single room, no row
                        // gets showTitle.
                        if (set.size() > 1) {

                            for (Integer ii : set) {
                                List<LiveSpaceDetailsBean.Data.RoomList> roomList = map.get(ii);
                                for (int i = 0; i < roomList.size(); i++) {
                                    roomList.get(i).setChildSize(roomList.size());
                                    roomList.get(i).setShowItemTitle(true);
                                    if (i == 0) {
                                        roomList.get(i).setShowTitle(true);
                                    } else {
                                        roomList.get(i).setShowTitle(false);
                                    }

                                }
                            }
                        } else {
                            for (Integer ii : set) {
                                List<LiveSpaceDetailsBean.Data.RoomList> roomList = map.get(ii);
                                for (int i = 0; i < roomList.size(); i++) {
                                    roomList.get(i).setChildSize(roomList.size());
                                    roomList.get(i).setShowItemTitle(true);
                                    roomList.get(i).setShowTitle(false);
                                }
                            }
                        }

                        // Only the row whose vid equals currentChecked is marked as clicked, and
                        // every other row is cleared. If no vid matches, no row is selected. When
                        // currentChecked is empty, the first row is marked instead.
                        if (!TextUtils.isEmpty(currentChecked)) {
                            for (int i = 0; i < playBackList.size(); i++) {
                                String vid = playBackList.get(i).getVid();
                                if (currentChecked.equals(vid)) {
                                    playBackList.get(i).setIsclicked(true);
                                } else {
                                    playBackList.get(i).setIsclicked(false);
                                }
                            }
                        } else {
                            if (playBackList.size() > 0) {
                                playBackList.get(0).setIsclicked(true);
                            }
                        }

                        //没有选中项时默认选中第一个
                        refreshUI1(playBackList);
                    } else {
                        // When there are no playback rows, the top schedule image is made visible,
                        // and the top intro text is shown only when the intro description is
                        // non-empty.
                        ivKebiao.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                            tvLiveInfo.setVisibility(View.VISIBLE);
                            tvLiveInfo.setText(dataBean.getProductIntroDesc() + "");
                        } else {
                            tvLiveInfo.setVisibility(View.GONE);
                        }
                    }
                }


            }
        }

    }

    /**
     * The same request is used both to turn the live reminder on and to turn it off. Only goodsId
     * and productId are sent, so the server decides the new state. On code 200 the local
     * hasNotification flag is flipped and the label is redrawn to match. Other codes change
     * nothing and show nothing.
     */
    private void reservationNotificationUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);

        RxHttpUtils.createApi(AndroidApi.class).reservationNotificationUser(map)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {

            @Override
            protected void onSuccess(String s) {
                try {
                    // A response that cannot be parsed, or that parses to null, throws inside the
                    // try block. The exception is only printed, and the reminder state stays as it
                    // was.
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getCode() == 200) {

                        ToastUtils.showToast(baseBean.getMsg());
                        hasNotification = !hasNotification;
                        if (hasNotification) {
                            tv_tixing.setText("已开启提醒");
                            tv_tixing.setSelected(true);
                        } else {
                            tv_tixing.setText("开启直播提醒");
                            tv_tixing.setSelected(false);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            // Supplies the tag string that CommonObserver asks for through setTag.
            @Override
            protected String setTag() {
                return "取消网络请求" + "TopLivePackagActivity";
            }

        });

    }

    /**
     * Builds and shows the bottom share sheet. The QQ, WeChat and WeChat Moments entries first
     * dismiss the sheet and then call shareUrl with their platform; cancel only dismisses. The
     * share fields must already be filled, because shareUrl reads them without going back to the
     * server.
     */
    private void goshare() {

        //加载布局
        popwview = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        //获取布局里的控件
        TextView tv_qq = popwview.findViewById(R.id.tv_qq);
        TextView tv_wx = popwview.findViewById(R.id.tv_wx);
        TextView tv_pyq = popwview.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popwview.findViewById(R.id.tv_quxiao);

        //qq的点击事件
        tv_qq.setOnClickListener(new View.OnClickListener() {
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
        //取消按钮的点击事件
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });

        //初始化弹窗
        initPopupWindow();

        popupWindow.showAtLocation(popwview, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half opacity. The dismiss listener that backgroundAlpha
        // registers puts it back to 1.
        backgroundAlpha(0.5f);

    }

    /**
     * Makes the window focusable so it takes input while it is open. It sets the slide animation
     * style and a translucent black background; the color 0xB0000000 has alpha 0xB0, which is 176
     * of 255, or about 69 percent.
     */
    private void initPopupWindow() {

        popupWindow = new PopupWindow(popwview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //半透明背景
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * 设置背景颜色的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        //得到当前窗口
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        //改变透明度
        getActivity().getWindow().setAttributes(lp);
        //弹窗关闭时恢复透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1;
                //改变透明度
                getActivity().getWindow().setAttributes(lp);
            }
        });
        //背景变暗
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Fetches fresh share info for productId and opens the sheet only when data comes back. Errors
     * show a toast. A user who is not logged in only sees a toast.
     */
    private void goToShare() {
        if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
            ToastUtils.showToast("请先登录");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        RxHttpUtils.createApi(AndroidApi.class).getShareInfo(map)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {

            @Override
            protected void onSuccess(String s) {

                // A code 200 response with null data does nothing: no toast and no sheet. With
                // data present, the four share fields are overwritten with the server's values
                // before goshare opens the sheet.
                FreeShareBean bean = new Gson().fromJson(s, FreeShareBean.class);
                if (bean.getCode() == 200) {

                    if (bean.getData() != null) {
                        FreeShareBean.DataBean dataDTO = bean.getData();
                        shareContentV3 = dataDTO.getShareContentV3();
                        shareLinkV3 = dataDTO.getShareLinkV3();
                        shareTitleV3 = dataDTO.getShareTitleV3();
                        shareLogoV3 = dataDTO.getShareLogoV3();
                        goshare();
                    }


                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

        });
    }

    /**
     * Handles a custom button click at index i by its code and type. Code 1 toggles the favorite
     * when type is 1, or routes when type is 2. Codes 2 and 3 route for any type except 1. Code 4
     * opens the share flow when type is 1, or routes when type is 2. Any other code routes only
     * when type is 2. A disabled button only shows its toast, and only when that toast text is
     * non-empty.
     */
    private void initTag(int i) {
        int type = buttonList.get(i).getType();
        boolean disabled = buttonList.get(i).isDisabled();
        int code = buttonList.get(i).getCode();
        if (code == 1) {
            //收藏按钮 showIcon;0,icon0;1,icon1
            if (disabled) {
                if (buttonList.get(i).getToast() != null && !TextUtils.isEmpty(buttonList.get(i).getToast())) {
                    ToastUtils.showShort(buttonList.get(i).getToast());
                }
            } else {
                if (type == 1) {
                    //代表点击触发事件
                    if (liked) {
                        // The button at index i is restyled and liked is flipped before the
                        // request is sent. A successful response in toShoucang then updates
                        // ivShoucang, not this button, so this button keeps the state set here
                        // even if the request fails.
                        ImageView ivMessage = (ImageView) llButtons.getChildAt(i).findViewById(R.id.iv_message);
                        TextView tvMessage = (TextView) llButtons.getChildAt(i).findViewById(R.id.tv_message);

                        ivMessage.setBackgroundResource(R.drawable.selector_livesc);
                        ivMessage.setSelected(false);
                        liked = false;
                        tvMessage.setTextColor(Color.parseColor("#666666"));
                        tvMessage.setText("收藏");
                        toShoucang(goodsId, 0, productId);
                    } else {
                        ImageView ivMessage = (ImageView) llButtons.getChildAt(i).findViewById(R.id.iv_message);
                        TextView tvMessage = (TextView) llButtons.getChildAt(i).findViewById(R.id.tv_message);
                        ivMessage.setBackgroundResource(R.drawable.selector_livesc);
                        tvMessage.setText("已收藏");
                        ivMessage.setSelected(true);
                        liked = true;
                        tvMessage.setTextColor(Color.parseColor("#FF9000"));
                        toShoucang(goodsId, 1, productId);
                    }

                } else if (type == 2) {//跳转
                    if (!TextUtils.isEmpty(buttonList.get(i).getRouteUrl())) {
                        AppLinksUtilZB.getlinkport(buttonList.get(i).getRouteUrl(), getContext());
                    }
                }
            }
        } else if (code == 2) {
            //action包含type disabled
            if (disabled) {
                if (buttonList.get(i).getToast() != null && !TextUtils.isEmpty(buttonList.get(i).getToast())) {
                    ToastUtils.showShort(buttonList.get(i).getToast());
                }
            } else {
                // For codes 2 and 3, the route URL is passed to AppLinksUtilZB.getlinkport without
                // an emptiness check, unlike the code 1 branch.
                if (type != 1) {
                    AppLinksUtilZB.getlinkport(buttonList.get(i).getRouteUrl(), getContext());
                }
            }
        } else if (code == 3) {
            //action包含type disabled
            if (disabled) {
                if (buttonList.get(i).getToast() != null && !TextUtils.isEmpty(buttonList.get(i).getToast())) {
                    ToastUtils.showShort(buttonList.get(i).getToast());
                }
            } else {
                if (type != 1) {
                    AppLinksUtilZB.getlinkport(buttonList.get(i).getRouteUrl(), getContext());
                }
            }
        } else if (code == 4) {
            //action包含type disabled

            //disabled  为true  表示不可点击
            if (disabled) {
                if (buttonList.get(i).getToast() != null && !TextUtils.isEmpty(buttonList.get(i).getToast())) {
                    ToastUtils.showShort(buttonList.get(i).getToast());
                }
            } else {
                if (type == 1) {
                    // Share info is fetched fresh from the server here, instead of being read from
                    // dataBean as the share icon and invite text do.
                    goToShare();//分享
                } else if (type == 2) {
                    AppLinksUtilZB.getlinkport(buttonList.get(i).getRouteUrl(), getContext());
                }
            }
        } else {
            //action包含type disabled
            if (disabled) {
                if (buttonList.get(i).getToast() != null && !TextUtils.isEmpty(buttonList.get(i).getToast())) {
                    ToastUtils.showShort(buttonList.get(i).getToast());
                }
            } else {
                if (type == 2) {//跳转
                    AppLinksUtilZB.getlinkport(buttonList.get(i).getRouteUrl(), getContext());
                }
            }
        }
    }

    /**
     * Arguments must be set before the view is created. The keys read are playBackList,
     * CourseList, replayType and isLive; a missing key yields null, 0 or false. Views are then
     * bound, click listeners are wired, and the live or replay sections are switched by isLive. No
     * data is shown until getData or setData runs.
     */
    private void initView(View view) {

        Bundle arguments = getArguments();
        playBackList = (List<LiveSpaceDetailsBean.Data.RoomList>) arguments.getSerializable("playBackList");
        s = arguments.getString("CourseList");
        replayType = arguments.getInt("replayType");
        isLive = arguments.getBoolean("isLive");
        in_bottom2 = view.findViewById(R.id.in_bottom1);
        tv_bottom_zs = view.findViewById(R.id.tv_bottom_zs);
        tv_bottom2_buy_left = view.findViewById(R.id.tv_bottom_buy_left);
        tv_bottom2_buy_right = view.findViewById(R.id.tv_bottom_buy_right);
        rl_top = view.findViewById(R.id.rl_top);
        tv_top = view.findViewById(R.id.tv_top);
        iv_top = view.findViewById(R.id.iv_top);
        tv_bottom_7 = view.findViewById(R.id.tv_bottom_7);
        ll_old = view.findViewById(R.id.ll_old);
        recyclerviewSuggest = view.findViewById(R.id.recyclerview_suggest);

        // Most header controls are found in this separately inflated view rather than in the
        // fragment layout. It is later added to the suggestion adapter as its header, so it
        // scrolls together with the suggestions.
        View headView = getLayoutInflater().inflate(R.layout.head_space_live_layout, null);
        ll_calendar = headView.findViewById(R.id.ll_calendar);
        tv_countdown = headView.findViewById(R.id.tv_countdown);
        cv_countdown = headView.findViewById(R.id.cv_countdown);
        tv_tixing = headView.findViewById(R.id.tv_tixing);
        tv_yaoqing = headView.findViewById(R.id.tv_yaoqing);
        // The invite text opens the share sheet using dataBean's share info. It requires a
        // logged-in user, and a link and title that are both non-empty; when either is empty a
        // toast is shown. If the share info is null, nothing happens.
        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    boolean loggedIn = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (loggedIn) {
                        //可分享
                        LiveSpaceDetailsBean.Data.Share shareInfo = dataBean.getShare();
                        if (shareInfo != null) { //邀请好友学习

                            shareContentV3 = shareInfo.getShareContentV3();//免费领课内容
                            shareTitleV3 = shareInfo.getShareTitleV3();
                            shareLinkV3 = shareInfo.getShareLinkV3();
                            shareLogoV3 = shareInfo.getShareLogoV3();
                            if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3)) {
                                goshare();
                            } else
                                ToastUtils.showToast("暂不能分享");
                        }
                    } else {
                        ToastUtils.showShort("请先登录");
                    }
                }
            }
        });
        // When a reminder is already set, the click sends the request right away, which toggles it
        // off. Otherwise the notification permission is checked first: if it is granted the
        // request is sent; if not, a dialog asks the user to grant it, and the request is sent
        // only from the granted callback.
        tv_tixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (hasNotification) {
                        //调接口，// 取消订阅
                        reservationNotificationUser();
                    } else {
                        //订阅
                        //首先判断权限
                        if (!XXPermissions.isGranted(getContext(), "android.permission.NOTIFICATION_SERVICE")) {
                            //自定义弹窗
                            View inflate = getLayoutInflater().inflate(R.layout.demolayout_dialog_tongzhi, null);
                            TextView tvYes = inflate.findViewById(R.id.tv_yes);
                            ImageView iv_close = inflate.findViewById(R.id.iv_close);
                            // show() runs first, so the dialog's window exists before
                            // setContentView replaces its content with the custom layout. The
                            // width is 290 dp converted to pixels, and the height wraps the
                            // content.
                            AlertDialog builder = new AlertDialog.Builder(getContext(), R.style.style_dialog1).create();
                            builder.setCanceledOnTouchOutside(false);
                            builder.show();
                            Window window = builder.getWindow();
                            window.setGravity(Gravity.CENTER);
                            window.setContentView(inflate);
                            window.setLayout(ScreenUtil.dp2Px(290, getContext()), WindowManager.LayoutParams.WRAP_CONTENT);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.dismiss();
                                }
                            });
                            tvYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //去打开通知权限
                                    XXPermissions.with(getContext()).permission("android.permission.NOTIFICATION_SERVICE").request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            builder.dismiss();
                                            ToastUtils.showToast("获取通知栏权限成功");
                                            //请求
                                            reservationNotificationUser();
                                        }

                                        @Override
                                        public void onDenied(@NonNull @NotNull List<String> permissions, boolean never) {
                                            builder.dismiss();
                                        }
                                    });
                                }
                            });
                        } else
                            reservationNotificationUser();//请求
                    }
                }
            }
        });
        ivImag = headView.findViewById(R.id.iv_imag);

        llButtons = headView.findViewById(R.id.ll_buttons);
        ll_zhibo = headView.findViewById(R.id.ll_zhibo);
        ll_huifang = headView.findViewById(R.id.ll_huifang);
        ivShare = headView.findViewById(R.id.iv_share);
        ivKebiao = headView.findViewById(R.id.iv_kebiao);
        ivKebiao1 = headView.findViewById(R.id.iv_kebiao1);
        ivShoucang = headView.findViewById(R.id.iv_shoucang);
        tvJianjie = headView.findViewById(R.id.tv_jianjie);
        tv_xiangqing = headView.findViewById(R.id.tv_xiangqing);

        tv_model_name = headView.findViewById(R.id.tv_model_name);
        tvLiveInfo = headView.findViewById(R.id.tv_liveinfo);
        tvLiveInfo1 = headView.findViewById(R.id.tv_liveinfo1);
        tv_tipss = headView.findViewById(R.id.tv_tipss);
        tv_tip2ss = headView.findViewById(R.id.tv_tip2ss);
        tvTitle1 = headView.findViewById(R.id.tv_title1);
        tvTitle11 = headView.findViewById(R.id.tv_title11);
        tvTitle2 = headView.findViewById(R.id.tv_title2);
        checktimes = headView.findViewById(R.id.checktimes);
        tvAuthorName = headView.findViewById(R.id.tv_author_name);
        contenttitle = headView.findViewById(R.id.contenttitle);
        contenttitle_huifang = headView.findViewById(R.id.contenttitle_huifang);
        //初始化回放
        recyclerviewRoom = headView.findViewById(R.id.recyclerview_room);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recyclerviewRoom.setLayoutManager(linearLayoutManager);//画出来  逐一摆放item

        // Live mode shows the live section, the heart icon and the second title view, and hides
        // the replay section, the custom buttons and the model name. Replay mode does the reverse.
        if (isLive) {
            tv_model_name.setVisibility(View.GONE);
            ll_zhibo.setVisibility(View.VISIBLE);
            ll_huifang.setVisibility(View.GONE);
            llButtons.setVisibility(View.GONE);
            contenttitle.setVisibility(View.GONE);
            ivShoucang.setVisibility(View.VISIBLE);
            contenttitle_huifang.setVisibility(View.VISIBLE);
        } else {
            ll_huifang.setVisibility(View.VISIBLE);
            ivShoucang.setVisibility(View.GONE);
            tv_model_name.setVisibility(View.VISIBLE);
            ll_zhibo.setVisibility(View.GONE);
            llButtons.setVisibility(View.VISIBLE);
            contenttitle.setVisibility(View.VISIBLE);
            contenttitle_huifang.setVisibility(View.GONE);
        }

        //收藏
        ivShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (liked) {
                        toShoucang(goodsId, 0, productId);
                    } else {
                        toShoucang(goodsId, 1, productId);
                    }
                }
            }
        });
        //分享
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    boolean loggedIn = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (loggedIn) {
                        //可分享
                        LiveSpaceDetailsBean.Data.Share shareInfo = dataBean.getShare();
                        if (shareInfo != null) { //邀请好友学习

                            shareContentV3 = shareInfo.getShareContentV3();//免费领课内容
                            shareTitleV3 = shareInfo.getShareTitleV3();
                            shareLinkV3 = shareInfo.getShareLinkV3();
                            shareLogoV3 = shareInfo.getShareLogoV3();
                            if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3)) {
                                goshare();
                            } else
                                ToastUtils.showToast("暂不能分享");
                        }
                    } else {
                        ToastUtils.showShort("请先登录");
                    }
                }
            }
        });

        // The suggestion adapter is created here with the header attached. The click listener set
        // here reads the suggestGoodsList field, and refreshsuggestgUI replaces this listener
        // whenever data is applied.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recyclerviewSuggest.setLayoutManager(linearLayoutManager2);//画出来  逐一摆放item
        spaceSuggestCourseAdapter = new NewSpaceSuggestCourseAdapter();
        spaceSuggestCourseAdapter.addHeaderView(headView);
        recyclerviewSuggest.setAdapter(spaceSuggestCourseAdapter);
        spaceSuggestCourseAdapter.setOnitemClickLintener(new NewSpaceSuggestCourseAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                LiveSpaceDetailsBean.Data.SuggestGoodsList suggestGoodsLists = suggestGoodsList.get(pos);
                //直播包和课程包
                AppLinksUtilZB.getlinkport(suggestGoodsLists.getRouteUrl(), getContext());

                // Posting message 1 with a 500 ms delay makes the handler finish the host activity
                // shortly after the suggestion link is opened.
                handler.sendEmptyMessageDelayed(1, 500L);
            }
        });
        // tvJianjie and tv_xiangqing both show the host activity's llDetails panel. If the host is
        // not a PLVLCCloudClassActivity, or the fragment is detached, the exception is caught and
        // printed.
        tvJianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((PLVLCCloudClassActivity) getActivity()).llDetails.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((PLVLCCloudClassActivity) getActivity()).llDetails.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The parameter has the same name as the field, so the listener closes over the list passed
     * in, and the field is not touched. Each call replaces the adapter's list and its click
     * listener.
     */
    private void refreshsuggestgUI(List<LiveSpaceDetailsBean.Data.SuggestGoodsList> suggestGoodsList) {

        spaceSuggestCourseAdapter.setList(suggestGoodsList);
        //刷新点击事件
        spaceSuggestCourseAdapter.setOnitemClickLintener(new NewSpaceSuggestCourseAdapter.OnitemClick() {
            @Override
            public void onItemClick(int pos) {
                LiveSpaceDetailsBean.Data.SuggestGoodsList suggestGoodsLists = suggestGoodsList.get(pos);
                //直播包和课程包
                AppLinksUtilZB.getlinkport(suggestGoodsLists.getRouteUrl(), getContext());
                handler.sendEmptyMessageDelayed(1, 500L);
            }
        });
    }


    /**
     * 初始化回放的课程
     */
    private void refreshUI1(List<LiveSpaceDetailsBean.Data.RoomList> list) {

        playBackdapter = new SpaceCoursePlayBackdapter(list, LayoutInflater.from(getContext()), getContext(), hasRights);
        recyclerviewRoom.setAdapter(playBackdapter);
        //回放列表点击监听
        playBackdapter.setOnitemClickLintener(new SpaceCoursePlayBackdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                //需要记录上次的断点时间 及播放道的位置
                try {
                    // Any exception here, such as a cast failure, a null activity or an
                    // out-of-range playingPoint, is caught and printed, and the click is then
                    // ignored.
                    PLVLCCloudClassActivity activity = (PLVLCCloudClassActivity) getActivity();
                    activity.IsReFresh = false;
                    // A click on the row that is already playing does nothing more, though
                    // IsReFresh has already been set to false above.
                    if (position == activity.playingPoint) {
                        //点击的是正在播放的小节
                        return;
                    } else {
                        //记录 上次的断点时间 及其对应的位置
                        int divint = CountUtil1.divint(activity.mediaLayout.getVideoCurrentPosition(), 1000, 0);
                        playBackList.get(activity.playingPoint).setBreakPoint(divint);

                        activity.lastChannelId = playBackList.get(activity.playingPoint).getChannelId();
                        // lastChannelId and playingPoint are updated before the rights check. A
                        // refused click on a row without trial rights still moves playingPoint to
                        // that row.
                        activity.playingPoint = position;
                        if (hasRights) {
                            activity.playPlaybackVideo(playBackList.get(position).getChannelId(), playBackList.get(position).getVid(), replayType - 1, playBackList.get(position).getBreakPoint());
                            // Only the chosen row stays marked as clicked. notifyDataSetChanged
                            // then redraws every row, because several flags may have changed.
                            for (int i = 0; i < playBackList.size(); i++) {
                                if (i == position) {
                                    playBackList.get(i).setIsclicked(true);
                                } else {
                                    playBackList.get(i).setIsclicked(false);
                                }
                            }
                            playBackdapter.notifyDataSetChanged();
                        } else {//无权限时只能播放可试看的小节
                            if (playBackList.get(position).isTryRights()) {

                                new StringBuilder().append("SpaceLiveInfoFragment点击了").append(position);
                                activity.playPlaybackVideo(playBackList.get(position).getChannelId(), playBackList.get(position).getVid(), replayType - 1, playBackList.get(position).getBreakPoint());
                                for (int i = 0; i < playBackList.size(); i++) {
                                    if (i == position) {
                                        playBackList.get(i).setIsclicked(true);
                                    } else {
                                        playBackList.get(i).setIsclicked(false);
                                    }
                                }
                                playBackdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("很抱歉，该小节无法试看");
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * like 1 adds the favorite and like 0 removes it, as the callers choose from the current liked
     * value. On code 200 the login flag is stored as true, and liked and ivShoucang are set to
     * match like. Code 401 is silent, any other code shows the server message, and network errors
     * are ignored.
     */
    private void toShoucang(int goodsId, int like, int productId) {

        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("like", like);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).Shoucang(map)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {

            @Override
            protected void onSuccess(String s) {
                ShoucangBean bean = new Gson().fromJson(s, ShoucangBean.class);
                if (bean.getCode() == 200) {
                    SPUtils.put(Constant.IsAlreadyLogin, true);
                    try {
                        ToastUtils.showToast(bean.getMsg());
                        if (like == 0) {
                            liked = false;
                            ivShoucang.setSelected(false);
                        } else {
                            liked = true;
                            ivShoucang.setSelected(true);
                        }
                    } catch (Resources.NotFoundException e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                } else if (bean.getCode() != 401) {
                    //401 被抢登时不提示
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            protected void onError(String errorMsg) {
            }

        });
    }

    /**
     * Both listener callbacks have empty bodies, so refresh and load-more events change nothing in
     * this fragment.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * Applies new data after the view exists. It first replaces replayType, playBackList and
     * isLive, then fills the header from dta the same way getData fills it from s. One difference:
     * tvJianjie is also hidden when there are no suggestions. The section visibility chosen by
     * isLive in initView is not recomputed, so switching between live and replay here updates only
     * the views this method touches.
     */
    public void setData(String dta, int isReplay, List<LiveSpaceDetailsBean.Data.RoomList> playList, boolean isLive1) {
        replayType = isReplay;
        playBackList = playList;
        isLive = isLive1;
        // A null parse, a code other than 200 or null data leaves all previous fields and views
        // unchanged, although replayType, playBackList and isLive have already been replaced.
        spaceDetailsBean = new Gson().fromJson(dta, LiveSpaceDetailsBean.class);
        if (spaceDetailsBean != null) {
            if (spaceDetailsBean.getCode() == 200) {
                dataBean = spaceDetailsBean.getData();
                if (dataBean != null) {
                    productId = dataBean.getProductId();
                    goodsId = dataBean.getGoodsId();
                    liked = dataBean.isLiked();
                    hasRights = dataBean.isHasRights();
                    hasNotification = dataBean.isHasNotification();
                    currentChecked = dataBean.getCurrentChecked();
                    //商品名称
                    contenttitle.setText(dataBean.getGoodsName() + "");
                    contenttitle_huifang.setText(dataBean.getGoodsName() + "");
                    tvAuthorName.setText(dataBean.getAuthorName() + "");
                    checktimes.setText(dataBean.getPlayCountDesc() + "");
                    if (!TextUtils.isEmpty(dataBean.getAuthorAvatar())) {
                        Glide.with(getContext()).load(dataBean.getAuthorAvatar()).apply(new RequestOptions().placeholder(R.drawable.top11)).into(ivImag);
                    }
                    //课程模式 直播不展示
                    if (dataBean.getPackageProductMark().isEmpty() || isLive) {
                        tv_model_name.setVisibility(View.GONE);
                    } else {
                        tv_model_name.setVisibility(View.VISIBLE);
                        tv_model_name.setText(dataBean.getPackageProductMark());
                    }
                    // Placed before the share and label updates here, while getData does it after
                    // them. The resulting views are the same, because the steps touch different
                    // views.
                    showCalendar = dataBean.getShowCalendar();
                    if (showCalendar == 0) {
                        ll_calendar.setVisibility(View.GONE);
                    } else {
                        ll_calendar.setVisibility(View.VISIBLE);
                        tv_countdown.setText(dataBean.getCalendarTime() + "");

                        if (!TextUtils.isEmpty(dataBean.getEffTime())) {
                            Date date = TimeUtiles.stringToDate(dataBean.getEffTime(), "yyyy-MM-dd HH:mm:ss");
                            long time = date.getTime() - System.currentTimeMillis();
                            cv_countdown.start(time); //开始倒计时
                            if (hasNotification) {
                                tv_tixing.setText("已开启提醒");
                                tv_tixing.setSelected(true);
                            } else {
                                tv_tixing.setText("开启直播提醒");
                                tv_tixing.setSelected(false);
                            }
                        }
                    }
                    //分享
                    LiveSpaceDetailsBean.Data.Share shareInfo = dataBean.getShare();
                    if (shareInfo != null) {
                        String share = shareInfo.getShareLinkV3();
                        shareLinkV3 = share;
                        if (shareLinkV3 != null && !TextUtils.isEmpty(shareLinkV3)) {
                            //直播展示分享
                            if (isLive) {
                                ivShare.setVisibility(View.VISIBLE);
                            } else {
                                ivShare.setVisibility(View.GONE);
                            }
                        } else {
                            ivShare.setVisibility(View.GONE);
                        }
                    } else {
                        ivShare.setVisibility(View.GONE);
                    }
                    tv_tipss.setVisibility(dataBean.getTabName().isEmpty() ? View.GONE : View.VISIBLE);
                    tv_tipss.setText(dataBean.getTabName());
                    tv_tip2ss.setText(dataBean.getProductMark() + "");

                    if (!TextUtils.isEmpty(dataBean.getTitle1())) {
                        tvTitle1.setVisibility(View.VISIBLE);
                        tvTitle1.setText(dataBean.getTitle1() + "");
                    } else {
                        tvTitle1.setVisibility(View.GONE);
                    }


                    //课表
                    String productPic = dataBean.getProductPic();
                    if (productPic != null && !TextUtils.isEmpty(productPic)) {
                        ivKebiao.setVisibility(View.VISIBLE);
                        AppUtils.LoadInterImage(getContext(), dataBean.getProductPic(), ivKebiao);
                    } else {
                        ivKebiao.setVisibility(View.GONE);
                    }
                    //收藏
                    if (liked) {
                        ivShoucang.setSelected(true);
                    } else {
                        ivShoucang.setSelected(false);
                    }
                    //setBottom
                    BottomInfoDTO bottomInfoDTO = dataBean.getBottomInfo();
                    setBottomView(bottomInfoDTO);
                    //获得推荐列表//没有推荐的话 就直接展示课程介绍，有推荐的话就隐藏课程介绍。展示推荐
                    suggestGoodsList = dataBean.getSuggestGoodsList();
                    if (suggestGoodsList.size() > 0) {
                        ivKebiao1.setVisibility(View.GONE);
                        tvLiveInfo1.setVisibility(View.GONE);
                        tvTitle11.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(dataBean.getProductIntroDesc()) && TextUtils.isEmpty(dataBean.getProductPic())) {
                            tvJianjie.setVisibility(View.GONE);
                            tv_xiangqing.setVisibility(View.GONE);
                        } else {
                            tvJianjie.setVisibility(View.VISIBLE);
                            tv_xiangqing.setVisibility(View.VISIBLE);
                        }

                    } else {
                        //没有推荐的话直接展示 title3 和 课表
                        tvJianjie.setVisibility(View.GONE);
                        tv_xiangqing.setVisibility(View.GONE);
                        if (playBackList != null && playBackList.size() > 0) {
                            if (TextUtils.isEmpty(dataBean.getProductIntroDesc()) && TextUtils.isEmpty(dataBean.getProductPic())) {
                                tvTitle11.setVisibility(View.GONE);
                                tvLiveInfo1.setVisibility(View.GONE);
                                ivKebiao1.setVisibility(View.GONE);
                                tvLiveInfo1.setVisibility(View.GONE);
                            } else {
                                if (!TextUtils.isEmpty(dataBean.getTitle3())) {
                                    tvTitle11.setVisibility(View.VISIBLE);
                                    tvTitle11.setText(dataBean.getTitle3() + "");
                                } else {
                                    tvTitle11.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                                    tvLiveInfo1.setVisibility(View.VISIBLE);
                                    tvLiveInfo1.setText(dataBean.getProductIntroDesc() + "");
                                } else {
                                    tvLiveInfo1.setVisibility(View.GONE);
                                }
                            }

                            if (!TextUtils.isEmpty(dataBean.getProductPic())) {
                                ivKebiao1.setVisibility(View.VISIBLE);
                                AppUtils.LoadInterImage(getContext(), dataBean.getProductPic(), ivKebiao1);
                            }

                        }
                    }
                    //获得自定义按钮
                    buttonList = dataBean.getButtonList();
                    if (buttonList.size() > 0) {
                        llButtons.removeAllViews();
                        llButtons.setWeightSum(buttonList.size());
                        for (int i = 0; i < buttonList.size(); i++) {
                            View inflate = getLayoutInflater().inflate(R.layout.item_spacebutton_layout, null);
                            TextView tvMessage = inflate.findViewById(R.id.tv_message);
                            ImageView ivMessage = inflate.findViewById(R.id.iv_message);
                            LinearLayout rlButton = inflate.findViewById(R.id.rl_button);
                            tvMessage.setText(buttonList.get(i).getName() + "");
                            int showIcon = buttonList.get(i).getShowIcon();//0,icon0;1,icon1
                            String icon0 = buttonList.get(i).getIcon0();
                            String icon1 = buttonList.get(i).getIcon1();

                            if (i == 0) {
                                ivMessage.setBackgroundResource(R.drawable.selector_livesc);
                                if (showIcon == 0) {
                                    ivMessage.setSelected(false);
                                    liked = false;
                                    tvMessage.setTextColor(Color.parseColor("#666666"));
                                } else {
                                    ivMessage.setSelected(true);
                                    tvMessage.setTextColor(Color.parseColor("#FF9000"));
                                    liked = true;
                                }
                            } else {
                                if (showIcon == 0) {
                                    Glide.with(getContext()).load(icon0).into(ivMessage);
                                } else {
                                    Glide.with(getContext()).load(icon1).into(ivMessage);
                                }
                            }
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.weight = 1;
                            layoutParams.setMargins(0, 0, 0, 0);
                            rlButton.setLayoutParams(layoutParams);
                            rlButton.setTag(i);
                            rlButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AppUtils.isFastClick()) {
                                        int tag = (int) v.getTag();
                                        initTag(tag);
                                    }
                                }
                            });
                            llButtons.addView(inflate);
                        }
                    }
                    //刷新 推荐list
                    refreshsuggestgUI(suggestGoodsList);
                    if (!TextUtils.isEmpty(dataBean.getTitle2()) && suggestGoodsList.size() > 0) {
                        tvTitle2.setVisibility(View.VISIBLE);
                        tvTitle2.setText(dataBean.getTitle2() + "");
                    } else {
                        tvTitle2.setVisibility(View.GONE);
                    }
                    //刷新 展示 课程简介 或 课表
                    if (playBackList != null && playBackList.size() > 0) {
                        ivKebiao.setVisibility(View.GONE);
                        tvLiveInfo.setVisibility(View.GONE);

                        Map<Integer, List<LiveSpaceDetailsBean.Data.RoomList>> map = new HashMap<>();
                        for (LiveSpaceDetailsBean.Data.RoomList lm : playBackList) {
                            int id = lm.getRoomId();
                            if (map.containsKey(id)) {
                                map.get(id).add(lm);
                            } else {
                                List<LiveSpaceDetailsBean.Data.RoomList> value = new ArrayList<>();
                                value.add(lm);
                                map.put(id, value);
                            }
                        }

                        Set<Integer> set = map.keySet();
                        if (set.size() > 1) {

                            for (Integer ii : set) {
                                List<LiveSpaceDetailsBean.Data.RoomList> roomList = map.get(ii);
                                for (int i = 0; i < roomList.size(); i++) {
                                    roomList.get(i).setChildSize(roomList.size());
                                    roomList.get(i).setShowItemTitle(true);
                                    if (i == 0) {
                                        roomList.get(i).setShowTitle(true);
                                    } else {
                                        roomList.get(i).setShowTitle(false);
                                    }

                                }
                            }
                        } else {
                            for (Integer ii : set) {
                                List<LiveSpaceDetailsBean.Data.RoomList> roomList = map.get(ii);
                                for (int i = 0; i < roomList.size(); i++) {
                                    roomList.get(i).setChildSize(roomList.size());
                                    roomList.get(i).setShowItemTitle(true);
                                    roomList.get(i).setShowTitle(false);
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(currentChecked)) {
                            for (int i = 0; i < playBackList.size(); i++) {
                                String vid = playBackList.get(i).getVid();
                                if (currentChecked.equals(vid)) {
                                    playBackList.get(i).setIsclicked(true);
                                } else {
                                    playBackList.get(i).setIsclicked(false);
                                }
                            }
                        } else {
                            if (playBackList.size() > 0) {
                                playBackList.get(0).setIsclicked(true);
                            }
                        }

                        //没有选中项时默认选中第一个
                        refreshUI1(playBackList);
                    } else {
                        ivKebiao.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                            tvLiveInfo.setVisibility(View.VISIBLE);
                            tvLiveInfo.setText(dataBean.getProductIntroDesc() + "");
                        } else {
                            tvLiveInfo.setVisibility(View.GONE);
                        }
                    }
                }


            }
        }
    }

    /**
     * The whole method is inside one try block. A null bottomInfoDTO, a null string or a color
     * that Color.parseColor rejects stops it at that point and leaves earlier steps applied,
     * including the top banner. Type chooses the layout: 1 hides the bar, 2 shows text only, 3
     * shows text and one button, 4 shows text and two buttons, 5 shows one button, 6 shows two
     * buttons, and 7 shows a single text bar.
     */
    private void setBottomView(BottomInfoDTO bottomInfoDTO) {
        try {
            BottomInfoDTO.TopBottomTextInfoDTO topDto = bottomInfoDTO.getTopBottomTextInfo();
            // The top banner shows only with non-empty text. The text color is applied only when
            // it contains "#", and setDataColorForm then replaces the plain text set just above
            // with a colored version. Tapping the text opens its route, and tapping the image
            // hides the banner until the next call.
            if (topDto != null && topDto.getTopText() != null) {
                if (!TextUtils.isEmpty(topDto.getTopText())) {
                    rl_top.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(topDto.getTopBgColor())) {
                        rl_top.setBackgroundColor(Color.parseColor(topDto.getTopBgColor()));
                    }
                    if (!TextUtils.isEmpty(topDto.getTopColor()) && topDto.getTopColor().contains("#"))
                        tv_top.setTextColor(Color.parseColor(topDto.getTopColor()));
                    tv_top.setText(topDto.getTopText());
                    setDataColorForm(topDto.getTopText(), tv_top, topDto.getBoldColor());
                    tv_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLinksUtilZB.getlinkport(topDto.getRouteUrl(), getContext());
                        }
                    });
                    iv_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rl_top.setVisibility(View.GONE);
                        }
                    });

                } else {
                    rl_top.setVisibility(View.GONE);
                }
            } else {
                rl_top.setVisibility(View.GONE);
            }
            // Font sizes above 1 are used as given, and anything else falls back to 18: a size of
            // 0 or 1 gives 18, and 16 stays 16. setTextSize with a single float treats the value
            // as sp.
            tv_bottom2_buy_left.setTextSize(bottomInfoDTO.getBtn1FontSize() > 1 ? bottomInfoDTO.getBtn1FontSize() : 18);
            tv_bottom2_buy_right.setTextSize(bottomInfoDTO.getBtn2FontSize() > 1 ? bottomInfoDTO.getBtn2FontSize() : 18);
            // Type 1 hides the bottom bar, and setPaBottom0(false) removes the list's bottom
            // margin. Every other handled type calls setPaBottom0(true).
            in_bottom2.setVisibility(bottomInfoDTO.getType() == 1 ? View.GONE : View.VISIBLE);
            switch (bottomInfoDTO.getType()) {
                case 1:
                    setPaBottom0(false);
                    break;
                case 2:
                    tv_bottom_7.setVisibility(View.GONE);
                    ll_old.setVisibility(View.VISIBLE);
                    tv_bottom2_buy_left.setVisibility(View.GONE);
                    tv_bottom2_buy_right.setVisibility(View.GONE);
                    tv_bottom_zs.setVisibility(View.VISIBLE);
                    tv_bottom_zs.setText(bottomInfoDTO.getText());
                    tv_bottom_zs.setTextColor(Color.parseColor(bottomInfoDTO.getTextColor()));
                    tv_bottom2_buy_left.setVisibility(View.GONE);
                    tv_bottom2_buy_right.setVisibility(View.GONE);
                    tv_bottom_zs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                boolean y = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                                if (!y) {
                                    ToastUtils.showShort("请先登录");
                                } else {
                                    String getTextRouteUrl = bottomInfoDTO.getTextRouteUrl();
                                    // An empty route URL ends the click silently, after the login
                                    // check has already passed.
                                    if (getTextRouteUrl.isEmpty()) return;
                                    AppLinksUtilZB.getlinkport(getTextRouteUrl, getContext());
                                }
                            }
                        }
                    });

                    //加载图标
                    if (!bottomInfoDTO.getTextIcon().isEmpty()) {
                        Glide.with(getContext()).load(bottomInfoDTO.getTextIcon()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // setCompoundDrawables uses the drawable's current bounds, so they
                                // are set to its minimum size first; without bounds the icon above
                                // the text would not be drawn.
                                resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                tv_bottom_zs.setCompoundDrawables(null, resource, null, null);
                            }
                        });
                    }
                    setPaBottom0(true);

                    break;
                case 3:
                    tv_bottom_7.setVisibility(View.GONE);
                    ll_old.setVisibility(View.VISIBLE);
                    tv_bottom2_buy_left.setVisibility(View.GONE);
                    tv_bottom2_buy_right.setVisibility(View.VISIBLE);
                    tv_bottom_zs.setVisibility(View.VISIBLE);
                    tv_bottom_zs.setText(bottomInfoDTO.getText());
                    tv_bottom_zs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                boolean y = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                                if (!y) {
                                    ToastUtils.showShort("请先登录");
                                } else {
                                    String getTextRouteUrl = bottomInfoDTO.getTextRouteUrl();
                                    if (getTextRouteUrl.isEmpty()) return;
                                    AppLinksUtilZB.getlinkport(getTextRouteUrl, getContext());
                                }
                            }
                        }
                    });
                    tv_bottom_zs.setTextColor(Color.parseColor(bottomInfoDTO.getTextColor()));
                    tv_bottom2_buy_right.setText(bottomInfoDTO.getBtn1Text());
                    // mutate() gives this view its own copy of the shape, so changing the radius
                    // and color does not affect other views that share the drawable. The cast
                    // assumes the button background is a GradientDrawable; another type throws and
                    // is handled by the outer catch. The corner radius is 20 dp converted to
                    // pixels.
                    GradientDrawable gradientDrawable = (GradientDrawable) tv_bottom2_buy_right.getBackground().mutate();
                    gradientDrawable.setCornerRadius(ScreenUtil.dp2Px(20, getContext()));
                    if (!TextUtils.isEmpty(bottomInfoDTO.getBtn1BgColor()))
                        gradientDrawable.setColor(Color.parseColor(bottomInfoDTO.getBtn1BgColor()));
                    tv_bottom2_buy_right.setBackground(gradientDrawable);
                    if (bottomInfoDTO.getBtn1StrikeText() != null && !TextUtils.isEmpty(bottomInfoDTO.getBtn1StrikeText())) {
                        String getBtn1Color = bottomInfoDTO.getBtn1Color();
                        // Example: btn1Text "99" and strike text "199" give "99  199", which is 7
                        // characters long. The strikethrough and the 0.8 size spans cover 7 - 3 =
                        // 4 up to 7, which is just "199". The optional color span covers the whole
                        // string.
                        String s = bottomInfoDTO.getBtn1Text() + "  " + bottomInfoDTO.getBtn1StrikeText();
                        SpannableString ss = new SpannableString(s);
                        if (getBtn1Color != null && !TextUtils.isEmpty(getBtn1Color))
                            ss.setSpan(new ForegroundColorSpan(Color.parseColor(getBtn1Color)), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new StrikethroughSpan(), s.length() - bottomInfoDTO.getBtn1StrikeText().length(), s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new RelativeSizeSpan(0.8f), s.length() - bottomInfoDTO.getBtn1StrikeText().length(), s.length(), 0);
                        tv_bottom2_buy_right.setText(ss);
                    } else {
                        String getBtn1Color = bottomInfoDTO.getBtn1Color();
                        tv_bottom2_buy_right.setText(bottomInfoDTO.getBtn1Text());
                        if (getBtn1Color != null && !TextUtils.isEmpty(getBtn1Color))
                            tv_bottom2_buy_right.setTextColor(Color.parseColor(getBtn1Color));

                    }

                    tv_bottom2_buy_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                boolean y = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                                if (!y) {
                                    ToastUtils.showShort("请先登录");
                                } else {
                                    String getBtn1RouteUrl = bottomInfoDTO.getBtn1RouteUrl();
                                    if (getBtn1RouteUrl.isEmpty()) return;
                                    AppLinksUtilZB.getlinkport(getBtn1RouteUrl, getContext());
                                }
                            }
                        }
                    });
                    tv_bottom2_buy_left.setVisibility(View.GONE);
                    //加载图标
                    if (!bottomInfoDTO.getTextIcon().isEmpty()) {
                        Glide.with(getContext()).load(bottomInfoDTO.getTextIcon()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                tv_bottom_zs.setCompoundDrawables(null, resource, null, null);
                            }
                        });
                    }else {
                        tv_bottom_zs.setCompoundDrawables(null, null, null, null);

                    }
                    setPaBottom0(true);
                    break;
                case 4:
                    tv_bottom_7.setVisibility(View.GONE);
                    ll_old.setVisibility(View.VISIBLE);
                    tv_bottom2_buy_left.setVisibility(View.VISIBLE);
                    tv_bottom_zs.setVisibility(View.VISIBLE);
                    tv_bottom2_buy_right.setVisibility(View.VISIBLE);
                    tv_bottom_zs.setText(bottomInfoDTO.getText());
                    tv_bottom_zs.setTextColor(Color.parseColor(bottomInfoDTO.getTextColor()));
                    tv_bottom2_buy_left.setText(bottomInfoDTO.getBtn1Text());
                    tv_bottom2_buy_right.setText(bottomInfoDTO.getBtn2Text());
                    // Both buttons are reset to fixed shape backgrounds. Only the right button's
                    // color is then replaced, when btn2BgColor is non-empty. The left button
                    // routes to btn1RouteUrl and the right one to btn2RouteUrl, and both require
                    // login.
                    tv_bottom2_buy_left.setBackgroundResource(R.drawable.shape_sys_bottom2_live);
                    tv_bottom2_buy_right.setBackgroundResource(R.drawable.shape_blue1_live);
                    if (!TextUtils.isEmpty(bottomInfoDTO.getBtn2BgColor())) {
                        // This background comes straight from the resource without mutate(),
                        // unlike the type 3 and 5 buttons.
                        GradientDrawable gradientDrawable1 = (GradientDrawable) tv_bottom2_buy_right.getBackground();
                        gradientDrawable1.setColor(Color.parseColor(bottomInfoDTO.getBtn2BgColor()));
                        tv_bottom2_buy_right.setBackground(gradientDrawable1);
                    }
                    tv_bottom_zs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                boolean y = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                                if (!y) {
                                    ToastUtils.showShort("请先登录");
                                } else {
                                    String getTextRouteUrl = bottomInfoDTO.getTextRouteUrl();
                                    if (getTextRouteUrl.isEmpty()) return;
                                    AppLinksUtilZB.getlinkport(getTextRouteUrl, getContext());
                                }
                            }
                        }
                    });
                    tv_bottom2_buy_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                boolean y = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                                if (!y) {
                                    ToastUtils.showShort("请先登录");
                                } else {
                                    String getBtn1RouteUrl = bottomInfoDTO.getBtn1RouteUrl();
                                    if (getBtn1RouteUrl.isEmpty()) return;
                                    AppLinksUtilZB.getlinkport(getBtn1RouteUrl, getContext());
                                }
                            }
                        }
                    });
                    tv_bottom2_buy_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                boolean y = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                                if (!y) {
                                    ToastUtils.showShort("请先登录");
                                } else {
                                    String getBtn2RouteUrl = bottomInfoDTO.getBtn2RouteUrl();
                                    if (getBtn2RouteUrl.isEmpty()) return;
                                    AppLinksUtilZB.getlinkport(getBtn2RouteUrl, getContext());
                                }
                            }
                        }
                    });
                    //加载图标
                    if (!bottomInfoDTO.getTextIcon().isEmpty()) {
                        Glide.with(getContext()).load(bottomInfoDTO.getTextIcon()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                tv_bottom_zs.setCompoundDrawables(null, resource, null, null);
                            }
                        });
                    }else {
                        tv_bottom_zs.setCompoundDrawables(null, null, null, null);

                    }
                    setPaBottom0(true);
                    break;
                // Type 5 shows only the right button, styled and routed from the btn1 fields the
                // same way as in type 3, and hides the text.
                case 5:
                    tv_bottom_7.setVisibility(View.GONE);
                    ll_old.setVisibility(View.VISIBLE);
                    tv_bottom_zs.setVisibility(View.GONE);
                    tv_bottom2_buy_left.setVisibility(View.GONE);
                    tv_bottom2_buy_right.setVisibility(View.VISIBLE);
                    tv_bottom2_buy_right.setText(bottomInfoDTO.getBtn1Text());
                    GradientDrawable gradientDrawable2 = (GradientDrawable) tv_bottom2_buy_right.getBackground().mutate();
                    gradientDrawable2.setCornerRadius(ScreenUtil.dp2Px(20, getContext()));
                    if (!TextUtils.isEmpty(bottomInfoDTO.getBtn1BgColor()))
                        gradientDrawable2.setColor(Color.parseColor(bottomInfoDTO.getBtn1BgColor()));
                    tv_bottom2_buy_right.setBackground(gradientDrawable2);
                    if (bottomInfoDTO.getBtn1StrikeText() != null && !TextUtils.isEmpty(bottomInfoDTO.getBtn1StrikeText())) {
                        String getBtn1Color = bottomInfoDTO.getBtn1Color();
                        String s = bottomInfoDTO.getBtn1Text() + "  " + bottomInfoDTO.getBtn1StrikeText();
                        SpannableString ss = new SpannableString(s);
                        if (getBtn1Color != null && !TextUtils.isEmpty(getBtn1Color))
                            ss.setSpan(new ForegroundColorSpan(Color.parseColor(getBtn1Color)), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new StrikethroughSpan(), s.length() - bottomInfoDTO.getBtn1StrikeText().length(), s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new RelativeSizeSpan(0.8f), s.length() - bottomInfoDTO.getBtn1StrikeText().length(), s.length(), 0);
                        tv_bottom2_buy_right.setText(ss);
                    } else {
                        String getBtn1Color = bottomInfoDTO.getBtn1Color();
                        tv_bottom2_buy_right.setText(bottomInfoDTO.getBtn1Text());
                        if (getBtn1Color != null && !TextUtils.isEmpty(getBtn1Color))
                            tv_bottom2_buy_right.setTextColor(Color.parseColor(getBtn1Color));

                    }
                    tv_bottom2_buy_left.setVisibility(View.GONE);
                    tv_bottom2_buy_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                boolean y = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                                if (!y) {
                                    ToastUtils.showShort("请先登录");
                                } else {
                                    String getBtn1RouteUrl = bottomInfoDTO.getBtn1RouteUrl();
                                    if (getBtn1RouteUrl.isEmpty()) return;
                                    AppLinksUtilZB.getlinkport(getBtn1RouteUrl, getContext());
                                }
                            }
                        }
                    });
                    setPaBottom0(true);
                    break;
                // Type 6 shows two buttons with fixed backgrounds and no text and no color
                // overrides. The left button routes btn1 and the right button routes btn2, both
                // after a login check.
                case 6:
                    tv_bottom_7.setVisibility(View.GONE);
                    ll_old.setVisibility(View.VISIBLE);
                    tv_bottom2_buy_left.setVisibility(View.VISIBLE);
                    tv_bottom2_buy_right.setVisibility(View.VISIBLE);
                    tv_bottom_zs.setVisibility(View.GONE);
                    tv_bottom2_buy_left.setText(bottomInfoDTO.getBtn1Text());
                    tv_bottom2_buy_right.setText(bottomInfoDTO.getBtn2Text());
                    tv_bottom2_buy_left.setBackgroundResource(R.drawable.shape_sys_bottom2_live);
                    tv_bottom2_buy_right.setBackgroundResource(R.drawable.shape_blue1_live);
                    tv_bottom2_buy_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                boolean y = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                                if (!y) {
                                    ToastUtils.showShort("请先登录");
                                } else {
                                    String getBtn1RouteUrl = bottomInfoDTO.getBtn1RouteUrl();
                                    if (getBtn1RouteUrl.isEmpty()) return;
                                    AppLinksUtilZB.getlinkport(getBtn1RouteUrl, getContext());
                                }
                            }
                        }
                    });
                    tv_bottom2_buy_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                boolean y = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                                if (!y) {
                                    ToastUtils.showShort("请先登录");
                                } else {
                                    String getBtn2RouteUrl = bottomInfoDTO.getBtn2RouteUrl();
                                    if (getBtn2RouteUrl.isEmpty()) return;
                                    AppLinksUtilZB.getlinkport(getBtn2RouteUrl, getContext());
                                }
                            }
                        }
                    });
                    setPaBottom0(true);
                    break;
                // Type 7 hides the old bar layout and shows one full text view. A text size above
                // 1 is used as given, and any other value falls back to 13.
                case 7:
                    tv_bottom_7.setVisibility(View.VISIBLE);
                    ll_old.setVisibility(View.GONE);
                    tv_bottom_7.setVisibility(View.VISIBLE);
                    tv_bottom2_buy_left.setVisibility(View.GONE);
                    tv_bottom2_buy_right.setVisibility(View.GONE);
                    tv_bottom_zs.setVisibility(View.GONE);
                    tv_bottom_7.setText(bottomInfoDTO.getText());
                    if (bottomInfoDTO.getTextColor() != null && bottomInfoDTO.getTextColor().length() > 0)
                        tv_bottom_7.setTextColor(Color.parseColor(bottomInfoDTO.getTextColor()));
                    tv_bottom_7.setTextSize(bottomInfoDTO.getTextFontSize() > 1 ? bottomInfoDTO.getTextFontSize() : 13);
                    if (!TextUtils.isEmpty(bottomInfoDTO.getTextBgColor())) {
                        GradientDrawable gradientDrawable3 = (GradientDrawable) tv_bottom_7.getBackground();
                        gradientDrawable3.setColor(Color.parseColor(bottomInfoDTO.getTextBgColor()));
                        tv_bottom_7.setBackground(gradientDrawable3);
                    }
                    // Unlike the other bottom buttons, this one does not check the login flag. It
                    // routes whenever the URL is non-empty.
                    tv_bottom_7.setOnClickListener(v -> {
                        if (AppUtils.isFastClick()) {
                            String getTextRouteUrl = bottomInfoDTO.getTextRouteUrl();
                            if (!TextUtils.isEmpty(getTextRouteUrl))
                                AppLinksUtilZB.getlinkport(getTextRouteUrl, getContext());
                        }
                    });
                    setPaBottom0(true);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //顶部文字中 #...# 包裹的部分用 getBoldColor 着色
    private void setDataColorForm(String desc, TextView tv, String getBoldColor) {
        try {
            String desc1 = desc;
            String sign = "#";
            if (desc1.contains(sign)) {
                String replace = desc1.replace(sign, "");
                SpannableString spannable = new SpannableString(replace);
                // The lazy pattern matches the shortest pair of "#" with at least one character
                // between them. The matcher keeps scanning the original string, because Java
                // strings are immutable and desc1 only points to new copies.
                Pattern pattern = Pattern.compile("(#.+?#)");
                Matcher matcher = pattern.matcher(desc1);
                while (matcher.find()) {
                    String v = matcher.group(0);
                    int index1 = desc1.indexOf(v);
                    String realVar = v.replaceFirst(sign, "").replaceFirst(sign, "");
                    // Swapping the match for its bare text keeps later indexOf results in line
                    // with the "#"-free spannable. The match is quoted, so a pair holding regex
                    // characters is replaced as written.
                    desc1 = desc1.replaceFirst(Pattern.quote(v), Matcher.quoteReplacement(realVar));//因为前端是一对的 
                    // A null or invalid color throws out of the loop. The catch below then leaves
                    // the view with whatever text it had before.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(getBoldColor)), index1, index1 + realVar.length(), 0);
                }
                tv.setText(spannable);
            } else {
                tv.setText(desc1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*显示底部栏时给列表留出底部间距*/
    private void setPaBottom0(boolean showBottom) {
        // The cast requires recyclerviewSuggest to sit in a RelativeLayout. A visible bar reserves
        // 56 dp, converted to pixels, below the list.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerviewSuggest.getLayoutParams();
        layoutParams.bottomMargin = showBottom ? ScreenUtil.dp2Px(56, getContext()) : 0;
        recyclerviewSuggest.setLayoutParams(layoutParams);
    }

    /**
     * Returns silently when the link or the title is empty. Otherwise it builds a web share with
     * the title, the logo thumbnail and the description, and hands it to the UMeng ShareAction for
     * the chosen platform, reporting back through shareListener. Any exception shows a toast
     * instead.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            if (TextUtils.isEmpty(shareLinkV3) || TextUtils.isEmpty(shareTitleV3))
                return;
            UMWeb web = new UMWeb(shareLinkV3);
            //标题
            web.setTitle(shareTitleV3);
            //缩略图
            UMImage image = new UMImage(getContext(), R.drawable.top1);
            web.setThumb(image);
            // This thumbnail is built from the shareLogoV3 string and is the one set last on the
            // web object.
            UMImage thumb = new UMImage(getContext(), shareLogoV3);
            web.setThumb(thumb);

            //描述
            web.setDescription(shareContentV3);

            new ShareAction(getActivity()).withMedia(web).setPlatform(share_media)
                    .setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }

    {
        // An instance initializer runs when the fragment is constructed, so shareListener is ready
        // before any share starts. Only a cancelled share shows feedback; start, success and
        // failure do nothing.
        shareListener = new UMShareListener() {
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

            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showToast("取消了");
            }
        };
    }

    @Override
    public void onDestroy() {
        // Removes any pending message 1, so a delayed finish does not close the activity after
        // this fragment is destroyed.
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is redrawn until getData or setData has stored a dataBean.
        if (dataBean == null) {
            return;
        }

        showCalendar = dataBean.getShowCalendar();
        if (showCalendar == 0) {
            ll_calendar.setVisibility(View.GONE);
        } else {
            ll_calendar.setVisibility(View.VISIBLE);
            tv_countdown.setText(dataBean.getCalendarTime() + "");
            if (!TextUtils.isEmpty(dataBean.getEffTime())) {
                Date date = TimeUtiles.stringToDate(dataBean.getEffTime(), "yyyy-MM-dd HH:mm:ss");
                // The countdown restarts from the current time on each resume. For example, an
                // effTime one hour ahead that is resumed twenty minutes later starts at 2400000
                // ms.
                long time = date.getTime() - System.currentTimeMillis();
                cv_countdown.start(time); //开始倒计时
                if (hasNotification) {
                    tv_tixing.setText("已开启提醒");
                    tv_tixing.setSelected(true);
                } else {
                    tv_tixing.setText("开启直播提醒");
                    tv_tixing.setSelected(false);
                }
            }

        }
    }
}
