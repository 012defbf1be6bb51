/*
 * Wires NewerIntroActivity's layout to its fields and click handling. The constructor looks up the
 * web view, back icon, reload text, tv_jiejue text and no-network layout under one root view. Taps
 * on the three clickable views all go to a single onViewClicked(View), which tells them apart by
 * the view it receives. unbind may run only once; it releases the activity's fields and detaches
 * the three listeners.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class NewerIntroActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means unbind already ran, and the
   * guard there turns a repeat call into an IllegalStateException.
   */
  private NewerIntroActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's own fields have been cleared.
   */
  private View viewIvBack;

  private View viewTvReload;

  private View viewTvJiejue;

  @UiThread
  public NewerIntroActivity_ViewBinding(NewerIntroActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewerIntroActivity_ViewBinding(final NewerIntroActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    viewTvJiejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewerIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.tvReload = null;
    target.tvJiejue = null;
    target.llNowifi = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were set to null just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
  }
}
