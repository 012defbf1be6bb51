/*
 * Binds the view fields of QueRenDingDanActivity to views in its layout and routes three clicks to
 * its onClick, then undoes both in unbind. The one-argument constructor binds against the
 * activity's whole window, so the layout must already be set; the two-argument one searches the
 * given source view. Clickable views are also kept in private fields here, so unbind can still
 * remove their listeners after the activity's own fields are cleared. The binder is meant to be
 * unbound once, after which it holds nothing.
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

public class QueRenDingDanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private QueRenDingDanActivity target;

  /**
   * Raw reference kept only so unbind can remove this view's listener.
   */
  private View viewIvBack;

  private View viewTvMingxi;

  private View viewTvCommit;

  @UiThread
  public QueRenDingDanActivity_ViewBinding(QueRenDingDanActivity target) {
    // The decor view is the root of the window, so every id set with setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is declared final so the anonymous listeners can call its onClick after the
   * constructor returns.
   */
  @UiThread
  public QueRenDingDanActivity_ViewBinding(final QueRenDingDanActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped first and then cast for the field, so the same view
    // object carries both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each tap goes through the library's debouncing listener before onClick sees it; onClick
    // receives the tapped view and has to tell the callers apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each plain field lookup throws if the id is missing or the view is not of the given class,
    // so a layout change must keep these ids and types; the string only labels that error.
    target.tvPagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tvPagetitle'", TextView.class);
    // Bound as a plain View with no cast, so its type in the layout is not checked.
    target.llbg = Utils.findRequiredView(source, R.id.llbg, "field 'llbg'");
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_timelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tv_timelimit'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_roomtype = Utils.findRequiredViewAsType(source, R.id.rl_roomtype, "field 'rl_roomtype'", RelativeLayout.class);
    target.rlHoteladdress = Utils.findRequiredViewAsType(source, R.id.rl_hoteladdress, "field 'rlHoteladdress'", RelativeLayout.class);
    target.tvTaocan = Utils.findRequiredViewAsType(source, R.id.tv_taocan, "field 'tvTaocan'", TextView.class);
    target.llTaocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'llTaocan'", LinearLayout.class);
    target.tvRuleTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_rule_title1, "field 'tvRuleTitle1'", TextView.class);
    target.tvRuleContent1 = Utils.findRequiredViewAsType(source, R.id.tv_rule_content1, "field 'tvRuleContent1'", TextView.class);
    target.tvRuleTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_rule_title2, "field 'tvRuleTitle2'", TextView.class);
    target.tvRuleContent2 = Utils.findRequiredViewAsType(source, R.id.tv_rule_content2, "field 'tvRuleContent2'", TextView.class);
    target.tvRuleTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_rule_title3, "field 'tvRuleTitle3'", TextView.class);
    target.tvRuleContent3 = Utils.findRequiredViewAsType(source, R.id.tv_rule_content3, "field 'tvRuleContent3'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_hoteladdress = Utils.findRequiredViewAsType(source, R.id.tv_hoteladdress, "field 'tv_hoteladdress'", TextView.class);
    target.tv_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tv_totalamount'", TextView.class);
    target.togo = Utils.findRequiredViewAsType(source, R.id.togo, "field 'togo'", ImageView.class);
    // Second clickable view, bound the same way as ivBack and sharing the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "field 'tvMingxi' and method 'onClick'");
    target.tvMingxi = Utils.castView(view, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    viewTvMingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCommit also lands in onClick; the activity tells the three callers apart by id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups run in order, so the first missing id throws and leaves the fields above it already
    // set.
    target.rlTotalamount = Utils.findRequiredViewAsType(source, R.id.rl_totalamount, "field 'rlTotalamount'", RelativeLayout.class);
    target.llWushisu = Utils.findRequiredViewAsType(source, R.id.ll_wushisu, "field 'llWushisu'", LinearLayout.class);
    target.tv_hotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tv_hotel'", TextView.class);
    target.tv_check_in_time = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tv_check_in_time'", TextView.class);
    target.tv_check_out_time = Utils.findRequiredViewAsType(source, R.id.tv_check_out_time, "field 'tv_check_out_time'", TextView.class);
    target.tv_roomtype = Utils.findRequiredViewAsType(source, R.id.tv_roomtype, "field 'tv_roomtype'", TextView.class);
    target.rl_check_in = Utils.findRequiredViewAsType(source, R.id.rl_check_in, "field 'rl_check_in'", RelativeLayout.class);
    target.llTuangou = Utils.findRequiredViewAsType(source, R.id.ll_tuangou, "field 'llTuangou'", LinearLayout.class);
    target.rl_check_out = Utils.findRequiredViewAsType(source, R.id.rl_check_out, "field 'rl_check_out'", RelativeLayout.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.ll_tipinfo = Utils.findRequiredViewAsType(source, R.id.ll_tipinfo, "field 'll_tipinfo'", LinearLayout.class);
    target.tv_tipinfo = Utils.findRequiredViewAsType(source, R.id.tv_tipinfo, "field 'tv_tipinfo'", TextView.class);
    // view1, like llbg, is taken as an untyped View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rl_tipinfo = Utils.findRequiredViewAsType(source, R.id.rl_tipinfo, "field 'rl_tipinfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the clearing below still reaches
    // the activity.
    QueRenDingDanActivity target = this.target;
    // A repeat call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity's old view tree be released while the activity
    // object itself lives on.
    target.ivBack = null;
    target.tvPagetitle = null;
    target.llbg = null;
    target.rlType = null;
    target.tvType = null;
    target.iv_content = null;
    target.tv_title = null;
    target.tv_timelimit = null;
    target.tv_address = null;
    target.rl_roomtype = null;
    target.rlHoteladdress = null;
    target.tvTaocan = null;
    target.llTaocan = null;
    target.tvRuleTitle1 = null;
    target.tvRuleContent1 = null;
    target.tvRuleTitle2 = null;
    target.tvRuleContent2 = null;
    target.tvRuleTitle3 = null;
    target.tvRuleContent3 = null;
    target.ll_info = null;
    target.tv_username = null;
    target.tv_hoteladdress = null;
    target.tv_totalamount = null;
    target.togo = null;
    target.tvMingxi = null;
    target.tvCommit = null;
    target.rlTotalamount = null;
    target.llWushisu = null;
    target.tv_hotel = null;
    target.tv_check_in_time = null;
    target.tv_check_out_time = null;
    target.tv_roomtype = null;
    target.rl_check_in = null;
    target.llTuangou = null;
    target.rl_check_out = null;
    target.rl_name = null;
    target.ll_tipinfo = null;
    target.tv_tipinfo = null;
    target.view1 = null;
    target.rl_tipinfo = null;

    // Listeners are removed through the private copies, since target.ivBack and the others were
    // already nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMingxi.setOnClickListener(null);
    viewTvMingxi = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
