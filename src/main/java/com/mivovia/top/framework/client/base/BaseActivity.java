/*
 * Base for screens. onCreate sets the layout, binds ButterKnife views, registers the activity with
 * AppManager, and then calls init and intData in that order. Pause and resume are reported to the
 * Umeng analytics agent, and resume shows the floating window again if one exists. onDestroy hands
 * the activity back to AppManager and unbinds the views.
 */
package com.mivovia.top.framework.client.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.view.MyTopLoadingDialog;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.utils.AppManager;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseActivity extends AppCompatActivity {
    public Activity activity;

    private Unbinder unbinder;
    public  MyTopLoadingDialog loading_dialog;

        @Override
            protected void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
            // The loading dialog is created before subclass hooks run, so init and intData can use
            // it.
            if (loading_dialog==null){
                loading_dialog = new MyTopLoadingDialog(this);
            }
                activity = this;
                AppManager.getAppManager().addActivity(this);
                // A subclass that returns 0 skips setContentView and must set its own content.
                // Binding runs after this so that views from the layout are found.
                if (0 != getLayoutId()) {
                    setContentView(getLayoutId());
                }
                unbinder = ButterKnife.bind(this);
                init(savedInstanceState);
                intData();
            }

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    public abstract void intData();

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppManager.getAppManager().finishActivity(this);
        // unbind throws when onCreate never reached the bind call and unbinder is still null, and
        // that exception is printed rather than breaking destruction.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
        }
    }
    //下面这个两个方法是动态适配的开关
    public void restart(View view) {
        // The View parameter is unused, and the signature fits a layout onClick handler.
        Toast.makeText(getApplicationContext(), "AndroidAutoSize continues to work", Toast.LENGTH_SHORT).show();
        AutoSizeConfig.getInstance().restart();
    }

    public void stop(View view) {
        Toast.makeText(getApplicationContext(), "AndroidAutoSize stops working!", Toast.LENGTH_SHORT).show();
        AutoSizeConfig.getInstance().stop(this);
    }
    public void goActivity(Class<?> clazz) {
        startActivity(new Intent(this.activity, clazz));
    }

}
