/*
 * Adds nothing; the parent's static members stay reachable through this class name.
 */
package net.torlevo.android.player.demo.bean;

public class Constant extends com.easefun.torlevo.livecloudclass.modules.data.Constant {
}
