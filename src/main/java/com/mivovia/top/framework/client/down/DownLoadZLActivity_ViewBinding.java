/*
 * Looks up the activity's back button, title, view1, list and content layout in the given root and
 * stores them in its fields, with the back button calling onViewClicked. unbind clears those
 * fields and the click listener.
 */
package com.mivovia.top.framework.client.down;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class DownLoadZLActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private DownLoadZLActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewIvBack;

  @UiThread
  public DownLoadZLActivity_ViewBinding(DownLoadZLActivity target) {
    // Uses the window's decor view as root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadZLActivity_ViewBinding(final DownLoadZLActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops further clicks until the pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rcycleview = Utils.findRequiredViewAsType(source, R.id.rcycleview, "field 'rcycleview'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadZLActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.view1 = null;
    target.rcycleview = null;
    target.contentLayout = null;

    // Removing the listener drops the view's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
