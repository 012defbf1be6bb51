/*
 * Connects FulishiZhuyeActivity's annotated fields and its click handler to the views in its
 * layout. The constructor finds each required view by id under the source view, casts it to the
 * field's type and stores it on the activity. The back, reload and jiejue views also get listeners
 * that forward to the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.mivovia.top.framework.client.market_insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class FulishiZhuyeActivity_ViewBinding implements Unbinder {
    private FulishiZhuyeActivity activityTarget;

    /**
     * Kept so unbind can remove the click listeners installed on these three views.
     */
    private View backView;
    private View reloadView;
    private View jiejueView;

    @UiThread
    public FulishiZhuyeActivity_ViewBinding(FulishiZhuyeActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set, or
        // the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FulishiZhuyeActivity_ViewBinding(final FulishiZhuyeActivity target, View source) {
        this.activityTarget = target;

        View view;
        // The description string appears only in the error raised when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, then calls the activity's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvAcTitle = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tvAcTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onClick'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        this.reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onClick'");
        target.tvJiejue = Utils.castView(view, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
        this.jiejueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_fx_left = Utils.findRequiredViewAsType(source, R.id.tv_fx_left, "field 'tv_fx_left'", TextView.class);
        target.tv_fx_right = Utils.findRequiredViewAsType(source, R.id.tv_fx_right, "field 'tv_fx_right'", TextView.class);
        target.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FulishiZhuyeActivity target = this.activityTarget;
        // A second call throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activityTarget = null;

        target.ivBack = null;
        target.tvAcTitle = null;
        target.recyclerview = null;
        target.rl_title = null;
        target.llNothing = null;
        target.tvReload = null;
        target.tvJiejue = null;
        target.tv_fx_left = null;
        target.tv_fx_right = null;
        target.llNowifi = null;

        // Removing the listeners drops their references to the activity before the view fields are
        // cleared.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.reloadView.setOnClickListener(null);
        this.reloadView = null;
        this.jiejueView.setOnClickListener(null);
        this.jiejueView = null;

    }
}
