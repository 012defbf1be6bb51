/*
 * Binds MIListActivity's layout views to the activity's fields and sends clicks on five of them
 * (back, fx, search, reload, jiejue) to the activity's onViewClicked. The constructor looks up
 * each view by id under a source view, and the library throws if a required view is missing or has
 * the wrong type. The five clickable views are also kept in this object's own fields. unbind
 * undoes all of this: it nulls every bound field in the activity, removes the five click
 * listeners, and may be called only once per binding.
 */
package com.mivovia.top.framework.client.market_insight;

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

public class MIListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MIListActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still reach them
   * to remove listeners after it has nulled the activity's fields.
   */
  private View viewIvBack;

  private View viewIvFx;

  private View viewIvSearch;

  private View viewTvReload;

  private View viewTvJiejue;

  @UiThread
  public MIListActivity_ViewBinding(MIListActivity target) {
    // Searches from the window's decor view, so every id is looked up across the activity's whole
    // view tree. The content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Because each lookup is required, the layout under
   * source must contain all of these ids or construction stops with an exception.
   */
  @UiThread
  public MIListActivity_ViewBinding(final MIListActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view. The view is found untyped first so the same
    // reference can be cast for the field, stored for unbind and given a listener.
    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method, so an error for a missing id
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
    // clicking, so a fast double tap calls onViewClicked once. Each listener passes its view along
    // so onViewClicked can tell the five apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onViewClicked'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    viewIvFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only with findRequiredViewAsType get the field assignment and no listener from
    // this class.
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.ivHb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'ivHb'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llShareBottombar = Utils.findRequiredViewAsType(source, R.id.ll_share_bottombar, "field 'llShareBottombar'", LinearLayout.class);
    target.llSharePic = Utils.findRequiredViewAsType(source, R.id.ll_share_pic, "field 'llSharePic'", LinearLayout.class);
    target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    target.tvSaveLocal = Utils.findRequiredViewAsType(source, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.tvSharePyq = Utils.findRequiredViewAsType(source, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
    target.tvShareWx = Utils.findRequiredViewAsType(source, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    // The view is checked against the class argument, not the field name: rlGongao must be a
    // LinearLayout in the layout, and tv_close and tv_close2 must be ImageViews.
    target.rlGongao = Utils.findRequiredViewAsType(source, R.id.rl_gongao, "field 'rlGongao'", LinearLayout.class);
    target.tvGgao = Utils.findRequiredViewAsType(source, R.id.tv_ggao, "field 'tvGgao'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.con_last_stu = Utils.findRequiredViewAsType(source, R.id.con_last_stu, "field 'con_last_stu'", ConstraintLayout.class);
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.lin_last_stu = Utils.findRequiredViewAsType(source, R.id.lin_last_stu, "field 'lin_last_stu'", LinearLayout.class);
    target.tv_last_content = Utils.findRequiredViewAsType(source, R.id.tv_last_content, "field 'tv_last_content'", TextView.class);
    target.tv_start_stu = Utils.findRequiredViewAsType(source, R.id.tv_start_stu, "field 'tv_start_stu'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", ImageView.class);
    target.tv_close2 = Utils.findRequiredViewAsType(source, R.id.tv_close2, "field 'tv_close2'", ImageView.class);
    target.lin_no_login = Utils.findRequiredViewAsType(source, R.id.lin_no_login, "field 'lin_no_login'", LinearLayout.class);
    target.lin_logon_bg = Utils.findRequiredViewAsType(source, R.id.lin_logon_bg, "field 'lin_logon_bg'", LinearLayout.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    // The reload and jiejue buttons share the same onViewClicked entry point as the toolbar
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    viewTvJiejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    // The layout must use the BottomPurchaseBar widget here; a plain view with this id fails the
    // type check.
    target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
  }

  /**
   * Only the first call succeeds. Any later call throws IllegalStateException instead of touching
   * an activity whose bindings are already gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MIListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the already-cleared check still trips on a
    // retry even if a later step throws.
    this.target = null;

    // After this point the activity must not read any of these fields, because every one becomes
    // null.
    target.appbar = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.ivBack = null;
    target.ivFx = null;
    target.iv0 = null;
    target.ivSearch = null;
    target.tvBarTitle = null;
    target.ivHb = null;
    target.ivQrCode = null;
    target.llShare = null;
    target.llShareBottombar = null;
    target.llSharePic = null;
    target.tvProductname = null;
    target.tvSaveLocal = null;
    target.tvShareName = null;
    target.tvSharePyq = null;
    target.tvShareWx = null;
    target.rlGongao = null;
    target.tvGgao = null;
    target.banner = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.con_last_stu = null;
    target.tv_last = null;
    target.iv_img = null;
    target.lin_last_stu = null;
    target.tv_last_content = null;
    target.tv_start_stu = null;
    target.tv_close = null;
    target.tv_close2 = null;
    target.lin_no_login = null;
    target.lin_logon_bg = null;
    target.tv_des = null;
    target.tv_login = null;
    target.llNowifi = null;
    target.tvReload = null;
    target.tvJiejue = null;
    target.llNothing = null;
    target.bottomPurchaseBar = null;

    // Listeners are removed through the views held here, because the activity's fields are already
    // null. Each anonymous listener captures the activity, so leaving one attached would keep the
    // activity reachable from its view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvFx.setOnClickListener(null);
    viewIvFx = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
  }
}
