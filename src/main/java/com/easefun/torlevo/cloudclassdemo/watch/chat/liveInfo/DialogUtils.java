/*
 * Same-named subclass of the data package's DialogUtils, adding nothing.
 */
package com.easefun.torlevo.cloudclassdemo.watch.chat.liveInfo;

public class DialogUtils extends com.easefun.polyv.livecloudclass.modules.data.DialogUtils {
}
