/*
 * Runs on the UI thread after a successful report. It opens actionUrl through
 * AppLinksUtil.getlinkport and does nothing when the URL is null or empty.
 */
package com.mivovia.top.framework.client.activity;

import com.mivovia.top.framework.client.utils.AppLinksUtil;

class MainActivity$25$1 implements Runnable {
   final MainActivity$25  popReport;

    MainActivity$25$1(MainActivity$25 outer) {
        popReport = outer;
    }

    @Override
    public void run() {
        if ((popReport.actionUrl != null) && (popReport.actionUrl.length() > 0)) {
            AppLinksUtil.getlinkport(popReport.actionUrl, popReport.mainActivity);
        }
    }
}
