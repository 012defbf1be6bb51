/*
 * Two constants, START_EDIT and CANCEL, with no fields or behaviour.
 */
package com.mivovia.top.framework.client.eventbean;

public enum BrowsEditBean {
    START_EDIT, CANCEL
}
