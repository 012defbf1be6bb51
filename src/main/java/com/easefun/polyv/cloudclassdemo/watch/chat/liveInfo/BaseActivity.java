/*
 * Abstract alias of the framework's base activity with no added members, so activities here can
 * extend it.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public abstract class BaseActivity extends com.mivovia.top.framework.client.base.BaseActivity {
}
