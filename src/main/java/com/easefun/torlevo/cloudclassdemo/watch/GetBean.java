/*
 * Same-named subclass of the data package's GetBean; adds no members.
 */
package com.easefun.torlevo.cloudclassdemo.watch;

public class GetBean extends com.easefun.polyv.livecloudclass.modules.data.GetBean {
}
