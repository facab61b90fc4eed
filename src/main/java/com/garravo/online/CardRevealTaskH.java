/*
 * Entry.soundEnabled is checked when the task fires, not when it is posted, and the sound starts
 * before the card turns visible.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

/**
 * Plays the draw sound, shows the card and animates it in from cartaButton.
 */
class CardRevealTaskH implements Runnable{
    CardRevealTaskH(MainActivity activity, ImageButton nwF) {
        this.activity = activity;
        this.nwF = nwF;
    }

    final MainActivity activity;
    final ImageButton nwF;
    @Override
    public void run() {
        if (Entry.soundEnabled){
            activity.drawSoundPool.play(activity.drawSoundId, 1f, 1f, 0, 0, 1);
        }
        nwF.setVisibility(View.VISIBLE);
        /**animate**/
        int[]start14 = new int[2];
        nwF.getLocationInWindow(start14);
        int[] end14 = new int[2];
        activity.cartaButton.getLocationInWindow(end14);
        // Positions are read at run time; cartaButton's goes first and the card's second, with
        // flag false.
        activity.animateCardMove(end14, start14, nwF, false);
    }
}
