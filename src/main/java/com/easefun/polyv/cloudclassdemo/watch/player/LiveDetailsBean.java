/*
 * Aliases the shared LiveDetailsBean here; PlayBackdapter reaches its nested playback types
 * through it.
 */
package com.easefun.polyv.cloudclassdemo.watch.player;

public class LiveDetailsBean extends com.easefun.torlevo.livecloudclass.modules.data.LiveDetailsBean {
}
