/*
 * Connects SharePictureActivity2's annotated fields and click handler to views found by id. The
 * two-argument constructor looks up each required id in the source view, casts it and stores it in
 * the activity. For the four clickable views it also installs a debouncing listener that forwards
 * to onViewClicked(View) and keeps that view in a field of its own. unbind reverses all of this:
 * it clears the activity's fields, removes the listeners and drops its own references.
 */
package com.mivovia.top.framework.client.homefragment;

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

public class SharePictureActivity2_ViewBinding implements Unbinder {
  private SharePictureActivity2 target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View viewIvBack;

  private View viewTvSharePyq;

  private View viewTvShareWx;

  private View viewTvSaveLocal;

  @UiThread
  public SharePictureActivity2_ViewBinding(SharePictureActivity2 target) {
    // Without an explicit root, the window's decor view is searched, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePictureActivity2_ViewBinding(final SharePictureActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method when the id is absent from the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display content get no listener and no extra field.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_local, "field 'tvSaveLocal' and method 'onViewClicked'");
    target.tvSaveLocal = Utils.castView(view, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
    viewTvSaveLocal = view;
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
    view = Utils.findRequiredView(source, R.id.tv_share_pyq, "field 'tvSharePyq' and method 'onViewClicked'");
    target.tvSharePyq = Utils.castView(view, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
    viewTvSharePyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'ivHb'", ImageView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llBottombar = Utils.findRequiredViewAsType(source, R.id.ll_bottombar, "field 'llBottombar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePictureActivity2 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivQrCode = null;
    target.tvName = null;
    target.tvProductname = null;
    target.tvSaveLocal = null;
    target.tvShareWx = null;
    target.tvSharePyq = null;
    target.ivHb = null;
    target.llPic = null;
    target.rl = null;
    target.view = null;
    target.llBottombar = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSaveLocal.setOnClickListener(null);
    viewTvSaveLocal = null;
    viewTvShareWx.setOnClickListener(null);
    viewTvShareWx = null;
    viewTvSharePyq.setOnClickListener(null);
    viewTvSharePyq = null;
  }
}
