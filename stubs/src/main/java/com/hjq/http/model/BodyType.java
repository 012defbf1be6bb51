// Stand-in for EasyHttp: how a request body is encoded.
package com.hjq.http.model;

public enum BodyType {
    FORM
}
