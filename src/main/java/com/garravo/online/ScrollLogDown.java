package com.garravo.online;

/**
 * Scrolls the own hand row to its right end after a card is added.
 */
class ScrollLogDown implements Runnable {
    final OnlineMain main;

    ScrollLogDown(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        // 66 = View.FOCUS_RIGHT: scroll to the end
        this.main.handScroll.fullScroll(66);
    }
}
