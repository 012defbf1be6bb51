/*
 * Copies views of YunYingPackageActivity, found by id, into its fields and later clears them. The
 * one-argument constructor searches from the window's decor view, and the two-argument one looks
 * up and casts each required view. unbind nulls every field and can succeed once per binding. A
 * missing id or a wrong view type makes the constructor throw, with the field named in the
 * message.
 */
package com.mivovia.top.framework.client.systempackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Holds the activity only between construction and unbind; a null reference marks that the
 * bindings are already cleared.
 */
public class YunYingPackageActivity_ViewBinding implements Unbinder {
  private YunYingPackageActivity activity;

  @UiThread
  public YunYingPackageActivity_ViewBinding(YunYingPackageActivity activity) {
    // Delegates with the decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public YunYingPackageActivity_ViewBinding(YunYingPackageActivity activity, View source) {
    this.activity = activity;

    // The quoted text is used only in the error message when the view is missing or has another
    // type.
    activity.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    activity.in_zs = Utils.findRequiredViewAsType(source, R.id.in_zs, "field 'in_zs'", ConstraintLayout.class);
    activity.tv_maizeng_badge = Utils.findRequiredViewAsType(source, R.id.tv_maizeng_badge, "field 'tv_maizeng_badge'", TextView.class);
    activity.tv_yixue = Utils.findRequiredViewAsType(source, R.id.tv_yixue, "field 'tv_yixue'", TextView.class);
    activity.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // Here the field name viewflipper differs from the id in_liuyan, so renaming either one means
    // updating this line.
    activity.viewflipper = Utils.findRequiredViewAsType(source, R.id.in_liuyan, "field 'viewflipper'", ViewFlipper.class);
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    activity.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    activity.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    activity.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    activity.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    activity.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    activity.re_yunying = Utils.findRequiredViewAsType(source, R.id.re_yunying, "field 're_yunying'", RecyclerView.class);
    activity.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
    activity.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", RoundedCornersImageView.class);
    activity.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    activity.tv_ac_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tv_ac_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunYingPackageActivity activity = this.activity;
    // A second call throws because the first one set the activity reference to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // From here every bound field is set to null, dropping the activity's references to these
    // views.
    activity.iv_bg = null;
    activity.in_zs = null;
    activity.tv_maizeng_badge = null;
    activity.tv_yixue = null;
    activity.progress_bar = null;
    activity.viewflipper = null;
    activity.ivBack = null;
    activity.iv_share = null;
    activity.iv_sc = null;
    activity.iv_head = null;
    activity.tv_title = null;
    activity.tv_more = null;
    activity.tv_des = null;
    activity.ll_nothing = null;
    activity.re_yunying = null;
    activity.bottomPurchaseBar = null;
    activity.iv_guide = null;
    activity.appbar = null;
    activity.tv_ac_title = null;
  }
}
