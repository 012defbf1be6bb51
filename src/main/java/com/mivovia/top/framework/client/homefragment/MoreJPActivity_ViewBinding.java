/*
 * Connects MoreJPActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor looks up each id, stores the view into the activity and sends taps on
 * the hot tab, the new tab and the back button to onViewClicked. unbind clears all of this. Every
 * lookup is required, so the layout must contain every listed id.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class MoreJPActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is caught.
   */
  private MoreJPActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewTvHot;

  private View viewTvNew;

  private View viewIvBack;

  @UiThread
  public MoreJPActivity_ViewBinding(MoreJPActivity target) {
    // With no root given, the views are searched from the window's decor view, which covers the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreJPActivity_ViewBinding(final MoreJPActivity target, View source) {
    this.target = target;

    View view;
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    viewTvHot = view;
    // Forwards the tap to onViewClicked. All three ids share that handler, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.llXuanze = Utils.findRequiredViewAsType(source, R.id.ll_xuanze, "field 'llXuanze'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreJPActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.view1 = null;
    target.tvHot = null;
    target.tvNew = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.llNothing = null;
    target.llXuanze = null;
    target.view = null;

    // The listeners are removed so the views no longer hold a reference to the activity.
    viewTvHot.setOnClickListener(null);
    viewTvHot = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
