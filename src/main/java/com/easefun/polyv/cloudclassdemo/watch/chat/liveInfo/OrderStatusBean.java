/*
 * Reuses the data-package OrderStatusBean, inheriting its order-status getters unchanged.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class OrderStatusBean extends com.easefun.polyv.livecloudclass.modules.data.OrderStatusBean {
}
