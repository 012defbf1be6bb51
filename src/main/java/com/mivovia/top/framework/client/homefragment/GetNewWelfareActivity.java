/*
 * Shows the exchange offers for one welfare id and sends the user to payment for the offer they
 * pick. The screen reads `welfareId` from its intent in `init`, and `intData` then fetches the
 * offer list. The reply fills the tips text, button text and banner, plus a swipeable pager of
 * prices with one indicator dot per price. The pager listener keeps the dots and `currentPosition`
 * in step with the visible page, and the buy paths use that index to start `PayOrderActivity`.
 * EventBus is registered in `onStart` and unregistered in `onDestroy`; while registered, a
 * `RefreshEvent` shows the exchange-success popup.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GoBoughtEvent;
import com.mivovia.top.framework.client.bean.HuanGouBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GetNewWelfareActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hg)
    TextView tvHg;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_buyinfo)
    ImageView ivBuyinfo;
    @BindView(R.id.ll_pos_hg)
    LinearLayout llPosHg;
    @BindView(R.id.ll_indicate)
    LinearLayout llIndicate;
    @BindView(R.id.ll)
    LinearLayout ll;
    private View dialogView;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index into `priceList` of the page the pager last selected. It is set only by
     * `onPageSelected`, so it stays 0 until the user swipes, and both buy paths read it.
     */
    private int currentPosition = 0;
    /**
     * Holds the offers from the latest reply. It backs the pager adapter and decides how many dots
     * are drawn.
     */
    private List<HuanGouBean.Data.PriceList> priceList = new ArrayList<>();
    /**
     * `priceId` and `orderType` come from the reply and are passed unchanged to
     * `PayOrderActivity`.
     */
    private int priceId;
    private int orderType;
    /**
     * URL of the success popup image. It stays null until a reply arrives, so a `RefreshEvent`
     * received before then shows nothing.
     */
    private String exchangeSuccessImg;
    /**
     * Taken from the intent in `init`, which must run before `getData` sends it as the request
     * parameter.
     */
    private int welfareId;

    private String titleText;
    private String subtitleText;
    private String contentText;
    private String tagText;
    /**
     * Posts `welfareId` to the exchange list endpoint and parses the string reply with Gson into
     * `HuanGouBean`. Only code 200 with non-null data updates the screen. Any other code shows the
     * server's message, null data does nothing, and any exception while handling the reply shows a
     * fixed load-failure toast.
     */
    private void getData() {
        HashMap<String, Integer> param = new HashMap<>();
        param.put("welfareId",welfareId);
        RxHttpUtils.createApi(AndroidApi.class).exchangeProductList(param)
                .compose(Transformer.<String>switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast("网络好像已经断开");
            }
            @Override
            protected void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    HuanGouBean huanGouBean = gson.fromJson(response, HuanGouBean.class);
                    if (huanGouBean.getCode()==200) {
                        HuanGouBean.Data data = huanGouBean.getData();
                        if (data!=null) {

                            // The list is emptied first so that it holds only this reply's entries
                            // before the adapter is built from it.
                            priceList.clear();
                            tvTips.setText(data.getMark()+"");
                            priceId = data.getPriceId();
                            orderType = data.getOrderType();
                            exchangeSuccessImg = data.getExchangeSuccessPopImg();
                            tvHg.setText(data.getBtnText()+"");
                            AppUtils.LoadInterImage1(GetNewWelfareActivity.this, data.getBannerImg(),ivInfo,0);
                            List<HuanGouBean.Data.PriceList> priceList1 = data.getPriceList();
                            // A null price list from the server throws here; the catch below
                            // shows a message and the pager is never set up.
                            priceList.addAll(priceList1);
                            if (priceList.size() > 0) {
                                NetPagerAdapter netPagerAdapter = new NetPagerAdapter(priceList, GetNewWelfareActivity.this);
                                viewpager.setAdapter(netPagerAdapter);
                                viewpager.setPageTransformer(true, new RotationPageTransformer());
                                // The offscreen limit equals the page count, so every page stays
                                // alive. For example, with 3 prices, 3 pages are kept on each
                                // side, and no page is recreated while swiping.
                                viewpager.setOffscreenPageLimit(priceList.size());
                                // Adds one dot per price to `llIndicate`, with the first dot
                                // selected to match page 0. Sizes are raw pixels: 20x20 with 10 px
                                // on each side, so 3 dots take 120 px.
                                for (int i = 0; i < priceList.size(); i++) {
                                    ImageView dot = new ImageView(GetNewWelfareActivity.this);
                                    dot.setImageResource(R.drawable.select_round);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                                    params.leftMargin = 10;
                                    params.rightMargin = 10;
                                    dot.setLayoutParams(params);
                                    if (i == 0) {
                                        dot.setSelected(true);
                                    } else {
                                        dot.setSelected(false);
                                    }
                                    llIndicate.addView(dot);
                                }
                            }
                        }
                    }else{
                        ToastUtils.showToast(huanGouBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("数据加载失败");
                }
            }
            @Override
            protected String setTag() {
                // This tag must match the string passed to `RxHttpUtils.cancel` in `onDestroy`, or
                // a pending request is not cancelled when the screen closes.
                return "取消网络请求GetNewWelfareActivity";
            }
        });
    }

    /**
     * Shows a leave-confirmation dialog. "No" closes the dialog and finishes the screen. "Yes"
     * opens payment for the current page with the same extras as the `tv_hg` button, and this
     * screen stays open.
     */
    public void goBack(){
        if (priceList!=null) {
            AlertDialog alertDialog = new AlertDialog.Builder(GetNewWelfareActivity.this).create();
            View leaveDialog = getLayoutInflater().inflate(R.layout.dialog_weilingqu_layout, null);
            TextView tv_no = leaveDialog.findViewById(R.id.tv_no);
            TextView tv_yes = leaveDialog.findViewById(R.id.tv_yes);
            TextView titles = leaveDialog.findViewById(R.id.tv_dia_title);
            TextView content = leaveDialog.findViewById(R.id.tv_dia_content);
            tv_yes.setText("换购");
            titles.setText("要放弃换购专属课程包吗？");
            content.setText("多个课程包任你选择，突破认知，提升技能就差最后一步啦~");
            alertDialog.setView(leaveDialog);
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    finish();
                }
            });
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    int productId = priceList.get(currentPosition).getProductId();
                    Intent intent1 = new Intent(GetNewWelfareActivity.this, PayOrderActivity.class);
                    intent1.putExtra("productId", productId);
                    intent1.putExtra("priceId", priceId);
                    intent1.putExtra("orderType", orderType);
                    // The "tag" extra is added only when a `FloatWindow` instance exists and is
                    // currently showing.
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        intent1.putExtra("tag", "hide");
                    }
                    startActivity(intent1);
                }
            });
            alertDialog.show();
        }else {
            finish();
        }
    }



    @Override
    public void init(Bundle savedInstanceState) {
        // Falls back to 0 when the caller did not put a `welfareId` extra.
        welfareId = getIntent().getIntExtra("welfareId", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // `onPageScrolled` moves the dot highlight and `onPageSelected` records the index for
        // buying. Both use positions in `priceList`.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                try {
                    // highlight the indicator dot of the page being shown
                    if (priceList != null && priceList.size() > 0) {
                        for (int j = 0; j < priceList.size(); j++) {
                            // The dot children are assumed to sit in `llIndicate` in the same
                            // order as `priceList`. The surrounding try only logs a failure, such
                            // as a missing or non-ImageView child.
                            ImageView imageView = (ImageView) llIndicate.getChildAt(j);
                            // `position` is the leftmost visible page. When swiping from page 0 to
                            // 1 it stays 0 until the scroll settles. When swiping from 1 back to 0
                            // it becomes 0 at once, so the dot moves early in that direction.
                            if (position == j) {
                                imageView.setSelected(true);
                            } else {
                                imageView.setSelected(false);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Logs the back action with code 15 and finishes directly, with no leave dialog.
        AppUtils.actionLog("换购页按返回","",15);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_new_welfare;
    }

    @Override
    public void intData() {
        getData();
    }

    /**
     * Handles both the back icon and the exchange button. Each one logs an action with code 15
     * before acting.
     */
    @OnClick({R.id.iv_back, R.id.tv_hg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppUtils.actionLog("换购页按返回","",15);
                finish();
                break;
            case R.id.tv_hg:
                AppUtils.actionLog("换购页按换购","",15);
                // Unlike goBack, this does nothing if the price list did not load.
                if (currentPosition >= priceList.size()) {
                    break;
                }
                int productId = priceList.get(currentPosition).getProductId();
                Intent intent = new Intent(GetNewWelfareActivity.this, PayOrderActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("priceId", priceId);
                intent.putExtra("orderType", orderType);
                if (FloatWindow.get()!=null && FloatWindow.get().isShowing()) {
                    intent.putExtra("tag", "hide");
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged in `getData`. Unregistering pairs with the registration in
        // `onStart`.
        RxHttpUtils.cancel("取消网络请求GetNewWelfareActivity");
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (exchangeSuccessImg != null) {
            if (!TextUtils.isEmpty(exchangeSuccessImg)) {
                View view = getLayoutInflater().inflate(R.layout.dialog_chengg_layout, null);
                ImageView quxuexi1 = view.findViewById(R.id.quxuexi);
                // While loading, or if the load fails, the popup shows the `top1` image.
                Glide.with(GetNewWelfareActivity.this).load(exchangeSuccessImg).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)).into(quxuexi1);
                AlertDialog alertDialog = DialogUtils.ShowDialog315(view, GetNewWelfareActivity.this);
                quxuexi1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        finish();
                        // Posting after `finish()` still reaches subscribers, because `finish`
                        // only schedules the close.
                        EventBus.getDefault().post(new GoBoughtEvent());
                    }
                });
                alertDialog.show();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // `onStart` runs every time the screen comes back to the front. EventBus throws when an
        // already-registered subscriber registers again, so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
