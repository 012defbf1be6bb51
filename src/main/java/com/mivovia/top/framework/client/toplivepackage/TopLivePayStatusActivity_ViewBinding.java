/*
 * Binds the views of a TopLivePayStatusActivity layout to that activity's fields and sends clicks
 * on four of them (back, go-to-play, rili and refresh) to the activity's single onViewClicked
 * method. The constructor looks up each id under the source view and keeps the four clickable
 * views in its own fields so that unbind can later detach their listeners. ButterKnife's
 * required-view helpers throw if an id is missing or has the wrong type, so the layout must hold
 * every id listed here. unbind clears every bound field and listener, and it may run only once per
 * binding.
 */
package com.mivovia.top.framework.client.toplivepackage;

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

public class TopLivePayStatusActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; a null value marks the bindings as already cleared.
   */
  private TopLivePayStatusActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener; the other three view fields do
   * the same job for their views.
   */
  private View viewIvBack;

  private View viewTvGotoplayactivity;

  private View viewTvRili;

  private View viewTvRefresh;

  @UiThread
  public TopLivePayStatusActivity_ViewBinding(TopLivePayStatusActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopLivePayStatusActivity_ViewBinding(final TopLivePayStatusActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity' and method 'onViewClicked'");
    target.tvGotoplayactivity = Utils.castView(view, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity'", TextView.class);
    viewTvGotoplayactivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use the one-step lookup-and-cast helper and keep no separate
    // reference.
    target.tvTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ivStutas = Utils.findRequiredViewAsType(source, R.id.iv_stutas, "field 'ivStutas'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rili, "field 'tvRili' and method 'onViewClicked'");
    target.tvRili = Utils.castView(view, R.id.tv_rili, "field 'tvRili'", TextView.class);
    viewTvRili = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    viewTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivContenttag = Utils.findRequiredViewAsType(source, R.id.iv_contenttag, "field 'ivContenttag'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivContenttag1 = Utils.findRequiredViewAsType(source, R.id.iv_contenttag1, "field 'ivContenttag1'", ImageView.class);
    target.rlContent1 = Utils.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
    target.ivContent1 = Utils.findRequiredViewAsType(source, R.id.iv_content1, "field 'ivContent1'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvBuynumb = Utils.findRequiredViewAsType(source, R.id.tv_buynumb, "field 'tvBuynumb'", TextView.class);
    // This id is cast to RelativeLayout, so the layout must declare that view type, whatever the
    // field's prefix suggests.
    target.llOnecourese = Utils.findRequiredViewAsType(source, R.id.ll_onecourese, "field 'llOnecourese'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnitamount = Utils.findRequiredViewAsType(source, R.id.tv_unitamount, "field 'tvUnitamount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLivePayStatusActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so a later call is rejected even if the clearing below throws.
    this.target = null;

    target.ivBack = null;
    target.tvGotoplayactivity = null;
    target.tvTimelimit = null;
    target.tv_location = null;
    target.ivStutas = null;
    target.tvRili = null;
    target.tvRefresh = null;
    target.ivContenttag = null;
    target.rlContent = null;
    target.ivContenttag1 = null;
    target.rlContent1 = null;
    target.ivContent1 = null;
    target.ivContent = null;
    target.tvBuynumb = null;
    target.llOnecourese = null;
    target.tvTitle = null;
    target.tvUnitamount = null;

    // Listeners are removed through the stored view references because the target's fields were
    // nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGotoplayactivity.setOnClickListener(null);
    viewTvGotoplayactivity = null;
    viewTvRili.setOnClickListener(null);
    viewTvRili = null;
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
  }
}
