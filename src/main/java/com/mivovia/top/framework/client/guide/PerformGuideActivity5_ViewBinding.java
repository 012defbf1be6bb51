/*
 * Connects PerformGuideActivity5's single button to its field and to onViewClicked, and
 * disconnects it in unbind. The constructor finds the view, casts it to Button and stores it both
 * in the activity and here. It then attaches a debounced listener, which unbind later removes.
 */
package com.mivovia.top.framework.client.guide;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class PerformGuideActivity5_ViewBinding implements Unbinder {
  private PerformGuideActivity5 target;

  private View btKonwView;

  @UiThread
  public PerformGuideActivity5_ViewBinding(PerformGuideActivity5 target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformGuideActivity5_ViewBinding(final PerformGuideActivity5 target, View source) {
    this.target = target;

    View view;
    // Throws if bt_konw is missing under source. The text names the field and method.
    view = Utils.findRequiredView(source, R.id.bt_konw, "field 'btKonw' and method 'onViewClicked'");
    target.btKonw = Utils.castView(view, R.id.bt_konw, "field 'btKonw'", Button.class);
    btKonwView = view;
    // The debounced listener drops quick repeat taps, so MainActivity is not started twice.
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
    PerformGuideActivity5 target = this.target;
    // target is nulled first, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btKonw = null;

    btKonwView.setOnClickListener(null);
    btKonwView = null;
  }
}
