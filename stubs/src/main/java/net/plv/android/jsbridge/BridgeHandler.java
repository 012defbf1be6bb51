// Stand-in for the (repackaged) JsBridge library's BridgeHandler: native handler of a web page call.
package net.plv.android.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
