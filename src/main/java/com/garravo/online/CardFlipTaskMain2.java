/*
 * Delayed step that lands a played card on the pile with the same effects as CardFlipTask2, in a
 * different order: sound first, then the animation from the button to daraImage, then the back
 * image, topCardRaw and the face and type images.
 */
package com.garravo.online;

import android.widget.ImageButton;

class CardFlipTaskMain2 implements Runnable{
    CardFlipTaskMain2(MainActivity activity, ImageButton button) {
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
        /**animate**/
        int[]start12 = new int[2];
        button.getLocationInWindow(start12);
        int[] end12 = new int[2];
        activity.daraImage.getLocationInWindow(end12);
        // The animation starts before the back image and topCardRaw change; the back image still
        // receives the old topCardRaw because the update comes after it.
        activity.animateCardMove(start12, end12, activity.daraImage, false);
        /**Back image take**/
        activity.daraBackImage.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardRaw, "drawable", activity.getPackageName()));
        /**iris**/
        activity.topCardRaw = (Integer) button.getTag();
        // The face uses topCardValue, which is set before this task runs; the type uses its tens digit.
        activity.daraImage.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardValue, "drawable", activity.getPackageName()));
        //set type image
        activity.typeImage.setImageResource(activity.getResources().getIdentifier("type_" + (activity.topCardValue / 10), "drawable", activity.getPackageName()));


    }
}
