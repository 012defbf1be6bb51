// Stand-in for the WeChat OpenSDK (the served 6.8.34 fails JVM bytecode verification): WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
