/*
 * Links the back button of DownLoadingActivity's layout to its onViewClicked method through a
 * debouncing click listener, and unbind removes that listener. A second unbind call throws.
 */
package com.mivovia.top.framework.client.down;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class DownLoadingActivity_ViewBinding implements Unbinder {
  private DownLoadingActivity target;

  private View viewIvBack;

  @UiThread
  public DownLoadingActivity_ViewBinding(DownLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadingActivity_ViewBinding(final DownLoadingActivity target, View source) {
    this.target = target;

    View view;
    // Only the click is bound, with no field, so the view is not cast to a type.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The listener is removed through viewIvBack because the activity keeps no field for this
    // view.
    DownLoadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
