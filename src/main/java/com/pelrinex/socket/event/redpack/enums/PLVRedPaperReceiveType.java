/*
 * Maps the server's receive-status strings to five states, each accepting one or more strings and
 * giving its own localized label. match scans the constants in declaration order and returns the
 * first whose list holds the input. matchOrDefault passes that result, which may be null, to
 * getOrDefault along with a caller-given fallback.
 */
package com.pelrinex.socket.event.redpack.enums;

import androidx.annotation.NonNull;

import com.pelrinex.foundationsdk.utils.PLVAppUtils;
import com.pelrinex.foundationsdk.utils.PLVSugarUtil;
import com.pelrinex.socket.R;

import java.util.List;

import javax.annotation.Nullable;

/** 消息中的红包领取状态 */
public enum PLVRedPaperReceiveType {
    /**
     * The server's "success" maps to this state, which shows the same not-received label as
     * AVAILABLE_CLICKED.
     */
    AVAILABLE(PLVSugarUtil.listOf("success"), ""){
        @Override
        public String getTypeName() {
            return PLVAppUtils.getString(R.string.plv_socket_red_paper_no_receive);
        }
    },
    AVAILABLE_CLICKED(PLVSugarUtil.listOf("noReceive"), ""){
        @Override
        public String getTypeName() {
            return PLVAppUtils.getString(R.string.plv_socket_red_paper_no_receive);
        }
    },
    /**
     * Both "receive" and "received" map here, so either spelling yields RECEIVED.
     */
    RECEIVED(PLVSugarUtil.listOf("receive", "received"), ""){
        @Override
        public String getTypeName() {
            return PLVAppUtils.getString(R.string.plv_socket_red_paper_received);
        }
    },
    RUN_OUT(PLVSugarUtil.listOf("none_redpack"), ""){
        @Override
        public String getTypeName() {
            return PLVAppUtils.getString(R.string.plv_socket_red_paper_run_out);
        }
    },
    EXPIRED(PLVSugarUtil.listOf("expired"), ""){
        @Override
        public String getTypeName() {
            return PLVAppUtils.getString(R.string.plv_socket_red_paper_expired);
        }
    };

    /**
     * Every constant passes an empty string here and overrides getTypeName with a string resource
     * lookup.
     */
    private final String typeName;

    public final List<String> serverTypes;

    PLVRedPaperReceiveType(List<String> serverTypes, String typeName) {
        this.serverTypes = serverTypes;
        this.typeName = typeName;
    }

    @Nullable
    public static PLVRedPaperReceiveType match(String serverType) {
        for (PLVRedPaperReceiveType paperFrom : PLVRedPaperReceiveType.values()) {
            for (String serverType_ : paperFrom.serverTypes) {
                if (serverType_.equals(serverType)) {
                    return paperFrom;
                }
            }
        }
        return null;
    }

    @NonNull
    public static PLVRedPaperReceiveType matchOrDefault(String serverType, @NonNull PLVRedPaperReceiveType defaultPortrait) {
        return PLVSugarUtil.getOrDefault(match(serverType), defaultPortrait);
    }

    public String getTypeName() {
        return typeName;
    }
}
