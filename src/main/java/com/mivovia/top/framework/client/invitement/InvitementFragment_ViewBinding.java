/*
 * Binds InvitementFragment's fields to views under the given root. Clicks on the four filter tabs
 * and the sort label go to the fragment's onClick, which branches on the view id. unbind clears
 * every bound field, then detaches and drops the five clickable views; a second call throws.
 */
package com.mivovia.top.framework.client.invitement;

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

public class InvitementFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is what makes a second unbind throw.
   */
  private InvitementFragment target;

  /**
   * Only the five views with click handlers are kept, so unbind can remove their listeners.
   */
  private View viewTvAll;

  private View viewTvBuy;

  private View viewTvNotBuy;

  private View viewTvEnd;

  private View viewTvPaixu;

  @UiThread
  public InvitementFragment_ViewBinding(final InvitementFragment target, View source) {
    // Every lookup is required, so a layout missing any of these ids fails here with an exception
    // naming the field.
    this.target = target;

    View view;
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.tvJiejue = Utils.findRequiredViewAsType(source, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    // llNothing is bound from ll_nothing1, and tvNotNuy from tv_not_buy; renaming either side has
    // to keep these mappings.
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing1, "field 'llNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // Each tab shares one handler; InvitementFragment.onClick tells them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_buy, "field 'tvNotNuy' and method 'onClick'");
    target.tvNotNuy = Utils.castView(view, R.id.tv_not_buy, "field 'tvNotNuy'", TextView.class);
    viewTvNotBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tvPaixu' and method 'onClick'");
    target.tvPaixu = Utils.castView(view, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
    viewTvPaixu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is attached to tvMingxi here, because the fragment sets its own in init.
    target.tvMingxi = Utils.findRequiredViewAsType(source, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReload = null;
    target.tvJiejue = null;
    target.llNowifi = null;
    target.recyclerview = null;
    target.llNothing = null;
    target.tvAll = null;
    target.tvBuy = null;
    target.tvNotNuy = null;
    target.tvEnd = null;
    target.tvPaixu = null;
    target.tvMingxi = null;

    // Detaching each listener drops the anonymous class that captures the fragment.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvNotBuy.setOnClickListener(null);
    viewTvNotBuy = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewTvPaixu.setOnClickListener(null);
    viewTvPaixu = null;
  }
}
