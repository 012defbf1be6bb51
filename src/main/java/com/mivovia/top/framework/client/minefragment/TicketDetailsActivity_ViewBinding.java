/*
 * Fills TicketDetailsActivity's 28 view fields from the views with matching ids. Taps on six of
 * them, tv_copy, tv_checl_numb, iv_back, tv_tixing, tv_zz and tv_checkup, go to the activity's
 * single onViewClicked. unbind reverses this once: it nulls every field and detaches the six
 * listeners. Every lookup is required, so a layout missing any of these ids, or using the wrong
 * view class for one, fails as soon as binding starts.
 */
package com.mivovia.top.framework.client.minefragment;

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

public class TicketDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, so a repeated unbind is detected and throws.
   */
  private TicketDetailsActivity target;

  /**
   * The clickable views are kept here because unbind clears the activity's own fields before it
   * removes the listeners.
   */
  private View viewTvCopy;

  private View viewTvCheclNumb;

  private View viewIvBack;

  private View viewTvTixing;

  private View viewTvZz;

  private View viewTvCheckup;

  @UiThread
  public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailsActivity_ViewBinding(final TicketDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Plain display views are found and cast in one step; a wrong class in the layout fails here
    // with the quoted field name.
    target.ivTic = Utils.findRequiredViewAsType(source, R.id.iv_tic, "field 'ivTic'", ImageView.class);
    target.tvTicNumb = Utils.findRequiredViewAsType(source, R.id.tv_tic_numb, "field 'tvTicNumb'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    // For clickable views, lookup and cast are separate so the same View can be both stored here
    // and assigned to the activity's field.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    // Suppresses repeated taps in quick succession before forwarding the view. All six listeners
    // call the same onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checl_numb, "field 'tvCheclNumb' and method 'onViewClicked'");
    target.tvCheclNumb = Utils.castView(view, R.id.tv_checl_numb, "field 'tvCheclNumb'", TextView.class);
    viewTvCheclNumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow uses the shared handler too, so closing the screen depends on onViewClicked
    // handling iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixing, "field 'tvTixing' and method 'onViewClicked'");
    target.tvTixing = Utils.castView(view, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
    viewTvTixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zz, "field 'tvZz' and method 'onViewClicked'");
    target.tvZz = Utils.castView(view, R.id.tv_zz, "field 'tvZz'", TextView.class);
    viewTvZz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views, including the rl_ rows and the ll_info block, are bound for display or
    // show-and-hide only; none of them gets a listener here.
    target.rlZhuanz = Utils.findRequiredViewAsType(source, R.id.rl_zhuanz, "field 'rlZhuanz'", RelativeLayout.class);
    target.ivTicMeng = Utils.findRequiredViewAsType(source, R.id.iv_tic_meng, "field 'ivTicMeng'", ImageView.class);
    target.ivYch = Utils.findRequiredViewAsType(source, R.id.iv_ych, "field 'ivYch'", ImageView.class);
    target.tv_check_in_status = Utils.findRequiredViewAsType(source, R.id.tv_check_in_status, "field 'tv_check_in_status'", TextView.class);
    target.tv_seat_info = Utils.findRequiredViewAsType(source, R.id.tv_seat_info, "field 'tv_seat_info'", TextView.class);
    target.tv_hotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tv_hotel'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_check_in_time = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tv_check_in_time'", TextView.class);
    target.tv_check_out_time = Utils.findRequiredViewAsType(source, R.id.tv_check_out_time, "field 'tv_check_out_time'", TextView.class);
    target.tv_roomtype = Utils.findRequiredViewAsType(source, R.id.tv_roomtype, "field 'tv_roomtype'", TextView.class);
    // tv_checkup is the last clickable view and follows the same store-then-listen steps as the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_checkup, "field 'tvCheckup' and method 'onViewClicked'");
    target.tvCheckup = Utils.castView(view, R.id.tv_checkup, "field 'tvCheckup'", TextView.class);
    viewTvCheckup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These row containers are bound as RelativeLayout, so the layout must declare each of them as
    // that class.
    target.rl_roomtype = Utils.findRequiredViewAsType(source, R.id.rl_roomtype, "field 'rl_roomtype'", RelativeLayout.class);
    target.rl_check_status = Utils.findRequiredViewAsType(source, R.id.rl_check_status, "field 'rl_check_status'", RelativeLayout.class);
    target.rl_seat_info = Utils.findRequiredViewAsType(source, R.id.rl_seat_info, "field 'rl_seat_info'", RelativeLayout.class);
    target.rl_hotel = Utils.findRequiredViewAsType(source, R.id.rl_hotel, "field 'rl_hotel'", RelativeLayout.class);
    target.rl_check_in = Utils.findRequiredViewAsType(source, R.id.rl_check_in, "field 'rl_check_in'", RelativeLayout.class);
    target.rl_check_out = Utils.findRequiredViewAsType(source, R.id.rl_check_out, "field 'rl_check_out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailsActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 28 activity fields, in the order they were bound, so the activity drops its
    // references to these views.
    target.ivTic = null;
    target.tvTicNumb = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDizhi = null;
    target.tvCopy = null;
    target.tvCheclNumb = null;
    target.ivBack = null;
    target.tvTixing = null;
    target.tvZz = null;
    target.rlZhuanz = null;
    target.ivTicMeng = null;
    target.ivYch = null;
    target.tv_check_in_status = null;
    target.tv_seat_info = null;
    target.tv_hotel = null;
    target.ll_info = null;
    target.tv_title = null;
    target.tv_check_in_time = null;
    target.tv_check_out_time = null;
    target.tv_roomtype = null;
    target.tvCheckup = null;
    target.rl_roomtype = null;
    target.rl_check_status = null;
    target.rl_seat_info = null;
    target.rl_hotel = null;
    target.rl_check_in = null;
    target.rl_check_out = null;

    // Each of the six stored views has its listener removed before the private reference is
    // dropped, so no view keeps a callback into the activity after unbinding.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvCheclNumb.setOnClickListener(null);
    viewTvCheclNumb = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTixing.setOnClickListener(null);
    viewTvTixing = null;
    viewTvZz.setOnClickListener(null);
    viewTvZz = null;
    viewTvCheckup.setOnClickListener(null);
    viewTvCheckup = null;
  }
}
