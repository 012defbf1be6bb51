/*
 * Shows a horizontal tab strip of rank lists above a ViewPager of RankFragment pages, and keeps
 * the selected tab, the visible page and the rankId field in step. init reads rankId and rankType
 * from the intent, sets up the tab RecyclerView and registers the listeners. intData fetches the
 * tab list, builds one fragment per entry and selects the tab whose id matches the incoming
 * rankId. The share buttons require login and fetch share data for the current rankId, which opens
 * a bottom popup. shareUrl hands the link to the UMeng share SDK and calls earnPoints, whose
 * returned mark is shown as a toast on the next onResume.
 */
package com.mivovia.top.framework.client.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.RankTabAdapter;
import com.mivovia.top.framework.client.adapter.RanksPageAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RankTabBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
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

public class RanksActivity extends BaseActivity {

    private RecyclerView tabRecycler;
    private ViewPager rankPager;
    /**
     * Both default to -1 when the intent lacks them; rankId is then overwritten by tab clicks and
     * page swipes, so sharing uses the current tab rather than the one the page opened with.
     */
    private int rankId, rankType;
    /**
     * One fragment per rank entry, in the same order as the tab adapter's list, so a page index is
     * also a tab index; intData appends to this list and nothing here clears it.
     */
    private List<RankFragment> fragments = new ArrayList<>();
    private RanksPageAdapter pageAdapter;
    private RankTabAdapter tabAdapter;
    private CenterLinearLayoutManager tabLayoutManager;
    /**
     * Inflated again on every goshare call; createPopup wraps whichever view is current.
     */
    private View popView;
    /**
     * Replaced on each share attempt; the popup buttons and the dismiss listener act on the latest
     * instance.
     */
    private PopupWindow sharePopup;
    /**
     * The four share fields are filled by fetchShareInfo and checked again in shareUrl before
     * anything is sent.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;
    /**
     * Null until intData's response is parsed; the info buttons check for that.
     */
    private RankTabBean rankTabBean;
    /**
     * Text returned by the points request; onResume shows it once and then empties it.
     */
    private String mark;

