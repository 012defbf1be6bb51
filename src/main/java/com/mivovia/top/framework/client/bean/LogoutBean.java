/*
 * Logout response type that adds nothing and inherits whatever BaseBean declares.
 */
package com.mivovia.top.framework.client.bean;

public class LogoutBean extends BaseBean {
}
