/*
 * Same-named subclass of the data package's DialogUtils, declaring nothing.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class DialogUtils extends com.easefun.polyv.livecloudclass.modules.data.DialogUtils {
}
