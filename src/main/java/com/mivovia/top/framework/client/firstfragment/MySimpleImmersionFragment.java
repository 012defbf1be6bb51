/*
 * Calls initImmersionBar each time the fragment becomes visible with a view in place. The two
 * callbacks cover both orders in which the visible hint and view creation can arrive.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that sets up its status bar look (initImmersionBar) whenever it is shown to the user.
 */
public abstract class MySimpleImmersionFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where the fragment was already visible when its view was created.
        if (getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint that arrives before onViewCreated is skipped here, and onViewCreated
        // handles it instead.
        if (isVisibleToUser && getView() != null) {
            initImmersionBar();
        }
    }

    public abstract void initImmersionBar();
}
