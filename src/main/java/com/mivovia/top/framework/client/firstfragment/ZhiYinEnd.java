/*
 * Declares an empty public class with no fields or methods.
 */
package com.mivovia.top.framework.client.firstfragment;

public class ZhiYinEnd  {
}
