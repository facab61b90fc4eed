package com.garravo.online;

class ResetBoardClearTask implements Runnable {
	
	// Runs turn processing, then allows touch again
	
	final MainActivity activity;
	
    ResetBoardClearTask(MainActivity a){
        
        activity = a;
    }

	@Override
	public void run() {
		activity.playComputerTurn();		
    	// Touch is re-enabled only after turn processing.
    	activity.canPlay = 1;
    }
}
