/*
 * Reads three ids from the launching intent (0 when missing), asks the API for the video list as a
 * raw string, parses it with Gson and, on success, fills the list and sets a
 * FragmentStatePagerAdapter whose pages each get one item. The request is made once per onCreate;
 * the pager has no adapter until it succeeds, so a failed or empty answer leaves a blank screen.
 * selectedPosition follows swipes only.
 */
package net.torlevo.android.player.demo.demo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.google.gson.Gson;

import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource;
import net.torlevo.android.player.demo.R;
import net.torlevo.android.player.demo.bean.NewAndroidApi;
import net.torlevo.android.player.demo.bean.VideoListBean;
import net.torlevo.android.player.demo.scene.feed.item.PLVMediaPlayerFeedVideoItemFragment;
import net.torlevo.android.player.demo.scene.feed.pager.PLVMediaPlayerFeedViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优质视频竖屏流：one page per video of the list the server gives for the intent's productId, goodsId
 * and packageProductId; swiping selects the next video, which plays while its page is shown.
 */
public class PLVMediaPlayerFeedVideoActivity extends AppCompatActivity {

    public PLVMediaPlayerFeedViewPager feedViewPager;
    /**
     * Filled only in onSuccess, and read by getItem and getCount; changing it later requires
     * notifyDataSetChanged, or ViewPager throws when it sees the count change.
     */
    public final List<VideoListBean.DataBean.PremiumVideoDetailListBean> premiumVideoDetailList = new ArrayList<>();
    /**
     * Stays 0 for the first page, since ViewPager calls onPageSelected only on a change; after
     * swiping from page 0 to page 1 it holds 1.
     */
    public int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plv_media_player_feed_video_activity);
        feedViewPager = findViewById(R.id.plv_media_player_feed_view_pager);
        feedViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        // A missing extra becomes 0 and is still sent, e.g. no goodsId gives goodsId=0 in the
        // request map.
        map.put("productId", getIntent().getIntExtra("productId", 0));
        map.put("goodsId", getIntent().getIntExtra("goodsId", 0));
        map.put("packageProductId", getIntent().getIntExtra("packageProductId", 0));
        RxHttpUtils.createApi(NewAndroidApi.class).getInstituteStaticPremiumVideoDetail(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                // Only a toast: no retry, and the pager keeps no adapter.
                com.pelrinex.thirdpart.blankj.utilcode.util.ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(String data) {
                VideoListBean bean = new Gson().fromJson(data, VideoListBean.class);
                if (bean.getData() == null || bean.getData().getPremiumVideoDetailList() == null) {
                    return;
                }
                // Appends to the list, which starts empty; since the request runs once per
                // onCreate, it holds this answer's items.
                premiumVideoDetailList.addAll(bean.getData().getPremiumVideoDetailList());
                feedViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        // The adapter calls this only for a position with no live fragment; with 3
                        // items, positions run 0 to 2.
                        VideoListBean.DataBean.PremiumVideoDetailListBean item = premiumVideoDetailList.get(position);
                        PLVMediaPlayerFeedVideoItemFragment fragment = new PLVMediaPlayerFeedVideoItemFragment();
                        Bundle args = new Bundle();
                        // The item goes in as a JSON string and the index under MyPosition, both
                        // kept in the Bundle; the media resource is set on the fragment object
                        // directly.
                        args.putString("data", new Gson().toJson(item));
                        args.putInt("MyPosition", position);
                        fragment.setArguments(args);
                        fragment.setMediaResource(new PLVVodMediaResource(item.getVideoUrl()));
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return premiumVideoDetailList.size();
                    }
                });
            }
        });
    }
}
