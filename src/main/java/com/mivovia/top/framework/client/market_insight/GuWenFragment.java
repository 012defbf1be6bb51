/*
 * Shows a paged, searchable member list for one member id in one of three list styles: two
 * vertical lists and a two-column grid, picked by member type. onCreateView reads the member id,
 * guide-image URL and member-type list from the arguments, then initView wires the views and
 * starts the first load. With no member types, a guide image is shown and nothing is requested.
 * Tab clicks, a search, clearing the search box, a RefreshEvent and becoming visible with a
 * keyword all reset pageNumber to 1, drop the three adapters and call getData, while load-more
 * calls getData for the next page. getData fills the shared members list and hands off to the
 * refresh method for the current type, which builds a new adapter or notifies the existing one and
 * ends the loading indicator. The search term lives on the host activity, and a float window is
 * hidden or shown as the first list scrolls and the keyboard changes.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MemberTypeListBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ShiChangMemberListBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.view.KeyboardChangeListener;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three lists report refresh and load-more back through the listener interface, the tabs click
 * through View.OnClickListener, and keyboard show/hide arrives through KeyBoardListener.
 */
public class GuWenFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener,KeyboardChangeListener.KeyBoardListener{
    private PullToRefreshRecyclerView fuliRecyclerView,gaojiRecyclerView,lishiRecyclerView;
    /**
     * Backing rows shared by all three adapters; getData replaces its contents on page 1 and
     * appends on later pages, so item clicks index into it by adapter position.
     */
    List<ShiChangMemberListBean.DataBean.MemberListBean>members = new ArrayList<>();
    /**
     * Rows of the most recent response only; the refresh methods read it after a load-more to
     * decide whether to mark the list as having no more data.
     */
    private List<ShiChangMemberListBean.DataBean.MemberListBean> memberList;
    private LinearLayout emptyLayout,midLayout;
    private boolean pendingLoad = false;
    private ImageView emptyImage,clearButton;
    private TextView emptyText,totalAmountText;
    private boolean viewCreated = false;//页面是否已经初始化,只有View完成初始化才不会空指针
    private TextView fuliTab,gaojiTab,lishiTab;
    /**
     * Cast from getActivity in onCreateView; its keyWords field is the search term sent with every
     * request.
     */
    private MemberShowIndexActivity hostActivity;
    private int pageSize = 10;
    /**
     * Next page to request: reset to 1 by every full reload and incremented after each page that
     * gets past the empty-first-page check in getData.
     */
    private int pageNumber = 1; //页码
    private int memberId;
    /**
     * Sent as "type"; the values 3, 2 and 1 choose the first, second and third list views, and a
     * tab click replaces it with that tab's type from memberTypes.
     */
    private int memberType=3; //默认3
    ImageView guideImage;
    private LinearLayout spareLayout;
    /**
     * Read from the arguments; its size decides how many tabs are shown and element i supplies the
     * title and type for tab i.
     */
    private List<MemberTypeListBean> memberTypes;
    private String previewImageUrl; //引导图链接地址
    private String keyWords = "";  // 初始为空
    private EditText searchEdit;
    private RelativeLayout searchLayout;
    TextView searchButton;
    private NestedScrollView scrollView;
    private FulishiAdapter fuliAdapter;
    private GaojilishiAdapter gaojiAdapter;
    private LishiAdapter lishiAdapter;
    /**
     * This field and scrollPending are written only in the below-visible-range branch of
     * scrollRecyclerTo.
     */
    private int pendingScrollPosition;
    private boolean scrollPending;

