/*
 * Looks up BindingActivity's views in a root view and stores them in the activity's fields. Clicks
 * on seven of those views go through a debouncing listener to the activity's single onViewClicked,
 * which tells them apart by the view passed in. The views with listeners are also kept here, so
 * unbind can null the activity's fields, remove each listener, and drop every reference.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class BindingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private BindingActivity target;

  /**
   * This and the other view fields hold each clickable view only so that unbind can remove its
   * listener.
   */
  private View viewIvBack;

  private View viewRlWechatbind;

  private View viewRlQqbind;

  private View viewRlSetpwd;

  private View viewRlLogout;

  private View viewTvTuichu;

  private View viewTvQiehuan;

  @UiThread
  public BindingActivity_ViewBinding(BindingActivity target) {
    // With only the activity given, the whole window's decor view is used as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the first one is
    // handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method, so onViewClicked has to branch on the view's
        // id.
        target.onViewClicked(v);
      }
    });
    // The phone row is bound without a click listener, so taps on it reach nothing through this
    // binding.
    target.rlPhonebind = Utils.findRequiredViewAsType(source, R.id.rl_phonebind, "field 'rlPhonebind'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechatbind, "field 'rlWechatbind' and method 'onViewClicked'");
    target.rlWechatbind = Utils.castView(view, R.id.rl_wechatbind, "field 'rlWechatbind'", RelativeLayout.class);
    viewRlWechatbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qqbind, "field 'rlQqbind' and method 'onViewClicked'");
    target.rlQqbind = Utils.castView(view, R.id.rl_qqbind, "field 'rlQqbind'", RelativeLayout.class);
    viewRlQqbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text-only views are bound with findRequiredViewAsType, which does the lookup and the type
    // cast in one step.
    target.tvQqname = Utils.findRequiredViewAsType(source, R.id.tv_qqname, "field 'tvQqname'", TextView.class);
    target.tvWechatname = Utils.findRequiredViewAsType(source, R.id.tv_wechatname, "field 'tvWechatname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setpwd, "field 'rlSetpwd' and method 'onViewClicked'");
    target.rlSetpwd = Utils.castView(view, R.id.rl_setpwd, "field 'rlSetpwd'", RelativeLayout.class);
    viewRlSetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSetpwd = Utils.findRequiredViewAsType(source, R.id.tv_setpwd, "field 'tvSetpwd'", TextView.class);
    // The field names rl_logout, tv_tuichu and tv_qiehuan are used as they stand, so the strings
    // must match them exactly.
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rl_logout' and method 'onViewClicked'");
    target.rl_logout = Utils.castView(view, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    viewRlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichu, "field 'tv_tuichu' and method 'onViewClicked'");
    target.tv_tuichu = Utils.castView(view, R.id.tv_tuichu, "field 'tv_tuichu'", TextView.class);
    viewTvTuichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the seven clickable views; each one is stored in its own field so unbind can
    // find it.
    view = Utils.findRequiredView(source, R.id.tv_qiehuan, "field 'tv_qiehuan' and method 'onViewClicked'");
    target.tv_qiehuan = Utils.castView(view, R.id.tv_qiehuan, "field 'tv_qiehuan'", TextView.class);
    viewTvQiehuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of touching views that
    // were already released.
    this.target = null;

    // Nulling these fields releases the activity's references to its views.
    target.ivBack = null;
    target.rlPhonebind = null;
    target.tvPhone = null;
    target.rlWechatbind = null;
    target.rlQqbind = null;
    target.tvQqname = null;
    target.tvWechatname = null;
    target.rlSetpwd = null;
    target.tvSetpwd = null;
    target.rl_logout = null;
    target.tv_tuichu = null;
    target.tv_qiehuan = null;

    // Removing each listener drops the listener's reference to the activity before the stored view
    // itself is released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlWechatbind.setOnClickListener(null);
    viewRlWechatbind = null;
    viewRlQqbind.setOnClickListener(null);
    viewRlQqbind = null;
    viewRlSetpwd.setOnClickListener(null);
    viewRlSetpwd = null;
    viewRlLogout.setOnClickListener(null);
    viewRlLogout = null;
    viewTvTuichu.setOnClickListener(null);
    viewTvTuichu = null;
    viewTvQiehuan.setOnClickListener(null);
    viewTvQiehuan = null;
  }
}
