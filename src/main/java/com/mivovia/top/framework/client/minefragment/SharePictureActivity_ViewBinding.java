/*
 * Looks up the views of SharePictureActivity's layout by id and stores them in the activity's
 * fields. Taps on five of them are routed to the activity's onViewClicked, and unbind undoes all
 * of it. Every lookup is required, so construction must happen after the activity's content view
 * is set, and a missing id fails at once with the quoted field description. The five clickable
 * views are also kept here so their listeners can be removed later.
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

public class SharePictureActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private SharePictureActivity target;

  /**
   * Private copies of the clickable views. unbind needs them because it clears the activity's own
   * fields before removing listeners.
   */
  private View viewIvBack;

  private View viewTvSharePyq;

  private View viewTvShareWx;

  private View viewTvSaveLocal;

  private View viewTvShareDetail;

  @UiThread
  public SharePictureActivity_ViewBinding(SharePictureActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's
    // hierarchy are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePictureActivity_ViewBinding(final SharePictureActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, lookup and cast are separate steps so the same View can be kept here
    // and given a listener. castView fails if the view under iv_back is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses repeated taps in quick succession and forwards the view
    // to onViewClicked, which must tell the five buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Bound as a plain View, so no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_pyq, "field 'tvSharePyq' and method 'onViewClicked'");
    target.tvSharePyq = Utils.castView(view, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
    viewTvSharePyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onViewClicked'");
    target.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    viewTvShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_local, "field 'tvSaveLocal' and method 'onViewClicked'");
    target.tvSaveLocal = Utils.castView(view, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
    viewTvSaveLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_detail, "field 'tvShareDetail' and method 'onViewClicked'");
    target.tvShareDetail = Utils.castView(view, R.id.tv_share_detail, "field 'tvShareDetail'", TextView.class);
    viewTvShareDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display-only: each is looked up and cast in one step and gets no
    // listener.
    target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.llBottombar = Utils.findRequiredViewAsType(source, R.id.ll_bottombar, "field 'llBottombar'", LinearLayout.class);
    target.ivHb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'ivHb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePictureActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to these views.
    target.ivBack = null;
    target.rl = null;
    target.view = null;
    target.ivQrCode = null;
    target.tvSharePyq = null;
    target.tvShareWx = null;
    target.tvSaveLocal = null;
    target.tvShareDetail = null;
    target.tvProductname = null;
    target.tvName = null;
    target.llPic = null;
    target.llBottombar = null;
    target.ivHb = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSharePyq.setOnClickListener(null);
    viewTvSharePyq = null;
    viewTvShareWx.setOnClickListener(null);
    viewTvShareWx = null;
    viewTvSaveLocal.setOnClickListener(null);
    viewTvSaveLocal = null;
    viewTvShareDetail.setOnClickListener(null);
    viewTvShareDetail = null;
  }
}
