/*
 * Connects MoreXTDanKeActivity to its layout. The constructor looks up each required view by id
 * and stores it in the matching activity field. For the six clickable views it also installs a
 * debouncing listener that forwards the click to onViewClicked. It keeps references to those six
 * views so that unbind can detach their listeners after clearing every activity field; unbind may
 * run only once, and a second call throws.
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

public class MoreXTDanKeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind, which is how a repeated unbind is detected.
     */
    private MoreXTDanKeActivity target;

    /**
     * Kept only so that unbind can remove the click listener installed on this view; the activity
     * field for the same view is cleared separately.
     */
    private View ivCloseView;
    private View ivBackView;
    private View ivZhankaiView;
    private View tvHotView;
    private View tvNewView;
    private View llBagView;

    @UiThread
    public MoreXTDanKeActivity_ViewBinding(MoreXTDanKeActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreXTDanKeActivity_ViewBinding(final MoreXTDanKeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming this field and method, when the id
        // is missing from the layout, so a missing iv_close fails at bind time. castView then
        // checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post on the main
        // thread runs. Its enabled flag is shared by all such listeners, so a quick double tap on
        // this or any other bound view reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and type-checked in one step.
        target.recyclerviewMain = Utils.findRequiredViewAsType(source, R.id.recyclerviewMain, "field 'recyclerviewMain'", PullToRefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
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
        ivZhankaiView = view;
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
        // view2, view1 and view3 are kept as plain View, so only their presence is checked and no
        // cast is made.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
        target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
        tvHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
        target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
        tvNewView = view;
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
        llBagView = view;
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
        MoreXTDanKeActivity target = this.target;
        // Guards against a second unbind, after the fields have already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the binding holds no reference to the activity afterwards.
        this.target = null;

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

        // Removes each forwarding listener so the views no longer call back into the activity,
        // then drops the stored view reference.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivZhankaiView.setOnClickListener(null);
        ivZhankaiView = null;
        tvHotView.setOnClickListener(null);
        tvHotView = null;
        tvNewView.setOnClickListener(null);
        tvNewView = null;
        llBagView.setOnClickListener(null);
        llBagView = null;
    }
}
