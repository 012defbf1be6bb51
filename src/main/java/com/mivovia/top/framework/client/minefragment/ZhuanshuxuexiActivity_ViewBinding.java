/*
 * Connects ZhuanshuxuexiActivity's header, back button, title, list and empty-state view to the
 * views found under a root view. It wires the back button to onViewClicked through a debouncing
 * listener. unbind clears the fields and that listener and is allowed exactly once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class ZhuanshuxuexiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ZhuanshuxuexiActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View backView;

  @UiThread
  public ZhuanshuxuexiActivity_ViewBinding(ZhuanshuxuexiActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanshuxuexiActivity_ViewBinding(final ZhuanshuxuexiActivity target, View source) {
    this.target = target;

    View view;
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // Throws when the back button id is missing. castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Rapid repeated taps are debounced before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanshuxuexiActivity target = this.target;
    // A second call to unbind fails here instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.llNothing = null;

    // Removes the listener so the back button no longer holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
