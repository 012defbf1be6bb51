/*
 * Connects CommitLearnSenseActivity's @BindView fields and its onViewClicked handler to the views
 * of a layout for ButterKnife. The constructor looks up each required view by id and casts it to
 * the field's type. For the back button, the send button and the blank area it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it clears the
 * fields, detaches those three listeners and drops its own references, and it may run only once.
 */
package com.mivovia.top.framework.client.homefragment;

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

public class CommitLearnSenseActivity_ViewBinding implements Unbinder {
  private CommitLearnSenseActivity target;

  private View ivBackView;

  private View tvSendNoteView;

  private View viewKongbaiView;

  @UiThread
  public CommitLearnSenseActivity_ViewBinding(CommitLearnSenseActivity target) {
    // Uses the activity's decor view as the root, so the activity's layout must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitLearnSenseActivity_ViewBinding(final CommitLearnSenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the click listener from this exact view.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_note, "field 'tvSendNote' and method 'onViewClicked'");
    target.tvSendNote = Utils.castView(view, R.id.tv_send_note, "field 'tvSendNote'", TextView.class);
    tvSendNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEditNote = Utils.findRequiredViewAsType(source, R.id.et_edit_note, "field 'etEditNote'", EditText.class);
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_kongbai, "field 'viewKongbai' and method 'onViewClicked'");
    target.viewKongbai = view;
    viewKongbaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitLearnSenseActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSendNote = null;
    target.etEditNote = null;
    target.tvTextnum = null;
    target.tvTitle = null;
    target.viewKongbai = null;
    target.tvTips = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendNoteView.setOnClickListener(null);
    tvSendNoteView = null;
    viewKongbaiView.setOnClickListener(null);
    viewKongbaiView = null;
  }
}
