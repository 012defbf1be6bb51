/*
 * Connects ChangePwdActivity to its layout. The constructor finds the four views by id and casts
 * them into the activity's fields. It also routes clicks on the back and send-code views through
 * DebouncingOnClickListener into onViewClicked. unbind reverses all of this.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.songsenior.verifyedittext.VerifyEditText;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View viewIvBack;

  private View viewTvSendCode;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // The decor view is the root for every id lookup, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.vet1 = Utils.findRequiredViewAsType(source, R.id.vet1, "field 'vet1'", VerifyEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind throws because the first one cleared target. The fields are nulled and both
    // click listeners removed, so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSendCode = null;
    target.tvPhone = null;
    target.vet1 = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
  }
}
