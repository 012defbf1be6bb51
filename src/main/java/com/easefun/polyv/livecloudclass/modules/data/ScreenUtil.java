/*
 * Exposes the framework's screen utilities under this package, unchanged.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class ScreenUtil extends com.mivovia.top.framework.client.utils.ScreenUtil {
}
