/*
 * Binds NewWelfareActivity's view fields to the views in its layout and routes clicks on four of
 * those views to the activity's onClick. The constructor finds each id under the source view and
 * casts it to the field's declared type. For each clickable view it also keeps a reference, so
 * that unbind can remove the listener later. unbind may run only once: it nulls every bound field
 * on the activity and detaches the listeners, and a second call throws.
 */
package com.mivovia.top.framework.client.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.view.MaxRecyclerView;

public class NewWelfareActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private NewWelfareActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back view; the other three
   * view fields serve the same purpose for their views.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewTvLingqu;

  private View viewTvHg;

  @UiThread
  public NewWelfareActivity_ViewBinding(NewWelfareActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWelfareActivity_ViewBinding(final NewWelfareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick, so the activity has to tell them apart
        // by the View it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call; if the view has the wrong
    // type, the call throws instead of returning null.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_lingqu, "field 'tvLingqu' and method 'onClick'");
    target.tvLingqu = Utils.castView(view, R.id.tv_lingqu, "field 'tvLingqu'", TextView.class);
    viewTvLingqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPos = Utils.findRequiredViewAsType(source, R.id.ll_pos, "field 'llPos'", LinearLayout.class);
    target.llPreLq = Utils.findRequiredViewAsType(source, R.id.ll_pre_lq, "field 'llPreLq'", LinearLayout.class);
    target.tvBuytitle = Utils.findRequiredViewAsType(source, R.id.tv_buytitle, "field 'tvBuytitle'", TextView.class);
    target.ivBuyinfo = Utils.findRequiredViewAsType(source, R.id.iv_buyinfo, "field 'ivBuyinfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hg, "field 'tvHg' and method 'onClick'");
    target.tvHg = Utils.castView(view, R.id.tv_hg, "field 'tvHg'", TextView.class);
    viewTvHg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPosHg = Utils.findRequiredViewAsType(source, R.id.ll_pos_hg, "field 'llPosHg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWelfareActivity target = this.target;
    // A second unbind fails immediately here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.recyclerview = null;
    target.ivInfo = null;
    target.tvLingqu = null;
    target.tvTips = null;
    target.ll = null;
    target.tvTitle = null;
    target.llPos = null;
    target.llPreLq = null;
    target.tvBuytitle = null;
    target.ivBuyinfo = null;
    target.tvHg = null;
    target.llPosHg = null;

    // The saved views still hold listeners that call back into the activity, so each listener is
    // removed before the reference to its view is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvLingqu.setOnClickListener(null);
    viewTvLingqu = null;
    viewTvHg.setOnClickListener(null);
    viewTvHg = null;
  }
}
