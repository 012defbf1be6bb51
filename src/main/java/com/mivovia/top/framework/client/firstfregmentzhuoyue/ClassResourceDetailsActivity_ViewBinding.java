/*
 * Connects the views of a ClassResourceDetailsActivity layout to its fields and forwards taps to
 * its onClick. The constructor looks up each view by id, stores it in the matching field, and for
 * the four tappable views also keeps the view in this binder and attaches a debouncing listener
 * that calls target.onClick. unbind reverses this: it clears the fields, removes the listeners and
 * drops the references, and may run only once.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.view.ScrollViewWithListener;

public class ClassResourceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private ClassResourceDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewIvBack;

  private View viewIvFx;

  private View viewLlZhuanfa;

  private View viewLlHuifu;

  @UiThread
  public ClassResourceDetailsActivity_ViewBinding(ClassResourceDetailsActivity target) {
    // With just the activity, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassResourceDetailsActivity_ViewBinding(final ClassResourceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // findRequiredView throws an IllegalStateException naming the quoted field and method if the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the type, so a view of another class fails here instead of at first use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onClick'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    viewIvFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_dianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'll_dianzan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuanfa, "field 'll_zhuanfa' and method 'onClick'");
    target.ll_zhuanfa = Utils.castView(view, R.id.ll_zhuanfa, "field 'll_zhuanfa'", LinearLayout.class);
    viewLlZhuanfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollViewWithListener.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvtag = Utils.findRequiredViewAsType(source, R.id.tvtag, "field 'tvtag'", TextView.class);
    target.recyclerview_review = Utils.findRequiredViewAsType(source, R.id.recyclerview_review, "field 'recyclerview_review'", RecyclerView.class);
    // ll_huifu has no field; only its click listener is bound, and the view is kept solely in
    // viewLlHuifu.
    view = Utils.findRequiredView(source, R.id.ll_huifu, "method 'onClick'");
    viewLlHuifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassResourceDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.ivBack = null;
    target.ivFx = null;
    target.ll_dianzan = null;
    target.ll_zhuanfa = null;
    target.ll_nothing = null;
    target.scroll_view = null;
    target.toolbar = null;
    target.tvtag = null;
    target.recyclerview_review = null;

    // Removing the listeners drops the anonymous classes that refer to target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvFx.setOnClickListener(null);
    viewIvFx = null;
    viewLlZhuanfa.setOnClickListener(null);
    viewLlZhuanfa = null;
    viewLlHuifu.setOnClickListener(null);
    viewLlHuifu = null;
  }
}
