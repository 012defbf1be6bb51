/*
 * Looks up the views of MyOrderDetailActivity's layout by resource id, stores them in the
 * activity's fields, and sends clicks on three of them to the activity's onViewClicked. The
 * constructor searches under a source root, casts each view to its field's type and assigns it.
 * The three clickable views are also kept in this object so that unbind can detach their
 * listeners. unbind is meant to run once after construction: it nulls every field it set and
 * clears the listeners, and a second call throws because target is already null.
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

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private MyOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the next two fields serve the same purpose
   * for tv_copy and tv_buynumb.
   */
  private View viewIvBack;

  private View viewTvCopy;

  private View viewTvBuynumb;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content view, which has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id isn't
    // found under source, so a field is never silently left null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The click goes through Butter Knife's debouncing listener to doClick; the activity gets the
    // clicked view and can tell back, copy and buy-number apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of these lookups also casts to the declared class, so a layout view of another type
    // makes binding fail with the field name in the message.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStutas = Utils.findRequiredViewAsType(source, R.id.tv_stutas, "field 'tvStutas'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvCoursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'tvCoursename'", TextView.class);
    target.tvEffecttime = Utils.findRequiredViewAsType(source, R.id.tv_effecttime, "field 'tvEffecttime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvDisaccount = Utils.findRequiredViewAsType(source, R.id.tv_disaccount, "field 'tvDisaccount'", TextView.class);
    target.tvRealaccount = Utils.findRequiredViewAsType(source, R.id.tv_realaccount, "field 'tvRealaccount'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    target.tvOrdernumb = Utils.findRequiredViewAsType(source, R.id.tv_ordernumb, "field 'tvOrdernumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDealNumb = Utils.findRequiredViewAsType(source, R.id.tv_deal_numb, "field 'tvDealNumb'", TextView.class);
    target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_make_time, "field 'tvMakeTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // The third clickable view, wired like iv_back and tv_copy to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_buynumb, "field 'tv_buynumb' and method 'onViewClicked'");
    target.tv_buynumb = Utils.castView(view, R.id.tv_buynumb, "field 'tv_buynumb'", TextView.class);
    viewTvBuynumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_buynumb2 = Utils.findRequiredViewAsType(source, R.id.tv_buynumb2, "field 'tv_buynumb2'", TextView.class);
    target.ivContent2 = Utils.findRequiredViewAsType(source, R.id.iv_content2, "field 'ivContent2'", ImageView.class);
    target.ivContent1 = Utils.findRequiredViewAsType(source, R.id.iv_content1, "field 'ivContent1'", ImageView.class);
    target.ivContenttag2 = Utils.findRequiredViewAsType(source, R.id.iv_contenttag2, "field 'ivContenttag2'", ImageView.class);
    target.rlContent2 = Utils.findRequiredViewAsType(source, R.id.rl_content2, "field 'rlContent2'", RelativeLayout.class);
    target.ivContenttag1 = Utils.findRequiredViewAsType(source, R.id.iv_contenttag1, "field 'ivContenttag1'", ImageView.class);
    target.rlContent1 = Utils.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
    target.rlToplive = Utils.findRequiredViewAsType(source, R.id.rl_toplive, "field 'rlToplive'", RelativeLayout.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    // These two fields are plain View, so the lookup does no cast.
    target.view_coupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'view_coupon'");
    target.view_disaccount = Utils.findRequiredView(source, R.id.view_disaccount, "field 'view_disaccount'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second unbind lands here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that this binder no longer refers to the activity even though
    // the local copy is still used below.
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity holds no views after unbind.
    target.ivBack = null;
    target.ivStatus = null;
    target.tvStutas = null;
    target.ivContent = null;
    target.tvCoursename = null;
    target.tvEffecttime = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.llContent = null;
    target.tvTotalAmount = null;
    target.tvDisaccount = null;
    target.tvRealaccount = null;
    target.tvPaytype = null;
    target.tvOrdertype = null;
    target.tvOrdernumb = null;
    target.tvCopy = null;
    target.tvDealNumb = null;
    target.tvMakeTime = null;
    target.tvPayTime = null;
    target.tv_buynumb = null;
    target.tv_buynumb2 = null;
    target.ivContent2 = null;
    target.ivContent1 = null;
    target.ivContenttag2 = null;
    target.rlContent2 = null;
    target.ivContenttag1 = null;
    target.rlContent1 = null;
    target.rlToplive = null;
    target.tv_coupon = null;
    target.view_coupon = null;
    target.view_disaccount = null;

    // Removing the listeners drops the anonymous classes that capture target; without this, a
    // click would still call into the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvBuynumb.setOnClickListener(null);
    viewTvBuynumb = null;
  }
}
