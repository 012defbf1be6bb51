// Stand-in for RxHttpUtils (com.allen.library fork): EventBus event carrying one int code.
package com.allen.library.bean;

public class RefreshEvent {
    private final int message;

    public RefreshEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
