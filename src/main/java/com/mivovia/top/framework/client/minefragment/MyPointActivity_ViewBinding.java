/*
 * Connects `MyPointActivity`'s annotated fields to the views in its layout, and sends clicks on
 * the back icon and the exchange button to `onViewClicked`. The constructor looks up each required
 * view by id and casts it, failing with a message naming the field if a view is missing or has the
 * wrong type. `unbind` reverses this: it nulls every field and removes both click listeners, and
 * it may run only once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.view.NoScrollViewPager;

public class MyPointActivity_ViewBinding implements Unbinder {
  private MyPointActivity target;

  /**
   * These hold the clicked views so `unbind` can remove their listeners after the target's fields
   * are cleared.
   */
  private View ivBackView;

  private View exchangeButtonView;

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target) {
    // Looks views up from the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointActivity_ViewBinding(final MyPointActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so one
    // quick double tap produces a single `onViewClicked` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJiFen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJiFen'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.ll_jifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "field 'tv_duihuan' and method 'onViewClicked'");
    target.tv_duihuan = Utils.castView(view, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
    exchangeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.new_find_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointActivity target = this.target;
    // Clearing `target` first makes a second `unbind` call throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvJiFen = null;
    target.tvMark = null;
    target.ll_jifen = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_guize = null;
    target.tv_duihuan = null;
    target.rl1 = null;
    target.rl2 = null;
    target.viewPager = null;

    // Listeners are removed so the views no longer refer back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    exchangeButtonView.setOnClickListener(null);
    exchangeButtonView = null;
  }
}
