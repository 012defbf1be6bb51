/*
 * Two constants, TOP and OTHER, with no fields or behaviour.
 */
package com.mivovia.top.framework.client.eventbean;

public enum ScrollEvent {
    TOP, OTHER
}
