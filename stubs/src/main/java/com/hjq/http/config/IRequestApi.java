// Stand-in for EasyHttp: a request's path below its server's host.
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
