/*
 * Links SetPwdActivity's annotated fields and its click handler to views in its layout, and
 * removes that link on unbind. The constructor finds each view by id, casts it to the field's type
 * and, for the three clickable ids, sets a DebouncingOnClickListener that forwards to
 * onViewClicked. It keeps its own references to those three views so unbind can clear their
 * listeners after nulling the activity's fields.
 */
package com.mivovia.top.framework.client.login;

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

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View tiaoguoView;

  private View mimakejianView;

  private View tvLoginView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not in the layout, so layout ids
    // and field names must stay in step.
    view = Utils.findRequiredView(source, R.id.tiaoguo, "field 'tiaoguo' and method 'onViewClicked'");
    target.tiaoguo = Utils.castView(view, R.id.tiaoguo, "field 'tiaoguo'", TextView.class);
    tiaoguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mimakejian, "field 'mimakejian' and method 'onViewClicked'");
    target.mimakejian = Utils.castView(view, R.id.mimakejian, "field 'mimakejian'", ImageView.class);
    mimakejianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_pwd is bound only as a field and gets no click listener.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiaoguo = null;
    target.mimakejian = null;
    target.tvLogin = null;
    target.etPwd = null;

    // Removing the listeners stops taps from reaching an activity whose fields are now null.
    tiaoguoView.setOnClickListener(null);
    tiaoguoView = null;
    mimakejianView.setOnClickListener(null);
    mimakejianView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
