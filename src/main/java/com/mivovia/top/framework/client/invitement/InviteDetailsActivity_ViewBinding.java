/*
 * Butter Knife binding for InviteDetailsActivity. The constructor finds each required view under
 * the given root and writes it into the matching activity field. For tv_jiejue, tv_reload, tv_all,
 * tv_yx, tv_kl, tv_ck, iv_zhankai and iv_back it also keeps the view and installs a debouncing
 * click listener. That listener calls the activity's onViewClicked with the tapped view. unbind
 * reverses this once, nulling all seventeen activity fields and detaching the eight listeners. A
 * missing or wrongly typed view makes construction throw.
 */
package com.mivovia.top.framework.client.invitement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;

public class InviteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which makes a second unbind throw.
   */
  private InviteDetailsActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's fields
   * are nulled.
   */
  private View viewTvJiejue;

  private View viewTvReload;

  private View viewTvAll;

  private View viewTvYx;

  private View viewTvKl;

  private View viewTvCk;

  private View viewIvZhankai;

  private View viewIvBack;

  @UiThread
  public InviteDetailsActivity_ViewBinding(InviteDetailsActivity target) {
    // Searches the window's decor view, so the activity must have set its content before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDetailsActivity_ViewBinding(final InviteDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a lookup failure says which binding
    // needs this id.
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    viewTvJiejue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain views are looked up and cast in one step and get no listener.
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_all, tv_yx, tv_kl and tv_ck all reach the same onViewClicked. It receives the tapped view
    // and so must tell them apart itself.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yx, "field 'tvYx' and method 'onViewClicked'");
    target.tvYx = Utils.castView(view, R.id.tv_yx, "field 'tvYx'", TextView.class);
    viewTvYx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kl, "field 'tvKl' and method 'onViewClicked'");
    target.tvKl = Utils.castView(view, R.id.tv_kl, "field 'tvKl'", TextView.class);
    viewTvKl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onViewClicked'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    viewTvCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    // The view is cast to PullToRefreshRecyclerView. A view of another type makes binding throw
    // with this field named.
    target.recyclerviewMain = Utils.findRequiredViewAsType(source, R.id.recyclerviewMain, "field 'recyclerviewMain'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zhankai, "field 'ivZhankai' and method 'onViewClicked'");
    target.ivZhankai = Utils.castView(view, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    viewIvZhankai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.lltab = Utils.findRequiredViewAsType(source, R.id.lltab, "field 'lltab'", LinearLayout.class);
    // Each lookup searches the whole tree from the root, so the order of the lookups here does not
    // depend on layout order.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailsActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to this layout's views.
    target.tvJiejue = null;
    target.llNowifi = null;
    target.tvReload = null;
    target.tvAll = null;
    target.tvYx = null;
    target.tvKl = null;
    target.tvCk = null;
    target.tvGuize = null;
    target.tvRenshu = null;
    target.recyclerviewMain = null;
    target.llNothing = null;
    target.tabLayout = null;
    target.ivZhankai = null;
    target.rl2 = null;
    target.lltab = null;
    target.ivBack = null;
    target.rl1 = null;

    // Each stored view loses its listener, which holds the activity, before the binding lets go of
    // the view.
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvYx.setOnClickListener(null);
    viewTvYx = null;
    viewTvKl.setOnClickListener(null);
    viewTvKl = null;
    viewTvCk.setOnClickListener(null);
    viewTvCk = null;
    viewIvZhankai.setOnClickListener(null);
    viewIvZhankai = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
