/*
 * Aliases the shared LiveDetailsBean in this package with no added fields.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class LiveDetailsBean extends com.easefun.torlevo.livecloudclass.modules.data.LiveDetailsBean {
}
