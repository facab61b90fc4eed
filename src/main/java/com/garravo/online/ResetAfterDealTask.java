package com.garravo.online;

class ResetAfterDealTask implements Runnable {
	
	// Runs turn processing after the dealt cards and allows touch again
	
	final DeckDrawListener owner;
	
	ResetAfterDealTask(DeckDrawListener o){
		owner = o;
	}
	
	@Override
	public void run() { 
		// Touch stays off until turn processing runs.
		owner.activity.playComputerTurn();
		owner.activity.canPlay = 1;
    }

}
