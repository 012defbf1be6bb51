/*
 * Exposes the framework's time utilities under this package, unchanged.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class TimeUtiles extends com.mivovia.top.framework.client.utils.TimeUtiles {
}
