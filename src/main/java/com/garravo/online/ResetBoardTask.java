package com.garravo.online;

class ResetBoardTask implements Runnable {
	
	// Runs the activity's turn processing
	
	final MainActivity activity;
	
	ResetBoardTask(MainActivity a){
		
		activity = a;
	}

	@Override
	public void run() {
		// Used as a delayed callback so turn processing starts after the preceding animation.
		activity.playComputerTurn();
		}

}
