/*
 * Connects PerformGuideActivity1's two buttons to its fields and to onViewClicked, and disconnects
 * them in unbind. For each button the constructor finds the view under the root, casts it to
 * Button and stores it both in the activity and here. It then attaches a debounced listener. The
 * copy kept here lets unbind remove the listener after the activity fields are nulled.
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

public class PerformGuideActivity1_ViewBinding implements Unbinder {
  private PerformGuideActivity1 target;

  private View btPassView;

  private View btKonwView;

  @UiThread
  public PerformGuideActivity1_ViewBinding(PerformGuideActivity1 target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformGuideActivity1_ViewBinding(final PerformGuideActivity1 target, View source) {
    this.target = target;

    View view;
    // Throws if bt_pass is missing under source. The text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.bt_pass, "field 'btPass' and method 'onViewClicked'");
    target.btPass = Utils.castView(view, R.id.bt_pass, "field 'btPass'", Button.class);
    btPassView = view;
    // The debounced listener drops repeat taps in quick succession, so a double tap does not
    // launch two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_konw, "field 'btKonw' and method 'onViewClicked'");
    target.btKonw = Utils.castView(view, R.id.bt_konw, "field 'btKonw'", Button.class);
    btKonwView = view;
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
    PerformGuideActivity1 target = this.target;
    // target is nulled before anything else, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPass = null;
    target.btKonw = null;

    btPassView.setOnClickListener(null);
    btPassView = null;
    btKonwView.setOnClickListener(null);
    btKonwView = null;
  }
}
