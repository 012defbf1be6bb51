/*
 * Binds each of the activity's view fields by id from a root view. A missing view or one of the
 * wrong type fails with a message naming the field. Five views (back icon, rights text, minus,
 * plus and confirm) get click listeners that all forward to onViewClicked, which switches on the
 * view id. Those five are kept in fields so unbind can detach their listeners. Unbind clears every
 * bound field on the activity and works only once.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;

public class ExchangeCourseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private ExchangeCourseActivity target;

  /**
   * viewList3 to viewList7 keep the five clickable views only so unbind can remove their
   * listeners.
   */
  private View viewList3;

  private View viewList4;

  private View viewList5;

  private View viewList6;

  private View viewList7;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  @UiThread
  public ExchangeCourseActivity_ViewBinding(ExchangeCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCourseActivity_ViewBinding(final ExchangeCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // expected type. Each message names the field and method for the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewList3 = view;
    // Each anonymous listener captures target, so the view holds a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvExchangeType = Utils.findRequiredViewAsType(source, R.id.tv_exchange_type, "field 'tvExchangeType'", TextView.class);
    target.tvExchangePoints = Utils.findRequiredViewAsType(source, R.id.tv_exchange_points, "field 'tvExchangePoints'", TextView.class);
    target.tvBalanceInfo = Utils.findRequiredViewAsType(source, R.id.tv_balance_info, "field 'tvBalanceInfo'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quanyi, "field 'tvQuanyi' and method 'onViewClicked'");
    target.tvQuanyi = Utils.castView(view, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
    viewList4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_jian, "field 'btJian' and method 'onViewClicked'");
    target.btJian = Utils.castView(view, R.id.bt_jian, "field 'btJian'", Button.class);
    viewList5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_jia, "field 'btJia' and method 'onViewClicked'");
    target.btJia = Utils.castView(view, R.id.bt_jia, "field 'btJia'", Button.class);
    viewList6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlQuantity = Utils.findRequiredViewAsType(source, R.id.rl_quantity, "field 'rlQuantity'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvExchangeDescContent = Utils.findRequiredViewAsType(source, R.id.tv_exchange_desc_content, "field 'tvExchangeDescContent'", TextView.class);
    target.tvNoExchangeReason = Utils.findRequiredViewAsType(source, R.id.tv_no_exchange_reason, "field 'tvNoExchangeReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_exchange, "field 'tvConfirmExchange' and method 'onViewClicked'");
    target.tvConfirmExchange = Utils.castView(view, R.id.tv_confirm_exchange, "field 'tvConfirmExchange'", TextView.class);
    viewList7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCourseActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the state reads as cleared from this point on.
    this.target = null;

    // Nulls every bound view field so the activity no longer references its views.
    target.ivBack = null;
    target.tvPageTitle = null;
    target.tvExchangeType = null;
    target.tvExchangePoints = null;
    target.tvBalanceInfo = null;
    target.ivContent = null;
    target.tvTitle = null;
    target.tvProductType = null;
    target.tvQuanyi = null;
    target.btJian = null;
    target.tvNumb = null;
    target.btJia = null;
    target.rlQuantity = null;
    target.tvTip = null;
    target.tvExchangeDescContent = null;
    target.tvNoExchangeReason = null;
    target.tvConfirmExchange = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener.
    viewList3.setOnClickListener(null);
    viewList3 = null;
    viewList4.setOnClickListener(null);
    viewList4 = null;
    viewList5.setOnClickListener(null);
    viewList5 = null;
    viewList6.setOnClickListener(null);
    viewList6 = null;
    viewList7.setOnClickListener(null);
    viewList7 = null;
  }
}
