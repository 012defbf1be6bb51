/*
 * Same-named subclass of the demo's UpdetailsListBean; adds nothing.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class UpdetailsListBean extends com.easefun.torlevo.cloudclassdemo.watch.UpdetailsListBean {
}
