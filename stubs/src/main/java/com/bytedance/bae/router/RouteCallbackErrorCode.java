// Stand-in for the BAE audio router (ByteRTC): marks the router's error codes.
package com.bytedance.bae.router;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RouteCallbackErrorCode {
}
