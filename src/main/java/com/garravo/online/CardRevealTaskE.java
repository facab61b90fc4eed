/*
 * Shows the hidden button and hands animateCardMove cartaButton's window position first and the
 * button's second, with flag false; no sound plays, and the positions are read when run executes.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class CardRevealTaskE implements Runnable{
    CardRevealTaskE(MainActivity activity, ImageButton nwX) {
        this.activity = activity;
        this.nwX = nwX;
    }

    final MainActivity activity;
    final ImageButton nwX;
    @Override
    public void run() {
        nwX.setVisibility(View.VISIBLE);
        /**animate**/
        int[]start14 = new int[2];
        nwX.getLocationInWindow(start14);
        int[] end14 = new int[2];
        activity.cartaButton.getLocationInWindow(end14);
        activity.animateCardMove(end14, start14, nwX, false);
    }
}
