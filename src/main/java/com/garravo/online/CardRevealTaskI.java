/*
 * The sound check and both window positions are read only when run executes; the card is made
 * visible before its position is read.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

/**
 * Plays the draw sound, shows the card and animates it in from cartaButton.
 */
class CardRevealTaskI implements Runnable{
    CardRevealTaskI(MainActivity activity, ImageButton nwO) {
        this.activity = activity;
        this.nwO = nwO;
    }

    final MainActivity activity;
    final ImageButton nwO;
    @Override
    public void run() {
        if (Entry.soundEnabled){
            activity.drawSoundPool.play(activity.drawSoundId, 1f, 1f, 0, 0, 1);
        }
        nwO.setVisibility(View.VISIBLE);
        int[]start9 = new int[2];
        nwO.getLocationInWindow(start9);
        int[] end9 = new int[2];
        activity.cartaButton.getLocationInWindow(end9);
        // cartaButton's position goes first and the card's second, so the card is the end point of
        // the move.
        activity.animateCardMove(end9, start9, nwO, false);
    }
}
