package com.garravo.online;

class ClearFlagTask implements Runnable {
	
	// Allows the player to play again after the dealt cards are shown
	
	final DeckDrawListener owner;
	
	ClearFlagTask(DeckDrawListener o){
		owner = o;
	}

	@Override
	public void run() {
		// Touch is re-enabled only; turn processing is not run.
		owner.activity.canPlay = 1;		
	}

}
