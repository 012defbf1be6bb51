/*
 * Connects CommitReviewActivity's annotated fields and click handler to its layout views, and
 * undoes that in unbind. The constructor looks up each required view by id and stores it in the
 * activity field. For the back and send views it also installs a debouncing listener that forwards
 * to onViewClicked. The two clickable views are kept here so unbind can remove their listeners.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class CommitReviewActivity_ViewBinding implements Unbinder {
  private CommitReviewActivity target;

  private View ivBackView;

  private View tvSendNoteView;

  @UiThread
  public CommitReviewActivity_ViewBinding(CommitReviewActivity target) {
    // Binds against the window's decor view, so any view of the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitReviewActivity_ViewBinding(final CommitReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout without these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_note, "field 'tvSendNote' and method 'onViewClicked'");
    target.tvSendNote = Utils.castView(view, R.id.tv_send_note, "field 'tvSendNote'", TextView.class);
    tvSendNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etEditNote = Utils.findRequiredViewAsType(source, R.id.et_edit_note, "field 'etEditNote'", EditText.class);
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitReviewActivity target = this.target;
    // A second unbind throws because target was already cleared. After the first unbind the
    // activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSendNote = null;
    target.etEditNote = null;
    target.tvTextnum = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendNoteView.setOnClickListener(null);
    tvSendNoteView = null;
  }
}
