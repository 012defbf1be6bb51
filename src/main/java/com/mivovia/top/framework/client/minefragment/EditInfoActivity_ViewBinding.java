/*
 * Looks up the views of EditInfoActivity's layout by id in a root view and stores each one in the
 * matching field of the activity. Twelve of those views also get a debouncing click listener that
 * forwards to the activity's onViewClicked. Each listener view is kept in a field of this object
 * so unbind can take the listener off again. unbind clears the activity reference first and uses
 * it as a one-shot guard, then nulls every activity field it set and every listener view. The
 * constructor must run on the UI thread before the activity touches any bound field, and unbind
 * may be called at most once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

/**
 * 编辑个人信息
 */
public class EditInfoActivity_ViewBinding implements Unbinder
{
    /**
     * Target of the binding; set in the constructor and cleared first thing in unbind, so a null
     * value means the bindings were already released.
     */
    private EditInfoActivity activity;
    /**
     * This and the following View fields keep only the views that received a click listener, so
     * unbind can call setOnClickListener(null) on exactly those twelve.
     */
    private View backIcon;
    private View cityView;
    private View professionalView;
    private View commiteView;
    private View ivView;
    private View iv1View;
    private View iv2View;
    private View iv3View;
    private View iv4View;
    private View userImgView;
    private View workingDateView;
    private View fycView;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * activity window; the window must already have its content view set.
     */
    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity aty)
    {
        this(aty, aty.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; each lookup throws if its id is missing or has the
     * wrong type, so a layout change that drops or retypes a view fails here, not later.
     */
    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity aty, View source)
    {
        this.activity = aty;
        // Reused for each clickable view: the raw View is kept both for the cast into the activity
        // field and for the listener field of this object.
        View v = null;
        //标题
        v = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and reports the field name from the
        // description string when the type does not match.
        aty.ivBack = Utils.castView(v, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backIcon = v;
        // The debouncing listener drops a repeated tap that arrives before the first one has been
        // handled, so one quick double tap reaches onViewClicked only once.
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                // Every clickable view forwards to the same onViewClicked, which must tell the
                // views apart by the passed view, for example by its id.
                aty.onViewClicked(vw);
            }
        });
        //基本信息
        aty.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        // Fields set only with findRequiredViewAsType get no listener and no entry in this object;
        // unbind nulls them on the activity alone.
        aty.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        aty.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        aty.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        aty.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        aty.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        aty.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
        aty.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        aty.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
        aty.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
        aty.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        //工作信息
        aty.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        // tvCity shows text and is also clickable, so it goes through findRequiredView plus
        // castView to keep the raw view for the listener.
        v = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        aty.tvCity = Utils.castView(v, R.id.tv_city, "field 'tvCity'", TextView.class);
        this.cityView = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        aty.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        aty.edCompany = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'edCompany'", EditText.class);
        aty.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        v = Utils.findRequiredView(source, R.id.tv_professional, "field 'tvProfessional' and method 'onViewClicked'");
        aty.tvProfessional = Utils.castView(v, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
        this.professionalView = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        aty.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
        aty.edIntroduce = Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'edIntroduce'", EditText.class);
        //荣誉
        aty.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
        aty.edHonor = Utils.findRequiredViewAsType(source, R.id.ed_honor, "field 'edHonor'", EditText.class);
        aty.edHonor1 = Utils.findRequiredViewAsType(source, R.id.ed_honor1, "field 'edHonor1'", EditText.class);
        // Only the RecyclerView itself is bound here; its adapter and layout manager are set
        // elsewhere.
        aty.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        v = Utils.findRequiredView(source, R.id.tv_commite, "field 'tvCommite' and method 'onViewClicked'");
        aty.tvCommite = Utils.castView(v, R.id.tv_commite, "field 'tvCommite'", TextView.class);
        this.commiteView = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        // iv and iv1 through iv4 follow the same pattern, each clickable and each kept in its own
        // field so unbind can remove its listener.
        v = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
        aty.iv = Utils.castView(v, R.id.iv, "field 'iv'", ImageView.class);
        this.ivView = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        v = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
        aty.iv1 = Utils.castView(v, R.id.iv1, "field 'iv1'", ImageView.class);
        this.iv1View = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        aty.edHonor2 = Utils.findRequiredViewAsType(source, R.id.ed_honor2, "field 'edHonor2'", EditText.class);
        v = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
        aty.iv2 = Utils.castView(v, R.id.iv2, "field 'iv2'", ImageView.class);
        this.iv2View = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        aty.edHonor3 = Utils.findRequiredViewAsType(source, R.id.ed_honor3, "field 'edHonor3'", EditText.class);
        v = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
        aty.iv3 = Utils.castView(v, R.id.iv3, "field 'iv3'", ImageView.class);
        this.iv3View = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        aty.edHonor4 = Utils.findRequiredViewAsType(source, R.id.ed_honor4, "field 'edHonor4'", EditText.class);
        v = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
        aty.iv4 = Utils.castView(v, R.id.iv4, "field 'iv4'", ImageView.class);
        this.iv4View = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        // rl1 to rl4 are bound as plain layouts with no click handling.
        aty.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        aty.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
        aty.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
        aty.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
        //个人头像和名字
        aty.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        aty.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
        v = Utils.findRequiredView(source, R.id.iv_userimg, "field 'ivUserimg' and method 'onViewClicked'");
        aty.ivUserimg = Utils.castView(v, R.id.iv_userimg, "field 'ivUserimg'", ImageView.class);
        this.userImgView = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        //scrollView
        aty.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        aty.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
        // tv_name keeps the underscore spelling used by the activity's field.
        aty.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);

        // 顶部个人信息字段绑定
        aty.edRealname = Utils.findRequiredViewAsType(source, R.id.ed_realname, "field 'edRealname'", EditText.class);
        // tvWorkingDate is clickable like tvCity; its listener view is held in workingDateView.
        v = Utils.findRequiredView(source, R.id.tv_working_date, "field 'tvWorkingDate' and method 'onViewClicked'");
        aty.tvWorkingDate = Utils.castView(v, R.id.tv_working_date, "field 'tvWorkingDate'", TextView.class);
        this.workingDateView = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        aty.edTeamCount = Utils.findRequiredViewAsType(source, R.id.ed_team_count, "field 'edTeamCount'", EditText.class);
        // tvFyc is the last clickable view; tvFycLabel next to it is display only.
        v = Utils.findRequiredView(source, R.id.tv_fyc, "field 'tvFyc' and method 'onViewClicked'");
        aty.tvFyc = Utils.castView(v, R.id.tv_fyc, "field 'tvFyc'", TextView.class);
        this.fycView = v;
        v.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View vw)
            {
                aty.onViewClicked(vw);
            }
        });
        aty.tvFycLabel = Utils.findRequiredViewAsType(source, R.id.tv_fyc_label, "field 'tvFycLabel'", TextView.class);
        aty.edDept = Utils.findRequiredViewAsType(source, R.id.ed_dept, "field 'edDept'", EditText.class);
        aty.edDeptManager = Utils.findRequiredViewAsType(source, R.id.ed_dept_manager, "field 'edDeptManager'", EditText.class);
        aty.tv_personinfo = Utils.findRequiredViewAsType(source, R.id.tv_personinfo, "field 'tv_personinfo'", TextView.class);

        // 账户管理绑定
        aty.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);

        // 提交审核绑定
        aty.tvSubmitTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_title, "field 'tvSubmitTitle'", TextView.class);
        // Last binding; every field assigned in this constructor has a matching null assignment in
        // unbind.
        aty.tvSubmitContent = Utils.findRequiredViewAsType(source, R.id.tv_submit_content, "field 'tvSubmitContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        EditInfoActivity target = this.activity;
        // A second call finds activity already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so this object no longer holds the activity even while
        // the rest of unbind runs.
        this.activity = null;
        // 基本信息
        target.ivBack = null;
        target.view1 = null;
        target.tv1 = null;
        target.edName = null;
        target.tv2 = null;
        target.edPhone = null;
        target.tv3 = null;
        target.edEmail = null;
        target.tv4 = null;
        target.rbBoy = null;
        target.rbGirl = null;
        target.rgSex = null;
        // 工作信息
        target.tv6 = null;
        target.tvCity = null;
        target.tv7 = null;
        target.edCompany = null;
        target.tv8 = null;
        target.tvProfessional = null;
        target.tv9 = null;
        target.edIntroduce = null;
        // 荣誉
        target.tv10 = null;
        target.edHonor = null;
        target.edHonor1 = null;
        target.recyclerview = null;
        target.tvCommite = null;
        target.iv = null;
        target.iv1 = null;
        target.edHonor2 = null;
        target.iv2 = null;
        target.edHonor3 = null;
        target.iv3 = null;
        target.edHonor4 = null;
        target.iv4 = null;
        target.rl1 = null;
        target.rl2 = null;
        target.rl3 = null;
        target.rl4 = null;
        // 用户信息展示
        target.rl = null;
        target.rl_name = null;
        target.ivUserimg = null;
        target.scrollView = null;
        target.tvTextnum = null;
        target.tv_name = null;

        // 顶部个人信息字段解绑
        target.edRealname = null;
        target.tvWorkingDate = null;
        target.edTeamCount = null;
        target.tvFyc = null;
        target.tvFycLabel = null;
        target.edDept = null;
        target.edDeptManager = null;
        target.tv_personinfo = null;

        // 账户管理解绑
        target.tvAccount = null;

        // 提交审核解绑
        target.tvSubmitTitle = null;
        target.tvSubmitContent = null;

        // Listeners are removed before the view references are dropped; each anonymous listener
        // captures the activity, so a view that outlives the activity would otherwise keep it
        // reachable.
        this.backIcon.setOnClickListener(null);
        this.backIcon = null;
        this.cityView.setOnClickListener(null);
        this.cityView = null;
        this.professionalView.setOnClickListener(null);
        this.professionalView = null;
        this.commiteView.setOnClickListener(null);
        this.commiteView = null;
        this.ivView.setOnClickListener(null);
        this.ivView = null;
        this.iv1View.setOnClickListener(null);
        this.iv1View = null;
        this.iv2View.setOnClickListener(null);
        this.iv2View = null;
        this.iv3View.setOnClickListener(null);
        this.iv3View = null;
        this.iv4View.setOnClickListener(null);
        this.iv4View = null;
        this.userImgView.setOnClickListener(null);
        this.userImgView = null;
        this.workingDateView.setOnClickListener(null);
        this.workingDateView = null;
        this.fycView.setOnClickListener(null);
        this.fycView = null;
    }
}
