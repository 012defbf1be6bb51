/*
 * Shows the user's points balance, the ways to earn points and a two-page pager of point records,
 * and runs a points exchange through a bottom dialog. Every onResume reloads the balance with
 * getData, which also stores the rule link that the rules label opens. Tapping the exchange label
 * fetches the exchange options and shows them in a three-column grid dialog. The dialog keeps one
 * chosen amount in selectedPoints and posts it with submitExchange, which opens the result screen
 * on success. The two tab labels and the pager stay in step through switchTab, and all three
 * requests share one tag that onDestroy uses to cancel them.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.DuiHuanBean;
import com.mivovia.top.framework.client.bean.ExchangeBean;
import com.mivovia.top.framework.client.bean.JiFenBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.NoScrollViewPager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyPointActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_jifen)
    TextView tvJiFen;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;

    @BindView(R.id.tv_guize)
    TextView tv_guize;

    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;

    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.new_find_pager)
    NoScrollViewPager viewPager;
    /**
     * Titles handed to the pager adapter; getPageTitle reads them by position, while the page
     * count comes from tabFragments.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Pages of the pager in tab order: index 0 belongs to tv_tab1 and index 1 to tv_tab2, which is
     * what switchTab assumes.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * The exchange dialog most recently built by showExchangeDialog; it is replaced on each
     * opening and read by that dialog's close and confirm handlers.
     */
    public Dialog alertDialog;
    /**
     * Rule link from the latest points response; it stays null until getData succeeds, so the
     * rules label does nothing before then.
     */
    private String ruleRouteUrl;
    /**
     * Point amount of the option chosen in the exchange dialog; 0 means nothing is chosen, and the
     * confirm button refuses to submit.
     */
    int selectedPoints = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_point_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Opens the rule link through the app's link router, but only after getData has stored a
        // non-empty URL.
        tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ruleRouteUrl != null && !TextUtils.isEmpty(ruleRouteUrl)) {
                    AppLinksUtil.getlinkport(ruleRouteUrl, MyPointActivity.this);
                }
            }
        });
        //默认是第一个tab
        tv_tab1.setTypeface(Typeface.DEFAULT_BOLD);
        // Tab taps and swipes both go through switchTab, so label styling and the shown page
        // change together.
        tv_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
            }
        });
        tv_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
            }
        });
        // A swipe calls switchTab with the new position, and its setCurrentItem then targets the
        // page that is already current, so the call only restyles the labels.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts the exchange flow; the dialog appears only if the server returns at least one
        // option.
        tv_duihuan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestExchangeNodes();
            }
        });
    }

    /**
     * Loads the points summary with an empty parameter map and rebuilds the header and the earning
     * rows; it runs on every onResume, so the balance reflects exchanges made in the meantime.
     */
    private void getData() {
        HashMap<String, Object> ht = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getmyPointsIndex(ht)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    // Network failures are ignored here, so the screen keeps whatever it showed
                    // before.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String s) {
                        Gson gson = new Gson();
                        JiFenBean jiFenBean = gson.fromJson(s, JiFenBean.class);
                        // The status code is read from the response body: 200 fills the view, 401
                        // logs the user out and opens login, and any other code shows the server
                        // message.
                        if (jiFenBean.getCode() == 200) {
                            JiFenBean.DataBean dataBeans = jiFenBean.getData();
                            if (dataBeans != null) {
                                ruleRouteUrl = dataBeans.getRuleRouteUrl();
                                // String concatenation turns the value into text, so a null field
                                // shows as the word null.
                                tvJiFen.setText(dataBeans.getAvailablePoints() + "");
                                tvMark.setText(dataBeans.getExpiredMark() + "");
                                List<JiFenBean.DataBean.UserPointsConfigListBean> userPointsConfigList = dataBeans.getUserPointsConfigList();
                                // An empty list hides the rows container; when there are entries
                                // the container is cleared first, because each resume rebuilds
                                // every row.
                                if (userPointsConfigList.size() > 0) {
                                    ll_jifen.setVisibility(View.VISIBLE);
                                    ll_jifen.removeAllViews();
                                    for (int i = 0; i < userPointsConfigList.size(); i++) {
                                        // Each entry gets its own row, inflated with no parent, so
                                        // the layout params below are set by hand.
                                        LinearLayout linearLayout = (LinearLayout) View.inflate(activity, R.layout.item_mypoint_layout, null);
                                        ImageView iv = (ImageView) linearLayout.findViewById(R.id.iv);
                                        TextView tv1 = (TextView) linearLayout.findViewById(R.id.tv1);
                                        TextView tvcishu = (TextView) linearLayout.findViewById(R.id.tvcishu);
                                        TextView fx_info = (TextView) linearLayout.findViewById(R.id.fx_info);
                                        View view = linearLayout.findViewById(R.id.view);
                                        // The divider is hidden only under the last row; with
                                        // three entries, rows 0 and 1 show it and row 2 does not.
                                        if (i == userPointsConfigList.size() - 1) {
                                            view.setVisibility(View.GONE);
                                        } else {
                                            view.setVisibility(View.VISIBLE);
                                        }

                                        Glide.with(activity).load(userPointsConfigList.get(i).getIcon()).into(iv);
                                        tv1.setText(userPointsConfigList.get(i).getConfigName() + "");
                                        fx_info.setText(userPointsConfigList.get(i).getInfo() + "");
                                        // The description may mark figures between '#' signs;
                                        // setDataColorForm strips the signs and colours those
                                        // parts.
                                        String configDesc = userPointsConfigList.get(i).getConfigDesc() + "";
                                        setDataColorForm(configDesc, tvcishu);

                                        // Width fills the container, height wraps the content, and
                                        // weight 1 shares any leftover space evenly among the
                                        // rows.
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);//各个参数的比例
                                        linearLayout.setLayoutParams(layoutParams);
                                        linearLayout.setTag(i);
                                        ll_jifen.addView(linearLayout);
                                    }
                                } else {
                                    ll_jifen.setVisibility(View.GONE);
                                }
                            }
                        } else if (jiFenBean.getCode() == 401) {
                            // An expired session clears stored preferences before the login screen
                            // opens.
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                            AppUtils.goToOneLogin(MyPointActivity.this, MyPointActivity.this);
                        } else {
                            ToastUtils.showToast(jiFenBean.getMsg());
                        }
                    }

                    @Override
                    protected String setTag() {
                        // The same tag is used for all three requests on this screen; onDestroy
                        // cancels by this exact string, so changing it here means changing it
                        // there too.
                        return "取消网络请求MyPointActivity";
                    }
                });
    }

    /**
     * Fetches the exchange options with an empty parameter map: a non-empty node list opens the
     * dialog, an empty one shows a no-points toast, and null data does nothing.
     */
    private void requestExchangeNodes() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getExchangeNode(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        DuiHuanBean duiHuanBean = gson.fromJson(response, DuiHuanBean.class);
                        if (duiHuanBean.getCode() == 200) {
                            DuiHuanBean.DataBean duiHuanBeanData = duiHuanBean.getData();
                            if (duiHuanBeanData != null) {
                                List<DuiHuanBean.DataBean.NodeListBean> nodeList = duiHuanBeanData.getNodeList();
                                if (nodeList != null && nodeList.size() > 0) {
                                    showExchangeDialog(duiHuanBeanData);
                                } else {
                                    //可兑换积分成功数据为空
                                    ToastUtils.showToast("暂无积分可兑换");
                                }
                            }
                        } else if (duiHuanBean.getCode() == 401) {
                            // Unlike getData, a 401 here only clears the session and does not open
                            // the login screen.
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                        } else {
                            ToastUtils.showToast(duiHuanBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Network failures show the raw error message passed to the observer.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyPointActivity";
                    }
                });
    }

    /**
     * Posts the chosen amount as pointAmount; on code 200 the result screen receives the server's
     * mark value under the key mark, and otherwise the server message is shown.
     */
    private void submitExchange(int exchangePoints) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pointAmount", exchangePoints);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .exchangePoints(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Any network failure gets the same retry toast here, while the other two
                        // requests show the raw error.
                        ToastUtils.showToast("兑换失败，请您稍后再试");
                    }

                    @Override
                    protected void onSuccess(String s) {
                        Gson gson = new Gson();
                        ExchangeBean exchangeBean = gson.fromJson(s, ExchangeBean.class);
                        if (exchangeBean.getCode() == 200) {
                            // The result screen opens on top, and returning from it triggers
                            // onResume, which reloads the balance.
                            Intent intent = new Intent(MyPointActivity.this, DuiHuanJGActivity.class);
                            intent.putExtra("mark", exchangeBean.getData().getMark());
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(exchangeBean.getMsg());
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyPointActivity";
                    }
                });

    }

    /**
     * 初始化vp
     */
    private void initTabs() {
        tabTitles.add("观点");
        tabTitles.add("研究报告");
        tabTitles.add("7x24");
        tabFragments.add(new JiFenMXFragment());
        tabFragments.add(new DuiHuanMXFragment());
        // The adapter keeps the same two list objects this activity fills, not copies of them.
        viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
        // With the limit set to the list size, every page is kept once it has been built, so
        // switching tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(tabTitles.size());

    }


    /**
     * Marks the chosen tab: its indicator shows and its label becomes 17sp bold blue, the other
     * label becomes 15sp regular grey, and the pager moves to that page; any other position is
     * ignored.
     */
    private void switchTab(int position) {
        try {
            switch (position) {
                case 0:
                    rl1.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the hidden indicator's space, so the layout
                    // does not shift between tabs.
                    rl2.setVisibility(View.INVISIBLE);
                    tv_tab1.setTextSize(17);
                    tv_tab2.setTextSize(15);
                    tv_tab2.setTypeface(Typeface.DEFAULT);
                    tv_tab1.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_tab1.setTextColor(0xFF1B6FDB);
                    tv_tab2.setTextColor(0xFF666666);
                    viewPager.setCurrentItem(0);
                    break;
                case 1:
                    rl1.setVisibility(View.INVISIBLE);
                    rl2.setVisibility(View.VISIBLE);
                    tv_tab2.setTextSize(17);
                    tv_tab1.setTypeface(Typeface.DEFAULT);
                    tv_tab2.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_tab1.setTextSize(15);
                    tv_tab2.setTextColor(0xFF1B6FDB);
                    tv_tab1.setTextColor(0xFF666666);
                    viewPager.setCurrentItem(1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled by the shared tag after the base teardown.
        super.onDestroy();
        /*取消网络请求*/
        RxHttpUtils.cancel("取消网络请求MyPointActivity");
    }

    /**
     * The annotation covers both the back icon and the exchange label, but only the back icon is
     * acted on here.
     */
    @OnClick({R.id.iv_back, R.id.tv_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Serves pages from the fragment list by position and reads titles from the title list at the
     * same position.
     */
    public class TitleViewPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        public TitleViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list alone.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the floating window is showing, it is repositioned before the data reload.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().updateY(1, 0.85f);
            }
        }
        // Refreshes the data each time this screen returns to the front, including after the
        // exchange result screen.
        getData();
    }


    @Override
    public void intData() {
        // Builds the pager once; the data itself loads in onResume.
        initTabs();
    }


    /**
     * Builds the bottom exchange dialog: it shows the title, description and balance, lists the
     * options in a three-column grid, lets one affordable option be picked and submits it. Any
     * exception while building is printed, and the dialog may then not appear.
     */
    private void showExchangeDialog(DuiHuanBean.DataBean duiHuanBeanData) {
        try {
            // Clears any amount left from an earlier opening, so the confirm button needs a fresh
            // pick.
            selectedPoints = 0;
            if (FloatWindow.get() != null) {
                // The floating window is hidden while the dialog is up and is shown again on close
                // or on confirm.
                FloatWindow.get().hide();
            }
            View viewJiFen = getLayoutInflater().inflate(R.layout.dialog_jifen, null);
            alertDialog = DialogUtils.ShowDialog315(viewJiFen, this);
            PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) viewJiFen.findViewById(R.id.recyclerview);
            TextView tv_title = (TextView) viewJiFen.findViewById(R.id.tv_title);
            TextView tv_desc = (TextView) viewJiFen.findViewById(R.id.tv_desc);
            TextView tv_myjifen = (TextView) viewJiFen.findViewById(R.id.tv_myjifen);
            // This local label is the dialog's confirm button and, inside this method, hides the
            // activity field of the same name.
            TextView tv_duihuan = (TextView) viewJiFen.findViewById(R.id.tv_duihuan);
            ImageView iv_close_dia = (ImageView) viewJiFen.findViewById(R.id.iv_close_dia);

            tv_title.setText(duiHuanBeanData.getTitle() + "");
            tv_desc.setText(duiHuanBeanData.getDesc() + "");
            tv_myjifen.setText("我的积分：" + duiHuanBeanData.getUserPointAmount());
            final List<DuiHuanBean.DataBean.NodeListBean> nodeList = duiHuanBeanData.getNodeList();
            iv_close_dia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses only while the activity is alive and the dialog is open, then
                    // brings back the floating window hidden above.
                    if (!activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            if (FloatWindow.get() != null) {
                                if (!FloatWindow.get().isShowing()) {
                                    FloatWindow.get().show();
                                }
                            }
                        }
                    }
                }
            });
            final PointDHAdapter pointDHAdapter = new PointDHAdapter(nodeList, LayoutInflater.from(this), this);
            // GridLayoutManager extends LinearLayoutManager, so the vertical orientation applies
            // to the three-column grid.
            LinearLayoutManager mLinearLayout = new GridLayoutManager(this, 3);
            mLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
            pullToRefreshRecyclerView.setLayoutManager(mLinearLayout);
            // The option list is fixed, so pull-to-refresh and load-more stay off.
            pullToRefreshRecyclerView.setPullRefreshEnabled(false);
            pullToRefreshRecyclerView.setLoadMoreEnabled(false);
            pullToRefreshRecyclerView.setAdapter(pointDHAdapter);
            pointDHAdapter.setOnitemClickLintener(new PointDHAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    //判断哪些积分被选中。
                    int userPointAmount = duiHuanBeanData.getUserPointAmount();
                    // An option is picked only if the balance covers it. With a balance of 500 and
                    // options of 100, 300 and 1000, tapping 1000 shows the shortage toast, while
                    // tapping 300 sets selectedPoints to 300 and clears every other flag.
                    if (userPointAmount >= nodeList.get(position).getPointAmount()) {
                        boolean selected = nodeList.get(position).isSelected();
                        // Tapping the option that is already selected does nothing, so a choice
                        // can be changed but not cleared.
                        if (!selected) {
                            for (int i = 0; i < nodeList.size(); i++) {
                                if (i == position) {
                                    selectedPoints = nodeList.get(i).getPointAmount();
                                    nodeList.get(i).setSelected(true);
                                } else {
                                    nodeList.get(i).setSelected(false);
                                }
                            }
                            // Refreshes every cell so the old selection loses its mark, then
                            // styles the confirm button as active.
                            pointDHAdapter.notifyDataSetChanged();
                            tv_duihuan.setBackgroundResource(R.drawable.bacgpointji);
                            tv_duihuan.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    } else {
                        ToastUtils.showToast("积分不足，先去获取积分吧！");
                    }

                }
            });
            tv_duihuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提交兑换请求
                    if (selectedPoints > 0) {
                        //执行兑换操作
                        if (FloatWindow.get() != null) {
                            if (!FloatWindow.get().isShowing()) {
                                FloatWindow.get().show();
                            }
                        }
                        alertDialog.dismiss();
                        // The amount comes from selectedPoints, which only a pick the balance
                        // covers can set above 0; the dialog is dismissed before the request
                        // starts.
                        submitExchange(selectedPoints);
                    } else {
                        ToastUtils.showToast("请选择兑换积分");
                    }
                }
            });

            // The window is placed after show(): pinned to the bottom, with its padding removed,
            // at full width and 340dp tall, converted to pixels for this device.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);//去除边距
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = ScreenUtil.dp2Px(340, this);
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*处理特殊颜色的字符串，自动添加合适的标签变色*/
    private void setDataColorForm(String data, TextView tv) {
        try {
            // The shown text drops every '#', including an unpaired one, so the spans below must
            // use indexes into this stripped text.
            String substring = data.replace("#", "");
            SpannableString spannableString = new SpannableString(substring);
            String patternStr = "(#.+?#)";
            Pattern pattern = Pattern.compile(patternStr);
            // The matcher runs over the original string; only the index lookup below uses the
            // updated data.
            Matcher matcher = pattern.matcher(data);
            // Each lazy match is the shortest '#...#' pair. Earlier pairs have already lost their
            // '#' in data, so indexOf lands on the position in the stripped text. For 'Earn #5#
            // pts, max #20#' the shown text is 'Earn 5 pts, max 20': the first pair gives index 5
            // and a span from 5 to 6, the second gives index 16 and a span from 16 to 18. A
            // repeated pair is found at its own place for the same reason.
            while (matcher.find()) {
                String group = matcher.group(0);
                int index = data.indexOf(group);
                // The two replaceFirst calls strip the outer '#' signs from the match and keep its
                // content, so '#20#' becomes '20'.
                String realVar = group.replaceFirst("#", "");
                realVar = realVar.replaceFirst("#", "");

                // The group is quoted, so it is replaced as written, not read as a regex.
                data = data.replaceFirst(Pattern.quote(group), Matcher.quoteReplacement(realVar));

                // A size factor of 1 keeps the normal text size; the colour span paints the
                // stripped content orange.
                spannableString.setSpan(new RelativeSizeSpan(1f), index, index + realVar.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8002")), index, index + realVar.length(), 0);
            }
            // Text without markers is shown unchanged and without spans.
            tv.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
