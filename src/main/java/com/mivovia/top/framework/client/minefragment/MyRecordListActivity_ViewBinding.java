/*
 * Connects MyRecordListActivity's annotated fields to views found under a root view, and routes
 * back-button clicks to onViewClicked. unbind clears each of these links and may run only once per
 * binding. iv_rightrow and tv_global are not bound here; the activity looks those views up itself
 * in init.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class MyRecordListActivity_ViewBinding implements Unbinder {
  private MyRecordListActivity target;

  private View viewIvBack;

  @UiThread
  public MyRecordListActivity_ViewBinding(MyRecordListActivity target) {
    // With no explicit root, the activity window's decor view is searched, since it contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecordListActivity_ViewBinding(final MyRecordListActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up as a plain view first, so that one reference can serve both the
    // field cast and the click listener. The description string names the field and method that
    // need this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still detach the listener after the field itself has been cleared.
    viewIvBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_userimg = Utils.findRequiredViewAsType(source, R.id.iv_userimg, "field 'iv_userimg'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecordListActivity target = this.target;
    // A second unbind finds target already null and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBarTitle = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.viewpager = null;
    target.iv_userimg = null;
    target.tv_username = null;
    target.tv_userphone = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
