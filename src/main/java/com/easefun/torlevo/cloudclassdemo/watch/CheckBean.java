/*
 * Same-named subclass of the data package's CheckBean, declaring no members.
 */
package com.easefun.torlevo.cloudclassdemo.watch;

public class CheckBean extends com.easefun.torlevo.livecloudclass.modules.data.CheckBean {
}
