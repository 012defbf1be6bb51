/*
 * Reports link-mic event errors under first tag 6 and event name "linkMicEvent"; the one message
 * it builds is for a failed slice-start send, with the full code appended.
 */
package com.pelrinex.foundationsdk.log.elog.logcode.linkmic;

/**
 * 连麦事件的错误信息
 */
public class PLVErrorCodeLinkMicEventError extends PLVErrorCodeLinkMicBase {

    public interface SecondTag {
        int ERROR_SLICE_START_FAIL = 0x01;
    }

    public PLVErrorCodeLinkMicEventError(int code) {
        super(code);
    }

    @Override
    public int firstTag() {
        return 6;
    }

    @Override
    public String createEventName() {
        return "linkMicEvent";
    }

    @Override
    protected String getErrorMessage(int secondTag) {
        switch (secondTag) {
            // onSliceStart 发送失败
            case SecondTag.ERROR_SLICE_START_FAIL:
                return "onSliceStart send fail#{" + getCode() + "}";
        }
        // Any second tag other than ERROR_SLICE_START_FAIL ends here, so no message is produced
        // for it.
        return null;
    }
}
