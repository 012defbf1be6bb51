/*
 * Empty class with no fields, methods or state.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class GoToLogin {
}
