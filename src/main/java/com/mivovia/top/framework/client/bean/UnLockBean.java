/*
 * Declares nothing itself; all its state and behaviour come from BaseBean.
 */
package com.mivovia.top.framework.client.bean;

public class UnLockBean extends BaseBean {
}
