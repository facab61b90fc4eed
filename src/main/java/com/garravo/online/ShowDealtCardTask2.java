/*
 * Posted by DeckDrawListener at 1000 + i*400 ms for each card dealt to the hand after the last one
 * card was played; it shows the button, plays the draw sound when enabled, and animates it from
 * cartaButton to its place.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class ShowDealtCardTask2 implements Runnable {
	
	// Shows a card drawn by the move with animation
	
	final DeckDrawListener owner;
	final ImageButton button;
	
	ShowDealtCardTask2(DeckDrawListener o, ImageButton b){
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
