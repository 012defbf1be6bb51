/*
 * Hosts two pages of browsing history, a course list and a video list, under a tab strip, and
 * feeds a typed search key to both pages. The keyboard's search action trims the text. When the
 * text is non-empty, it hides the keyboard and hands the same key to each fragment. The clear
 * button empties the field and posts a SearchRefreshBean on the default EventBus for whichever
 * subscribers are registered.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.TitleViewPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.SearchRefreshBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search in the browsing history: a course tab and a video tab of footprints; the search key
 * narrows both lists by name, and clearing it (the clear button) shows them whole again.
 */
public class SearchBrowsActivity extends BaseActivity {
    public EditText etSearch;
    private SearchBrowsCourFragment courFragment;
    private SearchBrowsVideoFragment videoFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_brows;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_clear).setOnClickListener(v -> {
            etSearch.setText("");
            EventBus.getDefault().post(new SearchRefreshBean());
        });
        // The listener uses courFragment and videoFragment, which are assigned further down in
        // init. It only runs on a later keyboard action, and by then both are set.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = etSearch.getText().toString().trim();
                // A blank or all-space key is ignored, yet the search action still returns true
                // and counts as handled. Any other action returns false and gets default handling.
                if (!TextUtils.isEmpty(content)) {
                    hideKeyboard(etSearch);
                    courFragment.setSearchContent(content);
                    videoFragment.setSearchContent(content);
                }
                return true;
            }
            return false;
        });
        courFragment = new SearchBrowsCourFragment();
        videoFragment = new SearchBrowsVideoFragment();
        // The page order here sets the tab order. Index 0 is the course fragment and index 1 the
        // video fragment, matching the order of the two titles passed to the adapter.
        List<Fragment> pages = new ArrayList<>(Arrays.asList(courFragment, videoFragment));
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), pages, Arrays.asList("课程", "视频")));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public void intData() {
    }

    /**
     * Hides the soft keyboard for the window that holds the given view. Flag 0 asks for no special
     * hide conditions.
     */
    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
