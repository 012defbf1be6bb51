/*
 * Connects the payment-order screen's views to fields of a PayOrderActivity, sends taps on eight
 * of them to its one onViewClicked handler, and undoes all of it in unbind. The constructor looks
 * up each view by resource id in a root view, casts it to the field's declared type and stores it
 * on the target. Clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after the target's fields are cleared. Bind once with a constructor and call
 * unbind at most once, because a second call throws; both are marked for the UI thread.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release every
 * binding through one unbind call.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a null value is how a
   * repeated unbind is detected.
   */
  private PayOrderActivity target;

  /**
   * Each view* field holds a clickable view so that unbind can still reach it and remove its
   * listener after the matching target field has been set to null.
   */
  private View viewIvBack;

  private View viewIvZhanKai;

  private View viewTvBuynumb;

  private View viewBtJian;

  private View viewBtJia;

  private View viewTvTuichu;

  private View viewTvQuanyi;

  private View viewTvZhifu;

  /**
   * Binds against the activity's window decor view. The layout must already be set, or the
   * required lookups below throw.
   */
  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Delegates to the two-argument constructor, so both entry points do the same lookups in the
    // same order.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view tree that contains every id used below. Each lookup is required, so
   * a missing id or a view of the wrong class throws, and the quoted description names the field
   * in the error.
   */
  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, not the one-step helper, because the
    // raw View is needed both for the listener and for the view* field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores a tap that arrives too soon after another. It then
    // passes the tapped view on, so onViewClicked must tell the eight sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display data use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference here.
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = Utils.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", TextView.class);
    viewTvTuichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
    target.tvUnitamount = Utils.findRequiredViewAsType(source, R.id.tv_unitamount, "field 'tvUnitamount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quanyi, "field 'tvQuanyi' and method 'onViewClicked'");
    target.tvQuanyi = Utils.castView(view, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
    viewTvQuanyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_jian and bt_jia are cast to Button. The layout must declare Button or a subclass there,
    // or castView throws.
    view = Utils.findRequiredView(source, R.id.bt_jian, "field 'btJian' and method 'onViewClicked'");
    target.btJian = Utils.castView(view, R.id.bt_jian, "field 'btJian'", Button.class);
    viewBtJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_jia, "field 'btJia' and method 'onViewClicked'");
    target.btJia = Utils.castView(view, R.id.bt_jia, "field 'btJia'", Button.class);
    viewBtJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tvTotalamount'", TextView.class);
    target.tvUnitAndNumb = Utils.findRequiredViewAsType(source, R.id.tv_unit_and_numb, "field 'tvUnitAndNumb'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_couponPrice, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponText = Utils.findRequiredViewAsType(source, R.id.tv_coupontext, "field 'tvCouponText'", TextView.class);
    // Both checkboxes are bound as plain fields with no listener here, so any reaction to checking
    // them has to be set up by the activity itself.
    target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhifubao'", CheckBox.class);
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    target.tvPayamount = Utils.findRequiredViewAsType(source, R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onViewClicked'");
    target.tvZhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    viewTvZhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFenshu = Utils.findRequiredViewAsType(source, R.id.rl_fenshu, "field 'rlFenshu'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The field named rl is bound to the id rl like every other field, and it must be a
    // RelativeLayout.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rlAboutus = Utils.findRequiredViewAsType(source, R.id.rl_aboutus, "field 'rlAboutus'", RelativeLayout.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.tvDeBalance = Utils.findRequiredViewAsType(source, R.id.tv_de_balance, "field 'tvDeBalance'", TextView.class);
    target.tvInstructionTitle = Utils.findRequiredViewAsType(source, R.id.tv_instruction_title, "field 'tvInstructionTitle'", TextView.class);
    target.tvInstructionContent = Utils.findRequiredViewAsType(source, R.id.tv_instruction_content, "field 'tvInstructionContent'", TextView.class);
    target.tvPage_title = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPage_title'", TextView.class);
    target.rlYue = Utils.findRequiredViewAsType(source, R.id.rl_yue, "field 'rlYue'", RelativeLayout.class);
    target.tvChoseNumb = Utils.findRequiredViewAsType(source, R.id.tv_chosenumb, "field 'tvChoseNumb'", TextView.class);
    target.tvYuanYouJia = Utils.findRequiredViewAsType(source, R.id.tv_yuanyoujia, "field 'tvYuanYouJia'", TextView.class);
    target.tv_gongyouhui = Utils.findRequiredViewAsType(source, R.id.tv_gongyouhui, "field 'tv_gongyouhui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhankai, "field 'ivZhanKai' and method 'onViewClicked'");
    target.ivZhanKai = Utils.castView(view, R.id.iv_zhankai, "field 'ivZhanKai'", ImageView.class);
    viewIvZhanKai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_guide must be a RoundedCornersImageView in the layout. A plain ImageView under that id
    // would make the cast fail at bind time.
    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", RoundedCornersImageView.class);
    target.ivContenttag = Utils.findRequiredViewAsType(source, R.id.iv_contenttag, "field 'ivContenttag'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivContenttag1 = Utils.findRequiredViewAsType(source, R.id.iv_contenttag1, "field 'ivContenttag1'", ImageView.class);
    target.rlContent1 = Utils.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
    // tv_buynumb is the last clickable view bound, so its listener is the last one set.
    view = Utils.findRequiredView(source, R.id.tv_buynumb, "field 'tv_buynumb' and method 'onViewClicked'");
    target.tv_buynumb = Utils.castView(view, R.id.tv_buynumb, "field 'tv_buynumb'", TextView.class);
    viewTvBuynumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.ivContent1 = Utils.findRequiredViewAsType(source, R.id.iv_content1, "field 'ivContent1'", ImageView.class);
    // llOnecourese is typed as RelativeLayout, so the view under ll_onecourese must be a
    // RelativeLayout for the cast to succeed.
    target.llOnecourese = Utils.findRequiredViewAsType(source, R.id.ll_onecourese, "field 'llOnecourese'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field. The field is nulled before any other
    // work, so a second call throws instead of clearing twice.
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the activity. Activity code that reads these
    // fields after unbind gets null, so such reads must be guarded or must not happen.
    target.ivBack = null;
    target.tvZhanghao = null;
    target.tvTuichu = null;
    target.tvTitle = null;
    target.tvTimelimit = null;
    target.tvUnitamount = null;
    target.tvQuanyi = null;
    target.btJian = null;
    target.tvNumb = null;
    target.btJia = null;
    target.tvTotalamount = null;
    target.tvUnitAndNumb = null;
    target.tvCouponPrice = null;
    target.tvCouponText = null;
    target.cbZhifubao = null;
    target.cbWeixin = null;
    target.tvPayamount = null;
    target.tvZhifu = null;
    target.rlFenshu = null;
    target.tvBalance = null;
    target.rl = null;
    target.rlAboutus = null;
    target.rlAlipay = null;
    target.rlWechat = null;
    target.tvDeBalance = null;
    target.tvInstructionTitle = null;
    target.tvInstructionContent = null;
    target.tvPage_title = null;
    target.rlYue = null;
    target.tvChoseNumb = null;
    target.tvYuanYouJia = null;
    target.tv_gongyouhui = null;
    target.ivZhanKai = null;
    target.iv_guide = null;
    target.ivContenttag = null;
    target.rlContent = null;
    target.ivContenttag1 = null;
    target.rlContent1 = null;
    target.tv_buynumb = null;
    target.ivContent = null;
    target.ivContent1 = null;
    target.llOnecourese = null;

    // Removes each click listener through the view* fields, because the target's fields are
    // already null. Dropping the listeners releases the anonymous callbacks that still refer to
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTuichu.setOnClickListener(null);
    viewTvTuichu = null;
    viewTvQuanyi.setOnClickListener(null);
    viewTvQuanyi = null;
    viewBtJian.setOnClickListener(null);
    viewBtJian = null;
    viewBtJia.setOnClickListener(null);
    viewBtJia = null;
    viewTvZhifu.setOnClickListener(null);
    viewTvZhifu = null;
    viewIvZhanKai.setOnClickListener(null);
    viewIvZhanKai = null;
    // tv_buynumb's listener is removed last. After this, no reference to a bound view or listener
    // is left in this object.
    viewTvBuynumb.setOnClickListener(null);
    viewTvBuynumb = null;
  }
}
