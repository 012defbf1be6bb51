/*
 * Connects MoreSearchTLActivity's views for ButterKnife. The constructor finds the back button,
 * title and list by id, stores them in the activity's fields, and routes back-button taps through
 * a debouncing listener to onViewClicked. unbind undoes this. The one-argument constructor
 * searches from the window's decor view, so the activity's content view must already be set.
 */
package com.mivovia.top.framework.client.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class MoreSearchTLActivity_ViewBinding implements Unbinder {
    private MoreSearchTLActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was attached to.
     */
    private View backView;

    @UiThread
    public MoreSearchTLActivity_ViewBinding(MoreSearchTLActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreSearchTLActivity_ViewBinding(final MoreSearchTLActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so a
        // missing view shows up at bind time instead of as a later null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcycleview = Utils.findRequiredViewAsType(source, R.id.rcycleview, "field 'rcycleview'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreSearchTLActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rcycleview = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
