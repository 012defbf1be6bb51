/*
 * Looks up the views of a SystemPackageListActivity layout, stores them in the activity's fields,
 * and routes taps on five of them to the activity's onViewClicked; unbind later undoes all of it.
 * The constructor searches a source view, by default the window's decor view, and each required
 * lookup throws if its id is missing or the view has another type. The five clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners after the
 * activity's fields are nulled. unbind may run only once per binding, and a second call throws.
 */
package com.mivovia.top.framework.client.systempackage;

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

/**
 * The target field doubles as the bound state: it is non-null from construction until unbind and
 * null afterwards.
 */
public class SystemPackageListActivity_ViewBinding implements Unbinder {
  private SystemPackageListActivity target;

  /**
   * Each view* field holds one clickable view so unbind can remove its listener without the
   * activity's field, which unbind clears first.
   */
  private View viewIvBack;

  private View viewIvSearch;

  private View viewIvFx;

  private View viewTvReload;

  private View viewTvJiejue;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set or
   * the first required lookup throws.
   */
  @UiThread
  public SystemPackageListActivity_ViewBinding(SystemPackageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted strings only label the exception thrown when an id is absent or has the wrong type;
   * they do not change what gets bound.
   */
  @UiThread
  public SystemPackageListActivity_ViewBinding(final SystemPackageListActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so one View reference can be cast for the
    // activity field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread runs the re-enable it posts, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same handler with the tapped view, so onViewClicked
        // must tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onViewClicked'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    viewIvFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only assign fields; none of these views gets a listener from this
    // binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    target.tvGgao = Utils.findRequiredViewAsType(source, R.id.tv_ggao, "field 'tvGgao'", TextView.class);
    target.rlGongao = Utils.findRequiredViewAsType(source, R.id.rl_gongao, "field 'rlGongao'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    viewTvJiejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // BottomPurchaseBar is the app's own widget; the lookup casts to it, so the layout must
    // declare that type or a subclass.
    target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
    target.llShareBottombar = Utils.findRequiredViewAsType(source, R.id.ll_share_bottombar, "field 'llShareBottombar'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.lin_no_login = Utils.findRequiredViewAsType(source, R.id.lin_no_login, "field 'lin_no_login'", LinearLayout.class);
    target.lin_logon_bg = Utils.findRequiredViewAsType(source, R.id.lin_logon_bg, "field 'lin_logon_bg'", LinearLayout.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_close2 = Utils.findRequiredViewAsType(source, R.id.tv_close2, "field 'tv_close2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before anything else is what makes a
    // repeated unbind throw at the check instead of clearing twice.
    SystemPackageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each activity field drops the activity's references into the view tree.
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

    // Listener removal comes last and uses the stored views, since the activity fields pointing at
    // them were just nulled.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvFx.setOnClickListener(null);
    viewIvFx = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
  }
}
