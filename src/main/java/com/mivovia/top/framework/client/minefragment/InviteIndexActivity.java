/*
 * Shows an invite page whose list header holds titles, rules, a two-tab stats panel, a rolling
 * news strip and share buttons, with the user's invite records paged below it. Loading starts in
 * intData with loadIndex, which fills the header from the index response and, on a 200 code, calls
 * loadInviteList for the first page. Each load-more from the PullToRefreshRecyclerView calls
 * loadInviteList again for the next page and appends into allInvites, the list the adapter shows.
 * The right header button runs loadShareInfo, which stores the share fields and then opens the
 * goshare popup, whose buttons hand the chosen platform to shareUrl. All three requests use one
 * tag that onDestroy cancels, and scrolling hides or shows the app's floating window.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.InviteIndexBean;
import com.mivovia.top.framework.client.bean.MyInviteDetailsBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 邀请首页
 */
public class InviteIndexActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Back arrow; onViewClicked finishes the activity when it is tapped.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * List with the inflated header on top; only load-more is enabled, and that callback comes
     * back through onRecyclerViewLoadMore.
     */
    @BindView(R.id.recyclerviewMain)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds only the page most recently returned by loadInviteList; it is replaced on each success
     * and read by the fewer-than-10 end-of-list checks.
     */
    private List<MyInviteDetailsBean.DataBean.InviteListBean> inviteList = new ArrayList<>();
    /**
     * Every invite loaded so far. This same list object is passed to the adapter, so rows added
     * here appear after notifyDataSetChanged. It is cleared only when page 1 arrives.
     */
    private List<MyInviteDetailsBean.DataBean.InviteListBean> allInvites = new ArrayList<>();
    /**
     * Content of the share popup; inflated anew on every goshare call and handed to
     * initPopupWindow.
     */
    private View popupView;

    /**
     * Created in initPopupWindow; the popup buttons and backgroundAlpha use it, so it must exist
     * before either runs.
     */
    private PopupWindow popupWindow;
    /**
     * Last index payload; set only by a 200 response in loadIndex.
     */
    private InviteIndexBean.DataBean inviteData;
    private TextView title1;
    private TextView title2;
    private TextView leftAction;
    private TextView rightAction;
    private TextView moreButton;
    private TextView ruleTitle;
    private TextView ruleContent;
    private TextView leftContent;
    private TextView rightContent;
    private ViewFlipper newsFlipper;
    private LinearLayout emptyLayout;
    /**
     * Null until the first successful list load builds it; whether it is null decides if
     * loadInviteList creates the adapter or only notifies it.
     */
    private MyInviteRankAdapter rankAdapter;
    /**
     * Next page number to request, starting at 1. It goes up by one after each successful list
     * load and is left alone on failure, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * shareContent, shareLink, shareLogo and shareTitle come from the latest loadShareInfo
     * response and are read by shareUrl.
     */
    private String shareContent;
    private String shareLink;
    private String shareLogo;
    private String shareTitle;
    private LinearLayout myInviteLayout;
    /**
     * Container of the second tab; hidden when the index returns a single module.
     */
    private RelativeLayout wdjlLayout;
    private TextView middleContent;
    private TextView leftLabel;
    private TextView middleLabel;
    private TextView rightLabel;
    private LinearLayout ruleLayout;
    /**
     * wdyqTab and wdjlTab are the two tab labels, and wdyqBg and wdjlBg their selection
     * backgrounds, shown only for the selected tab.
     */
    private TextView wdjlTab;
    private TextView wdyqTab;
    private TextView wdyqBg;
    private TextView wdjlBg;
    /**
     * Module list from the index response: entry 0 feeds the first tab and entry 1 the second. It
     * stays null until loadIndex succeeds.
     */
    private List<InviteIndexBean.DataBean.InviteModuleListBean> inviteModules;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_index;
    }

    /**
     * Sets up the list and its header and wires every click and scroll handler. The header views
     * found here are what the request callbacks later write into, so they must be bound before any
     * response arrives.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Sets the status bar to a fixed color and asks for a stable layout of the system bars.
        activity.getWindow().setStatusBarColor(Color.parseColor("#FD8836"));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-down refresh is off, so only reaching the bottom of the list triggers new requests,
        // through onRecyclerViewLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        // The header is inflated with no parent and added to the list, so every header widget
        // below is looked up in headView, not in the activity layout.
        View headView = LayoutInflater.from(InviteIndexActivity.this).inflate(R.layout.header_invite_index, null);
        if (recyclerView != null) {
            recyclerView.addHeaderView(headView);
        }
        myInviteLayout = headView.findViewById(R.id.ll_wodeyaoqing);
        ruleLayout = headView.findViewById(R.id.ll_rule);
        emptyLayout = headView.findViewById(R.id.ll_nothing);
        title1 = headView.findViewById(R.id.tv_title1);
        title2 = headView.findViewById(R.id.tv_title2);
        newsFlipper = headView.findViewById(R.id.viewflipper);
        leftAction = headView.findViewById(R.id.tv_left);
        rightAction = headView.findViewById(R.id.tv_right);
        ruleTitle = headView.findViewById(R.id.tv_rule_title);
        ruleContent = headView.findViewById(R.id.tv_rule);
        moreButton = headView.findViewById(R.id.tv_yaoqing_more);
        wdjlLayout = headView.findViewById(R.id.rl_wdjl);
        wdyqTab = headView.findViewById(R.id.tv_wdyq);
        wdyqBg = headView.findViewById(R.id.tv_wdyq_bg);
        wdjlTab = headView.findViewById(R.id.tv_wdjl);
        wdjlBg = headView.findViewById(R.id.tv_wdjl_bg);

        leftLabel = headView.findViewById(R.id.tv_left_label);
        middleContent = headView.findViewById(R.id.tv_middle_content);

        middleLabel = headView.findViewById(R.id.tv_middle_label);
        rightLabel = headView.findViewById(R.id.tv_right_label);

        leftContent = headView.findViewById(R.id.tv_left_content);

        rightContent = headView.findViewById(R.id.tv_right_content);
        leftAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs only when AppUtils.isFastClick() returns true, which gates
                // repeated taps; this one opens the share-picture screen.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(InviteIndexActivity.this, InviteSharePictureActivity.class);
                    startActivity(intent);
                }
            }
        });
        rightAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the share flow; the popup appears only after loadShareInfo gets a 200
                // response with data.
                if (AppUtils.isFastClick()) {
                    loadShareInfo();
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tap gate; opens the full invite ranking screen.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(InviteIndexActivity.this, MyInviteRanksActivity.class);
                    startActivity(intent);
                }
            }
        });

        wdyqTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tab: shows module 0's stats and marks this tab as selected. With fewer
                // than two modules the tap does nothing, since then the second tab is hidden and
                // the panel already shows module 0. Before loadIndex has set inviteModules, size()
                // throws and the catch only prints it.
                try {
                    if (inviteModules.size() < 2) {
                        return;
                    }
                    // Selected style is a highlight color, bold text and a visible background
                    // view; the other tab gets the gray, normal-weight style.
                    wdyqTab.setTextColor(Color.parseColor("#CE4708"));
                    wdyqBg.setVisibility(View.VISIBLE);
                    wdyqTab.setTypeface(Typeface.DEFAULT_BOLD);


                    wdjlBg.setVisibility(View.GONE);
                    wdjlTab.setTextColor(Color.parseColor("#666666"));
                    wdjlTab.setTypeface(Typeface.DEFAULT);

                    // Needs at least three items; only the first three fill the left, middle and
                    // right cells, and with fewer the cells keep their previous text. Joining with
                    // an empty string turns a null label into the text null instead of failing.
                    List<InviteIndexBean.DataBean.InviteModuleListBean.ItemListBean> itemList = inviteModules.get(0).getItemList();
                    if (itemList.size() > 2) {
                        leftLabel.setText("" + itemList.get(0).getLabel());
                        setDataColorForm1("" + itemList.get(0).getContent(), leftContent);
                        middleLabel.setText("" + itemList.get(1).getLabel());
                        setDataColorForm1("" + itemList.get(1).getContent(), middleContent);
                        rightLabel.setText("" + itemList.get(2).getLabel());
                        setDataColorForm1("" + itemList.get(2).getContent(), rightContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        wdjlTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second tab: same steps as the first tab's handler, but it reads module 1 and
                // swaps which tab gets the selected style.
                try {
                    if (inviteModules.size() < 2) {
                        return;
                    }

                    wdjlTab.setTextColor(Color.parseColor("#CE4708"));
                    wdjlBg.setVisibility(View.VISIBLE);
                    wdjlTab.setTypeface(Typeface.DEFAULT_BOLD);

                    wdyqBg.setVisibility(View.GONE);
                    wdyqTab.setTextColor(Color.parseColor("#666666"));
                    wdyqTab.setTypeface(Typeface.DEFAULT);


                    // Same three-item rule as the first tab.
                    List<InviteIndexBean.DataBean.InviteModuleListBean.ItemListBean> itemList = inviteModules.get(1).getItemList();
                    if (itemList.size() > 2) {
                        leftLabel.setText("" + itemList.get(0).getLabel());
                        setDataColorForm1("" + itemList.get(0).getContent(), leftContent);
                        middleLabel.setText("" + itemList.get(1).getLabel());
                        setDataColorForm1("" + itemList.get(1).getContent(), middleContent);
                        rightLabel.setText("" + itemList.get(2).getLabel());
                        setDataColorForm1("" + itemList.get(2).getContent(), rightContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Keeps the floating window out of the way while the list scrolls down and brings it back
        // otherwise, as long as the application still holds a video view.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops, the window is shown again only if MyApplication still has
                // a torlevoVideoView. With no video view the window stays hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved toward its end, and the window is hidden.
                // Any other value, including a dy of 0, takes the show branch.
                if (dy > 0) {
                    if (FloatWindow.get() != null) {
                        //隐藏悬浮窗
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                } else {
                    //手指放在recycler的上滑动  并且视频正在播放的话
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取分享信息
     */

    private void loadShareInfo() {
        // Sends an empty parameter map; unlike loadIndex it switches schedulers without the
        // loading dialog.
        Map<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getinviteShareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            FreeShareBean freeShareBean = gson.fromJson(response, FreeShareBean.class);
                            // Code 200 with data stores the V3 share fields and opens the popup;
                            // 200 without data shows a no-content toast; 401 calls
                            // AppUtils.dealNet401 and then goToOneLogin; any other code shows the
                            // server message.
                            if (freeShareBean.getCode() == 200) {
                                if (freeShareBean.getData() != null) {
                                    FreeShareBean.DataBean data = freeShareBean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    // goshare must run after the four fields are set, because its
                                    // buttons call shareUrl, which reads them.
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else if (freeShareBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(activity, activity);
                            } else {
                                ToastUtils.showToast(freeShareBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed; neither a popup nor a toast
                            // appears.
                            e.printStackTrace();
                        }


                    }


                    @Override
                    protected String setTag() {
                        // This tag matches the one cancelled in onDestroy, so onDestroy also
                        // cancels this request.
                        return "取消网络请求MoreDanKeActivity";
                    }
                });
    }

    @Override
    public void intData() {
        // Loading starts with the index; the invite list is requested only from inside its success
        // callback.
        loadIndex();
    }

    /**
     * 获取数据
     */
    private void loadIndex() {
        Map<String, Object> map = new HashMap<>();
        // loading_dialog is shown while the request runs. onError is empty, so a failed index load
        // leaves the header as inflated and never requests the list.
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getinviteIndexV1(map)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        // Any exception in this block, such as from a null module or news list, is
                        // caught and printed, and since loadInviteList sits inside the try, the
                        // list is then not requested.
                        try {
                            InviteIndexBean inviteIndexBean = gson.fromJson(response, InviteIndexBean.class);
                            if (inviteIndexBean.getCode() == 200) {
                                inviteData = inviteIndexBean.getData();
                                if (inviteData != null) {
                                    inviteModules = inviteData.getInviteModuleList();
                                    // The rule block is shown or hidden by the server's flag.
                                    if (inviteData.isRuleShow()) {
                                        ruleLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        ruleLayout.setVisibility(View.GONE);
                                    }
                                    // A null title or rule text shows as the word null, because of
                                    // the empty-string concatenation.
                                    title1.setText("" + inviteData.getTitle1());
                                    title2.setText("" + inviteData.getTitle2());
                                    ruleTitle.setText("" + inviteData.getRuleTitle());
                                    ruleContent.setText("" + inviteData.getRuleContent());
                                    // With no modules the stats panel is left untouched. One
                                    // module hides the second tab and shows the first in dark text
                                    // without its selection background; two or more show both tabs
                                    // with the first selected. Example: modules A and B give tabs
                                    // titled A and B, with A's three items in the cells.
                                    if (inviteModules.size() > 0) {
                                        if (inviteModules.size() == 1) {
                                            wdjlLayout.setVisibility(View.GONE);
                                            wdyqTab.setTextColor(Color.parseColor("#343434"));
                                            wdyqTab.setText(inviteModules.get(0).getTitle());
                                            wdyqBg.setVisibility(View.GONE);
                                            List<InviteIndexBean.DataBean.InviteModuleListBean.ItemListBean> itemList = inviteModules.get(0).getItemList();
                                            if (itemList.size() > 2) {
                                                leftLabel.setText("" + itemList.get(0).getLabel());
                                                setDataColorForm1("" + itemList.get(0).getContent(), leftContent);
                                                middleLabel.setText("" + itemList.get(1).getLabel());
                                                setDataColorForm1("" + itemList.get(1).getContent(), middleContent);
                                                rightLabel.setText("" + itemList.get(2).getLabel());
                                                setDataColorForm1("" + itemList.get(2).getContent(), rightContent);
                                            }
                                        } else {
                                            wdjlLayout.setVisibility(View.VISIBLE);
                                            wdyqTab.setTextColor(Color.parseColor("#CE4708"));
                                            wdyqTab.setText(inviteModules.get(0).getTitle());
                                            wdyqBg.setVisibility(View.VISIBLE);
                                            List<InviteIndexBean.DataBean.InviteModuleListBean.ItemListBean> itemList = inviteModules.get(0).getItemList();
                                            if (itemList.size() > 2) {
                                                leftLabel.setText("" + itemList.get(0).getLabel());
                                                setDataColorForm1("" + itemList.get(0).getContent(), leftContent);
                                                middleLabel.setText("" + itemList.get(1).getLabel());
                                                setDataColorForm1("" + itemList.get(1).getContent(), middleContent);
                                                rightLabel.setText("" + itemList.get(2).getLabel());
                                                setDataColorForm1("" + itemList.get(2).getContent(), rightContent);
                                            }

                                            // The second tab only gets its title and unselected
                                            // style here; its items are read when it is tapped.
                                            wdjlTab.setText(inviteModules.get(1).getTitle());

                                            wdjlBg.setVisibility(View.GONE);
                                            wdjlTab.setTextColor(Color.parseColor("#666666"));
                                            wdjlTab.setTypeface(Typeface.DEFAULT);
                                        }
                                    }


                                    // Clearing first keeps another index load from stacking
                                    // duplicate news views.
                                    newsFlipper.removeAllViews();
                                    for (int i = 0; i < inviteData.getNews().size(); i++) {
                                        InviteIndexBean.DataBean.NewsBean newsBean = inviteData.getNews().get(i);
                                        View ve = LayoutInflater.from(InviteIndexActivity.this).inflate(R.layout.layout_invite_news, null);
                                        ImageView iv_avatar = ve.findViewById(R.id.iv_avatar);
                                        TextView tv_news_content = ve.findViewById(R.id.tv_news_content);
                                        // The avatar is drawn as a circle, with the default avatar
                                        // image as placeholder and on error.
                                        Glide.with(InviteIndexActivity.this).load(newsBean.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(InviteIndexActivity.this))).into(iv_avatar);
                                        ve.setTag(i);
                                        tv_news_content.setText("" + newsBean.getContent());
                                        ve.setOnClickListener(v -> {

                                        });
                                        // Added at position i so flipper order follows the news
                                        // order; flipping starts even if the list is empty.
                                        newsFlipper.addView(ve, i);
                                    }
                                    newsFlipper.startFlipping();
                                }
                                // Runs for every 200 response, even when data is null, so the list
                                // loads whatever the header holds.
                                loadInviteList();
                            } else {
                                ToastUtils.showToast(inviteIndexBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreDanKeActivity";
                    }
                });
    }

    /**
     * 获取数据
     */
    private void loadInviteList() {
        // Asks for page pageIndex with 10 records. The same 10 appears in the end-of-list checks
        // and the adapter constructor, so they must change together.
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageIndex);
        map.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getmyInviteV2(map)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Ends the loading footer so the user can load again; pageIndex is
                        // unchanged, so the retry fetches the same page.
                        if (recyclerView != null && recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        MyInviteDetailsBean myInviteDetailsBean = gson.fromJson(response, MyInviteDetailsBean.class);
                        if (myInviteDetailsBean.getCode() == 200) {

                            MyInviteDetailsBean.DataBean data = myInviteDetailsBean.getData();
                            // Page 1 replaces everything and decides whether the empty view shows;
                            // later pages append.
                            inviteList = data.getInviteList();
                            if (pageIndex == 1) {

                                allInvites.clear();
                                allInvites.addAll(inviteList);
                                if (allInvites.size() > 0) {
                                    emptyLayout.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                allInvites.addAll(inviteList);
                            }
                            // Example: page 1 returns 10 records, pageIndex becomes 2 and the next
                            // load-more asks for current=2. If that page returns 4, they are
                            // appended for 14 in all, pageIndex becomes 3 and the list is marked
                            // as having no more data.
                            pageIndex++;
                            // The adapter is built once, on the first success, around allInvites;
                            // later successes only notify it.
                            if (rankAdapter == null) {
                                rankAdapter = new MyInviteRankAdapter(allInvites, 10, LayoutInflater.from(InviteIndexActivity.this), InviteIndexActivity.this, InviteIndexActivity.this);
                                recyclerView.setAdapter(rankAdapter);
                                if (recyclerView != null) {
                                    if (recyclerView.isLoading()) {
                                        recyclerView.loadMoreComplete();
                                    } else if (recyclerView.isRefreshing()) {
                                        recyclerView.refreshComplete();
                                    }
                                }
                                // Fewer than 10 records on the first page means there is nothing
                                // more to load.
                                if (inviteList.size() < 10) {
                                    recyclerView.setNoMoreDate(true);
                                }
                            } else {
                                if (recyclerView != null) {
                                    // Later pages: notify first so appended rows appear, then
                                    // close whichever loading state is active; the short-page
                                    // check here runs only while loading more.
                                    rankAdapter.notifyDataSetChanged();
                                    if (recyclerView.isLoading()) {
                                        recyclerView.loadMoreComplete();
                                        if (inviteList.size() < 10) {
                                            recyclerView.setNoMoreDate(true);
                                        }
                                    } else if (recyclerView.isRefreshing()) {
                                        recyclerView.refreshComplete();
                                        rankAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // After the first page pageIndex is 2, so this repeats the first-page
                            // short-page check; for example 3 records on page 1 mark the list as
                            // finished.
                            if (pageIndex == 2 && inviteList.size() < 10) {
                                recyclerView.setNoMoreDate(true);
                            }
                        } else {
                            // A non-200 code shows the server message and also ends the loading
                            // footer, again without changing pageIndex.
                            ToastUtils.showToast(myInviteDetailsBean.getMsg());
                            if (recyclerView != null && recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            }
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreDanKeActivity";
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This tag covers the index, list and share-info requests.
        RxHttpUtils.cancel("取消网络请求MoreDanKeActivity");
    }

    @Override
    protected void onResume() {
        // Repositions the floating window each time the page returns to the front; any error from
        // the window is printed and ignored.
        super.onResume();
        //恢复时小窗口放小
        try {
            if (FloatWindow.get() != null) {
                FloatWindow.get().updateY(1, 0.9f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    /**
     * 开始分享
     */
    private void goshare() {
        // Hides the floating window so it does not cover the popup. A new view and a new
        // PopupWindow are built on every call.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_layout2, null);
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button closes the popup first, which also restores window brightness
                // through the dismiss listener, and then shares to its platform.
                popupWindow.dismiss();
                //分享到QQ
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //分享到微信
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
        // Order matters: initPopupWindow creates the popupWindow that the button listeners and
        // backgroundAlpha use, so it must run before the popup is shown and the window dimmed.
        initPopupWindow();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        // Full-width popup sized to its content. A focusable popup with a background drawable can
        // be closed by an outside touch or by back, and every way of dismissing it runs the
        // listener set in backgroundAlpha.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }


    //分享
    public void shareUrl(SHARE_MEDIA share_media) {
        // Builds a web share card from the fields stored by loadShareInfo and sends it to the
        // given platform; results come back through shareListener. Any exception while building or
        // starting the share ends in a cannot-share toast.
        try {
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            //默认logo
            if(TextUtils.isEmpty(shareLogo)){
                // An empty or null logo is replaced by a fixed default image address, and the
                // field keeps that value until loadShareInfo sets it again.
                shareLogo="https://cdn.example/web/img/share/87X87.png";
            }
            UMImage thumb = new UMImage(InviteIndexActivity.this,shareLogo);
            web.setThumb(thumb);  //缩略图
            web.setDescription(shareContent);//描述
            new ShareAction(InviteIndexActivity.this).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }


    /**
     * 分享相关回调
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

            // Only the error callback reacts; start, success and cancel do nothing. A message
            // containing 2008 gets the fixed not-installed toast, any other message is shown in
            // full as a long toast, and a null message shows nothing.
            if (t.getMessage() != null) {
                if (t.getMessage().contains("2008")) {
                    ToastUtils.showToast("分享失败，您没有安装该应用~");
                } else {
                    Toast.makeText(InviteIndexActivity.this, "" + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * 如果不想要背景变暗,就将 alpha 的值改为1.0f
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window to the given alpha while the popup is up, for example 0.5
        // from goshare. It sets the dismiss listener on popupWindow, so popupWindow must already
        // exist; on dismiss restoreAlpha sets alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> restoreAlpha());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void restoreAlpha() {
        // Returns the window to full opacity; called from the popup's dismiss listener.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 去掉#号，并把#包起来的部分高亮显示
     */
    private void setDataColorForm1(String payContent, TextView textView) {
        // Example: for "total #12# people" the shown text is "total 12 people", and the spans
        // cover indexes 6 to 8, so 12 is drawn 1.4 times larger, bold and in the dark color.
        try {
            // The shown text drops every # up front, so span positions must be measured in a
            // string without the markers.
            String substring = payContent.replace("#", "");
            SpannableString spannableString = new SpannableString(substring);
            Pattern pattern = Pattern.compile("(#.+?#)");
            // The matcher keeps scanning the original string even though payContent is reassigned
            // below; the reassigned copy is used only to find indexes.
            Matcher matcher = pattern.matcher(payContent);
            //字体变大实现的是1.4倍显示
            while (matcher.find()) {
                String var = matcher.group(0);
                // indexOf runs on payContent after earlier pairs were unwrapped, so the index
                // already lines up with the stripped text. Example: in "#1# and #2#" the second
                // match "#2#" is found at 6 in "1 and #2#", which is where 2 sits in "1 and 2".
                int index = payContent.indexOf(var);
                // The two replaceFirst calls remove the opening and closing markers, leaving the
                // inner text whose length sizes the spans.
                String realVar = var.replaceFirst("#", "");
                realVar = realVar.replaceFirst("#", "");
                // Pattern.quote and quoteReplacement make both sides literal, so regex characters
                // in the content do not change the replacement.
                payContent = payContent.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                //大小（size * sp，默认大小1），
                spannableString.setSpan(new RelativeSizeSpan(1.4f), index, index + realVar.length(), 0);
                //粗体，斜体等。。。
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + realVar.length(), 0);
                //前景（颜色）
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), index, index + realVar.length(), 0);
            }

            // If anything above throws, the TextView keeps its old text and the error is only
            // printed.
            textView.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Requests the page in pageIndex, which the previous successful load already moved past
        // the last loaded page.
        loadInviteList();
    }
}
