/*
 * Reveals one face-down card the computer drew into twoLayout, posted at i * 400 + 400 ms: the
 * button turns visible, the draw sound plays if enabled, and the move runs with cartaButton's
 * position passed first.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class CardRevealTaskC implements Runnable{
    CardRevealTaskC(CardTurnListener owner, ImageButton nwuX) {
        this.owner = owner;
        this.nwuX = nwuX;
    }

    final CardTurnListener owner;
    final ImageButton nwuX;
    @Override
    public void run() {
        nwuX.setVisibility(View.VISIBLE);
        if (Entry.soundEnabled){
            owner.activity.drawSoundPool.play(owner.activity.drawSoundId, 1f, 1f, 0, 0, 1);
        }
        int[]start12 = new int[2];
        nwuX.getLocationInWindow(start12);
        int[] end12 = new int[2];
        owner.activity.cartaButton.getLocationInWindow(end12);
        owner.activity.animateCardMove(end12, start12, nwuX, false);

    }
}
