/*
 * Wires the views of DebugLinkUrlActivity's layout into the activity's fields and routes their
 * clicks to its onViewClicked method, then undoes that wiring in unbind. The constructor looks up
 * each required view by id under the source view, casts it to the field's type and stores it on
 * the target. Six of the seven views also get a debounced click listener, and this class keeps its
 * own reference to each of those six so unbind can detach the listener. unbind may run only once;
 * after it, neither the activity fields nor the kept views hold references.
 */
package com.mivovia.top.framework.client.minefragment;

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

public class DebugLinkUrlActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private DebugLinkUrlActivity target;

  private View ivBackView;

  private View tvQuerenView;

  private View tvHangyeView;

  private View tvZhuoyueView;

  private View tvZhuoyuexinrenView;

  private View tvYewuzhurenView;

  @UiThread
  public DebugLinkUrlActivity_ViewBinding(DebugLinkUrlActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugLinkUrlActivity_ViewBinding(final DebugLinkUrlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All six listeners forward to the same onViewClicked, which tells the views apart by id; the
    // debouncing base class suppresses clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit text only gets a field and no listener, so there is no kept view for it and nothing
    // to detach in unbind.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onViewClicked'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hangye, "field 'tv_hangye' and method 'onViewClicked'");
    target.tv_hangye = Utils.castView(view, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    tvHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuoyue, "field 'tv_zhuoyue' and method 'onViewClicked'");
    target.tv_zhuoyue = Utils.castView(view, R.id.tv_zhuoyue, "field 'tv_zhuoyue'", TextView.class);
    tvZhuoyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuoyuexinren, "field 'tv_zhuoyuexinren' and method 'onViewClicked'");
    target.tv_zhuoyuexinren = Utils.castView(view, R.id.tv_zhuoyuexinren, "field 'tv_zhuoyuexinren'", TextView.class);
    tvZhuoyuexinrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yewuzhuren, "field 'tv_yewuzhuren' and method 'onViewClicked'");
    target.tv_yewuzhuren = Utils.castView(view, R.id.tv_yewuzhuren, "field 'tv_yewuzhuren'", TextView.class);
    tvYewuzhurenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugLinkUrlActivity target = this.target;
    // A second call fails here instead of calling setOnClickListener on kept views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other field so the guard above trips on every later call.
    this.target = null;

    target.ivBack = null;
    target.edittext = null;
    target.tvQueren = null;
    target.tv_hangye = null;
    target.tv_zhuoyue = null;
    target.tv_zhuoyuexinren = null;
    target.tv_yewuzhuren = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
    tvHangyeView.setOnClickListener(null);
    tvHangyeView = null;
    tvZhuoyueView.setOnClickListener(null);
    tvZhuoyueView = null;
    tvZhuoyuexinrenView.setOnClickListener(null);
    tvZhuoyuexinrenView = null;
    tvYewuzhurenView.setOnClickListener(null);
    tvYewuzhurenView = null;
  }
}
