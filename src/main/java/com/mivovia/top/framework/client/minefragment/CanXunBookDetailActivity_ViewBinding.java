/*
 * Binds the views of a CanXunBookDetailActivity to its fields with ButterKnife's runtime helpers,
 * wires seven of them to the activity's onClick, and undoes all of it in unbind. The constructor
 * looks up each id under the given root view, casts it to the declared widget type and assigns it
 * to the activity field. Clickable views are also kept in private fields so unbind can detach
 * their listeners later. unbind works once: it clears the activity reference, so a second call
 * throws IllegalStateException.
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

public class CanXunBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; null after unbind, which marks the bindings as cleared.
   */
  private CanXunBookDetailActivity activity;

  /**
   * Kept, like the other View fields below, only so unbind can remove the listener set here; the
   * activity's own field for the same view is cleared separately.
   */
  private View ivBackView;

  private View ivGendaView;

  private View tvBookListView;

  private View tvCanxunView;

  private View ivVipguestView;

  private View ivAddressView;

  private View ivRemarkView;

  @UiThread
  public CanXunBookDetailActivity_ViewBinding(CanXunBookDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every required id must already be
    // inflated, i.e. this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanXunBookDetailActivity_ViewBinding(final CanXunBookDetailActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string is the
    // text that appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // Lookup and cast are split because the uncast View is still needed for the stored field and
    // the click listener.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here routes to this same onClick, which has to tell them apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    // Views with no click handler use the combined lookup-and-cast helper; a missing id or wrong
    // widget type fails here at bind time.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBag = Utils.findRequiredViewAsType(source, R.id.iv_bag, "field 'ivBag'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvClassname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tvClassname'", TextView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.tvBookingNumb = Utils.findRequiredViewAsType(source, R.id.tv_booking_numb, "field 'tvBookingNumb'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvShowtime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvShowtime'", TextView.class);
    target.tvClasstime = Utils.findRequiredViewAsType(source, R.id.tv_classtime, "field 'tvClasstime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Same pattern as the back button: required lookup, cast, store for unbind, then debounced
    // click forwarding.
    view = Utils.findRequiredView(source, R.id.iv_genda, "field 'ivGenda' and method 'onClick'");
    target.ivGenda = Utils.castView(view, R.id.iv_genda, "field 'ivGenda'", ImageView.class);
    ivGendaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_list, "field 'tvBookList' and method 'onClick'");
    target.tvBookList = Utils.castView(view, R.id.tv_book_list, "field 'tvBookList'", TextView.class);
    tvBookListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canxun, "field 'tvCanxun' and method 'onClick'");
    target.tvCanxun = Utils.castView(view, R.id.tv_canxun, "field 'tvCanxun'", TextView.class);
    tvCanxunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vipguest, "field 'ivVipguest' and method 'onClick'");
    target.ivVipguest = Utils.castView(view, R.id.iv_vipguest, "field 'ivVipguest'", ImageView.class);
    ivVipguestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onClick'");
    target.ivAddress = Utils.castView(view, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remark, "field 'ivRemark' and method 'onClick'");
    target.ivRemark = Utils.castView(view, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    ivRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three LinearLayout containers are bound without listeners; only their image buttons
    // above receive clicks.
    target.llVipguest = Utils.findRequiredViewAsType(source, R.id.ll_vipguest, "field 'llVipguest'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be cleared before the work below, so any later call
    // sees null and throws.
    CanXunBookDetailActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling each activity field drops its references to views that belong to this layout.
    target.ivBack = null;
    target.rlTitle = null;
    target.ivBag = null;
    target.iv = null;
    target.tvClassname = null;
    target.tvYuyue = null;
    target.tvBookingNumb = null;
    target.tvAuthor = null;
    target.tvShowtime = null;
    target.tvClasstime = null;
    target.tvLocation = null;
    target.ivGenda = null;
    target.tvBookList = null;
    target.tvCanxun = null;
    target.ivVipguest = null;
    target.ivAddress = null;
    target.ivRemark = null;
    target.llVipguest = null;
    target.llAddress = null;
    target.llRemark = null;
    target.tvTitle = null;

    // The anonymous listeners capture target, so they are removed from each stored view before the
    // stored reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivGendaView.setOnClickListener(null);
    ivGendaView = null;
    tvBookListView.setOnClickListener(null);
    tvBookListView = null;
    tvCanxunView.setOnClickListener(null);
    tvCanxunView = null;
    ivVipguestView.setOnClickListener(null);
    ivVipguestView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    ivRemarkView.setOnClickListener(null);
    ivRemarkView = null;
  }
}
