/*
 * Binds the pager and counter views onto BigPicNoShareActivity in ButterKnife's generated form.
 * The one-argument constructor searches the activity window's decor view, and unbind clears both
 * fields again.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class BigPicNoShareActivity_ViewBinding implements Unbinder {
  private BigPicNoShareActivity target;

  @UiThread
  public BigPicNoShareActivity_ViewBinding(BigPicNoShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPicNoShareActivity_ViewBinding(BigPicNoShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // field name is put into that error.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PhotoViewPager.class);
    target.tvCurrentposition = Utils.findRequiredViewAsType(source, R.id.tv_currentposition, "field 'tvCurrentposition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPicNoShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind hits the check above
    // and throws.
    this.target = null;

    target.viewpager = null;
    target.tvCurrentposition = null;
  }
}
