/*
 * Connects LiveSpaceListActivity's annotated fields to views found by id in a source view, and
 * wires four of those views to the activity's onViewClicked through debounced click listeners. The
 * constructor does all the lookups. unbind reverses them by nulling the activity's fields and
 * removing the listeners, which it can do because each clickable view is also kept here.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class LiveSpaceListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LiveSpaceListActivity target;

  /**
   * Clickable views are held separately so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View tvZuixinView;

  private View tvZuizaoView;

  private View ivKefuView;

  private View ivBackView;

  @UiThread
  public LiveSpaceListActivity_ViewBinding(LiveSpaceListActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSpaceListActivity_ViewBinding(final LiveSpaceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing, so a layout
    // without tv_zuixin fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_zuixin, "field 'tvZuixin' and method 'onViewClicked'");
    target.tvZuixin = Utils.castView(view, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    tvZuixinView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuizao, "field 'tvZuizao' and method 'onViewClicked'");
    target.tvZuizao = Utils.castView(view, R.id.tv_zuizao, "field 'tvZuizao'", TextView.class);
    tvZuizaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", TextView.class);
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSpaceListActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZuixin = null;
    target.tvZuizao = null;
    target.ll2 = null;
    target.view = null;
    target.recyclerview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivKefu = null;
    target.llNothing = null;

    // The listeners are removed so these views stop holding the activity through the anonymous
    // classes that capture it.
    tvZuixinView.setOnClickListener(null);
    tvZuixinView = null;
    tvZuizaoView.setOnClickListener(null);
    tvZuizaoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
  }
}
