// Stand-in for the JiaXin customer-service IM SDK: the account the chat runs under; no customer cid is configured here.
package com.quavenia.ui;

public class JXAccountHelper {
    public static String customerConfigCid;

    public static String getCustomerConfigCid() {
        return customerConfigCid;
    }
}
