/*
 * Shows a single image in a vertical list. onCreateView reads the defaultLogo argument, inflates
 * fragment_future_layout and hands a one-element URL list to FutureRecycleAdapter.
 */
package com.mivovia.top.framework.client.systempackage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FutureFragment extends Fragment {

    private RecyclerView recyclerView;
    private FutureRecycleAdapter adapter;
    private String logoUrl;

    /**
     * Uses logoUrl, so it must run after the argument is read. A null URL is still added as the
     * single item.
     */
    private void initView(View view){
        recyclerView = view.findViewById(R.id.recyclerview);
        List<String>logoUrls=new ArrayList<>();
        logoUrls.add(logoUrl);
        adapter = new FutureRecycleAdapter(logoUrls,getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set before the view is created; if getArguments returns null, this
        // line throws.
        logoUrl=getArguments().getString("defaultLogo");
        View view = inflater.inflate(R.layout.fragment_future_layout,container,false);
        initView(view);
        return view;
    }
}
