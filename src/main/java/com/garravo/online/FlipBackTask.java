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
		// The back view shows the previous topCardRaw before it is replaced by the flipped card's
		// tag.
		owner.activity.daraBackImage.setImageResource(owner.activity.getResources().
				getIdentifier("card" + owner.activity.topCardRaw, "drawable", owner.activity.getPackageName()));
		owner.activity.topCardRaw = (int) button.getTag();
		if(Entry.soundEnabled){
            
        	owner.activity.playSoundPool.play(owner.activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            int[] nxtcard = new int[2];
            button.getLocationInWindow(nxtcard);
            int[] thiscard = new int[2];
            owner.activity.daraImage.getLocationInWindow(thiscard);
            // The top card image is set right after the move animation starts, using topCardValue that
            // the listener already set.
            owner.activity.animateCardMove(nxtcard, thiscard, owner.activity.daraImage, false);
        	owner.activity.daraImage.setImageResource(owner.activity.getResources().
				getIdentifier("card" + owner.activity.topCardValue, "drawable", owner.activity.getPackageName()));
            owner.activity.typeImage.setImageResource(owner.activity.getResources().
				getIdentifier("type_" + owner.activity.topCardValue/10, "drawable", owner.activity.getPackageName()));
	    }

	}
