/*
 * Binds a BuyCourseFragment's layout views into its fields and sends clicks on two of them to the
 * fragment's onClick. The constructor finds each view by id in the source view and keeps the two
 * clickable views so that unbind can detach their listeners later. unbind is meant to follow the
 * constructor exactly once. It nulls the fragment's fields and drops both listeners, and a second
 * call throws.
 */
package com.mivovia.top.framework.client.newstudydata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class BuyCourseFragment_ViewBinding implements Unbinder {
  private BuyCourseFragment target;

  /**
   * Kept only so that unbind can remove the click listener placed on the tv_shuax view.
   */
  private View viewTvShuax;

  private View viewBuyRefresh;

  @UiThread
  public BuyCourseFragment_ViewBinding(final BuyCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view has another class.
    // The quoted text names the field in that error.
    target.reCourse = Utils.findRequiredViewAsType(source, R.id.reCourse, "field 'reCourse'", PullToRefreshRecyclerView.class);
    target.reTab = Utils.findRequiredViewAsType(source, R.id.reTab, "field 'reTab'", RecyclerView.class);
    target.tvJiejue = Utils.findRequiredViewAsType(source, R.id.tv_jij, "field 'tvJiejue'", TextView.class);
    // Looked up once and cast separately because the same view both fills tvReload and receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_shuax, "field 'tvReload' and method 'onClick'");
    target.tvReload = Utils.castView(view, R.id.tv_shuax, "field 'tvReload'", TextView.class);
    viewTvShuax = view;
    // Both clickable views forward to the same onClick, so the fragment has to tell them apart by
    // the view it receives. The debouncing base class drops rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_refresh, "field 'buy_refresh' and method 'onClick'");
    target.buy_refresh = Utils.castView(view, R.id.buy_refresh, "field 'buy_refresh'", LinearLayout.class);
    viewBuyRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseFragment target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, so a repeat call throws
    // instead of writing into a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reCourse = null;
    target.reTab = null;
    target.tvJiejue = null;
    target.tvReload = null;
    target.llNowifi = null;
    target.buy_refresh = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, which the
    // views would otherwise keep.
    viewTvShuax.setOnClickListener(null);
    viewTvShuax = null;
    viewBuyRefresh.setOnClickListener(null);
    viewBuyRefresh = null;
  }
}
