/*
 * Shows the detail page for one purchased service: reads product, goods and user ids from the
 * launching Intent, sends them with page settings to a paged request, and fills a list header and
 * a pull-to-refresh list from the JSON reply. init inflates the header and keeps references to its
 * views, and loadLearningDetails later writes into them, so init must run before any response
 * arrives. currentPage, learningList and detailBean are shared between the network callback, the
 * refresh listener and the click handlers. A pull-to-refresh resets the page to 1 so that the next
 * success replaces the list instead of appending.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MySingleVideoDetailBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 我的模块 点击已经买的单个服务 进来的详情
 */
public class MySingleVideoDetailActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    /**
     * Created on the first successful response; later responses only call notifyDataSetChanged on
     * it.
     */
    private SingleVideoDetailItemAdapter adapter;

    /**
     * Rows shown by the list; handed to the adapter once and then cleared or appended to by each
     * response.
     */
    List<MySingleVideoDetailBean.DataBean.HistoryProductLearningListBean> learningList = new ArrayList<>();
    private LinearLayout wxLayout;

    private RoundedCornersImageView avatarImage;
    private TextView nameText;
    private ImageView wxIcon;

    private TextView titleText;
    private TextView stateTimeText;
    private TextView subtitleText;
    private TextView subtitleDescText;
    private TextView leftContentText;
    private TextView leftText;
    private TextView rightContentText;
    private TextView rightText;
    /**
     * Null until a response with code 200 and non-null data arrives; both header click handlers
     * check it before use.
     */
    private MySingleVideoDetailBean.DataBean detailBean;
    /**
     * Page number sent as "current"; starts at 1 and is incremented after each successful, fully
     * handled response.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Both ids default to 0 when the Intent carries no such extra.
     */
    private int productId = 0;
    private int goodsId = 0;
    private String userId;
    /**
     * Inflated in init and added to the list as its header; the text views below live inside it.
     */
    private  View headerView;

    /**
     * 设置内容显示颜色，加大
     */
    private void setDataColorForm(String phoneName, TextView homeNameText) {
        // Strips every '#' for the displayed text, then enlarges and darkens each "#...#" section,
        // e.g. "a#12#b#3#" shows "a12b3" with "12" (1 to 3) and "3" (4 to 5) styled.
        try {
            String substring = phoneName.replace("#", "");
            //将字符转换为可变字符串，便于改变样式
            SpannableString spannableString = new SpannableString(substring);
            // Lazy match, so "#1#2#3#" yields "#1#" and "#3#" rather than one span over the whole
            // string.
            Pattern p = Pattern.compile("(#.+?#)");
            Matcher m = p.matcher(phoneName);

            while (m.find()) {
                String var = m.group(0);
                // phoneName has already lost the earlier pairs' '#' characters, so this index
                // counts positions in the displayed, '#'-free text; in the example the second
                // index is 4 in "a12b#3#".
                int index = phoneName.indexOf(var);
                String sub = var.replaceFirst("#", "").replaceFirst("#", "");
                // var and sub are quoted so special characters inside the '#' pair are
                // matched and inserted literally.
                phoneName = phoneName.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(sub));
                // Both spans cover exactly the marker-free section, 1.4 times the surrounding size
                // in dark grey; flag 0 sets no special span behaviour.
                RelativeSizeSpan size = new RelativeSizeSpan(1.4f);
                spannableString.setSpan(size, index, index + sub.length(), 0);
                ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#333333"));
                spannableString.setSpan(color, index, index + sub.length(), 0);
            }
            homeNameText.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 加载单个服务的学习详情（分页）
     */
    private void loadLearningDetails(int productId,int goodsId) {
        // Paging keys "current" and "size" go with the three ids; userId may be null if the Intent
        // lacked it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", pageSize);
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("userId", userId);

        // Transformer.switchSchedulers moves the request off the main thread and delivers the
        // callbacks on it, which the view updates below need.
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getMyLearningDetailsByGoodsId(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Any request failure ends a running refresh so the pull indicator does
                        // not stay spinning.
                        ToastUtils.showToast("好像已经断开网络");
                        errorMsg.toString();
                        if (recyclerview != null && recyclerview.isRefreshing()) {
                            recyclerview.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Gson returns null for an empty reply; the getCode call then throws and
                        // the catch below handles it.
                        MySingleVideoDetailBean homeNewsDetailBean = null;

                        try {
                            homeNewsDetailBean = new Gson().fromJson(response, MySingleVideoDetailBean.class);
                            // Only code 200 fills the page; any other code shows the server's msg
                            // as a toast.
                            if (200 == homeNewsDetailBean.getCode()) {

                                detailBean = homeNewsDetailBean.getData();

                                if (detailBean != null) {
                                    // The "" prefix makes a null field show as the text "null"
                                    // instead of failing in setText.
                                    titleText.setText(""+detailBean.getGoodsName());
                                    stateTimeText.setText(""+detailBean.getMark());
                                    subtitleText.setText(""+detailBean.getSubTitle());
                                    subtitleDescText.setText(""+detailBean.getSubTitleDesc());
                                    MySingleVideoDetailBean.DataBean.LearningInfoBean learningInfo = detailBean.getLearningInfo();
                                    if (learningInfo != null){

                                        leftText.setText(""+learningInfo.getLeftSubText());
                                        rightText.setText(""+learningInfo.getRightSubText());

                                        // Left and right values go through setDataColorForm so
                                        // their '#'-marked parts are highlighted.
                                        setDataColorForm(""+learningInfo.getLeftText(),leftContentText);
                                        setDataColorForm("" +learningInfo.getRightText(),rightContentText);


                                    }

                                    // The contact row appears only when a real name is present;
                                    // otherwise it is hidden so an earlier response's row does not
                                    // linger.
                                    if (!TextUtils.isEmpty(detailBean.getRealName())){
                                        wxLayout.setVisibility(View.VISIBLE);
                                        nameText.setText(""+detailBean.getRealName());
                                        // Avatar is centre-cropped and rounded with radius 44; the
                                        // default avatar image is shown while loading and on
                                        // error.
                                        Glide.with(MySingleVideoDetailActivity.this).load(detailBean.getAvatar())
                                                .transform(new CenterCrop(), new GlideRoundTransform(MySingleVideoDetailActivity.this, 44))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()
                                                .placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren)).into(avatarImage);

                                    }else {

                                        wxLayout.setVisibility(View.GONE);
                                    }
                                    List<MySingleVideoDetailBean.DataBean.HistoryProductLearningListBean> list= detailBean.getHistoryProductLearningList();
                                    // Page 1 replaces the rows and chooses between the list and
                                    // the empty view; later pages only append.
                                    if (currentPage == 1) {
                                        learningList.clear();

                                        // A null history list throws here and is caught below,
                                        // where the adapter is told of the cleared list.
                                        if (list.size() > 0) {
                                            recyclerview.setVisibility(View.VISIBLE);
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.GONE);
                                            }
                                            learningList.addAll(list);
                                            recyclerview.setVisibility(View.VISIBLE);
                                        } else {
                                            recyclerview.setVisibility(View.GONE);
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {

                                        // No empty check here, so a later page with no rows just
                                        // adds nothing.
                                        learningList.addAll(list);
                                    }
                                    // Incremented even when the page was empty, so a repeat load
                                    // asks for the following page.
                                    currentPage++;
                                    // The first adapter is attached here; the indicators are then
                                    // stopped because there is nothing to notify yet.
                                    if (adapter == null) {
                                        adapter = new SingleVideoDetailItemAdapter(learningList,getLayoutInflater(),MySingleVideoDetailActivity.this,MySingleVideoDetailActivity.this);
                                        recyclerview.setAdapter(adapter);

                                        if (recyclerview != null) {
                                            if (recyclerview.isLoading()) {
                                                recyclerview.loadMoreComplete();
                                            } else if (recyclerview.isRefreshing()) {
                                                recyclerview.refreshComplete();
                                            }
                                        }
                                    } else {
                                        adapter.notifyDataSetChanged();
                                        if (recyclerview != null) {
                                            if (recyclerview.isLoading()) {
                                                recyclerview.loadMoreComplete();
                                                // An empty appended page marks the list as having no
                                                // more data so further load-more attempts stop.
                                                if (list == null || list.size() == 0) {
                                                    recyclerview.setNoMoreDate(true);
                                                }
                                            } else if (recyclerview.isRefreshing()) {
                                                adapter.notifyDataSetChanged();
                                                recyclerview.refreshComplete();
                                            }
                                        }
                                    }



                                }
                            } else {

                                // On a non-200 code the old rows stay as they were; only a running
                                // refresh is ended.
                                ToastUtils.showToast(homeNewsDetailBean.getMsg());
                                if (recyclerview != null && recyclerview.isRefreshing()) {
                                    recyclerview.refreshComplete();
                                }
                            }

                        } catch (Exception e) {
                            // The exception goes to the Bugly crash report service without
                            // crashing the app, and the adapter is told of whatever the list holds
                            // at this point.
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (recyclerview != null && recyclerview.isRefreshing()) {
                                recyclerview.refreshComplete();
                            }
                        }


                    }

                    @Override
                    protected String setTag() {
                        // Tag that identifies this request to the RxHttpUtils library.
                        return "取消网络请求MineFragment";
                    }
                });
    }


    @Override
    public int getLayoutId() {
        // Extras are read here because this method runs while the activity is being set up, before
        // the request in intData uses them.
        productId = getIntent().getIntExtra("productId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        userId = getIntent().getStringExtra("userId");

        return R.layout.activity_my_singlevideodetail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The header is inflated without a parent and later added through addHeaderView, so its
        // views are found on headerView, not via BindView.
        headerView = View.inflate(activity, R.layout.header_singlevideo_layout, null);

        RelativeLayout addView=headerView.findViewById(R.id.rl_zuijin);
         wxLayout=headerView.findViewById(R.id.ll_wx);
         avatarImage=headerView.findViewById(R.id.iv);
         nameText=headerView.findViewById(R.id.tv_name);
         wxIcon=headerView.findViewById(R.id.iv_wx);

         titleText=headerView.findViewById(R.id.tvtitle1);
         stateTimeText=headerView.findViewById(R.id.tv_statetime);
         leftContentText=headerView.findViewById(R.id.tv_left_content);
         leftText=headerView.findViewById(R.id.tv_left);
         rightContentText=headerView.findViewById(R.id.tv_right_content);
         rightText=headerView.findViewById(R.id.tv_right);

         subtitleText=headerView.findViewById(R.id.subtitle);
         subtitleDescText=headerView.findViewById(R.id.subtitledesc);


        //复制微信号
        wxIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The real name is what gets copied, and a confirmation dialog is shown whose
                // button only dismisses it.
                if (detailBean!=null){

                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setText(""+detailBean.getRealName());

                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_fuzhi_layout, null);
                    TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_zhidao);
                    // DialogUtils.ShowDialog315 builds the dialog from the inflated view; show is
                    // called after the button listener is attached.
                    final AlertDialog dialog = DialogUtils.ShowDialog315(dialogView, MySingleVideoDetailActivity.this);


                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            }
        });

        // The recent-learning row opens whatever route URL the last response supplied, via
        // AppLinksUtil.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (detailBean!=null) {

                        AppLinksUtil.getlinkport(detailBean.getRouteUrl(), MySingleVideoDetailActivity.this);


                }
            }
        });

        recyclerview.addHeaderView(headerView);
        // Vertical list; pull-down refresh is enabled and load-more is disabled, so only
        // onRecyclerViewRefresh triggers further requests.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llm);
        //设置是否可以下拉刷新
        recyclerview.setPullRefreshEnabled(true);
        //设置是否可以上拉刷新
        recyclerview.setLoadMoreEnabled(false);
        //设置下拉刷新和上拉加载的监听
        recyclerview.setRefreshAndLoadMoreListener(this);

    }


    @SuppressWarnings("unchecked")
    @Override
    public void intData() {
        // First load, with currentPage still 1, so the response fills the header and replaces the
        // rows.
        loadLearningDetails(productId,goodsId);

    }

    @Override
    public void onRecyclerViewRefresh() {
        // Reset before the request so onSuccess takes the page-1 path that clears the old rows.
        currentPage = 1;
        loadLearningDetails(productId,goodsId);

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                MySingleVideoDetailActivity.this.finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any floating window that is visible is hidden each time this screen comes to the front.
        if (FloatWindow.get() != null){

            if (FloatWindow.get().isShowing()) {

                FloatWindow.get().hide();
            }
        }
    }

}
