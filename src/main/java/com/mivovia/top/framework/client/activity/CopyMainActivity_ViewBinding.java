/*
 * Connects the @BindView fields of CopyMainActivity to the views with matching ids in a root view,
 * which defaults to the activity window's decor view. unbind clears the same fields, and it can
 * run only once per binding.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class CopyMainActivity_ViewBinding implements Unbinder {
  private CopyMainActivity target;

  @UiThread
  public CopyMainActivity_ViewBinding(CopyMainActivity target) {
    // Falls back to the window's decor view as the root, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyMainActivity_ViewBinding(CopyMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.ivGg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvTg = Utils.findRequiredViewAsType(source, R.id.tv_tg, "field 'tvTg'", TextView.class);
    target.rlTg = Utils.findRequiredViewAsType(source, R.id.rl_tg, "field 'rlTg'", LinearLayout.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.rlXq = Utils.findRequiredViewAsType(source, R.id.rl_xq, "field 'rlXq'", LinearLayout.class);
    target.rlGg = Utils.findRequiredViewAsType(source, R.id.rl_gg, "field 'rlGg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyMainActivity target = this.target;
    // A second call throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGg = null;
    target.tvCountdown = null;
    target.tvTg = null;
    target.rlTg = null;
    target.tvXq = null;
    target.rlXq = null;
    target.rlGg = null;
  }
}
