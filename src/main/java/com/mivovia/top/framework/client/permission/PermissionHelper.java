/*
 * Declares a final class, PermissionHelper, that has no members.
 */
package com.mivovia.top.framework.client.permission;

public final class PermissionHelper {
}
