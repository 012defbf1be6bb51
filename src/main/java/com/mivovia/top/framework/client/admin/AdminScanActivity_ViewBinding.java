/*
 * Binds the views of the scan screen into fields of an AdminScanActivity and clears them again
 * later. The one-argument constructor delegates to the two-argument one, using the window's decor
 * view as the root to search. Each lookup fails at construction if the id is missing or the view
 * has another class. unbind may run only once after construction; it drops the activity reference
 * and nulls every field the constructor set.
 */
package com.mivovia.top.framework.client.admin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class AdminScanActivity_ViewBinding implements Unbinder {
  private AdminScanActivity target;

  @UiThread
  public AdminScanActivity_ViewBinding(AdminScanActivity target) {
    // The decor view is the top of the window hierarchy, so every id in the activity's content
    // layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminScanActivity_ViewBinding(AdminScanActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when a required view is absent or
    // of the wrong class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.spinnerProduct = Utils.findRequiredViewAsType(source, R.id.spinner_product, "field 'spinnerProduct'", Spinner.class);
    target.spinnerGoods = Utils.findRequiredViewAsType(source, R.id.spinner_goods, "field 'spinnerGoods'", Spinner.class);
    target.btnStartScan = Utils.findRequiredViewAsType(source, R.id.btn_start_scan, "field 'btnStartScan'", Button.class);
    target.btnManualInput = Utils.findRequiredViewAsType(source, R.id.btn_manual_input, "field 'btnManualInput'", Button.class);
    target.recyclerviewRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_record, "field 'recyclerviewRecord'", RecyclerView.class);
    target.btnClearData = Utils.findRequiredViewAsType(source, R.id.btn_clear_data, "field 'btnClearData'", Button.class);
    target.llSelectArea = Utils.findRequiredViewAsType(source, R.id.ll_select_area, "field 'llSelectArea'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvSuccessCount = Utils.findRequiredViewAsType(source, R.id.tv_success_count, "field 'tvSuccessCount'", TextView.class);
    target.tvFailCount = Utils.findRequiredViewAsType(source, R.id.tv_fail_count, "field 'tvFailCount'", TextView.class);
    target.tvDuplicateCount = Utils.findRequiredViewAsType(source, R.id.tv_duplicate_count, "field 'tvDuplicateCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminScanActivity target = this.target;
    // The target is nulled before the fields, so a second unbind finds it null and throws rather
    // than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references once the bindings end.
    target.ivBack = null;
    target.spinnerProduct = null;
    target.spinnerGoods = null;
    target.btnStartScan = null;
    target.btnManualInput = null;
    target.recyclerviewRecord = null;
    target.btnClearData = null;
    target.llSelectArea = null;
    target.tvTotalCount = null;
    target.tvSuccessCount = null;
    target.tvFailCount = null;
    target.tvDuplicateCount = null;
  }
}
