/*
 * Looks up the reply-details screen's views by id, stores them in the ReplyDetailsPlayActivity
 * fields, and routes clicks on the back icon, the reply text and the ivDianzan icon to the
 * activity's single onViewClicked(View) method. Binding happens once in the constructor on the UI
 * thread. unbind() reverses it by nulling the activity fields and detaching the listeners, and it
 * may be called only once per instance.
 */
package com.mivovia.top.framework.client.mainplayer;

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
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

public class ReplyDetailsPlayActivity_ViewBinding implements Unbinder {
    private ReplyDetailsPlayActivity target;

    /**
     * These view references exist so unbind() can detach the click listeners after the matching
     * activity fields have been nulled.
     */
    private View ivBackView;
    private View etReplyView;
    private View ivDianzanView;

    @UiThread
    public ReplyDetailsPlayActivity_ViewBinding(ReplyDetailsPlayActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyDetailsPlayActivity_ViewBinding(final ReplyDetailsPlayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and castView throws if the view
        // has another type, so the layout and the field types must agree.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // All three clickable views share onViewClicked, so the activity has to tell them apart by
        // the view it receives, for example by its id. The debouncing listener drops rapid repeat
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcycleview = Utils.findRequiredViewAsType(source, R.id.rcycleview, "field 'rcycleview'", PullToRefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.et_reply, "field 'etReply' and method 'onViewClicked'");
        target.etReply = Utils.castView(view, R.id.et_reply, "field 'etReply'", TextView.class);
        etReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dianzan, "field 'ivDianzan' and method 'onViewClicked'");
        target.ivDianzan = Utils.castView(view, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
        ivDianzanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDianzancishu = Utils.findRequiredViewAsType(source, R.id.tv_dianzancishu, "field 'tvDianzancishu'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyDetailsPlayActivity target = this.target;
        // A second unbind() fails here instead of doing nothing, because the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rcycleview = null;
        target.etReply = null;
        target.ivDianzan = null;
        target.tvDianzancishu = null;
        target.rlBottom = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        etReplyView.setOnClickListener(null);
        etReplyView = null;
        ivDianzanView.setOnClickListener(null);
        ivDianzanView = null;
    }
}
