/*
 * Delayed step that moves on to the next home pop-up using the activity's popList.
 */
package com.mivovia.top.framework.client.activity;

class MainActivity$25$2 implements Runnable {
   final MainActivity$25  popReport;

    MainActivity$25$2(MainActivity$25 outer) {
        popReport = outer;
    }

    @Override
    public void run() {
        popReport.mainActivity.showHomePop(popReport.mainActivity.popList);
    }
}
