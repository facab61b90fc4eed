/*
 * Posted by DeckDrawListener at 400 + i*400 ms for each face-down card dealt to the table; it
 * shows the button, plays the draw sound when Entry.soundEnabled is set, and animates from
 * cartaButton's window position to the button's.
 */
package com.garravo.online;

import android.view.View;
import android.widget.ImageButton;

class ShowPileCardTask implements Runnable {
	
	// Reveals a dealt table card and animates it from the deck button
	
	final DeckDrawListener owner;
	final ImageButton button;
	
	ShowPileCardTask(DeckDrawListener o, ImageButton b){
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
