// Stand-in for the WeChat OpenSDK (the served 6.8.34 fails JVM bytecode verification): command types.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
