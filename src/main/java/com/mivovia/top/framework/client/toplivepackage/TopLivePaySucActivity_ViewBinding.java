/*
 * Binds the pay-success screen's views into the activity's fields and wires clicks on three of
 * them to the activity's onViewClicked handler, in the ButterKnife generated-binding style. The
 * constructor looks up each required view under a root view and casts it to the field's type. It
 * also keeps the clickable views in its own fields. unbind() reverses this: it clears the activity
 * fields and removes the listeners, and it may be called only once per binding.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class TopLivePaySucActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses it as the flag that shows whether
     * bindings are still live.
     */
    private TopLivePaySucActivity activity;
    /**
     * The three stored views are the ones that got click listeners, kept so unbind() can detach
     * them even after the activity fields are cleared.
     */
    private View backView;
    private View gotoPlayView;
    private View riliView;
    @UiThread
    public TopLivePaySucActivity_ViewBinding(TopLivePaySucActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TopLivePaySucActivity_ViewBinding(TopLivePaySucActivity activity, View view) {
        this.activity = activity;
        // findRequiredView fails with an exception carrying this description when the id is
        // absent, so a layout missing any bound id breaks construction rather than leaving a null
        // field.
        View view1 = Utils.findRequiredView(view, R.id.iv_back,
                "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view1, R.id.iv_back,
                "field 'ivBack'", ImageView.class);
        backView = view1;
        // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is
        // still pending, so a quick double tap reaches onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // The clicked view is passed through, so one activity method serves the back,
                // go-to-play and rili views and can tell them apart by id.
                activity.onViewClicked(p);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tv_gotoplayactivity,
                "field 'tvGotoplayactivity' and method 'onViewClicked'");
        activity.tvGotoplayactivity = Utils.castView(view2, R.id.tv_gotoplayactivity,
                "field 'tvGotoplayactivity'", TextView.class);
        gotoPlayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                activity.onViewClicked(p);
            }
        });
        // Views that need no listener use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        activity.tvTimelimit = Utils.findRequiredViewAsType(view,
                R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.tv_rili,
                "field 'tvRili' and method 'onViewClicked'");
        activity.tvRili = Utils.castView(view3, R.id.tv_rili
                , "field 'tvRili'", TextView.class);
        riliView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                activity.onViewClicked(p);
            }
        });
        activity.ivContenttag = Utils.findRequiredViewAsType(view, R.id.iv_contenttag
                , "field 'ivContenttag'", ImageView.class);
        activity.rlContent = Utils.findRequiredViewAsType(view, R.id.rl_content
                , "field 'rlContent'", RelativeLayout.class);
        activity.ivContenttag1 = Utils.findRequiredViewAsType(view, R.id.iv_contenttag1
                , "field 'ivContenttag1'", ImageView.class);
        activity.rlContent1 = Utils.findRequiredViewAsType(view, R.id.rl_content1
                , "field 'rlContent1'", RelativeLayout.class);
        activity.ivContent1 = Utils.findRequiredViewAsType(view, R.id.iv_content1
                , "field 'ivContent1'", ImageView.class);
        activity.ivContent = Utils.findRequiredViewAsType(view, R.id.iv_content
                , "field 'ivContent'", ImageView.class);
        activity.tvBuynumb = Utils.findRequiredViewAsType(view,
               R.id.tv_buynumb , "field 'tvBuynumb'", TextView.class);
        activity.llOnecourese = Utils.findRequiredViewAsType(view, R.id.ll_onecourese
                , "field 'llOnecourese'", RelativeLayout.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title
                , "field 'tvTitle'", TextView.class);
        activity.tvUnitamount = Utils.findRequiredViewAsType(view, R.id.tv_unitamount
                , "field 'tvUnitamount'", TextView.class);
        activity.tv_location = Utils.findRequiredViewAsType(view, R.id.tv_location
                , "field 'tv_location'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopLivePaySucActivity activity = this.activity;
        // A second unbind() lands here because the first one set this.activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so the binding no longer holds the activity even while the remaining
            // fields are being reset.
            this.activity = null;
            activity.ivBack = null;
            activity.tvGotoplayactivity = null;
            activity.tvTimelimit = null;
            activity.tvRili = null;
            activity.ivContenttag = null;
            activity.rlContent = null;
            activity.ivContenttag1 = null;
            activity.rlContent1 = null;
            activity.ivContent1 = null;
            activity.ivContent = null;
            activity.tvBuynumb = null;
            activity.llOnecourese = null;
            activity.tvTitle = null;
            activity.tvUnitamount = null;
            activity.tv_location = null;
            // Removing the listeners drops the anonymous classes that capture the activity, so the
            // views no longer refer back to it.
            this.backView.setOnClickListener(null);
            this.backView = null;
            gotoPlayView.setOnClickListener(null);
            gotoPlayView = null;
            riliView.setOnClickListener(null);
            riliView = null;
        }
    }
}
