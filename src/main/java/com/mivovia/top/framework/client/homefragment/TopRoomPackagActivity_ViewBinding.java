/*
 * Binds TopRoomPackagActivity's back button, tabs, title, pager and its no-network and empty-state
 * layouts from a source view. Clicks on iv_back, tv_jiejue and tv_reload go to
 * target.onViewClicked, which tells them apart by the clicked view. unbind nulls the activity's
 * fields and removes those three listeners.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.google.android.material.tabs.TabLayout;

public class TopRoomPackagActivity_ViewBinding implements Unbinder {
  private TopRoomPackagActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewTvJiejue;

  private View viewTvReload;

  @UiThread
  public TopRoomPackagActivity_ViewBinding(TopRoomPackagActivity target) {
    // Uses the window's decor view as the source, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopRoomPackagActivity_ViewBinding(final TopRoomPackagActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the source, so each bound
    // id must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, and each listener
    // captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_jiejue and tv_reload belong to the no-network layout and, like the back button, report to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    viewTvJiejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopRoomPackagActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer refers to the bound views.
    target.ivBack = null;
    target.tabLayout = null;
    target.tvTitle = null;
    target.tvJiejue = null;
    target.llNowifi = null;
    target.tvReload = null;
    target.llNothing = null;
    target.viewpager = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
  }
}
