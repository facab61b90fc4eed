package com.garravo.online;

import android.widget.ImageButton;

class FlipBackDeckTask implements Runnable {
	
	// Shows the table card that follows the played one
	
	final DeckDrawListener owner;
	final ImageButton button;
	
	FlipBackDeckTask(DeckDrawListener o, ImageButton b){
		this.owner = o;
		this.button = b;
	}
	
	@Override
	public void run() {
		// Same flip order as the other flip task: the old copy goes to the back view, then the
		// copy is taken from the tag.
		owner.activity.cardBackView.setImageResource(owner.activity.getResources().
				getIdentifier("card" + owner.activity.topCardCopy, "drawable", owner.activity.getPackageName()));
		owner.activity.topCardCopy = (int) button.getTag();
		if(Entry.soundEnabled){
            
        	owner.activity.playSound.play(owner.activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            int[] nxtcard = new int[2];
            button.getLocationInWindow(nxtcard);
            int[] thiscard = new int[2];
            owner.activity.cardView.getLocationInWindow(thiscard);
            // Only the top image and Type image change; topCard was already set by the listener.
            owner.activity.animateCardMove(nxtcard, thiscard, owner.activity.cardView, false);
        	owner.activity.cardView.setImageResource(owner.activity.getResources().
				getIdentifier("card" + owner.activity.topCard, "drawable", owner.activity.getPackageName()));
            owner.activity.typeView.setImageResource(owner.activity.getResources().
				getIdentifier("type_" + owner.activity.topCard/10, "drawable", owner.activity.getPackageName()));
}

}
