/*
 * Wires XueXiPlanActivity's layout into the activity. The constructor finds 35 views by id under a
 * root view, type-checks each one and stores it in the matching activity field. For 16 of them it
 * also attaches a debouncing click listener that forwards the clicked view to the activity's
 * single onViewClicked method. Each clickable view is also kept in a private field, so unbind can
 * clear all 35 activity fields, remove the 16 listeners and drop its own references. The binding
 * must be created after the content view exists, and unbind may run at most once.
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

public class XueXiPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private XueXiPlanActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor so that unbind can
   * detach its listener; views bound without a listener get no such field.
   */
  private View viewTvJiejue;

  private View viewTvReload;

  private View viewFanhui;

  private View viewTvGuiji;

  private View viewTvSharejihua;

  private View viewFanhui1;

  private View viewRlHetong;

  private View viewRlGongao;

  private View viewIvBack;

  private View viewTvName;

  private View viewTvLeft;

  private View viewTvRight;

  private View viewTvCheckList;

  private View viewTvPlaneditcount;

  private View viewTvGuwen;

  private View viewTvCall;

  @UiThread
  public XueXiPlanActivity_ViewBinding(XueXiPlanActivity target) {
    // Starts lookups at the window's decor view, so every id below must already exist in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueXiPlanActivity_ViewBinding(final XueXiPlanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in four steps: find it, cast it into the activity field, keep
    // it in a private field, then set its listener.
    View view;
    // Lookup and type check in one call; a missing id or a wrong widget type throws instead of
    // leaving the field null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and onViewClicked, so a failure message points to the
    // binding that needs this id.
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    // Checks the already-found view against TextView; the same object is kept untyped in
    // viewTvJiejue for unbind.
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    viewTvJiejue = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 16 listeners call this same method with the clicked view, so onViewClicked must tell
        // them apart by the view or its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    // fanhui is checked as an ImageView, unlike the text views around it.
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guiji, "field 'tvGuiji' and method 'onViewClicked'");
    target.tvGuiji = Utils.castView(view, R.id.tv_guiji, "field 'tvGuiji'", TextView.class);
    viewTvGuiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llNothing gets no listener; only ids whose description names onViewClicked are made
    // clickable.
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sharejihua, "field 'tv_sharejihua' and method 'onViewClicked'");
    target.tv_sharejihua = Utils.castView(view, R.id.tv_sharejihua, "field 'tv_sharejihua'", TextView.class);
    viewTvSharejihua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui1, "field 'fanhui1' and method 'onViewClicked'");
    // fanhui1 has its own id, field and stored view, separate from fanhui, though both forward to
    // the same method.
    target.fanhui1 = Utils.castView(view, R.id.fanhui1, "field 'fanhui1'", ImageView.class);
    viewFanhui1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_hetong is only stored, while the click is taken by rl_hetong just below.
    target.tv_hetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'tv_hetong'", TextView.class);
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_hetong, "field 'rl_hetong' and method 'onViewClicked'");
    // rl_hetong is checked as a LinearLayout, so the layout must use that type under this id.
    target.rl_hetong = Utils.castView(view, R.id.rl_hetong, "field 'rl_hetong'", LinearLayout.class);
    viewRlHetong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gongao, "field 'rlGongao' and method 'onViewClicked'");
    // rlGongao is checked as a TextView, so changing that widget's type in the layout breaks this
    // cast.
    target.rlGongao = Utils.castView(view, R.id.rl_gongao, "field 'rlGongao'", TextView.class);
    viewRlGongao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // swipeRefresh is bound without any listener; this class attaches click listeners only.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.llBottombar = Utils.findRequiredViewAsType(source, R.id.ll_bottombar, "field 'llBottombar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // ivBack, like the other clickable views, is held both in the activity field and in
    // viewIvBack.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups are independent of one another, so their order has no effect except that the
    // first missing id is the one reported.
    target.llMsNearly = Utils.findRequiredViewAsType(source, R.id.ll_ms_nearly, "field 'llMsNearly'", LinearLayout.class);
    target.tvMsTip = Utils.findRequiredViewAsType(source, R.id.tv_ms_tip, "field 'tvMsTip'", TextView.class);
    target.tvMsMsg = Utils.findRequiredViewAsType(source, R.id.tv_ms_msg, "field 'tvMsMsg'", TextView.class);
    target.tvXxTip = Utils.findRequiredViewAsType(source, R.id.tv_xx_tip, "field 'tvXxTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_list, "field 'tvCheckList' and method 'onViewClicked'");
    target.tvCheckList = Utils.castView(view, R.id.tv_check_list, "field 'tvCheckList'", TextView.class);
    viewTvCheckList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_planeditcount, "field 'tv_planeditcount' and method 'onViewClicked'");
    target.tv_planeditcount = Utils.castView(view, R.id.tv_planeditcount, "field 'tv_planeditcount'", TextView.class);
    viewTvPlaneditcount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guwen, "field 'tv_guwen' and method 'onViewClicked'");
    target.tv_guwen = Utils.castView(view, R.id.tv_guwen, "field 'tv_guwen'", TextView.class);
    viewTvGuwen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; once it returns, all 35 fields are set and all 16 listeners are attached.
    target.tvMyList = Utils.findRequiredViewAsType(source, R.id.tv_my_list, "field 'tvMyList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the cleanup runs.
    XueXiPlanActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the views stay in the hierarchy and keep their listeners
    // until the block below.
    target.tabLayout = null;
    target.viewpager = null;
    target.toolbar = null;
    target.tvJiejue = null;
    target.tvReload = null;
    target.fanhui = null;
    target.tvGuiji = null;
    target.llNothing = null;
    target.tv_sharejihua = null;
    target.fanhui1 = null;
    target.tv_hetong = null;
    target.llNowifi = null;
    target.rl_hetong = null;
    target.rlGongao = null;
    target.coordinator = null;
    target.appbar = null;
    target.swipeRefresh = null;
    target.llBottombar = null;
    target.ivBack = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDizhi = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llMsNearly = null;
    target.tvMsTip = null;
    target.tvMsMsg = null;
    target.tvXxTip = null;
    target.tvCheckList = null;
    target.tv_planeditcount = null;
    target.tvTitle = null;
    target.ll_bottom = null;
    target.tv_guwen = null;
    target.tvCall = null;
    target.tvMyList = null;

    // Each of these stored views is non-null here, because the constructor either set all 16 or
    // threw. Removing a listener drops the captured target from that view, and then the stored
    // view reference is cleared as well.
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewTvGuiji.setOnClickListener(null);
    viewTvGuiji = null;
    viewTvSharejihua.setOnClickListener(null);
    viewTvSharejihua = null;
    viewFanhui1.setOnClickListener(null);
    viewFanhui1 = null;
    viewRlHetong.setOnClickListener(null);
    viewRlHetong = null;
    viewRlGongao.setOnClickListener(null);
    viewRlGongao = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvCheckList.setOnClickListener(null);
    viewTvCheckList = null;
    viewTvPlaneditcount.setOnClickListener(null);
    viewTvPlaneditcount = null;
    viewTvGuwen.setOnClickListener(null);
    viewTvGuwen = null;
    viewTvCall.setOnClickListener(null);
    // From here on the binding holds no reference to the activity or its views.
    viewTvCall = null;
  }
}
