/*
 * Makes the button visible, reads its window position and cartaButton's, and animates the button
 * from cartaButton to where it sits; unlike the other reveal tasks it plays no sound.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class ShowCardAtWindowTask implements Runnable {
	
	// Shows a card with animation from deck, without sound
	
	final MainActivity activity;
	final ImageButton button;
	
	ShowCardAtWindowTask(MainActivity a, ImageButton b){
		
		activity = a;
		button = b;
	}
	
	@Override
	public void run() {
		button.setVisibility(View.VISIBLE);
        int[] thiscard = new int[2];
        button.getLocationInWindow(thiscard);
        int[] otherthiscard = new int[2];
        activity.cartaButton.getLocationInWindow(otherthiscard);
        activity.animateCardMove(otherthiscard, thiscard, button, false);
	}

}
