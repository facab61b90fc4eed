/*
 * Posted by DeckDrawListener with a 1000 ms delay; it reopens meldMenu anchored at daraImage.
 */
package com.garravo.online;

class RefreshPileTask implements Runnable {
	
	// Shows the table menu again
	
	final DeckDrawListener owner;
	
	RefreshPileTask(DeckDrawListener o){
		owner = o;
	}

	@Override
	public void run() {
		owner.activity.meldMenu.showAt(owner.activity.daraImage);		
	}

}
