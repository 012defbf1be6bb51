/*
 * Binds the activity's tv_title field to the view with id tv_title under a root view, and sets it
 * back to null in unbind.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class LabelListActivity_ViewBinding implements Unbinder {
  private LabelListActivity target;

  @UiThread
  public LabelListActivity_ViewBinding(LabelListActivity target) {
    // The decor view is the root, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelListActivity_ViewBinding(LabelListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
