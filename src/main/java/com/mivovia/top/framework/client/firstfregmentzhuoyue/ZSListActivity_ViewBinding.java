/*
 * Looks up sixteen views of the ZSListActivity layout by id and stores each in the activity's
 * matching field; unbind later sets all of them back to null. No click listeners are attached
 * here, so unbinding only clears fields and needs no per-view state besides the activity
 * reference.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ZSListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag that rejects a second unbind call.
   */
  private ZSListActivity activity;

  @UiThread
  public ZSListActivity_ViewBinding(ZSListActivity activity) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is created.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ZSListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views, so a repeated unbind throws above instead of running twice.
    this.activity = null;
    activity.iv_bg = null;
    activity.tabLayout = null;
    activity.appbar = null;
    activity.con_title = null;
    activity.viewflipper = null;
    activity.ivBack = null;
    activity.iv_share = null;
    activity.iv_sc = null;
    activity.iv_tx = null;
    activity.tv_ac_title = null;
    activity.tv_title = null;
    activity.tv_des = null;
    activity.iv_search = null;
    activity.viewpager = null;
    activity.rl_top = null;
    activity.bottomPurchaseBar = null;
  }

  @UiThread
  public ZSListActivity_ViewBinding(ZSListActivity activity, View source) {
    // Each lookup is required, so a layout that lacks any of these ids, or holds a view of a
    // different class under one, makes construction throw.
    this.activity = activity;

    activity.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    activity.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    activity.con_title = Utils.findRequiredViewAsType(source, R.id.con_title, "field 'con_title'", ConstraintLayout.class);
    // Field and id names differ here: viewflipper is read from id in_liuyan, so renaming either
    // side must keep this pairing.
    activity.viewflipper = Utils.findRequiredViewAsType(source, R.id.in_liuyan, "field 'viewflipper'", ViewFlipper.class);
    // Unlike the back view of the ZSKongjActivity binding, this one gets no listener here.
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    activity.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    activity.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    activity.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
    activity.tv_ac_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tv_ac_title'", TextView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    activity.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    activity.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // BottomPurchaseBar is an app widget class, so the view under bottom_purchase_bar must be that
    // class or a subclass for the typed lookup to succeed.
    activity.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
  }
}
