/*
 * Runnable that makes a card button visible, plays the fly sound when enabled, and starts the move
 * from drawPileButton to that button through animateCardMove.
 */
package com.garravo.online;

import android.widget.ImageButton;

class FlyCardSoundThird implements Runnable {
    final ImageButton button;
    final OnlineMain main;

    FlyCardSoundThird(OnlineMain main, ImageButton button) {
        this.main = main;
        this.button = button;
    }

    @Override
    public void run() {
        this.button.setVisibility(android.view.View.VISIBLE);
        if (Entry.soundEnabled) {
            this.main.flySoundPool.play(this.main.flySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        // Each two-element array receives x and then y, in window coordinates.
        int[] btnLoc = new int[2];
        this.button.getLocationInWindow(btnLoc);
        int[] handLoc = new int[2];
        this.main.drawPileButton.getLocationInWindow(handLoc);
        this.main.animateCardMove(handLoc, btnLoc, this.button, false);
    }
}
