package com.garravo.online;

class ResetBoardDelayedTask implements Runnable {
	
	// Rebuilds the game board after a fresh Type has been selected
	
	final TypeChoiceListener2 owner;
	
	ResetBoardDelayedTask(TypeChoiceListener2 o){
		this.owner = o;
	}
	
	@Override
	public void run() {
		// Runs on the main thread after the Type choice delay.
		owner.activity.playComputerTurn(); 
	    }

	}
