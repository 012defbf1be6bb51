/*
 * Adds no members of its own; everything it holds or does comes from BaseBean.
 */
package com.mivovia.top.framework.client.bean;

public class UnBindBean extends BaseBean {
}
