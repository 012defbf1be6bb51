/*
 * Aliases the framework's SpaceConfigBean in this package, adding nothing.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class SpaceConfigBean extends com.mivovia.top.framework.client.bean.SpaceConfigBean {
}
