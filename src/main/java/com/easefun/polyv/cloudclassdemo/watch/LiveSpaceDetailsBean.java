/*
 * Aliases the shared LiveSpaceDetailsBean in this package with no added fields.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class LiveSpaceDetailsBean extends com.easefun.torlevo.livecloudclass.modules.data.LiveSpaceDetailsBean {
}
