/*
 * Binds the invite list screen's views into ShareDetailActivity fields and forwards back-button
 * clicks to its no-argument onViewClicked. Only the back button has a listener, so it is the only
 * view kept privately for unbind(). unbind() nulls the five fields, detaches that listener, and
 * throws if called a second time.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  private ShareDetailActivity target;

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailActivity_ViewBinding(final ShareDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the back button.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Bound as a plain View, so no cast check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  private View backView;

  @Override
  @CallSuper
  public void unbind() {
    ShareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rl = null;
    target.view = null;
    target.recyclerview = null;
    target.llNothing = null;

    // Removing the listener breaks the view's reference to the listener and the target it
    // captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
