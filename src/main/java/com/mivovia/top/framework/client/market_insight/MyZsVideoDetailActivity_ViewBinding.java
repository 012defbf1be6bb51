/*
 * Connects MyZsVideoDetailActivity's fields to the views in its layout and sends clicks on eight
 * of those views to the activity's onClick method. unbind later undoes all of this. The
 * constructor finds each view by resource id under a root view and casts it to the field's type.
 * For each clickable view it also keeps a private reference, so unbind can detach that listener
 * afterwards. Binding and unbinding come in pairs: unbind works once per instance, and a second
 * call throws.
 */
package com.mivovia.top.framework.client.market_insight;

import android.view.View;
import android.widget.CheckBox;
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

public class MyZsVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyZsVideoDetailActivity activity;

  /**
   * Each of these View fields holds one clickable view only so unbind can remove its listener.
   * unbind nulls the activity's own fields before it detaches listeners, so these separate
   * references are still needed at that point.
   */
  private View ivBackView;

  private View tvDatedescView;

  private View tvStarttimeView;

  private View tvEndtimeView;

  private View tvQuxiaoView;

  private View tvChoosequerenView;

  private View llChooseBottomView;

  private View tvNothingMsgView;

  @UiThread
  public MyZsVideoDetailActivity_ViewBinding(MyZsVideoDetailActivity target) {
    // Uses the window's decor view as the root, so every id below must be present somewhere in the
    // window's view hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZsVideoDetailActivity_ViewBinding(final MyZsVideoDetailActivity activity, View source
      ) {
    this.activity = activity;

    View view;
    // findRequiredView fails with an error that names the description string when the id is
    // missing under source. Binding then stops at the first missing id, and every later field
    // stays unset.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a fast double tap reaches onClick once. All eight listeners forward the
    // clicked view, so onClick has to tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onClick(clickView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. Views bound this way get no
    // listener, so they need no private field here.
    activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    activity.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_datedesc, "field 'tvDatedesc' and method 'onClick'");
    activity.tvDatedesc = Utils.castView(view, R.id.tv_datedesc, "field 'tvDatedesc'", TextView.class);
    tvDatedescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onClick'");
    activity.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    tvStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    activity.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onClick(clickView);
      }
    });
    // The four period options are bound as CheckBox, so each matching layout view must be a
    // CheckBox or a subclass, or the cast fails.
    activity.tvBenzhou = Utils.findRequiredViewAsType(source, R.id.tv_benzhou, "field 'tvBenzhou'", CheckBox.class);
    activity.tvBenyue = Utils.findRequiredViewAsType(source, R.id.tv_benyue, "field 'tvBenyue'", CheckBox.class);
    activity.tvBennian = Utils.findRequiredViewAsType(source, R.id.tv_bennian, "field 'tvBennian'", CheckBox.class);
    activity.tvShangyue = Utils.findRequiredViewAsType(source, R.id.tv_shangyue, "field 'tvShangyue'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onClick'");
    activity.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choosequeren, "field 'tvChoosequeren' and method 'onClick'");
    activity.tvChoosequeren = Utils.castView(view, R.id.tv_choosequeren, "field 'tvChoosequeren'", TextView.class);
    tvChoosequerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onClick(clickView);
      }
    });
    activity.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    activity.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    activity.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_bottom, "field 'llChooseBottom' and method 'onClick'");
    activity.llChooseBottom = Utils.castView(view, R.id.ll_choose_bottom, "field 'llChooseBottom'", LinearLayout.class);
    llChooseBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nothing_msg, "field 'tvNothingMsg' and method 'onClick'");
    activity.tvNothingMsg = Utils.castView(view, R.id.tv_nothing_msg, "field 'tvNothingMsg'", TextView.class);
    tvNothingMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onClick(clickView);
      }
    });
    // The remaining views are only read or updated by the activity. They are bound without
    // listeners in the same required, typed way.
    activity.tvShijiants = Utils.findRequiredViewAsType(source, R.id.tv_shijiants, "field 'tvShijiants'", TextView.class);
    activity.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    activity.tvMianfei = Utils.findRequiredViewAsType(source, R.id.tv_mianfei, "field 'tvMianfei'", TextView.class);
    activity.tvYigou = Utils.findRequiredViewAsType(source, R.id.tv_yigou, "field 'tvYigou'", TextView.class);
    activity.tvTotalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tvTotalamount'", TextView.class);
    activity.rl0 = Utils.findRequiredViewAsType(source, R.id.rl0, "field 'rl0'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first, so the null check and the clearing below act on one
    // value.
    MyZsVideoDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this field first makes any later unbind call hit the IllegalStateException above.
    this.activity = null;

    // Drops every view reference the activity holds, so the view tree is no longer reachable
    // through the activity's fields.
    activity.ivBack = null;
    activity.recyclerview = null;
    activity.llNothing = null;
    activity.tvDatedesc = null;
    activity.tvStarttime = null;
    activity.tvEndtime = null;
    activity.tvBenzhou = null;
    activity.tvBenyue = null;
    activity.tvBennian = null;
    activity.tvShangyue = null;
    activity.tvQuxiao = null;
    activity.tvChoosequeren = null;
    activity.llChoose = null;
    activity.tvNothing = null;
    activity.tvWx = null;
    activity.llChooseBottom = null;
    activity.tvNothingMsg = null;
    activity.tvShijiants = null;
    activity.tvAll = null;
    activity.tvMianfei = null;
    activity.tvYigou = null;
    activity.tvTotalamount = null;
    activity.rl0 = null;

    // Removing each listener also drops the anonymous listener's reference to the activity, which
    // would otherwise stay reachable from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDatedescView.setOnClickListener(null);
    tvDatedescView = null;
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    tvChoosequerenView.setOnClickListener(null);
    tvChoosequerenView = null;
    llChooseBottomView.setOnClickListener(null);
    llChooseBottomView = null;
    tvNothingMsgView.setOnClickListener(null);
    tvNothingMsgView = null;
  }
}
