/*
 * Runnable like the other fly-card tasks, except that the sound starts before the button is made
 * visible; it then animates from drawPileButton's window position to the button's via
 * animateCardMove.
 */
package com.garravo.online;

import android.widget.ImageButton;

class FlyCardSoundFourth implements Runnable {
    final ImageButton button;
    final OnlineMain main;

    FlyCardSoundFourth(OnlineMain main, ImageButton button) {
        this.main = main;
        this.button = button;
    }

    @Override
    public void run() {
        if (Entry.soundEnabled) {
            this.main.flySoundPool.play(this.main.flySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        this.button.setVisibility(android.view.View.VISIBLE);
        int[] btnLoc = new int[2];
        this.button.getLocationInWindow(btnLoc);
        int[] handLoc = new int[2];
        // handLoc holds the pile position and is passed first, as the start point.
        this.main.drawPileButton.getLocationInWindow(handLoc);
        this.main.animateCardMove(handLoc, btnLoc, this.button, false);
    }
}
