/*
 * Runnable that shows a card button, plays flySoundId through flySoundPool when sound is on, then
 * hands the window coordinates of drawPileButton and of the button to animateCardMove, with the
 * button as the view argument and false as the flag.
 */
package com.garravo.online;

import android.widget.ImageButton;

class FlyCardSoundFirst implements Runnable {
    final ImageButton button;
    final OnlineMain main;

    FlyCardSoundFirst(OnlineMain main, ImageButton button) {
        this.main = main;
        this.button = button;
    }

    @Override
    public void run() {
        // The button must be shown before its position is read for
        // the animation.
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
