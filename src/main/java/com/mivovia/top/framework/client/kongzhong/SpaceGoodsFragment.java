/*
 * Builds a course-browsing screen from one index request, then narrows the product list through
 * three nested filters: a top selector, a tab row and grouped categories. The index response fills
 * five fragment-owned lists, and adapters are built over them. Clicks on top items, tabs or
 * categories update the shared filter fields topId, tabId and categoryIds. Each click then issues
 * a product request whose response refills the same lists and flips visibility among the login
 * prompt, the empty layout, the category strip and the pull-to-refresh list. The second top entry
 * is login-gated. EventBus refresh events and pull-to-refresh re-run the request with the current
 * filter.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.bean.SpaceRefreshBean;
import com.mivovia.top.framework.client.more_system_course_activity.MoreHotXTAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Serves only pull-to-refresh through the listener interface; initView switches load-more off, so
 * onRecyclerViewLoadMore does nothing.
 */
public class SpaceGoodsFragment   extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener
   {

    /**
     * Created lazily by whichever response first brings products, and then reused. Later responses
     * refill liveProductItems in place and only notify this adapter.
     */
    private KongZhongSpaceCourseAdapter liveProductAdapter;
    /**
     * Holds the product list. Its pull-to-refresh gesture calls onRecyclerViewRefresh, and
     * refreshProducts must call refreshComplete on both outcomes to stop the indicator.
     */
    private PullToRefreshRecyclerView refreshRecyclerView;

    /**
     * Shown when a filtered request returns no products while the login prompt is not taking the
     * area.
     */
    private LinearLayout emptyLayout;
    private TextView loginText;
    /**
     * Login prompt. Its visibility doubles as state: loadProducts reads it to decide whether the
     * tab and category rows may be shown.
     */
    private LinearLayout loginLayout;
    private TextView reloadText;
    private TextView resolveText;
    private LinearLayout noWifiLayout;
    // 正在加载控件
    MyTopLoadingDialog loadingDialog;

    MoreHotXTAdapter moreHotAdapter;

    /**
     * Set up once in initView. Their adapters are replaced or refilled by the network callbacks,
     * so none of these views may be touched before initView has looked them up.
     */
    private RecyclerView recentRecycler;
    private RecyclerView allRecycler;
    private RecyclerView tabRecycler;
    private RecyclerView categoryRecycler;
    private ZuiJinSpaceCourseAdapter recentAdapter;
    private TabAdapter tabAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Current filter sent with every product request. 0 and the empty string are the reset values:
     * a top click resets tabId and categoryIds, and a tab click resets categoryIds.
     */
    private int topId=0;
    private int tabId=0;
    /**
     * Comma-terminated list of selected category ids. For example, groups with ids 5 and 9
     * selected give "5,9,". It is rebuilt from the selection flags on every category click.
     */
    private String categoryIds="";
     /**
      * Overwritten by each index or product response and used right away to show or hide the tab
      * row.
      */
     private boolean hasTabList;


    /**
     * Lists owned by the fragment and handed by reference to the adapters. Responses clear and
     * refill them instead of replacing them, so an adapter built earlier sees the new rows after a
     * notify.
     */
    List<SpaceIndexBean.DataBean.LastLiveGoodsListBean> lastLiveGoods=new ArrayList<>();
    List<SpaceIndexBean.DataBean.TopListBean> topItems=new ArrayList<>();
    List<SpaceIndexBean.DataBean.TabListBean> tabItems=new ArrayList<>();
    List<SpaceIndexBean.DataBean.CategoryListBean> categoryItems=new ArrayList<>();
    List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductItems=new ArrayList<>();

    /**
     * 首页
     */
    private void loadLiveIndex() {
        // Created on first use because getContext() is only meaningful once the fragment is
        // attached. The same dialog is reused on later index loads.
        if (loadingDialog==null){
            loadingDialog=new MyTopLoadingDialog(getContext());
        }
        HashMap<String, Object> requestMap = new HashMap<>();
        // The index request sends an empty map. Only this request passes the dialog to
        // Transformer.switchSchedulers; the product requests use the overload without it.
        RxHttpUtils.createApi(NewAndroidApi.class).getliveIndex(requestMap)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<String>() {
                    // Errors are ignored here, so a failed index load leaves every row as initView
                    // left it.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Any exception from parsing or from a null list passed to addAll is
                        // caught below and printed. A partly applied response can then leave some
                        // lists refreshed and others not.
                        try {
                            SpaceIndexBean courseList = new Gson().fromJson(response, SpaceIndexBean.class);
                            // Only code 200 counts as success; any other code shows the server
                            // message as a toast.
                            if (courseList.getCode() == 200) {
                                SpaceIndexBean.DataBean data =courseList.getData();

                                // The tab row is shown or hidden from this flag alone here,
                                // without regard to the login state.
                                hasTabList=data.isHasTabList();

                                // Each list is cleared before addAll so repeated index loads never
                                // append duplicates.
                                lastLiveGoods.clear();
                                lastLiveGoods.addAll(data.getLastLiveGoodsList());

                                topItems.clear();
                                topItems.addAll(data.getTopList());

                                if (hasTabList){
                                    tabRecycler.setVisibility(View.VISIBLE);
                                }else {
                                    tabRecycler.setVisibility(View.GONE);
                                }

                                tabItems.clear();
                                tabItems.addAll(data.getTabList());


                                categoryItems.clear();
                                categoryItems.addAll(data.getCategoryList());

                                liveProductItems.clear();
                                liveProductItems.addAll(data.getLiveProductsList());

                                //最近学习
                                recentAdapter = new ZuiJinSpaceCourseAdapter(lastLiveGoods, LayoutInflater.from(getActivity()),getContext());
                                // A new adapter is built on every index load rather than notified,
                                // so the click listener must be attached again right after.
                                recentRecycler.setAdapter(recentAdapter);

                                recentAdapter.setOnitemClickLintener(new ZuiJinSpaceCourseAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Position indexes lastLiveGoods, the same list the
                                        // adapter was built from, so the item clicked and the
                                        // route URL match.
                                        AppLinksUtil.getlinkport(lastLiveGoods.get(position).getRouteUrl(),getContext());
                                    }
                                });

                                //全部
                                QuanBuAdapter quanBuAdapter=new QuanBuAdapter();
                                // The top selector is rebuilt from topItems. The item the server
                                // marks selected decides which area is shown before the user
                                // clicks anything.
                                allRecycler.setAdapter(quanBuAdapter);
                                quanBuAdapter.setList(topItems);
                                for (int i = 0; i < topItems.size(); i++) {
                                    // Index 1 is the login-gated entry. When it is preselected and
                                    // the SPUtils login flag is false, the login prompt replaces
                                    // the category strip. Any other preselected index shows the
                                    // category strip.
                                    if (topItems.get(i).isSelected()){
                                        quanBuAdapter.setSelectPos(i);
                                        if (i==1){
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                loginLayout.setVisibility(View.GONE);
                                                emptyLayout.setVisibility(View.GONE);
                                                categoryRecycler.setVisibility(View.VISIBLE);
                                            } else {
                                                loginLayout.setVisibility(View.VISIBLE);
                                                emptyLayout.setVisibility(View.GONE);
                                                categoryRecycler.setVisibility(View.GONE);
                                            }
                                        }else {
                                            loginLayout.setVisibility(View.GONE);
                                            emptyLayout.setVisibility(View.GONE);
                                            categoryRecycler.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                                quanBuAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                        // The adapter is notified in full so the old and new
                                        // highlighted items both redraw.
                                        quanBuAdapter.setSelectPos(position);
                                        quanBuAdapter.notifyDataSetChanged();
                                        // Choosing a top item starts a new filter: tabId goes back
                                        // to 0 and categoryIds to "", so stale tab or category
                                        // choices are not sent with the new topId.
                                        topId=topItems.get(position).getTopId();
                                        tabId=0;
                                        categoryIds="";
                                        // Example: tapping position 1 while logged out shows the
                                        // login prompt and calls loadProductsByLoginState, which
                                        // keeps the list hidden. Tapping position 0 or 2 always
                                        // calls loadProducts with the prompt hidden.
                                        if (position==1){
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                loginLayout.setVisibility(View.GONE);
                                                emptyLayout.setVisibility(View.GONE);
                                                categoryRecycler.setVisibility(View.VISIBLE);
                                                loadProducts(topId,tabId,categoryIds);
                                            } else {
                                                loginLayout.setVisibility(View.VISIBLE);
                                                emptyLayout.setVisibility(View.GONE);
                                                categoryRecycler.setVisibility(View.GONE);
                                                loadProductsByLoginState(topId,tabId,categoryIds);
                                            }
                                        }else {
                                            loginLayout.setVisibility(View.GONE);
                                            emptyLayout.setVisibility(View.GONE);
                                            categoryRecycler.setVisibility(View.VISIBLE);
                                            loadProducts(topId,tabId,categoryIds);
                                        }
                                    }
                                });


                                //tab
                                tabAdapter = new TabAdapter();
                                // The tab highlight comes from the server's selected flags. Unlike
                                // the top row, no visibility changes hang on which tab is chosen.
                                tabAdapter.setList(tabItems);
                                tabRecycler.setAdapter(tabAdapter);
                                for (int i = 0; i < tabItems.size(); i++) {
                                    if (tabItems.get(i).isSelected()){
                                        tabAdapter.setSelectPos(i);
                                    }
                                }
                                tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                        // A tab click keeps topId, clears the categories, and
                                        // calls loadProducts. That call refetches tabs and
                                        // categories too, because the category groups depend on
                                        // the tab.
                                        tabId=tabItems.get(position).getTabId();
                                        categoryIds="";
                                        tabAdapter.setSelectPos(position);
                                        loadProducts(topId,tabId,categoryIds);
                                    }
                                });

                                //横向分类
                                categoryAdapter = new CategoryAdapter(categoryItems, LayoutInflater.from(getActivity()), getContext());
                                categoryRecycler.setAdapter(categoryAdapter);
                                // Category clicks arrive as (group index, child index). The
                                // handler rebuilds categoryIds from scratch across all groups,
                                // keeping other groups' selections.
                                categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int index, int childIndex) {
                                        categoryIds="";

                                        // The selection rule is one child per group. In the
                                        // clicked group only the clicked child is flagged
                                        // selected. Other groups contribute every child they
                                        // already have flagged.
                                        for (int j = 0; j < categoryItems.size(); j++) {
                                            List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> categorys=categoryItems.get(j).getLiveCategory();
                                            if (j==index){
                                                for (int k = 0; k < categorys.size(); k++) {
                                                    if (k==childIndex){
                                                        // A child past index 1 is moved to index 1 before
                                                        // being selected. Example with children [A,B,C,D]
                                                        // and D clicked (k=3): remove gives [A,B,C], add(1,
                                                        // D) gives [A,D,B,C]. D is flagged, and B and C were
                                                        // already cleared at k=1 and k=2.
                                                        if (k>1){
                                                            // After the move the list size is unchanged, so the
                                                            // loop ends right after this step. Any child that
                                                            // shifted right had already been visited and
                                                            // cleared.
                                                            SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean cateChild= categorys.remove(k);
                                                            categorys.add(1,cateChild);
                                                            categorys.get(1).setSelected(true);
                                                            // Every id is followed by a comma, so the string
                                                            // always ends with ",". An empty string means
                                                            // nothing is selected.
                                                            categoryIds=categoryIds+categorys.get(1).getCategoryId()+",";
                                                        }else {
                                                            categorys.get(k).setSelected(true);
                                                            categoryIds=categoryIds+categorys.get(k).getCategoryId()+",";
                                                        }

                                                    }else {
                                                        categorys.get(k).setSelected(false);
                                                    }
                                                }
                                            }else {
                                                for (int l = 0; l < categorys.size(); l++) {
                                                    if (categorys.get(l).isSelected()){
                                                        categoryIds=categoryIds+categorys.get(l).getCategoryId()+",";
                                                    }
                                                }
                                            }
                                        }
                                        // The adapter is rebuilt before the request so the moved
                                        // child and the new flags are drawn immediately and the
                                        // click listener is attached to the new adapter.
                                        rebuildCategoryAdapter();
                                        // Only the product list is reloaded here; tabs and
                                        // categories keep the state just set locally.
                                        refreshProducts(topId,tabId,categoryIds);

                                    }
                                });
                                //课程列表
                                if (liveProductItems.size()>0){

                                    // With no products in the index response the adapter stays
                                    // null. The first product response creates it later through
                                    // the null check there.
                                    liveProductAdapter = new KongZhongSpaceCourseAdapter(liveProductItems, LayoutInflater.from(getActivity()),getContext());
                                    refreshRecyclerView.setAdapter(liveProductAdapter);
                                }
                            } else {

                                // Non-200 responses show the server message and leave every list
                                // and view as before.
                                ToastUtils.showToast(courseList.getMsg());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载tab、分类和课程列表
     * @param top
     * @param tab
     * @param categories
     */
    private void loadProducts(int top,int tab,String categories) {
        // The same three keys are sent by every product request; only the values of the current
        // filter change between calls.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("topId", top);
        requestMap.put("tabId", tab);
        requestMap.put("categoryIds", categories);
        RxHttpUtils.createApi(NewAndroidApi.class).getLiveProducts(requestMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            SpaceRefreshBean refreshBean= new Gson().fromJson(response, SpaceRefreshBean.class);
                            // Code 200 is required before any list is touched; other codes only
                            // show a toast.
                            if (refreshBean.getCode() == 200) {

                                SpaceRefreshBean.DataBean data =refreshBean.getData();
                                hasTabList=data.isHasTabList();
                                // Rows may show when the login prompt is hidden or the user is
                                // logged in. Example: logged out with the prompt visible gives
                                // false, so the tab row stays hidden even when hasTabList is true.
                                boolean listsShown = loginLayout.getVisibility()!=View.VISIBLE || SPUtils.get(Constant.IsAlreadyLogin, false);

                                if (hasTabList && listsShown){
                                    tabRecycler.setVisibility(View.VISIBLE);
                                }else {
                                    tabRecycler.setVisibility(View.GONE);
                                }

                                tabItems.clear();
                                tabItems.addAll(data.getTabList());


                                categoryItems.clear();
                                categoryItems.addAll(data.getCategoryList());

                                // tabAdapter may still be null if this runs before the index
                                // response, for example from a refresh event. The adapter is then
                                // created and attached here.
                                if (tabAdapter==null){
                                    tabAdapter = new TabAdapter();
                                    tabAdapter.setList(tabItems);
                                    tabRecycler.setAdapter(tabAdapter);
                                }else {
                                    tabAdapter.setList(tabItems);
                                }
                                // The highlight is taken again from the server flags, because the
                                // refilled tabItems may mark a different tab.
                                for (int i = 0; i < tabItems.size(); i++) {
                                    if (tabItems.get(i).isSelected()){
                                        tabAdapter.setSelectPos(i);
                                    }
                                }
                                // The listener is set again on each response. The rule is the same
                                // as in the index load: a tab click clears categoryIds and
                                // refetches tabs and categories.
                                tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                        tabId=tabItems.get(position).getTabId();
                                        tabAdapter.setSelectPos(position);
                                        categoryIds="";
                                        loadProducts(topId,tabId,categoryIds);
                                    }
                                });

                                // An empty category list hides the strip. A non-empty one shows it
                                // only when listsShown allows, and always gets a fresh adapter
                                // over the refilled categoryItems.
                                if (categoryItems.size()>0){
                                    if (listsShown) {
                                        categoryRecycler.setVisibility(View.VISIBLE);
                                    }
                                    categoryAdapter=null;
                                    if (categoryAdapter==null) {
                                        categoryAdapter = new CategoryAdapter(categoryItems, LayoutInflater.from(getActivity()), getContext());
                                        categoryRecycler.setAdapter(categoryAdapter);
                                    }
                                    // Same category rule as in the index load: single selection in
                                    // the clicked group, children past index 1 moved to index 1,
                                    // and ids gathered with trailing commas.
                                    categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int index, int childIndex) {
                                            categoryIds="";
                                            for (int j = 0; j < categoryItems.size(); j++) {
                                                List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> categorys=categoryItems.get(j).getLiveCategory();
                                                if (j==index){
                                                    for (int k = 0; k < categorys.size(); k++) {
                                                        if (k==childIndex){
                                                            if (k>1){
                                                                SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean cateChild= categorys.remove(k);
                                                                categorys.add(1,cateChild);
                                                                categorys.get(1).setSelected(true);
                                                                categoryIds=categoryIds+categorys.get(1).getCategoryId()+",";
                                                            }else {
                                                                categorys.get(k).setSelected(true);
                                                                categoryIds=categoryIds+categorys.get(k).getCategoryId()+",";
                                                            }

                                                        }else {
                                                            categorys.get(k).setSelected(false);
                                                        }
                                                    }
                                                }else {
                                                    for (int l = 0; l < categorys.size(); l++) {
                                                        if (categorys.get(l).isSelected()){
                                                            categoryIds=categoryIds+categorys.get(l).getCategoryId()+",";
                                                        }
                                                    }
                                                }
                                            }
                                            rebuildCategoryAdapter();
                                            refreshProducts(topId, tabId, categoryIds);

                                        }
                                    });
                                }else {
                                    categoryRecycler.setVisibility(View.GONE);
                                }

                                // Products are refilled in place. If the adapter already exists, a
                                // notify is enough because it was built over this same list
                                // object.
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProduct=data.getLiveProductsList();

                                liveProductItems.clear();
                                liveProductItems.addAll(liveProduct);

                                if (liveProductAdapter!=null){
                                    liveProductAdapter.notifyDataSetChanged();

                                }else {
                                    liveProductAdapter = new KongZhongSpaceCourseAdapter(liveProductItems, LayoutInflater.from(getActivity()),getContext());
                                    refreshRecyclerView.setAdapter(liveProductAdapter);

                                }

                                // The product and empty areas are switched only while the login
                                // prompt is hidden, so a logged-out user on the gated entry keeps
                                // seeing the prompt.
                                if (loginLayout.getVisibility()!=View.VISIBLE){

                                    // Non-empty results show the category strip and the list.
                                    // Empty results show the empty layout and hide the list,
                                    // leaving the category strip as it was.
                                    if (liveProductItems.size()>0){
                                        categoryRecycler.setVisibility(View.VISIBLE);
                                        loginLayout.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.GONE);
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                    }else {
                                        loginLayout.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        refreshRecyclerView.setVisibility(View.GONE);
                                        refreshRecyclerView.setVisibility(View.GONE);
                                    }

                                }
                            } else {
                                // On a non-200 code the lists keep their old contents; only a
                                // toast is shown.
                                ToastUtils.showToast(refreshBean.getMsg());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 刷新课程列表
     * @param topId
     * @param tabId
     * @param categoryIds
     */
    private void refreshProducts(int topId,int tabId,String categoryIds) {
        // The parameters shadow the fields of the same names. Callers pass the fields, so the
        // request uses the current filter as it stood at call time.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("topId", topId);
        requestMap.put("tabId", tabId);
        requestMap.put("categoryIds", categoryIds);
        RxHttpUtils.createApi(NewAndroidApi.class).getLiveProducts(requestMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The refresh indicator is ended on failure too; otherwise a failed
                        // pull-to-refresh would leave it spinning.
                        refreshRecyclerView.refreshComplete();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Called before parsing so the indicator stops even when parsing throws
                        // below.
                        refreshRecyclerView.refreshComplete();
                        try {
                            SpaceRefreshBean refreshBean = new Gson().fromJson(response, SpaceRefreshBean.class);
                            if (refreshBean.getCode() == 200) {
                                SpaceRefreshBean.DataBean data = refreshBean.getData();
                                // Only the product list is updated; tab and category rows keep
                                // their current data and highlights.
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProduct = data.getLiveProductsList();
                                liveProductItems.clear();
                                liveProductItems.addAll(liveProduct);
                                if (liveProductAdapter != null) {
                                    liveProductAdapter.notifyDataSetChanged();
                                } else {
                                    liveProductAdapter = new KongZhongSpaceCourseAdapter(liveProductItems, LayoutInflater.from(getActivity()),getContext());
                                    refreshRecyclerView.setAdapter(liveProductAdapter);
                                }

                                // This path always shows the category strip and hides the login
                                // prompt. It does so whether products are present or not.
                                if (liveProductItems.size()>0){
                                    categoryRecycler.setVisibility(View.VISIBLE);
                                    loginLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.GONE);
                                    refreshRecyclerView.setVisibility(View.VISIBLE);
                                }else {
                                    // On empty results the empty layout is shown beside the
                                    // category strip, so the user can pick other categories.
                                    categoryRecycler.setVisibility(View.VISIBLE);
                                    loginLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A non-200 code keeps the previous products and shows the server
                                // message.
                                ToastUtils.showToast(refreshBean.getMsg());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }



    /**
     * 按登录状态加载课程列表
     * @param top
     * @param tab
     * @param categories
     */
    private void loadProductsByLoginState(int top,int tab,String categories) {

        // Used only for the login-gated top entry when the user is logged out at tap time. It
        // reads the login flag again when the response arrives, since the user may have logged in
        // meanwhile.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("topId", top);
        requestMap.put("tabId", tab);
        requestMap.put("categoryIds", categories);
        RxHttpUtils.createApi(NewAndroidApi.class).getLiveProducts(requestMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {

                        try {
                            SpaceRefreshBean refreshBean= new Gson().fromJson(response, SpaceRefreshBean.class);
                            if (refreshBean.getCode() == 200) {

                                SpaceRefreshBean.DataBean data =refreshBean.getData();

                                // Here the tab row follows hasTabList alone; the logged-out branch
                                // below hides it again.
                                hasTabList=data.isHasTabList();

                                if (hasTabList){
                                    tabRecycler.setVisibility(View.VISIBLE);
                                }else {
                                    tabRecycler.setVisibility(View.GONE);
                                }

                                tabItems.clear();
                                tabItems.addAll(data.getTabList());


                                categoryItems.clear();
                                categoryItems.addAll(data.getCategoryList());

                                // tabAdapter may be null if the index response never succeeded, so
                                // it is created on demand as in loadProducts.
                                if (tabAdapter==null){
                                    tabAdapter = new TabAdapter();
                                    tabAdapter.setList(tabItems);
                                    tabRecycler.setAdapter(tabAdapter);
                                }else {
                                    tabAdapter.setList(tabItems);
                                }
                                for (int i = 0; i < tabItems.size(); i++) {
                                    if (tabItems.get(i).isSelected()){
                                        tabAdapter.setSelectPos(i);
                                    }
                                }
                                tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                        tabId=tabItems.get(position).getTabId();
                                        tabAdapter.setSelectPos(position);
                                        categoryIds="";
                                        loadProducts(topId,tabId,categoryIds);
                                    }
                                });

                                if (categoryItems.size()>0){
                                    // In this path the category strip stays hidden even when
                                    // categories arrive, but the adapter is still rebuilt so the
                                    // data is ready if the strip is shown later.
                                    categoryRecycler.setVisibility(View.GONE);
                                    categoryAdapter=null;
                                    if (categoryAdapter==null) {
                                        categoryAdapter = new CategoryAdapter(categoryItems, LayoutInflater.from(getActivity()), getContext());
                                        categoryRecycler.setAdapter(categoryAdapter);
                                    }
                                    // Same category rule as the other handlers; its request goes
                                    // through refreshProducts, which shows the category strip and
                                    // hides the login prompt.
                                    categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int index, int childIndex) {
                                            categoryIds="";
                                            for (int j = 0; j < categoryItems.size(); j++) {
                                                List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> categorys=categoryItems.get(j).getLiveCategory();
                                                if (j==index){
                                                    for (int k = 0; k < categorys.size(); k++) {
                                                        if (k==childIndex){
                                                            if (k>1){
                                                                SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean cateChild= categorys.remove(k);
                                                                categorys.add(1,cateChild);
                                                                categorys.get(1).setSelected(true);
                                                                categoryIds=categoryIds+categorys.get(1).getCategoryId()+",";
                                                            }else {
                                                                categorys.get(k).setSelected(true);
                                                                categoryIds=categoryIds+categorys.get(k).getCategoryId()+",";
                                                            }

                                                        }else {
                                                            categorys.get(k).setSelected(false);
                                                        }
                                                    }
                                                }else {
                                                    for (int l = 0; l < categorys.size(); l++) {
                                                        if (categorys.get(l).isSelected()){
                                                            categoryIds=categoryIds+categorys.get(l).getCategoryId()+",";
                                                        }
                                                    }
                                                }
                                            }
                                            rebuildCategoryAdapter();
                                             refreshProducts(topId,tabId,categoryIds);

                                        }
                                    });
                                }else {
                                    categoryRecycler.setVisibility(View.GONE);
                                }





                                // Products are stored even for a logged-out user, so the list is
                                // already filled if it is shown later.
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProduct=data.getLiveProductsList();

                                liveProductItems.clear();
                                liveProductItems.addAll(liveProduct);

                                if (liveProductAdapter!=null){
                                    liveProductAdapter.notifyDataSetChanged();

                                }else {
                                    liveProductAdapter = new KongZhongSpaceCourseAdapter(liveProductItems, LayoutInflater.from(getActivity()),getContext());
                                    refreshRecyclerView.setAdapter(liveProductAdapter);

                                }
                                // Logged in: the net effect is the list when products exist and
                                // the empty layout when none do. The category strip is hidden in
                                // both cases.
                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {

                                    emptyLayout.setVisibility(View.VISIBLE);
                                    refreshRecyclerView.setVisibility(View.GONE);
                                    loginLayout.setVisibility(View.GONE);

                                    if (liveProductItems.size()>0){
                                        categoryRecycler.setVisibility(View.GONE);
                                        loginLayout.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.GONE);
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                    }else {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        refreshRecyclerView.setVisibility(View.GONE);
                                        loginLayout.setVisibility(View.GONE);
                                        categoryRecycler.setVisibility(View.GONE);
                                    }

                                } else {

                                    // Logged out: only the login prompt is left. Tabs, the empty
                                    // layout and the list are hidden, whatever the response held.
                                    loginLayout.setVisibility(View.VISIBLE);
                                    tabRecycler.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.GONE);
                                    refreshRecyclerView.setVisibility(View.GONE);

                                }
                            } else {

                                ToastUtils.showToast( refreshBean.getMsg());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 重新标记分类adapter
     */
    private void rebuildCategoryAdapter() {
        // Replaces the category adapter with a new one over the current categoryItems so reordered
        // children and changed selected flags are drawn. Its listener repeats the selection rule
        // and calls this method again on the next click.
        categoryAdapter=null;
        for (int j = 0; j < categoryItems.size(); j++) {
            List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> categorys=categoryItems.get(j).getLiveCategory();
            for (int k = 0; k < categorys.size(); k++) {
                new StringBuilder().append("CategoryName:").append(categorys.get(k).getCategoryName());
            }
        }
        // The adapter is built over categoryItems itself, so the reorder done in the click handler
        // is what the new adapter draws.
        categoryAdapter = new CategoryAdapter(categoryItems, LayoutInflater.from(getActivity()),getContext());
        categoryRecycler.setAdapter(categoryAdapter);
        // Every rebuilt adapter needs a listener again; this one keeps the handler chain alive for
        // later clicks.
        categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
            @Override
            public void onItemClick(int index, int childIndex) {
                categoryIds="";
                for (int j = 0; j < categoryItems.size(); j++) {
                    List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> categorys=categoryItems.get(j).getLiveCategory();
                    if (j==index){
                        for (int k = 0; k < categorys.size(); k++) {
                            if (k==childIndex){
                                // Same move as elsewhere. With [A,B,C] and C clicked (k=2), C ends
                                // at index 1 as [A,C,B] and is the only selected child of that
                                // group.
                                if (k>1){
                                    SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean cateChild= categorys.remove(k);
                                    categorys.add(1,cateChild);
                                    categorys.get(1).setSelected(true);
                                    categoryIds=categoryIds+categorys.get(1).getCategoryId()+",";
                                }else {
                                    categorys.get(k).setSelected(true);
                                    categoryIds=categoryIds+categorys.get(k).getCategoryId()+",";
                                }

                            }else {
                                categorys.get(k).setSelected(false);
                            }
                        }
                    }else {
                        for (int l = 0; l < categorys.size(); l++) {
                            if (categorys.get(l).isSelected()){
                                categoryIds=categoryIds+categorys.get(l).getCategoryId()+",";
                            }
                        }
                    }
                }
                // Rebuilding inside the click replaces the adapter that delivered the click, and
                // then the products are reloaded for the new categoryIds.
                rebuildCategoryAdapter();
                refreshProducts(topId,tabId,categoryIds);

            }
        });
    }

    boolean viewCreated = false;

    private void initView(View mRootView) {
        // All views are looked up before any adapter or request is set up; the network callbacks
        // write to these fields without null checks.
        refreshRecyclerView =  mRootView.findViewById(R.id.recyclerview);

        emptyLayout=mRootView.findViewById(R.id.ll_nothing);
        loginText=mRootView.findViewById(R.id.tv_login);
        loginLayout=mRootView.findViewById(R.id.ll_login);
        reloadText=mRootView.findViewById(R.id.tv_reload);
        resolveText=mRootView.findViewById(R.id.tv_jiejue);
        noWifiLayout=mRootView.findViewById(R.id.ll_nowifi);

        moreHotAdapter=null;

        recentRecycler=mRootView.findViewById(R.id.recy_zuijin);
        allRecycler=mRootView.findViewById(R.id.recy_quanbu);
        tabRecycler=mRootView.findViewById(R.id.recy_tab);
        categoryRecycler=mRootView.findViewById(R.id.recy_category);

        //顶部刷新
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The product list is vertical with pull-to-refresh on and load-more off, and this
        // fragment receives both callbacks.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setLoadMoreEnabled(false);
        refreshRecyclerView.setRefreshAndLoadMoreListener(this);

        // Ties a global floating window to scrolling. It shows the window when scrolling stops or
        // moves up, and hides it while scrolling down.
        refreshRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    if (FloatWindow.get()!=null){
                        if (!FloatWindow.get().isShowing()){
                            // The window is only shown when the application holds a video view;
                            // otherwise it stays hidden.
                            if (MyApplication.getInstance().torlevoVideoView!=null) {
                                FloatWindow.get().show();
                                // After show, the window's vertical position is set again with the
                                // same arguments in both show paths.
                                FloatWindow.get().updateY(1, 0.9f);
                            }
                        }
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the vertical scroll delta; zero or negative means up or no movement, and
                // positive means down, which hides the window.
                if(dy<=0){
                    if (FloatWindow.get()!=null){
                        if (!FloatWindow.get().isShowing()){
                            if (MyApplication.getInstance().torlevoVideoView!=null) {
                                FloatWindow.get().show();
                                FloatWindow.get().updateY(1, 0.9f);
                            }
                        }
                    }
                }else{
                    if (FloatWindow.get()!=null){
                        if (FloatWindow.get().isShowing()){
                            FloatWindow.get().hide();
                        }
                    }
                }
            }
        });

        //最近
        LinearLayoutManager zuijinManager = new LinearLayoutManager(getContext());
        zuijinManager.setOrientation(RecyclerView.VERTICAL);
        recentRecycler.setLayoutManager(zuijinManager);

        //全部
        LinearLayoutManager quanbuManager = new CenterLinearLayoutManager(getContext());
        // The top selector and the tab row scroll horizontally. The recent list and the category
        // groups scroll vertically.
        quanbuManager.setOrientation(RecyclerView.HORIZONTAL);
        allRecycler.setLayoutManager(quanbuManager);

        //tab
        LinearLayoutManager tabManager = new CenterLinearLayoutManager(getContext());
        tabManager.setOrientation(RecyclerView.HORIZONTAL);
        tabRecycler.setLayoutManager(tabManager);

        //横向 分类
        LinearLayoutManager categoryManager = new LinearLayoutManager(getContext());
        categoryManager.setOrientation(RecyclerView.VERTICAL);
        categoryRecycler.setLayoutManager(categoryManager);

        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login prompt's text opens login through AppUtils.goToOneLogin. The screen
                // only changes after a later request reads the login flag again.
                AppUtils.goToOneLogin(getContext(), getActivity());

            }
        });

        // categoryAdapter is null on the first initView because it is only assigned in network
        // callbacks and loadLiveIndex is called below this block. The block therefore runs only
        // when an adapter survives from an earlier view of this fragment instance.
        if (categoryAdapter!=null){
            categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
                @Override
                public void onItemClick(int index, int childIndex) {
                    // Same single-selection and move-to-index-1 rule as the other category
                    // handlers, rebuilding categoryIds across all groups.
                    categoryIds="";
                    for (int j = 0; j < categoryItems.size(); j++) {
                        List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> categorys=categoryItems.get(j).getLiveCategory();
                        if (j==index){
                            for (int k = 0; k < categorys.size(); k++) {
                                if (k==childIndex){
                                    if (k>1){
                                        SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean cateChild= categorys.remove(k);
                                        categorys.add(1,cateChild);
                                        categorys.get(1).setSelected(true);
                                        categoryIds=categoryIds+categorys.get(1).getCategoryId()+",";
                                    }else {
                                        categorys.get(k).setSelected(true);
                                        categoryIds=categoryIds+categorys.get(k).getCategoryId()+",";
                                    }

                                }else {
                                    categorys.get(k).setSelected(false);
                                }
                            }
                        }else {
                            for (int l = 0; l < categorys.size(); l++) {
                                if (categorys.get(l).isSelected()){
                                    categoryIds=categoryIds+categorys.get(l).getCategoryId()+",";
                                }
                            }
                        }
                    }
                    // A new adapter over categoryItems is built inline here so the new order and
                    // flags are drawn before the products are refreshed.
                    categoryAdapter=null;
                    categoryAdapter = new CategoryAdapter(categoryItems, LayoutInflater.from(getActivity()),getContext());
                    categoryRecycler.setAdapter(categoryAdapter);
                    refreshProducts(topId,tabId,categoryIds);

                }
            });
        }

        // Called last because its callbacks write to the views and layout managers set up above.
        // It runs on every view creation, so the screen reloads from the index each time.
        loadLiveIndex();

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as onCreateView requires; the fragment
        // manager adds the returned view.
        final View mRootView = inflater.inflate(R.layout.fragment_space_package4, container, false);
        initView(mRootView);
        viewCreated = true;
        return mRootView;
    }

    @Override
    public void onRecyclerViewLoadMore() {
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh reloads only the products for the current filter. refreshProducts ends
        // the indicator on success and on error.
        refreshProducts(topId,tabId,categoryIds);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The isRegistered check keeps unregister from being called for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times before onDestroy, and EventBus rejects a second register
        // of the same subscriber, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 收到刷新事件时重新加载课程列表*/
    @Subscribe(threadMode =ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent messageEvent) {
        // Delivered on the main thread, so the view changes in loadProducts are allowed. It
        // refetches tabs, categories and products for the current filter.
        loadProducts(topId,tabId,categoryIds);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

}
