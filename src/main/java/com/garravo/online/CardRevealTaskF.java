/*
 * Entry.soundEnabled is read when run executes, so a change made before the delay elapses decides
 * whether the sound plays; the sound starts before the card becomes visible.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

/**
 * Plays the draw sound, shows the card and animates it in from cartaButton.
 */
class CardRevealTaskF implements Runnable{
    CardRevealTaskF(MainActivity activity, ImageButton nwe) {
        this.activity = activity;
        this.nwe = nwe;
    }

    final MainActivity activity;
    final ImageButton nwe;
    @Override
    public void run() {
        if (Entry.soundEnabled){
            activity.drawSoundPool.play(activity.drawSoundId, 1f, 1f, 0, 0, 1);
        }
        nwe.setVisibility(View.VISIBLE);
        /**animate**/
        int[]start13 = new int[2];
        nwe.getLocationInWindow(start13);
        int[] end13 = new int[2];
        activity.cartaButton.getLocationInWindow(end13);
        // cartaButton's position goes first and the card's own second, with the flag false,
        // matching the other reveal tasks.
        activity.animateCardMove(end13, start13, nwe, false);
    }
}
