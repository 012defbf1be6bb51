/*
 * Binds the user image and login views in the fragment's layout to the fragment's onClick method,
 * with repeat clicks in quick succession dropped. unbind removes both listeners and clears the
 * saved references, and it throws if it is called after the bindings have already been cleared.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyFragment_ViewBinding implements Unbinder {

    private MyFragment target;
    private View viewUserImg;
    private View viewLogin;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View view) {
        this.target = target;

        // A missing iv_userimg view makes this lookup throw, so the layout must contain both ids.
        View userImgView = Utils.findRequiredView(view, R.id.iv_userimg, "method 'onClick'");
        this.viewUserImg = userImgView;
        userImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View loginView = Utils.findRequiredView(view, R.id.tv_login, "method 'onClick'");
        this.viewLogin = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // The target being null is the only sign that unbind already ran.
        if (this.target != null) {
            this.target = null;
            this.viewUserImg.setOnClickListener(null);
            this.viewUserImg = null;
            this.viewLogin.setOnClickListener(null);
            this.viewLogin = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
