/*
 * Subclass of the framework's TimeUtiles, declaring no members of its own.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newutils;

public class TimeUtiles extends com.mivovia.top.framework.client.utils.TimeUtiles {
}
