/*
 * Binds ShouYePopActivity's back button and WebView by id; after debouncing, a tap on the back
 * button calls the activity's no-argument onViewClicked. unbind clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class ShouYePopActivity_ViewBinding implements Unbinder {
  private ShouYePopActivity target;

  private View viewIvBack;

  @UiThread
  public ShouYePopActivity_ViewBinding(ShouYePopActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouYePopActivity_ViewBinding(final ShouYePopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the listener from the back button.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYePopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.webView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
