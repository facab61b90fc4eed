package com.garravo.online;

import android.widget.ImageButton;

/**
 * Moves the played card onto the pile and shifts the old top card to the back image.
 */
class CardFlipTaskMain2 implements Runnable{
    CardFlipTaskMain2(MainActivity2 activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    final MainActivity2 activity;
    final ImageButton button;
    @Override
    public void run() {

        if (Entry.soundEnabled){
            activity.playSound.play(activity.playSoundId, 1f, 1f, 0, 0, 1);
        }
        /**animate**/
        int[]start12 = new int[2];
        button.getLocationInWindow(start12);
        int[] end12 = new int[2];
        activity.cardView.getLocationInWindow(end12);
        activity.animateCardMove(start12, end12, activity.cardView, false);
        /**Back image take**/
        activity.cardBackView.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardCopy, "drawable", activity.getPackageName()));
        /**iris**/
        activity.topCardCopy = (Integer) button.getTag();//copy topCardvalue
        // The face uses topCard, which is set before this task runs; the type uses its tens digit.
        activity.cardView.setImageResource(activity.getResources().getIdentifier("card" + activity.topCard, "drawable", activity.getPackageName()));
        //set type image
        activity.typeView.setImageResource(activity.getResources().getIdentifier("type_" + (int) (activity.topCard / 10), "drawable", activity.getPackageName()));


    }
}
