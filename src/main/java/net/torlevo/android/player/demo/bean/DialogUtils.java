/*
 * Subclasses the other module's DialogUtils without adding or overriding anything.
 */
package net.torlevo.android.player.demo.bean;

public class DialogUtils extends com.easefun.polyv.livecloudclass.modules.data.DialogUtils {
}
