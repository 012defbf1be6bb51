/*
 * Shows a paged article list with pull-to-refresh and load-more. It fetches ten records per
 * request from the article list API and keeps them in one growing list. A refresh resets the page
 * counter to 1, a load-more keeps it, and every accepted response advances it, so the next request
 * asks for the following page. The adapter and its notice header are built on the first accepted
 * response after each view is inflated, and later responses only notify the adapter. Empty or
 * failed first loads show an empty-state or no-network layout. Tab visibility changes and an
 * EventBus event can ask the list to auto-refresh, while lifecycle callbacks drive analytics and
 * request cancellation.
 */
package com.mivovia.top.framework.client.findfragment;

import android.content.Intent;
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
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ArticalBean;
import com.mivovia.top.framework.client.bean.BrowerNum;
import com.mivovia.top.framework.client.bean.FinfPosEvent;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener, and as the click listener for the reload and
 * resolve texts in the error layout.
 */
public class ArticalFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {


    private PullToRefreshRecyclerView recyclerView;
    private ArticalAdapter adapter;
    private LinearLayout nothingLayout;
    private TextView reloadText,resolveText;
    private LinearLayout noWifiLayout;
    /**
     * Every record loaded so far, in page order; the adapter is built over this list, and item
     * clicks index into it.
     */
    private List<ArticalBean.Data.Records> records=new ArrayList<>();
    /**
     * Records of the latest accepted response, kept so the load-more branch can tell when a page
     * came back empty and mark the end of data.
     */
    private List<ArticalBean.Data.Records> pageRecords=new ArrayList<>();
    /**
     * Set once a view has been inflated; setUserVisibleHint can run before that, and this flag
     * keeps it from touching recyclerView while it is still null.
     */
    private boolean hasCreate=false;
    /**
     * Next page number to request, starting at 1. Example: a refresh sends current=1 and success
     * makes it 2, so the next load-more sends current=2; a failed request leaves it unchanged, so
     * a retry asks for the same page.
     */
    private int page=1;
    private boolean onceLoad=false;

