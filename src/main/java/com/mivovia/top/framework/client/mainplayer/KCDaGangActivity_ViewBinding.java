/*
 * Binds KCDaGangActivity's download icon, share icon and PhotoView image to its fields, and sends
 * taps on all three to its onViewClicked. unbind reverses this once, clearing the fields and the
 * listeners it kept references to.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.luck.picture.lib.photoview.PhotoView;

public class KCDaGangActivity_ViewBinding implements Unbinder {
  private KCDaGangActivity target;

  private View viewIvDownload;

  private View viewIvShare;

  /**
   * Held apart from target.iv so its listener can still be removed after that field is nulled.
   */
  private View viewIv;

  @UiThread
  public KCDaGangActivity_ViewBinding(KCDaGangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KCDaGangActivity_ViewBinding(final KCDaGangActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    // castView requires the iv view to be a PhotoView from the picture library; any other class in
    // the layout makes binding throw.
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", PhotoView.class);
    viewIv = view;
    // Taps on the image itself also reach onViewClicked, so that method receives the iv id as well
    // as the two icon ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KCDaGangActivity target = this.target;
    // Calling unbind twice throws, since target is the only record of whether the binding is still
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDownload = null;
    target.ivShare = null;
    target.iv = null;

    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
  }
}
