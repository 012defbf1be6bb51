/*
 * Shows a paged, pull-to-refresh list of single courses (productType 9) that can be filtered by
 * tag and sorted, and offers a share popup. After the layout is chosen, init sets up the list and
 * intData requests the tag navigation. That response fills both the TabLayout and a three-column
 * tag grid, and selecting a tab reloads the course list. loadCourseList appends each page into the
 * shared courses list, driven by the shared pageNo, tagId, orderBy and courseAdapter fields.
 * Sharing runs loadShareInfo, then goshare, initPopupWindow and backgroundAlpha, and ends in
 * shareUrl. Every request uses one tag, which onDestroy cancels.
 */
package com.mivovia.top.framework.client.homefragment;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.DanKeListhotAdapter;
import com.mivovia.top.framework.client.adapter.DanKeNavigationAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.DanKeNavigationBean;
import com.mivovia.top.framework.client.bean.Dankelist;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens for the list's pull-to-refresh and load-more callbacks; both go through loadCourseList
 * with the current pageNo.
 */
public class MoreLearnTopActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.iv_zhankai)
    ImageView ivZhankai;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rcycleviewTab)
    RecyclerView rcycleviewTab;
    @BindView(R.id.ll_zhankai)
    LinearLayout llZhankai;
    @BindView(R.id.ll_bag)
    LinearLayout llBag;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerviewMain)
    PullToRefreshRecyclerView recyclerviewMain;

    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.view3)
    View view3;

    /**
     * Zero when the "packageProductId" extra is absent; when nonzero, ll2 is hidden and course
     * requests send this id instead of orderBy.
     */
    private int packageProductId;
    private String shareLogo;
    private DanKeNavigationAdapter navigationAdapter;
    /**
     * Replaced on a successful navigation load by the server list, with a synthetic tag of id 0 at
     * index 0, so list indices match tab positions.
     */
    private List<DanKeNavigationBean.DataBean.TagListBean> tagList = new ArrayList<>();
    /**
     * Backing list handed to DanKeListhotAdapter; it is cleared only when a page-1 response
     * arrives, and later pages are appended.
     */
    private List<Dankelist.DataBean.RecordsBean> courses=new ArrayList<>();
    /**
     * Records of the most recent page; may be null, which the merge and the no-more check both
     * guard against.
     */
    private List<Dankelist.DataBean.RecordsBean> courses_temp = new ArrayList<>();
    /**
     * Null means the next successful course response builds a new adapter and click listener; a
     * non-null adapter instead ends the active refresh or load-more spinner.
     */
    private DanKeListhotAdapter courseAdapter;
    private PopupWindow popupWindow;
    private View popupView;
    private String shareContent;
    private String shareTitle;
    private String shareLink;
    /**
     * Passed to ShareAction, but none of its callbacks do anything, so share results are not
     * reported to the user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Page number sent as "current" in the next course request; reset to 1 for a new query and
     * incremented after every 200 response, even an empty one.
     */
    int pageNo=1;
    /**
     * Tag filter sent with every course request; 0 matches the "全部类型" entry added at the front of
     * tagList.
     */
    int tagId=0;
    /**
     * Sort key sent as "orderBy" only when packageProductId is 0: "" for the default order, "hot"
     * or "new".
     */
    String orderBy="";

    @OnClick({R.id.iv_back, R.id.tv_share,R.id.iv_zhankai,R.id.ll_bag,R.id.tv_normal,R.id.tv_hot, R.id.tv_new,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                loadShareInfo();
                break;
            case R.id.iv_zhankai:
              // Opens the expanded tag grid panel; ll_bag and iv_close close it again.
              llZhankai.setVisibility(View.VISIBLE);

                break;
            case R.id.ll_bag:
                llZhankai.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);

                break;
            case R.id.tv_normal:
                orderBy="";
                tvNormal.setBackgroundResource(R.drawable.shape_dk_button2);
                tvHot.setBackgroundResource(0);
                tvNew.setBackgroundResource(0);
                tvNormal.setTextColor(getResources().getColor(R.color.text1B6FDB));
                tvHot.setTextColor(getResources().getColor(R.color.text666));
                tvNew.setTextColor(getResources().getColor(R.color.text666));
                // Starting again at page 1 with a null adapter makes the response clear courses
                // and attach a fresh adapter; the other two sort buttons do the same with "hot"
                // and "new".
                pageNo = 1;
                courseAdapter=null;
                loadCourseList();
                break;
            case R.id.tv_hot:
                orderBy="hot";
                tvNormal.setBackgroundResource(0);
                tvHot.setBackgroundResource(R.drawable.shape_dk_button2);
                tvNew.setBackgroundResource(0);
                tvHot.setTextColor(getResources().getColor(R.color.text057AFF));
                tvNew.setTextColor(getResources().getColor(R.color.text666));
                tvNormal.setTextColor(getResources().getColor(R.color.text666));
                pageNo = 1;
                courseAdapter=null;
                loadCourseList();
                break;
            case R.id.tv_new:
                orderBy="new";
                tvNormal.setBackgroundResource(0);
                tvHot.setBackgroundResource(0);
                tvNew.setBackgroundResource(R.drawable.shape_dk_button2);
                tvHot.setTextColor(getResources().getColor(R.color.text666));
                tvNew.setTextColor(getResources().getColor(R.color.text057AFF));
                tvNormal.setTextColor(getResources().getColor(R.color.text666));
                pageNo = 1;
                courseAdapter=null;
                loadCourseList();
                break;
            case R.id.iv_close:
                // The first click on iv_close closes the panel and attaches a listener that
                // closes it on later clicks.
                llZhankai.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llZhankai.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Reads the launch extra while the layout id is returned; the default 0 means "no
        // package", which init and loadCourseList both check.
        packageProductId = getIntent().getIntExtra("packageProductId", 0);
        return R.layout.activity_more_learn_top;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A package listing hides ll2, matching loadCourseList, which then sends packageProductId
        // and never orderBy.
        if (packageProductId!=0){
            ll2.setVisibility(View.GONE);
        }else {
            ll2.setVisibility(View.VISIBLE);
        }

        recyclerviewMain.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerviewMain.setLayoutManager(linearLayoutManager);
        // Both gestures report back through this activity's onRecyclerViewRefresh and
        // onRecyclerViewLoadMore.
        recyclerviewMain.setPullRefreshEnabled(true);
        recyclerviewMain.setLoadMoreEnabled(true);
        recyclerviewMain.setRefreshAndLoadMoreListener(this);
        courseAdapter=null;
    }

    @Override
    public void intData() {
        // No course request is made here directly; it comes from the navigation response, either
        // by tab selection or, on error, by a direct call.
        loadNavigation();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab tag is the Integer tagId set in loadNavigation, so the cast unboxes it;
                // with no tag set this would throw.
                tagId=(int)tab.getTag();
                pageNo=1;
                courseAdapter = null;
                loadCourseList();

                // Tab positions equal tagList indices because tabs are added in list order, so
                // this mirrors the tab choice in the grid's selection flags.
                if (tagList.size() > 0 && navigationAdapter != null) {
                    for (int i = 0; i < tagList.size(); i++) {
                        tagList.get(i).setSelected(false);
                    }
                    tagList.get(tab.getPosition()).setSelected(true);
                    navigationAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag string that every observer here returns from setTag, so pending
        // navigation, course and share requests are dropped.
        RxHttpUtils.cancel("取消网络请求MoreLearnTopActivity");
    }


    @Override
    public void onRecyclerViewRefresh() {
        // Only pageNo is reset, so the existing adapter is kept and the response takes the branch
        // that calls refreshComplete. For example, after pages 1–3, a refresh requests page 1,
        // clears courses and leaves pageNo at 2.
        pageNo=1;
        loadCourseList();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // pageNo was already advanced by the previous success, so this fetches the next page with
        // the same tag and sort.
        loadCourseList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adjusts the floating window only if one exists; goshare may have hidden it earlier.
        if (FloatWindow.get() != null) {
        FloatWindow.get().updateY(1, 0.9f);
        }
    }

    /**
     * 加载分享信息
     */
    private void loadShareInfo() {
        // The share request sends no parameters; the share text, link, title and logo all come
        // from the response.
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class).getFreeShare(map).compose(Transformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String s) {
                FreeShareBean bean = new Gson().fromJson(s, FreeShareBean.class);
                // A 200 code with null data does nothing at all: no toast and no popup.
                if (bean.getCode() == 200) {
                    if (bean.getData()!=null){
                        FreeShareBean.DataBean data = bean.getData();
                        shareContent = data.getShareContentV3();
                        shareLink = data.getShareLinkV3();
                        shareTitle = data.getShareTitleV3();
                        shareLogo = data.getShareLogoV3();
                        // Called only after all four share fields have been assigned, so shareUrl
                        // sees this response's values.
                        goshare();
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求MoreLearnTopActivity";
            }
        });
    }
    /**
     * Each call builds a new popup. The button listeners read the popupWindow field when clicked,
     * so initPopupWindow must run before the popup is shown and before backgroundAlpha uses it.
     */
    private void goshare() {
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        // Inflated without a parent because the view becomes the PopupWindow's content, not part
        // of the activity layout.
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        popupView = inflate;
        TextView tv_qq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = (TextView) popupView.findViewById(R.id.tv_quxiao);
        //添加按钮事件
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //菜单点击之后的响应
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //菜单点击之后的响应
                popupWindow.dismiss();
              shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //菜单点击之后的响应
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //菜单点击之后的响应
                popupWindow.dismiss();
            }
        });
        // Must precede showAtLocation and backgroundAlpha, which both dereference popupWindow.
        initPopupWindow();
        // Anchored to the bottom of the screen with no offset; the popup spans the full width.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 初始化分享框
     */
    private void initPopupWindow() {
        // Full width, content height; setting a background drawable together with focus lets
        // touches outside dismiss the popup.
        popupWindow = new PopupWindow(popupView, //popwindow要显示的view
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 在弹窗之外点击，弹窗消失
        popupWindow.setFocusable(true); // 获取焦点
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Translucent black ARGB fill behind the popup content.
        ColorDrawable picp = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(picp);
    }
    /**
     * Needs all four share fields non-empty; otherwise it shows "暂不能分享" and shares nothing. Any
     * exception from building or sending the share is caught and printed, so a failure leaves the
     * user without feedback.
     */
    public void shareUrl(SHARE_MEDIA platform) {
        try {
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("暂不能分享");
                return;
            }
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            // A bundled logo is set first, then the server logo URL from shareLogo is set as the
            // thumbnail.
            web.setThumb(new UMImage(this, R.mipmap.top_logo));//缩略图
            web.setThumb(new UMImage(this, shareLogo));//缩略图
            web.setDescription(shareContent);//描述
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 使页面之外背景变暗
     *
     * @param alpha
     */
    public void backgroundAlpha(float alpha) {
        // Dims the whole activity window to the given alpha, 0.5 from goshare, and restores 1 when
        // the popup is dismissed. popupWindow must already exist, and each call replaces its
        // dismiss listener.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Spacing for the three-column tag grid: every cell gets spacing pixels at the bottom and on
     * the left, except cells in the first column.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = outRect.left = spacing;
            int childLayoutPosition = parent.getChildLayoutPosition(view);
            // Position modulo 3 finds the column; for example, positions 0, 3 and 6 get a left
            // inset of 0, while 1, 2 and 4 keep 6 pixels.
            int i = childLayoutPosition % 3;
            if (i == 0) {
                outRect.left = 0;
            }
        }
    }
    /**
     * Requests the tags for productType 9; on success it builds the tabs and the grid, and on
     * failure it still loads the unfiltered course list.
     */
    private void loadNavigation() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("productType", 9);
        RxHttpUtils.createApi(AndroidApi.class).getSingleCourseNavigationList(map).compose(Transformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                errorMsg.toString();
                ToastUtils.showToast(errorMsg);
                // With no tabs, nothing would select one, so the list is loaded directly with the
                // default tagId 0 and orderBy.
                loadCourseList();
            }

            @Override
            protected void onSuccess(String s) {
                DanKeNavigationBean bean = new Gson().fromJson(s, DanKeNavigationBean.class);
                if (bean.getCode() == 200) {
                    // The server list becomes the shared tagList, then the "全部类型" entry with id 0
                    // is inserted at index 0 so it lines up with tab 0.
                    tagList = bean.getData().getTagList();
                    DanKeNavigationBean.DataBean.TagListBean tagListBean = new DanKeNavigationBean.DataBean.TagListBean();
                    tagListBean.setSelected(false);
                    tagListBean.setTagId(0);
                    tagListBean.setTagName("全部类型");
                    tagList.add(0, tagListBean);
                    for (int i = 0; i < tagList.size(); i++) {
                        if (i == 0) {
                            tagList.get(i).setSelected(true);
                        } else {
                            tagList.get(i).setSelected(false);
                        }
                        // Adding the first tab to an empty TabLayout selects it, which fires
                        // onTabSelected with tagId 0 and so loads the first course page.
                        tabLayout.addTab(tabLayout.newTab().setText(tagList.get(i).getTagName()).setTag(tagList.get(i).getTagId()));
                    }
                    navigationAdapter = new DanKeNavigationAdapter(tagList, getLayoutInflater(), MoreLearnTopActivity.this);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(MoreLearnTopActivity.this, 3);
                    gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                    // Spacing is in pixels; a decoration is added on every successful navigation
                    // response, so repeated loads would stack insets.
                    rcycleviewTab.addItemDecoration(new SpaceItemDecoration(6));
                    rcycleviewTab.setLayoutManager(gridLayoutManager);
                    rcycleviewTab.setAdapter(navigationAdapter);

                    // A grid tap closes the panel and marks the tapped tag. Selecting the tab at
                    // the same position triggers the reload through onTabSelected; tapping the tag
                    // that is already selected reaches only the empty onTabReselected, so the list
                    // is not reloaded.
                    navigationAdapter.setOnitemClickLintener(new DanKeNavigationAdapter.OnitemClick() {
                        @Override
                        public void onItemClick(int position, DanKeNavigationBean.DataBean.TagListBean beanTag) {
                            llZhankai.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                            if (tagList.size() > 0 && navigationAdapter != null) {
                                for (int i = 0; i < tagList.size(); i++) {
                                    if (i == position) {
                                        tagList.get(i).setSelected(true);
                                    } else {
                                        tagList.get(i).setSelected(false);
                                    }
                                }
                            }
                            tagId=beanTag.getTagId();
                            tabLayout.getTabAt(position).select();
                            navigationAdapter.notifyDataSetChanged();
                            courseAdapter = null;
                        }
                    });
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求MoreLearnTopActivity";
            }
        });
    }
    /**
     * Ends whichever spinner is active; if a load-more is in progress it takes precedence over a
     * refresh.
     */
    private void stopRefreshOrLoadMore() {
        if (recyclerviewMain != null) {
            if (recyclerviewMain.isLoading()) {
                recyclerviewMain.loadMoreComplete();
            } else if (recyclerviewMain.isRefreshing()) {
                recyclerviewMain.refreshComplete();
            }
        }
    }
    /**
     * Sends a page request for productType 9 with 10 records per page. For example, the second
     * page of hot courses in tag 0 sends size=10, current=2, orderBy="hot", tagId=0; a package
     * listing replaces orderBy with packageProductId.
     */
    private void loadCourseList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", 10);
        map.put("current", pageNo);
        map.put("productType", 9);
        if (packageProductId!=0) {
            map.put("packageProductId", packageProductId);
        }else {
            map.put("orderBy", orderBy);
        }
        map.put("tagId", tagId);
        RxHttpUtils.createApi(AndroidApi.class).getSingleCourseList(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        ToastUtils.showToast(errorMsg);
                        stopRefreshOrLoadMore();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        Dankelist dankelist = new Gson().fromJson(s, Dankelist.class);
                        if (dankelist.getCode() == 200) {
                            courses_temp = dankelist.getData().getRecords();
                            // Any non-200 code skips the title update and the list merge, and the
                            // else branch below stops a pull-to-refresh or load-more spinner.
                            tv_title.setText(dankelist.getData().getTitle()+"");

                            // Page 1 means a new query or a refresh, so old rows are dropped
                            // before this page is appended.
                            if (pageNo==1){
                                courses.clear();
                            }
                            if (courses_temp != null) courses.addAll(courses_temp);
                            // Incremented even when the page was empty, so a later load-more asks
                            // for the page after it.
                            pageNo++;

                            // A fresh adapter is bound to the shared courses list and gets the
                            // click handler; this branch does not end any spinner.
                            if (courseAdapter == null) {
                                courseAdapter = new DanKeListhotAdapter(courses, getLayoutInflater(), activity);
                                recyclerviewMain.setAdapter(courseAdapter);
                                courseAdapter.setOnitemClickLintener(new DanKeListhotAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // The navigation runs only when AppUtils.isFastClick()
                                        // returns true; otherwise the tap is ignored.
                                        if (AppUtils.isFastClick()) {
                                            llZhankai.setVisibility(View.GONE);
                                            view2.setVisibility(View.GONE);
                                            // Builds an in-app link from the clicked record's
                                            // productId and goodsId, read from courses at the
                                            // clicked position.
                                            AppLinksUtil.getlinkport("toppps://goods?productId=" + courses.get(position).getProductId() + "&goodsId=" + courses.get(position).getGoodsId(), MoreLearnTopActivity.this);
                                        }
                                    }
                                });
                            } else {
                                if (recyclerviewMain != null) {
                                    if (recyclerviewMain.isLoading()) {
                                        recyclerviewMain.loadMoreComplete();
                                        // Only a load-more that returns a null or empty page marks
                                        // the list as having no more data; an empty refresh does
                                        // not.
                                        if (courses_temp == null || courses_temp.size() == 0) {
                                            //没有更多数据时
                                            recyclerviewMain.setNoMoreDate(true);
                                        }
                                    } else if (recyclerviewMain.isRefreshing()) {
                                        recyclerviewMain.refreshComplete();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast(dankelist.getMsg());
                            stopRefreshOrLoadMore();
                        }
                    }

        @Override
        protected String setTag() {
            return "取消网络请求MoreLearnTopActivity";
        }
    });
}
}
