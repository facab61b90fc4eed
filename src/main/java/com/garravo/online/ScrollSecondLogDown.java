package com.garravo.online;

/**
 * Scrolls the opponent's row to its right end after a card is added.
 */
class ScrollSecondLogDown implements Runnable {
    final OnlineMain main;

    ScrollSecondLogDown(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        // 66 = View.FOCUS_RIGHT: scroll to the end
        this.main.tableScroll.fullScroll(66);
    }
}
