package com.garravo.online;

class ResetBoardClearTask implements Runnable {
	
	// Runs turn processing, then allows touch again
	
	final MainActivity2 activity;
	
    ResetBoardClearTask(MainActivity2 a){
        
        activity = a;
    }

	@Override
	public void run() {
		activity.processTurn();		
    	// Touch is re-enabled only after turn processing.
    	activity.canTouch = 1;
    }
}
