/*
 * Connects the tv_login, tv_reload and tv_jiejue views to the fragment's onViewClicked through
 * debouncing click listeners. The views are kept in fields so that unbind can detach the listeners
 * again.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyDaiZengSFragment_ViewBinding implements Unbinder {
    private MyDaiZengSFragment target;

    private View loginView;
    private View reloadView;
    private View resolveView;

    @UiThread
    public MyDaiZengSFragment_ViewBinding(final MyDaiZengSFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout has no view with this id. The string names the
        // bound method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jiejue, "method 'onViewClicked'");
        resolveView = view;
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
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops their references to target, so the fragment is no longer
        // reachable through these views.
        loginView.setOnClickListener(null);
        loginView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        resolveView.setOnClickListener(null);
        resolveView = null;
    }
}
