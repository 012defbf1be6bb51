/*
 * Attaches a click listener to the back button of VideoRankActivity that calls the activity's
 * onViewClicked, and removes it in unbind. No fields of the activity are set. The button is looked
 * up only to receive the listener. Calling unbind a second time throws IllegalStateException,
 * because the first call nulls the stored activity.
 */
package com.mivovia.top.framework.client.market_insight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class VideoRankActivity_ViewBinding implements Unbinder {
  private VideoRankActivity activity;

  private View backButtonView;

  @UiThread
  public VideoRankActivity_ViewBinding(VideoRankActivity target) {
    // Uses the window's decor view as the root, so the back button's id must already be present in
    // the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRankActivity_ViewBinding(final VideoRankActivity activity, View source
      ) {
    this.activity = activity;

    View view;
    // A missing id fails here with an error naming the description string. The view is kept only
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRankActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Removing the listener drops its reference to the activity, which would otherwise stay
    // reachable from the button.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
