/*
 * Binds CollectCYDetailsActivity's back button to its onViewClicked method. It sets up the link
 * when built and removes it in unbind; no fields on the activity are set.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class CollectCYDetailsActivity_ViewBinding implements Unbinder {
  private CollectCYDetailsActivity target;

  private View ivBackView;

  @UiThread
  public CollectCYDetailsActivity_ViewBinding(CollectCYDetailsActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectCYDetailsActivity_ViewBinding(final CollectCYDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked can tell which view was clicked.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCYDetailsActivity target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
