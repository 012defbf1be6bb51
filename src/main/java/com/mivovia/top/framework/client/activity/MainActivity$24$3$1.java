/*
 * Delayed step that continues the home pop-up sequence by calling showHomePop with the activity's
 * popList.
 */
package com.mivovia.top.framework.client.activity;

class MainActivity$24$3$1 implements Runnable {
   final MainActivity$24$3    errorStep;

    MainActivity$24$3$1(MainActivity$24$3 outer) {
        errorStep = outer;
    }

    @Override
    public void run() {
        errorStep.ballPopReport.mainActivity.showHomePop(errorStep.ballPopReport.mainActivity.popList);
    }
}
