/*
 * Connects KZDownLoadedActivity's view fields to its layout. The constructor looks up each id in
 * the given root, casts it to the field's type and assigns it, and attaches a click listener to
 * the back arrow that calls onViewClicked. unbind undoes this exactly once.
 */
package com.mivovia.top.framework.client.down;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class KZDownLoadedActivity_ViewBinding implements Unbinder {
    private KZDownLoadedActivity target;

    private View ivBackView;

    @UiThread
    public KZDownLoadedActivity_ViewBinding(KZDownLoadedActivity target) {
        // Binds against the window's decor view, so every id looked up must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KZDownLoadedActivity_ViewBinding(final KZDownLoadedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method when the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // A debouncing listener ignores rapid repeat clicks, so finish is not triggered twice by
        // one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.listview1 = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listview1'", ListView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KZDownLoadedActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rl1 = null;
        target.view1 = null;
        target.listview1 = null;
        target.listview = null;
        target.tvTitle = null;

        // The back view is kept in its own field so that its listener can be removed here after
        // the activity's fields are cleared.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
