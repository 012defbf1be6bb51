/*
 * Binds SpaceGoodsListActiviy's view fields by id from a source view and routes clicks on the
 * back, space and TOP views to its onViewClicked method through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class SpaceGoodsListActiviy_ViewBinding implements Unbinder {
  private SpaceGoodsListActiviy target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View tvSpaceView;
  private View tvTopView;
  private View ivBackView;

  @UiThread
  public SpaceGoodsListActiviy_ViewBinding(SpaceGoodsListActiviy target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceGoodsListActiviy_ViewBinding(final SpaceGoodsListActiviy target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // text names the field in that error message.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // The view is found once, then cast for the field and given the click listener, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.tv_space, "field 'tvSpace' and method 'onViewClicked'");
    target.tvSpace = Utils.castView(view, R.id.tv_space, "field 'tvSpace'", TextView.class);
    tvSpaceView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin22 = Utils.findRequiredViewAsType(source, R.id.lin22, "field 'lin22'", LinearLayout.class);
    target.lin33 = Utils.findRequiredViewAsType(source, R.id.lin33, "field 'lin33'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceGoodsListActiviy target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.tvSpace = null;
    target.tvTop = null;
    target.viewpager = null;
    target.ivBack = null;
    target.lin22 = null;
    target.lin33 = null;

    // Removing the listeners drops the references they hold to target, so these views no longer
    // keep the activity reachable.
    tvSpaceView.setOnClickListener(null);
    tvSpaceView = null;
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
