/*
 * Connects GuiJiActivity's bound fields to views in its layout by id and routes taps on the back
 * arrow to onViewClicked. Construction fills every field by looking up each id under the given
 * root view. unbind clears the fields and the back arrow's listener, and a second unbind throws
 * IllegalStateException because target is already null.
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
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class GuiJiActivity_ViewBinding implements Unbinder {
  private GuiJiActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public GuiJiActivity_ViewBinding(GuiJiActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuiJiActivity_ViewBinding(final GuiJiActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id fails here, with the quoted field and method names
    // in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener hands the tapped view to doClick, which forwards it unchanged, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tv_zhuanzeng = Utils.findRequiredViewAsType(source, R.id.tv_zhuanzeng, "field 'tv_zhuanzeng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuiJiActivity target = this.target;
    // Guards against a repeat call, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rl1 = null;
    target.view = null;
    target.ll1 = null;
    target.recyclerview = null;
    target.tvCall = null;
    target.tv_zhuanzeng = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
