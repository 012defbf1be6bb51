/*
 * Describes one upload request for the com.hjq.http library. It posts to the relative path
 * returned by getApi and carries a File, a parameter map and a header map, which setImage sets
 * together. It also supplies its own OkHttpClient with 300-second read, write and connect
 * timeouts. Bean is a separate code-and-message holder.
 */
package com.mivovia.top.framework.client.bean;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class UpdataFileApi extends BLServer implements IRequestApi , IRequestClient {



    /**
     * Stores all three references as given, without copying, and returns this so the call can be
     * chained. The fields stay null until this runs.
     */
    public UpdataFileApi setImage(File file, HashMap<String, String> map, HashMap<String, String> mapHead) {
        this.file = file;
        this.map = map;
        this.mapHead = mapHead;
        return this;
    }
    @HttpHeader
    HashMap<String, String> mapHead;


    HashMap<String, String> map;
    private File file;

    @Override
    public String getApi() {
        return "v3/blueMain/v406/insertMyWork";
    }



    public static final class Bean{

        int code;
        String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    @Override
    public OkHttpClient getClient() {
        // Builds a new client on every call. 1000 * 300 milliseconds is 300 seconds for each of
        // the three timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 读取超时
        builder.readTimeout(1000 * 300, TimeUnit.MILLISECONDS);
        // 写入超时
        builder.writeTimeout(1000 * 300, TimeUnit.MILLISECONDS);
        // 连接超时
        builder.connectTimeout(1000 * 300, TimeUnit.MILLISECONDS);
        return builder.build();
    }

}
