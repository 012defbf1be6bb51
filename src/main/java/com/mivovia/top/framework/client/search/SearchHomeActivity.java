/*
 * Runs the search entry screen: a text box with live suggestions, a two-column guess-you-like
 * grid, a hot keyword list, and a wrapping panel of saved search history. The launching intent
 * supplies subject and product ids, which are sent with the index request and passed on to the
 * result screen. Each resume rebuilds the history panel from one comma-joined string in shared
 * preferences. Typing requests suggestions and swaps the hot list for a suggestion list; clearing
 * the box swaps them back. Searches started from the text box, the guess grid and text suggestions
 * record the word in history before opening the result screen with the same set of extras.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.CaiSearchAdapter;
import com.mivovia.top.framework.client.adapter.HotSearchAdapter;
import com.mivovia.top.framework.client.adapter.SuggestSearchAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ReMenBean;
import com.mivovia.top.framework.client.bean.searchSuggestBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.CommonUtil1;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.KeyboardChangeListener;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements the keyboard listener so that keyboard visibility is tracked in keyboardShowing,
 * which the hot-list scroll handlers read before showing the floating window.
 */
public class SearchHomeActivity extends BaseActivity implements KeyboardChangeListener.KeyBoardListener {
    @BindView(R.id.recyclerview_hot)
    PullToRefreshRecyclerView Recyclerview_Hot;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Data part of the last successful index response. It is passed as the "hotInfo" extra to
     * every result-screen launch, and it stays null until the request in intData succeeds.
     */
    private ReMenBean.DataBean hotInfo;
    /**
     * Read from the intent in getLayoutId, defaulting to 0 when the extra is absent. It is sent
     * with the index request and forwarded to the result screen.
     */
    private int subjectId;
    private int productId;
    /**
     * Holds the search history under Constant.HistorySearch as a single comma-joined string,
     * newest word first.
     */
    private SharedPreferences preferences;


    /**
     * Looked up lazily the first time a suggestion response carries a non-empty tip, so it is null
     * until then.
     */
    private TextView suggestTipView;
    /**
     * 推荐列表
     */
    private LinearLayout caiSearchLayout;
    /**
     * 推荐列表集合
     */
    private RecyclerView caiRecyclerView;
    /**
     * 换一换按钮
     */
    private ImageView caiRefreshIcon;


    /**
     * 搜索流标签布局
     */
    FlexboxLayout historyFlexbox;
    /**
     * 展开收起按钮
     */
    ImageView expandIcon;
    /**
     * 热门搜索布局
     */
    RelativeLayout hotLayout;
    /**
     * 清空搜索历史记录按钮
     */
    ImageView cleanIcon;

    private CaiSearchAdapter caiSearchAdapter;

