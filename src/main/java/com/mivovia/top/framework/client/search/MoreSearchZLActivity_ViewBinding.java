/*
 * Connects MoreSearchZLActivity's ivBack, tvTitle and rcycleview fields to the views with matching
 * ids under a source view, and sends clicks on the back image to onViewClicked through a
 * debouncing listener. unbind reverses this by nulling the fields and removing the click listener,
 * and it may run only once for each binding.
 */
package com.mivovia.top.framework.client.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class MoreSearchZLActivity_ViewBinding implements Unbinder {
  private MoreSearchZLActivity target;

  private View backView;

  @UiThread
  public MoreSearchZLActivity_ViewBinding(MoreSearchZLActivity target) {
    // With only the activity given, the search starts at the window's decor view, so all three ids
    // must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSearchZLActivity_ViewBinding(final MoreSearchZLActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept so that unbind can remove its click listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcycleview = Utils.findRequiredViewAsType(source, R.id.rcycleview, "field 'rcycleview'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSearchZLActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rcycleview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
