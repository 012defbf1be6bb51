/*
 * Wraps a raw payment result map by handing it to the framework's PayResult.
 */
package com.easefun.polyv.livecloudclass.alipay;

import java.util.Map;

public class PayResult extends com.mivovia.top.framework.client.utils.PayResult {
    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}
