/*
 * Builds a scrolling home screen whose header is filled from one home-page response and whose body
 * is a paged list of notes. loadHomePage copies each section of the parsed response into the
 * fragment's lists and then calls the bind methods, which look up views inside headView and attach
 * fresh adapters over those lists. loadNotes fills noteList and hands it to refreshNoteAdapter,
 * and loadWelfareInfo drives a welfare banner that can run a one-second countdown. initView must
 * run first, because it inflates headView and starts the first loads; pull-to-refresh, the reload
 * button, onResume and EventBus events start later reloads. Every request except the share lookup
 * uses the same cancel tag, so onDestroy can cancel them together and also stops the countdown
 * timer.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.GsonUtils;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.EndlessRecyclerOnScrollListener;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.FindNote;
import com.mivovia.top.framework.client.bean.GoBoughtEvent;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.bean.HomePageNoteBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReviewShareBean;
import com.mivovia.top.framework.client.bean.RongYunBean;
import com.mivovia.top.framework.client.bean.RongYunUnReadEvent;
import com.mivovia.top.framework.client.bean.SYPopBean;
import com.mivovia.top.framework.client.bean.SetBoughtEvent;
import com.mivovia.top.framework.client.homefragment.WelFareBean;
import com.mivovia.top.framework.client.model.ModelAdapter;
import com.mivovia.top.framework.client.singlecourse.MoreDanKeActivity;
import com.mivovia.top.framework.client.toplivepackage.TopLiveListActivity1;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideImageLoader;
import com.mivovia.top.framework.client.utils.MyLineLayoutManager;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.MixTextProgressBar;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.fjz97.overscrolllayout.OverScrollLayout;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHomeFragment extends Fragment implements View.OnClickListener {

    RecyclerView jpRecycler;
    View headView;
    /**
     * Running sum of the dy values reported by mainList's scroll listener, in pixels. It is
     * compared with twice the screen height to decide whether toTopView is shown.
     */
    int scrollY;
    private MainActivity mainActivity;
    private SYPopBean.DataBean.PopBean popBean;
    private ImageView productView;
    private ImageView closeView;
    private LinearLayout popLayout;
    private TextView wxTipsView;
    private TextView buyView;
    private TextView downloadView;
    private TextView updateView;
    private View updateDivider;
    private TextView loadView, resolveView;
    private TextView reloadView;
    private TextView noReadView;
    private TextView yesReadView;
    private ImageView searchIcon;
    private RelativeLayout searchLayout;
    private ImageView toTopView;
    private MixTextProgressBar progressBar;
    private LinearLayout noWifiLayout;
    private Intent intent;
    Banner bannerView;
    LinearLayout menuLayout;
    ImageView rightRowView;
    ImageView freeIconView;
    RecyclerView activityRecycler;
    RecyclerView liveSpaceRecycler;
    RecyclerView modelRecycler;
    RecyclerView xtRecycler;
    RecyclerView roomRecycler;
    private PullToRefreshRecyclerView mainList;
    RecyclerView topLiveRecycler;
    RecyclerView topRecycler;
    /**
     * Backing list of noteAdapter. The adapter is built over this same instance, so pages are
     * cleared and added in place and the list is never reassigned; a new list object would not be
     * seen by the adapter.
     */
    private List<HomePageNoteBean.DataBean.NoteListBean> noteList = new ArrayList<>();
    /**
     * The most recent page returned by loadNotes. refreshNoteAdapter reads it during a load-more
     * to decide whether paging has reached the end.
     */
    private List<HomePageNoteBean.DataBean.NoteListBean> fetchedNotes = new ArrayList<>();
    RecyclerView dkRecycler;
    private SharedPreferences prefs;
    /**
     * Holds at most one welfare countdown. startCountdown cancels the previous timer before it
     * creates a new one, and onDestroy cancels the current one.
     */
    Timer countdownTimer;

    /**
     * Section lists filled by loadHomePage and read by the bind methods. Adapters created in the
     * bind methods receive these same instances, so they must be refilled in place, not replaced.
     */
    private List<HomePageBean1.DataBean.XtProductListBean> xtProducts = new ArrayList<>();
    private List<HomePageBean1.DataBean.DkProductListTwoBean> dkProducts = new ArrayList<>();
    private List<HomePageBean1.DataBean.JpProductListBean> jpProducts = new ArrayList<>();
    private List<HomePageBean1.DataBean.SpecialListBean> specialList = new ArrayList<>();
    private List<HomePageBean1.DataBean.ActivityBean> activities = new ArrayList<>();
    private List<HomePageBean1.DataBean.BannerBean> banners = new ArrayList<>();
    private List<HomePageBean1.DataBean.ArticleListBean> articles = new ArrayList<>();
    private List<HomePageBean1.DataBean.MenuBean> menus = new ArrayList<>();
    private List<HomePageBean1.DataBean.TopLiveInfoBean.ProductListBean> topLiveProducts = new ArrayList<>();
    private List<HomePageBean1.DataBean.LiveSpaceInfoBean.LiveSpaceListBean> liveSpaces = new ArrayList<>();

    /**
     * Both lists are rebuilt by bindLiveSpaceSection on each bind: liveSpaceAll is a copy of every
     * live space and liveSpaceFiltered keeps only those with rights. The two tab click handlers
     * use them to refill liveSpaces.
     */
    private List<HomePageBean1.DataBean.LiveSpaceInfoBean.LiveSpaceListBean> liveSpaceAll;
    private List<HomePageBean1.DataBean.LiveSpaceInfoBean.LiveSpaceListBean> liveSpaceFiltered;

    private List<HomePageBean1.DataBean.FreeProductListBean> freeProducts = new ArrayList<>();
    private List<HomePageBean1.DataBean.TopRoom.ProductListX> roomProducts = new ArrayList<>();
    private HomePageBean1.DataBean.SearchGuide searchGuide;
    private List<HomePageBean1.DataBean.SearchGuide.SearchGuideQueries> searchGuideQueries;

    private ViewFlipper searchFlipper;
    private TextView searchTextView;
    private View flipperItemView;

    private TextView serviceView;
    private TextView versionNameView;
    private TextView versionDescView;
    private TextView noUploadView;
    private TextView yesUploadView;

    private LinearLayout yesNoLayout;
    private LinearLayout updateLayout;

    TextView dkMoreView;
    NoteAdapter noteAdapter;

    /**
     * Show-more flags, titles and icon URLs copied from the latest response and passed as
     * arguments to the matching bind method.
     */
    private boolean topRoomShowMore;
    private boolean liveSpaceShowMore;
    private boolean topLiveShowMore;
    private String liveSpaceTitle;
    private String topLiveTitle;
    private String topRoomTitle;
    /**
     * Server timestamp from the latest home-page response. It is also saved to preferences as a
     * string and handed to ActivityAdapter when the activity section is bound.
     */
    private long netTime;

    private LinearLayout contentLayout;

    /**
     * Share text, link and title filled by getShare for one note and read by shareUrl; shareLogo
     * is declared further down with the same role.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;

    private String cachedTitle;

    /**
     * True only while the "my" tab of the live-space section is active and has at least one item.
     * The more link then adds the extra state=1 to its intent.
     */
    private boolean isMySpaceSelected = false;
    private LinearLayout secretLayout;
    private TextView secretContentView;
    private TextView readMoreView;
    private TextView readMoreAgreementView;

    private HomePageBean1.DataBean.TopRoom topRoom;
    private String topRoomIconUrl;
    private String topLiveIconUrl;

    RelativeLayout dkLayout;
    RelativeLayout dkTitleLayout;

    /**
     * Parallel to banners: entry i of bannerUrls and bannerInfos comes from banner i, so a banner
     * click position indexes banners directly.
     */
    ArrayList<String> bannerUrls = new ArrayList<>();
    List<String> bannerInfos = new ArrayList<>();

    RelativeLayout welfareLayout;
    private TextView buyNumView;
    private RelativeLayout buyLayout;
    private TextView rongyunNumView;

    private String specialHotPic;

    private WelFareBean.Data welfareData;

    /**
     * Requests the home page and, on code 200, copies every section of the response into the
     * fields and rebuilds the whole header. Code 401 goes to the token and login handling, 1001 is
     * ignored, and any other code shows the server message. The observer carries the shared tag so
     * onDestroy can cancel it.
     */
    private void loadHomePage() {


        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .gethomePage(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("网络好像已经断开");
                        // The no-network layout is shown only while no single-course items are
                        // held, which is the state before the first successful load; once content
                        // is on screen a failed reload only shows the toast.
                        if (dkProducts != null && dkProducts.size() <= 0) {
                            if (noWifiLayout != null) {
                                noWifiLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // Ends whichever pull gesture is running so the list's loading indicator
                        // does not stay up after a failed request.
                        if (mainList != null) {
                            if (mainList.isLoading()) {
                                mainList.loadMoreComplete();
                            } else if (mainList.isRefreshing()) {
                                mainList.refreshComplete();
                            }
                        }

                    }

                    @Override
                    protected void onSuccess(String s) {
                        // Clears the push-click flag so onResume does not reload the page again
                        // for the same push.
                        SPUtils.put(Constant.IsPUshClick, false);
                        if (noWifiLayout != null) {
                            noWifiLayout.setVisibility(View.GONE);
                        }
                        StringBuilder logoStringBuilder = new StringBuilder();
                        logoStringBuilder.append("MyHomeFragment;").append(s);

                        HomePageBean1 homePageBean1 = new Gson().fromJson(s, HomePageBean1.class);
                        // Nothing is bound when data is null; the header keeps what the previous
                        // response built.
                        if (homePageBean1.getCode() == 200) {
                            HomePageBean1.DataBean data = homePageBean1.getData();
                            if (data != null) {
                                searchGuide = data.getSearchGuide();
                                searchGuideQueries = searchGuide != null ? searchGuide.getSearchGuideQueries() : null;
                                // The timestamp is kept both in netTime, for the activity adapter,
                                // and in preferences as a string, for readers outside this
                                // fragment.
                                long timeStamp = data.getTimeStamp();
                                netTime = timeStamp;
                                SPUtils.put(Constant.NetTime, "" + timeStamp);
                                banners.clear();
                                List<HomePageBean1.DataBean.BannerBean> banner = data.getBanner();
                                banners.addAll(banner);

                                List<HomePageBean1.DataBean.ActivityBean> activity = data.getActivity();
                                activities.clear();
                                if (activity != null) {
                                    activities.addAll(activity);
                                }

                                // The rotating search hint is used only when at least one query
                                // exists; otherwise the static search text is shown. Each inflated
                                // item is tagged with its index in the full query list, so tags
                                // can skip numbers where empty queries were left out.
                                if (searchGuide != null && searchGuideQueries != null && searchGuideQueries.size() > 0) {
                                    searchFlipper.setVisibility(View.VISIBLE);
                                    searchTextView.setVisibility(View.GONE);
                                    searchFlipper.removeAllViews();
                                    for (int i = 0; i < searchGuideQueries.size(); i++) {
                                        String query = searchGuideQueries.get(i).getQuery();

                                        if (!TextUtils.isEmpty(query)) {
                                            flipperItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_viewf_layout1, null);
                                            TextView viewById = flipperItemView.findViewById(R.id.tv_title);
                                            flipperItemView.setTag(i);
                                            viewById.setText(searchGuideQueries.get(i).getQuery());
                                            // skipped empty queries leave gaps, so append instead of inserting at i
                                            searchFlipper.addView(flipperItemView);
                                        }

                                    }
                                    //设置开始循环
                                    searchFlipper.startFlipping();
                                    searchFlipper.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });

                                } else {
                                    searchFlipper.setVisibility(View.GONE);
                                    searchTextView.setVisibility(View.VISIBLE);


                                }

                                articles.clear();
                                List<HomePageBean1.DataBean.ArticleListBean> articleList = data.getArticleList();
                                if (articleList != null) {
                                    articles.addAll(articleList);
                                }


                                // Each section list is cleared before the null check, so a
                                // response without that section empties it and the matching bind
                                // method then hides or empties its view.
                                xtProducts.clear();
                                List<HomePageBean1.DataBean.XtProductListBean> xtProductList = data.getXtProductList();
                                if (xtProductList != null) {
                                    xtProducts.addAll(xtProductList);
                                }


                                dkProducts.clear();
                                List<HomePageBean1.DataBean.DkProductListTwoBean> dkProductListTwo = data.getDkProductListTwo();
                                if (dkProductListTwo != null) {
                                    dkProducts.addAll(dkProductListTwo);
                                }

                                // roomProducts is cleared even when topRoom is absent; the title,
                                // flag and icon fields then keep their old values, but
                                // bindTopRoomSection hides the section because topRoom is null.
                                roomProducts.clear();
                                topRoom = data.getTopRoom();
                                if (topRoom != null) {
                                    topRoomTitle = topRoom.getTitle();
                                    topRoomShowMore = topRoom.isShowMore();
                                    topRoomIconUrl = topRoom.getIconUrl();

                                    List<HomePageBean1.DataBean.TopRoom.ProductListX> productList = topRoom.getProductList();
                                    roomProducts.addAll(productList);
                                }


                                // topLiveProducts is cleared only when topLiveInfo is present, so
                                // old items can remain in the list; bindTopLiveSection also checks
                                // topLiveInfo, which keeps that section hidden when the response
                                // lacks it.
                                topLiveInfo = data.getTopLiveInfo();
                                if (topLiveInfo != null) {
                                    topLiveShowMore = topLiveInfo.isShowMore();
                                    topLiveTitle = topLiveInfo.getTitle();
                                    List<HomePageBean1.DataBean.TopLiveInfoBean.ProductListBean> productList = topLiveInfo.getProductList();
                                    topLiveProducts.clear();
                                    topLiveProducts.addAll(productList);
                                    topLiveIconUrl = topLiveInfo.getIconUrl();

                                }


                                jpProducts.clear();
                                List<HomePageBean1.DataBean.JpProductListBean> jpProductList = data.getJpProductList();
                                if (jpProductList != null) {
                                    jpProducts.addAll(jpProductList);
                                }


                                specialList.clear();
                                List<HomePageBean1.DataBean.SpecialListBean> specialListBeans = data.getSpecialList();
                                if (specialListBeans != null) {
                                    specialList.addAll(specialListBeans);
                                }

                                menus.clear();
                                List<HomePageBean1.DataBean.MenuBean> menuList = data.getMenu();
                                if (menuList != null) {
                                    menus.addAll(menuList);
                                }

                                // liveSpaces is replaced only when the live-space info is present,
                                // and the title, show-more flag and total count change only when
                                // its list is non-null.
                                HomePageBean1.DataBean.LiveSpaceInfoBean spaceInfoBeans = data.getLiveSpaceInfo();
                                if (spaceInfoBeans != null) {
                                    liveSpaces.clear();
                                    List<HomePageBean1.DataBean.LiveSpaceInfoBean.LiveSpaceListBean> liveSpaceList = spaceInfoBeans.getLiveSpaceList();
                                    if (liveSpaceList != null) {
                                        liveSpaces.addAll(liveSpaceList);

                                        liveSpaceAllCount = spaceInfoBeans.getAllCount();
                                        liveSpaceTitle = spaceInfoBeans.getTitle();
                                        liveSpaceShowMore = spaceInfoBeans.isShowMore();
                                    }
                                }


                                // These counts control the more links: bindDanKeSection and
                                // bindJpSection show them only when their count is above 3, and
                                // the model and XT adapters receive their counts.
                                dkCount = data.getDkCount();
                                jpCount = data.getJpCount();
                                liveCount = data.getLiveCount();
                                xtCount = data.getXtCount();

                                specialCount = data.getSpecialCount();

                                specialHotPic = data.getSpecialHotPic();


                                // Header, rooms, live, live spaces and activities are bound first;
                                // bindActivitySection reads netTime, which was set earlier in this
                                // same callback.
                                bindHeaderViews();
                                bindTopRoomSection(topRoomShowMore, topRoomTitle, topRoomIconUrl);
                                bindTopLiveSection(topLiveShowMore, topLiveTitle, topLiveIconUrl);
                                bindLiveSpaceSection(liveSpaceShowMore, liveSpaceTitle);
                                bindActivitySection();

                                List<HomePageBean1.DataBean.FreeProductListBean> freeProductList = data.getFreeProductList();
                                String topTitle = data.getFreeProductTitle();
                                // A null title is passed on as an empty string so that the
                                // header does not show the text "null".
                                bindFreeSection(freeProductList, topTitle == null ? "" : topTitle);
                                bindModelSection(specialHotPic);
                                bindDanKeSection();
                                bindXtSection();
                                bindJpSection();
                                // Also finishes any running pull gesture, and creates the note
                                // adapter if the notes response has not yet arrived.
                                refreshNoteAdapter();

                            }


                        } else if (homePageBean1.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.checkTokenToLogin1(getContext(), getActivity(), homePageBean1.getMsg());
                        } else if (homePageBean1.getCode() == 1001) {

                        } else {
                            ToastUtils.showToast(homePageBean1.getMsg());
                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyHomeFragment";
                    }
                });
    }

    /**
     * Page number sent to the notes request. Pull-to-refresh sets it to 1, which makes the next
     * notes response replace the list instead of appending to it.
     */
    int pageIndex = 1;
    /**
     * Default review labels, used until a notes response carries a review config. Whatever values
     * are current are written to preferences after each successful notes request.
     */
    private String reviewMainTitle = "精选留言";
    private String reviewQuestionTitle = "TOP官方";
    private String reviewAnswer = "留言回复";
    private String reviewBizName = "留言";
    /**
     * Set by a RefreshEvent and consumed by onResume, which reloads the home page and notes and
     * then clears it.
     */
    private boolean needRefresh = false;


    /**
     * Fetches one page of notes, ten per page, for location 1, merges it into noteList and
     * re-binds the adapter's share and like callbacks. Parse errors are caught and only printed,
     * so a malformed response leaves the list as it was.
     */
    private void loadNotes() {
        HashMap<String, Integer> pagemap = new HashMap<>();
        pagemap.put("current", pageIndex);
        pagemap.put("location", 1);
        pagemap.put("size", 10);
        RxHttpUtils.createApi(AndroidApi.class)
                .getMoreLianXi(pagemap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {

                        try {
                            HomePageNoteBean notes = new Gson().fromJson(s, HomePageNoteBean.class);
                            if (notes.getCode() == 200) {
                                // When the config is missing, the defaults or the values from an
                                // earlier response are kept and saved again below.
                                HomePageNoteBean.DataBean.ReviewConfig reviewConfig = notes.getData().getReviewConfig();
                                if (reviewConfig != null) {
                                    reviewMainTitle = reviewConfig.getReviewMainTitle();
                                    reviewQuestionTitle = reviewConfig.getReviewQuestionTitle();
                                    reviewAnswer = reviewConfig.getReviewAndAnswer();
                                    reviewBizName = reviewConfig.getReviewBizName();
                                }

                                SPUtils.put(Constant.ReviewAndAnswer, reviewAnswer);
                                SPUtils.put(Constant.ReviewQuestionTitle, reviewQuestionTitle);
                                SPUtils.put(Constant.ReviewMainTitle, reviewMainTitle);
                                SPUtils.put(Constant.ReviewBizName, reviewBizName);


                                fetchedNotes = notes.getData().getNoteList();

                                // Page 1 replaces the list, as after pull-to-refresh; any other
                                // page appends. For example, pageIndex 1 with 10 notes leaves 10
                                // items, while a later page of 10 makes 20.
                                if (pageIndex == 1) {
                                    noteList.clear();
                                    noteList.addAll(fetchedNotes);
                                } else {
                                    noteList.addAll(fetchedNotes);
                                }
                                refreshNoteAdapter();
                                // Both callbacks are registered again after each successful page.
                                // They read noteList at click time, so positions refer to the
                                // current contents.
                                noteAdapter.setOnitemClickShareLintener(new NoteAdapter.OnitemClickShare() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Sharing requires a login; otherwise the login flow opens
                                        // and no request is made.
                                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            int noteId = noteList.get(position).getNoteId();
                                            getShare(noteId);
                                        } else {
                                            AppUtils.goToOneLogin(getContext(), getActivity());
                                        }
                                    }
                                });

                                noteAdapter.setOnDianzanLintener(new NoteAdapter.OnDianzanClick() {
                                    @Override
                                    public void onDianzanClick(int position) {
                                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            // A note already marked as liked is rejected locally
                                            // with a toast, so no second like request is sent.
                                            if (noteList.get(position).isUserHasLiked()) {

                                                ToastUtils.showToast("您已经点过赞了哦");
                                                return;
                                            }


                                            HashMap<String, Integer> map = new HashMap<>();
                                            map.put("noteId", noteList.get(position).getNoteId());
                                            RxHttpUtils.createApi(AndroidApi.class)
                                                    .PushDianZan(map)
                                                    .compose(Transformer.switchSchedulers())
                                                    .subscribe(new CommonObserver<String>() {
                                                        @Override
                                                        protected void onError(String errorMsg) {

                                                        }

                                                        @Override
                                                        protected void onSuccess(String s) {

                                                            DianZanBean dianZanBean = new Gson().fromJson(s, DianZanBean.class);
                                                            // A successful like only shows a toast here; the
                                                            // liked flag and the count on the note are changed
                                                            // by the FindNote event handler.
                                                            if (dianZanBean.getCode() == 200) {


                                                                ToastUtils.showToast("感谢您的认可");


                                                            } else if (dianZanBean.getCode() == 401) {
                                                                AppUtils.dealNet401();
                                                                AppUtils.goToOneLogin(getContext(), getActivity());
                                                            } else {
                                                                ToastUtils.showToast(dianZanBean.getMsg());
                                                            }
                                                        }

                                                        @Override
                                                        protected String setTag() {
                                                            return "取消网络请求MyHomeFragment";
                                                        }
                                                    });
                                        } else {
                                            AppUtils.goToOneLogin(getContext(), getActivity());

                                        }
                                    }
                                });


                            } else {
                                ToastUtils.showToast(notes.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }


                    @Override
                    protected String setTag() {
                        return "取消网络请求MyHomeFragment";
                    }
                });
    }

    /**
     * Fetches the chat token, avatar and service id and stores them in prefs. A non-200 code
     * leaves the stored values unchanged, and exceptions are printed and sent to crash reporting.
     */
    private void loadRongYunToken() {
        RxHttpUtils.createApi(AndroidApi.class)
                .getRongYunToken()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String resultJson) {
                        try {
                            RongYunBean rongYunBean = GsonUtils.getObject(resultJson, RongYunBean.class);
                            if (rongYunBean.getCode() == 200) {
                                // commit writes synchronously, so the values are on disk when the
                                // callback returns.
                                SharedPreferences.Editor edit = prefs.edit();
                                edit.putString(Constant.rongyunToken, rongYunBean.getData().getToken());
                                edit.putString(Constant.rongyunavatar, rongYunBean.getData().getAvatar());//用户头像
                                edit.putString(Constant.rongyunserviceId, rongYunBean.getData().getServiceId());
                                edit.commit();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReport.postCatchedException(e);
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyHomeFragment";
                    }
                });
    }



	
	/**
	 * Splits a count of seconds into hours, minutes and seconds, each padded to two digits. For
	 * example 3725 gives 3725/3600=1 hour, (3725%3600)/60=2 minutes and 3725%60=5 seconds, so
	 * "01:02:05"; hours are not capped, so 360000 gives "100:00:00".
	 */
	final String formatCountdown(long totalSeconds) {
        long h = totalSeconds / 3600;
        long m = (totalSeconds % 3600) / 60;
        long s = totalSeconds % 60;
        
        return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    }
	
	
    /**
     * Requests the welfare state and binds the banner on code 200. It runs on every onResume and
     * every pull-to-refresh; errors and other codes leave the banner as it is.
     */
    private void loadWelfareInfo() {
        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .queryWelfareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            StringBuilder logoStringBuilder = new StringBuilder();
                            logoStringBuilder.append("MyHomeFragment;").append(s);
                            WelFareBean welFareBean = new Gson().fromJson(s, WelFareBean.class);
                            if (welFareBean.getCode() == 200) {
                                welfareData = welFareBean.getData();

                                // bindWelfare hides the banner when this data is null.
                                bindWelfare(welfareData);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyHomeFragment";
                    }
                });
    }


    /**
     * Creates the note adapter the first time. After that it only finishes the running load-more
     * or refresh, and re-notifies the data on every call. An empty or null page during load-more
     * switches off further paging.
     */
    private void refreshNoteAdapter() {
        if (noteAdapter == null) {
            noteAdapter = new NoteAdapter(noteList, LayoutInflater.from(mainActivity), getContext(), mainActivity);
            mainList.setAdapter(noteAdapter);
            if (mainList != null) {
                if (mainList.isLoading()) {
                    mainList.loadMoreComplete();
                } else if (mainList.isRefreshing()) {
                    mainList.refreshComplete();
                }
            }

        } else {
            if (mainList != null) {
                if (mainList.isLoading()) {
                    mainList.loadMoreComplete();
                    if (fetchedNotes == null || fetchedNotes.size() == 0) {
                        mainList.setNoMoreDate(true);
                    }

                } else if (mainList.isRefreshing()) {
                    mainList.refreshComplete();
                }
            }
            noteAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Rebuilds the banner carousel, the article ticker and the menu row from banners, articles and
     * menus. The views are looked up again in headView on each call, and the carousel is restarted
     * with the new images.
     */
    private void bindHeaderViews() {
        bannerUrls.clear();
        bannerInfos.clear();
        for (int i = 0; i < banners.size(); i++) {
            String pictureUrl = banners.get(i).getPictureUrl();
            bannerUrls.add(pictureUrl);
            bannerInfos.add(banners.get(i).getInfo());
        }

        bannerView = headView.findViewById(R.id.banner);

        menuLayout = headView.findViewById(R.id.ll);
        rightRowView = headView.findViewById(R.id.iv_rightrow);
        freeIconView = headView.findViewById(R.id.iv_mianshouban);

        // The article ticker is emptied and refilled on every bind, so reloads do not add
        // duplicate items.
        ViewFlipper viewFlipper = headView.findViewById(R.id.viewflipper);
        viewFlipper.removeAllViews();
        for (int i = 0; i < articles.size(); i++) {
            View view = LayoutInflater.from(mainActivity).inflate(R.layout.item_viewf_layout, null);
            TextView viewById = view.findViewById(R.id.tv_title);
            view.setTag(i);
            viewById.setText(articles.get(i).getArticleTitle());
            viewFlipper.addView(view, i);
        }
        viewFlipper.startFlipping();

        // One click listener covers the whole ticker, so the same action runs whichever article is
        // showing.
        viewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> map1 = new HashMap<>();
                map1.put("Xuanke_Bidu", "选课必读");
                MobclickAgent.onEventObject(mainActivity, "Xuanke_Bidu", map1);

                ((MainActivity) getActivity()).setArticlePosition();
            }
        });


        try {
            // The banner takes the screen width minus 30dp and keeps a 690:230 ratio. Multiplying
            // before dividing keeps integer precision, because 230/690 in integer arithmetic is 0.
            // For example a 1080px screen at density 3 gives width 1080-90=990 and height
            // 990*230/690=330.
            int width = ScreenUtil.getScreenWidth(mainActivity) - ScreenUtil.dp2Px(30, mainActivity);
            ViewGroup.LayoutParams param = bannerView.getLayoutParams();
            param.width = width;
            int t = 230 * width;
            param.height = t / 690;
            bannerView.setLayoutParams(param);


            bannerView.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            bannerView.setImageLoader(new GlideImageLoader());
            bannerView.setImages(bannerUrls);

            bannerView.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
            //设置轮播时间
            bannerView.isAutoPlay(true);
            bannerView.setDelayTime(5000);
            //设置指示器位置（当banner模式中有指示器时）
            bannerView.setIndicatorGravity(BannerConfig.CENTER);
            bannerView.start();

            // The position is used as an index into banners, which matches because bannerUrls was
            // built from banners in the same order.
            bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (AppUtils.isFastClick()) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("ChName", "Banner轮播");
                        MobclickAgent.onEventObject(getContext(), "Xuanke_Banner", map1);


                        // The link is resolved and opened by AppLinksUtil against the host
                        // activity; the fast-click check above drops repeated taps.
                        String linkUrl = banners.get(position).getLinkUrl();

                        AppLinksUtil.getlinkport(linkUrl, mainActivity);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The menu row is hidden when the response has no menus; otherwise it is emptied and
        // rebuilt, one cell per menu.
        int size = menus.size();

        try {
            if (size > 0) {
                menuLayout.setVisibility(View.VISIBLE);
                menuLayout.removeAllViews();
                for (int i = 0; i < menus.size(); i++) {
                    RelativeLayout inflate = (RelativeLayout) View.inflate(mainActivity, R.layout.linearlayout_layout, null);
                    ImageView iv = inflate.findViewById(R.id.iv);

                    TextView tv = inflate.findViewById(R.id.tv_name);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    Glide.with(mainActivity).load(menus.get(i).getPictureUrl()).into(iv);
                    tv.setText(menus.get(i).getName());
                    tv.setTextSize(14);
                    tv.setTextColor(mainActivity.getResources().getColor(R.color.text666));

                    // Width 0 with weight 1 gives each menu cell an equal share of the row; four
                    // menus each get a quarter of the width.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1, 1);
                    lp.gravity = Gravity.NO_GRAVITY;

                    inflate.setLayoutParams(lp);

                    inflate.setTag(i);

                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the first four positions send an analytics event, each with its
                            // own event name; every position opens its menu link.
                            int index = (int) v.getTag();
                            if (index == 0) {
                                Map<String, Object> map2 = new HashMap<>();
                                map2.put("ChName", "频道1");
                                MobclickAgent.onEventObject(mainActivity, "Xuanke_Pindao1", map2);
                            } else if (index == 1) {
                                Map<String, Object> map2 = new HashMap<>();
                                map2.put("ChName", "频道2");
                                MobclickAgent.onEventObject(mainActivity, "Xuanke_Pindao2", map2);
                            } else if (index == 2) {
                                Map<String, Object> map2 = new HashMap<>();
                                map2.put("ChName", "频道3");
                                MobclickAgent.onEventObject(mainActivity, "Xuanke_Pindao3", map2);
                            } else if (index == 3) {
                                Map<String, Object> map2 = new HashMap<>();
                                map2.put("ChName", "频道4");
                                MobclickAgent.onEventObject(mainActivity, "Xuanke_Pindao4", map2);
                            }
                            AppLinksUtil.getlinkport(menus.get(index).getLinkUrl(), mainActivity);

                        }
                    });
                    menuLayout.addView(inflate);
                }

            } else {
                menuLayout.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Totals reported by the server for each section, which can be larger than the number of items
     * sent in this response.
     */
    private int liveSpaceAllCount;
    private int liveCount;
    private int xtCount;
    private int jpCount;
    private int dkCount;
    private int specialCount;

    /**
     * Shows the premium section only when jpProducts has items. The more link and the over-scroll
     * jump to the full list are enabled only when jpCount is above 3, and a new adapter with a
     * centring layout manager is attached on every bind.
     */
    private void bindJpSection() {

        RelativeLayout rlJpLayout = headView.findViewById(R.id.rl_jingpin);
        OverScrollLayout oslJp = headView.findViewById(R.id.osl_jp);
        if (jpProducts.size() > 0) {
            rlJpLayout.setVisibility(View.VISIBLE);
            TextView jpMoreView = headView.findViewById(R.id.tv_jp_more);
            jpRecycler = headView.findViewById(R.id.header_jp_re);
            if (jpCount > 3) {
                oslJp.setOnOverScrollReleaseListener(new OverScrollLayout.OnOverScrollReleaseListener() {
                    @Override
                    public void onRelease() {
                        Intent intent = new Intent(getContext(), MoreJPActivity.class);
                        startActivity(intent);
                    }
                });
                jpMoreView.setVisibility(View.VISIBLE);
            } else {
                jpMoreView.setVisibility(View.GONE);
            }
            jpMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("ChName", "查看更多精品课程");
                        MobclickAgent.onEventObject(getContext(), "Xuanke_Jingpin_MoreCourse", map1);
                        Intent intent = new Intent(getContext(), MoreJPActivity.class);
                        startActivity(intent);
                    }

                }
            });


            JPAdapter jpAdapter = new JPAdapter(jpProducts, jpCount, LayoutInflater.from(mainActivity), mainActivity);
            LinearLayoutManager layoutManager = new CenterLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            jpRecycler.setLayoutManager(layoutManager);
            jpRecycler.setAdapter(jpAdapter);
        } else {
            rlJpLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Attaches a new vertical adapter over activities on every bind. A tapped item opens its link
     * after a fast-click check and an analytics event.
     */
    private void bindActivitySection() {

        activityRecycler = headView.findViewById(R.id.activity_re);
        ActivityAdapter activityAdapter1 = new ActivityAdapter(activities, LayoutInflater.from(mainActivity), mainActivity, netTime);
        MyLineLayoutManager manager = new MyLineLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        activityRecycler.setLayoutManager(manager);
        activityRecycler.setAdapter(activityAdapter1);
        activityAdapter1.setOnitemClickLintener(new ActivityAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                if (AppUtils.isFastClick()) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("ChName", "限时免费");
                    MobclickAgent.onEventObject(getContext(), "Xuanke_Mianfei", map1);
                    AppLinksUtil.getlinkport(activities.get(position).getLinkUrl(), mainActivity);
                }

            }
        });


    }

    /**
     * Shows the free-product section with the given title when the list has items, wiring both the
     * more link and the over-scroll release to the full list. Exceptions, including one from a
     * null list, are printed and sent to crash reporting, leaving the section as it was.
     */
    private void bindFreeSection(List<HomePageBean1.DataBean.FreeProductListBean> freeProductList, String title) {
        try {
            OverScrollLayout oslFree = headView.findViewById(R.id.osl_genwoxue);
            RelativeLayout rlFreeLayout = headView.findViewById(R.id.rl_genwoxue_top);
            TextView topTitleView = headView.findViewById(R.id.tv_genwoxue_title);
            TextView freeMoreView = headView.findViewById(R.id.tv_genwoxue_more);
            topRecycler = headView.findViewById(R.id.header_top_re);
            freeProducts.clear();
            // freeProducts is cleared before this check, so an empty response leaves the list
            // empty while the section is hidden.
            if (freeProductList.size() > 0) {
                topTitleView.setText("" + title);
                freeProducts.addAll(freeProductList);
                rlFreeLayout.setVisibility(View.VISIBLE);
                topRecycler.setVisibility(View.VISIBLE);
                TopAdapter adapter = new TopAdapter(freeProducts, LayoutInflater.from(mainActivity), mainActivity);
                LinearLayoutManager llManager = new CenterLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false);
                llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                topRecycler.setLayoutManager(llManager);
                topRecycler.setAdapter(adapter);


                oslFree.setOnOverScrollReleaseListener(new OverScrollLayout.OnOverScrollReleaseListener() {
                    @Override
                    public void onRelease() {
                        Intent intent = new Intent(getContext(), MoreLearnTopActivity.class);
                        startActivity(intent);
                    }
                });

                freeMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {

                            Map<String, Object> map1 = new HashMap<>();
                            map1.put("ChName", "查看更多跟我学TOP");
                            MobclickAgent.onEventObject(getContext(), "Xuanke_GWXTOP_MoreCourse", map1);

                            Intent intent = new Intent(getContext(), MoreLearnTopActivity.class);
                            startActivity(intent);
                        }

                    }
                });

            } else {
                rlFreeLayout.setVisibility(View.GONE);
                topRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }


    }

    /**
     * Live block of the latest response; reassigned on every successful load, so it is null when
     * the response has none.
     */
    private HomePageBean1.DataBean.TopLiveInfoBean topLiveInfo;

    /**
     * Shows the live section only when the response had a live block with products. The title, the
     * optional icon and the more link come from the arguments, and a new horizontal adapter is
     * attached.
     */
    private void bindTopLiveSection(boolean topLiveShowMore, String topLiveTitle, String topLiveIconUrl) {
        RelativeLayout rl_top_live = headView.findViewById(R.id.rl_top_live);
        RelativeLayout rl_top_livetitle = headView.findViewById(R.id.rl_top_livetitle);
        topLiveRecycler = headView.findViewById(R.id.header_live_re);
        OverScrollLayout mOverScrollLayout = headView.findViewById(R.id.osl);

        TextView tv_top_livetitle = headView.findViewById(R.id.tv_top_livetitle);
        TextView tv_top_livemore = headView.findViewById(R.id.tv_top_livemore);
        ImageView iv_icon = headView.findViewById(R.id.iv_icon);


        if (topLiveInfo != null && topLiveProducts.size() > 0) {
            rl_top_live.setVisibility(View.VISIBLE);

            tv_top_livetitle.setText("" + topLiveTitle);

            // Only the over-scroll jump and the visibility of the more link depend on the flag;
            // the click listener below is set either way and only fires while the link is visible.
            if (topLiveShowMore) {
                mOverScrollLayout.setOnOverScrollReleaseListener(new OverScrollLayout.OnOverScrollReleaseListener() {
                    @Override
                    public void onRelease() {
                        Intent intent = new Intent(getContext(), TopLiveListActivity1.class);
                        startActivity(intent);
                    }
                });
                tv_top_livemore.setVisibility(View.VISIBLE);
            } else {
                tv_top_livemore.setVisibility(View.GONE);
            }

            tv_top_livemore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {

                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("ChName", "查看更多直播");
                        MobclickAgent.onEventObject(getContext(), "Xuanke_LiveArea_More", map1);

                        Intent intent = new Intent(getContext(), TopLiveListActivity1.class);
                        startActivity(intent);
                    }


                }
            });


            // An empty or null icon URL hides the icon rather than loading nothing into it.
            if (!TextUtils.isEmpty(topLiveIconUrl)) {
                iv_icon.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(topLiveIconUrl).into(iv_icon);
            } else {
                iv_icon.setVisibility(View.GONE);
            }


            LinearLayoutManager liveManager = new LinearLayoutManager(mainActivity);
            liveManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            topLiveRecycler.setLayoutManager(liveManager);


            LiveAdapter liveAdapter = new LiveAdapter(topLiveProducts, LayoutInflater.from(mainActivity), getContext(), mainActivity);

            topLiveRecycler.setLayoutManager(liveManager);
            topLiveRecycler.setAdapter(liveAdapter);


            // Scrolling to the end of the horizontal list opens the full live list instead of
            // loading more in place. Earlier listeners are cleared before it is added again on
            // every bind, so repeated reloads do not stack listeners.
            topLiveRecycler.clearOnScrollListeners();
            topLiveRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore(int currentPage) {//滑动到最底部
                    Intent intent = new Intent(getContext(), TopLiveListActivity1.class);
                    startActivity(intent);
                }
            });


        } else {
            rl_top_live.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the live-space section with two tabs, all spaces and "my" spaces, that share one
     * adapter over liveSpaces. Each tab clears liveSpaces and refills it from the snapshot taken
     * here, then notifies the adapter. hasJumpchannel is the show-more flag and controls the more
     * link.
     */
    private void bindLiveSpaceSection(boolean hasJumpchannel, String spaceInfoTitle) {
        liveSpaceFiltered = new ArrayList<>();
        liveSpaceAll = new ArrayList<>();
        liveSpaceAll.addAll(liveSpaces);

        for (int i = 0; i < liveSpaces.size(); i++) {

            new StringBuilder().append(liveSpaces.get(i).isHasRights()).append("");

			
            // Only spaces with rights go into the "my" tab list.
            if (liveSpaces.get(i).isHasRights()) {
				
                liveSpaceFiltered.add(liveSpaces.get(i));
            }

        }
		
        liveSpaceRecycler = headView.findViewById(R.id.header_livespace_re);

        liveSpaceRecycler.setVisibility(View.VISIBLE);
        RelativeLayout rl_livespacetitle = headView.findViewById(R.id.rl_livespacetitle);
        LinearLayout llnocourse = headView.findViewById(R.id.ll_nocourse);
        View view_nocourse = headView.findViewById(R.id.view_nocourse);


        TextView tv_livespace_title = headView.findViewById(R.id.tv_livespace_title);
        TextView tv_my_courese = headView.findViewById(R.id.tv_my_courese);
        TextView tv_top_livemore = headView.findViewById(R.id.tv_more);
        TextView tv_check_all = headView.findViewById(R.id.tv_check_all);
        TextView tv_nocourse = headView.findViewById(R.id.tv_nocourse);

        // Every bind starts on the all tab, with the title dark and the "my" label grey.
        isMySpaceSelected = false;
        tv_my_courese.setText("  |  " + "我的");
        tv_livespace_title.setText("" + spaceInfoTitle);
        tv_my_courese.setTextColor(Color.parseColor("#FF999999"));
        tv_livespace_title.setTextColor(Color.parseColor("#FF111111"));

        // With a login this opens the full live-space list; without one it starts the login flow.
        // The button's text is changed by the "my" tab when it has nothing to show.
        tv_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        Intent intent = new Intent(getContext(), MoreliveSpaceActivity.class);
                        startActivity(intent);
                    } else {
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    }

                }
            }
        });

        tv_livespace_title.setText("" + spaceInfoTitle);
        if (hasJumpchannel) {
            tv_top_livemore.setVisibility(View.VISIBLE);
            tv_top_livemore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        Intent intent = new Intent(getContext(), MoreliveSpaceActivity.class);
                        // When the "my" tab is active the list screen receives state=1; otherwise
                        // the intent has no extra.
                        if (isMySpaceSelected) {
                            intent.putExtra("state", 1);
                        }

                        startActivity(intent);
                    }
                }
            });
        } else {
            tv_top_livemore.setVisibility(View.GONE);
        }


        tv_my_courese.setText("  |  " + "我的");
        tv_livespace_title.setText("" + spaceInfoTitle);

        // The adapter keeps a reference to liveSpaces, which is why both tab handlers change that
        // list in place and then notify.
        liveSpaceAdapter adapter = new liveSpaceAdapter(liveSpaces, LayoutInflater.from(mainActivity), getContext(), mainActivity);
        MyLineLayoutManager manager = new MyLineLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        liveSpaceRecycler.setLayoutManager(manager);
        liveSpaceRecycler.setAdapter(adapter);
        tv_my_courese.setOnClickListener(new View.OnClickListener() {//表示我的

            @Override
            public void onClick(View v) {
                liveSpaces.clear();
                liveSpaces.addAll(liveSpaceFiltered);

                // With items, the "my" tab becomes active and the empty hint is hidden. With none,
                // the hint and button text depend on login, and isMySpaceSelected stays false so
                // the more link opens the full list.
                if (liveSpaces.size() > 0) {
                    isMySpaceSelected = true;
                    llnocourse.setVisibility(View.GONE);
                    view_nocourse.setVisibility(View.GONE);
                } else {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        tv_nocourse.setText("暂无信息\n您可浏览现有空中课堂进行试看");
                        tv_check_all.setText("查看全部空中课堂");
                    } else {
                        tv_nocourse.setText("登录后可查看属于我的课程");
                        tv_check_all.setText("登录/注册");
                    }
                    isMySpaceSelected = false;
                    llnocourse.setVisibility(View.VISIBLE);
                    view_nocourse.setVisibility(View.VISIBLE);
                }
                // The separator moves to the title so the text reads the same in both states: with
                // title T, the all tab shows "T" and "  |  我的", and the "my" tab shows "T  |  "
                // and "我的". The active part is drawn dark and the other grey.
                tv_my_courese.setText("我的");
                tv_livespace_title.setText(spaceInfoTitle + "  |  ");
                tv_livespace_title.setTextColor(Color.parseColor("#FF999999"));
                tv_my_courese.setTextColor(Color.parseColor("#FF111111"));

                adapter.notifyDataSetChanged();

            }
        });


        // Restores every space from the snapshot and resets the labels and colours to the all-tab
        // state.
        tv_livespace_title.setOnClickListener(new View.OnClickListener() {//表示全部空中课堂
            @Override
            public void onClick(View v) {
                isMySpaceSelected = false;
                liveSpaces.clear();
                liveSpaces.addAll(liveSpaceAll);
                tv_my_courese.setText("  |  " + "我的");
                tv_livespace_title.setText("" + spaceInfoTitle);
                tv_my_courese.setTextColor(Color.parseColor("#FF999999"));
                tv_livespace_title.setTextColor(Color.parseColor("#FF111111"));

                adapter.notifyDataSetChanged();

            }
        });


    }


    /**
     * Attaches a new vertical adapter over specialList on every bind, with the special count and
     * the hot picture from the response.
     */
    private void bindModelSection(String specialHotPic) {
        modelRecycler = headView.findViewById(R.id.header_model_re);
        ModelAdapter modelAdapter = new ModelAdapter(specialList, specialCount, LayoutInflater.from(mainActivity), mainActivity, specialHotPic);
        MyLineLayoutManager layoutManager = new MyLineLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        modelRecycler.setLayoutManager(layoutManager);
        modelRecycler.setAdapter(modelAdapter);
    }

    /**
     * Hides the welfare banner when there is no data or no welfare. Status 0 shows an animated
     * banner without progress; any other status shows a static banner, a progress bar and either a
     * live countdown or only a text description.
     */
    private void bindWelfare(WelFareBean.Data data) {
        welfareLayout = headView.findViewById(R.id.rl_new_welfare);

        if (data == null || !data.isHasWelfare()) {
            welfareLayout.setVisibility(View.GONE);
            return;
        }

        LinearLayout pbContent = headView.findViewById(R.id.ll_pb_content);
        ProgressBar progressBar = headView.findViewById(R.id.pb_newwelfare);
        ImageView welfareImage = headView.findViewById(R.id.iv_newwelfare);
        TextView countdownTitle = headView.findViewById(R.id.tv_countdown);
        TextView countdownTime = headView.findViewById(R.id.cv_countdownview);
        TextView countSuffix = headView.findViewById(R.id.tv_countdown1);

        welfareLayout.setVisibility(View.VISIBLE);
        
        
        // Status 0 loads the banner as a GIF and hides the progress row; both branches skip
        // Glide's memory cache, so each bind loads the image again instead of reusing one held in
        // memory.
        if (data.getWelfareStatus() == 0) {

            pbContent.setVisibility(View.GONE);
            Glide.with(getContext())
                 .asGif()
                    .load(data.getBannerImg())
                    .apply(
                        new RequestOptions()
                            .placeholder(R.mipmap.kt)
                            .error(R.mipmap.kt)
                            .skipMemoryCache(true) // 忽略内存缓存
                    )
                    .into(welfareImage);
        } else {

            pbContent.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                    .load(data.getBannerImg())
                    .apply(
                        new RequestOptions()
                            .placeholder(R.mipmap.kt)
                            .error(R.mipmap.kt)
                            .skipMemoryCache(true) // 忽略内存缓存
                    )
                    .into(welfareImage);

            // The process value is scaled by 100 and truncated to an int; for example 0.456 gives
            // progress 45.
            progressBar.setProgress((int) (data.getWelfareProcess() * 100));

            // The live countdown runs only when fewer than 1 day is left; with a null leftDays or
            // one of 1 or more, only the description text is shown.
            if (data.getLeftDays() != null && data.getLeftDays() < 1) {
                countdownTitle.setVisibility(View.VISIBLE);
                countdownTime.setVisibility(View.VISIBLE);
                countSuffix.setVisibility(View.VISIBLE);

                countdownTitle.setText("" + data.getLeftTimesDesc());
                startCountdown(data.getLeftSeconds(), countdownTime);

            } else {

                countdownTitle.setVisibility(View.VISIBLE);
                countdownTime.setVisibility(View.GONE);
                countSuffix.setVisibility(View.GONE);

                countdownTitle.setText("" + data.getLeftTimesDesc());
            }
        }


        // The listener captures this data object, so a later bind replaces it with one holding the
        // newer welfare id.
        welfareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The logged label is the not-logged-in text without a login, the unclaimed
                    // text for status 0, and otherwise the progress text followed by the process
                    // value.
                    AppUtils.actionLog("点击首页横幅", !SPUtils.get(Constant.IsAlreadyLogin, false) ? "未登录" : (data.getWelfareStatus() == 0 ? "未领取" : "任务进度_" + data.getWelfareProcess()), 15);

                    Intent intent = new Intent(getContext(), NewWelfareActivity.class);
                    intent.putExtra("welfareId", data.getWelfareId());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows the single-course section only when dkProducts has items. The more link and the
     * over-scroll jump are enabled when dkCount is above 3, and a new horizontal adapter with a
     * centring layout manager is attached on each bind.
     */
    private void bindDanKeSection() {

        OverScrollLayout oslDanke = headView.findViewById(R.id.osl_danke);
        dkLayout = headView.findViewById(R.id.rl_danke);

        if (dkProducts.size() > 0) {
            dkLayout.setVisibility(View.VISIBLE);
            dkRecycler = headView.findViewById(R.id.header_dk_re);
            dkTitleLayout = headView.findViewById(R.id.rl_dk_title);
            dkMoreView = headView.findViewById(R.id.tv_dk_more);
            if (dkCount > 3) {
                dkMoreView.setVisibility(View.VISIBLE);
                oslDanke.setOnOverScrollReleaseListener(new OverScrollLayout.OnOverScrollReleaseListener() {
                    @Override
                    public void onRelease() {
                        Intent intent = new Intent(getContext(), MoreDanKeActivity.class);
                        startActivity(intent);
                    }
                });

            } else {
                dkMoreView.setVisibility(View.GONE);
            }


            dkMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {

                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("ChName", "查看更多单课");
                        MobclickAgent.onEventObject(getContext(), "Xuanke_Single_MoreCourse", map1);

                        Intent intent = new Intent(getContext(), MoreDanKeActivity.class);
                        startActivity(intent);
                    }


                }
            });

            DkAdapter dkAdapter = new DkAdapter(dkProducts, LayoutInflater.from(mainActivity), mainActivity);
            LinearLayoutManager llManager = new CenterLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false);
            llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            dkRecycler.setLayoutManager(llManager);
            dkRecycler.setAdapter(dkAdapter);

        } else {
            dkLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Attaches a new vertical adapter over xtProducts with the XT total on every bind; the section
     * is never hidden here.
     */
    private void bindXtSection() {
        xtRecycler = headView.findViewById(R.id.header_xt_re);

        XTAdapter xtAdapter = new XTAdapter(xtProducts, xtCount, LayoutInflater.from(mainActivity), mainActivity);
        MyLineLayoutManager laManager = new MyLineLayoutManager(mainActivity);
        laManager.setOrientation(LinearLayoutManager.VERTICAL);
        xtRecycler.setLayoutManager(laManager);
        xtRecycler.setAdapter(xtAdapter);
    }

    /**
     * Handles clicks for the views registered with this fragment in initView; ids with no case
     * here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.servise:

                AppUtils.loginRongYun("", mainActivity);
                break;
            // With a login this switches the main pager to page 1, posts SetBoughtEvent(0) and
            // selects the study tab; GoBoughtEvent runs the same steps without the login or
            // fast-click checks.
            case R.id.tv_buy:
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        MainActivity mainActivity1 = ((MainActivity) getActivity());
                        mainActivity1.viewpager.setCurrentItem(1);

                        EventBus.getDefault().post(new SetBoughtEvent(0));
                        mainActivity1.setStudySelected();
                    } else {
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    }

                }

                break;

            // Unlike the buy button, the download shortcut does not check the login before
            // switching to page 1.
            case R.id.iv_download:

                if (AppUtils.isFastClick()) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("ChName", "下载");
                    MobclickAgent.onEventObject(mainActivity, "Xuanke_XZ", map1);

                    MainActivity mainActivity1 = ((MainActivity) getActivity());
                    mainActivity1.viewpager.setCurrentItem(1);

                    mainActivity1.setStudySelectedandDowned();
                }

                break;
            case R.id.iv_gototop:

                // toTopView only becomes visible after scrolling more than twice the screen
                // height, as set by the scroll listener in initView.
                mainList.smoothScrollToPosition(0);

                break;
            case R.id.rl_search:
                AppUtils.isFastClick();
                break;

            case R.id.tv_reload:

                // Reloads the header and the notes; loadNotes uses the current pageIndex.
                loadHomePage();
                loadNotes();

                break;

            case R.id.tv_jiejue:
                Intent intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);


                break;

        }
    }

    /**
     * Returns the height of the default display in pixels, as a float, from the WindowManager of
     * the given context.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR2)
    public static float getScreenHeight(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        return outSize.y;
    }

    /**
     * Looks up the share content of one note and opens the share popup on success. A success
     * without data shows a toast, and 401 goes to the token handling and login. This observer sets
     * no tag, so onDestroy does not cancel it.
     */
    private void getShare(int noteId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("noteId", noteId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryReviewShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String resultJson) {
                        // The callback can arrive after the fragment is detached; with no context
                        // it returns before any toast or popup is created.
                        if (getContext() == null) return;
                        try {
                            ReviewShareBean reviewShareBean = new Gson().fromJson(resultJson, ReviewShareBean.class);
                            if (reviewShareBean.getCode() == 200) {
                                if (reviewShareBean.getData() != null) {
                                    ReviewShareBean.DataBean data = reviewShareBean.getData();

                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }

                            } else if (reviewShareBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());

                            } else {
                                ToastUtils.showToast(reviewShareBean.getMsg());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                });


    }

    private PopupWindow sharePopup;
    private View sharePopupView;
    /**
     * Only errors are reported to the user, as a toast with the exception message; start, result
     * and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtils.showToast("" + t.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    private String shareLogo;

    /**
     * Hides the floating window if shown, then builds the share popup. Each platform button closes
     * the popup and shares to its platform; the cancel button only closes it.
     */
    private void goshare() {

        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }


        sharePopupView = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView tvqq = sharePopupView.findViewById(R.id.tv_qq);
        TextView tvwx = sharePopupView.findViewById(R.id.tv_wx);
        TextView tvpyq = sharePopupView.findViewById(R.id.tv_pyq);
        TextView tvquxiao = sharePopupView.findViewById(R.id.tv_quxiao);
        tvqq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing is skipped while the activity is finishing; the share itself is still
                // attempted.
                if (!getActivity().isFinishing()) {
                    if (sharePopup != null && sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tvwx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (sharePopup != null && sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvpyq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (sharePopup != null && sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        tvquxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing()) {
                    if (sharePopup != null && sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                }
            }
        });

        // initPopupWindow must run before these calls, since showAtLocation and backgroundAlpha
        // both use the popup it creates.
        initPopupWindow();
        sharePopup.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

    }

    /**
     * Shows the room section only when the response had a room block with products; the title,
     * optional icon and more link come from the arguments, and a new vertical adapter is attached.
     * Unlike the live section there is no over-scroll jump.
     */
    private void bindTopRoomSection(boolean topRoomShowMore, String topRoomTitle, String topRoomIconUrl) {
        RelativeLayout rl_top_room = headView.findViewById(R.id.rl_top_room);
        RelativeLayout rl_top_roomtitle = headView.findViewById(R.id.rl_top_roomtitle);
        roomRecycler = headView.findViewById(R.id.header_room_re);

        TextView tv_top_roomtitle = headView.findViewById(R.id.tv_top_roomtitle);
        TextView tv_top_roommore = headView.findViewById(R.id.tv_top_roommore);
        ImageView iv_icon = headView.findViewById(R.id.iv_roomicon);

        if (topRoom != null && roomProducts.size() > 0) {
            rl_top_room.setVisibility(View.VISIBLE);

            tv_top_roomtitle.setText("" + topRoomTitle);

            if (topRoomShowMore) {
                tv_top_roommore.setVisibility(View.VISIBLE);
            } else {
                tv_top_roommore.setVisibility(View.GONE);
            }


            tv_top_roommore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {

                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("ChName", "查看更多直播");
                        MobclickAgent.onEventObject(getContext(), "Xuanke_LiveArea_More", map1);

                        Intent intent = new Intent(getContext(), TopRoomPackagActivity.class);
                        startActivity(intent);
                    }


                }
            });

            if (!TextUtils.isEmpty(topRoomIconUrl)) {
                iv_icon.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(topRoomIconUrl).into(iv_icon);
            } else {
                iv_icon.setVisibility(View.GONE);
            }


            LiveRoomAdapter adapter = new LiveRoomAdapter(roomProducts, LayoutInflater.from(mainActivity), getContext(), mainActivity);

            LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            roomRecycler.setLayoutManager(manager);
            roomRecycler.setAdapter(adapter);

        } else {

            rl_top_room.setVisibility(View.GONE);
        }


    }

    /**
     * Starts a fixed-rate one-second timer that counts seconds down in timeView. At zero it hides
     * the welfare banner and cancels itself, and any earlier timer is cancelled first so only one
     * counts at a time.
     */
    private void startCountdown(long seconds, TextView timeView) {

        try { 

            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = new Timer();

            // A one-element array lets the inner runnable change the remaining count; it is only
            // changed on the UI thread.
            final long[] ls = {seconds};
 
            // The first tick runs at once, with no delay, so the display starts one second below
            // the given value. For example 90 shows "00:01:29" at once and stops at "00:00:00"
            // after 89 more ticks.
            countdownTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Ticks after the fragment has left its activity do nothing, because there is
                    // no activity to post to.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ls[0]--;
                                if (ls[0] <= 0) {
                                    if (welfareLayout != null) {
                                        welfareLayout.setVisibility(View.GONE);
                                    }
                                    countdownTimer.cancel();
                                }
                                timeView.setText(formatCountdown(ls[0]));
                            }
                        });
                    }
                }
            }, 0, 1000L);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Creates the share popup at full width and content height, focusable so it takes key input,
     * with a translucent black background and the popup animation style.
     */
    private void initPopupWindow() {
        sharePopup = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);
        //设置PopupWindow弹出窗体的动画效果
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(dw);

    }

    /**
     * Finds and wires every view, sets up the pull-to-refresh list with headView as its header,
     * and starts the first home-page and notes loads. The scroll listener and the chat badge are
     * set up here as well.
     */
    private void initView(View view) {
        serviceView = view.findViewById(R.id.servise);
        serviceView.setOnClickListener(this);
        rongyunNumView = view.findViewById(R.id.tv_rongyun_numb);

        searchIcon = view.findViewById(R.id.iv_search);
        searchLayout = view.findViewById(R.id.rl_search);
        searchLayout.setOnClickListener(this);
        buyView = view.findViewById(R.id.tv_buy);
        buyView.setOnClickListener(this);
        buyNumView = view.findViewById(R.id.tv_buy_numb);
        buyLayout = view.findViewById(R.id.rl_buy);
        downloadView = view.findViewById(R.id.iv_download);
        downloadView.setOnClickListener(this);
        mainList = view.findViewById(R.id.recyclerview);
        toTopView = view.findViewById(R.id.iv_gototop);
        toTopView.setOnClickListener(this);

        productView = view.findViewById(R.id.iv_product);
        closeView = view.findViewById(R.id.iv_close);

        popLayout = view.findViewById(R.id.ll_pop);

        wxTipsView = view.findViewById(R.id.tv_wxts);
        secretContentView = view.findViewById(R.id.tv_secretcontent);
        readMoreView = view.findViewById(R.id.tv_readmore);
        readMoreAgreementView = view.findViewById(R.id.tv_readmorexieyi);
        noReadView = view.findViewById(R.id.tv_noread);
        yesReadView = view.findViewById(R.id.tv_yesread);
        secretLayout = view.findViewById(R.id.llsecret);

        versionNameView = view.findViewById(R.id.tv_versionname);
        versionDescView = view.findViewById(R.id.tv_version_desc);
        progressBar = view.findViewById(R.id.mixTextProgressBar);
        loadView = view.findViewById(R.id.tv_load);
        loadView.setOnClickListener(this);
        updateView = view.findViewById(R.id.tv_update);
        updateDivider = view.findViewById(R.id.view_up);
        noUploadView = view.findViewById(R.id.tv_no_upload);
        yesUploadView = view.findViewById(R.id.tv_yes_upload);
        yesNoLayout = view.findViewById(R.id.ll_yesorno);
        updateLayout = view.findViewById(R.id.llupdate);

        reloadView = view.findViewById(R.id.tv_reload);
        reloadView.setOnClickListener(this);
        resolveView = view.findViewById(R.id.tv_jiejue);
        resolveView.setOnClickListener(this);
        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        contentLayout = view.findViewById(R.id.ll);

        popLayout.setOnClickListener(this);
        secretLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);

        // The preferences file that holds the unread count and the chat token values.
        prefs = mainActivity.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);

        LinearLayoutManager llManager = new LinearLayoutManager(mainActivity);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainList.setLayoutManager(llManager);
        // Pull-to-refresh is enabled and load-more is disabled, so onRecyclerViewLoadMore is
        // reached only if load-more is enabled somewhere else.
        mainList.setPullRefreshEnabled(true);
        mainList.setLoadMoreEnabled(false);
        mainList.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {

                // A refresh resets paging to page 1, so the notes response replaces the list, and
                // reloads the header and the welfare banner too.
                pageIndex = 1;
                loadHomePage();
                loadNotes();
                loadWelfareInfo();

            }

            @Override
            public void onRecyclerViewLoadMore() {
                loadNotes();

            }


        });
        // Clearing the adapter makes the first notes response build a new one; it also makes the
        // check below true, so the first loads always start.
        noteAdapter = null;
        // All bind methods look up their views inside this header, so it must exist before any
        // home-page response is handled.
        headView = View.inflate(mainActivity, R.layout.fragment_homefragment_headview, null);
        mainList.addHeaderView(headView);

        mainList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // The top button appears once the summed scroll reaches twice the screen height;
                // with a 2340px screen that is 4680px.
                if (scrollY < getScreenHeight(mainActivity) * 2) {
                    if (toTopView.getVisibility() == View.VISIBLE)
                        toTopView.setVisibility(View.INVISIBLE);
                } else {
                    if (toTopView.getVisibility() != View.VISIBLE)
                        toTopView.setVisibility(View.VISIBLE);
                }
            }
        });


        if (noteAdapter == null) {
            loadHomePage();
            loadNotes();
        }


        // Shows the unread badge from the value last stored by the unread event handler; zero or
        // less hides it.
        int anInt = prefs.getInt(Constant.RONGYUNUNREAD, 0);
        if (anInt > 0) {
            rongyunNumView.setVisibility(View.VISIBLE);
            rongyunNumView.setText(anInt + "");
        } else {
            rongyunNumView.setVisibility(View.GONE);
        }
        // These two views are used by the home-page success handler, so they must be assigned
        // before that response is handled; the request started above only delivers its result
        // after initView returns.
        searchTextView = view.findViewById(R.id.tv_search);
        searchFlipper = view.findViewById(R.id.viewflipper1);

    }

    /**
     * Dims the host window to bgAlpha and sets a dismiss listener that brings it back to 1.0, so
     * sharePopup must already exist. For example 0.5 halves the window's opacity while the share
     * popup is open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
     * Switches to the purchased list on page 1 of the main pager, the same steps as the buy button
     * but without the login check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(GoBoughtEvent event) {
        MainActivity mainActivity1 = ((MainActivity) getActivity());
        mainActivity1.viewpager.setCurrentItem(1);
        EventBus.getDefault().post(new SetBoughtEvent(0));
        mainActivity1.setStudySelected();
    }

    /**
     * register is guarded because onStart runs again each time the fragment returns to the
     * foreground, and registering twice is refused by EventBus.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Unregisters from EventBus, cancels all requests with the shared tag and stops any welfare
     * countdown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求MyHomeFragment");
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

    }

    /**
     * The welfare banner is reloaded on every resume. The header and notes are reloaded only after
     * a push click or a RefreshEvent, and needRefresh is then cleared.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadWelfareInfo();

        if (SPUtils.get(Constant.IsPUshClick, false)||needRefresh) {
            loadHomePage();
            loadNotes();
			needRefresh = false;
        }
    }

    /**
     * Only messages 0 and 100 mark the page for reload; the reload waits until the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getMessage() == 0 || event.getMessage() == 100) {
            needRefresh = true;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mainActivity must be set before initView, which uses it for inflating, preferences and
        // layout managers.
        mainActivity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_home, container, false);


        initView(view);

        return view;
    }

    /**
     * Sets only the window alpha, without the dismiss listener or dim flag that backgroundAlpha
     * adds.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Shares the note's web page to the given platform with the stored title, description and logo
     * thumbnail. If any of the four share fields is empty nothing is shared and nothing is shown,
     * and exceptions are only printed.
     */
    public void shareUrl(SHARE_MEDIA type) {
        try {
            if (!TextUtils.isEmpty(shareLink)
                    && !TextUtils.isEmpty(shareTitle)
                    && !TextUtils.isEmpty(shareContent)
                    && !TextUtils.isEmpty(shareLogo)
                ) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                web.setThumb(new UMImage(getContext(), R.drawable.top1));  //缩略图
                web.setThumb(new UMImage(getContext(), shareLogo));  //缩略图
                web.setDescription(shareContent);//描述
                new ShareAction(getActivity()).withMedia(web)
                        .setPlatform(type)
                        .setCallback(shareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message is treated as a note id: each note with that id is marked liked and its agree
     * count is raised by one, after which the adapter is notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FindNote findNote) {
        int message = findNote.getMessage();

        for (int i = 0; i < noteList.size(); i++) {
            if (noteList.get(i).getNoteId() == message) {
                noteList.get(i).setUserHasLiked(true);
                int agreeCount = noteList.get(i).getAgreeCount() + 1;
                noteList.get(i).setAgreeCount(agreeCount);

            }
            noteAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Stores the unread count so initView can show the badge the next time the view is created,
     * then shows the number when it is above zero and hides the badge otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RongYunUnReadEvent rongYunUnReadEvent) {

        int num = rongYunUnReadEvent.getMessage();


        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(Constant.RONGYUNUNREAD, num);

        edit.commit();

        if (num > 0) {
            rongyunNumView.setVisibility(View.VISIBLE);
            rongyunNumView.setText(num + "");
        } else {
            rongyunNumView.setVisibility(View.GONE);
        }

    }

    /**
     * Only passes the hint to the superclass; visibility changes cause no reload here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
