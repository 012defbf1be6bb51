/*
 * Binds six views of CanXunOrderActivity to its fields and routes clicks on the back, reload and
 * network-help views to onViewClicked. The three clickable views are also stored so unbind can
 * remove their listeners; unbind clears every field and throws if called a second time.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class CanXunOrderActivity_ViewBinding implements Unbinder {
  private CanXunOrderActivity activity;

  private View ivBackView;

  private View tvReloadView;

  private View tvJiejueView;

  @UiThread
  public CanXunOrderActivity_ViewBinding(CanXunOrderActivity target) {
    // Looks up views under the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanXunOrderActivity_ViewBinding(final CanXunOrderActivity target, View source) {
    this.activity = target;

    View view;
    // The description string is used in the error thrown when iv_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use PullToRefreshRecyclerView for this id, or the cast fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    tvJiejueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanXunOrderActivity target = this.activity;
    // A second unbind finds the activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ivBack = null;
    target.recyclerview = null;
    target.llNothing = null;
    target.tvReload = null;
    target.tvJiejue = null;
    target.llNowifi = null;

    // Listeners are removed before the stored views are dropped, since each captures target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvJiejueView.setOnClickListener(null);
    tvJiejueView = null;
  }
}
