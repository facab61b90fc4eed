package com.garravo.online;

/**
 * Scrolls the first log to its end after new text is added.
 */
class ScrollLogDown implements Runnable {
    final OnlineMain main;

    ScrollLogDown(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        // 66 = View.FOCUS_RIGHT: scroll to the end
        this.main.logScroll.fullScroll(66);
    }
}
