/*
 * Same-named subclass of the framework's AppUtils, adding no members.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class AppUtils extends com.mivovia.top.framework.client.utils.AppUtils {
}
