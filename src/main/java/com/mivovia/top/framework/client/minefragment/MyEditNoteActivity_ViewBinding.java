/*
 * Binds MyEditNoteActivity's back arrow, title, note input, send button, character counter and
 * scroll view into its fields by id. The back arrow and send button each get a debouncing listener
 * that calls the activity's shared onViewClicked, which must tell them apart by id. Both clickable
 * views are also kept here, so unbind can null all six fields, remove the two listeners, and make
 * a repeated call throw.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyEditNoteActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind checks it to reject a second call.
   */
  private MyEditNoteActivity target;

  /**
   * Kept only so that unbind can clear the listener.
   */
  private View viewIvBack;

  /**
   * The send button is kept for the same reason.
   */
  private View viewTvSendNote;

  @UiThread
  public MyEditNoteActivity_ViewBinding(MyEditNoteActivity target) {
    // The decor view serves as the search root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEditNoteActivity_ViewBinding(final MyEditNoteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing; the string only appears in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The input field is bound without a listener.
    target.etEditNote = Utils.findRequiredViewAsType(source, R.id.et_edit_note, "field 'etEditNote'", EditText.class);
    // The send button goes to the same onViewClicked as the back arrow, so the handler has to
    // switch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_send_note, "field 'tvSendNote' and method 'onViewClicked'");
    target.tvSendNote = Utils.castView(view, R.id.tv_send_note, "field 'tvSendNote'", TextView.class);
    viewTvSendNote = view;
    // Debouncing here keeps a double tap from sending the note twice through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    // The field nestedScrollView is bound to the id scroll_view.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEditNoteActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to these views.
    target.ivBack = null;
    target.tvTitle = null;
    target.etEditNote = null;
    target.tvSendNote = null;
    target.tvTextnum = null;
    target.nestedScrollView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    // Both stored views lose their listeners before the references are dropped.
    viewTvSendNote.setOnClickListener(null);
    viewTvSendNote = null;
  }
}
