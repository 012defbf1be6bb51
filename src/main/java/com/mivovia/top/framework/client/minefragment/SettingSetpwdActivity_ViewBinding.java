/*
 * Binds the password-setting screen's views into SettingSetpwdActivity and routes clicks on four
 * of them back to it. The two-argument constructor looks up each required view under the given
 * root and assigns it to the target's field, in layout-id order. For each clickable view it also
 * keeps a private reference and attaches a debouncing listener. unbind() reverses this: it nulls
 * every target field, detaches the four listeners and drops the references, and it may run only
 * once.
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

public class SettingSetpwdActivity_ViewBinding implements Unbinder {
  private SettingSetpwdActivity target;

  @UiThread
  public SettingSetpwdActivity_ViewBinding(SettingSetpwdActivity target) {
    // Uses the activity window's decor view as the lookup root, so every id below must be inside
    // the activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSetpwdActivity_ViewBinding(final SettingSetpwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method when the id is absent
    // from the layout, so a layout change that drops a view fails here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so unbind() can remove the listener; the target's typed field is nulled
    // separately.
    backView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to the
    // activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSetpwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd, "field 'etSetpwd'", EditText.class);
    target.etSetpwdagain = Utils.findRequiredViewAsType(source, R.id.et_setpwdagain, "field 'etSetpwdagain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The two eye icons are wired to two handlers at once.
    view = Utils.findRequiredView(source, R.id.mimakejian, "field 'mimakejian', method 'onViewClicked', and method 'onClick'");
    target.mimakejian = Utils.castView(view, R.id.mimakejian, "field 'mimakejian'", ImageView.class);
    mimakejianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on each click, onViewClicked first and then onClick, with the same
        // clicked view.
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mimakejian1, "field 'mimakejian1', method 'onViewClicked', and method 'onClick'");
    target.mimakejian1 = Utils.castView(view, R.id.mimakejian1, "field 'mimakejian1'", ImageView.class);
    mimakejian1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
  }

  private View backView;

  private View affirmView;

  private View mimakejianView;

  private View mimakejian1View;

  @Override
  @CallSuper
  public void unbind() {
    SettingSetpwdActivity target = this.target;
    // A second unbind() throws because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSetpwd = null;
    target.etSetpwdagain = null;
    target.tvAffirm = null;
    target.tv1 = null;
    target.mimakejian = null;
    target.tv2 = null;
    target.mimakejian1 = null;

    // Clearing the listeners stops the views, which may outlive this binding, from keeping the
    // anonymous listeners and their captured target alive.
    backView.setOnClickListener(null);
    backView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
    mimakejianView.setOnClickListener(null);
    mimakejianView = null;
    mimakejian1View.setOnClickListener(null);
    mimakejian1View = null;
  }
}
