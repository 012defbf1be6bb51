/*
 * Fills nine view fields of a LateWatchFragment from its layout and clears them again on unbind.
 * No listeners are attached, so the constructor only looks views up by id, and unbind only nulls
 * fields. Each lookup throws if its id is absent or the view is not the expected class. The target
 * reference marks the binding as live: unbind nulls it first and throws when it is already null,
 * so it may run only once.
 */
package com.mivovia.top.framework.client.newstudydata;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class LateWatchFragment_ViewBinding implements Unbinder {
  private LateWatchFragment target;

  @UiThread
  public LateWatchFragment_ViewBinding(LateWatchFragment target, View source) {
    this.target = target;

    // The R.id.reBuy view is required to be the custom PullToRefreshRecyclerView, while reTab
    // below only has to be a plain RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.reBuy, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_shuax, "field 'tvReload'", TextView.class);
    target.tvJiejue = Utils.findRequiredViewAsType(source, R.id.tv_jij, "field 'tvJiejue'", TextView.class);
    target.reTab = Utils.findRequiredViewAsType(source, R.id.reTab, "field 'reTab'", RecyclerView.class);
    target.linOpt = Utils.findRequiredViewAsType(source, R.id.lin_opt, "field 'linOpt'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_checkall, "field 'ivSelectAll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LateWatchFragment target = this.target;
    // A null target means the fields were already cleared, so a second unbind fails loudly rather
    // than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are cleared. The views stay in their layout, and nothing else
    // needs detaching because no listeners were set.
    target.recyclerview = null;
    target.llNowifi = null;
    target.tvReload = null;
    target.tvJiejue = null;
    target.reTab = null;
    target.linOpt = null;
    target.tvDelete = null;
    target.tvSelectSize = null;
    target.ivSelectAll = null;
  }
}
