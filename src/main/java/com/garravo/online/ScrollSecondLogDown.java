package com.garravo.online;

/**
 * Scrolls the second log to its end after new text is added.
 */
class ScrollSecondLogDown implements Runnable {
    final OnlineMain main;

    ScrollSecondLogDown(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        // 66 = View.FOCUS_RIGHT: scroll to the end
        this.main.secondLogScroll.fullScroll(66);
    }
}
