// Stand-in for the Polyv demo common-UI module's PolyvBaseActivity: base of the watch screens, with
// the disposables they add to and findView.
package com.easefun.polyv.commonui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

public class PolyvBaseActivity extends AppCompatActivity {
    protected boolean isCreateSuccess;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreateSuccess = true;
    }

    public boolean isInitialize() {
        return isCreateSuccess;
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
