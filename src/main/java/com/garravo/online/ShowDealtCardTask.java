/*
 * Posted by DeckDrawListener's draw option at 400 + i*400 ms per card: it shows the button, plays
 * the draw sound if Entry.soundEnabled, and animates the button from cartaButton's window position
 * to its own.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class ShowDealtCardTask implements Runnable {
	
	// Shows a card drawn by a draw move with animation
	
	final DeckDrawListener owner;
	final ImageButton button;
	
	ShowDealtCardTask(DeckDrawListener o, ImageButton b){
		owner = o;
		button = b;
	}
	
	@Override
	public void run() {
		button.setVisibility(View.VISIBLE);
		if(Entry.soundEnabled){
            
        	owner.activity.drawSoundPool.play(owner.activity.drawSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
        int[] thiscard = new int[2];
        button.getLocationInWindow(thiscard);
        int[] otherthiscard = new int[2];
        owner.activity.cartaButton.getLocationInWindow(otherthiscard);
        owner.activity.animateCardMove(otherthiscard, thiscard, button, false);
	}

}
