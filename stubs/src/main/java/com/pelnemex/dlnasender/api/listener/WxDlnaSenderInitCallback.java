// Stand-in for the DLNA cast SDK (sender): result of the sender's licence check.
package com.pelnemex.dlnasender.api.listener;

public interface WxDlnaSenderInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
