/*
 * Connects MoreDanKeActivity's annotated fields to the views in its layout and routes clicks on
 * six of them to onViewClicked. The constructor looks up each view by ID and casts it to the
 * field's type. For clickable views it also keeps the view in its own field and installs a
 * debouncing listener. unbind reverses this by clearing every target field and removing those
 * listeners. It may run only once.
 */
package com.mivovia.top.framework.client.singlecourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;

public class MoreDanKeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target marks the bindings as already cleared.
     */
    private MoreDanKeActivity target;
    /**
     * Clickable views are kept here because unbind clears the activity's fields before it removes
     * their listeners.
     */
    private View viewIvClose;
    private View viewIvBack;
    private View viewIvZhankai;
    private View viewTvHot;
    private View viewTvNew;
    private View viewLlBag;

    @UiThread
    public MoreDanKeActivity_ViewBinding(MoreDanKeActivity target) {
        // Uses the window's decor view as the search root, so every ID is looked up across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreDanKeActivity_ViewBinding(final MoreDanKeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method if the ID is absent
        // from the tree, so a layout that drops a bound view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
        // quick double tap calls onViewClicked once. All six listeners pass the clicked view to
        // the same method, which switches on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click binding are found and cast in one step, and no reference is kept
        // for unbind.
        target.recyclerviewMain = Utils.findRequiredViewAsType(source, R.id.recyclerviewMain, "field 'recyclerviewMain'", PullToRefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_zhankai, "field 'ivZhankai' and method 'onViewClicked'");
        target.ivZhankai = Utils.castView(view, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
        viewIvZhankai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llZhankai = Utils.findRequiredViewAsType(source, R.id.ll_zhankai, "field 'llZhankai'", LinearLayout.class);
        target.rcycleviewTab = Utils.findRequiredViewAsType(source, R.id.rcycleviewTab, "field 'rcycleviewTab'", RecyclerView.class);
        target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // view2, view1 and view3 need no cast because their fields are plain View.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
        target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
        viewTvHot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
        target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
        viewTvNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        view = Utils.findRequiredView(source, R.id.ll_bag, "field 'llBag' and method 'onViewClicked'");
        target.llBag = Utils.castView(view, R.id.ll_bag, "field 'llBag'", LinearLayout.class);
        viewLlBag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreDanKeActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a later call sees the bindings as already removed.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.ivClose = null;
        target.recyclerviewMain = null;
        target.ivBack = null;
        target.rl1 = null;
        target.tabLayout = null;
        target.ivZhankai = null;
        target.llZhankai = null;
        target.rcycleviewTab = null;
        target.rl2 = null;
        target.rl = null;
        target.view2 = null;
        target.view1 = null;
        target.tvHot = null;
        target.tvNew = null;
        target.ll2 = null;
        target.view3 = null;
        target.llBag = null;
        target.tv_title = null;

        // Listeners are detached through the saved references, since the activity's fields were
        // nulled above.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvZhankai.setOnClickListener(null);
        viewIvZhankai = null;
        viewTvHot.setOnClickListener(null);
        viewTvHot = null;
        viewTvNew.setOnClickListener(null);
        viewTvNew = null;
        viewLlBag.setOnClickListener(null);
        viewLlBag = null;
    }
}
