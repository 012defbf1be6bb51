/*
 * Binds views from SystemPackageDetailActivity's layout into the activity's fields by resource id,
 * and clears them again in unbind. The single-argument constructor uses the window's decor view as
 * the lookup root and delegates to the two-argument one. Each ButterKnife findRequiredViewAsType
 * call fails with an exception naming the field if the id is absent or the view has another type.
 * The target reference doubles as the bound flag that unbind checks.
 */
package com.mivovia.top.framework.client.systempackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class SystemPackageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, which makes a second unbind
     * throw.
     */
    private SystemPackageDetailActivity target;

    @UiThread
    public SystemPackageDetailActivity_ViewBinding(SystemPackageDetailActivity target) {
        // The decor view covers the whole window content, so ids anywhere in the activity's layout
        // can be found.
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public SystemPackageDetailActivity_ViewBinding(SystemPackageDetailActivity target, View source) {
        this.target = target;

        // The description string is used only in the error message when this lookup fails.
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'",
                                                    ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field " + "'tabLayout'",
                                                        TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                                                           "field 'recyclerView'",
                                                           RecyclerView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'",
                                                     AppBarLayout.class);
        target.con_title = Utils.findRequiredViewAsType(source, R.id.con_title, "field 'con_title'",
                                                        ConstraintLayout.class);
        target.in_zs = Utils.findRequiredViewAsType(source, R.id.in_zs, "field 'in_zs'",
                                                    ConstraintLayout.class);
        target.tv_maizeng_badge = Utils.findRequiredViewAsType(source, R.id.tv_maizeng_badge,
                                                               "field 'tv_maizeng_badge'",
                                                               TextView.class);
        target.tv_yixue = Utils.findRequiredViewAsType(source, R.id.tv_yixue, "field 'tv_yixue'",
                                                       TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar,
                                                           "field 'progress_bar'",
                                                           ProgressBar.class);
        // The field name differs from the id: viewflipper is looked up under R.id.in_liuyan.
        target.viewflipper = Utils.findRequiredViewAsType(source, R.id.in_liuyan,
                                                          "field " + "'viewflipper'",
                                                          ViewFlipper.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'",
                                                     ImageView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field " + "'iv_share'",
                                                    ImageView.class);
        target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'",
                                                    ImageView.class);
        target.tv_ac_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_title,
                                                          "field 'tv_ac_title'",
                                                          TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
                                                       TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'",
                                                     TextView.class);
        // The field is typed as the app's BottomPurchaseBar, so the view with this id must be that
        // widget or a subclass.
        target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar,
                                                                "field 'bottomPurchaseBar'",
                                                                BottomPurchaseBar.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'",
                                                    ImageView.class);
        // The view must be the app's RoundedCornersImageView, not a plain ImageView.
        target.iv_poster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'iv_poster'",
                                                        RoundedCornersImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SystemPackageDetailActivity target = this.target;
        // Guards against a second call after the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the guard trips even if nulling the
        // fields is interrupted.
        this.target = null;

        // Every bound field is set back to null so the activity no longer refers to its views once
        // unbound.
        target.iv_bg = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.appbar = null;
        target.con_title = null;
        target.in_zs = null;
        target.tv_maizeng_badge = null;
        target.tv_yixue = null;
        target.progress_bar = null;
        target.viewflipper = null;
        target.ivBack = null;
        target.iv_share = null;
        target.iv_sc = null;
        target.tv_ac_title = null;
        target.tv_title = null;
        target.tv_des = null;
        target.bottomPurchaseBar = null;
        target.iv_search = null;
        target.iv_poster = null;
    }
}
