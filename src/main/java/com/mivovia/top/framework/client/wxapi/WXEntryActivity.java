/*
 * Lets the Umeng social library handle WeChat callbacks by inheriting its callback activity
 * unchanged.
 */
package com.mivovia.top.framework.client.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
