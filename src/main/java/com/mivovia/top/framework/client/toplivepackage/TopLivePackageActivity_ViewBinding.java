/*
 * Looks up nineteen views of TopLivePackageActivity's layout and assigns them to the activity's
 * fields, with no click bindings. unbind() sets every field back to null and can run only once.
 * Every lookup throws when the id is absent or the view is not of the requested class, so the
 * layout must contain all of them. That includes iv_poster as a RoundedCornersImageView and
 * in_liuyan as a ViewFlipper.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class TopLivePackageActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which unbind() checks.
   */
  private TopLivePackageActivity target;

  @UiThread
  public TopLivePackageActivity_ViewBinding(TopLivePackageActivity target) {
    // Uses the decor view as the root, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopLivePackageActivity_ViewBinding(TopLivePackageActivity target, View source) {
    this.target = target;

    target.tv_ac_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tv_ac_title'", TextView.class);
    target.in_zs = Utils.findRequiredViewAsType(source, R.id.in_zs, "field 'in_zs'", ConstraintLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.con_title = Utils.findRequiredViewAsType(source, R.id.con_title, "field 'con_title'", ConstraintLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // The view must be a RoundedCornersImageView, or the cast check throws.
    target.iv_poster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'iv_poster'", RoundedCornersImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_yixue = Utils.findRequiredViewAsType(source, R.id.tv_yixue, "field 'tv_yixue'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_maizeng_badge = Utils.findRequiredViewAsType(source, R.id.tv_maizeng_badge, "field 'tv_maizeng_badge'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Bound as a RecyclerView alongside the TabLayout above. This binding only stores both
    // references.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id in_liuyan fills the viewflipper field.
    target.viewflipper = Utils.findRequiredViewAsType(source, R.id.in_liuyan, "field 'viewflipper'", ViewFlipper.class);
    target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLivePackageActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared, since no listeners were attached.
    target.tv_ac_title = null;
    target.in_zs = null;
    target.progress_bar = null;
    target.tv_des = null;
    target.con_title = null;
    target.iv_bg = null;
    target.iv_poster = null;
    target.iv_search = null;
    target.iv_sc = null;
    target.iv_share = null;
    target.tv_title = null;
    target.tv_yixue = null;
    target.ivBack = null;
    target.tv_maizeng_badge = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.viewflipper = null;
    target.bottomPurchaseBar = null;
    target.appbar = null;
  }
}
