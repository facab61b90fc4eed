package com.garravo.online;

class ResetBoardAfterDrawTask implements Runnable {
	
	// Runs the activity's turn processing after a played card
	
	final CardClickListener2 owner;
	
	ResetBoardAfterDrawTask(CardClickListener2 o){
		this.owner = o;
	}

	@Override
	public void run() {
		// Delayed callback that runs turn processing after a card play with no cards left to
		// answer.
		owner.activity.playComputerTurn();
	    }

}
