/*
 * Reuses the data-package PayBean, inheriting its payment reply getters unchanged.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class PayBean extends com.easefun.polyv.livecloudclass.modules.data.PayBean {
}
