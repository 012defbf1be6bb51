/*
 * Connects the activity's annotated views to the inflated layout and routes three clicks to
 * onViewClicked. The constructor looks up every view, casts it to the field type and stores the
 * clickable ones. unbind nulls the fields and detaches those listeners, and it may run only once.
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

public class PaySuccessGiftActivity_ViewBinding implements Unbinder {
  private PaySuccessGiftActivity activity;

  private View ivBackView;
  private View tvGotoplayactivityView;
  private View tvPresentView;

  @UiThread
  public PaySuccessGiftActivity_ViewBinding(PaySuccessGiftActivity target) {
    // Binds against the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessGiftActivity_ViewBinding(final PaySuccessGiftActivity target, View source) {
    this.activity = target;

    View view;
    // Throws if the id is missing from the layout; the message names the field and method for that
    // case.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity' and method 'onViewClicked'");
    target.tvGotoplayactivity = Utils.castView(view, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity'", TextView.class);
    tvGotoplayactivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and not kept for unbinding.
    target.tvTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_present, "field 'tvPresent' and method 'onViewClicked'");
    target.tvPresent = Utils.castView(view, R.id.tv_present, "field 'tvPresent'", TextView.class);
    tvPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessGiftActivity target = activity;
    // A second unbind fails because the first one cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivBack = null;
    target.tvGotoplayactivity = null;
    target.tvTimelimit = null;
    target.tv_location = null;
    target.tvPresent = null;
    target.iv_guide = null;

    // Listeners are removed so the views no longer call back into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGotoplayactivityView.setOnClickListener(null);
    tvGotoplayactivityView = null;
    tvPresentView.setOnClickListener(null);
    tvPresentView = null;
  }
}
