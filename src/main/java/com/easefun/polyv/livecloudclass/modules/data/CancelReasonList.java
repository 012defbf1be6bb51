/*
 * Aliases the framework's CancelReasonList in this package, adding nothing.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class CancelReasonList extends com.mivovia.top.framework.client.bean.CancelReasonList {
}
