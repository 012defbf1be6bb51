/*
 * Connects GaoDuanActivity's annotated fields to views in a given root view and routes back-button
 * taps to onViewClicked through a debouncing listener. Constructing it performs the binding, and
 * unbind must be called at most once to clear the fields and the listener.
 */
package com.mivovia.top.framework.client.down;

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

public class GaoDuanActivity_ViewBinding implements Unbinder {
  private GaoDuanActivity target;

  private View viewIvBack;

  @UiThread
  public GaoDuanActivity_ViewBinding(GaoDuanActivity target) {
    // Binding from the activity alone uses its window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaoDuanActivity_ViewBinding(final GaoDuanActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is absent makes the lookup throw, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaoDuanActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rl1 = null;
    target.view1 = null;
    target.recyclerview = null;
    target.llNothing = null;

    // Removing the click listener stops it from holding the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
