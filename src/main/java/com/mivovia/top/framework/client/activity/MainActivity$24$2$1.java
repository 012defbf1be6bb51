/*
 * Delayed step that continues the home pop-up sequence by calling showHomePop with the activity's
 * popList.
 */
package com.mivovia.top.framework.client.activity;

class MainActivity$24$2$1 implements Runnable {
   final MainActivity$24$2    successStep;

    MainActivity$24$2$1(MainActivity$24$2 outer) {
        successStep = outer;
    }

    @Override
    public void run() {
        successStep.ballPopReport.mainActivity.showHomePop(successStep.ballPopReport.mainActivity.popList);
    }
}