    /**
     * @描述 请求分享信息
     */
    private void fetchShareInfo(int rankId) {
        // The rankId argument comes from the listeners, which pass the current tab's id rather
        // than the one from the intent.
        Map<String, Object> map = new HashMap<>();
        map.put("rankId", rankId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryRankShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // The response arrives as a raw string and is parsed here; only code 200
                        // with non-null data can reach the popup.
                        FreeShareBean infoBean = new Gson().fromJson(data, FreeShareBean.class);
                        if (infoBean.getCode() == 200) {
                            if (infoBean.getData() != null) {
                                FreeShareBean.DataBean shareData = infoBean.getData();
                                shareContent = shareData.getShareContentV3();// 分享内容
                                shareLink = shareData.getShareLinkV3();//分享链接
                                shareTitle = shareData.getShareTitleV3();//分享标题
                                shareLogo = shareData.getShareLogoV3();//分享图标
                                // Only the link is required to open the popup; title, content and
                                // logo are checked later in shareUrl.
                                if (shareLink != null && !TextUtils.isEmpty(shareLink)) {
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂不能分享");
                                }
                            } else {
                                ToastUtils.showToast("暂无分享内容");
                            }
                        } else {
                            // For any non-200 code the server's message is shown as it is.
                            ToastUtils.showToast(infoBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }


    /**
     * @描述 分享赚积分
     */
    private void earnPoints(int taskId, int taskFlow) {
        Map<String, Object> map = new HashMap<>();
        // The task arguments are sent under the goodsId and productId keys; shareUrl always passes
        // 0 for both.
        map.put("goodsId", taskId);
        map.put("productId", taskFlow);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        try {
                            EranPointBean pointBean = new Gson().fromJson(data, EranPointBean.class);
                            if (pointBean.getCode() == 200) {
                                if (pointBean.getData() != null) {
                                    EranPointBean.DataBean dataBean = pointBean.getData();
                                    // The mark is stored rather than shown now because the share
                                    // leaves the app; onResume shows it when the user comes back.
                                    mark = dataBean.getMark();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure is swallowed and leaves mark unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MainPlayerActivity";
                    }
                });
    }


    /**
     * @描述 根据rankId获取tab 定位
     */
    private int findRankIndex(RankTabBean rankTabBean) {
        // Falls back to 0 when no entry matches the rankId field (for example -1 from a missing
        // extra), and also when the data or list is null, because the catch absorbs the exception.
        // Example: entries with ids 5, 8, 12 and rankId 8 give 1; rankId 7 gives 0.
        int index = 0;
        try {
            List<RankTabBean.DataDTO.RankListDTO> rankList = rankTabBean.getData().getRankList();
            for (int i = 0; i < rankList.size(); i++) {
                if (rankId == rankList.get(i).getRankId()) {
                    index = i;
                    break;
                }
            }
        } catch (Exception e) {
        }


        return index;
    }


    private void createPopup(int doid) {
        // A doid of 1 gives a full-width popup sized to its content; any other value makes it 82%
        // of the screen height, e.g. a 2000 px display gives 1640. goshare only passes 1.
        if (doid == 1) {
            //创建popwindow
            sharePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            //获取屏幕高度
            int innerHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
            //设置弹出框高度为屏幕的0.82
            int popupHeight = (int) (innerHeight * 0.82);
            //创建popwindow
            sharePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        }

        //获取焦点
        sharePopup.setFocusable(true);
        //设置进入退出动画
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置背景半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 0xb0000000 is black at alpha 0xb0 (176 of 255, about 69%), used as the popup's backdrop
        // together with setFocusable(true).
        sharePopup.setBackgroundDrawable(dw);
    }

    /**
     * 设置标题的显示与隐藏
     */
    private void updateTitleVisibility(AppBarLayout appBarLayout, AppBarLayout mAppbar, int verticalOffset) {
        boolean collapsed = false;
        // The title bar is shown only once the app bar has fully collapsed, i.e. the offset
        // magnitude reaches the total scroll range; collapsed is true in that case.
        collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        // Example: with a total scroll range of 300, an offset of -300 shows the title bar and
        // -299 hides it.
        findViewById(R.id.con_titles).setVisibility(collapsed ? View.VISIBLE : View.GONE);
    }

    private void onRankItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tab tap scrolls the tab into view, moves rankId to that entry, switches the page and
        // marks the tab selected. When the page actually changes, onPageSelected then repeats the
        // same updates.
        tabLayoutManager.smoothScrollToPosition(tabRecycler, new RecyclerView.State(), position);
        RankTabBean.DataDTO.RankListDTO rankListDTO = (RankTabBean.DataDTO.RankListDTO) adapter.getData().get(position);
        rankId = rankListDTO.getRankId();
        rankPager.setCurrentItem(position);
        tabAdapter.setSelectPos(position);
    }


    private void setListeners() {
        AppBarLayout mAppBarLayout = findViewById(R.id.mAppbar);
        //监听appbar偏移变化的时
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> updateTitleVisibility(mAppBarLayout, appBarLayout, verticalOffset));
        // Both back buttons simply finish the activity.
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        findViewById(R.id.iv_back2).setOnClickListener(view -> {
            finish();
        });
        findViewById(R.id.iv_info).setOnClickListener(view -> {
            // rankTabBean is null until intData succeeds, so tapping before then does nothing.
            if (rankTabBean == null || rankTabBean.getData() == null) return;
            AppLinksUtil.getlinkport(rankTabBean.getData().getTipRouteUrl(), RanksActivity.this);
        });
        findViewById(R.id.iv_info2).setOnClickListener(view -> {
            if (rankTabBean == null || rankTabBean.getData() == null) return;
            AppLinksUtil.getlinkport(rankTabBean.getData().getTipRouteUrl(), RanksActivity.this);
        });
        findViewById(R.id.iv_share).setOnClickListener(view -> {
            // Sharing needs the stored login flag; without it the user is sent to login and
            // nothing is requested.
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, RanksActivity.this);
                return;
            }
            // The floating window is hidden while the share popup is up; the popup's cancel button
            // shows it again, and so does onResume.
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            fetchShareInfo(rankId);
        });
        findViewById(R.id.iv_share2).setOnClickListener(view -> {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, RanksActivity.this);
                return;
            }
            // Unlike iv_share, this button does not hide the floating window before fetching.
            fetchShareInfo(rankId);
        });
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            onRankItemClick(adapter, view, position);
        });
    }

    private void goshare() {
        // A fresh popup view is inflated and bound on each call, so every share works from new
        // views and a new PopupWindow.
        popView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView tv_qq = popView.findViewById(R.id.tv_qq);
        TextView tv_wxin = popView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each platform button dismisses first, which runs the dismiss listener from
                // backgroundAlpha and restores the window alpha before the share starts.
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only cancel brings the floating window back here; after a platform share it
                // returns through onResume.
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    FloatWindow.get().show();
                }
                sharePopup.dismiss();
            }
        });
        //创建popwindow
        createPopup(1);
        //设置位置
        sharePopup.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        // 设置背景半透明
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Must be called after createPopup: it registers the alpha-restoring dismiss listener on
        // the current sharePopup, and a null popup would throw. FLAG_DIM_BEHIND is added here and
        // not cleared anywhere in this class.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ranks;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Missing extras give -1, which is sent to the server unchanged in intData and makes
        // findRankIndex fall back to the first tab.
        rankId = getIntent().getIntExtra("rankId", -1);
        rankType = getIntent().getIntExtra("rankType", -1);
        rankPager = (ViewPager) findViewById(R.id.rank_pager);
        tabRecycler = findViewById(R.id.tabRecycler);
        tabLayoutManager = new CenterLinearLayoutManager(this);
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecycler.setLayoutManager(tabLayoutManager);
        tabAdapter = new RankTabAdapter();
        tabRecycler.setAdapter(tabAdapter);
        // Must follow the tabAdapter assignment above, because setListeners registers the tab
        // click handler on it.
        setListeners();
        rankPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position can index the tab data directly because the fragments were
                // built in the same order as the tab list.
                rankId = ((RankTabBean.DataDTO.RankListDTO) tabAdapter.getData().get(position)).getRankId();
                tabAdapter.setSelectPos(position);
                tabLayoutManager.smoothScrollToPosition(tabRecycler, new RecyclerView.State(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void intData() {
        Map<String, Integer> map = new HashMap<>();
        map.put("rankId", rankId);
        map.put("rankType", rankType);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getRankTabList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // Assigned before the code check, so after a non-200 reply rankTabBean is
                        // non-null; the info buttons therefore also check getData().
                        rankTabBean = new Gson().fromJson(data, RankTabBean.class);
                        if (rankTabBean.getCode() == 200) {
                            ImageView vBg = findViewById(R.id.iv_bg);
                            Glide.with(RanksActivity.this)
                                    .load(rankTabBean.getData().getBackgroundImg())
                                    .into(vBg);
                            // A null or empty list leaves the tab strip empty and the pager
                            // without an adapter.
                            if (rankTabBean.getData().getRankList() != null && rankTabBean.getData().getRankList().size() > 0) {
                                tabAdapter.setList(rankTabBean.getData().getRankList());
                                // The matching index is computed once and applied to the tab
                                // selection, the tab scroll and, after the pages exist, the pager.
                                int index = findRankIndex(rankTabBean);
                                tabAdapter.setSelectPos(index);
                                tabLayoutManager.smoothScrollToPosition(tabRecycler, new RecyclerView.State(), index);
                                List<RankTabBean.DataDTO.RankListDTO> rankList = rankTabBean.getData().getRankList();
                                for (int i = 0; i < rankList.size(); i++) {
                                    RankFragment instance = new RankFragment();
                                    Bundle bundle = new Bundle();
                                    // Each page receives its entry's detail id, subtitle (as
                                    // "name") and rankId, plus the rankType shared by the whole
                                    // activity.
                                    bundle.putInt("rankDetailsId", rankTabBean.getData().getRankList().get(i).getRankDetailsId());
                                    bundle.putString("name", rankTabBean.getData().getRankList().get(i).getSubTitle());
                                    bundle.putInt("rankId", rankTabBean.getData().getRankList().get(i).getRankId());
                                    bundle.putInt("rankType", rankType);
                                    instance.setArguments(bundle);
                                    fragments.add(instance);
                                }
                                pageAdapter = new RanksPageAdapter(getSupportFragmentManager(), fragments);
                                rankPager.setAdapter(pageAdapter);
                                // When index is 0 the pager is already on that page, so
                                // onPageSelected does not fire; rankId keeps its intent value,
                                // which the first tab may not match.
                                rankPager.setCurrentItem(index);
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Shown once and then emptied, so later resumes do not repeat the points message.
            if (mark != null && !TextUtils.isEmpty(mark)) {
                ToastUtils.showToast(mark);
                mark = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The floating window is shown and repositioned on every resume, including the return from
        // an external share app.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, .9f);
        }
    }

    /**
     * 第三方无需打开应用的分享方法
     */
    public void shareUrl(SHARE_MEDIA type) {
        try {
            // All four share fields must be non-empty and the link must contain "http"; otherwise
            // a toast explains why and nothing is sent.
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("数据缺失,暂不能分享");
                return;
            } else {
                if (!shareLink.contains("http")) {
                    ToastUtils.showToast("赞不支持分享");
                    return;
                }
            }
            // The points request goes out before the share starts, whether or not the share later
            // completes.
            earnPoints(0, 0);//分享赚积分
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            web.setThumb(new UMImage(RanksActivity.this, R.mipmap.top_logo));//占位图
            UMImage image = new UMImage(RanksActivity.this, shareLogo);
            // This second setThumb replaces the local placeholder set just above with the remote
            // logo.
            web.setThumb(image);  //缩略图
            web.setDescription(shareContent);//描述
            new ShareAction(RanksActivity.this)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            try {
                                // Only errors whose message contains "2008" get the not-installed
                                // toast; a null message throws and is caught below.
                                if (throwable.getMessage().contains("2008")) {
                                    ToastUtils.showToast("未安装应用");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    })
                    .setPlatform(type)
                    .share();
        } catch (Exception e) {
            // Any exception while building or starting the share ends in the generic cannot-share
            // toast.
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }
}
