/*
 * Assigns the activity's back image and title text from a view tree, and clears both references on
 * unbind; the one-argument constructor uses the window's decor view as that tree.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class PDFDownloadListActivity_ViewBinding implements Unbinder {
  private PDFDownloadListActivity target;

  @UiThread
  public PDFDownloadListActivity_ViewBinding(PDFDownloadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFDownloadListActivity_ViewBinding(PDFDownloadListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFDownloadListActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
  }
}
