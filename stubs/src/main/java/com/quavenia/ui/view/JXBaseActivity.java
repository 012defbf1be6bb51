// Stand-in for the JiaXin customer-service IM SDK: base of the chat screens.
package com.quavenia.ui.view;

import android.app.Activity;

public class JXBaseActivity extends Activity {
}
