/*
 * Binds views from the activity's layout to fields of MemberSharePictureActivity and sends clicks
 * on five of them to its onViewClicked method. The constructor finds each view by id under a root
 * view. It keeps the clickable views in private fields so that unbind can detach their listeners.
 * unbind clears all of this, and a second call to it throws.
 */
package com.mivovia.top.framework.client.market_insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.to.aboomy.pager2banner.Banner;

public class MemberSharePictureActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here means the bindings have already been
     * cleared.
     */
    private MemberSharePictureActivity activity;
    /**
     * These five fields hold the clickable views so unbind can remove their listeners; each is the
     * same object stored in the matching activity field.
     */
    private View backView;
    private View shareDetailView;
    private View saveLocalView;
    private View shareWxView;
    private View sharePyqView;

    @UiThread
    public MemberSharePictureActivity_ViewBinding(MemberSharePictureActivity activity) {
        // Uses the window's decor view as the root, so the lookups search the whole window
        // content; the activity's layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MemberSharePictureActivity_ViewBinding(final MemberSharePictureActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredView throws if the id is not found under source, and the error names this
        // field and method; the same view is then cast and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The listener captures the activity, and all five clickable views call the same
        // onViewClicked, which has to tell them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_detail, "field 'tvShareDetail' and method 'onViewClicked'");
        activity.tvShareDetail = Utils.castView(view, R.id.tv_share_detail, "field 'tvShareDetail'", TextView.class);
        shareDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept here,
        // because unbind has no listener to remove from them.
        activity.tv_post_title = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tv_post_title'", TextView.class);
        activity.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.tv_save_local, "field 'tvSaveLocal' and method 'onViewClicked'");
        activity.tvSaveLocal = Utils.castView(view, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
        saveLocalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onViewClicked'");
        activity.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
        shareWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_pyq, "field 'tvSharePyq' and method 'onViewClicked'");
        activity.tvSharePyq = Utils.castView(view, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
        sharePyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // These lookups run after the clickable ones, and any missing id still makes the
        // constructor throw before the binding finishes.
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        activity.ivHb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'ivHb'", ImageView.class);
        activity.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
        activity.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        activity.llBottombar = Utils.findRequiredViewAsType(source, R.id.ll_bottombar, "field 'llBottombar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberSharePictureActivity activity = this.activity;
        // The guard makes unbind one-shot: a repeated call throws instead of clearing fields a
        // second time.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is nulled before anything else, so any later call hits the guard above.
        this.activity = null;

        // Nulling the activity's view fields means code that touches them after unbind fails with
        // a null reference instead of using stale views.
        activity.ivBack = null;
        activity.tvShareDetail = null;
        activity.tv_post_title = null;
        activity.banner = null;
        activity.tvSaveLocal = null;
        activity.tvShareWx = null;
        activity.tvSharePyq = null;
        activity.title = null;
        activity.ivHb = null;
        activity.llPic = null;
        activity.rl = null;
        activity.llBottombar = null;

        // Removing each listener drops its reference to the activity, so the views no longer hold
        // the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
        shareDetailView.setOnClickListener(null);
        shareDetailView = null;
        saveLocalView.setOnClickListener(null);
        saveLocalView = null;
        shareWxView.setOnClickListener(null);
        shareWxView = null;
        sharePyqView.setOnClickListener(null);
        sharePyqView = null;
    }
}
