/*
 * Connects InviteHaibaoActivity's annotated fields to the views in its layout and routes six
 * clickable views to its onViewClicked. The constructor looks up each id in the given root view,
 * and Utils fails if a required view is missing or of the wrong type. Clickable views are kept so
 * that unbind can later remove their listeners. unbind clears every field and listener it set, and
 * it may run only once.
 */
package com.mivovia.top.framework.client.invitement;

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

public class InviteHaibaoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; that null state is what makes a second unbind throw.
   */
  private InviteHaibaoActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View ivBackView;

  private View ivShareView;

  private View rlXinxiView;

  private View llYaoqingView;

  private View tvReloadView;

  private View tvJiejueView;

  @UiThread
  public InviteHaibaoActivity_ViewBinding(InviteHaibaoActivity target) {
    // Uses the activity's decor view as the root, so the ids are found anywhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteHaibaoActivity_ViewBinding(final InviteHaibaoActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method, for the error Utils raises when the view
    // is missing or of another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in one step and are not kept for unbind.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.scale_imageview, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xinxi, "field 'rlXinxi' and method 'onViewClicked'");
    target.rlXinxi = Utils.castView(view, R.id.rl_xinxi, "field 'rlXinxi'", RelativeLayout.class);
    rlXinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
    target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
    llYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_yaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    tvJiejueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteHaibaoActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity after unbinding.
    target.ivBack = null;
    target.ivShare = null;
    target.imageView = null;
    target.tvTitle = null;
    target.ivTx = null;
    target.rlXinxi = null;
    target.llYaoqing = null;
    target.tvReload = null;
    target.tv_yaoqing = null;
    target.tvJiejue = null;
    target.llNowifi = null;

    // The listeners are removed so these views no longer reach the activity through their click
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlXinxiView.setOnClickListener(null);
    rlXinxiView = null;
    llYaoqingView.setOnClickListener(null);
    llYaoqingView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvJiejueView.setOnClickListener(null);
    tvJiejueView = null;
  }
}
