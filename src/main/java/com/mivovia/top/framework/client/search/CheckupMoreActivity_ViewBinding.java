/*
 * Connects CheckupMoreActivity's annotated fields to views in its layout and routes taps on the
 * back button to onViewClicked through a debouncing listener. The one-argument constructor binds
 * against the window's decor view, while unbind nulls the fields and detaches the click listener.
 */
package com.mivovia.top.framework.client.search;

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

public class CheckupMoreActivity_ViewBinding implements Unbinder {
  private CheckupMoreActivity target;

  private View viewIvBack;

  @UiThread
  public CheckupMoreActivity_ViewBinding(CheckupMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckupMoreActivity_ViewBinding(final CheckupMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message; the
    // view is kept in viewIvBack so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcycleview = Utils.findRequiredViewAsType(source, R.id.rcycleview, "field 'rcycleview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckupMoreActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rcycleview = null;
    target.llNothing = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
