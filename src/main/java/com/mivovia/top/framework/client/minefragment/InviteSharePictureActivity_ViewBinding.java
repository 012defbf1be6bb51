/*
 * Binds the activity's views and clicks: the constructor looks up each id in a source view, stores
 * the result in the matching field of the target activity, and routes clicks on five of the views
 * to onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and it
 * can succeed only once per binding.
 */
package com.mivovia.top.framework.client.minefragment;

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
import com.to.aboomy.pager2banner.Banner;

public class InviteSharePictureActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; setting it to null marks the bindings as
     * cleared.
     */
    private InviteSharePictureActivity target;

    /**
     * The five clickable views are kept only so unbind can remove their listeners later.
     */
    private View backView;
    private View shareDetailView;
    private View saveLocalView;
    private View shareWxView;
    private View sharePyqView;

    /**
     * Uses the window's decor view as the search root, so the ids are looked up across the whole
     * activity window.
     */
    @UiThread
    public InviteSharePictureActivity_ViewBinding(InviteSharePictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteSharePictureActivity_ViewBinding(final InviteSharePictureActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the source view, using the description string to name
        // the field and method in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, so a double
        // tap does not, for example, start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_detail, "field 'tvShareDetail' and method 'onViewClicked'");
        target.tvShareDetail = Utils.castView(view, R.id.tv_share_detail, "field 'tvShareDetail'", TextView.class);
        shareDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call and need no stored
        // reference for unbind.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.tv_save_local, "field 'tvSaveLocal' and method 'onViewClicked'");
        target.tvSaveLocal = Utils.castView(view, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
        saveLocalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onViewClicked'");
        target.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
        shareWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_pyq, "field 'tvSharePyq' and method 'onViewClicked'");
        target.tvSharePyq = Utils.castView(view, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
        sharePyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ivHb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'ivHb'", ImageView.class);
        target.ll_pic1 = Utils.findRequiredViewAsType(source, R.id.ll_pic1, "field 'll_pic1'", LinearLayout.class);
        target.llBottombar = Utils.findRequiredViewAsType(source, R.id.ll_bottombar, "field 'llBottombar'", LinearLayout.class);
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null; a
        // second call finds null and throws.
        InviteSharePictureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvShareDetail = null;
        target.banner = null;
        target.tvSaveLocal = null;
        target.tvShareWx = null;
        target.tvSharePyq = null;
        target.title = null;
        target.ivHb = null;
        target.ll_pic1 = null;
        target.llBottombar = null;
        target.iv_qr_code = null;
        target.tv_name = null;
        target.intro = null;
        target.tv_desc = null;

        // Removing the listeners drops their references to the activity, since each anonymous
        // listener holds the target.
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
