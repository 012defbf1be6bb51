/*
 * Binds a HotelListActivity to its layout. The constructor finds the back button, title bar and
 * pull-to-refresh list in the given root view, stores them in the activity's fields and sends
 * back-button taps to the activity's onClick. unbind undoes all of this and may run only once per
 * binding.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class HotelListActivity_ViewBinding implements Unbinder {
  private HotelListActivity target;

  private View ivBackView;

  @UiThread
  public HotelListActivity_ViewBinding(HotelListActivity target) {
    // With no root given, views are searched in the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelListActivity_ViewBinding(final HotelListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so onClick does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListActivity target = this.target;
    // The first unbind clears target, so a second call finds it null and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.recyclerview = null;

    // The listener holds the activity, so it is removed along with the view reference to release
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