    // 获取数据
    private void getData() {
        // Builds the query: memberId, pageNumber as "current", memberType as "type" and pageSize
        // as "size".
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("current", pageNumber);
        params.put("type", memberType);
        params.put("size", pageSize);
        // The search term is read from the host activity, not from the keyWords field, which stays
        // empty.
        params.put("keyWords", hostActivity.keyWords);

        // Runs the request through the library's scheduler transformer; a network error shows its
        // message as a toast and ends any running refresh or load-more.
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getmemberList(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        finishLoading();
                    }

                    @Override
                    protected void onSuccess(String result) {
                        StringBuilder xinde = new StringBuilder();
                        xinde.append("xinde___").append(result);
                        try {
                            // The body arrives as a raw string and is parsed with Gson; only code
                            // 200 counts as success, and any other code shows the server message
                            // and ends the loading indicator.
                            ShiChangMemberListBean respose = new Gson().fromJson(result, ShiChangMemberListBean.class);
                            int code = respose.getCode();
                            if (code == 200) {
                                ShiChangMemberListBean.DataBean dataBean = respose.getData();
                                if(dataBean!=null){
                                    memberList = dataBean.getMemberList();
                                    totalAmountText.setText(""+dataBean.getIntroDesc());
                                    // memberList comes from the response and is not null-checked;
                                    // a missing list throws here and lands in the catch, which
                                    // leaves the screen unchanged and ends the running load.
                                    xinde.append(pageNumber).append("xinde___list").append(memberList.size());
                                    // Page 1 either shows the empty state or replaces the rows;
                                    // later pages only append.
                                    if (pageNumber == 1) {
                                        if (memberList.size() <= 0) {
                                            fuliRecyclerView.setVisibility(View.GONE);
                                            gaojiRecyclerView.setVisibility(View.GONE);
                                            lishiRecyclerView.setVisibility(View.GONE);
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            emptyImage.setImageResource(R.mipmap.search_src);
                                            emptyText.setText("没有查询到，换个名字再试试");
                                            // Returning here skips the pageNumber increment, so
                                            // the next request is again page 1.
                                            return;
                                        }else{
                                            emptyLayout.setVisibility(View.GONE);
                                            if(memberType==3){
                                                fuliRecyclerView.setVisibility(View.VISIBLE);
                                                gaojiRecyclerView.setVisibility(View.GONE);
                                                lishiRecyclerView.setVisibility(View.GONE);
                                            }else if(memberType==2){
                                                fuliRecyclerView.setVisibility(View.GONE);
                                                gaojiRecyclerView.setVisibility(View.VISIBLE);
                                                lishiRecyclerView.setVisibility(View.GONE);
                                            }else if(memberType==1){
                                                fuliRecyclerView.setVisibility(View.GONE);
                                                gaojiRecyclerView.setVisibility(View.GONE);
                                                lishiRecyclerView.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // members is cleared and refilled in place rather than
                                        // reassigned, so it stays the same list object the
                                        // adapters were built with.
                                        members.clear();
                                        members.addAll(memberList);
                                    } else {
                                        members.addAll(memberList);
                                    }
                                    // Example: after pages 1 and 2 succeed, pageNumber is 3, which
                                    // the next load-more requests.
                                    pageNumber++;
                                    // Runs for the first page and for later ones alike, so the
                                    // matching list is made visible again before its adapter is
                                    // built or notified; a type other than 3, 2 or 1 shows and
                                    // refreshes no list.
                                    if(memberType==3){
                                        fuliRecyclerView.setVisibility(View.VISIBLE);
                                        gaojiRecyclerView.setVisibility(View.GONE);
                                        lishiRecyclerView.setVisibility(View.GONE);
                                        refreshFuliList();
                                    }else if(memberType==2){
                                        fuliRecyclerView.setVisibility(View.GONE);
                                        gaojiRecyclerView.setVisibility(View.VISIBLE);
                                        lishiRecyclerView.setVisibility(View.GONE);
                                        refreshGaojiList();
                                    }else if(memberType==1){
                                        fuliRecyclerView.setVisibility(View.GONE);
                                        gaojiRecyclerView.setVisibility(View.GONE);
                                        lishiRecyclerView.setVisibility(View.VISIBLE);
                                        refreshLishiList();
                                    }
                                }
                            } else {
                                ToastUtils.showToast(respose.getMsg());
                                finishLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            finishLoading();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ClassResourceInfoActivity";
                    }
                });
    }

    private void finishLoading() {
        // Stops whichever indicator each list is running, load-more first, then refresh; null
        // lists are skipped.
        for (PullToRefreshRecyclerView list : new PullToRefreshRecyclerView[]{fuliRecyclerView, gaojiRecyclerView, lishiRecyclerView}) {
            if (list != null) {
                if (list.isLoading()) {
                    list.loadMoreComplete();
                } else if (list.isRefreshing()) {
                    list.refreshComplete();
                }
            }
        }
    }

    public static void hideKeyboard(View currentFocus) {
        // Shows the float window if it is hidden, then closes the soft keyboard using the given
        // view's window token; the view must not be null because its context supplies the input
        // method service.
        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
            // 如果浮动窗口未显示，则显示浮动窗口
            FloatWindow.get().show();
        }
        InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    private void initView(View view) {
        searchEdit = view.findViewById(R.id.et_search);
        clearButton = view.findViewById(R.id.iv_delete);
        scrollView = view.findViewById(R.id.nestdscrowview);
        searchLayout = view.findViewById(R.id.rl_sousuo);
        guideImage = view.findViewById(R.id.iv_guide);
        fuliTab = view.findViewById(R.id.tv_fuli);
        searchButton = view.findViewById(R.id.tv_sousuo);
        gaojiTab = view.findViewById(R.id.tv_gaoji);
        lishiTab = view.findViewById(R.id.tv_lishi);
        totalAmountText = view.findViewById(R.id.tv_totalamount);
        fuliRecyclerView = view.findViewById(R.id.recyclerview);
        // Load-more is enabled and pull-to-refresh disabled on all three lists, so their scrolling
        // triggers onRecyclerViewLoadMore on this fragment.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fuliRecyclerView.setLayoutManager(linearLayoutManager);
        fuliRecyclerView.setPullRefreshEnabled(false);
        fuliRecyclerView.setLoadMoreEnabled(true);
        fuliRecyclerView.setRefreshAndLoadMoreListener(this);

        gaojiRecyclerView = view.findViewById(R.id.recyclerviewgj);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        gaojiRecyclerView.setLayoutManager(linearLayoutManager1);
        gaojiRecyclerView.setPullRefreshEnabled(false);
        gaojiRecyclerView.setLoadMoreEnabled(true);
        gaojiRecyclerView.setRefreshAndLoadMoreListener(this);

        lishiRecyclerView = view.findViewById(R.id.recyclerviewls);
        // The third list is a two-column grid, while the first two are single-column vertical
        // lists.
        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(getContext(),2);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        lishiRecyclerView.setLayoutManager(linearLayoutManager2);
        lishiRecyclerView.setPullRefreshEnabled(false);
        lishiRecyclerView.setLoadMoreEnabled(true);
        lishiRecyclerView.setRefreshAndLoadMoreListener(this);

        emptyLayout = view.findViewById(R.id.ll_nothing);
        emptyImage = view.findViewById(R.id.iv_nothing);
        emptyText = view.findViewById(R.id.tv_nothing);
        midLayout = view.findViewById(R.id.ll_mid);
        fuliTab.setOnClickListener(this);
        gaojiTab.setOnClickListener(this);
        lishiTab.setOnClickListener(this);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are consumed here without searching; a search starts only from
                // the search button or when the box is emptied.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // 回车键被按下
                    return true;
                }
                return false;
            }
        });


        // Only the first list drives the float window and keyboard while scrolling.
        fuliRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The condition amounts to dy > 0. hideKeyboard shows the float window when it is
                // hidden, so the hide that follows runs after it and the window ends up hidden.
                if (dy >= 0 && dy != 0) {
                    // 向上滑动
                    hideKeyboard(searchEdit);
                    // 隐藏浮动窗口
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        // 如果浮动窗口正在显示，则隐藏它
                        FloatWindow.get().hide();
                    }
                } else if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    // 如果浮动窗口未显示，则显示浮动窗口
                    FloatWindow.get().show();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the float window is shown again if it was hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        // 如果浮动窗口未显示，则显示浮动窗口
                        FloatWindow.get().show();
                    }
                }
            }
        });



        // The first tab starts selected and bold, but the first request still uses memberType's
        // default of 3 rather than the first entry's type.
        fuliTab.setTypeface(Typeface.DEFAULT_BOLD);
        gaojiTab.setTypeface(Typeface.DEFAULT);
        lishiTab.setTypeface(Typeface.DEFAULT);
        fuliTab.setSelected(true);
        gaojiTab.setSelected(false);
        lishiTab.setSelected(false);
        // memberTypes comes from the fragment arguments and is not null-checked; a missing list
        // throws here.
        // With at least one member type the search UI and first list load; with none the guide
        // image is shown instead and no request is made.
        if(memberTypes.size()>0){
            getData();
            midLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            guideImage.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            // With more than two types, only the first three get tabs; with two or one, the unused
            // tabs are hidden, so clicks can only reach indexes that exist.
            if(memberTypes.size()>2){
                fuliTab.setVisibility(View.VISIBLE);
                gaojiTab.setVisibility(View.VISIBLE);
                lishiTab.setVisibility(View.VISIBLE);
                fuliTab.setText(""+memberTypes.get(0).getTitle());
                gaojiTab.setText(""+memberTypes.get(1).getTitle());
                lishiTab.setText(""+memberTypes.get(2).getTitle());
            }else if(memberTypes.size()==2){
                fuliTab.setVisibility(View.VISIBLE);
                gaojiTab.setVisibility(View.VISIBLE);
                lishiTab.setVisibility(View.GONE);
                fuliTab.setText(""+memberTypes.get(0).getTitle());
                gaojiTab.setText(""+memberTypes.get(1).getTitle());
            }else if(memberTypes.size()==1){
                fuliTab.setVisibility(View.VISIBLE);
                gaojiTab.setVisibility(View.GONE);
                lishiTab.setVisibility(View.GONE);
                fuliTab.setText(""+memberTypes.get(0).getTitle());
            }
        }else{
            searchLayout.setVisibility(View.GONE);
            guideImage.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            midLayout.setVisibility(View.GONE);
            // With no member types, the guide image is loaded from the argument URL and shown in
            // the scroll view instead of the lists.
            AppUtils.LoadInterImage1(getContext(), previewImageUrl,guideImage,30);
        }
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is ignored; otherwise the trimmed text becomes
                // the host's keyword and the adapters are dropped so the results start on a fresh
                // adapter from page 1.
                if(!TextUtils.isEmpty(searchEdit.getText().toString().trim())){
                    hostActivity.keyWords = searchEdit.getText().toString().trim();
                    fuliAdapter=null;
                    gaojiAdapter = null;
                    lishiAdapter = null;
                    pageNumber=1;
                    hideKeyboard(searchEdit);
                    getData();
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, including with the clear button, clears the host keyword and
                // reloads page 1 unfiltered; any other text only shows the clear button.
                if(s.toString().length()==0){
                    clearButton.setVisibility(View.GONE);
                    fuliAdapter=null;
                    gaojiAdapter = null;
                    lishiAdapter = null;
                    pageNumber=1;
                    hostActivity.keyWords="";
                    getData();
                }else{
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * The visible range comes from the first and last attached children. Example: rows 5 to 12
     * visible and position 8 gives child index 3, and the list scrolls by that child's top so row
     * 8 reaches the top.
     */
    private void scrollRecyclerTo(RecyclerView recyclerView, int position) {
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // A target above the visible range is scrolled to directly.
        if (position < firstVisibleItemPosition) {
            // 如果选定的项在可见范围之上，滚动到该项
            recyclerView.smoothScrollToPosition(position);
        } else if(position <= lastVisibleItemPosition){
            // 如果选定的项已可见，滚动使其到达顶部
            int selectedViewTop = position - firstVisibleItemPosition;
            if (selectedViewTop >= 0 && selectedViewTop < recyclerView.getChildCount()) {
                View selectedView = recyclerView.getChildAt(selectedViewTop);
                recyclerView.smoothScrollBy(0, selectedView.getTop());
            }
        }else {
            // For a target below the visible range, the list scrolls toward it and the position is
            // recorded in pendingScrollPosition with scrollPending set.
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            scrollPending = true;
        }
    }
    private void refreshFuliList() {
        // A null adapter means a first page: the layout manager and listener are set again, a new
        // adapter is built over members, and any running indicator is ended.
        if (fuliAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            fuliRecyclerView.setLayoutManager(linearLayoutManager);
            fuliRecyclerView.setPullRefreshEnabled(false);
            fuliRecyclerView.setLoadMoreEnabled(true);
            fuliRecyclerView.setRefreshAndLoadMoreListener(this);
            fuliAdapter = new FulishiAdapter(members, getLayoutInflater(),getContext());
            fuliRecyclerView.setAdapter(fuliAdapter);
            fuliAdapter.setOnitemClickLintener(new FulishiAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getContext(), FulishiZhuyeActivity.class);
                    // The click position indexes members directly, and the student id goes to the
                    // detail screen as the "studentId" extra.
                    intent.putExtra("studentId", members.get(position).getStudentId());
                    startActivity(intent);
                }
            });
            if (fuliRecyclerView != null) {
                if (fuliRecyclerView.isLoading()) {
                    fuliRecyclerView.loadMoreComplete();
                } else if (fuliRecyclerView.isRefreshing()) {
                    fuliRecyclerView.refreshComplete();
                }
            }
        } else {
            // On load-more the adapter is notified of the appended rows.
            if (fuliRecyclerView != null) {
                // Example: if page 3 of a load-more returns zero rows, the adapter is notified,
                // load-more ends and the list is marked as having no more data.
                if (fuliRecyclerView.isLoading()) {
                    fuliAdapter.notifyDataSetChanged();
                    fuliRecyclerView.loadMoreComplete();
                    if (memberList == null || memberList.size() == 0) {
                        fuliRecyclerView.setNoMoreDate(true);
                    }
                } else if (fuliRecyclerView.isRefreshing()) {
                    fuliRecyclerView.refreshComplete();
                    fuliAdapter.notifyDataSetChanged();
                }
            }
        }

    }
    private void refreshGaojiList() {
        // Same flow as refreshFuliList except that the layout manager set in initView is kept and
        // clicks open MemberSharePictureActivity.
        if (gaojiAdapter == null) {
            gaojiAdapter = new GaojilishiAdapter(members, getLayoutInflater(),getContext());
            gaojiRecyclerView.setAdapter(gaojiAdapter);
            gaojiAdapter.setOnitemClickLintener(new GaojilishiAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getContext(), MemberSharePictureActivity.class);
                    intent.putExtra("studentId", members.get(position).getStudentId());
                    startActivity(intent);
                }
            });
            if (gaojiRecyclerView != null) {
                if (gaojiRecyclerView.isLoading()) {
                    gaojiRecyclerView.loadMoreComplete();
                } else if (gaojiRecyclerView.isRefreshing()) {
                    gaojiRecyclerView.refreshComplete();
                }
            }
        } else {
            if (gaojiRecyclerView != null) {
                if (gaojiRecyclerView.isLoading()) {
                    gaojiAdapter.notifyDataSetChanged();
                    gaojiRecyclerView.loadMoreComplete();
                    if (memberList == null || memberList.size() == 0) {
                        gaojiRecyclerView.setNoMoreDate(true);
                    }
                } else if (gaojiRecyclerView.isRefreshing()) {
                    gaojiRecyclerView.refreshComplete();
                    gaojiAdapter.notifyDataSetChanged();
                }
            }
        }

    }
    private void refreshLishiList() {
        // Same flow for the grid list; clicks also open MemberSharePictureActivity with the row's
        // student id.
        if (lishiAdapter == null) {
            lishiAdapter = new LishiAdapter(members, getLayoutInflater(),getContext());
            lishiRecyclerView.setAdapter(lishiAdapter);
            lishiAdapter.setOnitemClickLintener(new LishiAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getContext(), MemberSharePictureActivity.class);
                    intent.putExtra("studentId", members.get(position).getStudentId());
                    startActivity(intent);
                }
            });
            if (lishiRecyclerView != null) {
                if (lishiRecyclerView.isLoading()) {
                    lishiRecyclerView.loadMoreComplete();
                } else if (lishiRecyclerView.isRefreshing()) {
                    lishiRecyclerView.refreshComplete();
                }
            }
        } else {
            if (lishiRecyclerView != null) {
                if (lishiRecyclerView.isLoading()) {
                    lishiAdapter.notifyDataSetChanged();
                    lishiRecyclerView.loadMoreComplete();
                    if (memberList == null || memberList.size() == 0) {
                        lishiRecyclerView.setNoMoreDate(true);
                    }
                } else if (lishiRecyclerView.isRefreshing()) {
                    lishiRecyclerView.refreshComplete();
                    lishiAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each tab sets memberType from its index in memberTypes, restyles the tabs, drops all
        // adapters so page 1 starts on a new adapter, and reloads.
        switch (v.getId()) {
            case R.id.tv_fuli:
                try {
                    memberType = memberTypes.get(0).getType();
                    pageNumber=1;
                    fuliTab.setSelected(true);
                    gaojiTab.setSelected(false);
                    lishiTab.setSelected(false);
                    fuliTab.setTypeface(Typeface.DEFAULT_BOLD);
                    gaojiTab.setTypeface(Typeface.DEFAULT);
                    lishiTab.setTypeface(Typeface.DEFAULT);
                    fuliAdapter=null;
                    gaojiAdapter = null;
                    lishiAdapter = null;
                }catch (Exception e){
                    e.printStackTrace();
                }
                getData();
                break;
            case R.id.tv_gaoji:
                try {

                    memberType = memberTypes.get(1).getType();
                    pageNumber=1;
                    fuliTab.setSelected(false);
                    gaojiTab.setSelected(true);
                    lishiTab.setSelected(false);
                    fuliTab.setTypeface(Typeface.DEFAULT);
                    gaojiTab.setTypeface(Typeface.DEFAULT_BOLD);
                    lishiTab.setTypeface(Typeface.DEFAULT);
                    fuliAdapter=null;
                    gaojiAdapter = null;
                    lishiAdapter = null;
                }catch (Exception e){
                    e.printStackTrace();
                }
                getData();
                break;
            case R.id.tv_lishi:
                try {
                    memberType = memberTypes.get(2).getType();
                    pageNumber=1;
                    fuliTab.setTypeface(Typeface.DEFAULT);
                    gaojiTab.setTypeface(Typeface.DEFAULT);
                    lishiTab.setTypeface(Typeface.DEFAULT_BOLD);
                    fuliTab.setSelected(false);
                    gaojiTab.setSelected(false);
                    lishiTab.setSelected(true);
                    fuliAdapter=null;
                    gaojiAdapter = null;
                    lishiAdapter = null;
                }catch (Exception e){
                    e.printStackTrace();
                }
                getData();
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a MemberShowIndexActivity, or the cast throws.
        hostActivity = (MemberShowIndexActivity) getActivity();
        viewCreated = true;
        Bundle bundle = getArguments();
        // Arguments must be set before the view is created, since getInt is called on the bundle
        // directly.
        memberId = bundle.getInt("memberId");
        previewImageUrl = bundle.getString("previewImgUrl");
        memberTypes = (List<MemberTypeListBean>) bundle.getSerializable("memberTypeList");
        View view = inflater.inflate(R.layout.fragment_guwen, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with onStart; unregistering here stops RefreshEvent delivery after the fragment
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            // 如果浮动窗口正在显示，则隐藏它
            FloatWindow.get().hide();
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        pageNumber = 1;
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice, and onStart runs each time the fragment starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, so viewCreated keeps it from touching views
        // that are not yet found; a reload happens only when the host activity holds a non-empty
        // keyword.
        if (isVisibleToUser && viewCreated) {
            if(!TextUtils.isEmpty(hostActivity.keyWords)){
                fuliAdapter=null;
                gaojiAdapter = null;
                lishiAdapter = null;
                pageNumber=1;
                getData();
            }
        }
    }

    /**
     * Delivered on the main thread whatever thread posted the event, and only while registered
     * between onStart and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // A refresh event reloads from the first page and rebuilds the adapters.
        fuliAdapter=null;
        gaojiAdapter = null;
        lishiAdapter = null;
        pageNumber=1;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
