/*
 * Reveals one card from CardTurnListener's index-3 draw: the hidden button turns visible, the draw
 * sound plays when Entry.soundEnabled is set, and animateCardMove gets cartaButton's window
 * position first and the card's second.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class CardRevealTask implements Runnable{
    CardRevealTask(CardTurnListener owner, ImageButton nwu) {
        this.owner = owner;
        this.nwu = nwu;
    }

    final CardTurnListener owner;
    final ImageButton nwu;
    @Override
    public void run() {
        nwu.setVisibility(View.VISIBLE);
        if (Entry.soundEnabled){
            owner.activity.drawSoundPool.play(owner.activity.drawSoundId, 1f, 1f, 0, 0, 1);
        }
        int[]start1 = new int[2];
        nwu.getLocationInWindow(start1);
        int[] end1 = new int [2];
        owner.activity.cartaButton.getLocationInWindow(end1);
        owner.activity.animateCardMove(end1, start1,  nwu, false);
    }
}
