/*
 * Base for fragments built on TakePhotoFragment. onCreateView inflates the subclass layout, binds
 * ButterKnife views and creates a loading dialog. onViewCreated then calls init followed by
 * requestData, so both run with views bound. showToast shows a short message through one reused
 * Toast.
 */
package com.mivovia.top.framework.client.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.view.MyTopLoadingDialog;

import org.devio.takephoto.app.TakePhotoFragment;

public abstract class BaseFragment extends TakePhotoFragment {

    public View mainView;
    public MyTopLoadingDialog loading_dialog;
    public Activity activity;
    public Intent intent;
    private Unbinder unbinder;
    private Toast toast = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mainView = inflater.inflate(getLayoutId(),container,false);
        unbinder = ButterKnife.bind(this, mainView);
        activity = getActivity();
        // The dialog is built only on the first onCreateView, using the activity attached at that
        // time.
        if (loading_dialog==null){
            loading_dialog = new MyTopLoadingDialog(activity);
        }
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws when no view was ever created and unbinder is null, and that exception is
        // printed and ignored.
        try {
            unbinder.unbind();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        requestData();

    }
    public abstract int getLayoutId();

    public abstract  void init();

    public abstract void requestData();
    public void showToast(String msg) {
        // The toast is posted to the UI thread so callers may be on a background thread, and the
        // message is dropped when the fragment has no activity. Reusing one Toast updates its text
        // instead of creating another.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (toast == null) {
                        toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
                    } else {
                        toast.setText(msg);
                        toast.setDuration(Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }
            });
        }
    }

}
