/*
 * Connects MyAccountActivity's view fields and click handler to its layout. The constructor looks
 * up each view by id, casts it to the field's type and stores it. For the back, login, reload and
 * fix buttons, it also attaches a debouncing listener that forwards to onViewClicked. unbind
 * undoes all of this once, and a second call throws.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Clearing it is what makes a second unbind
   * throw.
   */
  private MyAccountActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewTvLogin;

  private View viewTvReload;

  private View viewTvJiejue;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // The default source is the window's decor view, so every bound id must exist in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A DebouncingOnClickListener filters rapid repeated clicks before forwarding to
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    viewTvJiejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Checks, then clears, the target, so the field nulling and listener removal below run only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerview = null;
    target.llNothing = null;
    target.tvLogin = null;
    target.llLogin = null;
    target.tvReload = null;
    target.tvJiejue = null;
    target.llNowifi = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
  }
}
