// Stand-in for EasyHttp: a request's caching (none here).
package com.hjq.http.model;

public enum CacheMode {
    DEFAULT
}
