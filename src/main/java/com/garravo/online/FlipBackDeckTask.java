/*
 * Completes the table flip that DeckDrawListener posts 500 ms after a play: daraBackImage takes
 * the image of the old topCardRaw, topCardRaw becomes the button's tag, the place sound plays if
 * enabled, and the button is animated toward daraImage while the top and Type images switch to the
 * value already in topCardValue.
 */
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
		owner.activity.daraBackImage.setImageResource(owner.activity.getResources().
				getIdentifier("card" + owner.activity.topCardRaw, "drawable", owner.activity.getPackageName()));
		// The (int) cast unboxes the tag, so a tag that is not an Integer throws
		// ClassCastException.
		owner.activity.topCardRaw = (int) button.getTag();
		if(Entry.soundEnabled){
            
        	owner.activity.playSoundPool.play(owner.activity.playSoundId, 1.0f, 1.0f, 0, 0, 1.0f);}
            int[] nxtcard = new int[2];
            button.getLocationInWindow(nxtcard);
            int[] thiscard = new int[2];
            owner.activity.daraImage.getLocationInWindow(thiscard);
            // Only the top image and Type image change; topCardValue was already set by the listener.
            owner.activity.animateCardMove(nxtcard, thiscard, owner.activity.daraImage, false);
        	owner.activity.daraImage.setImageResource(owner.activity.getResources().
				getIdentifier("card" + owner.activity.topCardValue, "drawable", owner.activity.getPackageName()));
            owner.activity.typeImage.setImageResource(owner.activity.getResources().
				getIdentifier("type_" + owner.activity.topCardValue/10, "drawable", owner.activity.getPackageName()));
}

}
