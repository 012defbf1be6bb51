/*
 * Shows a paged invite ranking list below a header view, loading pages from getinviteRankList as
 * the user reaches the end. intData loads page 1 and each load-more callback loads the next
 * through loadRankList, which shares currentPage, inviteList and adapter between calls.
 * Pull-to-refresh is turned off, so pages are only added in order. Scrolling down hides the
 * floating window, while scrolling up or stopping shows it again when the application holds a
 * video view.
 */
package com.mivovia.top.framework.client.minefragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.InviteRankListBean;
import com.mivovia.top.framework.client.bean.MyInviteRankBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InviteDetailsActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;

    @BindView(R.id.recyclerviewMain)
    PullToRefreshRecyclerView recyclerView;

    private InviteIndexRankAdapter adapter;
    private TextView title2View;
    private TextView leftBadgeView,leftContentView,rightBadgeView,rightContentView;
    private RelativeLayout rightLayout;
    private View rightView;


    /**
     * Every row shown so far, in page order; rankList holds only the latest page's rows.
     */
    private List<MyInviteRankBean> inviteList = new ArrayList<>();

    private List<MyInviteRankBean> rankList = new ArrayList<>();

    /**
     * Page number sent with the next request; it starts at 1 and advances only after a response
     * with code 200, so a failed page is asked for again on the next load-more.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myinvite_details;
    }

    @Override
    public void intData() {

        loadRankList();

    }

    //加载排行榜
    private void loadRankList(){
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("current", currentPage);
        RxHttpUtils.createApi(NewAndroidApi.class).getinviteRankList(stringMap)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String responseString) {
                        try {
                            // A response that cannot be parsed, or a code 200 without data, throws
                            // inside this try and is only printed, leaving currentPage and the
                            // list unchanged.
                            InviteRankListBean bean = new Gson().fromJson(responseString,InviteRankListBean.class);
                            if (bean.getCode() == 200){
                                rankList = bean.getData().getRankList();
                                // Page 1 replaces whatever the list held; later pages are appended
                                // to it.
                                if (currentPage==1){
                                    inviteList.clear();
                                    inviteList.addAll(rankList);
                                }else {
                                    inviteList.addAll(rankList);
                                }
                                currentPage++;
                                // init sets adapter to null, so the first successful load builds
                                // it over inviteList; later loads grow that same list and call
                                // notifyDataSetChanged to redraw.
                                if (adapter == null){
                                    adapter = new InviteIndexRankAdapter(inviteList,10,LayoutInflater.from(InviteDetailsActivity.this),InviteDetailsActivity.this,InviteDetailsActivity.this);
                                    recyclerView.setAdapter(adapter);
                                    if (recyclerView != null) {
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();
                                        }
                                    }

                                    // Ten rows count as a full page and a shorter one is treated
                                    // as the last, so load-more is switched off. For example, a
                                    // first page of 7 rows leaves 7 items, currentPage at 2 and no
                                    // further loading.
                                    if (rankList.size() < 10){
                                        recyclerView.setNoMoreDate(true);
                                    }
                                }else {
                                    if (recyclerView != null) {
                                        adapter.notifyDataSetChanged();
                                        // The loading footer is closed first, then a short page
                                        // ends paging: with 10 rows on page 1 and 4 on page 2, the
                                        // list holds 14 items, currentPage becomes 3 and no
                                        // further load is offered.
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                            if (rankList.size() < 10){
                                                recyclerView.setNoMoreDate(true);
                                            }
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                }
                                // currentPage is 2 only right after the first page, so this
                                // repeats the short-page check for it whichever branch ran above.
                                if (currentPage == 2) {
                                    if (rankList.size() < 10) {
                                        recyclerView.setNoMoreDate(true);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Only the load-more footer is closed; currentPage stays as it was, so the
                        // next load-more retries the same page.
                        if (recyclerView != null && recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // Requests are tagged with an empty string, the same tag onDestroy passes
                        // to RxHttpUtils.cancel.
                        return "";
                    }
                });

    }


    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        loadRankList();
    }

    private void setDataColorForm1(String desc,TextView mineTv) {
        try {
            String target = desc.replace("#","");
            SpannableString ss = new SpannableString(target);
            Pattern pattern = Pattern.compile("(#.+?#)");
            Matcher matcher = pattern.matcher(desc);

            while (matcher.find()) {
                String var = matcher.group(0);
                // Each marked part is removed from desc before the next search, so indexOf gives
                // its place in the stripped text. The match is replaced as written, so regex
                // characters in it are taken literally.
                int index = desc.indexOf(var);
                String realVar = var.replaceFirst("#","").replaceFirst("#","");
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));

                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.4f);
                ss.setSpan(relativeSizeSpan, index, index + realVar.length(), 0);

                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(styleSpan, index, index + realVar.length(), 0);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                ss.setSpan(colorSpan, index, index + realVar.length(), 0);

            }

            mineTv.setText(ss);


        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void init(Bundle savedInstanceState) {

        activity.getWindow().setStatusBarColor(Color.parseColor("#F5F5F5"));
        // The flag asks for dark status bar icons, to suit the color set just before it.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(false);//是否开启下拉刷新
        recyclerView.setLoadMoreEnabled(true);//是否开启加载更多
        recyclerView.setRefreshAndLoadMoreListener(this);  //上拉下拉刷新加载数据接口
        // The header is inflated without a parent and handed to the recycler view, so its child
        // views are found on headerView rather than on the activity.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_myinvite_details, null);
        if (recyclerView != null) {//添加头布局
            recyclerView.addHeaderView(headerView);
        }

        title2View = (TextView) headerView.findViewById(R.id.tv_title2);
        rightLayout = (RelativeLayout) headerView.findViewById(R.id.rl_right);
        rightView = headerView.findViewById(R.id.view_right);
        leftBadgeView = (TextView) headerView.findViewById(R.id.tv_left_badge);
        leftContentView = (TextView) headerView.findViewById(R.id.tv_left_content);
        rightBadgeView = (TextView) headerView.findViewById(R.id.tv_right_badge);
        rightContentView = (TextView) headerView.findViewById(R.id.tv_right_content);

        // Makes loadRankList build a fresh adapter on its first success.
        adapter = null;

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating window returns if it is hidden and
                // MyApplication still holds a video view; without one it stays hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is the vertical change of this scroll step: zero or negative shows the window
                // under the same condition as above, positive hides it.
                if(dy  <= 0){
                    if(FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }else{
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }

            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpUtils.cancel("");

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            // Repositions the floating window each time this screen comes back to the front.
            FloatWindow.get().updateY(1,0.9f);

        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
