/*
 * ButterKnife binding for the exchange screen: the constructor finds each required view by id in
 * the given root, casts it and stores it in the activity's fields. Six clickable views get a
 * debouncing listener that hands the click to onViewClicked, and each is also kept here so unbind
 * can remove that listener. unbind clears every field the constructor set and may run only once.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.Button;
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
import com.mivovia.top.framework.client.RoundedCornersImageView;

public class ExchangeVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private ExchangeVideoActivity target;

  /**
   * The six view fields exist only so unbind can detach listeners; tv_chongzhi has one even though
   * the activity keeps no field for it.
   */
  private View viewIvBack;

  private View viewTvQuanyi;

  private View viewBtJian;

  private View viewBtJia;

  private View viewTvZhifu;

  private View viewTvChongzhi;

  @UiThread
  public ExchangeVideoActivity_ViewBinding(ExchangeVideoActivity target) {
    // The window's decor view is used as the root, so ids are looked up across the activity's
    // whole view tree, which must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeVideoActivity_ViewBinding(final ExchangeVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the click method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, then calls onViewClicked, which routes by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType both finds and casts, failing if the view is missing or of another
    // type.
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    target.tvTuichu = Utils.findRequiredViewAsType(source, R.id.tv_tuichu, "field 'tvTuichu'", TextView.class);
    target.tv_youxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tv_youxiaoqi'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.llZhuanshu = Utils.findRequiredViewAsType(source, R.id.ll_zhuanshu, "field 'llZhuanshu'", LinearLayout.class);
    target.tvPage_title = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPage_title'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_quanyism = Utils.findRequiredViewAsType(source, R.id.tv_quanyism, "field 'tv_quanyism'", TextView.class);
    // tv_chongzhi is bound only for its click, so no field is cast or assigned.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onViewClicked'");
    viewTvChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeVideoActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ivBack = null;
    target.tvZhanghao = null;
    target.tvTuichu = null;
    target.tv_youxiaoqi = null;
    target.ivContent = null;
    target.tvTitle = null;
    target.tvUnitamount = null;
    target.tvQuanyi = null;
    target.btJian = null;
    target.tvNumb = null;
    target.btJia = null;
    target.tvZhifu = null;
    target.rlFenshu = null;
    target.llZhuanshu = null;
    target.tvPage_title = null;
    target.tv_tip = null;
    target.tv_quanyism = null;

    // Listeners are removed before the references are dropped, because each listener refers back
    // to target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvQuanyi.setOnClickListener(null);
    viewTvQuanyi = null;
    viewBtJian.setOnClickListener(null);
    viewBtJian = null;
    viewBtJia.setOnClickListener(null);
    viewBtJia = null;
    viewTvZhifu.setOnClickListener(null);
    viewTvZhifu = null;
    viewTvChongzhi.setOnClickListener(null);
    viewTvChongzhi = null;
  }
}
