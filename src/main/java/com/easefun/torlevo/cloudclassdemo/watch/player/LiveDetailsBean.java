/*
 * Same-named subclass of the data package's LiveDetailsBean; declares no members.
 */
package com.easefun.torlevo.cloudclassdemo.watch.player;

public class LiveDetailsBean extends com.easefun.torlevo.livecloudclass.modules.data.LiveDetailsBean {
}
