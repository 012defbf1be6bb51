/*
 * Empty class; an instance carries meaning only through its type.
 */
package com.mivovia.top.framework.client.eventbean;

public class SignEventBean {
}
