/*
 * Wires TiJiaoActivity to its layout. Each annotated field is looked up in a root view and cast to
 * its declared type, and clicks on five views are forwarded to the activity's onViewClicked.
 * unbind reverses this: it nulls the activity's fields and detaches every listener, and it may be
 * called only once.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class TiJiaoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind uses it to detect a second call.
   */
  private TiJiaoActivity target;

  /**
   * These view fields keep only the clickable views, so unbind can remove their listeners later.
   * The back button has no field on the activity and is held only here.
   */
  private View viewIvVideo;

  private View viewTvCommite;

  private View viewIvTianjia;

  private View viewIvDelete;

  private View viewIvBack;

  @UiThread
  public TiJiaoActivity_ViewBinding(TiJiaoActivity target) {
    // With only an activity, lookups start from its window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiJiaoActivity_ViewBinding(final TiJiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, using the description text to name the
    // missing field or method in the message.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    viewIvVideo = view;
    // A debouncing listener ignores further clicks on any such listener until the main thread runs
    // its queued re-enable, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and type-checked in one call, and nothing beyond the
    // activity field keeps them.
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'edIntroduce'", EditText.class);
    target.recyclerview_stage = Utils.findRequiredViewAsType(source, R.id.recyclerview_stage, "field 'recyclerview_stage'", RecyclerView.class);
    target.recyclerview_class = Utils.findRequiredViewAsType(source, R.id.recyclerview_class, "field 'recyclerview_class'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commite, "field 'tvCommite' and method 'onViewClicked'");
    target.tvCommite = Utils.castView(view, R.id.tv_commite, "field 'tvCommite'", TextView.class);
    viewTvCommite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tianjia, "field 'iv_tianjia' and method 'onViewClicked'");
    target.iv_tianjia = Utils.castView(view, R.id.iv_tianjia, "field 'iv_tianjia'", ImageView.class);
    viewIvTianjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_instru = Utils.findRequiredViewAsType(source, R.id.tv_instru, "field 'tv_instru'", TextView.class);
    target.tv_textnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tv_textnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    // Only a listener is attached to the back view; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    TiJiaoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.iv_video = null;
    target.edIntroduce = null;
    target.recyclerview_stage = null;
    target.recyclerview_class = null;
    target.recyclerview = null;
    target.tvCommite = null;
    target.iv_tianjia = null;
    target.tv_instru = null;
    target.tv_textnum = null;
    target.iv_delete = null;
    target.rl_video = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous listener.
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewTvCommite.setOnClickListener(null);
    viewTvCommite = null;
    viewIvTianjia.setOnClickListener(null);
    viewIvTianjia = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
