/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivovia.top.framework.client.market_insight;

public final class PlaceholderHolder {
}
