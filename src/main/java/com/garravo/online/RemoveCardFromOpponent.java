package com.garravo.online;

import android.widget.ImageButton;

/**
 * Drops a card button from the hand layout, posted so it runs once its animation is done.
 */
class RemoveCardFromOpponent implements Runnable {
    final ImageButton button;
    final OnlineMain main;

    RemoveCardFromOpponent(OnlineMain main, ImageButton button) {
        this.main = main;
        this.button = button;
    }

    @Override
    public void run() {
        this.main.handLayout.removeView(this.button);
    }
}
