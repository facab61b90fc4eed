package com.garravo.online;

import android.widget.ImageButton;

class FlipBackTask implements Runnable {
	
	// Shows the card following one removed by a move from deck
	
	final CardClickListener2 owner;
	final ImageButton button;
	
	FlipBackTask(CardClickListener2 o, ImageButton b){
		this.owner = o;
		this.button = b;
	}
	
	@Override
	public void run() {
		// The back view shows the previous topCardCopy before it is replaced by the flipped card's
		// tag.
		owner.activity.cardBackView.setImageResource(owner.activity.getResources().
				getIdentifier("card" + owner.activity.topCardCopy, "drawable", owner.activity.getPackageName()));
		owner.activity.topCardCopy = (int) button.getTag();
		if(Entry.soundEnabled){
            
        	owner.activity.playSound.play(owner.activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            int[] nxtcard = new int[2];
            button.getLocationInWindow(nxtcard);
            int[] thiscard = new int[2];
            owner.activity.cardView.getLocationInWindow(thiscard);
            // The top card image is set right after the move animation starts, using topCard that
            // the listener already set.
            owner.activity.animateCardMove(nxtcard, thiscard, owner.activity.cardView, false);
        	owner.activity.cardView.setImageResource(owner.activity.getResources().
				getIdentifier("card" + owner.activity.topCard, "drawable", owner.activity.getPackageName()));
            owner.activity.typeView.setImageResource(owner.activity.getResources().
				getIdentifier("type_" + owner.activity.topCard/10, "drawable", owner.activity.getPackageName()));
	    }

	}
