/*
 * Declares a class with no fields or methods of its own.
 */
package com.mivovia.top.framework.client.minefragment;

public class DianJiLe {
}
