// Stand-in for the DLNA cast SDK (sender): told when DLNAManager.init is over.
package com.pelnemex.dlnasender.listener;

public interface InitOverListener {
    void onInitOver();
}
