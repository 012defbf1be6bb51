/*
 * Wires two clickable views in a TopFragmentOut layout to its onViewClicked handler, and later
 * removes that wiring. The constructor finds each view in the given source view, keeps a reference
 * to it, and installs a DebouncingOnClickListener that passes the clicked view on. unbind may run
 * only once. It clears both listeners and both references.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class TopFragmentOut_ViewBinding implements Unbinder {
  private TopFragmentOut target;

  private View tvReloadView;

  private View tvJiejueView;

  @UiThread
  public TopFragmentOut_ViewBinding(final TopFragmentOut target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the inflated layout must
    // contain tv_reload and tv_jiejue.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "method 'onViewClicked'");
    tvJiejueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvJiejueView.setOnClickListener(null);
    tvJiejueView = null;
  }
}
