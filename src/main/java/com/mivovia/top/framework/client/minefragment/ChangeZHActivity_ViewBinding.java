/*
 * Attaches ChangeZHActivity to its layout. It finds the back button, the list and the phone-bind
 * row by id, and sends back-button clicks through DebouncingOnClickListener to onViewClicked.
 * unbind clears all of it.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class ChangeZHActivity_ViewBinding implements Unbinder {
  private ChangeZHActivity target;

  private View viewIvBack;

  @UiThread
  public ChangeZHActivity_ViewBinding(ChangeZHActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeZHActivity_ViewBinding(final ChangeZHActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl_phonebind = Utils.findRequiredViewAsType(source, R.id.rl_phonebind, "field 'rl_phonebind'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeZHActivity target = this.target;
    // Calling unbind twice throws. Only the back button's listener is detached; the listener that
    // onResume puts on rl_phonebind is left in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerview = null;
    target.rl_phonebind = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
