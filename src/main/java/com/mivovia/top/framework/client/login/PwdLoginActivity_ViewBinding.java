/*
 * Connects PwdLoginActivity's fields to views found under a source view. Clicks on seven of those
 * views are routed to target.onViewClicked through DebouncingOnClickListener. Each clickable view
 * is also kept in a field here so unbind can detach its listener, while the other six views are
 * only assigned. unbind clears every bound field on the target and every listener, and it may run
 * only once.
 */
package com.mivovia.top.framework.client.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PwdLoginActivity target;

  private View viewIvBack;

  private View viewTvLogin;

  private View viewTvForgotpwd;

  private View viewWeixinLogin;

  private View viewQqLogin;

  private View viewTvPwdlogin;

  private View viewMimakejian;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that message. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that follows too soon after one already handled, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step,
    // and they need no field here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgotpwd, "field 'tvForgotpwd' and method 'onViewClicked'");
    target.tvForgotpwd = Utils.castView(view, R.id.tv_forgotpwd, "field 'tvForgotpwd'", TextView.class);
    viewTvForgotpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_login, "field 'weixinLogin' and method 'onViewClicked'");
    target.weixinLogin = Utils.castView(view, R.id.weixin_login, "field 'weixinLogin'", ImageView.class);
    viewWeixinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onViewClicked'");
    target.qqLogin = Utils.castView(view, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwdlogin, "field 'tvPwdlogin' and method 'onViewClicked'");
    target.tvPwdlogin = Utils.castView(view, R.id.tv_pwdlogin, "field 'tvPwdlogin'", TextView.class);
    viewTvPwdlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agreementTextView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'agreementTextView'", TextView.class);
    target.agreeBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'agreeBox'", CheckBox.class);
    target.tv_sdk = Utils.findRequiredViewAsType(source, R.id.tv_sdk, "field 'tv_sdk'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mimakejian, "field 'mimakejian' and method 'onViewClicked'");
    target.mimakejian = Utils.castView(view, R.id.mimakejian, "field 'mimakejian'", ImageView.class);
    viewMimakejian = view;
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
    PwdLoginActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.tvLogin = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvForgotpwd = null;
    target.weixinLogin = null;
    target.qqLogin = null;
    target.tvPwdlogin = null;
    target.agreementTextView = null;
    target.agreeBox = null;
    target.tv_sdk = null;
    target.tv_yinsi = null;
    target.mimakejian = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvForgotpwd.setOnClickListener(null);
    viewTvForgotpwd = null;
    viewWeixinLogin.setOnClickListener(null);
    viewWeixinLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewTvPwdlogin.setOnClickListener(null);
    viewTvPwdlogin = null;
    viewMimakejian.setOnClickListener(null);
    viewMimakejian = null;
  }
}
