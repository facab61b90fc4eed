/*
 * Runnable that scrolls handScroll all the way right each time it runs; main is its only state.
 */
package com.garravo.online;

class ScrollLogDownLater implements Runnable {
    final OnlineMain main;

    ScrollLogDownLater(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        // 66 = View.FOCUS_RIGHT: scroll to the end
        this.main.handScroll.fullScroll(66);
    }
}
