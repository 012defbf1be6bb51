// Stand-in for the Polyv cloud-class SDK's PolyvConnectStatusListener: chat socket connect status.
package com.easefun.polyv.cloudclass.chat;

import androidx.annotation.Nullable;

public interface PolyvConnectStatusListener {
    void onConnectStatusChange(int status, @Nullable Throwable t);
}
