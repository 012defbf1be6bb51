/*
 * Abstract alias of the framework's base activity for this package, with no added members.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public abstract class BaseActivity extends com.mivovia.top.framework.client.base.BaseActivity {
}
