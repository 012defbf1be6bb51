/*
 * Binds the result activity's back image and quzengsong text to their fields and routes clicks on
 * both to onViewClicked. unbind undoes this, and calling unbind a second time throws.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class WXZFResultActivity_ViewBinding implements Unbinder {
  private WXZFResultActivity target;

  private View viewIvBack;

  private View viewQuzengsong;

  @UiThread
  public WXZFResultActivity_ViewBinding(WXZFResultActivity target) {
    // Looks the views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXZFResultActivity_ViewBinding(final WXZFResultActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the layout, with the given
    // text naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quzengsong, "field 'quzengsong' and method 'onViewClicked'");
    target.quzengsong = Utils.castView(view, R.id.quzengsong, "field 'quzengsong'", TextView.class);
    viewQuzengsong = view;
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
    WXZFResultActivity target = this.target;
    // target set to null marks the binding as cleared, so a second unbind throws here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.quzengsong = null;

    // The listeners are removed from the stored views as well, so the views no longer hold the
    // activity through the click handlers.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewQuzengsong.setOnClickListener(null);
    viewQuzengsong = null;
  }
}
