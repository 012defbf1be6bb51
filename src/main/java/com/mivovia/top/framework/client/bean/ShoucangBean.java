/*
 * Empty subclass that adds nothing to BaseBean and inherits all of its state and behaviour.
 */
package com.mivovia.top.framework.client.bean;

public class ShoucangBean extends BaseBean {
}
