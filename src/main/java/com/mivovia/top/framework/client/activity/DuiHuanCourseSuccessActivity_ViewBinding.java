/*
 * Finds the five bound views of DuiHuanCourseSuccessActivity in a root view, which defaults to the
 * window's decor view, and checks each one's type. Three of them, iv_back, tv_gotoplayactivity and
 * tv_present, get click listeners that forward to onViewClicked. Those three views are also kept
 * in fields so unbind can remove the listeners after clearing the activity's fields. unbind can
 * run only once.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class DuiHuanCourseSuccessActivity_ViewBinding implements Unbinder {
  private DuiHuanCourseSuccessActivity target;

  /**
   * Held only so unbind can detach this view's listener; the same applies to the next two fields.
   */
  private View ivBackView;

  private View tvGotoplayactivityView;

  private View tvPresentView;

  @UiThread
  public DuiHuanCourseSuccessActivity_ViewBinding(DuiHuanCourseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiHuanCourseSuccessActivity_ViewBinding(final DuiHuanCourseSuccessActivity target,
      View source) {
    // The target parameter is final because the anonymous listeners capture it.
    this.target = target;

    View view;
    // The view is found and cast in separate steps so the same View can also receive a listener;
    // the message names both the field and the method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a double
    // tap cannot start the present flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity' and method 'onViewClicked'");
    target.tvGotoplayactivity = Utils.castView(view, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity'", TextView.class);
    tvGotoplayactivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_present, "field 'tvPresent' and method 'onViewClicked'");
    target.tvPresent = Utils.castView(view, R.id.tv_present, "field 'tvPresent'", TextView.class);
    tvPresentView = view;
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
    DuiHuanCourseSuccessActivity target = this.target;
    // Guards against a second call, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGotoplayactivity = null;
    target.tvTimelimit = null;
    target.tv_location = null;
    target.tvPresent = null;

    // Removing the listeners means the views no longer hold the activity through the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGotoplayactivityView.setOnClickListener(null);
    tvGotoplayactivityView = null;
    tvPresentView.setOnClickListener(null);
    tvPresentView = null;
  }
}
