/*
 * Looks up MainActivity's views in a layout by resource id, stores them in the activity's fields,
 * and sends clicks on twelve of them to the activity's single onViewClicked method, with
 * ButterKnife helpers doing the lookup and casting. A constructor does all the binding at once.
 * unbind later clears every field it filled and removes every listener it set. The twelve
 * clickable views are also kept in this object's own fields, so unbind can reach them after the
 * activity's fields are cleared. The constructor must run before unbind, and unbind works only
 * once per instance.
 */
package com.mivovia.top.framework.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.view.CustomScrollViewPager;
import com.mivovia.top.framework.client.view.MixTextProgressBar;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind when its
 * views should be released.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private MainActivity target;

    /**
     * Each of these twelve fields holds one view that got a click listener. They are kept apart
     * from the activity's fields because unbind nulls those fields before it detaches the
     * listeners.
     */
    private View viewRbChoosecourse;
    private View viewRbAllcourse;
    private View viewRbLearncourse;
    private View viewRbFind;
    private View viewRbMine;
    private View viewIvProduct1;
    private View viewBtLeft;
    private View viewBtRight;
    private View viewIvClose;
    private View viewIvNewclose;
    private View viewIvNew;
    private View viewIvProduct;

    /**
     * The view lookups will throw if the layout has not been set on the activity when this runs.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is a required one. If an id is missing under source, or a view is not of
     * the expected class, ButterKnife throws, and the quoted text names the field in the error
     * message.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
        // One local variable is reused for each clickable view: it is found once, cast into the
        // activity field, stored in this object, and then given its listener.
        View view;
        // Because this view is both a field and a click target, its description names the field
        // and the method.
        view = Utils.findRequiredView(source, R.id.rb_choosecourse, "field 'rbChoosecourse' and method 'onViewClicked'");
        target.rbChoosecourse = Utils.castView(view, R.id.rb_choosecourse, "field 'rbChoosecourse'", RadioButton.class);
        viewRbChoosecourse = view;
        // ButterKnife's debouncing listener drops further clicks that arrive in quick succession,
        // then calls doClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call the same method and pass the clicked view, so
                // onViewClicked must use that view, for example its id, to tell the sources apart.
                target.onViewClicked(v);
            }
        });
        // The field is named rbALLcourse while the id is rb_allcourse. The quoted text matches the
        // field, so error messages name the field as written.
        view = Utils.findRequiredView(source, R.id.rb_allcourse, "field 'rbALLcourse' and method 'onViewClicked'");
        target.rbALLcourse = Utils.castView(view, R.id.rb_allcourse, "field 'rbALLcourse'", RadioButton.class);
        viewRbAllcourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_learncourse, "field 'rbLearncourse' and method 'onViewClicked'");
        target.rbLearncourse = Utils.castView(view, R.id.rb_learncourse, "field 'rbLearncourse'", RadioButton.class);
        viewRbLearncourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_find, "field 'rbFind' and method 'onViewClicked'");
        target.rbFind = Utils.castView(view, R.id.rb_find, "field 'rbFind'", RadioButton.class);
        viewRbFind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
        target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        viewRbMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The radio group is bound as a field only. Clicks on its buttons go through the listeners
        // set on each button above, not through the group.
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_product1, "field 'ivProduct1' and method 'onViewClicked'");
        target.ivProduct1 = Utils.castView(view, R.id.iv_product1, "field 'ivProduct1'", ImageView.class);
        viewIvProduct1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btLeft and btRight are cast to TextView, so the layout views with these ids must be
        // TextView or a subclass.
        view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onViewClicked'");
        target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", TextView.class);
        viewBtLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
        target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
        viewBtRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to the close icons, the views are bound as fields only. No listeners are set,
        // so unbind only has to null them.
        target.llPop1 = Utils.findRequiredViewAsType(source, R.id.ll_pop1, "field 'llPop1'", LinearLayout.class);
        target.ll_pop11 = Utils.findRequiredViewAsType(source, R.id.ll_pop11, "field 'll_pop11'", LinearLayout.class);
        // The field name llUp differs from the id llupdate. The binding depends only on the id
        // given here.
        target.llUp = Utils.findRequiredViewAsType(source, R.id.llupdate, "field 'llUp'", LinearLayout.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tvVersionName'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.tvVersionDesc = Utils.findRequiredViewAsType(source, R.id.tv_version_desc, "field 'tvVersionDesc'", TextView.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        // tvNoLoad and tvYesLoad use the ids tv_no_upload and tv_yes_upload. Renaming an id in the
        // layout means changing it here as well.
        target.tvNoLoad = Utils.findRequiredViewAsType(source, R.id.tv_no_upload, "field 'tvNoLoad'", TextView.class);
        target.tvYesLoad = Utils.findRequiredViewAsType(source, R.id.tv_yes_upload, "field 'tvYesLoad'", TextView.class);
        // Bound with findRequiredView and no type argument, so viewUp is kept as a plain View with
        // no cast check.
        target.viewUp = Utils.findRequiredView(source, R.id.view_up, "field 'viewUp'");
        target.llyesorno = Utils.findRequiredViewAsType(source, R.id.ll_yesorno, "field 'llyesorno'", LinearLayout.class);
        target.llsecret = Utils.findRequiredViewAsType(source, R.id.llsecret, "field 'llsecret'", LinearLayout.class);
        target.llpop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llpop'", LinearLayout.class);
        target.ll_poppop = Utils.findRequiredViewAsType(source, R.id.ll_poppop, "field 'll_poppop'", LinearLayout.class);
        target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
        target.ll_new1 = Utils.findRequiredViewAsType(source, R.id.ll_new1, "field 'll_new1'", LinearLayout.class);
        // The close and open icons for the ll_new panels are clickable and follow the same find,
        // cast, store and listen pattern as the radio buttons.
        view = Utils.findRequiredView(source, R.id.iv_newclose, "field 'iv_newclose' and method 'onViewClicked'");
        target.iv_newclose = Utils.castView(view, R.id.iv_newclose, "field 'iv_newclose'", ImageView.class);
        viewIvNewclose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new, "field 'iv_new' and method 'onViewClicked'");
        target.iv_new = Utils.castView(view, R.id.iv_new, "field 'iv_new'", ImageView.class);
        viewIvNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_product, "field 'ivProduct' and method 'onViewClicked'");
        target.ivProduct = Utils.castView(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        viewIvProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivClose is the last clickable view bound. Its field is declared before viewIvNewclose,
        // but that order does not matter.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining text views and the progress bar are bound as fields only, with no
        // listeners.
        target.tvSecretcontent = Utils.findRequiredViewAsType(source, R.id.tv_secretcontent, "field 'tvSecretcontent'", TextView.class);
        target.tvReadmore = Utils.findRequiredViewAsType(source, R.id.tv_readmore, "field 'tvReadmore'", TextView.class);
        target.tvReadmorexieyi = Utils.findRequiredViewAsType(source, R.id.tv_readmorexieyi, "field 'tvReadmorexieyi'", TextView.class);
        target.tvYesread = Utils.findRequiredViewAsType(source, R.id.tv_yesread, "field 'tvYesread'", TextView.class);
        target.tvNoread = Utils.findRequiredViewAsType(source, R.id.tv_noread, "field 'tvNoread'", TextView.class);
        target.tvWxts = Utils.findRequiredViewAsType(source, R.id.tv_wxts, "field 'tvWxts'", TextView.class);
        // The view with this id must be a MixTextProgressBar or a subclass, or the cast check
        // throws.
        target.mixTextProgressBar = Utils.findRequiredViewAsType(source, R.id.mixTextProgressBar, "field 'mixTextProgressBar'", MixTextProgressBar.class);
        target.tv_readmoresdk = Utils.findRequiredViewAsType(source, R.id.tv_readmoresdk, "field 'tv_readmoresdk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException, so callers
        // must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, so even if a later step throws, this object no longer holds
        // the activity.
        this.target = null;

        // After these assignments, any MainActivity code that reads its view fields gets null, so
        // it must not touch them after unbind.
        target.viewpager = null;
        target.rbChoosecourse = null;
        target.rbALLcourse = null;
        target.rbLearncourse = null;
        target.rbFind = null;
        target.rbMine = null;
        target.radiogroup = null;
        target.ivProduct1 = null;
        target.btLeft = null;
        target.btRight = null;
        target.llPop1 = null;
        target.ll_pop11 = null;
        target.llUp = null;
        target.tvVersionName = null;
        target.tvUpdate = null;
        target.tvVersionDesc = null;
        target.tvLoad = null;
        target.tvNoLoad = null;
        target.tvYesLoad = null;
        target.viewUp = null;
        target.llyesorno = null;
        target.llsecret = null;
        target.llpop = null;
        target.ll_poppop = null;
        target.ll_new = null;
        target.ll_new1 = null;
        target.iv_newclose = null;
        target.iv_new = null;
        target.ivProduct = null;
        target.ivClose = null;
        target.tvSecretcontent = null;
        target.tvReadmore = null;
        target.tvReadmorexieyi = null;
        target.tvYesread = null;
        target.tvNoread = null;
        target.tvWxts = null;
        target.mixTextProgressBar = null;
        target.tv_readmoresdk = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity as target. The stored view reference is then dropped as well.
        viewRbChoosecourse.setOnClickListener(null);
        viewRbChoosecourse = null;
        viewRbAllcourse.setOnClickListener(null);
        viewRbAllcourse = null;
        viewRbLearncourse.setOnClickListener(null);
        viewRbLearncourse = null;
        viewRbFind.setOnClickListener(null);
        viewRbFind = null;
        viewRbMine.setOnClickListener(null);
        viewRbMine = null;
        viewIvProduct1.setOnClickListener(null);
        viewIvProduct1 = null;
        viewBtLeft.setOnClickListener(null);
        viewBtLeft = null;
        viewBtRight.setOnClickListener(null);
        viewBtRight = null;
        viewIvNewclose.setOnClickListener(null);
        viewIvNewclose = null;
        viewIvNew.setOnClickListener(null);
        viewIvNew = null;
        viewIvProduct.setOnClickListener(null);
        viewIvProduct = null;
        // unbind ends with the same twelve views that the constructor gave listeners, so none
        // keeps a listener that still calls the activity.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
