/*
 * Finds each annotated view by id under a root view, casts it to its field's type, and sends
 * clicks on the pager, save and share views through debouncing listeners into onViewClicked.
 * unbind clears the fields and listeners and may run only once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class BigPicActivity1_ViewBinding implements Unbinder {
  private BigPicActivity1 target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewpagerView;

  private View saveLocalView;

  private View shareView;

  @UiThread
  public BigPicActivity1_ViewBinding(BigPicActivity1 target) {
    // With no root given, views are looked up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPicActivity1_ViewBinding(final BigPicActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onViewClicked'");
    target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", PhotoViewPager.class);
    viewpagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The counter has no click handler, so it is only looked up and cast.
    target.tvCurrentposition = Utils.findRequiredViewAsType(source, R.id.tv_currentposition, "field 'tvCurrentposition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_local, "field 'tvSaveLocal' and method 'onViewClicked'");
    target.tvSaveLocal = Utils.castView(view, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
    saveLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPicActivity1 target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvCurrentposition = null;
    target.tvSaveLocal = null;
    target.tvShare = null;

    viewpagerView.setOnClickListener(null);
    viewpagerView = null;
    saveLocalView.setOnClickListener(null);
    saveLocalView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
