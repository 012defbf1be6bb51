/*
 * Binds the views of a GouMaiTouPingActivity layout to that activity's fields, and routes clicks
 * on six of them to the activity's onViewClicked. The constructor finds each ID under a root view
 * and casts it to the field's type. Clickable views are also kept here, so that unbind can strip
 * their listeners. unbind nulls every activity field it filled, clears the six listeners, and
 * throws if it is called again.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class GouMaiTouPingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, and unbind uses that to detect a repeated call.
   */
  private GouMaiTouPingActivity activity;

  /**
   * Each of these keeps a clickable view only so that unbind can remove its listener.
   */
  private View ivBackView;

  private View tvLoginView;

  private View tvTab1View;

  private View tvTab2View;

  private View tvTab3View;

  private View tvPrivacyView;

  @UiThread
  public GouMaiTouPingActivity_ViewBinding(GouMaiTouPingActivity activity) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GouMaiTouPingActivity_ViewBinding(final GouMaiTouPingActivity activity, View source) {
    this.activity = activity;

    View view;
    // recyclerviewMain is cast to LinearLayout; a view of another type under this ID fails the
    // cast at bind time.
    activity.recyclerviewMain = Utils.findRequiredViewAsType(source, R.id.recyclerviewMain, "field 'recyclerviewMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The back view's clicks are debounced and passed, with the clicked view, to the shared
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.iv_userimg = Utils.findRequiredViewAsType(source, R.id.iv_userimg, "field 'iv_userimg'", ImageView.class);
    activity.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    activity.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
    activity.tv_global = Utils.findRequiredViewAsType(source, R.id.tv_global, "field 'tv_global'", TextView.class);
    activity.tv_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_xuzhi, "field 'tv_xuzhi'", TextView.class);
    // The login view is looked up once and used both as the activity field and as the listener
    // target kept in tvLoginView.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    activity.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The checkbox with ID cb is stored in agreeCheckBox, but the description string still says
    // 'cb', so a missing-view error names that.
    activity.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The three tab views share one handler; onViewClicked receives the clicked view to tell which
    // tab was pressed.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onViewClicked'");
    activity.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onViewClicked'");
    activity.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3' and method 'onViewClicked'");
    activity.tv_tab3 = Utils.castView(view, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    tvTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The privacy view follows the same find, cast, keep and listen steps as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onViewClicked'");
    activity.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv_productname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tv_productname'", TextView.class);
    activity.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    activity.ll_inner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'll_inner'", LinearLayout.class);
    // Both a NestedScrollView and a plain ScrollView are bound, each under its own ID and cast to
    // its own type.
    activity.nestdscrowview = Utils.findRequiredViewAsType(source, R.id.nestdscrowview, "field 'nestdscrowview'", NestedScrollView.class);
    activity.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    activity.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity into a local before the field is cleared, so that its fields can still
    // be nulled below.
    GouMaiTouPingActivity activity = this.activity;
    // Throws on a second call instead of silently passing, because the activity was already
    // cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls every field the constructor assigned; a binding added above needs a matching line
    // here.
    activity.recyclerviewMain = null;
    activity.ivBack = null;
    activity.iv_userimg = null;
    activity.tv_username = null;
    activity.tv_userphone = null;
    activity.tv_global = null;
    activity.tv_xuzhi = null;
    activity.tv_login = null;
    activity.agreeCheckBox = null;
    activity.tv_title = null;
    activity.tv_tab1 = null;
    activity.tv_tab2 = null;
    activity.tv_tab3 = null;
    activity.tv_privacy = null;
    activity.tv_productname = null;
    activity.ll_bottom = null;
    activity.ll_inner = null;
    activity.nestdscrowview = null;
    activity.scroll_view = null;
    activity.iv_guide = null;
    activity.recyclerview = null;

    // Clears each stored listener, since these listeners capture the activity and would otherwise
    // keep it reachable through the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    tvTab3View.setOnClickListener(null);
    tvTab3View = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
