/*
 * Binds DebugHuanJingActivity's back icon, three mode checkboxes, their row layouts, a plain view
 * and the confirm label to the activity's fields. Clicks on the icon, the checkboxes and the label
 * are forwarded to onViewClicked. Views that get listeners are also kept here so unbind can detach
 * them. unbind then clears every bound field and marks the binding spent.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class DebugHuanJingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value makes any later unbind call throw.
   */
  private DebugHuanJingActivity target;

  private View viewIvBack;

  private View viewCbCeshi;

  private View viewCbZhengshi;

  private View viewCbZshengchan;

  private View viewTvQueren;

  @UiThread
  public DebugHuanJingActivity_ViewBinding(DebugHuanJingActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs, or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugHuanJingActivity_ViewBinding(final DebugHuanJingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and castView throws if the view is not the
    // expected type. Both use the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ceshi, "field 'cbCeshi' and method 'onViewClicked'");
    target.cbCeshi = Utils.castView(view, R.id.cb_ceshi, "field 'cbCeshi'", CheckBox.class);
    viewCbCeshi = view;
    // Clicks on the checkboxes reach onViewClicked, which has no case for these ids. The
    // checked-change listeners set in init handle the exclusivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The row layouts and viewAlipay are bound without listeners, so they have no kept copy here
    // and unbind only nulls their fields.
    target.rlCeshi = Utils.findRequiredViewAsType(source, R.id.rl_ceshi, "field 'rlCeshi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_zhengshi, "field 'cbZhengshi' and method 'onViewClicked'");
    target.cbZhengshi = Utils.castView(view, R.id.cb_zhengshi, "field 'cbZhengshi'", CheckBox.class);
    viewCbZhengshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlZhengshi = Utils.findRequiredViewAsType(source, R.id.rl_zhengshi, "field 'rlZhengshi'", RelativeLayout.class);
    target.viewAlipay = Utils.findRequiredView(source, R.id.view_alipay, "field 'viewAlipay'");
    view = Utils.findRequiredView(source, R.id.cb_zshengchan, "field 'cbZshengchan' and method 'onViewClicked'");
    target.cbZshengchan = Utils.castView(view, R.id.cb_zshengchan, "field 'cbZshengchan'", CheckBox.class);
    viewCbZshengchan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlZhunshengchan = Utils.findRequiredViewAsType(source, R.id.rl_zhunshengchan, "field 'rlZhunshengchan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onViewClicked'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    viewTvQueren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugHuanJingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call fail at once instead of nulling the fields again.
    this.target = null;

    target.ivBack = null;
    target.cbCeshi = null;
    target.rlCeshi = null;
    target.cbZhengshi = null;
    target.rlZhengshi = null;
    target.viewAlipay = null;
    target.cbZshengchan = null;
    target.rlZhunshengchan = null;
    target.tvQueren = null;

    // Removes each forwarding listener before dropping the reference, so the views stop calling
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCbCeshi.setOnClickListener(null);
    viewCbCeshi = null;
    viewCbZhengshi.setOnClickListener(null);
    viewCbZhengshi = null;
    viewCbZshengchan.setOnClickListener(null);
    viewCbZshengchan = null;
    viewTvQueren.setOnClickListener(null);
    viewTvQueren = null;
  }
}
