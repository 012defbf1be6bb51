/*
 * Binds the views of a ReEditInfoActivity layout into the activity's fields and sends clicks on
 * five of them (back, commit, user image, ewm and delete) to the one target.onViewClicked method,
 * which tells them apart by the View it receives. Construction looks up every view at once, so the
 * layout must already be set on the activity. The clickable views are also kept in this object so
 * that unbind can detach their listeners. unbind clears the activity's fields and listeners and
 * may run only once per binding.
 */
package com.mivovia.top.framework.client.invitement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class ReEditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Target activity whose fields are filled in; set to null by unbind, which also marks the
     * binding as cleared.
     */
    private ReEditInfoActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these same views.
     */
    private View view79;
    private View view23;
    private View view19;
    private View view78;
    private View view77;

    @UiThread
    public ReEditInfoActivity_ViewBinding(final ReEditInfoActivity target) {
        // Uses the window's decor view as the lookup root, so every id below is searched across
        // the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReEditInfoActivity_ViewBinding(final ReEditInfoActivity target, View source) {
        this.target = target;

        View view;
        // Butterknife's findRequiredView throws when the id is absent, and the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view79 = view;
        // Butterknife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so a double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one step and are not kept here, because they
        // get no listener to remove.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        // edPhone is looked up as a TextView, not as an EditText like edName and edCompany.
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.edCompany = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'edCompany'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commite, "field 'tvCommite' and method 'onViewClicked'");
        target.tvCommite = Utils.castView(view, R.id.tv_commite, "field 'tvCommite'", TextView.class);
        view23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_userimg, "field 'ivUserimg' and method 'onViewClicked'");
        target.ivUserimg = Utils.castView(view, R.id.iv_userimg, "field 'ivUserimg'", ImageView.class);
        view19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ewm, "field 'ivEwm' and method 'onViewClicked'");
        target.ivEwm = Utils.castView(view, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
        view78 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The delete view follows the same pattern, with its field keeping the underscore name
        // iv_delete.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        view77 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReEditInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding already counts as unbound while
        // the remaining steps run.
        this.target = null;

        target.ivBack = null;
        target.tv1 = null;
        target.edName = null;
        target.tv2 = null;
        target.edPhone = null;
        target.tv3 = null;
        target.edCompany = null;
        target.tvCommite = null;
        target.ivUserimg = null;
        target.ivEwm = null;
        target.iv_delete = null;
        target.scrollView = null;

        // Detaching each listener drops the anonymous listener's reference to the activity, then
        // the held view is released.
        view79.setOnClickListener(null);
        view79 = null;
        view23.setOnClickListener(null);
        view23 = null;
        view19.setOnClickListener(null);
        view19 = null;
        view78.setOnClickListener(null);
        view78 = null;
        view77.setOnClickListener(null);
        view77 = null;
    }
}
