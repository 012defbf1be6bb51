/*
 * Aliases the shared LiveSpaceDetailsBean in this package with no added fields.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class LiveSpaceDetailsBean extends com.easefun.torlevo.livecloudclass.modules.data.LiveSpaceDetailsBean {
}
