/*
 * Finds three views of a WebUrlActivityx5, stores them in its fields and routes back-button taps
 * to its onViewClicked. unbind reverses all of this, so one of the constructors must run before
 * unbind.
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
import com.tencent.smtt.sdk.WebView;

public class WebUrlActivityx5_ViewBinding implements Unbinder {
  private WebUrlActivityx5 target;

  private View view7f09023b;

  @UiThread
  public WebUrlActivityx5_ViewBinding(WebUrlActivityx5 target) {
    // Searches from the window's decor view, so the activity's content has to be set first; a
    // required view that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrlActivityx5_ViewBinding(final WebUrlActivityx5 target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The same view is also stored in view7f09023b so that unbind can detach its click listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09023b = view;
    // The debouncing listener ignores taps that follow too closely on a previous one, instead of
    // calling onViewClicked for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUrlActivityx5 target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.tv_title = null;

    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
  }
}
