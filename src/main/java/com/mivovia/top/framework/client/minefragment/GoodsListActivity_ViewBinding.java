/*
 * Binds the views of a GoodsListActivity layout to that activity's fields, and sends clicks on
 * sixteen of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view by resource ID under a root view and casts it to the field's type. For clickable views
 * it also keeps the view in a private field, so that unbind can later detach the listener. unbind
 * must run once, after binding, on the same instance: it nulls every activity field it set, clears
 * each stored listener, and throws if it is called a second time. Both constructors are marked for
 * the UI thread.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind. A null value here marks that
   * the bindings were already released.
   */
  private GoodsListActivity activity;

  /**
   * Each field ending in View keeps a clickable view found during binding, so that unbind can
   * remove its listener; unbind then nulls the field as well.
   */
  private View rlGongaoView;

  private View tvLeftView;

  private View tvRightView;

  private View tvCheckListView;

  private View ivBackView;

  private View tvGuijiView;

  private View tvCallView;

  private View fanhuiView;

  private View tvReloadView;

  private View tvJiejueView;

  private View fanhui1View;

  private View rlHetongView;

  private View tvPlaneditcountView;

  private View tvGuwenView;

  private View tvSharejihuaView;

  /**
   * The share view is held only here: it gets a click listener but no field on the activity.
   */
  private View tvShareView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity activity) {
    // Uses the window's decor view as the search root, so the layout holding every ID below must
    // already be set on the activity when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws instead of returning null when the ID is missing. The description
    // string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_gongao, "field 'rlGongao' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the same kind of error if the
    // type does not match.
    activity.rlGongao = Utils.castView(view, R.id.rl_gongao, "field 'rlGongao'", TextView.class);
    rlGongaoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick. Every
    // clickable view here shares onViewClicked, which receives the clicked view p0 so it can tell
    // the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference here.
    activity.tvMsMsg = Utils.findRequiredViewAsType(source, R.id.tv_ms_msg, "field 'tvMsMsg'", TextView.class);
    activity.tvMsTip = Utils.findRequiredViewAsType(source, R.id.tv_ms_tip, "field 'tvMsTip'", TextView.class);
    activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    activity.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    activity.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    activity.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvMyList = Utils.findRequiredViewAsType(source, R.id.tv_my_list, "field 'tvMyList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_list, "field 'tvCheckList' and method 'onViewClicked'");
    activity.tvCheckList = Utils.castView(view, R.id.tv_check_list, "field 'tvCheckList'", TextView.class);
    tvCheckListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvXxTip = Utils.findRequiredViewAsType(source, R.id.tv_xx_tip, "field 'tvXxTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // ivBack is cast to ImageView, unlike the TextView cast used by most clickable views in this
    // constructor.
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guiji, "field 'tvGuiji' and method 'onViewClicked'");
    activity.tvGuiji = Utils.castView(view, R.id.tv_guiji, "field 'tvGuiji'", TextView.class);
    tvGuijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // A tabLayout or viewpager of another type under these IDs fails the cast here at bind time,
    // not later at first use.
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    activity.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    activity.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    activity.llMsNearly = Utils.findRequiredViewAsType(source, R.id.ll_ms_nearly, "field 'llMsNearly'", LinearLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    activity.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    activity.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    activity.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    tvJiejueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fanhui1, "field 'fanhui1' and method 'onViewClicked'");
    activity.fanhui1 = Utils.castView(view, R.id.fanhui1, "field 'fanhui1'", ImageView.class);
    fanhui1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    activity.llBottombar = Utils.findRequiredViewAsType(source, R.id.ll_bottombar, "field 'llBottombar'", LinearLayout.class);
    activity.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // rl_hetong is bound as a LinearLayout, yet it still gets the same shared click handler as the
    // text views.
    view = Utils.findRequiredView(source, R.id.rl_hetong, "field 'rl_hetong' and method 'onViewClicked'");
    activity.rl_hetong = Utils.castView(view, R.id.rl_hetong, "field 'rl_hetong'", LinearLayout.class);
    rlHetongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv_hetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'tv_hetong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_planeditcount, "field 'tv_planeditcount' and method 'onViewClicked'");
    activity.tv_planeditcount = Utils.castView(view, R.id.tv_planeditcount, "field 'tv_planeditcount'", TextView.class);
    tvPlaneditcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guwen, "field 'tv_guwen' and method 'onViewClicked'");
    activity.tv_guwen = Utils.castView(view, R.id.tv_guwen, "field 'tv_guwen'", TextView.class);
    tvGuwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharejihua, "field 'tv_sharejihua' and method 'onViewClicked'");
    activity.tv_sharejihua = Utils.castView(view, R.id.tv_sharejihua, "field 'tv_sharejihua'", TextView.class);
    tvSharejihuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Only a listener is attached here and no activity field is assigned, which is why tvShareView
    // is this view's only reference.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity into a local before the field is cleared, so the nulling below still has
    // a target.
    GoodsListActivity activity = this.activity;
    // A null activity means unbind already ran, so calling it twice throws instead of silently
    // passing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls every view field the constructor assigned, so the activity no longer holds its views.
    // Each binding added above needs a matching line here.
    activity.rlGongao = null;
    activity.tvMsMsg = null;
    activity.tvMsTip = null;
    activity.tvTime = null;
    activity.tvDizhi = null;
    activity.tvName = null;
    activity.tvLeft = null;
    activity.tvRight = null;
    activity.tvMyList = null;
    activity.tvCheckList = null;
    activity.tvXxTip = null;
    activity.ivBack = null;
    activity.tvTitle = null;
    activity.tvGuiji = null;
    activity.tabLayout = null;
    activity.viewpager = null;
    activity.tvCall = null;
    activity.appbar = null;
    activity.coordinator = null;
    activity.llMsNearly = null;
    activity.toolbar = null;
    activity.fanhui = null;
    activity.tvReload = null;
    activity.tvJiejue = null;
    activity.llNowifi = null;
    activity.fanhui1 = null;
    activity.llNothing = null;
    activity.llBottombar = null;
    activity.swipeRefresh = null;
    activity.rl_hetong = null;
    activity.tv_hetong = null;
    activity.tv_planeditcount = null;
    activity.ll_bottom = null;
    activity.tv_guwen = null;
    activity.tv_sharejihua = null;

    // Removes each stored listener, so the anonymous listeners, which capture the activity, are no
    // longer reachable from the views.
    rlGongaoView.setOnClickListener(null);
    rlGongaoView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCheckListView.setOnClickListener(null);
    tvCheckListView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGuijiView.setOnClickListener(null);
    tvGuijiView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvJiejueView.setOnClickListener(null);
    tvJiejueView = null;
    fanhui1View.setOnClickListener(null);
    fanhui1View = null;
    rlHetongView.setOnClickListener(null);
    rlHetongView = null;
    tvPlaneditcountView.setOnClickListener(null);
    tvPlaneditcountView = null;
    tvGuwenView.setOnClickListener(null);
    tvGuwenView = null;
    tvSharejihuaView.setOnClickListener(null);
    tvSharejihuaView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
