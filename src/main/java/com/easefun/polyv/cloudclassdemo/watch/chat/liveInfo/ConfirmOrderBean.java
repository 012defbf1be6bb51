/*
 * Reuses the data-package ConfirmOrderBean unchanged, inheriting its code, msg and data getters.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class ConfirmOrderBean extends com.easefun.polyv.livecloudclass.modules.data.ConfirmOrderBean {
}
