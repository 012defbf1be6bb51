/*
 * Declares no members; every field and method it has comes from BaseBean.
 */
package com.mivovia.top.framework.client.bean;

public class newTicketBean extends BaseBean {
}
