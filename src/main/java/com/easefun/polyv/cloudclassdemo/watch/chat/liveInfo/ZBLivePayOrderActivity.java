/*
 * Subclasses the shared order-payment activity unchanged, giving this package its own activity
 * class.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class ZBLivePayOrderActivity extends com.easefun.polyv.livecloudclass.modules.pagemenu.newui.ZBLivePayOrderActivity {
}
