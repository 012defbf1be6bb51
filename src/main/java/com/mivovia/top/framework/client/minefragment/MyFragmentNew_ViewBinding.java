/*
 * Connects four views in the fragment's layout to the fragment's single onClick method and undoes
 * that wiring on unbind. The constructor looks up each view by id, keeps a reference to it and
 * gives it a listener that passes the clicked view to target.onClick, so the target has to tell
 * the views apart by their id. unbind clears the target first, then removes each listener and
 * drops each view reference. A second call to unbind throws, because by then the target is already
 * null.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyFragmentNew_ViewBinding implements Unbinder {

    /**
     * Holds the fragment while the bindings are live; unbind sets it to null, and that null marks
     * the bindings as cleared.
     */
    private MyFragmentNew target;
    private View viewUserImg;
    private View viewLogin;
    private View viewUserHomepage;
    private View viewBgTitle;

    @UiThread
    public MyFragmentNew_ViewBinding(final MyFragmentNew target, View view) {
        this.target = target;

        // findRequiredView throws if the layout has no view with this id, and the quoted text
        // names the binding in that error.
        View userImgView = Utils.findRequiredView(view, R.id.iv_userimg, "method 'onClick'");
        this.viewUserImg = userImgView;
        // ButterKnife's debouncing listener drops repeat clicks that come in quick succession
        // before it forwards a click to the fragment.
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

        View userHomepageView = Utils.findRequiredView(view, R.id.tv_userzhuye, "method 'onClick'");
        this.viewUserHomepage = userHomepageView;
        userHomepageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View bgTitleView = Utils.findRequiredView(view, R.id.ll_bg_title, "method 'onClick'");
        this.viewBgTitle = bgTitleView;
        bgTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the first call gets past this check; later calls fall through to the exception.
        if (this.target != null) {
            this.target = null;
            this.viewUserImg.setOnClickListener(null);
            this.viewUserImg = null;
            this.viewLogin.setOnClickListener(null);
            this.viewLogin = null;
            this.viewUserHomepage.setOnClickListener(null);
            this.viewUserHomepage = null;
            this.viewBgTitle.setOnClickListener(null);
            this.viewBgTitle = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
