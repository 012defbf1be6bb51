/*
 * Names the framework's BaseBean for this package, adding no fields.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class SuccessBean extends com.mivovia.top.framework.client.bean.BaseBean {
}
