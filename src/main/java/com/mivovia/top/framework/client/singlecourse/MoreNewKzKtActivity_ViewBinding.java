/*
 * Binds MoreNewKzKtActivity's four view fields to views in its layout and routes back-button
 * clicks to onViewClicked; unbind reverses this. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root.
 */
package com.mivovia.top.framework.client.singlecourse;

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
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class MoreNewKzKtActivity_ViewBinding implements Unbinder {
  private MoreNewKzKtActivity target;

  private View viewIvBack;

  @UiThread
  public MoreNewKzKtActivity_ViewBinding(MoreNewKzKtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreNewKzKtActivity_ViewBinding(final MoreNewKzKtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails at bind time.
    target.recyclerviewMain = Utils.findRequiredViewAsType(source, R.id.recyclerviewMain, "field 'recyclerviewMain'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    viewIvBack = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, then calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNewKzKtActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the bound views.
    target.recyclerviewMain = null;
    target.ivBack = null;
    target.rl1 = null;
    target.tv_title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
