/*
 * Binds the views of ReplyDetailsActivity into its fields and sends taps on the back icon, the
 * reply box and the like icon to the activity's single onViewClicked handler. The constructor
 * looks up every view once, casts it and stores it on the target. It keeps the three clickable
 * views so that unbind can later clear the target's fields and detach their listeners. The binding
 * is used once: after unbind it has no target, and a second unbind throws.
 */
package com.mivovia.top.framework.client.findfragment;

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
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReplyDetailsActivity_ViewBinding implements Unbinder {
  private ReplyDetailsActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener. The same applies to the two
   * fields below.
   */
  private View viewIvBack;

  private View viewEtReply;

  private View viewIvDianzan;

  @UiThread
  public ReplyDetailsActivity_ViewBinding(ReplyDetailsActivity target) {
    // The window's decor view is the search root, so every view the activity's layout places in
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDetailsActivity_ViewBinding(final ReplyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: ButterKnife throws if the id is missing or the view has another type, so
    // a layout change fails fast here and not later on use.
    target.rcycleview = Utils.findRequiredViewAsType(source, R.id.rcycleview, "field 'rcycleview'", PullToRefreshRecyclerView.class);
    target.srp = Utils.findRequiredViewAsType(source, R.id.srp, "field 'srp'", SmartRefreshLayout.class);
    // The view is found once and then cast, because the raw view is needed both for the field and
    // for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops taps that follow too quickly, so a double tap calls
    // onViewClicked only once. The handler tells the three views apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_reply, "field 'etReply' and method 'onViewClicked'");
    target.etReply = Utils.castView(view, R.id.et_reply, "field 'etReply'", TextView.class);
    viewEtReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dianzan, "field 'ivDianzan' and method 'onViewClicked'");
    target.ivDianzan = Utils.castView(view, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    viewIvDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDianzancishu = Utils.findRequiredViewAsType(source, R.id.tv_dianzancishu, "field 'tvDianzancishu'", TextView.class);
    target.classic_header = Utils.findRequiredViewAsType(source, R.id.classic_header, "field 'classic_header'", ClassicsHeader.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws, so bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, which leaves this binding with no
    // reference to the activity.
    this.target = null;

    target.rcycleview = null;
    target.srp = null;
    target.ivBack = null;
    target.etReply = null;
    target.llNothing = null;
    target.tvNothing = null;
    target.ivDianzan = null;
    target.tvDianzancishu = null;
    target.classic_header = null;
    target.rlBottom = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtReply.setOnClickListener(null);
    viewEtReply = null;
    viewIvDianzan.setOnClickListener(null);
    viewIvDianzan = null;
  }
}
