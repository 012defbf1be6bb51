// Stand-in for the WeChat OpenSDK (the served 6.8.34 fails JVM bytecode verification): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
