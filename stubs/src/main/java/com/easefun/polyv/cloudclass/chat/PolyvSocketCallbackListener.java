// Stand-in for the Polyv cloud-class SDK's PolyvSocketCallbackListener: replies to interaction messages.
package com.easefun.polyv.cloudclass.chat;

import com.easefun.polyv.cloudclass.model.PolyvInteractiveCallbackVO;

public interface PolyvSocketCallbackListener {
    void socketCallback(PolyvInteractiveCallbackVO callbackVO);
}
