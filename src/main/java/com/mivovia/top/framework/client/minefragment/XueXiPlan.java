/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.mivovia.top.framework.client.minefragment;

public class XueXiPlan {
}
