/*
 * Connects JiFenMXFragment's annotated view fields to the views in its layout and sends clicks on
 * the three filter tabs to the fragment's onClick. The constructor looks up each required view by
 * id and fails with a message naming the field if that view is missing or has the wrong type. It
 * keeps the three tab views so unbind can detach their listeners. unbind undoes all of this and
 * may run only once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class JiFenMXFragment_ViewBinding implements Unbinder {
  private JiFenMXFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvAllView;

  private View tvBuyView;

  private View tvNotBuyView;

  @UiThread
  public JiFenMXFragment_ViewBinding(final JiFenMXFragment target, View source) {
    this.target = target;

    View view;
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.tvJiejue = Utils.findRequiredViewAsType(source, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing1, "field 'llNothing'", LinearLayout.class);
    // The description string names both the field and the handler, so a missing view produces an
    // error that points at both.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // rapid double tap on a tab leads to one selectTab call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_buy, "field 'tvNotNuy' and method 'onClick'");
    target.tvNotNuy = Utils.castView(view, R.id.tv_not_buy, "field 'tvNotNuy'", TextView.class);
    tvNotBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenMXFragment target = this.target;
    // A second unbind throws here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, the fragment's network callbacks skip their view updates after
    // unbinding.
    target.tvReload = null;
    target.tvJiejue = null;
    target.llNowifi = null;
    target.recyclerview = null;
    target.llNothing = null;
    target.tvAll = null;
    target.tvBuy = null;
    target.tvNotNuy = null;

    // Removing the listeners drops their references to the fragment held by views that may outlive
    // this binding.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvNotBuyView.setOnClickListener(null);
    tvNotBuyView = null;
  }
}
