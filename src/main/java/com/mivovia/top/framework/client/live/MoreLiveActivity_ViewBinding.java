/*
 * Wires MoreLiveActivity's annotated fields to views in its layout, routes six of them to
 * onViewClicked, and undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the lookup root. The two-argument constructor does the lookups and keeps each clickable
 * view so unbind can remove its listener. unbind works once; a second call throws.
 */
package com.mivovia.top.framework.client.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MoreLiveActivity_ViewBinding implements Unbinder {
  private MoreLiveActivity target;

  /**
   * These clickable views are kept only so unbind can clear their listeners after the target's
   * fields are nulled.
   */
  private View viewTvAll;

  private View viewTvIng;

  private View viewTvOld;

  private View viewIvBack;

  private View viewTvKefu;

  private View viewTvShare;

  @UiThread
  public MoreLiveActivity_ViewBinding(MoreLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent, and the description string names the field and
   * method in that error.
   */
  @UiThread
  public MoreLiveActivity_ViewBinding(final MoreLiveActivity target, View source) {
    this.target = target;

    View view;
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // DebouncingOnClickListener filters quick repeated clicks before calling doClick, which
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ing, "field 'tvIng' and method 'onViewClicked'");
    target.tvIng = Utils.castView(view, R.id.tv_ing, "field 'tvIng'", TextView.class);
    viewTvIng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_old, "field 'tvOld' and method 'onViewClicked'");
    target.tvOld = Utils.castView(view, R.id.tv_old, "field 'tvOld'", TextView.class);
    viewTvOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewpager has no click handler, so it is only assigned.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreLiveActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at this check instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.view1 = null;
    target.tvAll = null;
    target.tvIng = null;
    target.tvOld = null;
    target.viewpager = null;
    target.ivBack = null;
    target.tvKefu = null;
    target.tvShare = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvIng.setOnClickListener(null);
    viewTvIng = null;
    viewTvOld.setOnClickListener(null);
    viewTvOld = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
