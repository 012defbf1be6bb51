/*
 * Binds StudyDataDetailActivity's views by id into its fields and forwards taps on eleven of them
 * to the activity's single onClick. Those eleven include the start and end time views, the filter
 * and choose-panel controls, the back arrow and the empty-state message. unbind must run once when
 * the views are no longer needed: it clears all 23 fields and detaches every listener set here.
 * The three CheckBoxes and the two PullToRefreshRecyclerViews are bound as plain fields and get no
 * listener here.
 */
package com.mivovia.top.framework.client.minefragment;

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

public class StudyDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second call throw.
   */
  private StudyDataDetailActivity target;

  /**
   * Each clickable view is kept here because unbind nulls the activity's matching fields before it
   * removes the listeners.
   */
  private View viewTvStarttime;

  private View viewTvEndtime;

  private View viewTvShijiants;

  private View viewTvShaixuan;

  private View viewIvBack;

  private View viewLlChooseBottom;

  private View viewTvQuxiao;

  private View viewTvEntername;

  private View viewTvChongxuan;

  private View viewTvNothingMsg;

  private View viewTvChoosequeren;

  @UiThread
  public StudyDataDetailActivity_ViewBinding(StudyDataDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyDataDetailActivity_ViewBinding(final StudyDataDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail immediately with the quoted field name when an id is missing or has
    // the wrong type, so the layout and the activity's field types must agree.
    target.tvBennian = Utils.findRequiredViewAsType(source, R.id.tv_bennian, "field 'tvBennian'", CheckBox.class);
    target.tvBenyue = Utils.findRequiredViewAsType(source, R.id.tv_benyue, "field 'tvBenyue'", CheckBox.class);
    target.tvBenzhou = Utils.findRequiredViewAsType(source, R.id.tv_benzhou, "field 'tvBenzhou'", CheckBox.class);
    // Both lists must be the PullToRefreshRecyclerView widget in the layout; the cast fails for
    // any other class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.recyclechoose = Utils.findRequiredViewAsType(source, R.id.recyclechoose, "field 'recyclechoose'", PullToRefreshRecyclerView.class);
    // Clickable views are looked up as plain View, stored in a private field and cast separately.
    // One object thus serves both as the activity's field and as the target of the later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onClick'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    viewTvStarttime = view;
    // Each listener suppresses repeated taps in quick succession and forwards to the same onClick,
    // so the activity must tell all eleven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    viewTvEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only text, looked up and cast in one step without a listener.
    target.tvAllcount = Utils.findRequiredViewAsType(source, R.id.tv_allcount, "field 'tvAllcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shijiants, "field 'tvShijiants' and method 'onClick'");
    target.tvShijiants = Utils.castView(view, R.id.tv_shijiants, "field 'tvShijiants'", TextView.class);
    viewTvShijiants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tvShaixuan' and method 'onClick'");
    target.tvShaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    viewTvShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDatedesc = Utils.findRequiredViewAsType(source, R.id.tv_datedesc, "field 'tvDatedesc'", TextView.class);
    // The back arrow also goes through onClick, not a separate handler, so its id must be handled
    // there.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // llChoose is a plain field, while llChooseBottom below is clickable as a whole.
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    // Although it is a LinearLayout, it gets a listener, so taps anywhere in it that no child
    // consumes reach onClick.
    view = Utils.findRequiredView(source, R.id.ll_choose_bottom, "field 'llChooseBottom' and method 'onClick'");
    target.llChooseBottom = Utils.castView(view, R.id.ll_choose_bottom, "field 'llChooseBottom'", LinearLayout.class);
    viewLlChooseBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onClick'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    viewTvQuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entername, "field 'tvEntername' and method 'onClick'");
    target.tvEntername = Utils.castView(view, R.id.tv_entername, "field 'tvEntername'", TextView.class);
    viewTvEntername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongxuan, "field 'tvChongxuan' and method 'onClick'");
    target.tvChongxuan = Utils.castView(view, R.id.tv_chongxuan, "field 'tvChongxuan'", TextView.class);
    viewTvChongxuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The empty-state container is a plain field; only the message view inside the same state is
    // clickable.
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nothing_msg, "field 'tvNothingMsg' and method 'onClick'");
    target.tvNothingMsg = Utils.castView(view, R.id.tv_nothing_msg, "field 'tvNothingMsg'", TextView.class);
    viewTvNothingMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choosequeren, "field 'tvChoosequeren' and method 'onClick'");
    target.tvChoosequeren = Utils.castView(view, R.id.tv_choosequeren, "field 'tvChoosequeren'", TextView.class);
    viewTvChoosequeren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last two lookups need no listener; after them all 23 fields are set until unbind.
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.rlChooseTime = Utils.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rlChooseTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataDetailActivity target = this.target;
    // Guards against a second unbind; target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views, in the same order
    // they were bound.
    target.tvBennian = null;
    target.tvBenyue = null;
    target.tvBenzhou = null;
    target.recyclerview = null;
    target.recyclechoose = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvAllcount = null;
    target.tvShijiants = null;
    target.tvShaixuan = null;
    target.tvDatedesc = null;
    target.ivBack = null;
    target.tvWx = null;
    target.llChoose = null;
    target.llChooseBottom = null;
    target.tvQuxiao = null;
    target.tvEntername = null;
    target.tvChongxuan = null;
    target.llNothing = null;
    target.tvNothingMsg = null;
    target.tvChoosequeren = null;
    target.tvNothing = null;
    target.rlChooseTime = null;

    // Each of the eleven stored views has its listener detached before the private reference is
    // dropped, so no view keeps a callback into the activity.
    viewTvStarttime.setOnClickListener(null);
    viewTvStarttime = null;
    viewTvEndtime.setOnClickListener(null);
    viewTvEndtime = null;
    viewTvShijiants.setOnClickListener(null);
    viewTvShijiants = null;
    viewTvShaixuan.setOnClickListener(null);
    viewTvShaixuan = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlChooseBottom.setOnClickListener(null);
    viewLlChooseBottom = null;
    viewTvQuxiao.setOnClickListener(null);
    viewTvQuxiao = null;
    viewTvEntername.setOnClickListener(null);
    viewTvEntername = null;
    viewTvChongxuan.setOnClickListener(null);
    viewTvChongxuan = null;
    viewTvNothingMsg.setOnClickListener(null);
    viewTvNothingMsg = null;
    viewTvChoosequeren.setOnClickListener(null);
    viewTvChoosequeren = null;
  }
}
