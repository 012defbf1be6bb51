/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.mivovia.top.framework.client.homefragment;

public class CloseMainPlayerBean  {
}
