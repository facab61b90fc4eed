/*
 * Runnable that scrolls tableScroll all the way right each time it runs; main is its only state.
 */
package com.garravo.online;

class ScrollSecondLogDownLater implements Runnable {
    final OnlineMain main;

    ScrollSecondLogDownLater(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        // 66 = View.FOCUS_RIGHT: scroll to the end
        this.main.tableScroll.fullScroll(66);
    }
}
