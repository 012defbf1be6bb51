/*
 * Binds the activity's views and click handlers. The constructor finds each required view by id,
 * stores it in the target's fields, and sends taps on the back icon and the resend text to
 * onViewClicked. unbind clears those fields and listeners, and may only be called once.
 */
package com.mivovia.top.framework.client.login;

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

public class SetPWDInputCodeActivity_ViewBinding implements Unbinder {
  private SetPWDInputCodeActivity target;

  private View ivBackView;

  private View tvSendCodeView;

  @UiThread
  public SetPWDInputCodeActivity_ViewBinding(SetPWDInputCodeActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPWDInputCodeActivity_ViewBinding(final SetPWDInputCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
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
    SetPWDInputCodeActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSendCode = null;
    target.tvPhone = null;
    target.vet1 = null;

    // Removes the listeners so the views no longer refer to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
