/*
 * Connects LivePayOrderActivity's view fields to the views of its layout and routes taps on eight
 * of them to the activity's onViewClicked. The constructor looks up each id under a root view,
 * checks its class and stores it into the activity's field. For the clickable views it also keeps
 * the view here and attaches a debouncing listener. unbind reverses this: it clears every field it
 * set on the activity and detaches the eight listeners, and it may run only once per binding.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;

public class LivePayOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private LivePayOrderActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; the other bound views
     * need no reference here.
     */
    private View ivBackView;
    private View tvBuynumbView;
    private View tvTuichuView;
    private View btJianView;
    private View btJiaView;
    private View tvZhifuView;
    private View ivZhanKaiView;
    private View tvQuanyiView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    @UiThread
    public LivePayOrderActivity_ViewBinding(LivePayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws, with the quoted
     * description naming the field, so the layout must contain all of these ids.
     */
    @UiThread
    public LivePayOrderActivity_ViewBinding(final LivePayOrderActivity target, View source) {
        this.target = target;

        // Holds each clickable view between finding it, casting it into the activity's field and
        // keeping it for unbind.
        View view;
        // The description names both the field and the handler, so a failed lookup reports which
        // binding broke.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops further taps that arrive before the main thread has
        // finished with the current one. It passes the tapped view on so onViewClicked can tell
        // which control fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buynumb, "field 'tv_buynumb' and method 'onViewClicked'");
        target.tv_buynumb = Utils.castView(view, R.id.tv_buynumb, "field 'tv_buynumb'", TextView.class);
        tvBuynumbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
        target.tvTuichu = Utils.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", TextView.class);
        tvTuichuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that get no listener are looked up and cast in one step.
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
        target.ivContent1 = Utils.findRequiredViewAsType(source, R.id.iv_content1, "field 'ivContent1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_jian, "field 'btJian' and method 'onViewClicked'");
        target.btJian = Utils.castView(view, R.id.bt_jian, "field 'btJian'", Button.class);
        btJianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_jia, "field 'btJia' and method 'onViewClicked'");
        target.btJia = Utils.castView(view, R.id.bt_jia, "field 'btJia'", Button.class);
        btJiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tvTotalamount'", TextView.class);
        target.tvUnitAndNumb = Utils.findRequiredViewAsType(source, R.id.tv_unit_and_numb, "field 'tvUnitAndNumb'", TextView.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_couponPrice, "field 'tvCouponPrice'", TextView.class);
        target.tvCouponText = Utils.findRequiredViewAsType(source, R.id.tv_coupontext, "field 'tvCouponText'", TextView.class);
        // cbZhifubao and cbWeixin are bound as plain fields; this binding attaches no listener to
        // them and does not link their checked states.
        target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhifubao'", CheckBox.class);
        target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
        target.rlYue = Utils.findRequiredViewAsType(source, R.id.rl_yue, "field 'rlYue'", RelativeLayout.class);
        target.tvPayamount = Utils.findRequiredViewAsType(source, R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onViewClicked'");
        target.tvZhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
        tvZhifuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYuanYouJia = Utils.findRequiredViewAsType(source, R.id.tv_yuanyoujia, "field 'tvYuanYouJia'", TextView.class);
        target.tvChoseNumb = Utils.findRequiredViewAsType(source, R.id.tv_chosenumb, "field 'tvChoseNumb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_zhankai, "field 'ivZhanKai' and method 'onViewClicked'");
        target.ivZhanKai = Utils.castView(view, R.id.iv_zhankai, "field 'ivZhanKai'", ImageView.class);
        ivZhanKaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlFenshu = Utils.findRequiredViewAsType(source, R.id.rl_fenshu, "field 'rlFenshu'", RelativeLayout.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.rlAboutus = Utils.findRequiredViewAsType(source, R.id.rl_aboutus, "field 'rlAboutus'", RelativeLayout.class);
        // view1 is taken as a plain View, so only its presence is checked, not its class.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        target.tvDeBalance = Utils.findRequiredViewAsType(source, R.id.tv_de_balance, "field 'tvDeBalance'", TextView.class);
        target.llGoumaitishi = Utils.findRequiredViewAsType(source, R.id.ll_goumaitishi, "field 'llGoumaitishi'", LinearLayout.class);
        target.llMaizengtishi = Utils.findRequiredViewAsType(source, R.id.ll_maizengtishi, "field 'llMaizengtishi'", LinearLayout.class);
        target.ivContenttag = Utils.findRequiredViewAsType(source, R.id.iv_contenttag, "field 'ivContenttag'", ImageView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.ivContenttag1 = Utils.findRequiredViewAsType(source, R.id.iv_contenttag1, "field 'ivContenttag1'", ImageView.class);
        target.rlContent1 = Utils.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
        target.tvPage_title = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPage_title'", TextView.class);
        target.llOnecourese = Utils.findRequiredViewAsType(source, R.id.ll_onecourese, "field 'llOnecourese'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUnitamount = Utils.findRequiredViewAsType(source, R.id.tv_unitamount, "field 'tvUnitamount'", TextView.class);
        // tvQuanyi is the eighth and last clickable view; like the others it is stored in its own
        // field here so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_quanyi, "field 'tvQuanyi' and method 'onViewClicked'");
        target.tvQuanyi = Utils.castView(view, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
        tvQuanyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last lookup expects the app's RoundedCornersImageView; an ordinary ImageView at this
        // id would fail the class check.
        target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", RoundedCornersImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivePayOrderActivity target = this.target;
        // A second call finds target already null and throws, so the owner must call unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding drops its own reference to the activity, and
        // any later call is refused.
        this.target = null;

        // Nulling every field set in the constructor stops the activity from holding the view tree
        // after unbind; code in the activity that reads these fields afterward gets null.
        target.ivBack = null;
        target.tvZhanghao = null;
        target.tv_buynumb = null;
        target.tvTuichu = null;
        target.ivContent = null;
        target.ivContent1 = null;
        target.btJian = null;
        target.tvNumb = null;
        target.btJia = null;
        target.tvTotalamount = null;
        target.tvUnitAndNumb = null;
        target.tvCouponPrice = null;
        target.tvCouponText = null;
        target.cbZhifubao = null;
        target.cbWeixin = null;
        target.rlYue = null;
        target.tvPayamount = null;
        target.tvZhifu = null;
        target.tvYuanYouJia = null;
        target.tvChoseNumb = null;
        target.ivZhanKai = null;
        target.rlFenshu = null;
        target.tvBalance = null;
        target.rl = null;
        target.rlAboutus = null;
        target.view1 = null;
        target.rlAlipay = null;
        target.rlWechat = null;
        target.tvDeBalance = null;
        target.llGoumaitishi = null;
        target.llMaizengtishi = null;
        target.ivContenttag = null;
        target.rlContent = null;
        target.ivContenttag1 = null;
        target.rlContent1 = null;
        target.tvPage_title = null;
        target.llOnecourese = null;
        target.tvTitle = null;
        target.tvUnitamount = null;
        target.tvQuanyi = null;
        target.iv_guide = null;

        // Removing each listener breaks the path from a still-referenced view, through the
        // anonymous listener, back to the activity it captured as target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBuynumbView.setOnClickListener(null);
        tvBuynumbView = null;
        tvTuichuView.setOnClickListener(null);
        tvTuichuView = null;
        btJianView.setOnClickListener(null);
        btJianView = null;
        btJiaView.setOnClickListener(null);
        btJiaView = null;
        tvZhifuView.setOnClickListener(null);
        tvZhifuView = null;
        ivZhanKaiView.setOnClickListener(null);
        ivZhanKaiView = null;
        tvQuanyiView.setOnClickListener(null);
        tvQuanyiView = null;
    }
}
