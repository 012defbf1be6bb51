/*
 * Binds the TopLiveCenterActivity layout's views to the activity's fields and sends clicks on the
 * back, share and pin views to the activity's onClick. The constructors look up each view by id
 * under a root view and cast it to the field's type. They also keep the three clickable views in
 * private fields so that unbind can detach their listeners later. unbind nulls the target first,
 * so only the first call succeeds.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class TopLiveCenterActivity_ViewBinding implements Unbinder {
  private TopLiveCenterActivity target;

  private View viewIvBack;

  private View viewIvShare;

  private View viewTvZhiding;

  @UiThread
  public TopLiveCenterActivity_ViewBinding(TopLiveCenterActivity target) {
    // The one-argument form searches the activity window's decor view, so the activity's content
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopLiveCenterActivity_ViewBinding(final TopLiveCenterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, findRequiredView throws an exception that names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing base class filters rapid repeat taps and passes the rest through doClick to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiding, "field 'tvZhiding' and method 'onClick'");
    target.tvZhiding = Utils.castView(view, R.id.tv_zhiding, "field 'tvZhiding'", TextView.class);
    viewTvZhiding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLiveCenterActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerview = null;
    target.ivShare = null;
    target.tvZhiding = null;
    target.llNothing = null;

    // The listeners are cleared because they still hold the activity even after the fields are
    // nulled.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvZhiding.setOnClickListener(null);
    viewTvZhiding = null;
  }
}
