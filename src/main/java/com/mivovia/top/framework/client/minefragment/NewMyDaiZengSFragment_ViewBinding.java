/*
 * Wires the login, reload and settings-help views inside a NewMyDaiZengSFragment layout to the
 * fragment's onViewClicked through debounced listeners, without storing the views in the fragment.
 * Each view is kept here only so unbind can remove its listener. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class NewMyDaiZengSFragment_ViewBinding implements Unbinder {
    private NewMyDaiZengSFragment target;

    private View loginView;
    private View reloadView;
    private View jiejueView;

    @UiThread
    public NewMyDaiZengSFragment_ViewBinding(NewMyDaiZengSFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, even though only a listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jiejue, "method 'onViewClicked'");
        jiejueView = view;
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
        NewMyDaiZengSFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners releases the anonymous classes that hold the fragment.
        loginView.setOnClickListener(null);
        loginView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        jiejueView.setOnClickListener(null);
        jiejueView = null;
    }
}
