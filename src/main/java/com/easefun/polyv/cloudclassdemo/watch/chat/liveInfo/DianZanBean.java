/*
 * Reuses the data-package DianZanBean, inheriting its code, msg and agree-count data.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class DianZanBean extends com.easefun.polyv.livecloudclass.modules.data.DianZanBean {
}
