/*
 * Runnable that removes the given card button from tableLayout when run, touching no card list or
 * counter.
 */
package com.garravo.online;

import android.widget.ImageButton;

class RemoveCardFromTable implements Runnable {
    final ImageButton button;
    final OnlineMain main;

    RemoveCardFromTable(OnlineMain main, ImageButton button) {
        this.main = main;
        this.button = button;
    }

    @Override
    public void run() {
        this.main.tableLayout.removeView(this.button);
    }
}
