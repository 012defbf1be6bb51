// Stand-in for the DLNA cast SDK (dlnasdk): told when the local renderer starts or stops.
package com.pelnemex.dlnasdk.inter;

public interface DLNAServerCallback {
    void dmrStartSuc();

    void dmrStopSuc();
}
