/*
 * Connects GeneQRCodeActivity's five annotated fields to views in its layout. Clicks on iv_back
 * and tv_queding go through debouncing listeners to onViewClicked(View). unbind nulls the fields,
 * detaches both listeners and throws if called a second time.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class GeneQRCodeActivity_ViewBinding implements Unbinder {
  private GeneQRCodeActivity target;

  private View viewIvBack;

  private View viewTvQueding;

  @UiThread
  public GeneQRCodeActivity_ViewBinding(GeneQRCodeActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneQRCodeActivity_ViewBinding(final GeneQRCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Both clickable views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etGoodsId = Utils.findRequiredViewAsType(source, R.id.et_goodsId, "field 'etGoodsId'", EditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    viewTvQueding = view;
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
    GeneQRCodeActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhone = null;
    target.etGoodsId = null;
    target.tv = null;
    target.tvQueding = null;

    // Detaching the listeners means later clicks no longer reach the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvQueding.setOnClickListener(null);
    viewTvQueding = null;
  }
}
