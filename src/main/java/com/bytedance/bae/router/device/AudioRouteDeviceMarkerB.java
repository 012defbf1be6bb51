/*
 * Declares an empty, final class with no members in the device package.
 */
package com.bytedance.bae.router.device;

public final class AudioRouteDeviceMarkerB {
}
