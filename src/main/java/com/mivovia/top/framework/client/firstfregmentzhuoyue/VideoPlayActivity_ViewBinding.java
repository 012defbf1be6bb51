/*
 * Sends clicks on the activity's root view to VideoPlayActivity.onClick through a debouncing
 * listener. unbind removes that listener and may run only once.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Kept only so unbind can remove the root listener.
   */
  private View viewSource;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // With only the activity, the decor view is the root, so it is the view that receives the
    // click listener.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    // @OnClick without an id binds the root view itself
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Throws on a second unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
