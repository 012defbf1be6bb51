/*
 * Looks up the activity's back button, title, swipe-refresh layout and list in the given root,
 * stores them in its fields and makes the back button call onClick. unbind clears them and the
 * listener.
 */
package com.mivovia.top.framework.client.exclusivespace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class ExclusiveSpaceActivity_ViewBinding implements Unbinder {
  private ExclusiveSpaceActivity target;

  private View viewIvBack;

  @UiThread
  public ExclusiveSpaceActivity_ViewBinding(ExclusiveSpaceActivity target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveSpaceActivity_ViewBinding(final ExclusiveSpaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onClick can tell which view fired.
        target.onClick(v);
      }
    });
    target.tvAcTitle = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tvAcTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveSpaceActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAcTitle = null;
    target.swipeRefresh = null;
    target.recyclerview = null;

    // Detaching the listener drops the view's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
