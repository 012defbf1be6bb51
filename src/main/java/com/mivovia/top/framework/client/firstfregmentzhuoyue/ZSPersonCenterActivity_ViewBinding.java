/*
 * Binds ZSPersonCenterActivity's annotated view fields to views found in a given root, and routes
 * clicks on three of them to onViewClicked. Each required lookup fails at bind time if its id is
 * missing or of the wrong type. The three clickable views are kept in fields so unbind can remove
 * their listeners, and unbind also nulls every target field.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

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
import com.google.android.material.tabs.TabLayout;

public class ZSPersonCenterActivity_ViewBinding implements Unbinder {
  private ZSPersonCenterActivity target;

  private View ivBackView;

  private View tvTianjiaView;

  private View llTjView;

  @UiThread
  public ZSPersonCenterActivity_ViewBinding(ZSPersonCenterActivity target) {
    // Uses the activity's decor view as the search root, so every id in its layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZSPersonCenterActivity_ViewBinding(final ZSPersonCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, which
    // reduces duplicate TiJiaoActivity launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tianjia, "field 'tv_tianjia' and method 'onViewClicked'");
    target.tv_tianjia = Utils.castView(view, R.id.tv_tianjia, "field 'tv_tianjia'", TextView.class);
    tvTianjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tj, "field 'll_tj' and method 'onViewClicked'");
    target.ll_tj = Utils.castView(view, R.id.ll_tj, "field 'll_tj'", LinearLayout.class);
    llTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZSPersonCenterActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tv_tianjia = null;
    target.ll_tj = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTianjiaView.setOnClickListener(null);
    tvTianjiaView = null;
    llTjView.setOnClickListener(null);
    llTjView = null;
  }
}
