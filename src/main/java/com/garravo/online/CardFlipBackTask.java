/*
 * Delayed step that completes the computer's answer card: it moves the old topCardRaw image to
 * daraBackImage, records the button's tag as topCardRaw, plays the play sound when enabled,
 * animates daraImage from the button, and shows the face and type of topCardValue, which
 * CardTurnListener set 500 ms earlier.
 */
package com.garravo.online;

import android.widget.ImageButton;

class CardFlipBackTask implements Runnable{

    CardFlipBackTask(CardTurnListener owner, ImageButton nwu) {
        this.owner = owner;
        this.nwu = nwu;
    }

    final CardTurnListener owner;
    final ImageButton nwu;

    @Override
    public void run() {
        // This must run before topCardRaw is overwritten below, so the back image shows the card
        // that was on top.
        owner.activity.daraBackImage.setImageResource(owner.activity.getResources().getIdentifier("card" + owner.activity.topCardRaw,
                "drawable", owner.activity.getPackageName()));

        owner.activity.topCardRaw = (Integer) nwu.getTag();
        
        if (Entry.soundEnabled){
            owner.activity.playSoundPool.play(owner.activity.playSoundId, 1f, 1f, 0, 0, 1);
        }
        /**animate**/
        int[] start4= new int[2];
        nwu.getLocationInWindow(start4);
        int[] end4 = new int[2];
        owner.activity.daraImage.getLocationInWindow(end4);
        owner.activity.animateCardMove(start4, end4, owner.activity.daraImage, false);
        owner.activity.daraImage.setImageResource(owner.activity.getResources().getIdentifier("card" + owner.activity.topCardValue, "drawable", owner.activity.getPackageName()));
        // The type drawable uses the tens digit: topCardValue 47 gives type_4.
        owner.activity.typeImage.setImageResource(owner.activity.getResources().getIdentifier("type_" + (owner.activity.topCardValue / 10), "drawable", owner.activity.getPackageName()));

    }
}
