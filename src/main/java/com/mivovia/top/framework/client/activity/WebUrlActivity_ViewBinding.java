/*
 * Binds the web activity's WebView, back image and title text to its fields, and sends back clicks
 * to onViewClicked, which takes no view argument. unbind clears the fields and the listener and
 * throws if it is called twice.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class WebUrlActivity_ViewBinding implements Unbinder {
  private WebUrlActivity target;

  private View viewIvBack;

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrlActivity_ViewBinding(final WebUrlActivity target, View source) {
    this.target = target;

    View view;
    // Each required view is looked up and cast to its type, and a missing or mistyped view fails
    // here while binding.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUrlActivity target = this.target;
    // A null target means bindings are already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.tv_title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
