/*
 * Wires MyLiuYanListActivity's views to its fields and click handler, using the Butterknife
 * Unbinder contract. The constructor looks up the back button and the list in the given root view,
 * assigns them to the activity's fields and routes back-button clicks to onViewClicked. unbind
 * reverses this by clearing both fields and the click listener, and it may run only once.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class MyLiuYanListActivity_ViewBinding implements Unbinder {
  private MyLiuYanListActivity target;

  private View viewIvBack;

  @UiThread
  public MyLiuYanListActivity_ViewBinding(MyLiuYanListActivity target) {
    // Uses the window's decor view as the search root, so both ids must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiuYanListActivity_ViewBinding(final MyLiuYanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcycleview = Utils.findRequiredViewAsType(source, R.id.rcycleview, "field 'rcycleview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiuYanListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcycleview = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
