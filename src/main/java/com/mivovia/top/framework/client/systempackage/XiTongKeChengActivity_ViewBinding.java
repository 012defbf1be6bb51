/*
 * Binds the views of XiTongKeChengActivity's layout into the activity's fields and routes clicks
 * on eight of them to the activity's single onViewClicked(View) handler. That handler must tell
 * the views apart by the view passed in. Lookups go through ButterKnife's Utils, which throw if an
 * id is absent or the view has another class, so the layout must contain every id used here. The
 * eight clickable views are also kept in this object so unbind() can detach their listeners.
 * unbind() then clears the activity's fields and may run only once.
 */
package com.mivovia.top.framework.client.systempackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

public class XiTongKeChengActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private XiTongKeChengActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind() can still reach
   * them after it has nulled those fields.
   */
  private View viewLlFenxiang;

  private View viewLlShoucang;

  private View viewLlMaizeng;

  private View viewRlSearch;

  private View viewFanhui;

  private View viewTvJiejue;

  private View viewTvReload;

  private View viewIvWzdl;

  @UiThread
  public XiTongKeChengActivity_ViewBinding(XiTongKeChengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiTongKeChengActivity_ViewBinding(final XiTongKeChengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // missing. castView then checks the class as a separate step. Views with a click binding take
    // these two steps, while plain fields use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
    target.llFenxiang = Utils.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    viewLlFenxiang = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick. Every clickable view here shares onViewClicked(v), so the handler must branch on
    // v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    viewLlShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fields from here to banner have no click binding; they are only looked up and cast.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_maizeng, "field 'llMaizeng' and method 'onViewClicked'");
    target.llMaizeng = Utils.castView(view, R.id.ll_maizeng, "field 'llMaizeng'", RelativeLayout.class);
    viewLlMaizeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search row is one of the eight click sources. Its icon and text, bound just below, are
    // plain fields.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.searchTextview = Utils.findRequiredViewAsType(source, R.id.search_textview, "field 'searchTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From servise to llNowifi, each field is a type-checked lookup with no listener.
    target.servise = Utils.findRequiredViewAsType(source, R.id.servise, "field 'servise'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    viewTvJiejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Id iv_wzdl fills field tvWzdl, cast to ImageView. Error messages name the field as written.
    view = Utils.findRequiredView(source, R.id.iv_wzdl, "field 'tvWzdl' and method 'onViewClicked'");
    target.tvWzdl = Utils.castView(view, R.id.iv_wzdl, "field 'tvWzdl'", ImageView.class);
    viewIvWzdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three fields are plain lookups. tv_maizeng_badge and iv_maizeng_icon keep the
    // snake-case field names used on the activity.
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    target.tv_maizeng_badge = Utils.findRequiredViewAsType(source, R.id.tv_maizeng_badge, "field 'tv_maizeng_badge'", TextView.class);
    target.iv_maizeng_icon = Utils.findRequiredViewAsType(source, R.id.iv_maizeng_icon, "field 'iv_maizeng_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiTongKeChengActivity target = this.target;
    // A second call throws here instead of passing silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on any further unbind() call fails at the check above.
    this.target = null;

    // Nulling the activity's view fields drops its hold on the view tree. Activity code that runs
    // after unbind() will find these fields null.
    target.llFenxiang = null;
    target.llShoucang = null;
    target.appbar = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.coordinator = null;
    target.banner = null;
    target.llMaizeng = null;
    target.rlSearch = null;
    target.ivSearch = null;
    target.searchTextview = null;
    target.fanhui = null;
    target.servise = null;
    target.toolbar = null;
    target.bottomPurchaseBar = null;
    target.llNowifi = null;
    target.tvJiejue = null;
    target.tvShoucang = null;
    target.ivShoucang = null;
    target.tvReload = null;
    target.tvWzdl = null;
    target.rlGuide = null;
    target.tv_maizeng_badge = null;
    target.iv_maizeng_icon = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity, from
    // the view. The stored view references are then cleared as well.
    viewLlFenxiang.setOnClickListener(null);
    viewLlFenxiang = null;
    viewLlShoucang.setOnClickListener(null);
    viewLlShoucang = null;
    viewLlMaizeng.setOnClickListener(null);
    viewLlMaizeng = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewIvWzdl.setOnClickListener(null);
    viewIvWzdl = null;
  }
}
