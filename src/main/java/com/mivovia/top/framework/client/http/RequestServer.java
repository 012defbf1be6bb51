/*
 * Configures the HTTP library's request server. Requests go to one fixed host with an empty path
 * and send form-encoded bodies. The cache mode and the OkHttp client are left to the interface
 * defaults.
 */
package com.mivovia.top.framework.client.http;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

import okhttp3.OkHttpClient;

public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return "http://server.example/app/servlet/";
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public CacheMode getMode() {
        return IRequestServer.super.getMode();
    }

    @Override
    public OkHttpClient getClient() {
        return IRequestServer.super.getClient();
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
