/*
 * Shows a four-page intro pager and records in shared preferences that the intro has been seen.
 * init opens the preferences file, fills the fragment list with GuideFragment1 to GuideFragment4
 * and hands the list to the pager adapter. intData then stores Constant.HasGuide as true, and it
 * reads prefs, which only init assigns, so init must run first.
 */
package com.mivovia.top.framework.client.guide;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.MainViewPageAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpage)
    ViewPager viewpage;

    /**
     * Filled by init. A second init call would append the same four pages again.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    private SharedPreferences prefs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide1;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // MODE_PRIVATE keeps this file readable only by this app.
        prefs = getSharedPreferences("Toppps_Android", MODE_PRIVATE);

        fragments.add(new GuideFragment1());
        fragments.add(new GuideFragment2());
        fragments.add(new GuideFragment3());
        fragments.add(new GuideFragment4());

        FragmentManager manager = getSupportFragmentManager();
        MainViewPageAdapter adapter = new MainViewPageAdapter(manager, fragments);

        viewpage.setAdapter(adapter);
    }

    @Override
    public void intData() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Constant.HasGuide, true);
        // commit writes before returning, unlike apply.
        editor.commit();
    }
}
