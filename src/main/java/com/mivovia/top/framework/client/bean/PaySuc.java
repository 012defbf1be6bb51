/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.mivovia.top.framework.client.bean;

public class PaySuc  {
}
