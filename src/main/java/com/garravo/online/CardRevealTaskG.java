/*
 * The sound check and both window positions are read only when run executes; the card is made
 * visible before its own position is taken.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

/**
 * Plays the draw sound, shows the card and animates it in from cartaButton.
 */
class CardRevealTaskG implements Runnable{
    CardRevealTaskG(MainActivity activity, ImageButton nwP) {
        this.activity = activity;
        this.nwP = nwP;
    }

    final MainActivity activity;
    final ImageButton nwP;
    @Override
    public void run() {
        if (Entry.soundEnabled){
            activity.drawSoundPool.play(activity.drawSoundId, 1f, 1f, 0, 0, 1);
        }
        nwP.setVisibility(View.VISIBLE);
        int[]start11 = new int[2];
        nwP.getLocationInWindow(start11);
        int[] end11 = new int[2];
        activity.cartaButton.getLocationInWindow(end11);
        // The card's position is passed second, after cartaButton's, so it is the end point of the
        // move.
        activity.animateCardMove(end11, start11, nwP, false);
    }
}
