/*
 * Binds PayGiftStatusActivity's views from a view tree and sends clicks on four of them to the
 * activity's single onViewClicked method. Each clickable view is looked up as a plain View, cast
 * into its field, kept in a field of this class and given a debouncing listener. The remaining
 * views are only assigned. unbind nulls every activity field, then detaches the four listeners
 * through the kept references, so it must run at most once.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class PayGiftStatusActivity_ViewBinding implements Unbinder {
  private PayGiftStatusActivity target;

  /**
   * References to the four clickable views, kept only so that unbind can remove their listeners
   * after the activity's own fields are nulled.
   */
  private View ivBackView;
  private View gotoPlayActivityView;
  private View presentView;
  private View refreshView;

  @UiThread
  public PayGiftStatusActivity_ViewBinding(PayGiftStatusActivity target) {
    // The decor view is used as the root, so all ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayGiftStatusActivity_ViewBinding(final PayGiftStatusActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so that the untyped View can be kept and given a
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one. All four views call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity' and method 'onViewClicked'");
    target.tvGotoplayactivity = Utils.castView(view, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity'", TextView.class);
    gotoPlayActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_present, "field 'tvPresent' and method 'onViewClicked'");
    target.tvPresent = Utils.castView(view, R.id.tv_present, "field 'tvPresent'", TextView.class);
    presentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivContenttag = Utils.findRequiredViewAsType(source, R.id.iv_contenttag, "field 'ivContenttag'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivContenttag1 = Utils.findRequiredViewAsType(source, R.id.iv_contenttag1, "field 'ivContenttag1'", ImageView.class);
    target.rlContent1 = Utils.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
    target.ivContent1 = Utils.findRequiredViewAsType(source, R.id.iv_content1, "field 'ivContent1'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvBuynumb = Utils.findRequiredViewAsType(source, R.id.tv_buynumb, "field 'tvBuynumb'", TextView.class);
    // llOnecourese is cast as a RelativeLayout, so the layout's element with this id must be that
    // type or binding throws.
    target.llOnecourese = Utils.findRequiredViewAsType(source, R.id.ll_onecourese, "field 'llOnecourese'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.tvUnitamount = Utils.findRequiredViewAsType(source, R.id.tv_unitamount, "field 'tvUnitamount'", TextView.class);
    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGiftStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail fast.
    this.target = null;

    target.ivBack = null;
    target.tvGotoplayactivity = null;
    target.tvTimelimit = null;
    target.tv_location = null;
    target.tvPresent = null;
    target.ivStatus = null;
    target.tvRefresh = null;
    target.ivContenttag = null;
    target.rlContent = null;
    target.ivContenttag1 = null;
    target.rlContent1 = null;
    target.ivContent1 = null;
    target.ivContent = null;
    target.tvBuynumb = null;
    target.llOnecourese = null;
    target.tvTitle = null;
    target.rl1 = null;
    target.tvUnitamount = null;
    target.iv_guide = null;

    // Removing the listeners stops the views from calling back into the activity after unbind; the
    // references are then dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    gotoPlayActivityView.setOnClickListener(null);
    gotoPlayActivityView = null;
    presentView.setOnClickListener(null);
    presentView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
