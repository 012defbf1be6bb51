/*
 * Binds InviteIndexActivity's back arrow, list, header layout and title into its fields by id.
 * Back-arrow clicks go through a debouncing listener to onViewClicked. Unbind nulls all four
 * fields and removes that listener; a second call throws.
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
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class InviteIndexActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated call.
   */
  private InviteIndexActivity target;

  /**
   * Held only so that unbind can clear its listener.
   */
  private View viewIvBack;

  @UiThread
  public InviteIndexActivity_ViewBinding(InviteIndexActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteIndexActivity_ViewBinding(final InviteIndexActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Rapid repeat taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field recyclerView is bound to the layout id recyclerviewMain.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerviewMain, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call throw instead of nulling fields again.
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.rl1 = null;
    target.tv_title = null;

    // Detaching the listener releases its reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