    public ArticalFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hasCreate=true;
        View view=inflater.inflate(R.layout.fragment_artical,container,false);
        initView(view);
        // A rebuilt view with records already loaded reloads page 1 so the new list gets its adapter.
        if (records.size()!=0){
            recyclerView.setAutoRefresh();
        }
        return view;
    }

    private void initView(View view) {

        recyclerView=view.findViewById(R.id.recyclerview);
        nothingLayout=view.findViewById(R.id.ll_nothing);
        reloadText=view.findViewById(R.id.tv_reload);
        reloadText.setOnClickListener(this);
        resolveText=view.findViewById(R.id.tv_jiejue);
        resolveText.setOnClickListener(this);
        noWifiLayout=view.findViewById(R.id.ll_nowifi);
        // Clearing the adapter makes the next accepted response create a fresh adapter and header
        // for this newly inflated list instead of reusing the one set on the previous view.
        adapter=null;
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        // Both pull-to-refresh and load-more callbacks come back to this fragment and end up in
        // loadArticleList.
        recyclerView.setRefreshAndLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滚动时显示悬浮窗
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    // The floating window comes back only if one exists, is currently hidden, and
                    // the application still holds a video view.
                    if( FloatWindow.get()!=null &&!FloatWindow.get().isShowing()&&MyApplication.getInstance().torlevoVideoView!=null) {
                        FloatWindow.get().show();
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A zero or negative dy (scrolling toward the top, or no vertical movement) shows
                // the floating window under the same conditions as when scrolling stops; scrolling
                // down hides it.
                if (dy <=0) {
                    if( FloatWindow.get()!=null &&!FloatWindow.get().isShowing()&&MyApplication.getInstance().torlevoVideoView!=null) {
                        FloatWindow.get().show();
                    }

                } else {
                    if( FloatWindow.get()!=null &&FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
    }

    /*加载列表数据*/
    private void loadArticleList() {

        // Asks for 10 records at the current page number; page itself is advanced only in
        // onSuccess.
        HashMap<String,Integer> map=new HashMap<>();
        map.put("current",page);
        map.put("size",10);
        RxHttpUtils.createApi(NewAndroidApi.class).articleListV2(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                            // With records already on screen, a failure only shows a toast and
                            // ends whichever indicator is running; with nothing loaded, it shows
                            // the no-network layout instead and ends only a refresh indicator.
                            if (records!=null){
                                if (records.size() > 0) {
                                    ToastUtils.showToast("网络好像已经断开");
                                    if (recyclerView!=null){
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();
                                        }
                                    }
                                }else {
                                    if (noWifiLayout!=null){
                                        noWifiLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (recyclerView!=null&&recyclerView.isRefreshing()){
                                        recyclerView.refreshComplete();
                                    }

                                }
                            }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                           // Any successful response hides the no-network layout, even before its
                           // code is checked.
                           if (noWifiLayout!=null){
                               noWifiLayout.setVisibility(View.GONE);
                           }
                            ArticalBean articalBean=new Gson().fromJson(response,ArticalBean.class);
                            // Only a code-200 response with data changes the list; other parsed
                            // responses leave records and page unchanged.
                            if (articalBean!=null&&articalBean.getCode()==200&&articalBean.getData()!=null){
                                pageRecords=articalBean.getData().getRecords();
                                // Page 1 means a refresh or first load: the list is replaced, and
                                // an empty first page shows the empty-state layout.
                                if (page==1){
                                    records.clear();
                                    if (pageRecords!=null&&pageRecords.size()!=0){
                                        records.addAll(pageRecords);
                                        if (nothingLayout!=null){
                                            nothingLayout.setVisibility(View.GONE);
                                        }
                                    }else {
                                        if (nothingLayout!=null){
                                            nothingLayout.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }else {
                                    // A later page with null records adds nothing and is treated
                                    // as an empty page.
                                    if (pageRecords!=null){
                                        records.addAll(pageRecords);
                                    }
                                }
                                // The counter advances even for an empty page; for example, an
                                // empty page 3 still makes the next request ask for page 4.
                                page++;
                                // On the first accepted response since the view was built, the
                                // adapter is created over records, so later pages only need
                                // notifyDataSetChanged.
                                if (adapter==null){
                                    adapter=new ArticalAdapter(records, LayoutInflater.from(getContext()),getActivity());
                                    recyclerView.setAdapter(adapter);
                                    adapter.setOnitemClickLintener(new ArticalAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {

                                            // Only when AppUtils.isFastClick() returns true is the
                                            // browse count reported and the record's route URL
                                            // opened.
                                            if (AppUtils.isFastClick()){
                                                recordArticleBrowse(records.get(position).getArticleId()+"",position);
                                                AppLinksUtil.getlinkport(records.get(position).getRouteUrl(),getActivity());
                                            }
                                        }
                                    });

                                    // The notice header is inflated without a parent and added
                                    // once per adapter, and it holds the articleNotice text from
                                    // this first response.
                                    View headerView= LayoutInflater.from(getContext()).inflate(R.layout.head_artical_view,null);
                                    if (recyclerView!=null){
                                        recyclerView.addHeaderView(headerView);
                                    }
                                    TextView updateText=headerView.findViewById(R.id.tv_articenotice);
                                    updateText.setText(articalBean.getData().getArticleNotice());
                                    // With a new adapter the no-more-data check is skipped; only
                                    // the running indicator is ended.
                                    if (recyclerView!=null){
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();
                                        }
                                    }

                                }else {
                                    if (recyclerView!=null){
                                        if (recyclerView.isLoading()) {
                                            adapter.notifyDataSetChanged();
                                            recyclerView.loadMoreComplete();
                                            // A load-more that returns no records marks the end of
                                            // data; for example, a null or empty page 4 stops
                                            // further load-more.
                                            if (pageRecords == null || pageRecords.size() == 0) {
                                                recyclerView.setNoMoreDate(true);
                                            }
                                        } else if (recyclerView.isRefreshing()) {
                                            // A refresh replaced the records, so the whole list is
                                            // redrawn.
                                            adapter.notifyDataSetChanged();
                                            recyclerView.refreshComplete();
                                        }
                                    }
                                }

                            }

                        }catch (Exception e){
                            // A parse or processing exception still ends the running indicator, so
                            // the list does not stay in its loading state.
                            e.printStackTrace();
                            if (recyclerView!=null){
                                if (recyclerView.isLoading()) {
                                    recyclerView.loadMoreComplete();
                                } else if (recyclerView.isRefreshing()) {
                                    recyclerView.refreshComplete();
                                }
                            }
                        }
                    }

                     @Override
                     protected String setTag() {
                         return "取消网络请求ArticalFragment";
                     }
                 });
     }

    /**
     * Reports a clicked article's id to the browse endpoint. The position is the one captured at
     * click time, and errors are ignored.
     */
    private void recordArticleBrowse(String articleId, int position) {

        HashMap<String ,String> map=new HashMap<>();
        map.put("articleId",articleId);

        RxHttpUtils.createApi(AndroidApi.class).setArticleBrowse(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                    }
                    @Override
                    protected void onSuccess(String response) {
                        BrowerNum browerNum=new Gson().fromJson(response,BrowerNum.class);
                        // The server's browse count replaces the local one; a response with no
                        // data changes nothing.
                        if (browerNum==null||browerNum.getData()==null){
                            return;
                        }
                        int num=browerNum.getData().getArticleBrowse()+0;
                        records.get(position).setArticleBrowse(num+0);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ArticalFragment";
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FinfPosEvent event) {
        if (event.getMessage()==0&& records.size()==0){
            recyclerView.setAutoRefresh();
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh always restarts from page 1, and the page-1 branch in onSuccess then replaces
        // the list.
        page=1;
        loadArticleList();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Load-more reuses the current page value, which onSuccess has already advanced past the
        // last loaded page.
        loadArticleList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); //反注册EventBus
        }
        // Cancels in-flight list and browse requests through their shared tag.
        RxHttpUtils.cancel("取消网络请求ArticalFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the tab becomes visible, an analytics event records it together with the login
        // state read from preferences.
        if( isVisibleToUser) {
            boolean isLogin = SPUtils.get(Constant.IsAlreadyLogin, false);

            String state="";
            if (isLogin){
                state="login";
            }else {
                state="unlogin";
            }
            Map<String,Object> map=new HashMap<>();
            map.put("ChName","发现页-好文");
            map.put("state",state);
            MobclickAgent.onEventObject(getContext(),"Find_Haowen_tab",map);
        }
        // Auto-refresh happens only after a view exists and only while the list is empty, so
        // switching back to a loaded tab keeps its records.
        if(this.getUserVisibleHint()&&hasCreate){
            if (records.size()==0){
                recyclerView.setAutoRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same name, so the analytics calls pair
        // up across each resume and pause.
        MobclickAgent.onPageStart("Find_Haowen_tab");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Find_Haowen_tab");
    }

    @Override
    public void onClick(View view) {
       switch (view.getId()){

           case R.id.tv_reload:
               // Retries with the current page without resetting it; after a failed first load
               // page is still 1, so this fetches page 1.
               loadArticleList();
           break;
           case R.id.tv_jiejue:
               // Opens the network state screen.
               startActivity(new Intent(getContext(),WifiStateActivity.class));
               break;
           default:
           break;
       }
    }
}
