/*
 * Binds LiveDetailsActivity's view fields and click handlers from its layout, and clears them
 * again. Five views (back, more live, kefu, share, quanyi) are assigned to activity fields and
 * each given a DebouncingOnClickListener that calls onViewClicked. rl1, recyclerview and
 * tvActivityTitle are only assigned. unbind nulls every field and removes every listener, and may
 * run only once.
 */
package com.mivovia.top.framework.client.live;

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

public class LiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the guard against a second unbind.
   */
  private LiveDetailsActivity activity;

  /**
   * These view references are kept separately so unbind can remove listeners even after the
   * activity's own fields are nulled.
   */
  private View ivBackView;

  private View tvMoreLiveView;

  private View tvKefuView;

  private View tvShareView;

  private View tvQuanyiView;

  @UiThread
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity activity) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity activity, View source) {
    this.activity = activity;

    View view;
    // The description string appears only in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout type change breaks
    // binding at startup.
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_live, "field 'tvMoreLive' and method 'onViewClicked'");
    activity.tvMoreLive = Utils.castView(view, R.id.tv_more_live, "field 'tvMoreLive'", TextView.class);
    tvMoreLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // rl1 is only assigned; it gets no click handler.
    activity.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    activity.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    activity.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanyi, "field 'tvQuanyi' and method 'onViewClicked'");
    activity.tvQuanyi = Utils.castView(view, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
    tvQuanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The view must be a PullToRefreshRecyclerView, or the typed lookup throws.
    activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    activity.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after the field itself is
    // nulled.
    LiveDetailsActivity activity = this.activity;
    // A second call fails fast instead of writing nulls into an activity it no longer holds.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivBack = null;
    activity.tvMoreLive = null;
    activity.rl1 = null;
    activity.tvKefu = null;
    activity.tvShare = null;
    activity.tvQuanyi = null;
    activity.recyclerview = null;
    activity.tvActivityTitle = null;

    // Removing the listeners drops their captured references to the activity along with the view
    // fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMoreLiveView.setOnClickListener(null);
    tvMoreLiveView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvQuanyiView.setOnClickListener(null);
    tvQuanyiView = null;
  }
}
