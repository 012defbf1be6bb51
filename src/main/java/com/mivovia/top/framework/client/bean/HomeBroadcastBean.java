/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.mivovia.top.framework.client.bean;

public class HomeBroadcastBean {
}
