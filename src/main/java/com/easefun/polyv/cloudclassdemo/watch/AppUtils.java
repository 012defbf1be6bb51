/*
 * Exposes the framework's app utilities under this package, unchanged.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class AppUtils extends com.mivovia.top.framework.client.utils.AppUtils {
}
