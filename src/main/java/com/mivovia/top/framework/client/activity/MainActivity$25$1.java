/*
 * Posted to the UI thread by MainActivity$25 on success; it opens actionUrl through AppLinksUtil
 * and skips null or empty values.
 */
package com.mivovia.top.framework.client.activity;

import com.mivovia.top.framework.client.utils.AppLinksUtil;

class MainActivity$25$1 implements Runnable {
   final MainActivity$25  this$1;

    MainActivity$25$1(MainActivity$25 outer) {
        this$1 = outer;
    }

    @Override
    public void run() {
        if ((this$1.actionUrl != null) && (this$1.actionUrl.length() > 0)) {
            AppLinksUtil.getlinkport(this$1.actionUrl, this$1.this$0);
        }
    }
}
