// Stand-in for EasyHttp: the OkHttp client a request is sent with.
package com.hjq.http.config;

import okhttp3.OkHttpClient;

public interface IRequestClient {

    default OkHttpClient getClient() {
        return new OkHttpClient();
    }
}
