/*
 * Binds NoteAuditActivity's web view, back icon and title text from a root view, and sends
 * back-icon taps to the activity's no-argument onViewClicked(). unbind releases those fields and
 * the back listener, and it may only be called once.
 */
package com.mivovia.top.framework.client.minefragment;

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

public class NoteAuditActivity_ViewBinding implements Unbinder {
  private NoteAuditActivity target;

  private View viewIvBack;

  @UiThread
  public NoteAuditActivity_ViewBinding(NoteAuditActivity target) {
    // The decor view is the default root, so the layout must be inflated before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteAuditActivity_ViewBinding(final NoteAuditActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, so nothing here tells taps apart; only the back icon is
        // routed to it.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Cleared through the stored view because target.ivBack is already null at this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
