/*
 * Subclass of the framework's ScreenUtil, declaring nothing of its own.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class ScreenUtil extends com.mivovia.top.framework.client.utils.ScreenUtil {
}
