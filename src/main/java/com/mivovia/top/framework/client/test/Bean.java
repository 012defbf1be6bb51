/*
 * Declares an empty public class with no fields or methods of its own, so it carries no state.
 */
package com.mivovia.top.framework.client.test;

public class Bean {

}
