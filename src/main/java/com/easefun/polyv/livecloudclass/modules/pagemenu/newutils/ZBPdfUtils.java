/*
 * Subclass of the framework's PdfUtils under the name ZBPdfUtils; adds no members.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newutils;

public class ZBPdfUtils extends com.mivovia.top.framework.client.utils.PdfUtils {
}
