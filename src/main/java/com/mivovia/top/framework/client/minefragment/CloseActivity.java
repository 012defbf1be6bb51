/*
 * An empty class with no fields or methods.
 */
package com.mivovia.top.framework.client.minefragment;

public class CloseActivity {
}
