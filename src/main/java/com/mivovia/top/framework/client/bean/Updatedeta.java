/*
 * Adds no members of its own; everything comes from BaseBean.
 */
package com.mivovia.top.framework.client.bean;

public class Updatedeta extends BaseBean {
}
