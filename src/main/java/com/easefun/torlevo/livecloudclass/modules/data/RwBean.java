/*
 * Same-named subclass of the demo's RwBean, adding no members.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class RwBean extends com.easefun.torlevo.cloudclassdemo.RwBean {
}
