/*
 * Looks up views in the activity's window and assigns them to fields of TopLiveListActivity1. Five
 * of these views also get a debounced click listener that forwards to target.onViewClicked. Each
 * constructor does all the binding at once. unbind then nulls every field, detaches those five
 * listeners and can succeed only once, because the cleared target makes a second call throw.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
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

/**
 * Implements Unbinder so the owning activity can release the bindings with one unbind call.
 */
public class TopLiveListActivity1_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value means the bindings were already cleared.
     */
    private TopLiveListActivity1 target;

    /**
     * The five clickable views are kept here so unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View ivBackView;
    private View ivSearchView;
    private View ivFxView;
    private View tvReloadView;
    private View tvJiejueView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set or
     * the required lookups fail.
     */
    @UiThread
    public TopLiveListActivity1_ViewBinding(TopLiveListActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopLiveListActivity1_ViewBinding(final TopLiveListActivity1 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, using the description string in its
        // message. castView then checks the view type before the field is set.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked
        // view, and onViewClicked can tell the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onViewClicked'");
        target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
        ivFxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These required lookups throw if a view is missing or of another type, so the layout must
        // contain every id bound below.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
        target.tvGgao = Utils.findRequiredViewAsType(source, R.id.tv_ggao, "field 'tvGgao'", TextView.class);
        target.rlGongao = Utils.findRequiredViewAsType(source, R.id.rl_gongao, "field 'rlGongao'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The reload and tv_jiejue views follow the same find, cast, store and listen steps as the
        // header buttons.
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        tvReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
        target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
        tvJiejueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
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
        // Binds the custom purchase bar by its own class, so the view in the layout must be that
        // type.
        target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
        target.llShareBottombar = Utils.findRequiredViewAsType(source, R.id.ll_share_bottombar, "field 'llShareBottombar'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        // The fields from here on keep underscore names, and their descriptions match those names
        // exactly.
        target.lin_no_login = Utils.findRequiredViewAsType(source, R.id.lin_no_login, "field 'lin_no_login'", LinearLayout.class);
        target.lin_logon_bg = Utils.findRequiredViewAsType(source, R.id.lin_logon_bg, "field 'lin_logon_bg'", LinearLayout.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
        target.tv_close2 = Utils.findRequiredViewAsType(source, R.id.tv_close2, "field 'tv_close2'", ImageView.class);
        target.lin_last_stu = Utils.findRequiredViewAsType(source, R.id.lin_last_stu, "field 'lin_last_stu'", LinearLayout.class);
        target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", ImageView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
        target.tv_last_content = Utils.findRequiredViewAsType(source, R.id.tv_last_content, "field 'tv_last_content'", TextView.class);
        target.tv_start_stu = Utils.findRequiredViewAsType(source, R.id.tv_start_stu, "field 'tv_start_stu'", TextView.class);
        target.con_last_stu = Utils.findRequiredViewAsType(source, R.id.con_last_stu, "field 'con_last_stu'", ConstraintLayout.class);
    }

    /**
     * Marked CallSuper so any subclass that overrides unbind must still call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied locally and the field nulled before anything is cleared. A second
        // call then finds null and throws instead of clearing twice.
        TopLiveListActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled so the activity holds no view
        // references after unbinding.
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
        target.lin_last_stu = null;
        target.tv_close = null;
        target.iv_img = null;
        target.tv_last = null;
        target.tv_last_content = null;
        target.tv_start_stu = null;
        target.con_last_stu = null;

        // Each listener is removed before its reference is dropped, so no view keeps a listener
        // that points back at the activity.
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
