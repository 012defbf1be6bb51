/*
 * Connects a PayStatusActivity to the views of its window. The constructor looks up each required
 * view by resource id, stores it in the matching field of the activity, and attaches debounced
 * click listeners to the back, go-to-play and refresh views; all three listeners forward to the
 * activity's onViewClicked. unbind reverses this by clearing those fields and listeners, and it
 * may be called only once per binding. The three View fields keep the clickable views so their
 * listeners can be removed later.
 */
package com.mivovia.top.framework.client.activity;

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

public class PayStatusActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call can detect that the bindings are gone and
     * throw.
     */
    private PayStatusActivity target;

    /**
     * Kept only so unbind can detach the click listener; the activity's own field for the same
     * view is cleared separately.
     */
    private View ivBackView;
    private View gotoPlayView;
    private View refreshView;

    @UiThread
    public PayStatusActivity_ViewBinding(PayStatusActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout; the content must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayStatusActivity_ViewBinding(final PayStatusActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with the given description in its
        // message, if the id is absent from source; castView throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops clicks that arrive before it is re-enabled after the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity' and method 'onViewClicked'");
        target.tvGotoplayactivity = Utils.castView(view, R.id.tv_gotoplayactivity, "field 'tvGotoplayactivity'", TextView.class);
        gotoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one call, with the same
        // throw-on-missing behaviour as above.
        target.tvTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.ivStutas = Utils.findRequiredViewAsType(source, R.id.iv_stutas, "field 'ivStutas'", ImageView.class);

        // tvRefresh shares the single onViewClicked handler, so the activity has to tell the three
        // clickable views apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
        target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivContenttag = Utils.findRequiredViewAsType(source, R.id.iv_contenttag, "field 'ivContenttag'", ImageView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.ivContenttag1 = Utils.findRequiredViewAsType(source, R.id.iv_contenttag1, "field 'ivContenttag1'", ImageView.class);
        target.rlContent1 = Utils.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
        target.ivContent1 = Utils.findRequiredViewAsType(source, R.id.iv_content1, "field 'ivContent1'", ImageView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
        target.tvBuynumb = Utils.findRequiredViewAsType(source, R.id.tv_buynumb, "field 'tvBuynumb'", TextView.class);
        target.llOnecourese = Utils.findRequiredViewAsType(source, R.id.ll_onecourese, "field 'llOnecourese'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.tvUnitamount = Utils.findRequiredViewAsType(source, R.id.tv_unitamount, "field 'tvUnitamount'", TextView.class);
        target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayStatusActivity target = this.target;
        // target is cleared just below, so a repeated unbind throws here instead of writing to a
        // null activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every bound field drops the activity's references to the views.
        target.ivBack = null;
        target.tvGotoplayactivity = null;
        target.tvTimelimit = null;
        target.tv_location = null;
        target.ivStutas = null;
        target.tvRefresh = null;
        target.ivContenttag = null;
        target.rlContent = null;
        target.ivContenttag1 = null;
        target.rlContent1 = null;
        target.ivContent1 = null;
        target.ivContent = null;
        target.tvBuynumb = null;
        target.llOnecourese = null;
        target.tvTitle = null;
        target.rl1 = null;
        target.tvUnitamount = null;
        target.iv_guide = null;

        // The anonymous listeners capture target, so they are removed from the views too;
        // otherwise the views would still reach the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        gotoPlayView.setOnClickListener(null);
        gotoPlayView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
