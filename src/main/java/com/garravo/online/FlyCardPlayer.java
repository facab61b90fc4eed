/*
 * Runnable for a card flying from drawPileButton to the given button: the button is made visible,
 * the fly sound plays if enabled, and animateCardMove gets the pile's window position as start and
 * the button's as end.
 */
package com.garravo.online;

import android.widget.ImageButton;

class FlyCardPlayer implements Runnable {
    final ImageButton button;
    final OnlineMain main;

    FlyCardPlayer(OnlineMain main, ImageButton button) {
        this.main = main;
        this.button = button;
    }

    @Override
    public void run() {
        // It is shown before the position is read.
        this.button.setVisibility(android.view.View.VISIBLE);
        if (Entry.soundEnabled) {
            this.main.flySoundPool.play(this.main.flySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        int[] btnLoc = new int[2];
        this.button.getLocationInWindow(btnLoc);
        int[] handLoc = new int[2];
        this.main.drawPileButton.getLocationInWindow(handLoc);
        this.main.animateCardMove(handLoc, btnLoc, this.button, false);
    }
}
