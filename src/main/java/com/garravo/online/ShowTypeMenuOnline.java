/*
 * Runnable that opens typeMenu anchored on typeView, the same view that TypeChoiceHandler repaints
 * with the chosen type.
 */
package com.garravo.online;

class ShowTypeMenuOnline implements Runnable {
    final OnlineMain main;

    ShowTypeMenuOnline(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        this.main.typeMenu.showAt(this.main.typeView);
    }
}
