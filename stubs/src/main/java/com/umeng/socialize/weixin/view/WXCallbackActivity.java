// Stand-in for Umeng U-Share: the WeChat callback activity the app's WXEntryActivity extends; no WeChat app answers here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
