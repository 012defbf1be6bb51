/*
 * Binds the views of DebugPageActivity's layout to the activity's @BindView fields and hooks the
 * rows in its @OnClick list to onViewClicked, then releases both in unbind. The constructor finds
 * each view by id under the source view and casts it to the field type. For the eight clickable
 * views it also keeps a private reference and installs a debounced listener, while the two text
 * views get fields only. The kept references exist so unbind can remove the listeners after the
 * activity's own fields are nulled, and unbind may be called only once.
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

public class DebugPageActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set to null by unbind to mark the bindings as cleared.
   */
  private DebugPageActivity target;

  private View ivBackView;

  private View rlTiaoshiView;

  private View rlTiaoshilinkurlView;

  private View rlGenerateqrcodeView;

  private View rlVersionnameView;

  private View rlCleardataView;

  private View rlClearpopView;

  private View rlWxkefuView;

  @UiThread
  public DebugPageActivity_ViewBinding(DebugPageActivity target) {
    // Looks views up from the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugPageActivity_ViewBinding(final DebugPageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, using the description text to name the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener forwards to the same onViewClicked, whose switch on the view id picks the
    // action; debouncing suppresses clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tiaoshi, "field 'rlTiaoshi' and method 'onViewClicked'");
    target.rlTiaoshi = Utils.castView(view, R.id.rl_tiaoshi, "field 'rlTiaoshi'", RelativeLayout.class);
    rlTiaoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tiaoshilinkurl, "field 'rlTiaoshilinkurl' and method 'onViewClicked'");
    target.rlTiaoshilinkurl = Utils.castView(view, R.id.rl_tiaoshilinkurl, "field 'rlTiaoshilinkurl'", RelativeLayout.class);
    rlTiaoshilinkurlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_generateqrcode, "field 'rlGenerateqrcode' and method 'onViewClicked'");
    target.rlGenerateqrcode = Utils.castView(view, R.id.rl_generateqrcode, "field 'rlGenerateqrcode'", RelativeLayout.class);
    rlGenerateqrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_time is bound without click handling, so there is no kept view for it.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_versionname, "field 'rlVersionname' and method 'onViewClicked'");
    target.rlVersionname = Utils.castView(view, R.id.rl_versionname, "field 'rlVersionname'", RelativeLayout.class);
    rlVersionnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cleardata, "field 'rl_cleardata' and method 'onViewClicked'");
    target.rl_cleardata = Utils.castView(view, R.id.rl_cleardata, "field 'rl_cleardata'", RelativeLayout.class);
    rlCleardataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearpop, "field 'rl_clearpop' and method 'onViewClicked'");
    target.rl_clearpop = Utils.castView(view, R.id.rl_clearpop, "field 'rl_clearpop'", RelativeLayout.class);
    rlClearpopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxkefu, "field 'rl_wxkefu' and method 'onViewClicked'");
    target.rl_wxkefu = Utils.castView(view, R.id.rl_wxkefu, "field 'rl_wxkefu'", RelativeLayout.class);
    rlWxkefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dabaotime must exist in the layout because intData writes the build-time label into it.
    target.dabaotime = Utils.findRequiredViewAsType(source, R.id.dabaotime, "field 'dabaotime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugPageActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on kept views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, so any later use of them in the activity sees null.
    target.ivBack = null;
    target.rlTiaoshi = null;
    target.rlTiaoshilinkurl = null;
    target.rlGenerateqrcode = null;
    target.tv_time = null;
    target.rlVersionname = null;
    target.rl_cleardata = null;
    target.rl_clearpop = null;
    target.rl_wxkefu = null;
    target.dabaotime = null;

    // Detaching each listener releases the activity reference captured by the anonymous listener
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTiaoshiView.setOnClickListener(null);
    rlTiaoshiView = null;
    rlTiaoshilinkurlView.setOnClickListener(null);
    rlTiaoshilinkurlView = null;
    rlGenerateqrcodeView.setOnClickListener(null);
    rlGenerateqrcodeView = null;
    rlVersionnameView.setOnClickListener(null);
    rlVersionnameView = null;
    rlCleardataView.setOnClickListener(null);
    rlCleardataView = null;
    rlClearpopView.setOnClickListener(null);
    rlClearpopView = null;
    rlWxkefuView.setOnClickListener(null);
    rlWxkefuView = null;
  }
}
