// Stand-in for the (repackaged) JsBridge library's CallBackFunction: the reply to a bridge call.
package net.plv.android.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
