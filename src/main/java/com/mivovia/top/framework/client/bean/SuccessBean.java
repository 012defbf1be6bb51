/*
 * Empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.mivovia.top.framework.client.bean;

public class SuccessBean extends BaseBean {
}
