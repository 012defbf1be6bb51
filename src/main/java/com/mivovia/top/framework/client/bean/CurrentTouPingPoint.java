/*
 * Declares an empty class; its instances carry no fields or state.
 */
package com.mivovia.top.framework.client.bean;

public class CurrentTouPingPoint {
}