    @BindView(R.id.recyclerview_suggest)
    PullToRefreshRecyclerView recyclerview_Suggest;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_quxiao)
    TextView ivquxiao;

    /**
     * Optional hint from the intent. When set, it replaces the box hint, and searchByInput
     * searches it if the user submits an empty box.
     */
    private String guideQueries;

    private LinearLayout deleteLayout;
    private TextView deleteText, confirmText;
    /**
     * Hot keywords from the last index response, kept separate from displayedHotKeys so the list
     * can be refilled after delete mode empties it.
     */
    private List<ReMenBean.DataBean.HotKeyListBean> serverHotKeys;

    private KeyboardChangeListener keyboardListener;

    @Override
    public int getLayoutId() {
        // The intent extras and the preferences handle are read here, so these fields are already
        // set when the layout id is requested.
        fromYiGou = getIntent().getBooleanExtra("ISFromYiGou", false);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        productId = getIntent().getIntExtra("productId", 0);
        guideQueries = getIntent().getStringExtra("guideQueries");
        preferences = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Dark status-bar icons with the layout drawn behind a transparent status bar. init then
        // pads the content view by the status-bar height so the views below are not covered.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        return R.layout.activity_search_home;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        keyboardListener = new KeyboardChangeListener(SearchHomeActivity.this);
        keyboardListener.setKeyBoardListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 获取状态栏高度
        int statusBarHeight = 0;
        // The height comes from the platform dimen resource. If the lookup returns 0,
        // statusBarHeight stays 0 and no padding is applied.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // 设置根布局的参数
        ViewGroup rootView = findViewById(android.R.id.content);
        // Padding goes on the first child of the content frame, which is the inflated activity
        // layout.
        if (statusBarHeight > 0 && rootView != null && rootView.getChildCount() > 0) {
             rootView.getChildAt(0).setPadding(0, statusBarHeight, 0, 0);
        }
        // Puts the cursor at the end of any text already in the box.
        etSearch.setSelection(etSearch.getText().toString().length());
        // The header is inflated without a parent and attached as a header of the hot list. As a
        // result, the guess grid, the history panel and the delete controls scroll together with
        // the hot keywords.
        View headView = getLayoutInflater().inflate(R.layout.head_search_home, null);
        caiSearchLayout = headView.findViewById(R.id.lin_cai_search);
        caiRecyclerView = headView.findViewById(R.id.recy_cai);
        caiRefreshIcon = headView.findViewById(R.id.iv_cai_refresh);

        historyFlexbox = headView.findViewById(R.id.flexbox_hotkeys);
        hotLayout = headView.findViewById(R.id.rl_hot);
        cleanIcon = headView.findViewById(R.id.iv_clean);
        deleteLayout = headView.findViewById(R.id.ll_delete);
        deleteText = headView.findViewById(R.id.tv_delect);
        confirmText = headView.findViewById(R.id.tv_queding);

        caiRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        caiSearchAdapter = new CaiSearchAdapter();
        caiRecyclerView.setAdapter(caiSearchAdapter);

        expandIcon = headView.findViewById(R.id.iv_zhankai);
        // The collapsed icon matches the initial historyExpanded value of false; onResume picks
        // the real state once the history has been measured.
        expandIcon.setImageResource(R.mipmap.zkhotsearch1);

        LinearLayoutManager suggestLinearLayoutManager = new LinearLayoutManager(this);
        suggestLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_Suggest.setLayoutManager(suggestLinearLayoutManager);
        recyclerview_Suggest.setPullRefreshEnabled(false);
        recyclerview_Suggest.setLoadMoreEnabled(false);
        // Starting to drag the suggestion list closes the keyboard so more results are visible.
        recyclerview_Suggest.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    CommonUtil1.closeKeyBoard(SearchHomeActivity.this);
                }
            }
        });
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // Together with requestFocus, this opens the keyboard on entry; keyboardShowing starts
        // true to match.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false
                // and keeps its default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    searchByInput();
                    return true;
                }
                return false;
            }
        });

        // The adapter is built over displayedHotKeys. Later code clears and refills that list,
        // then calls notifyDataSetChanged to show the change.
        hotSearchAdapter = new HotSearchAdapter(displayedHotKeys, getLayoutInflater(), SearchHomeActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        Recyclerview_Hot.setLayoutManager(linearLayoutManager);
        Recyclerview_Hot.setPullRefreshEnabled(false);
        Recyclerview_Hot.setLoadMoreEnabled(false);
        // The header count check stops the head view from being attached a second time.
        if (Recyclerview_Hot.getHeadersCount() == 0) {
            Recyclerview_Hot.addHeaderView(headView);
        }
        Recyclerview_Hot.setAdapter(hotSearchAdapter);


        // A guess-grid tap searches that item's word through searchFromCaiItem.
        caiSearchAdapter.setOnItemClickListener((adapter, view, position) -> searchFromCaiItem(adapter, view, position));
        hotSearchAdapter.setOnitemClickLintener(new HotSearchAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // A hot item opens its route link instead of running a text search. A bad position
                // or a link failure is only logged.
                try {
                    AppLinksUtil.getlinkport(hotSearchAdapter.getData().get(position).getRouteUrl(), SearchHomeActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Flips historyExpanded and rebuilds the chips. Collapsed mode stops before a fourth line;
        // expanded mode shows every word.
        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (historyExpanded) {
                    historyExpanded = false;
                    expandIcon.setImageResource(R.mipmap.zkhotsearch1);
                    addFlexBoxView(historyList);
                } else {
                    historyExpanded = true;
                    expandIcon.setImageResource(R.mipmap.zkhotsearch);
                    addFlexBoxView(historyList);
                }
            }
        });
        // Enters delete mode: the hot keywords are hidden, the delete/confirm bar replaces the
        // clean icon, and the full history is redrawn with a close icon on each chip.
        cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayedHotKeys.clear();
                hotSearchAdapter.notifyDataSetChanged();
                deleteLayout.setVisibility(View.VISIBLE);
                cleanIcon.setVisibility(View.GONE);
                historyExpanded = true;
                addFlexBoxViewX(historyList);
            }
        });
        // Leaves delete mode and redraws the chips without close icons. historyExpanded stays true
        // here, so every word is shown, and the hot keywords are restored from serverHotKeys.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteLayout.setVisibility(View.GONE);
                cleanIcon.setVisibility(View.VISIBLE);
                addFlexBoxView(historyList);
                if (serverHotKeys != null && serverHotKeys.size() > 0) {
                    displayedHotKeys.addAll(serverHotKeys);
                    hotSearchAdapter.notifyDataSetChanged();
                }
            }
        });
        // Deletes all history: the shared list is emptied and an empty string is stored.
        // addFlexBoxView then sees an empty list and hides the history section.
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyList.clear();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(Constant.HistorySearch, "");
                // commit writes synchronously, so the next onResume reads the cleared value.
                editor.commit();
                addFlexBoxView(historyList);
                if (serverHotKeys != null && serverHotKeys.size() > 0) {
                    displayedHotKeys.addAll(serverHotKeys);
                    hotSearchAdapter.notifyDataSetChanged();
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing shows the close icon and asks for suggestions; clearing the box sends no
                // request and brings back the hot list and history in place of the suggestions.
                if (editable.toString().length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                    requestSuggest(editable.toString());
                } else {
                    ivClose.setVisibility(View.GONE);
                    findViewById(R.id.ll_suggest_container).setVisibility(View.GONE);
                    Recyclerview_Hot.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting empty text also fires afterTextChanged, which hides the suggestions and shows
        // the hot list again.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
            }
        });
        Recyclerview_Hot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle, the floating window is shown only when it exists, the keyboard is
                // hidden, it is not already showing, and the application's video view is set.
                // After that check, the keyboard is closed in every case.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null) {
                        if (!keyboardShowing) {
                            if (!FloatWindow.get().isShowing()) {
                                if (MyApplication.getInstance().torlevoVideoView != null) {
                                    FloatWindow.get().show();
                                    FloatWindow.get().updateY(1, 0.90f);
                                }
                            }
                        }
                    }
                    CommonUtil1.closeKeyBoard(SearchHomeActivity.this);
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 未向下滚动且键盘未弹出时显示悬浮窗，否则隐藏
                if (dy <= 0 && !keyboardShowing) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                                FloatWindow.get().updateY(1, 0.90f);
                            }
                        }
                    }
                } else {
                    // The window is hidden only if it is currently showing, so repeated scroll
                    // callbacks do nothing extra.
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
    public void intData() {
        // A non-empty guide query replaces the default hint. This lets an empty-box search fall
        // back to it.
        if (guideQueries != null && !guideQueries.isEmpty()) {
            etSearch.setHint(guideQueries);
        }
        // The ids are 0 when the launcher did not pass them.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("productId", productId);
        map.put("subjectId", subjectId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getSearchIndex(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            ReMenBean reMenBean = new Gson().fromJson(response, ReMenBean.class);
                            // Only code 200 updates the screen. Any other code shows the server
                            // message as a toast, and parse errors are only logged.
                            switch (reMenBean.getCode()) {
                                case 200:
                                    hotInfo = reMenBean.getData();
                                    if (hotInfo != null) {
                                        // The guess section is hidden when the list is null or
                                        // empty.
                                        if (hotInfo.getGuessLikeList() != null && hotInfo.getGuessLikeList().size() > 0) {
                                            //猜你喜欢
                                            caiSearchLayout.setVisibility(View.VISIBLE);
                                            caiSearchAdapter.setList(hotInfo.getGuessLikeList());
                                        } else {
                                            caiSearchLayout.setVisibility(View.GONE);
                                        }
                                        //热门搜索
                                        displayedHotKeys.clear();
                                        // displayedHotKeys is cleared before the new server list
                                        // is stored. When that list is null or empty, nothing is
                                        // added back.
                                        serverHotKeys = hotInfo.getHotKeyList();
                                        if (serverHotKeys != null && serverHotKeys.size() > 0) {
                                            displayedHotKeys.addAll(serverHotKeys);
                                            hotSearchAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    break;

                                default:
                                    ToastUtils.showToast(reMenBean.getMsg());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        // The same tag is used by the suggestion request, so the single cancel in
                        // onDestroy covers both.
                        return "取消网络请求SearchHomeActivity";
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The text labelled as cancel runs the search, just as the keyboard search action
            // does.
            case R.id.tv_quxiao:
                //搜索功能
                searchByInput();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels any request still in flight under the shared tag, so callbacks do not reach
        // views after the screen is gone.
        RxHttpUtils.cancel("取消网络请求SearchHomeActivity");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FocusBean focusBean) {
        String content = focusBean.getContent();
        etSearch.setText(content);
        etSearch.setSelection(content.length());
        etSearch.setFocusable(true);
        ivClose.setVisibility(View.VISIBLE);

    }

    /**
     * 把搜索词加到搜索历史最前面，已包含时不变
     */
    private void addToSearchHistory(String word) {
        // New words are prepended. For example, stored "b,a," plus "c" becomes "c,b,a,". Adding
        // "a" changes nothing, because the split finds it. An empty store plus "c" gives "c,".
        String savedHistory = preferences.getString(Constant.HistorySearch, "");
        SharedPreferences.Editor editor = preferences.edit();
        // 判断是否包含这个词
        if (!Arrays.asList(savedHistory.split(",")).contains(word)) {
            String currentItem = word + "," + savedHistory;
            editor.putString(Constant.HistorySearch, currentItem);
            // commit is synchronous, so onResume on return reads the new word.
            editor.commit();//提交修改
        }
    }

    /**
     * 跳转搜索结果页
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void searchFromCaiItem(BaseQuickAdapter adapter, View view, int position) {
        // Any failure, such as an out-of-range position, is only logged, and no screen opens.
        try {
            addToSearchHistory(caiSearchAdapter.getData().get(position).getWords());
            Intent intent = new Intent(SearchHomeActivity.this, SearchResultActivity.class);
            intent.putExtra("searchcontent", caiSearchAdapter.getData().get(position).getWords());
            intent.putExtra("hotInfo", hotInfo);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("productId", productId);
            intent.putExtra("ISFromYiGou", fromYiGou);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转搜索结果页
     */
    private void searchByInput() {
        // Trimmed non-empty text takes priority over the hint.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            String etsearch = etSearch.getText().toString().trim();
            addToSearchHistory(etsearch);
            Intent intent = new Intent(SearchHomeActivity.this, SearchResultActivity.class);
            intent.putExtra("searchcontent", etsearch);
            intent.putExtra("hotInfo", hotInfo);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("productId", productId);
            intent.putExtra("ISFromYiGou", fromYiGou);
            startActivity(intent);
        } else {
            // The hint is searched only when it is non-empty and differs from the fixed
            // placeholder, which means only a guide-query hint qualifies. Otherwise a toast asks
            // for input.
            if (!TextUtils.isEmpty(etSearch.getHint().toString().trim()) && !"输入课程/讲师进行搜索".equals(etSearch.getHint().toString().trim())) {
                String etsearch = etSearch.getHint().toString().trim();
                addToSearchHistory(etsearch);
                Intent intent = new Intent(SearchHomeActivity.this, SearchResultActivity.class);
                intent.putExtra("searchcontent", etsearch);
                intent.putExtra("hotInfo", hotInfo);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("productId", productId);
                intent.putExtra("ISFromYiGou", fromYiGou);
                startActivity(intent);
            } else {
                ToastUtils.showToast("请输入要搜索内容");
            }

        }

    }

    /**
     * 模糊搜索
     *
     * @param searchcontent
     */
    private void requestSuggest(String searchcontent) {
        // The floating window is hidden as soon as suggestions are requested.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", searchcontent);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .searchSuggestV407(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            searchSuggestBean searchSuggestBean = new Gson().fromJson(response, searchSuggestBean.class);
                            switch (searchSuggestBean.getCode()) {
                                case 200:
                                    searchSuggestBean.Data data = searchSuggestBean.getData();
                                    // A null data block leaves the current views as they are.
                                    if (data != null) {
                                        List<searchSuggestBean.Data.SuggestItem> suggestList = data.getSuggestList();
                                        // Both branches show the suggestion container and hide the
                                        // hot list; they differ only in whether the new adapter
                                        // holds items.
                                        if (suggestList != null && suggestList.size() > 0) {
                                            // Showing suggestions hides the hot and history list;
                                            // clearing the box switches it back.
                                            findViewById(R.id.ll_suggest_container).setVisibility(View.VISIBLE);
                                            Recyclerview_Hot.setVisibility(View.GONE);
                                            String tip = data.getTip();
                                            if (tip != null && !tip.isEmpty()) {
                                                // The tip view is looked up once and reused
                                                // afterwards.
                                                if (suggestTipView == null) {
                                                    suggestTipView = findViewById(R.id.tv_suggest_tip);
                                                }
                                                suggestTipView.setText(tip);
                                                suggestTipView.setVisibility(View.VISIBLE);
                                            } else if (suggestTipView != null) {
                                                suggestTipView.setVisibility(View.GONE);
                                            }

                                            // A new adapter is built for every response, replacing
                                            // the one from the previous keystroke.
                                            SuggestSearchAdapter suggestSearchAdapter = new SuggestSearchAdapter(data.getQuery());
                                            suggestSearchAdapter.setList(suggestList);
                                            recyclerview_Suggest.setAdapter(suggestSearchAdapter);
                                            suggestSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                                                    // The click handler uses the suggestList of this
                                                    // response, so the position matches the list this
                                                    // adapter shows.
                                                    searchSuggestBean.Data.SuggestItem item = suggestList.get(position);
                                                    // Type 0 opens a route link when one is present.
                                                    // Type 1 runs a text search. Any other type does
                                                    // nothing.
                                                    if (item.getType() == 0) {
                                                        String routeUrl = item.getRouteUrl();
                                                        if (!TextUtils.isEmpty(routeUrl)) {
                                                            AppLinksUtil.getlinkport(routeUrl, SearchHomeActivity.this);
                                                        }
                                                    } else if (item.getType() == 1) {
                                                        String suggestString = item.getSuggest();
                                                        if (suggestString != null) {
                                                            // Every '#' is stripped before searching and
                                                            // storing; for example, "#java#" becomes "java".
                                                            suggestString = suggestString.replace("#", "");
                                                        } else {
                                                            // A null suggestion does nothing.
                                                            return;
                                                        }
                                                        addToSearchHistory(suggestString);
                                                        Intent intent = new Intent(SearchHomeActivity.this, SearchResultActivity.class);
                                                        intent.putExtra("searchcontent", suggestString);
                                                        intent.putExtra("hotInfo", hotInfo);
                                                        intent.putExtra("subjectId", subjectId);
                                                        intent.putExtra("productId", productId);
                                                        intent.putExtra("ISFromYiGou", fromYiGou);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        } else {
                                            // An empty result still shows the suggestion container
                                            // with an empty adapter, so only the tip (if any) is
                                            // visible and the hot list stays hidden.
                                            findViewById(R.id.ll_suggest_container).setVisibility(View.VISIBLE);
                                            Recyclerview_Hot.setVisibility(View.GONE);
                                            String tip = data.getTip();
                                            if (tip != null && !tip.isEmpty()) {
                                                if (suggestTipView == null) {
                                                    suggestTipView = findViewById(R.id.tv_suggest_tip);
                                                }
                                                suggestTipView.setText(tip);
                                                suggestTipView.setVisibility(View.VISIBLE);
                                            } else if (suggestTipView != null) {
                                                suggestTipView.setVisibility(View.GONE);
                                            }
                                            BaseQuickAdapter<searchSuggestBean.Data.SuggestItem, BaseViewHolder> suggestSearchAdapter = new SuggestSearchAdapter(data.getQuery());
                                            suggestSearchAdapter.setList(new ArrayList<>());
                                            recyclerview_Suggest.setAdapter(suggestSearchAdapter);
                                        }
                                    }
                                    break;
                                default:
                                    ToastUtils.showToast(searchSuggestBean.getMsg());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求SearchHomeActivity";
                    }
                });


    }

    /**
     * Parsed history words in stored order. Both panel builders draw from this list, and the close
     * icons in delete mode remove words from it directly.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    List<ReMenBean.DataBean.HotKeyListBean> displayedHotKeys = new ArrayList<>();
    /**
     * Set by each panel build. lineCount is the zero-based line index of the last measured chip,
     * and currentLineWidth is the width used so far on that line.
     */
    private int lineCount = 0;
    private int currentLineWidth = 0;
    private boolean historyExpanded = false;
    /**
     * Starts true because init requests the keyboard on entry.
     */
    private boolean keyboardShowing = true;
    private boolean fromYiGou = false;


    @Override
    protected void onResume() {
        super.onResume();
        // Any error while hiding the floating window is only logged.
        try {
            if (FloatWindow.get() != null) {
                FloatWindow.get().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*********************搜索历史记录start******************************************/
        String savedHistory = preferences.getString(Constant.HistorySearch, "");
        // History is rebuilt on every resume, so words added before opening the result screen
        // appear when the user returns.
        if (savedHistory.length() > 0) {
            hotLayout.setVisibility(View.VISIBLE);
            historyFlexbox.setVisibility(View.VISIBLE);
            historyList.clear();
            // split drops trailing empty strings, and the isEmpty check drops blanks in the
            // middle, so "a,,b," yields ["a","b"].
            String[] split = savedHistory.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    historyList.add(split[i]);
                }
            }

            // The first pass only measures. lineCount ends below 3 exactly when every chip fits in
            // three lines, since a collapsed pass stops at the chip that would start a fourth. The
            // panel is then rebuilt in the chosen state.
            addFlexBoxView(historyList);
            // When everything fits, the history is shown in full and the toggle is hidden, because
            // there is nothing to expand.
            if (lineCount < 3) {
                historyExpanded = true;
                expandIcon.setImageResource(R.mipmap.zkhotsearch);
                addFlexBoxView(historyList);
                expandIcon.setVisibility(View.GONE);
            } else {
                historyExpanded = false;
                expandIcon.setImageResource(R.mipmap.zkhotsearch1);
                addFlexBoxView(historyList);
                expandIcon.setVisibility(View.VISIBLE);
            }
        } else {
            hotLayout.setVisibility(View.GONE);
            historyFlexbox.setVisibility(View.GONE);
        }

        /*********************搜索历史记录end******************************************/


    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        keyboardShowing = isShow;
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    /**
     * Rebuilds the history chips without close icons; tapping a chip opens the result screen for
     * that word without changing the stored history. An empty list hides the whole history section
     * instead.
     */
    public void addFlexBoxView(ArrayList<String> historyWords) {
        if (historyWords.size() > 0) {
            lineCount = 0;
            currentLineWidth = 0;
            if (historyFlexbox != null && historyFlexbox.getChildCount() > 0) {
                historyFlexbox.removeAllViews();
            }
            // The usable row width is the screen width minus dp2Px(30) and a further 30. Chips are
            // measured against this value.
            int screenWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2Px(30, this) - 30;
            for (int i = 0; i < historyWords.size(); i++) {
                LinearLayout LinearLayouthotsubtagView;
                if (historyFlexbox != null) {
                    LinearLayouthotsubtagView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.layout_search_history, null);
                    TextView tvContent = LinearLayouthotsubtagView.findViewById(R.id.tv_content);
                    ImageView ivClode = LinearLayouthotsubtagView.findViewById(R.id.iv_close);
                    String content = historyWords.get(i);
                    tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(SearchHomeActivity.this, SearchResultActivity.class);
                            intent.putExtra("searchcontent", content);
                            intent.putExtra("hotInfo", hotInfo);
                            intent.putExtra("productId", productId);
                            intent.putExtra("subjectId", subjectId);
                            intent.putExtra("ISFromYiGou", fromYiGou);
                            startActivity(intent);
                        }
                    });
                    // The chip width is estimated as the text width plus dp2Px(16); the 30 added
                    // next matches the right margin each chip gets.
                    float desiredWidth = tvContent.getPaint().measureText(content.toString()) + ScreenUtil.dp2Px(16, this);
                    currentLineWidth += (int) desiredWidth;
                    currentLineWidth += 30;
                    // Example with a usable width of 1000 and chips 400 wide: the widths run 430,
                    // then 860, then 1290. At that point lineCount becomes 1 and the width
                    // restarts at 30 + 400 = 430.
                    if (currentLineWidth >= screenWidth) {
                        lineCount++;
                        currentLineWidth = 30;
                        currentLineWidth += (int) desiredWidth;
                    }
                    // When collapsed, the loop stops at the first chip that would start the fourth
                    // line, so that chip and all later ones are left out.
                    if (!historyExpanded) {
                        if (lineCount == 3) {
                            break;
                        }
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("" + content);
                        ivClode.setImageResource(R.mipmap.hotclose);
                        ivClode.setVisibility(View.GONE);
                        // The tag stores the chip's index in the list; the close handler in
                        // addFlexBoxViewX reads it.
                        LinearLayouthotsubtagView.setTag(i);
                        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 30, 40); // 设置间距
                        LinearLayouthotsubtagView.setLayoutParams(params);
                        historyFlexbox.addView(LinearLayouthotsubtagView);
                    } else {
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("" + content);
                        ivClode.setImageResource(R.mipmap.hotclose);
                        ivClode.setVisibility(View.GONE);
                        LinearLayouthotsubtagView.setTag(i);
                        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 30, 40); // 设置间距
                        LinearLayouthotsubtagView.setLayoutParams(params);
                        historyFlexbox.addView(LinearLayouthotsubtagView);
                    }
                }
            }
        } else {
            hotLayout.setVisibility(View.GONE);
            historyFlexbox.setVisibility(View.GONE);
        }

    }

    /**
     * Delete-mode version of the chip builder. Every chip shows a close icon that removes its
     * word, redraws the panel and rewrites the stored string. Unlike addFlexBoxView, an empty list
     * does not hide the section.
     */
    public void addFlexBoxViewX(ArrayList<String> historyWords) {
        lineCount = 0;
        currentLineWidth = 0;
        if (historyFlexbox != null && historyFlexbox.getChildCount() > 0) {
            historyFlexbox.removeAllViews();
        }
        int screenWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2Px(30, this) - 30;
        for (int i = 0; i < historyWords.size(); i++) {
            LinearLayout LinearLayouthotsubtagView;
            if (historyFlexbox != null) {
                LinearLayouthotsubtagView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.layout_search_history, null);
                TextView tvContent = LinearLayouthotsubtagView.findViewById(R.id.tv_content);
                ImageView ivClode = LinearLayouthotsubtagView.findViewById(R.id.iv_close);
                ivClode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag holds the index from the latest build. Because the panel is
                        // rebuilt after every removal, the tags keep matching the current
                        // positions in the list.
                        int currentClickPosition = (int) LinearLayouthotsubtagView.getTag();
                        // At its call sites this is historyList itself, so the removal also
                        // changes the list that later rebuilds use.
                        historyWords.remove(currentClickPosition);
                        addFlexBoxViewX(historyWords);
                        // The history string is rebuilt by appending each item in order, which
                        // keeps the stored order and leaves a trailing comma. For example,
                        // ["a","b"] becomes "a,b,".
                        String split = "";
                        for (int i = 0; i < historyWords.size(); i++) {
                            split = split + historyWords.get(i) + ",";
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(Constant.HistorySearch, split);
                        editor.commit();//提交修改
                    }
                });
                String content = historyWords.get(i);
                // An extra 18 dp is added on top of the 16 dp padding to leave room for the
                // visible close icon.
                float desiredWidth = tvContent.getPaint().measureText(content.toString()) + ScreenUtil.dp2Px(16 + 18, this);
                currentLineWidth += (int) desiredWidth;
                currentLineWidth += 30;
                if (currentLineWidth >= screenWidth) {
                    lineCount++;
                    currentLineWidth = 30;
                    currentLineWidth += (int) desiredWidth;
                }
                // Collapse applies here as well, though the clean-icon handler sets
                // historyExpanded to true before calling this method.
                if (!historyExpanded) {
                    if (lineCount == 3) {
                        break;
                    }
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText("" + content);
                    ivClode.setImageResource(R.mipmap.hotclose);
                    ivClode.setVisibility(View.VISIBLE);
                    LinearLayouthotsubtagView.setTag(i);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 30, 40); // 设置间距
                    LinearLayouthotsubtagView.setLayoutParams(params);
                    historyFlexbox.addView(LinearLayouthotsubtagView);
                } else {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText("" + content);
                    ivClode.setImageResource(R.mipmap.hotclose);
                    ivClode.setVisibility(View.VISIBLE);
                    LinearLayouthotsubtagView.setTag(i);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 30, 40); // 设置间距
                    LinearLayouthotsubtagView.setLayoutParams(params);
                    historyFlexbox.addView(LinearLayouthotsubtagView);
                }
            }
        }
    }
}
