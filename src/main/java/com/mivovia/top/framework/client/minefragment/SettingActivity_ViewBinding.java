/*
 * Binds SettingActivity's fields to views in its layout and sends taps on ten of them to the one
 * onViewClicked(View) handler, which has to tell them apart by the tapped view's id. The
 * one-argument constructor searches the activity's decor view, so setContentView must already have
 * run; the two-argument one searches a given root. Clickable views are also held in private fields
 * so unbind can strip their listeners after nulling the activity's fields. The constructor and
 * unbind are each meant to run once, on the main thread.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.view.MixTextProgressBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null the binder is spent.
   */
  private SettingActivity target;

  /**
   * Raw copies of the ten clickable views, used only for removing listeners in unbind.
   */
  private View viewTvQiehuan;

  private View viewRlCurrentVersion;

  private View viewRlAboutus;

  private View viewRlOpensecret;

  private View viewRlClearcache;

  private View viewTvLogout;

  private View viewRlBindaccount;

  private View viewRlMarkapp;

  private View viewIvBack;

  private View viewTvWxStatus;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the window root, so it reaches every id in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Non-clickable fields use one typed lookup that throws on a missing id or a wrong class; the
    // quoted string appears only in that error.
    target.tvVersionname = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tvVersionname'", TextView.class);
    target.tvVersionDesc = Utils.findRequiredViewAsType(source, R.id.tv_version_desc, "field 'tvVersionDesc'", TextView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.tvNoUpload = Utils.findRequiredViewAsType(source, R.id.tv_no_upload, "field 'tvNoUpload'", TextView.class);
    target.tvYesUpload = Utils.findRequiredViewAsType(source, R.id.tv_yes_upload, "field 'tvYesUpload'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // MixTextProgressBar is a view class from this app's own view package, so the layout must use
    // that exact type at this id.
    target.mixTextProgressBar = Utils.findRequiredViewAsType(source, R.id.mixTextProgressBar, "field 'mixTextProgressBar'", MixTextProgressBar.class);
    // Clickable views are found untyped and then cast, keeping one view object for both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_qiehuan, "field 'tvQiehuan' and method 'onViewClicked'");
    target.tvQiehuan = Utils.castView(view, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
    viewTvQiehuan = view;
    // Every listener here forwards to the same onViewClicked, and the tapped view is its only clue
    // to which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_current_version, "field 'rlCurrentVersion' and method 'onViewClicked'");
    // The cast to LinearLayout means the element at rl_current_version must be a LinearLayout or a
    // subclass, or castView throws.
    target.rlCurrentVersion = Utils.castView(view, R.id.rl_current_version, "field 'rlCurrentVersion'", LinearLayout.class);
    viewRlCurrentVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrentversion = Utils.findRequiredViewAsType(source, R.id.tv_currentversion, "field 'tvCurrentversion'", TextView.class);
    // rlAboutus, rlOpenSecret, rlClearcache, rlBindaccount and rlMarkapp are all cast to
    // LinearLayout in the same way.
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "field 'rlAboutus' and method 'onViewClicked'");
    target.rlAboutus = Utils.castView(view, R.id.rl_aboutus, "field 'rlAboutus'", LinearLayout.class);
    viewRlAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opensecret, "field 'rlOpenSecret' and method 'onViewClicked'");
    target.rlOpenSecret = Utils.castView(view, R.id.rl_opensecret, "field 'rlOpenSecret'", LinearLayout.class);
    viewRlOpensecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clearcache, "field 'rlClearcache' and method 'onViewClicked'");
    target.rlClearcache = Utils.castView(view, R.id.rl_clearcache, "field 'rlClearcache'", LinearLayout.class);
    viewRlClearcache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCachesize = Utils.findRequiredViewAsType(source, R.id.tv_cachesize, "field 'tvCachesize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAppinfo = Utils.findRequiredViewAsType(source, R.id.tv_appinfo, "field 'tvAppinfo'", TextView.class);
    target.ivHasUpdate = Utils.findRequiredViewAsType(source, R.id.iv_has_update, "field 'ivHasUpdate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bindaccount, "field 'rlBindaccount' and method 'onViewClicked'");
    target.rlBindaccount = Utils.castView(view, R.id.rl_bindaccount, "field 'rlBindaccount'", LinearLayout.class);
    viewRlBindaccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The CheckBox is bound as a field only; no listener is attached to it here.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_markapp, "field 'rlMarkapp' and method 'onViewClicked'");
    target.rlMarkapp = Utils.castView(view, R.id.rl_markapp, "field 'rlMarkapp'", LinearLayout.class);
    viewRlMarkapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llYesorno = Utils.findRequiredViewAsType(source, R.id.ll_yesorno, "field 'llYesorno'", LinearLayout.class);
    target.llupdate = Utils.findRequiredViewAsType(source, R.id.llupdate, "field 'llupdate'", LinearLayout.class);
    // viewUp is taken as an untyped View, so any view type is accepted at view_up.
    target.viewUp = Utils.findRequiredView(source, R.id.view_up, "field 'viewUp'");
    // iv_back also goes through the shared onViewClicked rather than a separate close call.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_weixin and tv_tongzhi_status are bound without listeners; only tv_wx_status next to them
    // is clickable.
    target.rl_weixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rl_weixin'", LinearLayout.class);
    target.tv_tongzhi_status = Utils.findRequiredViewAsType(source, R.id.tv_tongzhi_status, "field 'tv_tongzhi_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_status, "field 'tv_wx_status' and method 'onViewClicked'");
    target.tv_wx_status = Utils.castView(view, R.id.tv_wx_status, "field 'tv_wx_status'", TextView.class);
    viewTvWxStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups run in order, so a missing id throws partway and leaves the earlier fields and
    // listeners in place.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field is
    // nulled.
    SettingActivity target = this.target;
    // Calling unbind twice throws here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the old view tree be released even if the activity object is kept.
    target.tvVersionname = null;
    target.tvVersionDesc = null;
    target.tvLoad = null;
    target.tvNoUpload = null;
    target.tvYesUpload = null;
    target.tvUpdate = null;
    target.mixTextProgressBar = null;
    target.tvQiehuan = null;
    target.rlCurrentVersion = null;
    target.tvCurrentversion = null;
    target.rlAboutus = null;
    target.rlOpenSecret = null;
    target.tvIntro = null;
    target.rlClearcache = null;
    target.tvCachesize = null;
    target.tvLogout = null;
    target.tvAppinfo = null;
    target.ivHasUpdate = null;
    target.rlBindaccount = null;
    target.cb = null;
    target.rlMarkapp = null;
    target.llYesorno = null;
    target.llupdate = null;
    target.viewUp = null;
    target.ivBack = null;
    target.rl_weixin = null;
    target.tv_tongzhi_status = null;
    target.tv_wx_status = null;
    target.tvStatus = null;

    // The private copies are needed here because the activity's matching fields, such as
    // target.tvQiehuan, are already null.
    viewTvQiehuan.setOnClickListener(null);
    viewTvQiehuan = null;
    viewRlCurrentVersion.setOnClickListener(null);
    viewRlCurrentVersion = null;
    viewRlAboutus.setOnClickListener(null);
    viewRlAboutus = null;
    viewRlOpensecret.setOnClickListener(null);
    viewRlOpensecret = null;
    viewRlClearcache.setOnClickListener(null);
    viewRlClearcache = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewRlBindaccount.setOnClickListener(null);
    viewRlBindaccount = null;
    viewRlMarkapp.setOnClickListener(null);
    viewRlMarkapp = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    // Last of the ten; afterward the binder holds no views and no target.
    viewTvWxStatus.setOnClickListener(null);
    viewTvWxStatus = null;
  }
}
