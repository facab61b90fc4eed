package com.garravo.online;

import android.widget.ImageButton;

/**
 * Same as CardFlipTaskMain2, but the back image is set before the animation.
 */
class CardFlipTask2 implements Runnable{
    CardFlipTask2(MainActivity2 activity, ImageButton button) {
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
        /**Take topCardCopy value and place to back image**/
        activity.cardBackView.setImageResource(activity.getResources().getIdentifier("card" + activity.topCardCopy, "drawable", activity.getPackageName()));
        /**Update**/
        activity.topCardCopy = (Integer) button.getTag();//copy topCardvalue
        /**animate**/
        int[]start12 = new int[2];
        button.getLocationInWindow(start12);
        int[] end12 = new int[2];
        activity.cardView.getLocationInWindow(end12);
        activity.animateCardMove(start12, end12, activity.cardView, false);
        //pile topCard ain te set image

        activity.cardView.setImageResource(activity.getResources().getIdentifier("card" + activity.topCard, "drawable", activity.getPackageName()));
        //set type image
        activity.typeView.setImageResource(activity.getResources().getIdentifier("type_" + (int) (activity.topCard / 10), "drawable", activity.getPackageName()));
    }
}
