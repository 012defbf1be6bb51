/*
 * A generated ButterKnife binder that copies four views from an inflated layout into
 * MoreXtHotFragment's fields and later sets them back to null; each binder can be unbound only
 * once.
 */
package com.mivovia.top.framework.client.more_system_course_activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class MoreXtHotFragment_ViewBinding implements Unbinder {
  private MoreXtHotFragment target;

  @UiThread
  public MoreXtHotFragment_ViewBinding(MoreXtHotFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist in source; the quoted field name
    // appears in the failure message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreXtHotFragment target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.llNothing = null;
    target.tvLogin = null;
    target.llLogin = null;
  }
}
