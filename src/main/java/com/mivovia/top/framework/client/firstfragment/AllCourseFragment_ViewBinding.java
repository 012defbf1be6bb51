/*
 * Binds twelve views from an inflated layout onto fields of an AllCourseFragment and later clears
 * them. The constructor looks up each view by id under the given root and casts it to the expected
 * widget type; ButterKnife's Utils.findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind must run at most once after construction: it drops the fragment reference,
 * then nulls every bound field so the fragment no longer holds the old view tree.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class AllCourseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private AllCourseFragment target;

  @UiThread
  public AllCourseFragment_ViewBinding(AllCourseFragment target, View source) {
    this.target = target;

    target.con_last_stu = Utils.findRequiredViewAsType(source, R.id.con_last_stu, "field 'con_last_stu'", ConstraintLayout.class);
    target.lin_last_stu = Utils.findRequiredViewAsType(source, R.id.lin_last_stu, "field 'lin_last_stu'", LinearLayout.class);
    // Although named like text views, tv_close and tv_close2 are cast to ImageView, so the layout
    // must declare them as image views or binding throws.
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
    target.tv_last_content = Utils.findRequiredViewAsType(source, R.id.tv_last_content, "field 'tv_last_content'", TextView.class);
    target.tv_start_stu = Utils.findRequiredViewAsType(source, R.id.tv_start_stu, "field 'tv_start_stu'", TextView.class);
    target.lin_no_login = Utils.findRequiredViewAsType(source, R.id.lin_no_login, "field 'lin_no_login'", LinearLayout.class);
    target.lin_logon_bg = Utils.findRequiredViewAsType(source, R.id.lin_logon_bg, "field 'lin_logon_bg'", LinearLayout.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_close2 = Utils.findRequiredViewAsType(source, R.id.tv_close2, "field 'tv_close2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a later unbind fails even though
    // the fields below are already null.
    this.target = null;

    target.con_last_stu = null;
    target.lin_last_stu = null;
    target.tv_close = null;
    target.iv_img = null;
    target.tv_last = null;
    target.tv_last_content = null;
    target.tv_start_stu = null;
    target.lin_no_login = null;
    target.lin_logon_bg = null;
    target.tv_des = null;
    target.tv_login = null;
    target.tv_close2 = null;
  }
}
