// Stand-in for EasyHttp: request methods.
package com.hjq.http.model;

public enum HttpMethod {
    GET
}
