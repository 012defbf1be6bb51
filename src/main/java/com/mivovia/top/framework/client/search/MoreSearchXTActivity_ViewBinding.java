/*
 * Connects MoreSearchXTActivity's views for ButterKnife. The constructor finds the back button,
 * title and list by id, stores them in the activity's fields, and sends back-button taps through a
 * debouncing listener to onViewClicked. unbind reverses all of this. The one-argument constructor
 * searches from the window's decor view, so the activity's content must already be in place.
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

public class MoreSearchXTActivity_ViewBinding implements Unbinder {
    private MoreSearchXTActivity target;

    /**
     * Held so unbind can clear the click listener on the exact view it was set on.
     */
    private View backView;

    @UiThread
    public MoreSearchXTActivity_ViewBinding(MoreSearchXTActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreSearchXTActivity_ViewBinding(final MoreSearchXTActivity target, View source) {
        this.target = target;

        View view;
        // When the layout has no such id, findRequiredView fails with the quoted description at
        // bind time instead of leaving a null field for later.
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
        MoreSearchXTActivity target = this.target;
        // target is cleared by the first unbind, so a repeated call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rcycleview = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
