/*
 * Binds PDFReadActivity's back icon, container layout, PDFView, page counter, status text, refresh
 * text and title text from a root view, and sends back-icon taps to the activity's no-argument
 * onClick(). unbind nulls all seven fields and the back listener, and it throws if called a second
 * time.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFReadActivity_ViewBinding implements Unbinder {
  private PDFReadActivity target;

  private View viewIvBack;

  @UiThread
  public PDFReadActivity_ViewBinding(PDFReadActivity target) {
    // The decor view is used as the root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFReadActivity_ViewBinding(final PDFReadActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes each required lookup throw with the quoted
    // field named in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // The activity checks this field for null before loading into it, because it becomes null
    // after unbind.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvCurPage = Utils.findRequiredViewAsType(source, R.id.tv_cur_page, "field 'tvCurPage'", TextView.class);
    target.tvPdfstate = Utils.findRequiredViewAsType(source, R.id.tv_pdfstate, "field 'tvPdfstate'", TextView.class);
    target.tvPdfrefresh = Utils.findRequiredViewAsType(source, R.id.tv_pdfrefresh, "field 'tvPdfrefresh'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rl1 = null;
    target.pdfView = null;
    target.tvCurPage = null;
    target.tvPdfstate = null;
    target.tvPdfrefresh = null;
    target.tv_title = null;

    // The listener is removed through the kept view because target.ivBack was nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
