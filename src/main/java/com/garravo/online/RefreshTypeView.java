package com.garravo.online;

/**
 * Reattaches the suit menu animator to the suit view.
 */
class RefreshTypeView implements Runnable {
    final OnlineMain main;

    RefreshTypeView(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        this.main.typeMenu.showAt(this.main.typeView);
    }
}
