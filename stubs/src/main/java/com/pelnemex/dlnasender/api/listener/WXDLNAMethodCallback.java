// Stand-in for the DLNA cast SDK (sender): result of each sender method, by name.
package com.pelnemex.dlnasender.api.listener;

public interface WXDLNAMethodCallback {
    void onSuccess(String method, Object extra);

    void onFailure(String method, int errorCode, String errorMsg);
}
