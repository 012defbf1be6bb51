/*
 * Plays the recorded lessons of a live-room product and hosts three tabs below the player: course
 * list, reviews and handouts. init reads goodsId, productId and roomId from the intent and wires
 * up the player. getData fetches the product details, stores the rights and course list, builds
 * the tabs and starts the first lesson. Later lessons start from PosEvent messages, a RefreshEvent
 * with message 4 fetches the details again and shows only the cover, and changeItemTask keeps
 * reporting the current index to the list until a YanSeEvent arrives. onDestroy releases the
 * handler, the EventBus registration and the player.
 */
package com.mivovia.top.framework.client.palybackdianbo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.ChangeItemEvent;
import com.mivovia.top.framework.client.bean.PosEvent;
import com.mivovia.top.framework.client.bean.TopLiveGoodsBean;
import com.mivovia.top.framework.client.bean.YanSeEvent;
import com.mivovia.top.framework.client.eventbean.ToLiuYanBean;
import com.mivovia.top.framework.client.player.TorlevoPlayerPreviewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TOP 直播间的点播回放：播放器下方课程列表、留言、讲义三页。goodsId、productId、roomId 由直播间列表传入。
 */
public class HFDBPlayerActivity extends BaseActivity {
    int goodsId;
    int productId;
    int roomId;
    int productType;
    int reviewFree;
    String systemReviews;
    String origin;
    /** 为 true 时（刷新后）只显示封面不自动播放，点了课程列表后清除。 */
    boolean refresh;
    PolyvVideoView videoView;
    private TorlevoPlayerPreviewView previewView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> courseList = new ArrayList<>();
    private boolean hasRights;
    /**
     * Index into courseList of the lesson last chosen by play; changeItemTask reports this value.
     */
    private int currentIndex;
    /**
     * Break point of the lesson being loaded, used by the first onPrepared after setVid; 0 means
     * start from the beginning.
     */
    private int pendingSeek;
    private boolean yanSeTriggered;
    /** 每秒把正在播放的课程发给课程列表，直到列表回复 YanSeEvent。 */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable changeItemTask = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ChangeItemEvent(currentIndex));
            if (!yanSeTriggered) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_hfdb_player;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        productId = getIntent().getIntExtra("productId", 0);
        roomId = getIntent().getIntExtra("roomId", 0);
        origin = getIntent().getStringExtra("origin");
        videoView = findViewById(R.id.torlevo_video_view);
        previewView = findViewById(R.id.torlevo_player_first_start_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        videoView.setPlayerBufferingIndicator(findViewById(R.id.loading_progress));
        previewView.setCallback2(this::finish);
        // 从上次看到的位置接着播
        videoView.setOnPreparedListener(() -> {
            if (pendingSeek > 0) {
                // The break point is multiplied by 1000 before seeking, so a break point of 90
                // becomes seekTo(90000); it is then set to 0 so a later prepare does not seek
                // again.
                videoView.seekTo(pendingSeek * 1000);
                pendingSeek = 0;
            }
        });
    }

    @Override
    public void intData() {
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("roomId", roomId);
        // userId falls back to 0 when none is saved.
        map.put("userId", SPUtils.get(Constant.userid, 0));
        RxHttpUtils.createApi(AndroidApi.class).getTopLiveGoodsDetails(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        TopLiveGoodsBean bean = new Gson().fromJson(response, TopLiveGoodsBean.class);
                        if (bean.getCode() != 200 || bean.getData() == null) {
                            ToastUtils.showToast(bean.getMsg());
                            return;
                        }
                        TopLiveGoodsBean.DataBean data = bean.getData();
                        productType = data.getProductType();
                        reviewFree = data.getReviewFree();
                        systemReviews = data.getSystemReviews();
                        hasRights = data.isHasRights();
                        // A missing list keeps the previous one, which is empty at first, so the
                        // size check below cannot hit null.
                        if (data.getLiveCourseList() != null) {
                            courseList = data.getLiveCourseList();
                        }
                        setupPages(response, data.getReviewCount());
                        if (courseList.size() > 0) {
                            // The first lesson starts on the first load; after a refresh event
                            // refresh is true, so only its cover is shown.
                            play(0, !refresh);
                        }
                    }
                });
    }

    private void setupPages(String response, int reviewCount) {
        String bizName = SPUtils.get(Constant.ReviewBizName, "留言");
        // Adds the count to the title, so 留言 with 5 reviews becomes 留言(5); the same string goes to
        // the fragments as ly.
        if (reviewCount > 0) {
            bizName = bizName + "(" + reviewCount + ")";
        }
        String[] titles = {"课程", bizName, "讲义"};
        Fragment[] fragments = {new DBCourseListFragment(), new HFPlayNoteFragment(), new TopLiveDBPDFFragment()};
        for (Fragment fragment : fragments) {
            Bundle arguments = new Bundle();
            // All three pages receive the same raw details response under classDetails.
            arguments.putString("classDetails", response);
            arguments.putString("ly", bizName);
            fragment.setArguments(arguments);
        }
        // Every successful getData sets a new adapter with new fragments, so a refresh rebuilds
        // all three pages.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The limit equals the page count, so all three pages stay alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    /** 免费课程（itemFree 小于 2）或已购买时播放；否则封面上提示购买。 */
    private void play(int index, boolean startNow) {
        TopLiveGoodsBean.DataBean.LiveCourseListBean course = courseList.get(index);
        currentIndex = index;
        // For example, itemFree 0 or 1 always plays, while itemFree 2 plays only with hasRights.
        boolean allow = course.getItemFree() < 2 || hasRights;
        if (startNow && allow) {
            previewView.hide();
            pendingSeek = course.getBreakPoint();
            videoView.setVid(course.getVideoUrl(), 0, false);
            // Any earlier reporting loop is removed before a new one is posted, so switching
            // lessons never runs two loops, and the flag is reset so the new loop keeps going
            // until the list answers.
            yanSeTriggered = false;
            handler.removeCallbacks(changeItemTask);
            handler.postDelayed(changeItemTask, 1000);
            return;
        }
        // Without playback the player is released and the cover takes over: a permitted lesson
        // shows the start button, and a locked one shows the no-rights text.
        videoView.release();
        previewView.mStartBtn.setVisibility(allow ? View.VISIBLE : View.GONE);
        previewView.tv_norights_portrait.setVisibility(allow ? View.GONE : View.VISIBLE);
        // The preview's callback re-enters play with startNow true for the same index.
        previewView.setCallback(() -> play(index, true));
        previewView.show(course.getVideoUrl());
    }

    //课程列表点击了课程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PosEvent posEvent) {
        // Indexes outside courseList are ignored, so an event sent before the list loads cannot
        // throw.
        if (posEvent.getMessage() >= 0 && posEvent.getMessage() < courseList.size()) {
            play(posEvent.getMessage(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yansegaibian(YanSeEvent yanSeEvent) {
        yanSeTriggered = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLiuYan(ToLiuYanBean toLiuYanBean) {
        // Page 1 is the reviews tab built in setupPages.
        viewPager.setCurrentItem(1);
    }

    //4：购买等之后刷新，重新取详情但不自动播放
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Any other message value is ignored here.
        if (refreshEvent.getMessage() == 4) {
            refresh = true;
            getData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending changeItemTask so it cannot post after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        videoView.destroy();
    }
}
