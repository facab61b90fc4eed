package com.garravo.online;

class ResetBoardAfterDealTask implements Runnable {
	
	// Runs turn processing after the dealt cards and allows touch again
	
	final DeckDrawListener owner;
	
	ResetBoardAfterDealTask(DeckDrawListener o){
		owner = o;
	}

	@Override
	public void run() {
		// Touch is re-enabled only after turn processing has run.
		owner.activity.playComputerTurn();		
		owner.activity.canPlay = 1;

	}

}
