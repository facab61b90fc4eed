package com.garravo.online;

class ResetBoardFlagTask implements Runnable {
	
	// Runs turn processing, then allows touch again
	
	final MainActivity2 activity;
	
    ResetBoardFlagTask(MainActivity2 a){
        
        activity = a;
    }

	@Override
	public void run() {
		activity.processTurn(); 
        // canTouch is set back to 1 only after processTurn returns.
        activity.canTouch = 1;
    }

}
