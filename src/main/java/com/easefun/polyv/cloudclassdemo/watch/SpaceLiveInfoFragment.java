/*
 * Shows a detail pane with three parts: a header of course info, a grouped list of playback videos
 * nested inside that header, and a list of suggested goods that scrolls together with the header.
 * onCreateView runs initView first, which binds every header view and click listener, and then
 * getData, which reads the fragment arguments, parses the JSON and fills those views. Tapping a
 * playback item drives the host TorlevoCloudClassHomePlayBackActivity: it saves the old video's
 * resume second, then starts the chosen one. The favorite icon posts a like or unlike request and
 * mirrors a successful answer in liked, and the share icon opens a bottom popup that passes the
 * share link to the chosen platform.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.ShoucangBean;
import com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo.SpaceCoursePlayBackdapter;
import com.easefun.polyv.cloudclassdemo.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 简介
 */
public class SpaceLiveInfoFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Suggestions adapter; the inflated header view is added to it, so the course info, the
     * playback list and the suggestions all scroll as one list in recyclerviewSuggest.
     */
    NewSpaceSuggestCourseAdapter spaceSuggestCourseAdapter;
    /**
     * Parsed data object; set only when the response code is 200. The share click reads it again
     * to refresh the share fields.
     */
    private LiveSpaceDetailsBean.Data dataBean;
    private List<LiveSpaceDetailsBean.Data.SuggestGoodsList> suggestGoodsList;
    /**
     * Playback entries from the "playBackList" argument. getData groups and flags these same
     * objects, and the item click later writes break points into them; the list is also handed to
     * playBackdapter, so a change shows after a notify.
     */
    private List<LiveSpaceDetailsBean.Data.RoomList> playBackList;
    public SpaceCoursePlayBackdapter playBackdapter;
    private PopupWindow popupWindow;
    /**
     * Read from the arguments and passed to playPlaybackVideo as replayType - 1.
     */
    private int replayType;
    private TextView tvTitle1, tvTitle11;
    private TextView tvTitle2;
    ImageView ivShoucang, ivImag, ivKebiao, ivKebiao1, ivShare;
    TextView tvJianjie, tvAuthorName, checktimes, contenttitle;
    /**
     * Favorite state. It starts from the server data and changes only on a 200 response from
     * toShoucang, so a failed request leaves the icon as it was.
     */
    private boolean liked;
    private int goodsId;
    private int productId;
    /**
     * Compared with each playback item's vid on load to decide which item starts selected.
     */
    private String currentChecked;//当前选中的回放id
    private RecyclerView recyclerviewRoom;
    /**
     * The link decides at load whether the share icon is shown; on each share click all four share
     * fields are read again from dataBean before goshare and shareUrl use them.
     */
    private String shareLinkV3;
    private String shareTitleV3;
    private String shareLogoV3;
    private String shareContentV3;
    /**
     * Content view of the share popup; goshare inflates it before initPopupWindow wraps it in a
     * PopupWindow.
     */
    private View popwview;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_space_live_info, container, false);
        // initView must run before getData, because getData writes into the header views that
        // initView binds.
        initView(view);
        getData();
        return view;
    }

    /**
     * Reads three arguments: "playBackList" (a serializable list), "CourseList" (JSON text) and
     * "replayType". It parses the JSON with Gson and, only for code 200 with non-null data, fills
     * the header, the suggestions and the grouped playback list.
     */
    private void getData() {
        Bundle bundle = getArguments();
        playBackList = (List<LiveSpaceDetailsBean.Data.RoomList>) bundle.getSerializable("playBackList");
        String courseList = bundle.getString("CourseList");
        replayType = bundle.getInt("replayType");
        Log.e("SpaceLiveInfoFragment", courseList);
        LiveSpaceDetailsBean liveSpaceDetailsBean = new Gson().fromJson(courseList, LiveSpaceDetailsBean.class);
        // With any other code nothing is filled in and the header keeps its layout defaults.
        if (liveSpaceDetailsBean.getCode() == 200) {
            dataBean = liveSpaceDetailsBean.getData();
            if (dataBean != null) {
                productId = dataBean.getProductId();
                goodsId = dataBean.getGoodsId();
                liked = dataBean.isLiked();
                currentChecked = dataBean.getCurrentChecked();
                contenttitle.setText(dataBean.getGoodsName()+"");
                tvAuthorName.setText(dataBean.getAuthorName() + "");

                checktimes.setText(dataBean.getPlayCountDesc() + "");
                if (!TextUtils.isEmpty(dataBean.getAuthorAvatar())) {
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.top11);
                    Glide.with(getContext()).load(dataBean.getAuthorAvatar()).apply(options).into(ivImag);
                }
                LiveSpaceDetailsBean.Data.Share share = dataBean.getShare();
                if (share != null) {//分享数据
                    shareLinkV3 = share.getShareLinkV3();
                    // The icon is hidden when there is no share object or the link is empty; the
                    // click handler then checks the link again together with the title.
                    if (shareLinkV3 == null || TextUtils.isEmpty(shareLinkV3)) {
                        ivShare.setVisibility(View.GONE);
                    } else {
                        ivShare.setVisibility(View.VISIBLE);
                    }
                }else {
                    ivShare.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dataBean.getTitle1())) {
                    tvTitle1.setVisibility(View.VISIBLE);
                    tvTitle1.setText(dataBean.getTitle1() + "");
                } else {
                    tvTitle1.setVisibility(View.GONE);
                }
                Log.e("SpaceLiveInfoFragment", "走这里了2");
                // Only a null picture hides the cover; an empty string still shows the view and
                // passes the value to LoadInterImage.
                if (dataBean.getProductPic() != null) {
                    ivKebiao.setVisibility(View.VISIBLE);

                    AppUtils.LoadInterImage(getContext(), dataBean.getProductPic(), ivKebiao);
                } else {
                    ivKebiao.setVisibility(View.GONE);
                }
                if (liked) {
                    ivShoucang.setSelected(true);
                } else {
                    ivShoucang.setSelected(false);
                }
                Log.e("SpaceLiveInfoFragment", "走这里了3");
                suggestGoodsList = dataBean.getSuggestGoodsList();

                // Suggestions take precedence. When at least one suggestion exists, the second
                // cover, intro and title block is hidden. That block is shown only when there are
                // no suggestions but at least one playback.
                if (suggestGoodsList.size() > 0) {
                    ivKebiao1.setVisibility(View.GONE);
                    tvLiveInfo1.setVisibility(View.GONE);
                    tvTitle11.setVisibility(View.GONE);

                } else if (playBackList != null && playBackList.size() > 0) {
                    ivKebiao1.setVisibility(View.VISIBLE);//展示科目的头像
                    tvLiveInfo1.setVisibility(View.VISIBLE);
                    tvTitle11.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dataBean.getProductIntroDesc())) {
                        tvLiveInfo1.setVisibility(View.VISIBLE);
                        tvLiveInfo1.setText(dataBean.getProductIntroDesc() + "");
                    } else {
                        tvLiveInfo1.setVisibility(View.GONE);
                    }
                    // The visibility test and the text shown both use title3.
                    if (!TextUtils.isEmpty(dataBean.getTitle3())) {
                        tvTitle11.setVisibility(View.VISIBLE);
                        tvTitle11.setText(dataBean.getTitle3() + "");
                    } else {
                        tvTitle11.setVisibility(View.GONE);
                    }
                    AppUtils.LoadInterImage(getContext(), dataBean.getProductPic(), ivKebiao1);
                }
                refreshsuggestgUI(suggestGoodsList);
                // The second title depends on the suggestions too: it needs non-empty text and at
                // least one suggestion.
                if (!TextUtils.isEmpty(dataBean.getTitle2()) && suggestGoodsList.size() > 0) {
                    tvTitle2.setVisibility(View.VISIBLE);
                    tvTitle2.setText(dataBean.getTitle2() + "");
                } else {
                    tvTitle2.setVisibility(View.GONE);
                }
                // With playbacks, the intro toggle and the room list replace the first cover and
                // intro text. Without playbacks, the else branch shows the cover and the intro
                // instead.
                if (playBackList != null && playBackList.size() > 0) {//展示回放
                    tvJianjie.setVisibility(View.VISIBLE);
                    ivKebiao.setVisibility(View.GONE);
                    tvLiveInfo.setVisibility(View.GONE);

                    // Groups the items by roomId. The grouped lists hold the same objects as
                    // playBackList, so every flag set through the map changes the items the
                    // adapter shows.
                    Map<Integer, List<LiveSpaceDetailsBean.Data.RoomList>> map = new HashMap<>();
                    for (LiveSpaceDetailsBean.Data.RoomList roomList : playBackList) {
                        int roomId = roomList.getRoomId();
                        if (map.containsKey(roomId)) {
                            map.get(roomId).add(roomList);
                        } else {
                            List<LiveSpaceDetailsBean.Data.RoomList> list = new ArrayList<>();
                            list.add(roomList);
                            map.put(roomId, list);
                        }
                    }
                    Log.e("SpaceLiveInfoFragment", "map" + map.size());
                    Set<Integer> keys = map.keySet();
                    // Example: roomIds [7, 7, 9] give {7:[a, b], 9:[c]}. There are two keys, so a
                    // and c get showTitle true and b gets false, and childSize is 2, 2 and 1.
                    // HashMap order does not matter because each group is handled on its own.
                    if (keys.size() > 1) {//多个期的回放
                        for (Integer key : keys) {
                            List<LiveSpaceDetailsBean.Data.RoomList> room = map.get(key);
                            for (int i = 0; i < room.size(); i++) {
                                room.get(i).setChildSize(room.size());
                                room.get(i).setShowItemTitle(true);
                                if (i == 0) {
                                    room.get(i).setShowTitle(true);
                                } else {
                                    room.get(i).setShowTitle(false);
                                }
                            }
                        }
                    } else {
                        //只有一期回放
                        for (Integer key : keys) {
                            // With a single room, no item shows the group title, but each item
                            // still gets childSize and showItemTitle.
                            List<LiveSpaceDetailsBean.Data.RoomList> room = map.get(key);
                            for (int i = 0; i < room.size(); i++) {
                                room.get(i).setChildSize(room.size());
                                room.get(i).setShowItemTitle(true);
                                room.get(i).setShowTitle(false);
                            }
                        }
                    }

                    // If currentChecked matches no vid, every item ends up unclicked. If
                    // currentChecked is empty, the first item is selected instead.
                    if (!TextUtils.isEmpty(currentChecked)) {
                        for (int i = 0; i < playBackList.size(); i++) {
                            if (currentChecked.equals(playBackList.get(i).getVid())) {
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
                    refreshUI1(playBackList);
                } else {
                    tvJianjie.setVisibility(View.GONE);//简介
                    ivKebiao.setVisibility(View.VISIBLE);//展示科目的头像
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

    /**
     * Puts the suggestions into the adapter and routes a tap through AppLinksUtil using the same
     * list that was passed in. It then finishes the host activity, so this page closes when the
     * target opens.
     */
    private void refreshsuggestgUI(List<LiveSpaceDetailsBean.Data.SuggestGoodsList> suggestGoodsList) {
        spaceSuggestCourseAdapter.setList(suggestGoodsList);
        spaceSuggestCourseAdapter.setOnitemClickLintener(new NewSpaceSuggestCourseAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                Log.e("SuggestCourseAdapter", "position:" + position + "RouteUrl:" + suggestGoodsList.get(position).getRouteUrl());
                AppLinksUtil.getlinkport(suggestGoodsList.get(position).getRouteUrl(), getContext());

                getActivity().finish();
            }
        });
    }

    private RecyclerView recyclerviewSuggest;
    private TextView tvLiveInfo;
    private TextView tvLiveInfo1;

    /**
     * Builds a new playback adapter over the shared list on each call. A tap that is not on
     * activity.playingPoint switches the video in the host activity and moves the selection.
     */
    private void refreshUI1(List<LiveSpaceDetailsBean.Data.RoomList> playBackList) {
        playBackdapter = new SpaceCoursePlayBackdapter(playBackList, LayoutInflater.from(getContext()), getContext());
        recyclerviewRoom.setAdapter(playBackdapter);
        playBackdapter.setOnitemClickLintener(new SpaceCoursePlayBackdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                try {
                    TorlevoCloudClassHomePlayBackActivity activity = ((TorlevoCloudClassHomePlayBackActivity) getActivity());
                    // IsReFresh is cleared on the host activity before the switch. The cast
                    // assumes this fragment is hosted by TorlevoCloudClassHomePlayBackActivity; any
                    // other host throws, and the catch below swallows the tap.
                    activity.IsReFresh = false;
                    // Tapping the item that is already playing does nothing.
                    if (position != activity.playingPoint) {
                        // Converts the player position from milliseconds to seconds with divisor
                        // 1000; for example, 65000 ms is stored as 65 on the item being left.
                        int currentSecond = CountUtil1.divint(activity.getVideoView().getCurrentPosition(), 1000, 0);
                        playBackList.get(activity.playingPoint).setBreakPoint(currentSecond);
                        activity.playingPoint = position;
                        // Starts the new item at its own saved break point, so going back to an
                        // earlier video resumes where it was left.
                        activity.playPlaybackVideo(playBackList.get(position).getChannelId(), playBackList.get(position).getVid(), replayType - 1, playBackList.get(position).getBreakPoint());
                        for (int i = 0; i < playBackList.size(); i++) {
                            if (i == position) {
                                playBackList.get(i).setIsclicked(true);
                            } else {
                                playBackList.get(i).setIsclicked(false);
                            }
                        }
                        // Rebinds the whole list, because the old item and the new item both
                        // change their clicked state.
                        playBackdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initView(View view) {
        recyclerviewSuggest = view.findViewById(R.id.recyclerview_suggest);
        // Inflated without a parent because the adapter attaches it as a header; the playback room
        // list lives inside it.
        View headview = getLayoutInflater().inflate(R.layout.head_space_live_layout, null);
        ivImag = headview.findViewById(R.id.iv_imag);
        ivShare = headview.findViewById(R.id.iv_share);
        ivKebiao = headview.findViewById(R.id.iv_kebiao);
        ivKebiao1 = headview.findViewById(R.id.iv_kebiao1);
        ivShoucang = headview.findViewById(R.id.iv_shoucang);
        tvJianjie = headview.findViewById(R.id.tv_jianjie);
        tvLiveInfo = headview.findViewById(R.id.tv_liveinfo);
        tvLiveInfo1 = headview.findViewById(R.id.tv_liveinfo1);

        tvTitle1 = headview.findViewById(R.id.tv_title1);
        tvTitle11 = headview.findViewById(R.id.tv_title11);
        tvTitle2 = headview.findViewById(R.id.tv_title2);

        checktimes = headview.findViewById(R.id.checktimes);
        tvAuthorName = headview.findViewById(R.id.tv_author_name);
        contenttitle = headview.findViewById(R.id.contenttitle);

        recyclerviewRoom = headview.findViewById(R.id.recyclerview_room);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewRoom.setLayoutManager(manager);

        ivShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click acts only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    if (liked) {//取消收藏
                        // The request asks for the opposite of the current state: like 0 removes
                        // the favorite and like 1 adds it.
                        toShoucang(goodsId, 0, productId);
                    } else {
                        toShoucang(goodsId, 1, productId);
                    }
                }
            }
        });
        //设置分享数据
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppUtils.isFastClick()) {
                    // Reads the login flag from SPUtils, with false as the default; a 200 favorite
                    // response also sets this flag to true.
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        LiveSpaceDetailsBean.Data.Share share = dataBean.getShare();
                        // If there is no share object, the click does nothing at all.
                        if (share != null) {
                            shareContentV3 = share.getShareContentV3();
                            shareTitleV3 = share.getShareTitleV3();
                            shareLinkV3 = share.getShareLinkV3();
                            shareLogoV3 = share.getShareLogoV3();
                            if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3)) {
                                goshare();
                            } else {
                                ToastUtils.showToast("暂不能分享");
                            }
                        }
                    } else {
                        ToastUtils.showShort("请先登录");
                    }
                }
            }
        });


        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewSuggest.setLayoutManager(manager1);
        spaceSuggestCourseAdapter = new NewSpaceSuggestCourseAdapter();
        // The header is added before setAdapter, so the first layout already includes it.
        spaceSuggestCourseAdapter.addHeaderView(headview);
        recyclerviewSuggest.setAdapter(spaceSuggestCourseAdapter);

        spaceSuggestCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                Log.e("SuggestCourseAdapter", "点击了");
                // Indexes the suggestGoodsList field that getData set, opens the route and
                // finishes the host activity.
                AppLinksUtil.getlinkport(suggestGoodsList.get(position).getRouteUrl(), getContext());

                getActivity().finish();
            }
        });
        tvJianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the host activity's llDetails visible; if the host is another activity,
                // the cast throws and the tap is only logged.
                try {
                    (((TorlevoCloudClassHomePlayBackActivity) getActivity()).llDetails).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }


    /**
     * Only a cancel gives the user feedback, a toast; start, result and error events do nothing.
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
     * Shares a web link only when both the link and the title are non-empty. The thumb is set
     * first from R.drawable.top1 and then from the logo URL, and the description comes from the
     * share content. Any exception becomes a "暂不能分享" toast.
     */
    public void shareUrl(SHARE_MEDIA type) {
        try {
            if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3)) {
                UMWeb web = new UMWeb(shareLinkV3);
                web.setTitle(shareTitleV3);
                web.setThumb(new UMImage(getContext(), R.drawable.top1));
                web.setThumb(new UMImage(getContext(), shareLogoV3));
                web.setDescription(shareContentV3);
                new ShareAction(getActivity()).withMedia(web).setPlatform(type).setCallback(shareListener).share();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }


    /**
     * Wraps popwview, so goshare must inflate that view first. Each share click builds a new,
     * focusable PopupWindow at full width with a translucent background drawable.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(popwview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Sets the activity window alpha to bgAlpha and registers a dismiss listener that sets it back
     * to 1. It uses popupWindow, so it must run after initPopupWindow.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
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
     * Order matters: inflate popwview, wire its four buttons, then build the window, show it at
     * the bottom and dim the screen to 0.5.
     */
    private void goshare() {
        popwview = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView tvqq = popwview.findViewById(R.id.tv_qq);
        TextView tvwx = popwview.findViewById(R.id.tv_wx);
        TextView tvpyq = popwview.findViewById(R.id.tv_pyq);
        TextView cancle = popwview.findViewById(R.id.tv_quxiao);
        tvqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, so the window alpha is back to 1
                // before the share flow starts.
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tvwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        initPopupWindow();
        popupWindow.showAtLocation(popwview, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Posts goodsId, like and productId through AndroidApi.Shoucang. switchSchedulers sets the
     * threads the result arrives on, and the callback updates liked and the icon.
     */
    private void toShoucang(int goodsId, int like, int productId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("like", like);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).Shoucang(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                Gson gson = new Gson();
                ShoucangBean shoucangBean = gson.fromJson(s, ShoucangBean.class);
                if (shoucangBean.getCode() == 200) {
                    // A 200 response also records the user as logged in.
                    SPUtils.put(Constant.IsAlreadyLogin, true);
                    try {
                        ToastUtils.showToast(shoucangBean.getMsg());
                        // The new state comes from the requested like value, not from the response
                        // body.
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
                } else if (shoucangBean.getCode() != 401) {
                    ToastUtils.showToast(shoucangBean.getMsg());
                }
            }

            // Network errors are ignored, so liked and the icon keep their old state.
            @Override
            protected void onError(String errorMsg) {

            }
        });
    }

}
