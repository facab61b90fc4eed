/*
 * Plays drawSoundId when Entry.soundEnabled is set, then makes the button visible and animates it
 * from cartaButton's window position to its own, both read with getLocationInWindow when the task
 * runs.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class ShowCardAnimator implements Runnable {
	
	// Shows a card drawn by a draw move with animation from deck
	
	final MainActivity activity;
	final ImageButton button;
	
	ShowCardAnimator(MainActivity a, ImageButton b){
		
		activity = a;
		button = b;
	}

	@Override
	public void run() {
		if(Entry.soundEnabled){
            
        	activity.drawSoundPool.play(activity.drawSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
        button.setVisibility(View.VISIBLE);
        int[] thiscard = new int[2];
        button.getLocationInWindow(thiscard);
        int[] otherthiscard = new int[2];
        activity.cartaButton.getLocationInWindow(otherthiscard);
        activity.animateCardMove(otherthiscard, thiscard, button, false);
	}

}
