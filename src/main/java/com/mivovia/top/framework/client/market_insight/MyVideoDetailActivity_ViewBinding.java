/*
 * Binds the views of MyVideoDetailActivity with ButterKnife. The constructor looks up each
 * required view by id in a source view, casts it to the declared type and stores it in the
 * activity's field. Nine of those views (back, filter, start time, end time, cancel, confirm,
 * bottom choose bar, empty message and time hint) also get a debouncing click listener that
 * forwards to the activity's single onClick. unbind() must be called once, after the views are no
 * longer needed. It nulls every activity field and removes the nine listeners.
 */
package com.mivovia.top.framework.client.market_insight;

import android.view.View;
import android.widget.CheckBox;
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

public class MyVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields; set to null by unbind(), which is how a
   * second unbind() is detected.
   */
  private MyVideoDetailActivity target;

  /**
   * This and the other View fields below exist only so unbind() can detach the click listener from
   * each clickable view.
   */
  private View ivBackView;

  private View tvShaixuanView;

  private View tvStarttimeView;

  private View tvEndtimeView;

  private View tvQuxiaoView;

  private View tvChoosequerenView;

  private View llChooseBottomView;

  private View tvNothingMsgView;

  private View tvShijiantsView;

  @UiThread
  public MyVideoDetailActivity_ViewBinding(MyVideoDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoDetailActivity_ViewBinding(final MyVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // names the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, rather than failing later on field
    // access.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before its shared enabled flag is
    // reset on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method, so the activity must tell the sources
        // apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tvShaixuan' and method 'onClick'");
    target.tvShaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    tvShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step; it is used for views that have
    // no click handler.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.tvAllcount = Utils.findRequiredViewAsType(source, R.id.tv_allcount, "field 'tvAllcount'", TextView.class);
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.rlChooseTime = Utils.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rlChooseTime'", RelativeLayout.class);
    target.tvDatedesc = Utils.findRequiredViewAsType(source, R.id.tv_datedesc, "field 'tvDatedesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onClick'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    tvStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four period options are bound as CheckBox and only stored; no listener is attached
    // here.
    target.tvBenzhou = Utils.findRequiredViewAsType(source, R.id.tv_benzhou, "field 'tvBenzhou'", CheckBox.class);
    target.tvBenyue = Utils.findRequiredViewAsType(source, R.id.tv_benyue, "field 'tvBenyue'", CheckBox.class);
    target.tvBennian = Utils.findRequiredViewAsType(source, R.id.tv_bennian, "field 'tvBennian'", CheckBox.class);
    target.tvShangyue = Utils.findRequiredViewAsType(source, R.id.tv_shangyue, "field 'tvShangyue'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onClick'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choosequeren, "field 'tvChoosequeren' and method 'onClick'");
    target.tvChoosequeren = Utils.castView(view, R.id.tv_choosequeren, "field 'tvChoosequeren'", TextView.class);
    tvChoosequerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // The whole bottom choose bar, not just a child view, is the click target here.
    view = Utils.findRequiredView(source, R.id.ll_choose_bottom, "field 'llChooseBottom' and method 'onClick'");
    target.llChooseBottom = Utils.castView(view, R.id.ll_choose_bottom, "field 'llChooseBottom'", LinearLayout.class);
    llChooseBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nothing_msg, "field 'tvNothingMsg' and method 'onClick'");
    target.tvNothingMsg = Utils.castView(view, R.id.tv_nothing_msg, "field 'tvNothingMsg'", TextView.class);
    tvNothingMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shijiants, "field 'tvShijiants' and method 'onClick'");
    target.tvShijiants = Utils.castView(view, R.id.tv_shijiants, "field 'tvShijiants'", TextView.class);
    tvShijiantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoDetailActivity target = this.target;
    // Makes unbind() single-use: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a later call fails the guard above even if a step below
    // throws.
    this.target = null;

    // Drops the activity's view references so the activity no longer holds the view hierarchy
    // after unbinding.
    target.ivBack = null;
    target.tvShaixuan = null;
    target.recyclerview = null;
    target.tvAllcount = null;
    target.llNothing = null;
    target.rlChooseTime = null;
    target.tvDatedesc = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvBenzhou = null;
    target.tvBenyue = null;
    target.tvBennian = null;
    target.tvShangyue = null;
    target.tvQuxiao = null;
    target.tvChoosequeren = null;
    target.llChoose = null;
    target.tvNothing = null;
    target.tvWx = null;
    target.llChooseBottom = null;
    target.tvNothingMsg = null;
    target.tvShijiants = null;

    // Removing the listeners releases the anonymous listener objects, each of which captures the
    // activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShaixuanView.setOnClickListener(null);
    tvShaixuanView = null;
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    tvChoosequerenView.setOnClickListener(null);
    tvChoosequerenView = null;
    llChooseBottomView.setOnClickListener(null);
    llChooseBottomView = null;
    tvNothingMsgView.setOnClickListener(null);
    tvNothingMsgView = null;
    tvShijiantsView.setOnClickListener(null);
    tvShijiantsView = null;
  }
}
