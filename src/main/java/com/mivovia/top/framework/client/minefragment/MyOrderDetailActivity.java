/*
 * Shows the details of one order. The order id from the starting intent is sent to queryOrderId,
 * and the JSON reply is parsed with Gson into an OrderIdDetailBean whose data fills the status
 * icon, the product area, the discount rows, the totals and the payment fields. The parsed data is
 * kept in orderDetail, which the click handler later reads to copy the order number and to open a
 * bottom dialog listing the order's liveList entries. intData sends orderId, so getLayoutId, which
 * reads it, has to run first. Until a successful reply arrives, orderDetail stays null and the
 * copy and list clicks do nothing.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.Chapter;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.OrderIdDetailBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.GlideRoundTransform1;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.utils.UserRightsUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class MyOrderDetailActivity extends BaseActivity {


    /**
     * ButterKnife fills these fields from activity_my_order_detail when the activity is bound;
     * intData's callback and onViewClicked write to them and assume binding has already happened.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_stutas)
    TextView tvStutas;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_coursename)
    TextView tvCoursename;
    @BindView(R.id.tv_effecttime)
    TextView tvEffecttime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Besides showing the entry count in the multi-entry header, this view is also the click
     * target that opens the dialog with the full entry list.
     */
    @BindView(R.id.tv_buynumb)
    TextView tv_buynumb;
    @BindView(R.id.tv_buynumb2)
    TextView tv_buynumb2;
    /**
     * Holds the coupon amount row (getCouponAmountString); view_disaccount is its divider and is
     * shown or hidden together with it.
     */
    @BindView(R.id.tv_disaccount)
    TextView tvDisaccount;
    @BindView(R.id.tv_realaccount)
    TextView tvRealaccount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * Holds the activity discount row (getDiscountAmountString), paired with the divider
     * view_coupon.
     */
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.tv_ordernumb)
    TextView tvOrdernumb;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_deal_numb)
    TextView tvDealNumb;
    @BindView(R.id.tv_make_time)
    TextView tvMakeTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    /**
     * Two-entry preview used when liveList has more than one entry: rlContent1 and rlContent2 each
     * hold a cover image and a status tag image. llContent is the single-item layout used in every
     * other filled case.
     */
    @BindView(R.id.rl_toplive)
    RelativeLayout rlToplive;
    @BindView(R.id.rl_content1)
    RelativeLayout rlContent1;
    @BindView(R.id.iv_content1)
    ImageView ivContent1;
    @BindView(R.id.iv_contenttag1)
    ImageView ivContenttag1;
    @BindView(R.id.rl_content2)
    RelativeLayout rlContent2;
    @BindView(R.id.iv_content2)
    ImageView ivContent2;
    @BindView(R.id.iv_contenttag2)
    ImageView ivContenttag2;
    @BindView(R.id.view_disaccount)
    View view_disaccount;
    @BindView(R.id.view_coupon)
    View view_coupon;

    /**
     * Taken from the "orderId" intent extra; if the extra is absent it is null and the request map
     * still carries the key with a null value.
     */
    private String orderId;
    /**
     * Assigned from the first reply whose code is 200, even when its data is null; onViewClicked
     * checks it for null before using it.
     */
    private OrderIdDetailBean.DataBean orderDetail;

    @Override
    public int getLayoutId() {
        // Read here rather than in intData because intData builds its request from this field; the
        // method only has to return the layout, the extra is a side step.
        orderId = getIntent().getStringExtra("orderId");
        return R.layout.activity_my_order_detail;

    }

    /**
     * Nothing is prepared here; every view on the screen is filled only from the network reply
     * handled in intData.
     */
    @Override
    public void init(Bundle savedInstanceState) {


    }


    @Override
    public void intData() {
        // The only request parameter is the order id under the key "orderId".
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId",orderId);
        // switchSchedulers is applied so the request runs off the main thread while the callbacks,
        // which set views directly, run back on it.
        RxHttpUtils.createApi(NewAndroidApi.class).queryOrderId(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // Failures are ignored: no message is shown, the views keep their layout
                    // defaults and orderDetail stays null.
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The reply is already a String; the text is handed to Gson as is.
                        String s = response.toString();

                        try {
                            // A reply that does not match OrderIdDetailBean, or an empty reply
                            // that makes Gson return null, throws and lands in the outer catch
                            // below.
                            OrderIdDetailBean baseBean= new Gson().fromJson(s, OrderIdDetailBean.class);
                            // Only code 200 fills the screen; any other code shows the server's
                            // message as a toast and leaves the views untouched.
                            if (baseBean.getCode()==200) {
                                // Stored before the null check so the click handlers can tell
                                // whether a usable reply arrived.
                                orderDetail = baseBean.getData();
                                // Only Resources.NotFoundException, such as from getColor, is
                                // caught here; any other runtime error goes to the outer catch and
                                // leaves the rest of the screen unfilled from that point on.
                                try {
                                    if (orderDetail != null) {

                                        // Statuses 0, 1, 2, 4 and 5 all use the same text colour
                                        // and differ only by icon, with 2 and 5 sharing one icon;
                                        // 99 uses its own icon and a different colour. Any other
                                        // status keeps the icon and colour from the layout, while
                                        // the status text is still set below.
                                        if (orderDetail.getStatus() == 0) {
                                            ivStatus.setImageResource(R.mipmap.cjz);
                                            tvStutas.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        } else if (orderDetail.getStatus() == 1) {
                                            ivStatus.setImageResource(R.mipmap.guanbi1);
                                            tvStutas.setTextColor(getResources().getColor(R.color.text1B6FDB));

                                        } else if (orderDetail.getStatus() == 2) {
                                            ivStatus.setImageResource(R.mipmap.gmcg);
                                            tvStutas.setTextColor(getResources().getColor(R.color.text1B6FDB));

                                        } else if (orderDetail.getStatus() == 4) {
                                            tvStutas.setTextColor(getResources().getColor(R.color.text1B6FDB));

                                            ivStatus.setImageResource(R.mipmap.tk);
                                        } else if (orderDetail.getStatus() == 5) {
                                            tvStutas.setTextColor(getResources().getColor(R.color.text1B6FDB));

                                            ivStatus.setImageResource(R.mipmap.gmcg);
                                        }else if (orderDetail.getStatus() == 99) {
                                            ivStatus.setImageResource(R.mipmap.ky);
                                            tvStutas.setTextColor(getResources().getColor(R.color.textFF4141));

                                        }

                                        // 优惠券与活动优惠分别展示，为空时隐藏
                                        if (orderDetail.getCouponAmountString() == null || TextUtils.isEmpty(orderDetail.getCouponAmountString())) {
                                            tvDisaccount.setVisibility(View.GONE);
                                            view_disaccount.setVisibility(View.GONE);
                                        } else {
                                            tvDisaccount.setVisibility(View.VISIBLE);
                                            view_disaccount.setVisibility(View.VISIBLE);
                                            tvDisaccount.setText("优惠券：" + orderDetail.getCouponAmountString());
                                        }

                                        if (orderDetail.getDiscountAmountString() == null || TextUtils.isEmpty(orderDetail.getDiscountAmountString())) {
                                            tv_coupon.setVisibility(View.GONE);
                                            view_coupon.setVisibility(View.GONE);
                                        } else {
                                            tv_coupon.setVisibility(View.VISIBLE);
                                            view_coupon.setVisibility(View.VISIBLE);
                                            tv_coupon.setText("活动优惠："+orderDetail.getDiscountAmountString());
                                        }

                                        // Set for every status, matched or not, so the text always
                                        // reflects the server's name even when the icon stays at
                                        // its default.
                                        tvStutas.setText(orderDetail.getStatusName());
                                        // Product types 13, 15, 16 and 3 take their picture and
                                        // names from liveList instead of the order's own product
                                        // fields. A null liveList is treated like an empty one, so
                                        // the rest of the screen is still filled.
                                        if (orderDetail.getProductType() == 13 || orderDetail.getProductType() == 15 || orderDetail.getProductType() == 16 || orderDetail.getProductType() == 3) {
                                            List<OrderIdDetailBean.DataBean.LiveListBean> liveList = orderDetail.getLiveList();
                                            // With exactly one entry the single-item layout is
                                            // reused, but the cover, name and validity text come
                                            // from that entry, while the price and quantity still
                                            // come from the order itself.
                                            if (liveList != null && liveList.size() == 1) {
                                                rlToplive.setVisibility(View.GONE);
                                                llContent.setVisibility(View.VISIBLE);
                                                Glide.with(MyOrderDetailActivity.this)
                                                        .load(liveList.get(0).getAppLogoUrl())
                                                        .apply(new RequestOptions().placeholder(R.mipmap.top3)
                                                                .error(R.mipmap.top3)
                                                                .transform(new GlideRoundTransform1(MyOrderDetailActivity.this)))
                                                        .into(ivContent);
                                                tvCoursename.setText(liveList.get(0).getGoodsName());
                                                tvEffecttime.setText(liveList.get(0).getEffTimeName());

                                                /**单价*/
                                                int totalMoneyInt = CountUtil.divint(orderDetail.getUnitAmount(), 100, 0);
                                                tvPrice.setText(totalMoneyInt + "元");
                                                tvCount.setText("x" + orderDetail.getNum() + "份");

                                            } else if (liveList != null && liveList.size() > 1) {
                                                llContent.setVisibility(View.GONE);
                                                rlToplive.setVisibility(View.VISIBLE);
                                                rlContent2.setVisibility(View.VISIBLE);
                                                Glide.with(MyOrderDetailActivity.this)
                                                        .load(liveList.get(0).getAppLogoUrl())
                                                        .apply(new RequestOptions().placeholder(R.mipmap.top1)
                                                                .error(R.mipmap.top1)
                                                                .transform(new GlideRoundTransform(MyOrderDetailActivity.this)))
                                                        .into(ivContent1);
                                                Glide.with(MyOrderDetailActivity.this)
                                                        .load(liveList.get(1).getAppLogoUrl())
                                                        .apply(new RequestOptions().placeholder(R.mipmap.top1)
                                                                .error(R.mipmap.top1)
                                                                .transform(new GlideRoundTransform(MyOrderDetailActivity.this)))
                                                        .into(ivContent2);

                                                // liveSts values 1 to 4 each pick one tag image; any
                                                // other value leaves the tag as the layout has it.
                                                // The second entry below follows the same mapping.
                                                if (liveList.get(0).getLiveSts() == 1) {
                                                    ivContenttag1.setImageResource(R.mipmap.jptoplive);
                                                } else if (liveList.get(0).getLiveSts() == 2) {
                                                    ivContenttag1.setImageResource(R.mipmap.zbtoplive);
                                                } else if (liveList.get(0).getLiveSts() == 3) {
                                                    ivContenttag1.setImageResource(R.mipmap.hftoplive);
                                                } else if (liveList.get(0).getLiveSts() == 4) {
                                                    ivContenttag1.setImageResource(R.mipmap.zbbtoplive);
                                                }

                                                if (liveList.get(1).getLiveSts() == 1) {
                                                    ivContenttag2.setImageResource(R.mipmap.jptoplive);
                                                } else if (liveList.get(1).getLiveSts() == 2) {
                                                    ivContenttag2.setImageResource(R.mipmap.zbtoplive);
                                                } else if (liveList.get(1).getLiveSts() == 3) {
                                                    ivContenttag2.setImageResource(R.mipmap.hftoplive);
                                                } else if (liveList.get(1).getLiveSts() == 4) {
                                                    ivContenttag2.setImageResource(R.mipmap.zbbtoplive);
                                                }


                                                // The count comes from the list, the quantity from
                                                // the order: 5 entries and num 1 show 共计5门 and 共1份 |
                                                // .
                                                tv_buynumb.setText("共计" + liveList.size() + "门");
                                                tv_buynumb2.setText("共" + orderDetail.getNum() + "份 | ");

                                            }

                                        } else {
                                            // Every product type not listed above uses the order's
                                            // own logo, product name and expiry text in the
                                            // single-item layout.
                                            rlToplive.setVisibility(View.GONE);
                                            llContent.setVisibility(View.VISIBLE);
                                            Glide.with(MyOrderDetailActivity.this)
                                                    .load(orderDetail.getProductLogoUrl())
                                                    .apply(new RequestOptions().placeholder(R.mipmap.top3)
                                                            .error(R.mipmap.top3)
                                                            .transform(new GlideRoundTransform1(MyOrderDetailActivity.this)))
                                                    .into(ivContent);

                                            tvCoursename.setText(orderDetail.getProductName());
                                            tvEffecttime.setText(orderDetail.getExpTimeString());

                                            /**单价*/
                                            int totalMoneyInt = CountUtil.divint(orderDetail.getUnitAmount(), 100, 0);
                                            tvPrice.setText(totalMoneyInt + "元");
                                            tvCount.setText("x" + orderDetail.getNum() + "份");

                                        }


                                        int realMoney = orderDetail.getTotalAmount() - orderDetail.getCouponAmount();
                                        int realMoneyInt = CountUtil.divint(realMoney, 100, 0);
                                        // The displayed total uses totalAmount through the same
                                        // divint call as the unit price, while the paid amount and
                                        // payment method are taken from the String getters as they
                                        // come.
                                        int totalMoneyInt = CountUtil.divint(orderDetail.getTotalAmount(), 100, 0);
                                        tvTotalAmount.setText(totalMoneyInt + "元");
                                        tvRealaccount.setText("实付金额：" + orderDetail.getPayAmountString());
                                        tvPaytype.setText("付款方式：" + orderDetail.getPayCodeString());
                                        tvOrdertype.setText("订单类型：" + orderDetail.getOrderTypeName());
                                        tvOrdernumb.setText("订单编号：" + orderDetail.getOrderId());
                                        tvDealNumb.setText("交易流水号：" + orderDetail.getPayOrderId());
                                        tvMakeTime.setText("创建时间：" + orderDetail.getCreateTime());
                                        // These values are joined to their labels by string
                                        // concatenation, so a null field shows as the text null
                                        // rather than an empty value.
                                        tvPayTime.setText("付款时间：" + orderDetail.getPayTime());

                                    }
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The message goes straight to the toast; a null message from the
                                // server is passed through unchanged.
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Catches parse errors and any runtime error from filling the views;
                            // whatever was already set stays on screen and nothing is shown to the
                            // user.
                            e.printStackTrace();
                        }





                    }


                    @Override
                    protected String setTag() {
                        // Tag string handed to the library's observer for this request.
                        return "取消网络请求MyConponFragment";
                    }

                });

    }


    @OnClick({R.id.iv_back, R.id.tv_copy,R.id.tv_buynumb})
    public void onViewClicked(View view) {
        // All three clicks are bound through the OnClick annotation above, so any new clickable id
        // must be added to that list as well as to this switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // Before a successful reply there is nothing to copy, so the click does nothing
                // and shows no toast.
                if (orderDetail != null) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Concatenating with an empty string turns the order id into text whatever its
                    // type; a null id would be copied as the text null.
                    cmb.setText(""+ orderDetail.getOrderId());
                    ToastUtils.showToast("复制成功");
                }

                break;
            case R.id.tv_buynumb:
                // The dialog is built only when AppUtils.isFastClick returns true; otherwise the
                // click is dropped.
                if (AppUtils.isFastClick()) {
                    if (orderDetail != null) {
                        List<OrderIdDetailBean.DataBean.LiveListBean> liveList = orderDetail.getLiveList();
                        // A null or empty liveList means nothing is opened, even though the header
                        // label may be visible.
                        if (liveList != null && liveList.size() > 0) {
                            View view1 = getLayoutInflater().inflate(R.layout.toporderdialog_zhuanti, null);
                            PullToRefreshRecyclerView recyclerview = view1.findViewById(R.id.recyclerview);
                            TextView tvSize = view1.findViewById(R.id.tv_close_dia);
                            TextView tvrights = view1.findViewById(R.id.tv_ckquanyi);
                            // The rights button is hidden in this dialog, so the rights sheet
                            // wired up below opens only if that view is made visible again.
                            tvrights.setVisibility(View.GONE);
                            // DialogUtils.ShowDialog315 wraps view1 in a dialog; it is displayed
                            // and sized further down, after all listeners are attached.
                            Dialog dialog = DialogUtils.ShowDialog315(view1,this);

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyOrderDetailActivity.this);
                            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局，这也是默认的
                            recyclerview.setLayoutManager(linearLayoutManager);
                            //禁止下拉刷新
                            recyclerview.setPullRefreshEnabled(false);
                            //禁止加载更多
                            recyclerview.setLoadMoreEnabled(false);
                            // The adapter receives the same liveList, so it lists every entry,
                            // unlike the header that shows only the first two.
                            MyOrderBuyListAdapter myOrderBuyListAdapter = new MyOrderBuyListAdapter(liveList, getLayoutInflater(),MyOrderDetailActivity.this);
                            recyclerview.setAdapter(myOrderBuyListAdapter);
                            // Uses the list size, matching the header text, for example 共计3门 for
                            // three entries.
                            tvSize.setText("共计"+liveList.size()+"门");
                            // This view also acts as the close button, so tapping the count
                            // dismisses the dialog.
                            tvSize.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            tvrights.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The rights sheet is rebuilt on each tap, so its content
                                    // always reflects the current orderDetail.
                                    View inflateview = getLayoutInflater().inflate(R.layout.quanyi_layout, null);
                                    LinearLayout linaerlayout = inflateview.findViewById(R.id.ll);
                                    ImageView ivclose = inflateview.findViewById(R.id.iv_close);
                                    Dialog quanyidialog = DialogUtils.ShowDialog315(inflateview,MyOrderDetailActivity.this);
                                    ivclose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            quanyidialog.dismiss();
                                        }
                                    });

                                    // productRights is turned into text before parsing, so a null
                                    // value reaches UserRightsUtil.handlerText as the text null.
                                    // Each returned Chapter adds a 16sp label and a 14sp content
                                    // TextView to the ll container, in list order.
                                    List<Chapter> chapterList = UserRightsUtil.handlerText(orderDetail.getProductRights() + "");
                                    for (int i = 0; i < chapterList.size(); i++) {
                                        LinearLayout inflate1 = new LinearLayout(MyOrderDetailActivity.this);
                                        //动态添加view
                                        TextView textView = new TextView(MyOrderDetailActivity.this);
                                        textView.setTextColor(getResources().getColor(R.color.text111));
                                        textView.setTextSize(16);
                                        textView.setText(chapterList.get(i).getLabel());
                                        TextView textView1 = new TextView(MyOrderDetailActivity.this);
                                        textView1.setTextColor(getResources().getColor(R.color.text666));
                                        textView1.setTextSize(14);
                                        textView1.setText(chapterList.get(i).getContent());
                                        linaerlayout.addView(textView);
                                        linaerlayout.addView(textView1);
                                        LogUtil.e("", chapterList.get(i).getLabel() + "......" + chapterList.get(i).getContent());
                                    }


                                    // Sized after show(), once the dialog's window exists, with
                                    // the same bottom placement, full width and 530dp height as
                                    // the list dialog.
                                    quanyidialog.show();
                                    Window window = quanyidialog.getWindow();                    // 1. 得到当前界面的window对象
                                    window.setGravity(Gravity.BOTTOM);  // 2. 设置window的对齐方式
                                    window.getDecorView().setPadding(0, 0, 0, 0);          // 3. 边距
                                    WindowManager.LayoutParams lp = window.getAttributes();  // 4. 获得window宿主窗口的属性值
                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 5. 设置宿主窗口宽度
                                    lp.height = ScreenUtil.dp2Px(530, MyOrderDetailActivity.this); // 6. 设置宿主窗口高度
                                    window.setAttributes(lp);

                                }
                            });

                            // The list dialog is shown first and only then positioned: bottom
                            // gravity, no decor padding, full width and a height of 530dp
                            // converted to pixels by ScreenUtil.dp2Px.
                            dialog.show();
                            Window window = dialog.getWindow();                    // 1. 得到当前界面的window对象
                            window.setGravity(Gravity.BOTTOM);  // 2. 设置window的对齐方式
                            window.getDecorView().setPadding(0, 0, 0, 0);          // 3. 边距
                            WindowManager.LayoutParams lp = window.getAttributes();  // 4. 获得window宿主窗口的属性值
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 5. 设置宿主窗口宽度
                            lp.height = ScreenUtil.dp2Px(530, this); // 6. 设置宿主窗口高度
                            window.setAttributes(lp);
                        }
                    }
                }
        }
    }
}
