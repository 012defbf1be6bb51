/*
 * Binds InvitementActivity's layout views to its fields with ButterKnife utilities, and routes
 * clicks on the back image to onViewClicked. unbind reverses this once: it nulls each field and
 * detaches the listener.
 */
package com.mivovia.top.framework.client.invitement;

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
import com.mivovia.top.framework.client.view.NoScrollViewPager;

public class InvitementActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private InvitementActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View viewIvBack;

  @UiThread
  public InvitementActivity_ViewBinding(InvitementActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitementActivity_ViewBinding(final InvitementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener passes clicks on to doClick and filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    target.tvYaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tvYaoqing'", TextView.class);
    target.tvYaoqingCount = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing_count, "field 'tvYaoqingCount'", TextView.class);
    target.tvYixiang = Utils.findRequiredViewAsType(source, R.id.tv_yixiang, "field 'tvYixiang'", TextView.class);
    target.tvYixiangCount = Utils.findRequiredViewAsType(source, R.id.tv_yixiang_count, "field 'tvYixiangCount'", TextView.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.llYixiang = Utils.findRequiredViewAsType(source, R.id.ll_yixiang, "field 'llYixiang'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.new_find_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitementActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvGuize = null;
    target.tvYaoqing = null;
    target.tvYaoqingCount = null;
    target.tvYixiang = null;
    target.tvYixiangCount = null;
    target.llInvite = null;
    target.llYixiang = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class, which captures the activity through target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
