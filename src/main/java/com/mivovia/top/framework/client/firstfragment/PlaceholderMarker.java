/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.mivovia.top.framework.client.firstfragment;

public final class PlaceholderMarker {
}
