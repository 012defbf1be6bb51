/*
 * Finds MyReplyActivity's views in a root view and stores them in the activity's fields. The back,
 * reload and tv_jiejue views are clickable and send their clicks to target.onViewClicked(View),
 * which tells them apart by the view it receives. The list, the empty layout, the no-network
 * layout and the text views are bound without listeners. unbind() clears every field, removes the
 * three listeners, and throws if it is called a second time.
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

public class MyReplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which marks the binding as finished.
   */
  private MyReplyActivity target;

  /**
   * The three clickable views are kept only so that unbind() can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvReload;

  private View viewTvJiejue;

  @UiThread
  public MyReplyActivity_ViewBinding(MyReplyActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReplyActivity_ViewBinding(final MyReplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyreply = Utils.findRequiredViewAsType(source, R.id.tv_myreply, "field 'tvMyreply'", TextView.class);
    // The lookup checks that the view is the custom pull-to-refresh list type and throws if the
    // layout declares another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onViewClicked'");
    target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
    viewTvJiejue = view;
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
    MyReplyActivity target = this.target;
    // A repeated unbind() fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvMyreply = null;
    target.recyclerview = null;
    target.llNothing = null;
    target.tvInfo = null;
    target.tvReload = null;
    target.llNowifi = null;
    target.tvJiejue = null;

    // Detaching the listeners drops their reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvJiejue.setOnClickListener(null);
    viewTvJiejue = null;
  }
}
