/*
 * Connects FanKuiActivity's annotated fields and click handlers to views from its layout, and
 * undoes the connection in unbind. The constructor finds each required view by id and casts it to
 * the field's type. It also attaches debouncing click listeners to iv_back, tv_login and
 * tv_gotonext, keeping each of those views so unbind can detach its listener. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.mivovia.top.framework.client.minefragment;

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

public class FanKuiActivity_ViewBinding implements Unbinder {
  private FanKuiActivity target;

  private View viewIvBack;

  private View viewTvGotonext;

  private View viewTvLogin;

  @UiThread
  public FanKuiActivity_ViewBinding(FanKuiActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanKuiActivity_ViewBinding(final FanKuiActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // iv_back routes a click to both handlers: first onViewClicked(), then onViewClicked(v) with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    // tv_login and tv_gotonext reach only onViewClicked(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gotonext, "field 'tvGotonext' and method 'onViewClicked'");
    target.tvGotonext = Utils.castView(view, R.id.tv_gotonext, "field 'tvGotonext'", TextView.class);
    viewTvGotonext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FanKuiActivity target = this.target;
    // Clearing this.target first makes a repeated unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.view1 = null;
    target.recyclerview = null;
    target.llNothing = null;
    target.tvLogin = null;
    target.llLogin = null;
    target.tvGotonext = null;

    // Listeners are removed from the kept views so they stop calling into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvGotonext.setOnClickListener(null);
    viewTvGotonext = null;
  }
}
