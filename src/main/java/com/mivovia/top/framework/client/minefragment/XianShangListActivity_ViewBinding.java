/*
 * Binds XianShangListActivity's annotated view fields from a view tree and wires the back and
 * login views to its onClick. Every lookup is a required one, so a layout missing any of these ids
 * throws while binding. unbind reverses the work by nulling each field and removing both click
 * listeners, and it may be called only once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.HorizontalScrollView;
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

public class XianShangListActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private XianShangListActivity target;

  /**
   * The back and login views are kept so that unbind can remove the listeners this class installed
   * on them.
   */
  private View ivBackView;

  private View tvLoginView;

  @UiThread
  public XianShangListActivity_ViewBinding(XianShangListActivity target) {
    // Binds against the activity window's decor view, so the ids are looked up anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianShangListActivity_ViewBinding(final XianShangListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The click goes through ButterKnife's debouncing wrapper and then to the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.topSelectLayout = Utils.findRequiredViewAsType(source, R.id.top_select_layout, "field 'topSelectLayout'", LinearLayout.class);
    target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", HorizontalScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // tv_login shares the same onClick as iv_back; the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.tvJiejue = Utils.findRequiredViewAsType(source, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianShangListActivity target = this.target;
    // A second unbind fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.topSelectLayout = null;
    target.hs = null;
    target.recyclerview = null;
    target.tvNothing = null;
    target.llNothing = null;
    target.tvLogin = null;
    target.llLogin = null;
    target.tvReload = null;
    target.tvJiejue = null;
    target.llNowifi = null;

    // Removing the listeners drops the anonymous wrappers, and with them their references to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
