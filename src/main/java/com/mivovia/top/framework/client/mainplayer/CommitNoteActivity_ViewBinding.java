/*
 * Binds CommitNoteActivity's back icon, send text, editor, counter, title and scroll view to its
 * fields, and sends taps on the back icon and the send text to onViewClicked. The constructor and
 * unbind must stay in step: every field set in one is cleared in the other.
 */
package com.mivovia.top.framework.client.mainplayer;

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

public class CommitNoteActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a repeat call finds it null and is caught.
   */
  private CommitNoteActivity target;

  /**
   * Only the two clickable views are held here; the other four have no listener to remove.
   */
  private View viewIvBack;

  private View viewTvSendNote;

  @UiThread
  public CommitNoteActivity_ViewBinding(CommitNoteActivity target) {
    // Looks views up under the window's decor view, which holds them only once the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitNoteActivity_ViewBinding(final CommitNoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both tappable views share one handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_send_note, "field 'tvSendNote' and method 'onViewClicked'");
    target.tvSendNote = Utils.castView(view, R.id.tv_send_note, "field 'tvSendNote'", TextView.class);
    viewTvSendNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four are found and type-checked in one call because nothing is attached to them; a
    // missing id or a wrong class throws here.
    target.etEditNote = Utils.findRequiredViewAsType(source, R.id.et_edit_note, "field 'etEditNote'", EditText.class);
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSendNote = null;
    target.etEditNote = null;
    target.tvTextnum = null;
    target.tvTitle = null;
    target.nestedScrollView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSendNote.setOnClickListener(null);
    viewTvSendNote = null;
  }
}
