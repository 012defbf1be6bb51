/*
 * Declares an empty class with no fields, so an instance carries nothing beyond its type.
 */
package com.mivovia.top.framework.client.activity;

public class GoBoughtEvent {
}
