/*
 * Binds the activity's recyclerview and iv_back fields to views found by id under a root view, and
 * sets them back to null in unbind.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class KeChengDaoDutActivity_ViewBinding implements Unbinder {
  private KeChengDaoDutActivity target;

  @UiThread
  public KeChengDaoDutActivity_ViewBinding(KeChengDaoDutActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengDaoDutActivity_ViewBinding(KeChengDaoDutActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengDaoDutActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.iv_back = null;
  }
}
