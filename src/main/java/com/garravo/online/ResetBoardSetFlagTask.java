package com.garravo.online;

class ResetBoardSetFlagTask implements Runnable {
	
	// Runs turn processing, then sets the input lock flag
	
	final MainActivity2 activity;
	
    ResetBoardSetFlagTask(MainActivity2 a){
        
        activity = a;
    }

	@Override
	public void run() {
		activity.processTurn(); 
        // inputLocked is set only after turn processing has run.
        activity.inputLocked = 1;
    }
}
