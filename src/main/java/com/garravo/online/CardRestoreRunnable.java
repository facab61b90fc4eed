/*
 * Finishes the phone's play 600 ms after CardClickListener posts it. It shows the previous raw top
 * card on daraBackImage, records the played button's tag as topCardRaw, plays the sound if enabled
 * and animates the move to daraImage. The listener has already set topCardValue, so the main and
 * type images are redrawn from that value.
 */
package com.garravo.online;

import android.widget.ImageButton;

class CardRestoreRunnable implements Runnable {
    private final CardClickListener owner;
    private final ImageButton button;

    CardRestoreRunnable(CardClickListener owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void run() {
        owner.activity.daraBackImage.setImageResource(
            owner.activity.getResources().getIdentifier("card" + owner.activity.topCardRaw, "drawable", owner.activity.getPackageName()));
        // This must come after the back-image update, which still needs the old raw value.
        owner.activity.topCardRaw = (Integer) button.getTag();
        if (Entry.soundEnabled) {
            owner.activity.playSoundPool.play(owner.activity.playSoundId, 1, 1, 0, 0, 1);
        }
        int[] from = new int[2];
        button.getLocationInWindow(from);
        int[] to = new int[2];
        owner.activity.daraImage.getLocationInWindow(to);
        owner.activity.animateCardMove(from, to, owner.activity.daraImage, false);
        owner.activity.daraImage.setImageResource(
            owner.activity.getResources().getIdentifier("card" + owner.activity.topCardValue, "drawable", owner.activity.getPackageName()));
        owner.activity.typeImage.setImageResource(
            owner.activity.getResources().getIdentifier("type_" + owner.activity.topCardValue / 10, "drawable", owner.activity.getPackageName()));
    }
}
