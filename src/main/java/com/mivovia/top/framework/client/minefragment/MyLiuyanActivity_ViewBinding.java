/*
 * Connects MyLiuyanActivity's fields to views found by id under a root view and casts each to its
 * declared type. The back button, both headers and the reply label get click listeners that
 * forward to onViewClicked, but the pager does not. unbind reverses this: it nulls the activity's
 * fields, removes the four listeners, and may be called only once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyLiuyanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MyLiuyanActivity target;

    /**
     * These four references are kept only so unbind can remove their click listeners later.
     */
    private View ivBackView;
    private View tvPresentingView;
    private View tvAlreadyGetView;
    private View tvMyreplyView;

    @UiThread
    public MyLiuyanActivity_ViewBinding(MyLiuyanActivity target) {
        // Uses the window's decor view as the root for every lookup, so all ids must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLiuyanActivity_ViewBinding(final MyLiuyanActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the lookup fails, and this description string names the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_presenting, "field 'tvPresenting' and method 'onViewClicked'");
        target.tvPresenting = Utils.castView(view, R.id.tv_presenting, "field 'tvPresenting'", TextView.class);
        tvPresentingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_already_get, "field 'tvAlreadyGet' and method 'onViewClicked'");
        target.tvAlreadyGet = Utils.castView(view, R.id.tv_already_get, "field 'tvAlreadyGet'", TextView.class);
        tvAlreadyGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The pager only needs its field assigned, so it gets no listener and no stored reference.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_myreply, "field 'tvMyreply' and method 'onViewClicked'");
        target.tvMyreply = Utils.castView(view, R.id.tv_myreply, "field 'tvMyreply'", TextView.class);
        tvMyreplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLiuyanActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.ivBack = null;
        target.tvPresenting = null;
        target.tvAlreadyGet = null;
        target.viewpager = null;
        target.tvMyreply = null;

        // The listeners capture the activity, so removing them breaks the link from the views back
        // to it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        tvPresentingView.setOnClickListener(null);
        tvPresentingView = null;

        tvAlreadyGetView.setOnClickListener(null);
        tvAlreadyGetView = null;

        tvMyreplyView.setOnClickListener(null);
        tvMyreplyView = null;
    }
}
