/*
 * Binds DownPdfActivity's fields to views found by id under a root view and routes clicks on its
 * three tappable views to onViewClicked. unbind nulls those fields and removes the listeners; a
 * second call throws.
 */
package com.mivovia.top.framework.client.minefragment;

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

public class DownPdfActivity_ViewBinding implements Unbinder {
  private DownPdfActivity target;

  private View ivBackView;

  private View weixinView;

  private View youxiangView;

  @UiThread
  public DownPdfActivity_ViewBinding(DownPdfActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownPdfActivity_ViewBinding(final DownPdfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps go through DebouncingOnClickListener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rl_weixin' and method 'onViewClicked'");
    target.rl_weixin = Utils.castView(view, R.id.rl_weixin, "field 'rl_weixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_youxiang, "field 'rl_youxiang' and method 'onViewClicked'");
    target.rl_youxiang = Utils.castView(view, R.id.rl_youxiang, "field 'rl_youxiang'", RelativeLayout.class);
    youxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_titile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tv_titile'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_wxinfo = Utils.findRequiredViewAsType(source, R.id.tv_wxinfo, "field 'tv_wxinfo'", TextView.class);
    target.tv_yxinfo = Utils.findRequiredViewAsType(source, R.id.tv_yxinfo, "field 'tv_yxinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownPdfActivity target = this.target;
    // Clearing target first makes a repeat call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rl_weixin = null;
    target.rl_youxiang = null;
    target.tv_titile = null;
    target.tv_info = null;
    target.tv_name = null;
    target.tv_wxinfo = null;
    target.tv_yxinfo = null;

    // Removing the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    youxiangView.setOnClickListener(null);
    youxiangView = null;
  }
}
