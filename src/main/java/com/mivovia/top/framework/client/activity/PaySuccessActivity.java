/*
 * Shows the screen after a purchase succeeds. It reads the order details from the launching
 * Intent, builds the success message, a preview of the purchased courses and an optional guide
 * banner, and lets the user continue to another page. getLayoutId copies the Intent extras into
 * fields, init builds the views from those fields, and onViewClicked uses the same fields to
 * choose a deep link before the screen closes. The continue button closes the screen through
 * finishHandler after a 200 ms delay, and onDestroy drops any close message still pending. init
 * also posts a RefreshEvent on the EventBus that carries productType.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GaoduanLiveListBean;
import com.mivovia.top.framework.client.bean.PayBean;
import com.mivovia.top.framework.client.toplivepackage.TopBuySucListAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {
    /**
     * 商品名和价格
     */
    private String productName;
    private String amount;
    private int orderId;
    private String expTime;
    private String product;
    private int productType;
    private int orderType;
    /**
     * Holds a PayBean.DataBean.GuideBean as JSON. When this is null or empty, init does not touch
     * iv_guide, so the banner keeps the visibility set in the layout.
     */
    private String guideBeanJson;
    private String nextRouteUrl;
    private String fromClass;
    private String origin;
    /**
     * The size of this list picks the preview in init. A size of 1 shows the single-course card,
     * more than 1 shows two thumbnails plus a count, and null or empty hides rl1.
     */
    private List<GaoduanLiveListBean> liveList;
    private boolean pendingFlag = false;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_gotoplayactivity)
    TextView tvGotoplayactivity;
    @BindView(R.id.tv_timelimit)
    TextView tvTimelimit;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_contenttag)
    ImageView ivContenttag;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_contenttag1)
    ImageView ivContenttag1;
    @BindView(R.id.rl_content1)
    RelativeLayout rlContent1;
    @BindView(R.id.iv_content1)
    ImageView ivContent1;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_buynumb)
    TextView tvBuynumb;
    @BindView(R.id.ll_onecourese)
    RelativeLayout llOnecourese;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_unitamount)
    TextView tvUnitamount;
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    String tag;
    /**
     * Message what 0 closes the activity. onViewClicked sends it with a delay and onDestroy
     * removes it. The default Handler constructor binds to the Looper of the thread that creates
     * the activity.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        // Every field that init and onViewClicked read is filled here from the launching Intent.
        // init assumes these values are already set.
        productName = getIntent().getStringExtra("productName");
        amount = getIntent().getStringExtra("amount");
        orderId = getIntent().getIntExtra("orderId", 0);
        expTime = getIntent().getStringExtra("ExpTime");
        product = getIntent().getStringExtra("product");
        productType = getIntent().getIntExtra("productType", 0);
        // A missing int extra defaults to 0. Zero matches neither orderType 17 nor productType 4
        // or 19, so such an order gets the generic course texts in init.
        orderType = getIntent().getIntExtra("orderType", 0);
        guideBeanJson = getIntent().getStringExtra("guideBean");
        nextRouteUrl = getIntent().getStringExtra("nextRouteUrl");
        fromClass = getIntent().getStringExtra("fromClass");
        origin = getIntent().getStringExtra("origin");
        liveList = (List<GaoduanLiveListBean>) getIntent().getSerializableExtra("liveList");
        return R.layout.activity_pay_success;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Subscribers receive the purchased productType before any view is filled. This happens
        // whether or not the guide and preview sections are shown.
        EventBus.getDefault().post(new RefreshEvent(productType));

        if (guideBeanJson != null && guideBeanJson.length() > 0) {
            Gson gson = new Gson();
            // The banner appears only when the parsed guide has a non-empty image URL. Otherwise
            // iv_guide is set to GONE. A click routes through AppLinksUtil only when guideRouteUrl
            // is not null.
            final PayBean.DataBean.GuideBean guide = gson.fromJson(guideBeanJson, PayBean.DataBean.GuideBean.class);
            if (guide != null && guide.getGuideImgUrl() != null && guide.getGuideImgUrl().length() > 0) {
                iv_guide.setVisibility(View.VISIBLE);
                AppUtils.LoadIntenetImage(this, guide.getGuideImgUrl(), iv_guide);
                iv_guide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (guide.getGuideRouteUrl() != null) {
                            AppLinksUtil.getlinkport(guide.getGuideRouteUrl(), PaySuccessActivity.this);
                        }
                    }
                });
            } else {
                iv_guide.setVisibility(View.GONE);
            }
        }


        if (liveList != null && liveList.size() > 0) {
            rl1.setVisibility(View.VISIBLE);
            if (liveList.size() == 1) {
                tvTimelimit.setVisibility(View.VISIBLE);
                // The span indices are tied to this exact text. Characters 2 to 13 are
                // “学课”->“已购课程”, quotes included, and index 14 (中) is excluded. If you edit the
                // text, recount the indices.
                SpannableString ss = new SpannableString("可到“学课”->“已购课程”中查看");
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_location.setText(ss);
                Glide.with(this).load(liveList.get(0).getAppLogoUrl()).apply(new RequestOptions().transform(new GlideRoundTransform(this))).into(ivContent);
                rlContent1.setVisibility(View.GONE);
                llOnecourese.setVisibility(View.VISIBLE);
                tvBuynumb.setVisibility(View.GONE);
                tvTitle.setText(liveList.get(0).getGoodsName() + "");
                // The null check is there because tvUnitamount is the only bound view guarded
                // before use in init.
                if (tvUnitamount != null) tvUnitamount.setText("学习有效期至：" + expTime);
            } else if (liveList.size() > 1) {
                tvTimelimit.setVisibility(View.INVISIBLE);
                String allMsg = "学习有效期至：" + expTime;
                SpannableString ss1 = new SpannableString(allMsg);
                // The colour starts where expTime begins in the message. "学习有效期至：" is 7 characters
                // long, so with expTime "X" the span covers index 7 to 8 and only the date is
                // coloured.
                ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), allMsg.indexOf(expTime), allMsg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTimelimit.setText(ss1);

                SpannableString ss2 = new SpannableString("可到“学课”->“已购课程”中查看");
                ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_location.setText(ss2);
                rlContent1.setVisibility(View.VISIBLE);
                tvBuynumb.setVisibility(View.VISIBLE);
                llOnecourese.setVisibility(View.GONE);
                Glide.with(this).load(liveList.get(0).getAppLogoUrl()).apply(new RequestOptions().transform(new GlideRoundTransform(this))).into(ivContent);
                // Index 1 is always present here because this branch runs only when the list has
                // more than one item. Only the first two logos are shown, and the full list is
                // available through tvBuynumb.
                Glide.with(this).load(liveList.get(1).getAppLogoUrl()).apply(new RequestOptions().transform(new GlideRoundTransform(this))).into(ivContent1);
            }
            tvBuynumb.setText("共计" + liveList.size() + "个专题");
            tvBuynumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog opens only when AppUtils.isFastClick() returns true and the list
                    // is still non-empty. Each tap that passes inflates a new view, a new adapter
                    // over liveList and a new dialog.
                    if (AppUtils.isFastClick() && liveList != null && liveList.size() > 0) {
                        View dialogViewdaliverRemark = getLayoutInflater().inflate(R.layout.toppaydialog_zhuanti, null);
                        PullToRefreshRecyclerView recyclerview = dialogViewdaliverRemark.findViewById(R.id.recyclerview);
                        TextView tv_close_dia = dialogViewdaliverRemark.findViewById(R.id.tv_close_dia);
                        final Dialog dialog = DialogUtils.ShowDialog315(dialogViewdaliverRemark, PaySuccessActivity.this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(PaySuccessActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerview.setLayoutManager(layoutManager);
                        recyclerview.setPullRefreshEnabled(false);
                        recyclerview.setLoadMoreEnabled(false);
                        recyclerview.setAdapter(new TopBuySucListAdapter(liveList, getLayoutInflater(), PaySuccessActivity.this));
                        tv_close_dia.setText("共计" + liveList.size() + "个专题");
                        tv_close_dia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The window attributes are changed after show(). The dialog is anchored
                        // to the bottom, has no decor padding, spans the full width and is 530 dp
                        // tall, converted to pixels for this activity.
                        dialog.show();
                        Window window = dialog.getWindow();
                        //设置对话框显示在底部
                        window.setGravity(Gravity.BOTTOM);
                        //去掉窗口内边距
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attributes.height = ScreenUtil.dp2Px(530f, PaySuccessActivity.this);
                        window.setAttributes(attributes);
                    }
                }
            });
        } else {
            rl1.setVisibility(View.GONE);
        }
        // This block runs after the liveList block, so the texts it sets on tvTimelimit and
        // tv_location replace any set above. The visibility changes made above are kept. orderType
        // 17 is checked before productType, so an order of type 17 gets the screen-casting texts
        // whatever its productType.
        if (orderType == 17) {
            String allMsg = "投屏有效期至" + expTime;
            SpannableString ss1 = new SpannableString(allMsg);
            // expTime must not be null here. Concatenation turns null into "null", but
            // indexOf(null) throws a NullPointerException. The same holds for the productType 19
            // branch and the default branch.
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), allMsg.indexOf(expTime), allMsg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTimelimit.setText(ss1);

            SpannableString ss2 = new SpannableString("可到“我的”->“我的投屏”中查看");
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_location.setText(ss2);
            tvGotoplayactivity.setText("去投屏");
        } else if (productType == 4) {
            // The productType 4 message has no coloured span and does not use expTime, so only
            // productName is needed.
            String allMsg = "《" + productName + "》" + "开通成功";
            tvTimelimit.setText(allMsg);
            SpannableString ss2 = new SpannableString("可到“我的”->“线下面授班专属空间”中查看");
            // The span 2 to 19 covers “我的”->“线下面授班专属空间”, both pairs of quotes included. The
            // productType 19 text is the same length and uses the same indices.
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_location.setText(ss2);
            tvGotoplayactivity.setText("返回专属空间");
        } else if (productType == 19) {
            String allMsg = "《" + productName + "》" + "学习有效期至" + expTime;
            SpannableString ss1 = new SpannableString(allMsg);
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), allMsg.indexOf(expTime), allMsg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTimelimit.setText(ss1);

            SpannableString ss2 = new SpannableString("可到“专题短视频列表”->“我的视频”中查看");
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_location.setText(ss2);
            tvGotoplayactivity.setText("返回继续观看");
        } else {
            String allMsg = "《" + productName + "》" + "学习有效期至" + expTime;
            SpannableString ss1 = new SpannableString(allMsg);
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), allMsg.indexOf(expTime), allMsg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTimelimit.setText(ss1);

            SpannableString ss2 = new SpannableString("可到“学课”->“已购课程”中查看");
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 2, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_location.setText(ss2);
            tvGotoplayactivity.setText("返回课程播放页");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 0 prevents a delayed close after the activity is already destroyed. The
        // field is then set to null, so it cannot be used again.
        if (finishHandler != null) {
            finishHandler.removeMessages(0);
            finishHandler = null;
        }

    }

    @Override
    public void intData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads tag again on each resume. The value is stored in the field but is not used
        // elsewhere in this class.
        tag = getIntent().getStringExtra("tag");

        // If the floating window is visible, it is hidden while this screen is in front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_gotoplayactivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gotoplayactivity:
                if (AppUtils.isFastClick()) {
                    Map<String, Object> maps1 = new HashMap<String, Object>();
                    maps1.put("type", "self");
                    maps1.put("product", product);
                    // Each accepted tap on the continue button sends the Results_Return analytics
                    // event, with type "self" and the product extra, before any routing.
                    MobclickAgent.onEventObject(activity, "Results_Return", maps1);
                    // A recovery flow with a non-empty nextRouteUrl always routes back to that
                    // URL. In every other flow, routing happens only for screen-casting orders
                    // (orderType 17).
                    if ("recovery".equals(origin) && nextRouteUrl != null && nextRouteUrl.length() > 0) {
                        //返回回收的来源页
                        AppLinksUtil.getlinkport(nextRouteUrl, this);
                    } else {
                        //普通跳转，需要有条件限制
                        if (orderType == 17) {
                            // The null check runs before equals, so a missing fromClass counts as
                            // not coming from MainPlayerActivity. Such orders follow nextRouteUrl
                            // when it is non-empty. Orders from the player page only close this
                            // screen.
                            if (fromClass == null || !fromClass.equals("MainPlayerActivity")) {
                                //不是从播放页过来的，才跳转到回流链接
                                if (nextRouteUrl != null && nextRouteUrl.length() > 0) {
                                    AppLinksUtil.getlinkport(nextRouteUrl, this);
                                }
                            }
                        }
                    }

                    // The close is scheduled whether or not a link was opened. It runs 200 ms
                    // after the routing call instead of calling finish() right away.
                    finishHandler.sendEmptyMessageDelayed(0, 200);
                }
                break;
            case R.id.iv_back:
                // The back button closes this screen.
                finish();
                break;
        }
    }
}
