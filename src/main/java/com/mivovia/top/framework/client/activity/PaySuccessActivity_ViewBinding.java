/*
 * Connects a PaySuccessActivity to the views of its window. The constructor finds each required
 * view by id, casts it, and stores it in the activity's matching field; it also attaches debounced
 * listeners to the back icon and the go-to-play text, and both call the activity's onViewClicked.
 * unbind clears all those fields and both listeners and may run only once. The two View fields
 * exist so the listeners can be detached.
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

public class PaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    private PaySuccessActivity target;

    private View ivBackView;
    private View gotoPlayView;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Searches the whole decor view, so it must run after the activity's layout is set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the exception message when the id is missing; castView
        // then throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Both clickable views share onViewClicked, which switches on view id. The debouncing
        // listener ignores clicks that arrive before it is re-enabled after the previous one.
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

        // The remaining views get fields only, no listeners; the guide image's click listener is
        // set by the activity itself in init.
        target.tvTimelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tvTimelimit'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);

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
        PaySuccessActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views held by the activity.
        target.ivBack = null;
        target.tvGotoplayactivity = null;
        target.tvTimelimit = null;
        target.tv_location = null;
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


        // Detaching the listeners matters because they capture the activity through target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        gotoPlayView.setOnClickListener(null);
        gotoPlayView = null;
    }
}
