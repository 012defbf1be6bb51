/*
 * Binds TopLiveListActivity's layout into its fields and wires five views (back, reload, jiejue,
 * share and hb) to the activity's single onViewClicked(View) handler. Each lookup throws if the id
 * is missing or the view has another class. The five clickable views are kept here so unbind() can
 * detach their listeners after it has nulled the activity's fields. unbind() may be called only
 * once.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.google.android.material.tabs.TabLayout;

public class TopLiveListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value means the bindings are already gone.
   */
  private TopLiveListActivity target;

  /**
   * Held separately from the activity's fields so the listeners can still be removed once those
   * fields are null.
   */
  private View viewIvBack;

  private View viewTvReload;

  private View viewTvJiejue;

  private View viewTvShare;

  private View viewIvHb;

  @UiThread
  public TopLiveListActivity_ViewBinding(TopLiveListActivity target) {
    // Binds against the decor view, searching the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopLiveListActivity_ViewBinding(final TopLiveListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView with the two-part description serves views that are both fields and click
    // sources. castView then enforces the declared class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced, so a click close after another is dropped before onViewClicked runs. The handler
    // must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etSearch is bound as a plain TextView, with no click or text listener attached here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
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
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    // The share-related fields below are only looked up and type-checked. Of that group, tvShare
    // alone gets a click binding.
    target.llShareBottombar = Utils.findRequiredViewAsType(source, R.id.ll_share_bottombar, "field 'llShareBottombar'", LinearLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.llSharePic = Utils.findRequiredViewAsType(source, R.id.ll_share_pic, "field 'llSharePic'", LinearLayout.class);
    target.tvSaveLocal = Utils.findRequiredViewAsType(source, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
    target.tvShareWx = Utils.findRequiredViewAsType(source, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    target.tvSharePyq = Utils.findRequiredViewAsType(source, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // The last click source. Its view is stored in viewIvHb so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.iv_hb, "field 'ivHb' and method 'onViewClicked'");
    target.ivHb = Utils.castView(view, R.id.iv_hb, "field 'ivHb'", ImageView.class);
    viewIvHb = view;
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
    TopLiveListActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields will find them null.
    target.ivBack = null;
    target.etSearch = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvReload = null;
    target.tvProductname = null;
    target.tvJiejue = null;
    target.llNowifi = null;
    target.llNothing = null;
    target.llShareBottombar = null;
    target.ivQrCode = null;
    target.tvShareName = null;
    target.llSharePic = null;
    target.tvSaveLocal = null;
    target.tvShareWx = null;
    target.tvSharePyq = null;
    target.tvShare = null;
    target.llShare = null;
    target.ivHb = null;

    // Detaching each listener releases the captured activity, and then the stored view references
    // are dropped too.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewIvHb.setOnClickListener(null);
    viewIvHb = null;
  }
}
