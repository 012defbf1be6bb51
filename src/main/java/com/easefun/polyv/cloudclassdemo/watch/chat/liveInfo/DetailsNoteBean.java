/*
 * Reuses the shared DetailsNoteBean under this package with no additions.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class DetailsNoteBean extends com.easefun.polyv.livecloudclass.modules.data.DetailsNoteBean {
}
