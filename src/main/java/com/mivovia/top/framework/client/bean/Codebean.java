/*
 * Adds no members to BaseBean, reusing its code, msg and success.
 */
package com.mivovia.top.framework.client.bean;

public class Codebean extends BaseBean {
}
