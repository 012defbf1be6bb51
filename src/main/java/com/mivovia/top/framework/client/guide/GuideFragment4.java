/*
 * Inflates the final guide page and wires its tv_start button to leave the guide for MainActivity.
 */
package com.mivovia.top.framework.client.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;

/**
 * The last guide page: its button opens MainActivity and closes the guide.
 */
public class GuideFragment4 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide4, container, false);
        view.findViewById(R.id.tv_start).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MainActivity.class));
            // Finishing the host after starting MainActivity removes the guide from the back
            // stack, so Back from MainActivity does not return to it.
            getActivity().finish();
        });
        return view;
    }
}
