/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.mivovia.top.framework.client.bean;

public class ReFreshInnerFragment {
}
