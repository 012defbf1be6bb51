/*
 * Same-named subclass of another package's utility class; adds no members.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class UserRightsUtil extends com.easefun.torlevo.livecloudclass.modules.data.UserRightsUtil {
}
