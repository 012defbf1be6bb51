/*
 * Same-named subclass of another package's bean; no members are added.
 */
package com.easefun.torlevo.cloudclassdemo.watch;

public class UpdetailsListBean extends com.easefun.polyv.cloudclassdemo.watch.UpdetailsListBean {
}
