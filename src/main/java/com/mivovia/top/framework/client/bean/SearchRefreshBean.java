/*
 * Empty type with no fields; any meaning comes from its class alone.
 */
package com.mivovia.top.framework.client.bean;

public class SearchRefreshBean {
}
