/*
 * Guide page fragment whose whole view is the fragment_guide1 layout, with no state or listeners
 * of its own.
 */
package com.mivovia.top.framework.client.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivovia.top.framework.client.R;

public class GuideFragment1 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // False leaves attaching to the fragment manager; the container only supplies layout
        // parameters here.
        View view = inflater.inflate(R.layout.fragment_guide1, container, false);

        return view;
    }
}
