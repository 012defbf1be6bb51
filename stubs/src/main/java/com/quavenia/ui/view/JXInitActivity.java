// Stand-in for the JiaXin customer-service IM SDK: the screen that opens a chat with the configured trader; there is no chat server here, so it closes at once.
package com.quavenia.ui.view;

import android.os.Bundle;

public class JXInitActivity extends JXBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
