/*
 * Finds MyNewsActivity's views in a root view, stores them in the activity's fields, and sends
 * clicks on back, the three news-category tabs and the all-read button to one method,
 * target.onViewClicked(View), which tells them apart by the view it receives. Each lookup is
 * required, so the layout must already be inflated and must contain every id, or the constructor
 * throws. The clickable views are also kept here so that unbind() can clear the activity's fields,
 * take the listeners off again and end the binding; it may run only once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyNewsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how a second unbind() is
   * detected.
   */
  private MyNewsActivity target;

  /**
   * These five views are kept only so that unbind() can remove their click listeners; the views
   * without listeners need no copy here.
   */
  private View viewIvBack;

  private View viewTvSysnews;

  private View viewTvActivitynews;

  private View viewTvStudynews;

  private View viewTvAllread;

  @UiThread
  public MyNewsActivity_ViewBinding(MyNewsActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched; this only works
    // after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsActivity_ViewBinding(final MyNewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap on back or a tab
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sysnews, "field 'tvSysnews' and method 'onViewClicked'");
    target.tvSysnews = Utils.castView(view, R.id.tv_sysnews, "field 'tvSysnews'", TextView.class);
    viewTvSysnews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activitynews, "field 'tvActivitynews' and method 'onViewClicked'");
    target.tvActivitynews = Utils.castView(view, R.id.tv_activitynews, "field 'tvActivitynews'", TextView.class);
    viewTvActivitynews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_studynews, "field 'tvStudynews' and method 'onViewClicked'");
    target.tvStudynews = Utils.castView(view, R.id.tv_studynews, "field 'tvStudynews'", TextView.class);
    viewTvStudynews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager is bound as a field only; the tab clicks that switch it are handled in the
    // activity.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_allread, "field 'tvAllread' and method 'onViewClicked'");
    target.tvAllread = Utils.castView(view, R.id.tv_allread, "field 'tvAllread'", TextView.class);
    viewTvAllread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three count views get no listener.
    target.tvSysnewscount = Utils.findRequiredViewAsType(source, R.id.tv_sysnewscount, "field 'tvSysnewscount'", TextView.class);
    target.tvActinewscount = Utils.findRequiredViewAsType(source, R.id.tv_actinewscount, "field 'tvActinewscount'", TextView.class);
    target.tvStudynewscount = Utils.findRequiredViewAsType(source, R.id.tv_studynewscount, "field 'tvStudynewscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsActivity target = this.target;
    // Throws on a second call instead of setting already-null fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSysnews = null;
    target.tvActivitynews = null;
    target.tvStudynews = null;
    target.vp = null;
    target.tvAllread = null;
    target.tvSysnewscount = null;
    target.tvActinewscount = null;
    target.tvStudynewscount = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the old
    // views no longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSysnews.setOnClickListener(null);
    viewTvSysnews = null;
    viewTvActivitynews.setOnClickListener(null);
    viewTvActivitynews = null;
    viewTvStudynews.setOnClickListener(null);
    viewTvStudynews = null;
    viewTvAllread.setOnClickListener(null);
    viewTvAllread = null;
  }
}
