/*
 * Supplies IRequestServer settings: a fixed host string, form-encoded bodies and an empty path.
 * The client and cache mode are left to the interface defaults.
 */
package com.mivovia.top.framework.client.bean;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

import okhttp3.OkHttpClient;

public class BLServer implements IRequestServer {
    @Override
    public OkHttpClient getClient() {
        return IRequestServer.super.getClient();
    }

    @Override
    public String getHost() {
        return "http://develop.server.example:8801/";
    }

    @Override
    public CacheMode getMode() {
        return IRequestServer.super.getMode();
    }

    @Override
    public BodyType getType() {
        // Request bodies are sent as form fields, not JSON.
        return BodyType.FORM;
    }

    @Override
    public String getPath() {
        return "";
    }
}
