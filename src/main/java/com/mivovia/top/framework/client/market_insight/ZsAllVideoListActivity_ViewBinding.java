/*
 * Connects ZsAllVideoListActivity's view fields to its layout and later releases them. The
 * constructor looks up each id in the source view, casts it to the field's type, assigns it, and
 * sends back-button clicks through a debouncing listener to the activity's onClick. unbind clears
 * those fields and that listener, and a second call throws.
 */
package com.mivovia.top.framework.client.market_insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class ZsAllVideoListActivity_ViewBinding implements Unbinder {
    private ZsAllVideoListActivity boundActivity;
    private View backButtonView;

    @UiThread
    public ZsAllVideoListActivity_ViewBinding(ZsAllVideoListActivity target) {
        // With no explicit source, views are searched in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZsAllVideoListActivity_ViewBinding(ZsAllVideoListActivity target, View source) {
        this.boundActivity = target;
        // findRequiredView throws if the id is missing; this text names the field and method in
        // that error.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backButtonView = view;
        // The debouncing listener drops a repeat click that arrives before its reset runs, then
        // forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = (PullToRefreshRecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", PullToRefreshRecyclerView.class);
        target.llNothing = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
        target.tvNothing = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
        target.tv_totalamount = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tv_totalamount'", TextView.class);
        target.tvAll = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvMianfei = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_mianfei, "field 'tvMianfei'", TextView.class);
        target.tvYigou = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_yigou, "field 'tvYigou'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZsAllVideoListActivity target = this.boundActivity;
        // Guards against a double unbind: boundActivity is null after the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundActivity = null;
            target.ivBack = null;
            target.recyclerview = null;
            target.llNothing = null;
            target.tvNothing = null;
            target.tv_totalamount = null;
            target.tvAll = null;
            target.tvMianfei = null;
            target.tvYigou = null;
            // The listener is removed from the back view itself, which the activity field no
            // longer references.
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
        }
    }
}
