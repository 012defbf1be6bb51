/*
 * Shows the invite summary screen. On load it requests the user's invite counts, fills four header
 * labels from the response and keeps the response for later taps. The rules label and the two
 * count blocks each open a route URL from that response and do nothing until a successful response
 * has arrived. The body is a ViewPager holding a single InvitementFragment. The request is tagged
 * so onDestroy can cancel it by the same string, and a floating window is shown again on each
 * resume.
 */
package com.mivovia.top.framework.client.invitement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.InviteUserCountBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InvitementActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_yaoqing_count)
    TextView tvYaoqingCount;
    @BindView(R.id.tv_yaoqing)
    TextView tvYaoqing;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.tv_yixiang_count)
    TextView tvYixiangCount;
    @BindView(R.id.tv_yixiang)
    TextView tvYixiang;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_yixiang)
    LinearLayout llYixiang;
    @BindView(R.id.new_find_pager)
    NoScrollViewPager viewPager;
    /**
     * Parallel lists: the fragment at an index is titled by the string at the same index.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Null until getData gets a code-200 response carrying data. Each click handler checks it
     * before reading a route URL.
     */
    private InviteUserCountBean.DataBean inviteUserData;
    /**
     * Read from the intent extra, with 0 when the extra is absent.
     */
    private int stageStatus;

    @Override
    public void init(Bundle savedInstanceState) {
        stageStatus = getIntent().getIntExtra("stageStatus", 0);

        // All three callbacks are empty, so page changes trigger nothing here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All three header handlers follow the same guard: with no data yet, or with an empty URL,
        // the tap is ignored.
        tvGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteUserData != null) {

                    String ruleRouteUrl = inviteUserData.getRuleRouteUrl();
                    if (ruleRouteUrl != null && !TextUtils.isEmpty(ruleRouteUrl)) {
                        AppLinksUtil.getlinkport(ruleRouteUrl, InvitementActivity.this);
                    }


                }
            }
        });

        llInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteUserData != null) {
                    String inviteRouteUrl = inviteUserData.getInviteRouteUrl();
                    if (inviteRouteUrl != null && !TextUtils.isEmpty(inviteRouteUrl)) {
                        AppLinksUtil.getlinkport(inviteRouteUrl, InvitementActivity.this);
                    }


                }
            }
        });

        llYixiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteUserData != null) {
                    String respRouteUrl = inviteUserData.getRespRouteUrl();
                    if (respRouteUrl != null && !TextUtils.isEmpty(respRouteUrl)) {
                        AppLinksUtil.getlinkport(respRouteUrl, InvitementActivity.this);
                    }
                }
            }
        });

    }

    @Override
    public void intData() {
        // getData only starts the request. The pager is set up right away, without waiting for the
        // response.
        getData();
        setupViewPager();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This tag must match the string returned by setTag in getData, or the request is not
        // cancelled.
        RxHttpUtils.cancel("取消网络请求MyPointActivity");
    }

    /**
     * getCount follows fragmentList, so titleList needs at least as many entries for getPageTitle
     * to work.
     */
    public class TitleViewPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragmentList;
        ArrayList<String> titleList;


        public TitleViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, ArrayList<String> titleList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public int getCount() {

            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {

            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    /**
     * Appends to the field lists, so a second call would add another page. With the single page
     * added here, the offscreen limit comes out as 1.
     */
    private void setupViewPager() {

        titles.add("");
        fragments.add(new InvitementFragment());


        viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(titles.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FloatWindow.get() is checked for null first. If it exists, the window is shown again and
        // repositioned on every resume.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);

        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is wired through @OnClick, so the id check just confirms that case.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * The request sends an empty parameter map, and Transformer.switchSchedulers is given the
     * activity's loading_dialog.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getInviteUserIndex(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    // Errors are dropped silently: no toast, and inviteUserData keeps its previous
                    // value.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String t) {
                        // The body arrives as a raw string and is parsed here with Gson. Code 200
                        // means success, and any other code shows the server's msg as a toast.
                        InviteUserCountBean inviteUserCountBean = new Gson().fromJson(t, InviteUserCountBean.class);
                        if (inviteUserCountBean.getCode() == 200) {
                            inviteUserData = inviteUserCountBean.getData();
                            if (inviteUserData != null) {
                                // The "" + prefix turns numbers into text and turns null names
                                // into "null".
                                tvYaoqingCount.setText("" + inviteUserData.getInviteUserCount());
                                tvYaoqing.setText("" + inviteUserData.getInviteName());
                                tvYixiangCount.setText("" + inviteUserData.getRespUserCount());
                                tvYixiang.setText("" + inviteUserData.getRespName());
                            }
                        } else {
                            ToastUtils.showToast(inviteUserCountBean.getMsg());
                        }

                    }


                    @Override
                    protected String setTag() {
                        // Must stay equal to the string passed to RxHttpUtils.cancel in onDestroy.
                        return "取消网络请求MyPointActivity";
                    }
                });
    }

    // Text wrapped in #...# is shown without the markers and highlighted in orange.
    private void setDataColorForm(String desc, TextView tv) {
        // Unlike the adapter's version, the text always becomes a SpannableString, even with no #
        // in it. On an exception the TextView is left unchanged.
        try {

            String substring = desc.replace("#", "");
            SpannableString spannableString = new SpannableString(substring);
            String RegexStr = "(#.+?#)";
            Pattern pattern = Pattern.compile(RegexStr);
            Matcher matcher = pattern.matcher(desc);
            // Offsets come from indexOf on desc after earlier segments are unwrapped, so they line
            // up with the stripped text. For "a #b# c #d#", the spans land at 2..3 and 6..7 of "a
            // b c d".
            while (matcher.find()) {
                String var = matcher.group(0);
                int index = desc.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                // A relative size of 1.0 keeps the highlighted text at its normal size, so only
                // the orange color changes how it looks.
                spannableString.setSpan(new RelativeSizeSpan(1.0f), index, index + realVar.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8002")), index, index + realVar.length(), 0);

            }
            tv.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getLayoutId() {
        // Besides returning the layout, this call sets up ImmersionBar status-bar handling each
        // time it runs.
        ImmersionBar.with(this).init();
        return R.layout.activity_invitement_layout;
    }
}
