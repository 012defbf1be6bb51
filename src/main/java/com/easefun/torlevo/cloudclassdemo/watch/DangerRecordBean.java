/*
 * Same-named subclass of the data package's DangerRecordBean; adds nothing.
 */
package com.easefun.torlevo.cloudclassdemo.watch;

public class DangerRecordBean extends com.easefun.polyv.livecloudclass.modules.data.DangerRecordBean {
}
