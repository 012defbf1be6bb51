/*
 * Exposes the live-class module's note bean under this package name, adding no members.
 */
package com.mivovia.top.framework.client.bean;

public class DetailsNoteBean extends com.easefun.polyv.livecloudclass.modules.data.DetailsNoteBean {
}
