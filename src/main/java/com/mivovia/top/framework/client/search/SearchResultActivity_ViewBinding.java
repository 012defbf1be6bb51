/*
 * Binds the search result screen's view fields to views found under a root view, and sends taps on
 * five of them to the activity's `onViewClicked(View)`. The constructor finds each required view
 * by id and assigns it to the activity's matching field. Each clickable view is also kept in a
 * private field, so `unbind()` can later remove its listener. Call `unbind()` once per binding; it
 * clears every activity field and listener, and a second call throws.
 */
package com.mivovia.top.framework.client.search;

import android.view.View;
import android.widget.EditText;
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
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Each `viewXxx` field keeps the clickable view itself, because `unbind()` nulls the activity's
   * fields before it removes these listeners.
   */
  private View viewRlSearch;

  private View viewIvBack;

  private View viewTvSousuo;

  private View viewLlQuanbu;

  private View viewLlYigou;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` fails with an error if the id is missing or the view is not the
    // given class; the quoted text names the field in that error.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    // For click-bound views the lookup and the cast are split, so one view serves the field, the
    // kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    // All five listeners call the same `onViewClicked`, so the activity tells them apart by `v`'s
    // id; the debouncing listener drops a tap that comes before the previous one is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    viewTvSousuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is bound as an `EditText`, so the layout view with this id must be one.
    target.tvSearchcontent = Utils.findRequiredViewAsType(source, R.id.tv_searchcontent, "field 'tvSearchcontent'", EditText.class);
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", PullToRefreshRecyclerView.class);
    target.Recyclerview_Hot = Utils.findRequiredViewAsType(source, R.id.recyclerview_hot, "field 'Recyclerview_Hot'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_quanbu, "field 'll_quanbu' and method 'onViewClicked'");
    target.ll_quanbu = Utils.castView(view, R.id.ll_quanbu, "field 'll_quanbu'", LinearLayout.class);
    viewLlQuanbu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_quanbu = Utils.findRequiredViewAsType(source, R.id.tv_quanbu, "field 'tv_quanbu'", TextView.class);
    target.tv_quanbu_bg = Utils.findRequiredViewAsType(source, R.id.tv_quanbu_bg, "field 'tv_quanbu_bg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yigou, "field 'll_yigou' and method 'onViewClicked'");
    target.ll_yigou = Utils.castView(view, R.id.ll_yigou, "field 'll_yigou'", LinearLayout.class);
    viewLlYigou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_yigou = Utils.findRequiredViewAsType(source, R.id.tv_yigou, "field 'tv_yigou'", TextView.class);
    target.tv_yigou_bg = Utils.findRequiredViewAsType(source, R.id.tv_yigou_bg, "field 'tv_yigou_bg'", TextView.class);
    target.tv_tiptext = Utils.findRequiredViewAsType(source, R.id.tv_tiptext, "field 'tv_tiptext'", TextView.class);
    target.no_login = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'no_login'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // `target` is null only after an earlier `unbind()`, so a second call fails here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.llSearchBar = null;
    target.rlSearch = null;
    target.ivBack = null;
    target.tvSousuo = null;
    target.tvSearchcontent = null;
    target.reContent = null;
    target.Recyclerview_Hot = null;
    target.ll_quanbu = null;
    target.tv_quanbu = null;
    target.tv_quanbu_bg = null;
    target.ll_yigou = null;
    target.tv_yigou = null;
    target.tv_yigou_bg = null;
    target.tv_tiptext = null;
    target.no_login = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSousuo.setOnClickListener(null);
    viewTvSousuo = null;
    viewLlQuanbu.setOnClickListener(null);
    viewLlQuanbu = null;
    viewLlYigou.setOnClickListener(null);
    viewLlYigou = null;
  }
}
