/*
 * Connects a MyZengSongCourseActivity to the views in its layout. Each required view is looked up
 * by id and stored as a typed view in the activity's field. The four clickable views are also kept
 * here and get a debounced click listener that forwards to the activity's onViewClicked, while the
 * ViewPager is only assigned. Binding must happen on the UI thread after the layout is in place,
 * and unbind undoes everything once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class MyZengSongCourseActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's view fields; unbind sets it to null, which marks the
     * binding as released.
     */
    private MyZengSongCourseActivity target;

    /**
     * References to the clicked views, kept only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvPresentingView;
    private View tvAlreadyGetView;
    private View tvMyreplyView;

    @UiThread
    public MyZengSongCourseActivity_ViewBinding(MyZengSongCourseActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyZengSongCourseActivity_ViewBinding(MyZengSongCourseActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what the failure message reports when this id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so one
        // touch calls onViewClicked once; the view is passed on so the activity can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_presenting, "field 'tvPresenting' and method 'onViewClicked'");
        target.tvPresenting = Utils.castView(view, R.id.tv_presenting, "field 'tvPresenting'", TextView.class);
        tvPresentingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_already_get, "field 'tvAlreadyGet' and method 'onViewClicked'");
        target.tvAlreadyGet = Utils.castView(view, R.id.tv_already_get, "field 'tvAlreadyGet'", TextView.class);
        tvAlreadyGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_myreply, "field 'tvMyreply' and method 'onViewClicked'");
        target.tvMyreply = Utils.castView(view, R.id.tv_myreply, "field 'tvMyreply'", TextView.class);
        tvMyreplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyZengSongCourseActivity target = this.target;
        // A second call fails here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvPresenting = null;
        target.tvAlreadyGet = null;
        target.viewpager = null;
        target.tvMyreply = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvPresentingView.setOnClickListener(null);
        tvPresentingView = null;
        tvAlreadyGetView.setOnClickListener(null);
        tvAlreadyGetView = null;
        tvMyreplyView.setOnClickListener(null);
        tvMyreplyView = null;
    }
}
