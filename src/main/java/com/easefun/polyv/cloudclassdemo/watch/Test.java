/*
 * Declares an empty public class with no fields or methods.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class Test {
}
