/*
 * Connects NewTopLiveListActivity's view fields to its layout and sends taps on five of them to
 * onViewClicked. Those fields include toolbar, banner, tab and pager views, share-panel views and
 * a login prompt. The constructor finds each id under a root view, checks its class and writes it
 * into the activity. The five clickable views are also kept here with a debouncing listener
 * attached. unbind, allowed once, clears every field it set and detaches those five listeners.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class NewTopLiveListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which also marks the binding as used.
     */
    private NewTopLiveListActivity target;

    /**
     * References to the five clickable views exist only so unbind can detach their listeners.
     */
    private View ivBackView;
    private View ivSearchView;
    private View ivFxView;
    private View tvReloadView;
    private View tvJiejueView;

    /**
     * Looks ids up under the window's decor view, which finds them only after the activity's
     * content view is set.
     */
    @UiThread
    public NewTopLiveListActivity_ViewBinding(NewTopLiveListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws with its quoted field description if the id is missing or the view is not
     * of the expected class, so every id below must be in the layout.
     */
    @UiThread
    public NewTopLiveListActivity_ViewBinding(final NewTopLiveListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Taps that arrive before the previous one has been handled are dropped. The tapped view
        // is passed on so the single onViewClicked handler can tell the controls apart by the
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onViewClicked'");
        target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
        ivFxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toolbar is the AndroidX appcompat Toolbar and the pager is the AndroidX ViewPager; a
        // layout using other classes at these ids fails the class check.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
        target.tvGgao = Utils.findRequiredViewAsType(source, R.id.tv_ggao, "field 'tvGgao'", TextView.class);
        target.rlGongao = Utils.findRequiredViewAsType(source, R.id.rl_gongao, "field 'rlGongao'", LinearLayout.class);
        // Banner comes from the com.youth.banner library; the collapsing toolbar, tabs and app bar
        // are Material components.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // tvReload and tvJiejue are the last two clickable views; they share the onViewClicked
        // handler with the three clickable views above.
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        tvReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
        target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
        tvJiejueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the end of the constructor, views are only looked up and stored; none gets
        // a click listener from this binding.
        target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
        target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
        target.ivHb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'ivHb'", ImageView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
        target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
        target.llSharePic = Utils.findRequiredViewAsType(source, R.id.ll_share_pic, "field 'llSharePic'", LinearLayout.class);
        target.tvSaveLocal = Utils.findRequiredViewAsType(source, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
        target.tvShareWx = Utils.findRequiredViewAsType(source, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
        target.tvSharePyq = Utils.findRequiredViewAsType(source, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
        // bottomPurchaseBar must be the app's BottomPurchaseBar widget class.
        target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
        target.llShareBottombar = Utils.findRequiredViewAsType(source, R.id.ll_share_bottombar, "field 'llShareBottombar'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.lin_no_login = Utils.findRequiredViewAsType(source, R.id.lin_no_login, "field 'lin_no_login'", LinearLayout.class);
        target.lin_logon_bg = Utils.findRequiredViewAsType(source, R.id.lin_logon_bg, "field 'lin_logon_bg'", LinearLayout.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
        // tv_close2 is checked as an ImageView, so the layout must hold an ImageView at that id.
        target.tv_close2 = Utils.findRequiredViewAsType(source, R.id.tv_close2, "field 'tv_close2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTopLiveListActivity target = this.target;
        // A repeated call finds target already null and throws instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its references to the view tree; reads of
        // these fields after unbind see null.
        target.ivBack = null;
        target.tvBarTitle = null;
        target.ivSearch = null;
        target.ivFx = null;
        target.toolbar = null;
        target.iv0 = null;
        target.tvGgao = null;
        target.rlGongao = null;
        target.banner = null;
        target.collapsingToolbar = null;
        target.tabLayout = null;
        target.appbar = null;
        target.viewpager = null;
        target.tvReload = null;
        target.tvJiejue = null;
        target.llNowifi = null;
        target.llNothing = null;
        target.ivHb = null;
        target.ivQrCode = null;
        target.tvShareName = null;
        target.tvProductname = null;
        target.llSharePic = null;
        target.tvSaveLocal = null;
        target.tvShareWx = null;
        target.tvSharePyq = null;
        target.bottomPurchaseBar = null;
        target.llShareBottombar = null;
        target.llShare = null;
        target.lin_no_login = null;
        target.lin_logon_bg = null;
        target.tv_des = null;
        target.tv_login = null;
        target.tv_close2 = null;

        // Detaching the listeners removes the remaining links from the views to the activity
        // through the captured target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivFxView.setOnClickListener(null);
        ivFxView = null;
        tvReloadView.setOnClickListener(null);
        tvReloadView = null;
        tvJiejueView.setOnClickListener(null);
        tvJiejueView = null;
    }
}
