/*
 * Connects a MyStudyDataActivity to its layout. The constructor looks up each view by id and
 * stores it in the matching activity field, and for six of them it installs a click listener that
 * forwards to the activity's onClick. unbind reverses this by clearing every field it set and
 * removing those click listeners. The binding keeps the activity in target and the six clickable
 * views in its own fields so unbind can reach them, and unbind may run only once per binding.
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
import com.mivovia.top.framework.client.widget.MyScrollView;
import com.github.mikephil.charting.charts.LineChart;

public class MyStudyDataActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; null afterwards marks the binding as already
   * released.
   */
  private MyStudyDataActivity target;

  /**
   * The clickable views are kept here as well as in the activity so their listeners can still be
   * removed after the activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewTvShare;

  private View viewTvQitian;

  private View viewTvDayu;

  private View viewTvJilu;

  private View viewRlBaogao;

  /**
   * Uses the window's decor view as the root to search, so the ids are looked up across the
   * activity's whole window.
   */
  @UiThread
  public MyStudyDataActivity_ViewBinding(MyStudyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyDataActivity_ViewBinding(final MyStudyDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // from the layout, and castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, then calls doClick, which hands the view to target.onClick so the activity can
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvShare, tvQitian, tvDayu, tvJilu and rlBaogao go through the same three steps as ivBack:
    // find, cast and store, then route clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, since no listener has
    // to be attached or later removed.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qitian, "field 'tvQitian' and method 'onClick'");
    target.tvQitian = Utils.castView(view, R.id.tv_qitian, "field 'tvQitian'", TextView.class);
    viewTvQitian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dayu, "field 'tvDayu' and method 'onClick'");
    target.tvDayu = Utils.castView(view, R.id.tv_dayu, "field 'tvDayu'", TextView.class);
    viewTvDayu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLjTitle = Utils.findRequiredViewAsType(source, R.id.tv_lj_title, "field 'tvLjTitle'", TextView.class);
    target.tvBgTitle = Utils.findRequiredViewAsType(source, R.id.tv_bg_title, "field 'tvBgTitle'", TextView.class);
    // The class passed in is the type the found view must have, here a chart type from a library,
    // or binding fails.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_jilu, "field 'tvJilu' and method 'onClick'");
    target.tvJilu = Utils.castView(view, R.id.tv_jilu, "field 'tvJilu'", TextView.class);
    viewTvJilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baogao, "field 'rlBaogao' and method 'onClick'");
    // rlBaogao is a RelativeLayout, so a click anywhere in that row reaches onClick.
    target.rlBaogao = Utils.castView(view, R.id.rl_baogao, "field 'rlBaogao'", RelativeLayout.class);
    viewRlBaogao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvContinuous = Utils.findRequiredViewAsType(source, R.id.tv_continuous, "field 'tvContinuous'", TextView.class);
    target.tvContinuousTime = Utils.findRequiredViewAsType(source, R.id.tv_continuous_time, "field 'tvContinuousTime'", TextView.class);
    target.tvLeiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tvLeiji'", TextView.class);
    target.tvLeijiTime = Utils.findRequiredViewAsType(source, R.id.tv_leiji_time, "field 'tvLeijiTime'", TextView.class);
    target.tvLabelCourse = Utils.findRequiredViewAsType(source, R.id.tv_label_course, "field 'tvLabelCourse'", TextView.class);
    target.tvSumCourse = Utils.findRequiredViewAsType(source, R.id.tv_sum_course, "field 'tvSumCourse'", TextView.class);
    target.tvLabelDay = Utils.findRequiredViewAsType(source, R.id.tv_label_day, "field 'tvLabelDay'", TextView.class);
    target.tvSumDay = Utils.findRequiredViewAsType(source, R.id.tv_sum_day, "field 'tvSumDay'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tv_month_time = Utils.findRequiredViewAsType(source, R.id.tv_month_time, "field 'tv_month_time'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    target.tvWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tvWeekTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llBgTitle = Utils.findRequiredViewAsType(source, R.id.ll_bg_title, "field 'llBgTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudyDataActivity target = this.target;
    // A second call finds target null and throws, so a double unbind shows up instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding itself no longer refers to the activity.
    this.target = null;

    // Every field the constructor assigned is nulled, clickable and plain ones alike, so the
    // activity stops holding the views.
    target.ivBack = null;
    target.tvShare = null;
    target.tvData = null;
    target.tvTip = null;
    target.tvQitian = null;
    target.tvDayu = null;
    target.tvLjTitle = null;
    target.tvBgTitle = null;
    target.mLineChart = null;
    target.tvJilu = null;
    target.rlBaogao = null;
    target.tvToday = null;
    target.tvTodayTime = null;
    target.tvWeek = null;
    target.tvContinuous = null;
    target.tvContinuousTime = null;
    target.tvLeiji = null;
    target.tvLeijiTime = null;
    target.tvLabelCourse = null;
    target.tvSumCourse = null;
    target.tvLabelDay = null;
    target.tvSumDay = null;
    target.scrollView = null;
    target.tv_month_time = null;
    target.tv_month = null;
    target.tvProductname = null;
    target.tvWeekTime = null;
    target.ll = null;
    target.ivQrCode = null;
    target.tvName = null;
    target.llShare = null;
    target.llBgTitle = null;

    // Listeners are removed through the stored views because the activity's own fields were
    // already cleared above; each stored reference is then dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvQitian.setOnClickListener(null);
    viewTvQitian = null;
    viewTvDayu.setOnClickListener(null);
    viewTvDayu = null;
    viewTvJilu.setOnClickListener(null);
    viewTvJilu = null;
    viewRlBaogao.setOnClickListener(null);
    viewRlBaogao = null;
  }
}
