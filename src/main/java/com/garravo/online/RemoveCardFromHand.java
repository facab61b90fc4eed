/*
 * Runnable that removes the given card button from handLayout when run; it changes only the view
 * tree, not handCardsA or handCardsB.
 */
package com.garravo.online;

import android.widget.ImageButton;

class RemoveCardFromHand implements Runnable {
    final ImageButton button;
    final OnlineMain main;

    RemoveCardFromHand(OnlineMain main, ImageButton button) {
        this.main = main;
        this.button = button;
    }

    @Override
    public void run() {
        this.main.handLayout.removeView(this.button);
    }
}
