/*
 * Holds no fields, so any use of it can rely only on its type.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class ShuaXin {
}
