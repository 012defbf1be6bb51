/*
 * Connects GetNewWelfareActivity's bound fields and its onClick method to views in its layout. The
 * constructor looks up each id under a source view and assigns the cast view to the target's
 * field. It also forwards clicks on iv_back and tv_hg to target.onClick, and unbind undoes all of
 * this.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class GetNewWelfareActivity_ViewBinding implements Unbinder {
  private GetNewWelfareActivity target;

  /**
   * These views are kept so unbind can still detach the click listeners after the target's fields
   * are cleared.
   */
  private View ivBackView;
  private View tvHgView;

  @UiThread
  public GetNewWelfareActivity_ViewBinding(GetNewWelfareActivity target) {
    // With no source given, views are searched under the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetNewWelfareActivity_ViewBinding(final GetNewWelfareActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes the message of the error raised when the id is missing under
    // source. castView reports a view of the wrong type the same way.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap on back
    // or exchange reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hg, "field 'tvHg' and method 'onClick'");
    target.tvHg = Utils.castView(view, R.id.tv_hg, "field 'tvHg'", TextView.class);
    tvHgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBuyinfo = Utils.findRequiredViewAsType(source, R.id.iv_buyinfo, "field 'ivBuyinfo'", ImageView.class);
    target.llPosHg = Utils.findRequiredViewAsType(source, R.id.ll_pos_hg, "field 'llPosHg'", LinearLayout.class);
    target.llIndicate = Utils.findRequiredViewAsType(source, R.id.ll_indicate, "field 'llIndicate'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetNewWelfareActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivInfo = null;
    target.tvTips = null;
    target.tvTitle = null;
    target.tvHg = null;
    target.viewpager = null;
    target.ivBuyinfo = null;
    target.llPosHg = null;
    target.llIndicate = null;
    target.ll = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHgView.setOnClickListener(null);
    tvHgView = null;
  }
}
