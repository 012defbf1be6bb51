/*
 * Links KZStageIndexActivity's view fields to the views with matching ids under a given root, and
 * routes back-button clicks to onViewClicked. unbind clears those fields and the back listener.
 * Each lookup is required, so a missing id or a view of the wrong type fails during construction
 * rather than later.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class KZStageIndexActivity_ViewBinding implements Unbinder {
  private KZStageIndexActivity target;

  private View backView;

  @UiThread
  public KZStageIndexActivity_ViewBinding(KZStageIndexActivity target) {
    // With only the activity given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KZStageIndexActivity_ViewBinding(final KZStageIndexActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerviewMain = Utils.findRequiredViewAsType(source, R.id.recyclerviewMain, "field 'recyclerviewMain'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another, so
    // rapid taps don't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KZStageIndexActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewMain = null;
    target.ivBack = null;
    target.rl1 = null;
    target.llNothing = null;
    target.tvNothing = null;
    target.bottomPurchaseBar = null;
    target.tv_title = null;
    target.iv_share = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
