// Stand-in for EasyHttp: a server's host, path, cache mode and body type.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

public interface IRequestServer extends IRequestClient {

    String getHost();

    String getPath();

    default CacheMode getMode() {
        return CacheMode.DEFAULT;
    }

    BodyType getType();
}
