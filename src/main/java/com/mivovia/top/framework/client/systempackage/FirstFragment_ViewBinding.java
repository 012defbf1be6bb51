/*
 * Connects FirstFragment's annotated view fields to views in its layout. The constructor looks up
 * iv_noclass and rcycleview and assigns them; unbind clears both fields and releases the target.
 */
package com.mivovia.top.framework.client.systempackage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  @UiThread
  public FirstFragment_ViewBinding(FirstFragment target, View source) {
    this.target = target;

    target.ivNoclass = Utils.findRequiredViewAsType(source, R.id.iv_noclass, "field 'ivNoclass'", ImageView.class);
    target.rcycleview = Utils.findRequiredViewAsType(source, R.id.rcycleview, "field 'rcycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // A second unbind finds target null and throws, so unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoclass = null;
    target.rcycleview = null;
  }
}
