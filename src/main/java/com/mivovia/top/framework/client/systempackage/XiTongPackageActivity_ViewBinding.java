/*
 * Looks up twenty views of XiTongPackageActivity's layout and stores each in the matching activity
 * field, with no click bindings. unbind() sets every field back to null. Each lookup throws if the
 * id is absent or the view is not of the requested class, so the layout must carry all these ids.
 * The binding lasts from construction until a single unbind() call, after which the activity's
 * fields are null.
 */
package com.mivovia.top.framework.client.systempackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.google.android.material.appbar.AppBarLayout;

public class XiTongPackageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(). The null check in unbind() relies on this.
   */
  private XiTongPackageActivity target;

  @UiThread
  public XiTongPackageActivity_ViewBinding(XiTongPackageActivity target) {
    // Binds against the whole window content through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiTongPackageActivity_ViewBinding(XiTongPackageActivity target, View source) {
    this.target = target;

    // The tabLayout field is requested as a RecyclerView, so the view with this id must be a
    // RecyclerView.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_yixue = Utils.findRequiredViewAsType(source, R.id.tv_yixue, "field 'tv_yixue'", TextView.class);
    // The progress bar, like every field here, only gets its reference set. No progress value is
    // set in this binding.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.in_zs = Utils.findRequiredViewAsType(source, R.id.in_zs, "field 'in_zs'", ConstraintLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_ac_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tv_ac_title'", TextView.class);
    target.tv_maizeng_badge = Utils.findRequiredViewAsType(source, R.id.tv_maizeng_badge, "field 'tv_maizeng_badge'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // The id in_liuyan fills the viewflipper field, and that view must be a ViewFlipper.
    target.viewflipper = Utils.findRequiredViewAsType(source, R.id.in_liuyan, "field 'viewflipper'", ViewFlipper.class);
    target.con_title = Utils.findRequiredViewAsType(source, R.id.con_title, "field 'con_title'", ConstraintLayout.class);
    target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiTongPackageActivity target = this.target;
    // Throws on a repeated call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared, since this binding attached no listeners.
    target.tabLayout = null;
    target.viewpager = null;
    target.iv_head = null;
    target.iv_bg = null;
    target.tv_title = null;
    target.tv_des = null;
    target.tv_yixue = null;
    target.progress_bar = null;
    target.iv_sc = null;
    target.appbar = null;
    target.in_zs = null;
    target.iv_share = null;
    target.ivBack = null;
    target.tv_ac_title = null;
    target.tv_maizeng_badge = null;
    target.iv_search = null;
    target.tv_more = null;
    target.viewflipper = null;
    target.con_title = null;
    target.bottomPurchaseBar = null;
  }
}
