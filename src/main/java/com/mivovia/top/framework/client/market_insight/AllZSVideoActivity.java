/*
 * Shows a paged list of premium videos together with a running total. init runs initView, which
 * finds the views and sets up a vertical list with pull refresh and load more switched off. It
 * then resets the filter to 0, the page to 1 and the first tab to selected, and calls getData.
 * intData separately starts the last-week learning request. getData posts the page and filter,
 * fills the shared videoList, writes the total from the response's mark and replaces the adapter.
 * pageIndex is the page to ask for next and moves on only after a response that leaves videoList
 * non-empty.
 */
package com.mivovia.top.framework.client.market_insight;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.LastWeekingLearnBean;
import com.mivovia.top.framework.client.bean.MyMiVideoListBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 全部众赏视频列表
 */
public class AllZSVideoActivity extends BaseActivity implements View.OnClickListener {
    private TextView tabAll;
    private TextView tabFree;
    private TextView tabPurchased;
    private TextView totalAmountView;
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private ZSListAdapter zsListAdapter;
    /**
     * Shared with each adapter built in refreshList; getData clears it for page 1 and appends to
     * it for later pages.
     */
    List<MyMiVideoListBean.DataBean.MyPremiumVideoListBean> videoList = new ArrayList<>();

    /**
     * Items asked for per request, sent as size.
     */
    private int pageSize = 10;
    /**
     * One-based page to ask for next. It starts at 1, and getData adds one after each response
     * that leaves videoList non-empty, so the following call fetches page 2.
     */
    private int pageIndex = 1;
    /**
     * Sent as filterStatus; initView sets it to 0 together with the first tab's selection.
     */
    private int filterStatus = 0;
    /**
     * Set to 1 alongside the first tab's selection in initView.
     */
    private int tabIndex = 1;
    private int stageId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_allzsvideo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // All view setup and the first list request happen here; intData below only starts the
        // learning request.
        initView();
    }

    @Override
    public void intData() {
        loadLastWeekLearning();
    }

    /**
     * Requests page pageIndex with the current filter and page size; onSuccess merges the result
     * into videoList and updates the views.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("stageId", stageId);
        map.put("current", pageIndex);
        map.put("filterStatus", filterStatus);
        map.put("size", pageSize);
        RxHttpUtils.createApi(NewAndroidApi.class).getInstituteGiftIndexnew(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            // Shows the error text as a toast; a failure while showing it is only logged.
            protected void onError(String errorMsg) {
                try {
                    ToastUtils.showToast(errorMsg);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            protected void onSuccess(String responseBody) {
                try {
                    // Parsing runs inside the try, so a response that fails to parse is only
                    // logged.
                    MyMiVideoListBean bean = new Gson().fromJson(responseBody, MyMiVideoListBean.class);
                    // Any code other than 200 shows the server message as a toast.
                    if (bean.getCode() == 200) {
                        MyMiVideoListBean.DataBean data = bean.getData();
                        if (data != null) {
                            String mark = data.getMark();
                            // Prefixing with an empty string turns a null mark into the text null
                            // instead of passing null to setText.
                            totalAmountView.setText("" + mark);
                            List<MyMiVideoListBean.DataBean.MyPremiumVideoListBean> myPremiumVideoList = data.getMyPremiumVideoList();
                            // Page 1 replaces the whole list, as after the reset in initView; any
                            // later page appends, so page 2's ten items follow page 1's ten.
                            if (pageIndex == 1) {
                                videoList.clear();
                                videoList.addAll(myPremiumVideoList);
                            } else {
                                videoList.addAll(myPremiumVideoList);
                            }
                            // The test is on the merged list. An empty first page shows the empty
                            // layout and keeps pageIndex at 1, while an empty later page still
                            // advances it because earlier items remain.
                            if (videoList.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                pageIndex++;
                                refreshList();
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ToastUtils.showToast(bean.getMsg());
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            protected String setTag() {
                return "取消网络请求ClassResourceInfoActivity";
            }
        });
    }

    /**
     * A new adapter over videoList replaces the old one after every successful load.
     */
    private void refreshList() {
        recyclerView.setAdapter(new MyMIShiPinAdapter(videoList, LayoutInflater.from(this), this));
    }

    /**
     * 获取最近一周的学习记录
     */
    private void loadLastWeekLearning() {
        // Skips the request once the activity is finishing.
        if (isFinishing())
            return;
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class).getMyLastWeekLearningnew(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(String responseBody) {
                try {
                    int code = new Gson().fromJson(responseBody, LastWeekingLearnBean.class).getCode();
                }catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        tabAll = findViewById(R.id.tv_all);
        tabFree = findViewById(R.id.tv_mianfei);
        tabPurchased = findViewById(R.id.tv_yigou);
        totalAmountView = findViewById(R.id.tv_totalamount);
        recyclerView = findViewById(R.id.recyclerview);
        emptyLayout = findViewById(R.id.ll_nothing);
        tabAll.setOnClickListener(this);
        tabFree.setOnClickListener(this);
        tabPurchased.setOnClickListener(this);
        // 给recyclerview配置VERTICAL型的线性适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both switched off for this list.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the vertical scroll since the last callback. Zero or negative shows the
                // floating window, and positive, moving toward later rows, hides it. Each branch
                // checks FloatWindow.get() for null and the current showing state, so show and
                // hide are not repeated.
                if (dy < 0 || dy == 0) {
                    //向下
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        FloatWindow.get().show();
                    }
                } else {
                    //向上
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts on the first tab with filter 0 and page 1, so the first getData replaces the list
        // rather than appending.
        filterStatus = 0;
        pageIndex = 1;
        tabIndex = 1;
        tabAll.setSelected(true);
        tabFree.setSelected(false);
        tabPurchased.setSelected(false);
        getData();
    }

    private void setDataColorForm(String text, TextView listTitleView, String color) {
        try {
            if (text.contains("#")) {
                String sub = text.replace("#", "");
                SpannableString msp = new SpannableString(sub);

                Pattern p = Pattern.compile("(#.+?#)");
                Matcher m = p.matcher(text);
                // text is rewritten after every match, so indexOf measures positions with the
                // earlier marks already removed. That keeps each index aligned with sub and msp. A
                // single unmatched '#' is only stripped, with no span.
                while (m.find()) {
                    String var = m.group(0);
                    int index = text.indexOf(var);
                    String realVar = var.replaceFirst("#", "");
                    realVar = realVar.replaceFirst("#", "");
                    text = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    msp.setSpan(new RelativeSizeSpan(1.4f), index, index + realVar.length(), 0);
                    msp.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
                }
                listTitleView.setText(msp);
            } else {
                listTitleView.setText(text);
            }
        } catch (Exception exception1) {
            listTitleView.setText("" + text);
            exception1.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
