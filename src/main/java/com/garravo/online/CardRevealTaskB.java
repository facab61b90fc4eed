/*
 * Reveals one card of the draw forced after the computer's answer, posted at i * 400 + 1000 ms:
 * the button turns visible, the draw sound plays if enabled, and animateCardMove gets
 * cartaButton's position before the card's.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class CardRevealTaskB implements Runnable{
    CardRevealTaskB(CardTurnListener owner, ImageButton nwuY) {
        this.owner = owner;
        this.nwuY = nwuY;
    }

    final CardTurnListener owner;
    final ImageButton nwuY;
    @Override
    public void run() {
        nwuY.setVisibility(View.VISIBLE);
        if (Entry.soundEnabled){
            owner.activity.drawSoundPool.play(owner.activity.drawSoundId, 1f, 1f, 0, 0, 1);
        }
        int[]start11 = new int[2];
        nwuY.getLocationInWindow(start11);
        int[] end11 = new int[2];
        owner.activity.cartaButton.getLocationInWindow(end11);
        owner.activity.animateCardMove(end11, start11, nwuY, false);
    }
}
