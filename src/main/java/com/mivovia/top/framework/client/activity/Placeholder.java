/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.mivovia.top.framework.client.activity;

public final class Placeholder {
}
