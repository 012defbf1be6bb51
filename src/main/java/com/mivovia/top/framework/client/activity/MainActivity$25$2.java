/*
 * Delayed task that shows the next home pop-up from popList.
 */
package com.mivovia.top.framework.client.activity;

class MainActivity$25$2 implements Runnable {
   final MainActivity$25  this$1;

    MainActivity$25$2(MainActivity$25 outer) {
        this$1 = outer;
    }

    @Override
    public void run() {
        this$1.this$0.showHomePop(this$1.this$0.popList);
    }
}
