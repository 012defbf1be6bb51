/*
 * Delayed task that shows the next home pop-up from MainActivity's popList.
 */
package com.mivovia.top.framework.client.activity;

class MainActivity$24$3$1 implements Runnable {
   final MainActivity$24$3    this$2;

    MainActivity$24$3$1(MainActivity$24$3 outer) {
        this$2 = outer;
    }

    @Override
    public void run() {
        this$2.this$1.this$0.showHomePop(this$2.this$1.this$0.popList);
    }
}
