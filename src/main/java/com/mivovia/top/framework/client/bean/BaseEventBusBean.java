/*
 * Adds no members to the same-named parent in another package.
 */
package com.mivovia.top.framework.client.bean;

public class BaseEventBusBean extends com.mivovia.top.framework.client.kongzhong.BaseEventBusBean {
}
