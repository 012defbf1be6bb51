/*
 * Names the framework's BaseBean in this package; watchBean builds on it to add its data.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class WatchingBean extends com.mivovia.top.framework.client.bean.BaseBean {
}
