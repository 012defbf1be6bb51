/*
 * Connects LivePayStatusActivity to its layout. The constructor finds four views by id, stores
 * them in the activity's fields, and gives the back and go views debounced click listeners that
 * both call onViewClicked. The one-argument constructor searches from the window's decor view.
 * unbind reverses all of this and may run only once.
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

public class LivePayStatusActivity_ViewBinding implements Unbinder {

  private LivePayStatusActivity target;

  /**
   * These references are kept only so that unbind can detach the click listeners.
   */
  private View ivBackView;
  private View tvGotoplayView;

  @UiThread
  public LivePayStatusActivity_ViewBinding(LivePayStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePayStatusActivity_ViewBinding(LivePayStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the searched hierarchy; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity' and method 'onViewClicked'");
    target.tvGotoplayactivity = Utils.castView(view, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity'", TextView.class);
    tvGotoplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The time-limit and status views have no click handler, so they are only looked up and cast
    // to their types.
    target.tvTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
    target.ivStutas = Utils.findRequiredViewAsType(source, R.id.iv_stutas, "field 'ivStutas'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePayStatusActivity target = this.target;
    // target also serves as the bound flag: the first unbind clears it, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGotoplayactivity = null;
    target.tvTimelimit = null;
    target.ivStutas = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGotoplayView.setOnClickListener(null);
    tvGotoplayView = null;
  }
}
