/*
 * Connects the views of XueXiBangListActivity's layout to the activity's fields. The constructor
 * finds each of 16 views by id under a root view, checks its widget type and assigns it to the
 * matching field. unbind sets the same fields back to null. No click listeners are attached, so
 * the only state kept here is the target reference. The binding must be created after the
 * activity's content is set, and unbind may run at most once.
 */
package com.mivovia.top.framework.client.minefragment;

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

public class XueXiBangListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private XueXiBangListActivity target;

  @UiThread
  public XueXiBangListActivity_ViewBinding(XueXiBangListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueXiBangListActivity_ViewBinding(XueXiBangListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so no field is left
    // silently null.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_ac_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tv_ac_title'", TextView.class);
    target.con_title = Utils.findRequiredViewAsType(source, R.id.con_title, "field 'con_title'", ConstraintLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // The field name differs from the id: viewflipper is bound to R.id.in_liuyan.
    target.viewflipper = Utils.findRequiredViewAsType(source, R.id.in_liuyan, "field 'viewflipper'", ViewFlipper.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The type check is against BottomPurchaseBar, so the layout must place that custom view under
    // this id.
    target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueXiBangListActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity even while the
    // fields are being reset.
    this.target = null;

    target.appbar = null;
    target.iv_bg = null;
    target.tv_title = null;
    target.tv_des = null;
    target.tv_ac_title = null;
    target.con_title = null;
    target.iv_search = null;
    target.iv_sc = null;
    target.iv_share = null;
    target.ivBack = null;
    target.iv_tx = null;
    target.rl_top = null;
    target.viewflipper = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.bottomPurchaseBar = null;
  }
}
