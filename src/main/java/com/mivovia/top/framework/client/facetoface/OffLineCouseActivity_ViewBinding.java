/*
 * Connects OffLineCouseActivity to its layout: the constructor looks up each required view id
 * under a source view, stores the views in the activity's fields, and sends clicks on the back
 * icon to the activity's no-argument onViewClicked. unbind reverses this by clearing the fields
 * and the listener. It must run at most once, because the first call drops the target reference
 * and any later call throws.
 */
package com.mivovia.top.framework.client.facetoface;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class OffLineCouseActivity_ViewBinding implements Unbinder {
  private OffLineCouseActivity target;

  private View viewIvBack;

  @UiThread
  public OffLineCouseActivity_ViewBinding(OffLineCouseActivity target) {
    // With no source given, the search starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineCouseActivity_ViewBinding(final OffLineCouseActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and kept in viewIvBack, so unbind can remove the same listener it
    // attaches here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener is used so that repeated fast taps on the back icon are filtered
    // instead of each calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.listview1 = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listview1'", ListView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.ll_bigtitle = Utils.findRequiredViewAsType(source, R.id.ll_bigtitle, "field 'll_bigtitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineCouseActivity target = this.target;
    // A null target means unbind already ran, and a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rl1 = null;
    target.view1 = null;
    target.listview1 = null;
    target.listview = null;
    target.tvTitle = null;
    target.tv_notice = null;
    target.ll_bigtitle = null;

    // The listener is detached as well as the fields cleared, so the view no longer holds the
    // anonymous listener, which still refers to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
