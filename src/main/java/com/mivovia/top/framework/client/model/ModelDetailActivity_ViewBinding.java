/*
 * Finds the views of ModelDetailActivity by id within a root view and stores each one in the
 * matching field of the activity, then routes clicks on four of them to the activity's
 * onViewClicked. It must be built after the activity's content is set, because every lookup is
 * required and throws with the field's name when an id is absent. unbind reverses this once: it
 * nulls the fields, detaches the four click listeners and drops the activity, so a second call
 * throws IllegalStateException.
 */
package com.mivovia.top.framework.client.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class ModelDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ModelDetailActivity target;

    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View viewMaizeng;
    private View viewFenxiang;
    private View viewShoucang;
    private View viewBack;

    @UiThread
    public ModelDetailActivity_ViewBinding(ModelDetailActivity target) {
        // Uses the window's decor view as the search root, which covers the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModelDetailActivity_ViewBinding(final ModelDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the id and casts to the given class, throwing if the
        // view is missing or of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // Found first as a plain View so one reference serves the field cast, the listener and the
        // saved copy.
        view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
        target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
        viewShoucang = view;
        // DebouncingOnClickListener ignores clicks that arrive before it is enabled again on the
        // main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Shares onViewClicked with the other clickable views; the clicked View passed in is what
        // tells these sources apart.
        view = Utils.findRequiredView(source, R.id.ll_maizeng, "field 'llMaizeng' and method 'onViewClicked'");
        target.llMaizeng = Utils.castView(view, R.id.ll_maizeng, "field 'llMaizeng'", LinearLayout.class);
        viewMaizeng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fenxiang, "field 'llFenxiang' and method 'onViewClicked'");
        target.llFenxiang = Utils.castView(view, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
        viewFenxiang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
        target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductName'", TextView.class);
        target.ivBaground = Utils.findRequiredViewAsType(source, R.id.iv_baground, "field 'ivBaground'", ImageView.class);
        target.tvSpecialInfo = Utils.findRequiredViewAsType(source, R.id.tv_special_info, "field 'tvSpecialInfo'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'",
                BottomPurchaseBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModelDetailActivity target = this.target;
        // Reading and clearing target first makes a repeat call fail here before any view is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.collapsingToolbar = null;
        target.tabLayout = null;
        target.appbar = null;
        target.viewpager = null;
        target.llShoucang = null;
        target.llMaizeng = null;
        target.llFenxiang = null;
        target.ivShoucang = null;
        target.tvShoucang = null;
        target.tvProductName = null;
        target.ivBaground = null;
        target.tvSpecialInfo = null;
        target.ivBack = null;
        target.tvBarTitle = null;
        target.bottomPurchaseBar = null;

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // captured.
        viewShoucang.setOnClickListener(null);
        viewShoucang = null;
        viewMaizeng.setOnClickListener(null);
        viewMaizeng = null;
        viewFenxiang.setOnClickListener(null);
        viewFenxiang = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
