/*
 * Delayed step that puts a played card on the pile: it plays the sound when enabled, moves the old
 * top card's image to daraBackImage, records the button's tag as topCardRaw, animates daraImage
 * from the button, and shows the face and type drawables for topCardValue.
 */
package com.garravo.online;

import android.widget.ImageButton;

class CardFlipTask2 implements Runnable{
    CardFlipTask2(MainActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    final MainActivity activity;
    final ImageButton button;
    @Override
    public void run() {
        if (Entry.soundEnabled){
            activity.playSoundPool.play(activity.playSoundId, 1f, 1f, 0, 0, 1);
        }
        /**Take topCardRaw value and place to back image**/
        activity.daraBackImage.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardRaw, "drawable", activity.getPackageName()));
        /**Update**/
        activity.topCardRaw = (Integer) button.getTag();
        /**animate**/
        int[]start12 = new int[2];
        // The button's window position is read when the task runs, not when it was posted, so it
        // matches the layout at that moment.
        button.getLocationInWindow(start12);
        int[] end12 = new int[2];
        activity.daraImage.getLocationInWindow(end12);
        // The flag is false, and daraImage is the view that moves, starting at the button's
        // position.
        activity.animateCardMove(start12, end12, activity.daraImage, false);
        //pile topCardValue ain te set image

        activity.daraImage.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));
        //set type image
        activity.typeImage.setImageResource(activity.getResources().getIdentifier("type_" + (activity.topCardValue / 10), "drawable", activity.getPackageName()));
    }
}
