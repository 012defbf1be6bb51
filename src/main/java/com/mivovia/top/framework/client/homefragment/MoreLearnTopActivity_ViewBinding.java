/*
 * Binds the views of a MoreLearnTopActivity layout into the activity's fields and routes clicks on
 * eight of them to its onViewClicked method. The constructor looks up each view by id and casts it
 * to the field's type. For each clickable view it also keeps the view in a private field so its
 * listener can be removed later. unbind must be called once; it nulls all twenty target fields and
 * detaches the eight listeners, and a second call throws.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;

public class MoreLearnTopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MoreLearnTopActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the other seven View fields below do the
   * same for their clickable views.
   */
  private View ivCloseView;

  private View ivBackView;

  private View ivZhankaiView;

  private View tvHotView;

  private View tvNewView;

  private View llBagView;

  private View tvShareView;

  private View tvNormalView;

  /**
   * Binds against the window's decor view, so any view in the activity's whole hierarchy can be
   * found by id.
   */
  @UiThread
  public MoreLearnTopActivity_ViewBinding(MoreLearnTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field when its id is absent from
   * source, so the layout must contain all twenty ids.
   */
  @UiThread
  public MoreLearnTopActivity_ViewBinding(final MoreLearnTopActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // All eight listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by view id; the debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pull-to-refresh list has no click binding, so it is looked up and cast to its widget
    // type in one step.
    target.recyclerviewMain = Utils.findRequiredViewAsType(source, R.id.recyclerviewMain, "field 'recyclerviewMain'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zhankai, "field 'ivZhankai' and method 'onViewClicked'");
    target.ivZhankai = Utils.castView(view, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    ivZhankaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llZhankai = Utils.findRequiredViewAsType(source, R.id.ll_zhankai, "field 'llZhankai'", LinearLayout.class);
    target.rcycleviewTab = Utils.findRequiredViewAsType(source, R.id.rcycleviewTab, "field 'rcycleviewTab'", RecyclerView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // view1, view2 and view3 are bound as plain View with no cast, so a view of any type with
    // these ids is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.ll_bag, "field 'llBag' and method 'onViewClicked'");
    target.llBag = Utils.castView(view, R.id.ll_bag, "field 'llBag'", LinearLayout.class);
    llBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onViewClicked'");
    target.tvNormal = Utils.castView(view, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    tvNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  /**
   * Clears the target reference first, so the null check at the top fails on any later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoreLearnTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.ivClose = null;
    target.recyclerviewMain = null;
    target.ivBack = null;
    target.rl1 = null;
    target.tabLayout = null;
    target.ivZhankai = null;
    target.llZhankai = null;
    target.rcycleviewTab = null;
    target.rl2 = null;
    target.rl = null;
    target.view2 = null;
    target.view1 = null;
    target.tvHot = null;
    target.tvNew = null;
    target.ll2 = null;
    target.view3 = null;
    target.llBag = null;
    target.tvShare = null;
    target.tvNormal = null;
    target.tv_title = null;

    // The anonymous listeners hold the final target, so removing them stops the views from keeping
    // the activity reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivZhankaiView.setOnClickListener(null);
    ivZhankaiView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    llBagView.setOnClickListener(null);
    llBagView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvNormalView.setOnClickListener(null);
    tvNormalView = null;
  }
}
