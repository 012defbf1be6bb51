/*
 * Wires MyYuYueListDetailActivity's view fields to views found by resource id under a root view,
 * and sends taps on the back image to the activity's onClick. unbind reverses this by clearing the
 * fields and the listener, and it can succeed only once.
 */
package com.mivovia.top.framework.client.market_insight;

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

public class MyYuYueListDetailActivity_ViewBinding implements Unbinder {
  private MyYuYueListDetailActivity activityTarget;

  private View ivBackView;

  @UiThread
  public MyYuYueListDetailActivity_ViewBinding(MyYuYueListDetailActivity activity) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyYuYueListDetailActivity_ViewBinding(final MyYuYueListDetailActivity activity,
      View source) {
    this.activityTarget = activity;

    View view;
    // Throws if the id is absent from the source tree, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach the click listener, which holds a reference to the activity.
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    activity.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    activity.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYuYueListDetailActivity activity = this.activityTarget;
    // A second call finds the target already null and throws instead of clearing again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    activityTarget = null;

    activity.ivBack = null;
    activity.recyclerview = null;
    activity.llNothing = null;
    activity.tvNothing = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
