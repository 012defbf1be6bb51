/*
 * Connects LivePaySucActivity to its layout. The constructor finds the back, go, time-limit and
 * calendar views by id and stores them in the activity's fields. It gives the three clickable
 * views debounced listeners that all call onViewClicked, which tells them apart by view id. The
 * one-argument form searches the window's decor view. unbind nulls the fields, detaches the
 * listeners, and throws if it runs a second time.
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

public class LivePaySucActivity_ViewBinding implements Unbinder {

  private LivePaySucActivity target;

  /**
   * View references kept only so that unbind can remove their click listeners.
   */
  private View ivBackView;
  private View tvGotoplayView;
  private View tvRiliView;

  @UiThread
  public LivePaySucActivity_ViewBinding(LivePaySucActivity target) {
    // Delegates with the decor view as the root, so every bound id has to exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePaySucActivity_ViewBinding(LivePaySucActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity' and method 'onViewClicked'");
    target.tvGotoplayactivity = Utils.castView(view, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity'", TextView.class);
    tvGotoplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The time-limit text has no click handler, so it is only looked up and cast to TextView.
    target.tvTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rili, "field 'tvRili' and method 'onViewClicked'");
    target.tvRili = Utils.castView(view, R.id.tv_rili, "field 'tvRili'", TextView.class);
    tvRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePaySucActivity target = this.target;
    // target is cleared by the first unbind, so a repeated call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGotoplayactivity = null;
    target.tvTimelimit = null;
    target.tvRili = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGotoplayView.setOnClickListener(null);
    tvGotoplayView = null;
    tvRiliView.setOnClickListener(null);
    tvRiliView = null;
  }
}
