/*
 * Same-named subclass of another package's bean, declaring nothing new.
 */
package com.easefun.torlevo.cloudclassdemo.watch;

public class LiveSpaceDetailsBean extends com.easefun.torlevo.livecloudclass.modules.data.LiveSpaceDetailsBean {
}
