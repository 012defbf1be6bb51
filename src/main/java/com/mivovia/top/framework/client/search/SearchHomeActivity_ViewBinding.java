/*
 * Connects SearchHomeActivity's annotated view fields to the views in its layout, and sends clicks
 * on the cancel and back views to the activity's onViewClicked. The constructor looks up each view
 * by id inside the given root and assigns it straight to the activity's field. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears every field it set and
 * can run only once per binding.
 */
package com.mivovia.top.framework.client.search;

import android.view.View;
import android.widget.EditText;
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

public class SearchHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second call can be detected.
   */
  private SearchHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the cancel view.
   */
  private View quxiaoView;

  private View backView;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    // Binds against the activity's decor view, so all ids in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHomeActivity_ViewBinding(final SearchHomeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view is not of the expected type, so
    // binding fails fast instead of leaving a null field.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'ivquxiao' and method 'onViewClicked'");
    target.ivquxiao = Utils.castView(view, R.id.tv_quxiao, "field 'ivquxiao'", TextView.class);
    quxiaoView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before an earlier one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.Recyclerview_Hot = Utils.findRequiredViewAsType(source, R.id.recyclerview_hot, "field 'Recyclerview_Hot'", PullToRefreshRecyclerView.class);
    target.recyclerview_Suggest = Utils.findRequiredViewAsType(source, R.id.recyclerview_suggest, "field 'recyclerview_Suggest'", PullToRefreshRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Both clickable views share one handler, so onViewClicked must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHomeActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.ivquxiao = null;
    target.Recyclerview_Hot = null;
    target.recyclerview_Suggest = null;
    target.etSearch = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.ivClose = null;

    // Listeners are cleared so the detached views no longer hold a reference to the activity.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
