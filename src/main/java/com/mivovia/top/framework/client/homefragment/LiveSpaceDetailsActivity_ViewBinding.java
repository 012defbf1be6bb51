/*
 * Binds LiveSpaceDetailsActivity's view fields from a source view and routes clicks on five of
 * them to target.onViewClicked, which tells them apart by the clicked view. The found views are
 * looked up with required-view lookups. The clickable views are also kept here, so that unbind can
 * null the activity's fields and remove every listener this binding added.
 */
package com.mivovia.top.framework.client.homefragment;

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

public class LiveSpaceDetailsActivity_ViewBinding implements Unbinder {
  private LiveSpaceDetailsActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners after the target's fields are
   * nulled.
   */
  private View viewIvBack;

  private View viewTvShare;

  private View viewTvKefu;

  private View viewTvMoreLive;

  private View viewTvQuanyi;

  @UiThread
  public LiveSpaceDetailsActivity_ViewBinding(LiveSpaceDetailsActivity target) {
    // Uses the window's decor view as the source, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSpaceDetailsActivity_ViewBinding(final LiveSpaceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the source, so every view
    // listed here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one action; each listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title, list and rl1 are bound without click handling.
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_live, "field 'tvMoreLive' and method 'onViewClicked'");
    target.tvMoreLive = Utils.castView(view, R.id.tv_more_live, "field 'tvMoreLive'", TextView.class);
    viewTvMoreLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_quanyi is the last of the five views sent to onViewClicked; the others are iv_back,
    // tv_share, tv_kefu and tv_more_live.
    view = Utils.findRequiredView(source, R.id.tv_quanyi, "field 'tvQuanyi' and method 'onViewClicked'");
    target.tvQuanyi = Utils.castView(view, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
    viewTvQuanyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSpaceDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer refers to views from the bound layout.
    target.ivBack = null;
    target.tvActivityTitle = null;
    target.tvShare = null;
    target.tvKefu = null;
    target.tvMoreLive = null;
    target.tvQuanyi = null;
    target.recyclerview = null;
    target.rl1 = null;

    // Removing each listener drops the anonymous listeners that still capture the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewTvMoreLive.setOnClickListener(null);
    viewTvMoreLive = null;
    viewTvQuanyi.setOnClickListener(null);
    viewTvQuanyi = null;
  }
}
