/*
 * Reuses the data-package ReplyDetailBean, inheriting its getters and like setters.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class ReplyDetailBean extends com.easefun.polyv.livecloudclass.modules.data.ReplyDetailBean {
}
