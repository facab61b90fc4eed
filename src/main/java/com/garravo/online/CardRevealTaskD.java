/*
 * Makes the button visible and passes cartaButton's window position, then the button's, to
 * animateCardMove with flag false; unlike the sound-playing reveal tasks, it plays no sound.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class CardRevealTaskD implements Runnable{
    CardRevealTaskD(MainActivity activity, ImageButton nwuE) {
        this.activity = activity;
        this.nwuE = nwuE;
    }

    final MainActivity activity;
    final ImageButton nwuE;
    @Override
    public void run() {
        nwuE.setVisibility(View.VISIBLE);
        int[]start7 = new int[2];
        nwuE.getLocationInWindow(start7);
        int[] end7 = new int [2];
        activity.cartaButton.getLocationInWindow(end7);
        activity.animateCardMove(end7, start7, nwuE, false);
    }
}
