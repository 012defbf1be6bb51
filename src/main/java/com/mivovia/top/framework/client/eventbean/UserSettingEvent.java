/*
 * Four constants, FINISH, COMPLETE, SKIP and BACK, with no fields.
 */
package com.mivovia.top.framework.client.eventbean;

public enum UserSettingEvent {
    FINISH, COMPLETE, SKIP, BACK
}
