// Stand-in for the vendor foundation SDK's PLVErrorCodeLinkMicBase: a link-mic error code and its message.
package com.pelrinex.foundationsdk.log.elog.logcode.linkmic;

public abstract class PLVErrorCodeLinkMicBase {
    private final int code;

    public PLVErrorCodeLinkMicBase(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public abstract int firstTag();

    public abstract String createEventName();

    protected abstract String getErrorMessage(int secondTag);
}
