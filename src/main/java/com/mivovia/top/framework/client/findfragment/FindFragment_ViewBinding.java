/*
 * Connects the tv_reload and tv_jiejue views of a FindFragment layout to FindFragment.onClick
 * through debouncing listeners. unbind removes both listeners and drops the view and fragment
 * references. It may run only once.
 */
package com.mivovia.top.framework.client.findfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    private View reloadView;
    private View solveView;

    @UiThread
    public FindFragment_ViewBinding(final FindFragment fragment, View source) {
        this.target = fragment;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jiejue, "method 'onClick'");
        solveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind fail fast instead of touching views already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        reloadView.setOnClickListener(null);
        reloadView = null;
        solveView.setOnClickListener(null);
        solveView = null;
    }
}
